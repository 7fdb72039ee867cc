/*
 * Shows the last confirmation screen of the shop-opening flow. It fills the owner, licence and
 * store fields from the locally saved step data or, for an application that already has an audit
 * status, from the saved shop record. onCreate runs initUI, initData and setListener in that
 * order: initData turns the intent extras into the location, region-id and status fields, and
 * setListener needs isCertify already set. The editor rows send those same values back to an
 * earlier step through putLocation. The confirm button posts everything to the server in
 * OpenShopRequest, and a successful reply switches the screen into its under-review state.
 */
package com.talnemex.activity.menu.OpenShopStep;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.menu.h5activity.SigningActivity;
import com.talnemex.activity.menu.other.setting.accountsecurity.AccountActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.javabean.OpenShopData;
import com.talnemex.javabean.OpenStepData;
import com.talnemex.javabean.ShopAddressData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开店三步---之第四步---确认信息
 */
public class ShopKeeperActivity extends BaseActivity {
    /**
     * 店主信息
     */
    private TextView tv_shopkeeper_name, tv_shopkeeper_idcard,
            tv_shopkeeper_yyname, tv_shopkeeper_reginster,
            tv_shopkeeper_shopname, tv_shopkeeper_shopaddress,
            tv_shopkeeper_connect, tv_shopkeeper_connectphone,
            tv_shopkeeper_shoplevel, tv_shopkeeper_shopdistrict;
    /**
     * Status text and arrow icon for each of the three editor rows; a successful submit or
     * certifyStaute rewrites or hides them.
     */
    private TextView tv_editor_id, tv_editor_yingye, tv_editor_shopinfo;
    private ImageView img_editor_id, img_editor_yingye, img_editor_shopinfo;
    /**
     * Rows that reopen step one, two or three for editing. Their click listeners are removed while
     * an audit status is present and again after a successful submit.
     */
    private RelativeLayout rl_editor_id, rl_editor_yingye, rl_editor_shopinfo;
    /**
     * 身份证正反面，营业执照，门店照片
     */
    private RelativeLayout rl_shopkeeper_idz, rl_shopkeeper_idf, rl_shopkeeper_yyphoto, rl_shopkeeper_shoppic;

    /**
     * rl_shop_sure holds the confirm button and is hidden for the under-review and passed states.
     * rl_title_login is made visible once an application exists and opens SigningActivity when
     * tapped.
     */
    private RelativeLayout rl_shop_sure, rl_title_login;
    /**
     * Replaced by a new instance every time one of the dialogs below is opened.
     */
    private DialogUtil dialogUtil;
    private ImageView img_open_shop_sure;
    /**
     * 开店信息
     */
    private double latitude, longitude, noDragLatitude, noDragLongitude;
    private boolean isDrag = false;
    /**
     * Address received as the substringAddress extra; it is posted as address unless isHand is
     * true.
     */
    private String detailAddress;

    /**
     * 图片地址
     */
    private String idzPath, idfPath, idyyPath, shopPicPath;

    /**
     * 顶部导航
     */
    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private ImageView title_left_img;
    /**
     * 地区ID
     */
    private int provinceId, cityId, areID, districtId;
    /**
     * 审核状态
     */
    private ImageView img_title_login;
    private TextView tv_edit_status, tv_shop_pass, tv_shop_promise, tv_fail_reason;
    private ImageView img_cercify_status;
    /**
     * Audit status from the isCertify extra, 0 when absent. certifyStaute shows 13 as under
     * review, 14 as failed and 12 as passed. Any of the three makes the screen read-only and
     * sourced from the saved shop record.
     */
    private int isCertify;
    /**
     * isStauts picks the saved shop record over the step data as the photo source, and decides
     * where back goes for an audited application. isCheck turns true only after a successful
     * submit.
     */
    private boolean isStauts, isCheck = false;
    /**
     * True when the address was typed by hand; then the displayed address text, not detailAddress,
     * is posted as address.
     */
    private boolean isHand=false;

    private static final String TAG = ShopKeeperActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_keeper);
        // The call order matters: setListener reads isCertify, which initData fills, to decide
        // whether the editor rows get listeners.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_shopkeeper_idz = (RelativeLayout) findViewById(R.id.rl_shopkeeper_idz);
        rl_shopkeeper_idf = (RelativeLayout) findViewById(R.id.rl_shopkeeper_idf);
        rl_shopkeeper_yyphoto = (RelativeLayout) findViewById(R.id.rl_shopkeeper_yyphoto);
        rl_shopkeeper_shoppic = (RelativeLayout) findViewById(R.id.rl_shopkeeper_shoppic);
        rl_editor_id = (RelativeLayout) findViewById(R.id.rl_editor_id);
        rl_editor_yingye = (RelativeLayout) findViewById(R.id.rl_editor_yingye);
        rl_editor_shopinfo = (RelativeLayout) findViewById(R.id.rl_editor_shopinfo);
        rl_shop_sure = (RelativeLayout) findViewById(R.id.rl_shop_sure);
        rl_title_login = (RelativeLayout) findViewById(R.id.rl_title_login);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        /**
         * 店主信息
         */
        tv_shopkeeper_name = (TextView) findViewById(R.id.tv_shopkeeper_name);
        tv_shopkeeper_idcard = (TextView) findViewById(R.id.tv_shopkeeper_idcard);
        tv_shopkeeper_yyname = (TextView) findViewById(R.id.tv_shopkeeper_yyname);
        tv_shopkeeper_reginster = (TextView) findViewById(R.id.tv_shopkeeper_reginster);
        tv_shopkeeper_shopname = (TextView) findViewById(R.id.tv_shopkeeper_shopname);
        tv_shopkeeper_shopaddress = (TextView) findViewById(R.id.tv_shopkeeper_shopaddress);
        tv_shopkeeper_connect = (TextView) findViewById(R.id.tv_shopkeeper_connect);
        tv_shopkeeper_connectphone = (TextView) findViewById(R.id.tv_shopkeeper_connectphone);
        tv_editor_id = (TextView) findViewById(R.id.tv_editor_id);
        tv_editor_yingye = (TextView) findViewById(R.id.tv_editor_yingye);
        tv_editor_shopinfo = (TextView) findViewById(R.id.tv_editor_shopinfo);
        tv_shopkeeper_shoplevel = (TextView) findViewById(R.id.tv_shopkeeper_shoplevel);
        tv_shopkeeper_shopdistrict = (TextView) findViewById(R.id.tv_shopkeeper_shopdistrict);


        /**
         * 审核状态
         */
        tv_edit_status = (TextView) findViewById(R.id.tv_edit_status);
        tv_shop_pass = (TextView) findViewById(R.id.tv_shop_pass);
        tv_shop_promise = (TextView) findViewById(R.id.tv_shop_promise);
        tv_fail_reason = (TextView) findViewById(R.id.tv_fail_reason);

        img_open_shop_sure = (ImageView) findViewById(R.id.img_open_shop_sure);
        img_editor_id = (ImageView) findViewById(R.id.img_editor_id);
        img_editor_yingye = (ImageView) findViewById(R.id.img_editor_yingye);
        img_editor_shopinfo = (ImageView) findViewById(R.id.img_editor_shopinfo);
        title_left_img = (ImageView) findViewById(R.id.title_left_img);
        img_title_login = (ImageView) findViewById(R.id.img_title_login);
        img_cercify_status = (ImageView) findViewById(R.id.img_cercify_status);

    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("店主认证");
        Intent intent = getIntent();

        /**
         * 输入新地址
         */
        isHand=intent.getBooleanExtra("isHand",false);
        // Arrival from step three. Region ids and location come from the extras; the text fields
        // come from the step data saved under the logged-in user's phone number. Missing region
        // ids default to 0.
        if (intent.getBooleanExtra("isNormal", false)) {
            areID = intent.getIntExtra("areID", 0);
            provinceId = intent.getIntExtra("provinceId", 0);//省ID
            cityId = intent.getIntExtra("cityId", 0);//市ID
            districtId = intent.getIntExtra("districtId", 0);
            isDrag = intent.getBooleanExtra("isDrag", false);
            detailAddress = intent.getStringExtra("substringAddress");

            // Only the pair matching isDrag is read, falling back to 24 and 119 when the extra is
            // absent.
            if (isDrag) {
                latitude = intent.getDoubleExtra("latitude", 24);
                longitude = intent.getDoubleExtra("longitude", 119);
                Log.e("cccf", "latitude :" + latitude);
                Log.e("cccf", "longitude :" + longitude);
            } else {
                noDragLatitude = intent.getDoubleExtra("noDragLatitude", 24);
                noDragLongitude = intent.getDoubleExtra("noDragLongitude", 119);
                Log.e("cccf", "noDragLatitude :" + noDragLatitude);
                Log.e("cccf", "noDragLongitude :" + noDragLongitude);
            }

            // The values are shown exactly as stored. Any empty one is caught later by the confirm
            // check, not here.
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());

            tv_shopkeeper_name.setText(openStepData.getRealname());
            tv_shopkeeper_idcard.setText(openStepData.getCardno());
            tv_shopkeeper_yyname.setText(openStepData.getOperator());
            tv_shopkeeper_reginster.setText(openStepData.getRegname());
            tv_shopkeeper_shopname.setText(openStepData.getStorename());
            tv_shopkeeper_shopaddress.setText(openStepData.getAddress());
            tv_shopkeeper_connect.setText(openStepData.getConnect());
            tv_shopkeeper_connectphone.setText(openStepData.getTel());
            tv_shopkeeper_shoplevel.setText(openStepData.getShoplevel());
            tv_shopkeeper_shopdistrict.setText(openStepData.getDistrict());
        }
        /**
         * 编辑信息
         */
        if (intent.getBooleanExtra("isEditorInfo", false)) {
            isDrag = intent.getBooleanExtra("isDrag", false);
            detailAddress = intent.getStringExtra("substringAddress");
            if (isDrag) {
                latitude = intent.getDoubleExtra("latitude", 24);
                longitude = intent.getDoubleExtra("longitude", 119);
                Log.e(TAG, "latitude :" + latitude);
                Log.e(TAG, "longitude :" + longitude);
            } else {
                noDragLatitude = intent.getDoubleExtra("noDragLatitude", 24);
                noDragLongitude = intent.getDoubleExtra("noDragLongitude", 119);
                Log.e(TAG, "noDragLatitude :" + noDragLatitude);
                Log.e(TAG, "noDragLongitude :" + noDragLongitude);
            }

            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());

            tv_shopkeeper_name.setText(openStepData.getRealname());
            tv_shopkeeper_idcard.setText(openStepData.getCardno());
            tv_shopkeeper_yyname.setText(openStepData.getOperator());
            tv_shopkeeper_reginster.setText(openStepData.getRegname());
            tv_shopkeeper_shopname.setText(openStepData.getStorename());
            tv_shopkeeper_shopaddress.setText(openStepData.getAddress());
            tv_shopkeeper_connect.setText(openStepData.getConnect());
            tv_shopkeeper_connectphone.setText(openStepData.getTel());
            tv_shopkeeper_shoplevel.setText(openStepData.getShoplevel());
            tv_shopkeeper_shopdistrict.setText(openStepData.getDistrict());

            areID = intent.getIntExtra("areID", 0);
            provinceId = intent.getIntExtra("provinceId", 0);//省ID
            cityId = intent.getIntExtra("cityId", 0);//市ID
            districtId = intent.getIntExtra("districtId", 0);
            Log.e("iddd", "99999 :" + provinceId + " ,," + cityId + ",, " + areID + ",," + districtId);
        }
        /**
         * 审核状态
         */

        isCertify = intent.getIntExtra("isCertify", 0);
        isStauts = intent.getBooleanExtra("isStauts", false);
        // isStauts is read before this check so it is set whether or not an audit status is
        // present.
        if (isCertify == 13 || isCertify == 12 || isCertify == 14) {
            certifyStaute();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_shopkeeper_idz.setOnClickListener(this);
        rl_shopkeeper_idf.setOnClickListener(this);
        rl_shopkeeper_yyphoto.setOnClickListener(this);
        rl_shopkeeper_shoppic.setOnClickListener(this);
        rl_title_login.setOnClickListener(this);
        // With status 12, 13 or 14 the editor rows get a null listener, so submitted data cannot
        // be edited from here. Any other value, including the default 0, makes them clickable.
        if (isCertify == 13 || isCertify == 12 || isCertify == 14) {
            rl_editor_yingye.setOnClickListener(null);
            rl_editor_shopinfo.setOnClickListener(null);
            rl_editor_id.setOnClickListener(null);
        } else {
            rl_editor_yingye.setOnClickListener(this);
            rl_editor_shopinfo.setOnClickListener(this);
            rl_editor_id.setOnClickListener(this);
        }

        // The confirm button's listener is set in every state; onClick decides between restarting,
        // validating and submitting.
        img_open_shop_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                // After a successful submit, back opens MainActivity instead of returning to step
                // three, because the application has already been sent.
                if (isCheck) {
                    startActivity(new Intent(this, MainActivity.class));
                } else if (isCertify == 13 || isCertify == 12 || isCertify == 14) {
                    // For an audited application, isStauts true just closes this screen; false
                    // opens AccountActivity first.
                    if (isStauts) {
                        finish();
                    } else {
                        startActivity(new Intent(this, AccountActivity.class));
                    }
                } else {
                    // Without an audit status, back reopens step three with isBack and the four
                    // region ids.
                    Intent back = new Intent(this, OpenShopThreeActivity.class);
                    back.putExtra("isBack", true);
                    back.putExtra("provinceId", provinceId);
                    back.putExtra("cityId", cityId);
                    back.putExtra("areID", areID);
                    back.putExtra("districtId", districtId);
                    startActivity(back);
                }
                // Runs after every branch above, so this screen never stays beneath the one it
                // opened.
                finish();
                break;
            // Each editor row opens an earlier step with isEditorInfo, the location and the region
            // ids, then finishes this screen. Returning therefore creates a fresh instance that
            // re-reads its extras.
            case R.id.rl_editor_id:
                Intent idInfo = new Intent(ShopKeeperActivity.this, OpenShopOneActivity.class);
                idInfo.putExtra("isEditorInfo", true);
                putLocation(idInfo);
                idInfo.putExtra("provinceId", provinceId);
                idInfo.putExtra("cityId", cityId);
                idInfo.putExtra("areID", areID);
                idInfo.putExtra("districtId", districtId);
                startActivity(idInfo);
                finish();
                break;
            // The four photo rows only open viewer dialogs; which stored path is shown depends on
            // isStauts.
            case R.id.rl_shopkeeper_idz:
                checkIdPositive();
                break;
            case R.id.rl_shopkeeper_idf:
                checkIdOpposite();
                break;
            case R.id.rl_editor_yingye:
                Intent yyLicense = new Intent(ShopKeeperActivity.this, OpenShopTwoActivity.class);
                yyLicense.putExtra("isEditorInfo", true);
                putLocation(yyLicense);
                yyLicense.putExtra("provinceId", provinceId);
                yyLicense.putExtra("cityId", cityId);
                yyLicense.putExtra("areID", areID);
                yyLicense.putExtra("districtId", districtId);
                startActivity(yyLicense);
                finish();
                break;
            case R.id.rl_shopkeeper_yyphoto:
                checkBusnieseLicense();
                break;
            case R.id.rl_editor_shopinfo:
                Intent shopInfo = new Intent(ShopKeeperActivity.this, OpenShopThreeActivity.class);
                shopInfo.putExtra("isEditorInfo", true);
                putLocation(shopInfo);
                shopInfo.putExtra("provinceId", provinceId);
                shopInfo.putExtra("cityId", cityId);
                shopInfo.putExtra("areID", areID);
                shopInfo.putExtra("districtId", districtId);
                startActivity(shopInfo);
                finish();
                break;
            case R.id.rl_shopkeeper_shoppic:
                checkShopPicture();
                break;
            case R.id.img_open_shop_sure:
                // A failed audit (14) restarts the flow at step one with isCercify instead of
                // resubmitting the shown data.
                if (isCertify == 14) {
                    Intent i = new Intent(this, OpenShopOneActivity.class);
                    i.putExtra("isCercify", true);
                    startActivity(i);
                } else {
                    // Nine displayed fields must be non-empty; the district field is not part of
                    // the check. Example: an empty contact phone shows the toast and returns
                    // before any request or progress dialog.
                    if (tv_shopkeeper_name.getText().toString().isEmpty() ||
                            tv_shopkeeper_idcard.getText().toString().isEmpty() ||
                            tv_shopkeeper_yyname.getText().toString().isEmpty() ||
                            tv_shopkeeper_reginster.getText().toString().isEmpty() ||
                            tv_shopkeeper_shopname.getText().toString().isEmpty() ||
                            tv_shopkeeper_shopaddress.getText().toString().isEmpty() ||
                            tv_shopkeeper_connect.getText().toString().isEmpty() ||
                            tv_shopkeeper_connectphone.getText().toString().isEmpty() ||
                            tv_shopkeeper_shoplevel.getText().toString().isEmpty()
                            ) {
                        showToast("请填写完整开店信息");
                        return;
                    }
                    OpenShopRequest();
                }
                break;
            case R.id.rl_title_login:
                startActivity(new Intent(ShopKeeperActivity.this, SigningActivity.class));
                break;
        }
    }

    /**
     * isHand, isDrag, the map address and the pair matching isDrag, under the extra names
     * initData reads, so that they survive a round trip through an earlier step.
     */
    private void putLocation(Intent intent) {
        // Writing the same extra names and flag-dependent pair that initData reads keeps the
        // location intact. Only one coordinate pair is written, so the receiving screen gets
        // defaults for the other.
        intent.putExtra("isHand", isHand);
        intent.putExtra("isDrag", isDrag);
        intent.putExtra("substringAddress", detailAddress);
        if (isDrag) {
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
        } else {
            intent.putExtra("noDragLatitude", noDragLatitude);
            intent.putExtra("noDragLongitude", noDragLongitude);
        }
    }

    /**
     * 开店
     */
    public void OpenShopRequest() {
        // Shown before the request; onFinished cancels it whether the call succeeded or failed.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(ShopKeeperActivity.this);
        dialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        // Photo paths are taken from this saved step data, not from the screen or the shop record.
        OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
        // session_id and user_id both carry DBUtils.getUserId(); ctype is always "1" and ver is
        // the app version name.
        map.put("session_id", DBUtils.getUserId());//验证Sessionid
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        map.put("user_id", DBUtils.getUserId());
        map.put("realname", tv_shopkeeper_name.getText().toString());//真实姓名
        map.put("cardno", tv_shopkeeper_idcard.getText().toString());//身份证号
        map.put("contacts", tv_shopkeeper_connect.getText().toString());//联系人
        map.put("operator", tv_shopkeeper_yyname.getText().toString());//营业执照名称
        map.put("regname", tv_shopkeeper_reginster.getText().toString());//营业执照注册号
        map.put("storename", tv_shopkeeper_shopname.getText().toString());//店铺名称

        // A hand-typed address is posted from the text view; otherwise the map address from the
        // extras is sent.
        if(isHand){
            map.put("address", tv_shopkeeper_shopaddress.getText().toString());
        }else{
            map.put("address", detailAddress);//详细地址
        }

        map.put("tel1", tv_shopkeeper_connectphone.getText().toString());//联系电话
        map.put("certpath", openStepData.getCertpath());//营业执照照片路径
        map.put("frontpath", openStepData.getForntpath());//身份证正面照片路径
        map.put("sidepath", openStepData.getSidepath());//身份证反面照片路径
        map.put("storepath", openStepData.getStorepach());//门店照片路径
        map.put("province", provinceId);//省id
        map.put("city", cityId);//市id
        map.put("area", areID);//区id
        map.put("town", districtId);
        // Always the displayed address text, so with isHand true both address keys hold the same
        // string.
        map.put("abbreviated_address", tv_shopkeeper_shopaddress.getText().toString());
        // Example: with isDrag false, noDragLatitude and noDragLongitude are posted as lat and
        // log, and the drag pair is never sent.
        if (isDrag) {
            map.put("lat", latitude);//纬度
            map.put("log", longitude);//经度
        } else {
            map.put("lat", noDragLatitude);//纬度
            map.put("log", noDragLongitude);//经度
        }
        HttpUtils.post(this, "/api/store_setUpShop", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Code 1 means the application was accepted; any other code shows the server's
                    // mem text as a toast.
                    int code = (int) jsonObject.get("code");
                    // Switches to the under-review look: row status text and arrows hidden or
                    // replaced, confirm row hidden, signing row shown. The editor listeners are
                    // removed, and isCheck makes back lead to MainActivity.
                    if (code == 1) {
                        tv_editor_id.setText("审核中");
                        tv_editor_id.setTextColor(Color.parseColor("#F4bd19"));
                        img_editor_id.setVisibility(View.GONE);
                        tv_editor_yingye.setText("");
                        tv_editor_yingye.setTextColor(Color.parseColor("#F4bd19"));
                        img_editor_yingye.setVisibility(View.GONE);
                        tv_editor_shopinfo.setText("");
                        tv_editor_shopinfo.setTextColor(Color.parseColor("#F4bd19"));
                        img_editor_shopinfo.setVisibility(View.GONE);
                        img_title_login.setImageResource(R.drawable.audit_sign);
                        rl_shop_sure.setVisibility(View.GONE);
                        rl_title_login.setVisibility(View.VISIBLE);
                        rl_editor_id.setOnClickListener(null);
                        rl_editor_yingye.setOnClickListener(null);
                        rl_editor_shopinfo.setOnClickListener(null);
                        isCheck = true;
                        OpenShopData openShopData = JSONUtils.parseJSON(jsonObject.get("data").toString(), OpenShopData.class);
                        Log.e("levelshop", "openshop: " + jsonObject.get("data"));
                        // The parsed record is given id "1" before saving, and its sid is stored
                        // as the store id in preferences.
                        openShopData.setId("1");
                        PreferencesUtils.putStoreId(ShopKeeperActivity.this, openShopData.getSid());
                        Log.e("levelshop", "putStoreId: " + PreferencesUtils.getStoreId(ShopKeeperActivity.this));
                        DBUtils.saveOpenShopData(openShopData);
                        showToast("申请成功");
                        // Shown only on this success path, after the record is saved.
                        designatedOpenShopCheckDialog();
                    } else {
                        showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error adds nothing beyond the base callback; the screen stays as it
                // was.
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
     * 身份证正面弹窗
     */
    private void checkIdPositive() {
        // Both listener methods are empty, so the dialog only displays the image and returns
        // nothing here.
        dialogUtil = new DialogUtil();
        String forntpath;
        // isStauts true reads the saved shop record, otherwise the step data; both are looked up
        // by the logged-in user's tel.
        if (isStauts) {
            ShopAddressData shopAddressData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());
            forntpath = shopAddressData.getFrontpath();
        } else {
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
            forntpath = openStepData.getForntpath();
        }
        dialogUtil.checkIdPositiveDialog(4, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {

            }

            @Override
            public void onCancel() {

            }
        }, forntpath);
    }


    /**
     * 身份证反面弹窗
     */
    private void checkIdOpposite() {
        // Same source choice as the front side, using the side path of whichever record isStauts
        // selects.
        dialogUtil = new DialogUtil();
        String sidepath;
        if (isStauts) {
            ShopAddressData shopAddressData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());
            sidepath = shopAddressData.getSidepath();
        } else {
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
            sidepath = openStepData.getSidepath();
        }
        dialogUtil.checkIdOppositeDialog(5, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {

            }

            @Override
            public void onCancel() {

            }
        }, sidepath);
    }

    /**
     * 营业执照弹窗
     */
    private void checkBusnieseLicense() {
        // Same source choice, using the licence photo path.
        dialogUtil = new DialogUtil();
        String certpath;
        if (isStauts) {
            ShopAddressData shopAddressData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());
            certpath = shopAddressData.getCertpath();
        } else {
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
            certpath = openStepData.getCertpath();
        }
        dialogUtil.checkBusnieseLicenseDialog(6, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {

            }

            @Override
            public void onCancel() {

            }
        }, certpath);
    }

    /**
     * 门店照片弹窗
     */
    private void checkShopPicture() {
        // Same source choice; the step data spells its getter getStorepach while the shop record
        // uses getStorepath.
        dialogUtil = new DialogUtil();
        String store;
        if (isStauts) {
            ShopAddressData shopAddressData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());
            store = shopAddressData.getStorepath();
        } else {
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
            store = openStepData.getStorepach();
        }
        dialogUtil.checkShopPicDialog(8, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
            }

            @Override
            public void onCancel() {
            }
        }, store);
    }

    /**
     * 开店申请提交后的审核提示弹窗
     */
    public void designatedOpenShopCheckDialog() {
        // Called only from the success branch of OpenShopRequest; its listener callbacks do
        // nothing.
        dialogUtil = new DialogUtil();
        dialogUtil.sureOpenShopCheckDialog(9, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {

            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 认证状态
     */
    private void certifyStaute() {
        // Loaded once for the text fields; the failure branch loads it again for the audit reason.
        ShopAddressData shopAddressData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());

        if (isCertify == 13) {
            tv_editor_id.setText("审核中");
            tv_editor_id.setTextColor(Color.parseColor("#F4bd19"));
            img_cercify_status.setVisibility(View.VISIBLE);
            img_cercify_status.setImageResource(R.drawable.icon_audit);
            rl_shop_sure.setVisibility(View.GONE);
        } else if (isCertify == 14) {
            tv_editor_id.setText("认证失败");
            tv_editor_id.setTextColor(Color.parseColor("#ed2a2a"));
            img_cercify_status.setVisibility(View.VISIBLE);
            img_cercify_status.setImageResource(R.drawable.icon_fail);
            tv_edit_status.setText("修改认证信息");

            tv_shop_pass.setVisibility(View.GONE);
            tv_shop_promise.setVisibility(View.GONE);
            tv_fail_reason.setVisibility(View.VISIBLE);
            tv_fail_reason.setText("认证失败原因:" + DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel()).getAudit_describe());
            tv_fail_reason.setTextColor(Color.parseColor("#ed2a2a"));
        } else if (isCertify == 12) {
            tv_editor_id.setText("认证通过");
            tv_editor_id.setTextColor(Color.parseColor("#18cc6e"));
            img_cercify_status.setVisibility(View.VISIBLE);
            img_cercify_status.setImageResource(R.drawable.icon_pass);
            rl_shop_sure.setVisibility(View.GONE);
        }
        // Common to all three statuses: editor indicators hidden and the signing row shown.
        img_editor_id.setVisibility(View.GONE);
        tv_editor_yingye.setVisibility(View.GONE);
        img_editor_yingye.setVisibility(View.GONE);
        tv_editor_shopinfo.setVisibility(View.GONE);
        img_editor_shopinfo.setVisibility(View.GONE);
        img_title_login.setImageResource(R.drawable.audit_sign);
        rl_title_login.setVisibility(View.VISIBLE);

        tv_shopkeeper_name.setText(shopAddressData.getRealname());
        tv_shopkeeper_idcard.setText(shopAddressData.getCardno());
        tv_shopkeeper_yyname.setText(shopAddressData.getOperator());
        tv_shopkeeper_reginster.setText(shopAddressData.getRegname());
        tv_shopkeeper_shopname.setText(shopAddressData.getStorename());
        // The level field shows the province, city and area names joined with no separator, and
        // the district field shows the town name.
        tv_shopkeeper_shoplevel.setText(shopAddressData.getProvince_name() + shopAddressData.getCity_name() + shopAddressData.getArea_name());
        tv_shopkeeper_shopdistrict.setText(shopAddressData.getTown_name());
        tv_shopkeeper_shopaddress.setText(shopAddressData.getStoreAddress());
        tv_shopkeeper_connect.setText(shopAddressData.getContacts());
        tv_shopkeeper_connectphone.setText(shopAddressData.getTel1());


        // The four photo paths of the shop record are kept in fields.
        idzPath = shopAddressData.getFrontpath();
        idfPath = shopAddressData.getSidepath();
        idyyPath = shopAddressData.getCertpath();
        shopPicPath = shopAddressData.getStorepath();

    }

}
