/*
 * Binds the activity_notice_result layout to two BLButtons, an ImageView and a TextView. inflate
 * builds the tree unattached, optionally adds it to a parent, and calls bind, which resolves the
 * four views by id in order. A full set goes into public final fields through the private
 * constructor, while the first missing view raises a NullPointerException with its field name.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLButton;

public final class ActivityNoticeResultBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * btn_back is cast to BLButton here, so that id must resolve to a BLButton in this layout.
     */
    public final BLButton btnBack;

    public final BLButton btnShare;

    public final ImageView ivResult;

    public final TextView tvTitle;

    private ActivityNoticeResultBinding(LinearLayout rootView, BLButton btnBack,
            BLButton btnShare, ImageView ivResult, TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnShare = btnShare;
        this.ivResult = ivResult;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNoticeResultBinding inflate(LayoutInflater inflater) {
        // Null parent and no attaching: the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityNoticeResultBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is false so the return value is the layout root that bind needs; attaching
        // happens below only when asked.
        View root = inflater.inflate(R.layout.activity_notice_result, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNoticeResultBinding bind(View rootView) {
        // Name of the first required view that is missing
        String name;
        // A null from any lookup breaks to the throw, so the return runs only when all four views
        // exist.
        missingId: {
            name = "btnBack";
            BLButton btnBack = (BLButton) rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            name = "btnShare";
            BLButton btnShare = (BLButton) rootView.findViewById(R.id.btn_share);
            if (btnShare == null) {
                break missingId;
            }

            name = "ivResult";
            ImageView ivResult = (ImageView) rootView.findViewById(R.id.iv_result);
            if (ivResult == null) {
                break missingId;
            }

            name = "tvTitle";
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityNoticeResultBinding((LinearLayout) rootView, btnBack, btnShare,
                    ivResult, tvTitle);
        }
        // E.g. a missing iv_result reports "Missing required view with ID: ivResult".
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
