/*
 * Wraps the dialog_commodity_operate layout, a FrameLayout root with three TextView children that
 * callers reach as final fields. Both inflate overloads inflate that layout and pass the root to
 * bind. bind finds btn_move_down, btn_move_up and btn_shelves in that order and throws a
 * NullPointerException naming the first field it cannot find.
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

/**
 * 商品操作弹窗
 */
public final class DialogCommodityOperateBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnMoveDown;

    @NonNull
    public final TextView btnMoveUp;

    @NonNull
    public final TextView btnShelves;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private DialogCommodityOperateBinding(@NonNull FrameLayout rootView,
                                          @NonNull TextView btnMoveDown, @NonNull TextView btnMoveUp,
                                          @NonNull TextView btnShelves) {
        this.rootView = rootView;
        this.btnMoveDown = btnMoveDown;
        this.btnMoveUp = btnMoveUp;
        this.btnShelves = btnShelves;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommodityOperateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommodityOperateBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView below does it when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_commodity_operate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommodityOperateBinding bind(@NonNull View rootView) {
        // Remembers the field name of the first view that is not found.
        String missingId;
        // If btn_move_up is missing, missingId has just been set to "btnMoveUp", and the break
        // skips btn_shelves and the construction, so that name goes into the exception.
        missingId:  {
            missingId = "btnMoveDown";
            TextView btnMoveDown = rootView.findViewById(R.id.btn_move_down);
            if (btnMoveDown == null) {
                break missingId;
            }

            missingId = "btnMoveUp";
            TextView btnMoveUp = rootView.findViewById(R.id.btn_move_up);
            if (btnMoveUp == null) {
                break missingId;
            }

            missingId = "btnShelves";
            TextView btnShelves = rootView.findViewById(R.id.btn_shelves);
            if (btnShelves == null) {
                break missingId;
            }

            // Requires a FrameLayout at the layout root, else ClassCastException.
            return new DialogCommodityOperateBinding((FrameLayout) rootView, btnMoveDown, btnMoveUp,
                    btnShelves);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
