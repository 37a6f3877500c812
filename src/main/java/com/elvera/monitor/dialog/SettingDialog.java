/*
 * Shows a small menu dialog of three inspection tools, each opening another dialog. The activity
 * entry lists the class name of every activity held by ActivityManger. The fragment entry lists
 * fragment class names under a row of four filter radio buttons; each filter change re-reads the
 * fragment list, clears the dialog and refills it, and one filter is checked before showing so the
 * list starts filled. The device entry opens DeviceInfoDialog. onStart sets the menu width from
 * the screen and lets the height follow the content.
 */
package com.elvera.monitor.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elvera.monitor.R;
import com.elvera.monitor.see.ActivityManger;
import com.elvera.monitor.utils.Utils;

import java.util.List;

public class SettingDialog extends Dialog implements View.OnClickListener {


    public SettingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setting);
        findViewById(R.id.tv_activity).setOnClickListener(this);
        findViewById(R.id.tv_fragments).setOnClickListener(this);
        findViewById(R.id.tv_devices_info).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch is a separate check on the clicked view's id, so only the branch matching
        // one of the three registered views runs.
        if (v.getId() == R.id.tv_activity) {
            //展示activity列表
            ListDialog dialog = new ListDialog(ActivityManger.getTopActivity());
            // A plain list-item TextView serves as the title row, added as a header so it sits
            // above the data rows.
            TextView footerView = (TextView) TextView.inflate(getContext(), android.R.layout.simple_list_item_1, null);
            footerView.setText("Activity");
            footerView.setTextColor(Color.BLACK);
            dialog.addHeaderView(footerView);
            List<Activity> activitys = ActivityManger.getActivitys();
            // Rows follow the order ActivityManger returns; an empty list shows just the header.
            for (int i = 0; i < activitys.size(); i++) {
                dialog.addData(activitys.get(i).getComponentName().getClassName());
            }
            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
            dialog.show();


        }

        if (v.getId() == R.id.tv_fragments) {
            //展示已添加的fragment
            int padding = Utils.dpToPx(getContext(), 15);
            int offset = Utils.dpToPx(getContext(), 8);

            ListDialog dialog = new ListDialog(ActivityManger.getTopActivity());

            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            TextView footerView = (TextView) TextView.inflate(getContext(), android.R.layout.simple_list_item_1, null);
            footerView.setText("Fragment");
            footerView.setTextColor(Color.BLACK);
            linearLayout.addView(footerView);

            // The radio buttons sit in a horizontal scroll view with its scrollbar hidden, so the
            // row of four labels can scroll sideways when it is wider than the dialog.
            HorizontalScrollView viewGroup = new HorizontalScrollView(getContext());
            viewGroup.setHorizontalScrollBarEnabled(false);
            RadioGroup radioGroup = new RadioGroup(getContext());

            viewGroup.addView(radioGroup);
            radioGroup.setPadding(offset, 0, offset, 0);
            radioGroup.setOrientation(RadioGroup.HORIZONTAL);


            // Buttons get no explicit id; RadioGroup assigns a generated id to each child without
            // one when it is added, which the getId comparisons in the listener rely on.
            RadioButton radioButton1 = new RadioButton(getContext());
            radioButton1.setText("全部");
            radioGroup.addView(radioButton1);

            RadioButton radioButton2 = new RadioButton(getContext());
            radioButton2.setText("已隐藏");
            radioGroup.addView(radioButton2);


            RadioButton radioButton3 = new RadioButton(getContext());
            radioButton3.setText("已显示");
            radioGroup.addView(radioButton3);


            RadioButton radioButton4 = new RadioButton(getContext());
            radioButton4.setText("已可见");
            radioGroup.addView(radioButton4);

            // On every selection the fragment list is fetched fresh and the dialog cleared first,
            // so switching filters never accumulates rows.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    List<Fragment> fragments = ActivityManger.getFragments();
                    dialog.clear();
                    Log.d(getClass().getName(), "onCheckedChanged:checkedId " + checkedId);
                    // The first button lists every fragment, the second only hidden ones, the
                    // third every fragment that is not hidden.
                    if (checkedId == radioButton1.getId()) {
                        for (int i = 0; i < fragments.size(); i++) {
                            Fragment fragment = fragments.get(i);
                            dialog.addData(fragment.getClass().getName());
                        }
                    }

                    if (checkedId == radioButton2.getId()) {
                        for (int i = 0; i < fragments.size(); i++) {
                            Fragment fragment = fragments.get(i);
                            if (fragment.isHidden()) {
                                dialog.addData(fragment.getClass().getName());
                            }
                        }
                    }

                    if (checkedId == radioButton3.getId()) {
                        for (int i = 0; i < fragments.size(); i++) {
                            Fragment fragment = fragments.get(i);
                            if (!fragment.isHidden()) {
                                dialog.addData(fragment.getClass().getName());
                            }
                        }
                    }

                    // isVisible also requires the fragment to be added with its view attached and
                    // shown, so this filter can list fewer fragments than the not-hidden one; a
                    // not-hidden fragment whose view is not attached appears under the third
                    // button only.
                    if (checkedId == radioButton4.getId()) {
                        for (int i = 0; i < fragments.size(); i++) {
                            Fragment fragment = fragments.get(i);
                            if (fragment.isVisible()) {
                                dialog.addData(fragment.getClass().getName());
                            }
                        }
                    }


                }
            });

            linearLayout.addView(viewGroup);

            // Checking the first button triggers the listener above, filling the dialog with all
            // fragments before it is shown; this must come after the listener is set, or the
            // initial list stays empty.
            radioGroup.check(radioButton1.getId());


            // The header holds both the title row and the filter row, so both appear above the
            // list.
            dialog.addHeaderView(linearLayout);

            dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                }
            });
            dialog.show();

        }


        if (v.getId() == R.id.tv_devices_info) {
            //展示设备信息
            DeviceInfoDialog dialog = new DeviceInfoDialog(getContext());
            dialog.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 85% of the screen width, e.g. 918px on a 1080px screen; height wraps the menu
        // content.
        layoutParams.width = (int) (Utils.getScreenWidth(getContext()) * 0.85);
        window.setAttributes(layoutParams);
    }
}
