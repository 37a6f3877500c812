/*
 * Maps the fragment_my layout to nine typed child views and a LinearLayout root. Unlike the other
 * bindings in this package, the root is a LinearLayout, so getRoot and the cast in bind use that
 * type. inflate creates the hierarchy, attaches it to a parent only on request, and hands it to
 * bind. bind finds each child by id and constructs the binding only when none is missing.
 */
package com.zensavan.qianchengboss.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.qianchengboss.module_main.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so binding a root of another type throws
   * ClassCastException.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivHead;

  @NonNull public final LinearLayout llCompanySetting;

  @NonNull public final LinearLayout llLogout;

  @NonNull public final LinearLayout llModifyPassword;

  @NonNull public final LinearLayout llOrginfo;

  @NonNull public final TextView textOrgInfo;

  @NonNull public final TextView tvUserInfo;

  @NonNull public final TextView tvUserName;

  @NonNull public final TextView tvUserTel;

  /**
   * Only bind calls this, once every view has been found.
   */
  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llCompanySetting, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout llModifyPassword, @NonNull LinearLayout llOrginfo,
      @NonNull TextView textOrgInfo, @NonNull TextView tvUserInfo, @NonNull TextView tvUserName,
      @NonNull TextView tvUserTel) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llCompanySetting = llCompanySetting;
    this.llLogout = llLogout;
    this.llModifyPassword = llModifyPassword;
    this.llOrginfo = llOrginfo;
    this.textOrgInfo = textOrgInfo;
    this.tvUserInfo = tvUserInfo;
    this.tvUserName = tvUserName;
    this.tvUserTel = tvUserTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and no container layout parameters are produced for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate returns the root itself; attaching, when asked, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // A failed lookup breaks to the throw at the end, skipping the constructor entirely.
    missingId: {
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "llCompanySetting";
      // The element with id ll_company_setting, like the other ll_ ids, must be a LinearLayout or
      // subclass; otherwise the assignment from findViewById throws ClassCastException.
      LinearLayout llCompanySetting = rootView.findViewById(R.id.ll_company_setting);
      if (llCompanySetting == null) {
        break missingId;
      }

      missingId = "llLogout";
      LinearLayout llLogout = rootView.findViewById(R.id.ll_logout);
      if (llLogout == null) {
        break missingId;
      }

      missingId = "llModifyPassword";
      LinearLayout llModifyPassword = rootView.findViewById(R.id.ll_modify_password);
      if (llModifyPassword == null) {
        break missingId;
      }

      missingId = "llOrginfo";
      // Example: if ll_orginfo is missing, missingId is "llOrginfo", the exception reads "Missing
      // required view with ID: llOrginfo", and the four TextView lookups after it are skipped.
      LinearLayout llOrginfo = rootView.findViewById(R.id.ll_orginfo);
      if (llOrginfo == null) {
        break missingId;
      }

      missingId = "textOrgInfo";
      TextView textOrgInfo = rootView.findViewById(R.id.text_org_info);
      if (textOrgInfo == null) {
        break missingId;
      }

      missingId = "tvUserInfo";
      TextView tvUserInfo = rootView.findViewById(R.id.tv_user_info);
      if (tvUserInfo == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "tvUserTel";
      TextView tvUserTel = rootView.findViewById(R.id.tv_user_tel);
      if (tvUserTel == null) {
        break missingId;
      }

      // Reached only with all nine references non-null.
      return new FragmentMyBinding((LinearLayout) rootView, ivHead, llCompanySetting, llLogout,
          llModifyPassword, llOrginfo, textOrgInfo, tvUserInfo, tvUserName, tvUserTel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
