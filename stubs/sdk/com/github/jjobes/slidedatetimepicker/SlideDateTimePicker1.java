// Stand-in for the local SlideDateTimePicker variant: a dialog with a date picker and a 24-hour
// time picker; "确定" passes the chosen moment to the listener, "取消" or back cancels.
package com.github.jjobes.slidedatetimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class SlideDateTimePicker1 {
    private static final String TAG = "tagSlideDateTimeDialogFragment";

    private FragmentManager fragmentManager;
    private SlideDateTimeListener listener;
    private Date initialDate;

    private SlideDateTimePicker1(Builder builder) {
        fragmentManager = builder.fragmentManager;
        listener = builder.listener;
        initialDate = builder.initialDate;
    }

    public void show() {
        DateTimeDialogFragment fragment = new DateTimeDialogFragment();
        fragment.listener = listener;
        fragment.initialDate = initialDate != null ? initialDate : new Date();
        fragment.show(fragmentManager, TAG);
    }

    public static class Builder {
        private FragmentManager fragmentManager;
        private SlideDateTimeListener listener;
        private Date initialDate;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public SlideDateTimePicker1 build() {
            return new SlideDateTimePicker1(this);
        }
    }

    /**
     * The dialog itself. Public and static so the fragment manager accepts it; after a
     * re-creation it has no listener and reports nothing.
     */
    public static class DateTimeDialogFragment extends DialogFragment {
        private SlideDateTimeListener listener;
        private Date initialDate = new Date();

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(initialDate);
            final DatePicker datePicker = new DatePicker(getActivity());
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH), null);
            final TimePicker timePicker = new TimePicker(getActivity());
            // This picker is always 24-hour, whatever the device's clock setting, while
            // SlideDateTimePicker's Builder can choose 12- or 24-hour time.
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

            LinearLayout content = new LinearLayout(getActivity());
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(datePicker);
            content.addView(timePicker);
            ScrollView scrollView = new ScrollView(getActivity());
            scrollView.addView(content);

            return new AlertDialog.Builder(getActivity())
                    .setView(scrollView)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Calendar chosen = Calendar.getInstance();
                            chosen.clear();
                            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                    timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                            if (listener != null) {
                                listener.onDateTimeSet(chosen.getTime());
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) {
                                listener.onDateTimeCancel();
                            }
                        }
                    })
                    .create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (listener != null) {
                listener.onDateTimeCancel();
            }
        }
    }
}
