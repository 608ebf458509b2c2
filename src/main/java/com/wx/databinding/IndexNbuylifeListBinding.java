/*
 * Binds an article row to a LifeArticle: its title and time fill two text views and its picture
 * URL is loaded into the image view. setItem marks bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings clears both bits under the lock and rewrites all
 * three views when either was set. bind refuses a root view whose tag does not match this layout.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.retrofit.bean.LifeArticle;
import com.wx.widget.PictureDraweeView;
import com.zhy.android.percent.support.PercentLinearLayout;

public class IndexNbuylifeListBinding extends ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final PercentLinearLayout rootLayout;
    private final TextView titleText;
    private final TextView timeText;
    // variables
    private LifeArticle item;

    public final PictureDraweeView imageView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public IndexNbuylifeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.imageView = (PictureDraweeView) bindings[3];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass runs even before any item is
                // set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (333 == variableId) {
                setItem((LifeArticle) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and notifies property 333; the views update on the next executeBindings, not
     * here.
     */
    public void setItem(LifeArticle Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps a setter that runs during the bind from being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemTime = null;
        String itemLifeTite = null;
        LifeArticle item = this.item;
        String itemPictureUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the three strings stay null, so both texts are set from null and
            // the image loader gets a null URL.
            if (item != null) {
                // read item.time
                itemTime = item.getTime();
                // read item.lifeTite
                itemLifeTite = item.getLifeTite();
                // read item.pictureUrl
                itemPictureUrl = item.getPictureUrl();
            }
        }
        // Both bits share the 0x3 mask, so an item change and a full refresh write the same three
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemLifeTite);
            TextViewBindingAdapter.setText(this.timeText, itemTime);
            com.wx.widget.PictureDraweeView.loadResizedPictureUrl(this.imageView, itemPictureUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public static IndexNbuylifeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException instead of returning a binding.
        if (!"layout/item_index_nbuylife_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexNbuylifeListBinding(bindingComponent, view);
    }
}
