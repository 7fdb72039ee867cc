/*
 * Shows an exit-login dialog as soon as this activity is created, and its commit path depends on
 * which activity launched it. The caller passes the launcher's fully qualified class name in the
 * "activityName" extra. If that is LoginActivity, committing only closes this screen. Otherwise it
 * resets the stored login, chat and news preferences, starts LoginActivity, finishes, and calls
 * SysApplication's exit.
 */
package com.talnemex.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.SysApplication;

public class ExitLoginActivity extends BaseActivity{

    private DialogUtil dialogUtil;
    /**
     * Fully qualified class name of the launching activity, read once in onCreate; onCommit
     * compares it against LoginActivity's name.
     */
    private String runningActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_login);
        runningActivity = getIntent().getStringExtra("activityName");
        Log.e("runningActivity","runningActivity : "+runningActivity);
        // The dialog opens directly from onCreate, so this activity only serves to host it.
        designatedExitDeviceIdDialog();

    }

    public void designatedExitDeviceIdDialog() {
        dialogUtil = new DialogUtil();
        dialogUtil.exitDeviceIdDialog(19,ExitLoginActivity.this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                // Launched from the login screen itself: committing closes this activity and
                // leaves every stored preference untouched.
                if(runningActivity.equals("com.talnemex.activity.login.LoginActivity")){
                    finish();
                }else {
                    // The first-login and introduce flags are set back to true, credentials and
                    // the chat and news profile values are blanked, and menu push is turned off.
                    PreferencesUtils.putIsFirstLogin(ExitLoginActivity.this, true);
                    PreferencesUtils.putIntroduce(ExitLoginActivity.this, true);
                    PreferencesUtils.putLoginUser(ExitLoginActivity.this, "");
                    PreferencesUtils.putLoginPwd(ExitLoginActivity.this, "");
                    PreferencesUtils.putYunXinNick(ExitLoginActivity.this,"");
                    PreferencesUtils.putYunXinTel(ExitLoginActivity.this,"");
                    PreferencesUtils.putYunXinOrder(ExitLoginActivity.this,"");
                    PreferencesUtils.putNewsName(ExitLoginActivity.this,"");
                    PreferencesUtils.putNewsTel(ExitLoginActivity.this,"");
                    PreferencesUtils.putNewsOrder(ExitLoginActivity.this,"");
                    PreferencesUtils.putNewsUserId(ExitLoginActivity.this,"");
                    PreferencesUtils.putIsMenuPush(ExitLoginActivity.this, false);
                    // LoginActivity is started before this activity finishes and the
                    // application-wide exit runs.
                    startActivity(new Intent(ExitLoginActivity.this, LoginActivity.class));
                    finish();
                    SysApplication.getInstance().exit();
                }

            }

            // Cancelling takes no action here, so preferences and this activity are left as they
            // are.
            @Override
            public void onCancel() {
            }
        });
    }
}
