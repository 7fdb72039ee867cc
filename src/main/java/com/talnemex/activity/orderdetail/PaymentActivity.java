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

/**
 * Payment entry screen with seven parallel sale rows: the unsuffixed row plus suffixes 1 to 6.
 * Each row has its own et_pay_sale, start and stop fields, picture grid, adapter, mFileStringList,
 * fileList and imgUrl. A change to one row's handling has to be made for all seven, matched by
 * suffix.
 */
public class PaymentActivity extends AppCompatActivity implements View.OnClickListener
{

    private TextView title_name_tv;

    private TextView tv_pay_order_num;

    private EditText tv_pay_user_name;

    private EditText tv_pay_user_phone;

    private TextView tv_user;

    private TextView tv_phone;

    private EditText et_pay_fix;

    private EditText et_pay_sale;
    private EditText et_sale_start;
    private EditText et_sale_stop;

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
    private EditText et_pay_money;

    /**
     * Any value outside 18..24 makes the date listener drop the picked date without touching a
     * field.
     */
    private int guranItem;
    private GetNameData getNameData;
    private static PayMoneyProvider.Callback callback;

    private GridView gv_pay_goodspic;
    public GoodsSalePicAdapter goodsSalePicAdapter;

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

    private RelativeLayout title_back_rl;

    private RelativeLayout rl_add_service;

    private RelativeLayout rl_sure_push;

    private int pos;

    /**
     * Pickers are formatted to day precision with this pattern. The listener parses them back with
     * the same pattern, so only the calendar day takes part in date checks.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    private ArrayList<String> mFileStringList = new ArrayList<>();

    private RelativeLayout rl_service_one;
    private RelativeLayout rl_service_two;
    private RelativeLayout rl_service_three;
    private RelativeLayout rl_service_four;
    private RelativeLayout rl_service_five;
    private RelativeLayout rl_service_six;
    private RelativeLayout rl_service_seven;
    private String session_id;
    private PushPayData pushPayData;

    private ArrayList<String> mFileStringList1 = new ArrayList<>();

    private ArrayList<String> mFileStringList2 = new ArrayList<>();

    private ArrayList<String> mFileStringList3 = new ArrayList<>();

    private ArrayList<String> mFileStringList4 = new ArrayList<>();


    private ArrayList<String> mFileStringList5 = new ArrayList<>();

    private ArrayList<String> mFileStringList6 = new ArrayList<>();

    /**
     * The listener parses this with "yyyy-MM-dd" as the lower bound for start dates, so it must be
     * in that form before a start date is picked.
     */
    private String curDate;

    private ArrayList<String> imgPathData = new ArrayList<>();

    public List<File> fileList = new ArrayList<>();

    public List<File> fileList1 = new ArrayList<>();

    public List<File> fileList2 = new ArrayList<>();

    public List<File> fileList3 = new ArrayList<>();

    public List<File> fileList4 = new ArrayList<>();

    public List<File> fileList5 = new ArrayList<>();

    public List<File> fileList6 = new ArrayList<>();


    /**
     * Tells the listener whether the picked date fills the start or the stop field of the row
     * chosen by guranItem.
     */
    private boolean isStart;

    public ArrayList<String> imgUrl = new ArrayList<>();
    public ArrayList<String> imgUrl1 = new ArrayList<>();
    public ArrayList<String> imgUrl2 = new ArrayList<>();
    public ArrayList<String> imgUrl3 = new ArrayList<>();
    public ArrayList<String> imgUrl4 = new ArrayList<>();
    public ArrayList<String> imgUrl5 = new ArrayList<>();
    public ArrayList<String> imgUrl6 = new ArrayList<>();

    private ArrayList<ServiceGuranData> serviceGuranList = new ArrayList<>();

    private int num = 1;

    private ServiceGuranData serviceGuranData = null;

    private boolean isH5;

    private boolean isMenu;

    // guranItem 18..24 selects the start/stop fields of sale rows 0..6
    private SlideDateTimeListener listener = new SlideDateTimeListener()
    {
        // Fills the start or stop field of one sale row and validates it at once. A rejected value
        // is cleared instead of kept, so an empty field always means "not chosen" to later checks.
        @Override
        public void onDateTimeSet(Date date)
        {
            if (guranItem == 18)
            {
                if (isStart)
                {
                    // The field is written before the check because the check reads the formatted
                    // text back. That drops the time of day the picker returned.
                    et_sale_start.setText(mFormatter.format(date));
                    // Both sides are parsed with the same day pattern and compared with a strict
                    // "<". A start on today's date passes even if the picker returned an earlier
                    // hour of today. Only an earlier calendar day is rejected, with a toast saying
                    // the start cannot be before today.
                    if (ConstantsUtils.getTimeStamp(et_sale_start.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        // Clearing rather than keeping the bad date is what lets the stop branch
                        // treat an empty start as unset.
                        et_sale_start.setText("");
                    }
                } else
                {
                    // A stop date needs a start date first. When start is empty, only a toast
                    // saying the start is not chosen is shown, and the stop field keeps whatever
                    // it had.
                    if (et_sale_start.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop.setText(mFormatter.format(date));
                        // getTime must return a decimal number string for both fields, or
                        // Long.parseLong throws NumberFormatException inside the picker callback.
                        long stopMills = Long.parseLong(getTime(et_sale_stop.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start.getText().toString()));
                        // The "<=" rejects a stop on the same day as the start, so a sale window
                        // is at least one day long. A start of day N with a stop of day N is
                        // cleared; day N+1 is accepted.
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            // Only the stop field is cleared on failure, so the valid start stays
                            // and the user can pick another stop date.
                            et_sale_stop.setText("");
                        }
                    }

                }
            } else if (guranItem == 19)
            {
                // Same start and stop rules as the block for guranItem 18, applied to the row 1
                // fields. All seven blocks differ only in the field suffix and must stay in step.
                if (isStart)
                {
                    et_sale_start1.setText(mFormatter.format(date));
                    if (ConstantsUtils.getTimeStamp(et_sale_start1.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start1.setText("");
                    }
                } else
                {
                    if (et_sale_start1.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop1.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop1.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start1.getText().toString()));
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop1.setText("");
                        }
                    }
                }

            } else if (guranItem == 20)
            {
                if (isStart)
                {
                    et_sale_start2.setText(mFormatter.format(date));
                    if (ConstantsUtils.getTimeStamp(et_sale_start2.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start2.setText("");
                    }
                } else
                {
                    if (et_sale_start2.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop2.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop2.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start2.getText().toString()));
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop2.setText("");
                        }
                    }
                }

            } else if (guranItem == 21)
            {
                if (isStart)
                {
                    et_sale_start3.setText(mFormatter.format(date));
                    if (ConstantsUtils.getTimeStamp(et_sale_start3.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start3.setText("");
                    }
                } else
                {
                    if (et_sale_start3.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop3.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop3.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start3.getText().toString()));
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop3.setText("");
                        }
                    }
                }

            } else if (guranItem == 22)
            {
                if (isStart)
                {
                    et_sale_start4.setText(mFormatter.format(date));
                    if (ConstantsUtils.getTimeStamp(et_sale_start4.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start4.setText("");
                    }
                } else
                {
                    if (et_sale_start4.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop4.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop4.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start4.getText().toString()));
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop4.setText("");
                        }
                    }

                }
            } else if (guranItem == 23)
            {
                if (isStart)
                {
                    et_sale_start5.setText(mFormatter.format(date));
                    if (ConstantsUtils.getTimeStamp(et_sale_start5.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start5.setText("");
                    }
                } else
                {
                    if (et_sale_start5.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop5.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop5.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start5.getText().toString()));
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop5.setText("");
                        }
                    }

                }
            } else if (guranItem == 24)
            {
                if (isStart)
                {
                    et_sale_start6.setText(mFormatter.format(date));
                    if (ConstantsUtils.getTimeStamp(et_sale_start6.getText().toString(), "yyyy-MM-dd") < ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd"))
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                        et_sale_start6.setText("");
                    }
                } else
                {
                    if (et_sale_start6.getText().toString().isEmpty())
                    {
                        Toast.makeText(PaymentActivity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        et_sale_stop6.setText(mFormatter.format(date));
                        long stopMills = Long.parseLong(getTime(et_sale_stop6.getText().toString()));
                        long startMills = Long.parseLong(getTime(et_sale_start6.getText().toString()));
                        if (stopMills <= startMills)
                        {
                            Toast.makeText(PaymentActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                            et_sale_stop6.setText("");
                        }
                    }

                }
            }

        }

        // Cancelling leaves both fields of the row exactly as they were, including any earlier
        // valid date.
        @Override
        public void onDateTimeCancel()
        {
        }
    };

}
