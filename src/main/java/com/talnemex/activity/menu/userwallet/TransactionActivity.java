/*
 * Shows the signed-in user's transaction history as a paged list with pull-to-refresh and pull-up
 * loading, and opens a detail screen for a tapped entry. Each refresh or load-more callback posts
 * a delayed message to the handler, which calls transactionListRequest to fetch the page held in
 * ALLSUM, ten rows at a time. The response supplies the total page count in allPage and rows that
 * are appended to transactionDataList, the list a single RecyclerViewAdapter displays. Tapping a
 * row calls transactionLisDetailtRequest, which uses the row's pay_type to parse the detail reply
 * into a matching data class and pass it to TransactionDetailActivity.
 */
package com.talnemex.activity.menu.userwallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.talnemex.R;
import com.talnemex.adapter.RecyclerViewAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.BackDrawalData;
import com.talnemex.javabean.ProfitData;
import com.talnemex.javabean.ServiceDetailData;
import com.talnemex.javabean.TopupDetailData;
import com.talnemex.javabean.TransactionData;
import com.talnemex.javabean.TransfreData;
import com.talnemex.javabean.WithDrawalData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;
import com.talnemex.view.DefineBAGRefreshWithLoadView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易明细
 */
public class TransactionActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * 返回
     */
    private RelativeLayout title_back_rl;
    /**
     * 布局名称
     */
    private TextView title_name_tv;

    /**
     * 下拉刷新，下拉加载
     */
    private DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView = null;
    /**
     * RecyclerView适配器
     */
    private RecyclerViewAdapter mRecyclerViewAdapter = null;
    /**
     * RecyclerView 列表数据
     */
    private ArrayList<TransactionData> transactionDataList = new ArrayList<>();
    /**
     * 总页数
     * 当前加载的页码
     */
    private int allPage, ALLSUM = 1;
    /**
     * ReyclerView
     */
    private RecyclerView mRecyclerView;
    /**
     * 自定义下拉刷新控件
     */
    private BGARefreshLayout mBGARefreshLayout = null;

    /**
     * The order matters: initUI finds the views that initData and setListener then use, so calling
     * either first would hit unset fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.define_bga_refresh_with_load_recycler);
        mBGARefreshLayout = (BGARefreshLayout) findViewById(R.id.define_bga_refresh_with_load);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("交易明细");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        // 设置下拉刷新和上拉刷新监听
        mBGARefreshLayout.setDelegate(this);
        // A vertical, non-reversed linear layout, so rows stack top to bottom in the order the
        // list holds them.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));

        // 设置自定义的刷新风格
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(this, true, true);
        // The custom holder is created with both refresh and load-more enabled and must be set
        // before any refresh starts, because the callbacks below update its loading text and
        // image.
        mBGARefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        // 自定义“加载更多”文本的显示
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText("自定义加载更多");
    }

    /**
     * Only the back button is handled here; any other click id falls through to the base class
     * handling done by super.onClick.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            /**
             * 返回
             */
            case R.id.title_back_rl:
                finish();
                break;
        }
    }

    /**
     * Every time the screen becomes visible, the list is reloaded from page one, so returning from
     * the detail screen also refetches the first page.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mBGARefreshLayout.beginRefreshing();
        onBGARefreshLayoutBeginRefreshing(mBGARefreshLayout);
    }

    /**
     * Runs on the main thread and receives the delayed messages: 0 loads after a refresh, 1 loads
     * the next page, and 10 only closes the load-more footer. The end-refreshing and end-loading
     * calls run right after the request is sent, not when its reply arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /*
                 *下拉刷新
                 */
                case 0:
                    setData();
                    mBGARefreshLayout.endRefreshing();
                    break;
                /*
                 * 加载更多
                 */
                case 1:
                    setData();
                    mBGARefreshLayout.endLoadingMore();
                    break;
                //木有数据了
                case 10:
                    mBGARefreshLayout.endLoadingMore();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Both branches send the same request for page ALLSUM; only pages after the first also call
     * notifyDataSetChanged on the adapter straight away.
     */
    private void setData() {
        if (ALLSUM == 1) {
            transactionListRequest();
        } else {
            transactionListRequest();
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 开始下拉刷新时会回调的方法
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        mDefineBAGRefreshWithLoadView.updateLoadingMoreText("正在加载更多数据");
        mDefineBAGRefreshWithLoadView.showLoadingMoreImg();

        // Resetting to page one makes the next successful reply clear the list before adding rows,
        // so a refresh replaces the old entries instead of appending to them.
        ALLSUM = 1;
        // The one-second delay lets the refresh header stay visible before the request is sent.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 开始上拉加载时会回调的方法
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        //当总页数和加载的页数相等的时候，提示消失
        if (ALLSUM >= allPage) {
            // allPage is 0 until a reply arrives, so a load-more before then always lands here.
            // With allPage = 3 and ALLSUM = 3, no further request is made.
            mDefineBAGRefreshWithLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGRefreshWithLoadView.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(10, 1000);
        } else {
            // The page counter is advanced before the request, so the reply sees the new page. For
            // example, going from 2 to 3 sends pages = 3.
            ALLSUM += 1;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true keeps the footer in its loading state until endLoadingMore is called from
        // the handler.
        return true;
    }


    /**
     * 账户明细
     */
    public void transactionListRequest() {
        // Shows a progress dialog while the list is loading; it is dismissed by
        // ProgressDialogUtil's own handling or the callbacks.
        ProgressDialogUtil.ProgressDialog(TransactionActivity.this);
        Map<String, Object> map = new HashMap();
        map.put("session_id", DBUtils.getUserId());
        // The page number and page size of 10 tell the server which slice of the history to
        // return.
        map.put("pages", ALLSUM);
        map.put("rows", 10);
        HttpUtils.post(this, "/shop/payment/transaction/list_new", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The check on ALLSUM reads its value when the reply arrives, which is page one
                // after any refresh, so only refresh replies clear the list.
                try {
                    if (ALLSUM == 1)
                        transactionDataList.clear();
                    JSONObject jsonObject = new JSONObject(result);
                    // A code of 1 means success; any other code shows the server's "mem" text as a
                    // toast and leaves the list unchanged.
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {                                                   //请求成功
                        String annex = (String) jsonObject.get("annex");
                        // The "annex" string is the total page count. A non-numeric value throws
                        // NumberFormatException, which this catch block does not handle.
                        allPage = Integer.parseInt(annex);
                        Type type = new TypeToken<ArrayList<TransactionData>>() {
                        }.getType();
                        Log.e("transactionDataList", "transactionDataList :" + jsonObject.get("data"));
                        // New rows are appended, so after pages 1 and 2 of ten rows each the list
                        // holds 20 entries in server order.
                        transactionDataList.addAll((ArrayList<TransactionData>) JSONUtils.parseJSONArray(
                                jsonObject.get("data").toString(), type));

                        // One adapter is built over the whole accumulated list and refreshed on
                        // every later successful page. The click positions below therefore index
                        // transactionDataList directly.
                        if (mRecyclerViewAdapter == null) {
                            mRecyclerViewAdapter = new RecyclerViewAdapter(TransactionActivity.this, transactionDataList);
                            mRecyclerView.setAdapter(mRecyclerViewAdapter);
                        } else
                            mRecyclerViewAdapter.notifyDataSetChanged();
                        //点击列表项查看交易详情
                        mRecyclerViewAdapter.setOnItemClickListener(new RecyclerViewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                // The position indexes the shared list directly, which stays in
                                // step with the adapter because both use the same list object.
                                TransactionData transactionData = transactionDataList.get(postion);
                                // Withdrawals are looked up by their mid and every other type by
                                // pid; the unused key is sent as an empty string.
                                if (transactionData.getPay_type().equals("withdraw"))
                                    transactionLisDetailtRequest("", transactionData.getMid(), transactionData.getPay_type(), "");
                                else
                                    transactionLisDetailtRequest(transactionData.getPid(), "", transactionData.getPay_type(), transactionData.getPay_people());
                            }

                            @Override
                            public void onItemLongClick(View view, int postion) {

                            }
                        });
                    } else
                        showToast(jsonObject.get("mem").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolling back the counter after a failed page makes the next load-more ask
                    // for that page again. For example, a failure on page 3 sets ALLSUM back to 2,
                    // and the next pull increments it to 3 again. Page one is never rolled back
                    // below 1.
                    if (ALLSUM > 1)
                        ALLSUM -= 1;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The same rollback as for a parse failure, so a network error on a later page
                // does not skip that page.
                if (ALLSUM > 1)
                    ALLSUM -= 1;
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * 交易明细详情
     */
    public void transactionLisDetailtRequest(String pid, String mid, final String pay_type, String payPeople) {
        // This dialog is shown here and cancelled in onFinished, so it covers the whole detail
        // request whether it succeeds or fails.
        Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        Map<String, Object> map = new HashMap();
        // Both keys are always sent, and one of them is empty depending on the row's pay_type.
        map.put("pid", pid);
        map.put("mid", mid);
        HttpUtils.post(this, "shop/payment/transaction/list/detail", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ((int) jsonObject.get("code") == 1) {
                        Log.e("transactionDatadetail", "transactionDatadetail :" + jsonObject.get("data"));
                        // For a pay_type that matches none of the six branches, the detail
                        // activity is still started, but without a data object or "type" extra.
                        Intent intent = new Intent(TransactionActivity.this, TransactionDetailActivity.class);
                        //服务单收款 解析操作
                        if (pay_type.equals("Service")) {
                            //解析操作
                            ServiceDetailData serviceDetailData = JSONUtils.parseJSON((String) jsonObject.get("data"), ServiceDetailData.class);
                            intent.putExtra("serviceDetailData", serviceDetailData);
                            // Only the service branch forwards the buyer name taken from the
                            // tapped row.
                            intent.putExtra("payPeople", payPeople);                        //买家姓名
                            intent.putExtra("type", "服务单收款");                       //查看详情类型
                        }
                        //充值 解析操作
                        else if (pay_type.equals("Topup")) {
                            //解析操作
                            TopupDetailData topupDetailData = JSONUtils.parseJSON((String) jsonObject.get("data"), TopupDetailData.class);
                            intent.putExtra("topupDetailData", topupDetailData);
                            intent.putExtra("type", "充值");                       //查看详情类型
                        }
                        //提现 解析操作
                        else if (pay_type.equals("withdraw")) {
                            //解析操作
                            WithDrawalData withDrawalData = JSONUtils.parseJSON((String) jsonObject.get("data"), WithDrawalData.class);
                            intent.putExtra("withDrawalData", withDrawalData);
                            intent.putExtra("type", "提现");                       //查看详情类型
                        }
                        //退回操作
                        else if (pay_type.equals("Backspace")) {
                            //解析操作
                            BackDrawalData backDrawalData = JSONUtils.parseJSON((String) jsonObject.get("data"), BackDrawalData.class);
                            intent.putExtra("backDrawalData", backDrawalData);
                            intent.putExtra("type", "退款");                       //查看详情类型
                        }
                        //转账操作
                        else if (pay_type.equals("TRANSFER")) {
                            //解析操作
                            TransfreData transfreData = JSONUtils.parseJSON((String) jsonObject.get("data"), TransfreData.class);
                            intent.putExtra("transfreData", transfreData);
                            intent.putExtra("type", "转账");                       //查看详情类型
                        }
                        //分销收益兑现
                        else if (pay_type.equals("Profit")) {
                            //解析操作
                            ProfitData profitData = JSONUtils.parseJSON((String) jsonObject.get("data"), ProfitData.class);
                            intent.putExtra("profitData", profitData);
                            intent.putExtra("type", "分销收益兑现");                       //查看详情类型
                        }
                        /**
                         * 跳转到交易详情
                         */
                        startActivity(intent);

                    } else
                        showToast(jsonObject.get("mem").toString());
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
                // onFinished runs after either outcome, so the dialog is closed after success, a
                // server error code or a network failure.
                dialog.cancel();
            }
        });
    }
}
