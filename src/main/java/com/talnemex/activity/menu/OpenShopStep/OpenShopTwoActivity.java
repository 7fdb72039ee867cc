/*
 * Runs the operator step of opening a shop, where the user enters an operator name and a
 * registration name and uploads a license photo. initData fills the fields from stored
 * OpenStepData or ShopAddressData, depending on which boolean extras the launching intent carries.
 * It also attaches text watchers that save each edit back into OpenStepData. Tapping the photo
 * asks for storage permission (code 0); when it is granted, PhotoPicker opens, and
 * onActivityResult copies the chosen image into the cache dir and uploads it. A successful upload
 * sets idyyPath. The next button then sends the user to ShopKeeperActivity or
 * OpenShopThreeActivity and passes the region ids along.
 */
package com.talnemex.activity.menu.OpenShopStep;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.OpenStepData;
import com.talnemex.javabean.ShopAddressData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.utils.ImgUtils;
import com.talnemex.utils.MyCallBack;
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
 * 经营者
 */
public class OpenShopTwoActivity extends BaseActivity {
    private RelativeLayout title_back_rl;
    private TextView title_name_tv, tv_opentwo_idz, tv_shoptwo_next;
    private EditText et_opentwo_name, et_opentwo_reginster;
    private ImageView img_open_shop2_next, img_opentwo_idz, img_two_big_idz;
    /**
     * Starts as the photo picked by the user, then is pointed at its copy in the head cache dir;
     * uploadFileRequest sends whatever file it points to.
     */
    private File imgHeadFile;
    /**
     * Read from intent extras in initData and passed on unchanged to whichever screen is opened
     * next; they default to 0 when the extra is missing.
     */
    private int provinceId, cityId, districtId;
    private int areID = 0;
    /**
     * Server-relative path of the license photo, taken from stored data or from the upload
     * response; null means no photo, and then every enable check keeps the next button inactive.
     */
    private String idyyPath;
    private static final String TAG = OpenShopTwoActivity.class.getCanonicalName();
    /**
     * Entry-mode flags, each read from a boolean extra in initData; they are not exclusive, so a
     * later prefill block overwrites fields set by an earlier one.
     */
    private boolean isBack, isBackNext, isEditorInfo, isCercify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shop_two);
        // initUI must run before initData, because initData writes straight into the views found
        // there; setListener comes last.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_opentwo_idz = (TextView) findViewById(R.id.tv_opentwo_idz);
        tv_shoptwo_next = (TextView) findViewById(R.id.tv_shoptwo_next);
        et_opentwo_name = (EditText) findViewById(R.id.et_opentwo_name);
        et_opentwo_reginster = (EditText) findViewById(R.id.et_opentwo_reginster);
        img_open_shop2_next = (ImageView) findViewById(R.id.img_open_shop2_next);
        img_opentwo_idz = (ImageView) findViewById(R.id.img_opentwo_idz);
        img_two_big_idz = (ImageView) findViewById(R.id.img_two_big_idz);
    }

    @Override
    public void initData() {
        super.initData();
        // Camera permission is requested with code 1 as soon as the screen opens; a grant does
        // nothing, and a denial shows a toast.
        MPermissions.requestPermissions(this, 1, android.Manifest.permission.CAMERA);
        title_name_tv.setText("我要开店");
        Intent intent = getIntent();
        isEditorInfo = intent.getBooleanExtra("isEditorInfo", false);
        // Editing mode fills both fields and idyyPath from the OpenStepData stored under the
        // user's phone number, shows the uploaded license preview and relabels the next button.
        // These setText calls run before the watchers are attached, so they do not save anything
        // back.
        if (isEditorInfo) {
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
            et_opentwo_name.setText(openStepData.getOperator());
            et_opentwo_reginster.setText(openStepData.getRegname());
            idyyPath = openStepData.getCertpath();
            tv_opentwo_idz.setVisibility(View.GONE);
            img_opentwo_idz.setVisibility(View.GONE);
            img_two_big_idz.setVisibility(View.VISIBLE);
            // The preview URL is the server base address followed by the stored relative certpath.
            ImgLoadUtils.displayLocatSquare1Img(img_two_big_idz, "http://shop-api.example/" + openStepData.getCertpath());
            tv_shoptwo_next.setText("确定");
            // Region ids are re-read here so the back and confirm actions can forward them.
            areID = intent.getIntExtra("areID", 0);
            provinceId = intent.getIntExtra("provinceId", 0);
            cityId = intent.getIntExtra("cityId", 0);
            districtId = intent.getIntExtra("districtId", 0);
        }
        isBack = intent.getBooleanExtra("isBack", false);
        // Same prefill as editing mode, but the label stays unchanged and the next button state is
        // decided right away.
        if (isBack) {
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
            et_opentwo_name.setText(openStepData.getOperator());
            et_opentwo_reginster.setText(openStepData.getRegname());
            idyyPath = openStepData.getCertpath();
            areID = intent.getIntExtra("areID", 0);
            provinceId = intent.getIntExtra("provinceId", 0);
            cityId = intent.getIntExtra("cityId", 0);
            districtId = intent.getIntExtra("districtId", 0);
            tv_opentwo_idz.setVisibility(View.GONE);
            img_opentwo_idz.setVisibility(View.GONE);
            img_two_big_idz.setVisibility(View.VISIBLE);
            ImgLoadUtils.displayLocatSquare1Img(img_two_big_idz, "http://shop-api.example/" + openStepData.getCertpath());
            // Enable rule used throughout: both fields non-empty and idyyPath non-null gives the
            // confirm drawable plus this activity as click listener. Otherwise the step drawable
            // is shown and the listener is removed, so taps on the button do nothing.
            if (!et_opentwo_reginster.getText().toString().isEmpty()
                    && !et_opentwo_name.getText().toString().isEmpty()
                    && idyyPath != null) {
                img_open_shop2_next.setImageResource(R.drawable.cell_phone_number_affirm);
                img_open_shop2_next.setOnClickListener(this);
            } else {
                img_open_shop2_next.setImageResource(R.drawable.add_bank_card_next_step);
                img_open_shop2_next.setOnClickListener(null);
            }
        }
        isBackNext = intent.getBooleanExtra("isBackNext", false);
        // Unlike the two blocks above, the preview is swapped in only when a certpath was stored,
        // so a record with no photo keeps the add-photo views visible.
        if (isBackNext) {
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
            Log.e("openStepData22", "openStepData :" + openStepData.getOperator()
            );
            Log.e("openStepData22", "openStepData :" + openStepData.getRegname()
            );
            Log.e("openStepData22", "openStepData :" + openStepData.getCertpath()
            );
            et_opentwo_name.setText(openStepData.getOperator());
            et_opentwo_reginster.setText(openStepData.getRegname());
            idyyPath = openStepData.getCertpath();
            areID = intent.getIntExtra("areID", 0);
            provinceId = intent.getIntExtra("provinceId", 0);
            cityId = intent.getIntExtra("cityId", 0);
            districtId = intent.getIntExtra("districtId", 0);
            if (idyyPath != null) {
                tv_opentwo_idz.setVisibility(View.GONE);
                img_opentwo_idz.setVisibility(View.GONE);
                img_two_big_idz.setVisibility(View.VISIBLE);
                ImgLoadUtils.displayLocatSquare1Img(img_two_big_idz, "http://shop-api.example/" + openStepData.getCertpath());
            }
            if (!et_opentwo_reginster.getText().toString().isEmpty()
                    && !et_opentwo_name.getText().toString().isEmpty()
                    && idyyPath != null) {
                img_open_shop2_next.setImageResource(R.drawable.cell_phone_number_affirm);
                img_open_shop2_next.setOnClickListener(this);
            } else {
                img_open_shop2_next.setImageResource(R.drawable.add_bank_card_next_step);
                img_open_shop2_next.setOnClickListener(null);
            }
        }
        // Applies to every entry mode, including a plain first visit. This check only ever enables
        // the button; it never resets it to the inactive state.
        if (!et_opentwo_reginster.getText().toString().isEmpty()
                && !et_opentwo_name.getText().toString().isEmpty()
                && idyyPath != null) {
            img_open_shop2_next.setImageResource(R.drawable.cell_phone_number_affirm);
            img_open_shop2_next.setOnClickListener(this);
        }
        et_opentwo_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (et_opentwo_name.getText().toString().length() > 0) {
                    if (!et_opentwo_reginster.getText().toString().isEmpty() && idyyPath != null) {
                        img_open_shop2_next.setImageResource(R.drawable.cell_phone_number_affirm);
                        img_open_shop2_next.setOnClickListener(OpenShopTwoActivity.this);
                    } else {
                        img_open_shop2_next.setImageResource(R.drawable.add_bank_card_next_step);
                        img_open_shop2_next.setOnClickListener(null);

                    }
                } else {
                    img_open_shop2_next.setImageResource(R.drawable.add_bank_card_next_step);
                    img_open_shop2_next.setOnClickListener(null);
                }
                OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
                if (openStepData != null) {
                    openStepData.setOperator(et_opentwo_name.getText().toString());
                    DBUtils.saveOpenStepData(openStepData);
                }
            }
        });
        et_opentwo_reginster.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (et_opentwo_reginster.getText().toString().length() > 0) {
                    if (!et_opentwo_name.getText().toString().isEmpty() && idyyPath != null) {
                        img_open_shop2_next.setImageResource(R.drawable.cell_phone_number_affirm);
                        img_open_shop2_next.setOnClickListener(OpenShopTwoActivity.this);
                    } else {
                        img_open_shop2_next.setImageResource(R.drawable.add_bank_card_next_step);
                        img_open_shop2_next.setOnClickListener(null);

                    }
                }
                OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
                if (openStepData != null) {
                    openStepData.setRegname(et_opentwo_reginster.getText().toString());
                    DBUtils.saveOpenStepData(openStepData);
                }

            }
        });
        // Both watchers are attached by now, so the setText calls in this block also copy the
        // ShopAddressData operator and regname into the stored OpenStepData.
        isCercify = intent.getBooleanExtra("isCercify", false);
        if (isCercify) {
            ShopAddressData shopAddressData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());
            if (shopAddressData != null) {
                et_opentwo_name.setText(shopAddressData.getOperator());
                et_opentwo_reginster.setText(shopAddressData.getRegname());
                idyyPath = shopAddressData.getCertpath();
                if (idyyPath != null) {
                    tv_opentwo_idz.setVisibility(View.GONE);
                    img_opentwo_idz.setVisibility(View.GONE);
                    img_two_big_idz.setVisibility(View.VISIBLE);
                    ImgLoadUtils.displayLocatSquare1Img(img_two_big_idz, "http://shop-api.example/" + idyyPath);
                }
                if (!et_opentwo_reginster.getText().toString().isEmpty()
                        && !et_opentwo_name.getText().toString().isEmpty()
                        && idyyPath != null) {
                    img_open_shop2_next.setImageResource(R.drawable.cell_phone_number_affirm);
                    img_open_shop2_next.setOnClickListener(this);
                } else {
                    img_open_shop2_next.setImageResource(R.drawable.add_bank_card_next_step);
                    img_open_shop2_next.setOnClickListener(null);
                }
            } else {
                tv_opentwo_idz.setVisibility(View.VISIBLE);
                img_opentwo_idz.setVisibility(View.VISIBLE);
                img_two_big_idz.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        img_opentwo_idz.setOnClickListener(this);
        img_two_big_idz.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // In editing mode, back returns to ShopKeeperActivity with every original extra copied
            // over. Otherwise it opens OpenShopOneActivity with isBack and the region ids. Both
            // paths finish this screen.
            case R.id.title_back_rl:
                if (isEditorInfo) {
                    Intent intent = new Intent(OpenShopTwoActivity.this, ShopKeeperActivity.class);
                    intent.putExtras(getIntent());
                    intent.putExtra("isEditorInfo", true);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OpenShopTwoActivity.this, OpenShopOneActivity.class);
                    intent.putExtra("isBack", true);
                    intent.putExtra("provinceId", provinceId);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("areID", areID);
                    intent.putExtra("districtId", districtId);
                    startActivity(intent);
                }
                finish();
                break;
            // Both the add icon and the preview request storage permission with code 0, so tapping
            // either one opens the picker once permission is granted.
            case R.id.img_opentwo_idz:
                MPermissions.requestPermissions(OpenShopTwoActivity.this, 0, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.img_two_big_idz:
                MPermissions.requestPermissions(OpenShopTwoActivity.this, 0, android.Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.img_open_shop2_next:
                // Checks run in order: trimmed name, then trimmed registration name, so input of
                // only whitespace is rejected before any mode branch.
                if (et_opentwo_name.getText().toString().trim().length() == 0) {
                    showToast("经营者姓名不能为空");
                } else if (et_opentwo_reginster.getText().toString().trim().length() == 0) {
                    showToast("营业执照不能为空");
                } else if (isEditorInfo) {
                    Intent intent = new Intent(OpenShopTwoActivity.this, ShopKeeperActivity.class);
                    intent.putExtras(getIntent());
                    OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
                    openStepData.setOperator(et_opentwo_name.getText().toString());
                    openStepData.setRegname(et_opentwo_reginster.getText().toString());
                    openStepData.setCertpath(idyyPath);
                    DBUtils.saveOpenStepData(openStepData);
                    intent.putExtra("isEditorInfo", true);
                    intent.putExtra("provinceId", provinceId);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("areID", areID);
                    intent.putExtra("districtId", districtId);
                    startActivity(intent);
                    finish();
                } else if (isBack) {
                    Intent intent = new Intent(OpenShopTwoActivity.this, OpenShopThreeActivity.class);
                    intent.putExtra("isBackNext", true);
                    intent.putExtra("provinceId", provinceId);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("areID", areID);
                    intent.putExtra("districtId", districtId);
                    startActivity(intent);
                    finish();
                } else {
                    // The default path requires a photo, saves all three values, then opens step
                    // three flagged isCercify.
                    if (idyyPath == null) {
                        showToast("请选择营业执照照片");
                    } else {
                        Intent intent = new Intent(OpenShopTwoActivity.this, OpenShopThreeActivity.class);
                        OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
                        openStepData.setOperator(et_opentwo_name.getText().toString());
                        openStepData.setRegname(et_opentwo_reginster.getText().toString());
                        openStepData.setCertpath(idyyPath);
                        DBUtils.saveOpenStepData(openStepData);
                        intent.putExtra("isCercify", true);
                        intent.putExtra("provinceId", provinceId);
                        intent.putExtra("cityId", cityId);
                        intent.putExtra("areID", areID);
                        intent.putExtra("districtId", districtId);
                        startActivity(intent);
                        finish();
                    }
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result to the methods annotated with the matching request
        // code, through the proxy's grant and denied switch.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // Lets the user pick one photo, with a camera shortcut; 233 is the request code that
        // onActivityResult checks for.
        PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).start(this, 233);
    }

    @PermissionDenied(0)
    public void requestSdcardFailed() {
        Toast.makeText(OpenShopTwoActivity.this, "您已禁止经访问相册权限", Toast.LENGTH_LONG).show();
    }

    @PermissionGrant(1)
    public void requestCameraSuccess() {
    }

    @PermissionDenied(1)
    public void requestCameraFailed() {
        Toast.makeText(OpenShopTwoActivity.this, "您已禁止经访问拍照权限", Toast.LENGTH_LONG).show();
    }

    /**
     * 获取sd卡照片  存入缓存文件——上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only handles a successful return from the picker; any other result goes straight to the
        // superclass.
        if (resultCode == RESULT_OK && requestCode == 233) {
            if (data != null) {
                // Only the first selected path is used, which matches the one-photo limit set in
                // requestSdcardSuccess.
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                imgHeadFile = new File(photos.get(0));
                if (imgHeadFile.exists()) {
                    img_two_big_idz.setVisibility(View.VISIBLE);
                    img_opentwo_idz.setVisibility(View.GONE);
                    tv_opentwo_idz.setVisibility(View.GONE);
                    // The image is read and re-encoded into bytes by ImgUtils from the original
                    // path, before imgHeadFile is repointed at the cache copy.
                    byte[] arr = ImgUtils.bitmapToByteArr(imgHeadFile.toString());
                    FileOutputStream outputStream = null;
                    try {
                        // imgHeadFile now names the cache copy under the same file name, so the
                        // upload sends the copy. If the write fails, the exception is only printed
                        // and the path stays changed.
                        imgHeadFile = new File(ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName());
                        outputStream = new FileOutputStream(ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName());
                        outputStream.write(arr);
                        outputStream.flush();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // Called even when data is null or the file was not found; in that case the upload
            // uses whatever imgHeadFile held before.
            uploadFileRequest();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传图片到服务器
     */
    public void uploadFileRequest() {
        // The progress dialog appears before the null check; it is cancelled only in onFinished,
        // which belongs to the request callback.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        if (imgHeadFile != null) {
            // The image goes out as a single parameter named file through HttpUtils.upLoadFile.
            RequestParams params = new RequestParams("http://shop-api.example//upload.do");
            params.addParameter("file", imgHeadFile);
            HttpUtils.upLoadFile(params, new MyCallBack<JSONObject>() {

                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    try {
                        // A response code of 1 means success, and data then holds the relative
                        // path of the stored image. Any other code shows an upload-failed toast
                        // and leaves idyyPath unchanged. A missing key raises JSONException, which
                        // is only printed.
                        int code = (int) result.get("code");
                        if (code == 1) {
                            // The new path drives the preview, is saved into OpenStepData and
                            // re-runs the enable rule, so an upload can be what makes the next
                            // button active.
                            idyyPath = (String) result.get("data");
                            ImgLoadUtils.displayLocatSquare1Img(img_two_big_idz, "http://shop-api.example/" + idyyPath);
                            Log.e(TAG, "idyyPath :" + idyyPath
                            );
                            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
                            openStepData.setCertpath(idyyPath);
                            DBUtils.saveOpenStepData(openStepData);
                            if (!et_opentwo_reginster.getText().toString().isEmpty()
                                    && !et_opentwo_name.getText().toString().isEmpty()
                                    && idyyPath != null) {
                                img_open_shop2_next.setImageResource(R.drawable.cell_phone_number_affirm);
                                img_open_shop2_next.setOnClickListener(OpenShopTwoActivity.this);
                            } else {
                                img_open_shop2_next.setImageResource(R.drawable.add_bank_card_next_step);
                                img_open_shop2_next.setOnClickListener(null);
                            }
                        } else {
                            Toast.makeText(OpenShopTwoActivity.this, "网络连接有错，图片上传未成功", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // The toast depends on connectivity: no network gives a connection error,
                    // otherwise the failure is reported as a timeout with a hint to pick the photo
                    // again.
                    if (!ConstantsUtils.isNetworkAvailable(OpenShopTwoActivity.this)) {
                        showToast("网络连接错误");
                    } else {
                        showToast("加载超时，请重新选择");
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // onFinished runs after success and error alike, so the progress dialog is
                    // dismissed either way.
                    dialog.cancel();
                }
            });
        }
    }
}
