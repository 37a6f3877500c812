/*
 * Binds the activity_modify_nickname layout to typed view references. inflate builds the tree
 * unattached, optionally adds it to a parent, and passes it to bind, which finds three required
 * views by id in a fixed order. A complete set goes into public final fields through the private
 * constructor. The first missing view stops the search and raises a NullPointerException naming
 * its field, and the root must be a LinearLayout for the final cast to succeed.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;

public final class ActivityModifyNicknameBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CustomTitlebar customTitlebar;

    /**
     * Field name comes from the et_input_original_password id it is looked up by.
     */
    public final EditText etInputOriginalPassword;

    public final BLTextView tvConfirmModify;

    private ActivityModifyNicknameBinding(LinearLayout rootView,
            CustomTitlebar customTitlebar, EditText etInputOriginalPassword,
            BLTextView tvConfirmModify) {
        this.rootView = rootView;
        this.customTitlebar = customTitlebar;
        this.etInputOriginalPassword = etInputOriginalPassword;
        this.tvConfirmModify = tvConfirmModify;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityModifyNicknameBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must
        // attach the returned root.
        return inflate(inflater, null, false);
    }

    public static ActivityModifyNicknameBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that inflate returns the layout root itself, which bind
        // needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_modify_nickname, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityModifyNicknameBinding bind(View rootView) {
        // Name of the first required view that is missing
        String name;
        // Each failed lookup breaks out of this block to the throw, so a binding is returned only
        // when all three views exist.
        missingId: {
            name = "customTitlebar";
            // Lookup order decides the report: with both the title bar and the edit text missing,
            // the message names customTitlebar.
            CustomTitlebar customTitlebar = (CustomTitlebar) rootView.findViewById(R.id.customTitlebar);
            if (customTitlebar == null) {
                break missingId;
            }

            name = "etInputOriginalPassword";
            EditText etInputOriginalPassword = (EditText) rootView.findViewById(R.id.et_input_original_password);
            if (etInputOriginalPassword == null) {
                break missingId;
            }

            name = "tvConfirmModify";
            BLTextView tvConfirmModify = (BLTextView) rootView.findViewById(R.id.tv_confirm_modify);
            if (tvConfirmModify == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout happens only after every lookup has passed.
            return new ActivityModifyNicknameBinding((LinearLayout) rootView, customTitlebar,
                    etInputOriginalPassword, tvConfirmModify);
        }
        // Reports the field name, e.g. "Missing required view with ID: tvConfirmModify" when
        // tv_confirm_modify is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
