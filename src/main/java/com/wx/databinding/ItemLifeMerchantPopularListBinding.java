/*
 * Fills a list row with a merchant's picture, name, star score and per-person spending, all taken
 * from one LifeContentItemBean. setItem stores the item, sets bit 0x1 and requests a rebind. When
 * bit 0x1 or the full-refresh bit 0x2 is set, executeBindings reads the item and rewrites all four
 * views together. The item is not observed, so changes made inside the same object only appear
 * after another setItem or invalidateAll.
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
import com.wx.widget.StarView;
import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ItemLifeMerchantPopularListBinding extends ViewDataBinding {
        
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x2. Bit 0x1 tracks the item.
     */
    private long mDirtyFlags = -1L;
    
    private LifeContentItemBean mItem;

    private final PercentLinearLayout root;
    private final TextView merchantNameView;
    private final StarView starView;
    private final PictureDraweeView pictureView;
    private final TextView perExpenseView;
    public ItemLifeMerchantPopularListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed objects, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Five slots: the root and four tagged children, with no includes and no views found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (PercentLinearLayout) bindings[0];
        this.root.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[1];
        this.pictureView.setTag(null);
        this.merchantNameView = (TextView) bindings[2];
        this.merchantNameView.setTag(null);
        this.starView = (StarView) bindings[3];
        this.starView.setTag(null);
        this.perExpenseView = (TextView) bindings[4];
        this.perExpenseView.setTag(null);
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
        boolean itemShowPerExpense = false;
        java.lang.String merchantNamePerExpenseCharsResourcesGetStringItemPerExpense17 = null;
        int perExpenseViewViewVISIBLEViewINVISIBLE = 0;
        double itemStarScore = 0.0;
        java.lang.String itemMerchantName = null;
        java.lang.String itemPerExpense = null;
        LifeContentItemBean item = mItem;

        // 0x3 is the item or a full refresh. Every view here depends on the item, so this single
        // mask covers them all.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the URL and name null, the score at 0.0 and showPerExpense
                // false, so the spending view is made invisible.
                if (item != null) {
                    // read item.pictureUrl
                    itemPictureUrl = item.getPictureUrl();
                    // read item.perExpense
                    itemPerExpense = item.getPerExpense();
                    // read item.showPerExpense()
                    itemShowPerExpense = item.showPerExpense();
                    // read item.starScore
                    itemStarScore = item.getStarScore();
                    // read item.merchantName
                    itemMerchantName = item.getMerchantName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemShowPerExpense) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read perExpenseView.resources.getString(R.string.format_consumption_money_per_person, item.perExpense)
                merchantNamePerExpenseCharsResourcesGetStringItemPerExpense17 = perExpenseView.getResources().getString(R.string.format_consumption_money_per_person, itemPerExpense);
            // read item.showPerExpense() ? View.VISIBLE : View.INVISIBLE
            perExpenseViewViewVISIBLEViewINVISIBLE = ((itemShowPerExpense) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadResizedPictureUrl is a static helper on PictureDraweeView, and it receives a
            // null URL when the item is null.
            PictureDraweeView.loadResizedPictureUrl(this.pictureView, itemPictureUrl);
            TextViewBindingAdapter.setText(this.merchantNameView, itemMerchantName);
            this.starView.setStarScore(itemStarScore);
            TextViewBindingAdapter.setText(this.perExpenseView, merchantNamePerExpenseCharsResourcesGetStringItemPerExpense17);
            // INVISIBLE, not GONE, so the spending view keeps its space in the row when hidden.
            this.perExpenseView.setVisibility(perExpenseViewViewVISIBLEViewINVISIBLE);
        }
    }

    public static ItemLifeMerchantPopularListBinding bind(View root, DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws before any view is cast.
        if (!"layout/item_life_merchant_popular_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemLifeMerchantPopularListBinding(bindingComponent, root);
    }
}
