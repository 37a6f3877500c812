/*
 * Binds the new-password layout used when recovering a password: inflate loads
 * R.layout.activity_findpwd_newpasword and hands the root to bind, which finds the password field,
 * its confirmation field and the title bar by id. The lookups run in a fixed order and stop at the
 * first view that is absent, throwing a NullPointerException with that field's name instead of
 * returning a partial binding.
 */
package com.zensavan.qianchengboss.module_password.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CleanableEditText;
import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.qianchengboss.module_password.R;

public final class ActivityFindpwdNewpaswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CleanableEditText etPwd;

  @NonNull
  public final CleanableEditText etPwdConfirm;

  @NonNull
  public final CustomTitlebar titleBar;

  private ActivityFindpwdNewpaswordBinding(@NonNull LinearLayout rootView,
                                           @NonNull CleanableEditText etPwd, @NonNull CleanableEditText etPwdConfirm,
                                           @NonNull CustomTitlebar titleBar) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindpwdNewpaswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindpwdNewpaswordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating rather than by the inflater; a true flag needs a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.activity_findpwd_newpasword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindpwdNewpaswordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The label lets any failed lookup jump straight to the throw below; missingId already holds
    // the current field name at that point, for example etPwdConfirm when only the confirmation
    // field is absent.
    missingId: {
      id = R.id.et_pwd;
      missingId = "etPwd";
      CleanableEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      missingId = "etPwdConfirm";
      CleanableEditText etPwdConfirm = rootView.findViewById(id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingId = "titleBar";
      CustomTitlebar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Returning from inside the block skips the throw, so the exception fires only after a
      // break.
      return new ActivityFindpwdNewpaswordBinding((LinearLayout) rootView, etPwd, etPwdConfirm,
              titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
