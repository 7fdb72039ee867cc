/*
 * Collects a service payment form with one to seven service slots and, once every check passes,
 * calls orderPushRequest. Add-service reveals the next hidden slot after slot one and binds a new
 * photo-grid adapter over that slot's path list. Each slot has guarantee text, start and stop date
 * fields and a list of photo paths, keyed by a slot code from 18 to 24 held in guranItem. Date
 * clicks store that code and isStart before opening a date-time picker, and a granted storage
 * permission opens PhotoPicker for the stored slot. Submit works out the visible slot count and
 * toasts the first failed check.
 */
package com.talnemex.activity.orderdetail;
import android.Manifest;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker1;
import com.talnemex.R;
import com.talnemex.adapter.GoodsSalePicAdapter1;
import com.talnemex.adapter.GoodsSalePicAdapter2;
import com.talnemex.adapter.GoodsSalePicAdapter3;
import com.talnemex.adapter.GoodsSalePicAdapter4;
import com.talnemex.adapter.GoodsSalePicAdapter5;
import com.talnemex.adapter.GoodsSalePicAdapter6;
import com.talnemex.javabean.GetNameData;
import com.talnemex.utils.ConstantsUtils;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.iwf.photopicker.PhotoPicker;

/**
 * Activity for the payment form that is also its own click listener, so views that use it as their
 * listener all land in onClick and are told apart by view id. The form's state lives in the fields
 * below: seven slot containers whose visibility doubles as the count of active service slots, the
 * per-slot text fields and photo path lists, and the two flags and the slot code that carry
 * context from a click to a later picker or permission callback.
 */
public class PaymentActivity extends AppCompatActivity implements View.OnClickListener {

    /*
     * 内容
     */
    private EditText et_pay_fix, et_pay_money, et_pay_sale, et_sale_start, et_sale_stop;// 第一个服务
    /**
     * Container of service slot one. onClick never changes its visibility, and both the
     * add-service chain and the submit chain require it to be VISIBLE; if it is anything else,
     * neither chain matches a branch and the click does nothing. Slot one's own fields are
     * et_pay_sale, et_sale_start and et_sale_stop, next to et_pay_fix and et_pay_money, which
     * every submit branch checks first.
     */
    private RelativeLayout rl_service_one;// 服务一
    /**
     * Fields for slot two. The numeric suffix runs one behind the slot number: suffix n belongs to
     * slot n+1, which also uses mFileStringListn, goodsSalePicAdaptern, gv_pay_goodspicn and slot
     * code 18+n. For slot two that is mFileStringList1, goodsSalePicAdapter1, gv_pay_goodspic1 and
     * code 19.
     */
    private EditText et_pay_sale1, et_sale_start1, et_sale_stop1;// 第二个服务
    /**
     * Slot two's container. The add-service click makes it VISIBLE when slot one is the only
     * visible slot, and from then on submit counts two slots and validates slot two's fields as
     * well.
     */
    private RelativeLayout rl_service_two;// 服务二
    private EditText et_pay_sale2, et_sale_start2, et_sale_stop2;// 第三个服务
    private RelativeLayout rl_service_three;// 服务三
    private EditText et_pay_sale3, et_sale_start3, et_sale_stop3;// 第四个服务
    private RelativeLayout rl_service_four;// 服务四
    private EditText et_pay_sale4, et_sale_start4, et_sale_stop4;// 第五个服务
    private RelativeLayout rl_service_five;// 服务五
    private EditText et_pay_sale5, et_sale_start5, et_sale_stop5;// 第六个服务
    private RelativeLayout rl_service_six;// 服务六
    private EditText et_pay_sale6, et_sale_start6, et_sale_stop6;// 第七个服务
    /**
     * Last slot container. Once it is VISIBLE, no add-service branch matches any more, so seven is
     * the upper bound on slots.
     */
    private RelativeLayout rl_service_seven;// 服务七

    /**
     * isMenu picks which of the two submit blocks runs: with it true, a form that passes every
     * rule must also have a non-null getNameData before orderPushRequest runs; with it false, the
     * user check is skipped. isStart is set true by a start-date click and false by a stop-date
     * click right before the picker opens, recording which of the slot's two date fields opened
     * it.
     */
    private boolean isMenu, isStart;

    /**
     * User record for the order. Only its nullness is read here: when isMenu is true, a null value
     * blocks an otherwise valid submission with a user-not-found toast.
     */
    private GetNameData getNameData;// 实体类

    /**
     * Photo grids for slots two to seven, in suffix order. Each one receives a new adapter only
     * when add-service reveals its slot; slot one's photos have no grid among these.
     */
    private GridView gv_pay_goodspic1, gv_pay_goodspic2, gv_pay_goodspic3, gv_pay_goodspic4, gv_pay_goodspic5, gv_pay_goodspic6;

    /**
     * Photo paths chosen for slot one (code 18). It is handed to PhotoPicker as the current
     * selection, and at submit a non-empty list while all three of slot one's text fields are
     * empty stops the form with the service-details toast.
     */
    private ArrayList<String> mFileStringList = new ArrayList<>();
    /**
     * Photo path lists for slots two to seven follow the suffix rule. Each is passed to its slot's
     * adapter when add-service reveals the slot, to PhotoPicker as the current selection, and is
     * read by that slot's photo rule at submit.
     */
    private ArrayList<String> mFileStringList1 = new ArrayList<>();
    private ArrayList<String> mFileStringList2 = new ArrayList<>();
    private ArrayList<String> mFileStringList3 = new ArrayList<>();
    private ArrayList<String> mFileStringList4 = new ArrayList<>();
    private ArrayList<String> mFileStringList5 = new ArrayList<>();
    private ArrayList<String> mFileStringList6 = new ArrayList<>();

    /**
     * Adapters for the grids of slots two to seven. Each is created in the add-service click with
     * the activity, its slot's path list and its slot code, 19 for adapter 1 up to 24 for adapter
     * 6.
     */
    public GoodsSalePicAdapter1 goodsSalePicAdapter1;
    public GoodsSalePicAdapter2 goodsSalePicAdapter2;
    public GoodsSalePicAdapter3 goodsSalePicAdapter3;
    public GoodsSalePicAdapter4 goodsSalePicAdapter4;
    public GoodsSalePicAdapter5 goodsSalePicAdapter5;
    public GoodsSalePicAdapter6 goodsSalePicAdapter6;

    /**
     * Slot code that the next photo or date action refers to: 18 for slot one, then 19 to 24 for
     * slots two to seven. It is written by add-service (the slot just revealed), by each
     * date-field click and by selectPic, and read by requestSdcardSuccess to choose the path list.
     * The latest writer wins: adding slot three sets 20, so a permission grant that follows with
     * no selectPic in between opens the picker on mFileStringList2.
     */
    private int guranItem;

    /**
     * Single entry point for every click on the screen; the switch on view id covers the back
     * button, add-service, submit and the fourteen date fields (a start and a stop field for each
     * of seven slots).
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*
             * 顶部
             */
            case R.id.title_back_rl:// 回退
                // Closes the screen; nothing entered in the form is kept or submitted.
                finish();
                break;
            /*
             * 内容
             */
            case R.id.rl_add_service:// 添加服务
                // Reveals the next slot. Each branch matches one exact pattern, slot one plus a
                // run of VISIBLE slots followed only by GONE ones, and shows the first GONE slot.
                // With slots one and two VISIBLE and the rest GONE, the second branch shows slot
                // three. With all seven VISIBLE, or any other mix such as a gap or an INVISIBLE
                // container, no branch matches and the click does nothing.
                if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.GONE && rl_service_three.getVisibility() == View.GONE
                        && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // The branches are mutually exclusive else-ifs tested on the state before this
                    // click, so one click reveals at most one slot.
                    rl_service_two.setVisibility(View.VISIBLE);
                    // Binds slot two's grid to mFileStringList1 with code 19. The list keeps any
                    // paths already in it, since add-service never clears a list.
                    goodsSalePicAdapter1 = new GoodsSalePicAdapter1(this, mFileStringList1, 19);
                    gv_pay_goodspic1.setAdapter(goodsSalePicAdapter1);
                    // Points the shared slot code at the slot just added, so a permission grant
                    // that follows without another selectPic opens PhotoPicker on
                    // mFileStringList1.
                    guranItem = 19;
                } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.GONE
                        && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // Slot three uses the suffix-2 members: mFileStringList2, gv_pay_goodspic2,
                    // goodsSalePicAdapter2 and code 20.
                    rl_service_three.setVisibility(View.VISIBLE);
                    goodsSalePicAdapter2 = new GoodsSalePicAdapter2(this, mFileStringList2, 20);
                    gv_pay_goodspic2.setAdapter(goodsSalePicAdapter2);
                    guranItem = 20;
                } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                        && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // Slot four uses suffix 3 and code 21.
                    rl_service_four.setVisibility(View.VISIBLE);
                    goodsSalePicAdapter3 = new GoodsSalePicAdapter3(this, mFileStringList3, 21);
                    gv_pay_goodspic3.setAdapter(goodsSalePicAdapter3);
                    guranItem = 21;
                } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                        && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // Slot five uses suffix 4 and code 22.
                    rl_service_five.setVisibility(View.VISIBLE);
                    goodsSalePicAdapter4 = new GoodsSalePicAdapter4(this, mFileStringList4, 22);
                    gv_pay_goodspic4.setAdapter(goodsSalePicAdapter4);
                    guranItem = 22;
                } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                        && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.GONE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // Slot six uses suffix 5 and code 23.
                    rl_service_six.setVisibility(View.VISIBLE);
                    goodsSalePicAdapter5 = new GoodsSalePicAdapter5(this, mFileStringList5, 23);
                    gv_pay_goodspic5.setAdapter(goodsSalePicAdapter5);
                    guranItem = 23;
                } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                        && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // Slot seven is the last one; after this, further add-service clicks match no
                    // branch and change nothing.
                    rl_service_seven.setVisibility(View.VISIBLE);
                    goodsSalePicAdapter6 = new GoodsSalePicAdapter6(this, mFileStringList6, 24);
                    gv_pay_goodspic6.setAdapter(goodsSalePicAdapter6);
                    // Code 24 is the highest slot code; requestSdcardSuccess maps it to
                    // mFileStringList6.
                    guranItem = 24;
                }
                break;
            // Validates and submits. The outer isMenu test picks one of two copies of the chain;
            // in each, the visible-slot pattern picks how many slots to check, then an else-if
            // ladder shows the toast of the first failing rule and stops. orderPushRequest runs
            // only when every rule passes. If the containers match none of the seven patterns, the
            // click does nothing.
            case R.id.rl_sure_push:// 确定提交
                // With isMenu true, forms that pass every rule additionally need a non-null
                // getNameData before they are sent.
                if (isMenu) {
                    // Exactly one slot visible: the shared fields, slot one's date pair, a
                    // guarantee-empty rule and slot one's photo rule are checked, eight rules in
                    // all.
                    if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.GONE && rl_service_three.getVisibility() == View.GONE
                            && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 一个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Every submit branch opens with the same four checks in this order:
                            // repair-item text present, amount present, amount accepted by
                            // ConstantsUtils.isNumber, amount above zero. An empty et_pay_fix is
                            // reported first even when the amount is missing too.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            // An empty amount is caught here, before isNumber or parseDouble sees
                            // the text.
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            // isNumber runs before parseDouble, so parseDouble is only reached
                            // with text that passed this check; these two rules need to stay in
                            // this order.
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            // Rejects any amount that parses to zero or less: "0" and "0.00" both
                            // give 0.0 and stop here, while "12.5" gives 12.5 and moves on to the
                            // slot rules.
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            // Rule for each slot: once its guarantee text is filled, a start time
                            // is required, and then a stop time. The start-time message appears
                            // whenever the start time is empty, whatever the stop time holds.
                            Toast.makeText(PaymentActivity.this, "售后开始时间不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            // Guarantee and start are filled but stop is empty. With guarantee
                            // "12", a start date picked and stop empty, the start rule above
                            // passes and this toast shows.
                            Toast.makeText(PaymentActivity.this, "售后结束时间不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && !et_sale_stop.getText().toString().isEmpty()) {
                            // Reverse case, present only in the one-slot branches: both dates set
                            // but no guarantee text. With guarantee empty, start filled and stop
                            // empty, none of these three rules fires and the chain moves on.
                            Toast.makeText(PaymentActivity.this, "售后保证不能为空", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            // Photos chosen for slot one but none of its three text fields filled.
                            // Two paths in mFileStringList with guarantee, start and stop all
                            // empty shows this toast; if any one of the three is filled this rule
                            // passes, though an earlier rule may already have stopped the chain.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            // Last gate before sending: a null getNameData shows the
                            // user-not-found toast and nothing is sent.
                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                // Exit of a successful one-slot validation; orderPushRequest is
                                // called only after every rule above has passed.
                                orderPushRequest();
                            }
                        } else {

                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.GONE
                            && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 两个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Two slots visible. After the four shared checks come slot one's then
                            // slot two's date pairs, then each slot's photo rule, ten rules in
                            // all. This branch has no guarantee-empty rule, so both dates filled
                            // with empty guarantee text passes here.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            // From two slots upward the toast asks the user to choose the date
                            // rather than saying it may not be empty; the condition itself is
                            // unchanged.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            // Slot two's pair is checked only after slot one's pair passes, so
                            // with both slots missing a start date the first toast belongs to slot
                            // one, even though both toasts read the same.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            // Slot two's stop rule: text in et_pay_sale1 and et_sale_start1 with
                            // et_sale_stop1 empty.
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            // Photo rules come only after all date rules: if slot one has photos
                            // with empty fields while slot two lacks a stop date, the stop-date
                            // toast is the one shown.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            // Slot two's photo rule reads mFileStringList1, the same list its grid
                            // adapter was built over when the slot was added.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                // Same user gate as in the one-slot branch: a null getNameData
                                // blocks sending.
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                // Reached only when both slots pass every rule and the user record
                                // is present.
                                orderPushRequest();
                            }
                        } else {

                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 三个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Three slots visible: the ladder grows by slot three's pair (suffix
                            // 2) and mFileStringList2's photo rule, still ordered as all date
                            // pairs first, then all photo rules, slot by slot, thirteen rules in
                            // all.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()) {
                            // Slot three, suffix 2. A slot whose guarantee text is blank never
                            // fails its date rules, so a revealed but untouched slot passes them.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList2.size() > 0 && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            // Slot three with photos in mFileStringList2 and no text in its three
                            // fields stops here.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                // Three-slot send, after the user record check just above.
                                orderPushRequest();
                            }
                        } else {

                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 四个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Four slots visible: sixteen rules before the user gate, namely the
                            // four shared checks, four date pairs of two rules each, and four
                            // photo rules.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()) {
                            // Slot four's pair uses suffix 3: et_pay_sale3, et_sale_start3 and
                            // et_sale_stop3.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList2.size() > 0 && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList3.size() > 0 && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            // mFileStringList3 is slot four's photo list, the one PhotoPicker is
                            // given when guranItem is 21.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                // Four-slot send.
                                orderPushRequest();
                            }
                        } else {

                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 五个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Five slots visible: 4 shared rules, 5 date pairs (10 rules) and 5
                            // photo rules, 19 in all, before the user gate.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()) {
                            // Slot five's pair (suffix 4, code 22). A guarantee with no start date
                            // in slot five only shows a toast once slots one to four have passed
                            // their date rules.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList2.size() > 0 && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList3.size() > 0 && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList4.size() > 0 && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            // Slot five's photo rule over mFileStringList4.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                // Five-slot send.
                                orderPushRequest();
                            }
                        } else {

                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 六个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Six slots visible: 4 + 12 + 6 = 22 rules before the user gate.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty()) {
                            // Slot six's pair (suffix 5, code 23).
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale5.getText().toString().isEmpty() && !et_sale_start5.getText().toString().isEmpty()
                                && et_sale_stop5.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList2.size() > 0 && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList3.size() > 0 && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList4.size() > 0 && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList5.size() > 0 && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty()
                                && et_sale_stop5.getText().toString().isEmpty()) {
                            // Slot six's photos live in mFileStringList5.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                // Six-slot send.
                                orderPushRequest();
                            }
                        } else {

                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE
                            && rl_service_seven.getVisibility() == View.VISIBLE) {
                        // 七个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // All seven slots visible, the largest branch: 4 shared rules, 14 date
                            // rules and 7 photo rules, 25 in all. No add-service click can move
                            // the form out of this pattern.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale5.getText().toString().isEmpty() && !et_sale_start5.getText().toString().isEmpty()
                                && et_sale_stop5.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty()) {
                            // Slot seven's pair (suffix 6, code 24), the last date rules before
                            // the photo rules start.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale6.getText().toString().isEmpty() && !et_sale_start6.getText().toString().isEmpty()
                                && et_sale_stop6.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList2.size() > 0 && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList3.size() > 0 && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList4.size() > 0 && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList5.size() > 0 && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty()
                                && et_sale_stop5.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList6.size() > 0 && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty()
                                && et_sale_stop6.getText().toString().isEmpty()) {
                            // Last photo rule, for mFileStringList6; passing it leads to the user
                            // gate.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                // Seven-slot send.
                                orderPushRequest();
                            }
                        } else {

                            orderPushRequest();
                        }

                    }
                } else {
                    // Second copy of the chain, run when isMenu is false. Its patterns, rules and
                    // messages match the block above branch for branch; the difference is at the
                    // end, where the else-if on isMenu is false, so a form that passes every rule
                    // goes straight to orderPushRequest without looking at getNameData.
                    if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.GONE && rl_service_three.getVisibility() == View.GONE
                            && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 一个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // One slot in the non-menu copy: the same eight rules as the menu
                            // path's one-slot branch, guarantee-empty rule included.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "售后开始时间不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "售后结束时间不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && !et_sale_stop.getText().toString().isEmpty()) {
                            // Guarantee text is demanded only when both dates are set; one date
                            // alone with no guarantee text is caught by no rule in this branch.
                            Toast.makeText(PaymentActivity.this, "售后保证不能为空", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            // Non-menu one-slot send, with no user check.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.GONE
                            && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 两个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Two slots in the non-menu copy: the same ten rules as the menu copy.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            // Worked case: slot one with guarantee "30", start picked and stop
                            // empty gives this toast, and slot two's rules are never reached.
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            // With slot two's photos present and its fields empty, submission
                            // stops here even when slot one is complete.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            // Non-menu two-slot send.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 三个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Three slots in the non-menu copy: thirteen rules.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()) {
                            // Slot three's start rule. The date rules only compare emptiness; the
                            // date text itself is not parsed or compared at this point.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList2.size() > 0 && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            // Non-menu three-slot send.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 四个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Four slots in the non-menu copy: sixteen rules.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()) {
                            // Slot four's rules compare emptiness only, so a stop date earlier
                            // than its start date still passes.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList2.size() > 0 && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList3.size() > 0 && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            // Non-menu four-slot send.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 五个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Five slots in the non-menu copy: nineteen rules.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()) {
                            // Slot five, suffix 4, code 22.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList2.size() > 0 && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList3.size() > 0 && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList4.size() > 0 && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            // Non-menu five-slot send.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 六个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Six slots in the non-menu copy: twenty-two rules.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty()) {
                            // Slot six, suffix 5, code 23.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale5.getText().toString().isEmpty() && !et_sale_start5.getText().toString().isEmpty()
                                && et_sale_stop5.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList2.size() > 0 && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList3.size() > 0 && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList4.size() > 0 && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList5.size() > 0 && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty()
                                && et_sale_stop5.getText().toString().isEmpty()) {
                            // Slot six's photo rule, over mFileStringList5.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            // Non-menu six-slot send.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE
                            && rl_service_seven.getVisibility() == View.VISIBLE) {
                        // 七个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Seven slots in the non-menu copy: twenty-five rules, then straight
                            // to orderPushRequest.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale5.getText().toString().isEmpty() && !et_sale_start5.getText().toString().isEmpty()
                                && et_sale_stop5.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty()) {
                            // Slot seven's pair, suffix 6, code 24.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale6.getText().toString().isEmpty() && !et_sale_start6.getText().toString().isEmpty()
                                && et_sale_stop6.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList2.size() > 0 && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty()
                                && et_sale_stop2.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList3.size() > 0 && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty()
                                && et_sale_stop3.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList4.size() > 0 && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty()
                                && et_sale_stop4.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList5.size() > 0 && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty()
                                && et_sale_stop5.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList6.size() > 0 && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty()
                                && et_sale_stop6.getText().toString().isEmpty()) {
                            // Slot seven's photo rule, the last rule in the whole chain.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            // Non-menu seven-slot send.
                            orderPushRequest();
                        }

                    }

                }
                // Every submit outcome, toast or send, ends here; nothing in this case clears or
                // resets the form.
                break;
            case R.id.et_sale_start:// 选择售后起始时间
                // Start-date click for slot one: code 18 and isStart true are stored before the
                // picker is shown, since the pick comes back later through listener, after these
                // two fields are set.
                guranItem = 18;
                isStart = true;

                // Opens the slide date-time picker through the support fragment manager, starting
                // at the current time, with listener as its callback; every date field opens the
                // same picker and differs only in the guranItem and isStart set just before.
                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop:// 选择售后结束时间
                // Stop-date click for slot one: same code 18, with isStart false.
                guranItem = 18;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start1:// 选择售后起始时间
                // Slot two's date fields use code 19, the same value add-service writes when it
                // reveals slot two, so both actions overwrite one shared field.
                guranItem = 19;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop1:// 选择售后结束时间
                guranItem = 19;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start2:// 选择售后起始时间
                // Slot three, code 20.
                guranItem = 20;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop2:// 选择售后结束时间
                guranItem = 20;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start3:// 选择售后起始时间
                // Slot four, code 21.
                guranItem = 21;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop3:// 选择售后结束时间
                guranItem = 21;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start4:// 选择售后起始时间
                // Slot five, code 22.
                guranItem = 22;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop4:// 选择售后结束时间
                guranItem = 22;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start5:// 选择售后起始时间
                // Slot six, code 23.
                guranItem = 23;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop5:// 选择售后结束时间
                guranItem = 23;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start6:// 选择售后起始时间
                // Slot seven, code 24, the highest code requestSdcardSuccess handles.
                guranItem = 24;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop6:// 选择售后结束时间
                guranItem = 24;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            // Clicks from views with any other id are ignored.
            default:
                break;
        }
    }

    /**
     * Turns a date string of the form yyyy-MM-dd into epoch seconds as text, or null when it can't
     * be parsed. The date is read as midnight in the device's default time zone, so the same
     * string gives different results on devices in different zones.
     */
    public String getTime(String time) {
        // A new formatter is made on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between calls.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Stays null when parsing fails, and that null is what the caller then receives.
        String times = null;
        try {
            // parse reads from the start of the string and may stop before its end, so trailing
            // text after the date, such as a time part, is ignored; text that does not begin with
            // a parsable date throws ParseException.
            Date date = sdr.parse(time);
            long l = date.getTime();
            // Keeps the first ten digits of the millisecond value, which turns milliseconds into
            // whole seconds when the value has thirteen digits: 1577808000000 becomes
            // "1577808000".
            times = String.valueOf(l).substring(0, 10);

        } catch (ParseException e) {
            // The failure is only printed; the method still returns, with times still null.
            e.printStackTrace();
        }
        return times;
    }

    /**
     * Records which slot a photo selection is for, then asks for write access to external storage
     * with request code 0; the picker itself opens only in requestSdcardSuccess once access is
     * granted, and reads guranItem there.
     */
    public void selectPic(int item) {
        // Must be stored before the request, because the grant callback reads guranItem to choose
        // the slot's list.
        guranItem = item;
        // Request code 0 ties this call to the @PermissionGrant(0) and @PermissionDenied(0)
        // methods below.
        MPermissions.requestPermissions(PaymentActivity.this, 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Passes the system's answer to MPermissions, which routes code 0 to the annotated grant or
     * denial method below; the super call keeps the base activity's own handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs once storage access is granted. Opens PhotoPicker for the slot in guranItem with up to
     * three photos, the camera option shown, and that slot's list as the current selection; the
     * result returns to this activity under request code 233. A code outside 18 to 24 matches no
     * branch and opens nothing.
     */
    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // Code 18 is slot one, whose list mFileStringList has no suffix.
        if (guranItem == 18) {
            // The cap of three photos is set for each slot separately, since each slot hands its
            // own list to the picker.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 19) {
            // Code 19, slot two, mFileStringList1. Every slot uses request code 233, so the code
            // alone does not identify the slot; guranItem still holds it when the picker returns
            // unless another click has changed it.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList1)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 20) {
            // Code 20, slot three, mFileStringList2.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList2)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 21) {
            // Code 21, slot four, mFileStringList3.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList3)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 22) {
            // Code 22, slot five, mFileStringList4.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList4)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 23) {
            // Code 23, slot six, mFileStringList5.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList5)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 24) {
            // Code 24, slot seven, mFileStringList6, the highest code in this chain.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList6)
                    .start(PaymentActivity.this, 233);
        }
    }

    /**
     * Runs when storage access is denied; it shows a long toast, opens no picker and leaves the
     * slot's list unchanged.
     */
    @PermissionDenied(0)
    public void requestSdcardFailed() {
        Toast.makeText(PaymentActivity.this, "你已拒绝开启相机权限", Toast.LENGTH_LONG).show();
    }
}
