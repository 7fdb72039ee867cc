/*
 * Reads an image file in two decode passes: the first reads only its size, and the second decodes
 * at a power-of-two sample size. That size brings the longer side down to 1280 pixels or less, and
 * the result is compressed to JPEG bytes at quality 80. Also deletes a folder's contents
 * recursively, and the folder itself when asked.
 */
package com.talnemex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Image helpers for the uploads and the cache folders.
 */
public class ImgUtils {

    /**
     * 图片最长边的上限（像素），更大的按2的幂缩小
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 读取图片文件，缩小并压缩成JPEG，返回字节
     */
    public static byte[] bitmapToByteArr(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        int sampleSize = 1;
        // For a 4000x3000 photo, 4000 and 2000 exceed 1280 but 1000 fits, so sampleSize becomes 4;
        // if the size couldn't be read, the loop doesn't run.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null) {
            // An unreadable or non-image file returns null.
            return null;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        // The bitmap is recycled once its JPEG bytes are written.
        bitmap.recycle();
        return baos.toByteArray();
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除文件夹下的所有文件
     *
     * @param filePath       文件夹或文件
     * @param deleteThisPath 是否连同filePath本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Children are deleted in any case, so a folder is emptied even when
                    // deleteThisPath is false and only the top path is kept.
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath) {
            file.delete();
        }
    }
}
