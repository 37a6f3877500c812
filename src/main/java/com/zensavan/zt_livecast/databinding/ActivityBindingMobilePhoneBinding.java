/*
 * Holds typed references to the six checked child views of the activity_binding_mobile_phone
 * layout, whose root must be a LinearLayout. Instances come only from bind, either directly or
 * through inflate, which inflates the layout and then binds it. bind checks the views in a fixed
 * order, from customTitlebar to tvGetCode, and throws on the first one that is missing, so a
 * returned binding has every field set.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;

public final class ActivityBindingMobilePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTitlebar customTitlebar;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final BLTextView tvBinding;

  @NonNull
  public final TextView tvCodeText;

  @NonNull
  public final TextView tvGetCode;

  private ActivityBindingMobilePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitlebar customTitlebar, @NonNull EditText etInputCode,
      @NonNull EditText etInputPhone, @NonNull BLTextView tvBinding,
      @NonNull TextView tvCodeText, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.customTitlebar = customTitlebar;
    this.etInputCode = etInputCode;
    this.etInputPhone = etInputPhone;
    this.tvBinding = tvBinding;
    this.tvCodeText = tvCodeText;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingMobilePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container and no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingMobilePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that inflate returns the layout root; the later
    // addView performs any attaching the caller requested.
    View root = inflater.inflate(R.layout.activity_binding_mobile_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingMobilePhoneBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // A failed lookup breaks out of this block with missingName set; falling through to the end of
    // the block is impossible because it ends in a return.
    missingId: {
      id = R.id.customTitlebar;
      // CustomTitlebar is this project's own widget; the view under this id must be of that type
      // for the binding to work.
      CustomTitlebar customTitlebar = rootView.findViewById(id);
      if (customTitlebar == null) {
        missingName = "customTitlebar";
        break missingId;
      }

      id = R.id.et_input_code;
      EditText etInputCode = rootView.findViewById(id);
      if (etInputCode == null) {
        missingName = "etInputCode";
        break missingId;
      }

      id = R.id.et_input_phone;
      EditText etInputPhone = rootView.findViewById(id);
      if (etInputPhone == null) {
        missingName = "etInputPhone";
        break missingId;
      }

      id = R.id.tv_binding;
      BLTextView tvBinding = rootView.findViewById(id);
      if (tvBinding == null) {
        missingName = "tvBinding";
        break missingId;
      }

      id = R.id.tv_code_text;
      TextView tvCodeText = rootView.findViewById(id);
      if (tvCodeText == null) {
        missingName = "tvCodeText";
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        missingName = "tvGetCode";
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityBindingMobilePhoneBinding((LinearLayout) rootView, customTitlebar,
          etInputCode, etInputPhone, tvBinding, tvCodeText, tvGetCode);
    }
    // For example, if tv_binding is absent the message ends in "tvBinding", since the first three
    // lookups succeeded and the last two were skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
