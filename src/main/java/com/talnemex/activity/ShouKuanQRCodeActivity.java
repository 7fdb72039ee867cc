/*
 * Shows a store's payment QR code with the user's avatar in its center, plus the store name and
 * phone. The user can save the code image or open the payment records. initData loads the avatar
 * into the header and then starts MyAynTask, which downloads the same avatar off the main thread
 * with getbitmap. On the main thread, the task rounds the avatar's corners and builds a QR bitmap
 * that encodes CreatQRCodeUrl followed by the store id. Click listeners are attached in initUI,
 * since onCreate does not call setListener.
 */
package com.talnemex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.ShopAddressData;
import com.talnemex.utils.BitmapUtil;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.CreateQRImageTest;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.utils.PreferencesUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShouKuanQRCodeActivity extends BaseActivity {

    private ImageView imgQRCode;
    private ImageView mImgAvt;
    private TextView mTextName;
    private TextView mTextPhone;
    private String storeId;
    private Bitmap bitmap;
    private Bitmap createQRImage;
    private Bitmap bitmapLogo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_kuan_qrcode);

        initUI();
        initData();

    }

    @Override
    public void initUI() {

        findViewById(R.id.rl_Recode).setOnClickListener(this);
        findViewById(R.id.rl_shoukuan_back).setOnClickListener(this);
        findViewById(R.id.TextSavePhoto).setOnClickListener(this);
        mImgAvt = (ImageView) findViewById(R.id.imageView3);
        mTextName = (TextView) findViewById(R.id.textName);
        mTextPhone = (TextView) findViewById(R.id.textPhone);

    }

    @Override
    public void initData() {


        // The avatar path from DBUtils is appended to the image host prefix, both for the header
        // image and for the QR logo download.
        String imgPath = DBUtils.getUserInfo().getImgpath();

        storeId = PreferencesUtils.getStoreId(this);
        // imgQRCode is looked up here rather than in initUI, and it must be set before MyAynTask's
        // onPostExecute uses it.
        imgQRCode = (ImageView) findViewById(R.id.img_QrCode);
        ImgLoadUtils.displayCircularSmallImg(mImgAvt, "http://img.example/" + imgPath);
        MyAynTask myAynTask = new MyAynTask(ConstantsUtils.CreatQRCodeUrl + storeId);
        myAynTask.execute("http://img.example/" + imgPath);

        // Store name and phone come from the stored shop record keyed by the user's phone number.
        ShopAddressData shopData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());
        mTextName.setText(shopData.getStorename());
        mTextPhone.setText(shopData.getTel1());

    }

    /**
     * Downloads and decodes an image over HTTP, returning null when the URL or connection fails,
     * decoding fails, or memory runs out. It blocks, so it must run off the main thread, as it
     * does in doInBackground.
     */
    public static Bitmap getbitmap(String imageUri) {
        Log.e("Tag", "getbitmap:" + imageUri);
        // 显示网络上的图片
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL myFileUrl = new URL(imageUri);
            conn = (HttpURLConnection) myFileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            bitmap = null;
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        } finally {
            // The stream is closed and the connection released whether or not decoding succeeded.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_shoukuan_back:
                finish();
                break;
            case R.id.rl_Recode:
                jump2Recode();
                break;
            case R.id.TextSavePhoto:
                // Saves exactly what the view shows: a 600 by 600 pixel view gives a 600 by 600
                // image. Before the view has been measured, nothing is saved.
                Bitmap viewBitmap = getViewBitmap(imgQRCode);
                if (viewBitmap != null) {
                    ImgLoadUtils.saveImageToGallery(this, viewBitmap);
                }
                break;

        }
    }

    /**
     * Draws the view at its current size into a new ARGB_8888 bitmap. It returns null when the
     * view is not yet laid out (width or height 0) or when drawing throws.
     */
    public Bitmap getViewBitmap(View view) {
        Bitmap bitmap = null;
        try {
            int width = view.getWidth();
            int height = view.getHeight();
            if (width != 0 && height != 0) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
            }
        } catch (Exception ignored) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 跳转至收款记录页面
     */
    private void jump2Recode() {
        Intent intent = new Intent(this, QRRecodeActivity.class);
        // Passes the store id along, although QRRecodeActivity's list request reads its own id
        // from PreferencesUtils.
        intent.putExtra("storeId", storeId);
        startActivity(intent);
    }

    /**
     * url is the text to encode in the QR code, while the execute argument is the avatar address
     * to download.
     */
    class MyAynTask extends AsyncTask<String, Void, Bitmap> {


        String url;

        public MyAynTask(String url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // result is the downloaded avatar, or null if getbitmap failed; it is rounded and
            // handed to createQRImage as the center logo.
            Bitmap zzImage = BitmapUtil.GetRoundedCornerBitmap(result);
            Bitmap bitmap = CreateQRImageTest.createQRImage(ShouKuanQRCodeActivity.this, url, zzImage);
            imgQRCode.setImageBitmap(bitmap);

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap getbitmap = getbitmap(params[0]);
            return getbitmap;
        }
    }


}
