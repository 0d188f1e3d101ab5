/*
 * Obtains the images under gfx/ by base name and caches each result, building every path as "gfx/"
 * + name + ".png" and passing it to the static a method of org.anddev.andengine.opengl.c.a.c.
 * Plain and tiled results live in separate caches, so the same name asked for both ways is
 * obtained twice. The tiled lookup takes its grid from the static TILES table, which must hold the
 * name.
 */
package com.mv.android.rpscombat;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;

import org.anddev.andengine.opengl.c.a.b_2;

/**
 * The texture regions of the assets' gfx folder, each loaded once, on first use.
 */
public final class GameResources {
    /**
     * Columns and rows of each tiled region.
     */
    private static final Map<String, int[]> TILES = new HashMap<String, int[]>();
    static {
        TILES.put("gameItemsYou", new int[]{6, 3});
        TILES.put("gameItemsOpponent", new int[]{6, 3});
        TILES.put("gamePhaseText", new int[]{1, 3});
        TILES.put("gamePauseButton", new int[]{2, 1});
        TILES.put("gameLoader", new int[]{4, 1});
        TILES.put("mainMenuButtons", new int[]{1, 6});
        TILES.put("popupMenuButtons", new int[]{1, 6});
        TILES.put("popupEndButtons", new int[]{1, 4});
        TILES.put("popupEndText", new int[]{1, 2});
        TILES.put("popupPlaceText", new int[]{1, 2});
        TILES.put("popupFightSubline", new int[]{1, 3});
        TILES.put("popupItemsYou", new int[]{4, 1});
        TILES.put("popupItemsOpponent", new int[]{4, 1});
    }

    private final Context context;
    /**
     * Cache of plain regions by name: an entry is added on the first request and then returned for
     * every later one.
     */
    private final Map<String, b_2> regions = new HashMap<String, b_2>();
    private final Map<String, org.anddev.andengine.opengl.c.a.d> tiledRegions =
            new HashMap<String, org.anddev.andengine.opengl.c.a.d>();

    public GameResources(Context context) {
        this.context = context;
    }

    public b_2 getTextureRegion(String name) {
        // Example: the first getTextureRegion("logo") misses, obtains gfx/logo.png and stores it,
        // and every later call returns that same object.
        b_2 region = regions.get(name);
        if (region == null) {
            region = org.anddev.andengine.opengl.c.a.c.a(context, "gfx/" + name + ".png");
            regions.put(name, region);
        }
        return region;
    }

    public org.anddev.andengine.opengl.c.a.d getTiledTextureRegion(String name) {
        org.anddev.andengine.opengl.c.a.d region = tiledRegions.get(name);
        if (region == null) {
            // The name must be a key of TILES, or tiles is null and indexing it throws
            // NullPointerException.
            int[] tiles = TILES.get(name);
            // For "gameItemsYou" this passes 6 and 3, the two entries of its TILES row.
            region = org.anddev.andengine.opengl.c.a.c.a(context, "gfx/" + name + ".png", tiles[0], tiles[1]);
            tiledRegions.put(name, region);
        }
        return region;
    }
}
