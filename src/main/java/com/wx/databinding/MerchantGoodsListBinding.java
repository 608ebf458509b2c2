/*
 * Binds a merchant goods list: a root layout, an included search toolbar binding and a refreshable
 * recycler view. The search handler, search model and keyword setters record bits in dirtyFlags
 * and request a rebind; executeBindings passes the flagged values to the search toolbar and
 * flushes it. A full rebind also sets the toolbar's hint text from a string resource and turns its
 * actions on. onFieldChange receives change notices from the toolbar binding as local field 0.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.basic.ActionItem;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class MerchantGoodsListBinding extends ViewDataBinding {
    /**
     * Three slots: 0 is the root, 1 is the included search toolbar and 2 is the recycler view
     * found by id.
     */
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(3);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_search"},
                new int[]{1}, new int[]{R.layout.include_toolbar_search});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recyclerView, 2);
    }
    public final IncludeToolbarSearchBinding toolbarSearch;
    private final android.widget.LinearLayout rootLayout;
    public final RefreshRecyclerView recyclerView;
    // values
    private ActionItem searchHandler;
    private ActionItem searchModel;
    private String keyword;

    // dirty flag
    private  long dirtyFlags = -1L;

    public MerchantGoodsListBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument declares one observed local field, which onFieldChange receives as id
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.toolbarSearch = (IncludeToolbarSearchBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        toolbarSearch.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSearch.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false; id 289 returns true without storing anything.
        boolean variableSet = true;
            if (449 == variableId) {
                setSearchHandler((ActionItem) variable);
            }
            else if (290 == variableId) {
                setSearchModel((ActionItem) variable);
            }
            else if (288 == variableId) {
                setKeyword((String) variable);
            }
            else if (289 == variableId) {
                // accepted, but not bound in this layout
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setSearchHandler(ActionItem searchHandler) {
        this.searchHandler = searchHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }
    public void setSearchModel(ActionItem searchModel) {
        this.searchModel = searchModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the search toolbar, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSearch((IncludeToolbarSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSearch(IncludeToolbarSearchBinding toolbarSearch, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true to report that this binding became dirty;
            // other field ids return false.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionItem searchHandler = this.searchHandler;
        ActionItem searchModel = this.searchModel;
        java.lang.String keyword = this.keyword;
        // The keyword's bit 0x10 together with the full-rebind bit; for example setKeyword("tea")
        // sets 0x10, 0x10 & 0x30 is nonzero, and only the search text is passed on.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbarSearch.setSearchText(keyword);
        }
        // Runs only on a full rebind: the hint string is read from the root view's resources and
        // the toolbar actions are turned on, and no setter changes either later.
        if ((dirtyFlags & 0x20L) != 0) {
            this.toolbarSearch.setKeyword(getRoot().getResources().getString(R.string.please_input_goods_name));
            this.toolbarSearch.setShowActions(true);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // searchModel becomes the toolbar's search item and, below, searchHandler its clear
            // item.
            this.toolbarSearch.setSearchItem(searchModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.toolbarSearch.setClearItem(searchHandler);
        }
        // Flushes the toolbar after its values are set so its views update in this same pass.
        toolbarSearch.executePendingBindings();
    }
    public static MerchantGoodsListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root view's tag matches this layout's tag.
        if (!"layout/activity_merchant_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MerchantGoodsListBinding(bindingComponent, view);
    }
}
