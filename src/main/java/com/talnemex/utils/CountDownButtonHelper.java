package com.talnemex.utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on a button (e.g. the SMS code button): the button is disabled and shows the
 * seconds left; at the end its text comes back, it is enabled again and the listener is called.
 */
public class CountDownButtonHelper {

    private Button button;
    private CharSequence originalText;
    private CountDownTimer countDownTimer;
    private OnFinishListener listener;

    /**
     * @param button        需要显示倒计时的Button
     * @param defaultString 倒计时时秒数前的文字
     * @param max           需要进行倒计时的最大值，单位是秒
     * @param interval      倒计时的间隔，单位是秒
     */
    public CountDownButtonHelper(final Button button, final String defaultString, int max, int interval) {
        this.button = button;
        countDownTimer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(defaultString + (millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(originalText);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    /**
     * 开始倒计时
     */
    public void start() {
        originalText = button.getText();
        button.setEnabled(false);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 倒计时结束的回调
     */
    public interface OnFinishListener {
        void finish();
    }
}
