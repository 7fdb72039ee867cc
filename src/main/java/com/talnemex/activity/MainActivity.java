/*
 * Drives the seller home screen: a TabActivity whose two order tabs are switched by a bottom
 * RadioGroup, plus a sliding side menu of shop functions, a banner and unread-message badges.
 * onCreate binds the views, builds the tabs, asks for coarse location, wires the clicks and sets
 * the JPush alias. Each onResume either logs in again with saved credentials, then to NIM, or goes
 * straight to the version check and the store detail request. The store detail reply sets
 * auditFlag, the shared state that decides which status image shows and whether a menu entry opens
 * its screen, shows a dialog or only closes the pane. Replies are JSON, and code 1 is treated as
 * success.
 */
package com.talnemex.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.reflect.TypeToken;
import com.jauker.widget.BadgeView;
import com.talnemex.R;
import com.talnemex.activity.menu.GoodsSaled1Activity;
import com.talnemex.activity.menu.MineNewsActivity;
import com.talnemex.activity.menu.OpenShopStep.OpenShopOneActivity;
import com.talnemex.activity.menu.OpenShopStep.ShopKeeperActivity;
import com.talnemex.activity.menu.OpenShopStep.ShopLocationActivity;
import com.talnemex.activity.menu.ProcurementOrderActivity;
import com.talnemex.activity.menu.h5activity.MyShopDetailActivity;
import com.talnemex.activity.menu.h5activity.OrderRecordActivity;
import com.talnemex.activity.menu.h5activity.SalePromiseActivity;
import com.talnemex.activity.menu.h5activity.SigningActivity;
import com.talnemex.activity.menu.other.customes.OpinionActivity;
import com.talnemex.activity.menu.other.setting.SettingActivity;
import com.talnemex.activity.menu.userwallet.UserWalletActivity;
import com.talnemex.activity.orderdetail.PaymentActivity;
import com.talnemex.activity.personal.PersonalActivity;
import com.talnemex.base.BaseFrament;
import com.talnemex.base.MyApplication;
import com.talnemex.frament.ReceivedOrderFragment;
import com.talnemex.frament.WaitOrderFragment;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.javabean.BannerData;
import com.talnemex.javabean.CheckStautsData;
import com.talnemex.javabean.GetLoginStoreId;
import com.talnemex.javabean.ShopAddressData;
import com.talnemex.javabean.UserInfo;
import com.talnemex.javabean.VersionsData;
import com.talnemex.onekeyshare.OnekeyShare;
import com.talnemex.onekeyshare.OnekeyShareTheme;
import com.talnemex.upgrade.AppInforUtils;
import com.talnemex.upgrade.UpdateDialog;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCache;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import com.talnemex.utils.SysApplication;
import com.talnemex.view.PagerEnabledSlidingPaneLayout;
import com.talnemex.view.banner.Banner;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the click listener for every view wired in setListener and the checked-change
 * listener for the bottom RadioGroup, so one instance handles all UI input.
 */
public class MainActivity extends TabActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private PagerEnabledSlidingPaneLayout mSlidingLayout;
    private RelativeLayout rl_shop_head, rl_menu_mine, rl_menu_shop_detail,
            rl_menu_mine_news, rl_menu_mine_money, rl_menu_order,rl_menu_purchse,rl_menu_caigou,
            rl_menu_had_sale, rl_shop_sign, rl_menu_set;
    public RelativeLayout rl_menu_caigou_saled;
    public RelativeLayout rl_menu_caigou_order;
    private RelativeLayout rl_menu_arrow_top, rl_homemenu_personal;
    private RelativeLayout rl_menu_set_down, rl_menu_pay_money;
    private RelativeLayout rl_shop_introduce;
    private RelativeLayout rl_menu_type, rl_menu_bottom, rl_menu_list;
    public RelativeLayout rl_head,rl_mystore_tip,rl_mynews_tip;
    private TextView tv_slider_user;
    private TextView tv_menu_share, tv_menu_set_share, tv_menu_service,
            tv_menu_set_service, tv_menu_set, tv_menu_bset;
    private TextView tv_line_list;
    private ImageView img_menu_set, img_menu_bset;
    private ImageView img_shop_open, img_check_ok, img_check_ing,
            img_check_fail;
    private ImageView img_menu_set_down, img_menu_arrow_top,
            img_menu_arrow_down,img_caigou_arrow_down;
    private RelativeLayout rl_un_line, rl_un_getorder;
    private TextView tv_unline, tv_ungetorder, tv_unread,tv_mystore_unread,tv_mynew_unread, tv_radioButton1,
            tv_radioButton2;
    private ImageView img_shop_head, img_slider_head;
    private ImageView img_menu_share, img_menu_service, img_menu_set_share,
            img_menu_set_service;
    private ImageView img_banner_loading;
    private DialogUtil dialogUtil;
    /**
     * isChecking records which status image was tapped (in-review or failed) so
     * getUserInfoRequest's callback knows which image to swap and which isCertify value to send;
     * isClick is set once the store click report succeeds.
     */
    private boolean isChecking, isClick;
    private WaitOrderFragment waitOrderFragment;
    private ReceivedOrderFragment receivedOrderFragment;
    private RadioGroup radioGroup;
    private BadgeView badgeView;
    private DisplayMetrics dm;
    /**
     * Filled by getBannerRequest with addAll, so entries from any earlier call stay in the list.
     */
    private ArrayList<BannerData> bannerList = new ArrayList<>();
    private long exitTime = 0;
    /**
     * Audit state of the store, copied from the store detail reply; it stays null until a reply
     * with store data arrives. The values handled are "0" and "1" (in review), "2" (approved), and
     * "-1" and "-2" (rejected); any other value makes the gated menu entries do nothing.
     */
    private String auditFlag = null;
    private TabHost tabHost = null;
    private RadioButton radioButton1, radioButton2;
    /**
     * Filled by LoginRequest from the stored user id, or empty when there is none.
     */
    private String session_id = "";
    private Banner banner;
    private UserInfo userInfo;
    /**
     * Set by getVerRequest when the server version differs from the local one; dispatchKeyEvent
     * then makes Back finish the activity instead of asking whether to exit.
     */
    private boolean isNewVersion;
    /**
     * Rejection text handed to designatedCheckFailDialog; it must be set before that dialog is
     * opened.
     */
    private String reason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initUI();
        initData();
        setListener();
        initJPush();
    }

    /**
     * 极光
     */
    private void initJPush() {
        // The alias binds JPush messages to the current user id; resumePush turns delivery back on
        // in case it had been stopped.
        Log.e("asd", DBUtils.getUserId());
        JPushInterface.setAlias(MyApplication.applicationContext, DBUtils.getUserId(), null);
        JPushInterface.resumePush(MyApplication.applicationContext);
    }

    /**
     * Resolves every view field from activity_main. It must run after setContentView and before
     * initData and setListener, which both dereference these fields.
     */
    public void initUI() {
        mSlidingLayout = (PagerEnabledSlidingPaneLayout) findViewById(R.id.sliding_pane_layout);
        rl_shop_head = (RelativeLayout) findViewById(R.id.rl_shop_head);
        rl_menu_set = (RelativeLayout) findViewById(R.id.rl_menu_set);
        rl_menu_type = (RelativeLayout) findViewById(R.id.rl_menu_type);
        rl_menu_list = (RelativeLayout) findViewById(R.id.rl_menu_list);
        rl_menu_bottom = (RelativeLayout) findViewById(R.id.rl_menu_bottom);
        rl_menu_mine = (RelativeLayout) findViewById(R.id.rl_menu_mine);
        rl_homemenu_personal = (RelativeLayout) findViewById(R.id.rl_homemenu_personal);
        rl_menu_shop_detail = (RelativeLayout) findViewById(R.id.rl_menu_shop_detail);
        rl_menu_mine_news = (RelativeLayout) findViewById(R.id.rl_menu_mine_news);
        rl_menu_mine_money = (RelativeLayout) findViewById(R.id.rl_menu_mine_money);
        rl_menu_order = (RelativeLayout) findViewById(R.id.rl_menu_order);
        rl_menu_purchse = (RelativeLayout) findViewById(R.id.rl_menu_purchse);
        rl_menu_had_sale = (RelativeLayout) findViewById(R.id.rl_menu_had_sale);
        rl_shop_sign = (RelativeLayout) findViewById(R.id.rl_shop_sign);
        rl_menu_arrow_top = (RelativeLayout) findViewById(R.id.rl_menu_arrow_top);
        rl_menu_set_down = (RelativeLayout) findViewById(R.id.rl_menu_set_down);
        rl_shop_introduce = (RelativeLayout) findViewById(R.id.rl_shop_introduce);
        rl_menu_pay_money = (RelativeLayout) findViewById(R.id.rl_menu_pay_money);
        rl_un_line = (RelativeLayout) findViewById(R.id.rl_un_line);
        rl_un_getorder = (RelativeLayout) findViewById(R.id.rl_un_getorder);
        rl_head = (RelativeLayout) findViewById(R.id.rl_head);
        rl_mystore_tip = (RelativeLayout) findViewById(R.id.rl_mystore_tip);
        rl_mynews_tip = (RelativeLayout) findViewById(R.id.rl_mynews_tip);
        rl_menu_caigou = (RelativeLayout) findViewById(R.id.rl_menu_caigou);
        rl_menu_caigou_saled = (RelativeLayout) findViewById(R.id.rl_menu_caigou_saled);
        rl_menu_caigou_order = (RelativeLayout) findViewById(R.id.rl_menu_caigou_order);
        tv_line_list = (TextView) findViewById(R.id.tv_line_list);
        tv_menu_share = (TextView) findViewById(R.id.tv_menu_share);
        tv_menu_set_share = (TextView) findViewById(R.id.tv_menu_set_share);
        tv_menu_service = (TextView) findViewById(R.id.tv_menu_service);
        tv_menu_set_service = (TextView) findViewById(R.id.tv_menu_set_service);
        tv_menu_set = (TextView) findViewById(R.id.tv_menu_set);
        tv_menu_bset = (TextView) findViewById(R.id.tv_menu_bset);
        tv_slider_user = (TextView) findViewById(R.id.tv_slider_user);
        tv_unread = (TextView) findViewById(R.id.tv_unread);
        tv_mystore_unread = (TextView) findViewById(R.id.tv_mystore_unread);
        tv_mynew_unread = (TextView) findViewById(R.id.tv_mynew_unread);
        tv_radioButton1 = (TextView) findViewById(R.id.tv_radioButton1);
        tv_radioButton2 = (TextView) findViewById(R.id.tv_radioButton2);
        tv_unline = (TextView) findViewById(R.id.tv_unline);
        tv_ungetorder = (TextView) findViewById(R.id.tv_ungetorder);
        img_shop_open = (ImageView) findViewById(R.id.img_shop_open);
        img_menu_arrow_top = (ImageView) findViewById(R.id.img_menu_arrow_top);
        img_menu_set_down = (ImageView) findViewById(R.id.img_menu_set_down);
        img_menu_arrow_down = (ImageView) findViewById(R.id.img_menu_arrow_down);
        img_shop_head = (ImageView) findViewById(R.id.img_shop_head);
        img_slider_head = (ImageView) findViewById(R.id.img_slider_head);
        img_menu_share = (ImageView) findViewById(R.id.img_menu_share);
        img_menu_service = (ImageView) findViewById(R.id.img_menu_service);
        img_menu_set_share = (ImageView) findViewById(R.id.img_menu_set_share);
        img_menu_set_service = (ImageView) findViewById(R.id.img_menu_set_service);
        img_menu_set = (ImageView) findViewById(R.id.img_menu_set);
        img_menu_bset = (ImageView) findViewById(R.id.img_menu_bset);
        img_banner_loading = (ImageView) findViewById(R.id.img_banner_loading);
        img_check_ok = (ImageView) findViewById(R.id.img_check_ok);
        img_check_ing = (ImageView) findViewById(R.id.img_check_ing);
        img_check_fail = (ImageView) findViewById(R.id.img_check_fail);
        img_caigou_arrow_down = (ImageView) findViewById(R.id.img_caigou_arrow_down);
        banner = (Banner) findViewById(R.id.banner1);

        //为RadioGroup添加监听
        radioGroup = (RadioGroup) findViewById(R.id.group);
        radioButton1 = (RadioButton) findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton) findViewById(R.id.radioButton2);
        // The listener is registered here, but tabHost is assigned only in initData, so
        // onCheckedChanged relies on initData having run before any radio check change.
        radioGroup.setOnCheckedChangeListener(this);
    }

    //底部RadioGroup点击事件
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switches to the tab whose tag matches the checked button and swaps the highlight: the
        // selected row gets its pre_ background and white text, the other gets its un_ background
        // and dark text. The tags "HOME" and "COMMENT" must match those given in initData.
        switch (checkedId) {
            case R.id.radioButton1:
                tabHost.setCurrentTabByTag("HOME");
                rl_un_line.setBackgroundResource(R.drawable.pre_line);
                rl_un_getorder.setBackgroundResource(R.drawable.un_getorder);
                tv_unline.setTextColor(Color.parseColor("#ffffff"));
                tv_ungetorder.setTextColor(Color.parseColor("#333333"));
                break;
            case R.id.radioButton2:
                tabHost.setCurrentTabByTag("COMMENT");
                rl_un_line.setBackgroundResource(R.drawable.un_line);
                rl_un_getorder.setBackgroundResource(R.drawable.pre_getorder);
                tv_unline.setTextColor(Color.parseColor("#333333"));
                tv_ungetorder.setTextColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    public void initData() {
        // Registers the activity with two app-level lists; the exit choice in isExitProcessDialog
        // calls MyApplication's exit, which works on the list it holds.
        SysApplication.getInstance().addActivity(this);
        MyApplication.getInstance().addActivity(this);
        // Colour 0 has zero alpha, so the main content is not dimmed when the side pane slides
        // open.
        mSlidingLayout.setSliderFadeColor(0);
        mSlidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new FirstLayoutListener());

        dm = getResources().getDisplayMetrics();

        banner.setBannerStyle(1);
        //设置指示器的位置
        banner.setIndicatorGravity(6);
        // Fires the banner request asynchronously; the images appear only when the reply arrives.
        getBannerRequest();


        tabHost = getTabHost();
        TabHost.TabSpec spec = null;
        Intent intent = null;
        // Each tab's content is an Activity launched from an Intent: tag HOME hosts
        // LineOrderActivity and tag COMMENT hosts GetOrderActivity.
        intent = new Intent(this, LineOrderActivity.class);
        spec = tabHost.newTabSpec("HOME").setIndicator("HOME");
        spec.setContent(intent);
        tabHost.addTab(spec);


        intent = new Intent(this, GetOrderActivity.class);
        spec = tabHost.newTabSpec("COMMENT").setIndicator("COMMENT");
        spec.setContent(intent);
        tabHost.addTab(spec);

        // 该tab为默认tab（下标0）
        tabHost.setCurrentTab(0);
        // Applies the first tab's highlight directly rather than through onCheckedChanged, so the
        // online-order row starts selected.
        if (tabHost.getCurrentTab() == 0) {
            rl_un_line.setBackgroundResource(R.drawable.pre_line);
            tv_unline.setTextColor(Color.parseColor("#ffffff"));
        }

        // Request code 0 must match the @PermissionGrant(0) and @PermissionDenied(0) handlers
        // below; the result comes back through onRequestPermissionsResult.
        MPermissions.requestPermissions(MainActivity.this, 0, Manifest.permission.ACCESS_COARSE_LOCATION);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions looks up the annotated method for this request code and calls it, which
        // leads to requestLocationSuccess or requestLocationFailed.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(0)
    public void requestLocationSuccess() {

    }

    @PermissionDenied(0)
    public void requestLocationFailed() {

        // Tells the user that location permission was refused, so their location cannot be found
        // correctly.
        Toast.makeText(this, "您已经禁止了定位权限，不能正确定位", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the stored first-login preference is false, the saved account is logged in again
        // first and the version and store detail requests follow on success; otherwise those two
        // requests run at once.
        if (!PreferencesUtils.getIsFirstLogin(MainActivity.this)) {
            LoginRequest();
        } else {
            getVerRequest();
            getShopDetailRequest();
        }

        // Reads the locally stored user on each resume, before any async login has finished, so it
        // shows the last saved profile. When the nickname equals the username, the username is
        // shown after formatting by ConstantsUtils.getXingPhone.
        userInfo = DBUtils.getUserInfo();
        if (userInfo.getNickname().equals(userInfo.getUsername())) {
            tv_slider_user.setText(ConstantsUtils.getXingPhone(userInfo
                    .getUsername()));
        } else {
            tv_slider_user.setText(userInfo.getNickname());
        }

        // Both head images load the same avatar path appended to the backend base address, through
        // two different circular loaders.
        ImgLoadUtils.displayCircularSmallImg1(img_shop_head,
                "http://backend.example/" + userInfo
                        .getImgpath());
        ImgLoadUtils.displayCircularSmallImg(img_slider_head, "http://backend.example/" +
                userInfo.getImgpath());

        // Reads the NIM total unread count. With a count of 3, all three badges become visible and
        // show "3"; with 0 they are hidden and their text cleared.
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        if (unread > 0) {
            rl_head.setVisibility(View.VISIBLE);
            rl_mystore_tip.setVisibility(View.VISIBLE);
            rl_mynews_tip.setVisibility(View.VISIBLE);
            tv_unread.setText(unread + "");
            tv_mystore_unread.setText(unread + "");
            tv_mynew_unread.setText(unread + "");
        } else {
            rl_head.setVisibility(View.GONE);
            rl_mystore_tip.setVisibility(View.GONE);
            rl_mynews_tip.setVisibility(View.GONE);
            tv_unread.setText("");
            tv_mystore_unread.setText("");
            tv_mynew_unread.setText("");
        }

    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    /**
     * Only views registered here reach onClick; a new menu row needs a line here as well as a case
     * there.
     */
    public void setListener() {
        rl_shop_head.setOnClickListener(this);
        rl_menu_mine.setOnClickListener(this);
        rl_homemenu_personal.setOnClickListener(this);
        rl_menu_shop_detail.setOnClickListener(this);
        rl_menu_mine_news.setOnClickListener(this);
        rl_menu_mine_money.setOnClickListener(this);
        rl_menu_order.setOnClickListener(this);
        rl_menu_purchse.setOnClickListener(this);
        rl_menu_had_sale.setOnClickListener(this);
        rl_shop_sign.setOnClickListener(this);
        rl_menu_arrow_top.setOnClickListener(this);
        rl_menu_set_down.setOnClickListener(this);
        rl_menu_pay_money.setOnClickListener(this);
        rl_menu_caigou_saled.setOnClickListener(this);
        rl_menu_caigou_order.setOnClickListener(this);

        img_shop_open.setOnClickListener(this);
        img_menu_arrow_top.setOnClickListener(this);
        img_menu_set_down.setOnClickListener(this);
        img_menu_share.setOnClickListener(this);
        img_menu_service.setOnClickListener(this);
        img_menu_set_share.setOnClickListener(this);
        img_menu_set_service.setOnClickListener(this);
        img_menu_set.setOnClickListener(this);
        img_check_ok.setOnClickListener(this);
        img_check_ing.setOnClickListener(this);
        img_check_fail.setOnClickListener(this);
        img_slider_head.setOnClickListener(this);
        img_menu_bset.setOnClickListener(this);
        tv_menu_share.setOnClickListener(this);
        tv_menu_set_share.setOnClickListener(this);
        tv_menu_service.setOnClickListener(this);
        tv_menu_set_service.setOnClickListener(this);
        tv_menu_set.setOnClickListener(this);
        tv_menu_bset.setOnClickListener(this);

        // The QR code row is looked up inline and not kept in a field, since it is only needed for
        // this registration.
        findViewById(R.id.rl_menu_QR_Code).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // The home/up item opens the side pane when it is closed; in every other case the default
        // handling decides.
        if (item.getItemId() == android.R.id.home && !mSlidingLayout.isOpen()) {
            mSlidingLayout.smoothSlideOpen();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onClick(View v) {
        // Several image/text pairs (share, service, settings, arrows) are separate views that lead
        // to the same action, so each id has its own case.
        switch (v.getId()) {
            case R.id.img_slider_head:
                startActivity(new Intent(this, PersonalActivity.class));
                break;
            case R.id.img_menu_set_share:
                designatedShareDialog();
                break;
            case R.id.tv_menu_set_share:
                designatedShareDialog();
                break;
            case R.id.img_menu_set_service:
                Intent service3 = new Intent();
                service3.setClass(this, OpinionActivity.class);
                startActivity(service3);
                break;
            case R.id.tv_menu_set_service:
                Intent service2 = new Intent();
                service2.setClass(this, OpinionActivity.class);
                startActivity(service2);
                break;
            case R.id.img_menu_set:
                Intent set1 = new Intent();
                set1.setClass(this, SettingActivity.class);
                startActivity(set1);
                break;
            case R.id.tv_menu_set:
                Intent set = new Intent();
                set.setClass(this, SettingActivity.class);
                startActivity(set);
                break;
            case R.id.rl_menu_set_down:
                // Shows the bottom and type sections and hides the settings row; the arrow-top
                // cases further down reverse this.
                rl_menu_bottom.setVisibility(View.VISIBLE);
                rl_menu_type.setVisibility(View.VISIBLE);
                rl_menu_set.setVisibility(View.GONE);
                break;
            case R.id.img_menu_set_down:
                rl_menu_bottom.setVisibility(View.VISIBLE);
                rl_menu_type.setVisibility(View.VISIBLE);
                rl_menu_set.setVisibility(View.GONE);
                break;
            case R.id.rl_menu_mine:
                // Toggles the shop sub-list and its divider, flipping the arrow image to match the
                // new state.
                if (rl_menu_list.getVisibility() == View.VISIBLE) {
                    rl_menu_list.setVisibility(View.GONE);
                    tv_line_list.setVisibility(View.GONE);
                    img_menu_arrow_down.setImageResource(R.drawable.hoemenu_arrow_down);
                } else {
                    rl_menu_list.setVisibility(View.VISIBLE);
                    tv_line_list.setVisibility(View.VISIBLE);
                    img_menu_arrow_down.setImageResource(R.drawable.btn_up_hide);
                }
                break;
            // Gated entry used by most shop menu items: with no store loaded (auditFlag null) it
            // offers to open a shop; while in review or rejected it only closes the pane; it opens
            // the target screen only when auditFlag is "2".
            case R.id.rl_menu_shop_detail:
                Intent detail = new Intent();
                if (auditFlag == null) {
                    designatedNotOpenShopDialog();
                } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                    mSlidingLayout.smoothSlideClosed();
                } else if (auditFlag.equals("2")) {
                    detail.setClass(this, MyShopDetailActivity.class);
                    startActivity(detail);
                } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                    mSlidingLayout.smoothSlideClosed();
                }
                break;
            // Same audit gating as the shop detail entry, leading to the messages screen.
            case R.id.rl_menu_mine_news:
                Intent news = new Intent();
                if (auditFlag == null) {
                    designatedNotOpenShopDialog();
                } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                    mSlidingLayout.smoothSlideClosed();
                } else if (auditFlag.equals("2")) {
                    news.setClass(this, MineNewsActivity.class);
                    startActivity(news);
                } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                    mSlidingLayout.smoothSlideClosed();
                }
                break;
            // Same audit gating, leading to the wallet screen.
            case R.id.rl_menu_mine_money:
                Intent money = new Intent();
                if (auditFlag == null) {
                    designatedNotOpenShopDialog();
                } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                    mSlidingLayout.smoothSlideClosed();
                } else if (auditFlag.equals("2")) {
                    money.setClass(this, UserWalletActivity.class);
                    startActivity(money);
                } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                    mSlidingLayout.smoothSlideClosed();
                }
                break;
            // Same audit gating; the payment screen gets isMenu=true so it can tell it was opened
            // from this menu.
            case R.id.rl_menu_pay_money:
                Intent pay = new Intent();
                if (auditFlag == null) {
                    designatedNotOpenShopDialog();
                } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                    mSlidingLayout.smoothSlideClosed();
                } else if (auditFlag.equals("2")) {
                    pay.setClass(this, PaymentActivity.class);
                    pay.putExtra("isMenu", true);
                    startActivity(pay);
                } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                    mSlidingLayout.smoothSlideClosed();
                }
                break;
            // Same audit gating, leading to the order record screen.
            case R.id.rl_menu_order:
                Intent order = new Intent();
                if (auditFlag == null) {
                    designatedNotOpenShopDialog();
                } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                    mSlidingLayout.smoothSlideClosed();
                } else if (auditFlag.equals("2")) {
                    order.setClass(this, OrderRecordActivity.class);
                    startActivity(order);
                } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                    mSlidingLayout.smoothSlideClosed();
                }
                break;
            case R.id.rl_menu_purchse:
                // Expands or collapses the purchase sub-menu and flips its arrow image.
                if (rl_menu_caigou.getVisibility() == View.GONE) {
                    rl_menu_caigou.setVisibility(View.VISIBLE);
                    img_caigou_arrow_down.setImageResource(R.drawable.btn_up_hide);
                } else {
                    rl_menu_caigou.setVisibility(View.GONE);
                    img_caigou_arrow_down.setImageResource(R.drawable.hoemenu_arrow_down);
                }

                break;
            // Unlike the other gated entries, in-review stores are sent to ShopKeeperActivity with
            // isCertify 13 and isStauts true, and rejected stores get the check-fail dialog with a
            // reason chosen by the exact flag.
            case R.id.rl_menu_caigou_saled:
                Intent purchse = new Intent();
                if (auditFlag == null) {
                    designatedNotOpenShopDialog();
                } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                    purchse.setClass(this, ShopKeeperActivity.class);
                    purchse.putExtra("isCertify", 13);
                    purchse.putExtra("isStauts", true);
                    startActivity(purchse);
                    mSlidingLayout.smoothSlideClosed();
                } else if (auditFlag.equals("2")) {
                    purchse.setClass(this, GoodsSaled1Activity.class);
                    startActivity(purchse);
                } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                    // "-1" gives the text that the service provider rejected the application, "-2"
                    // that the platform rejected it; both ask the user to revise.
                    if (auditFlag.equals("-1")) {
                        reason = "服务商审核不通过，请修改";
                    } else if (auditFlag.equals("-2")) {
                        reason = "平台审核不通过，请修改";
                    }
                    designatedCheckFailDialog();
                    mSlidingLayout.smoothSlideClosed();
                }

                break;
            // Both the in-review and approved branches open ProcurementOrderActivity; only the
            // in-review branch adds the isCertify 13 and isStauts extras.
            case R.id.rl_menu_caigou_order:
                Intent purchse1 = new Intent();
                if (auditFlag == null) {
                    designatedNotOpenShopDialog();
                } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                    purchse1.setClass(this, ProcurementOrderActivity.class);
                    purchse1.putExtra("isCertify", 13);
                    purchse1.putExtra("isStauts", true);
                    startActivity(purchse1);
                    mSlidingLayout.smoothSlideClosed();
                } else if (auditFlag.equals("2")) {
                    purchse1.setClass(this, ProcurementOrderActivity.class);
                    startActivity(purchse1);
                } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                    if (auditFlag.equals("-1")) {
                        reason = "服务商审核不通过，请修改";
                    } else if (auditFlag.equals("-2")) {
                        reason = "平台审核不通过，请修改";
                    }
                    designatedCheckFailDialog();
                    mSlidingLayout.smoothSlideClosed();
                }
                break;
            // The approved branch closes the pane before starting the QR code screen; the other
            // branches follow the purchase entry pattern.
            case R.id.rl_menu_QR_Code:  //收款二维码
                Intent intenForQRCode = new Intent();
                if (auditFlag == null) {
                    designatedNotOpenShopDialog();
                } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                    intenForQRCode.setClass(this, ShopKeeperActivity.class);
                    intenForQRCode.putExtra("isCertify", 13);
                    intenForQRCode.putExtra("isStauts", true);
                    startActivity(intenForQRCode);
                    mSlidingLayout.smoothSlideClosed();
                } else if (auditFlag.equals("2")) {
                    mSlidingLayout.smoothSlideClosed();
                    startActivity(new Intent(this, ShouKuanQRCodeActivity.class));
                } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                    if (auditFlag.equals("-1")) {
                        reason = "服务商审核不通过，请修改";
                    } else if (auditFlag.equals("-2")) {
                        reason = "平台审核不通过，请修改";
                    }
                    designatedCheckFailDialog();
                    mSlidingLayout.smoothSlideClosed();
                }
                break;
            // Same gating as the shop detail entry, leading to the sale promise screen.
            case R.id.rl_menu_had_sale:  //设置已售承诺
                Intent sale = new Intent();
                if (auditFlag == null) {
                    designatedNotOpenShopDialog();
                } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                    mSlidingLayout.smoothSlideClosed();
                } else if (auditFlag.equals("2")) {
                    sale.setClass(this, SalePromiseActivity.class);
                    startActivity(sale);
                } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                    mSlidingLayout.smoothSlideClosed();
                }
                break;
            // Hides the bottom and type sections and brings back the settings row, the reverse of
            // the set-down cases.
            case R.id.rl_menu_arrow_top:
                rl_menu_bottom.setVisibility(View.GONE);
                rl_menu_type.setVisibility(View.GONE);
                rl_menu_set.setVisibility(View.VISIBLE);
                break;
            case R.id.img_menu_arrow_top:
                rl_menu_bottom.setVisibility(View.GONE);
                rl_menu_type.setVisibility(View.GONE);
                rl_menu_set.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_menu_share:
                designatedShareDialog();
                break;
            case R.id.img_menu_share:
                designatedShareDialog();
                break;
            case R.id.tv_menu_service:
                Intent service = new Intent();
                service.setClass(this, OpinionActivity.class);
                startActivity(service);
                break;
            case R.id.img_menu_service:
                Intent service1 = new Intent();
                service1.setClass(this, OpinionActivity.class);
                startActivity(service1);
                break;
            case R.id.tv_menu_bset:
                Intent bset = new Intent();
                bset.setClass(this, SettingActivity.class);
                startActivity(bset);
                break;
            case R.id.img_menu_bset:
                Intent bset1 = new Intent();
                bset1.setClass(this, SettingActivity.class);
                startActivity(bset1);
                break;
            // Tapping the shop header is the only in-content way to open the side pane apart from
            // the home menu item.
            case R.id.rl_shop_head:
                mSlidingLayout.smoothSlideOpen();
                break;
            case R.id.rl_shop_sign:
                startActivity(new Intent(this, SigningActivity.class));
                break;
            // With no store it starts the open-shop flow; while in review it opens
            // ShopKeeperActivity with isCertify 13; when approved it does nothing; when rejected
            // it shows the failure image.
            case R.id.img_shop_open:
                Intent intent = new Intent();
                if (auditFlag == null) {
                    intent.setClass(this, OpenShopOneActivity.class);
                    startActivity(intent);
                } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                    intent.setClass(this, ShopKeeperActivity.class);
                    intent.putExtra("isCertify", 13);
                    intent.putExtra("isStauts", true);
                    startActivity(intent);
                } else if (auditFlag.equals("2")) {

                } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                    img_check_fail.setVisibility(View.VISIBLE);
                }
                break;
            // Hides the approved image straight away and reports the click; a successful report
            // sets isClick and reloads the store detail.
            case R.id.img_check_ok:
                img_check_ok.setVisibility(View.GONE);
                getClickCheckRequest();
                break;
            // isChecking tells getUserInfoRequest's callback which image to replace and whether to
            // send isCertify 13 or 14 if the store is still not approved.
            case R.id.img_check_ing:
                isChecking = true;
                getUserInfoRequest();
                break;
            case R.id.img_check_fail:
                isChecking = false;
                getUserInfoRequest();
                break;
        }
    }

    private void setTabsValue() {

    }

    //尚未开店
    public void designatedNotOpenShopDialog() {
        // Each dialog helper makes a new DialogUtil and keeps it in the shared dialogUtil field,
        // replacing the one kept before. Confirming here starts the open-shop flow and closes the
        // pane.
        dialogUtil = new DialogUtil();
        dialogUtil.selectNotOpenShopDialog(2, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                startActivity(new Intent(MainActivity.this, OpenShopOneActivity.class));
                mSlidingLayout.smoothSlideClosed();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //分享
    public void designatedShareDialog() {
        dialogUtil = new DialogUtil();
        dialogUtil.selectShareDialog(3, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                // Maps each of four dialog labels to the platform string passed to showShare; the
                // labels must match DialogUtil's text exactly, and any other label shares nothing.
                if (content.equals("微信好友")) {
                    showShare(MainActivity.this, "Wechat", false);
                } else if (content.equals("朋友圈")) {
                    showShare(MainActivity.this, "WechatMoments", false);
                } else if (content.equals("新浪微博")) {
                    showShare(MainActivity.this, "SinaWeibo", false);
                } else if (content.equals("QQ好友")) {
                    showShare(MainActivity.this, "QQ", false);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //审核不通过
    public void designatedCheckFailDialog() {
        // Passes the current reason into the dialog; confirming opens ShopKeeperActivity with
        // isCertify 14 and isStauts true.
        dialogUtil = new DialogUtil();
        dialogUtil.checkFailDialog(14, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                Intent intent = new Intent();
                intent.putExtra("isCertify", 14);
                intent.setClass(MainActivity.this, ShopKeeperActivity.class);
                intent.putExtra("isStauts", true);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        }, reason);
    }

    /**
     * 获取首页广告
     */
    private void getBannerRequest() {
        // Requests the home page banner list; pid selects the placement and ver sends the local
        // version name.
        Map<String, Object> map = new HashMap<>();
        map.put("session_id", DBUtils.getUserId());
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(MainActivity.this));
        map.put("pid", "homePage");

        HttpUtils.post(MainActivity.this, "/api/annex/get", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 1 fills the banner; any other code shows the server's mem text as
                    // a toast.
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        Type type = new TypeToken<ArrayList<BannerData>>() {
                        }.getType();
                        // The Gson TypeToken keeps the list's element type, so the data array
                        // parses into BannerData objects.
                        bannerList.addAll((ArrayList<BannerData>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));

                        // Builds one full image address per entry. An empty list leaves the
                        // loading placeholder image visible in place of the banner.
                        String images[] = new String[bannerList.size()];

                        if (bannerList.size() == 0) {
                            img_banner_loading.setVisibility(View.VISIBLE);
                        } else {
                            img_banner_loading.setVisibility(View.GONE);

                            for (int i = 0; i < bannerList.size(); i++) {
                                BannerData bannerData = bannerList.get(i);
                                images[i] = "http://backend.example/" + bannerData.getPath();
                                // Each pass hands the same array to the banner; by the last pass
                                // every slot is filled.
                                banner.setImages(images);
                            }
                        }
                    } else {
                        Toast.makeText(MainActivity.this, jsonObject.get("mem").toString(), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A malformed reply is only logged, and the banner area keeps its current
                    // state.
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

    /**
     * 监听返回事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // After a newer version is detected, Back finishes the activity and the event still goes
        // on to the default dispatch. Otherwise only the first Back key-down, with no repeats,
        // opens the exit dialog and is consumed here.
        if (isNewVersion && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                isExitProcessDialog();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return super.dispatchKeyShortcutEvent(event);
    }

    /**
     * Confirming "exit" calls MyApplication's exit; "run in background" launches the home screen
     * in a new task, so this activity is left running and not finished.
     */
    public void isExitProcessDialog() {

        dialogUtil = new DialogUtil();
        dialogUtil.isExitProceeDialog(18, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                if (content.equals("退出")) {
                    MyApplication.getInstance().exit();
                } else if (content.equals("后台运行")) {
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addCategory(Intent.CATEGORY_HOME);
                    startActivity(i);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Silent mode is used when no edit page is wanted, so together with a platform name the share
     * goes straight to that platform; a null platform leaves the choice to the share UI.
     */
    public static void showShare(Context context, String platformToShare, boolean showContentEdit) {

        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        // 指定分享平台，和slience一起使用可以直接分享指定平台
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        //设置分享样式
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        // 令编辑页面显示为Dialog模式
        oks.setDialogMode();
        // 在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();

        // 把应用图标写入本地文件，作为分享图片
        BitmapDrawable d = (BitmapDrawable) context.getResources().getDrawable(R.drawable.moto_logo);
        // The logo is written as a PNG into the app files directory each time, overwriting the
        // previous file, and its path becomes the share image. PNG ignores the quality value of
        // 100 because it is lossless.
        Bitmap img = d.getBitmap();
        String fn = "image_test.png";
        String path = context.getFilesDir() + File.separator + fn;
        OutputStream os = null;
        try {
            os = new FileOutputStream(path);
            img.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            Log.e("TAG", "", e);
        } finally {
            // The stream is closed in finally whether or not compress threw; both failures are
            // only logged, and the share still goes ahead with the same path.
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e) {
                    Log.e("TAG", "", e);
                }
            }
        }

        // Title URL and content URL point to the same share page; the text and title are fixed
        // promotional strings.
        oks.setTitle("开店进货维修赚钱，开示例网开全搞定");
        oks.setTitleUrl("http://share.example/ewm.html");
        oks.setUrl("http://share.example/ewm.html");
        oks.setText("咱摩电人自己的APP，轻松赚钱，轻松维修，轻松出行。");
        oks.setImagePath(path);
        oks.show(context);
    }

    /**
     * Fetches the latest version info for the android platform and the document type given here,
     * then decides whether to show the update dialog.
     */
    private void getVerRequest() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", "android");
        map.put("documents", "维修店");

        HttpUtils.post(this, "/api/ver/detail", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        VersionsData data = JSONUtils.parseJSON((String) jsonObject.get("data"), VersionsData.class);
                        String version_code = data.getVersion_code();  //版本号
                        String uplaod_path = data.getUplaod_path();

                        String content = data.getContent();
                        String localCode = AppInforUtils.getVersionName(MainActivity.this);
                        // A forced update resets the stored next-update counter to 0, so the
                        // dialog is shown even if the user had postponed it.
                        if (data.getForce_status().equals("1")) {
                            PreferencesUtils.putNextUpdataNum(MainActivity.this, 0);
                        }
                        // Versions are compared as plain strings, so any difference counts as new.
                        // For example, server "1.2.0" against local "1.1.9" with force_status "1"
                        // resets the counter, sets isNewVersion and shows a mandatory dialog.
                        if (!version_code.equals(localCode)) {
                            isNewVersion = true;
                            if (PreferencesUtils.getNextUpdataNum(MainActivity.this) == 0) {
                                // The update flag is written true and read back straight away, so
                                // the dialog shows whenever the counter is 0.
                                PreferencesUtils.putIsUpdata(MainActivity.this, true);
                                if (PreferencesUtils.getIsUpdata(MainActivity.this)) {
                                    boolean isMustUpdata;
                                    // force_status "0" makes the update optional; any other value
                                    // makes it mandatory.
                                    if (data.getForce_status().equals("0")) {
                                        isMustUpdata = false;
                                    } else {
                                        isMustUpdata = true;
                                    }
                                    UpdateDialog.show(MainActivity.this, "http://backend.example/" + uplaod_path, content, isMustUpdata);
                                }
                            }
                        } else {
                            // Matching versions clear the stored update flag.
                            PreferencesUtils.putIsUpdata(MainActivity.this, false);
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
            }
        });
    }

    /**
     * 获取商家详情
     */
    private void getShopDetailRequest() {
        // This progress dialog is shown for the whole request and closed in onFinished, which runs
        // after either success or error.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(MainActivity.this);
        dialog.show();

        Map<String, Object> map = new HashMap<>();
        map.put("session_id", DBUtils.getUserId());
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(MainActivity.this));
        map.put("user_id", DBUtils.getUserId());

        HttpUtils.post(MainActivity.this, "/api/store/detail", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        ShopAddressData shopAddressData = JSONUtils.parseJSON(jsonObject.getString("data"), ShopAddressData.class);
                        // No store data means the user has no shop yet: the introduction and
                        // open-shop button are shown, and auditFlag keeps its earlier value.
                        if (shopAddressData == null) {
                            rl_shop_introduce.setVisibility(View.VISIBLE);
                            img_shop_open.setVisibility(View.VISIBLE);
                        } else {
                            // Adds the login phone number from the stored user before the store
                            // record is saved, then takes auditFlag from the same record.
                            shopAddressData.setLogintel(DBUtils.getUserInfo().getTel());
                            DBUtils.saveShopAddressData(shopAddressData);
                            auditFlag = shopAddressData.getAudit_flag();
                            if (auditFlag.equals("2")) {
                                // This inner dialog shadows the outer one and is shown and
                                // cancelled within this synchronous branch.
                                final Dialog dialog = ProgressDialogUtil.ProgressDialog(MainActivity.this);
                                dialog.show();

                                // An approved store gets the order tabs and both tab rows, and the
                                // status images, introduction and open-shop button are hidden.
                                radioGroup.setVisibility(View.VISIBLE);
                                tabHost.setVisibility(View.VISIBLE);
                                rl_un_line.setVisibility(View.VISIBLE);
                                rl_un_getorder.setVisibility(View.VISIBLE);
                                img_check_ing.setVisibility(View.GONE);
                                img_check_fail.setVisibility(View.GONE);
                                rl_shop_introduce.setVisibility(View.GONE);
                                img_shop_open.setVisibility(View.GONE);

                                // Whatever click_flag or isClick hold, each path leaves the
                                // approved image hidden.
                                GetLoginStoreId srmModel = DBUtils.getSrmModel(DBUtils.getUserId());

                                if (srmModel != null) {
                                    if (srmModel.getClick_flag() != null) {
                                        if (srmModel.getClick_flag().equals("1")) {
                                            img_check_ok.setVisibility(View.GONE);
                                        } else {
                                            img_check_ok.setVisibility(View.GONE);
                                        }
                                    } else {
                                        img_check_ok.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (isClick) {
                                        img_check_ok.setVisibility(View.GONE);
                                    } else {
                                        img_check_ok.setVisibility(View.GONE);
                                    }
                                }

                                dialog.cancel();
                            } else if (auditFlag.equals("0") || auditFlag.equals("1")) {
                                // In review shows only the in-review image; rejected shows only
                                // the failure image; other flags leave the images as they were.
                                img_check_ing.setVisibility(View.VISIBLE);
                                img_check_ok.setVisibility(View.GONE);
                                img_check_fail.setVisibility(View.GONE);
                            } else if (auditFlag.equals("-1") || auditFlag.equals("-2")) {
                                img_check_fail.setVisibility(View.VISIBLE);
                                img_check_ok.setVisibility(View.GONE);
                                img_check_ing.setVisibility(View.GONE);

                            }
                        }


                    }

                } catch (JSONException e) {
                    // A malformed reply is logged; the outer dialog is still closed in onFinished.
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
     * 获取个人信息
     */
    public void getUserInfoRequest() {
        // Asks the server for the current audit state when a status image is tapped.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(MainActivity.this);
        dialog.show();

        Map<String, Object> map = new HashMap<>();
        map.put("session_id", DBUtils.getUserId());

        HttpUtils.post(MainActivity.this, "api/user/info", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        CheckStautsData checkStautsData = JSONUtils.parseJSON(jsonObject.getString("data"), CheckStautsData.class);
                        // If the store is now approved, the tapped image (chosen by isChecking) is
                        // replaced by the approved image; otherwise ShopKeeperActivity opens with
                        // isCertify 13 when in review or 14 when rejected.
                        if (checkStautsData.getAuditFlag().equals("2")) {
                            if (isChecking) {
                                img_check_ing.setVisibility(View.GONE);
                                img_check_ok.setVisibility(View.VISIBLE);
                            } else {
                                img_check_fail.setVisibility(View.GONE);
                                img_check_ok.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (isChecking) {
                                Intent check_ing = new Intent();
                                check_ing.setClass(MainActivity.this, ShopKeeperActivity.class);
                                check_ing.putExtra("isCertify", 13);
                                check_ing.putExtra("isStauts", true);
                                startActivity(check_ing);
                            } else {
                                Intent check_fail = new Intent();
                                check_fail.putExtra("isCertify", 14);
                                check_fail.setClass(MainActivity.this, ShopKeeperActivity.class);
                                check_fail.putExtra("isStauts", true);
                                startActivity(check_fail);
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A toast appears only when the device has no network; other request errors are
                // silent.
                if (!ConstantsUtils.isNetworkAvailable(MainActivity.this)) {
                    Toast.makeText(MainActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }


    /**
     * 店铺点击审核
     */
    public void getClickCheckRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(MainActivity.this);
        dialog.show();

        Map<String, Object> map = new HashMap<>();
        String storeId;
        // The store id comes from preferences, falling back to the sid of the stored open-shop
        // data when the stored id is empty.
        if ("".equals(PreferencesUtils.getStoreId(MainActivity.this))) {
            storeId = DBUtils.getOpenShopData().getSid();
        } else {
            storeId = PreferencesUtils.getStoreId(MainActivity.this);
        }
        map.put("store_id", storeId);

        HttpUtils.post(MainActivity.this, "api/store/click", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        // Reloading the store detail redraws the status images and menus from the
                        // fresh audit state.
                        isClick = true;
                        getShopDetailRequest();
                    } else {
                        Toast.makeText(MainActivity.this, jsonObject.get("mem").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (!ConstantsUtils.isNetworkAvailable(MainActivity.this)) {
                    Toast.makeText(MainActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    /**
     * 用保存的账号重新登录
     */
    public void LoginRequest() {
        // session_id becomes the stored user id, or empty when none is stored; any exception while
        // reading it only leaves the previous value.
        try {
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("getIsFirstLogin", "getIsFirstLogin :" + PreferencesUtils.getLoginUser(MainActivity.this));
        Map<String, Object> map = new HashMap<>();
        // Re-login sends the saved phone number and password together with device id and app
        // version.
        map.put("tel", PreferencesUtils.getLoginUser(MainActivity.this));
        map.put("pwd", PreferencesUtils.getLoginPwd(MainActivity.this));
        map.put("type", "1");
        map.put("userType", "1");
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("device_id", PreferencesUtils.getDeviceId(MainActivity.this));
        map.put("ver", ConstantsUtils.getAppVersionName(MainActivity.this));
        HttpUtils.post(MainActivity.this, "/api/user_login", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        // The parsed user replaces the stored one; its store model, if any,
                        // carries the store and NIM login data.
                        UserInfo userInfo = JSONUtils.parseJSON(jsonObject.getString("data"), UserInfo.class);

                        GetLoginStoreId srmModel = userInfo.getSrmModel();
                        userInfo.setId("1");
                        DBUtils.saveUserInfo(userInfo);

                        // With a store model present, its sid and store id are saved before either
                        // the address dialog or the NIM login; without one, the version and store
                        // detail requests run directly.
                        if (srmModel != null) {
                            srmModel.setSid(userInfo.getSid());
                            DBUtils.saveGetloginStoreData(srmModel);

                            PreferencesUtils.putStoreId(MainActivity.this, srmModel.getStore_id());

                            // An address with both latitude and longitude empty means the location
                            // is incomplete, so the user is asked to complete it; this path skips
                            // the NIM login and the version and store detail requests.
                            if (srmModel.getAddress() != null && srmModel.getLat().equals("") && srmModel
                                    .getLog().equals("")) {
                                designatedIsWxLoginDialog(srmModel.getAddress());
                            } else {
                                login(userInfo.getSid(), srmModel.getLogin_token());
                            }
                        } else {
                            getVerRequest();
                            getShopDetailRequest();
                        }

                    } else {
                        // A failed login shows the server's mem text; the version and detail
                        // requests are not run.
                        String men = (String) jsonObject.get("mem");
                        Log.e("men", "men :" + men);
                        Toast.makeText(MainActivity.this, men, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if (!ConstantsUtils.isNetworkAvailable(MainActivity.this)) {
                    Toast.makeText(MainActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    //微信登录后输入详细地址
    public void designatedIsWxLoginDialog(final String wxAddress) {
        // Confirming opens ShopLocationActivity with the address and isWxLogin=true and finishes
        // this activity; cancelling only closes the dialog.
        dialogUtil = new DialogUtil();
        dialogUtil.isWxLoginDialog(15, MainActivity.this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, ShopLocationActivity.class);
                intent.putExtra("wxAddress", wxAddress);
                intent.putExtra("isWxLogin", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 云信登录
     */
    private void login(final String userId, final String login_token) {
        // Logs in to NIM with the user's sid as account and the login token. Only success records
        // the account in MyCache and NimUIKit and then runs the version and store detail requests;
        // failure or an exception logs and shows a login-failed toast.
        LoginInfo info = new LoginInfo(userId, login_token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        MyCache.setAccount(userId);              //用户id存入应用层
                        NimUIKit.setAccount(userId);
                        Log.e("NimUIKit", "NimUIKit :" + NimUIKit.getAccount());

                        getVerRequest();
                        getShopDetailRequest();
                    }

                    @Override
                    public void onFailed(int i) {
                        Log.e("ffff", "" + i);
                        Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e("ffff", "", throwable);
                        Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                    }
                };
        // 调用登录接口，登录
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }


    /**
     * Pager adapter for the online and accepted order lists. Fragments are created on first
     * request and cached in the activity fields, so each position always returns the same
     * instance.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private final String titles[] = new String[]{"在线订单", "已接订单"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 and 1 return null, so getCount and titles must stay in step with
            // the switch.
            BaseFrament fragment = null;
            switch (position) {
                case 0:
                    if (waitOrderFragment == null) {
                        waitOrderFragment = new WaitOrderFragment();
                    }
                    fragment = waitOrderFragment;
                    break;
                case 1:
                    if (receivedOrderFragment == null) {
                        receivedOrderFragment = new ReceivedOrderFragment();
                    }
                    fragment = receivedOrderFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }
    }

    /**
     * Global layout listener registered in initData; its callback runs on each layout pass of the
     * sliding pane and does nothing.
     */
    private class FirstLayoutListener implements
            ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
        }
    }

}
