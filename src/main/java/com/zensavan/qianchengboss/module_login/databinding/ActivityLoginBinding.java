/*
 * View binding for the login layout. It looks up each required child view once and exposes it as a
 * final field. inflate builds the view tree and hands it to bind. bind checks every view in a
 * fixed order and either returns a binding holding all of them or throws, naming the first one
 * that is missing. Callers use getRoot as the content view and read the fields instead of calling
 * findViewById.
 */
package com.zensavan.qianchengboss.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CleanableEditText;
import com.zensavan.qianchengboss.module_login.R;
import com.noober.background.view.BLTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbRememberPwd;

  @NonNull
  public final CheckBox cbUserAgreement;

  @NonNull
  public final CleanableEditText etAccount;

  @NonNull
  public final CleanableEditText etPwd;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivHidePwd;

  @NonNull
  public final View lineAccount;

  @NonNull
  public final View linePwd;

  @NonNull
  public final TextView tvFindpwd;

  @NonNull
  public final BLTextView tvLogin;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserAgreementLeft;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWelcome;

  /**
   * The constructor is private, so instances come only from bind after every view has been found,
   * and no field is ever null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbRememberPwd,
      @NonNull CheckBox cbUserAgreement, @NonNull CleanableEditText etAccount,
      @NonNull CleanableEditText etPwd, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView ivHidePwd, @NonNull View lineAccount,
      @NonNull View linePwd, @NonNull TextView tvFindpwd, @NonNull BLTextView tvLogin,
      @NonNull TextView tvTop, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvUserAgreementLeft, @NonNull TextView tvVersion,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.cbRememberPwd = cbRememberPwd;
    this.cbUserAgreement = cbUserAgreement;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivHidePwd = ivHidePwd;
    this.lineAccount = lineAccount;
    this.linePwd = linePwd;
    this.tvFindpwd = tvFindpwd;
    this.tvLogin = tvLogin;
    this.tvTop = tvTop;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserAgreementLeft = tvUserAgreementLeft;
    this.tvVersion = tvVersion;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-specific layout params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, even when attaching. Passing parent still gives the
    // root layout params that match that parent. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingId;
    // Each lookup first records its view's name, and a null result breaks out to the throw below
    // carrying that name. Passing every check reaches the return. For example, a layout that lacks
    // tv_top but has all the earlier views reports tvTop.
    missingId: {
      missingId = "cbRememberPwd";
      CheckBox cbRememberPwd = (CheckBox) rootView.findViewById(R.id.cb_remember_pwd);
      if (cbRememberPwd == null) {
        break missingId;
      }

      missingId = "cbUserAgreement";
      CheckBox cbUserAgreement = (CheckBox) rootView.findViewById(R.id.cb_user_agreement);
      if (cbUserAgreement == null) {
        break missingId;
      }

      missingId = "etAccount";
      CleanableEditText etAccount = (CleanableEditText) rootView.findViewById(R.id.et_account);
      if (etAccount == null) {
        break missingId;
      }

      missingId = "etPwd";
      CleanableEditText etPwd = (CleanableEditText) rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        break missingId;
      }

      missingId = "imageView6";
      ImageView imageView6 = (ImageView) rootView.findViewById(R.id.imageView6);
      if (imageView6 == null) {
        break missingId;
      }

      missingId = "imageView7";
      ImageView imageView7 = (ImageView) rootView.findViewById(R.id.imageView7);
      if (imageView7 == null) {
        break missingId;
      }

      missingId = "ivHidePwd";
      ImageView ivHidePwd = (ImageView) rootView.findViewById(R.id.iv_hide_pwd);
      if (ivHidePwd == null) {
        break missingId;
      }

      missingId = "lineAccount";
      // lineAccount and linePwd are plain View and need no cast. The other lookups cast to their
      // declared widget class, and a layout that uses a different class makes that cast throw
      // ClassCastException.
      View lineAccount = rootView.findViewById(R.id.line_account);
      if (lineAccount == null) {
        break missingId;
      }

      missingId = "linePwd";
      View linePwd = rootView.findViewById(R.id.line_pwd);
      if (linePwd == null) {
        break missingId;
      }

      missingId = "tvFindpwd";
      TextView tvFindpwd = (TextView) rootView.findViewById(R.id.tv_findpwd);
      if (tvFindpwd == null) {
        break missingId;
      }

      missingId = "tvLogin";
      BLTextView tvLogin = (BLTextView) rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvTop";
      TextView tvTop = (TextView) rootView.findViewById(R.id.tv_top);
      if (tvTop == null) {
        break missingId;
      }

      missingId = "tvUserAgreement";
      TextView tvUserAgreement = (TextView) rootView.findViewById(R.id.tv_user_agreement);
      if (tvUserAgreement == null) {
        break missingId;
      }

      missingId = "tvUserAgreementLeft";
      TextView tvUserAgreementLeft = (TextView) rootView.findViewById(R.id.tv_user_agreement_left);
      if (tvUserAgreementLeft == null) {
        break missingId;
      }

      missingId = "tvVersion";
      TextView tvVersion = (TextView) rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      missingId = "tvWelcome";
      TextView tvWelcome = (TextView) rootView.findViewById(R.id.tv_welcome);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; this cast is checked only after every child
      // lookup has passed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbRememberPwd, cbUserAgreement,
          etAccount, etPwd, imageView6, imageView7, ivHidePwd, lineAccount, linePwd, tvFindpwd,
          tvLogin, tvTop, tvUserAgreement, tvUserAgreementLeft, tvVersion, tvWelcome);
    }
    // Reached only through a break, so missingId names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
