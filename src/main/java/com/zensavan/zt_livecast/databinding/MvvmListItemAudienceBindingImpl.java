/*
 * Binds one audience list row: an avatar image, nickname and mobile text, and two clickable text
 * views, of which only one is visible depending on the bean's forbidden state. The setters and
 * bean property-change events record what changed as bits in mDirtyFlags and then request a
 * rebind. executeBindings later takes and clears those bits under the lock and writes only the
 * affected values into the views. Clicks on either toggle view pass through a shared callback into
 * _internalCallbackOnClick, which hands the current bean to the root view model.
 */
package com.zensavan.zt_livecast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zensavan.zt_livecast.BR;

public class MvvmListItemAudienceBindingImpl extends MvvmListItemAudienceBinding implements com.zensavan.zt_livecast.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so there are no included layouts and no untagged views with ids; mapBindings
     * resolves only the six tagged views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shows the bean's nickname.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Shows the bean's mobile.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Visible only when the bean is forbidden; clicking it goes through mCallback2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    /**
     * Visible only when the bean is not forbidden; clicking it goes through mCallback3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * mCallback2 carries source id 1 and is set on mboundView4. mCallback3 carries id 2 and is set
     * on mboundView5.
     */
    private final android.view.View.OnClickListener mCallback2;

    public MvvmListItemAudienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of view slots, indexed 0 to 5 to match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MvvmListItemAudienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; only slot 0, the bean, is ever registered.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            );
        this.imageAvatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Links this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.zensavan.zt_livecast.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.zensavan.zt_livecast.generated.callback.OnClickListener(this, 1);
        // Forces a first complete bind, including attaching the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 matches every mask in executeBindings (0x21,
                // 0x25, 0x29, 0x31), so all views are written, and it is the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x20L;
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
        // Returns false for ids this layout does not declare, so callers can tell that the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zensavan.common.model.RspAudienceBean) variable);
        }
        else if (BR.rootViewModel == variableId) {
            setRootViewModel((com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zensavan.common.model.RspAudienceBean ViewModel) {
        // Moves the property listener from the old bean to the new one, so the new bean's changes
        // arrive at onFieldChange as slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new bean re-reads all of its values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setRootViewModel(@Nullable com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel RootViewModel) {
        // This value is not observed. Bit 0x2 is in no executeBindings mask, so setting it
        // schedules a rebind but changes no view; the value is read only when a click arrives.
        this.mRootViewModel = RootViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rootViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zensavan.common.model.RspAudienceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zensavan.common.model.RspAudienceBean ViewModel, int fieldId) {
        // Returning true means a rebind is needed. BR._all is treated the same as replacing the
        // whole bean.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.logoUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.nickname) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.mobile) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other property ids, including one for isForbidden, set no bit. Visibility is refreshed
        // only through bit 0x1 or a full invalidation.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the bits and clearing them in one locked step means a change made during binding
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMobile = null;
        int viewModelIsForbiddenViewVISIBLEViewGONE = 0;
        com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel rootViewModel = mRootViewModel;
        java.lang.String viewModelLogoUrl = null;
        java.lang.String viewModelNickname = null;
        int viewModelIsForbiddenViewGONEViewVISIBLE = 0;
        com.zensavan.common.model.RspAudienceBean viewModel = mViewModel;
        boolean viewModelIsForbidden = false;

        // 0x3d is 0x1, 0x4, 0x8, 0x10 and 0x20 together, which are all the bits that need bean
        // reads; 0x2 alone skips this block.
        if ((dirtyFlags & 0x3dL) != 0) {


                if ((dirtyFlags & 0x21L) != 0) {
                        // With a null bean the defaults stay in place: not forbidden and null
                        // strings. So mboundView5 shows and mboundView4 hides.
                        if (viewModel != null) {
                            // read viewModel.isForbidden
                            viewModelIsForbidden = viewModel.isForbidden();
                        }
                        // The 0x40 to 0x200 branch bits go only into the local copy and are not
                        // checked later in this method.
                        if((dirtyFlags & 0x21L) != 0) {
                            if(viewModelIsForbidden) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read viewModel.isForbidden ? View.VISIBLE : View.GONE
                        viewModelIsForbiddenViewVISIBLEViewGONE = ((viewModelIsForbidden) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read viewModel.isForbidden ? View.GONE : View.VISIBLE
                        viewModelIsForbiddenViewGONEViewVISIBLE = ((viewModelIsForbidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if ((dirtyFlags & 0x31L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.mobile
                            viewModelMobile = viewModel.getMobile();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.logoUrl
                            viewModelLogoUrl = viewModel.getLogoUrl();
                        }
                }
                if ((dirtyFlags & 0x29L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.nickname
                            viewModelNickname = viewModel.getNickname();
                        }
                }
        }

        // The avatar is reloaded only for a new bean, a logoUrl change or a full invalidation, so
        // edits to nickname or mobile do not reload the image.
        if ((dirtyFlags & 0x25L) != 0) {

            com.zensavan.common.base.mvvm.databinding.DataBindingUtils.loadImage(this.imageAvatar, viewModelLogoUrl);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNickname);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMobile);
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView4.setVisibility(viewModelIsForbiddenViewVISIBLEViewGONE);
            // Each setVisibility is followed by a report of the same view and value to VdsAgent.
            VdsAgent.onSetViewVisibility(this.mboundView4, viewModelIsForbiddenViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelIsForbiddenViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.mboundView5, viewModelIsForbiddenViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zensavan.common.model.RspAudienceBean viewModel = mViewModel;
        // rootViewModel != null
        boolean rootViewModelJavaLangObjectNull = false;
        // rootViewModel
        com.zensavan.zt_livecast.modules.live.viewmodels.LiveAudienceManageViewModel rootViewModel = mRootViewModel;



        // Both ids make the same call with the current bean, which may be null. A null root view
        // model means the click does nothing.
        switch(sourceId) {
            case 1: {

                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);
                if (rootViewModelJavaLangObjectNull) {




                    rootViewModel.onItemClickToggleForbidden(viewModel);
                }
                break;
            }
            case 2: {

                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);
                if (rootViewModelJavaLangObjectNull) {




                    rootViewModel.onItemClickToggleForbidden(viewModel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): rootViewModel
        flag 2 (0x4L): viewModel.logoUrl
        flag 3 (0x8L): viewModel.nickname
        flag 4 (0x10L): viewModel.mobile
        flag 5 (0x20L): null
        flag 6 (0x40L), flag 8 (0x100L): viewModel.isForbidden is false
        flag 7 (0x80L), flag 9 (0x200L): viewModel.isForbidden is true
    flag mapping end*/
}
