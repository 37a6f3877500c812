/*
 * Binds the back-confirmation dialog layout, whose root is a FrameLayout, and exposes a title
 * TextView and a BLTextView as fields. inflate builds the tree from R.layout.zb_dialog_back and
 * calls bind, which resolves both views in order or throws a NullPointerException naming the
 * absent one.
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

public final class ZbDialogBackBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView textTitle;

    /**
     * BLTextView comes from the imported com.noober.background.view package, so the element with
     * tv_cancel must be that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final BLTextView tvCancel;

    private ZbDialogBackBinding(@NonNull FrameLayout rootView, @NonNull TextView textTitle,
            @NonNull BLTextView tvCancel) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZbDialogBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZbDialogBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent; the root is added before bind, so a failed
        // bind leaves it attached.
        View root = inflater.inflate(R.layout.zb_dialog_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZbDialogBackBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its field name.
        String missingId;
        // text_title is looked up only within this binding's own tree, so other layouts that use
        // the same ID do not interfere.
        missingView: {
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

            // The root cast to FrameLayout runs only after both lookups succeed.
            return new ZbDialogBackBinding((FrameLayout) rootView, textTitle, tvCancel);
        }
        // Reached only after a break, e.g. "Missing required view with ID: tvCancel" when
        // tv_cancel is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
