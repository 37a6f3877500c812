/*
 * A bottom sheet that lists sale channels with single-select checkboxes. Copy link and send
 * picture each fetch the account-statement link for the first checked channel. Copy puts the link
 * on the clipboard, and send opens SaveStatementsDialog with the link as its QR url. The selection
 * lives in the checked flags of the caller's SaleChannel objects, so it persists across shows and
 * is visible to the caller.
 */
package com.zensavan.qianchengboss.module_main.home;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensavan.basic.utils.ScreenUtil;
import com.zensavan.basic.utils.TextUtils;
import com.zensavan.common.base.BaseDialog;
import com.zensavan.common.http.BaseAppEntity;
import com.zensavan.common.http.DataSource;
import com.zensavan.common.model.SaleChannel;
import com.zensavan.htdnetadapter.network.callback.HtdNetCallback;
import com.zensavan.htdnetadapter.network.transformer.HtdResponseTransformer;
import com.zensavan.qianchengboss.module_main.R;
import com.zensavan.qianchengboss.module_main.databinding.DialogSendStatementsBinding;
import com.elvera.monitor.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：发送对账单对话框
 */
public class SendStatementsDialog extends BaseDialog<DialogSendStatementsBinding> {


    /**
     * This is the caller's list, not a copy; the item click handler changes its checked flags.
     */
    List<SaleChannel> list;
/**
 * Passed on to SaveStatementsDialog, which needs an Activity for its permission request.
 */
Activity activity;
    public SendStatementsDialog(Activity activity, List<SaleChannel> list) {
        super(activity, R.style.CommonBottomDialogStyle);
        this.list= list;
        this.activity = activity;
    }

    @Override
    public DialogSendStatementsBinding getVB() {
        return DialogSendStatementsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(View view, Context context) {
        view.setMinimumWidth(ScreenUtil.getScreenWidth(context));
        viewBinding.ivClose.setOnClickListener(v -> dismiss());
        viewBinding.tvClose.setOnClickListener(v -> dismiss());
        viewBinding.llCopyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop stops at the first checked channel, and the return makes exactly one
                // request and skips the toast. If nothing is checked, or the list is empty, the
                // "select a business type" toast is shown.
                for (SaleChannel channel : list) {
                    if(channel.isChecked()) {
                        loadChannelUrl(channel.getChannelCode(), new HtdNetCallback<BaseAppEntity<String>>(SendStatementsDialog.this) {
                            @Override
                            public void onSuccess(BaseAppEntity<String> response) throws Exception {
                                // The link counts only when the response and its data are non-null
                                // and the data is not blank after trimming. The dialog is
                                // dismissed only then, so on empty data it stays open for another
                                // try.
                                if ( response!=null && response.getData()!=null && !TextUtils.trimIsEmpty(response.getData())){
                                    Utils.copyToClipboard(getContext(),response.getData());
                                    showToast("复制成功");
                                    dismiss();
                                }else {
                                    showToast("无可复制内容");
                                }
                            }
                        });
                        return;
                    }
                }
                showToast("请选择业务类型！");
            }
        });
        viewBinding.llSendPic.setOnClickListener(v -> {
            for (SaleChannel channel : list) {
                if(channel.isChecked()) {
                    loadChannelUrl(channel.getChannelCode(), new HtdNetCallback<BaseAppEntity<String>>(SendStatementsDialog.this) {
                        @Override
                        public void onSuccess(BaseAppEntity<String> response) throws Exception {
                            if ( response!=null && response.getData()!=null && !TextUtils.trimIsEmpty(response.getData())){
                                // The new dialog is shown before this one is dismissed, and it
                                // receives the fetched link as its url.
                                showSendPicDialog(response.getData());
                                dismiss();
                            }else {
                                showToast("无可发送内容");
                            }
                        }
                    });
                    return;
                }
            }
            showToast("请选择业务类型！");
        });
    }

    final void showSendPicDialog(String str) {
        new SaveStatementsDialog(activity, str).show();
    }

    private void loadChannel() {

    }

    /**
     * 加载业务渠道链接信息
     */
    private void loadChannelUrl(String channelCode, HtdNetCallback callback) {
        // Only the first comma-separated code is sent, so "A01,B02" becomes "A01". channelCode
        // must be non-null, because contains throws on null.
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", channelCode.contains(",") ? channelCode.split(",")[0] : channelCode);
        DataSource.get().htdApiService().accountStatement(map)
                .compose(HtdResponseTransformer.handleHtdResult(SendStatementsDialog.this))
                .subscribe(callback);
    }

    @Override
    public void show() {
        super.show();
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.START|Gravity.BOTTOM);
        // A new adapter is built over the same list on every show. convert sets the checkbox both
        // ways because recycled rows can carry a stale state.
        BaseQuickAdapter adapter = new BaseQuickAdapter<SaleChannel, BaseViewHolder>(R.layout.item_channel, list) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, SaleChannel item) {
                holder.setText(R.id.tv_title,item.getChannelName());
                AppCompatCheckBox cb = holder.getView(R.id.cb);
                if (item.isChecked()) {
                    cb.setChecked(true);
                }else{
                    cb.setChecked(false);
                }
            }
        };
        // Every flag is cleared and then the tapped row is set, which keeps the selection single.
        // For example, if A is checked and C is tapped, A becomes false and C becomes true.
        // notifyDataSetChanged then rebinds all rows.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            for (SaleChannel saleChannel : list) {
                saleChannel.setChecked(false);
            }
            list.get(position).setChecked(true);
            adapter.notifyDataSetChanged();
        });
        viewBinding.rv.setAdapter(adapter);
    }

}
