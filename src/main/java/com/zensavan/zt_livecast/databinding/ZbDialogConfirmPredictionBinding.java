/*
 * Binds the prediction-confirmation dialog layout, whose root is a FrameLayout, and exposes two
 * TextView fields and two BLTextView fields. inflate builds the tree from
 * R.layout.zb_dialog_confirm_prediction and passes it to bind. bind resolves the four views in
 * field order and builds the binding only if all are present; otherwise it throws a
 * NullPointerException naming the first absent field.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;

public final class ZbDialogConfirmPredictionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final BLTextView tvCancel;

    /**
     * Like tvCancel, this must be a BLTextView or a subclass in the layout, or the cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final BLTextView tvRelease;

    private ZbDialogConfirmPredictionBinding(@NonNull FrameLayout rootView,
            @NonNull TextView textContent, @NonNull TextView textTitle, @NonNull BLTextView tvCancel,
            @NonNull BLTextView tvRelease) {
        this.rootView = rootView;
        this.textContent = textContent;
        this.textTitle = textTitle;
        this.tvCancel = tvCancel;
        this.tvRelease = tvRelease;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZbDialogConfirmPredictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZbDialogConfirmPredictionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so parent only shapes the root's LayoutParams; attachToParent true
        // adds the root afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.zb_dialog_confirm_prediction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZbDialogConfirmPredictionBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its field name.
        String missingId;
        // Order matters for the report. For example, if both tv_cancel and tv_release are missing,
        // the block breaks at "tvCancel", tv_release is never looked up, and only tvCancel is
        // named.
        missingView: {
            missingId = "textContent";
            TextView textContent = (TextView) rootView.findViewById(R.id.text_content);
            if (textContent == null) {
                break missingView;
            }

            missingId = "textTitle";
            TextView textTitle = (TextView) rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                break missingView;
            }

            missingId = "tvCancel";
            BLTextView tvCancel = (BLTextView) rootView.findViewById(R.id.tv_cancel);
            if (tvCancel == null) {
                break missingView;
            }

            missingId = "tvRelease";
            BLTextView tvRelease = (BLTextView) rootView.findViewById(R.id.tv_release);
            if (tvRelease == null) {
                break missingView;
            }

            // The FrameLayout cast is the last check, so a root of another type fails only after
            // all four views are found.
            return new ZbDialogConfirmPredictionBinding((FrameLayout) rootView, textContent,
                    textTitle, tvCancel, tvRelease);
        }
        // missingId holds the field name of the failed lookup, appended to the fixed message
        // prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
