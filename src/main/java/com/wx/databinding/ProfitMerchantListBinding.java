/*
 * Fills one merchant profit row from a MerchantProfit item: developer name, merchant name, profit
 * type, a colored bonus line and a time line. setItem stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock, derives every text and both
 * visibilities from the item, then writes all five TextViews in one pass. With a null item, every
 * getter is skipped and all derived values come from null inputs.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.MerchantProfit;
import com.wx.util.Validator;
import com.pridera.R;

/**
 * Shows one merchant profit row. Dirty bits: 0x1 is item and 0x2 is the full refresh from
 * invalidateFlags; executeBindings() does any work only when one of them is set.
 */
public class ProfitMerchantListBinding extends android.databinding.ViewDataBinding {
    private final TextView developerNameText;
    private final TextView bonusLabel;
    private final TextView merchantNameText;
    private final TextView profitTypeText;
    private final TextView timeLabel;

    private MerchantProfit item;
    private final LinearLayout rootLayout;

    public ProfitMerchantListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The mapped array holds six views in a fixed order: the root, then the developer name,
        // bonus, merchant name, profit type and time views at indexes 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.developerNameText = (TextView) bindings[1];
        this.developerNameText.setTag(null);
        this.bonusLabel = (TextView) bindings[2];
        this.bonusLabel.setTag(null);
        this.merchantNameText = (TextView) bindings[3];
        this.merchantNameText.setTag(null);
        this.profitTypeText = (TextView) bindings[4];
        this.profitTypeText.setTag(null);
        this.timeLabel = (TextView) bindings[5];
        this.timeLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value is 2 rather than 0x1, so the first bind after construction runs through
            // the same 0x3 mask as an item change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 399 is the only variable id this row accepts; any other id returns false.
            case 399:
                setItem((MerchantProfit) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(MerchantProfit item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(399);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setItem that runs during the
        // bind sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemBonus = null;
        java.lang.String profitTypeName = null;
        java.lang.String developerName = null;
        java.lang.CharSequence bonusText = null;
        java.lang.String merchantName = null;
        java.lang.CharSequence profitText = null;
        java.lang.String timeText = null;
        java.lang.String itemTime = null;
        boolean itemBonusOK = false;
        boolean timeTextOK = false;
        int bonusVisibility = 0;
        int timeVisibility = 0;
        MerchantProfit item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            // Without an item, all five fields stay null, yet the resource strings and formatting
            // below still run with those nulls.
            if (item != null) {
                itemBonus = item.getBonus();
                profitTypeName = item.getProfitType();
                developerName = item.getDeveloperName();
                merchantName = item.getMerchantName();
                itemTime = item.getTime();
            }
            itemBonusOK = Validator.isNotBlank(itemBonus);
            // The bonus description is built even when the bonus will be hidden. It is formatted
            // from the bonus label's own resources, and the raw bonus is substituted into
            // recommend_store_bonus.
            String bonusDesc = bonusLabel.getResources().getString(R.string.recommend_store_bonus, itemBonus);
            profitText = TextFormat.formatText(profitTypeName);
            timeText = timeLabel.getResources().getString(R.string.developer_time, itemTime);
            // The time line is formatted from developer_time in the same way, and its visibility
            // depends only on whether the raw time passes isNotBlank.
            timeTextOK = Validator.isNotBlank(itemTime);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemBonusOK) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (timeTextOK) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The bonus label is VISIBLE (0) only when isNotBlank accepts the raw bonus; otherwise
            // it is GONE (8) and takes no space.
            if (itemBonusOK) {
                bonusVisibility = 0 /*VISIBLE*/;
            } else {
                bonusVisibility = 8 /*GONE*/;
            }
            // colorText receives the already-formatted description with the fixed color and count
            // shown, and its result is what the bonus label displays.
            bonusText = TextFormat.colorText(bonusDesc, -240068, 6);
            if (timeTextOK) {
                timeVisibility = 0 /*VISIBLE*/;
            } else {
                timeVisibility = 8 /*GONE*/;
            }
        }
        // Every view is written whenever either bit is set, because each derived value above was
        // recomputed from the current item.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.developerNameText, developerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bonusLabel, bonusText);
            this.bonusLabel.setVisibility(bonusVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantNameText, merchantName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profitTypeText, profitText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, timeText);
            this.timeLabel.setVisibility(timeVisibility);
        }
    }

    private static final SparseIntArray sViewsWithIds = null;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The constructor's invalidateAll replaces this initial -1 with 2 once super() has returned.
     */
    private long mDirtyFlags = -1L;

    public static ProfitMerchantListBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_profit_merchant_list_0 is accepted; any other tag throws
        // before a binding is created.
        if (!"layout/item_profit_merchant_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ProfitMerchantListBinding(bindingComponent, root);
    }
}
