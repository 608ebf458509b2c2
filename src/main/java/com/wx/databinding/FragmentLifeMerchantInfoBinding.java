/*
 * Wraps an included pay-list layout inside a frame, next to a refresh list, and forwards three
 * variables into the included binding. The info bean is observed in slot 0, so it marks the
 * binding dirty both on setInfo and when the bean reports a field-0 change. executeBindings passes
 * the view model to the child as its handler, the info as its merchant info and the inverse of
 * expanded as its hidden flag. It then flushes the child's bindings in the same pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.wx.life.details.info.MerchantDetailsAdapter;
import com.wx.retrofit.bean.LifeMerchantInfoBean;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class FragmentLifeMerchantInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RefreshRecyclerView recyclerView;
    private MerchantDetailsAdapter.OnDetailsActionListener viewModel;
    private boolean expanded;
    private LifeMerchantInfoBean info;
    /**
     * Bits: 1 info, 2 viewModel, 4 expanded, 8 full refresh; the masks 0x9, 0xa and 0xc each pair
     * one variable with the full refresh bit.
     */
    private long mDirtyFlags = -1L;
    private final LifeMerchantInfoPayListBinding payListBinding;
    private final FrameLayout payListLayout;

    static {
        // Three slots: the frame in slot 0 hosts the include, whose binding lands in slot 1, and
        // recyclerView is slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"item_life_merchant_info_pay_list"}, new int[]{1}, new int[]{R.layout.item_life_merchant_info_pay_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentLifeMerchantInfoBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.payListBinding = (LifeMerchantInfoPayListBinding) bindings[1];
        this.payListLayout = (FrameLayout) bindings[0];
        this.payListLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        // The child binding's views are not tracked by these bits, so the child is invalidated on
        // its own.
        payListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for this binding.
        if (payListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 295:
                setInfo((LifeMerchantInfoBean) variable);
                break;
            case 483:
                // Unboxing throws NullPointerException if variable is null.
                setExpanded(((Boolean) variable).booleanValue());
                break;
            case 350:
                setViewModel((MerchantDetailsAdapter.OnDetailsActionListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInfo((LifeMerchantInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(LifeMerchantInfoBean info, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the info as dirty; any other field id is ignored.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setViewModel(MerchantDetailsAdapter.OnDetailsActionListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(483);
        super.requestRebind();
    }

    public void setInfo(LifeMerchantInfoBean info) {
        // Moves the change listener from the previous bean to this one, so only the current bean
        // can trigger rebinds.
        updateRegistration(0, info);
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        MerchantDetailsAdapter.OnDetailsActionListener viewModel;
        boolean expanded;
        LifeMerchantInfoBean info;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewModel = this.viewModel;
        expanded = this.expanded;
        info = this.info;
        // Example: expanded false gives hidden true, so the pay list is told to hide; expanded
        // true gives hidden false.
        final boolean expandedBool1 = (dirtyFlags & 0xc) != 0 ? !expanded : false;
        if ((dirtyFlags & 0xc) != 0) {
            payListBinding.setHidden(expandedBool1);
        }
        if ((dirtyFlags & 0x9) != 0) {
            payListBinding.setMerchantInfo(info);
        }
        if ((dirtyFlags & 0xa) != 0) {
            payListBinding.setHandler(viewModel);
        }
        // Runs the child's pending bindings now, so the pay list reflects these values in the same
        // frame.
        payListBinding.executePendingBindings();
    }

    public static FragmentLifeMerchantInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_life_merchant_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLifeMerchantInfoBinding(bindingComponent, view);
    }
}
