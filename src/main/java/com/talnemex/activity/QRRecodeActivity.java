/*
 * Lists a store's payment records page by page, with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped record. The refresh and load-more callbacks set the page counter
 * ALLSUM and post a delayed message. The handler then calls setData, which fires
 * transactionListRequest, and ends the refresh or load-more animation. On page 1 the list response
 * clears the shared transactionDataList, then appends the parsed rows; the adapter is created once
 * and later pages only notify it. Tapping a row calls transactionLisDetailtRequest, which fetches
 * that order and starts QRRecodeDetailActivity with the parsed bean.
 */
package com.talnemex.activity;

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
import com.talnemex.activity.personal.QRRecodeDetailActivity;
import com.talnemex.adapter.RecyclerQRRecodeView;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.QRRecodeBean;
import com.talnemex.javabean.QRRecodeDetailBean;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import com.talnemex.view.DefineBAGRefreshWithLoadView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QRRecodeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private BGARefreshLayout mBGARefreshLayout;
    private RecyclerView mRecyclerView;
    private DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView;

    /**
     * Page number sent as "pages", starting at 1; when it is 1, the next response replaces the
     * list instead of appending to it.
     */
    private int ALLSUM = 1;
    private String storeId;

    /**
     * Shared by the adapter and the item click listener, so rows are added and cleared in place
     * rather than replacing the list object.
     */
    private ArrayList<QRRecodeBean> transactionDataList = new ArrayList<>();
    private RecyclerQRRecodeView mRecyclerViewAdapter = null;
    /**
     * Total page count taken from the "annex" field of the last successful list response; it stays
     * 0 until such a response arrives.
     */
    private int allPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrrecode);

        initUI();

        initData();

        setListener();
    }

    @Override
    public void setListener() {
        super.setListener();

        title_back_rl.setOnClickListener(this);
        mBGARefreshLayout.setDelegate(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The view holder is built here, and onBGARefreshLayoutBeginRefreshing uses it, so
        // setListener has to run first; onStart comes after onCreate, which keeps that order.
        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(this, true, true);
        mBGARefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText("自定义加载更多");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so coming back from the detail screen
        // reloads page 1.
        mBGARefreshLayout.beginRefreshing();
        onBGARefreshLayoutBeginRefreshing(mBGARefreshLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed message, so the handler neither sends a request nor touches
        // the refresh layout after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData() {

        title_name_tv.setText("收款记录");
        // The intent's store id is kept in this field, while the list request reads its store id
        // from PreferencesUtils.
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    public void initUI() {
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.define_bga_refresh_with_load_recycler);
        mBGARefreshLayout = (BGARefreshLayout) findViewById(R.id.define_bga_refresh_with_load);

    }

    /**
     * 交易记录的订单详情Request
     *
     * @param order_no
     */
    public void transactionLisDetailtRequest(String order_no) {

        // The dialog stays up until onFinished cancels it, and onFinished runs after both success
        // and error.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("order_no", order_no);

        HttpUtils.myGet(this, ConstantsUtils.QRRecodeDetailUrl, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    /**
                     * 转JSON
                     */

                    JSONObject jsonObject = new JSONObject(result);
                    // A "code" of 1 means success; any other value shows the server's "mem" text
                    // as a toast.
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        Log.e("transactionDatadetail", "transactionDatadetail :" + jsonObject.get("data"));
                        Intent intent = new Intent(QRRecodeActivity.this, QRRecodeDetailActivity.class);
                        Type listDetailData = new TypeToken<ArrayList<QRRecodeDetailBean>>() {
                        }.getType();
                        //得到的订单详情数据
                        QRRecodeDetailBean detailBean = JSONUtils.parseJSON(jsonObject.get("data").toString(), QRRecodeDetailBean.class);
                        intent.putExtra(ConstantsUtils.DetailBean, detailBean);
                        startActivity(intent);
                    } else {
                        showToast(jsonObject.get("mem").toString());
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
     * Recode交易记录
     */
    public void transactionListRequest() {

        ProgressDialogUtil.ProgressDialog(this);
        Map<String, Object> map = new HashMap<>();

        String storeId = PreferencesUtils.getStoreId(QRRecodeActivity.this);
        map.put("store_id", storeId);
        // Ten rows are requested per page.
        map.put("pages", ALLSUM);
        map.put("rows", 10);


        HttpUtils.myGet(this, ConstantsUtils.QRRecodeUrl, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Log.e("Tag", result);

                try {
                    // The list is cleared before the body is parsed, so a page-1 response with a
                    // code other than 1, or with broken JSON, still leaves the list empty.
                    if (ALLSUM == 1) {
                        transactionDataList.clear();
                    }
                    /**
                     * 转JSON
                     */
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");

                    if (code == 1) {
                        //annex为总页数
                        String annex = (String) jsonObject.get("annex");
                        // annex arrives as a string; "3", for example, becomes allPage = 3 for the
                        // load-more check.
                        allPage = Integer.parseInt(annex);

                        Type listData = new TypeToken<ArrayList<QRRecodeBean>>() {
                        }.getType();
                        String s = jsonObject.get("data").toString();
                        Log.e("TAG", s);

                        transactionDataList.addAll((ArrayList<QRRecodeBean>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), listData));

                        // Once the adapter exists, each later response only notifies it, and the
                        // return skips building a second adapter and listener.
                        if (mRecyclerViewAdapter != null) {
                            mRecyclerViewAdapter.notifyDataSetChanged();
                            return;
                        }
                        mRecyclerViewAdapter = new RecyclerQRRecodeView(QRRecodeActivity.this, transactionDataList);
                        mRecyclerView.setAdapter(mRecyclerViewAdapter);
                        mRecyclerViewAdapter.setOnItemClickListener(new RecyclerQRRecodeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position) {

                                // position indexes transactionDataList directly, and that list
                                // holds every loaded page in order.
                                QRRecodeBean transactionData = transactionDataList.get(position);
                                String orderNo = transactionData.getOrderNo();
                                transactionLisDetailtRequest(orderNo);
                            }

                            @Override
                            public void onItemLongClick(View v, int position) {
                            }
                        });

                    } else {
                        showToast(jsonObject.get("mem").toString());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Log.e("TagError", ex.toString());
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Message 0 follows a pull refresh and message 1 a load-more with another page left; both
     * request data. Message 10 follows a load-more past the last page and only stops the load-more
     * animation.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setData();
                    mBGARefreshLayout.endRefreshing();
                    break;
                case 1:
                    setData();
                    mBGARefreshLayout.endLoadingMore();
                    break;
                case 10:
                    mBGARefreshLayout.endLoadingMore();
                    break;

            }
        }

    };

    /*
     *请求当前页数据，加载更多时刷新列表。
     */
    private void setData() {
        // transactionListRequest only starts the request; the rows reach the list later in its
        // onSuccess, which notifies the adapter itself.
        transactionListRequest();
        if (ALLSUM != 1 && mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText("正在加载更多数据");
        mDefineBAGRefreshWithLoadView.showLoadingMoreImg();
        // Resetting to 1 makes the next response clear the list, so a refresh replaces all loaded
        // pages.
        ALLSUM = 1;
        handler.sendEmptyMessageDelayed(0, 1000);//延迟一秒执行
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with allPage 3 and ALLSUM 3, the no-more-data text is shown and message 10 ends
        // loading. With ALLSUM 2, the counter becomes 3 and page 3 is requested.
        if (ALLSUM >= allPage) {
            mDefineBAGRefreshWithLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGRefreshWithLoadView.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(10, 1000);//延迟一秒执行
        } else {
            ALLSUM = ALLSUM + 1;
            handler.sendEmptyMessageDelayed(1, 1000);//延迟一秒执行
        }
        // Both branches post a message whose handling calls endLoadingMore, so true is returned
        // even when no page is fetched.
        return true;
    }

}
