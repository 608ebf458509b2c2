/*
 * Binds a PictureInfo to a single PictureDraweeView, which is also the layout's root.
 * setImageSource stores the value, sets bit 0x1 and requests a rebind. executeBindings then hands
 * the value to the static PictureDraweeView.loadPicture. Bit 0x2 is the full refresh set by
 * invalidateAll. The source is not observed, so changes inside it appear only after setImageSource
 * or invalidateAll is called again.
 */
package com.wx.databinding;

import android.view.View;

public class BannerPagerItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final com.wx.widget.PictureDraweeView pictureView;
    // variables
    private com.wx.widget.PictureDraweeView.PictureInfo imageSource;
    private long mDirtyFlags = -1L;

    public BannerPagerItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because imageSource is never registered for change notifications.
        super(bindingComponent, root, 0);
        // One slot: the root itself is the picture view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.pictureView = (com.wx.widget.PictureDraweeView) bindings[0];
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            case 381 :
                setImageSource((com.wx.widget.PictureDraweeView.PictureInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setImageSource(com.wx.widget.PictureDraweeView.PictureInfo imageSource) {
        this.imageSource = imageSource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(381);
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
        com.wx.widget.PictureDraweeView.PictureInfo imageSource = this.imageSource;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The stored source is passed through unchanged, null included. What happens next is
            // left to loadPicture.
            com.wx.widget.PictureDraweeView.loadPicture(this.pictureView, imageSource);
        }
    }
    /**
     * Accepts only a root view tagged as the banner pager item layout; any other view fails with a
     * RuntimeException.
     */
    public static BannerPagerItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_banner_pager_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new BannerPagerItemBinding(bindingComponent, view);
    }
}
