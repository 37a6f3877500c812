/*
 * View-binding holder for dialog_common that exposes the RelativeLayout root and four TextViews.
 * inflate creates the layout and hands its root to bind. bind looks up textView2, tv_content,
 * tv_left and tv_right in that order and throws NullPointerException naming the first one not
 * found.
 */
package com.zensavan.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are the layout IDs in camel case, so tv_content becomes tvContent, while textView2
   * keeps its ID unchanged.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private DialogCommonBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView2,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build the root's layout params; attaching the
    // view happens separately below.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    String missingId;
    // A break sets missingId and skips the return, so the throw after the block is reached only
    // when a lookup fails.
    missingId: {
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        missingId = "textView2";
        break missingId;
      }

      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        missingId = "tvLeft";
        break missingId;
      }

      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        missingId = "tvRight";
        break missingId;
      }

      // findViewById searches the root and all its descendants, so the four TextViews may sit at
      // any depth in the layout.
      return new DialogCommonBinding((RelativeLayout) rootView, textView2, tvContent, tvLeft,
          tvRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
