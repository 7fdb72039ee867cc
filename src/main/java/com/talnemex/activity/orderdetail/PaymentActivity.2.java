/*
 * Screen for pushing a payment request to a customer. onCreate binds every view, fills the
 * customer name, phone and order number from one of four sources chosen by intent extras, and then
 * registers click listeners. initUI must run first, because initData and setListener both use the
 * views it finds. start() keeps a callback in a static field shared by all instances and marks the
 * intent so that initData reads the customer from stored preferences. In menu mode the name field
 * takes a phone number instead, and typing one triggers a lookup.
 */
package com.talnemex.activity.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.talnemex.R;
import com.talnemex.adapter.GoodsSalePicAdapter;
import com.talnemex.javabean.PushPayData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.PreferencesUtils;
import com.netease.nim.uikit.uinfo.PayMoneyProvider;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 订单推送 支付获取
 */

public class PaymentActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set only by start(); being static, it outlives any single screen and is overwritten by each
     * later call to start().
     */
    private static PayMoneyProvider.Callback callback;
    public GoodsSalePicAdapter goodsSalePicAdapter;
    /**
     * Both flags come from the launching intent in initData, default to false when the extra is
     * absent, and decide which branch fills the customer fields.
     */
    private boolean isMenu;
    private boolean isH5;
    private TextView tv_pay_order_num;
    private EditText et_pay_money;
    private RelativeLayout title_back_rl, rl_add_service, rl_service_one, rl_service_two, rl_service_three;
    private RelativeLayout rl_service_four, rl_service_five, rl_service_six, rl_service_seven;
    private TextView title_name_tv;
    private RelativeLayout rl_sure_push;
    private EditText tv_pay_user_name;
    private EditText tv_pay_user_phone;
    private EditText et_pay_sale;
    private EditText et_sale_start;
    private EditText et_sale_stop;
    private EditText et_pay_fix;
    private EditText et_pay_sale1;
    private EditText et_sale_start1;
    private EditText et_sale_stop1;
    private EditText et_pay_sale2;
    private EditText et_sale_start2;
    private EditText et_sale_stop2;
    private EditText et_pay_sale3;
    private EditText et_sale_start3;
    private EditText et_sale_stop3;
    private EditText et_pay_sale4;
    private EditText et_sale_start4;
    private EditText et_sale_stop4;
    private EditText et_pay_sale5;
    private EditText et_sale_start5;
    private EditText et_sale_stop5;
    private EditText et_pay_sale6;
    private EditText et_sale_start6;
    private EditText et_sale_stop6;
    private GridView gv_pay_goodspic;
    private GridView gv_pay_goodspic1;
    private GridView gv_pay_goodspic2;
    private GridView gv_pay_goodspic3;
    private GridView gv_pay_goodspic4;
    private GridView gv_pay_goodspic5;
    private GridView gv_pay_goodspic6;
    /**
     * Set to 18 in initData, the same number passed to the first grid's adapter.
     */
    private int guranItem;
    private TextView tv_phone;
    private TextView tv_user;
    private PushPayData pushPayData;
    /**
     * Starts empty and is handed to the first grid's adapter in initData.
     */
    private ArrayList<String> mFileStringList = new ArrayList<String>();
    /**
     * Today's date, formatted once in initData as four-digit year, two-digit month and two-digit
     * day joined by dashes.
     */
    private String curDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initUI, or findViewById finds nothing; setListener comes
        // last so no click can arrive before the fields are filled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initUI();
        initData();
        setListener();
    }

    /**
     * Each cast must match the widget type in the layout, or a ClassCastException is thrown here
     * at creation.
     */
    public void initUI() {
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_add_service = (RelativeLayout) findViewById(R.id.rl_add_service);
        rl_service_one = (RelativeLayout) findViewById(R.id.rl_service_one);
        rl_service_two = (RelativeLayout) findViewById(R.id.rl_service_two);
        rl_service_three = (RelativeLayout) findViewById(R.id.rl_service_three);
        rl_service_four = (RelativeLayout) findViewById(R.id.rl_service_four);
        rl_service_five = (RelativeLayout) findViewById(R.id.rl_service_five);
        rl_service_six = (RelativeLayout) findViewById(R.id.rl_service_six);
        rl_service_seven = (RelativeLayout) findViewById(R.id.rl_service_seven);
        rl_sure_push = (RelativeLayout) findViewById(R.id.rl_sure_push);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_pay_user_name = (EditText) findViewById(R.id.tv_pay_user_name);
        tv_pay_user_phone = (EditText) findViewById(R.id.tv_pay_user_phone);
        tv_pay_order_num = (TextView) findViewById(R.id.tv_pay_order_num);
        tv_user = (TextView) findViewById(R.id.tv_user);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_pay_fix = (EditText) findViewById(R.id.et_pay_fix);
        et_pay_money = (EditText) findViewById(R.id.et_pay_money);
        et_pay_sale = (EditText) findViewById(R.id.et_pay_sale);
        et_sale_start = (EditText) findViewById(R.id.et_sale_start);
        et_sale_stop = (EditText) findViewById(R.id.et_sale_stop);
        et_pay_sale1 = (EditText) findViewById(R.id.et_pay_sale1);
        et_sale_start1 = (EditText) findViewById(R.id.et_sale_start1);
        et_sale_stop1 = (EditText) findViewById(R.id.et_sale_stop1);
        et_pay_sale2 = (EditText) findViewById(R.id.et_pay_sale2);
        et_sale_start2 = (EditText) findViewById(R.id.et_sale_start2);
        et_sale_stop2 = (EditText) findViewById(R.id.et_sale_stop2);
        et_pay_sale3 = (EditText) findViewById(R.id.et_pay_sale3);
        et_sale_start3 = (EditText) findViewById(R.id.et_sale_start3);
        et_sale_stop3 = (EditText) findViewById(R.id.et_sale_stop3);
        et_pay_sale4 = (EditText) findViewById(R.id.et_pay_sale4);
        et_sale_start4 = (EditText) findViewById(R.id.et_sale_start4);
        et_sale_stop4 = (EditText) findViewById(R.id.et_sale_stop4);
        et_pay_sale5 = (EditText) findViewById(R.id.et_pay_sale5);
        et_sale_start5 = (EditText) findViewById(R.id.et_sale_start5);
        et_sale_stop5 = (EditText) findViewById(R.id.et_sale_stop5);
        et_pay_sale6 = (EditText) findViewById(R.id.et_pay_sale6);
        et_sale_start6 = (EditText) findViewById(R.id.et_sale_start6);
        et_sale_stop6 = (EditText) findViewById(R.id.et_sale_stop6);
        gv_pay_goodspic = (GridView) findViewById(R.id.gv_pay_goodspic);
        gv_pay_goodspic1 = (GridView) findViewById(R.id.gv_pay_goodspic1);
        gv_pay_goodspic2 = (GridView) findViewById(R.id.gv_pay_goodspic2);
        gv_pay_goodspic3 = (GridView) findViewById(R.id.gv_pay_goodspic3);
        gv_pay_goodspic4 = (GridView) findViewById(R.id.gv_pay_goodspic4);
        gv_pay_goodspic5 = (GridView) findViewById(R.id.gv_pay_goodspic5);
        gv_pay_goodspic6 = (GridView) findViewById(R.id.gv_pay_goodspic6);
    }


    /**
     * The intent carries only isYunXin, so isMenu and isH5 default to false and initData takes its
     * third branch, reading the customer from preferences.
     */
    public static void start(Context context, PayMoneyProvider.Callback callback) {
        PaymentActivity.callback = callback;
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("isYunXin", true);
        context.startActivity(intent);
    }

    /**
     * Branches are checked in priority order: isMenu, then isH5, then isYunXin, then the
     * serialized pushPayData fallback.
     */
    public void initData() {
        title_name_tv.setText("推送付款");
        ConstantsUtils.cashInputFilter(et_pay_money);
        Intent intent = getIntent();
        isMenu = intent.getBooleanExtra("isMenu", false);
        isH5 = intent.getBooleanExtra("isH5", false);
        // The phone row is hidden and the name field is reused for entering a phone number, which
        // the watcher below reacts to.
        if (isMenu) {
            tv_phone.setVisibility(View.GONE);
            tv_pay_user_phone.setVisibility(View.GONE);
            tv_pay_user_name.setHint("请输入手机号");
            getStoreAdd();
        } else if (isH5) {
            // Values come straight from the extras; the phone goes through
            // ConstantsUtils.getXingPhone before display.
            tv_pay_user_name.setText(intent.getStringExtra("name"));
            tv_pay_user_phone.setText(ConstantsUtils.getXingPhone(intent.getStringExtra("tel")));
            tv_pay_order_num.setText(intent.getStringExtra("orderNo"));
            // Making the prefilled fields unfocusable stops the user from editing a customer that
            // came from the caller.
            tv_pay_user_phone.setFocusable(false);
            tv_pay_user_name.setFocusable(false);
        } else if (getIntent().getBooleanExtra("isYunXin", false)) {
            // A stored flag chooses between two sets of saved customer values; either way, the
            // phone goes through getXingPhone.
            if (PreferencesUtils.getIsMenuPush(this)) {
                tv_pay_user_name.setText(PreferencesUtils.getNewsName(this));
                tv_pay_user_phone.setText(ConstantsUtils.getXingPhone(PreferencesUtils.getNewsTel(this)));
                tv_pay_order_num.setText(PreferencesUtils.getNewsOrder(this));
            } else {
                tv_pay_user_name.setText(PreferencesUtils.getYunXinNick(this));
                tv_pay_user_phone.setText(ConstantsUtils.getXingPhone(PreferencesUtils.getYunXinTel(this)));
                tv_pay_order_num.setText(PreferencesUtils.getYunXinOrder(this));
            }
            tv_pay_user_phone.setFocusable(false);
            tv_pay_user_name.setFocusable(false);
        } else {
            // Callers reaching this branch must supply a pushPayData extra; if it is missing, the
            // cast value is null and the getters on the next lines throw.
            pushPayData = (PushPayData) intent.getSerializableExtra("pushPayData");
            tv_pay_user_name.setText(pushPayData.getUser_name());
            tv_pay_user_phone.setText(ConstantsUtils.getXingPhone(pushPayData.getUser_tel()));
            tv_pay_order_num.setText(pushPayData.getOrderno());
            tv_pay_user_phone.setFocusable(false);
            tv_pay_user_name.setFocusable(false);
        }
        // Only the first grid gets an adapter here, and it shares the list in mFileStringList.
        goodsSalePicAdapter = new GoodsSalePicAdapter(this, mFileStringList, 18);
        gv_pay_goodspic.setAdapter(goodsSalePicAdapter);
        guranItem = 18;

        // The watcher is added after all the setText calls above, so prefilling the fields does
        // not set off a validation or a name lookup.
        tv_pay_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check runs on every edit whose result has exactly 11 characters. For
                // example, typing the 11th digit validates the number: an invalid one shows a
                // toast, and a valid one calls getNameRequest. Deleting one digit back to 10 hides
                // the phone row again.
                if (charSequence.length() == 11) {

                    if (!ConstantsUtils.isMobileNo(tv_pay_user_name.getText().toString())) {
                        Toast.makeText(PaymentActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        getNameRequest();
                    }

                } else {
                    tv_phone.setVisibility(View.GONE);
                    tv_pay_user_phone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Uses the device's default locale and time zone, and is evaluated only once, so the value
        // does not change while the screen stays open.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        curDate = sDateFormat.format(new Date());


    }

    /**
     * All clicks go to this activity's onClick. Of each discount row, only the start and stop date
     * fields are clickable, not the amount fields; the grids get no listeners here.
     */
    public void setListener() {
        title_back_rl.setOnClickListener(this);
        rl_add_service.setOnClickListener(this);
        rl_sure_push.setOnClickListener(this);

        et_sale_start.setOnClickListener(this);
        et_sale_stop.setOnClickListener(this);

        et_sale_start1.setOnClickListener(this);
        et_sale_stop1.setOnClickListener(this);

        et_sale_start2.setOnClickListener(this);
        et_sale_stop2.setOnClickListener(this);

        et_sale_start3.setOnClickListener(this);
        et_sale_stop3.setOnClickListener(this);

        et_sale_start4.setOnClickListener(this);
        et_sale_stop4.setOnClickListener(this);

        et_sale_start5.setOnClickListener(this);
        et_sale_stop5.setOnClickListener(this);

        et_sale_start6.setOnClickListener(this);
        et_sale_stop6.setOnClickListener(this);
    }


}
