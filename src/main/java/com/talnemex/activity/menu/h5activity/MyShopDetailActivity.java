/*
 * Hosts an H5 shop-detail page in a WebView and links it to native photo, map and save features.
 * The page calls methods on the "control" bridge object. Native code answers by loading
 * javascript: URLs that call page functions. For photos, a bridge call sets the isStroe and
 * isCamera flags and then requests storage permission with code 0; the grant handler starts the
 * camera or picker, onActivityResult re-encodes the image into the head cache, and
 * uploadFileRequest uploads it. The returned URL is then either handed to the page or saved at
 * once through EditorShopRequest, depending on isStroe. For the map, goMap starts the location
 * picker, and a result code of 500 pushes the chosen address and coordinates to the page.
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
import com.talnemex.activity.menu.OpenShopStep.ShopLocationActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.ShopAddressData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgUtils;
import com.talnemex.utils.JSONUtils;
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
import java.util.HashMap;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class MyShopDetailActivity extends BaseActivity {
    private WebView wb_menu_shop_detail;
    /**
     * Loaded in initData from the user's phone number; it supplies the fallback address for goMap
     * and the address sent by getInfo.
     */
    private ShopAddressData shopAddressData;
    private String changeAddress;
    /**
     * Store id sent with every request to the page and server, chosen in initData.
     */
    private String sid;
    private String session_id;
    private String ver;
    /**
     * Starts as the empty literal and is replaced by the address returned from the map picker.
     */
    private String newAddress = "";
    /**
     * Field name and value posted by EditorShopRequest: "address" staged in onResume, or
     * "storepath" staged after an upload.
     */
    private String type;
    private String info;
    private String picPach = "";
    /**
     * Set by each bridge photo method before the permission request and read again in the upload
     * callback to decide where the uploaded URL goes.
     */
    private boolean isStroe;
    private boolean isCamera;
    private boolean isDrag;// 是否拖动过地图
    /**
     * Fixed capture target that the camera intent writes to and onActivityResult reads back for
     * request code 1.
     */
    private String mPhotoPath;//照片路径
    private String imgPath;//后台返回路径
    /**
     * First the picked or captured file, then reassigned to its re-encoded copy, which is what
     * uploadFileRequest sends.
     */
    private File imgHeadFile;//压缩后的File

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_detail);
        // initUI must run before initData, because initData configures the WebView that initUI
        // looks up.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_menu_shop_detail = (WebView) findViewById(R.id.wb_menu_shop_detail);
    }

    @Override
    public void initData() {
        super.initData();
        // Camera permission uses request code 1; its grant handler does nothing, and a denial only
        // shows a toast.
        MPermissions.requestPermissions(this, 1, Manifest.permission.CAMERA);

        shopAddressData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());//地址信息

        // A non-empty store id in preferences wins; otherwise the id comes from the saved
        // open-shop data.
        if ("".equals(PreferencesUtils.getStoreId(this))) {
            sid = DBUtils.getOpenShopData().getSid();
        } else {
            sid = PreferencesUtils.getStoreId(this);
        }
        Log.e("store_id", "store_id :" + sid);
        session_id = DBUtils.getUserId();
        ver = ConstantsUtils.getAppVersionName(this);

        //进行一系列网页设置

        final WebSettings webSetting = wb_menu_shop_detail.getSettings();
        // 启用JavaScript
        webSetting.setJavaScriptEnabled(true);

        wb_menu_shop_detail.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // DOM storage lets the page use localStorage; the default cache mode follows normal HTTP
        // caching.
        wb_menu_shop_detail.getSettings().setDomStorageEnabled(true);
        wb_menu_shop_detail.setVerticalScrollbarOverlay(true);
        wb_menu_shop_detail.loadUrl(ConstantsUtils.MyShopDetailURL);
        // 在当前 WebView 中打开页面内的链接
        wb_menu_shop_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // followLink decides which links stay in this WebView, given the home URL.
                return ConstantsUtils.followLink(view, url, ConstantsUtils.MyShopDetailURL);
            }
        });
        wb_menu_shop_detail.setWebChromeClient(new WebChromeClient());
        // "control" is the object name the page uses to call the JsInterface methods.
        wb_menu_shop_detail.addJavascriptInterface(new JsInterface(), "control");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //判断地址是否被修改了（地图）
        Log.e("eee", "wei :" + newAddress);
        // After a map result has stored an address, it is staged as an "address" update in type
        // and info for a later EditorShopRequest.
        if ("" == newAddress) {
            newAddress = "";
        } else {
            type = "address";
            info = newAddress;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result through the generated proxy to the methods annotated
        // with the matching code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // Both isStroe branches start the same camera or picker flow; isStroe only matters later,
        // in the upload callback.
        if (isStroe) {
            if (isCamera) {
                //选择拍照
                mPhotoPath = ConstantsUtils.getCamearCacheDir() + "/" + "goods.png";
                Uri imageUri = Uri.fromFile(new File(mPhotoPath));
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Request code 1 is how onActivityResult recognises a camera result.
                startActivityForResult(intent, 1);
            } else {
                //选择相册
                int maxSelectNum = 1;
                // The picker is limited to one photo, with an in-picker camera option, and returns
                // under PhotoPicker.REQUEST_CODE.
                PhotoPicker.builder()
                        .setPhotoCount(maxSelectNum)
                        .setShowCamera(true)
                        .start(this, PhotoPicker.REQUEST_CODE);
            }
        } else {
            if (isCamera) {
                //选择拍照
                mPhotoPath = ConstantsUtils.getCamearCacheDir() + "/" + "goods.png";
                Uri imageUri = Uri.fromFile(new File(mPhotoPath));
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 1);
            } else {
                //选择相册
                int maxSelectNum = 1;
                PhotoPicker.builder()
                        .setPhotoCount(maxSelectNum)
                        .setShowCamera(true)
                        .start(this, PhotoPicker.REQUEST_CODE);
            }
        }
    }

    @PermissionDenied(0)
    public void requestSdcardFailed() {
        Toast.makeText(this, "您已禁止经访问相册权限", Toast.LENGTH_LONG).show();
    }

    /**
     * 请求拍照权限
     */
    @PermissionGrant(1)
    public void requestCameraSuccess() {
    }

    /**
     * 权限不足
     */
    @PermissionDenied(1)
    public void requestCameraFailed() {
        Toast.makeText(this, "您已禁止经访问拍照权限", Toast.LENGTH_LONG).show();
    }

    public class JsInterface {

        /**
         * 关闭 H5页面
         */
        @JavascriptInterface
        public void closeWeb() {
            finish();
        }

        /**
         * 拍照
         */
        @JavascriptInterface
        public void toCamera() {
            // Camera capture whose uploaded URL is saved straight to the server as "storepath".
            isStroe = false;
            isCamera = true;
            //权限判断
            MPermissions.requestPermissions(MyShopDetailActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        /**
         * 修改店铺封面或LOGO
         */
        @JavascriptInterface
        public void toStoreCamera() {
            // Camera capture whose uploaded URL is given to the page through loadImageStore
            // instead of being saved here.
            isStroe = true;
            isCamera = true;
            //权限判断
            MPermissions.requestPermissions(MyShopDetailActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        /**
         * 从图片列表中选择
         */
        @JavascriptInterface
        public void toPicList() {
            isStroe = false;
            isCamera = false;
            //权限判断
            MPermissions.requestPermissions(MyShopDetailActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        /**
         * 修改店铺封面或LOGO
         */
        @JavascriptInterface
        public void toStorePicList() {
            isStroe = true;
            isCamera = false;
            //权限判断
            MPermissions.requestPermissions(MyShopDetailActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        /**
         * 选择地图
         */
        @JavascriptInterface
        public void goMap() {
            // isH5 and the starting address go to the location picker; its answer comes back with
            // result code 500.
            Intent intent = new Intent(MyShopDetailActivity.this, ShopLocationActivity.class);
            intent.putExtra("isH5", true);
            // Uses the last map-picked address if one exists, otherwise the stored shop address.
            if ("" == newAddress) {
                intent.putExtra("shopAddress", shopAddressData.getStoreAddress());
                Log.e("newAddress", "new :" + shopAddressData.getStoreAddress());
            } else {
                intent.putExtra("shopAddress", newAddress);
                Log.e("newAddress", "new11 :" + newAddress);
            }
            startActivityForResult(intent, 500);
        }

        /**
         * 与 H5 交互传参
         */
        @JavascriptInterface
        public void getInfo() {
            // Sends ctype "1", app version, session id, store id and the stored address to the
            // page's showInfoFromJava.
            showInfoFromJava("1", ver, session_id, sid, shopAddressData.getAddress());
        }
    }

    /**
     * 转义单引号和反斜杠，以便安全地放入 JS 单引号字符串
     */
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped, so the added escapes are not doubled
        // again; for example it's becomes it\'s, and a\b becomes a\\b. String.valueOf turns null
        // into "null".
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * 提供给 H5 页面调用的 Java 方法
     *
     * @param ctype      来源
     * @param ver        APP版本
     * @param session_id 用户会话 ID
     * @param sid        店铺 ID
     * @param newAddress 店铺地址
     */
    public void showInfoFromJava(final String ctype, final String ver, final String session_id, final String sid, final String newAddress) {
        // Bridge calls arrive on a background thread, so the loadUrl is posted to run on the
        // WebView's UI thread.
        wb_menu_shop_detail.post(new Runnable() {
            @Override
            public void run() {
                wb_menu_shop_detail.loadUrl("javascript: showInfoFromJava('" + escapeJs(ctype) + "','" + escapeJs(ver) + "','" + escapeJs(session_id) + "','" + escapeJs(sid) + "','" + escapeJs(newAddress) + "')");
                //调用 H5 中的方法 showInfoFromJava ，将上面的变量传递给 H5
            }
        });
    }

    /**
     * 通知H5返回主页面
     */
    public void exitIndex() {
        // Lets the page go back to its own main view instead of the activity using WebView
        // history.
        wb_menu_shop_detail.loadUrl("javascript: exitIndex()");
    }

    /**
     * 子页面修改地址信息
     *
     * @param address 修改后的地址
     * @param log     经度
     * @param lat     纬度
     */
    public void getNewAddress(String address, Double log, Double lat) {
        Log.e("eee", "子页面");
        // The coordinates are inserted through Double's string form without escaping; only the
        // address is escaped.
        wb_menu_shop_detail.loadUrl("javascript: getNewAddress('" + escapeJs(address) + "','" + log + "','" + lat + "')");
    }

    /**
     * 子页面店铺照片更换
     * @param imgUrl 图片链接路径
     */
    public void loadImageStore(String imgUrl) {
        Log.e("storeInfo111","子页面");
        wb_menu_shop_detail.loadUrl("javascript: loadImageStore('" + escapeJs(imgUrl) + "')");
    }

    /**
     * 修改店铺信息的网络请求
     */
    public void EditorShopRequest() {
        // The dialog opens before the request and is closed in onFinished, whatever the outcome.
        Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        try {
            //判空
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        Map<String, Object> map = new HashMap<>();
        map.put("session_id", session_id);
        map.put("sid", sid);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        map.put("keys", type);
        // The value's key is the name held in type; for example, type "storepath" with info U
        // posts keys=storepath and storepath=U.
        map.put(type, info);
        HttpUtils.post(this, "/api/store_saveStore", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    // Code 1 means success: the returned data replaces the stored address record
                    // and the page is reloaded to show it; any other code shows the server's "mem"
                    // text.
                    if (code == 1) {
                        ShopAddressData newShopAddressData = JSONUtils.parseJSON(jsonObject.get("data").toString(), ShopAddressData.class);
                        Log.e("newAddress", "newAddress :" + newShopAddressData.getAddress());
                        changeAddress = newShopAddressData.getAddress();
                        //更改全局的地址信息
                        DBUtils.saveShopAddressData(newShopAddressData);
                        //重新加载页面，让H5显示修改后的信息
                        wb_menu_shop_detail.loadUrl(ConstantsUtils.MyShopDetailURL);
                        showToast("修改成功");
                    } else {
                        showToast(jsonObject.get("mem").toString());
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
                // Cancelling here closes the dialog after both success and error.
                dialog.cancel();
            }
        });
    }

    /**
     * 返回活动
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Three separate checks handle picker, camera and map results, each keyed on request or
        // result code.
        super.onActivityResult(requestCode, resultCode, data);
        //相册
        if (resultCode == RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> photos =
                        data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);

                // Only the first path is used, which matches the one-photo limit set on the
                // picker.
                imgHeadFile = new File(photos.get(0));
                if (imgHeadFile.exists()) {
                    // Re-encodes the image through ImgUtils and writes it under the same file name
                    // into the head cache. imgHeadFile is switched to that copy first, so the
                    // upload sends the copy.
                    byte[] bytes = ImgUtils.bitmapToByteArr(imgHeadFile.toString());
                    FileOutputStream fos = null;
                    try {
                        //获取路径
                        String path = ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName();
                        imgHeadFile = new File(path);
                        fos = new FileOutputStream(path);
                        fos.write(bytes);
                        fos.flush();
                    } catch (FileNotFoundException e) {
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
                    // Runs even if the write failed, since the errors above are only printed.
                    uploadFileRequest();
                }
            }

        }
        //拍照
        if (resultCode == RESULT_OK && requestCode == 1) {
            //进行图片压缩
            imgHeadFile = new File(mPhotoPath);
            if (imgHeadFile.exists()) {
                Log.e("imgHeadFile", "imgHeadFile :" + imgHeadFile);
                Log.e("imgHeadFile", "name :" + imgHeadFile.getName());
                Log.e("imgHeadFile", "path :" + imgHeadFile.getPath());
                byte[] bytes = ImgUtils.bitmapToByteArr(imgHeadFile.toString());
                FileOutputStream fos = null;
                try {
                    //获取路径
                    String path = ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName();
                    imgHeadFile = new File(path);
                    fos = new FileOutputStream(path);
                    fos.write(bytes);
                    fos.flush();
                } catch (FileNotFoundException e) {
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
                //进行上传文件到服务器
                uploadFileRequest();
            }
        }
        //地图选点的返回
        if (resultCode == 500) {
            newAddress = data.getStringExtra("newAddress");
            isDrag = data.getBooleanExtra("isDrag", false);
            Double lat;
            Double log;
            //是否拖过地图
            if (isDrag) {
                lat = data.getDoubleExtra("latitude", 24.00);
                log = data.getDoubleExtra("longitude", 119.00);
            } else {
                lat = data.getDoubleExtra("noDragLatitude", 24.00);
                log = data.getDoubleExtra("noDragLongitude", 119.00);
            }

            Log.e("eee", "newAddress :" + newAddress);
            Log.e("eee", "isDrag :" + isDrag);
            Log.e("eee", "latitude :" + lat);
            Log.e("eee", "longitude :" + log);
            // Arguments go longitude then latitude, matching getNewAddress's log and lat order.
            getNewAddress(newAddress, log, lat);
        }
    }

    /**
     * 上传文件到服务器
     */
    public void uploadFileRequest() {
        // The dialog is shown before the null check on imgHeadFile, and only the request callbacks
        // close it.
        Dialog dialog = ProgressDialogUtil.ProgressDialog(MyShopDetailActivity.this);
        dialog.show();
        if (null != imgHeadFile) {
            RequestParams requestParams = new RequestParams("http://upload.example//upload.do");
            // The file is sent as the "file" form part; on success the server returns code 1 and
            // the image URL in "data".
            requestParams.addParameter("file", imgHeadFile);
            HttpUtils.upLoadFile(requestParams, new MyCallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    try {
                        int code = (int) result.get("code");
                        if (code == 1) {
                            imgPath = (String) result.get("data");
                            //清除图片缓存
                            ImgUtils.deleteFolderFile(ConstantsUtils.getExternalCacheDir().toString(), true);

                            // Store images go to the page for display, while others are saved at
                            // once as "storepath" through EditorShopRequest.
                            if (isStroe) {
                                //把图片地址交给H5显示
                                picPach = imgPath;
                                Log.e("GGGG", "aaa :" + picPach);
                                loadImageStore(picPach);
                            } else {
                                type = "storepath";
                                info = imgPath;
                                EditorShopRequest();//进行封面修改操作
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    Log.e("GGGG", ex.toString());
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * 关闭网页
     */
    @Override
    public void onBackPressed() {
        // With history, the activity closes only when the home URL is showing; on any other page
        // it asks the page to exitIndex. With no history it closes at once.
        if (wb_menu_shop_detail.canGoBack()) {
            //判断页面是否为首页
            if (wb_menu_shop_detail.getUrl().equals(ConstantsUtils.MyShopDetailURL)) {
                //关闭网页
                super.onBackPressed();
            } else {
                //返回主页面
                exitIndex();
            }
        } else {
            //关闭网页
            super.onBackPressed();
        }
    }
}
