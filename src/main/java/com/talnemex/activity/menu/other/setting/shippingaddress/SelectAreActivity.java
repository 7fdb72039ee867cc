/*
 * Shows one level of a region hierarchy, fetches that level's entries from
 * "/api/district/by/param" and lists them through SelectAreAdapter. The level comes from the
 * "areType" intent extra: 1 province, 2 city, 3 area, 4 county. onCreate runs initUI, initData and
 * setListener in that order, and initData reads the already chosen parent ids and names before it
 * starts the request. Those ids and names go both to the adapter and to the back-button intents,
 * so each level carries its parents forward. Back from levels 2 and 3 reopens this activity one
 * level up, while back from levels 1 and 4 returns to OpenShopThreeActivity with the three ids.
 */
package com.talnemex.activity.menu.other.setting.shippingaddress;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.talnemex.R;
import com.talnemex.activity.menu.OpenShopStep.OpenShopThreeActivity;
import com.talnemex.adapter.SelectAreAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.SelectAre;
import com.talnemex.javabean.SelectCity;
import com.talnemex.javabean.SelectDistrict;
import com.talnemex.javabean.SelectProvince;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择地区页面
 */
public class SelectAreActivity extends BaseActivity {

    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private ListView lv_select_area;

    private SelectAreAdapter selectAreAdapter;
    /**
     * There is one list per level, and only the list matching areType is filled; addAll appends
     * into a list that starts empty for each activity instance.
     */
    private ArrayList<SelectProvince> selectProvinceList = new ArrayList<SelectProvince>();
    private ArrayList<SelectCity> selectCityList = new ArrayList<SelectCity>();
    private ArrayList<SelectAre> selectAreList = new ArrayList<SelectAre>();
    private ArrayList<SelectDistrict> selectDistrictList = new ArrayList<SelectDistrict>();

    private String session_id = "";
    /**
     * This value selects the branch taken in initData, onClick, getAreRequest and the response
     * handler, so all four must agree on the same 1–4 meaning.
     */
    private int areType = 1;   //1：请求省份接口。2、请求城市接口，3、请求地区接口，4、请求县区接口
    /**
     * The ids of the parents already chosen; each one stays 0 when initData does not read it for
     * the current level or the extra is absent.
     */
    private int provinceId;
    private int cityId;
    private int areID;

    private String province;
    private String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_are);

        initUI();
        initData();
        setListener();

    }

    @Override
    public void initUI() {
        super.initUI();

        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        lv_select_area = (ListView) findViewById(R.id.lv_select_area);

    }

    @Override
    public void initData() {
        super.initData();

        title_name_tv.setText("选择地区");

        Intent intent = getIntent();
        // A missing extra gives 1, so opening the screen with no extras shows provinces.
        areType = intent.getIntExtra("areType", 1);
        // Each branch reads only the extras that this level's request, adapter and back navigation
        // use; the other fields stay 0 or null.
        if(areType == 1){
            // Level 1 still reads all three ids so that back can hand them unchanged to
            // OpenShopThreeActivity.
            areID = intent.getIntExtra("areID", 0);
            provinceId = intent.getIntExtra("provinceId", 0);
            cityId = intent.getIntExtra("cityId", 0);
        }else if(areType == 2){
            provinceId = intent.getIntExtra("provinceId", 0);
            province = intent.getStringExtra("province");
        }else if(areType == 3){
            cityId = intent.getIntExtra("cityId", 0);
            city = intent.getStringExtra("city");
            province = intent.getStringExtra("province");
            provinceId = intent.getIntExtra("provinceId", 0);
        }else if(areType == 4){
            areID = intent.getIntExtra("areID", 0);
            provinceId = intent.getIntExtra("provinceId", 0);
            cityId = intent.getIntExtra("cityId", 0);
        }
        // The request must run after the extras are read, because getAreRequest builds its
        // parameters from areType and the ids.
        getAreRequest();

    }

    @Override
    public void setListener() {
        super.setListener();

        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.title_back_rl:
                // Back depends on the level: levels 2 and 3 go up one level inside this activity,
                // and levels 1 and 4 leave for OpenShopThreeActivity with isBack set.
                if(areType == 1){
                    Intent intent = new Intent(this, OpenShopThreeActivity.class);
                    intent.putExtra("isBack", true);
                    intent.putExtra("provinceId",provinceId);
                    intent.putExtra("cityId",cityId);
                    intent.putExtra("areID",areID);
                    startActivity(intent);
                    finish();
                }else if (areType == 2){
                    finish();
                    Intent intent = new Intent(this, SelectAreActivity.class);
                    intent.putExtra("areType",1);
                    startActivity(intent);
                }else if(areType == 3){
                    finish();
                    // Going back from the area level needs provinceId and province again, because
                    // the city level reads both and passes them to its adapter.
                    Intent are = new Intent(this, SelectAreActivity.class);
                    are.putExtra("areType",2);
                    are.putExtra("provinceId",provinceId);
                    are.putExtra("province",province);
                    startActivity(are);
                }else if(areType == 4){
                    Intent intent = new Intent(this, OpenShopThreeActivity.class);
                    intent.putExtra("isBack", true);
                    intent.putExtra("provinceId",provinceId);
                    intent.putExtra("cityId",cityId);
                    intent.putExtra("areID",areID);
                    startActivity(intent);
                    finish();
                }
                break;

        }

    }

    /**
     * 请求选择地址接口
     */
    private void getAreRequest() {

        // The progress dialog is shown before the post and cancelled in onFinished, which closes
        // it after both success and error.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        try {

            // When no user id is stored, session_id becomes an empty string; if the lookup throws,
            // the field keeps its previous value, which starts as "".
            if(DBUtils.getUserId() == null ){
                session_id = "";

            }else{
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id loaded");

        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));

        String url = "";

        // Level 1 filters by param_level "1"; the other levels pass the parent id as param_upid (2
        // uses provinceId, 3 cityId, 4 areID). For example, areType 3 with cityId 12 sends
        // param_upid "12".
        if (areType == 1) {
            url = "/api/district/by/param";
            map.put("param_level", "1");
        } else if(areType == 2) {
            url = "/api/district/by/param";
            map.put("param_upid", provinceId+"");
        }else if(areType == 3) {
            url = "/api/district/by/param";
            map.put("param_upid", cityId+"");
        }else if(areType == 4) {
            url = "/api/district/by/param";
            map.put("param_upid", areID+"");
        }

        HttpUtils.post(this, url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    // Only code 1 counts as success; any other code shows the error toast.
                    if (code == 1) {

                        if(areType == 1) {
                            // The TypeToken keeps the generic element type so that the parsed
                            // array comes back as a list of the level's bean class.
                            Type type = new TypeToken<ArrayList<SelectProvince>>() {}.getType();
                            selectProvinceList.addAll((ArrayList<SelectProvince>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));

                            // Each level uses an adapter constructor that receives the parent ids
                            // and names it needs, and the adapter is created again for every
                            // response.
                            selectAreAdapter = new SelectAreAdapter(SelectAreActivity.this, selectProvinceList, areType);
                            lv_select_area.setAdapter(selectAreAdapter);

                        }else if(areType == 2){
                            Type type = new TypeToken<ArrayList<SelectCity>>() {}.getType();
                            selectCityList.addAll((ArrayList<SelectCity>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));

                            selectAreAdapter = new SelectAreAdapter(SelectAreActivity.this, selectCityList, areType, province, provinceId);
                            lv_select_area.setAdapter(selectAreAdapter);

                        }else if(areType == 3){
                            Type type = new TypeToken<ArrayList<SelectAre>>() {}.getType();
                            selectAreList.addAll((ArrayList<SelectAre>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));

                            // The area level passes both province and city, names and ids, because
                            // its entries sit two steps below the top of the hierarchy.
                            selectAreAdapter = new SelectAreAdapter(SelectAreActivity.this, selectAreList, areType, province, provinceId, cityId, city);
                            lv_select_area.setAdapter(selectAreAdapter);

                        }else if(areType == 4){
                            Type type = new TypeToken<ArrayList<SelectDistrict>>() {}.getType();
                            selectDistrictList.addAll((ArrayList<SelectDistrict>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));

                            selectAreAdapter = new SelectAreAdapter(SelectAreActivity.this, selectDistrictList, areType, areID, cityId, provinceId);
                            lv_select_area.setAdapter(selectAreAdapter);

                        }
                    } else {
                        showToast("数据请求错误，请稍后再试");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("数据请求错误，请稍后再试");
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

}
