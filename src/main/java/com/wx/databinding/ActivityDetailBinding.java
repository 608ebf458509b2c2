/*
 * Holds the root layout, an image and a WebView of a detail layout, and binds a single click
 * listener onto the image. setOnClick and invalidateAll record changes as bits in mDirtyFlags and
 * call requestRebind. executeBindings later reads and clears those bits under the same lock and
 * reassigns the listener only when a relevant bit is set. bind checks the view's layout tag before
 * it builds the binding.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridera.R;

public class ActivityDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Makes mapBindings store the WebView, found by id, at index 2 of the bindings array. The root
     * and image are found through their binding tags, which the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webView, 2);
    }

    /**
     * Bit 0x4 marks a new click listener and 0x8 marks a full refresh. The constructor's
     * invalidateAll call replaces the -1 start value.
     */
    private long mDirtyFlags = -1;
    private View.OnClickListener mOnClickListener;

    private final RelativeLayout root;
    private final ImageView image;
    public final WebView webView;

    public ActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pass assigns the image listener
        // even if setOnClick was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        switch (variableId) {
            // Ids 290 and 527 return true without storing anything, so nothing on screen changes
            // for them.
            case 290 :
                return true;
            case 107 :
                setOnClick((View.OnClickListener) variable);
                return true;
            case 527 :
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClickListener = onClick;
        synchronized(this) {
            // The flag update is locked because executeBindings reads and clears mDirtyFlags under
            // the same monitor.
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener onClickListener = mOnClickListener;

        // 0xc is the listener bit plus the full-refresh bit, so either setOnClick or invalidateAll
        // reassigns the listener. A null listener is passed through unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            this.image.setOnClickListener(onClickListener);
        }
    }

    public static ActivityDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that names the actual tag.
        if (!"layout/activity_activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailBinding(bindingComponent, view);
    }
}
