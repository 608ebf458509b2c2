/*
 * Shows an amount text and drives an included toolbar from four variables. A CharSequence is
 * wrapped in the format_money resource for textAmount, two ActionItems become the toolbar's action
 * and navigation items, and a String becomes the toolbar title. Setters store a value and mark one
 * bit, and executeBindings() snapshots and clears the bits, updates only targets whose bit or the
 * full-rebind bit 0x10 is set, and then flushes the toolbar. invalidateAll() and
 * hasPendingBindings() also reach the toolbar, so a full refresh or a pending check covers both
 * bindings.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class SignActivityBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);

    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 contains the toolbar include, which is mapped to index 2.
        sIncludes
                .setIncludes(
                        0,
                        new String[] {"include_toolbar"},
                        new int[] {2},
                        new int[] {R.layout.include_toolbar});
        // No view is found by id alone, so every mapped view comes from a layout tag or the
        // include.
        sViewsWithIds = null;
    }
    private final IncludeToolbarBinding mboundView2;
    private final LinearLayout mboundView0;
    private final TextView textAmount;

    /**
     * 0x1 is title, 0x2 toolbarHandler, 0x4 clickHandler and 0x8 subtitle. 0x10 is the full rebind
     * set by invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public SignActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable slots, so onFieldChange() always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView2 = (IncludeToolbarBinding) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAmount = (TextView) bindings[1];
        this.textAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Resets the toolbar too, so a full refresh also redoes the toolbar's own views.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as well, because this binding's pass is what flushes the
        // toolbar.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException.
        if (444 == variableId) {
            setToolbarHandler((ActionItem) variable);
        } else if (324 == variableId) {
            setTitle((CharSequence) variable);
        } else if (290 == variableId) {
            setClickHandler((ActionItem) variable);
        } else if (527 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private CharSequence title;
    private ActionItem toolbarHandler;

    public void setTitle(CharSequence Title) {
        // Feeds textAmount through format_money; the toolbar title comes from setSubtitle()
        // instead.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }

    public void setToolbarHandler(ActionItem ToolbarHandler) {
        this.toolbarHandler = ToolbarHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    private ActionItem clickHandler;
    private String subtitle;

    public void setClickHandler(ActionItem ClickHandler) {
        // Ends up as the toolbar's action item, while setToolbarHandler() supplies the navigation
        // item.
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a setter called during the pass marks
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence title = this.title;
        ActionItem toolbarHandler = this.toolbarHandler;
        java.lang.String amountText = null;
        ActionItem clickHandler = this.clickHandler;
        java.lang.String subtitle = this.subtitle;
        if ((dirtyFlags & 0x11L) != 0) {
            // Built only when the title bit or the full-rebind bit is marked, and written to
            // textAmount further down under the same 0x11 mask.
            amountText = textAmount.getResources().getString(R.string.format_money, title);
        }

        // Each toolbar input is pushed only when its own bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setActionItem(clickHandler);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView2.setNavigationItem(toolbarHandler);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView2.setTitle(subtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textAmount, amountText);
        }
        // Runs on every pass, so toolbar inputs changed in this pass are applied now instead of in
        // a later toolbar pass.
        this.mboundView2.executePendingBindings();
    }
    /**
     * @param root The root view to bind
     * @param bindingComponent The dynamic component
     * @return The binding for the root view
     */
    public static SignActivityBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's root tag, including null, throws before a
        // binding is built.
        if (!"layout/activity_sign_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SignActivityBinding(bindingComponent, root);
    }
}
