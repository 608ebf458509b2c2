/*
 * Fills a list item with a merchant's picture and name from a LifeContentItemBean. setItem stores
 * the item and sets bit 0x1. When that bit or the full-refresh bit 0x2 is set, executeBindings
 * reads the item and rewrites both views together. The item is not observed, so edits inside it
 * only appear after another setItem or invalidateAll.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.widget.PictureDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemLifePopularMerchantListBinding extends ViewDataBinding {
        
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Stays -1 until invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    
    private LifeContentItemBean mItem;

    private final PercentLinearLayout root;
    private final TextView merchantNameView;
    private final PictureDraweeView pictureView;
    public ItemLifePopularMerchantListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed objects, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots: the root, the picture view and the name view, all found by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (PercentLinearLayout) bindings[0];
        this.root.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[1];
        this.pictureView.setTag(null);
        this.merchantNameView = (TextView) bindings[2];
        this.merchantNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        switch(variableId) {
            case 292 :
                setItem((LifeContentItemBean) variable);
                return true;
        }
        return variableSet;
    }

    public void setItem(LifeContentItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPictureUrl = null;
        java.lang.String itemMerchantName = null;
        LifeContentItemBean item = mItem;

        // 0x3 is the item or a full refresh. Both views depend only on the item.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the URL and name null, and both are still written, which
                // clears the name text.
                if (item != null) {
                    // read item.pictureUrl
                    itemPictureUrl = item.getPictureUrl();
                    // read item.merchantName
                    itemMerchantName = item.getMerchantName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The picture and the name are always written together, even when only one of them
            // changed.
            PictureDraweeView.loadResizedPictureUrl(this.pictureView, itemPictureUrl);
            TextViewBindingAdapter.setText(this.merchantNameView, itemMerchantName);
        }
    }

    public static ItemLifePopularMerchantListBinding bind(View root, DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws.
        if (!"layout/item_life_popular_merchant_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemLifePopularMerchantListBinding(bindingComponent, root);
    }
}
