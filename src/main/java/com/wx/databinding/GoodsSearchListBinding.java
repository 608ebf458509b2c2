/*
 * Connects the merchant goods search screen's values to two included layouts, a search toolbar and
 * a filter bar; no view of its own gets a bound value. Setters store a value, set one dirty bit
 * under the lock, notify and request a rebind. executeBindings swaps the flags out, forwards each
 * changed value to the matching include, then runs both includes' pending bindings. invalidateAll
 * sets 0x1000, which every mask holds, and cascades to both includes, while only the toolbar is
 * observed for field changes.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.wx.goods.search.MerchantGoodsFragment;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

/**
 * Binding for the layout activity_goods_search_list.
 */
public class GoodsSearchListBinding extends android.databinding.ViewDataBinding {
    /**
     * Four slots: the root layout at 0, the two includes at 1 and 2 under it, and the id-mapped
     * recycler view at 3.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(4);

    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"include_toolbar_search", "include_merchant_goods_filter"}, new int[]{1, 2}, new int[]{R.layout.include_toolbar_search, R.layout.include_merchant_goods_filter});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 3);
    }

    public final IncludeToolbarSearchBinding includedToolbar;
    private final LinearLayout contentLayout;
    /**
     * Handled by no case in onFieldChange, so changes inside it do not mark this binding; it is
     * still invalidated, checked for pending work and flushed along with the toolbar.
     */
    private final IncludeMerchantGoodsFilterBinding merchantFilter;
    public final RefreshRecyclerView recyclerView;
    // variables.
    private ActionItem headerViewModel;
    /**
     * Passed unchanged to the filter bar's setSortOrder under bit 0x4.
     */
    private MerchantGoodsFragment.SortType searchType;
    private View.OnClickListener searchClickListener;
    private ActionItem filterViewModel;
    private View.OnClickListener filterClickListener;
    private ActionItem goodsViewModel;
    private View.OnClickListener merchantClickListener;
    private String searchHint;
    private String keyword;
    /**
     * Bit map: 0x1 is a toolbar field change, 0x2 to 0x800 are variable bits, and 0x1000 is the
     * full rebind set by invalidateAll().
     */
    private long dirtyFlags = -1L;

    public GoodsSearchListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, which onFieldChange handles as the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.includedToolbar = (IncludeToolbarSearchBinding) bindings[1];
        this.contentLayout = (LinearLayout) bindings[0];
        // Only the root layout has its tag cleared; the includes and the id-found recycler view
        // are left as they are.
        this.contentLayout.setTag(null);
        this.merchantFilter = (IncludeMerchantGoodsFilterBinding) bindings[2];
        this.recyclerView = (RefreshRecyclerView) bindings[3];
        setRootTag(root);
        // Must follow the field assignments, because invalidateAll dereferences both includes.
        invalidateAll();
    }

    /**
     * Bit 0x1000 alone matches every mask in executeBindings; both includes are invalidated before
     * the rebind is requested, so all three apply their values in the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1000L;
        }
        includedToolbar.invalidateAll();
        merchantFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (merchantFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 485 and 192 are accepted and reported as set without storing anything or requesting
        // a rebind. Other unknown ids return false, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setHeaderViewModel((ActionItem) variable);
                break;
            case 493:
                setSearchType((MerchantGoodsFragment.SortType) variable);
                break;
            case 395:
                setSearchClickListener((View.OnClickListener) variable);
                break;
            case 449:
                setFilterViewModel((ActionItem) variable);
                break;
            case 445:
                setFilterClickListener((View.OnClickListener) variable);
                break;
            case 290:
                setGoodsViewModel((ActionItem) variable);
                break;
            case 142:
                setMerchantClickListener((View.OnClickListener) variable);
                break;
            case 485:
                break;
            case 192:
                break;
            case 527:
                setSearchHint((String) variable);
                break;
            case 288:
                setKeyword((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHeaderViewModel(ActionItem headerViewModel) {
        // Bit 0x2 goes to the toolbar's setItem.
        this.headerViewModel = headerViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setSearchType(MerchantGoodsFragment.SortType searchType) {
        this.searchType = searchType;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(493);
        super.requestRebind();
    }

    public MerchantGoodsFragment.SortType getSearchType() {
        return this.searchType;
    }

    public void setSearchClickListener(View.OnClickListener searchClickListener) {
        // Bit 0x8 routes this listener to the filter bar's setPriceClickListener.
        this.searchClickListener = searchClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(395);
        super.requestRebind();
    }

    public void setFilterViewModel(ActionItem filterViewModel) {
        // Bit 0x20 goes to the toolbar's setClearItem.
        this.filterViewModel = filterViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }

    public void setFilterClickListener(View.OnClickListener filterClickListener) {
        // Bit 0x40 routes this listener to the filter bar's setSaleClickListener.
        this.filterClickListener = filterClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(445);
        super.requestRebind();
    }

    public void setGoodsViewModel(ActionItem goodsViewModel) {
        // Bit 0x100 goes to the toolbar's setSearchItem.
        this.goodsViewModel = goodsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setMerchantClickListener(View.OnClickListener merchantClickListener) {
        // Bit 0x200 routes this listener to the filter bar's setDefaultClickListener.
        this.merchantClickListener = merchantClickListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    public void setSearchHint(String searchHint) {
        // Bit 0x400 goes to the toolbar's setHintText.
        this.searchHint = searchHint;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setKeyword(String keyword) {
        // Bit 0x800 goes to the toolbar's setSearchText.
        this.keyword = keyword;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    public String getKeyword() {
        return this.keyword;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((IncludeToolbarSearchBinding) object, fieldId);
        }
        return false;
    }

    // Marks the included toolbar as changed when all of its fields change.
    private boolean onChangeToolbar(IncludeToolbarSearchBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; no mask below tests 0x1, so it only keeps the
        // binding pending until a pass flushes the toolbar.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are swapped out under the lock, so setter calls made during the pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem headerViewModel = this.headerViewModel;
        com.wx.goods.search.MerchantGoodsFragment.SortType searchType = this.searchType;
        android.view.View.OnClickListener searchClickListener = this.searchClickListener;
        com.wx.basic.ActionItem filterViewModel = this.filterViewModel;
        android.view.View.OnClickListener filterClickListener = this.filterClickListener;
        com.wx.basic.ActionItem goodsViewModel = this.goodsViewModel;
        android.view.View.OnClickListener merchantClickListener = this.merchantClickListener;
        java.lang.String searchHint = this.searchHint;
        java.lang.String keyword = this.keyword;
        // Example: after setKeyword alone the copy is 0x800, so this setSearchText call is the
        // only forwarding step that runs, followed by the two flushes at the end.
        if ((dirtyFlags & 0x1800) != 0) {
            this.includedToolbar.setSearchText(keyword);
        }
        if ((dirtyFlags & 0x1100) != 0) {
            this.includedToolbar.setSearchItem(goodsViewModel);
        }
        if ((dirtyFlags & 0x1002) != 0) {
            this.includedToolbar.setItem(headerViewModel);
        }
        if ((dirtyFlags & 0x1020) != 0) {
            this.includedToolbar.setClearItem(filterViewModel);
        }
        // setShowActions always gets true, and only on a full rebind, since no variable drives it.
        if ((dirtyFlags & 0x1000) != 0) {
            this.includedToolbar.setShowActions(true);
        }
        if ((dirtyFlags & 0x1400) != 0) {
            this.includedToolbar.setHintText(searchHint);
        }
        if ((dirtyFlags & 0x1200) != 0) {
            this.merchantFilter.setDefaultClickListener(merchantClickListener);
        }
        if ((dirtyFlags & 0x1008) != 0) {
            this.merchantFilter.setPriceClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0x1040) != 0) {
            this.merchantFilter.setSaleClickListener(filterClickListener);
        }
        if ((dirtyFlags & 0x1004) != 0) {
            this.merchantFilter.setSortOrder(searchType);
        }
        // Both includes run their pending bindings on every pass, after they have received this
        // pass's values.
        this.includedToolbar.executePendingBindings();
        this.merchantFilter.executePendingBindings();
    }

    public static GoodsSearchListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, throws before
        // the constructor runs.
        if (!"layout/activity_goods_search_list_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new GoodsSearchListBinding(bindingComponent, view);
    }
}
