/*
 * Drives a sales-entry form with a customer phone field, a name field, seven item amount fields
 * and a photo grid. initData runs the base setup, starts GetGoodsSaledRequest, requests camera
 * permission, installs cash input filters on the seven amount fields, sets the title texts and
 * binds the photo grid to an adapter over mFileStringList. A watcher on the phone field acts when
 * it holds exactly eleven characters. Each amount field has its own watcher that parses the field
 * into its matching money field and rewrites tv_total_money from the money values, which all
 * watchers share. setListener sends clicks on the title areas, the add area, the confirm button
 * and the six cancel icons to this activity.
 */
package com.talnemex.activity.menu;

import android.Manifest;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.talnemex.adapter.ProductsSoldPicAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.zhy.m.permission.MPermissions;
import java.util.ArrayList;

/**
 * The class is concrete and passes itself to setOnClickListener, so it is a View.OnClickListener
 * whose onClick comes from BaseActivity or above, since this body declares none.
 */
public class GoodsSaled1Activity extends BaseActivity {
    private RelativeLayout title_back_rl;//返回
    private TextView title_name_tv;//标题
    private TextView title_right_tv;//记录
    private  RelativeLayout title_right_rl;
    /**
     * Its watcher clears et_client_name whenever this field's length is anything but 11.
     */
    private EditText et_user_tel;//用户电话
    private EditText et_client_name;//用户姓名
    private EditText et_goods_money;//商品金额
    private EditText et_goods_money1;//商品金额
    private EditText et_goods_money2;//商品金额
    private EditText et_goods_money3;//商品金额
    private EditText et_goods_money4;//商品金额
    private EditText et_goods_money5;//商品金额
    private EditText et_goods_money6;//商品金额
    /**
     * Filled from a double joined to an empty string, so whole sums show a trailing ".0", e.g. 10
     * + 5 is written as "15.0".
     */
    private TextView tv_total_money;//商品总金额
    private ImageView img_cancle1;//商品1取消
    private ImageView img_cancle2;//商品2取消
    private ImageView img_cancle3;//商品3取消
    private ImageView img_cancle4;//商品4取消
    private ImageView img_cancle5;//商品5取消
    private ImageView img_cancle6;//商品6取消
    /**
     * Every branch that writes a total also makes this label visible; nothing in this class hides
     * it again.
     */
    private TextView tv_total_yuan;//元
    private RelativeLayout rl_add_newgoods;//添加商品
    private Button btn_sure;//确定

    /**
     * Last parsed value of each amount field: money for et_goods_money, money1 for
     * et_goods_money1, through money6 for et_goods_money6. Each is written only by its own field's
     * watcher but read by all of them. 0 stands for an empty field and is also the starting value,
     * so a field never edited adds 0.
     */
    private double money,money1,money2,money3,money4,money5,money6;
    //gridview
    private GridView gv_goodssaled_pic;//上传图片
    /**
     * Built in initData over mFileStringList with the value 18, and set as the grid's adapter
     * there.
     */
    public ProductsSoldPicAdapter productsSoldPicAdapter;
    /**
     * This same list instance is handed to the adapter in initData.
     */
    private  ArrayList<String> mFileStringList = new ArrayList<>();//添加商品图片数据的数组集合
    /**
     * Set to 18 in initData, the same value passed to the adapter.
     */
    private int guranItem;

    /**
     * The order here matters only in that each watcher is attached after the view fields are in
     * use; the watchers fire on later edits, not on the code in this method.
     */
    @Override
    public void initData() {
        // Base setup runs first. Every statement below dereferences a view field, so those fields
        // must already be bound when this returns.
        super.initData();
        //请求商品出售数据
        GetGoodsSaledRequest();
        //申请权限
        MPermissions.requestPermissions(GoodsSaled1Activity.this,
                1, Manifest.permission.CAMERA);
        //限制金额输入格式
        ConstantsUtils.cashInputFilter(et_goods_money);
        ConstantsUtils.cashInputFilter(et_goods_money1);
        ConstantsUtils.cashInputFilter(et_goods_money2);
        ConstantsUtils.cashInputFilter(et_goods_money3);
        ConstantsUtils.cashInputFilter(et_goods_money4);
        ConstantsUtils.cashInputFilter(et_goods_money5);
        ConstantsUtils.cashInputFilter(et_goods_money6);
        title_name_tv.setText("商品出售 ");
        title_right_tv.setText("出售记录");
        //gridview
        productsSoldPicAdapter = new ProductsSoldPicAdapter(GoodsSaled1Activity.this,
                mFileStringList, 18);
        // From here the grid shows whatever the adapter builds from mFileStringList.
        gv_goodssaled_pic.setAdapter(productsSoldPicAdapter);
        guranItem = 18;

        //电话号码监听
        et_user_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every change. Only a length of exactly 11 leads to the check: typing the
                // 11th digit validates, while 10 or 12 characters go to the else branch.
                if(s.length() == 11){
                    // Reads the field again instead of using s; both hold the same text at this
                    // point.
                    if(!ConstantsUtils.isMobileNo(et_user_tel.getText().toString())){
                        Toast.makeText(GoodsSaled1Activity.this, "请输入正确的手机号",Toast.LENGTH_SHORT).show();
                    }else{
                        // Runs only for an 11-character number that isMobileNo accepts. It runs
                        // again on any edit that keeps the length at 11, such as selecting one
                        // digit and typing over it.
                        GetStoreInfoRequest();
                    }
                }else{
                    // Any length other than 11, including 0 after clearing or 12 after an extra
                    // digit, empties the name field.
                    et_client_name.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //商品金额监听1
        et_goods_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Parses and recomputes after every edit, so the total follows each keystroke.
            @Override
            public void afterTextChanged(Editable s) {
                // Editing this field writes the total as the sum of money through money6. An
                // empty field counts as 0.
                if(et_goods_money.getText().toString().isEmpty()){
                    // Resets only this field's share. The other six values stay as their own
                    // watchers last set them.
                    money = 0;
                    tv_total_money.setText( (money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else {
                    // Double.parseDouble throws NumberFormatException on text it cannot read as a
                    // number. Which text reaches here depends on the filter installed by
                    // cashInputFilter.
                    money = Double.parseDouble(et_goods_money.getText().toString());
                    tv_total_money.setText( (money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }
            }
        });

        //商品金额监听2
        et_goods_money1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // The value is parsed first. Then a total is written only for the filled run of fields
            // that starts at et_goods_money and ends no later than this field.
            @Override
            public void afterTextChanged(Editable s) {
                if(et_goods_money1.getText().toString().isEmpty()){
                    money1 = 0;
                }else {
                    // s is the Editable of et_goods_money1, so s + "" gives the same text as the
                    // emptiness test above.
                    money1 = Double.parseDouble(s + "");
                }
                // For example, 10 and 5 give "15.0", and 10 with this field empty gives "10.0". If
                // et_goods_money is empty, neither branch runs and tv_total_money keeps its
                // previous text. money2 to money6 are not added by this watcher.
                if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()){
                    // Reached when only et_goods_money is filled. money1 was just set to 0 anyway,
                    // so this equals the sum of the first branch.
                    tv_total_money.setText(money + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }
            }
        });

        //商品金额监听3
        et_goods_money2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Same pattern with three fields: parse this field, then sum the longest filled run
            // starting at et_goods_money, up to this field.
            @Override
            public void afterTextChanged(Editable s) {
                if(et_goods_money2.getText().toString().isEmpty()){
                    money2 = 0;
                }else {
                    money2 = Double.parseDouble(et_goods_money2.getText().toString());
                }
                // Worked cases: 10, 5, 3 gives "18.0" and 10, 5, empty gives "15.0". 10, empty, 3
                // matches no branch, so the displayed total stays as it was.
                if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && et_goods_money2.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
                        && et_goods_money2.getText().toString().isEmpty()){
                    // Fields after this one are not added here even when filled. With 10, 5, 3 in
                    // the first three and 2 in et_goods_money3, this watcher shows "18.0" while
                    // the first field's watcher shows "20.0".
                    tv_total_money.setText(money + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }
            }
        });

        //商品金额监听4
        et_goods_money3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Four-field version of the same run-based total. Only et_goods_money through
            // et_goods_money3 are considered.
            @Override
            public void afterTextChanged(Editable s) {
                if(et_goods_money3.getText().toString().isEmpty()){
                    money3 = 0;
                }else {
                    money3 = Double.parseDouble(et_goods_money3.getText().toString());
                }
                // The branches go from longest to shortest run, and each requires every field
                // after the run, up to this one, to be empty. For 10, 5, 3, 2 this writes "20.0".
                // For 10, 5, empty, 2 no branch matches.
                if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2 + money3) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
                        && et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()){
                    tv_total_money.setText(money + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }
            }
        });
        //商品金额监听5
        et_goods_money4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Five-field version. The parse is the same; the total covers the filled run from
            // et_goods_money up to et_goods_money4.
            @Override
            public void afterTextChanged(Editable s) {
                if(et_goods_money4.getText().toString().isEmpty()){
                    money4 = 0;
                }else {
                    money4 = Double.parseDouble(et_goods_money4.getText().toString());
                }
                // The first branch needs all five fields filled. A gap anywhere before a filled
                // field makes every branch fail, and tv_total_money is not rewritten.
                if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
                        && !et_goods_money4.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2 + money3 + money4) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2 + money3) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
                        && et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty()){
                    // Shortest run, with only et_goods_money filled. Here money1 to money4 are 0
                    // if their fields were emptied through their watchers, so the single value is
                    // the whole run.
                    tv_total_money.setText( money + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }
            }
        });
        //商品金额监听6
        et_goods_money5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Six-field version, covering et_goods_money through et_goods_money5. et_goods_money6
            // is never added by this watcher.
            @Override
            public void afterTextChanged(Editable s) {
                if(et_goods_money5.getText().toString().isEmpty()){
                    money5 = 0;
                }else {
                    money5 = Double.parseDouble(et_goods_money5.getText().toString());
                }
                // Same descending chain as the shorter watchers: six branches, from all six filled
                // down to only et_goods_money filled.
                if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
                        && !et_goods_money4.getText().toString().isEmpty() && !et_goods_money5.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2 + money3 + money4 + money5) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
                        && !et_goods_money4.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2 + money3 + money4) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2 + money3) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
                        && et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()){
                    tv_total_money.setText(money + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }
            }
        });
        //商品金额监听7
        et_goods_money6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Seven-field version. Its first branch is the only place besides the first field's
            // watcher that adds all seven values.
            @Override
            public void afterTextChanged(Editable s) {
                if(et_goods_money6.getText().toString().isEmpty()){
                    money6 = 0;
                }else {
                    money6 = Double.parseDouble(et_goods_money6.getText().toString());
                }
                // With every field filled this matches the first watcher's formula. For 1, 2, 3,
                // 4, 5, 6, 7 it writes "28.0".
                if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
                        && !et_goods_money4.getText().toString().isEmpty() && !et_goods_money5.getText().toString().isEmpty()
                        && !et_goods_money6.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2 + money3 + money4 + money5 + money6) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
                        && !et_goods_money4.getText().toString().isEmpty() && !et_goods_money5.getText().toString().isEmpty()
                        && et_goods_money6.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2 + money3 + money4 + money5) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
                        && !et_goods_money4.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
                        && et_goods_money6.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2 + money3 + money4) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && !et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
                        && et_goods_money6.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2 + money3) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && !et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
                        && et_goods_money6.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1 + money2) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && !et_goods_money1.getText().toString().isEmpty()
                        && et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
                        && et_goods_money6.getText().toString().isEmpty()){
                    tv_total_money.setText( (money + money1) + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }else if(!et_goods_money.getText().toString().isEmpty() && et_goods_money1.getText().toString().isEmpty()
                        && et_goods_money2.getText().toString().isEmpty() && et_goods_money3.getText().toString().isEmpty()
                        && et_goods_money4.getText().toString().isEmpty() && et_goods_money5.getText().toString().isEmpty()
                        && et_goods_money6.getText().toString().isEmpty()){
                    // Last fallback. Like every watcher after the first, it writes nothing when
                    // et_goods_money is empty.
                    tv_total_money.setText(money + "");
                    tv_total_yuan.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Base listeners are registered first. Each view below then sends its clicks to this
     * activity's onClick, so these views must be bound before this runs.
     */
    @Override
    public void setListener() {
        super.setListener();
        // Both title areas share the one onClick, which has to tell them apart by the clicked
        // view.
        title_back_rl.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
        rl_add_newgoods.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        // Each of the six cancel icons is registered the same way. et_goods_money has no matching
        // cancel icon.
        img_cancle1.setOnClickListener(this);
        img_cancle2.setOnClickListener(this);
        img_cancle3.setOnClickListener(this);
        img_cancle4.setOnClickListener(this);
        img_cancle5.setOnClickListener(this);
        img_cancle6.setOnClickListener(this);
    }


}
