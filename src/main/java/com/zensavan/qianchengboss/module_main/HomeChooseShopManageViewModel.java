/*
 * Loads the user's agent organizations from the network, shows them as selectable shop rows,
 * filters them by the search text, and returns the chosen one to the caller. attachView builds the
 * adapter and wires the listeners, and initData triggers the request. listRsp holds the full list
 * and searchList the filtered one. currentList points at whichever was last displayed, so click
 * positions resolve against the rows on screen. Picking a row sets the activity result and
 * finishes the activity.
 */
package com.zensavan.qianchengboss.module_main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensavan.basic.base.IBaseView;
import com.zensavan.basic.utils.SoftInputUtil;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.UserInfoHelp;
import com.zensavan.common.base.BaseViewModel;
import com.zensavan.common.base.mvvm.BaseMVVMAdapter;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.model.SaleChannel;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.qianchengboss.module_main.databinding.MvvmActivityHomeChooseShopBinding;
import com.zensavan.qianchengboss.module_main.databinding.MvvmListItemChooseShopBinding;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeChooseShopManageViewModel extends BaseViewModel<IBaseView, MvvmActivityHomeChooseShopBinding> {
    /**
     * These default to empty strings but are replaced by whatever the activity passes, which is
     * null when the extras are missing.
     */
    protected String liveRecordNo = "", roomNo = "";
    public ObservableField<String> ofSearchKeywords = new ObservableField<>("");
    /**
     * True when the displayed list is null or empty; set in dealListResult.
     */
    public ObservableField<Boolean> ofFlagPlaceHolder = new ObservableField<Boolean>(false);
    protected ArrayList<SaleChannel> mListDisplay = new ArrayList<>();
    protected BaseMVVMAdapter<SaleChannel, MvvmListItemChooseShopBinding, BaseViewHolder> mAdapter;
    protected int pageNum = 1;
    public static int pageSize = 20;
    /**
     * Full list from successful requests, including the leading entry with an empty channel code.
     */
    public ArrayList<SaleChannel> listRsp=new ArrayList<>();
    /**
     * Rows whose name contains the current search text; rebuilt in place on every text change.
     */
    public ArrayList<SaleChannel> searchList=new ArrayList<>();
    /**
     * The list last shown. Item clicks index into it, so it must stay the same list the adapter
     * was given.
     */
    public ArrayList<SaleChannel> currentList=new ArrayList<>();

    public HomeChooseShopManageViewModel(MvvmActivityHomeChooseShopBinding binding) {
        super(binding);
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
        // Each item is bound to the viewModel variable and this object to rootViewModel, using the
        // ids from com.zensavan.zt_livecast.BR.
        mAdapter = new BaseMVVMAdapter<SaleChannel, MvvmListItemChooseShopBinding, BaseViewHolder>(R.layout.mvvm_list_item_choose_shop, com.zensavan.zt_livecast.BR.viewModel, com.zensavan.zt_livecast.BR.rootViewModel, this) {
        };
        viewDataBinding.recyclerSearch.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position matches currentList because dealListResult is always called with the
                // list currentList was just set to.
                String nickname = currentList.get(position).getChannelName();
                String orgId = currentList.get(position).getChannelCode() ;
                Intent intent = new Intent();
                intent.putExtra("nickname", nickname);
                intent.putExtra("orgId", orgId);
                // Result code 0, the value of Activity.RESULT_CANCELED, carries "nickname" (the
                // channel name) and "orgId" (the channel code, empty for the leading entry).
                getActivity().setResult(0,intent);
                getActivity().finish();
            }
        });

        RxTextView.afterTextChangeEvents(viewDataBinding.editSearch)
                .debounce(888, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(search -> {
                });


        // Refresh and load-more are off, so the list only changes from the initial request and
        // from search filtering.
        viewDataBinding.smartRefresh.setEnableRefresh(false);
        viewDataBinding.smartRefresh.setEnableLoadMore(false);
        viewDataBinding.smartRefresh.setEnableHeaderTranslationContent(true);
        viewDataBinding.smartRefresh.setEnableOverScrollBounce(true);
        viewDataBinding.smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.FixedBehind));
        viewDataBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard closes on every editor action. True is returned only for a real
                // Enter key event, which consumes it; other actions keep their default handling.
                SoftInputUtil.closeKeybord(v);
                if (event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                    return true;
                }
                return false;
            }
        });
        viewDataBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters the full list by case-sensitive substring match on the channel name, and
                // an empty box matches every entry. For example, "No" keeps "North" but drops the
                // leading entry.
                int size = listRsp.size();
                searchList.clear();
                for (int i = 0; i < size; i++) {
                    if (listRsp.get(i).getChannelName().contains(viewDataBinding.editSearch.getText().toString())){
                        searchList.add(listRsp.get(i));
                    }                }
                // currentList now refers to the same object as searchList, so the next text change
                // clears and refills what currentList holds.
                currentList=searchList;
                dealListResult(searchList);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        performRefresh();
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setLiveRecordNo(String liveRecordNo) {
        this.liveRecordNo = liveRecordNo;
    }

    /**
     * 清除搜索内容
     */
    public void onClickClearSearchKeywords() {
        ofSearchKeywords.set("");
    }


    /**
     * 切换状态
     */
    public void onItemClickToggleForbidden(SaleChannel saleChannel) {
        requestToggleStatus(saleChannel);

    }

    //刷新列表
    protected void performRefresh() {
        pageNum = 0;
        queryAllAgentInfos();
    }

    //加载
    protected void performLoadMore() {
        pageNum = pageNum + 1;
    }
    /**
     * 展示列表数据
     *
     * @param listRsp 要展示的列表
     */
    protected void dealListResult(ArrayList<SaleChannel> listRsp) {
        // Any exception from the adapter is printed and swallowed, and the placeholder flag then
        // keeps its previous value.
        try {
            mListDisplay = listRsp;
            mAdapter.setList(mListDisplay);
            ofFlagPlaceHolder.set(mListDisplay == null || mListDisplay.isEmpty());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void requestDataList(int pageNum) {

    }

    /**
     * 请求禁用、启用账户状态
     */
    protected void requestToggleStatus(SaleChannel saleChannel) {

    }

    private void queryAllAgentInfos() {
        // userId is sent only when non-empty; otherwise the request goes out with an empty map.
        Map map = new HashMap<>();
        String userId = UserInfoHelp.getUserInfo().getId();
        if (TextUtils.isNotEmpty(userId)) {
            map.put("userId", userId);
        }
        DataSource.get().htdApiService()
                .queryAllAgentInfos(map)
                .compose(HtdResponseTransformer.handleHtdResult(true, this))
                .subscribe(new HtdNetCallback<BaseAppEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseAppEntity<String> response) throws JSONException {
                        Log.d("queryAllAgentInfos", "  Infos  =   " + response.toString());
                        // The payload is JSON text whose "data" array holds objects with "orgId"
                        // and "orgName". A missing key throws JSONException out of onSuccess.
                        JSONObject jsonObject = new JSONObject(response.getData().toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // One entry with an empty code is added before the server's entries. For
                        // example, data [{"orgId":"A1","orgName":"North"}] gives two rows: that
                        // entry, then North with code A1.
                        SaleChannel saleChannel1=new SaleChannel();
                        saleChannel1.setChannelName("全部");
                        saleChannel1.setChannelCode("");
                        // listRsp is appended to without being cleared, so each successful call
                        // adds a fresh set of entries.
                        listRsp.add(saleChannel1);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String orgId = jsonObject1.getString("orgId");
                            String name = jsonObject1.getString("orgName");
                            SaleChannel saleChannel=new SaleChannel();
                            saleChannel.setChannelName(name);
                            saleChannel.setChannelCode(orgId);
                            listRsp.add(saleChannel);
                        }
                        currentList=listRsp;
                        dealListResult(listRsp);
                    }

                    @Override
                    public void onFailure(Throwable error) throws Exception {
                        // A failure only logs; the list and the placeholder keep their previous
                        // state.
                        Log.d("queryAllAgentInfos", "  Infos  =   " + error.toString());
                    }
                });
    }
}
