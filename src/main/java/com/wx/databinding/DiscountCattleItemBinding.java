/*
 * Shows one discount entry from a CattleBean — name, amount, time range and optional remark — and
 * marks whether it is selected. setSelected() marks bit 0x1, setCattle() marks 0x2 and
 * invalidateAll() marks 0x4. executeBindings() takes and clears the flags. Under mask 0x5 it
 * derives the colors, the status icon visibility and the root's enabled state from selected. Under
 * 0x6 it builds the formatted texts and the remark visibility from the bean. A selected entry
 * disables the root, shows the status icon and gives the name and amount one shared color.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CattleBean;
import com.wx.util.Validator;
import com.pridera.R;

public class DiscountCattleItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private boolean selected;
    private CattleBean cattle;
    /**
     * -1 sets every bit until the constructor's invalidateAll() replaces it with 0x4. Bit 0x1 is
     * selected and 0x2 the cattle bean.
     */
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout root;
    private final android.widget.TextView amountView;
    private final android.widget.TextView timeView;
    private final android.widget.ImageView statusIcon;
    /**
     * These two views are public, unlike the others, so callers can reach them directly.
     */
    public final android.widget.TextView nameView;
    public final android.widget.TextView remarkView;

    public DiscountCattleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot order differs from field order: index 1 is the amount, 2 the name, 3 the remark, 4
        // the time and 5 the status icon.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout)bindings[0];
        this.root.setTag(null);
        this.amountView = (android.widget.TextView)bindings[1];
        this.amountView.setTag(null);
        this.timeView = (android.widget.TextView)bindings[4];
        this.timeView.setTag(null);
        this.statusIcon = (android.widget.ImageView)bindings[5];
        this.statusIcon.setTag(null);
        this.nameView = (android.widget.TextView)bindings[2];
        this.nameView.setTag(null);
        this.remarkView = (android.widget.TextView)bindings[3];
        this.remarkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x4, which both masks in executeBindings() include.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 155 :
            setSelected((Boolean) variable);
            return true;
        case 156 :
            setCattle((CattleBean) variable);
            return true;
        }
        return false;
    }

    /**
     * The primitive field starts false, so before any call the entry is enabled, its status icon
     * is hidden and its name and amount have their unselected colors.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * Kept by reference and not observed; edits to the bean need another setCattle() or
     * invalidateAll() to show.
     */
    public void setCattle(CattleBean cattle) {
        this.cattle = cattle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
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
        boolean selected = this.selected;
        CattleBean cattle = this.cattle;
        // Declared outside the 0x6 block because it is written to remarkView at the end as well as
        // tested for blankness.
        java.lang.String cattleRemark = null;
        int statusIconVisibilitySelectedInt0Int8;
        int nameViewTextColor;
        int amountViewTextColor;
        boolean rootEnabled;

        if ((dirtyFlags & 0x5L) != 0) {
            // remember which branch of the conditional was taken
            if ((dirtyFlags & 0x5L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // Selected gives visibility 0 (VISIBLE), root disabled, and the same color for
                // name and amount. Unselected gives 8 (GONE), root enabled, and a separate color
                // for each.
                statusIconVisibilitySelectedInt0Int8 = ((selected) ? (0) : (8));
                nameViewTextColor = ((selected) ? (-6710887) : (-13421773));
                amountViewTextColor = ((selected) ? (-6710887) : (-12411399));
                // read !selected
                rootEnabled = !selected;
        } else {
            // These defaults never reach the views, because the writes are guarded by the same 0x5
            // mask.
            statusIconVisibilitySelectedInt0Int8 = 0;
            nameViewTextColor = 0;
            amountViewTextColor = 0;
            rootEnabled = false;
        }
        java.lang.String cattleName;
        java.lang.String timeViewText;
        int remarkViewVisibility;
        java.lang.CharSequence amountViewText;
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String cattleAmount;
            java.lang.String cattleStartTime;
            java.lang.String cattleEndTime;
                // A null bean makes every part null. The two format strings below then receive
                // null arguments, and the name and remark views get null text.
                if (cattle != null) {
                    cattleName = cattle.getName();
                    cattleAmount = cattle.getAmount();
                    cattleStartTime = cattle.getStartTime();
                    cattleEndTime = cattle.getEndTime();
                    cattleRemark = cattle.getRemark();
                } else {
                    cattleRemark = null;
                    cattleEndTime = null;
                    cattleStartTime = null;
                    cattleAmount = null;
                    cattleName = null;
                }

                // Both strings come from string resources filled with the bean's values; their
                // placeholders are defined in those resources.
                java.lang.String amountText = this.amountView.getResources().getString(R.string.amount_of_cattle, cattleAmount);
                timeViewText = this.timeView.getResources().getString(R.string.format_from_time_to_time, cattleStartTime, cattleEndTime);
                boolean cattleRemarkIsNotBlank = Validator.isNotBlank(cattleRemark);
            if ((dirtyFlags & 0x6L) != 0) {
                if(cattleRemarkIsNotBlank) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // TextFormat.sizeText returns a CharSequence, which is why amountViewText is typed
                // CharSequence rather than String.
                amountViewText = TextFormat.sizeText(amountText, 18, 1);
                // A remark that Validator reports as blank is set GONE (8), so it takes no space
                // in the row.
                remarkViewVisibility = ((cattleRemarkIsNotBlank) ? (0) : (8));
        } else {
            timeViewText = null;
            remarkViewVisibility = 0;
            cattleName = null;
            amountViewText = null;
        }
        // For example, setSelected() alone gives 0x1 & 0x5 = 0x1, so only the root, colors and
        // status icon update. Meanwhile 0x1 & 0x6 = 0, so the texts keep their values and no
        // resource formatting runs.
        if ((dirtyFlags & 0x5L) != 0) {
            this.root.setEnabled(rootEnabled);
            this.amountView.setTextColor(amountViewTextColor);
            this.statusIcon.setVisibility(statusIconVisibilitySelectedInt0Int8);
            this.nameView.setTextColor(nameViewTextColor);
        }
        // Amount text and amount color are set under different masks, so a change of selected
        // alone recolors the existing amount text without rebuilding it.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountView, amountViewText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeViewText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, cattleName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, cattleRemark);
            this.remarkView.setVisibility(remarkViewVisibility);
        }
    }
    /**
     * Throws unless the view's tag is this layout's tag; a view with no tag fails as well.
     */
    public static DiscountCattleItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_discount_cattle_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscountCattleItemBinding(bindingComponent, view);
    }
}
