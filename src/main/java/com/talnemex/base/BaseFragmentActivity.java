package com.talnemex.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that hold support fragments. Subclasses call initUI(), initData() and
 * setListener() from their own onCreate.
 */
public class BaseFragmentActivity extends FragmentActivity {

    public void initUI() {

    }

    public void initData() {

    }

    public void setListener() {

    }
}
