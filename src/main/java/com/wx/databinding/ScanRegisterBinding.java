/*
 * Binds three click listeners onto the text views of a registration scan layout. The constructor
 * finds four views through mapBindings, clears their tags and calls invalidateAll, so the first
 * executeBindings pass attaches everything. Each setter stores its listener, sets one dirty bit
 * and requests a rebind. executeBindings then copies and clears the flag word under the lock and
 * reattaches only the listeners whose bit, or the full-rebind bit 0x8, is set. The pairing is not
 * by name: the second listener goes on firstTextView and the first on secondTextView.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public class ScanRegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView thirdTextView;
    private final TextView firstTextView;
    private final TextView secondTextView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x8. Bits 0x1,
     * 0x2 and 0x4 belong to the first, second and third listener setters.
     */
    private long mDirtyFlags = -1L;
    private View.OnClickListener mFirstClickListener;
    private View.OnClickListener mSecondClickListener;
    private View.OnClickListener mThirdClickListener;
    private final ScrollView scrollView;

    public ScanRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root scroll view, 1 is thirdTextView, 2 is firstTextView and 3 is
        // secondTextView; 4 is the number of slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstTextView = (TextView) bindings[2];
        this.firstTextView.setTag(null);
        this.secondTextView = (TextView) bindings[3];
        this.secondTextView.setTag(null);
        this.thirdTextView = (TextView) bindings[1];
        this.thirdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is part of every mask in executeBindings, so the next pass reattaches all three
     * listeners even if no setter ran.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        // Any id other than the three listener ids returns false, so callers can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setFirstClickListener((View.OnClickListener) variable);
                break;
            case 343:
                setSecondClickListener((View.OnClickListener) variable);
                break;
            case 436:
                setThirdClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFirstClickListener(View.OnClickListener FirstClickListener) {
        this.mFirstClickListener = FirstClickListener;
        // Only the flag update is locked, because executeBindings reads and clears the same word;
        // the listener field is written before the lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setSecondClickListener(View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(343);
        super.requestRebind();
    }

    public void setThirdClickListener(View.OnClickListener ThirdClickListener) {
        this.mThirdClickListener = ThirdClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(436);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener firstClickListener = this.mFirstClickListener;
        final View.OnClickListener secondClickListener = this.mSecondClickListener;
        final View.OnClickListener thirdClickListener = this.mThirdClickListener;
        // 0xA is 0x2|0x8. After only setSecondClickListener the word is 0x2, and 0x2&0xA is
        // nonzero, so firstTextView gets the second listener; secondTextView's check, 0x2&0x9, is
        // zero and is skipped.
        if ((dirtyFlags & 0xAL) != 0) {
            this.firstTextView.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.secondTextView.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            this.thirdTextView.setOnClickListener(thirdClickListener);
        }
    }

    public static ScanRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the activity_scan_register layout is accepted; any other tag,
        // including none, throws before any view is looked up.
        if (!"layout/activity_scan_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanRegisterBinding(bindingComponent, view);
    }
}
