/*
 * Binds a FrameLayout layout that holds a title TextView, a TabLayout and a ViewPager, and has one
 * string variable, label. setLabel stores the value, sets a dirty bit and requests a rebind.
 * executeBindings then builds the title text from the R.string.format_cattle resource, using
 * R.string.bar as the argument when label is null, and sets it on titleView. The tabs and the
 * pager are exposed for the caller to set up and are not bound here.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridera.R;

public class FragmentFreeCattleBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * tabLayout and viewPager are found by id into slots 2 and 3. Slots 0 and 1 are the root and
     * the tagged title view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    private final FrameLayout frame;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Bit 0x2 marks a label change and 0x4 a full refresh, and the binding code tests both through
     * the mask 0x6.
     */
    private long dirtyFlags = -1l;
    private final TextView titleView;
    private String label;

    public FragmentFreeCattleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.titleView = (TextView) bindings[1];
        // titleView was found by its binding tag rather than by an id, so the tag is cleared once
        // it has been mapped.
        this.titleView.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-String argument for the label id fails its cast with ClassCastException.
        switch (variableId) {
            case 52:
                setLabel((java.lang.String) variable);
                return true;
            case 50:
                // accepted, but this layout does not use it
                return true;
        }
        return false;
    }
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock before label is read, so a setLabel call
        // that runs during binding sets 0x2 again and gets another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final java.lang.String label = this.label;
        boolean labelNull = false;
        java.lang.String titleViewAndroidStringBarLabelJavaLangStringformatComPrideraIdStringBar = null;
        // A label change or a full refresh recomputes the text. When neither bit is set, titleView
        // keeps its current text.
        if ((dirtyFlags & 0x6l) != 0) {
            labelNull = (label) == (null);
            if ((dirtyFlags & 0x6l) != 0) {
                if (labelNull) {
                    dirtyFlags |= 0x10l;
                }
                else {
                    dirtyFlags |= 0x8l;
                }
            }
        }
        java.lang.String labelFinal;
        if ((dirtyFlags & 0x6l) != 0) {
            // Example: on the first pass after construction, label is still null, so the
            // R.string.bar text is formatted into R.string.format_cattle. After setLabel("x") the
            // bits are 0x2 and "x" is formatted in instead.
            labelFinal = labelNull ? titleView.getResources().getString(R.string.bar) : label;
            titleViewAndroidStringBarLabelJavaLangStringformatComPrideraIdStringBar = titleView.getResources().getString(R.string.format_cattle, labelFinal);
        }
        if ((dirtyFlags & 0x6l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringBarLabelJavaLangStringformatComPrideraIdStringBar);
        }
    }
    public static FragmentFreeCattleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_free_cattle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFreeCattleBinding(bindingComponent, view);
    }
}
