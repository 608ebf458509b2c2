/*
 * Binds a two-line row: a title and a subtitle string go into two text views, and an image view
 * found by id is exposed but not bound. setTitle marks 0x1, setSubtitle marks 0x2, and
 * invalidateAll marks 0x4, which is part of every mask. executeBindings snapshots the bits and
 * updates each text view only when its own bit or 0x4 is set, so changing the title does not
 * rewrite the subtitle. The subtitle view is hidden when the subtitle is null.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class ItemViewRefreshListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 comes after the root (0), the title (1) and the subtitle (2) views.
        sViewsWithIds.put(R.id.ivLoading, 3);
    }
    // views
    private final LinearLayout rootLayout;
    public final ImageView ivLoading;
    private final TextView tvTitle;
    private final TextView tvSubtitle;
    // variables
    private String title;
    private String subtitle;
    private long dirtyFlags = -1L;

    public ItemViewRefreshListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivLoading = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 forces both text views to be written on the next pass, which is how the
            // constructor's first pass fills them.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        // Id 501 sets the title and 159 sets the subtitle; any other id returns false.
        switch (variableId) {
            case 501 :
            {
                setTitle((String) variable);
            }
            break;
            case 159 :
            {
                setSubtitle((String) variable);
            }
            break;
                default:
                    set = false;
                    break;
        }
        return set;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(501);
        super.requestRebind();
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(159);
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
            dirtyFlags = this.dirtyFlags;
            // The bits are read and cleared under one lock, so a concurrent setter's bit survives
            // for the next pass.
            this.dirtyFlags = 0;
        }
        // fields
        String title = this.title;
        String subtitle = this.subtitle;
        int subtitleVisibility = 0;



        // Subtitle visibility is recomputed only when the subtitle bit or the full-refresh bit is
        // set. The test is against null alone, so an empty subtitle string keeps the view VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            // read subtitle == null
            boolean subtitleNull = (subtitle) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(subtitleNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read subtitle == null ? View.GONE : View.VISIBLE
                subtitleVisibility = ((subtitleNull) ? (View.GONE) : (View.VISIBLE));
        }

        // Example: after only setTitle the snapshot is 0x1. Since 0x1 & 0x5 is non-zero, tvTitle
        // is written; since 0x1 & 0x6 is zero, tvSubtitle keeps its text and visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
            this.tvSubtitle.setVisibility(subtitleVisibility);
        }
    }


    public static ItemViewRefreshListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view carrying another layout's tag, or no tag, is refused with a RuntimeException.
        if (!"layout/item_view_refresh_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViewRefreshListBinding(bindingComponent, view);
    }
}
