/*
 * Binds a layout with two action icons, a clickable container and a refresh list to two ActionItem
 * values and one click listener. Each setter records a dirty bit and requests a rebind.
 * executeBindings clears the bits and, for each item, copies its icon and click listener onto the
 * matching ImageView, setting visibility by whether the item is null. A null first item hides its
 * icon with GONE, while a null second item uses INVISIBLE, so the second icon still keeps its
 * space. The container gets the plain listener variable, independent of the items.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class FragmentLifeBinding extends ViewDataBinding {
    /**
     * There are no includes; only recyclerView is found by plain id (slot 4), and the other views
     * are found through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView secondIcon;
    public final ImageView firstIcon;
    public final RefreshRecyclerView recyclerView;
    private ActionItem firstItem;
    private ActionItem secondItem;
    private View.OnClickListener clickListener;
    /**
     * Bits: 1 firstItem, 2 secondItem, 4 clickListener, 8 full refresh. Bits 0x10 to 0x80 are only
     * ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout clickableLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public FragmentLifeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // secondIcon comes from slot 1 and firstIcon from slot 3; swapping these indices would
        // show each item on the other icon.
        this.secondIcon = (ImageView) bindings[1];
        this.secondIcon.setTag(null);
        this.firstIcon = (ImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clickableLayout = (LinearLayout) bindings[2];
        this.clickableLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every mask used below (0x9, 0xa and 0xc), so a full refresh rebinds
            // all three groups of views.
            mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                // Each cast throws ClassCastException if the value has the wrong type.
                setFirstItem((ActionItem) variable);
                break;
            case 290:
                setSecondItem((ActionItem) variable);
                break;
            case 450:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares 0 observable slots, so no field change ever triggers a rebind
        // here.
        return false;
    }
    public void setFirstItem(ActionItem firstItem) {
        this.firstItem = firstItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setSecondItem(ActionItem secondItem) {
        this.secondItem = secondItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ActionItem firstItem;
        ActionItem secondItem;
        View.OnClickListener clickListener;
        synchronized (this) {
            // Taking the flags and resetting them under one lock lets a setter call made during
            // this pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        firstItem = this.firstItem;
        secondItem = this.secondItem;
        clickListener = this.clickListener;
        // Example: bit 0x1 set and firstItem null gives true, so firstIcon becomes GONE and loses
        // its drawable and click listener.
        final boolean firstItemBoolJavaLangObjectNullJavaLangObjectViewVISIBLE0INVISIBLE = (dirtyFlags & 0x9L) != 0 ? (firstItem == null) : false;
        final boolean secondItemBoolJavaLangObjectNullJavaLangObjectViewVISIBLE0INVISIBLE = (dirtyFlags & 0xaL) != 0 ? (secondItem == null) : false;

        int firstItemIntViewVISIBLE0VISIBLE8 = 0;
        View.OnClickListener secondItemOnClickListener = null;
        int secondItemIntViewVISIBLE0INVISIBLE4 = 0;
        View.OnClickListener firstItemOnClickListener = null;
        Drawable secondItemDrawable = null;
        Drawable firstItemDrawable = null;
        if ((dirtyFlags & 0x9L) != 0) {
            if (firstItemBoolJavaLangObjectNullJavaLangObjectViewVISIBLE0INVISIBLE) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (secondItemBoolJavaLangObjectNullJavaLangObjectViewVISIBLE0INVISIBLE) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A null first item takes the icon out of the layout entirely, with GONE.
            firstItemIntViewVISIBLE0VISIBLE8 = firstItemBoolJavaLangObjectNullJavaLangObjectViewVISIBLE0INVISIBLE ? View.GONE : View.VISIBLE;
            if (firstItem != null) {
                // A null item leaves both the listener and the drawable null, and setting null
                // below clears them from the view.
                firstItemOnClickListener = firstItem.clickListener;
                firstItemDrawable = firstItem.icon;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null second item only hides the icon with INVISIBLE, so it still takes up space in
            // the layout.
            secondItemIntViewVISIBLE0INVISIBLE4 = secondItemBoolJavaLangObjectNullJavaLangObjectViewVISIBLE0INVISIBLE ? View.INVISIBLE : View.VISIBLE;
            if (secondItem != null) {
                secondItemOnClickListener = secondItem.clickListener;
                secondItemDrawable = secondItem.icon;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.secondIcon.setOnClickListener(secondItemOnClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.secondIcon, secondItemDrawable);
            this.secondIcon.setVisibility(secondItemIntViewVISIBLE0INVISIBLE4);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.firstIcon.setOnClickListener(firstItemOnClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.firstIcon, firstItemDrawable);
            this.firstIcon.setVisibility(firstItemIntViewVISIBLE0VISIBLE8);
        }
        // 0xc combines the clickListener bit and the full refresh bit, so the container is updated
        // without touching the items.
        if ((dirtyFlags & 0xcL) != 0) {
            this.clickableLayout.setOnClickListener(clickListener);
        }
    }
    public static FragmentLifeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker string is rejected with a RuntimeException.
        if (!"layout/fragment_life_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLifeBinding(bindingComponent, view);
    }

}
