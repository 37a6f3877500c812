/*
 * Binds the activity_notice_detail layout to ten typed view references, among them a CardView,
 * three ImageViews, five TextViews and a BLTextView. inflate creates the tree without attaching
 * it, adds it to a parent on request and delegates to bind. bind resolves each view by id in a
 * fixed order. If all are present, the private constructor stores them in public final fields and
 * the root is cast to LinearLayout. If not, the name of the first missing field is thrown in a
 * NullPointerException.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;

public final class ActivityNoticeDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Declared as ImageView, so the btn_back id in this layout must belong to an ImageView; the
     * result-screen binding casts the same id to BLButton instead.
     */
    public final ImageView btnBack;

    public final CardView card;

    public final ImageView imageCover;

    public final ImageView ivShop;

    public final TextView tvName;

    public final TextView tvPopularityValue;

    public final TextView tvPraiseNum;

    /**
     * The cast in bind fails with ClassCastException if tv_share is not a BLTextView.
     */
    public final BLTextView tvShare;

    public final TextView tvShopName;

    public final TextView tvTime;

    /**
     * Private: only bind constructs instances, after every argument has been null-checked.
     */
    private ActivityNoticeDetailBinding(LinearLayout rootView, ImageView btnBack,
            CardView card, ImageView imageCover, ImageView ivShop,
            TextView tvName, TextView tvPopularityValue,
            TextView tvPraiseNum, BLTextView tvShare,
            TextView tvShopName, TextView tvTime) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.card = card;
        this.imageCover = imageCover;
        this.ivShop = ivShop;
        this.tvName = tvName;
        this.tvPopularityValue = tvPopularityValue;
        this.tvPraiseNum = tvPraiseNum;
        this.tvShare = tvShare;
        this.tvShopName = tvShopName;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the stored root reference that bind was given.
        return rootView;
    }

    public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    public static ActivityNoticeDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the layout root; the parent, if any, only shapes its
        // layout params.
        View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNoticeDetailBinding bind(View rootView) {
        // Name of the first required view that is missing
        String name;
        // Every null result breaks out of this labeled block, skipping the return and reaching the
        // throw.
        missingId: {
            // Set before the lookup so that a break leaves the name of the view just searched for;
            // order matters, e.g. with btn_back and tv_time both absent, btnBack is reported.
            name = "btnBack";
            ImageView btnBack = (ImageView) rootView.findViewById(R.id.btn_back);
            if (btnBack == null) {
                break missingId;
            }

            name = "card";
            // findViewById searches the root and all its descendants, so the card may sit anywhere
            // in the tree.
            CardView card = (CardView) rootView.findViewById(R.id.card);
            if (card == null) {
                break missingId;
            }

            name = "imageCover";
            ImageView imageCover = (ImageView) rootView.findViewById(R.id.image_cover);
            if (imageCover == null) {
                break missingId;
            }

            name = "ivShop";
            ImageView ivShop = (ImageView) rootView.findViewById(R.id.iv_shop);
            if (ivShop == null) {
                break missingId;
            }

            name = "tvName";
            TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            name = "tvPopularityValue";
            TextView tvPopularityValue = (TextView) rootView.findViewById(R.id.tv_popularity_value);
            if (tvPopularityValue == null) {
                break missingId;
            }

            name = "tvPraiseNum";
            TextView tvPraiseNum = (TextView) rootView.findViewById(R.id.tv_praise_num);
            if (tvPraiseNum == null) {
                break missingId;
            }

            name = "tvShare";
            BLTextView tvShare = (BLTextView) rootView.findViewById(R.id.tv_share);
            if (tvShare == null) {
                break missingId;
            }

            name = "tvShopName";
            TextView tvShopName = (TextView) rootView.findViewById(R.id.tv_shop_name);
            if (tvShopName == null) {
                break missingId;
            }

            name = "tvTime";
            TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed.
            return new ActivityNoticeDetailBinding((LinearLayout) rootView, btnBack, card,
                    imageCover, ivShop, tvName, tvPopularityValue, tvPraiseNum, tvShare, tvShopName,
                    tvTime);
        }
        // The message carries the field name, not the id: a missing tv_popularity_value reports
        // tvPopularityValue.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
