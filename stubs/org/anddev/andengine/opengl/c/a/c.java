// Stand-in for the 2D engine's texture region loader (see README): it reads an asset image's
// size; there is no texture to load it into.
package org.anddev.andengine.opengl.c.a;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

public final class c {
    private c() {
    }

    public static b_2 a(Context context, String asset) {
        BitmapFactory.Options size = readSize(context, asset);
        return new b_2(asset, size.outWidth, size.outHeight);
    }

    public static d a(Context context, String asset, int columns, int rows) {
        BitmapFactory.Options size = readSize(context, asset);
        return new d(asset, size.outWidth, size.outHeight, columns, rows);
    }

    private static BitmapFactory.Options readSize(Context context, String asset) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getAssets().open(asset)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("No asset " + asset, e);
        }
        return options;
    }
}
