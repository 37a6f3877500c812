/*
 * Wraps the dialog_audience_board layout, a FrameLayout root holding thirteen typed child views: a
 * close image, a ConstraintLayout, a header FrameLayout, three LinearLayouts, a RecyclerView, a
 * RelativeLayout, three text views and two plain Views. The inflate overloads create the tree from
 * that layout and pass its root to bind. bind resolves the thirteen ids one after another and
 * calls the private constructor only when every one is found. Any absent id stops the chain and
 * throws a NullPointerException carrying the name of the field that failed.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

/**
 * 观众列表 Dialog
 */
public final class DialogAudienceBoardBinding implements ViewBinding {

    /**
     * Root view handed back by getRoot; it is the same object passed to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Same FrameLayout type as the root, but a distinct child found by fl_header.
     */
    @NonNull
    public final FrameLayout flHeader;

    @NonNull
    public final LinearLayout llInvite;

    @NonNull
    public final LinearLayout llPlaceHolder;

    @NonNull
    public final LinearLayout llPraise;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlAudienceInfo;

    @NonNull
    public final AppCompatTextView tvAudienceInfoNumber;

    @NonNull
    public final AppCompatTextView tvInvite;

    @NonNull
    public final AppCompatTextView tvPraise;

    /**
     * viewInvite and viewPraise are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View viewInvite;

    @NonNull
    public final View viewPraise;

    /**
     * Private so instances come only from bind, which passes all thirteen arguments non-null.
     */
    private DialogAudienceBoardBinding(@NonNull FrameLayout rootView,
                                       @NonNull AppCompatImageView btnClose, @NonNull ConstraintLayout clRoot,
                                       @NonNull FrameLayout flHeader, @NonNull LinearLayout llInvite,
                                       @NonNull LinearLayout llPlaceHolder, @NonNull LinearLayout llPraise,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull RelativeLayout rlAudienceInfo,
                                       @NonNull AppCompatTextView tvAudienceInfoNumber,
                                       @NonNull AppCompatTextView tvInvite,
                                       @NonNull AppCompatTextView tvPraise, @NonNull View viewInvite,
                                       @NonNull View viewPraise) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.clRoot = clRoot;
        this.flHeader = flHeader;
        this.llInvite = llInvite;
        this.llPlaceHolder = llPlaceHolder;
        this.llPraise = llPraise;
        this.recyclerView = recyclerView;
        this.rlAudienceInfo = rlAudienceInfo;
        this.tvAudienceInfoNumber = tvAudienceInfoNumber;
        this.tvInvite = tvInvite;
        this.tvPraise = tvPraise;
        this.viewInvite = viewInvite;
        this.viewPraise = viewPraise;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAudienceBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), leaving the root without parent layout params
        // and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAudienceBoardBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; the parent is used only for layout params, and the
        // addView below adds the root when attachToParent is true, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_audience_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAudienceBoardBinding bind(@NonNull View rootView) {
        // Remembers the field name of the first view that is not found.
        String missingId;
        // The label lets any failed lookup jump past the return straight to the throw; because
        // missingId is set before each lookup, it names the view that broke out.
        missingId:  {
            missingId = "btnClose";
            AppCompatImageView btnClose = rootView.findViewById(R.id.btn_close);
            if (btnClose == null) {
                break missingId;
            }

            missingId = "clRoot";
            ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
            if (clRoot == null) {
                break missingId;
            }

            missingId = "flHeader";
            FrameLayout flHeader = rootView.findViewById(R.id.fl_header);
            if (flHeader == null) {
                break missingId;
            }

            missingId = "llInvite";
            LinearLayout llInvite = rootView.findViewById(R.id.ll_invite);
            if (llInvite == null) {
                break missingId;
            }

            missingId = "llPlaceHolder";
            LinearLayout llPlaceHolder = rootView.findViewById(R.id.ll_place_holder);
            if (llPlaceHolder == null) {
                break missingId;
            }

            missingId = "llPraise";
            LinearLayout llPraise = rootView.findViewById(R.id.ll_praise);
            if (llPraise == null) {
                break missingId;
            }

            missingId = "recyclerView";
            // Unlike most ids here this one is camel-case, so the resource id and the field share
            // the same spelling.
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "rlAudienceInfo";
            RelativeLayout rlAudienceInfo = rootView.findViewById(R.id.rl_audience_info);
            if (rlAudienceInfo == null) {
                break missingId;
            }

            missingId = "tvAudienceInfoNumber";
            AppCompatTextView tvAudienceInfoNumber = rootView.findViewById(R.id.tv_audience_info_number);
            if (tvAudienceInfoNumber == null) {
                break missingId;
            }

            missingId = "tvInvite";
            AppCompatTextView tvInvite = rootView.findViewById(R.id.tv_invite);
            if (tvInvite == null) {
                break missingId;
            }

            missingId = "tvPraise";
            AppCompatTextView tvPraise = rootView.findViewById(R.id.tv_praise);
            if (tvPraise == null) {
                break missingId;
            }

            missingId = "viewInvite";
            View viewInvite = rootView.findViewById(R.id.view_invite);
            if (viewInvite == null) {
                break missingId;
            }

            missingId = "viewPraise";
            View viewPraise = rootView.findViewById(R.id.view_praise);
            if (viewPraise == null) {
                break missingId;
            }

            // The thirteen found views go to the constructor in declaration order; the cast
            // requires the layout root to be a FrameLayout, or ClassCastException is thrown.
            return new DialogAudienceBoardBinding((FrameLayout) rootView, btnClose, clRoot, flHeader,
                    llInvite, llPlaceHolder, llPraise, recyclerView, rlAudienceInfo,
                    tvAudienceInfoNumber, tvInvite, tvPraise, viewInvite, viewPraise);
        }
        // With every view present except tv_invite, the message reads "Missing required view with
        // ID: tvInvite", naming the field rather than the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
