/*
 * A base fragment with empty initUI, initData, setListener and onClick hooks for subclasses to
 * override, plus one shared toast.
 */
package com.talnemex.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

public class BaseFrament extends Fragment implements View.OnClickListener{
    /**
     * 公用toast
     */
    private Toast mToast;

    public void initUI(){

    }
    public void initData(){

    }
    public void setListener(){

    }

    public void onClick(View v) {

    }

    /**
     * Reuses one Toast, so a quick second call replaces the text instead of queueing another
     * toast.
     */
    public void showToast(String text){
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), text,
                    Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
}
