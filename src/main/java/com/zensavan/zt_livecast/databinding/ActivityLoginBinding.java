/*
 * Looks up and holds typed references to the six views of the activity_login layout under a
 * RelativeLayout root. The views are two text inputs, a middle LinearLayout, a get-code text, a
 * BLTextView login button and a label. Callers go through an inflate overload or pass an existing
 * root to bind. bind searches for the views in declaration order and builds the binding only when
 * all are present. The final fields are assigned once in the private constructor.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInputLoginAccount;

  @NonNull
  public final EditText etInputLoginPassword;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final BLTextView tvLogin;

  @NonNull
  public final TextView tvLoginText;

  /**
   * Private, so every instance comes from bind. The three TextView-typed parameters sit next to
   * each other, so their order here must match the call in bind.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInputLoginAccount, @NonNull EditText etInputLoginPassword,
      @NonNull LinearLayout llMiddle, @NonNull TextView tvGetCode, @NonNull BLTextView tvLogin,
      @NonNull TextView tvLoginText) {
    this.rootView = rootView;
    this.etInputLoginAccount = etInputLoginAccount;
    this.etInputLoginPassword = etInputLoginPassword;
    this.llMiddle = llMiddle;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginText = tvLoginText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that bind receives this layout's root and not the parent.
    // Attaching, if requested, happens just below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before each lookup, and a null result breaks out here. The exception
    // therefore names the first absent view, and later ones are never searched. For example, if
    // tv_get_code is absent, the message ends in tvGetCode, and tvLogin and tvLoginText are not
    // looked up.
    missingId: {
      missingId = "etInputLoginAccount";
      EditText etInputLoginAccount = rootView.findViewById(R.id.et_input_login_account);
      if (etInputLoginAccount == null) {
        break missingId;
      }

      missingId = "etInputLoginPassword";
      EditText etInputLoginPassword = rootView.findViewById(R.id.et_input_login_password);
      if (etInputLoginPassword == null) {
        break missingId;
      }

      missingId = "llMiddle";
      LinearLayout llMiddle = rootView.findViewById(R.id.ll_middle);
      if (llMiddle == null) {
        break missingId;
      }

      missingId = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingId = "tvLogin";
      BLTextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvLoginText";
      TextView tvLoginText = rootView.findViewById(R.id.tv_login_text);
      if (tvLoginText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, etInputLoginAccount,
          etInputLoginPassword, llMiddle, tvGetCode, tvLogin, tvLoginText);
    }
    // Only reachable through a break, so missingId has always been assigned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
