/*
 * Binds the alert dialog layout, whose root is a FrameLayout, and exposes three TextView children
 * as final fields. inflate builds the tree from R.layout.zb_dialog_alert and hands it to bind.
 * bind looks up the three views in order and calls the private constructor only when none is
 * missing.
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

public final class ZbDialogAlertBinding implements ViewBinding {
    /**
     * Returned by getRoot() typed as FrameLayout, so callers need no cast.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as TextView rather than Button, so any TextView subclass with btn_cancel passes the
     * cast.
     */
    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView textTitle;

    private ZbDialogAlertBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView textContent, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZbDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZbDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null; the root is added before bind runs,
        // so it stays attached even if bind throws.
        View root = inflater.inflate(R.layout.zb_dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZbDialogAlertBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its field name.
        String missingId;
        // Lookups run btnCancel, textContent, textTitle; a null result breaks out, so only the
        // first absent field name is reported.
        missingView: {
            missingId = "btnCancel";
            TextView btnCancel = (TextView) rootView.findViewById(R.id.btn_cancel);
            if (btnCancel == null) {
                break missingView;
            }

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

            // The FrameLayout cast comes only after all three views are found.
            return new ZbDialogAlertBinding((FrameLayout) rootView, btnCancel, textContent,
                    textTitle);
        }
        // For example, a tree lacking text_title but having the other two views yields "Missing
        // required view with ID: textTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
