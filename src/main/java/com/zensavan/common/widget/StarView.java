/*
 * Shows a rating as a row of five star icons. The constructor inflates layout_star_view into this
 * layout and keeps its five IconViews; setStarCount first paints all five as empty stars in
 * color_line_normal, then fills stars 1 up to the count as solid stars in color_ff861e, one helper
 * per star.
 */
package com.zensavan.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zensavan.common.R;

public class StarView extends RelativeLayout {

    IconView iv1;
    IconView iv2;
    IconView iv3;
    IconView iv4;
    IconView iv5;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as the root, the layout is attached here and the returned view is this layout,
        // so the lookups below search it.
        View view = inflate(context, R.layout.layout_star_view, this);
        iv1 = view.findViewById(R.id.iv_1);
        iv2 = view.findViewById(R.id.iv_2);
        iv3 = view.findViewById(R.id.iv_3);
        iv4 = view.findViewById(R.id.iv_4);
        iv5 = view.findViewById(R.id.iv_5);
    }

    /**
     * Counts outside 1 to 5, such as 0, -1 or 6, match no branch and leave all five stars empty; a
     * count of 3 fills iv1 to iv3 and leaves iv4 and iv5 empty.
     */
    public void setStarCount(int star) {
        // Stars of an earlier, higher count go back to empty first.
        for (IconView iv : new IconView[]{iv1, iv2, iv3, iv4, iv5}) {
            iv.setTextColor(getContext().getResources().getColor(R.color.color_line_normal));
            iv.setIcon(getResources().getString(R.string.icon_star_empty));
        }
        if (star == 1) {
            starOne();
        }
        if (star == 2) {
            starOne();
            starTwo();
        }
        if (star == 3) {
            starOne();
            starTwo();
            starThree();
        }
        if (star == 4) {
            starOne();
            starTwo();
            starThree();
            starFour();
        }
        if (star == 5) {
            starOne();
            starTwo();
            starThree();
            starFour();
            starFive();
        }

    }

    /**
     * Each starN helper fills exactly one icon, which is why setStarCount calls them cumulatively.
     */
    private void starFive() {
        iv5.setTextColor(getContext().getResources().getColor(R.color.color_ff861e));
        iv5.setIcon(getResources().getString(R.string.icon_star_solid));
    }

    private void starFour() {
        iv4.setTextColor(getContext().getResources().getColor(R.color.color_ff861e));
        iv4.setIcon(getResources().getString(R.string.icon_star_solid));
    }

    private void starThree() {

        iv3.setTextColor(getContext().getResources().getColor(R.color.color_ff861e));
        iv3.setIcon(getResources().getString(R.string.icon_star_solid));
    }

    private void starTwo() {
        iv2.setTextColor(getContext().getResources().getColor(R.color.color_ff861e));
        iv2.setIcon(getResources().getString(R.string.icon_star_solid));

    }

    private void starOne() {
        iv1.setTextColor(getContext().getResources().getColor(R.color.color_ff861e));
        iv1.setIcon(getResources().getString(R.string.icon_star_solid));
    }

}
