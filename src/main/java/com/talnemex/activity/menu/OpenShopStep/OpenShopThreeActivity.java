/*
 * Step three of opening a shop: a form for the shop's name, region, street, address, contact,
 * phone and photo. The region ids come from the intent; the texts come from the OpenStepData saved
 * under the user's phone, or from ShopAddressData when isCercify is set. Each text edit is written
 * straight back to that record. The region pickers return through onNewIntent, and the map picker
 * and photo picker return through onActivityResult. The photo is re-encoded into the cache
 * directory, uploaded, and its server path stored in the record. Back and next carry the ids and
 * the chosen position on to step two or ShopKeeperActivity.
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
import com.talnemex.activity.menu.other.setting.shippingaddress.SelectAreActivity;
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
 * 开店流程三：店铺信息（店铺名称、所在地区、街道、详细地址、联系人、联系电话、门店照片）。
 * Every starter except ShopKeeper's isEditorInfo (coordinates) and step two's isCercify (a refused
 * shop being amended) only brings the region ids; the texts come back from OpenStepData, where
 * they are saved as they are typed. The region pickers come back to this same screen (singleTask),
 * so the map position and edit mode stay.
 */
public class OpenShopThreeActivity extends BaseActivity {
    private RelativeLayout title_back_rl, rl_openthree_level, rl_openthree_district, rl_openthree_location;
    private TextView title_name_tv, tv_openthree_level, tv_openthree_district, tv_openthree_shoppic, tv_shopthree_next;
    private EditText et_openthree_name, et_openthree_address, et_openthree_connect, et_openthree_phone;
    private ImageView img_openthree_shoppic, img_three_big_shoppic, img_open_shop3_next;
    /**
     * First points at the photo the picker chose, then at the re-encoded copy in the cache
     * directory, which is what gets uploaded.
     */
    private File imgHeadFile;//待上传的门店照片

    /**
     * Region ids default to 0 when an extra is missing. They are replaced by onNewIntent after a
     * region pick, or by the server's values on the isCercify path.
     */
    private int provinceId, cityId, areID, districtId;
    private boolean isEditorInfo;//是否为编辑状态
    /**
     * The shop position: the map's address and one coordinate pair, chosen by isDrag as in
     * ShopKeeperActivity. hasLocation is false until a position is known; the pair is then left
     * out and ShopKeeperActivity falls back to its defaults.
     */
    private boolean isDrag, hasLocation;
    private double latitude, longitude, noDragLatitude, noDragLongitude;
    /**
     * The address text the map returned, or the one passed in for an edit. toShopKeeper compares
     * it with the address field to set isHand.
     */
    private String detailAddress;
    /**
     * Area code from the map result. It stays null until the map returns; until then the map
     * request sends areID as text instead.
     */
    private String adCode;

    private static final String TAG = OpenShopThreeActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shop_three);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_openthree_level = (RelativeLayout) findViewById(R.id.rl_openthree_level);
        rl_openthree_district = (RelativeLayout) findViewById(R.id.rl_openthree_district);
        rl_openthree_location = (RelativeLayout) findViewById(R.id.rl_openthree_location);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_openthree_level = (TextView) findViewById(R.id.tv_openthree_level);
        tv_openthree_district = (TextView) findViewById(R.id.tv_openthree_district);
        tv_openthree_shoppic = (TextView) findViewById(R.id.tv_openthree_shoppic);
        tv_shopthree_next = (TextView) findViewById(R.id.tv_shopthree_next);
        et_openthree_name = (EditText) findViewById(R.id.et_openthree_name);
        et_openthree_address = (EditText) findViewById(R.id.et_openthree_address);
        et_openthree_connect = (EditText) findViewById(R.id.et_openthree_connect);
        et_openthree_phone = (EditText) findViewById(R.id.et_openthree_phone);
        img_openthree_shoppic = (ImageView) findViewById(R.id.img_openthree_shoppic);
        img_three_big_shoppic = (ImageView) findViewById(R.id.img_three_big_shoppic);
        img_open_shop3_next = (ImageView) findViewById(R.id.img_open_shop3_next);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("我要开店");
        Intent intent = getIntent();
        provinceId = intent.getIntExtra("provinceId", 0);
        cityId = intent.getIntExtra("cityId", 0);
        areID = intent.getIntExtra("areID", 0);
        districtId = intent.getIntExtra("districtId", 0);

        // In edit mode the incoming position is read into the coordinate pair that isDrag selects.
        // hasLocation is true only if that pair's latitude extra is present; for example, isDrag
        // false with only "latitude" sent leaves hasLocation false.
        isEditorInfo = intent.getBooleanExtra("isEditorInfo", false);
        if (isEditorInfo) {
            isDrag = intent.getBooleanExtra("isDrag", false);
            detailAddress = intent.getStringExtra("substringAddress");
            if (isDrag) {
                hasLocation = intent.hasExtra("latitude");
                latitude = intent.getDoubleExtra("latitude", 0);
                longitude = intent.getDoubleExtra("longitude", 0);
            } else {
                hasLocation = intent.hasExtra("noDragLatitude");
                noDragLatitude = intent.getDoubleExtra("noDragLatitude", 0);
                noDragLongitude = intent.getDoubleExtra("noDragLongitude", 0);
            }
            // In edit mode the next button reads 确定, and back returns to ShopKeeperActivity
            // instead of step two.
            tv_shopthree_next.setText("确定");
        }

        // The saved record is looked up by the user's phone. If there is none the method returns
        // here, leaving the fields empty and skipping the isCercify overwrite.
        OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
        if (openStepData == null) {
            return;
        }
        // 认证失败后修改：以服务器上的店铺信息为准
        if (intent.getBooleanExtra("isCercify", false)) {
            ShopAddressData shopAddressData = DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel());
            if (shopAddressData != null) {
                openStepData.setStorename(shopAddressData.getStorename());
                // The level label is the province, city and area names joined with no separator.
                openStepData.setShoplevel(shopAddressData.getProvince_name() + shopAddressData.getCity_name() + shopAddressData.getArea_name());
                openStepData.setDistrict(shopAddressData.getTown_name());
                openStepData.setAddress(shopAddressData.getAddress());
                openStepData.setConnect(shopAddressData.getContacts());
                openStepData.setTel(shopAddressData.getTel1());
                openStepData.setStorepach(shopAddressData.getStorepath());
                // The server values are saved first so that later reads of the record, in
                // onNewIntent, the watcher and the upload, see them too.
                DBUtils.saveOpenStepData(openStepData);
                provinceId = regionId(shopAddressData.getProvince());
                cityId = regionId(shopAddressData.getCity());
                areID = regionId(shopAddressData.getArea());
                districtId = regionId(shopAddressData.getTown());
                detailAddress = shopAddressData.getAddress();
                // Coordinates are taken only when the server sent a non-empty latitude. They go
                // into the no-drag pair and mark the position as known.
                if (shopAddressData.getLat() != null && !shopAddressData.getLat().isEmpty()) {
                    hasLocation = true;
                    noDragLatitude = Double.parseDouble(shopAddressData.getLat());
                    noDragLongitude = Double.parseDouble(shopAddressData.getLog());
                }
            }
        }
        et_openthree_name.setText(openStepData.getStorename());
        tv_openthree_level.setText(openStepData.getShoplevel());
        tv_openthree_district.setText(openStepData.getDistrict());
        et_openthree_address.setText(openStepData.getAddress());
        et_openthree_connect.setText(openStepData.getConnect());
        et_openthree_phone.setText(openStepData.getTel());
        // The photo area switches to the large image only when a photo path has been saved.
        if (openStepData.getStorepach() != null) {
            showShopPic(openStepData.getStorepach());
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_openthree_level.setOnClickListener(this);
        rl_openthree_district.setOnClickListener(this);
        rl_openthree_location.setOnClickListener(this);
        img_openthree_shoppic.setOnClickListener(this);
        img_three_big_shoppic.setOnClickListener(this);
        img_open_shop3_next.setOnClickListener(this);
        // Added after the texts are filled, so filling them saves nothing.
        et_openthree_name.addTextChangedListener(saveWatcher);
        et_openthree_address.addTextChangedListener(saveWatcher);
        et_openthree_connect.addTextChangedListener(saveWatcher);
        et_openthree_phone.addTextChangedListener(saveWatcher);
    }

    /**
     * 输入时保存到 OpenStepData
     */
    private final TextWatcher saveWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each keystroke re-reads the record and writes all four text fields, not just the
            // edited one. Without a saved record nothing is stored.
            OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
            if (openStepData != null) {
                openStepData.setStorename(et_openthree_name.getText().toString());
                openStepData.setAddress(et_openthree_address.getText().toString());
                openStepData.setConnect(et_openthree_connect.getText().toString());
                openStepData.setTel(et_openthree_phone.getText().toString());
                DBUtils.saveOpenStepData(openStepData);
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                // Both branches finish this screen. The non-edit branch reopens step two with
                // isBack and the current region ids.
                if (isEditorInfo) {
                    toShopKeeper();
                } else {
                    Intent intent = new Intent(OpenShopThreeActivity.this, OpenShopTwoActivity.class);
                    intent.putExtra("isBack", true);
                    intent.putExtra("provinceId", provinceId);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("areID", areID);
                    intent.putExtra("districtId", districtId);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.rl_openthree_level://省市区
                // The area types 1 and 4 are passed to SelectAreActivity unchanged.
                selectArea(1);
                break;
            case R.id.rl_openthree_district://街道
                selectArea(4);
                break;
            case R.id.rl_openthree_location://地图选址
                Intent location = new Intent(OpenShopThreeActivity.this, ShopLocationActivity.class);
                // With an empty address field the map opens with isNull. Otherwise it gets the
                // typed address and an area code: the map's adCode when there is one, else areID
                // as text.
                String address = et_openthree_address.getText().toString().trim();
                if (address.isEmpty()) {
                    location.putExtra("isNull", true);
                } else {
                    location.putExtra("isInput", true);
                    location.putExtra("address", address);
                    location.putExtra("adcode", adCode != null ? adCode : String.valueOf(areID));
                }
                // The map result is handled in onActivityResult under request code 7.
                startActivityForResult(location, 7);
                break;
            case R.id.img_openthree_shoppic:
            case R.id.img_three_big_shoppic:
                // One photo at most, with the camera allowed. The result comes back in
                // onActivityResult under request code 233.
                PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).start(this, 233);
                break;
            case R.id.img_open_shop3_next:
                // Unlike back in edit mode, next always goes to ShopKeeperActivity, in either
                // mode, and then finishes.
                toShopKeeper();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The level picker comes back to this screen with the ids, in onNewIntent.
     */
    private void selectArea(int areType) {
        // The current ids are passed so the picker starts from them; districtId is not sent.
        Intent intent = new Intent(OpenShopThreeActivity.this, SelectAreActivity.class);
        intent.putExtra("areType", areType);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("areID", areID);
        startActivity(intent);
    }

    /**
     * 地区选择后回到本页：只换地区（文字已存入 OpenStepData）；isBack 时没有选，什么都不变。
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // isBack means the picker was left without a choice, so the ids and labels stay as they
        // are.
        if (intent.getBooleanExtra("isBack", false)) {
            return;
        }
        // Missing extras reset the ids to 0.
        provinceId = intent.getIntExtra("provinceId", 0);
        cityId = intent.getIntExtra("cityId", 0);
        areID = intent.getIntExtra("areID", 0);
        districtId = intent.getIntExtra("districtId", 0);
        OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
        // The labels are read from the saved record rather than the intent.
        tv_openthree_level.setText(openStepData.getShoplevel());
        tv_openthree_district.setText(openStepData.getDistrict());
    }

    /**
     * 确认信息页：isHand when the address on screen is not the one picked on the map.
     */
    private void toShopKeeper() {
        Intent intent = new Intent(OpenShopThreeActivity.this, ShopKeeperActivity.class);
        // The mode flag goes under a different key, so ShopKeeperActivity receives isEditorInfo in
        // edit mode and isNormal otherwise.
        intent.putExtra(isEditorInfo ? "isEditorInfo" : "isNormal", true);
        // isHand is true when the field differs from the map's address. For example, the map gives
        // A and the user edits it to A plus a suffix. It is also true when detailAddress is null,
        // since equals(null) is false.
        intent.putExtra("isHand", !et_openthree_address.getText().toString().equals(detailAddress));
        intent.putExtra("isDrag", isDrag);
        intent.putExtra("substringAddress", detailAddress);
        // The coordinate pair is sent only once a position is known, and only the pair that isDrag
        // selects.
        if (hasLocation) {
            if (isDrag) {
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
            } else {
                intent.putExtra("noDragLatitude", noDragLatitude);
                intent.putExtra("noDragLongitude", noDragLongitude);
            }
        }
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("areID", areID);
        intent.putExtra("districtId", districtId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The map result is used only with request code and result code both 7 and isAddress set.
        // Anything else falls through to the photo check.
        if (requestCode == 7 && resultCode == 7 && data != null && data.getBooleanExtra("isAddress", false)) {
            detailAddress = data.getStringExtra("detailAddress");
            adCode = data.getStringExtra("adCode");
            isDrag = data.getBooleanExtra("isDrag", false);
            if (isDrag) {
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
            } else {
                noDragLatitude = data.getDoubleExtra("noDragLatitude", 0);
                noDragLongitude = data.getDoubleExtra("noDragLongitude", 0);
            }
            // Setting the field also fires saveWatcher, so the map address is saved into the
            // record.
            hasLocation = true;
            et_openthree_address.setText(detailAddress);
        } else if (resultCode == RESULT_OK && requestCode == 233 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            // Only the first selected path is used, since the picker was limited to one photo.
            imgHeadFile = new File(photos.get(0));
            if (imgHeadFile.exists()) {
                // 将所选图片处理后写入缓存目录，再上传该副本
                byte[] arr = ImgUtils.bitmapToByteArr(imgHeadFile.toString());
                FileOutputStream outputStream = null;
                try {
                    imgHeadFile = new File(ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName());
                    outputStream = new FileOutputStream(imgHeadFile);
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
                uploadFileRequest();
            }
        }
        // super runs after handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传门店照片
     */
    public void uploadFileRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        RequestParams params = new RequestParams("http://shop-api.example//upload.do");
        // The photo is sent as the "file" part.
        params.addParameter("file", imgHeadFile);
        HttpUtils.upLoadFile(params, new MyCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                try {
                    int code = (int) result.get("code");
                    if (code == 1) {
                        // "data" holds the stored path. It is saved in the record and then shown,
                        // so reopening this step shows the photo again.
                        String shopPicPath = (String) result.get("data");
                        Log.e(TAG, "shopPicPath :" + shopPicPath);
                        OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
                        openStepData.setStorepach(shopPicPath);
                        DBUtils.saveOpenStepData(openStepData);
                        showShopPic(shopPicPath);
                    } else {
                        Toast.makeText(OpenShopThreeActivity.this, result.get("mem").toString(), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A toast is shown only when the device has no network; other failures show
                // nothing.
                if (!ConstantsUtils.isNetworkAvailable(OpenShopThreeActivity.this)) {
                    showToast("网络连接错误");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    private void showShopPic(String path) {
        tv_openthree_shoppic.setVisibility(View.GONE);
        img_openthree_shoppic.setVisibility(View.GONE);
        img_three_big_shoppic.setVisibility(View.VISIBLE);
        // The stored path is relative, so the server base is put in front of it before loading.
        ImgLoadUtils.displayLocatSquare1Img(img_three_big_shoppic, "http://shop-api.example/" + path);
    }

    /** A region id as the server sends it (decimal text), 0 when there is none. */
    private int regionId(String id) {
        // For example, "320102" gives 320102, and both null and "" give 0.
        return id == null || id.isEmpty() ? 0 : Integer.parseInt(id);
    }
}
