/*
 * Runs a payment screen with a growing list of guarantee rows, each holding an amount field plus
 * start and end dates chosen in a slide date picker. Tapping the add row copies every row's text
 * into serviceGuranList, raises the row count num, and sets a fresh adapter, so the list redraws
 * from that copy plus one blank row. Picked dates come back through one shared listener, which
 * reads the fields pos and isStart, set by the tapped row, to pick the target row, the field and
 * the check to run. A second adapter lays out picture cells from a path list.
 */
package com.talnemex.activity.orderdetail;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker1;
import com.talnemex.R;
import com.talnemex.javabean.ServiceGuranData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.view.ListView4ScrollView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PayMent2Activity extends AppCompatActivity implements View.OnClickListener{

    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private RelativeLayout rl_add_service;
    private ListView4ScrollView lv_guarantee;
    /**
     * Copy of the row texts taken by getLvData; getView refills rows by position from it, so rows
     * past its size stay blank.
     */
    private ArrayList<ServiceGuranData> serviceGuranList = new ArrayList<>();
    /**
     * Date-only formatter in the default locale, used both to show picked dates and to format
     * today's date for the start check.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    public GoodsSalePicAdapter goodsSalePicAdapter;
    private ServicerGuarnAdapter servicerGuarnAdapter;
    /**
     * Pending picture paths; each snapshot moves them into imgPathData and empties this list.
     */
    private ArrayList<String> mFileStringList = new ArrayList<>();
    /**
     * Only ever grows here, and it is passed to every snapshot row's ServiceGuranData.
     */
    private ArrayList<String> imgPathData = new ArrayList<>();
    private String curDate;
    /**
     * Set by ServicerGuarnAdapter.getView to the last refilled entry; GoodsSalePicAdapter reads
     * its picture list.
     */
    private ServiceGuranData serviceGuranData = null;
    private boolean isStart; //开始时间标记
    /**
     * Row count shown by the list; starts at 1, goes up by one per add tap, and getLvData reads
     * exactly this many children.
     */
    private int num = 1;
    private ViewHolder holder = null;
    /**
     * Adapter position of the row whose date field was tapped last; the listener uses it as the
     * child index.
     */
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ment2);

        // initUI must run first, since initData and setListener use the views it looks up.
        initUI();
        initData();
        setListener();
    }

    public void initUI() {

        lv_guarantee = (ListView4ScrollView) findViewById(R.id.lv_guarantee);
        rl_add_service = (RelativeLayout) findViewById(R.id.rl_add_service);
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);

    }


    public void initData() {
        title_name_tv.setText("推送付款");

        initListView();
    }

    public void setListener() {

        rl_add_service.setOnClickListener(this);
        title_back_rl.setOnClickListener(this);
    }

    private void initListView() {
        // A new adapter on each call makes the list rebuild every row, with getCount reading the
        // current num.
        servicerGuarnAdapter = new ServicerGuarnAdapter();
        lv_guarantee.setAdapter(servicerGuarnAdapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_rl:

                finish();
                break;

            case R.id.rl_add_service:

                // The snapshot must come before num++, because getLvData loops over the existing
                // num children; e.g. with 2 rows filled, a tap stores 2 entries, num becomes 3,
                // rows 0 and 1 are refilled and row 2 is blank.
                getLvData();
                num++;
                initListView();
                break;

            default:
                break;
        }
    }


    private SlideDateTimeListener listener = new SlideDateTimeListener() {
        @Override
        public void onDateTimeSet(Date date) {

            // getChildAt takes a visible-child index, which matches the adapter position pos only
            // while row 0 is the first child shown.
            EditText et_sale_start = (EditText) lv_guarantee.getChildAt(pos).findViewById(R.id.et_sale_start);
            EditText et_sale_stop = (EditText) lv_guarantee.getChildAt(pos).findViewById(R.id.et_sale_stop);
            if (isStart) {
                et_sale_start.setText(mFormatter.format(date));
                long saledStart = ConstantsUtils.getTimeStamp(et_sale_start.getText().toString(), "yyyy-MM-dd");
                // Picking today gives the same string as curDate, so the timestamps are equal and
                // the check passes; only an earlier day clears the field.
                curDate = mFormatter.format(new Date());
                long currentTime = ConstantsUtils.getTimeStamp(curDate, "yyyy-MM-dd");
                if (saledStart < currentTime) {
                    Toast.makeText(PayMent2Activity.this, "开始时间不能早于今天日期", Toast.LENGTH_SHORT).show();
                    et_sale_start.setText("");
                }
            } else {
                // An end date needs a start date first; without one, only a toast shows and the
                // end field is left as it was.
                if (et_sale_start.getText().toString().isEmpty()) {
                    Toast.makeText(PayMent2Activity.this, "开始时间未选", Toast.LENGTH_SHORT).show();
                } else {
                    et_sale_stop.setText(mFormatter.format(date));

                    // Both fields hold yyyy-MM-dd text written by mFormatter; since the test is
                    // <=, an end on the same day as the start is rejected too.
                    long time2 = Long.parseLong(getTime(et_sale_stop.getText().toString()));  //结束时间
                    long time1 = Long.parseLong(getTime(et_sale_start.getText().toString())); // 开始时间
                    if (time2 <= time1) {
                        Toast.makeText(PayMent2Activity.this, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                        et_sale_stop.setText("");
                    }
                }
            }
        }

        @Override
        public void onDateTimeCancel() {

        }
    };

    /**
     * Parses a yyyy-MM-dd string to midnight in the default time zone and returns the epoch value
     * as a string, or null if parsing fails.
     */
    public String getTime(String time) {

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String times = null;
        try {
            Date date;
            date = sdr.parse(time);
            long l = date.getTime();
            String str = String.valueOf(l);
            // Keeping the first 10 digits of the millisecond value equals dividing by 1000 while
            // that value has 13 digits.
            times = str.substring(0, 10);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    /***
     * 收集listView数据
     */
    private void getLvData() {
        // Pending paths are merged before both lists are cleared, so the snapshot is rebuilt from
        // scratch each time.
        imgPathData.addAll(mFileStringList);
        serviceGuranList.clear();
        mFileStringList.clear();

        Log.e("imgPathData","imgPathData :"+imgPathData.size());
        Log.e("imgPathData","mFileStringList :"+mFileStringList.size());

            // Assumes num children exist; each row's three text fields are read by child index.
            for (int i = 0; i < num; i++) {
                EditText et_pay_sale = (EditText) lv_guarantee.getChildAt(i).findViewById(R.id.et_pay_sale);
                EditText et_sale_start = (EditText) lv_guarantee.getChildAt(i).findViewById(R.id.et_sale_start);
                EditText et_sale_stop = (EditText) lv_guarantee.getChildAt(i).findViewById(R.id.et_sale_stop);
                serviceGuranList.add(new ServiceGuranData(et_pay_sale.getText().toString(), et_sale_start.getText().toString(), et_sale_stop.getText().toString(), imgPathData));
            }
    }


    /**
     * 售后保障
     */
    class ViewHolder {
        GridView gv_pay_goodspic;
        EditText et_pay_sale;
        EditText et_sale_start;
        EditText et_sale_stop;
    }

    /**
     * Row count follows num; rows with a snapshot entry get its texts, and the rest keep what the
     * new or recycled view holds.
     */
    class ServicerGuarnAdapter extends BaseAdapter {

        private ArrayList<String> imgPath;

        public void upData(ArrayList<String> imgPath) {
            this.imgPath = imgPath;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

                return num;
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
        public View getView(final int position, View convertView, final ViewGroup parent) {
            View view;
            // A new view is inflated only when none is recycled; a recycled view carries its
            // holder in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_service_guan_adapter, null);

                holder.gv_pay_goodspic = (GridView) view.findViewById(R.id.gv_pay_goodspic);
                holder.et_pay_sale = (EditText) view.findViewById(R.id.et_pay_sale);
                holder.et_sale_start = (EditText) view.findViewById(R.id.et_sale_start);
                holder.et_sale_stop = (EditText) view.findViewById(R.id.et_sale_stop);

                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }


            Log.e("serviceGuranList","serviceGuranList :"+serviceGuranList.size());
            // Positions past the snapshot, such as the row just added, are not filled from data.
            if(position<serviceGuranList.size()){
            serviceGuranData = serviceGuranList.get(position);
            holder.et_pay_sale.setText(serviceGuranData.getSaledguran());
            holder.et_sale_start.setText(serviceGuranData.getSaledstart());
            holder.et_sale_stop.setText(serviceGuranData.getSaledend());
            Log.e("serviceGuranList","cyp :增加");

            Log.e("serviceGuranList","serviceGuranData :"+serviceGuranData.toString());}


            // The listeners are set again on each bind so that they capture this position; a tap
            // records isStart and pos before the picker opens at the current date.
            holder.et_sale_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isStart = true;
                    pos = position;
                    new SlideDateTimePicker1.Builder(getSupportFragmentManager())
                            .setListener(listener)
                            .setInitialDate(new Date())
                            .build()
                            .show();
                }
            });
            // Same as the start field, but with isStart false so the listener runs the end-date
            // check.
            holder.et_sale_stop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isStart = false;
                    pos = position;
                    new SlideDateTimePicker1.Builder(getSupportFragmentManager())
                            .setListener(listener)
                            .setInitialDate(new Date())
                            .build()
                            .show();
                }
            });

            return view;
        }
    }

    class grideViewHolder {

        ImageView img_sale_good_pic;
        ImageView img_sale_good_delete;
    }

    /**
     * Lays out a picture grid from imgPath, or from serviceGuranData's picture list for low
     * positions, with an add cell after the pictures.
     */
    private class GoodsSalePicAdapter extends BaseAdapter {

        public GoodsSalePicAdapter(ArrayList<String> imgPath) {
            this.imgPath = imgPath;
        }

        private ArrayList<String> imgPath;

        public void upData(ArrayList<String> imgPath) {
            this.imgPath = imgPath;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            // E.g. 0 paths give 1 cell (add only), 2 give 3 (two pictures and add), and 3 or more
            // give 3 pictures with no add cell.
            return imgPath.size() < 3 ? imgPath.size() + 1 : 3;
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

            grideViewHolder holder;
            View view;
            if (convertView == null) {
                holder = new grideViewHolder();
                view = getLayoutInflater().inflate(R.layout.item_sale_good_pic_adapter, null);
                holder.img_sale_good_pic = (ImageView) view.findViewById(R.id.img_sale_good_pic);
                holder.img_sale_good_delete = (ImageView) view.findViewById(R.id.img_sale_good_delete);


                view.setTag(holder);
            } else {
                view = convertView;
                holder = (grideViewHolder) view.getTag();
            }

            holder.img_sale_good_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            // Positions below the snapshot size take pictures from the shared serviceGuranData;
            // higher positions use imgPath.
            if (position < serviceGuranList.size()) {
                Log.e("serviceGuranList","serviceGuranList :"+serviceGuranList.size());
                for (int i = 0; i < serviceGuranList.size(); i++) {
                    Log.e("serviceGuranList","serviceGuranData :"+serviceGuranData.getSaledpic().size());
                    if (serviceGuranData.getSaledpic().size() <= 3) {
                        // The cell whose index equals the picture count is the add cell: with 2
                        // pictures, cells 0 and 1 load images and show delete, and cell 2 shows
                        // the add icon with delete hidden.
                        if (position == serviceGuranData.getSaledpic().size()) {
                            holder.img_sale_good_pic.setImageResource(R.drawable.add);
                            holder.img_sale_good_delete.setVisibility(View.GONE);
                        } else {
                            String url = serviceGuranData.getSaledpic().get(position);
                            Log.e("serviceGuranList","urlpic :"+url);
                            ImgLoadUtils.displayLocatSquareImg(holder.img_sale_good_pic, url);

                            holder.img_sale_good_delete.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Same layout rule as above, applied to imgPath.
                if (imgPath.size() <= 3) {
                    if (position == imgPath.size()) {
                        holder.img_sale_good_pic.setImageResource(R.drawable.add);
                        holder.img_sale_good_delete.setVisibility(View.GONE);
                    } else {
                        String url = imgPath.get(position);
                        Log.e("serviceGuranList","url :"+url);
                        ImgLoadUtils.displayLocatSquareImg(holder.img_sale_good_pic, url);

                        holder.img_sale_good_delete.setVisibility(View.VISIBLE);
                    }
                }
            }

            return view;
        }
    }

}
