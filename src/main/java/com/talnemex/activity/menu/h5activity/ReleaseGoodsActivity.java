/*
 * Hosts the goods-release web page in a WebView and connects it to native photo picking and
 * uploading. The page calls methods on the "control" bridge, which record a picture slot
 * (typeGoods 15, 16 or 17) and a source (isCamera), then request storage permission with code 0.
 * Once that permission is granted, requestSdcardSuccess opens either the camera or PhotoPicker.
 * onActivityResult re-encodes the result into the head cache directory and calls
 * uploadFileRequest. On success, that method passes the returned URL to the page function for the
 * recorded slot. getAndroidInfo sends the version, user id and store id back to the page.
 */
package com.talnemex.activity.menu.h5activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 发布商品的
 */
public class ReleaseGoodsActivity extends BaseActivity {

    private WebView wb;
    /**
     * Picture slot chosen by the page: 15 is the goods picture, 16 the brand picture, 17 the
     * description picture. At 0 or any other value, nothing is started and nothing is sent back.
     */
    private int typeGoods;
    private String session_id;
    private String store_id;
    private String ver;
    /**
     * First points at the picked or captured image, then at its re-encoded copy in the head cache
     * directory. uploadFileRequest sends whatever this holds.
     */
    private File imgHeadFile;
    /**
     * Last image URL returned by the upload server.
     */
    private String picPach = "";
    /**
     * True when the page asked for the camera, false when it asked for the album picker.
     */
    private boolean isCamera;
    /**
     * Camera output path, read back in onActivityResult for request code 1. The name is always
     * goods.png, so each capture replaces the previous file.
     */
    private String mPhotoPath;

    private static final String TAG = ReleaseGoodsActivity.class.getCanonicalName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_goods);
        // initUI must run first, because initData uses wb.
        initUI();
        initData();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb = findViewById(R.id.wb_menu_release_goods);
    }

    @Override
    public void initData() {
        super.initData();
        //获取相机权限
        MPermissions.requestPermissions(this, 1, Manifest.permission.CAMERA);
        session_id = DBUtils.getUserId();
        // Uses the store id saved in preferences and falls back to the open-shop record in DBUtils
        // when that value is empty.
        if ("".equals(PreferencesUtils.getStoreId(this))){
            store_id = DBUtils.getOpenShopData().getSid();
        }else {
            store_id = PreferencesUtils.getStoreId(this);
        }
        Log.e("store_id","store_id :"+store_id);


        ver = ConstantsUtils.getAppVersionName(this);

        WebSettings setting = wb.getSettings();
        setting.setJavaScriptEnabled(true);
        wb.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb.getSettings().setDomStorageEnabled(true);
        wb.setVerticalScrollbarOverlay(true);
        wb.loadUrl(ConstantsUtils.ReleaseGoddsURL);
        //在webview点击链接时，本站链接在原页面打开，其他链接交给系统浏览器
        wb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return ConstantsUtils.followLink(view, url, ConstantsUtils.ReleaseGoddsURL);
            }
        });
        //为“alert”方法打开一个Javascript dialog
        wb.getSettings().setSupportMultipleWindows(true);
        wb.setWebChromeClient(new WebChromeClient());
        /**wb添加js需要回调函数*/
        wb.addJavascriptInterface(new JsInterface(), "control");

    }

    //权限开启
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions hands the result to ReleaseGoodsActivity$$PermissionProxy, which calls the
        // annotated method matching the code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // All three branches do the same thing. typeGoods is only read again when the upload
        // succeeds, to pick which page function receives the URL.
        if (typeGoods == 15) {
            if (isCamera) {
                // Request code 1 here is an activity result code, separate from permission code 1.
                // onActivityResult matches it to find the capture.
                mPhotoPath = ConstantsUtils.getCamearCacheDir() + "/goods.png";
                Uri mUri = Uri.fromFile(new File(mPhotoPath));
                Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                ReleaseGoodsActivity.this.startActivityForResult(mIntent, 1);
            } else {
                // Lets the user choose a single photo, with a camera tile in the grid. The result
                // returns under PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .start(ReleaseGoodsActivity.this, PhotoPicker.REQUEST_CODE);
            }
        } else if (typeGoods == 16) {
            if (isCamera) {
                mPhotoPath = ConstantsUtils.getCamearCacheDir() + "/goods.png";
                Uri mUri = Uri.fromFile(new File(mPhotoPath));
                Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                ReleaseGoodsActivity.this.startActivityForResult(mIntent, 1);
            } else {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .start(ReleaseGoodsActivity.this, PhotoPicker.REQUEST_CODE);
            }
        } else if (typeGoods == 17) {
            if (isCamera) {
                mPhotoPath = ConstantsUtils.getCamearCacheDir() + "/goods.png";
                Uri mUri = Uri.fromFile(new File(mPhotoPath));
                Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                ReleaseGoodsActivity.this.startActivityForResult(mIntent, 1);
            } else {
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .start(ReleaseGoodsActivity.this, PhotoPicker.REQUEST_CODE);
            }
        }

    }

    @PermissionDenied(0)
    public void requestSdcardFailed() {
        Toast.makeText(this, "您已禁止经访问相册权限", Toast.LENGTH_LONG).show();
    }

    @PermissionGrant(1)
    public void requestCameraSuccess() {

    }


    @PermissionDenied(1)
    public void requestCameraFailed() {
        Toast.makeText(this, "您已禁止经访问拍照权限", Toast.LENGTH_LONG).show();
    }


    /**
     * 用于js调用的方法的类
     */
    public class JsInterface {
        @android.webkit.JavascriptInterface
        public void closeWeb() {
            ReleaseGoodsActivity.this.finish();
        }

        /**
         * Each bridge method sets the slot and the source, then requests storage permission with
         * code 0. The actual picking happens in requestSdcardSuccess once permission is granted.
         */
        @android.webkit.JavascriptInterface
        public void toGoodPicList() {
            isCamera = false;
            typeGoods = 15;
            MPermissions.requestPermissions(ReleaseGoodsActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);

        }

        @android.webkit.JavascriptInterface
        public void toGoodCamera() {
            // The camera variants also request only storage here. The camera permission was
            // requested in initData.
            isCamera = true;
            typeGoods = 15;
            MPermissions.requestPermissions(ReleaseGoodsActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);

        }

        @android.webkit.JavascriptInterface
        public void toBrandPicList() {
            isCamera = false;
            typeGoods = 16;
            MPermissions.requestPermissions(ReleaseGoodsActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);

        }

        @android.webkit.JavascriptInterface
        public void toBrandCamera() {
            isCamera = true;
            typeGoods = 16;
            MPermissions.requestPermissions(ReleaseGoodsActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);

        }

        @android.webkit.JavascriptInterface
        public void toGoodDepictPicList() {
            isCamera = false;
            typeGoods = 17;
            MPermissions.requestPermissions(ReleaseGoodsActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        @android.webkit.JavascriptInterface
        public void toGoodDepictCamera() {
            isCamera = true;
            typeGoods = 17;
            MPermissions.requestPermissions(ReleaseGoodsActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        @android.webkit.JavascriptInterface
        public void getAndroidInfo() {
            // session_id is passed twice, once as the session and once as the user id.
            getCookies("1", ver, session_id,store_id,session_id);
        }
    }

    /**
     * 调本地商品图列表 图片路径picPath
     */
    public void imageGoodPic(String imgUrl) {
        // JSONObject.quote turns the URL into a double-quoted JavaScript string literal. For
        // example, a"b becomes "a\"b", so quotes inside the URL do not break the call.
        wb.loadUrl("javascript: imageGoodPic(" + JSONObject.quote(imgUrl) + ")");
    }

    /**
     * 调本地品牌列表 图片路径picPath
     */
    public void imageBrand(String imgUrl) {
        // Same quoting as imageGoodPic, but calls the page's imageBrand for slot 16.
        wb.loadUrl("javascript: imageBrand(" + JSONObject.quote(imgUrl) + ")");

    }

    /**
     * 调本地商品描述列表 图片路径picPath
     */
    public void imageGoodDepict(String imgUrl) {
        // Same quoting, but calls the page's imageGoodDepict for slot 17.
        wb.loadUrl("javascript: imageGoodDepict(" + JSONObject.quote(imgUrl) + ")");

    }

    /**
     * 获取h5要显示的内容
     *
     * @param ctype      客户端类型
     * @param ver        当前app版本
     * @param session_id 登陆用户id
     * @param store_id   店铺列表id
     * @param user_id    用户id
     */
    public void getCookies(final String ctype, final String ver, final String session_id, final String store_id, final String user_id) {
        // Bridge methods run on a WebView background thread, while loadUrl must run on the UI
        // thread. Posting to wb moves the call there.
        wb.post(new Runnable() {
            @Override
            public void run() {
                // The page receives the five values as string arguments in this order: client
                // type, version, session id, store id, user id.
                wb.loadUrl("javascript: getCookies('" + ctype + "','" + ver + "','" + session_id + "','" + store_id + "','" + user_id + "')");
            }
        });
    }


    @SuppressLint("LongLogTag")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result. Only the first selected path is used, since the picker was limited to one
        // photo.
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE && data != null) {
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            imgHeadFile = new File(selectedPhotos.get(0));
            if (imgHeadFile.exists()) {
                Log.e(TAG, "imgHeadFile :" + imgHeadFile);
                Log.e(TAG, "name :" + imgHeadFile.getName());
                Log.e(TAG, "path :" + imgHeadFile.getPath());

                // The image is read through ImgUtils into bytes and written to the head cache
                // directory under the same file name. The upload then sends this copy, not the
                // source image.
                byte[] arr = ImgUtils.bitmapToByteArr(imgHeadFile.toString());

                FileOutputStream outStream = null;
                try {
                    String headUrl = ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName();
                    // imgHeadFile is switched to the copy before the write. If the write fails,
                    // the upload still targets the new path.
                    imgHeadFile = new File(headUrl);
                    outStream = new FileOutputStream(headUrl);
                    outStream.write(arr);
                    outStream.flush();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (outStream != null) {
                            outStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                //图片上传
                uploadFileRequest();

            }

        }
        // Camera result. data is not checked, because the image was written to the EXTRA_OUTPUT
        // path stored in mPhotoPath.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            imgHeadFile = new File(mPhotoPath);
            if (imgHeadFile.exists()) {
                Log.e("imgHeadFile", "imgHeadFile :" + imgHeadFile);
                Log.e("imgHeadFile", "name :" + imgHeadFile.getName());
                Log.e("imgHeadFile", "path :" + imgHeadFile.getPath());
                byte[] arr = ImgUtils.bitmapToByteArr(imgHeadFile.toString());

                FileOutputStream outStream = null;
                try {
                    // The copy is named goods.png in the head cache directory, replacing any
                    // earlier copy.
                    String headUrl = ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName();
                    imgHeadFile = new File(headUrl);
                    outStream = new FileOutputStream(headUrl);
                    outStream.write(arr);
                    outStream.flush();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (outStream != null) {
                            outStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                //图片上传
                uploadFileRequest();
            }
        }
    }

    /**
     * 图片上传的方法
     */
    public void uploadFileRequest() {
        /**添加dialog*/
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        // The dialog is cancelled in onFinished when the request ends.
        dialog.show();

        if (imgHeadFile != null) {
            // Sends the image as the multipart field "file".
            RequestParams requestParams = new RequestParams("http://upload.example//upload.do");
            requestParams.addParameter("file", imgHeadFile);

            HttpUtils.upLoadFile(requestParams, new MyCallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject json) {
                    super.onSuccess(json);
                    try {
                        // The server returns code 1 on success and 0 on failure. On success, data
                        // holds the uploaded image URL.
                        int code = (int) json.get("code");
                        //1图片上传成功  0为上传失败
                        if (code == 1) {
                            String headUrl = (String) json.get("data");
                            picPach = headUrl;
                            // typeGoods is read when the response arrives, not when the upload
                            // started.
                            if (typeGoods == 15) {
                                imageGoodPic(picPach);
                            } else if (typeGoods == 16) {
                                imageBrand(picPach);
                            } else if (typeGoods == 17) {
                                imageGoodDepict(picPach);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // Closes the progress dialog once the request has ended.
                    dialog.cancel();
                }
            });
        }
    }
}
