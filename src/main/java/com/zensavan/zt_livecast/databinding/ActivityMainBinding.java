/*
 * Binds the activity_main layout to typed view references. inflate builds the view tree without
 * attaching it, adds it to a parent only on request, and passes it to bind. bind looks up each of
 * fourteen required views by id in a fixed order. When every lookup succeeds, the private
 * constructor stores them in public final fields, so every instance holds non-null references for
 * its whole life. The first failed lookup ends the search and raises a NullPointerException naming
 * that field.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot, so callers get the
     * RelativeLayout type rather than a plain View.
     */
    private final RelativeLayout rootView;

    /**
     * Held as a plain View: bind does no cast on this lookup, so any view class carrying the alpha
     * id is accepted.
     */
    public final View alpha;

    public final FrameLayout flMain;

    public final ImageView ivHomepage;

    public final ImageView ivHtdbeautiful;

    public final ImageView ivLiveCast;

    public final ImageView ivMy;

    public final ImageView ivNotice;

    public final LinearLayout llBottom;

    public final LinearLayout llHomepage;

    public final LinearLayout llHtdbeautiful;

    public final LinearLayout llMy;

    public final RelativeLayout rlAnimation;

    public final TextView tvHomepage;

    public final TextView tvMy;

    /**
     * Private so that bind is the only way to build an instance, which guarantees every argument
     * has passed its null check.
     */
    private ActivityMainBinding(RelativeLayout rootView, View alpha,
            FrameLayout flMain, ImageView ivHomepage,
            ImageView ivHtdbeautiful, ImageView ivLiveCast,
            ImageView ivMy, ImageView ivNotice,
            LinearLayout llBottom, LinearLayout llHomepage,
            LinearLayout llHtdbeautiful, LinearLayout llMy,
            RelativeLayout rlAnimation, TextView tvHomepage,
            TextView tvMy) {
        this.rootView = rootView;
        this.alpha = alpha;
        this.flMain = flMain;
        this.ivHomepage = ivHomepage;
        this.ivHtdbeautiful = ivHtdbeautiful;
        this.ivLiveCast = ivLiveCast;
        this.ivMy = ivMy;
        this.ivNotice = ivNotice;
        this.llBottom = llBottom;
        this.llHomepage = llHomepage;
        this.llHtdbeautiful = llHtdbeautiful;
        this.llMy = llMy;
        this.rlAnimation = rlAnimation;
        this.tvHomepage = tvHomepage;
        this.tvMy = tvMy;
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the same root reference bind received, narrowed to RelativeLayout by the
        // covariant return type.
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params for the root,
        // and nothing is attached, so the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when a parent is given, so the parent only
        // supplies layout params and the add below is the one place attaching happens; attaching
        // inside inflate would return the parent instead of the layout root, and bind would then
        // search from the wrong view.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Name of the first required view that is missing
        String name;
        // Each failed lookup breaks out of this labeled block to the throw below and skips the
        // return, so the method either returns a complete binding or throws.
        missingId: {
            // name is set before each lookup so that, on a break, it holds the field of the view
            // just searched for; lookups run top to bottom, so if both ivMy and tvMy are absent
            // the message names ivMy.
            name = "alpha";
            View alpha = rootView.findViewById(R.id.alpha);
            if (alpha == null) {
                break missingId;
            }

            name = "flMain";
            // A view with this id but a different class throws ClassCastException here rather than
            // the NullPointerException below.
            FrameLayout flMain = (FrameLayout) rootView.findViewById(R.id.fl_main);
            if (flMain == null) {
                break missingId;
            }

            name = "ivHomepage";
            ImageView ivHomepage = (ImageView) rootView.findViewById(R.id.iv_homepage);
            if (ivHomepage == null) {
                break missingId;
            }

            name = "ivHtdbeautiful";
            ImageView ivHtdbeautiful = (ImageView) rootView.findViewById(R.id.iv_htdbeautiful);
            if (ivHtdbeautiful == null) {
                break missingId;
            }

            name = "ivLiveCast";
            ImageView ivLiveCast = (ImageView) rootView.findViewById(R.id.iv_live_cast);
            if (ivLiveCast == null) {
                break missingId;
            }

            name = "ivMy";
            ImageView ivMy = (ImageView) rootView.findViewById(R.id.iv_my);
            if (ivMy == null) {
                break missingId;
            }

            name = "ivNotice";
            ImageView ivNotice = (ImageView) rootView.findViewById(R.id.iv_notice);
            if (ivNotice == null) {
                break missingId;
            }

            name = "llBottom";
            LinearLayout llBottom = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
            if (llBottom == null) {
                break missingId;
            }

            name = "llHomepage";
            LinearLayout llHomepage = (LinearLayout) rootView.findViewById(R.id.ll_homepage);
            if (llHomepage == null) {
                break missingId;
            }

            name = "llHtdbeautiful";
            LinearLayout llHtdbeautiful = (LinearLayout) rootView.findViewById(R.id.ll_htdbeautiful);
            if (llHtdbeautiful == null) {
                break missingId;
            }

            name = "llMy";
            LinearLayout llMy = (LinearLayout) rootView.findViewById(R.id.ll_my);
            if (llMy == null) {
                break missingId;
            }

            name = "rlAnimation";
            RelativeLayout rlAnimation = (RelativeLayout) rootView.findViewById(R.id.rl_animation);
            if (rlAnimation == null) {
                break missingId;
            }

            name = "tvHomepage";
            TextView tvHomepage = (TextView) rootView.findViewById(R.id.tv_homepage);
            if (tvHomepage == null) {
                break missingId;
            }

            name = "tvMy";
            TextView tvMy = (TextView) rootView.findViewById(R.id.tv_my);
            if (tvMy == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast requires the layout's top
            // element to be a RelativeLayout.
            return new ActivityMainBinding((RelativeLayout) rootView, alpha, flMain, ivHomepage,
                    ivHtdbeautiful, ivLiveCast, ivMy, ivNotice, llBottom, llHomepage,
                    llHtdbeautiful, llMy, rlAnimation, tvHomepage, tvMy);
        }
        // The message uses the field name, not the resource id: a missing fl_main reports "Missing
        // required view with ID: flMain".
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
