/*
 * Draws a round image: the source is set as a shader, scaled so its shorter side fills the target
 * square and centred, and a circle of the target size is painted with that shader onto a new
 * bitmap, leaving the corners transparent.
 */
package com.peltelor.browser.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

public class MyBitmapUtils {

    /**
     * A size x size circle cut from the middle of src (scaled to fill it), with a ring of
     * borderWidth px in borderColor when withBorder is set.
     */
    public static Bitmap createCircleBitmap(Bitmap src, int size, boolean withBorder, int borderWidth, int borderColor) {
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // CLAMP repeats edge pixels, but after scaling the source covers the whole square, so
        // those pixels are not reached.
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Scaling by the shorter side makes the source cover the square; for example a 200x100
        // source at size 50 gives a scale of 0.5 and a 100x50 image.
        float scale = (float) size / Math.min(src.getWidth(), src.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Centring that example: (50 - 100) / 2 = -25 moves it 25 px left and (50 - 50) / 2 = 0
        // leaves y alone, so the middle 50 px are shown.
        matrix.postTranslate((size - src.getWidth() * scale) / 2f, (size - src.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);
        if (withBorder && borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the ring inside the bitmap; for example size 100 and width 4 draw at radius 48,
            // covering 46 to 50.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        }
        return out;
    }
}
