/*
 * View binding for the input verification layout. It holds six child views over a FrameLayout
 * root: an image, a TextView, an EditText, two LinearLayouts and a title TextView. inflate always
 * routes the new tree through bind, which resolves each child by id in order and throws on the
 * first one it cannot find, so a successful binding has every field set.
 */
package com.zensavan.ultraboss.lib.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.ultraboss.lib.scan.R;

public final class ActivityInputVerivicationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView btnVerification;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final TextView tvTitle;

  private ActivityInputVerivicationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImg, @NonNull TextView btnVerification, @NonNull EditText editCode,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llScan, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.btnVerification = btnVerification;
    this.editCode = editCode;
    this.llInput = llInput;
    this.llScan = llScan;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputVerivicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller is responsible for placing the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputVerivicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true the view is added afterwards, so
    // a null parent then fails in addView.
    View root = inflater.inflate(R.layout.activity_input_verivication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputVerivicationBinding bind(@NonNull View rootView) {
    // Name of the view currently being looked up, reported if it is missing
    String missingName;
    // A null lookup breaks to the throw after this block. missingName is updated before each
    // lookup so the message names the view that failed.
    missingId: {
      missingName = "backImg";
      ImageView backImg = rootView.findViewById(R.id.back_img);
      if (backImg == null) {
        break missingId;
      }

      missingName = "btnVerification";
      TextView btnVerification = rootView.findViewById(R.id.btn_verification);
      if (btnVerification == null) {
        break missingId;
      }

      missingName = "editCode";
      EditText editCode = rootView.findViewById(R.id.edit_code);
      if (editCode == null) {
        break missingId;
      }

      missingName = "llInput";
      LinearLayout llInput = rootView.findViewById(R.id.ll_input);
      if (llInput == null) {
        break missingId;
      }

      missingName = "llScan";
      LinearLayout llScan = rootView.findViewById(R.id.ll_scan);
      if (llScan == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException rather than
      // the missing-view error.
      return new ActivityInputVerivicationBinding((FrameLayout) rootView, backImg, btnVerification,
          editCode, llInput, llScan, tvTitle);
    }
    // Only a break reaches this line. For example, a layout without R.id.ll_input fails with
    // "Missing required view with ID: llInput".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
