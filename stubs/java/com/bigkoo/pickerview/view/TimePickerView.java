package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served): a dialog on Android's own date and
 * time pickers whose confirm calls onTimeSelect with the picked time.
 */
public class TimePickerView {
    private final AlertDialog dialog;

    public TimePickerView(Context context, final OnTimeSelectListener listener, final boolean[] type) {
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final DatePicker date = new DatePicker(context);
        final TimePicker time = new TimePicker(context);
        time.setIs24HourView(true);
        layout.addView(date);
        if (type[3] || type[4]) {
            layout.addView(time);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        dialog = new AlertDialog.Builder(context)
                .setView(scroll)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        // The date picker is shown whatever type[0] to type[2] say, and seconds
                        // always come out 0, so type[5] has no effect; the library instead shows
                        // only the wheels that type asks for, seconds included.
                        picked.set(date.getYear(), date.getMonth(), date.getDayOfMonth(),
                                type[3] ? time.getCurrentHour() : 0, type[4] ? time.getCurrentMinute() : 0);
                        listener.onTimeSelect(picked.getTime(), layout);
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
