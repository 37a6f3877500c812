/*
 * Shows a bottom action sheet: a list of tappable text rows with an optional title and a cancel
 * button. Callers queue rows with addSheetItem and may call setTitle, but no row is drawn until
 * show, which rebuilds every row from sheetItemList and then opens the window at the bottom.
 * initView must run before setTitle, because that is where the title, cancel and content views are
 * taken from viewBinding. Tapping a row calls its listener with the row's 1-based position and
 * then dismisses the sheet.
 */
package com.zensavan.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.utils.ScreenUtil;
import com.zensavan.common.R;
import com.zensavan.common.base.BaseDialog;
import com.zensavan.common.databinding.ViewActionsheetBinding;

import java.util.ArrayList;
import java.util.List;

public class BottomActionSheetDialog extends BaseDialog<ViewActionsheetBinding> {
    /**
     * Read by setSheetItems to choose row backgrounds. Only setTitle sets it, and nothing sets it
     * back to false.
     */
    private boolean showTitle = false;
    private LinearLayout lLayout_content;
    private ScrollView sLayout_content;
    private TextView txt_title;
    private TextView txt_cancel;
    private List<SheetItem> sheetItemList;

    public BottomActionSheetDialog(Context context) {
        super(context, R.style.CommonBottomDialogStyle);
    }

    @Override
    public ViewActionsheetBinding getVB() {
        return ViewActionsheetBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view, Context mContext_) {
        // Makes the sheet at least the full screen width.
        view.setMinimumWidth(ScreenUtil.getScreenWidth(mContext_));
        sLayout_content = viewBinding.sLayoutContent;
        lLayout_content = viewBinding.lLayoutContent;
        txt_title = viewBinding.txtTitle;
        txt_cancel = viewBinding.txtCancel;
        txt_cancel.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            dismiss();
        });
    }


    /**
     * txt_title is assigned only in initView, so this must not be called before initView has run.
     */
    public BottomActionSheetDialog setTitle(String title) {
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(txt_title, View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    public BottomActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        // The list is created on the first add, so a sheet with no items keeps it null, and
        // setSheetItems then draws no rows.
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * A colorInt of 0 is later drawn as Color.BLUE, because setSheetItems treats 0 as no colour.
     */
    public BottomActionSheetDialog addSheetItem(String strItem, @ColorInt int color, OnSheetItemClickListener listener) {
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }


    private void setSheetItems() {
        // Clearing first means a second show rebuilds the rows instead of appending duplicates.
        lLayout_content.removeAllViews();
        if (sheetItemList != null && sheetItemList.size() > 0) {
            int size = sheetItemList.size();
            // With seven or more rows, the scroll area is capped at half the screen height, e.g.
            // 1000 px on a 2000 px screen. With fewer rows, the existing height is kept.
            if (size >= 7) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content.getLayoutParams();
                params.height = ScreenUtil.getScreenHeight(mContext) / 2;
                sLayout_content.setLayoutParams(params);
            }
            // i runs from 1 to size and is passed to listeners unchanged, so the first row reports
            // which == 1.
            for (int i = 1; i <= size; i++) {
                final int index = i;
                SheetItem sheetItem = sheetItemList.get(i - 1);
                String strItem = sheetItem.name;
                // An enum colour takes priority over colorInt. parseColor of its six-digit hex
                // string yields an opaque colour, so that path never gives 0.
                int color = sheetItem.color != null ? Color.parseColor(sheetItem.color.getName()) : sheetItem.colorInt;
                final OnSheetItemClickListener listener = sheetItem.itemClickListener;
                TextView textView = new TextView(mContext);
                textView.setText(strItem);
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER);
                // The background depends on position and title. Without a title, three rows get
                // top, middle and bottom. With a title, all rows but the last get middle and the
                // last gets bottom. A lone row gets bottom under a title and the default shape
                // otherwise.
                if (size == 1) {
                    if (showTitle) {
                        textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable.dialog_button_shape_default);
                    }
                } else {
                    if (showTitle) {
                        if (i >= 1 && i < size) {
                            textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                        } else {
                            textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                        }
                    } else {
                        if (i == 1) {
                            textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
                        } else if (i < size) {
                            textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                        } else {
                            textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                        }
                    }
                }

                if (color == 0) {
                    textView.setTextColor(Color.BLUE);
                } else {
                    textView.setTextColor(color);
                }
                // 高度
                float scale = mContext.getResources().getDisplayMetrics().density;
                // Converts 60 dp to pixels with rounding: density 2.75 gives 165.5, truncated to
                // 165 px.
                int height = (int) (60 * scale + 0.5f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                textView.setLayoutParams(params);
                textView.setOnClickListener(v -> {
                    VdsAgent.lambdaOnClick(v);
                    // The listener runs before dismiss, so it receives the dialog while it is
                    // still showing.
                    listener.onClick(BottomActionSheetDialog.this, index);
                    dismiss();
                });
                lLayout_content.addView(textView);
            }
        }
    }

    @Override
    public void show() {
        // Rows are built before super.show so the window opens already filled. Gravity is applied
        // to the window after it is shown.
        setSheetItems();
        super.show();
        this.getWindow().setGravity(Gravity.START | Gravity.BOTTOM);
    }

    public interface OnSheetItemClickListener {
        /**
         * which is the 1-based row position from setSheetItems.
         */
        void onClick(Dialog dialog, int which);
    }

    public enum SheetItemColor {
        /**
         * Each name is a hex colour string passed to Color.parseColor. Enum constants are shared,
         * so setName changes the colour for every later sheet using that constant.
         */
        Blue("#037BFF"), Red("#FF765A"), GREY("#333333");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Each constructor sets only one of color and colorInt, and setSheetItems checks color for
     * null to decide which one to use.
     */
    public class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;
        int colorInt;

        public SheetItem(String name, SheetItemColor color,
                         OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }

        public SheetItem(String name, int colorInt, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.colorInt = colorInt;
            this.itemClickListener = itemClickListener;
        }
    }
}
