/*
 * Lets the user pick up to three assistant broadcasters from a server list and hands their ids
 * back to the calling screen. loadData reads the already chosen ids from the launching intent
 * under "BUNDLE_LIVE_ASSISTS", shows their count and requests the list. The success callback drops
 * the current user, marks beans whose id is already chosen, and appends them to the adapter built
 * in initView, so that adapter must exist by then. Confirm returns the same id list under the same
 * key with RESULT_OK.
 */
package com.zensavan.zt_livecast.modules.htdbeautiful.assistmanage;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.basic.base.IBasePresenter;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.image.GlideRoundTransform;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.mvp.BaseMvpActivity;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSourceLive;
import com.zensavan.common.model.bean.LiveAssistBean;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.databinding.ActivityAssistInsertBinding;
import com.sunshine.adapterlibrary.adapter.RPAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择助播页面
 */
public class AssistInsertActivity
        extends BaseMvpActivity<IBaseView, IBasePresenter<IBaseView>, ActivityAssistInsertBinding> {

    /**
     * Server list without the current user; each bean carries the isSelect flag its row draws.
     */
    private List<LiveAssistBean> listAssist;
    /**
     * Ids of chosen assistants, seeded from the intent and put back into the result on confirm;
     * its size drives the counter and the limit of three.
     */
    private ArrayList<String> listAssistIdSelected;
    private RPAdapter<LiveAssistBean> adapter;

    @Override
    protected ActivityAssistInsertBinding getVB() {
        return ActivityAssistInsertBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        viewBinding.btnConfirm.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            Intent intent = new Intent();
            intent.putStringArrayListExtra("BUNDLE_LIVE_ASSISTS", listAssistIdSelected);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        viewBinding.btnBack.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });

        // Both gestures are off because requestList loads the whole list in one call.
        viewBinding.refreshLayout.setEnableRefresh(false);
        viewBinding.refreshLayout.setEnableLoadMore(false);
        adapter = new RPAdapter<>(getContext())
                .layout(R.layout.item_list_assist)
                .bindPositionData((holder, data, position) -> {
                    Glide.with(getContext())
                            .load(data.headPicUrl)
                            .placeholder(R.drawable.no_pic)
                            .error(R.drawable.no_pic)
                            .transform(new GlideRoundTransform(getContext(), 4.0f))
                            .into((ImageView) holder.getView(R.id.image_head));
                    holder.setText(R.id.text_name, data.name);
                    holder.setText(R.id.text_phone, data.mobile);
                    holder.getView(R.id.image_selection).setSelected(data.isSelect);

                    holder.getItemView().setOnClickListener(v -> {
                        VdsAgent.lambdaOnClick(v);
                        // Only adding is blocked at the limit: with three ids chosen, tapping an
                        // unselected row shows the toast, while tapping a selected row still
                        // deselects it.
                        if (!data.isSelect && listAssistIdSelected.size() >= 3) {
                            showToast("最多可选3名助播");
                            return;
                        }

                        // The flag and the id list change together, so a rebound row shows the
                        // same state the result will carry.
                        data.isSelect = !data.isSelect;
                        if (data.isSelect) {
                            listAssistIdSelected.add(data.id);
                        } else {
                            listAssistIdSelected.remove(data.id);
                        }
                        updateCount();
                        // Redraws just this row so its check mark follows isSelect.
                        adapter.notifyItemChanged(position);
                    });
                });
        viewBinding.recycler.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        listAssistIdSelected = getIntent().getStringArrayListExtra("BUNDLE_LIVE_ASSISTS");
        updateCount();
        requestList();
    }

    private void updateCount() {
        // Joining with "" turns the int into text; passing the bare int to setText would look it
        // up as a string resource id.
        viewBinding.textChosenValue.setText("" + listAssistIdSelected.size());
    }

    private void requestList() {
        DataSourceLive.get().htdApiService().searchAssistList()
                .compose(HtdResponseTransformer.handleHtdResult(true, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<List<LiveAssistBean>>>(this) {
                    @Override
                    public void onFailure(Throwable error) throws Exception {

                    }

                    @Override
                    public void onSuccess(BaseAppEntity<List<LiveAssistBean>> entity) {
                        listAssist = entity.getData();

                        // List.remove matches through LiveAssistBean's equals, so this bean built
                        // from the user's id keeps the user from being listed as their own
                        // assistant.
                        LiveAssistBean beanMyZero = new LiveAssistBean(UserInfoHelp.getUserInfo().getId());
                        listAssist.remove(beanMyZero);//移除自己

                        // Restores check marks from the ids passed in, so reopening the screen
                        // shows earlier choices as selected.
                        for (LiveAssistBean bean : listAssist) {
                            if (listAssistIdSelected.contains(bean.id)) {
                                bean.isSelect = true;
                            }
                        }

                        adapter.appendList(listAssist);
                    }
                });
    }

}
