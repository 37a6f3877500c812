/*
 * Binds a mixed list of add-button, image, video and file items into grid cells, with one layout
 * per item type and files reusing the image layout. convert fills the add cell from a path or a
 * resource and stops there. Other cells set their size ratio, load a picture for images and files,
 * and show the delete and progress views from the adapter flags and the item's upload state. None
 * of the setters notifies the list, so a change reaches only cells bound after the call.
 */
package com.zensavan.pictrueselector.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zensavan.pictrueselector.R;
import com.zensavan.pictrueselector.model.AddBean;
import com.zensavan.pictrueselector.model.MultiItemBean;
import com.zensavan.pictrueselector.model.VideoBean;

import java.util.ArrayList;

/**
 * 多类型选择器列表：添加按钮、图片、视频，显示上传进度和删除按钮
 */
public class MultipleTypesSelectorAdapter extends BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder> {

    /**
     * The delete icon shows only when isDelete is true and viewMode is false.
     */
    private boolean isDelete = true;
    private boolean viewMode = false;
    /**
     * Width to height; with the default 178:100, a cell 356 px wide is drawn 200 px tall.
     */
    private int itemViewWidthRatio = 178;
    private int itemViewHeighRatio = 100;

    public MultipleTypesSelectorAdapter(ArrayList<MultiItemBean> data) {
        super(data);
        addItemType(MultiItemBean.TYPE_ADD, R.layout.item_camera);
        addItemType(MultiItemBean.TYPE_PIC, R.layout.item_pic);
        addItemType(MultiItemBean.TYPE_VIDEO, R.layout.item_video);
        // 普通文件按图片项显示
        addItemType(MultiItemBean.TYPE_FILE, R.layout.item_pic);
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setViewMode(boolean viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * 每项的宽高比
     */
    public void setItemViewRatio(int widthRatio, int heightRatio) {
        this.itemViewWidthRatio = widthRatio;
        this.itemViewHeighRatio = heightRatio;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemBean item) {
        // A non-empty path wins over resId; with neither set, the image view is left untouched.
        if (item instanceof AddBean) {
            ImageView ivCamera = holder.getView(R.id.iv_camera);
            applyRatio(ivCamera);
            AddBean addBean = (AddBean) item;
            if (!TextUtils.isEmpty(addBean.getPath())) {
                Glide.with(getContext()).load(addBean.getPath()).into(ivCamera);
            } else if (addBean.getResId() != 0) {
                ivCamera.setImageResource(addBean.getResId());
            }
            return;
        }
        // Video cells get only the ratio here, and no picture is loaded for them.
        if (item instanceof VideoBean) {
            applyRatio(holder.getView(R.id.video_view));
        } else {
            ImageView ivImage = holder.getView(R.id.iv_image);
            applyRatio(ivImage);
            Glide.with(getContext()).load(item.getPath()).centerCrop().into(ivImage);
        }
        holder.setGone(R.id.iv_delete, !isDelete || viewMode);
        // The overlay shows only when isUploading is true and isUploaded is false; every other
        // pair hides it.
        holder.setGone(R.id.rl_dnzp_progress, !(item.isUploading && !item.isUploaded));
        ProgressBar progressBar = holder.getView(R.id.pb_dnzp_progress);
        progressBar.setProgress(item.progress);
    }

    /**
     * Writes "H,w:h" back only when it differs, which avoids a relayout on every bind; the view
     * must sit in a ConstraintLayout or the cast fails.
     */
    private void applyRatio(View content) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) content.getLayoutParams();
        String ratio = "H," + itemViewWidthRatio + ":" + itemViewHeighRatio;
        if (!ratio.equals(lp.dimensionRatio)) {
            lp.dimensionRatio = ratio;
            content.setLayoutParams(lp);
        }
    }
}
