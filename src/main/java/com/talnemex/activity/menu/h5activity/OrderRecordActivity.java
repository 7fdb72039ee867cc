/*
 * Hosts an order-record web page in a WebView and bridges it to native code through a JavaScript
 * object named "control". When the page asks for app info, the activity pushes the version, user
 * id and store id back by calling the page's getVaules function. When the page asks for a photo,
 * it sets isCamera and requests storage permission. Once permission is granted, the camera or the
 * photo picker opens. onActivityResult then writes the image bytes into the head cache directory
 * and uploads that copy, and the returned path goes to the page's imageAssess function. The page
 * can also close the activity, open the payment screen or start a chat.
 */
package com.talnemex.activity.menu.h5activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.talnemex.R;
import com.talnemex.activity.orderdetail.PaymentActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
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
 * 代办订单详情
 */
public class OrderRecordActivity extends BaseActivity {

    /**
     * The single WebView that every load, bridge callback and JavaScript call goes through.
     */
    private WebView wb_menu_order_record;
    private String session_id;
    private String store_id;
    private String ver;
    /**
     * Camera output path, set in requestSdcardSuccess and read back when request code 1 returns.
     */
    private String mPhotoPath;
    /**
     * Set by the bridge just before the storage request, and read in requestSdcardSuccess to
     * choose between the camera and the picker.
     */
    private boolean isCamera;
    /**
     * First holds the chosen or captured image, then is reassigned to its cached copy, which is
     * what uploadFileRequest sends.
     */
    private File imgHeadFile;
    /**
     * Server path of the last successful upload.
     */
    private String picPach = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        initUI();
        initData();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_menu_order_record = (WebView) findViewById(R.id.wb_menu_order_record);
    }

    @Override
    public void initData() {
        super.initData();
        // Camera permission is requested under code 1 as soon as the page is set up. Its grant
        // handler is empty, and a denial only shows a toast.
        MPermissions.requestPermissions(OrderRecordActivity.this, 1, Manifest.permission.CAMERA);
        session_id = DBUtils.getUserId();
        // The stored preference wins, and the open-shop record is used only when the preference is
        // an empty string.
        if ("".equals(PreferencesUtils.getStoreId(OrderRecordActivity.this))) {
            store_id = DBUtils.getOpenShopData().getSid();
        } else {
            store_id = PreferencesUtils.getStoreId(OrderRecordActivity.this);
        }
        ver = ConstantsUtils.getAppVersionName(this);

        Log.e("store_id", "store_id :" + store_id);
        WebSettings settings = wb_menu_order_record.getSettings();
        settings.setJavaScriptEnabled(true);
        wb_menu_order_record.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
        wb_menu_order_record.getSettings().setDomStorageEnabled(true);
        wb_menu_order_record.setVerticalScrollbarOverlay(true);
        wb_menu_order_record.loadUrl(ConstantsUtils.OrderRecordURL);
        wb_menu_order_record.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigation goes through ConstantsUtils.followLink, which also receives the start
                // URL. Returning true stops the WebView from loading the URL on its own.
                return ConstantsUtils.followLink(view, url, ConstantsUtils.OrderRecordURL);
            }

        });
        wb_menu_order_record.setWebChromeClient(new WebChromeClient()); //设置js可以直接打开窗口,如定位

        // Exposes JsInterface to page scripts as window.control, for example control.closeWeb().
        wb_menu_order_record.addJavascriptInterface(new JsInterface(), "control");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result to the annotated methods below, using the generated
        // proxy for this class.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs after storage permission is granted. The camera result comes back as request code 1 and
     * the picker result as 233, and onActivityResult handles both.
     */
    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        if (isCamera) {
            // The file name is fixed, so each capture overwrites the previous one.
            mPhotoPath = ConstantsUtils.getCamearCacheDir() + "/" + "goods.png";
            Uri imageUri = Uri.fromFile(new File(mPhotoPath));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //"android.media.action.IMAGE_CAPTURE"
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 1);
        } else {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .start(OrderRecordActivity.this, 233);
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

    public class JsInterface {

        @JavascriptInterface
        public void closeWeb() {
            finish();
        }

        @JavascriptInterface
        public void getAndroidInfo() {
            // The first argument, "1", is passed as ctype ahead of the version, user id and store
            // id.
            getVaules("1", ver, session_id, store_id);
        }

        @JavascriptInterface
        public void toAssessPicList() {
            // Both photo entry points use storage request code 0 and differ only in this flag.
            isCamera = false;
            MPermissions.requestPermissions(OrderRecordActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        @JavascriptInterface
        public void toAssessCamera() {
            isCamera = true;
            MPermissions.requestPermissions(OrderRecordActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        @JavascriptInterface
        public void showInfoFromJs(String orderNo, String name, String tel) {
            Log.e("showInfoFromJs", "showInfoFromJs");
            Intent intent = new Intent(OrderRecordActivity.this, PaymentActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("name", name);
            intent.putExtra("tel", tel);
            // isH5 tells PaymentActivity that it was opened from this web page.
            intent.putExtra("isH5", true);
            startActivity(intent);
        }

        @JavascriptInterface
        public void getContant(String contactId) {
            Log.e("getContant", contactId);
            // Opens a one-to-one chat with the given contact id.
            NimUIKit.startChatting(OrderRecordActivity.this, contactId, SessionTypeEnum.P2P, null, null, false);
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string
    private static String escapeJs(String value) {
        // String.valueOf turns null into "null". Backslashes are escaped first so that the
        // backslashes added for quotes are not doubled: a'b\ becomes a\'b\\.
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    //调用js方法
    public void getVaules(final String ctype, final String ver, final String session_id, final String storeId) {
        // Posting moves the JavaScript call onto the UI thread, because bridge methods call this
        // from a background thread.
        wb_menu_order_record.post(new Runnable() {
            @Override
            public void run() {
                wb_menu_order_record.loadUrl("javascript: getVaules('" + escapeJs(ctype) + "','" + escapeJs(ver) + "','" + escapeJs(session_id) + "','" + escapeJs(storeId) + "')");
            }
        });
    }

    /**
     * 调用js方法
     */
    public void imageAssess(String imgUrl) {
        // Sends the uploaded image path to the page's imageAssess function.
        wb_menu_order_record.loadUrl("javascript: imageAssess('" + escapeJs(imgUrl) + "')");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles the picker result. The picker was started with a photo count of 1, so only the
        // first selected path is used.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

            imgHeadFile = new File(selectedPhotos.get(0));
            if (imgHeadFile.exists()) {
                byte[] arr = ImgUtils.bitmapToByteArr(imgHeadFile.toString());
                // 下面是对所获取的商品图片进行二次保存，（压缩存储），
                FileOutputStream fos = null;
                try {
                    // The copy keeps the original file name inside the head cache directory.
                    // Reassigning imgHeadFile before writing makes the upload send the copy.
                    String file = ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName();
                    imgHeadFile = new File(file);
                    fos = new FileOutputStream(file);
                    fos.write(arr);
                    fos.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // If the write fails, the method returns before the upload.
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                uploadFileRequest();
            }
        }

        // Handles the camera result. The file is read from mPhotoPath because the capture intent
        // does not return the image in data.
        if (resultCode == RESULT_OK && requestCode == 1) {
            imgHeadFile = new File(mPhotoPath);
            // The branch is skipped when the camera wrote no file.
            if (imgHeadFile.exists()) {
                Log.e("imgHeadFile", "imgHeadFile :" + imgHeadFile);
                Log.e("imgHeadFile", "name :" + imgHeadFile.getName());
                Log.e("imgHeadFile", "path :" + imgHeadFile.getPath());
                byte[] arr = ImgUtils.bitmapToByteArr(imgHeadFile.toString());
                // 下面是对所获取的商品图片进行二次保存，（压缩存储），
                FileOutputStream fos = null;
                try {
                    String file = ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName();
                    imgHeadFile = new File(file);
                    fos = new FileOutputStream(file);
                    fos.write(arr);
                    fos.flush();
                } catch (FileNotFoundException e) {
                    // In this branch, write errors are only logged, and the upload below still
                    // runs.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                uploadFileRequest();
            }
        }
    }

    /**
     * 上传图片
     */
    public void uploadFileRequest() {
        // The progress dialog is shown before the request and closed in onFinished.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(OrderRecordActivity.this);
        dialog.show();
        if (imgHeadFile != null) {
            RequestParams params = new RequestParams("http://upload.example//upload.do");
            params.addParameter("file", imgHeadFile);
            HttpUtils.upLoadFile(params, new MyCallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    try {
                        // A code of 1 marks success, and "data" then holds the stored image path
                        // as a string.
                        int code = (int) result.get("code");
                        if (code == 1) {
                            String imgPath = (String) result.get("data");
                            picPach = imgPath;
                            imageAssess(picPach);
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
                    // onFinished runs after both success and error, so the dialog is closed either
                    // way.
                    dialog.cancel();
                }
            });
        }
    }

}
