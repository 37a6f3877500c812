/*
 * Holds typed references to the six checked child views of the activity_add_anchor_assistant
 * layout, whose root must be a LinearLayout. Callers get an instance either from inflate, which
 * inflates the layout and passes the result to bind, or by calling bind on a root that is already
 * inflated. bind looks up each view by id in a fixed order and stops at the first one it cannot
 * find. Every field is final and set once, in the private constructor.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;

public final class ActivityAddAnchorAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAnchor;

  @NonNull
  public final CheckBox cbAssistant;

  @NonNull
  public final CustomTitlebar customTitlebar;

  @NonNull
  public final EditText etInputAccount;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final BLTextView tvConfirmName;

  private ActivityAddAnchorAssistantBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAnchor,
      @NonNull CheckBox cbAssistant, @NonNull CustomTitlebar customTitlebar,
      @NonNull EditText etInputAccount, @NonNull EditText etInputName,
      @NonNull BLTextView tvConfirmName) {
    this.rootView = rootView;
    this.cbAnchor = cbAnchor;
    this.cbAssistant = cbAssistant;
    this.customTitlebar = customTitlebar;
    this.etInputAccount = etInputAccount;
    this.etInputName = etInputName;
    this.tvConfirmName = tvConfirmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAnchorAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAnchorAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, with attach set to false,
    // so the return value is the inflated root itself, which bind needs; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_anchor_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAnchorAssistantBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Each failed lookup records the field name and breaks out of this labeled block to the throw
    // below; reaching the return means all six views were found.
    missingId: {
      id = R.id.cb_anchor;
      // findViewById searches the root and all its descendants, so a view nested at any depth
      // satisfies the check.
      CheckBox cbAnchor = rootView.findViewById(id);
      if (cbAnchor == null) {
        missingName = "cbAnchor";
        break missingId;
      }

      id = R.id.cb_assistant;
      CheckBox cbAssistant = rootView.findViewById(id);
      if (cbAssistant == null) {
        missingName = "cbAssistant";
        break missingId;
      }

      id = R.id.customTitlebar;
      CustomTitlebar customTitlebar = rootView.findViewById(id);
      if (customTitlebar == null) {
        missingName = "customTitlebar";
        break missingId;
      }

      id = R.id.et_input_account;
      EditText etInputAccount = rootView.findViewById(id);
      if (etInputAccount == null) {
        missingName = "etInputAccount";
        break missingId;
      }

      id = R.id.et_input_name;
      EditText etInputName = rootView.findViewById(id);
      if (etInputName == null) {
        missingName = "etInputName";
        break missingId;
      }

      id = R.id.tv_confirm_name;
      BLTextView tvConfirmName = rootView.findViewById(id);
      if (tvConfirmName == null) {
        missingName = "tvConfirmName";
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddAnchorAssistantBinding((LinearLayout) rootView, cbAnchor, cbAssistant,
          customTitlebar, etInputAccount, etInputName, tvConfirmName);
    }
    // If et_input_account is absent, for example, the message reads "Missing required view with
    // ID: etInputAccount", and the two ids after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
