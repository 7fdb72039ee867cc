/*
 * Rounds a bitmap's corners by drawing an opaque rounded rectangle as a mask on a blank ARGB
 * bitmap. The source is then painted over it with SRC_IN, so only pixels inside the mask remain.
 */
package com.talnemex.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Bitmap helpers.
 */
public class BitmapUtil {

    /**
     * 圆角图片；bitmap为null（如头像下载失败）时返回null
     */
    public static Bitmap GetRoundedCornerBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, width, height);
        // The corner radius is one eighth of the shorter side, so a 200x120 image gets 15 px.
        float roundPx = Math.min(width, height) / 8f;
        canvas.drawRoundRect(new RectF(rect), roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the mask is already opaque, so the corners stay
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
