/*
 * Shows the first-level team as a paged RecyclerView inside a BGARefreshLayout. Pull-to-refresh
 * resets ALLSUM to 1, load-more increments it, and both post delayed messages to the handler. The
 * handler calls setData, which requests page ALLSUM with 10 rows, and then ends the matching
 * animation. Each successful response sets allPage from annex and appends rows to oneTeamDataList,
 * which is cleared first when ALLSUM is 1. allPage, ALLSUM, the list and the adapter are shared
 * between the gestures, the handler and the network callback.
 */
package com.talnemex.activity.menu.userwallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.talnemex.R;
import com.talnemex.adapter.RecyclerOneTeamViewAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.OneTeamData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.view.DefineBAGRefreshWithLoadView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一级团队
 */
public class OneTeamActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private RelativeLayout title_back_rl;
    private TextView title_name_tv;

    private RecyclerView mRecyclerView;
    private BGARefreshLayout mBGARefreshLayout;// 刷新控件

    private DefineBAGRefreshWithLoadView mDefineBAGRefreshWithLoadView = null;
    private RecyclerOneTeamViewAdapter mRecyclerOneTeamViewAdapter = null;
    /**
     * ALLSUM is the page to request and starts at 1; allPage is the page total from the last
     * successful response and keeps the int default of 0 until then.
     */
    private int allPage,ALLSUM = 1;  //下拉加载请求参数记录页数
    private ArrayList<OneTeamData> oneTeamDataList = new ArrayList<OneTeamData>();

    /**
     * Message 0 follows a refresh and 1 follows a load-more; each calls setData and then stops its
     * animation right after the request is sent, not when the response arrives. Message 10 only
     * stops the load-more animation and is used when no pages remain. All three are sent with a
     * 1000 ms delay.
     */
    private Handler handler = new Handler() {
        @Override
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_team);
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
        title_name_tv.setText("一级团队");

        mBGARefreshLayout.setDelegate(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mDefineBAGRefreshWithLoadView = new DefineBAGRefreshWithLoadView(this, true, true);
        mBGARefreshLayout.setRefreshViewHolder(mDefineBAGRefreshWithLoadView);
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText("自定义加载更多");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_back_rl:
                finish();
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart both shows the refresh header and calls the delegate directly, so each time the
        // activity becomes visible, page 1 is requested again after the delay.
        mBGARefreshLayout.beginRefreshing();
        onBGARefreshLayoutBeginRefreshing(mBGARefreshLayout);
    }

    /**
     * Both branches send the same request; the else branch, taken for pages after the first, also
     * notifies the adapter before the new page has arrived.
     */
    private void setData() {
        if(ALLSUM == 1) {
            oneTeamRequest();
        } else {
            oneTeamRequest();
            if (mRecyclerOneTeamViewAdapter != null) {
                mRecyclerOneTeamViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 下拉刷新
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mDefineBAGRefreshWithLoadView.updateLoadingMoreText("正在加载更多数据");
        mDefineBAGRefreshWithLoadView.showLoadingMoreImg();

        // Resetting ALLSUM to 1 makes the next response clear oneTeamDataList before adding rows,
        // so a refresh replaces the rows instead of appending them.
        ALLSUM = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 上拉加载更多
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Before the first response allPage is 0, so ALLSUM (at least 1) already exceeds it, and
        // no request is sent. Once ALLSUM reaches the total from "annex", no request is sent.
        if(ALLSUM >= allPage) {
            mDefineBAGRefreshWithLoadView.updateLoadingMoreText("没有更多数据");
            mDefineBAGRefreshWithLoadView.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(10, 1000);
        }else{
            // For example, with allPage 3 and ALLSUM 1, two load-more gestures request pages 2 and
            // 3; a third finds 3 >= 3 and shows the no-more text.
            ALLSUM ++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true keeps the layout in its load-more state until the handler calls
        // endLoadingMore.
        return true;
    }

    /**
     * 一级团队请求
     */
    public void oneTeamRequest() {
        Map<String, String> map=new HashMap<>();
        map.put("userId", DBUtils.getUserId());
        // pages carries the value ALLSUM holds when the request is built, and rows fixes the page
        // size at 10.
        map.put("pages",ALLSUM+"");
        map.put("rows","10");
        HttpUtils.get(this, "api/promotionUserDetil", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    // The list is cleared before the code is checked, so on a refresh it is
                    // emptied even when the code is not 1.
                    if(ALLSUM == 1) {
                        oneTeamDataList.clear();
                    }
                    JSONObject jsonObject=new JSONObject(result);
                    int code = (int)jsonObject.get("code") ;
                    if(code == 1){
                        // The cast needs annex to arrive as a JSON string rather than a number; if
                        // parseInt rejects it, the NumberFormatException falls outside the
                        // JSONException catch.
                        String annex = (String)jsonObject.get("annex") ;
                        // "annex" is read once the code is 1, as a decimal integer string.
                        allPage = Integer.parseInt(annex);
                        Type type = new TypeToken<ArrayList<OneTeamData>>(){}.getType();
                        oneTeamDataList.addAll((ArrayList<OneTeamData>)JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));
                        // The adapter is built once over the accumulated list, so rows from later
                        // pages follow the earlier ones.
                        if (mRecyclerOneTeamViewAdapter == null) {
                            mRecyclerOneTeamViewAdapter = new RecyclerOneTeamViewAdapter(OneTeamActivity.this, oneTeamDataList);
                            mRecyclerView.setAdapter(mRecyclerOneTeamViewAdapter);
                        } else {
                            mRecyclerOneTeamViewAdapter.notifyDataSetChanged();
                        }
                    }else{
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
            }
        });
    }

}
