/*
 * Base RecyclerView adapter that keeps a list of items and inflates each row through data binding,
 * choosing the layout per view type. It hands each row's binding to the subclass through
 * DataBindingViewHolder. Subclasses supply getLayoutId and onBindViewHolder, read rows with
 * obtainItem, and fire the stored click listeners themselves, because the base class never invokes
 * them.
 */
package com.zensavan.common.base.mvvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : MVVM BaseAdapter dataBinding
 * </pre>
 */
public abstract class BaseAdapterDataBinding<T> extends RecyclerView.Adapter<BaseAdapterDataBinding.DataBindingViewHolder> {
    //数据源
    protected List<T> mList;
    //上下文
    protected Context mContext;

    //条目点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position, ViewDataBinding mDataBinding);
    }

    //条目长按点击事件接口
    public interface OnItemLongClickListener {
        void onItemLongClick(int position, ViewDataBinding mDataBinding);
    }

    /**
     * These listeners are only stored here; the subclass's onBindViewHolder decides when to call
     * them.
     */
    protected OnItemClickListener onItemClickListener;//条目点击事件
    protected OnItemLongClickListener onItemLongClickListener;//条目长按点击事件

    /**
     * 有参构造
     *
     * @param list     数据源
     * @param mContext 上下文
     */
    public BaseAdapterDataBinding(List<T> list, Context mContext) {
        // A null list is replaced by an empty one, so getItemCount and obtainItem work from the
        // start.
        this.mList = list == null ? new ArrayList<T>() : list;
        this.mContext = mContext;
    }

    /**
     * 设置新数据
     *
     * @param list 数据集合
     */
    public void setData(List<T> list) {
        if (this.mList == null) mList = new ArrayList<T>();//安全性
        // Passing in the same list instance returns early. Otherwise clear would empty the source
        // before addAll copies it, and a 5-item list passed back in would end up with 0 items.
        if (mList == list) return;//安全性
        // The contents are replaced in place and no notify method is called, so the RecyclerView
        // only redraws once the caller notifies it.
        this.mList.clear();
        this.mList.addAll(list);
    }

    /**
     * 将子类布局id暴露给基类调用
     */
    protected abstract int getLayoutId(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public DataBindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //动态生成布局
        ViewDataBinding binding = DataBindingUtil.inflate(
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                getLayoutId(parent, viewType),
                parent,
                false
        );
        //得到子类的xml布局类对象
        return new BaseAdapterDataBinding.DataBindingViewHolder(binding);
    }

    @Override
    public abstract void onBindViewHolder(@NonNull DataBindingViewHolder holder, final int position);

    @Override
    public int getItemCount() {
        return mList != null && !mList.isEmpty() ? mList.size() : 0;
    }

    /**
     * 获取bean
     *
     * @param position 条目位置
     * @return JavaBean
     */
    public T obtainItem(int position) {
        // An empty list returns null instead of indexing. Any other position goes to List.get
        // unchanged, so it must be within 0 to size-1.
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        return mList.get(position);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 设置条目点击事件
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置条目长按点击事件
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    /**
     * 创建Holder，绑定数据
     */
    public static class DataBindingViewHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so the subclass can set variables on the row without looking up
         * views again.
         */
        protected ViewDataBinding mDataBinding;//布局对象

        public DataBindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.mDataBinding = binding;
        }

        //返回布局
        public ViewDataBinding getDataBinding() {
            return mDataBinding;
        }
    }
}
