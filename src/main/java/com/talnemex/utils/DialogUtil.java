/*
 * Builds and shows the app's modal popups: confirmations, choice sheets, a payment-password entry
 * and image viewers. Each one reports the user's choice through OnDialogListener.onCommit as a
 * string. Every builder follows one pattern. A single Dialog and the int type that built it are
 * kept on the instance, so a repeat call with the same type just reshows the cached Dialog, while
 * a call with a different type drops the reference and inflates a fresh layout. Listeners, texts
 * and the Activity are captured only when a Dialog is built, so one DialogUtil instance keeps
 * replaying the first arguments it got for a given type.
 */
package com.talnemex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.view.PayPwdEditText;

import org.xutils.common.util.DensityUtil;

public class DialogUtil {

    /**
     * The one Dialog this instance holds, shared by every builder and read by the click handlers
     * at click time rather than captured. It is public so callers can close it themselves, which
     * matters for haveTradePwdDialog and isWxLoginDialog, whose confirm buttons do not dismiss. It
     * is null until the first build, and each builder sets it back to null when a different type
     * is requested.
     */
    public  Dialog dialog ;
    /**
     * Holds the password most recently delivered by the PayPwdEditText finish callback in
     * haveTradePwdDialog. It is null until the first completed entry, and that dialog's cancel
     * button resets it to an empty string. Because it lives on the instance, a value entered
     * before closing with the back key survives into the next showing of the cached dialog.
     */
    private String tradePwd;

    /**
     * Type codes that callers pass as the first argument of the builders; they run from 0 to 24
     * with no repeats. Only equality with dialog_type is checked. Any two distinct ints keep two
     * dialogs apart, but passing the same code to two different builders makes the second one
     * reshow the first one's Dialog.
     */
    public static final int SELECT_PERSONAL_HEAD = 0;
    public static final int SELECT_PERSONAL_SEX = 1;
    public static final int UNOPEN_SHOP = 2;
    public static final int SELECT_SHARE_TYPE = 3;
    public static final int ID_POSITIVE = 4;
    public static final int ID_OPPOSITE= 5;
    public static final int BUSNIESE_LICENSE = 6;
    public static final int DELETE_SHIP_ADDRESS = 7;
    public static final int SHOP_PICTURE = 8;
    public static final int SURE_OPENSHOP = 9;
    public static final int EXIT_LOGIN  = 10;
    public static final int SELECT_MAP = 11;
    public static final int IS_REGINSTER = 12;
    public static final int CHECK_PASS = 13;
    public static final int CHECK_FAIL = 14;
    public static final int CHECK_WX_LOGIN = 15;
    public static final int DETAIL_ORDER = 16;
    public static final int CALL_PHONE = 17;
    public static final int IS_EXITPROCESS = 18;
    public static final int EXIT_DEVICEID= 19;
    public static final int NEW_VERSION =20;
    public final static int CANCLE_GOODS = 21;
    public final static int HAVE_TRADE_PWD = 22;
    public final static int NO_HAVE_TRADE_PWD = 23;
    public static  final  int GO_CASH = 24;
    /**
     * Type of the Dialog currently held in dialog; -1 means nothing has been built yet. Each
     * builder writes it only inside its build branch, right before constructing the new Dialog.
     */
    private int dialog_type = -1;

    //提现输入交易密码
    public void haveTradePwdDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Cache check repeated in every builder: the reference is dropped only when a Dialog of
        // another type was built earlier. For example, after exitLoginDialog(EXIT_LOGIN, ...)
        // dialog_type is 10. A later call with CALL_PHONE (17) sees 10 != 17 and rebuilds, while
        // another EXIT_LOGIN call keeps and reshows the same Dialog. The old Dialog is only
        // dereferenced here, not dismissed.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        // Everything in this branch runs once per cached Dialog, so the views and handlers built
        // here keep the Activity and OnDialogListener of the call that created them. Later calls
        // with the same type only reach the show() below.
        if(dialog == null){
            dialog_type = type;
            // Inflating with a null parent discards the root's layout_ attributes; the size comes
            // instead from the LayoutParams given to setContentView further down.
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_have_trade_pwd,null);
            final RelativeLayout rl_pwd_cancle = (RelativeLayout)v.findViewById(R.id.rl_pwd_cancle);
            final RelativeLayout rl_pwd_sure = (RelativeLayout)v.findViewById(R.id.rl_pwd_sure);
            TextView  view = (TextView)v.findViewById(R.id.tv_pwd_tip);

            PayPwdEditText pwdEditText = (PayPwdEditText)v.findViewById(R.id.et_dialog_trade_pwd);
            pwdEditText.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.gray_3, R.color.gray_3, 20);
            // The finish callback is the only place that stores a typed password. The confirm
            // button sends whatever it last stored, so confirming before an entry completes sends
            // the previous value, an empty string after a cancel, or null on first use.
            pwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                @Override
                public void onFinish(String str) {
                    tradePwd = str;
                }
            });
            //弹出键盘
            pwdEditText.setFocusable(true);
            // The field must be focusable in touch mode and hold focus so showSoftInput targets
            // it. The window's soft-input mode set further down asks for the keyboard again once
            // the dialog window gains focus.
            pwdEditText.setFocusableInTouchMode(true);
            pwdEditText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) pwdEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(pwdEditText, 0);

            rl_pwd_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing here is the only reset of tradePwd. Closing with the back key
                    // leaves the old value in place for the next showing.
                    tradePwd = "";
                    dialog.dismiss();
                }
            });
            rl_pwd_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  // Confirm reports the password but leaves the dialog open, so the caller decides
                  // when to close it through the public dialog field, for example after checking
                  // the password.
                  onDialogListener.onCommit(tradePwd);
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            // SOFT_INPUT_STATE_ALWAYS_VISIBLE makes the platform show the keyboard whenever this
            // window takes focus, pairing with the showSoftInput request above.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Outside taps are ignored but the back key still cancels, so a stray tap does not
            // discard a half-typed password.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
                // Width MATCH_PARENT and height WRAP_CONTENT size the inflated view inside the
                // dialog window; the window itself is further shaped by R.style.Dialog.
                dialog.setContentView(v, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        // Runs on every call, both for a freshly built Dialog and for a reused one.
        dialog.show();

    }
    //提现没有设置交易密码
    public void noHaveTradePwdDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Shown when a withdrawal is attempted without a trade password. Confirm commits an empty
        // string and closes, and cancel only closes. The caller treats the onCommit call itself as
        // the signal to go set a password.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_nohave_trade_pwd,null);
            final RelativeLayout  rl_nohave_cancle = (RelativeLayout)v.findViewById(R.id.rl_nohave_cancle);
            RelativeLayout  rl_nohave_sure = (RelativeLayout)v.findViewById(R.id.rl_nohave_sure);
            rl_nohave_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });
            rl_nohave_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();

    }
    //删除商品确认
    public void cancleGoodsDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Reuses the generic two-button layout dialog_delete_address and overwrites its tv_title
        // with a delete-product question. Confirm commits an empty string then dismisses; cancel
        // dismisses without calling the listener.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_address,null);
            final RelativeLayout  rl_delete_sure = (RelativeLayout)v.findViewById(R.id.rl_delete_sure);
            final RelativeLayout  rl_delete_cancle = (RelativeLayout)v.findViewById(R.id.rl_delete_cancle);
            TextView view = (TextView)v.findViewById(R.id.tv_title);
            view.setText("确定删除该商品");

            rl_delete_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });

            rl_delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //是否提现
    public void goCashDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Same two-button layout as cancleGoodsDialog, titled with a question asking whether to
        // move distribution income into the account balance. Only the confirm button reaches the
        // listener.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_address,null);
            final RelativeLayout  rl_delete_sure = (RelativeLayout)v.findViewById(R.id.rl_delete_sure);
            final RelativeLayout  rl_delete_cancle = (RelativeLayout)v.findViewById(R.id.rl_delete_cancle);
            TextView view = (TextView)v.findViewById(R.id.tv_title);
            view.setText("确定要将您的分销收入兑现到账号余额中吗？");

            rl_delete_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });

            rl_delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //当前版本弹框
    public void curVersionDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Single-button layout dialog_cur_version. Its one button both commits an empty string and
        // dismisses, so any close by that button is reported, while back key or outside tap closes
        // silently.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_cur_version,null);
            final RelativeLayout  rl_delete_sure = (RelativeLayout)v.findViewById(R.id.rl_delete_sure);
             TextView view = (TextView)v.findViewById(R.id.tv_title);
             rl_delete_sure.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     onDialogListener.onCommit("");
                     dialog.dismiss();
                 }
             });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //设备下线提示，不可取消
    public void exitDeviceIdDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Single-button notice that cannot be dismissed any other way, so the listener is
        // guaranteed to hear about the user leaving it through the button.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit_device,null);
            final RelativeLayout rl_true = (RelativeLayout) v.findViewById(R.id.rl_true);
            rl_true.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            // Both the back key and outside taps are disabled, leaving the button as the only
            // exit. It commits before dismissing, so the caller's handler runs while the dialog is
            // still showing.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }

    /**
     * 退出程序或后台运行
     */
    public void isExitProceeDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Two-choice prompt with no cancel button; back key or outside tap closes it without a
        // callback.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_is_exitprocess,null);
            final RelativeLayout  rl_exit_sure = (RelativeLayout)v.findViewById(R.id.rl_exit_sure);
            RelativeLayout  rl_houtai_process = (RelativeLayout)v.findViewById(R.id.rl_houtai_process);
            rl_exit_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The two buttons are told apart only by the string passed to onCommit: one
                    // literal for quitting and another for running in the background. The caller
                    // must compare against these exact literals.
                    onDialogListener.onCommit("退出");
                    dialog.dismiss();
                }
            });
            rl_houtai_process.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("后台运行");
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //拨打电话弹框
    public void callTelDialog(int type , final  Activity mContext, final OnDialogListener onDialogListener, String  tel){
        // Confirmation before placing a call, built on the generic two-button layout.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_address,null);
            final RelativeLayout  rl_delete_sure = (RelativeLayout)v.findViewById(R.id.rl_delete_sure);
            final RelativeLayout  rl_delete_cancle = (RelativeLayout)v.findViewById(R.id.rl_delete_cancle);
            TextView view1 = (TextView)v.findViewById(R.id.tv_title);
            // The number is only shown as the title text; confirm commits an empty string, so the
            // caller must keep the number itself. Because the Dialog is cached by type, a second
            // call with the same type but a different tel still shows the first number.
            view1.setText(tel);
            rl_delete_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });
            rl_delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }

    //订单管理详情点击处理完成
    public void detailOrderDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Asks whether to mark an order as handled, on the generic two-button layout; confirm
        // commits an empty string and closes.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_address,null);
            final RelativeLayout  rl_delete_sure = (RelativeLayout)v.findViewById(R.id.rl_delete_sure);
            final RelativeLayout  rl_delete_cancle = (RelativeLayout)v.findViewById(R.id.rl_delete_cancle);
            TextView view = (TextView)v.findViewById(R.id.tv_title);
            view.setText("确定处理完成此订单?");
            rl_delete_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });
            rl_delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            // setCanceledOnTouchOutside(true) also turns cancelable on. This later
            // setCancelable(false) turns it back off, and outside taps only close a cancelable
            // dialog, so neither the back key nor an outside tap closes it. Swapping the two calls
            // would make both work again.
            dialog.setCancelable(false);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }

    //点击微信登录弹框
    public void isWxLoginDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Single-button prompt around a login choice.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_is_wxlogin,null);
            final RelativeLayout  rl_wxlogin_sure = (RelativeLayout)v.findViewById(R.id.rl_wxlogin_sure);
            rl_wxlogin_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button commits but does not dismiss. The dialog stays until the back
                    // key, an outside tap, or the caller closing the public dialog field.
                    onDialogListener.onCommit("");
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }

    //审核未通过原因
    public void checkFailDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener, String  reason){
        // Shows a review-failure reason on the generic two-button layout.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_address,null);
            final RelativeLayout  rl_delete_sure = (RelativeLayout)v.findViewById(R.id.rl_delete_sure);
            final RelativeLayout  rl_delete_cancle = (RelativeLayout)v.findViewById(R.id.rl_delete_cancle);
            TextView view = (TextView)v.findViewById(R.id.tv_title);
            TextView view1 = (TextView)v.findViewById(R.id.tv_sure);
            // The reason becomes the title and the confirm label is changed to an edit label.
            // Confirm then means "go edit" and commits an empty string. As with other cached
            // dialogs, a new reason passed with the same type is not shown.
            view.setText(reason);
            view1.setText("修改");

            rl_delete_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });

            rl_delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }

    //审核通过
    public void checkPassDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Notice of a passed review built from dialog_check_status with a fixed congratulation
        // title.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_status,null);
            TextView view = (TextView)v.findViewById(R.id.tv_title);
            view.setText("恭喜您，开店审核通过！");
            // No click handlers are bound here, so this dialog closes only by the back key or an
            // outside tap.
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //推荐码不存在时询问是否注册
    public void isReginsterDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Asks whether to register when a referral code does not exist, on the generic two-button
        // layout.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_address,null);
            final RelativeLayout  rl_delete_sure = (RelativeLayout)v.findViewById(R.id.rl_delete_sure);
            final RelativeLayout  rl_delete_cancle = (RelativeLayout)v.findViewById(R.id.rl_delete_cancle);
            final TextView  tv_title = (TextView)v.findViewById(R.id.tv_title);
            final TextView  tv_sure = (TextView)v.findViewById(R.id.tv_sure);
            final  TextView tv_false  = (TextView)v.findViewById(R.id.tv_false);
            // The title and both button labels are replaced: the question, then yes on the confirm
            // button and no on the cancel button. Confirm commits an empty string and closes; no
            // closes silently.
            tv_title.setText("该推荐码不存在，是否要注册?");
            tv_sure.setText("是");
            tv_false.setText("否");
            rl_delete_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });
            rl_delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //退出登录
    public void exitLoginDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Logout confirmation on the generic two-button layout. Only the confirm button calls the
        // listener, with an empty string, before dismissing.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_address,null);
            final RelativeLayout  rl_delete_sure = (RelativeLayout)v.findViewById(R.id.rl_delete_sure);
            final RelativeLayout  rl_delete_cancle = (RelativeLayout)v.findViewById(R.id.rl_delete_cancle);
            TextView view1 = (TextView)v.findViewById(R.id.tv_title);
            view1.setText("确定要退出登录?");
            rl_delete_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });
            rl_delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }

    //确定开店审核
    public void sureOpenShopCheckDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Single-button confirmation built from dialog_openshop_check. Its button commits an empty
        // string and dismisses, while back key and outside taps close without a callback.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_openshop_check,null);
            final RelativeLayout  rl_suer_check = (RelativeLayout)v.findViewById(R.id.rl_suer_check);
            rl_suer_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //查看门店照片
    public void checkShopPicDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener,String imgPath){
        // Shows a shop photo loaded by ImgLoadUtils into the image view of dialog_check_id.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_id,null);
            final ImageView img_idpositive = (ImageView) v.findViewById(R.id.img_idpositive);
            // The URL is a fixed prefix with imgPath appended as is, with no separator or encoding
            // added, so imgPath must already be the path that follows that prefix.
            ImgLoadUtils.displayLocatSquare1Img(img_idpositive,"http://img.example/"+imgPath);
            // Logs the path at error level on each build, not on reshows of the cached Dialog.
            Log.e("imgPathimgPath","imgPath :"+imgPath);
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //查看营业执照
    public void checkBusnieseLicenseDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener,String imgPath){
        // Business-licence viewer on the same dialog_check_id layout. No handler is set on the
        // image, so it closes only by back key or outside tap.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_id,null);
            final ImageView img_idpositive = (ImageView) v.findViewById(R.id.img_idpositive);

            ImgLoadUtils.displayLocatSquare1Img(img_idpositive,"http://img.example/"+imgPath);
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // Unlike the shop-photo viewer, the width here is WRAP_CONTENT, so the content is only
            // as wide as the loaded image and the layout need.
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //查看身份证反面
    public void checkIdOppositeDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener,String imgPath){
        // Same construction as checkBusnieseLicenseDialog, differing only in the type it is cached
        // under. A back-side ID image and a licence image can therefore both be cached in turn,
        // but never at the same time.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
                        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_id,null);
            final ImageView img_idpositive = (ImageView) v.findViewById(R.id.img_idpositive);

            ImgLoadUtils.displayLocatSquare1Img(img_idpositive,"http://img.example/"+imgPath);
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //查看身份证正面
    public void checkIdPositiveDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener,String imgPath){
        // Front-side ID viewer that, unlike the other image viewers, stretches the image to screen
        // width and closes when the image is tapped.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_check_id,null);
            final ImageView img_IdPositive_W = (ImageView) v.findViewById(R.id.img_idpositive);
            // Screen width in pixels from xUtils' DensityUtil. It drives the image size below, for
            // example 1080 on a 1080-pixel-wide screen.
            final int max = DensityUtil.getScreenWidth();

            // Tapping the image is this viewer's close button; it dismisses without calling the
            // listener.
            img_IdPositive_W.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                       dialog.dismiss();
                }
            });
            ImgLoadUtils.displayLocatSquare1Img(img_IdPositive_W,"http://img.example/"+imgPath);
            ViewGroup.LayoutParams lp = img_IdPositive_W.getLayoutParams();
            // The image width is forced to the screen width and its height wraps the content. The
            // max bounds allow a height of up to five widths, so on a 1080-pixel screen a tall
            // scan may reach 5400 pixels before being capped.
            lp.width = max;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            img_IdPositive_W.setLayoutParams(lp);
            img_IdPositive_W.setMaxWidth(max);
            img_IdPositive_W.setMaxHeight(max*5);
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // The content view asks for the full screen width and height in pixels. The 20-pixel
            // margins are raw pixels, not dp, so they look thinner on dense screens.
            LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(
                    DensityUtil.getScreenWidth(),DensityUtil.getScreenHeight());
            layoutParams.setMargins(20, 20, 20, 20);
            dialog.setContentView(v, layoutParams);
        }
        dialog.show();
    }

    //删除收货地址
    public void deleteShipAddressDialog(int type ,final Activity mContext , final OnDialogListener onDialogListener){
        // Address-deletion confirmation on the generic two-button layout. It keeps the layout's
        // own title text, unlike the other builders that reuse this layout and overwrite tv_title.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_address,null);
            final RelativeLayout  rl_delete_sure = (RelativeLayout)v.findViewById(R.id.rl_delete_sure);
            RelativeLayout  rl_delete_cancle = (RelativeLayout)v.findViewById(R.id.rl_delete_cancle);
            rl_delete_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });
            rl_delete_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //设置性别弹窗
    public void selectPersonalSexDialog(int type , final  Activity mContext, final OnDialogListener onDialogListener){
        // Gender picker with two choices and a cancel row.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_personal_sex,null);
            final RelativeLayout  rl_personal_man = (RelativeLayout)v.findViewById(R.id.rl_personal_man);
            RelativeLayout rl_personal_woman = (RelativeLayout)v.findViewById(R.id.rl_personal_woman);
            RelativeLayout  rl_personal_cancel = (RelativeLayout)v.findViewById(R.id.rl_personal_cancel);
            rl_personal_man.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Commits the male character here and the female character in the next
                    // handler. Cancel dismisses without calling the listener, so no callback means
                    // no change.
                    onDialogListener.onCommit("男");
                    dialog.dismiss();
                }
            });
            rl_personal_woman.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("女");
                    dialog.dismiss();
                }
            });
            rl_personal_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //分享弹窗
    public void selectShareDialog(int type , final  Activity mContext, final OnDialogListener onDialogListener){
        // Bottom share sheet offering four targets.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_share,null);
            // Sets the root's minimum width to the display width in pixels, so the sheet spans the
            // screen even if the window style is narrower.
            v.setMinimumWidth(mContext.getWindowManager().getDefaultDisplay().getWidth());
            final TextView tv_share_wx = (TextView)v.findViewById(R.id.tv_share_wx);
            TextView  tv_cicle_wx = (TextView)v.findViewById(R.id.tv_cicle_wx);
            TextView tv_weibo = (TextView)v.findViewById(R.id.tv_weibo);
            TextView  tv_qq = (TextView)v.findViewById(R.id.tv_qq);
            ImageView  img_share_wx = (ImageView)v.findViewById(R.id.img_share_wx);
            ImageView  img_share_circle = (ImageView)v.findViewById(R.id.img_share_circle);
            ImageView  img_share_weibo = (ImageView)v.findViewById(R.id.img_share_weibo);
            ImageView img_share_qq = (ImageView)v.findViewById(R.id.img_share_qq);

            // Each target has a text label and an icon, and both members of a pair commit the same
            // fixed label. The caller receives one of four strings no matter which of the pair was
            // tapped, and every choice dismisses the sheet.
            tv_share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("微信好友");
                    dialog.dismiss();
                }
            });
            img_share_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("微信好友");
                    dialog.dismiss();
                }
            });
            tv_cicle_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("朋友圈");
                    dialog.dismiss();
                }
            });
            img_share_circle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("朋友圈");
                    dialog.dismiss();
                }
            });
            tv_weibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("新浪微博");
                    dialog.dismiss();
                }
            });
            img_share_weibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("新浪微博");
                    dialog.dismiss();
                }
            });
            tv_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("QQ好友");
                    dialog.dismiss();
                }
            });
            img_share_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("QQ好友");
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            // Gravity must be set on the window before show() to pin the sheet to the bottom edge.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // MATCH_PARENT in both directions lets the content fill the window's width and height;
            // there is no cancel button, so back key or outside tap closes silently.
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        dialog.show();
    }
    //调用导航
    public void selectNaiMapDialog(int type , final  Activity mContext, final OnDialogListener onDialogListener){
        // Bottom sheet choosing a navigation app. Each of the two app rows commits its own fixed
        // literal label and dismisses, and the caller must compare against those exact strings.
        // The cancel row only dismisses.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_nai_map,null);
            final RelativeLayout rl_select_gaode = (RelativeLayout)v.findViewById(R.id.rl_select_gaode);
            final RelativeLayout rl_select_tencent = (RelativeLayout)v.findViewById(R.id.rl_select_tencent);
            final RelativeLayout rl_map_cancel = (RelativeLayout)v.findViewById(R.id.rl_map_cancel);
            rl_select_gaode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("高德");
                    dialog.dismiss();
                }
            });
            rl_select_tencent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("腾讯");
                    dialog.dismiss();
                }
            });
            rl_map_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            // As in the share sheet, the window gravity is set before show() so the sheet appears
            // at the bottom.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }
    //点击未开店弹窗
    public void selectNotOpenShopDialog(int type , final  Activity mContext, final OnDialogListener onDialogListener){
        // Prompt shown when the user has not opened a shop. The row commits an empty string and
        // closes, and the image acts as a close button with no callback.
        if(dialog_type != type && dialog_type!= -1){
            dialog = null;
        }
        if(dialog == null){
            dialog_type = type;
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_unopen_shop,null);
            final RelativeLayout  rl_want_shop_tip = (RelativeLayout)v.findViewById(R.id.rl_want_shop_tip);
            ImageView img_cancel_shop_tip = (ImageView)v.findViewById(R.id.img_cancel_shop_tip);
            rl_want_shop_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDialogListener.onCommit("");
                    dialog.dismiss();
                }
            });
            img_cancel_shop_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog = new Dialog(mContext,R.style.Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(v, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        dialog.show();
    }

}
