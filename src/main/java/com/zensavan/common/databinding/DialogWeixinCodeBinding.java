/*
 * Binds the dialog_weixin_code layout to typed fields: a RelativeLayout root, the btnSave button,
 * head (a CircleImageView), ivCode, llTop, rlCode, rlEntrance, tvName and tvPhoneNumber. Both
 * inflate variants create the layout detached and return bind(root). bind looks up the eight
 * children in declaration order, and the first null result aborts with a NullPointerException
 * carrying that field's name; otherwise the private constructor stores them all. Nothing here sets
 * text or images; the fields only give callers direct access.
 */
package com.zensavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.R;
import com.noober.background.view.BLRelativeLayout;
import com.elvera.monitor.widget.CircleImageView;

public final class DialogWeixinCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  /**
   * head must be a CircleImageView and rl_code a BLRelativeLayout, or subclasses of these, or the
   * typed lookups in bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView head;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final BLRelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlEntrance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * The constructor is private, so instances come only from bind, which ensures every argument is
   * non-null.
   */
  private DialogWeixinCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull CircleImageView head, @NonNull ImageView ivCode, @NonNull LinearLayout llTop,
      @NonNull BLRelativeLayout rlCode, @NonNull RelativeLayout rlEntrance,
      @NonNull TextView tvName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.head = head;
    this.ivCode = ivCode;
    this.llTop = llTop;
    this.rlCode = rlCode;
    this.rlEntrance = rlEntrance;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeixinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root without layout params from a parent, because no parent is passed to the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeixinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, even though attaching
    // happens separately.
    View root = inflater.inflate(R.layout.dialog_weixin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeixinCodeBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block serves in place of eight separate throws: each failure records the field
    // name and breaks to the single throw below.
    missingId: {
      Button btnSave = rootView.findViewById(R.id.btn_save);
      if (btnSave == null) {
        missingId = "btnSave";
        break missingId;
      }

      CircleImageView head = rootView.findViewById(R.id.head);
      if (head == null) {
        missingId = "head";
        break missingId;
      }

      ImageView ivCode = rootView.findViewById(R.id.iv_code);
      if (ivCode == null) {
        missingId = "ivCode";
        break missingId;
      }

      LinearLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        missingId = "llTop";
        break missingId;
      }

      BLRelativeLayout rlCode = rootView.findViewById(R.id.rl_code);
      if (rlCode == null) {
        missingId = "rlCode";
        break missingId;
      }

      RelativeLayout rlEntrance = rootView.findViewById(R.id.rl_entrance);
      if (rlEntrance == null) {
        missingId = "rlEntrance";
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      TextView tvPhoneNumber = rootView.findViewById(R.id.tv_phone_number);
      if (tvPhoneNumber == null) {
        missingId = "tvPhoneNumber";
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException even when all eight children exist.
      return new DialogWeixinCodeBinding((RelativeLayout) rootView, btnSave, head, ivCode, llTop,
          rlCode, rlEntrance, tvName, tvPhoneNumber);
    }
    // concat joins the fixed prefix and the field name, giving for example "Missing required view
    // with ID: tvName" when tv_name is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
