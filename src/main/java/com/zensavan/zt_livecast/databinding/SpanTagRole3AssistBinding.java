/*
 * Holds only the root view of the assist role tag layout, which has no child views bound by id.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class SpanTagRole3AssistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SpanTagRole3AssistBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpanTagRole3AssistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpanTagRole3AssistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned root is the layout's own; with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.span_tag_role3_assist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpanTagRole3AssistBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is that a view was passed at all.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires a LinearLayout root.
        return new SpanTagRole3AssistBinding((LinearLayout) rootView);
    }
}
