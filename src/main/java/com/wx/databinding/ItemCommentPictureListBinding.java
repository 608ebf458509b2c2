/*
 * Binds a single PictureInfo to the picture view of a comment picture row. The setter stores it,
 * sets bit 0x1 and requests a rebind. The constructor sets the full-rebind bit 0x2, so the first
 * pass loads the picture even before any value is set. The load is handed to
 * PictureDraweeView.loadPicture with whatever value is current.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.widget.PictureDraweeView;
import com.zhy.android.percent.support.PercentFrameLayout;

public class ItemCommentPictureListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final PercentFrameLayout rootLayout;
    private final PictureDraweeView pictureView;
    // variables
    private PictureDraweeView.PictureInfo pictureInfo;
    /**
     * Bit layout: 0x1 pictureInfo, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentPictureListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the percent frame root at 0 and the picture view at 1, matched by their
        // binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[1];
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
    public boolean setVariable(int variableId, Object variable) {
        // binding variable ids
        switch(variableId) {
            // Any other id returns false, meaning this binding has no such variable.
            case 381 :
                setPictureInfo((PictureDraweeView.PictureInfo) variable);
                return true;
        }
        return false;
    }

    public void setPictureInfo(PictureDraweeView.PictureInfo pictureInfo) {
        // The info object is not observed, so changes inside it show only after this setter runs
        // again.
        this.pictureInfo = pictureInfo;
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
        PictureDraweeView.PictureInfo pictureInfo = this.pictureInfo;


        // Reloads on every set, even if the same info is passed again; before any set, the first
        // pass passes null.
        if ((dirtyFlags & 0x3L) != 0) {
            PictureDraweeView.loadPicture(this.pictureView, pictureInfo);
        }
    }
    public static ItemCommentPictureListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root that was not inflated from this layout.
        if (!"layout/item_comment_picture_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentPictureListBinding(bindingComponent, view);
    }
}
