/*
 * First step of opening a shop, which collects a real name, an ID card number and front and back
 * ID photos. initData reads the isEditorInfo, isBack and isCercify intent flags and prefills the
 * form from stored step data for each flag that is set. The next button gets a click listener only
 * while the name, the card number and both uploaded photo paths are all present; the text watchers
 * and the upload callback recompute that state. Tapping a photo records the side in isIdPos and
 * asks for storage permission; the grant opens a picker, and the picked image is copied to a cache
 * file and uploaded, with the server's path stored for that side. On next, the card number is
 * either accepted locally because it matches the stored one, or checked by the server through
 * isSameCardNoRequest, before the data is saved and ShopKeeperActivity or OpenShopTwoActivity is
 * started.
 */
package com.talnemex.activity.menu.OpenShopStep;

import android.Manifest;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 开店流程一
 */
public class OpenShopOneActivity extends BaseActivity {

    private RelativeLayout title_back_rl;//返回
    private TextView title_name_tv;//标题
    private TextView tv_openone_idz;//身份证正面
    private TextView tv_openone_idf;//身份证反面
    private TextView tv_shopone_next;//下一步
    private EditText et_openone_name;//真实姓名
    private EditText et_openone_idcard;//身份证号
    private ImageView img_open_shop1_next;//下一步
    private ImageView img_openone_idz;//身份证正面
    private ImageView img_openone_idf;//身份证反面


    /**
     * True when a front-side target was tapped last and false for the back. onActivityResult and
     * the upload callback read it only when they run, so it always refers to the side tapped most
     * recently.
     */
    private boolean isIdPos;
    private boolean isEditorInfo;//是否为编辑状态

    private ImageView img_big_idz;//大身份证正面
    private ImageView img_big_idf;//大身份证反面

    /**
     * Set from the isBack extra; in this mode step-one data is reloaded and a passing card check
     * continues to OpenShopTwoActivity with isBackNext.
     */
    private boolean isBack;
    /**
     * Set from the isCercify extra; in this mode the form is prefilled from ShopAddressData
     * instead of OpenStepData.
     */
    private boolean isCercify;

    /**
     * areID and the three region ids below default to 0 when the extra is absent; they are only
     * carried through and put back on the outgoing intent.
     */
    private int areID = 0;
    /**
     * Relative path the server returns for an uploaded photo, or the stored path in a prefilled
     * mode. A null value keeps the next button disabled.
     */
    private String idzPath;//身份证正面图片路径
    private String idfPath;//身份证反面图片路径

    /**
     * Points first at the picked file, then at its cache copy, which is the file uploadFileRequest
     * sends.
     */
    private File imgHeadFile;//待上传的图片

    private int provinceId;//省id
    private int cityId;//市id
    private int districtId;//区id


    private static final String TAG = OpenShopOneActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shop_one);

        // Order matters: initData and setListener use the views that initUI looks up, so calling
        // either one first would hit null fields.
        initUI();//初始化视图
        initData();//初始化数据
        setListener();//设置监听
    }

    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_openone_idz = (TextView) findViewById(R.id.tv_openone_idz);
        tv_openone_idf = (TextView) findViewById(R.id.tv_openone_idf);
        tv_shopone_next = (TextView) findViewById(R.id.tv_shopone_next);
        et_openone_name = (EditText) findViewById(R.id.et_openone_name);
        et_openone_idcard = (EditText) findViewById(R.id.et_openone_idcard);
        img_open_shop1_next = (ImageView) findViewById(R.id.img_open_shop1_next);
        img_openone_idz = (ImageView) findViewById(R.id.img_openone_idz);
        img_openone_idf = (ImageView) findViewById(R.id.img_openone_idf);

        img_big_idz = (ImageView) findViewById(R.id.img_big_idz);
        img_big_idf = (ImageView) findViewById(R.id.img_big_idf);
    }

    public void initData() {
        super.initData();
        // Camera permission is requested with code 1 on every entry. Its grant handler does
        // nothing, and a denial only shows a toast.
        MPermissions.requestPermissions(this, 1, Manifest.permission.CAMERA);
        title_name_tv.setText("我要开店");
        final Intent intent = getIntent();
        isEditorInfo = intent.getBooleanExtra("isEditorInfo", false);
        // Edit mode reloads the step-one record stored under the logged-in user's phone number.
        if (isEditorInfo) {
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
            et_openone_name.setText(openStepData.getRealname());
            et_openone_idcard.setText(openStepData.getCardno());
            idzPath = openStepData.getForntpath();
            idfPath = openStepData.getSidepath();

            // Photos already exist here, so the small tap targets and hints are hidden and the
            // large previews are shown. The large previews are also click targets, which lets the
            // user replace a photo.
            tv_openone_idz.setVisibility(View.GONE);
            tv_openone_idf.setVisibility(View.GONE);
            img_openone_idz.setVisibility(View.GONE);
            img_openone_idf.setVisibility(View.GONE);

            img_big_idz.setVisibility(View.VISIBLE);
            img_big_idf.setVisibility(View.VISIBLE);

            areID = intent.getIntExtra("areID", 0);
            provinceId = intent.getIntExtra("provinceId", 0);
            cityId = intent.getIntExtra("cityId", 0);
            districtId = intent.getIntExtra("districtId", 0);
            Log.e(TAG, "idzPath111 :" + idzPath);
            Log.e(TAG, "idfPath111 :" + idfPath);
            // Stored paths are relative, so they are appended to the server base address for
            // display.
            ImgLoadUtils.displayLocatSquare1Img(img_big_idz, "http://shop-api.example/" + openStepData.getForntpath());
            ImgLoadUtils.displayLocatSquare1Img(img_big_idf, "http://shop-api.example/" + openStepData.getSidepath());

            tv_shopone_next.setText("确定");
        }

        // This flag is tested on its own rather than as an else branch. If both isEditorInfo and
        // isBack are set, both blocks run, and this one's values are the ones that remain.
        isBack = intent.getBooleanExtra("isBack", false);
        if (isBack) {
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
            et_openone_name.setText(openStepData.getRealname());
            et_openone_idcard.setText(openStepData.getCardno());

            tv_openone_idz.setVisibility(View.GONE);
            tv_openone_idf.setVisibility(View.GONE);
            img_openone_idz.setVisibility(View.GONE);
            img_openone_idf.setVisibility(View.GONE);

            img_big_idz.setVisibility(View.VISIBLE);
            img_big_idf.setVisibility(View.VISIBLE);

            idzPath = openStepData.getForntpath();
            idfPath = openStepData.getSidepath();
            areID = intent.getIntExtra("areID", 0);

            provinceId = intent.getIntExtra("provinceId", 0);
            cityId = intent.getIntExtra("cityId", 0);
            districtId = intent.getIntExtra("districtId", 0);
            ImgLoadUtils.displayLocatSquare1Img(img_big_idz, "http://shop-api.example/" + openStepData.getForntpath());
            ImgLoadUtils.displayLocatSquare1Img(img_big_idf, "http://shop-api.example/" + openStepData.getSidepath());
            // The watchers are not attached yet, so the setText calls above did not update the
            // button; its state is set here by hand.
            if (et_openone_name.getText().toString().isEmpty() || et_openone_idcard.getText().toString().isEmpty() || idzPath == null || idfPath == null) {
                img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                img_open_shop1_next.setOnClickListener(null);
            } else {
                img_open_shop1_next.setImageResource(R.drawable.cell_phone_number_affirm);
                img_open_shop1_next.setOnClickListener(this);
            }
        }

        // Runs for every mode, including a plain new entry. It only enables the button; when
        // something is missing, the button keeps the image and listener it already has.
        if (!et_openone_name.getText().toString().isEmpty() && !et_openone_idcard.getText().toString().isEmpty() && idzPath != null && idfPath != null) {
            img_open_shop1_next.setImageResource(R.drawable.cell_phone_number_affirm);
            img_open_shop1_next.setOnClickListener(this);
        }

        // Acts only while the name is non-empty. Clearing the name leaves the button as it was,
        // but the click handler's own trimmed-name check still rejects an empty name.
        et_openone_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_openone_name.getText().toString().length() > 0) {
                    if (et_openone_idcard.getText().toString().isEmpty()) {
                        img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                        img_open_shop1_next.setOnClickListener(null);
                    } else if (idzPath == null) {
                        img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                        img_open_shop1_next.setOnClickListener(null);
                    } else if (idfPath == null) {
                        img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                        img_open_shop1_next.setOnClickListener(null);
                    } else {
                        img_open_shop1_next.setImageResource(R.drawable.cell_phone_number_affirm);
                        img_open_shop1_next.setOnClickListener(OpenShopOneActivity.this);
                    }
                }
            }
        });

        // Unlike the name watcher, an empty card number always disables the button, through the
        // else branch.
        et_openone_idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (et_openone_idcard.getText().toString().length() > 0) {
                    if (et_openone_name.getText().toString().isEmpty()) {
                        img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                        img_open_shop1_next.setOnClickListener(null);
                    } else if (idzPath == null) {
                        img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                        img_open_shop1_next.setOnClickListener(null);
                    } else if (idfPath == null) {
                        img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                        img_open_shop1_next.setOnClickListener(null);
                    } else {
                        img_open_shop1_next.setImageResource(R.drawable.cell_phone_number_affirm);
                        img_open_shop1_next.setOnClickListener(OpenShopOneActivity.this);
                    }
                } else {
                    img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                    img_open_shop1_next.setOnClickListener(null);
                }
            }
        });

        // The watchers are already attached at this point, so the two setText calls below fire
        // them before the explicit check further down runs.
        isCercify = intent.getBooleanExtra("isCercify", false);
        if (isCercify) {
            ShopAddressData shopAddressData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());
            et_openone_name.setText(shopAddressData.getRealname());
            et_openone_idcard.setText(shopAddressData.getCardno());

            tv_openone_idz.setVisibility(View.GONE);
            tv_openone_idf.setVisibility(View.GONE);
            img_openone_idz.setVisibility(View.GONE);
            img_openone_idf.setVisibility(View.GONE);

            img_big_idz.setVisibility(View.VISIBLE);
            img_big_idf.setVisibility(View.VISIBLE);

            // ShopAddressData spells the getter getFrontpath, while OpenStepData uses
            // getForntpath; both give the front photo path.
            idzPath = shopAddressData.getFrontpath();
            idfPath = shopAddressData.getSidepath();
            ImgLoadUtils.displayLocatSquare1Img(img_big_idz, "http://shop-api.example/" + shopAddressData.getFrontpath());
            ImgLoadUtils.displayLocatSquare1Img(img_big_idf, "http://shop-api.example/" + shopAddressData.getSidepath());
            if (et_openone_name.getText().toString().isEmpty() || et_openone_idcard.getText().toString().isEmpty() || idzPath == null || idfPath == null) {
                img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                img_open_shop1_next.setOnClickListener(null);
            } else {
                img_open_shop1_next.setImageResource(R.drawable.cell_phone_number_affirm);
                img_open_shop1_next.setOnClickListener(this);
            }
        }


    }


    /**
     * The next button is deliberately not registered here. It receives this listener only when the
     * form is complete, so taps on it are ignored until then.
     */
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);//返回
        img_openone_idf.setOnClickListener(this);
        img_openone_idz.setOnClickListener(this);
        img_big_idz.setOnClickListener(this);
        img_big_idf.setOnClickListener(this);
    }

    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_back_rl://返回
                // In edit mode, back returns to ShopKeeperActivity with all the incoming extras
                // copied, plus isEditorInfo, instead of simply closing.
                if (isEditorInfo) {
                    Intent intent1 = new Intent(OpenShopOneActivity.this, ShopKeeperActivity.class);
                    intent1.putExtras(getIntent());
                    intent1.putExtra("isEditorInfo", true);
                    startActivity(intent1);
                    finish();
                } else {
                    finish();
                }
                break;
            // Each side has two targets, the small placeholder and the large preview. The side
            // flag must be set before the permission request, because the grant handler and the
            // later upload both read it.
            case R.id.img_openone_idz:
                isIdPos = true;
                MPermissions.requestPermissions(OpenShopOneActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.img_big_idz:
                isIdPos = true;
                MPermissions.requestPermissions(OpenShopOneActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.img_openone_idf:
                isIdPos = false;
                MPermissions.requestPermissions(OpenShopOneActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.img_big_idf:
                isIdPos = false;
                MPermissions.requestPermissions(OpenShopOneActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.img_open_shop1_next://下一步
                // trim() means a name made only of spaces counts as empty.
                if (et_openone_name.getText().toString().trim().length() == 0) {
                    showToast("真实名字不能为空");
                    return;
                }

                // In edit mode, an unchanged card number skips both the server check and the
                // format check: the stored record is updated in place and the user returns to
                // ShopKeeperActivity. A changed number goes to isSameCardNoRequest.
                if (isEditorInfo) {
                    OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
                    if (openStepData.getCardno().equals(et_openone_idcard.getText().toString())) {
                        Intent intent1 = new Intent(OpenShopOneActivity.this, ShopKeeperActivity.class);
                        intent1.putExtras(getIntent());
                        openStepData.setRealname(et_openone_name.getText().toString());
                        openStepData.setCardno(et_openone_idcard.getText().toString());
                        openStepData.setForntpath(idzPath);
                        openStepData.setSidepath(idfPath);
                        DBUtils.saveOpenStepData(openStepData);
                        intent1.putExtra("isEditorInfo", true);
                        intent1.putExtra("provinceId", provinceId);
                        intent1.putExtra("cityId", cityId);
                        intent1.putExtra("areID", areID);
                        intent1.putExtra("districtId", districtId);
                        startActivity(intent1);
                        finish();
                    } else {
                        isSameCardNoRequest();
                    }
                } else if (isCercify) {
                    ShopAddressData shopAddressData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());

                    // In certification mode the format and both photos are checked locally first;
                    // only a card number that differs from the address record's number goes to the
                    // server.
                    if (!ConstantsUtils.IDCardValidate(et_openone_idcard.getText().toString())) {
                        showToast("请输入正确格式的身份证号");
                    } else if (idzPath == null) {
                        showToast("请选择身份证正面照");
                    } else if (idfPath == null) {
                        showToast("请选择身份证反面照");
                    } else if (shopAddressData.getCardno().equals(et_openone_idcard.getText().toString())) {
                        Intent intent = new Intent(OpenShopOneActivity.this, OpenShopTwoActivity.class);
                        // A new OpenStepData keyed by the login phone replaces any stored step-one
                        // record, rather than the existing one being edited.
                        OpenStepData openStepData1 = new OpenStepData();
                        openStepData1.setLogintel(DBUtils.getUserInfo().getTel());
                        openStepData1.setRealname(et_openone_name.getText().toString());
                        openStepData1.setCardno(et_openone_idcard.getText().toString());
                        openStepData1.setForntpath(idzPath);
                        openStepData1.setSidepath(idfPath);
                        DBUtils.saveOpenStepData(openStepData1);
                        intent.putExtra("isCercify", true);
                        startActivity(intent);
                        finish();
                    } else {
                        isSameCardNoRequest();
                    }
                } else {
                    // A new entry and the isBack mode always go through the server check, whatever
                    // the card number.
                    isSameCardNoRequest();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result by request code to the @PermissionGrant and
        // @PermissionDenied methods below, before the base class handling runs.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // The picker starts the same way for either side, with one photo and the camera allowed.
        // isIdPos is read only when the result arrives, and request code 233 must match the check
        // in onActivityResult.
        if (isIdPos) {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .start(OpenShopOneActivity.this, 233);
        } else {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .start(OpenShopOneActivity.this, 233);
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions are required: a cancelled picker, another request code or missing
        // data leaves the form unchanged. A photo count of 1 means only the first selected path is
        // used.
        if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            imgHeadFile = new File(photos.get(0));
            // The views switch to the large preview only if the picked file exists. The upload at
            // the end is called either way, with imgHeadFile still pointing at the picked path if
            // the file did not exist.
            if (imgHeadFile.exists()) {
                if (isIdPos) {
                    img_big_idz.setVisibility(View.VISIBLE);
                    img_openone_idz.setVisibility(View.GONE);
                    tv_openone_idz.setVisibility(View.GONE);
                } else {
                    img_big_idf.setVisibility(View.VISIBLE);
                    img_openone_idf.setVisibility(View.GONE);
                    tv_openone_idf.setVisibility(View.GONE);
                }
                // 将所选图片处理后写入缓存目录，再上传该副本
                byte[] arr = ImgUtils.bitmapToByteArr(imgHeadFile.toString());
                FileOutputStream os = null;
                try {
                    // The copy keeps the original file name inside the head cache directory.
                    // imgHeadFile is repointed before the write, so the upload sends this copy.
                    String file = ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName();
                    imgHeadFile = new File(file);
                    os = new FileOutputStream(file);
                    os.write(arr);
                    os.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed in finally so the file handle is released even when the
                    // write throws; any close failure is only printed.
                    try {
                        if (os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            uploadFileRequest();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传图片
     */
    public void uploadFileRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        // With no file chosen, no request is sent.
        if (null != imgHeadFile) {
            RequestParams requestParams = new RequestParams("http://shop-api.example//upload.do");
            requestParams.addParameter("file", imgHeadFile);
            HttpUtils.upLoadFile(requestParams, new MyCallBack<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);
                    try {
                        // Code 1 means the upload succeeded, and data then holds the relative
                        // path, which is stored for the side that isIdPos names when the callback
                        // runs.
                        int code = (int) result.get("code");
                        if (code == 1) {
                            if (isIdPos) {
                                idzPath = (String) result.get("data");
                                ImgLoadUtils.displayLocatSquare1Img(img_big_idz, "http://shop-api.example/" + idzPath);
                                Log.e("idzPath", "idzPath :" + idzPath);
                                // The new path may be the last missing piece. For example, with
                                // the name and card number typed and the front already uploaded, a
                                // finished back upload makes all four values non-null and enables
                                // the button.
                                if (et_openone_name.getText().toString().isEmpty() || et_openone_idcard.getText().toString().isEmpty() || idzPath == null || idfPath == null) {
                                    img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                                    img_open_shop1_next.setOnClickListener(null);
                                } else {
                                    img_open_shop1_next.setImageResource(R.drawable.cell_phone_number_affirm);
                                    img_open_shop1_next.setOnClickListener(OpenShopOneActivity.this);
                                }
                            } else {
                                idfPath = (String) result.get("data");
                                ImgLoadUtils.displayLocatSquare1Img(img_big_idf, "http://shop-api.example/" + idfPath);
                                Log.e(TAG, "idfPath :" + idfPath);
                                if (et_openone_name.getText().toString().isEmpty() || et_openone_idcard.getText().toString().isEmpty() || idzPath == null || idfPath == null) {
                                    img_open_shop1_next.setImageResource(R.drawable.add_bank_card_next_step);
                                    img_open_shop1_next.setOnClickListener(null);
                                } else {
                                    img_open_shop1_next.setImageResource(R.drawable.cell_phone_number_affirm);
                                    img_open_shop1_next.setOnClickListener(OpenShopOneActivity.this);
                                }
                            }
                        } else {
                            // For any other code, the server's message in the mem field is shown.
                            Toast.makeText(OpenShopOneActivity.this, result.get("mem").toString(), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    // Errors are reported only when the device has no network; other failures
                    // close the dialog without a message.
                    if (!ConstantsUtils.isNetworkAvailable(OpenShopOneActivity.this)) {
                        showToast("网络连接错误");
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    // The progress dialog is closed here so that it goes away after both success
                    // and error.
                    dialog.cancel();
                }
            });
        }
    }


    /**
     * 保存本步的姓名、身份证号和两张身份证照片
     */
    private void saveStepOne(OpenStepData openStepData) {
        // Copies the four current form values into the given record and persists it. The caller
        // decides whether that record is a new one or the stored one being updated.
        openStepData.setRealname(et_openone_name.getText().toString());
        openStepData.setCardno(et_openone_idcard.getText().toString());
        openStepData.setForntpath(idzPath);
        openStepData.setSidepath(idfPath);
        DBUtils.saveOpenStepData(openStepData);
    }

    /**
     * 是否为相同身份证号
     */
    public void isSameCardNoRequest() {
        // Sends the typed card number to the store card-number check. A response code of 1 means
        // the number is accepted, and the next step then depends on the current mode.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cardno", et_openone_idcard.getText().toString());

        HttpUtils.post(this, "api/store/cardno", paramsMap, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        if (isEditorInfo) {
                            // In each mode the ID format is checked only after the server accepts
                            // the number. A bad format shows a toast and keeps the user on this
                            // screen.
                            if (!ConstantsUtils.IDCardValidate(et_openone_idcard.getText().toString())) {
                                showToast("请输入正确格式的身份证号");
                                return;
                            }
                            Intent intent1 = new Intent(OpenShopOneActivity.this, ShopKeeperActivity.class);
                            intent1.putExtras(getIntent());
                            saveStepOne(DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel()));
                            intent1.putExtra("isEditorInfo", true);

                            intent1.putExtra("provinceId", provinceId);
                            intent1.putExtra("cityId", cityId);
                            intent1.putExtra("areID", areID);
                            intent1.putExtra("districtId", districtId);
                            startActivity(intent1);
                            finish();
                        } else if (isBack) {
                            // The isBack path checks only the card format, not the photo paths,
                            // and passes isBackNext together with the region ids to step two.
                            Intent intent1 = new Intent(OpenShopOneActivity.this, OpenShopTwoActivity.class);
                            if (!ConstantsUtils.IDCardValidate(et_openone_idcard.getText().toString())) {
                                showToast("请输入正确格式的身份证号");
                            } else {
                                saveStepOne(DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel()));

                                intent1.putExtra("isBackNext", true);
                                intent1.putExtra("provinceId", provinceId);
                                intent1.putExtra("cityId", cityId);
                                intent1.putExtra("areID", areID);
                                intent1.putExtra("districtId", districtId);
                                startActivity(intent1);
                                finish();
                            }
                        } else {
                            // The new-shop path checks the format and both photos, saves a fresh
                            // record keyed by the login phone, and opens step two with isCercify
                            // set.
                            if (!ConstantsUtils.IDCardValidate(et_openone_idcard.getText().toString())) {
                                showToast("请输入正确格式的身份证号");
                            } else if (idzPath == null) {
                                showToast("请选择身份证正面照");
                            } else if (idfPath == null) {
                                showToast("请选择身份证反面照");
                            } else {

                                Intent intent = new Intent(OpenShopOneActivity.this, OpenShopTwoActivity.class);
                                OpenStepData openStepData = new OpenStepData();
                                openStepData.setLogintel(DBUtils.getUserInfo().getTel());
                                saveStepOne(openStepData);

                                intent.putExtra("isCercify", true);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else {
                        // A rejected number shows the server's mem message, and the form stays as
                        // it is.
                        showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // As with the upload, a toast appears only when there is no network connection.
                if (!ConstantsUtils.isNetworkAvailable(OpenShopOneActivity.this)) {
                    showToast("网络连接错误");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closing in onFinished clears the dialog whether the check succeeded, failed or
                // threw a JSON error.
                dialog.cancel();
            }
        });
    }

}
