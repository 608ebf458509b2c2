/*
 * Binds a free-zone screen with three tabs and an included toolbar. zoneType decides which of the
 * three tab labels is selected, three listeners go to the tab containers, and viewModel and title
 * are passed on to the toolbar binding. Each setter ORs its own bit into mDirtyFlags and requests
 * a rebind. executeBindings() takes a snapshot of the flags and clears them under the lock,
 * updates only what the set bits reach, and then flushes the toolbar binding.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.index.free.FreeZoneActivity;
import com.pridera.R;

public class FreeZoneActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 7 holds the toolbar binding from include_toolbar at the root, and
        // index 8 is the id-mapped frame.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
            new int[] {7},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // flContent fills slot 8, which is read as the public contentFrame. executeBindings() never writes to
        // it.
        sViewsWithIds.put(R.id.flContent, 8);
    }
    // views
    private final LinearLayout tabContainer;
    private final LinearLayout goodsTab;
    private final TextView goodsTabText;
    private final LinearLayout merchantTab;
    private final TextView merchantTabText;
    private final LinearLayout allTab;
    private final TextView lifeTabText;
    public final FrameLayout contentFrame;
    private final IncludeToolbarBinding toolbar;
    // variables
    private String title;
    private android.view.View.OnClickListener allClickListener;
    private android.view.View.OnClickListener merchantClickListener;
    private FreeZoneActivity.FreeZoneTab zoneType;
    private com.wx.basic.ActionItem viewModel;
    private android.view.View.OnClickListener goodsClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll() replaces it with 0x40.
     * Other bits: allClickListener 0x1, zoneType 0x2, viewModel 0x4 and title 0x20.
     */
    private long mDirtyFlags = -1L;

    public FreeZoneActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // With 0 observed fields, nothing is ever registered, so onFieldChange has nothing to
        // route and returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[8];
        this.toolbar = (IncludeToolbarBinding) bindings[7];
        this.tabContainer = (LinearLayout) bindings[0];
        this.tabContainer.setTag(null);
        this.goodsTab = (LinearLayout) bindings[1];
        this.goodsTab.setTag(null);
        this.goodsTabText = (TextView) bindings[2];
        this.goodsTabText.setTag(null);
        this.merchantTab = (LinearLayout) bindings[3];
        this.merchantTab.setTag(null);
        this.merchantTabText = (TextView) bindings[4];
        this.merchantTabText.setTag(null);
        this.allTab = (LinearLayout) bindings[5];
        this.allTab.setTag(null);
        this.lifeTabText = (TextView) bindings[6];
        this.lifeTabText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit 0x40, which every mask in executeBindings() includes, and does the same on
     * the toolbar binding.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit is set here. Otherwise the answer is whatever the
        // toolbar's hasPendingBindings() returns.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (207 == variableId) {
            setAllClickListener((android.view.View.OnClickListener) variable);
        }
        else if (205 == variableId) {
            setGoodsClickListener((android.view.View.OnClickListener) variable);
        }
        else if (208 == variableId) {
            setMerchantClickListener((android.view.View.OnClickListener) variable);
        }
        else if (290 == variableId) {
            setViewModel((com.wx.basic.ActionItem) variable);
        }
        else if (527 == variableId) {
            setTitle((String) variable);
        }
        else if (210 == variableId) {
            setZoneType((FreeZoneActivity.FreeZoneTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAllClickListener(android.view.View.OnClickListener allClickListener) {
        this.allClickListener = allClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    /**
     * One bit drives all three selected states together, because each of them is a comparison
     * against the same zoneType.
     */
    public void setZoneType(FreeZoneActivity.FreeZoneTab zoneType) {
        this.zoneType = zoneType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    public void setViewModel(com.wx.basic.ActionItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setGoodsClickListener(android.view.View.OnClickListener goodsClickListener) {
        this.goodsClickListener = goodsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    public void setMerchantClickListener(android.view.View.OnClickListener merchantClickListener) {
        this.merchantClickListener = merchantClickListener;
        synchronized(this) {
            // merchantClickListener uses 0x8 and goodsClickListener uses 0x10. The bit value, not
            // the declaration order, must match the masks in executeBindings() (0x48 and 0x50).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(527);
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
            // Copies and zeroes the flags under the lock, so a setter running during this pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener allClickListener = this.allClickListener;
        boolean zoneTypeFREEGOODS = false;
        android.view.View.OnClickListener goodsClickListener = this.goodsClickListener;
        FreeZoneActivity.FreeZoneTab zoneType = this.zoneType;
        boolean zoneTypeFREEMERCHANT = false;
        com.wx.basic.ActionItem viewModel = this.viewModel;
        android.view.View.OnClickListener merchantClickListener = this.merchantClickListener;
        String title = this.title;
        boolean zoneTypeFREELIFE = false;

        // Example: FREE_GOODS gives true for goods and false for the other two, so only
        // goodsTabText is selected. A null zoneType matches none of them, and all three labels are
        // deselected.
        if ((dirtyFlags & 0x42L) != 0) {
            // read zoneType == FreeZoneTab.FREE_MERCHANT
            zoneTypeFREEMERCHANT = zoneType == FreeZoneActivity.FreeZoneTab.FREE_MERCHANT;
            // read zoneType == FreeZoneTab.FREE_GOODS
            zoneTypeFREEGOODS = zoneType == FreeZoneActivity.FreeZoneTab.FREE_GOODS;
            // read zoneType == FreeZoneTab.FREE_LIFE
            zoneTypeFREELIFE = zoneType == FreeZoneActivity.FreeZoneTab.FREE_LIFE;
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // 0x44 is the view model bit plus the full bit; the title uses 0x60 in the same way.
            this.toolbar.setActionItem(viewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The listeners go to the tab containers, not to their labels. allTab is the container
            // whose label is lifeTabText.
            this.goodsTab.setOnClickListener(goodsClickListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // All three labels are written in the same pass, so moving from one tab to another
            // selects the new label and clears the old one.
            this.goodsTabText.setSelected(zoneTypeFREEGOODS);
            this.merchantTabText.setSelected(zoneTypeFREEMERCHANT);
            this.lifeTabText.setSelected(zoneTypeFREELIFE);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.merchantTab.setOnClickListener(merchantClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.allTab.setOnClickListener(allClickListener);
        }
        // Flushes the toolbar so the setActionItem and setTitle calls above reach its views now;
        // this runs on every pass.
        toolbar.executePendingBindings();
    }

    public static FreeZoneActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted; anything else throws before
        // the binding is built.
        if (!"layout/activity_free_zone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeZoneActivityBinding(bindingComponent, view);
    }
}
