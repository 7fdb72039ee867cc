/*
 * Builds and sends a payment push for an order. The user enters a repair item and an amount, and
 * can add up to seven after-sale guarantee rows; each row has a text, a start date, a stop date
 * and up to three photos, and the whole form is posted to the order edit endpoint. The integer
 * guranItem (18 to 24) names the row that the date picker, the photo picker, the
 * cache-copy-and-upload step and the upload callback work on, so each handler sets it before
 * starting a step that reads it later. Rows are revealed one at a time, and the pattern of visible
 * panels picks both the validation chain run on submit and the number of entries in the
 * mStoreGoods JSON. onCreate calls initUI, initData and setListener in that order, because the
 * later two use the views that initUI stores.
 */
package com.talnemex.activity.orderdetail;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.talnemex.adapter.GoodsSalePicAdapter;
import com.talnemex.adapter.GoodsSalePicAdapter1;
import com.talnemex.adapter.GoodsSalePicAdapter2;
import com.talnemex.adapter.GoodsSalePicAdapter3;
import com.talnemex.adapter.GoodsSalePicAdapter4;
import com.talnemex.adapter.GoodsSalePicAdapter5;
import com.talnemex.adapter.GoodsSalePicAdapter6;
import com.talnemex.javabean.GetNameData;
import com.talnemex.javabean.PushPayData;
import com.talnemex.javabean.ServiceGuranData;
import com.talnemex.utils.ConstantsUtils;
import com.netease.nim.uikit.uinfo.PayMoneyProvider;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import com.talnemex.R;
import com.talnemex.utils.PreferencesUtils;
import android.Manifest;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker1;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import java.text.ParseException;
import java.util.Locale;
import me.iwf.photopicker.PhotoPicker;
import com.talnemex.utils.ImgUtils;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import android.app.Dialog;
import com.talnemex.javabean.StoreAddData;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import android.util.Log;
import com.talnemex.utils.DBUtils;

/**
 * All form state lives in parallel fields, not in per-row objects. For row k (0 to 6), the
 * guarantee text is et_pay_sale with suffix k (no suffix for row 0), and the dates are
 * et_sale_start and et_sale_stop with the same suffix. The photo paths, cache files and uploaded
 * paths are mFileStringList, fileList and imgUrl with that suffix, and the row's code is 18 + k. A
 * change to one row's behaviour therefore has to be made in seven parallel fields and branches.
 */
public class PaymentActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Title bar text; initData sets the push-payment caption into it.
     */
    private TextView title_name_tv;

    /**
     * Order number shown to the user and sent as "orderno". It is filled from the intent, from
     * preferences or from pushPayData; in menu mode it is filled from the answer of getStoreAdd.
     */
    private TextView tv_pay_order_num;

    /**
     * Holds the user's name in most modes. In menu mode it holds the customer's phone number
     * instead: its hint asks for a phone number, its watcher looks the number up, and
     * orderPushRequest sends its text as user_tel.
     */
    private EditText tv_pay_user_name;

    /**
     * Outside menu mode this shows the phone number as returned by ConstantsUtils.getXingPhone. In
     * menu mode it shows the nickname found by getNameRequest, and orderPushRequest sends its text
     * as user_name.
     */
    private EditText tv_pay_user_phone;

    /**
     * Label beside tv_pay_user_name; getStoreAdd changes it to a phone-number label once the store
     * order number arrives.
     */
    private TextView tv_user;

    /**
     * Label of the second user row. Menu mode hides it until a phone lookup succeeds, and
     * getNameRequest then relabels it for the nickname.
     */
    private TextView tv_phone;

    /**
     * Repair item text. Submit requires it before any other check, and orderPushRequest sends it
     * as "content".
     */
    private EditText et_pay_fix;

    /**
     * Row 0 guarantee text. Submit treats it and the two date fields below as one group: either
     * all three are empty, or the text comes with a start date and then a stop date.
     */
    private EditText et_pay_sale;
    /**
     * Row 0 start date in yyyy-MM-dd form, written only by the date listener. The listener clears
     * it if it is before today. If it is not before an existing stop date, the listener clears the
     * stop date instead and keeps this one.
     */
    private EditText et_sale_start;
    /**
     * Row 0 stop date. The listener writes it only when a start date exists, and clears it again
     * unless it falls at least one day after the start.
     */
    private EditText et_sale_stop;

    /**
     * Row 1 trio (code 19), with the same rules as row 0. It sits in rl_service_two, which the add
     * click reveals when it finds only rl_service_one visible.
     */
    private EditText et_pay_sale1;
    private EditText et_sale_start1;
    private EditText et_sale_stop1;

    /**
     * Row 2 trio (code 20), inside rl_service_three, with the same start and stop rules as row 0.
     */
    private EditText et_pay_sale2;
    private EditText et_sale_start2;
    private EditText et_sale_stop2;

    /**
     * Row 3 trio (code 21), inside rl_service_four.
     */
    private EditText et_pay_sale3;
    private EditText et_sale_start3;
    private EditText et_sale_stop3;

    /**
     * Row 4 trio (code 22), inside rl_service_five.
     */
    private EditText et_pay_sale4;
    private EditText et_sale_start4;
    private EditText et_sale_stop4;

    /**
     * Row 5 trio (code 23), inside rl_service_six.
     */
    private EditText et_pay_sale5;
    private EditText et_sale_start5;
    private EditText et_sale_stop5;

    /**
     * Row 6 trio (code 24), inside rl_service_seven, the last panel the add click can reveal.
     */
    private EditText et_pay_sale6;
    private EditText et_sale_start6;
    private EditText et_sale_stop6;
    /**
     * Amount field. initData applies ConstantsUtils.cashInputFilter to it. On submit it must be
     * present, must pass ConstantsUtils.isNumber, and must parse above zero, so a value equal to 0
     * is refused along with negatives. orderPushRequest sends the text unchanged as "money".
     */
    private EditText et_pay_money;

    /**
     * Code of the row the next asynchronous result belongs to: 18 for row 0 up to 24 for row 6.
     * The add click, the date field clicks and selectPic write it. The date listener, the
     * permission grant, onActivityResult and the upload callback read it later, so whichever
     * handler ran last decides where a result lands.
     */
    private int guranItem;
    /**
     * Result of the phone lookup in menu mode. Every edit of tv_pay_user_name resets it to null.
     * Submit in menu mode refuses with the user-missing toast while it is null, and
     * orderPushRequest reads getSid() from it as user_id.
     */
    private GetNameData getNameData;
    /**
     * Static, so start() stores it on the class rather than on one screen instance; each later
     * start() call replaces it.
     */
    private static PayMoneyProvider.Callback callback;

    /**
     * Photo grid of row 0. initData builds its adapter with code 18. The adapters of rows 1 to 6
     * are built only when the add click reveals their panels, so until then those adapter fields
     * are null.
     */
    private GridView gv_pay_goodspic;
    public GoodsSalePicAdapter goodsSalePicAdapter;

    /**
     * Rows 1 to 6 follow the same grid-and-adapter pattern with codes 19 to 24. onActivityResult
     * calls upData on the adapter of the row named by guranItem, so that adapter has to have been
     * built by then.
     */
    private GridView gv_pay_goodspic1;
    public GoodsSalePicAdapter1 goodsSalePicAdapter1;

    private GridView gv_pay_goodspic2;
    public GoodsSalePicAdapter2 goodsSalePicAdapter2;

    private GridView gv_pay_goodspic3;
    public GoodsSalePicAdapter3 goodsSalePicAdapter3;

    private GridView gv_pay_goodspic4;
    public GoodsSalePicAdapter4 goodsSalePicAdapter4;


    private GridView gv_pay_goodspic5;
    public GoodsSalePicAdapter5 goodsSalePicAdapter5;

    private GridView gv_pay_goodspic6;
    public GoodsSalePicAdapter6 goodsSalePicAdapter6;

    /**
     * Back area; its click finishes the screen without sending or storing anything.
     */
    private RelativeLayout title_back_rl;

    /**
     * Add area. Each click reveals the next hidden guarantee panel, up to rl_service_seven; once
     * all seven are shown, further clicks do nothing.
     */
    private RelativeLayout rl_add_service;

    /**
     * Submit area. Its click runs the validation chain that matches the visible row count and, if
     * every check passes, calls orderPushRequest.
     */
    private RelativeLayout rl_sure_push;

    private int pos;

    /**
     * Formats picked dates as yyyy-MM-dd. getTime parses the same pattern, so the two must stay in
     * step, or getTime gets text it cannot parse.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Local paths of row 0's chosen photos. onActivityResult replaces the list object with the
     * picker's result. requestSdcardSuccess passes it back as the preselection, so reopening the
     * picker shows the current choice. Submit refuses photos left in a row whose three text fields
     * are all empty.
     */
    private ArrayList<String> mFileStringList = new ArrayList<>();

    /**
     * Panels of rows 0 to 6. Their visibility is the only record of how many rows are in use: the
     * add click, the submit checks and orderPushRequest all choose a branch by testing all seven
     * visibilities together, and every branch needs rl_service_one to be VISIBLE.
     */
    private RelativeLayout rl_service_one;
    private RelativeLayout rl_service_two;
    private RelativeLayout rl_service_three;
    private RelativeLayout rl_service_four;
    private RelativeLayout rl_service_five;
    private RelativeLayout rl_service_six;
    private RelativeLayout rl_service_seven;
    /**
     * Filled by getNameRequest from DBUtils.getUserId(), with an empty string when that returns
     * null, and sent with the phone lookup.
     */
    private String session_id;
    /**
     * Order data passed in the "pushPayData" extra in the default mode. initData fills the user
     * and order fields from it, and orderPushRequest reads the phone number from it. It stays null
     * in menu, H5 and chat modes.
     */
    private PushPayData pushPayData;

    /**
     * Photo paths of rows 1 to 6, kept under the same rules as mFileStringList and swapped out in
     * the same way by onActivityResult.
     */
    private ArrayList<String> mFileStringList1 = new ArrayList<>();

    private ArrayList<String> mFileStringList2 = new ArrayList<>();

    private ArrayList<String> mFileStringList3 = new ArrayList<>();

    private ArrayList<String> mFileStringList4 = new ArrayList<>();


    private ArrayList<String> mFileStringList5 = new ArrayList<>();

    private ArrayList<String> mFileStringList6 = new ArrayList<>();

    /**
     * Today's date in yyyy-MM-dd form, computed once at the end of initData. The listener rejects
     * start dates before it. It is not recomputed later, so comparisons use the day the screen was
     * opened.
     */
    private String curDate;

    private ArrayList<String> imgPathData = new ArrayList<>();

    /**
     * Cache copy waiting for upload for row 0. onActivityResult clears it before adding each
     * photo, so it holds at most one file when uploadFileRequest reads it.
     */
    public List<File> fileList = new ArrayList<>();

    /**
     * Cache copies for rows 1 to 6, filled and cleared in the same way as fileList.
     */
    public List<File> fileList1 = new ArrayList<>();

    public List<File> fileList2 = new ArrayList<>();

    public List<File> fileList3 = new ArrayList<>();

    public List<File> fileList4 = new ArrayList<>();

    public List<File> fileList5 = new ArrayList<>();

    public List<File> fileList6 = new ArrayList<>();


    /**
     * True when the row's start field opened the picker and false for its stop field. The listener
     * reads it to decide which field to fill and which check to run.
     */
    private boolean isStart;

    /**
     * Server paths returned by uploads for row 0. They are appended in the order the success
     * callbacks run, cleared when a new picker result comes back, and joined with commas by
     * orderPushRequest.
     */
    public ArrayList<String> imgUrl = new ArrayList<>();
    /**
     * Rows 1 to 6 collect their uploaded paths in the same way as imgUrl.
     */
    public ArrayList<String> imgUrl1 = new ArrayList<>();
    public ArrayList<String> imgUrl2 = new ArrayList<>();
    public ArrayList<String> imgUrl3 = new ArrayList<>();
    public ArrayList<String> imgUrl4 = new ArrayList<>();
    public ArrayList<String> imgUrl5 = new ArrayList<>();
    public ArrayList<String> imgUrl6 = new ArrayList<>();

    private ArrayList<ServiceGuranData> serviceGuranList = new ArrayList<>();

    private int num = 1;

    private ServiceGuranData serviceGuranData = null;

    /**
     * Set from the "isH5" extra. In this mode the user fields come from the intent, and
     * orderPushRequest sends the raw "tel" extra as the phone number.
     */
    private boolean isH5;

    /**
     * Set from the "isMenu" extra. initData tests it first, so it wins over isH5 and isYunXin. In
     * this mode the user types a phone number, a new order number is fetched, and submit needs a
     * successful lookup.
     */
    private boolean isMenu;

    // guranItem 18..24 selects the start/stop fields of sale rows 0..6
    private SlideDateTimeListener listener = new SlideDateTimeListener()
    {
        // Runs with the picked date after one of the fourteen date fields opened the picker;
        // guranItem and isStart, set by that click, choose the row and the field. Start dates are
        // compared with curDate through ConstantsUtils.getTimeStamp. Stop dates are compared with
        // the start through getTime, which yields whole seconds as text. Two dates on the same day
        // therefore compare equal, and a stop on the start day is cleared.
        @Override
        public void onDateTimeSet(Date date)
        {
            // Row 0, writing to et_sale_start or et_sale_stop.
            if (guranItem == 18)
            {
                // Start field: the date is written first and checked afterwards, so a rejected
                // date is shown briefly and then cleared, while the stop field is untouched unless
                // the second test fires.
                if (isStart)
                {
                    et_sale_start.setText(mFormatter.format(date));
                    // Both sides are yyyy-MM-dd strings, so only the day counts: any date equal to
                    // curDate passes, and the day before fails.
                    if (ConstantsUtils.getTimeStamp(et_sale_start.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start.setText("");
                    } else if (!et_sale_stop.getText().toString().isEmpty()
                            && Long.parseLong(getTime(et_sale_stop.getText().toString())) <= Long.parseLong(getTime(et_sale_start.getText().toString())))
                    {
                        // A start that reaches or passes an existing stop clears the stop, not the
                        // start. For example, a start set to the same day as the stop gives equal
                        // seconds from getTime, so the stop is removed and must be picked again.
                        Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        et_sale_stop.setText("");
                    }
                } else
                {
                    // Stop field: with no start date nothing is written and only a toast appears,
                    // so getTime always gets a start text to parse in the branch below.
                    if (et_sale_start.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        // The stop date is written first and then read back as text for the
                        // comparison.
                        et_sale_stop.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start.getText().toString()));
                        // Rejects a stop on or before the start day. Both values are midnight
                        // seconds, so the earliest stop kept is one day after the start, which is
                        // 86400 seconds more when no clock change falls in between.
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop.setText("");
                        }
                    }

                }
            } else if (guranItem == 19)
            {
                // Row 1: the same two cases, using et_sale_start1 and et_sale_stop1; a rejection
                // in row 1 never touches row 0's fields.
                if (isStart)
                {
                    et_sale_start1.setText(mFormatter.format(date));
                    // Row 1's start is checked against curDate in the same way as row 0's.
                    if (ConstantsUtils.getTimeStamp(et_sale_start1.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start1.setText("");
                    } else if (!et_sale_stop1.getText().toString().isEmpty()
                            && Long.parseLong(getTime(et_sale_stop1.getText().toString())) <= Long.parseLong(getTime(et_sale_start1.getText().toString())))
                    {
                        // Row 1: a new start on or after the existing stop clears et_sale_stop1.
                        Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        et_sale_stop1.setText("");
                    }
                } else
                {
                    // Row 1's stop needs et_sale_start1 filled first; otherwise only the
                    // start-not-chosen toast shows.
                    if (et_sale_start1.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop1.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop1.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start1.getText().toString()));
                        // Same one-day minimum between row 1's start and stop.
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop1.setText("");
                        }
                    }
                }

            } else if (guranItem == 20)
            {
                // Row 2 (code 20), using et_sale_start2 and et_sale_stop2.
                if (isStart)
                {
                    et_sale_start2.setText(mFormatter.format(date));
                    // Row 2 start compared with today; an earlier day clears et_sale_start2.
                    if (ConstantsUtils.getTimeStamp(et_sale_start2.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start2.setText("");
                    } else if (!et_sale_stop2.getText().toString().isEmpty()
                            && Long.parseLong(getTime(et_sale_stop2.getText().toString())) <= Long.parseLong(getTime(et_sale_start2.getText().toString())))
                    {
                        // Row 2: a new start on or after the existing stop clears et_sale_stop2.
                        Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        et_sale_stop2.setText("");
                    }
                } else
                {
                    // Row 2's stop needs et_sale_start2 filled first.
                    if (et_sale_start2.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop2.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop2.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start2.getText().toString()));
                        // Row 2's stop is kept only when it is later than the start day.
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop2.setText("");
                        }
                    }
                }

            } else if (guranItem == 21)
            {
                // Row 3 (code 21), using et_sale_start3 and et_sale_stop3.
                if (isStart)
                {
                    et_sale_start3.setText(mFormatter.format(date));
                    // Row 3 start compared with today; an earlier day clears et_sale_start3.
                    if (ConstantsUtils.getTimeStamp(et_sale_start3.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start3.setText("");
                    } else if (!et_sale_stop3.getText().toString().isEmpty()
                            && Long.parseLong(getTime(et_sale_stop3.getText().toString())) <= Long.parseLong(getTime(et_sale_start3.getText().toString())))
                    {
                        // Row 3: a new start on or after the existing stop clears et_sale_stop3.
                        Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        et_sale_stop3.setText("");
                    }
                } else
                {
                    // Row 3's stop needs et_sale_start3 filled first.
                    if (et_sale_start3.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop3.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop3.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start3.getText().toString()));
                        // Row 3's stop is kept only when it is later than the start day.
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop3.setText("");
                        }
                    }
                }

            } else if (guranItem == 22)
            {
                // Row 4 (code 22), using et_sale_start4 and et_sale_stop4.
                if (isStart)
                {
                    et_sale_start4.setText(mFormatter.format(date));
                    // Row 4 start compared with today; an earlier day clears et_sale_start4.
                    if (ConstantsUtils.getTimeStamp(et_sale_start4.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start4.setText("");
                    } else if (!et_sale_stop4.getText().toString().isEmpty()
                            && Long.parseLong(getTime(et_sale_stop4.getText().toString())) <= Long.parseLong(getTime(et_sale_start4.getText().toString())))
                    {
                        // Row 4: a new start on or after the existing stop clears et_sale_stop4.
                        Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        et_sale_stop4.setText("");
                    }
                } else
                {
                    // Row 4's stop needs et_sale_start4 filled first.
                    if (et_sale_start4.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop4.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop4.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start4.getText().toString()));
                        // Row 4's stop is kept only when it is later than the start day.
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop4.setText("");
                        }
                    }

                }
            } else if (guranItem == 23)
            {
                // Row 5 (code 23), using et_sale_start5 and et_sale_stop5.
                if (isStart)
                {
                    et_sale_start5.setText(mFormatter.format(date));
                    // Row 5 start compared with today; an earlier day clears et_sale_start5.
                    if (ConstantsUtils.getTimeStamp(et_sale_start5.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start5.setText("");
                    } else if (!et_sale_stop5.getText().toString().isEmpty()
                            && Long.parseLong(getTime(et_sale_stop5.getText().toString())) <= Long.parseLong(getTime(et_sale_start5.getText().toString())))
                    {
                        // Row 5: a new start on or after the existing stop clears et_sale_stop5.
                        Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        et_sale_stop5.setText("");
                    }
                } else
                {
                    // Row 5's stop needs et_sale_start5 filled first.
                    if (et_sale_start5.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop5.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop5.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start5.getText().toString()));
                        // Row 5's stop is kept only when it is later than the start day.
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop5.setText("");
                        }
                    }

                }
            } else if (guranItem == 24)
            {
                // Row 6 (code 24), the last row, using et_sale_start6 and et_sale_stop6; any other
                // guranItem value matches no branch, and the date is dropped.
                if (isStart)
                {
                    et_sale_start6.setText(mFormatter.format(date));
                    // Row 6 start compared with today; an earlier day clears et_sale_start6.
                    if (ConstantsUtils.getTimeStamp(et_sale_start6.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start6.setText("");
                    } else if (!et_sale_stop6.getText().toString().isEmpty()
                            && Long.parseLong(getTime(et_sale_stop6.getText().toString())) <= Long.parseLong(getTime(et_sale_start6.getText().toString())))
                    {
                        // Row 6: a new start on or after the existing stop clears et_sale_stop6.
                        Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        et_sale_stop6.setText("");
                    }
                } else
                {
                    // Row 6's stop needs et_sale_start6 filled first.
                    if (et_sale_start6.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop6.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop6.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start6.getText().toString()));
                        // Row 6's stop is kept only when it is later than the start day.
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop6.setText("");
                        }
                    }

                }
            }

        }

        // Cancelling the picker changes nothing: both fields keep their text, and guranItem and
        // isStart keep the values the click set.
        @Override
        public void onDateTimeCancel()
        {
        }
    };

    /**
     * Inflates activity_payment and then runs the three setup steps. The order matters because
     * initData and setListener use the views that initUI assigns, and those fields are null before
     * it runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initUI();
        initData();
        setListener();
    }

    /**
     * Looks up every view once and stores it in a field. It reads no data. Every id used here must
     * exist in activity_payment, because findViewById returns null for a missing id and later
     * calls on that field would fail.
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
     * Entry point for callers that hold a PayMoneyProvider.Callback. It stores the callback in the
     * static field and opens this screen with "isYunXin" set to true. Since no isMenu or isH5
     * extra is added, initData then fills the user fields from preferences.
     */
    public static void start(Context context, PayMoneyProvider.Callback callback) {
        PaymentActivity.callback = callback;
        Intent intent = new Intent(context, PaymentActivity.class);
        intent.putExtra("isYunXin", true);
        context.startActivity(intent);
    }

    /**
     * Picks one of four ways to fill the user and order fields, tested in this order: isMenu,
     * isH5, isYunXin, and otherwise pushPayData from the intent. It then builds row 0's adapter,
     * makes row 0 current, adds the phone watcher and records today's date.
     */
    public void initData() {
        title_name_tv.setText("推送付款");
        // The input filter shapes what can be typed into the amount; submit still checks the text
        // separately.
        ConstantsUtils.cashInputFilter(et_pay_money);
        Intent intent = getIntent();
        isMenu = intent.getBooleanExtra("isMenu", false);
        isH5 = intent.getBooleanExtra("isH5", false);
        // Menu mode: the nickname row is hidden, the name field becomes a phone entry, and
        // getStoreAdd fetches a fresh order number in the background. tv_pay_order_num keeps its
        // layout text until that answer arrives.
        if (isMenu) {
            tv_phone.setVisibility(View.GONE);
            tv_pay_user_phone.setVisibility(View.GONE);
            tv_pay_user_name.setHint("请输入手机号");
            getStoreAdd();
        } else if (isH5) {
            tv_pay_user_name.setText(intent.getStringExtra("name"));
            tv_pay_user_phone.setText(ConstantsUtils.getXingPhone(intent.getStringExtra("tel")));
            tv_pay_order_num.setText(intent.getStringExtra("orderNo"));
            tv_pay_user_phone.setFocusable(false);
            tv_pay_user_name.setFocusable(false);
        } else if (getIntent().getBooleanExtra("isYunXin", false)) {
            if (PreferencesUtils.getIsMenuPush(this)) {
                tv_pay_user_name.setText(PreferencesUtils.getNewsName(this));
                tv_pay_user_phone.setText(ConstantsUtils.getXingPhone(PreferencesUtils.getNewsTel(this)));
                tv_pay_order_num.setText(PreferencesUtils.getNewsOrder(this));
            } else {
                tv_pay_user_name.setText(PreferencesUtils.getYunXinNick(this));
                tv_pay_user_phone.setText(ConstantsUtils.getXingPhone(PreferencesUtils.getYunXinTel(this)));
                tv_pay_order_num.setText(PreferencesUtils.getYunXinOrder(this));
            }
            // As in the other non-menu modes, the user fields are locked against editing.
            tv_pay_user_phone.setFocusable(false);
            tv_pay_user_name.setFocusable(false);
        } else {
            // Default mode requires a PushPayData in the "pushPayData" extra. Without it,
            // getSerializableExtra returns null and the getter on the next line throws a
            // NullPointerException.
            pushPayData = (PushPayData) intent.getSerializableExtra("pushPayData");
            tv_pay_user_name.setText(pushPayData.getUser_name());
            tv_pay_user_phone.setText(ConstantsUtils.getXingPhone(pushPayData.getUser_tel()));
            tv_pay_order_num.setText(pushPayData.getOrderno());
            tv_pay_user_phone.setFocusable(false);
            tv_pay_user_name.setFocusable(false);
        }
        // Row 0's adapter gets the list object held in mFileStringList and the code 18.
        // onActivityResult later replaces the field itself, so the new list reaches the adapter
        // only through upData.
        goodsSalePicAdapter = new GoodsSalePicAdapter(this, mFileStringList, 18);
        gv_pay_goodspic.setAdapter(goodsSalePicAdapter);
        // Makes row 0 current, so that a photo or date result arriving before any row-specific
        // click goes to row 0.
        guranItem = 18;

        // The watcher is added after the fields were filled above, so the prefilled text does not
        // trigger a lookup. It is attached in every mode.
        tv_pay_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change discards the previous lookup, so submit in menu mode cannot use a
                // nickname found for an earlier number.
                getNameData = null;
                // Only at exactly 11 characters is the text checked with ConstantsUtils.isMobileNo
                // and looked up. Going to 12 characters or back to 10 hides the nickname row
                // again. Each time the text returns to 11 characters, a new lookup request goes
                // out.
                if (charSequence.length() == 11) {

                    if (!ConstantsUtils.isMobileNo(tv_pay_user_name.getText().toString())) {
                        Toast.makeText(PaymentActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        getNameRequest();
                    }

                } else {
                    // Hides both parts of the nickname row whenever the length is not 11, so a
                    // partial number never shows an old nickname.
                    tv_phone.setVisibility(View.GONE);
                    tv_pay_user_phone.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Today's date, in the same pattern as the picker output, kept for the start-date check in
        // the listener.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        curDate = sDateFormat.format(new Date());


    }

    /**
     * Makes this activity the click listener of the back, add and submit areas and of all fourteen
     * date fields; every click then goes to onClick, which switches on the view id.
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

    /**
     * Single dispatcher for every registered view. The date cases write guranItem and isStart
     * before any picker appears, and the add and submit cases decide what to do from the panel
     * visibilities.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*
             * 顶部
             */
            case R.id.title_back_rl:// 回退
                finish();
                break;
            /*
             * 内容
             */
            case R.id.rl_add_service:// 添加服务
                // Reveals the first hidden panel after the visible ones by matching the exact
                // visibility pattern. For example, with rows 0 and 1 visible and the rest gone,
                // the second branch shows rl_service_three, builds adapter 2 with code 20 and
                // makes row 2 current. With all seven visible, no branch matches and the click
                // does nothing.
                if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.GONE && rl_service_three.getVisibility() == View.GONE
                        && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    rl_service_two.setVisibility(View.VISIBLE);
                    // The adapter is created when the panel is revealed, bound to the row's
                    // current list and the code 19. onActivityResult for code 19 calls upData on
                    // this object, so the reveal has to come first.
                    goodsSalePicAdapter1 = new GoodsSalePicAdapter1(this, mFileStringList1, 19);
                    gv_pay_goodspic1.setAdapter(goodsSalePicAdapter1);
                    guranItem = 19;
                } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.GONE
                        && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // Third panel: adapter 2 with mFileStringList2 and code 20, then row 2 becomes
                    // current.
                    rl_service_three.setVisibility(View.VISIBLE);
                    goodsSalePicAdapter2 = new GoodsSalePicAdapter2(this, mFileStringList2, 20);
                    gv_pay_goodspic2.setAdapter(goodsSalePicAdapter2);
                    guranItem = 20;
                } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                        && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // Fourth panel: adapter 3 with code 21, then row 3 becomes current.
                    rl_service_four.setVisibility(View.VISIBLE);
                    goodsSalePicAdapter3 = new GoodsSalePicAdapter3(this, mFileStringList3, 21);
                    gv_pay_goodspic3.setAdapter(goodsSalePicAdapter3);
                    guranItem = 21;
                } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                        && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // Fifth panel: adapter 4 with code 22, then row 4 becomes current.
                    rl_service_five.setVisibility(View.VISIBLE);
                    goodsSalePicAdapter4 = new GoodsSalePicAdapter4(this, mFileStringList4, 22);
                    gv_pay_goodspic4.setAdapter(goodsSalePicAdapter4);
                    guranItem = 22;
                } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                        && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.GONE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // Sixth panel: adapter 5 with code 23, then row 5 becomes current.
                    rl_service_six.setVisibility(View.VISIBLE);
                    goodsSalePicAdapter5 = new GoodsSalePicAdapter5(this, mFileStringList5, 23);
                    gv_pay_goodspic5.setAdapter(goodsSalePicAdapter5);
                    guranItem = 23;
                } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                        && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE
                        && rl_service_seven.getVisibility() == View.GONE) {
                    // Seventh and last panel: adapter 6 with code 24. After this, no add branch
                    // can match.
                    rl_service_seven.setVisibility(View.VISIBLE);
                    goodsSalePicAdapter6 = new GoodsSalePicAdapter6(this, mFileStringList6, 24);
                    gv_pay_goodspic6.setAdapter(goodsSalePicAdapter6);
                    guranItem = 24;
                }
                break;
            // Submit. Menu mode and the other modes run the same chain for each visible row count.
            // For n rows a chain has 4 + 3n checks, so 7 checks for one row and 25 for seven; the
            // modes differ only in whether a successful user lookup is required at the end.
            case R.id.rl_sure_push:// 确定提交
                if (isMenu) {
                    // One visible row: the checks are the repair item, the amount present, the
                    // amount numeric, the amount above zero, the two date rules, a text check,
                    // then the photo rule, and the first failure stops with one toast. Only this
                    // one-row chain checks for missing text; with more rows, a row that has dates
                    // but no text passes and is sent with an empty name.
                    if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.GONE && rl_service_three.getVisibility() == View.GONE
                            && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 一个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // The repair item is tested before the amount, so with both empty only
                            // the repair-item toast appears.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            // ConstantsUtils.isNumber runs before parsing, so Double.parseDouble
                            // below only sees text that check accepted.
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            // Rejects zero as well as negatives: any text that parses to 0.0 stops
                            // here.
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            // Rule for each slot: once its guarantee text is filled, a start time
                            // is required, and then a stop time. The start-time message appears
                            // whenever the start time is empty, whatever the stop time holds.
                            Toast.makeText(PaymentActivity.this, "售后开始时间不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            // Reached only with text and start filled, so a row missing both dates
                            // reports the start first.
                            Toast.makeText(PaymentActivity.this, "售后结束时间不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && !et_sale_stop.getText().toString().isEmpty()) {
                            // Dates set but text empty is refused here, and only in the one-row
                            // chain.
                            Toast.makeText(PaymentActivity.this, "售后保证不能为空", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            // Photos cannot be sent alone: a non-empty photo list with text, start
                            // and stop all empty is refused, while photos with any one field
                            // filled move on.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            // This sits inside the isMenu branch, so this test is true here and
                            // the lookup decides. getNameData is null when the number was never
                            // found or was edited since the lookup.
                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                // orderPushRequest reads getNameData.getSid(), which is why the
                                // null test comes first.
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
                            // Two rows: after the four amount checks, the date rules run for row 0
                            // and then row 1, and only then the photo rule for rows 0 and 1. A
                            // missing date on row 1 is therefore reported before a photo problem
                            // on row 0.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            // Same condition as the one-row start check; only the toast wording
                            // differs from that chain.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()) {
                            // Row 1's date rules reuse row 0's messages, so the toast does not say
                            // which row is incomplete.
                            Toast.makeText(PaymentActivity.this, "请选择售后开始时间", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请选择售后结束时间", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            // Photo rule for row 0, tested only after every date rule of both rows
                            // passed.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            // Photo rule for row 1, using mFileStringList1 and row 1's trio.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            // Menu branch again: the push needs the phone lookup to have found a
                            // user.
                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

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
                            // Three rows: 13 checks in all. The date rules of rows 0, 1 and 2 run
                            // in order, then the photo rules in the same order. For example, with
                            // row 1 missing its start and row 2 missing its stop, the toast is row
                            // 1's.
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
                            // Row 2's date rules, reached only once rows 0 and 1 have passed
                            // theirs.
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
                            // Photo rule for row 2, using mFileStringList2.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            // After all three rows pass, the lookup result decides whether the
                            // push goes out.
                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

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
                            // Four rows: 16 checks, with the same order of common checks, then the
                            // date rules for rows 0 to 3, then the photo rules for rows 0 to 3.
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
                            // Row 3's date rules, using et_pay_sale3, et_sale_start3 and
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
                            // Photo rule for row 3.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            // The lookup test closes the four-row menu chain.
                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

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
                            // Five rows: 19 checks. Rows 0 to 4 are each checked for dates and
                            // then for photos, in row order within each group.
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
                            // Row 4's date rules, using the trio with suffix 4.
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
                            // Photo rule for row 4, using mFileStringList4.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            // The lookup test closes the five-row menu chain.
                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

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
                            // Six rows: 22 checks over rows 0 to 5, with all date rules before any
                            // photo rule.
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
                            // Row 5's date rules, using the trio with suffix 5.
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
                            // Photo rule for row 5, using mFileStringList5.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            // The lookup test closes the six-row menu chain.
                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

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
                            // All seven rows: 25 checks, the longest chain. The date rules for
                            // rows 0 to 6 come first, then the photo rules for rows 0 to 6, then
                            // the lookup.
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
                            // Row 6's date rules, the last date checks before the photo rules
                            // begin.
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
                            // Photo rule for row 6, using mFileStringList6.
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            // The lookup test closes the seven-row menu chain.
                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            orderPushRequest();
                        }

                    }
                } else {
                    // Non-menu modes run the same chains row count by row count. The final step
                    // never needs getNameData, because the user was fixed from the intent or
                    // preferences when the screen opened.
                    if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.GONE && rl_service_three.getVisibility() == View.GONE
                            && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 一个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Same common checks as the menu chain: repair item, amount present,
                            // amount numeric, amount above zero.
                            Toast.makeText(PaymentActivity.this, "维修项目不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_money.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "金额不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!ConstantsUtils.isNumber(et_pay_money.getText().toString())) {
                            Toast.makeText(PaymentActivity.this, "输入的金额不正确", Toast.LENGTH_SHORT).show();

                        } else if (Double.parseDouble(et_pay_money.getText().toString()) <= 0) {
                            Toast.makeText(PaymentActivity.this, "金额不能少于0", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()) {
                            // One row outside menu mode: the same start, stop, text and photo
                            // rules as in the menu version, with the same messages.
                            Toast.makeText(PaymentActivity.this, "售后开始时间不能为空", Toast.LENGTH_SHORT).show();

                        } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "售后结束时间不能为空", Toast.LENGTH_SHORT).show();

                        } else if (et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty()
                                && !et_sale_stop.getText().toString().isEmpty()) {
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

                            // Non-menu submission: orderPushRequest takes the user identity from
                            // preferences, DBUtils or the intent instead of a lookup.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.GONE
                            && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 两个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Two rows outside menu mode: dates for rows 0 and 1, then photos for
                            // rows 0 and 1, then the push.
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

                        } else if (mFileStringList.size() > 0 && et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty()
                                && et_sale_stop.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (mFileStringList1.size() > 0 && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty()
                                && et_sale_stop1.getText().toString().isEmpty()) {
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            // Both rows passed; the push is sent without a lookup.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 三个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Three rows outside menu mode: 13 checks, identical to the menu chain
                            // apart from the final step.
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

                            // Three-row push outside menu mode.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 四个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Four rows outside menu mode: dates for rows 0 to 3, then their photo
                            // rules.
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

                            // Four-row push outside menu mode.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.GONE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 五个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Five rows outside menu mode: dates for rows 0 to 4, then their photo
                            // rules.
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

                            // Five-row push outside menu mode.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE
                            && rl_service_seven.getVisibility() == View.GONE) {
                        // 六个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Six rows outside menu mode: dates for rows 0 to 5, then their photo
                            // rules.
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

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            // Six-row push outside menu mode.
                            orderPushRequest();
                        }

                    } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE
                            && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE
                            && rl_service_seven.getVisibility() == View.VISIBLE) {
                        // 七个服务
                        if (et_pay_fix.getText().toString().isEmpty()) {
                            // Seven rows outside menu mode: all 25 checks, then the push.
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
                            Toast.makeText(PaymentActivity.this, "请填写服务明细", Toast.LENGTH_SHORT).show();

                        } else if (isMenu) {

                            if (getNameData == null) {
                                Toast.makeText(PaymentActivity.this, "用户不存在", Toast.LENGTH_SHORT).show();

                            } else {

                                orderPushRequest();
                            }
                        } else {

                            // Seven-row push outside menu mode; orderPushRequest builds seven
                            // entries or fewer, depending on which trios are filled.
                            orderPushRequest();
                        }

                    }

                }
                break;
            // Date field clicks set the row code and which end of the range was tapped before
            // opening the picker, because the listener reads both only when a date is chosen.
            case R.id.et_sale_start:// 选择售后起始时间
                guranItem = 18;
                isStart = true;

                // Each click builds a new picker that starts at the current moment, with the
                // shared listener attached, so guranItem and isStart are the only per-click state.
                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop:// 选择售后结束时间
                // Row 0's stop field; the listener will refuse it if et_sale_start is still empty.
                guranItem = 18;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start1:// 选择售后起始时间
                // Row 1 start (code 19).
                guranItem = 19;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop1:// 选择售后结束时间
                // Row 1 stop (code 19).
                guranItem = 19;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start2:// 选择售后起始时间
                // Row 2 start (code 20).
                guranItem = 20;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop2:// 选择售后结束时间
                // Row 2 stop (code 20).
                guranItem = 20;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start3:// 选择售后起始时间
                // Row 3 start (code 21).
                guranItem = 21;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop3:// 选择售后结束时间
                // Row 3 stop (code 21).
                guranItem = 21;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start4:// 选择售后起始时间
                // Row 4 start (code 22).
                guranItem = 22;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop4:// 选择售后结束时间
                // Row 4 stop (code 22).
                guranItem = 22;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start5:// 选择售后起始时间
                // Row 5 start (code 23).
                guranItem = 23;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop5:// 选择售后结束时间
                // Row 5 stop (code 23).
                guranItem = 23;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_start6:// 选择售后起始时间
                // Row 6 start (code 24).
                guranItem = 24;
                isStart = true;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            case R.id.et_sale_stop6:// 选择售后结束时间
                // Row 6 stop (code 24).
                guranItem = 24;
                isStart = false;

                new SlideDateTimePicker1.Builder(getSupportFragmentManager()).setListener(listener).setInitialDate(new Date()).build().show();
                break;
            default:
                break;
        }
    }

    /**
     * Turns a yyyy-MM-dd string into seconds since the epoch, as text, by keeping the first ten
     * digits of the millisecond value of midnight in the default time zone. For example, a
     * millisecond value of 1700000000000 gives "1700000000". The listener compares two such
     * results after Long.parseLong.
     */
    public String getTime(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String times = null;
        try {
            Date date = sdr.parse(time);
            long l = date.getTime();
            // Cutting to ten characters equals dividing by 1000 only while the millisecond value
            // has thirteen digits. A value with fewer than ten characters would throw
            // StringIndexOutOfBoundsException, which the ParseException catch does not cover.
            times = String.valueOf(l).substring(0, 10);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns null when parsing failed. The listener passes the result straight to
        // Long.parseLong, which throws NumberFormatException for null.
        return times;
    }

    /**
     * Starts photo selection for one row. It records the row code first, because the permission
     * result and then the picker result arrive later and read guranItem, and then asks for
     * external storage write permission under request code 0.
     */
    public void selectPic(int item) {
        guranItem = item;
        MPermissions.requestPermissions(PaymentActivity.this, 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the photo picker for the current row with at most three photos, the camera shown and
     * the row's current paths preselected. Request code 233 is the code onActivityResult accepts.
     */
    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // Row 0's picker starts from mFileStringList, so the user edits the existing choice
        // instead of adding to it.
        if (guranItem == 18) {
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 19) {
            // Row 1's picker, preselected with mFileStringList1.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList1)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 20) {
            // Row 2's picker, preselected with mFileStringList2.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList2)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 21) {
            // Row 3's picker, preselected with mFileStringList3.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList3)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 22) {
            // Row 4's picker, preselected with mFileStringList4.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList4)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 23) {
            // Row 5's picker, preselected with mFileStringList5.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList5)
                    .start(PaymentActivity.this, 233);
        } else if (guranItem == 24) {
            // Row 6's picker. Any guranItem outside 18 to 24 opens no picker at all.
            PhotoPicker.builder()
                    .setPhotoCount(3)
                    .setShowCamera(true)
                    .setSelected(mFileStringList6)
                    .start(PaymentActivity.this, 233);
        }
    }

    /**
     * Only shows a toast. guranItem keeps the row code, and no picker opens until selectPic is
     * called again and permission is granted.
     */
    @PermissionDenied(0)
    public void requestSdcardFailed() {
        Toast.makeText(PaymentActivity.this, "你已拒绝开启相机权限", Toast.LENGTH_LONG).show();
    }

    /**
     * Acts only on a successful picker result with request code 233. For the row named by
     * guranItem, it replaces the path list, refreshes the grid and forgets earlier upload paths.
     * Then, for each selected file that exists, it writes a converted copy into the cache
     * directory and uploads that copy by itself.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 233) {
            // A null result intent changes nothing; the row keeps its previous photos and upload
            // paths.
            if (data != null) {
                //所选图片写入缓存目录后逐张上传
                if (guranItem == 18) {
                    // The "SELECTED_PHOTOS" list replaces the field, not its contents, so the
                    // adapter learns of it only through the upData call on the next line.
                    mFileStringList = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter.upData(mFileStringList);
                    // Earlier upload paths are dropped before new uploads start, so imgUrl ends up
                    // holding results of this selection only. Photos that stay selected are
                    // uploaded again.
                    imgUrl.clear();
                    //添加图片
                    for (int i = 0; i < mFileStringList.size(); i++) {
                        // Files that no longer exist are skipped for upload, but their paths stay
                        // in mFileStringList and in the grid.
                        File mFileFaceFront = new File(mFileStringList.get(i));
                        if (mFileFaceFront.exists()) {
                            // ImgUtils.bitmapToByteArr turns the image at this path into bytes.
                            // They are written to a file with the same name in
                            // ConstantsUtils.getHeadCacheDir(), so two selected photos with the
                            // same file name end up in one cache file.
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // Clearing inside the loop leaves only the current photo in
                                // fileList, so each uploadFileRequest call sends one file. Three
                                // photos give three requests and three progress dialogs.
                                fileList.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                // The File is added before the write. If the write fails, the
                                // exception is only printed, and the upload below still runs with
                                // that path.
                                fileList.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block closes the stream whether or not the write
                                // succeeded; a failing close is printed and ignored.
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The upload starts right after each copy, inside the loop. imgUrl
                            // receives paths in the order the success callbacks run, which need
                            // not match the selection order.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 19) {
                    // Row 1: same replace, refresh and clear sequence, using mFileStringList1,
                    // goodsSalePicAdapter1 and imgUrl1.
                    mFileStringList1 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter1.upData(mFileStringList1);
                    imgUrl1.clear();
                    //添加图片
                    for (int i = 0; i < mFileStringList1.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList1.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // fileList1 is cleared per photo, so each row 1 upload carries one
                                // file.
                                fileList1.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList1.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // One upload per existing row 1 photo; results go to imgUrl1 while
                            // guranItem is still 19 when they arrive.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 20) {
                    // Row 2: replaces mFileStringList2, refreshes adapter 2 and clears imgUrl2.
                    mFileStringList2 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter2.upData(mFileStringList2);
                    imgUrl2.clear();
                    //添加图片
                    for (int i = 0; i < mFileStringList2.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList2.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // fileList2 is cleared per photo, so each row 2 upload carries one
                                // file.
                                fileList2.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList2.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // One upload per existing row 2 photo.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 21) {
                    // Row 3: replaces mFileStringList3, refreshes adapter 3 and clears imgUrl3.
                    mFileStringList3 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter3.upData(mFileStringList3);
                    imgUrl3.clear();
                    //添加图片
                    for (int i = 0; i < mFileStringList3.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList3.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // fileList3 is cleared per photo, so each row 3 upload carries one
                                // file.
                                fileList3.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList3.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // One upload per existing row 3 photo.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 22) {
                    // Row 4: replaces mFileStringList4, refreshes adapter 4 and clears imgUrl4.
                    mFileStringList4 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter4.upData(mFileStringList4);
                    imgUrl4.clear();
                    //添加图片
                    for (int i = 0; i < mFileStringList4.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList4.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // fileList4 is cleared per photo, so each row 4 upload carries one
                                // file.
                                fileList4.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList4.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // One upload per existing row 4 photo.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 23) {
                    // Row 5: replaces mFileStringList5, refreshes adapter 5 and clears imgUrl5.
                    mFileStringList5 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter5.upData(mFileStringList5);
                    imgUrl5.clear();
                    //添加图片
                    for (int i = 0; i < mFileStringList5.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList5.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // fileList5 is cleared per photo, so each row 5 upload carries one
                                // file.
                                fileList5.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList5.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // One upload per existing row 5 photo.
                            uploadFileRequest();
                        }
                    }
                } else if (guranItem == 24) {
                    // Row 6: replaces mFileStringList6, refreshes adapter 6 and clears imgUrl6.
                    mFileStringList6 = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    goodsSalePicAdapter6.upData(mFileStringList6);
                    imgUrl6.clear();
                    //添加图片
                    for (int i = 0; i < mFileStringList6.size(); i++) {
                        File mFileFaceFront = new File(mFileStringList6.get(i));
                        if (mFileFaceFront.exists()) {
                            byte[] mFileByte = ImgUtils.bitmapToByteArr(mFileFaceFront.toString());
                            FileOutputStream fos = null;
                            try {
                                // fileList6 is cleared per photo, so each row 6 upload carries one
                                // file.
                                fileList6.clear();
                                String mFileName = ConstantsUtils.getHeadCacheDir() + "/" + mFileFaceFront.getName();
                                fileList6.add(new File(mFileName));
                                fos = new FileOutputStream(mFileName);
                                fos.write(mFileByte);
                                fos.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            // One upload per existing row 6 photo.
                            uploadFileRequest();
                        }
                    }
                }
            }
        }
        // The superclass still receives every result, including those with other request codes or
        // a cancelled status.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //上传文件到服务器
    public void uploadFileRequest() {
        // Sends the current row's fileList to the upload address as repeated "file" parameters. On
        // a response with code 1, it appends the returned "data" string to that row's imgUrl list.
        // guranItem is read twice: here to pick the files, and again when the response arrives to
        // pick the list.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(PaymentActivity.this);
        dialog.show();
        // An absolute upload address, whereas the other requests in this class pass relative paths
        // to HttpUtils.post.
        RequestParams requestParams = new RequestParams("http://api.example//upload.do");
        // Row 0's cache file; the same key "file" is used for every file added.
        if (guranItem == 18) {
            for (int i = 0; i < fileList.size(); i++) {
                requestParams.addParameter("file", fileList.get(i));
            }
        } else if (guranItem == 19) {
            // Row 1's cache file from fileList1.
            for (int i = 0; i < fileList1.size(); i++) {
                requestParams.addParameter("file", fileList1.get(i));
            }
        } else if (guranItem == 20) {
            // Row 2's cache file from fileList2.
            for (int i = 0; i < fileList2.size(); i++) {
                requestParams.addParameter("file", fileList2.get(i));
            }
        } else if (guranItem == 21) {
            // Row 3's cache file from fileList3.
            for (int i = 0; i < fileList3.size(); i++) {
                requestParams.addParameter("file", fileList3.get(i));
            }
        } else if (guranItem == 22) {
            // Row 4's cache file from fileList4.
            for (int i = 0; i < fileList4.size(); i++) {
                requestParams.addParameter("file", fileList4.get(i));
            }
        } else if (guranItem == 23) {
            // Row 5's cache file from fileList5.
            for (int i = 0; i < fileList5.size(); i++) {
                requestParams.addParameter("file", fileList5.get(i));
            }
        } else if (guranItem == 24) {
            // Row 6's cache file from fileList6. Any other guranItem adds no file, and the request
            // is still sent.
            for (int i = 0; i < fileList6.size(); i++) {
                requestParams.addParameter("file", fileList6.get(i));
            }
        }
        // Each call shows its own progress dialog and closes only that dialog in onFinished, so
        // overlapping uploads stack their dialogs.
        HttpUtils.upLoadFile(requestParams, new MyCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                try {
                    // A code other than 1 is passed over silently: no path is added and no toast
                    // appears. The photo stays in the grid but is left out of pictrue.
                    if ((int) result.get("code") == 1) {
                        if (guranItem == 18) {
                            // "data" is read as a String path and appended to the list of
                            // whichever row guranItem names when this callback runs.
                            String imgPath = (String) result.get("data");
                            imgUrl.add(imgPath);
                        } else if (guranItem == 19) {
                            // Row 1's path goes to imgUrl1.
                            String imgPath = (String) result.get("data");
                            imgUrl1.add(imgPath);
                        } else if (guranItem == 20) {
                            // Row 2's path goes to imgUrl2.
                            String imgPath = (String) result.get("data");
                            imgUrl2.add(imgPath);
                        } else if (guranItem == 21) {
                            // Row 3's path goes to imgUrl3.
                            String imgPath = (String) result.get("data");
                            imgUrl3.add(imgPath);
                        } else if (guranItem == 22) {
                            // Row 4's path goes to imgUrl4.
                            String imgPath = (String) result.get("data");
                            imgUrl4.add(imgPath);
                        } else if (guranItem == 23) {
                            // Row 5's path goes to imgUrl5.
                            String imgPath = (String) result.get("data");
                            imgUrl5.add(imgPath);
                        } else if (guranItem == 24) {
                            // Row 6's path goes to imgUrl6.
                            String imgPath = (String) result.get("data");
                            imgUrl6.add(imgPath);
                        }
                    }
                } catch (JSONException e) {
                    // A missing key is printed and dropped; the list is left as it was.
                    e.printStackTrace();
                }
            }

            // Upload failures run only the superclass handler and show no toast; the dialog still
            // closes in onFinished.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            // onFinished follows either success or error, so the dialog opened for this request is
            // always cancelled.
            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    //门店订单添加 单号
    private void getStoreAdd() {
        // Menu mode only: asks the server for a new store order number using the stored store_id,
        // then relabels the first user row for a phone number and shows that number. On a code
        // other than 1 it shows the server's "mem" text, and on unparsable JSON it shows a fixed
        // failure toast.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(PaymentActivity.this);
        dialog.show();
        Map<String, Object> params = new HashMap();
        params.put("store_id", PreferencesUtils.getStoreId(this));
        HttpUtils.post(this, "api/store_order/add", params, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        // JSONUtils.parseJSON maps the "data" object onto StoreAddData; only the
                        // order number is used, and it is what orderPushRequest later sends as
                        // "orderno".
                        StoreAddData data = JSONUtils.parseJSON(jsonObject.get("data").toString(),StoreAddData.class);
                        tv_user.setText("手机号码：");
                        tv_pay_order_num.setText(data.getOrderno());
                    } else {
                        // The server's "mem" field carries the message shown when the code is not
                        // 1.
                        Toast.makeText(PaymentActivity.this, jsonObject.get("mem").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(PaymentActivity.this, "获取单号失败", Toast.LENGTH_SHORT).show();
                }
            }

            // A network failure shows nothing here, and the order number field keeps its previous
            // text.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            // The progress dialog closes on both outcomes.
            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    /**
     * 订单详情页面推送接口
     */
    private void orderPushRequest() {
        // Builds the request in three parts and posts it to the order edit endpoint: the user
        // identity (user_id or session_id), the user's name and phone, and the order fields plus
        // mStoreGoods. It trusts the submit checks that ran before it and does no validation of
        // its own.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(PaymentActivity.this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        // The identity key depends on the mode. Menu mode sends user_id from the lookup. Chat mode
        // sends session_id from one of two preference entries, picked by the same flag initData
        // used. Any other mode sends DBUtils.getUserId() as session_id.
        if (isMenu) {
            map.put("user_id", getNameData.getSid());
        }else {
            if (getIntent().getBooleanExtra("isYunXin", false)) {
                if (PreferencesUtils.getIsMenuPush(PaymentActivity.this)) {
                    map.put("session_id", PreferencesUtils.getNewsUserId(PaymentActivity.this));
                }else {
                    map.put("session_id", PreferencesUtils.getYunXinId(PaymentActivity.this));
                }
            }else {
                // Covers both H5 mode and the pushPayData mode.
                map.put("session_id", DBUtils.getUserId());
            }
        }
        if (isMenu) {
            // In menu mode the first field holds the phone number and the second holds the
            // nickname, so the keys look crossed against the field names but match what the fields
            // contain.
            map.put("user_tel", (tv_pay_user_name.getText().toString()));
            map.put("user_name", (tv_pay_user_phone.getText().toString()));
        }else {
            if (getIntent().getBooleanExtra("isYunXin", false)) {
                if (PreferencesUtils.getIsMenuPush(PaymentActivity.this)) {
                    map.put("user_name", (tv_pay_user_name.getText().toString()));
                    // The stored phone is sent rather than the displayed text, which went through
                    // ConstantsUtils.getXingPhone.
                    map.put("user_tel", PreferencesUtils.getNewsTel(PaymentActivity.this));
                }else {
                    map.put("user_name", (tv_pay_user_name.getText().toString()));
                    map.put("user_tel", PreferencesUtils.getYunXinTel(PaymentActivity.this));
                }
            }else {
                // The phone number comes from the H5 page's tel extra in H5 mode (no pushPayData
                // there), else from pushPayData.
                map.put("user_tel", isH5 ? getIntent().getStringExtra("tel") : pushPayData.getUser_tel());
                map.put("user_name", (tv_pay_user_name.getText().toString()));
            }
        }
        // The repair text and the amount go as typed; the amount is not rounded or reformatted
        // here.
        map.put("content", (et_pay_fix.getText().toString()));
        map.put("money", (et_pay_money.getText().toString()));
        // In menu mode this is the number fetched by getStoreAdd, or whatever the field holds if
        // that request has not answered yet.
        map.put("orderno", (tv_pay_order_num.getText().toString()));
        // The branch is chosen by the same visibility pattern as the submit checks. If no branch
        // matches, "mStoreGoods" is not put into the map at all.
        if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.GONE && rl_service_three.getVisibility() == View.GONE && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE && rl_service_seven.getVisibility() == View.GONE) {
            // Comma-joins row 0's uploaded paths. With one path it is used as is. With more, each
            // path gets a trailing comma and the last comma is cut, so ["a","b"] becomes "a,b,"
            // and then "a,b". With none, the string stays empty.
            String picUrl = "";
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            // One row: the entry is sent if any of the three fields has text, and mStoreGoods is
            // empty otherwise. Photos alone never reach here, because submit refuses them.
            if (!et_pay_sale.getText().toString().isEmpty() || !et_sale_start.getText().toString().isEmpty() || !et_sale_stop.getText().toString().isEmpty()) {
                // Field text is spliced into the JSON, with the name JSON-escaped, and keys in the
                // order endtime, starttime, pictrue, name. pictrue holds the comma-joined URL
                // string, not a JSON array.
                map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"}]");
            } else {
                // An empty string, not an empty JSON array, stands for no guarantee rows.
                map.put("mStoreGoods", "");
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.GONE && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE && rl_service_seven.getVisibility() == View.GONE) {
            // Two rows: both path strings are built first, then the entries are chosen by which
            // trios are filled.
            String picUrl = "";
            String picUrl1 = "";
            Log.e("picUrl", "et_sale_stop1.getText().toString() :\"" + et_sale_stop1.getText().toString() + "\"");
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            // Row 1's paths from imgUrl1, joined with the same rule as row 0's.
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            // All six fields of the two rows empty means no rows are sent.
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // Row 0 complete with row 1 untouched sends one entry. Every other mix sends both:
                // for example, row 0 empty and row 1 complete sends a blank first entry followed
                // by row 1.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"}]");
                } else {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"}]");
                }
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE && rl_service_seven.getVisibility() == View.GONE) {
            // Three rows: three path strings, then one of four outcomes (none, one, two or three
            // entries).
            String picUrl = "";
            String picUrl1 = "";
            String picUrl2 = "";
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            // Row 2's paths from imgUrl2.
            for (int i = 0; i < imgUrl2.size(); i++) {
                String url = imgUrl2.get(i);
                if (imgUrl2.size() == 1) {
                    picUrl2 += url;
                } else {
                    picUrl2 += url + ",";
                }
            }
            if (picUrl2 != "") {
                if (imgUrl2.size() > 1) {
                    picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
                }
                Log.e("picUrl", "picUrl2 :" + picUrl2);
            }
            // All nine fields of the three rows empty means no rows are sent.
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // Only a complete prefix is trimmed: row 0 complete with rows 1 and 2 empty gives
                // one entry, rows 0 and 1 complete with row 2 empty gives two.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"}]");
                } else {
                    // Every other mix sends all three entries, blanks included. For example, rows
                    // 0 and 2 complete with row 1 empty gives three entries, the middle one with
                    // empty strings.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"}]");
                }
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE && rl_service_seven.getVisibility() == View.GONE) {
            // Four rows: four path strings, then none, one, two, three or four entries.
            String picUrl = "";
            String picUrl1 = "";
            String picUrl2 = "";
            String picUrl3 = "";
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            for (int i = 0; i < imgUrl2.size(); i++) {
                String url = imgUrl2.get(i);
                if (imgUrl2.size() == 1) {
                    picUrl2 += url;
                } else {
                    picUrl2 += url + ",";
                }
            }
            if (picUrl2 != "") {
                if (imgUrl2.size() > 1) {
                    picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
                }
                Log.e("picUrl", "picUrl2 :" + picUrl2);
            }
            // Row 3's paths from imgUrl3.
            for (int i = 0; i < imgUrl3.size(); i++) {
                String url = imgUrl3.get(i);
                if (imgUrl3.size() == 1) {
                    picUrl3 += url;
                } else {
                    picUrl3 += url + ",";
                }
            }
            if (picUrl3 != "") {
                if (imgUrl3.size() > 1) {
                    picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
                }
                Log.e("picUrl", "picUrl3 :" + picUrl3);
            }
            // All twelve fields of the four rows empty means no rows are sent.
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // The one-entry case: row 0 complete, rows 1 to 3 empty.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty()) {
                    // Two entries when rows 0 and 1 are complete and rows 2 and 3 are empty.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty()) {
                    // Three entries when rows 0 to 2 are complete and row 3 is empty.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"}]");
                } else {
                    // Any other mix, such as a partly filled row in the middle, sends all four
                    // entries.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale3.getText().toString()) + "\"}]");
                }
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.GONE && rl_service_seven.getVisibility() == View.GONE) {
            // Five rows: five path strings, then between zero and five entries by the same prefix
            // rule.
            String picUrl = "";
            String picUrl1 = "";
            String picUrl2 = "";
            String picUrl3 = "";
            String picUrl4 = "";
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            for (int i = 0; i < imgUrl2.size(); i++) {
                String url = imgUrl2.get(i);
                if (imgUrl2.size() == 1) {
                    picUrl2 += url;
                } else {
                    picUrl2 += url + ",";
                }
            }
            if (picUrl2 != "") {
                if (imgUrl2.size() > 1) {
                    picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
                }
                Log.e("picUrl", "picUrl2 :" + picUrl2);
            }
            for (int i = 0; i < imgUrl3.size(); i++) {
                String url = imgUrl3.get(i);
                if (imgUrl3.size() == 1) {
                    picUrl3 += url;
                } else {
                    picUrl3 += url + ",";
                }
            }
            if (picUrl3 != "") {
                if (imgUrl3.size() > 1) {
                    picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
                }
                Log.e("picUrl", "picUrl3 :" + picUrl3);
            }
            // Row 4's paths from imgUrl4.
            for (int i = 0; i < imgUrl4.size(); i++) {
                String url = imgUrl4.get(i);
                if (imgUrl4.size() == 1) {
                    picUrl4 += url;
                } else {
                    picUrl4 += url + ",";
                }
            }
            if (picUrl4 != "") {
                if (imgUrl4.size() > 1) {
                    picUrl4 = picUrl4.substring(0, picUrl4.length() - 1);
                }
                Log.e("picUrl", "picUrl4 :" + picUrl4);
            }
            // All fifteen fields of the five rows empty means no rows are sent.
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // Row 0 complete with rows 1 to 4 empty gives one entry.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty()) {
                    // Rows 0 to 3 complete with row 4 empty gives four entries.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale3.getText().toString()) + "\"}]");
                } else {
                    // Any other mix sends all five entries. For example, only row 4 filled sends
                    // four blank entries before it.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale3.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale4.getText().toString()) + "\"}]");
                }
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE && rl_service_seven.getVisibility() == View.GONE) {
            // Six rows: six path strings, then the prefix rule over rows 0 to 5.
            String picUrl = "";
            String picUrl1 = "";
            String picUrl2 = "";
            String picUrl3 = "";
            String picUrl4 = "";
            String picUrl5 = "";
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            for (int i = 0; i < imgUrl2.size(); i++) {
                String url = imgUrl2.get(i);
                if (imgUrl2.size() == 1) {
                    picUrl2 += url;
                } else {
                    picUrl2 += url + ",";
                }
            }
            if (picUrl2 != "") {
                if (imgUrl2.size() > 1) {
                    picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
                }
                Log.e("picUrl", "picUrl2 :" + picUrl2);
            }
            for (int i = 0; i < imgUrl3.size(); i++) {
                String url = imgUrl3.get(i);
                if (imgUrl3.size() == 1) {
                    picUrl3 += url;
                } else {
                    picUrl3 += url + ",";
                }
            }
            if (picUrl3 != "") {
                if (imgUrl3.size() > 1) {
                    picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
                }
                Log.e("picUrl", "picUrl3 :" + picUrl3);
            }
            for (int i = 0; i < imgUrl4.size(); i++) {
                String url = imgUrl4.get(i);
                if (imgUrl4.size() == 1) {
                    picUrl4 += url;
                } else {
                    picUrl4 += url + ",";
                }
            }
            if (picUrl4 != "") {
                if (imgUrl4.size() > 1) {
                    picUrl4 = picUrl4.substring(0, picUrl4.length() - 1);
                }
                Log.e("picUrl", "picUrl4 :" + picUrl4);
            }
            // Row 5's paths from imgUrl5.
            for (int i = 0; i < imgUrl5.size(); i++) {
                String url = imgUrl5.get(i);
                if (imgUrl5.size() == 1) {
                    picUrl5 += url;
                } else {
                    picUrl5 += url + ",";
                }
            }
            if (picUrl5 != "") {
                if (imgUrl5.size() > 1) {
                    picUrl5 = picUrl5.substring(0, picUrl5.length() - 1);
                }
                Log.e("picUrl", "picUrl5 :" + picUrl5);
            }
            // All eighteen fields of the six rows empty means no rows are sent.
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // One entry when only row 0 is complete.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale3.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && !et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty() && !et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                    // Five entries when rows 0 to 4 are complete and row 5 is empty.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale3.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale4.getText().toString()) + "\"}]");
                } else {
                    // Any other mix sends all six entries.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale3.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale4.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop5.getText().toString() + "\",\"starttime\":\"" + et_sale_start5.getText().toString() + "\",\"pictrue\":\"" + picUrl5 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale5.getText().toString()) + "\"}]");
                }
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE && rl_service_seven.getVisibility() == View.VISIBLE) {
            // Seven rows: seven path strings, then the prefix rule over rows 0 to 6.
            String picUrl = "";
            String picUrl1 = "";
            String picUrl2 = "";
            String picUrl3 = "";
            String picUrl4 = "";
            String picUrl5 = "";
            String picUrl6 = "";
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            for (int i = 0; i < imgUrl2.size(); i++) {
                String url = imgUrl2.get(i);
                if (imgUrl2.size() == 1) {
                    picUrl2 += url;
                } else {
                    picUrl2 += url + ",";
                }
            }
            if (picUrl2 != "") {
                if (imgUrl2.size() > 1) {
                    picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
                }
                Log.e("picUrl", "picUrl2 :" + picUrl2);
            }
            for (int i = 0; i < imgUrl3.size(); i++) {
                String url = imgUrl3.get(i);
                if (imgUrl3.size() == 1) {
                    picUrl3 += url;
                } else {
                    picUrl3 += url + ",";
                }
            }
            if (picUrl3 != "") {
                if (imgUrl3.size() > 1) {
                    picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
                }
                Log.e("picUrl", "picUrl3 :" + picUrl3);
            }
            for (int i = 0; i < imgUrl4.size(); i++) {
                String url = imgUrl4.get(i);
                if (imgUrl4.size() == 1) {
                    picUrl4 += url;
                } else {
                    picUrl4 += url + ",";
                }
            }
            if (picUrl4 != "") {
                if (imgUrl4.size() > 1) {
                    picUrl4 = picUrl4.substring(0, picUrl4.length() - 1);
                }
                Log.e("picUrl", "picUrl4 :" + picUrl4);
            }
            for (int i = 0; i < imgUrl5.size(); i++) {
                String url = imgUrl5.get(i);
                if (imgUrl5.size() == 1) {
                    picUrl5 += url;
                } else {
                    picUrl5 += url + ",";
                }
            }
            if (picUrl5 != "") {
                if (imgUrl5.size() > 1) {
                    picUrl5 = picUrl5.substring(0, picUrl5.length() - 1);
                }
                Log.e("picUrl", "picUrl5 :" + picUrl5);
            }
            // Row 6's paths from imgUrl6.
            for (int i = 0; i < imgUrl6.size(); i++) {
                String url = imgUrl6.get(i);
                if (imgUrl6.size() == 1) {
                    picUrl6 += url;
                } else {
                    picUrl6 += url + ",";
                }
            }
            if (picUrl6 != "") {
                if (imgUrl6.size() > 1) {
                    picUrl6 = picUrl6.substring(0, picUrl6.length() - 1);
                }
                Log.e("picUrl", "picUrl6 :" + picUrl6);
            }
            // All twenty-one fields of the seven rows empty means no rows are sent.
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // One entry when only row 0 is complete and rows 1 to 6 are empty.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale3.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && !et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty() && !et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale3.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale4.getText().toString()) + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && !et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty() && !et_sale_stop4.getText().toString().isEmpty() && !et_pay_sale5.getText().toString().isEmpty() && !et_sale_start5.getText().toString().isEmpty() && !et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    // Six entries when rows 0 to 5 are complete and row 6 is empty.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale3.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale4.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop5.getText().toString() + "\",\"starttime\":\"" + et_sale_start5.getText().toString() + "\",\"pictrue\":\"" + picUrl5 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale5.getText().toString()) + "\"}]");
                } else {
                    // Any other mix, including all seven rows complete, sends all seven entries.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale1.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale2.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale3.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale4.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop5.getText().toString() + "\",\"starttime\":\"" + et_sale_start5.getText().toString() + "\",\"pictrue\":\"" + picUrl5 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale5.getText().toString()) + "\"},{\"endtime\":\"" + et_sale_stop6.getText().toString() + "\",\"starttime\":\"" + et_sale_start6.getText().toString() + "\",\"pictrue\":\"" + picUrl6 + "\",\"name\":\"" + JSONUtils.jsonText(et_pay_sale6.getText().toString()) + "\"}]");
                }
            }
        }
        // Posts to the edit endpoint. On code 1 the "data" value is stored as the push status, a
        // success toast shows and the screen closes. Otherwise the server's "mem" text is shown
        // and the form stays open for another try.
        HttpUtils.post(PaymentActivity.this, "api/store_order/edit", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int i = (int) jsonObject.get("code");
                    if (i == 1) {
                        Log.e("datadata", "data :" + jsonObject.get("data"));
                        Toast.makeText(PaymentActivity.this, "推送成功", Toast.LENGTH_SHORT).show();
                        // The data value has to be a JSON string for this cast. It is stored with
                        // PreferencesUtils.putPushStatus before the screen finishes.
                        String payStatus = (String) jsonObject.get("data");
                        Log.e("datadata", "payStatus :" + payStatus);
                        PreferencesUtils.putPushStatus(PaymentActivity.this, payStatus);
                        PaymentActivity.this.finish();
                    } else {
                        // The server's own message is shown, and nothing is cleared, so the user
                        // can correct the form and submit again.
                        Toast.makeText(PaymentActivity.this, jsonObject.get("mem").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A network failure shows the push-failed toast, and the form keeps its contents.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Toast.makeText(PaymentActivity.this, "推送失败", Toast.LENGTH_SHORT).show();
            }

            // The progress dialog closes after either outcome.
            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    /**
     * Looks up the user for the number in tv_pay_user_name, sending it as "tel" with the local
     * session id. On code 1 it parses "data" into getNameData, shows the nickname row and fills
     * it. On any other code nothing changes, so getNameData stays null and a menu-mode submit is
     * refused.
     */
    public void getNameRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(PaymentActivity.this);
        dialog.show();
        try {
            // If DBUtils.getUserId() throws, the exception is printed and session_id keeps its
            // earlier value, which is null before the first successful call.
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id :" + session_id);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("session_id", session_id);
        // The number is read when the request is built; the watcher calls this method right after
        // the text reached 11 characters.
        map.put("tel", tv_pay_user_name.getText().toString());
        HttpUtils.post(PaymentActivity.this, "api/user/getname", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    // Codes other than 1 leave the nickname row hidden, as the watcher set it.
                    if (code == 1) {
                        Log.e("getname", "getname :" + jsonObject.get("data"));
                        getNameData = JSONUtils.parseJSON(jsonObject.getString("data"), GetNameData.class);
                        tv_phone.setVisibility(View.VISIBLE);
                        tv_pay_user_phone.setVisibility(View.VISIBLE);
                        tv_phone.setText("用户昵称：");
                        // When parsing gives null, the nickname hint is cleared and getNameData
                        // stays null, so the user-missing check still blocks submit.
                        if (getNameData == null) {
                            tv_pay_user_phone.setHint("");
                        }else {
                            tv_pay_user_phone.setText(getNameData.getNickname());
                        }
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
     * Only delegates to the superclass; no work is tied to start or stop.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
