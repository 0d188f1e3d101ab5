/*
 * Drives one match on screen: the constructor draws the board, chooses the AI difficulty from the
 * games-started count, sets up the Game model and makes a sprite per piece in pieceSprites,
 * indexed column then row. Game callbacks never animate directly; they push Runnable tasks onto
 * actionQueue in playing order. Each frame update starts at most one queued task and sets busy,
 * which TimerCallback clears, so tasks play in turn. Touches are ignored while busy is set or
 * tasks remain. Otherwise setup picks a flag, then a trap, and the move phase turns a swipe or an
 * adjacent tap into a Move for the model.
 */
package com.mv.android.rpscombat.battle;

import android.util.Log;

import com.mv.android.rpscombat.GameResources;
import com.mv.android.rpscombat.RPSCombatActivity;
import com.mv.android.rpscombat.game.Board;
import com.mv.android.rpscombat.game.Direction;
import com.mv.android.rpscombat.game.Game;
import com.mv.android.rpscombat.game.GameListener;
import com.mv.android.rpscombat.game.Move;
import com.mv.android.rpscombat.game.Phase;
import com.mv.android.rpscombat.game.PieceType;
import com.mv.android.rpscombat.game.Side;
import com.mv.android.rpscombat.ai.AbstractPlayer;
import com.mv.android.rpscombat.ai.AiPlayer;
import com.mv.android.rpscombat.ai.Difficulty;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.opengl.c.a.b_2;

/**
 * Receives game events as the GameListener handed to new Game(this), and receives touch input as
 * the handler this scene registers on itself in the constructor.
 */
public final class GameScene extends BaseScene implements GameListener, org.anddev.andengine.d.c.d {
	Game model;
	/**
	 * Built with 0.30f, true and a TimerCallback; that callback sets busy back to false whenever
	 * it is invoked.
	 */
	org.anddev.andengine.c.b.b.b timer;
	/**
	 * FIFO of view steps: callbacks append at the tail, the frame update removes one at a time
	 * from the head, and touches are refused while it is non-empty.
	 */
	private Queue<Runnable> actionQueue;
	/**
	 * Single UpdateViewTask instance, queued three times at start and also run directly by
	 * processNextAction.
	 */
	private Runnable nextAction;

	/**
	 * Sprite per board cell as [column][row], null where empty. Tasks such as MoveTask update it
	 * when they run, not when queued, so it can trail the model while tasks wait.
	 */
	Piece[][] pieceSprites;
	/**
	 * busy is true from the start of a queued task until TimerCallback resets it; a new task
	 * starts only while it is false.
	 */
	boolean busy = false, waiting = false;

	a_2 pieceLayer;
	private a_2 highlightLayer;
	private org.anddev.andengine.d.e.d boardSprite;
	private a_2 blackCellLayer;
	/**
	 * Five markers: 0 the selected cell, 1 the cell below (row+1), 2 above (row-1), 3 right
	 * (column+1), 4 left (column-1).
	 */
	private org.anddev.andengine.d.e.e[] highlights;
	private AbstractPlayer opponentAi;
	/**
	 * Where the current touch began; drag and swipe distances are measured from here.
	 */
	private float lastTouchX, lastTouchY;
	/**
	 * True from selecting a piece until the next release, then false, so a later tap on a
	 * neighbouring cell can be read as a move.
	 */
	private boolean dragging;
	org.anddev.andengine.d.e.e phaseText;
	org.anddev.andengine.d.e.a loaderText;

	/**
	 * Board geometry in scene pixels: cell (x, y) has its corner at 23 + 73x, 198 + 73y.
	 * SWIPE_THRESHOLD is the minimum travel along the dominant axis for a swipe.
	 */
	private static float CELL_SIZE = 73, BOARD_OFFSET_X = 23,
			BOARD_OFFSET_Y = 198, SWIPE_THRESHOLD = 50;
	/**
	 * -1 means no piece is selected.
	 */
	private int selectedX = -1, selectedY = -1;
	/**
	 * flagX stays -1 until the flag is picked; that value switches the setup touch handling from
	 * the flag choice to the trap choice.
	 */
	private int flagX = -1, flagY = -1, trapX = -1, trapY = -1;
	PieceType pendingPlayerType, pendingOpponentType;

	/**
	 * Builds every layer before registering for touches, then queues the opening sequence; nothing
	 * plays until the frame update starts taking tasks.
	 */
	public GameScene(final RPSCombatActivity context) {
		super(context);
		// Runs before any getGamesStarted() read below, so the tracker event, the difficulty and
		// the first-game dialog all see the count after this call.
		context.countGameStart();

		context.getTracker().trackPageView("/PlayScene");
		context.getTracker().trackEvent("GameStarted", "GameStarted", context.getGamesStarted());

		model = new Game(this);
		this.actionQueue = new LinkedList<Runnable>();
		this.timer = new org.anddev.andengine.c.b.b.b(0.30f, true, new TimerCallback(this));
		this.nextAction = new UpdateViewTask(this);

		pieceSprites = new Piece[6][6];

		// load the resources
		GameResources res = getResources();
		b_2 backgroundGfx = res.getTextureRegion("background");
		b_2 logoGfx = res.getTextureRegion("logo");
		b_2 boardGfx = res.getTextureRegion("gameBoard");
		b_2 emptyCellGfx = res.getTextureRegion("gameBoardBlack");
		org.anddev.andengine.opengl.c.a.d playerGfx = res
				.getTiledTextureRegion("gameItemsYou");
		org.anddev.andengine.opengl.c.a.d enemyGfx = res
				.getTiledTextureRegion("gameItemsOpponent");
		org.anddev.andengine.opengl.c.a.d phaseTextGfx = res
				.getTiledTextureRegion("gamePhaseText");
		org.anddev.andengine.opengl.c.a.d pauseButtonGfx = res
				.getTiledTextureRegion("gamePauseButton");
		org.anddev.andengine.opengl.c.a.d loadingGfx = res
				.getTiledTextureRegion("gameLoader");

		// the background
		this.a(new org.anddev.andengine.d.c.a.e(new org.anddev.andengine.d.e.d(0, 0, 480, 800,
				backgroundGfx)));

		// the logo
		org.anddev.andengine.d.e.d logo = new org.anddev.andengine.d.e.d(
				(480 - logoGfx.b()) / 2.0F, -45, logoGfx);
		logo.d(0.65f);
		logo.e(0);
		logo.a(new org.anddev.andengine.d.a.f());
		b(logo);

		// the pause button
		org.anddev.andengine.d.e.e pauseButton = new PopupButtonArea(this, 480
				- pauseButtonGfx.r(), pauseButtonGfx.t());
		pauseButton.e(0);
		pauseButton.a(new org.anddev.andengine.d.a.f());
		pauseButton.c(0);
		b(pauseButton);
		this.a(pauseButton);

		// the phase text
		phaseText = new org.anddev.andengine.d.e.e((480 - phaseTextGfx.r()) / 2.0F, 650,
				phaseTextGfx.t());
		phaseText.e(0);
		phaseText.a(new org.anddev.andengine.d.a.f());
		phaseText.c(1);
		b(phaseText);

		loaderText = new org.anddev.andengine.d.e.a((480 - loadingGfx.r()) / 2.0F, loadingGfx
				.t());
		loaderText.b(false);
		long[] frameDurations = new long[loaderText.v().q()];
		Arrays.fill(frameDurations, 60);
		loaderText.a(frameDurations, loaderText.v().q() - 1);

		b(loaderText);

		// the board
		boardSprite = new FlipEffect(this, (480 - boardGfx.b()) / 2.0F,
				boardGfx);
		boardSprite.e(0);
		boardSprite.a(new org.anddev.andengine.d.a.f());
		b(boardSprite);

		// the dark cells, fading in from the center outwards
		blackCellLayer = new a_2();
		b(blackCellLayer);
		// Only cells whose x and y have equal parity get a dark tile, 18 of the 36.
		for (int x = 0; x < 6; x++) {
			for (int y = 0; y < 6; y++) {
				if (x % 2 != y % 2)
					continue;
				// Floored distance from the centre (2.5, 2.5): cells (2,2) and (3,3) give 1,
				// corners (0,0) and (5,5) give 5, so (distance+1)*0.1 grows from 0.2 to 0.6
				// outwards.
				int distance = (int) Math.floor(Math.abs(2.5f - x)
						+ Math.abs(2.5f - y));
				org.anddev.andengine.d.e.d emptyCell = new org.anddev.andengine.d.e.d(
						cellX(x), cellY(y), emptyCellGfx);
				emptyCell.e(0);
				emptyCell.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.b(
						(distance + 1) * 0.1f), new org.anddev.andengine.d.a.a(0.5f, 0, 1,
						org.anddev.andengine.f.a.a.b.a())));
				blackCellLayer.b(emptyCell);
			}
		}

		Difficulty level;
		// Counts 1–2 give EASY, 3–5 NORMAL, 6 and above HARD; a count of 4 yields NORMAL.
		if (context.getGamesStarted() <= 2) {
			level = Difficulty.EASY;
		} else if (context.getGamesStarted() <= 5) {
			level = Difficulty.NORMAL;
		} else {
			level = Difficulty.HARD;
		}
		Log.i("Game started", "games started: " + context.getGamesStarted()
				+ " difficulty: " + level);
		opponentAi = new AiPlayer(model, level);
		// The AI is built on the model before setUp receives it, and opponentAi.setUp() runs only
		// after the board exists.
		final Board board = model.setUp(opponentAi);
		opponentAi.setUp();

		pieceLayer = new a_2();
		b(pieceLayer);
		// One sprite per occupied cell, its graphics chosen by owner; grid positions match the
		// board here, and onSetup depends on that when it rewrites types.
		for (int x = 0; x < 6; x++) {
			for (int y = 0; y < 6; y++) {
				com.mv.android.rpscombat.game.Piece p = board.pieceAt(x, y);
				if (p == null)
					continue;
				Side side = p.getOwner();
				org.anddev.andengine.opengl.c.a.d graphics = side == Side.YOU ? playerGfx.t()
						: enemyGfx.t();

				Piece sprite = new Piece(cellX(x), cellY(y), graphics, side, p
						.getType());
				sprite.e(0);
				if (side == Side.YOU) {
					sprite.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.b(0.8f),
							new org.anddev.andengine.d.a.f()));
				} else {
					sprite.a(new org.anddev.andengine.d.a.p(new org.anddev.andengine.d.a.b(0.8f),
							new org.anddev.andengine.d.a.a()));
				}
				pieceLayer.b(sprite);
				pieceSprites[x][y] = sprite;
			}
		}

		// the highlighted cells
		highlightLayer = new a_2();
		b(highlightLayer);
		// Made once and reused by every touch; the handlers only move and toggle them.
		highlights = new org.anddev.andengine.d.e.e[5];
		for (int i = 0; i < 5; i++) {
			org.anddev.andengine.d.e.e hl = new org.anddev.andengine.d.e.e(0, 0, playerGfx.t());
			hl.b(false);
			hl.c(i);
			highlightLayer.b(hl);
			highlights[i] = hl;
		}

		// register this scene to get touch callbacks
		a((org.anddev.andengine.d.c.d) this);

		v();

		this.t();
		this.u();
		// ShowDialogTask is queued only when the count is exactly 1.
		if (activity.getGamesStarted() == 1) {
			actionQueue.add(new ShowDialogTask(this));
		}
		// Opening sequence: the shared UpdateViewTask three times, then ShowSceneTask, each
		// started on a later frame once busy is false.
		actionQueue.add(nextAction);
		actionQueue.add(nextAction);
		actionQueue.add(nextAction);
		actionQueue.add(new ShowSceneTask(this));
	}

	/**
	 * Ends the running action: the next queued one starts when the timer has run.
	 */
	static void processNextAction(GameScene scene) {
		// Runs the shared UpdateViewTask at once, outside the queue and regardless of busy.
		scene.nextAction.run();
	}

	/**
	 * Per-frame update: after the base update, starts the head of actionQueue only when no task is
	 * running; busy then stays set, so the next task waits until TimerCallback runs.
	 */
	@Override
	protected final void a(float secondsElapsed) {
		super.a(secondsElapsed);

		if (!busy && actionQueue.size() > 0) {
			busy = true;
			Runnable action = actionQueue.remove();
			action.run();
		}
	}

	/**
	 * If r() is a BattleResultPopup it returns false and opens nothing; otherwise it opens a
	 * PauseMenuScene over r() when q() holds, else over this scene, and returns true.
	 */
	@Override
	public final boolean isModal() {
		if (r() instanceof BattleResultPopup)
			return false;

		if (q())
			new PauseMenuScene(activity, r());
		else
			new PauseMenuScene(activity, this);

		return true;
	}

	/**
	 * Returns false without acting while a task runs or is queued, and in the move phase on the
	 * opponent's turn. Otherwise one of three branches runs: the move phase on your turn, setup
	 * before the flag is chosen, or setup after it.
	 */
	@Override
	public final boolean a_(
			org.anddev.andengine.e.a.a_2 touchEvent) {
		if (busy || actionQueue.size() > 0)
			return false;

		if (model.getTurn() == Side.YOU && model.getPhase() == Phase.MOVE) {
			final float touchX = touchEvent.b();
			final float touchY = touchEvent.c();
			// Touch start: only your own piece that is neither FLAG nor TRAP can be selected.
			// Starting on any other board cell keeps the earlier selection; starting off the board
			// clears it.
			if (touchEvent.f()) {
				lastTouchX = touchX;
				lastTouchY = touchY;
				final int touchCol = columnAt(touchX);
				final int touchRow = rowAt(touchY);
				if (touchCol >= 0 && touchCol < 6 && touchRow >= 0
						&& touchRow < 6) {
					if (pieceSprites[touchCol][touchRow] != null
							&& pieceSprites[touchCol][touchRow].getSide() == Side.YOU
							&& pieceSprites[touchCol][touchRow].getType() != PieceType.FLAG
							&& pieceSprites[touchCol][touchRow].getType() != PieceType.TRAP) {
						selectedX = touchCol;
						selectedY = touchRow;
						dragging = true;

						// All markers are hidden first so neighbours of an earlier selection do
						// not stay visible.
						for (int j = 0; j < 5; j++)
							highlights[j].b(false);
						highlights[0].b(true);
						highlights[0].a_(cellX(touchCol), cellY(touchRow));

						// Each neighbour marker shows only if that cell is on the board and is
						// empty or holds an opponent piece; a piece on row 5 gets no marker 1.
						if (touchRow < 5
								&& (pieceSprites[touchCol][touchRow + 1] == null || pieceSprites[touchCol][touchRow + 1]
										.getSide() == Side.OPPONENT)) {
							highlights[1].b(true);
							highlights[1].a_(cellX(touchCol),
									cellY(touchRow + 1));
						}

						if (touchRow > 0
								&& (pieceSprites[touchCol][touchRow - 1] == null || pieceSprites[touchCol][touchRow - 1]
										.getSide() == Side.OPPONENT)) {
							highlights[2].b(true);
							highlights[2].a_(cellX(touchCol),
									cellY(touchRow - 1));
						}

						if (touchCol < 5
								&& (pieceSprites[touchCol + 1][touchRow] == null || pieceSprites[touchCol + 1][touchRow]
										.getSide() == Side.OPPONENT)) {
							highlights[3].b(true);
							highlights[3].a_(cellX(touchCol + 1),
									cellY(touchRow));
						}

						if (touchCol > 0
								&& (pieceSprites[touchCol - 1][touchRow] == null || pieceSprites[touchCol - 1][touchRow]
										.getSide() == Side.OPPONENT)) {
							highlights[4].b(true);
							highlights[4].a_(cellX(touchCol - 1),
									cellY(touchRow));
						}
					}
				} else {
					for (int j = 0; j < 5; j++)
						highlights[j].b(false);
					selectedX = -1;
					selectedY = -1;
				}
			} else if (touchEvent.h()) {
				// During a drag, markers 1–4 go back to their cells, then the marker in the drag
				// direction is nudged by the square root of the distance: 100 px right moves
				// marker 3 by 10 px. Horizontal nudges start at any distance, vertical ones only
				// beyond SWIPE_THRESHOLD.
				if (selectedX >= 0 && dragging
						&& pieceSprites[selectedX][selectedY] != null) {
					// reset
					highlights[1].a_(cellX(selectedX), cellY(selectedY + 1));
					highlights[2].a_(cellX(selectedX), cellY(selectedY - 1));
					highlights[3].a_(cellX(selectedX + 1), cellY(selectedY));
					highlights[4].a_(cellX(selectedX - 1), cellY(selectedY));

					float dx = touchEvent.b() - lastTouchX;
					float dy = touchEvent.c() - lastTouchY;
					if (Math.abs(dx) > Math.abs(dy)) {
						// horizontal
						if (dx > 0) {
							dx = (float) Math.sqrt(dx);
							if (highlights[3].d())
								highlights[3].a_(cellX(selectedX + 1) + dx,
										cellY(selectedY));
						} else if (dx < 0) {
							dx = (float) Math.sqrt(dx * -1);
							if (highlights[4].d())
								highlights[4].a_(cellX(selectedX - 1) - dx,
										cellY(selectedY));
						}
					} else {
						// vertical
						if (dy > SWIPE_THRESHOLD) {
							dy = (float) Math.sqrt(dy);
							if (highlights[1].d())
								highlights[1].a_(cellX(selectedX),
										cellY(selectedY + 1) + dy);
						} else if (dy * -1 > SWIPE_THRESHOLD) {
							dy = (float) Math.sqrt(dy * -1);
							if (highlights[2].d())
								highlights[2].a_(cellX(selectedX),
										cellY(selectedY - 1) - dy);
						}
					}
				}
			} else if (touchEvent.g()) {
				// On release a swipe takes priority over a tap: with dragging set, the dominant
				// axis must exceed 50 px, so dx 80, dy 20 gives RIGHT while dx 30, dy 10 gives no
				// move.
				Move move = null;

				if (selectedX >= 0 && dragging
						&& pieceSprites[selectedX][selectedY] != null) {
					float dx = touchEvent.b() - lastTouchX;
					float dy = touchEvent.c() - lastTouchY;

					if (Math.abs(dx) > Math.abs(dy)) {
						// horizontal
						if (dx > SWIPE_THRESHOLD)
							move = new Move(selectedX, selectedY,
									Direction.RIGHT);
						else if (dx * -1 > SWIPE_THRESHOLD)
							move = new Move(selectedX, selectedY,
									Direction.LEFT);
					} else {
						// vertical
						if (dy > SWIPE_THRESHOLD)
							move = new Move(selectedX, selectedY, Direction.DOWN);
						else if (dy * -1 > SWIPE_THRESHOLD)
							move = new Move(selectedX, selectedY, Direction.UP);
					}
					// Cleared whether or not a move resulted; the selection stays, so the next tap
					// can name the target cell.
					dragging = false;
				} else if (selectedX >= 0 && !dragging
						&& pieceSprites[selectedX][selectedY] != null) {
					// Tap path: the release cell must be exactly one step from the selection.
					// Selected (2,3) and tapped (2,4) gives DOWN, since row numbers grow downward.
					final int touchCol = columnAt(touchX);
					final int touchRow = rowAt(touchY);
					if (Math.abs(touchCol - selectedX)
							+ Math.abs(touchRow - selectedY) == 1) {
						// if its just one space, it can be interpreted as a
						// move
						if (touchCol - selectedX == 1)
							move = new Move(selectedX, selectedY,
									Direction.RIGHT);
						else if (touchCol - selectedX == -1)
							move = new Move(selectedX, selectedY,
									Direction.LEFT);
						else if (touchRow - selectedY == 1)
							move = new Move(selectedX, selectedY, Direction.DOWN);
						else if (touchRow - selectedY == -1)
							move = new Move(selectedX, selectedY, Direction.UP);
					}
				}

				if (move != null) {
					int x1 = move.getX();
					int y1 = move.getY();
					int x2 = move.getDirection().offsetX(x1);
					int y2 = move.getDirection().offsetY(y1);

					// The target must lie on the board and be empty or hold an opponent piece;
					// otherwise the move is dropped and the selection and markers stay.
					if (!(x2 < 0 || x2 >= 6 || y2 < 0 || y2 >= 6)
							&& (pieceSprites[x2][y2] == null || pieceSprites[x2][y2]
									.getSide() == Side.OPPONENT)) {
						// The model reports the outcome through the GameListener callbacks, which
						// queue the animation; the sprite grid is not changed here.
						model.makeMove(Side.YOU, move);
						for (int j = 0; j < 5; j++)
							highlights[j].b(false);
						selectedX = -1;
						selectedY = -1;
					}
				}
			}
		} else if (model.getPhase() == Phase.INIT && flagX == -1) {
			final float touchX = touchEvent.b();
			final float touchY = touchEvent.c();

			final int touchCol = columnAt(touchX);
			final int touchRow = rowAt(touchY);
			if (touchEvent.f() || touchEvent.h()) {
				if (touchCol < 0 || touchCol >= 6 || touchRow < 0
						|| touchRow >= 6
						|| pieceSprites[touchCol][touchRow] == null
						|| pieceSprites[touchCol][touchRow].getSide() != Side.YOU) {
					highlights[0].b(false);
				} else {
					highlights[0].b(true);
					highlights[0].a_(cellX(touchCol), cellY(touchRow));
				}
			} else if (touchEvent.g()) {
				if (touchCol < 0 || touchCol >= 6 || touchRow < 0
						|| touchRow >= 6
						|| pieceSprites[touchCol][touchRow] == null
						|| pieceSprites[touchCol][touchRow].getSide() != Side.YOU) {
					// nothing selected nothing done
				} else {
					flagX = touchCol;
					flagY = touchRow;
					// Only the sprite changes here; the model receives the flag together with the
					// trap. Queuing HideSceneTask also blocks touches until it has run.
					pieceSprites[touchCol][touchRow].setType(PieceType.FLAG);
					phaseText.c(2);
					actionQueue.add(new HideSceneTask(this));
					highlights[0].b(false);
				}
			}
		} else if (model.getPhase() == Phase.INIT) {
			final float touchX = touchEvent.b();
			final float touchY = touchEvent.c();

			final int touchCol = columnAt(touchX);
			final int touchRow = rowAt(touchY);
			if (touchEvent.f() || touchEvent.h()) {
				if (touchCol < 0
						|| touchCol >= 6
						|| touchRow < 0
						|| touchRow >= 6
						|| pieceSprites[touchCol][touchRow] == null
						|| pieceSprites[touchCol][touchRow].getSide() != Side.YOU
						|| (touchCol == flagX && touchRow == flagY)) {
					highlights[0].b(false);
				} else {
					highlights[0].b(true);
					highlights[0].a_(cellX(touchCol), cellY(touchRow));
				}
			} else if (touchEvent.g()) {
				if (touchCol < 0 || touchCol >= 6 || touchRow < 0
						|| touchRow >= 6
						|| pieceSprites[touchCol][touchRow] == null
						|| pieceSprites[touchCol][touchRow].getSide() != Side.YOU
						|| (touchCol == flagX && touchRow == flagY)) {
					// nothing selected nothing done
				} else {
					trapX = touchCol;
					trapY = touchRow;
					pieceSprites[touchCol][touchRow].setType(PieceType.TRAP);
					highlights[0].b(false);
					// Both positions go to the model in one call, made only after the trap is
					// chosen.
					model.placeFlagAndTrap(Side.YOU, flagX, flagY, trapX, trapY);
				}
			}
		} else {
			// not your turn
			return false;
		}
		return true;
	}

	/**
	 * Slides the sprite at the move's start cell to the target cell's corner and gives the
	 * animation a ResultCallback. pieceSprites is not changed here; MoveTask does that after
	 * calling this. In the loop, every other child gets its index i, which stays below
	 * pieceLayer.j(), while the moving sprite gets j() itself, the largest value, before
	 * pieceLayer.l() runs.
	 */
	void animateMove(final Move move) {
		int x1 = move.getX();
		int y1 = move.getY();
		int x2 = move.getDirection().offsetX(x1);
		int y2 = move.getDirection().offsetY(y1);

		Piece sprite = pieceSprites[x1][y1];
		// draw the moving piece above all others
		for (int i = 0; i < pieceLayer.j(); i++) {
			final c_2 obj = pieceLayer.b(i);
			if (obj == sprite)
				obj.a(pieceLayer.j());
			else
				obj.a(i);
		}
		pieceLayer.l();

		ResultCallback callback = new ResultCallback(this);
		sprite.a(new org.anddev.andengine.d.a.j(sprite.g(), cellX(x2), sprite
				.h(), cellY(y2), callback, org.anddev.andengine.f.a.a.b.a()));
	}

	/**
	 * Uses the same reordering as animateMove, but the slide to the target is combined with
	 * further steps, and the listener is a ResultCallbackAlt rather than a ResultCallback.
	 */
	void animateAttack(final Move move) {
		int x1 = move.getX();
		int y1 = move.getY();
		int x2 = move.getDirection().offsetX(x1);
		int y2 = move.getDirection().offsetY(y1);

		Piece sprite = pieceSprites[x1][y1];
		// draw the attacking piece above all others
		for (int i = 0; i < pieceLayer.j(); i++) {
			final c_2 obj = pieceLayer.b(i);
			if (obj == sprite)
				obj.a(pieceLayer.j());
			else
				obj.a(i);
		}
		pieceLayer.l();

		ResultCallbackAlt listener = new ResultCallbackAlt(this);
		sprite.c(sprite.q() / 2.0F, sprite.r() / 2.0F);
		sprite.a(new org.anddev.andengine.d.a.p(listener,
				new org.anddev.andengine.d.a.j(sprite.g(), cellX(x2), sprite.h(), cellY(y2),
						org.anddev.andengine.f.a.a.b.a()),
				new org.anddev.andengine.d.a.o(), new org.anddev.andengine.d.a.b(0.5F)));
	}

	/**
	 * Passes true to phaseText on your turn and to loaderText on the opponent's, then copies each
	 * piece's type from the board onto its sprite. It needs a sprite at every occupied cell, as
	 * the constructor left them.
	 */
	@Override
	public final void onSetup(final Board board) {
		phaseText.c(0);
		phaseText.b(Side.YOU == model.getTurn());
		loaderText.b(Side.OPPONENT == model.getTurn());
		for (int x = 0; x < 6; x++) {
			for (int y = 0; y < 6; y++) {
				com.mv.android.rpscombat.game.Piece p = board.pieceAt(x, y);
				if (p == null)
					continue;

				if (p.getOwner() == Side.OPPONENT) {
					pieceSprites[x][y].a(new org.anddev.andengine.d.a.f());
				}
				pieceSprites[x][y].setType(p.getType());
			}
		}
	}

	/**
	 * Queues the slide and the hand-over. Until MoveTask runs, pieceSprites still shows the piece
	 * at its start cell.
	 */
	@Override
	public final void onMove(final Move move) {
		int x1 = move.getX();
		int y1 = move.getY();
		int x2 = move.getDirection().offsetX(x1);
		int y2 = move.getDirection().offsetY(y1);

		actionQueue.add(new MoveTask(this, move, x2, y2, x1, y1));
		actionQueue.add(new SwitchToOpponentTask(this));
	}

	/**
	 * Three outcomes of three tasks each: a win, a loss to a TRAP, or any other loss.
	 * SwitchToOpponentTask follows in every case. If the model's phase is already FINISHED when
	 * this is called, the result popup is queued last, so it plays after the battle.
	 */
	@Override
	public final void onBattle(final Move move, final boolean won,
			final PieceType enemyPieceType) {
		int x1 = move.getX();
		int y1 = move.getY();
		int x2 = move.getDirection().offsetX(x1);
		int y2 = move.getDirection().offsetY(y1);

		// Won: x1, y1 is the attacker's start cell, and MovePieceTask carries that sprite to x2,
		// y2.
		if (won) {
			actionQueue.add(new ShowPhaseTask(this, move));
			actionQueue.add(new ResolveBattleTask(this, x1, y1, enemyPieceType));
			actionQueue.add(new MovePieceTask(this, x1, y1, x2, y2));
		} else {
			if (enemyPieceType == PieceType.TRAP) {
				actionQueue.add(new SetAndRevealTask(this, x2, y2, enemyPieceType,
						move));
				actionQueue.add(new RemovePieceTask(this, x2, y2, x1, y1));
			} else {
				actionQueue.add(new ShowSetupPhaseTask(this, move));
				actionQueue.add(new ResolveBattleSilentTask(this, x1, y1,
						enemyPieceType));
				actionQueue.add(new MoveAndSetTask(this, x2, y2, enemyPieceType, x1,
						y1));
			}
		}
		actionQueue.add(new SwitchToOpponentTask(this));

		if (model.getPhase() == Phase.FINISHED)
			queueResult();
	}

	/**
	 * Queues the phase text, then a reveal of your attacking piece at x1, y1.
	 */
	@Override
	public final void onDraw(final Move move) {
		int x1 = move.getX();
		int y1 = move.getY();
		actionQueue.add(new ShowPhaseTask(this, move));
		actionQueue.add(new RevealPieceTask(this, x1, y1));
	}

	@Override
	public final void onDrawResolved(final Move move, final boolean won,
			final PieceType enemyChoice) {
		int x1 = move.getX();
		int y1 = move.getY();
		// The enemyChoice argument reaches only SetTurnTask. onBattle gets the attacker sprite's
		// type, read when this callback runs.
		actionQueue.add(new SetTurnTask(this, enemyChoice));

		// SetTurnTask, queued just above, comes before every task that onBattle adds, so it plays
		// first.
		onBattle(move, won, pieceSprites[x1][y1].getType());
	}

	/**
	 * Any winner other than YOU, null included, is shown as a loss.
	 */
	private void queueResult() {
		boolean won = model.getWinner() == Side.YOU;
		actionQueue.add(new ShowResultTask(this, won));
	}

	/**
	 * Column to the scene x of the cell corner: column 2 gives 23 + 2*73 = 169.
	 */
	static float cellX(int x) {
		return BOARD_OFFSET_X + x * CELL_SIZE;
	}

	/**
	 * Row 0 gives 198; row 5 gives 198 + 365 = 563.
	 */
	static float cellY(int y) {
		return BOARD_OFFSET_Y + y * CELL_SIZE;
	}

	/**
	 * Inverse of cellX, truncated by the int cast: x 200 gives 177/73 = 2.42, so 2. The cast
	 * rounds toward zero, so the result is negative only for x of -50 or less; callers check the
	 * 0..5 range.
	 */
	private static int columnAt(float x) {
		return (int) ((x - BOARD_OFFSET_X) / CELL_SIZE);
	}

	/**
	 * Same as columnAt for rows: y 800 gives 8, which the callers' range checks reject.
	 */
	private static int rowAt(float y) {
		return (int) ((y - BOARD_OFFSET_Y) / CELL_SIZE);
	}

	/**
	 * Reuses the player's move queueing, then adds the hand-back to you.
	 */
	@Override
	public final void onEnemyMove(Move move) {
		onMove(move);
		// Queued after onMove's SwitchToOpponentTask.
		actionQueue.add(new SwitchToPlayerTask(this));
	}

	/**
	 * Mirrors onBattle for an opponent attack on your piece at x2, y2. The trap test reads the
	 * type of your own sprite there, set during setup, instead of enemyPieceType. The sequence
	 * ends with ShowButtonsTask, and the result is queued when the game is FINISHED.
	 */
	@Override
	public final void onEnemyBattle(Move move, boolean won,
			PieceType enemyPieceType) {
		int x1 = move.getX();
		int y1 = move.getY();
		int x2 = move.getDirection().offsetX(x1);
		int y2 = move.getDirection().offsetY(y1);

		if (won) {
			actionQueue.add(new ShowRevealPhaseTask(this, move));
			actionQueue.add(new ResolveBattleFastTask(this, x2, y2,
					enemyPieceType));
			actionQueue.add(new SwapPiecesTask(this, x1, y1, enemyPieceType, x2,
					y2));
		} else {
			if (pieceSprites[x2][y2] != null
					&& pieceSprites[x2][y2].getType() == PieceType.TRAP) {
				actionQueue.add(new RevealAndSetTask(this, x2, y2, move));
				actionQueue.add(new HidePieceTask(this, x2, y2, x1, y1));
			} else {
				actionQueue.add(new ShowRoundPhaseTask(this, move));
				actionQueue.add(new ResolveRoundTask(this, x2, y2, enemyPieceType));
				actionQueue.add(new MovePieceTask2(this, x2, y2, x1, y1));
			}
		}
		actionQueue.add(new ShowButtonsTask(this));

		if (model.getPhase() == Phase.FINISHED)
			queueResult();
	}

	/**
	 * Queues a panel, then a choice at x2, y2, the cell of yours that was attacked.
	 */
	@Override
	public final void onEnemyDraw(Move move) {
		int x1 = move.getX();
		int y1 = move.getY();
		int x2 = move.getDirection().offsetX(x1);
		int y2 = move.getDirection().offsetY(y1);

		actionQueue.add(new ShowPanelTask(this, move));
		actionQueue.add(new SelectChoiceTask(this, x2, y2));
	}

	/**
	 * enemyChoice reaches only SetOpponentChoiceTask; the battle uses the type of your sprite at
	 * x2, y2, read when this runs.
	 */
	@Override
	public final void onEnemyDrawResolved(Move move, boolean won,
			PieceType enemyChoice) {
		int x1 = move.getX();
		int y1 = move.getY();
		int x2 = move.getDirection().offsetX(x1);
		int y2 = move.getDirection().offsetY(y1);
		actionQueue.add(new SetOpponentChoiceTask(this, enemyChoice));

		onEnemyBattle(move, won, pieceSprites[x2][y2].getType());
	}

}
