/*
 * Writes a bitmap to a fixed JPEG under external storage and registers it with the system gallery,
 * and binds remote URLs or local paths into ImageViews through the xUtils image loader.
 * saveImageToGallery runs in order: write the file, then insert it into MediaStore, then broadcast
 * a media scan, stopping before the gallery steps if the write fails. Each display method builds a
 * fresh ImageOptions and hands it to x.image().bind, which loads asynchronously. The display
 * methods differ only in placeholder drawables, circle or square crop, fixed size and corner
 * radius.
 */
package com.talnemex.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.talnemex.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 加载图片的相关工具类
 */
public class ImgLoadUtils {

    public static void saveImageToGallery(Context context, Bitmap bmp) {

        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // mkdir creates only this last folder and its result is not checked; if it fails, opening
        // the stream below throws FileNotFoundException and the method returns.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The name is fixed, so every call overwrites the image saved by the previous one.
        String fileName = "test.jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG setting.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws.
                fos.close();
            }
            // The toast shows only when the write succeeds; exceptions are printed and the gallery
            // steps below are skipped.
            Toast.makeText(context, "图片保存成功", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        // 最后通知图库更新
        try {
            // Copies the file into the media store; a failure here is only printed, and the scan
            // broadcast still goes out.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the written file so gallery apps can see it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

    }

    /**
     * 加载小圆形图片
     */
    public static void displayCircularSmallImg(ImageView iv, String url) {
        // Circular crop at a fixed 114 by 114 size, showing order_head while loading and on
        // failure.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.order_head)    // 加载中默认显示图片
                .setFailureDrawableId(R.drawable.order_head)// 加载失败后默认显示图片
                .setUseMemCache(true)                           // 设置使用内存缓存
                .setCircular(true)                              //设置圆形显示
                .setSize(114, 114)                              // 设置固定大小, 不设置按原布局宽高
                .build();
        x.image().bind(iv, url, imageOptions);
    }

    public static void displayCircularSmallImg1(ImageView iv, String url) {
        // Builds the same options as displayCircularSmallImg, so the two methods render
        // identically.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.order_head)    // 加载中默认显示图片
                .setFailureDrawableId(R.drawable.order_head)// 加载失败后默认显示图片
                .setUseMemCache(true)                           // 设置使用内存缓存
                .setCircular(true)                              //设置圆形显示
                .setSize(114, 114)                              // 设置固定大小, 不设置按原布局宽高
                .build();
        x.image().bind(iv, url, imageOptions);
    }

    /**
     * 加载大圆形图片
     */
    public static void displayCircularLargeImg(ImageView iv, String url) {
        // Differs from the small variant only by leaving out the fixed 114 by 114 size.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.order_head)    // 加载中默认显示图片
                .setFailureDrawableId(R.drawable.order_head)// 加载失败后默认显示图片
                .setUseMemCache(true)                           // 设置使用内存缓存
                .setCircular(true)                              //设置圆形显示
                .build();
        x.image().bind(iv, url, imageOptions);
    }
    /**
     * 加载正方形网络图片
     */
    public static void displaySquareImg(ImageView iv, String url) {
        // Square crop with corner radius 5, using img_load while loading and img_fail on error.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.img_load)    // 加载中默认显示图片
                .setFailureDrawableId(R.drawable.img_fail)  // 加载失败后默认显示图片
                .setUseMemCache(true)                       // 设置使用内存缓存
                .setSquare(true)                            // 设置使用正方形剪切（缩放）
                .setRadius(5)                               // 设置使用默认弧形, 不设置无弧度
                .build();

        x.image().bind(iv, url, imageOptions);
    }

    /**
     * 加载本地图片
     */
    public static void displayLocatSquareImg(ImageView iv, String file) {
        // Same as displaySquareImg except that the corner radius is 15 instead of 5.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.img_load)    // 加载中默认显示图片
                .setFailureDrawableId(R.drawable.img_fail)  // 加载失败后默认显示图片
                .setUseMemCache(true)                       // 设置使用内存缓存
                .setSquare(true)                            // 设置使用正方形剪切（缩放）
                .setRadius(15)                               // 设置使用默认弧形, 不设置无弧度
                .build();

        x.image().bind(iv, file, imageOptions);
    }

    public static void displayLocatSquare1Img(ImageView iv, String file) {
        // Same as displayLocatSquareImg without setRadius, so the corners stay square.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.img_load)    // 加载中默认显示图片
                .setFailureDrawableId(R.drawable.img_fail)  // 加载失败后默认显示图片
                .setUseMemCache(true)                       // 设置使用内存缓存
                .setSquare(true)                            // 设置使用正方形剪切（缩放）
                .build();

        x.image().bind(iv, file, imageOptions);
    }

    /**
     * 加载本地图片
     */
    public static void displayLocatCircularImg(ImageView iv, String file) {
        // Sets only a failure drawable and a circular crop; no loading placeholder or memory-cache
        // flag is set, so the loader's defaults apply for those.
        ImageOptions imageOptions = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.order_head)    // 加载失败后默认显示图片
                .setCircular(true)                            // 设置圆形显示
                .build();

        x.image().bind(iv, file, imageOptions);
    }

}
