/*
 * Lets a user report a merchant. It fetches complaint types from the server into a list in a
 * toggled pop-up, and lets the user pick up to three photos, which are re-encoded into a cache
 * directory and uploaded. It then posts the shop name, reason, content and the uploaded image
 * path. initData starts the type request and binds the two adapters to reportOrderTypeList and
 * mFileStringList. onActivityResult rebuilds fileList and calls muchUpLoadFileRequest, whose
 * success handler stores the server's returned path in url. AddReportBusnieseRequest reads url, so
 * it sends whatever path the last finished upload left there, or null when none has.
 */
package com.talnemex.activity.menu.other.customes;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.talnemex.R;
import com.talnemex.adapter.ReportBusniesePicAdapter;
import com.talnemex.adapter.ReportBusnieseTypeAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.ReportOrderType;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class ReportBusnieseActivity extends BaseActivity {
    private static final String TAG = ReportBusnieseActivity.class.getCanonicalName();
    private RelativeLayout title_back_rl;
    private EditText et_report_busniese_reson,et_report_busniese_name,et_report_busniese_content;
    private ListView lv_report_busniese_type;//投诉类型
    private FrameLayout fl_report_busniese_type;//弹出的投诉类型框

    private TextView title_name_tv;
    private ImageView img_report_bus_sure;
    private GridView gv_report_busniese;

    private ReportBusniesePicAdapter reportBusniesePicAdapter;
    /**
     * Refilled from DBUtils.getUserId() at the start of each request, with an empty string when
     * there is no user id. On submit it is sent both as session_id and as userId.
     */
    private String session_id;// 用户令牌
    /**
     * Image path returned by the multi-file upload. It stays null until an upload succeeds, is
     * reset to null when the picker returns an empty selection, and is sent as imgpath on submit.
     */
    private String url;
    private String shopName, reason, content;//提交的商家信息
    //投诉类型列表
    private ArrayList<ReportOrderType> reportOrderTypeList = new ArrayList<>();
    public List<File> fileList = new ArrayList<>();//存放文件的集合
    /**
     * Paths of the currently selected photos. They are passed to the picker as its preselection
     * and to the picture adapter in initData; onActivityResult replaces this list with the
     * picker's result and pushes it to the adapter through upData.
     */
    private ArrayList<String> mFileStringList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_busniese);
        // initUI must run first, because initData and setListener both use the views it looks up.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        fl_report_busniese_type = (FrameLayout) findViewById(R.id.fl_report_busniese_type);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        et_report_busniese_reson = (EditText) findViewById(R.id.et_report_busniese_reson);
        et_report_busniese_name = (EditText) findViewById(R.id.et_report_busniese_name);
        et_report_busniese_content = (EditText) findViewById(R.id.et_report_busniese_content);
        img_report_bus_sure = (ImageView) findViewById(R.id.img_report_bus_sure);
        lv_report_busniese_type = (ListView) findViewById(R.id.lv_report_busniese_type);
        gv_report_busniese = (GridView) findViewById(R.id.gv_report_busniese);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("举报商家");
        // Starts the type fetch. When it succeeds, its handler appends to reportOrderTypeList and
        // refreshes whatever adapter the ListView holds, which is attached on the next lines.
        ReportBusnieseTypeRequest();
        ReportBusnieseTypeAdapter reportBusnieseTypeAdapter = new ReportBusnieseTypeAdapter(ReportBusnieseActivity.this, reportOrderTypeList);
        lv_report_busniese_type.setAdapter(reportBusnieseTypeAdapter);

        reportBusniesePicAdapter = new ReportBusniesePicAdapter(this, mFileStringList);
        gv_report_busniese.setAdapter(reportBusniesePicAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        // A click on the reason field does not edit text here; onClick uses it to show or hide the
        // type list pop-up.
        et_report_busniese_reson.setOnClickListener(this);
        img_report_bus_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_back_rl:
                this.finish();
                break;
            case R.id.et_report_busniese_reson://投诉原因
                // Each click flips the pop-up between VISIBLE and GONE, so two clicks return it to
                // its starting state.
                if(fl_report_busniese_type.getVisibility()==View.VISIBLE){
                    fl_report_busniese_type.setVisibility(View.GONE);
                }else{
                    fl_report_busniese_type.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_report_bus_sure:
                // Fields are checked in the order shop name, reason, content, and only the first
                // empty one is reported. The request goes out only when all three are non-empty,
                // and whitespace-only input counts as filled because isEmpty does not trim.
                shopName = et_report_busniese_name.getText().toString();
                reason = et_report_busniese_reson.getText().toString();
                content = et_report_busniese_content.getText().toString();
                if(shopName.isEmpty()){
                    showToast("请填写商家店名");
                }else if(reason.isEmpty()){
                    showToast("请选择举报原因");
                }else if(content.isEmpty()){
                    showToast("请填写举报内容");
                }else {
                    AddReportBusnieseRequest();
                }
                break;
        }
    }

    public void ReportBusnieseTypeRequest(){
        // The dialog is closed only in the callback's onFinished, so it stays up until the request
        // ends.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(ReportBusnieseActivity.this);
        dialog.show();
        try {
            // A null user id becomes an empty token. If getUserId throws, session_id keeps its
            // previous value, which is null before any request has set it.
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id :" + session_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map map = new HashMap<String,Object>();
        map.put("parentname", "投诉类型");
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(ReportBusnieseActivity.this));

        HttpUtils.post(ReportBusnieseActivity.this,"/api/findDataByParent",map,new MyCallBack<String>(){

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // Only code 1 counts as success. The data array is parsed with Gson into
                    // ReportOrderType items and appended to the existing list rather than
                    // replacing it.
                    int code = (int) jsonObject.get("code");
                    if(code==1){
                        Type resultType = new TypeToken<ArrayList<ReportOrderType>>(){}.getType();
                        ArrayList<ReportOrderType> reportOrderList = (ArrayList<ReportOrderType>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), resultType);
                        reportOrderTypeList.addAll(reportOrderList);
                        ((BaseAdapter) lv_report_busniese_type.getAdapter()).notifyDataSetChanged();
                    }else{
                        // Any other code only shows a long toast, and the type list stays as it
                        // was.
                        Toast.makeText(ReportBusnieseActivity.this,"数据请求错误，请稍后再试",Toast.LENGTH_LONG).show();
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
                dialog.cancel();
            }
        });
    }

    /**
     * Opens the photo picker limited to three photos, with the camera option and the current
     * selection pre-checked. The result comes back to onActivityResult under request code 233.
     */
    public void selectPic() {
        PhotoPicker.builder().setPhotoCount(3)
                .setShowCamera(true)
                .setSelected(mFileStringList)
                .start(ReportBusnieseActivity.this, 233);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 233 with a non-null intent is handled; every
        // other result just reaches the superclass call at the end.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                mFileStringList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                reportBusniesePicAdapter.upData(mFileStringList);
                // The picker returns the whole selection, so the upload list is rebuilt from it.
                fileList.clear();
                for (int i = 0; i < mFileStringList.size(); i++) {
                    File file = new File(mFileStringList.get(i));
                    // Paths whose file no longer exists are skipped and get no upload entry, so
                    // fileList can end up shorter than mFileStringList.
                    if (file.exists()) {
                        byte[] arr = ImgUtils.bitmapToByteArr(file.toString());
                        FileOutputStream os = null;
                        try {
                            // Each image is re-encoded through ImgUtils and written to the head
                            // cache directory under its original file name, prefixed with its
                            // position so photos with the same name stay separate.
                            String fileName = i + "_" + file.getName();
                            String pathDir = ConstantsUtils.getHeadCacheDir();
                            String filePath = pathDir + "/" + fileName;
                            // The target file is added to fileList before it is written, so it
                            // stays in the upload list even if the write below fails.
                            fileList.add(new File(filePath));
                            os = new FileOutputStream(filePath);
                            os.write(arr);
                            os.flush();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // The stream is closed in finally so it is released whether or not
                                // the write throws; os stays null if opening the file failed.
                                if (os != null) {
                                    os.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                }
                // The upload starts as soon as the picker returns, before the user submits. It
                // runs even for an empty selection, in which case it only clears url.
                muchUpLoadFileRequest();
            }
        }
        // The superclass receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void AddReportBusnieseRequest(){//TODO 举报商家提交
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(ReportBusnieseActivity.this);
        dialog.show();
        try {
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id :" + session_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map map = new HashMap<String,Object>();
        // The shop name typed by the user is sent under the key storeId.
        map.put("storeId", shopName);
        map.put("content", content);
        map.put("comtype", reason);
        Log.e(TAG, "url1111 :" + url);
        // This is the path from the last successful upload, or null if there has been none.
        map.put("imgpath", url);
        map.put("session_id", session_id);
        map.put("userId",session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(ReportBusnieseActivity.this));

        HttpUtils.post(ReportBusnieseActivity.this,"/api/report/add",map,new MyCallBack<String>(){

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if(code==1){
                        // Both outcomes only show a toast; the form stays open and its fields are
                        // not cleared.
                        showToast("提交成功");
                    }else{
                        showToast("系统异常，请稍后再试");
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
                dialog.cancel();
            }
        });
    }

    /**
     * Sends every file in fileList as a repeated files parameter in one multipart request. Whether
     * to upload at all is decided by mFileStringList, not fileList.
     */
    public void muchUpLoadFileRequest() {//上传多个文件
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(ReportBusnieseActivity.this);
        dialog.show();
        if (mFileStringList.size() > 0) {
            RequestParams params = new RequestParams("http://api.example//mulUpload.do");
            for (int i = 0; i < fileList.size(); i++) {
                //file是图片本地地址 找到地址就能得到file 不需要转成二进制
                params.addParameter("files", fileList.get(i));
            }

            HttpUtils.upLoadFile(params, new MyCallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    try {
                        int code = (int) result.get("code");
                        if (code == 1) {
                            // On code 1, the server's data value, cast to String, replaces url. On
                            // any other code, url keeps its previous value.
                            url = (String) result.get("data");
                            Log.e(TAG, "url :" + url);
                        } else {
                            Toast.makeText(ReportBusnieseActivity.this, "网络连接有错，请检查", Toast.LENGTH_LONG).show();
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
                    dialog.cancel();
                }
            });

        } else {
            // With an empty selection, url is cleared so that submit sends no image path. The
            // dialog is closed here because no callback will run to close it.
            url = null;
            dialog.cancel();
        }
    }
}
