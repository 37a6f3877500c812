/*
 * Binds the activity_modify_password layout to typed view references. inflate creates the tree
 * without letting the inflater attach it, adds it to the parent only on request, and delegates to
 * bind, which resolves five required views by id in order. When all are present, the private
 * constructor fills the public final fields and the root is cast to LinearLayout. Otherwise the
 * field name of the first absent view goes into a NullPointerException.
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

public final class ActivityModifyPasswordBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CustomTitlebar customTitlebar;

    public final EditText etInputAgainConfirmPassword;

    public final EditText etInputNewPassword;

    public final EditText etInputOriginalPassword;

    /**
     * bind casts the tv_submit view to BLTextView, so that id must resolve to that class or a
     * ClassCastException follows.
     */
    public final BLTextView tvSubmit;

    /**
     * Only bind calls this constructor, so no instance can exist with a null field.
     */
    private ActivityModifyPasswordBinding(LinearLayout rootView,
            CustomTitlebar customTitlebar,
            EditText etInputAgainConfirmPassword, EditText etInputNewPassword,
            EditText etInputOriginalPassword, BLTextView tvSubmit) {
        this.rootView = rootView;
        this.customTitlebar = customTitlebar;
        this.etInputAgainConfirmPassword = etInputAgainConfirmPassword;
        this.etInputNewPassword = etInputNewPassword;
        this.etInputOriginalPassword = etInputOriginalPassword;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater) {
        // No parent means the root gets no parent-derived layout params and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not the parent; otherwise
        // bind would search from the parent.
        View root = inflater.inflate(R.layout.activity_modify_password, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityModifyPasswordBinding bind(View rootView) {
        // Name of the first required view that is missing
        String name;
        // Breaking out of the labeled block skips the return and lands on the throw, with name
        // still holding the failed field.
        missingId: {
            name = "customTitlebar";
            CustomTitlebar customTitlebar = (CustomTitlebar) rootView.findViewById(R.id.customTitlebar);
            if (customTitlebar == null) {
                break missingId;
            }

            // The again-confirm field is checked before the new and original fields, so if all
            // three are missing the message names etInputAgainConfirmPassword.
            name = "etInputAgainConfirmPassword";
            EditText etInputAgainConfirmPassword = (EditText) rootView.findViewById(R.id.et_input_again_confirm_password);
            if (etInputAgainConfirmPassword == null) {
                break missingId;
            }

            name = "etInputNewPassword";
            EditText etInputNewPassword = (EditText) rootView.findViewById(R.id.et_input_new_password);
            if (etInputNewPassword == null) {
                break missingId;
            }

            name = "etInputOriginalPassword";
            EditText etInputOriginalPassword = (EditText) rootView.findViewById(R.id.et_input_original_password);
            if (etInputOriginalPassword == null) {
                break missingId;
            }

            name = "tvSubmit";
            BLTextView tvSubmit = (BLTextView) rootView.findViewById(R.id.tv_submit);
            if (tvSubmit == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed.
            return new ActivityModifyPasswordBinding((LinearLayout) rootView, customTitlebar,
                    etInputAgainConfirmPassword, etInputNewPassword, etInputOriginalPassword,
                    tvSubmit);
        }
        // A failed null check ends as a NullPointerException, e.g. "Missing required view with ID:
        // tvSubmit" when tv_submit is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
