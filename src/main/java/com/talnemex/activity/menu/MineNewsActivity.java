/*
 * Shows the shop's bill-push requests from customers and turns a tap into a chat with that
 * customer. Each onResume posts the shop id and the user id to api/store_order/list, parses the
 * "data" array into menuPushNewsDataList and refreshes MineNewsAdapter, which draws one row per
 * entry. A tap stores that row's customer in the News* preferences and opens a P2P chat keyed by
 * the customer's user_id. The list, the adapter and the click handler all share
 * menuPushNewsDataList and index it by the same position.
 */
package com.talnemex.activity.menu;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.MenuPushNewsData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * @descripe 我的消息：顾客发来的推送账单请求
 *
 * Tapping a request keeps its customer in the News* preferences with IsMenuPush set, the way
 * PaymentActivity's chat mode reads them, and opens the chat with that customer, whose "收款"
 * opens PaymentActivity filled from the request.
 */
public class MineNewsActivity extends BaseActivity {
    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private ListView lv_mine_news;
    /**
     * The single list the adapter and the click handler both index by position. It is refilled in
     * place with clear and addAll, so the adapter keeps the same reference.
     */
    private ArrayList<MenuPushNewsData> menuPushNewsDataList = new ArrayList<>();
    private MineNewsAdapter mineNewsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_news);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        lv_mine_news = (ListView) findViewById(R.id.lv_mine_news);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("我的消息");
        // The adapter is attached while the list is still empty, so the screen stays blank until
        // the first response from onResume arrives.
        mineNewsAdapter = new MineNewsAdapter();
        lv_mine_news.setAdapter(mineNewsAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        lv_mine_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into the list because the adapter shows every entry
                // in order, with no filtering or headers.
                MenuPushNewsData menuPushNewsData = menuPushNewsDataList.get(position);
                // 聊天界面的"收款"按这些记录填写账单
                PreferencesUtils.putNewsName(MineNewsActivity.this, menuPushNewsData.getUser_name());
                PreferencesUtils.putNewsTel(MineNewsActivity.this, menuPushNewsData.getUser_tel());
                PreferencesUtils.putNewsOrder(MineNewsActivity.this, menuPushNewsData.getOrderno());
                PreferencesUtils.putNewsUserId(MineNewsActivity.this, menuPushNewsData.getUser_id());
                PreferencesUtils.putIsMenuPush(MineNewsActivity.this, true);

                // The chat is opened with the same user_id that was just saved as NewsUserId, so
                // the session and the stored bill details refer to one customer.
                NimUIKit.startChatting(MineNewsActivity.this, menuPushNewsData.getUser_id(), SessionTypeEnum.P2P, null, null, false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
        }
    }

    /**
     * Refetched on every resume, so a request whose bill was just pushed shows its new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getMineNewsRequest();
    }

    //获取账单请求消息
    public void getMineNewsRequest() {
        // The dialog is shown before the request and cancelled only in onFinished, which closes it
        // whether the call succeeded or failed.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("store_id", PreferencesUtils.getStoreId(this));
        map.put("session_id", DBUtils.getUserId());

        HttpUtils.post(MineNewsActivity.this, "api/store_order/list", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The code must be a JSON integer. Only 1 counts as success; any other value
                    // shows the server's "mem" text.
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        Log.e("getMineNewsRequest", "getMineNewsRequest :" + jsonObject.get("data"));
                        // The list is cleared only on code 1. On a failure code or a JSONException
                        // the previous rows stay on screen.
                        menuPushNewsDataList.clear();
                        Type type = new TypeToken<ArrayList<MenuPushNewsData>>() {
                        }.getType();
                        // The "data" array is parsed as a list of MenuPushNewsData through the
                        // TypeToken type above, then added to the shared list before the adapter
                        // is notified.
                        menuPushNewsDataList.addAll((ArrayList<MenuPushNewsData>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));
                        mineNewsAdapter.notifyDataSetChanged();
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
     * 一行一条请求：顾客、手机号（中间隐藏）、单号、时间
     */
    class MineNewsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return menuPushNewsDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return menuPushNewsDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, matching how onItemClick reads the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // The row is inflated without a parent and reused through the ViewHolder tag, so
                // each row does findViewById only once.
                convertView = LayoutInflater.from(MineNewsActivity.this).inflate(R.layout.item_mine_news, null);
                holder.tv_news_name = (TextView) convertView.findViewById(R.id.tv_news_name);
                holder.tv_news_tel = (TextView) convertView.findViewById(R.id.tv_news_tel);
                holder.tv_news_order = (TextView) convertView.findViewById(R.id.tv_news_order);
                holder.tv_news_time = (TextView) convertView.findViewById(R.id.tv_news_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MenuPushNewsData menuPushNewsData = menuPushNewsDataList.get(position);
            holder.tv_news_name.setText("用户：" + menuPushNewsData.getUser_name());
            holder.tv_news_tel.setText(ConstantsUtils.getXingPhone(menuPushNewsData.getUser_tel()));
            holder.tv_news_order.setText("订单号：" + menuPushNewsData.getOrderno());
            // addtime is formatted by getStrTimeHour before display.
            holder.tv_news_time.setText(ConstantsUtils.getStrTimeHour(menuPushNewsData.getAddtime()));
            return convertView;
        }

        class ViewHolder {
            private TextView tv_news_name;      //顾客
            private TextView tv_news_tel;       //手机号
            private TextView tv_news_order;     //单号
            private TextView tv_news_time;      //时间
        }
    }
}
