/*
 * Drives a step-by-step region picker in which areType picks which list is shown: 1 uses
 * SelectProvince entries, 2 SelectCity, 3 SelectAre and 4 SelectDistrict. Each constructor fills
 * one list and the ids and names chosen at earlier steps. Tapping at level 1 or 2 closes the
 * current screen and reopens SelectAreActivity one level deeper, carrying the chosen ids and names
 * forward. At level 3 or 4 the tap writes the chosen name into the open-shop step data stored
 * under the current user's phone and opens OpenShopThreeActivity with the collected ids.
 */
package com.talnemex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.menu.OpenShopStep.OpenShopThreeActivity;
import com.talnemex.activity.menu.other.setting.shippingaddress.SelectAreActivity;
import com.talnemex.javabean.OpenStepData;
import com.talnemex.javabean.SelectAre;
import com.talnemex.javabean.SelectCity;
import com.talnemex.javabean.SelectDistrict;
import com.talnemex.javabean.SelectProvince;
import com.talnemex.utils.DBUtils;

import java.util.ArrayList;

public class SelectAreAdapter extends BaseAdapter {

    private ArrayList<SelectProvince> selectProvinceList = new ArrayList<SelectProvince>();
    private ArrayList<SelectCity> selectCityList = new ArrayList<SelectCity>();
    private ArrayList<SelectAre> selectAreList = new ArrayList<SelectAre>();
    private ArrayList<SelectDistrict> selectDistrictList = new ArrayList<SelectDistrict>();
    /**
     * Filled only by the constructors that receive them; a level whose constructor skips an id
     * leaves it at 0.
     */
    private int provinceId, cityId, areID;
    private String province, city, area;


    private Activity context;
    /**
     * Values 1 to 4 select the list; any other value gives zero rows.
     */
    private int areType;

    public SelectAreAdapter(Activity context, ArrayList<SelectProvince> selectProvinceList, int areType) {
        super();
        this.context = context;
        this.selectProvinceList = selectProvinceList;
        this.areType = areType;
    }


    /**
     * Takes the SelectDistrict id first, then the city id, then the province id, and stores the
     * first into areID.
     */
    public SelectAreAdapter(Activity context, ArrayList<SelectDistrict> selectDistrictList, int areType,int deitrictID,int cityId,int provinceId) {
        super();
        this.context = context;
        this.selectDistrictList = selectDistrictList;
        this.areType = areType;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areID = deitrictID;
    }

    public SelectAreAdapter(Activity context, ArrayList<SelectCity> selectCityList, int areType,String province,int provinceID) {
        super();
        this.context = context;
        this.selectCityList = selectCityList;
        this.areType = areType;
        this.province = province;
        this.provinceId = provinceID;
    }

    public SelectAreAdapter(Activity context, ArrayList<SelectAre> selectAreList, int areType,String province,int provinceId,int cityId,String city) {
        super();
        this.context = context;
        this.selectAreList = selectAreList;
        this.areType = areType;
        this.province = province;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.city = city;
    }

    @Override
    public int getCount() {
        // At level 1 the count is five less than the list size, so the last five SelectProvince
        // entries are never shown; for example, 34 entries give 29 rows.
        return areType == 1 ? selectProvinceList.size()-5 : areType == 2 ? selectCityList.size() : areType == 3 ? selectAreList.size() : areType == 4 ? selectDistrictList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_are, null);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Set only at level 2; it is copied into a final local so the click listener can capture
        // it, and at other levels it stays null but is never read there.
        SelectCity selectCity = null;

        if (areType == 1) {
            SelectProvince selectProvince = selectProvinceList.get(position);
            holder.tv_address.setText(selectProvince.getName());
            // Each level's bind overwrites only its own name field with the row being drawn, so
            // the names passed in from earlier levels survive binding.
            province = selectProvince.getName();
        } else if (areType == 2) {
            selectCity = selectCityList.get(position);
            holder.tv_address.setText(selectCity.getName());
            city = selectCity.getName();
        } else if (areType == 3) {
            SelectAre selectAre = selectAreList.get(position);
            holder.tv_address.setText(selectAre.getName());
            area = selectAre.getName();
        } else if (areType == 4) {
            SelectDistrict selectDistrict = selectDistrictList.get(position);
            holder.tv_address.setText(selectDistrict.getName());
        }

        final SelectCity finalSelectCity = selectCity;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current picker closes before the next screen starts, so stepping down the
                // levels never stacks picker screens.
                context.finish();
                Intent intent = new Intent();
                if (areType == 1) {
                    intent.setClass(context, SelectAreActivity.class);
                    intent.putExtra("areType", 2);
                    // Level 1 forwards the tapped row's id and name, which the level-2 constructor
                    // receives as provinceId and province.
                    intent.putExtra("provinceId",selectProvinceList.get(position).getId());
                    intent.putExtra("province",selectProvinceList.get(position).getName());
                } else if (areType == 2) {
                    intent.setClass(context, SelectAreActivity.class);
                    intent.putExtra("areType", 3);
                    // finalSelectCity is the entry bound for this same position, so its id matches
                    // the city name read from the list on the next line.
                    intent.putExtra("cityId", finalSelectCity.getId());
                    intent.putExtra("city",selectCityList.get(position).getName());
                    intent.putExtra("province",province);
                    intent.putExtra("provinceId",provinceId);
                } else if (areType == 3) {
                    intent.setClass(context, OpenShopThreeActivity.class);
                    intent.putExtra("areID",selectAreList.get(position).getId());
                    intent.putExtra("provinceId",provinceId);
                    intent.putExtra("cityId",cityId);
                    intent.putExtra("isSeleLevel",true);
                    OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
                    // The stored level text joins the province, city and tapped area names with no
                    // separator; for example, "A", "B" and "C" give "ABC".
                    openStepData.setShoplevel(province + city + selectAreList.get(position).getName());
                    Log.e("wwwww","wwww :" + selectAreList.get(position).getName());
                    DBUtils.saveOpenStepData(openStepData);
                    context.finish();
                }else if (areType == 4) {
                    intent.setClass(context, OpenShopThreeActivity.class);
                    intent.putExtra("isDistrict",true);
                    OpenStepData openStepData = DBUtils.getOpenStepData(DBUtils.getUserInfo().getTel());
                    // Level 4 saves only the district name into the step data; the ids go out as
                    // intent extras below.
                    openStepData.setDistrict(selectDistrictList.get(position).getName());
                    DBUtils.saveOpenStepData(openStepData);
                    intent.putExtra("districtId",selectDistrictList.get(position).getId());
                    intent.putExtra("provinceId",provinceId);
                    intent.putExtra("cityId",cityId);
                    intent.putExtra("areID",areID);
                    context.finish();
                }
                // At levels 1 and 2 the target is SelectAreActivity, and at levels 3 and 4 it is
                // OpenShopThreeActivity.
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_address;
    }
}
