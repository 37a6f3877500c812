/*
 * Binds the publish-notice layout, whose root is a LinearLayout, and exposes five of its child
 * views as final fields. The two inflate methods inflate R.layout.widget_layout_publish_notice and
 * pass the tree to bind. bind resolves the views in field order and throws a NullPointerException
 * that names the first absent one.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class WidgetLayoutPublishNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView btnCloseNotice;

    @NonNull
    public final AppCompatButton btnSubmit;

    @NonNull
    public final AppCompatEditText editNotice;

    /**
     * This field is a LinearLayout separate from rootView unless the root itself has
     * rl_root_publish_notice, in which case findViewById returns the root.
     */
    @NonNull
    public final LinearLayout rlRootPublishNotice;

    /**
     * bind only fetches textCount and editNotice; it attaches no listener, so nothing here links
     * the two.
     */
    @NonNull
    public final AppCompatTextView textCount;

    private WidgetLayoutPublishNoticeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView btnCloseNotice, @NonNull AppCompatButton btnSubmit,
            @NonNull AppCompatEditText editNotice, @NonNull LinearLayout rlRootPublishNotice,
            @NonNull AppCompatTextView textCount) {
        this.rootView = rootView;
        this.btnCloseNotice = btnCloseNotice;
        this.btnSubmit = btnSubmit;
        this.editNotice = editNotice;
        this.rlRootPublishNotice = rlRootPublishNotice;
        this.textCount = textCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetLayoutPublishNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetLayoutPublishNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation, so parent only supplies LayoutParams; attachToParent
        // true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.widget_layout_publish_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetLayoutPublishNoticeBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its field name.
        String missingId;
        // For example, with btn_close_notice and btn_submit present but edit_notice absent, this
        // block breaks at "editNotice" and never looks up the last two views.
        missingView: {
            missingId = "btnCloseNotice";
            AppCompatImageView btnCloseNotice = (AppCompatImageView) rootView.findViewById(R.id.btn_close_notice);
            if (btnCloseNotice == null) {
                break missingView;
            }

            missingId = "btnSubmit";
            AppCompatButton btnSubmit = (AppCompatButton) rootView.findViewById(R.id.btn_submit);
            if (btnSubmit == null) {
                break missingView;
            }

            missingId = "editNotice";
            AppCompatEditText editNotice = (AppCompatEditText) rootView.findViewById(R.id.edit_notice);
            if (editNotice == null) {
                break missingView;
            }

            missingId = "rlRootPublishNotice";
            LinearLayout rlRootPublishNotice = (LinearLayout) rootView.findViewById(R.id.rl_root_publish_notice);
            if (rlRootPublishNotice == null) {
                break missingView;
            }

            missingId = "textCount";
            AppCompatTextView textCount = (AppCompatTextView) rootView.findViewById(R.id.text_count);
            if (textCount == null) {
                break missingView;
            }

            // The root cast happens last, so a non-LinearLayout root throws ClassCastException
            // only after all five lookups succeed.
            return new WidgetLayoutPublishNoticeBinding((LinearLayout) rootView, btnCloseNotice,
                    btnSubmit, editNotice, rlRootPublishNotice, textCount);
        }
        // The message ends with the field name, e.g. "Missing required view with ID: textCount".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
