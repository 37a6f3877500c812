/*
 * Sets a GridView's height from its rows so that it shows every item inside a scrolling parent.
 */
package com.zensavan.basic.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 界面工具
 */
public class UIUtils {

    private UIUtils() {
    }

    /**
     * 按内容设置 GridView 高度（嵌在可滚动布局里时全部展开）
     *
     * @param numColumns 列数
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView, int numColumns) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null || numColumns <= 0) {
            return;
        }
        // Ceiling division: 7 items in 3 columns gives (7 + 2) / 3 = 3 rows.
        int rows = (adapter.getCount() + numColumns - 1) / numColumns;
        int totalHeight = 0;
        for (int row = 0; row < rows; row++) {
            // Only the first item of each row is measured, so each row takes that item's height.
            // The UNSPECIFIED specs let it report its natural size.
            View item = adapter.getView(row * numColumns, null, gridView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Spacing applies only between rows: 3 rows add 2 gaps, plus the top and bottom padding.
        params.height = totalHeight + gridView.getVerticalSpacing() * Math.max(rows - 1, 0)
                + gridView.getPaddingTop() + gridView.getPaddingBottom();
        gridView.setLayoutParams(params);
    }
}
