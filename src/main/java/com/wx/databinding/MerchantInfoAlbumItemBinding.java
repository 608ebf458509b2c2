/*
 * Binds an album row: a CharSequence caption in a TextView and a public ViewPager located by id.
 * setText stores the caption, ORs 0x1 into mDirtyFlags and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings copies and clears the bits under the lock and sets the caption if
 * either bit is present. The ViewPager is never touched by binding, so callers fill it through the
 * public field.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pridera.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class MerchantInfoAlbumItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private CharSequence text;
    private long mDirtyFlags = -1;
    private final PercentRelativeLayout rootLayout;
    private final TextView textView;
    public final ViewPager viewPager;

    public MerchantInfoAlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views are collected: the root at 0 and the caption at 1 by tag, and the pager at 2
        // through its id entry in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        // The pager's tag is not cleared because it was matched by id.
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // ID 199 takes a CharSequence, and any other ID returns false. A value of any other
            // type fails the cast.
            case 199 :
                setText((CharSequence) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    public void setText(CharSequence text) {
        this.text = text;
        synchronized(this) {
         mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(199);
        // Binding happens later in executeBindings, so the TextView keeps its old text until that
        // pass runs.
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence text = this.text;
        // batch bindings
        if ((dirtyFlags & 0x3L) != 0) {
         // This runs for 0x1 (setText) or 0x2 (full refresh). A null caption is passed on as null.
         TextViewBindingAdapter.setText(this.textView, text);
        }

        // end batch
    }
    static {
        // Index 2 must match the ViewPager cast in the constructor.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
        public static MerchantInfoAlbumItemBinding bind(View view, DataBindingComponent bindingComponent) {
            // The root must carry this exact layout tag, or a RuntimeException is thrown that
            // names the tag it found.
            if (!"layout/item_merchant_info_album_list_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            }
            return new MerchantInfoAlbumItemBinding(bindingComponent, view);
        }
}
