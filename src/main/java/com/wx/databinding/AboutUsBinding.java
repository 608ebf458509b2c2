/*
 * Binds the about-us layout. The root view is split into its views by tag, and an included toolbar
 * layout gets its own binding. Five variables, set through typed setters or setVariable, drive the
 * toolbar and three frame click handlers. Each setter stores a value, marks a dirty bit under the
 * object's lock and requests a rebind. executeBindings later takes and clears the bits, pushes
 * only the changed values to the views, then flushes the toolbar binding. The dirty bits are the
 * state shared by the setters, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class AboutUsBinding extends android.databinding.ViewDataBinding {
    /**
     * Nine binding slots; slot 0, the root, includes the toolbar layout, whose binding lands in
     * slot 4.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_toolbar});
        // Views that have ids but no bound expressions are found by id and placed in slots 5 to 8,
        // so they can be exposed as fields without tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.mine_guide, 6);
        sViewsWithIds.put(R.id.mine_aboutUs, 7);
        sViewsWithIds.put(R.id.mine_niuLife, 8);
    }
    // views
    public final android.widget.TextView aboutUsText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView guideText;
    public final android.widget.TextView niuLifeText;
    private final android.widget.FrameLayout topFrame;
    private final android.widget.FrameLayout middleFrame;
    private final android.widget.FrameLayout bottomFrame;
    private final IncludeToolbarBinding includedToolbar;
    public final android.support.v4.view.ViewPager viewPager;
    private android.view.View.OnClickListener leftClickListener;
    private android.view.View.OnClickListener rightClickListener;
    // variables
    private ActionItem modelPresenter;
    private android.view.View.OnClickListener bottomClickListener;
    private String title;

    public AboutUsBinding(DataBindingComponent boss, View root) {
        super(boss, root, 0);
        // mapBindings walks the view tree and fills a 9-slot array by tag or id; the index casts
        // below must match the slot numbers set up in the static block.
        final Object[] bindings = mapBindings(boss, root, 9, sIncludes, sViewsWithIds);
        this.aboutUsText = (android.widget.TextView) bindings[7];
        this.includedToolbar = (IncludeToolbarBinding) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags used to find the bound views are cleared once each view is captured.
        this.rootLayout.setTag(null);
        this.guideText = (android.widget.TextView) bindings[6];
        this.niuLifeText = (android.widget.TextView) bindings[8];
        this.topFrame = (android.widget.FrameLayout) bindings[1];
        this.topFrame.setTag(null);
        this.middleFrame = (android.widget.FrameLayout) bindings[2];
        this.middleFrame.setTag(null);
        this.bottomFrame = (android.widget.FrameLayout) bindings[3];
        this.bottomFrame.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        // Attaches this binding to the root view before the first rebind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which every mask in executeBindings() contains, so the next pass rebinds everything.
     * The included toolbar is reset too. The constructor calls this, replacing the initial -1.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any of this object's bits is set, or if the toolbar binding still has work of
        // its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable isn't part of this layout;
        // a value of the wrong type fails the cast with ClassCastException.
        switch (variableId) {
            case 3:
                setLeftClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 139:
                setBottomClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 290:
                setModelPresenter((ActionItem) variable);
                return true;
            case 343:
                setRightClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Each setter stores its value before setting its bit under the lock, so a pass in executeBindings() that
     * sees the bit also sees the value. Bits: left 0x1, right 0x2, presenter 0x4, bottom 0x8,
     * title 0x10.
     */
    public void setLeftClickListener(android.view.View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setRightClickListener(android.view.View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(343);
        super.requestRebind();
    }
    public void setModelPresenter(ActionItem ModelPresenter) {
        this.modelPresenter = ModelPresenter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setBottomClickListener(android.view.View.OnClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x10L;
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
        // Taking and clearing the bits in one locked step means a setter running during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the flags are taken, so each value is at least as new as the bit
        // that was seen.
        final android.view.View.OnClickListener leftClickListener = this.leftClickListener;
        final android.view.View.OnClickListener rightClickListener = this.rightClickListener;
        final ActionItem modelPresenter = this.modelPresenter;
        final android.view.View.OnClickListener bottomClickListener = this.bottomClickListener;
        final String title = this.title;
        // Each mask pairs one variable's bit with the full-rebind bit 0x20. After only setTitle
        // the flags are 0x10, so 0x10 & 0x30 rebinds the title, while 0x10 & 0x24 is zero and the
        // action item is left alone.
        if ((dirtyFlags & 0x24L) != 0) {
            includedToolbar.setActionItem(modelPresenter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            includedToolbar.setTitle(title);
        }
        // The top frame takes the right listener and the middle frame takes the left one.
        if ((dirtyFlags & 0x22L) != 0) {
            this.topFrame.setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.middleFrame.setOnClickListener(leftClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.bottomFrame.setOnClickListener(bottomClickListener);
        }
        // Runs the toolbar's own pending bindings in this same pass, after its variables were set
        // above.
        this.includedToolbar.executePendingBindings();
    }
    // dirty flag
    private long dirtyFlags = -1;
    /**
     * Throws a RuntimeException when the view's tag is not this layout's marker, rather than
     * casting views that belong to a different layout.
     */
    public static AboutUsBinding bind(View view, DataBindingComponent bindings) {
        final Object tag = view.getTag();
        if (!"layout/activity_about_us_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new AboutUsBinding(bindings, view);
    }
}
