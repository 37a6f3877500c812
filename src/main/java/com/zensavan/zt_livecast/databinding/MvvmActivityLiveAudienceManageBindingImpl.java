/*
 * Keeps the search box, its clear image and the placeholder panel in step with the view model's
 * two observable fields, ofSearchKeywords and ofFlagPlaceHolder. Setting the view model, or a
 * change to either field, sets a bit in mDirtyFlags and requests a rebind; executeBindings then
 * takes and clears those bits and updates only the views they select. Typed text flows back into
 * ofSearchKeywords through the inverse listener, and a click on the clear image reaches the view
 * model through mCallback1 and _internalCallbackOnClick.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.zt_livecast.BR;
import com.zensavan.zt_livecast.R;
import com.zensavan.zt_livecast.generated.callback.OnClickListener;

public class MvvmActivityLiveAudienceManageBindingImpl extends MvvmActivityLiveAudienceManageBinding implements com.zensavan.zt_livecast.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions are found by id and stored at indices 4 to 7 of
        // the bindings array. Indices 0 to 3 hold the root and the three bound views, which are
        // found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.customTitlebar, 4);
        sViewsWithIds.put(R.id.smart_refresh, 5);
        sViewsWithIds.put(R.id.recycler_search, 6);
        sViewsWithIds.put(R.id.image_placeholder, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image whose visibility follows whether the search text is empty; a click on it calls the
     * view model's onClickClearSearchKeywords.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Placeholder panel: shown when ofFlagPlaceHolder holds true, gone otherwise.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener editSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the search box's text changes and writes the text into
        // viewModel.ofSearchKeywords. If the view model or that field is null, the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.ofSearchKeywords.get()
            //         is viewModel.ofSearchKeywords.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editSearch);
            // localize variables for thread safety
            // viewModel.ofSearchKeywords
            androidx.databinding.ObservableField<java.lang.String> viewModelOfSearchKeywords = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.ofSearchKeywords != null
            boolean viewModelOfSearchKeywordsJavaLangObjectNull = false;
            // viewModel
            com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOfSearchKeywords = viewModel.ofSearchKeywords;

                viewModelOfSearchKeywordsJavaLangObjectNull = (viewModelOfSearchKeywords) != (null);
                if (viewModelOfSearchKeywordsJavaLangObjectNull) {




                    // When the value differs, setting the field reports a change, which marks bit
                    // 0x2 and schedules a rebind. That pass writes the same text back, and
                    // TextViewBindingAdapter.setText skips unchanged text, so the round trip stops
                    // there.
                    viewModelOfSearchKeywords.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 means ofFlagPlaceHolder changed, 0x2 means ofSearchKeywords changed, 0x4 means the
     * view model was replaced, and 0x8 means everything. The value starts with all bits set; the
     * constructor's invalidateAll narrows it to 0x8, which still means a full bind.
     */
    private long mDirtyFlags = -1L;
    public MvvmActivityLiveAudienceManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has eight slots: four tagged bound views (0 to 3) and four id-only
        // views (4 to 7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MvvmActivityLiveAudienceManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding registers, matching local ids 0 and 1
        // in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.zensavan.common.widget.CustomTitlebar) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        // The layout tags that mapBindings used to find the bound views are cleared once the views
        // are found.
        this.editSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the text watcher and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x8 is in both masks 0xd and 0xe and so
                // alone selects every branch of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable exists; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new view model rereads both fields and moves
            // both registrations onto its own fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOfFlagPlaceHolder((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOfSearchKeywords((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOfFlagPlaceHolder(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOfFlagPlaceHolder, int fieldId) {
        // Only a whole-value change (BR._all, which ObservableField.set reports) marks the field
        // dirty. Returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfSearchKeywords(androidx.databinding.ObservableField<java.lang.String> ViewModelOfSearchKeywords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared under the lock, so a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelOfFlagPlaceHolderGet = null;
        int viewModelOfSearchKeywordsIsEmptyViewModelOfSearchKeywordsInt8Int4 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOfFlagPlaceHolder = null;
        com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel viewModel = mViewModel;
        java.lang.String viewModelOfSearchKeywordsGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOfSearchKeywords = null;
        boolean viewModelOfFlagPlaceHolderGetViewBinding = false;
        boolean viewModelOfSearchKeywordsIsEmpty = false;

        // Example: only ofSearchKeywords changed, so dirtyFlags is 0x2. 0x2 & 0xd is 0, so the
        // placeholder branch is skipped; 0x2 & 0xe is 0x2, so the text branch runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ofFlagPlaceHolder
                        viewModelOfFlagPlaceHolder = viewModel.ofFlagPlaceHolder;
                    }
                    // With a null view model the field stays null, and registering null drops the
                    // listener on the previous view model's field.
                    updateRegistration(0, viewModelOfFlagPlaceHolder);


                    if (viewModelOfFlagPlaceHolder != null) {
                        // read viewModel.ofFlagPlaceHolder.get()
                        viewModelOfFlagPlaceHolderGet = viewModelOfFlagPlaceHolder.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ofFlagPlaceHolder.get())
                    viewModelOfFlagPlaceHolderGetViewBinding = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOfFlagPlaceHolderGet);
                if((dirtyFlags & 0xdL) != 0) {
                    // safeUnbox turns a null flag into false, so a missing view model or an unset
                    // field leaves the panel GONE.
                    if(viewModelOfFlagPlaceHolderGetViewBinding) {
                            // Bits 0x10/0x20 and 0x40/0x80 record which side of each condition was
                            // taken. They are set only in this local copy and are never written
                            // back to mDirtyFlags.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ofSearchKeywords
                        viewModelOfSearchKeywords = viewModel.ofSearchKeywords;
                    }
                    updateRegistration(1, viewModelOfSearchKeywords);


                    if (viewModelOfSearchKeywords != null) {
                        // read viewModel.ofSearchKeywords.get()
                        viewModelOfSearchKeywordsGet = viewModelOfSearchKeywords.get();
                    }


                    // read TextUtils.isEmpty(viewModel.ofSearchKeywords.get())
                    viewModelOfSearchKeywordsIsEmpty = android.text.TextUtils.isEmpty(viewModelOfSearchKeywordsGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelOfSearchKeywordsIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TextUtils.isEmpty(viewModel.ofSearchKeywords.get()) ? View.INVISIBLE : View.VISIBLE
                    viewModelOfSearchKeywordsIsEmptyViewModelOfSearchKeywordsInt8Int4 = ((viewModelOfSearchKeywordsIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // Example: a new view model with empty keywords gives dirtyFlags 0x4 and isEmpty true. The
        // box gets that empty text, and the clear image turns INVISIBLE, keeping its space in the
        // layout.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, viewModelOfSearchKeywordsGet);
            this.mboundView2.setVisibility(viewModelOfSearchKeywordsIsEmptyViewModelOfSearchKeywordsInt8Int4);
        }
        // Listeners are attached only on a full bind. The inverse listener, passed last, carries
        // typed text back into ofSearchKeywords.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editSearchandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            int placeHolderVisibility = ((viewModelOfFlagPlaceHolderGetViewBinding) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.mboundView3.setVisibility(placeHolderVisibility);
            VdsAgent.onSetViewVisibility((View) this.mboundView3, placeHolderVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel viewModel = mViewModel;



        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the click does nothing. sourceId is not checked because mCallback1,
        // with id 1, is the only callback.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickClearSearchKeywords();
        }
    }
}
