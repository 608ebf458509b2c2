/*
 * Binds the business-circle layout. Three item objects supply the names shown in three text views,
 * three listeners make those views clickable, and two action items plus a title drive an included
 * toolbar. A refresh list is exposed as a field and is disabled on each full rebind. Setters store
 * a value, set a dirty bit under the lock and request a rebind. executeBindings takes and clears
 * the bits, reads names only for the items that changed, applies the matching view updates, and
 * then flushes the toolbar's own bindings.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.AssociatorItem;
import com.pridera.R;

public class BusinessCircleBinding extends android.databinding.ViewDataBinding {
    /**
     * Six slots; the root in slot 0 includes the right-text toolbar layout, whose binding goes in
     * slot 5. No views are looked up by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"include_toolbar_right_text"},
            new int[] {5},
            new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = null;
    }
    // views
    public final com.pridera.refresh.RefreshRecyclerView list;
    private final android.widget.LinearLayout rootLayout;
    private final ToolbarRightTextBinding includedToolbar;
    private final android.widget.TextView nameOne;
    private final android.widget.TextView nameTwo;
    private final android.widget.TextView nameThree;
    private android.view.View.OnClickListener firstClickListener;
    private android.view.View.OnClickListener secondClickListener;
    private android.view.View.OnClickListener thirdClickListener;
    // variables
    private ActionItem presenter;
    private AssociatorItem firstItem;
    private AssociatorItem secondItem;
    private ActionItem modelPresenter;
    private AssociatorItem thirdItem;
    private String title;

    public BusinessCircleBinding(DataBindingComponent boss, View root) {
        super(boss, root, 0);
        // Slots 1 to 4 are the three name views and the list, found by tag; slot 5 holds the
        // included toolbar binding, and the casts depend on this order.
        final Object[] bindings = mapBindings(boss, root, 6, sIncludes, sViewsWithIds);
        this.includedToolbar = (ToolbarRightTextBinding) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameOne = (android.widget.TextView) bindings[1];
        this.nameOne.setTag(null);
        this.nameTwo = (android.widget.TextView) bindings[2];
        this.nameTwo.setTag(null);
        this.nameThree = (android.widget.TextView) bindings[3];
        this.nameThree.setTag(null);
        this.list = (com.pridera.refresh.RefreshRecyclerView) bindings[4];
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, which every mask in executeBindings() contains, so the next pass rebinds all views
     * and disables the list.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set, or if the toolbar binding has unflushed work.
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
        // Unknown ids return false; a value of the wrong type fails the cast.
        switch (variableId) {
            case 97:
                setThirdClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 98:
                setFirstItem((AssociatorItem) variable);
                return true;
            case 160:
                setFirstClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 161:
                setThirdItem((AssociatorItem) variable);
                return true;
            case 290:
                setModelPresenter((ActionItem) variable);
                return true;
            case 404:
                setSecondClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 405:
                setSecondItem((AssociatorItem) variable);
                return true;
            case 444:
                setPresenter((ActionItem) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Bits: presenter 0x1, first item 0x2, second item 0x4, first listener 0x8, second listener
     * 0x10, model presenter 0x20, third item 0x40, title 0x80, third listener 0x100. Only
     * invalidateAll sets 0x200. Each setter stores its value before setting its bit under the
     * lock.
     */
    public void setPresenter(ActionItem Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setFirstItem(AssociatorItem FirstItem) {
        this.firstItem = FirstItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /**
     * Returns the stored item as last set, whether or not a rebind has run since.
     */
    public AssociatorItem getFirstItem() {
        return this.firstItem;
    }
    public void setSecondItem(AssociatorItem SecondItem) {
        this.secondItem = SecondItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(405);
        super.requestRebind();
    }
    public AssociatorItem getSecondItem() {
        return this.secondItem;
    }
    public void setFirstClickListener(android.view.View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setSecondClickListener(android.view.View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(404);
        super.requestRebind();
    }
    public void setModelPresenter(ActionItem modelPresenter) {
        this.modelPresenter = modelPresenter;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setThirdItem(AssociatorItem ThirdItem) {
        this.thirdItem = ThirdItem;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    public AssociatorItem getThirdItem() {
        return this.thirdItem;
    }
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setThirdClickListener(android.view.View.OnClickListener thirdClickListener) {
        this.thirdClickListener = thirdClickListener;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any setter that runs during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ActionItem presenter = this.presenter;
        final AssociatorItem firstItem = this.firstItem;
        final AssociatorItem secondItem = this.secondItem;
        final android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        final android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        final ActionItem modelPresenter = this.modelPresenter;
        final AssociatorItem thirdItem = this.thirdItem;
        final String title = this.title;
        final android.view.View.OnClickListener thirdClickListener = this.thirdClickListener;
        // A name stays null when its item is null or its bit is clear, so a null item yields a
        // null name instead of throwing.
        String nameSecond = null;
        String nameFirst = null;
        String nameThird = null;
        // 0x202 is the first item's bit plus the full-rebind bit.
        if ((dirtyFlags & 0x202L) != 0) {

                if (firstItem != null) {
                    // read firstItem.name
                    nameFirst = firstItem.getName();
                }
        }
        if ((dirtyFlags & 0x204L) != 0) {

                if (secondItem != null) {
                    // read secondItem.name
                    nameSecond = secondItem.getName();
                }
        }
        // After only setThirdItem the flags are 0x40. Since 0x40 & 0x240 is nonzero, the third
        // name is read here and written to nameThree below, while the 0x202 and 0x204 blocks are
        // skipped.
        if ((dirtyFlags & 0x240L) != 0) {

                if (thirdItem != null) {
                    // read thirdItem.name
                    nameThird = thirdItem.getName();
                }
        }
        // modelPresenter feeds setActionItem and presenter feeds setNavigationItem.
        if ((dirtyFlags & 0x220L) != 0) {
            includedToolbar.setActionItem(modelPresenter);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            includedToolbar.setNavigationItem(presenter);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            includedToolbar.setTitle(title);
        }
        // Views and sources are crossed. nameOne shows the second item with the second listener;
        // nameTwo shows the first item with the third listener; nameThree shows the third item
        // with the first listener.
        if ((dirtyFlags & 0x210L) != 0) {
            this.nameOne.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // Each text mask repeats the read mask above it, so a name is written only in a pass
            // where it was just read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameOne, nameSecond);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.nameTwo.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTwo, nameFirst);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.nameThree.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameThree, nameThird);
        }
        // Only a full rebind reaches this block; no variable bit disables or enables the list.
        if ((dirtyFlags & 0x200L) != 0) {
            this.list.setEnabled(false);
        }
        // Flushed last, so the toolbar applies the variables set above within this same pass.
        this.includedToolbar.executePendingBindings();
    }
    // dirty flag
    private long dirtyFlags = -1;
    /**
     * Throws unless the view carries this layout's tag, so a view of another layout is never cast.
     */
    public static BusinessCircleBinding bind(View view, DataBindingComponent bindings) {
        final Object tag = view.getTag();
        if (!"layout/activity_business_circle_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new BusinessCircleBinding(bindings, view);
    }
}
