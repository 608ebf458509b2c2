/*
 * Binds a filter group row: the keyword string goes into keywordText, and a RecyclerView is
 * exposed for the caller to fill. setKeyword raises bit 0x1 and invalidateAll raises 0x2.
 * executeBindings writes the text when either bit is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class GoodsFilterItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by id and sits in slot 2. Unlike the other two views, its tag
        // is not cleared.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    private final TextView keywordText;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    // variables
    private String keyword;
    private long mDirtyFlags = -1L;

    public GoodsFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root layout, keyword text and recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.keywordText = (TextView) bindings[1];
        this.keywordText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The first pass sets the keyword text even if no keyword was given, which writes null.
     */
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
        // 527 is the only handled id. A non-String object fails at the cast.
        boolean variableSet = true;
        switch(variableId) {
            case 527:
                setKeyword((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null keyword is allowed and is passed to setText as null.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock keeps a concurrent setKeyword from being
        // dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String keyword = this.keyword;

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordText, keyword);
        }
    }

    /**
     * Throws a RuntimeException for any view whose tag is not this layout's tag string.
     */
    public static GoodsFilterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_goods_filter_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsFilterItemBinding(bindingComponent, view);
    }
}
