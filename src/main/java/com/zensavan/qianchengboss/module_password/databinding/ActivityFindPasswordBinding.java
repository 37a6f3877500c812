/*
 * Binds the find-password layout: inflate loads R.layout.activity_find_password and passes the
 * root to bind, which finds the code field, phone field, title bar and get-code text by id and
 * stores them in final fields. A missing view ends bind with a NullPointerException naming that
 * field, so a caller receives either a fully filled binding or an exception.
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
import com.noober.background.view.BLTextView;

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CleanableEditText etCode;

  @NonNull
  public final CleanableEditText etTel;

  @NonNull
  public final CustomTitlebar titleBar;

  @NonNull
  public final BLTextView tvGetcode;

  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView,
                                      @NonNull CleanableEditText etCode, @NonNull CleanableEditText etTel,
                                      @NonNull CustomTitlebar titleBar, @NonNull BLTextView tvGetcode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etTel = etTel;
    this.titleBar = titleBar;
    this.tvGetcode = tvGetcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params; attaching is
    // done by hand, and attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets id and missingId before searching, so a break leaves missingId naming the
    // first absent view; with no et_tel the message ends in etTel.
    missingId: {
      id = R.id.et_code;
      missingId = "etCode";
      CleanableEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_tel;
      missingId = "etTel";
      CleanableEditText etTel = rootView.findViewById(id);
      if (etTel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      missingId = "titleBar";
      CustomTitlebar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_getcode;
      missingId = "tvGetcode";
      BLTextView tvGetcode = rootView.findViewById(id);
      if (tvGetcode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, etCode, etTel, titleBar,
              tvGetcode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
