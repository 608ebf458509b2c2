/*
 * Keeps one click listener and applies it to the ImageView at index 1 whenever the listener is set
 * or the binding is fully invalidated.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.pridera.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ShowExampleImageActivityBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // exampleImage is found by its id at index 2, so unlike the other two views its tag is not
        // cleared.
        sViewsWithIds.put(R.id.exampleImage, 2);
    }
    public final ImageView exampleImage;
    private final PercentRelativeLayout mboundView0;
    private final ImageView mboundView1;

    /**
     * 0x1 is imageClickListener and 0x2 is the full rebind set by invalidateAll(). The mask 0x3 in executeBindings() covers
     * both.
     */
    private long mDirtyFlags = -1L;

    public ShowExampleImageActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 reserves no observable slots, so onFieldChange() has nothing to route.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.exampleImage = (ImageView) bindings[2];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // 107 is the only accepted id; any other returns false and changes nothing.
        if (107 == variableId) {
            setImageClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private android.view.View.OnClickListener imageClickListener;

    public void setImageClickListener(android.view.View.OnClickListener ImageClickListener) {
        this.imageClickListener = ImageClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a listener set during the pass is applied
        // in the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener imageClickListener = this.imageClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // The listener goes on mboundView1, not on exampleImage; null removes any listener.
            this.mboundView1.setOnClickListener(imageClickListener);
        }
    }
    /**
     * @param root The root view to bind
     * @param bindingComponent The dynamic component
     * @return The binding for the root view
     */
    public static ShowExampleImageActivityBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's root tag, including null, throws.
        if (!"layout/activity_show_exampleimage_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ShowExampleImageActivityBinding(bindingComponent, root);
    }
}
