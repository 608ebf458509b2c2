/*
 * setMerchant stores a MerchantItemBean, raises dirty bit 1 and asks for a rebind. executeBindings
 * takes the flags under the lock, reads the picture URL, name and star score from the bean, and
 * writes them to the three views. When the bean is null, the picture URL and name are null and the
 * score is 0.0.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.MerchantItemBean;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.StarView;

/**
 * List row for one MerchantItemBean: picture, name and star score.
 */
public class ItemOnlineListBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // bit 1: merchant changed, bit 2: everything invalidated
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView merchantName;
    public final PictureDraweeView merchantPicture;
    public final StarView merchantScore;
    /**
     * Set only through setMerchant. It is read once per pass into a local.
     */
    private MerchantItemBean merchant;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemOnlineListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Maps 4 views. The picture (index 1) is assigned before the root (index 0); the two
        // assignments are independent.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.merchantPicture = (PictureDraweeView) bindings[1];
        this.merchantPicture.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.merchantName = (TextView) bindings[2];
        this.merchantName.setTag(null);
        this.merchantScore = (StarView) bindings[3];
        this.merchantScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 2, so the next pass rewrites all three views.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 317 is the only accepted variable. The value is cast to MerchantItemBean, and
            // other ids return false without effect.
            case 317 :
                setMerchant((MerchantItemBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so mutations inside the bean are not picked up automatically.
        return false;
    }

    public void setMerchant(MerchantItemBean merchant) {
        // The new reference is in place before the rebind request below, so the pass reads it.
        this.merchant = merchant;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags together keeps a concurrent setMerchant from being
            // cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MerchantItemBean merchant = this.merchant;
        double merchantStarScore = 0.0;
        String merchantMerchantName = null;
        String merchantMerchantPictureUrl = null;
        if ((dirtyFlags & 3) != 0) {
            // A null merchant leaves all three values at their defaults. Those defaults are still
            // written, clearing the row.
            if (merchant != null) {
                merchantMerchantPictureUrl = merchant.getPictureUrl();
                merchantMerchantName = merchant.getMerchantName();
                merchantStarScore = merchant.getStarScore();
            }
        }
        // The score is a double passed straight to setStarScore. For example, 3.5 from
        // getStarScore becomes the StarView's score.
        if ((dirtyFlags & 3) != 0) {
            PictureDraweeView.loadResizedPictureUrl(this.merchantPicture, merchantMerchantPictureUrl);
            TextViewBindingAdapter.setText(this.merchantName, merchantMerchantName);
            this.merchantScore.setStarScore(merchantStarScore);
        }
    }

    public static ItemOnlineListBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Throws a RuntimeException unless the root's tag is this layout's marker string.
        if (!"layout/item_online_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ItemOnlineListBinding(bindingComponent, view);
    }
}
