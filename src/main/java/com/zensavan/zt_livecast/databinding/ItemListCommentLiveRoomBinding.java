/*
 * Gives typed access to the item_list_comment_live_room layout: a LinearLayout root holding one
 * AppCompatTextView. inflate builds the tree and passes its root to bind, which looks up that
 * single child and builds the binding through the private constructor.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zensavan.zt_livecast.R;

public final class ItemListCommentLiveRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textComment;

  private ItemListCommentLiveRoomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textComment) {
    this.rootView = rootView;
    this.textComment = textComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCommentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCommentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done with parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_comment_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child, bind checks it directly instead of using a labeled block. A missing
   * R.id.text_comment throws a NullPointerException whose message ends in "textComment". A root
   * that is not a LinearLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemListCommentLiveRoomBinding bind(@NonNull View rootView) {
    AppCompatTextView textComment = (AppCompatTextView) rootView.findViewById(R.id.text_comment);
    if (textComment == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("textComment"));
    }
    return new ItemListCommentLiveRoomBinding((LinearLayout) rootView, textComment);
  }
}
