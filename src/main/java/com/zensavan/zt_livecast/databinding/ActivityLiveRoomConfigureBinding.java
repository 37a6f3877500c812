/*
 * Looks up and holds typed references to the nine views of the activity_live_room_configure
 * layout, whose root is a RelativeLayout. Both inflate overloads end in bind, and so does any
 * caller that already has the inflated root. bind searches for each view by id, in a fixed order.
 * It either returns a binding with every field set or throws. The fields are final and set once in
 * the private constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavan.common.widget.CustomTitlebar;
import com.zensavan.pictrueselector.view.MultipleTypesSelectorView;
import com.zensavan.zt_livecast.R;
import com.noober.background.view.BLTextView;

public final class ActivityLiveRoomConfigureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTitlebar customTitlebar;

  @NonNull
  public final EditText etInputLiveRoomIntruduce;

  @NonNull
  public final EditText etInputLiveRoomName;

  @NonNull
  public final ImageView ivLiveRoomEdit;

  @NonNull
  public final MultipleTypesSelectorView picView;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvLiveRoomText;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way to get an instance is through bind, which passes a view here only
   * after its lookup returned non-null.
   */
  private ActivityLiveRoomConfigureBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomTitlebar customTitlebar, @NonNull EditText etInputLiveRoomIntruduce,
      @NonNull EditText etInputLiveRoomName, @NonNull ImageView ivLiveRoomEdit,
      @NonNull MultipleTypesSelectorView picView, @NonNull TextView tvInputNum,
      @NonNull TextView tvLiveRoomText, @NonNull BLTextView tvSubmit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.customTitlebar = customTitlebar;
    this.etInputLiveRoomIntruduce = etInputLiveRoomIntruduce;
    this.etInputLiveRoomName = etInputLiveRoomName;
    this.ivLiveRoomEdit = ivLiveRoomEdit;
    this.picView = picView;
    this.tvInputNum = tvInputNum;
    this.tvLiveRoomText = tvLiveRoomText;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRoomConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRoomConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind receives the layout's own root and not the
    // parent. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_live_room_configure, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRoomConfigureBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set to a view's name just before that view's lookup. A null result breaks out
    // of the labeled block carrying the first absent name, and the views after it are never
    // searched. For example, if et_input_live_room_name is absent, the exception message ends in
    // etInputLiveRoomName.
    missingId: {
      missingId = "customTitlebar";
      CustomTitlebar customTitlebar = rootView.findViewById(R.id.customTitlebar);
      if (customTitlebar == null) {
        break missingId;
      }

      missingId = "etInputLiveRoomIntruduce";
      EditText etInputLiveRoomIntruduce = rootView.findViewById(R.id.et_input_live_room_intruduce);
      if (etInputLiveRoomIntruduce == null) {
        break missingId;
      }

      missingId = "etInputLiveRoomName";
      EditText etInputLiveRoomName = rootView.findViewById(R.id.et_input_live_room_name);
      if (etInputLiveRoomName == null) {
        break missingId;
      }

      missingId = "ivLiveRoomEdit";
      ImageView ivLiveRoomEdit = rootView.findViewById(R.id.iv_live_room_edit);
      if (ivLiveRoomEdit == null) {
        break missingId;
      }

      missingId = "picView";
      MultipleTypesSelectorView picView = rootView.findViewById(R.id.pic_view);
      if (picView == null) {
        break missingId;
      }

      missingId = "tvInputNum";
      TextView tvInputNum = rootView.findViewById(R.id.tv_input_num);
      if (tvInputNum == null) {
        break missingId;
      }

      missingId = "tvLiveRoomText";
      TextView tvLiveRoomText = rootView.findViewById(R.id.tv_live_room_text);
      if (tvLiveRoomText == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      BLTextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ActivityLiveRoomConfigureBinding((RelativeLayout) rootView, customTitlebar,
          etInputLiveRoomIntruduce, etInputLiveRoomName, ivLiveRoomEdit, picView, tvInputNum,
          tvLiveRoomText, tvSubmit, viewLine);
    }
    // Reached only through a break, so missingId has always been assigned by this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
