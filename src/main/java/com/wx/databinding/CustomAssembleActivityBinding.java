/*
 * Holds the assembly screen's views and binds ten values. Three are forwarded to the included
 * toolbar binding, and the rest set the price and compare count texts, the order button's enabled
 * state and the click listeners of four buttons. Each setter stores its value, sets one bit of
 * mDirtyFlags and requests a rebind. executeBindings consumes the bits under the lock and touches
 * only the matching views, or all of them once 0x400 is set. Until setAllSelected(true) is called,
 * the order button is disabled.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the assembly screen: the toolbar, the part tabs and pages, the price, the compare count and
 * the add, compare, next and order buttons. The order button is enabled once every part is chosen.
 */
public class CustomAssembleActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root, the tab strip, the pager, six text views and the toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // include_toolbar sits in the root view, and its binding is stored in the last slot, 9.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {9}, new int[] {com.pridera.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only the tab strip and pager are found by id, at slots 1 and 2. The six text views are
        // found by their binding tags.
        sViewsWithIds.put(com.pridera.R.id.tabLayout, 1);
        sViewsWithIds.put(com.pridera.R.id.viewPager, 2);
    }

    /** Bits: 0x1 navigationItem, 0x2 actionItem, 0x4 title, 0x8 allSelected, 0x10 compareCount, 0x20 price, 0x40 onAddClick, 0x80 onCompareClick, 0x100 onNextClick, 0x200 onOrderClick, 0x400 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    public final android.support.design.widget.TabLayout tabLayout;

    public final android.support.v4.view.ViewPager viewPager;

    private final android.widget.TextView priceText;

    private final android.widget.TextView compareCountText;

    private final android.widget.TextView addButton;

    private final android.widget.TextView compareButton;

    private final android.widget.TextView nextButton;

    private final android.widget.TextView orderButton;

    private final IncludeToolbarBinding includeToolbar;

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private java.lang.String title;

    /**
     * Starts false, so the first pass disables the order button unless setAllSelected(true) has
     * already been called.
     */
    private boolean allSelected;

    private java.lang.String compareCount;

    private java.lang.String price;

    private android.view.View.OnClickListener onAddClick;

    private android.view.View.OnClickListener onCompareClick;

    private android.view.View.OnClickListener onNextClick;

    private android.view.View.OnClickListener onOrderClick;

    public CustomAssembleActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on this order: root 0, tab strip 1, pager 2, price 3, compare count
        // 4, then the add, compare, next and order buttons at 5 to 8, and the toolbar at 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view found by tag has that marker tag cleared after the lookup.
        this.mboundView0.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.compareCountText = (android.widget.TextView) bindings[4];
        this.compareCountText.setTag(null);
        this.addButton = (android.widget.TextView) bindings[5];
        this.addButton.setTag(null);
        this.compareButton = (android.widget.TextView) bindings[6];
        this.compareButton.setTag(null);
        this.nextButton = (android.widget.TextView) bindings[7];
        this.nextButton.setTag(null);
        this.orderButton = (android.widget.TextView) bindings[8];
        this.orderButton.setTag(null);
        this.includeToolbar = (IncludeToolbarBinding) bindings[9];
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes both texts, the enabled state, all
        // four listeners and the toolbar values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x400 alone is enough, because every mask in executeBindings contains it.
            mDirtyFlags = 0x400L;
        }
        // The toolbar binding's flags are separate, so it is invalidated too.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true while the toolbar has pending work, because this binding's pass flushes it.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id outside the ten listed here returns false. A value of the wrong type throws
        // ClassCastException.
        switch(variableId) {
            case 444 :
                setNavigationItem((com.wx.basic.ActionItem) variable);
                return true;
            case 290 :
                setActionItem((com.wx.basic.ActionItem) variable);
                return true;
            case 527 :
                setTitle((java.lang.String) variable);
                return true;
            case 605 :
                // The Boolean is unboxed to boolean for the setter, so a null value throws
                // NullPointerException.
                setAllSelected((Boolean) variable);
                return true;
            case 606 :
                setCompareCount((java.lang.String) variable);
                return true;
            case 81 :
                setPrice((java.lang.String) variable);
                return true;
            case 607 :
                setOnAddClick((android.view.View.OnClickListener) variable);
                return true;
            case 166 :
                setOnCompareClick((android.view.View.OnClickListener) variable);
                return true;
            case 608 :
                setOnNextClick((android.view.View.OnClickListener) variable);
                return true;
            case 609 :
                setOnOrderClick((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setNavigationItem(com.wx.basic.ActionItem navigationItem) {
        this.navigationItem = navigationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setActionItem(com.wx.basic.ActionItem actionItem) {
        this.actionItem = actionItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    /**
     * Takes a primitive boolean, so this property cannot hold null once set.
     */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }

    public void setCompareCount(java.lang.String compareCount) {
        this.compareCount = compareCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(606);
        super.requestRebind();
    }

    public void setPrice(java.lang.String price) {
        this.price = price;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    /**
     * A null listener is stored like any other value and is passed to the button on the next pass.
     */
    public void setOnAddClick(android.view.View.OnClickListener onAddClick) {
        this.onAddClick = onAddClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(607);
        super.requestRebind();
    }

    public void setOnCompareClick(android.view.View.OnClickListener onCompareClick) {
        this.onCompareClick = onCompareClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    public void setOnNextClick(android.view.View.OnClickListener onNextClick) {
        this.onNextClick = onNextClick;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(608);
        super.requestRebind();
    }

    public void setOnOrderClick(android.view.View.OnClickListener onOrderClick) {
        this.onOrderClick = onOrderClick;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(609);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observable fields, so nothing is watched here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter called during the pass marks
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.includeToolbar.setNavigationItem(navigationItem);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        // 0x408 is allSelected (0x8) plus full rebind (0x400). After setAllSelected(true) the
        // flags hold 0x8, and 0x8 & 0x408 = 0x8, so only this branch and the toolbar flush run.
        if ((dirtyFlags & 0x408L) != 0) {
            this.orderButton.setEnabled(allSelected);
        }
        // 0x410 is compareCount (0x10) plus full rebind. The adapter skips the write when the text
        // already matches.
        if ((dirtyFlags & 0x410L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.compareCountText, compareCount);
        }
        // 0x420 is price (0x20) plus full rebind. A null price is written through the same
        // adapter.
        if ((dirtyFlags & 0x420L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, price);
        }
        // Each listener mask pairs one bit with 0x400: 0x40 add, 0x80 compare, 0x100 next and
        // 0x200 order. For example, 0x600 = 0x200 | 0x400.
        if ((dirtyFlags & 0x440L) != 0) {
            this.addButton.setOnClickListener(onAddClick);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.compareButton.setOnClickListener(onCompareClick);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.nextButton.setOnClickListener(onNextClick);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.orderButton.setOnClickListener(onOrderClick);
        }
        // The toolbar setters above only mark its bits, and this call applies them in the same
        // pass.
        this.includeToolbar.executePendingBindings();
    }

    public static CustomAssembleActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view's tag is this layout's marker, so a root from another layout is
        // rejected.
        if (!"layout/activity_custom_assemble_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomAssembleActivityBinding(bindingComponent, view);
    }
}
