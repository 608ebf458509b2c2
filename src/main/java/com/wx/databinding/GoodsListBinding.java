/*
 * Connects the goods list screen's views to fourteen settable values. Each setter stores its
 * value, sets one dirty bit under the object lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears the bits and pushes into the views only the values whose
 * masks match. Every variable mask also holds 0x8000, so the pass after invalidateAll() applies
 * everything. The sort type drives three sort texts and the price drawable, the display mode picks
 * the toggle icon, and toolbar values are forwarded to the included search toolbar, whose own
 * pending bindings run at the end of each pass.
 */
package com.wx.databinding;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.goods.GoodsListActivity;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

/**
 * Binding for the layout activity_goods_list.
 */
public class GoodsListBinding extends android.databinding.ViewDataBinding {
    /**
     * Thirteen binding slots; the static block registers the search toolbar include as a child of
     * slot 0 whose binding is placed in slot 10.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = new android.databinding.ViewDataBinding.IncludedLayouts(13);

    /**
     * Maps plain view ids to slots 11 and 12 so mapBindings can place the views it finds by id.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"include_toolbar_search"}, new int[]{10}, new int[]{R.layout.include_toolbar_search});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.drawerLayout, 11);
        viewsWithIds.put(R.id.recyclerView, 12);
    }

    /**
     * View references are filled once in the constructor; the private ones are touched only there
     * and in executeBindings.
     */
    public final DrawerLayout drawerLayout;
    public final IncludeToolbarSearchBinding includedToolbar;
    public final ImageView viewToggleIcon;
    private final LinearLayout classifyLayout;
    private final TextView defaultSortText;
    private final TextView salesSortText;
    private final LinearLayout filterLayout;
    private final TextView priceSortText;
    private final LinearLayout multipleLayout;
    private final ImageView listToggleIcon;
    private final Button confirmButton;
    public final RefreshRecyclerView recyclerView;
    public final RefreshRecyclerView goodsRecyclerView;
    // variables.
    private ActionItem toolbarViewModel;
    private View.OnClickListener buttonClickListener;
    private View.OnClickListener imageClickListener;
    /**
     * Read only in executeBindings; null selects none of the sort texts and passes ordinal 0 to
     * getSortDrawable.
     */
    private GoodsListActivity.SortMode sortType;
    private View.OnClickListener sortClickListener;
    private boolean gridMode;
    private ActionItem filterItem;
    private View.OnClickListener textClickListener;
    private View.OnClickListener defaultClickListener;
    /**
     * Passed as the first argument to getSortDrawable together with the list and grid icon
     * drawables.
     */
    private int displayMode;
    private ActionItem selectedFilter;
    private String keyword;
    private View.OnClickListener layoutClickListener;
    private String searchText;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll() replaces this with 0x8000. Bit map:
     * 0x1 is a toolbar field change, 0x2 to 0x4000 are one bit per variable in setter order, and
     * 0x8000 is the full rebind. executeBindings() may add 0x10000 and 0x20000 to its local copy only.
     */
    private long dirtyFlags = -1L;

    /**
     * Fills the final view fields from the slot array, then invalidateAll() marks everything dirty so the
     * first pass applies every variable.
     */
    public GoodsListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; local field 0 is handled as the included
        // toolbar in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings fills the 13 slots: tagged views at 0 to 9, the toolbar include at 10 and
        // the id-mapped views at 11 and 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[11];
        this.includedToolbar = (IncludeToolbarSearchBinding) bindings[10];
        this.viewToggleIcon = (ImageView) bindings[5];
        // Tagged views have their lookup tag cleared once stored; the include binding and the
        // id-found drawerLayout and recyclerView are left as they are.
        this.viewToggleIcon.setTag(null);
        this.classifyLayout = (LinearLayout) bindings[0];
        this.classifyLayout.setTag(null);
        this.defaultSortText = (TextView) bindings[1];
        this.defaultSortText.setTag(null);
        this.salesSortText = (TextView) bindings[2];
        this.salesSortText.setTag(null);
        this.filterLayout = (LinearLayout) bindings[3];
        this.filterLayout.setTag(null);
        this.priceSortText = (TextView) bindings[4];
        this.priceSortText.setTag(null);
        this.multipleLayout = (LinearLayout) bindings[6];
        this.multipleLayout.setTag(null);
        this.listToggleIcon = (ImageView) bindings[7];
        this.listToggleIcon.setTag(null);
        this.confirmButton = (Button) bindings[9];
        this.confirmButton.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[12];
        this.goodsRecyclerView = (RefreshRecyclerView) bindings[8];
        this.goodsRecyclerView.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll dereferences
        // includedToolbar.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them; 0x8000 alone satisfies every variable mask in
     * executeBindings, and the include is invalidated too so its own values are reapplied.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8000L;
        }
        includedToolbar.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setToolbarViewModel((ActionItem) variable);
                break;
            case 117:
                setButtonClickListener((View.OnClickListener) variable);
                break;
            case 108:
                setImageClickListener((View.OnClickListener) variable);
                break;
            case 493:
                setSortType((GoodsListActivity.SortMode) variable);
                break;
            case 357:
                setSortClickListener((View.OnClickListener) variable);
                break;
            case 485:
                setGridMode((boolean) variable);
                break;
            case 449:
                setFilterItem((ActionItem) variable);
                break;
            case 445:
                setTextClickListener((View.OnClickListener) variable);
                break;
            case 115:
                setDefaultClickListener((View.OnClickListener) variable);
                break;
            case 482:
                setDisplayMode((int) variable);
                break;
            case 290:
                setSelectedFilter((ActionItem) variable);
                break;
            case 527:
                setKeyword((String) variable);
                break;
            case 1:
                setLayoutClickListener((View.OnClickListener) variable);
                break;
            case 288:
                setSearchText((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setToolbarViewModel(ActionItem toolbarViewModel) {
        // The value is stored before the bit is set, so any pass that takes this bit also reads
        // the new value. notifyPropertyChanged then informs observers, and requestRebind schedules
        // the pass.
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    /**
     * Bit 0x4 attaches this listener to confirmButton.
     */
    public void setButtonClickListener(View.OnClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    /**
     * Bit 0x8 attaches this listener to listToggleIcon.
     */
    public void setImageClickListener(View.OnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Bit 0x10 feeds the sort block: three selected states and the price drawable.
     */
    public void setSortType(GoodsListActivity.SortMode sortType) {
        this.sortType = sortType;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(493);
        super.requestRebind();
    }

    public GoodsListActivity.SortMode getSortType() {
        return this.sortType;
    }

    /**
     * Bit 0x20 attaches this listener to multipleLayout.
     */
    public void setSortClickListener(View.OnClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    /**
     * Bit 0x40 only reaches the toolbar's setShowActions.
     */
    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(485);
        super.requestRebind();
    }

    /**
     * Bit 0x80 goes to the toolbar's setClearItem.
     */
    public void setFilterItem(ActionItem filterItem) {
        this.filterItem = filterItem;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }

    /**
     * Bit 0x100 attaches this listener to salesSortText.
     */
    public void setTextClickListener(View.OnClickListener textClickListener) {
        this.textClickListener = textClickListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(445);
        super.requestRebind();
    }

    /**
     * Bit 0x200 attaches this listener to defaultSortText.
     */
    public void setDefaultClickListener(View.OnClickListener defaultClickListener) {
        this.defaultClickListener = defaultClickListener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * Bit 0x400 reselects the drawable of viewToggleIcon.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(482);
        super.requestRebind();
    }

    public int getDisplayMode() {
        return this.displayMode;
    }

    /**
     * Bit 0x800 goes to the toolbar's setSearchItem.
     */
    public void setSelectedFilter(ActionItem selectedFilter) {
        this.selectedFilter = selectedFilter;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 sends this string to the toolbar's setHintText, not to its search text.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 attaches this listener to filterLayout.
     */
    public void setLayoutClickListener(View.OnClickListener layoutClickListener) {
        this.layoutClickListener = layoutClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 sends this string to the toolbar's setSearchText.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    public String getSearchText() {
        return this.searchText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; any other id returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((IncludeToolbarSearchBinding) object, fieldId);
        }
        return false;
    }

    // Marks the included toolbar as changed when all of its fields change.
    private boolean onChangeToolbar(IncludeToolbarSearchBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; other ids return false. No mask in
        // executeBindings tests 0x1, so its effect is a pending state whose pass ends in the
        // toolbar's executePendingBindings.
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
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals after the swap and without the lock; every later step uses
        // these snapshots.
        com.wx.basic.ActionItem toolbarViewModel = this.toolbarViewModel;
        android.view.View.OnClickListener buttonClickListener = this.buttonClickListener;
        android.view.View.OnClickListener imageClickListener = this.imageClickListener;
        com.wx.goods.GoodsListActivity.SortMode sortType = this.sortType;
        boolean sortTypeSale = false;
        android.view.View.OnClickListener sortClickListener = this.sortClickListener;
        android.graphics.drawable.Drawable viewToggleIconDrawable = null;
        android.graphics.drawable.Drawable priceSortDrawable = null;
        boolean gridMode = this.gridMode;
        com.wx.basic.ActionItem filterItem = this.filterItem;
        android.view.View.OnClickListener textClickListener = this.textClickListener;
        android.view.View.OnClickListener defaultClickListener = this.defaultClickListener;
        boolean sortTypeMultiple = false;
        boolean sortTypePriceAsc = false;
        int displayMode = this.displayMode;
        com.wx.basic.ActionItem selectedFilter = this.selectedFilter;
        boolean priceSortSelected = false;
        String keyword = this.keyword;
        android.view.View.OnClickListener layoutClickListener = this.layoutClickListener;
        java.lang.String searchText = this.searchText;
        boolean sortTypePriceDesc = false;
        // Runs when the sort type changed (0x10) or on a full rebind. Example: PriceDesc makes
        // Sale, Multiple and PriceAsc all false, so the local 0x10000 bit is set and the check
        // below finds PriceDesc, making priceSortSelected true.
        if ((dirtyFlags & 0x8010) != 0) {
            sortTypeSale = (sortType) == (com.wx.goods.GoodsListActivity.SortMode.Sale);
            sortTypeMultiple = (sortType) == (com.wx.goods.GoodsListActivity.SortMode.Multiple);
            sortTypePriceAsc = (sortType) == (com.wx.goods.GoodsListActivity.SortMode.PriceAsc);
            // 0x10000 means PriceDesc still has to be checked
            if ((dirtyFlags & 0x8010) != 0) {
                if (sortTypePriceAsc) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // getSortDrawable receives the ordinal plus four drawables loaded against
            // priceSortText: two unselected icons, then the ascending and descending icons.
            priceSortDrawable = com.wx.basic.TextFormat.getSortDrawable((sortType != null ? sortType.ordinal() : 0),
                    android.databinding.DynamicUtil.getDrawableFromResource(this.priceSortText, R.drawable.ic_price_unselected),
                    android.databinding.DynamicUtil.getDrawableFromResource(this.priceSortText, R.drawable.ic_price_unselected),
                    android.databinding.DynamicUtil.getDrawableFromResource(this.priceSortText, R.drawable.ic_price_asc),
                    android.databinding.DynamicUtil.getDrawableFromResource(this.priceSortText, R.drawable.ic_price_desc));
        }
        if ((dirtyFlags & 0x8400) != 0) {
            // Runs on a display mode change (0x400) or a full rebind; the result is applied to
            // viewToggleIcon further down under the same mask.
            viewToggleIconDrawable = com.wx.basic.TextFormat.getSortDrawable(displayMode,
                    new Drawable[]{android.databinding.DynamicUtil.getDrawableFromResource(this.viewToggleIcon, R.drawable.ic_classification_show_list),
                            android.databinding.DynamicUtil.getDrawableFromResource(this.viewToggleIcon, R.drawable.ic_classification_show_grid)});
        }
        // Bit 0x10000 exists only in this local copy, set above when the type is not PriceAsc, so
        // PriceDesc is compared only in that case.
        if ((dirtyFlags & 0x10000L) != 0) {
            sortTypePriceDesc = (sortType) == (com.wx.goods.GoodsListActivity.SortMode.PriceDesc);
        }
        // priceSortSelected is true for PriceAsc or PriceDesc; for null or any other type it stays
        // false.
        if ((dirtyFlags & 0x8010) != 0) {
            if (sortTypePriceAsc) {
                priceSortSelected = true;
            } else {
                priceSortSelected = sortTypePriceDesc;
            }
        }
        // Each toolbar value is forwarded when its own bit or the full-rebind bit is set; doing
        // this before the include's executePendingBindings at the end lets it apply them in this
        // same pass.
        if ((dirtyFlags & 0x8800) != 0) {
            this.includedToolbar.setSearchItem(selectedFilter);
        }
        if ((dirtyFlags & 0x8080) != 0) {
            this.includedToolbar.setClearItem(filterItem);
        }
        if ((dirtyFlags & 0x8002) != 0) {
            this.includedToolbar.setItem(toolbarViewModel);
        }
        if ((dirtyFlags & 0x8040) != 0) {
            this.includedToolbar.setShowActions(gridMode);
        }
        // 0xc000 is searchText's 0x4000 plus the full-rebind bit 0x8000.
        if ((dirtyFlags & 0xc000) != 0) {
            this.includedToolbar.setSearchText(searchText);
        }
        if ((dirtyFlags & 0x9000) != 0) {
            this.includedToolbar.setHintText(keyword);
        }
        if ((dirtyFlags & 0x8400) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.viewToggleIcon, viewToggleIconDrawable);
        }
        if ((dirtyFlags & 0x8200) != 0) {
            this.defaultSortText.setOnClickListener(defaultClickListener);
        }
        // For Multiple only defaultSortText is selected, for Sale only salesSortText, and for
        // either price order only priceSortText; null selects none.
        if ((dirtyFlags & 0x8010) != 0) {
            this.defaultSortText.setSelected(sortTypeMultiple);
            this.salesSortText.setSelected(sortTypeSale);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.priceSortText, priceSortDrawable);
            this.priceSortText.setSelected(priceSortSelected);
        }
        if ((dirtyFlags & 0x8100) != 0) {
            this.salesSortText.setOnClickListener(textClickListener);
        }
        if ((dirtyFlags & 0xa000) != 0) {
            this.filterLayout.setOnClickListener(layoutClickListener);
        }
        if ((dirtyFlags & 0x8020) != 0) {
            this.multipleLayout.setOnClickListener(sortClickListener);
        }
        if ((dirtyFlags & 0x8008) != 0) {
            this.listToggleIcon.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x8004) != 0) {
            this.confirmButton.setOnClickListener(buttonClickListener);
        }
        // No variable drives this, so it only runs on a full rebind from invalidateAll().
        if ((dirtyFlags & 0x8000) != 0) {
            this.goodsRecyclerView.setEnabled(false);
        }
        // Runs on every pass, dirty or not, so work marked by bit 0x1 or by the include itself is
        // flushed here.
        this.includedToolbar.executePendingBindings();
    }

    public static GoodsListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, throws before
        // the constructor runs.
        if (!"layout/activity_goods_list_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new GoodsListBinding(bindingComponent, view);
    }
}
