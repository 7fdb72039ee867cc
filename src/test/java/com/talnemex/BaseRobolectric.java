package com.talnemex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnemex.javabean.GetLoginStoreId;
import com.talnemex.javabean.UserInfo;
import com.talnemex.server.AccountRoutes;
import com.talnemex.server.Backend;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.MyCache;
import com.talnemex.utils.PreferencesUtils;

import java.lang.reflect.Field;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.xutils.DbManager;
import org.xutils.x;

/**
 * Base of the Robolectric tests: one backend stand-in per JVM (per Robolectric sandbox, whose
 * class loader holds the static field), reached through the proxy properties; its tables are
 * re-seeded before each test. Robolectric gives each test a fresh Application and preferences,
 * but the app's static DBUtils would keep the previous test's database open: it is closed and
 * the database file removed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseRobolectric {

    /** A condition for {@link #waitFor}. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    protected static Backend backend;
    protected Application app;

    @Before
    public void setUpBackendAndApp() throws Exception {
        synchronized (BaseRobolectric.class) {
            if (backend == null) {
                backend = Backend.start();
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(backend.port()));
        System.clearProperty("http.nonProxyHosts");
        backend.reset();

        app = RuntimeEnvironment.getApplication();
        Field db = DBUtils.class.getDeclaredField("db");
        Field daoConfig = DBUtils.class.getDeclaredField("daoConfig");
        db.setAccessible(true);
        daoConfig.setAccessible(true);
        if (db.get(null) != null) {
            ((DbManager) db.get(null)).close();
        }
        db.set(null, null);
        daoConfig.set(null, null);
        // xUtils keeps the first Application of the JVM (x.Ext.init sets it once): its database lies there
        x.app().deleteDatabase("motofix.db");
    }

    /** Grants runtime permissions, as a user tapping "allow" would. */
    protected void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** Runs the main looper for about 100 ms, so that posted callbacks run. */
    protected void settle() throws InterruptedException {
        settle(100);
    }

    /** Runs the main looper for the given time. */
    protected void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds; fails after 10 seconds. */
    protected void waitFor(Condition condition) throws Exception {
        waitFor(10000, condition);
    }

    protected void waitFor(long timeoutMillis, Condition condition) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Text of the TextView (or EditText, Button) with this id on the screen. */
    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Text of the TextView with this id under the view, e.g. a list row. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types the text into the EditText with this id on the screen. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Ticks every picture in the picker, taps "完成" and hands the result back to the screen. */
    protected static void pickAll(PhotoPickerActivity picker, Activity screen, Intent pick) {
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView files = (ListView) root.getChildAt(1);
        for (int i = 0; i < files.getCount(); i++) {
            files.performItemClick(files.getChildAt(i), i, i);
        }
        root.getChildAt(0).performClick();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Text of the latest toast, or null. */
    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with this text has been shown. */
    protected void waitForToast(final String text) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return text.equals(latestToast());
            }
        });
    }

    /** The next activity intent started anywhere in the app (and takes it off the list), or null. */
    protected Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Waits until an activity of the class is started and returns its intent; intents of other
     * activities started before it are skipped.
     */
    protected Intent waitForStarted(final Class<? extends Activity> cls) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                Intent intent;
                while ((intent = nextStartedActivity()) != null) {
                    if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                        found[0] = intent;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /**
     * Taps two links in the H5 page: one to another site opens in the browser and leaves the page
     * as it was, one to the page's own site opens in place.
     */
    protected void assertFollowsLinks(WebView web, String pageUrl) {
        ShadowWebView page = shadowOf(web);
        String shown = page.getLastLoadedUrl();
        while (nextStartedActivity() != null) {
        }
        page.getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.example/a.html");
        Intent browser = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://elsewhere.example/a.html", browser.getDataString());
        assertEquals(shown, page.getLastLoadedUrl());
        page.getWebViewClient().shouldOverrideUrlLoading(web, pageUrl + "?page=2");
        assertEquals(pageUrl + "?page=2", page.getLastLoadedUrl());
    }

    /** Creates, starts and resumes the activity with the intent, then settles. */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> cls) throws InterruptedException {
        return launch(cls, new Intent(app, cls));
    }

    /** Waits for the app to start an activity of the class, then launches it with that intent. */
    protected <T extends Activity> T launchNext(Class<T> cls) throws Exception {
        return launch(cls, waitForStarted(cls));
    }

    /**
     * Logs in as the seeded user with this phone without the login screen: replays what
     * LoginActivity's password-login success does with the stand-in's answer (UserInfo saved with
     * id "1", srmModel saved with the user's sid, store id, login user/pwd and IsFirstLogin=false
     * preferences, the IM account) and marks the user online in the stand-in.
     */
    protected UserInfo loginAs(String tel) {
        Map<String, Object> user = backend.row("users", "tel", tel);
        user.put("online", "1");
        Gson gson = new Gson();
        UserInfo userInfo = gson.fromJson(gson.toJson(AccountRoutes.userInfo(backend, user)), UserInfo.class);
        GetLoginStoreId srmModel = userInfo.getSrmModel();
        userInfo.setId("1");
        DBUtils.saveUserInfo(userInfo);
        srmModel.setSid(userInfo.getSid());
        DBUtils.saveGetloginStoreData(srmModel);
        PreferencesUtils.putStoreId(app, srmModel.getStore_id());
        PreferencesUtils.putLoginUser(app, userInfo.getUsername());
        PreferencesUtils.putLoginPwd(app, userInfo.getPwd());
        PreferencesUtils.putIsFirstLogin(app, false);
        MyCache.setAccount(userInfo.getSid());
        return userInfo;
    }
}
