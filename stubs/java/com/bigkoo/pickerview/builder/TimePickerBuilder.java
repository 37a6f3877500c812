// Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves:
// collects the settings of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    /** Wheels shown: year, month, day, hour, minute, second. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String titleText = "";
    public int textColorCenter = 0xFF2A2A2A;
    public boolean centerLabel = true;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    /** true: the unit (年, 月, ...) shows once beside each wheel; false: on every item of it. */
    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
