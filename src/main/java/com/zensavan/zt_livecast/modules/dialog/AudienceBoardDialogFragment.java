/*
 * Shows a bottom-sheet ranking board for one live record, with two tabs: index 0 loads the thumb
 * (praise) board and index 1 loads the invite board, each capped at 30 entries. Selecting a tab
 * restyles the tab headers and then issues a network request whose result replaces the contents of
 * the one list shared by the fragment and ItemAdapter. A request counter lets only the newest
 * response update the list, so quick tab switches cannot leave an older board on screen. The
 * adapter picks which count to show by checking which tab underline is visible, so tab styling
 * must be set before results are bound.
 */
package com.zensavan.zt_livecast.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zensavan.basic.image.GlideCircleTransform;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.RspBoardItemBean;
import com.zensavan.common.widget.FixHeightBottomSheetDialog;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudienceBoardDialogFragment extends BottomSheetDialogFragment {


    /**
     * Stores the record number in the arguments Bundle so that onCreate can read it back,
     * including when the fragment is recreated.
     */
    public static AudienceBoardDialogFragment getInstance(String liveRecordNo) {
        AudienceBoardDialogFragment fragment = new AudienceBoardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveRecordNo", liveRecordNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sent with every board request as the "liveRecordNo" parameter.
     */
    protected String liveRecordNo;
    protected LinearLayout ll_place_holder;
    /**
     * One list instance backs ItemAdapter, and both request callbacks refill it in place rather
     * than replacing it.
     */
    protected ArrayList<RspBoardItemBean> list = new ArrayList<>();

    /**
     * Index 0 is the praise tab and index 1 is the invite tab, in all three title arrays.
     */
    protected LinearLayout[] ll_titles = new LinearLayout[2];
    protected TextView[] tv_titles = new TextView[2];
    protected View[] view_titles = new View[2];
    protected RecyclerView recyclerView;
    protected TextView tv_audience_info_number;
    protected ImageView btn_close;
    protected ItemAdapter itemAdapter;
    /**
     * Incremented once per request. A response is applied only if its captured value still equals
     * this field.
     */
    private int boardRequestSeq;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME, combined with the bottom-sheet theme, lets the sheet's own layout supply
        // all the chrome.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);

        // Expects the fragment to have been built by getInstance. Otherwise getArguments() returns
        // null and the next line throws.
        Bundle bundle = getArguments();
        liveRecordNo = bundle.getString("liveRecordNo");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The dialog is created with the theme chosen in onCreate, which runs before this method.
        FixHeightBottomSheetDialog dialog = new FixHeightBottomSheetDialog(getContext(), getTheme());
        dialog.setCanceledOnTouchOutside(true);

        Window win = dialog.getWindow();
        win.getAttributes();
        // ADJUST_NOTHING keeps the sheet from resizing or panning when a soft keyboard appears.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_audience_board, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        list = new ArrayList<>();
        ll_place_holder = view.findViewById(R.id.ll_place_holder);

        ll_titles[0] = view.findViewById(R.id.ll_praise);
        ll_titles[1] = view.findViewById(R.id.ll_invite);
        tv_titles[0] = view.findViewById(R.id.tv_praise);
        tv_titles[1] = view.findViewById(R.id.tv_invite);
        view_titles[0] = view.findViewById(R.id.view_praise);
        view_titles[1] = view.findViewById(R.id.view_invite);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_audience_info_number = view.findViewById(R.id.tv_audience_info_number);
        btn_close = view.findViewById(R.id.btn_close);
        itemAdapter = new ItemAdapter(list, getContext());
        recyclerView.setAdapter(itemAdapter);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // finalI is a per-iteration copy, because the anonymous listener can only capture an
        // effectively final local.
        for (int i = 0; i < 2; i++) {
            final int finalI = i;
            ll_titles[finalI].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The column header is updated on every click. Clicking the already-selected
                    // tab still re-runs the request.
                    if (finalI == 0) {
                        tv_audience_info_number.setText("点赞数");
                    } else if (finalI == 1) {
                        tv_audience_info_number.setText("邀请好友数");
                    }
                    setTitlesStatus(finalI);
                    requestBoardInfo(finalI);
                }
            });
        }

        // The dialog opens on the praise tab, so underline 0 is visible before the first response
        // is bound.
        setTitlesStatus(0);
        requestBoardInfo(0);
    }


    /**
     * Exactly one tab is highlighted. Every index other than selected is reset, so the method can
     * be called with either index in any order.
     */
    private void setTitlesStatus(int selected) {
        // 选中项高亮加粗并显示下划线
        for (int i = 0; i < 2; i++) {
            if (i == selected) {
                tv_titles[i].setTextColor(Color.parseColor("#ff0e47"));
                tv_titles[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                view_titles[i].setVisibility(View.VISIBLE);
            } else {
                tv_titles[i].setTextColor(Color.parseColor("#333333"));
                // Clearing the paint's fake-bold flag makes an unselected tab render plain even if
                // that flag was set elsewhere.
                tv_titles[i].getPaint().setFakeBoldText(false);
                tv_titles[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                view_titles[i].setVisibility(View.INVISIBLE);
            }
        }

    }


    protected void requestBoardInfo(int type) {

        // Progress is shown only when the host is a BaseMvpActivity. Both callbacks hide it on the
        // host captured here, so the show and hide calls stay paired.
        final BaseMvpActivity progressHost = getActivity() instanceof BaseMvpActivity ? (BaseMvpActivity) getActivity() : null;
        // Pre-increment: the first request gets 1. If the user opens the dialog (seq 1) and then
        // taps invite (seq 2), a late reply to request 1 sees 1 != 2 and is dropped.
        final int requestSeq = ++boardRequestSeq;
        // This repeats the instanceof test made for progressHost. getActivity() is null once the
        // fragment is detached, and then no progress is shown.
        if (getActivity() != null) {
            if (getActivity() instanceof BaseMvpActivity) {
                ((BaseMvpActivity) getActivity()).showProgress();
            }
        }

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("liveRecordNo", liveRecordNo);
        // 默认显示30条 固定传参
        hashMap.put("limitSize", "30");
        // Any type other than 0 is treated as the invite board.
        if (type == 0) {
            DataSourceLive.get().htdApiService().postRequestAudienceBoardThumb(hashMap)
                    .compose(HtdResponseTransformer.handleHtdResult(null))
                    .subscribe(new HtdNetCallback<BaseAppEntity<ArrayList<RspBoardItemBean>>>(null) {
                        @Override
                        public void onSuccess(BaseAppEntity<ArrayList<RspBoardItemBean>> entity) {

                            // Progress is hidden before the staleness check, so each showProgress
                            // call is matched even when a reply is discarded.
                            if (progressHost != null) {
                                progressHost.hideProgress();
                            }
                            if (requestSeq != boardRequestSeq) {
                                return;
                            }

                            try {
                                // A null or empty result shows the placeholder and hides the
                                // recycler. The list keeps its previous entries but is not
                                // visible.
                                if (entity.getData() != null && !entity.getData().isEmpty()) {
                                    ll_place_holder.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    list.clear();
                                    list.addAll(entity.getData());
                                    // A full refresh is used because the entire contents are
                                    // swapped.
                                    itemAdapter.notifyDataSetChanged();
                                } else {
                                    ll_place_holder.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) throws Exception {

                            // Failures do not check the sequence and never touch the list, so the
                            // last board shown stays in place. Error handling is left to
                            // HtdNetCallback.super.
                            if (progressHost != null) {
                                progressHost.hideProgress();
                            }

                            super.onFailure(e);
                        }
                    });
        } else {
            // Mirrors the praise branch and differs only in the endpoint called.
            DataSourceLive.get().htdApiService().postRequestAudienceBoardInvite(hashMap)
                    .compose(HtdResponseTransformer.handleHtdResult(null))
                    .subscribe(new HtdNetCallback<BaseAppEntity<ArrayList<RspBoardItemBean>>>(null) {
                        @Override
                        public void onSuccess(BaseAppEntity<ArrayList<RspBoardItemBean>> entity) {

                            if (progressHost != null) {
                                progressHost.hideProgress();
                            }
                            // The same staleness rule as the praise branch applies, using the same
                            // shared counter.
                            if (requestSeq != boardRequestSeq) {
                                return;
                            }

                            try {
                                if (entity.getData() != null && !entity.getData().isEmpty()) {
                                    ll_place_holder.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    list.clear();
                                    list.addAll(entity.getData());
                                    itemAdapter.notifyDataSetChanged();
                                } else {
                                    ll_place_holder.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) throws Exception {

                            if (progressHost != null) {
                                progressHost.hideProgress();
                            }

                            super.onFailure(e);
                        }
                    });
        }
    }


    /**
     * Used only by onStart. When it is null, the sheet keeps the behaviour's default state.
     */
    protected BottomSheetBehavior mBehavior;

    @Override
    public void onStart() {
        super.onStart();
        //设置展开状态
        if (mBehavior != null) {
            // Forces the sheet fully open each time the dialog starts.
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }


    /**
     * An inner class, so it can read view_titles from the fragment to decide between praise and
     * invite counts.
     */
    protected class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {

        protected List<RspBoardItemBean> data;
        protected Context context;

        public ItemAdapter(List<RspBoardItemBean> data, Context context1) {
            this.data = data;
            this.context = context1;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // position indexes the shared list directly, so the list must only change on the main
            // thread followed by a notify call.
            RspBoardItemBean bean = data.get(position);

            // Avatars show no_pic while loading and on failure, and are clipped by
            // GlideCircleTransform.
            Glide.with(context)
                    .load(bean.headImg)
                    .placeholder(R.drawable.no_pic)
                    .error(R.drawable.no_pic)
                    .transform(new GlideCircleTransform(context))
                    .into(holder.iv_head);

            holder.tv_name.setText(TextUtils.checkString(bean.nickName));

            // The column follows the visible underline rather than the request type. Underline 0
            // visible means praiseNum, anything else means inviteNum.
            if (view_titles[0].getVisibility() == View.VISIBLE) {
                holder.tv_number.setText(TextUtils.checkString(bean.praiseNum));
            } else {
                holder.tv_number.setText(TextUtils.checkString(bean.inviteNum));
            }
            // The icon is made visible again on every bind, because a recycled holder may have
            // hidden it at a position of 3 or more.
            holder.iv_sort.setVisibility(View.VISIBLE);
            // Positions 0 to 2 get the medal icons and an empty rank text. Position 3 shows the
            // text "4", and so on.
            if (position == 0) {
                holder.iv_sort.setImageResource(R.mipmap.icon_board_ranking_1);
                holder.tv_sort.setText("");
            } else if (position == 1) {
                holder.iv_sort.setImageResource(R.mipmap.icon_board_ranking_2);
                holder.tv_sort.setText("");
            } else if (position == 2) {
                holder.iv_sort.setImageResource(R.mipmap.icon_board_ranking_3);
                holder.tv_sort.setText("");
            } else {
                holder.iv_sort.setVisibility(View.GONE);
                holder.tv_sort.setText(String.valueOf(position + 1));
            }
        }

        @Override
        public int getItemCount() {
            // This reads the live size of the shared list, so changes made by the callbacks show
            // up after notifyDataSetChanged.
            return data.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_sort;
            ImageView iv_sort;
            ImageView iv_head;
            TextView tv_name;
            TextView tv_number;

            /**
             * The row is inflated against parent with attachToRoot set to false, so RecyclerView
             * attaches it itself while the parent's layout params still apply.
             */
            MyViewHolder(LayoutInflater inflater, ViewGroup parent) {
                super(inflater.inflate(R.layout.item_list_rank_board, parent, false));

                tv_sort = itemView.findViewById(R.id.tv_sort);
                iv_sort = itemView.findViewById(R.id.iv_sort);
                iv_head = itemView.findViewById(R.id.iv_head);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_number = itemView.findViewById(R.id.tv_number);

            }
        }
    }

}
