/*
 * Shows a time picker that opens at the current time and is limited to the given range, and passes
 * the chosen Date to a listener that needs no picker-library types.
 */
package com.zensavan.zt_livecast.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.zensavan.zt_livecast.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerViewUtils {


    public static void showDatePicker(Context context, boolean[] types, Calendar startTime, Calendar endTime, OnTimeSelectListener onTimeSelectListener) {
        Calendar instance = Calendar.getInstance();
        // Adapts the library callback to OnTimeSelectListener and drops the View argument; a null
        // listener throws here when a time is picked.
        new TimePickerBuilder(context, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                onTimeSelectListener.onTimeSelect(date);
            }
        }).setType(types)
                .setDate(instance)
                .isCenterLabel(false)
                .setTitleText("请选择时间")
                .setRangDate(startTime, endTime)
                .setTextColorCenter(context.getResources().getColor(R.color.orange))
                .build()
                .show();
    }

    /**
     * Receives only the selected Date.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
