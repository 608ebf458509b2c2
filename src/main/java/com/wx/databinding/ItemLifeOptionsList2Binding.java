/*
 * Attaches three separate click listeners to three text views in a row. Each setter stores its
 * listener and sets its own bit: first is 0x1, third is 0x2 and second is 0x4. executeBindings
 * applies a listener only when its own bit or the full-refresh bit 0x8 is set, so changing one
 * listener leaves the other two views untouched.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemLifeOptionsList2Binding extends ViewDataBinding {
        
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Stays -1 until invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    
    private View.OnClickListener mFirstClickListener;
    private View.OnClickListener mThirdClickListener;
    private View.OnClickListener mSecondClickListener;

    private final LinearLayout root;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView thirdText;
    public ItemLifeOptionsList2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then the first, second and third texts at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because it is part of each of the three masks.
                mDirtyFlags = 0x8L;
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
        // Bits follow the setter order, not the view order, so the third listener holds 0x2 and
        // the second holds 0x4.
        switch(variableId) {
            case 93 :
                setFirstClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 412 :
                setThirdClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 422 :
                setSecondClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return variableSet;
    }

    public void setFirstClickListener(View.OnClickListener FirstClickListener) {
        this.mFirstClickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public void setThirdClickListener(View.OnClickListener ThirdClickListener) {
        this.mThirdClickListener = ThirdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(412);
        super.requestRebind();
    }
    public void setSecondClickListener(View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(422);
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
        android.view.View.OnClickListener firstClickListener = mFirstClickListener;
        android.view.View.OnClickListener thirdClickListener = mThirdClickListener;
        android.view.View.OnClickListener secondClickListener = mSecondClickListener;

        // 0x9 is the first listener (0x1) or a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {

            this.firstText.setOnClickListener(firstClickListener);
        }
        // 0xc is the second listener (0x4) or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            this.secondText.setOnClickListener(secondClickListener);
        }
        // 0xa is the third listener (0x2) or a full refresh. For example, after only
        // setThirdClickListener the snapshot is 0x2, so this is the only branch that runs.
        if ((dirtyFlags & 0xaL) != 0) {

            this.thirdText.setOnClickListener(thirdClickListener);
        }
    }

    public static ItemLifeOptionsList2Binding bind(View root, DataBindingComponent bindingComponent) {
        // A mismatched or null root tag throws.
        if (!"layout/item_life_options_list2_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemLifeOptionsList2Binding(bindingComponent, root);
    }
}
