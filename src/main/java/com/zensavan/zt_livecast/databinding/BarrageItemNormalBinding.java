/*
 * Wraps the barrage_item_normal layout, a LinearLayout root with one AppCompatTextView, giving
 * typed access to that text view. Both inflate overloads end in bind, which finds text_comment
 * under the root and either builds the binding or throws a NullPointerException naming
 * textComment.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

/**
 * 普通评论样式
 */
public final class BarrageItemNormalBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView textComment;

    /**
     * Called only from bind, once text_comment has been found.
     */
    private BarrageItemNormalBinding(@NonNull LinearLayout rootView,
                                     @NonNull AppCompatTextView textComment) {
        this.rootView = rootView;
        this.textComment = textComment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarrageItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarrageItemNormalBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; the parent, if any, only shapes the layout params, and attachToParent
        // adds the root afterwards, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.barrage_item_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarrageItemNormalBinding bind(@NonNull View rootView) {
        // Remembers the field name of the first view that is not found.
        String missingId;
        missingId:  {
            missingId = "textComment";
            AppCompatTextView textComment = rootView.findViewById(R.id.text_comment);
            if (textComment == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout; a different root type fails the cast with
            // ClassCastException.
            return new BarrageItemNormalBinding((LinearLayout) rootView, textComment);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
