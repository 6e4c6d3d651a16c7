/*
 * Resizes a bitmap to exact dimensions through a scaling matrix.
 */
package com.bravora.commonutils.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Picture helpers.
 */
public class BitmapUtil {

    /**
     * The picture scaled to width x height.
     */
    public static Bitmap zoomImg(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Float division with separate x and y factors, so the aspect ratio is not kept: 200x100
        // to 100x100 scales by 0.5 and 1.0.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
