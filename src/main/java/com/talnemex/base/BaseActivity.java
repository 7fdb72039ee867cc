package com.talnemex.base;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

/**
 * Base of the app's screens. Subclasses call initUI(), initData() and setListener() from their own
 * onCreate, and pass this as the click listener of their views.
 */
public class BaseActivity extends Activity implements View.OnClickListener {
    /**
     * 公用toast
     */
    private Toast mToast;

    public void initUI() {

    }

    public void initData() {

    }

    public void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    public void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
