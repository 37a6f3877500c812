// Stand-in for Android-PickerView (com.bigkoo.pickerview), a library no registry serves:
// called with the chosen date when the picker's confirm button is tapped.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
