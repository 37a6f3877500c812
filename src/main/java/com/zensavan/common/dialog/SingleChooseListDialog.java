/*
 * Wraps an AppCompat AlertDialog that shows a list of strings with single-choice markers, OK and
 * Cancel buttons, and a bold custom title. bindData stores the title, starting position and
 * callback, builds a fresh adapter and dialog through initView, fills the adapter and returns the
 * dialog unshown for the caller to display. The checked row is tracked in selectedPos rather than
 * by the ListView. Tapping a row updates it and redraws, and OK hands its current value to the
 * callback, while Cancel reports nothing.
 */
package com.zensavan.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.NormalCallbackListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

import org.apache.weex.utils.WXViewUtils;

/***
 * 安卓SDK 提供的AlertDialog 加个single choice list 薄封装
 */
public class SingleChooseListDialog {

    private Context context;

    /**
     * Index of the checked row. It starts at 0 but bindData replaces it, and a value outside the
     * list leaves every row unchecked until one is tapped.
     */
    private int selectedPos;
    private String title;
    private NormalCallbackListener<Integer> callbackListener;
    private ArrayAdapter adapter;

    private AlertDialog dialog;


    public SingleChooseListDialog(Context context) {
        this.title = "";
        this.selectedPos = 0;
        this.context = context;
    }

    /**
     * Each call rebuilds the adapter and the dialog, so a dialog returned by an earlier call stays
     * bound to the old adapter and is not updated.
     */
    public AlertDialog bindData(String title, List<String> items, int selectedItemPos,
                                NormalCallbackListener<Integer> callbackListener) {
        this.title = title;
        this.selectedPos = selectedItemPos;
        this.callbackListener = callbackListener;

        // Must run before the adapter calls below, because it creates the adapter they use.
        initView(this.context);

        adapter.clear();
        adapter.addAll(items);

        return dialog;
    }

    private void initView(Context context) {

        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice) {

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                // The checked state is set from selectedPos every time a row is bound, which
                // overrides whatever a recycled view carried. For example, with selectedPos 2 only
                // the third row shows as checked.
                View dropDownView = super.getView(position, convertView, parent);
                if (dropDownView != null && dropDownView instanceof Checkable) {
                    boolean checked = position == selectedPos;
                    ((Checkable) dropDownView).setChecked(checked);
                }

                return dropDownView;
            }
        };

        // The null item listener means the builder installs no click handling of its own; row taps
        // are handled by the listener set on the ListView below.
        dialog = new AlertDialog.Builder(context)
                .setAdapter(adapter, null)
                .setPositiveButton(
                        android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // Reads selectedPos at click time, so the last tapped row wins.
                                // callbackListener must be non-null by the time OK is pressed.
                                callbackListener.callback(selectedPos);
                            }
                        }
                )
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only records the click; the callback is not invoked.
                                VdsAgent.onClick(this, dialog, which);
                            }
                        }
                )
                .setCustomTitle(makeTitleView(context, title))
                .create();
        // Dialog.create() exists only from API 21 on, so older versions build the content at first
        // show instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }


        ListView listView = dialog.getListView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                VdsAgent.onItemClick(this, adapterView, view, pos, id);
                NBSActionInstrumentation.onItemClickEnter(view, pos, this);
                // Only the field changes here. notifyDataSetChanged makes getView redraw the
                // visible rows, which moves the check mark.
                selectedPos = pos;
                adapter.notifyDataSetChanged();
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // Posted to the decor view so it runs after the current setup. It replaces the system OK
        // and Cancel labels with fixed text and colors, and skips any button that is null.
        dialog.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {

                Button btn_positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button btn_negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                // 单独设置button颜色 btn_positive
                if (btn_positive != null) {
                    int colorText = Color.parseColor("#56732B");
                    btn_positive.setText("确定");
                    btn_positive.setAllCaps(false);
                    if (colorText != 0) {
                        btn_positive.setTextColor(colorText);
                        btn_positive.setAllCaps(false);
                    }
                }
                if (btn_negative != null) {
                    int colorText = Color.parseColor("#e5e5e5");
                    btn_negative.setText("取消");
                    if (colorText != 0) {
                        btn_negative.setTextColor(colorText);
                    }
                }
            }
        });


    }

    /**
     * Returns null for a null title, which leaves the builder without a custom title. An empty
     * string still produces an empty, padded title row.
     */
    private TextView makeTitleView(Context context, String title) {

        if (title == null) {
            return null;
        }

        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Text is 20sp, bold and black, with 12dp padding on each side converted to pixels through
        // WXViewUtils.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        int padding = WXViewUtils.dip2px(12);
        textView.setPadding(padding, padding, padding, padding);
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(Color.BLACK);

        textView.setText(title);
        return textView;
    }
}
