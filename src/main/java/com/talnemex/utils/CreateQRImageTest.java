/*
 * Encodes text as a QR code with ZXing at high error correction, at 240 dp converted to pixels.
 * The bit matrix becomes a black-and-white ARGB bitmap, and an optional logo is drawn scaled into
 * the central fifth. Encoding failures return null.
 */
package com.talnemex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a QR code, with an optional logo in its middle.
 */
public class CreateQRImageTest {

    /**
     * 二维码边长（dp）
     */
    private static final int QR_SIZE_DP = 240;

    /**
     * 生成二维码图片
     *
     * @param content 二维码内容
     * @param logo    中间的图标，可为null
     * @return 二维码，生成失败时为null
     */
    public static Bitmap createQRImage(Context context, String content, Bitmap logo) {
        // On a screen with density 3 this gives 720 pixels square.
        int size = (int) (QR_SIZE_DP * context.getResources().getDisplayMetrics().density);
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 高容错，中间盖上图标后仍可识别
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // Leaves a quiet zone of one module around the code, narrower than the four the QR
        // standard asks for.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // BitMatrix.get takes x before y, while the pixel array is row-major, so the index
                // is y*size+x.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

        if (logo != null) {
            // 图标占二维码边长的1/5，画在正中
            int logoSize = size / 5;
            // For 720 px the logo is 144 px square and runs from 288 to 432 on both axes.
            int left = (size - logoSize) / 2;
            Canvas canvas = new Canvas(bitmap);
            // A null source rect draws the whole logo scaled into the square, so a non-square logo
            // is stretched.
            canvas.drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
