/*
 * Binds a store layout: a Toolbar whose visibility follows showNearby, left and right ImageViews
 * driven by ActionItem values, clickable rows whose texts, selected states and handlers come from
 * filters, listeners and selectedTab, and three MaxHeightPercentLinearLayout panels, one shown per
 * tab. The setters reached from setVariable each store a value, OR in their own dirty bit, notify
 * the property and request a rebind. executeBindings() snapshots and clears the bits, derives
 * texts and visibilities only for dirty inputs, and writes only the views those bits touch. No
 * observable is registered, so a change made inside a filter object shows only after its setter is
 * called again.
 */
package com.wx.databinding;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.widget.MaxHeightPercentLinearLayout;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class StoreBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 20 and 21 are located by view id, and slots 0 to 19 by the layout's binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView, 20);
        viewsWithIds.put(R.id.recyclerViewSort, 21);
    }

    // views
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RefreshRecyclerView recyclerView;
    public final RecyclerView recyclerViewSort;
    public final RefreshRecyclerView typeRecyclerView;
    private final LinearLayout mboundView0;
    private final Toolbar mboundView1;
    private final TextView mboundView10;
    private final FrameLayout mboundView11;
    private final MaxHeightPercentLinearLayout mboundView12;
    public final RefreshRecyclerView sortRecyclerView;
    private final MaxHeightPercentLinearLayout mboundView15;
    public final RefreshRecyclerView sortListRecyclerView;
    public final RefreshRecyclerView nearbyRecyclerView;
    public final RefreshRecyclerView filterRecyclerView;
    private final MaxHeightPercentLinearLayout mboundView19;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView5;
    private final TextView mboundView6;
    private final LinearLayout mboundView7;
    private final TextView mboundView8;
    private final LinearLayout mboundView9;
    // variables
    private MerchantFilterItem mSortFilter;    private ActionItem mSortButtonState;    private MerchantFilterItem mNearbyFilter;    private View.OnClickListener mTypeClickListener;    private boolean mShowNearby;    private int mSelectedTab;    private MerchantFilterItem mTypeFilter;    private View.OnClickListener mPanelClickListener;    private View.OnClickListener mNearbyClickListener;    private ActionItem mTypeButtonState;    private View.OnClickListener mAllTypeClickListener;    private View.OnClickListener mSortOptionClickListener;

    /**
     * Bits 0x1 to 0x1000 belong to the setters in declaration order, skipping 0x800. 0x2000 is the
     * full rebind. Bits 0x4000 to 0x200000000 are set only inside executeBindings(), in pairs per null or tab
     * test. They run past 32 bits, so this field and its masks must stay long.
     */
    private long dirtyFlags = -1;
    public StoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are declared, so onFieldChange() has nothing to route and returns
        // false.
        super(bindingComponent, root, 0);
        // The array has 22 slots, matching the indices read below. A view of a different type at
        // any slot makes its cast throw ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewsWithIds);
        this.leftIcon = ((ImageView) bindings[2]);
        this.leftIcon.setTag(null);
        this.rightIcon = ((ImageView) bindings[4]);
        this.rightIcon.setTag(null);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((Toolbar) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView10 = ((TextView) bindings[10]);
        this.mboundView10.setTag(null);
        this.mboundView11 = ((FrameLayout) bindings[11]);
        this.mboundView11.setTag(null);
        this.mboundView12 = ((MaxHeightPercentLinearLayout) bindings[12]);
        this.mboundView12.setTag(null);
        this.mboundView15 = ((MaxHeightPercentLinearLayout) bindings[15]);
        this.mboundView15.setTag(null);
        this.mboundView19 = ((MaxHeightPercentLinearLayout) bindings[19]);
        this.mboundView19.setTag(null);
        this.mboundView3 = ((LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView5 = ((LinearLayout) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mboundView7 = ((LinearLayout) bindings[7]);
        this.mboundView7.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.mboundView9 = ((LinearLayout) bindings[9]);
        this.mboundView9.setTag(null);
        // Like every view reached through viewsWithIds, these two are not re-tagged. Every tagged
        // view above has its binding tag cleared.
        this.recyclerView = ((RefreshRecyclerView) bindings[20]);
        this.recyclerViewSort = ((RecyclerView) bindings[21]);
        this.sortRecyclerView = ((RefreshRecyclerView) bindings[16]);
        this.sortRecyclerView.setTag(null);
        this.sortListRecyclerView = ((RefreshRecyclerView) bindings[17]);
        this.sortListRecyclerView.setTag(null);
        this.nearbyRecyclerView = ((RefreshRecyclerView) bindings[18]);
        this.nearbyRecyclerView.setTag(null);
        this.filterRecyclerView = ((RefreshRecyclerView) bindings[13]);
        this.filterRecyclerView.setTag(null);
        this.typeRecyclerView = ((RefreshRecyclerView) bindings[14]);
        this.typeRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // Every mask tested in executeBindings() includes 0x2000, so this one bit refreshes every view.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be applied.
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
        // Returns true for each recognised id and false otherwise. Id 527 is accepted but stored
        // nowhere. Each case casts to its setter's parameter type, so a value of another type
        // throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 84 :
                setTypeClickListener((View.OnClickListener) variable);
                break;
            case 527:
                break;
            case 85 :
                setTypeFilter((MerchantFilterItem) variable);
                break;
            case 94 :
                setAllTypeClickListener((View.OnClickListener) variable);
                break;
            case 95 :
                setNearbyFilter((MerchantFilterItem) variable);
                break;
            case 190 :
                setNearbyClickListener((View.OnClickListener) variable);
                break;
            case 191 :
                // Unboxing a null Integer throws NullPointerException. The Boolean passed to
                // setShowNearby below unboxes the same way.
                setSelectedTab((Integer) variable);
                break;
            case 491 :
                setSortFilter((MerchantFilterItem) variable);
                break;
            case 444 :
                setSortButtonState((ActionItem) variable);
                break;
            case 290 :
                setTypeButtonState((ActionItem) variable);
                break;
            case 240 :
                setShowNearby((Boolean) variable);
                break;
            case 490 :
                setPanelClickListener((View.OnClickListener) variable);
                break;
            case 450 :
                setSortOptionClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
    }
    /**
     * Drives mboundView10's text: the filter's getFilterName(), or the sort string when the filter
     * is null.
     */
    public void setSortFilter(MerchantFilterItem SortFilter) {
        this.mSortFilter = SortFilter;
        synchronized(this) {
            // Each setter ORs in only its own bit, so other pending changes survive until executeBindings()
            // runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(491);
        super.requestRebind();
    }
    public MerchantFilterItem getSortFilter() {
        return mSortFilter;
    }

    /**
     * A null state hides the right icon with GONE and clears its listener and drawable. Otherwise
     * the state's clickListener and icon are applied.
     */
    public void setSortButtonState(ActionItem SortButtonState) {
        this.mSortButtonState = SortButtonState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    /**
     * Drives mboundView6's text: the filter's name, or the nearby string when null.
     */
    public void setNearbyFilter(MerchantFilterItem NearbyFilter) {
        this.mNearbyFilter = NearbyFilter;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public MerchantFilterItem getNearbyFilter() {
        return mNearbyFilter;
    }

    public void setTypeClickListener(View.OnClickListener TypeClickListener) {
        this.mTypeClickListener = TypeClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /**
     * true makes the toolbar GONE on the next rebind, and false makes it VISIBLE.
     */
    public void setShowNearby(boolean showNearby) {
        this.mShowNearby = showNearby;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }
    /**
     * Values 1, 2 and 3 each show one panel and select one row. 0 hides the mboundView11 frame.
     * Any other value shows that frame but no panel and selects no row.
     */
    public void setSelectedTab(int SelectedTab) {
        this.mSelectedTab = SelectedTab;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    public int getSelectedTab() {
        return mSelectedTab;
    }

    /**
     * Drives mboundView8's text from getFilterDesc() rather than the name, falling back to the
     * all_type string when null.
     */
    public void setTypeFilter(MerchantFilterItem TypeFilter) {
        this.mTypeFilter = TypeFilter;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public MerchantFilterItem getTypeFilter() {
        return mTypeFilter;
    }

    public void setPanelClickListener(View.OnClickListener PanelClickListener) {
        this.mPanelClickListener = PanelClickListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }
    public View.OnClickListener getPanelClickListener() {
        return mPanelClickListener;
    }
    public void setNearbyClickListener(View.OnClickListener NearbyClickListener) {
        this.mNearbyClickListener = NearbyClickListener;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }
    /**
     * A null state makes the left icon INVISIBLE, so it keeps its space, whereas the right icon
     * goes GONE.
     */
    public void setTypeButtonState(ActionItem TypeButtonState) {
        this.mTypeButtonState = TypeButtonState;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setAllTypeClickListener(View.OnClickListener AllTypeClickListener) {
        this.mAllTypeClickListener = AllTypeClickListener;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setSortOptionClickListener(View.OnClickListener SortOptionClickListener) {
        this.mSortOptionClickListener = SortOptionClickListener;
        synchronized(this) {
            // 0x1000 pairs with mask 0x3000 in executeBindings(), which is this bit plus the full-rebind bit
            // 0x2000.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the pending bindings to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset under the lock keep bits set during this pass for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every field is copied into a local once, and every later step reads only these copies.
        MerchantFilterItem sortFilter = mSortFilter;
        ActionItem sortButtonState = mSortButtonState;
        MerchantFilterItem nearbyFilter = mNearbyFilter;
        View.OnClickListener typeClickListener = mTypeClickListener;
        View.OnClickListener typeButtonStateListener = null;
        Drawable typeButtonStateIcon = null;
        int mShowNearbyViewGONEViewVISIBLE = 0;
        boolean mSelectedTabEqual1 = false;
        boolean mSelectedTabEqual2 = false;
        boolean mSelectedTabEqual3 = false;
        boolean mSelectedTabNotEqual0 = false;
        boolean shownearby = mShowNearby;
        View.OnClickListener sortButtonStateListener = null;
        boolean sortFilterEmpty = false;
        int mSelectedTabEqual2ViewVISIBLEViewGONE = 0;
        Drawable sortButtonStateIcon = null;
        boolean sortButtonStateEmpty = false;
        int sortButtonStateEmptyViewGONEViewVISIBLE = 0;
        String sortFilterFilterName = null;
        boolean nearbyFilterEmpty = false;
        String nearbyFilterFilterName = null;
        boolean typeFilterEmpty = false;
        int selectedTab = mSelectedTab;
        MerchantFilterItem typeFilter = mTypeFilter;
        View.OnClickListener panelClickListener = mPanelClickListener;
        View.OnClickListener nearbyClickListener = mNearbyClickListener;
        String typeFilterFilterDesc = null;
        ActionItem typeButtonState = mTypeButtonState;
        boolean typeButtonStateEmpty = false;
        View.OnClickListener allTypeClickListener = mAllTypeClickListener;
        int mSelectedTabEqual1ViewVISIBLEViewGONE = 0;
        int mSelectedTabEqual3ViewVISIBLEViewGONE = 0;
        int mSelectedTabNotEqual0ViewVISIBLEViewGONE = 0;
        int typeButtonStateEmptyViewINVISIBLEViewVISIBLE = 0;
        View.OnClickListener sortOptionClickListener = mSortOptionClickListener;

        // For example, setSortFilter(null) leaves flags at 0x1, so this test passes,
        // sortFilterEmpty is true and 0x8000 is set. Because 0x4000 stays clear, getFilterName()
        // is skipped, and the sort string is chosen in the 0x2001 block further down.
        if ((dirtyFlags & 0x2001L) != 0) {
            if (sortFilter == null) {
                // read sortFilter empty
                sortFilterEmpty = true;
            }
            if ((dirtyFlags & 0x2001L) != 0) {
                if (sortFilterEmpty) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // The listener and icon stay null when the state is null, so the later writes clear the
        // right icon's handler and drawable as well as hiding it.
        if ((dirtyFlags & 0x2002L) != 0) {
            if (sortButtonState != null) {
                // read sortButtonState.listener
                sortButtonStateListener = sortButtonState.clickListener;
                // read sortButtonState.icon
                sortButtonStateIcon = sortButtonState.icon;
            }
            if (sortButtonState == null) {
                // read sortButtonState empty
                sortButtonStateEmpty = true;
            }
            if ((dirtyFlags & 0x2002L) != 0) {
                if (sortButtonStateEmpty) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }


                // read sortButtonState == null ? android.view.View.GONE : android.view.View.VISIBLE
                sortButtonStateEmptyViewGONEViewVISIBLE = ((sortButtonStateEmpty) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // The same pattern as the sort filter: a non-null filter sets 0x10000, which later gates
        // reading its name.
        if ((dirtyFlags & 0x2004L) != 0) {
            if (nearbyFilter == null) {
                // read nearbyFilter empty
                nearbyFilterEmpty = true;
            }
            if ((dirtyFlags & 0x2004L) != 0) {
                if (nearbyFilterEmpty) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        // The visibility computed here is written to the toolbar only in the 0x2010 block further
        // down.
        if ((dirtyFlags & 0x2010L) != 0) {
            if ((dirtyFlags & 0x2010L) != 0) {
                if (shownearby) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }


                mShowNearbyViewGONEViewVISIBLE = ((shownearby) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // For example, with selectedTab 2, Equal2 and NotEqual0 are true. mboundView11 and
        // mboundView15 become VISIBLE, mboundView12 and mboundView19 GONE, and only mboundView7 is
        // selected.
        if ((dirtyFlags & 0x2020L) != 0) {
            if(selectedTab == 2) {
                mSelectedTabEqual2 = true;
            }
            if(selectedTab == 3) {
                mSelectedTabEqual3 = true;
            }
            if(selectedTab == 1) {
                mSelectedTabEqual1 = true;
            }
            // This test is true for any non-zero value, including negative numbers and values
            // above 3.
            if(selectedTab != 0) {
                mSelectedTabNotEqual0 = true;
            }
            if ((dirtyFlags & 0x2020L) != 0) {
                if(mSelectedTabEqual2) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x2020L) != 0) {
                if(mSelectedTabEqual3) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x2020L) != 0) {
                if(mSelectedTabEqual1) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x2020L) != 0) {
                if(mSelectedTabNotEqual0) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read selectedTab == 2 ? android.view.View.VISIBLE : android.view.View.GONE
                mSelectedTabEqual2ViewVISIBLEViewGONE = ((mSelectedTabEqual2) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read selectedTab == 3 ? android.view.View.VISIBLE : android.view.View.GONE
                mSelectedTabEqual3ViewVISIBLEViewGONE = ((mSelectedTabEqual3) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read selectedTab == 1 ? android.view.View.VISIBLE : android.view.View.GONE
                mSelectedTabEqual1ViewVISIBLEViewGONE = ((mSelectedTabEqual1) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read selectedTab != 0 ? android.view.View.VISIBLE : android.view.View.GONE
                mSelectedTabNotEqual0ViewVISIBLEViewGONE = ((mSelectedTabNotEqual0) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // A non-null type filter sets 0x100000000, which lies above 32 bits, so the mask needs the
        // L suffix.
        if ((dirtyFlags & 0x2040L) != 0) {
            if (typeFilter == null) {
                // read typeFilter empty
                typeFilterEmpty = true;
            }
            if ((dirtyFlags & 0x2040L) != 0) {
                if (typeFilterEmpty) {
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        // Here the listener and icon are read after the empty test, but the result matches the
        // sort-button block: both stay null for a null state.
        if ((dirtyFlags & 0x2200L) != 0) {
            if (typeButtonState == null) {
                // read typeButtonState empty
                typeButtonStateEmpty = true;
            }
            if ((dirtyFlags & 0x2200L) != 0) {
                if (typeButtonStateEmpty) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if (typeButtonState != null) {
                // read typeButtonState.listener
                typeButtonStateListener = typeButtonState.clickListener;
                // read typeButtonState.icon
                typeButtonStateIcon = typeButtonState.icon;
            }


                // read typeButtonState == null ? android.view.View.INVISIBLE : android.view.View.VISIBLE
                typeButtonStateEmptyViewINVISIBLEViewVISIBLE = ((typeButtonStateEmpty) ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }

        // Only the non-null bits from the tests above gate the getter calls, so a null filter is
        // never dereferenced.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (sortFilter != null) {
                // read sortFilter.filterName
                sortFilterFilterName = sortFilter.getFilterName();
            }
        }
        // Reads getFilterDesc(), unlike the other two filters, which read getFilterName().
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (typeFilter != null) {
                // read typeFilter.filterDesc
                typeFilterFilterDesc = typeFilter.getFilterDesc();
            }
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (nearbyFilter != null) {
                // read nearbyFilter.filterName
                nearbyFilterFilterName = nearbyFilter.getFilterName();
            }
        }
        // The mask 0x3000 lets either a new sort-option listener or a full rebind reassign
        // mboundView3's handler.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.mboundView3.setOnClickListener(sortOptionClickListener);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            this.rightIcon.setOnClickListener(sortButtonStateListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightIcon, sortButtonStateIcon);
            this.rightIcon.setVisibility(sortButtonStateEmptyViewGONEViewVISIBLE);
        }
        // The fallback is chosen only after the getter step. A null filter yields the nearby
        // string, and a present filter yields its name, even if that name is null.
        if ((dirtyFlags & 0x2004L) != 0) {
                // read nearbyFilter == null ? @string/nearby : nearbyFilter.filterName
                nearbyFilterFilterName = ((nearbyFilterEmpty) ? mboundView6.getResources().getString(R.string.nearby) : nearbyFilterFilterName);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
                // read typeFilter == null ? @string/all_type : typeFilter.filterDesc
                typeFilterFilterDesc = ((typeFilterEmpty) ? mboundView8.getResources().getString(R.string.all_type) : typeFilterFilterDesc);
        }
        // GONE when showNearby is true, VISIBLE when it is false.
        if ((dirtyFlags & 0x2010L) != 0) {
            this.mboundView1.setVisibility(mShowNearbyViewGONEViewVISIBLE);
        }
        // Computed here but written to mboundView10 only at the end of the method. Both steps test
        // the same mask.
        if ((dirtyFlags & 0x2001L) != 0) {
                // read sortFilter == null ? @string/sort : sortFilter.filterName
                sortFilterFilterName = ((sortFilterEmpty) ? mboundView10.getResources().getString(R.string.sort) : sortFilterFilterName);
        }
        // mboundView11 takes its handler from the nearby listener, while its visibility comes from
        // selectedTab in the 0x2020 block below.
        if ((dirtyFlags & 0x2100L) != 0) {
            this.mboundView11.setOnClickListener(nearbyClickListener);
        }
        // INVISIBLE rather than GONE when the state is null.
        if ((dirtyFlags & 0x2200L) != 0) {
            this.leftIcon.setOnClickListener(typeButtonStateListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, typeButtonStateIcon);
            this.leftIcon.setVisibility(typeButtonStateEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.mboundView9.setOnClickListener(panelClickListener);
        }
        // Row 5 is selected for tab 1, row 7 for tab 2 and row 9 for tab 3, and each matching
        // panel is shown. With tab 0 every panel and the frame are GONE.
        if ((dirtyFlags & 0x2020L) != 0) {
            this.mboundView11.setVisibility(mSelectedTabNotEqual0ViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(mSelectedTabEqual1ViewVISIBLEViewGONE);
            this.mboundView15.setVisibility(mSelectedTabEqual2ViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(mSelectedTabEqual3ViewVISIBLEViewGONE);
            this.mboundView5.setSelected(mSelectedTabEqual1);
            this.mboundView7.setSelected(mSelectedTabEqual2);
            this.mboundView9.setSelected(mSelectedTabEqual3);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, nearbyFilterFilterName);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            this.mboundView7.setOnClickListener(typeClickListener);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, typeFilterFilterDesc);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            this.mboundView5.setOnClickListener(allTypeClickListener);
        }
        // These five lists are disabled only on a full rebind. Nothing in executeBindings() ever enables them
        // again.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.filterRecyclerView.setEnabled(false);
            this.nearbyRecyclerView.setEnabled(false);
            this.sortListRecyclerView.setEnabled(false);
            this.sortRecyclerView.setEnabled(false);
            this.typeRecyclerView.setEnabled(false);
        }
        // Applies the sort text computed in the 0x2001 block above, either the filter's name or
        // the sort string.
        if ((dirtyFlags & 0x2001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, sortFilterFilterName);
        }
    }

    public static StoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // bind() accepts only a root tagged with this layout's expected tag. A null or different
        // tag throws RuntimeException.
        if (!"layout/fragment_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreBinding(bindingComponent, view);
    }
}
