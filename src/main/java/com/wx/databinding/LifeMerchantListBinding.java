/*
 * Binds the merchant-list screen's views and its included search toolbar to a set of filter items,
 * click listeners, strings, a sort type and a map-mode flag. Each setter stores its value, ORs one
 * bit into mDirtyFlags under the lock, notifies its variable id and requests a rebind.
 * executeBindings then takes and clears those bits and writes only the views whose bits are set.
 * invalidateAll sets bit 32768, which every test in executeBindings includes, so the constructor's
 * call makes the first pass write everything. sortType alone decides which filter panel is shown
 * and which header row is selected.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.widget.MaxHeightPercentLinearLayout;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class LifeMerchantListBinding extends ViewDataBinding {
    /**
     * Sized 19 to match the 19 slots mapBindings fills; the static block registers the toolbar
     * include at slot 16.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            19);
    /**
     * Maps the two views that are found by id rather than by layout tag to slots 17 and 18; filled
     * in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    private View.OnClickListener nearbyListener;
    private int sortType;
    private MerchantFilterItem typeFilter;
    private View.OnClickListener typeListener;
    private boolean isMapMode;
    private ActionItem sortFilterClick;
    private View.OnClickListener distanceListener;
    private ActionItem nearbyClick;
    private View.OnClickListener mapListener;
    private String searchHint;
    private String keyword;
    private MerchantFilterItem sortFilter;
    private ActionItem distanceFilter;
    private MerchantFilterItem nearbyFilter;
    /**
     * Bits: 1 toolbar include, 2 sortFilter, 4 distanceFilter, 8 nearbyFilter, 16 nearbyListener,
     * 32 sortType, 64 typeFilter, 128 typeListener, 256 mapMode, 512 setDistanceFilterValue, 1024
     * setSortFilterClick, 2048 setNearbyFilterValue, 4096 setDistanceListener, 8192 searchHint,
     * 16384 keyword, 32768 full invalidation; higher bits are only set on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final IncludeToolbarSearchBinding toolbarSearch;
    private final LinearLayout sortLayout;
    private final LinearLayout nearbyLayout;
    private final MaxHeightPercentLinearLayout distanceLayout;
    private final MaxHeightPercentLinearLayout typeLayout;
    private final TextView nearbyText;
    private final LinearLayout typeTextLayout;
    private final TextView typeText;
    private final LinearLayout sortTextLayout;
    private final TextView sortText;
    private final FrameLayout mapLayout;
    private final MaxHeightPercentLinearLayout filterLayout;
    public final RefreshRecyclerView recyclerView;
    public final RefreshRecyclerView recyclerViewAll;
    public final RefreshRecyclerView recyclerViewType;
    public final RefreshRecyclerView recyclerViewDistance;
    public final RefreshRecyclerView recyclerViewSortItem;
    public final RefreshRecyclerView recyclerViewNearby;
    public final RecyclerView recyclerViewSort;

    public LifeMerchantListBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observable local field slot, which onFieldChange routes as id 0 to
        // toolbarSearch.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.toolbarSearch = (IncludeToolbarSearchBinding) bindings[16];
        this.sortLayout = (LinearLayout) bindings[0];
        // Views reached through their layout tags get that tag cleared; toolbarSearch (slot 16)
        // and the id-mapped recyclerView and recyclerViewSort are left as they are.
        this.sortLayout.setTag(null);
        this.nearbyLayout = (LinearLayout) bindings[1];
        this.nearbyLayout.setTag(null);
        this.distanceLayout = (MaxHeightPercentLinearLayout) bindings[11];
        this.distanceLayout.setTag(null);
        this.typeLayout = (MaxHeightPercentLinearLayout) bindings[15];
        this.typeLayout.setTag(null);
        this.nearbyText = (TextView) bindings[2];
        this.nearbyText.setTag(null);
        this.typeTextLayout = (LinearLayout) bindings[3];
        this.typeTextLayout.setTag(null);
        this.typeText = (TextView) bindings[4];
        this.typeText.setTag(null);
        this.sortTextLayout = (LinearLayout) bindings[5];
        this.sortTextLayout.setTag(null);
        this.sortText = (TextView) bindings[6];
        this.sortText.setTag(null);
        this.mapLayout = (FrameLayout) bindings[7];
        this.mapLayout.setTag(null);
        this.filterLayout = (MaxHeightPercentLinearLayout) bindings[8];
        this.filterLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[17];
        this.recyclerViewAll = (RefreshRecyclerView) bindings[12];
        this.recyclerViewAll.setTag(null);
        this.recyclerViewType = (RefreshRecyclerView) bindings[13];
        this.recyclerViewType.setTag(null);
        this.recyclerViewDistance = (RefreshRecyclerView) bindings[14];
        this.recyclerViewDistance.setTag(null);
        this.recyclerViewSortItem = (RefreshRecyclerView) bindings[9];
        this.recyclerViewSortItem.setTag(null);
        this.recyclerViewNearby = (RefreshRecyclerView) bindings[10];
        this.recyclerViewNearby.setTag(null);
        this.recyclerViewSort = (RecyclerView) bindings[18];
        setRootTag(root);
        // Runs last, after every final view field is assigned, so the first pass can write all of
        // them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending bits; nothing is lost because every
            // test in executeBindings includes 32768.
            this.mDirtyFlags = 32768L;
        }
        // The include is invalidated as well, so it also rebinds fully on the next pass.
        this.toolbarSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit of this binding is set, or if the included toolbar has work of
            // its own queued.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing; a wrong object type throws
        // ClassCastException, and null for the int or boolean cases (191, 485) throws
        // NullPointerException when unboxed.
        boolean variableSet = true;
        switch (variableId) {
            case 491:
                setSortFilter((MerchantFilterItem) variable);
                break;
            case 444:
                setDistanceFilter((ActionItem) variable);
                break;
            case 95:
                setNearbyFilter((MerchantFilterItem) variable);
                break;
            case 84:
                setNearbyListener((View.OnClickListener) variable);
                break;
            case 191:
                setSortType((Integer) variable);
                break;
            case 85:
                setTypeFilter((MerchantFilterItem) variable);
                break;
            case 490:
                setTypeListener((View.OnClickListener) variable);
                break;
            case 485:
                setMapMode((Boolean) variable);
                break;
            case 190:
                setSortFilterClick((View.OnClickListener) variable);
                break;
            case 449:
                setDistanceFilterValue((ActionItem) variable);
                break;
            case 290:
                setNearbyFilterValue((ActionItem) variable);
                break;
            case 94:
                setDistanceListener((View.OnClickListener) variable);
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

    public void setSortFilter(MerchantFilterItem sortFilter) {
        // Every setter here follows the same order: store, mark its bit under the lock, notify,
        // request a rebind; several setters called in a row share one pending pass.
        this.sortFilter = sortFilter;

        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(491);
        super.requestRebind();
    }

    public MerchantFilterItem getSortFilter() {
        return this.sortFilter;
    }

    public void setDistanceFilter(ActionItem distanceFilter) {
        this.distanceFilter = distanceFilter;

        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setNearbyFilter(MerchantFilterItem nearbyFilter) {
        this.nearbyFilter = nearbyFilter;

        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    public MerchantFilterItem getNearbyFilter() {
        return this.nearbyFilter;
    }

    public void setNearbyListener(View.OnClickListener nearbyListener) {
        // In executeBindings this listener is attached to typeTextLayout.
        this.nearbyListener = nearbyListener;

        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public void setSortType(int sortType) {
        // Values 1, 2 and 3 each open one panel in executeBindings, any non-zero value shows
        // mapLayout, and 0 hides all of them.
        this.sortType = sortType;

        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    public int getSortType() {
        return this.sortType;
    }

    public void setTypeFilter(MerchantFilterItem typeFilter) {
        this.typeFilter = typeFilter;

        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    public MerchantFilterItem getTypeFilter() {
        return this.typeFilter;
    }

    public void setTypeListener(View.OnClickListener typeListener) {
        // In executeBindings this listener is attached to sortTextLayout.
        this.typeListener = typeListener;

        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }

    public View.OnClickListener getTypeListener() {
        return this.typeListener;
    }

    public void setMapMode(boolean mapMode) {
        this.isMapMode = mapMode;

        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(485);
        super.requestRebind();
    }

    public void setDistanceFilterValue(ActionItem nearbyClick) {
        // Kept in the field sortFilterClick under bit 512; executeBindings reads it back and
        // passes it to toolbarSearch.setClearItem.
        this.sortFilterClick = nearbyClick;

        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }

    public void setSortFilterClick(View.OnClickListener sortFilterClick) {
        // Kept in the field distanceListener under bit 1024; executeBindings attaches it to
        // mapLayout.
        this.distanceListener = sortFilterClick;

        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    public void setNearbyFilterValue(ActionItem nearbyClick) {
        // Under bit 2048; executeBindings passes it to toolbarSearch.setSearchItem.
        this.nearbyClick = nearbyClick;

        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setDistanceListener(View.OnClickListener distanceListener) {
        // Kept in the field mapListener under bit 4096; executeBindings attaches it to
        // nearbyLayout.
        this.mapListener = distanceListener;

        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public void setSearchHint(String searchHint) {
        this.searchHint = searchHint;

        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;

        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    public String getKeyword() {
        return this.keyword;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbarSearch include, is handled; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarSearch(
                        (IncludeToolbarSearchBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbarSearch(IncludeToolbarSearchBinding toolbarSearch,
            int fieldId) {
        // Only field id 0 of the include sets bit 1 and returns true; other field ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags inside one lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MerchantFilterItem sortFilter = this.sortFilter;
        ActionItem distanceFilter = this.distanceFilter;
        MerchantFilterItem nearbyFilter = this.nearbyFilter;
        View.OnClickListener nearbyListener = this.nearbyListener;
        int sortType = this.sortType;
        MerchantFilterItem typeFilter = this.typeFilter;
        View.OnClickListener typeListener = this.typeListener;
        boolean mapMode = this.isMapMode;
        ActionItem distanceFilterValue = this.sortFilterClick;
        View.OnClickListener sortFilterClick = this.distanceListener;
        boolean currentFilterNull = false;
        ActionItem nearbyFilterValue = this.nearbyClick;
        View.OnClickListener distanceListener = this.mapListener;
        boolean sortFilterNull = false;
        String searchHint = this.searchHint;
        String keyword = this.keyword;
        String filSort = null;
        String typeDesc = null;
        boolean typeNull = false;
        boolean sort4 = false;
        boolean sort1 = false;
        boolean sort2 = false;
        boolean sort3 = false;
        String textName = null;

        // the extra high bits record which side of each check was taken
        if (((dirtyFlags & 32770L) > 0L)) {
            // 32770 is 32768 | 2, so this runs when sortFilter changed or on full invalidation;
            // null picks bit 524288 (fallback text), non-null picks bit 262144 (read the name).
            sortFilterNull = sortFilter == null;
            if (((dirtyFlags & 32770L) > 0L)) {
                if (sortFilterNull) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }
        }
        if (((dirtyFlags & 32776L) > 0L)) {
            // 32776 is 32768 | 8 for nearbyFilter; null picks 536870912, non-null picks 268435456.
            currentFilterNull = nearbyFilter == null;
            if (((dirtyFlags & 32776L) > 0L)) {
                if (currentFilterNull) {
                    dirtyFlags |= 536870912L;
                } else {
                    dirtyFlags |= 268435456L;
                }
            }
        }
        if (((dirtyFlags & 32800L) > 0L)) {

            // Example: sortType 2 gives sort4 and sort2 true and sort3 and sort1 false; sortType 0
            // makes all four false; a value such as 5 makes only sort2 true, which shows mapLayout
            // while every panel stays hidden.
            boolean beEqual1 = sortType == 2;
            sort4 = beEqual1;
            boolean beEqual2 = sortType == 3;
            sort3 = beEqual2;
            boolean beEqual3 = sortType == 1;
            sort1 = beEqual3;
            boolean beEqual4 = sortType != 0;
            sort2 = beEqual4;
            if (((dirtyFlags & 32800L) > 0L)) {
                if (sort4) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
            if (((dirtyFlags & 32800L) > 0L)) {
                if (sort3) {
                    dirtyFlags |= 33554432L;
                } else {
                    dirtyFlags |= 16777216L;
                }
            }
            if (((dirtyFlags & 32800L) > 0L)) {
                if (sort1) {
                    dirtyFlags |= 8388608L;
                } else {
                    dirtyFlags |= 4194304L;
                }
            }
            if (((dirtyFlags & 32800L) > 0L)) {
                if (sort2) {
                    dirtyFlags |= 2097152L;
                } else {
                    dirtyFlags |= 1048576L;
                }
            }
        }
        if (((dirtyFlags & 32832L) > 0L)) {

            // 32832 is 32768 | 64; the side taken is recorded the same way as for the other
            // filters.
            boolean equal = typeFilter == null;
            typeNull = equal;
            if (((dirtyFlags & 32832L) > 0L)) {
                if (equal) {
                    dirtyFlags |= 134217728L;
                } else {
                    dirtyFlags |= 67108864L;
                }
            }
        }
        // These reads run only when the non-null side was recorded in this pass, and the inner
        // null test guards the getter again.
        if (((dirtyFlags & 262144L) > 0L)) {
            if (sortFilter != null) {
                filSort = sortFilter.getFilterName();
            }
        }
        if (((dirtyFlags & 67108864L) > 0L)) {
            if (typeFilter != null) {
                typeDesc = typeFilter.getFilterDesc();
            }
        }
        if (((dirtyFlags & 268435456L) > 0L)) {
            if (nearbyFilter != null) {
                textName = nearbyFilter.getFilterName();
            }
        }
        // Placed after the name reads so that, when the filter is null, the resource text is what
        // reaches the view; for example, a null sortFilter makes filSort the R.string.sort text.
        if (((dirtyFlags & 32770L) > 0L)) {
            if (sortFilterNull) {
                filSort = this.sortText.getResources().getString(R.string.sort);
            }
        }
        if (((dirtyFlags & 32832L) > 0L)) {
            if (typeNull) {
                typeDesc = this.typeText.getResources().getString(R.string.all_type);
            }
        }
        if (((dirtyFlags & 32776L) > 0L)) {
            if (currentFilterNull) {
                textName = this.nearbyText.getResources().getString(R.string.nearby);
            }
        }
        // 49152 is 32768 | 16384, so a keyword change updates the toolbar's search text.
        if (((dirtyFlags & 49152L) > 0L)) {

            this.toolbarSearch.setSearchText(keyword);
        }
        // Only full invalidation reaches this block: it writes the fixed prompt through
        // toolbarSearch.setKeyword and disables the five panel lists, which no setter touches
        // afterwards.
        if (((dirtyFlags & 32768L) > 0L)) {

            this.toolbarSearch.setKeyword(getRoot().getResources()
                    .getString(R.string.please_input_merchant_name_or_address));
            this.recyclerViewAll.setEnabled(false);
            this.recyclerViewType.setEnabled(false);
            this.recyclerViewDistance.setEnabled(false);
            this.recyclerViewSortItem.setEnabled(false);
            this.recyclerViewNearby.setEnabled(false);
        }
        // 34816 is 32768 | 2048, the value given through setNearbyFilterValue.
        if (((dirtyFlags & 34816L) > 0L)) {

            this.toolbarSearch.setSearchItem(nearbyFilterValue);
        }
        if (((dirtyFlags & 32772L) > 0L)) {

            this.toolbarSearch.setItem(distanceFilter);
        }
        // 33280 is 32768 | 512, the value given through setDistanceFilterValue and held in the
        // field sortFilterClick.
        if (((dirtyFlags & 33280L) > 0L)) {

            this.toolbarSearch.setClearItem(distanceFilterValue);
        }
        if (((dirtyFlags & 33024L) > 0L)) {

            this.toolbarSearch.setShowActions(mapMode);
        }
        // 40960 is 32768 | 8192; the caller's hint goes to the toolbar's hint text, separate from
        // the fixed prompt written on full invalidation.
        if (((dirtyFlags & 40960L) > 0L)) {

            this.toolbarSearch.setHintText(searchHint);
        }
        // 36864 is 32768 | 4096, so the listener from setDistanceListener lands on nearbyLayout.
        if (((dirtyFlags & 36864L) > 0L)) {

            this.nearbyLayout.setOnClickListener(distanceListener);
        }
        if (((dirtyFlags & 32800L) > 0L)) {

            // Example: sortType 1 selects nearbyLayout and shows filterLayout and mapLayout while
            // distanceLayout and typeLayout are gone; sortType 3 shows typeLayout and mapLayout
            // and selects sortTextLayout.
            this.nearbyLayout.setSelected(sort1);
            this.distanceLayout.setVisibility(sort4 ? View.VISIBLE : View.GONE);
            this.typeLayout.setVisibility(sort3 ? View.VISIBLE : View.GONE);
            this.typeTextLayout.setSelected(sort4);
            this.sortTextLayout.setSelected(sort3);
            this.mapLayout.setVisibility(sort2 ? View.VISIBLE : View.GONE);
            this.filterLayout.setVisibility(sort1 ? View.VISIBLE : View.GONE);
        }
        if (((dirtyFlags & 32776L) > 0L)) {

            // textName is the nearbyFilter name or the R.string.nearby text; a non-null filter
            // whose name is null leaves the text null.
            TextViewBindingAdapter.setText(this.nearbyText, textName);
        }
        if (((dirtyFlags & 32784L) > 0L)) {

            this.typeTextLayout.setOnClickListener(nearbyListener);
        }
        if (((dirtyFlags & 32832L) > 0L)) {

            TextViewBindingAdapter.setText(this.typeText, typeDesc);
        }
        if (((dirtyFlags & 32896L) > 0L)) {

            this.sortTextLayout.setOnClickListener(typeListener);
        }
        if (((dirtyFlags & 32770L) > 0L)) {

            TextViewBindingAdapter.setText(this.sortText, filSort);
        }
        // 33792 is 32768 | 1024, the listener from setSortFilterClick held in the field
        // distanceListener.
        if (((dirtyFlags & 33792L) > 0L)) {

            this.mapLayout.setOnClickListener(sortFilterClick);
        }
        // Flushes the include in this same pass, so the toolbar values set above appear together
        // with this layout's views.
        this.toolbarSearch.executePendingBindings();
    }

    public static LifeMerchantListBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including none, throws
        // before a binding is built.
        if (!("layout/activity_life_merchant_list_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new LifeMerchantListBinding(bindingComponent, view);
    }

    static {
        // Declares that the root (index 0) holds include_toolbar_search at slot 16; the static
        // initializer sets this before any constructor can call mapBindings.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_search"}, new int[]{16},
                new int[]{R.layout.include_toolbar_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.recyclerViewSort, 18);
    }
}
