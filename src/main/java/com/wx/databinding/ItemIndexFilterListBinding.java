/*
 * Drives a two-tab filter bar on the index list: an int picks which tab is highlighted, a boolean
 * shows or removes the whole bar, and a handler receives taps on the two tab frames. Each setter
 * records its value, ORs in its dirty bit (0x1 tab, 0x2 checked, 0x4 handler; invalidateAll uses
 * 0x8) and requests a rebind. executeBindings derives colours, visibilities and listeners only for
 * the groups whose mask matches, then writes them to the views. Two small listener classes are
 * created once and reused; each keeps the current handler and passes a click on to it.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.home.adapter.IndexAdapter;

public class ItemIndexFilterListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Only 1 and 2 highlight a tab; any other value, including the default 0, leaves both labels
     * grey and both indicators INVISIBLE.
     */
    private int mSelectedTab;
    /**
     * False by default, so until setChecked(true) is called the first pass sets the root to GONE.
     */
    private boolean mChecked;
    private IndexAdapter.IndexItemListener mFilterHandler;
    /**
     * Created lazily on the first pass that has a handler and reused afterwards; later passes only
     * swap the handler inside.
     */
    private FilterTypeClickListener mTypeListener;
    private FilterSortClickListener mSortListener;
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final FrameLayout typeContainer;
    private final TextView typeLabel;
    private final View typeIndicator;
    private final FrameLayout sortContainer;
    private final TextView sortLabel;
    private final View sortIndicator;

    public ItemIndexFilterListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root, then the type frame, label and indicator, then the sort frame,
        // label and indicator.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeContainer = (FrameLayout) bindings[1];
        this.typeContainer.setTag(null);
        this.typeLabel = (TextView) bindings[2];
        this.typeLabel.setTag(null);
        this.typeIndicator = (View) bindings[3];
        this.typeIndicator.setTag(null);
        this.sortContainer = (FrameLayout) bindings[4];
        this.sortContainer.setTag(null);
        this.sortLabel = (TextView) bindings[5];
        this.sortLabel.setTag(null);
        this.sortIndicator = (View) bindings[6];
        this.sortIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
        switch (variableId) {
            case 269 :
                // Unboxing cast: a null value throws NullPointerException and a value of another
                // type throws ClassCastException.
                setChecked((boolean) variable);
            break;
            case 348 :
                setFilterHandler((com.wx.home.adapter.IndexAdapter.IndexItemListener) variable);
            break;
            case 535 :
                setSelectedTab((int) variable);
            break;
            default :
            variableSet = false;
                }
        return variableSet;
    }

    public void setSelectedTab(int selectedTab) {
        this.mSelectedTab = selectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(535);
        super.requestRebind();
    }

    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    public void setFilterHandler(IndexAdapter.IndexItemListener filterHandler) {
        this.mFilterHandler = filterHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
        }
    return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedTab = mSelectedTab;
        boolean checked = mChecked;
        int rootVisibility = 0;
        IndexAdapter.IndexItemListener filterHandler = mFilterHandler;
        int typeLabelColor;
        int sortIndicatorVisibility;
        int sortLabelColor;
        int typeIndicatorVisibility;

        // 0x9 means the tab or everything. Example: setSelectedTab(2) gives mask 0x1, so
        // sortSelected is true; the sort label gets the highlight colour with its indicator
        // VISIBLE, and the type label goes grey with its indicator INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean typeSelected = selectedTab == 1;
            boolean sortSelected = selectedTab == 2;
            if ((dirtyFlags & 0x9L) != 0) {
                if (typeSelected) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (sortSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // selected tab gets the highlight colour, the other one grey
            typeLabelColor = typeSelected ? 0xff038be9 : 0xffb5b9ba;
            sortIndicatorVisibility = sortSelected ? View.VISIBLE : View.INVISIBLE;
            sortLabelColor = sortSelected ? 0xff038be9 : 0xffb5b9ba;
            typeIndicatorVisibility = typeSelected ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            // These zeros are never written to views, because the updates below are guarded by the
            // same 0x9 test that skipped the branch above.
            typeLabelColor = 0;
            sortLabelColor = 0;
            sortIndicatorVisibility = 0;
            typeIndicatorVisibility = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if(checked) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // GONE rather than INVISIBLE, so a hidden bar takes no space in the item.
            rootVisibility = (checked) ? View.VISIBLE : View.GONE;
        }
        FilterTypeClickListener filterHandlerOnTypeListView;
        FilterSortClickListener filterHandlerOnSortListView;
        // 0xc means the handler or everything. A null handler takes the else branch, both
        // listeners become null, and any clicks set earlier are cleared.
        if ((dirtyFlags & 0xcL) != 0 && filterHandler != null) {
            FilterTypeClickListener typeListener;
            if (mTypeListener == null) {
                typeListener = new FilterTypeClickListener();
                mTypeListener = typeListener;
            }
            else {
                typeListener = mTypeListener;
            }
            // With a non-null handler, setValue stores it in the reused instance and returns that
            // instance, so the views keep the same listener object across rebinds.
            filterHandlerOnTypeListView = typeListener.setValue(filterHandler);
            FilterSortClickListener sortListener;
            if (mSortListener == null) {
                sortListener = new FilterSortClickListener();
                mSortListener = sortListener;
            }
            else {
                sortListener = mSortListener;
            }
            filterHandlerOnSortListView = sortListener.setValue(filterHandler);
        }
        else {
            filterHandlerOnSortListView = null;
            filterHandlerOnTypeListView = null;
        }

        // Guarded by 0xa only, so a change to the tab or the handler never touches the bar's
        // visibility.
        if ((dirtyFlags & 0xaL) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.typeContainer.setOnClickListener(filterHandlerOnSortListView);
            this.sortContainer.setOnClickListener(filterHandlerOnTypeListView);
        }
        // All four tab views are written together, so the label colour and the indicator always
        // come from the same selectedTab value.
        if ((dirtyFlags & 0x9L) != 0) {
            this.typeLabel.setTextColor(typeLabelColor);
            this.typeIndicator.setVisibility(typeIndicatorVisibility);
            this.sortLabel.setTextColor(sortLabelColor);
            this.sortIndicator.setVisibility(sortIndicatorVisibility);
        }
    }

    public static ItemIndexFilterListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including none, throws a RuntimeException that names
        // the tag it found.
        if (!"layout/item_index_filter_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndexFilterListBinding(bindingComponent, view);
    }
    public static class FilterSortClickListener implements android.view.View.OnClickListener{
        private IndexAdapter.IndexItemListener handler;
        /**
         * Returns null for a null handler, so no listener is attached that would dereference null
         * in onClick.
         */
        public FilterSortClickListener setValue(IndexAdapter.IndexItemListener value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // The handler is read when the click happens, so a handler swapped in by a later bind
            // applies to views that already hold this instance.
            this.handler.onFoodClick(view);
        }
    }
    public static class FilterTypeClickListener implements android.view.View.OnClickListener{
        private IndexAdapter.IndexItemListener handler;
        public FilterTypeClickListener setValue(IndexAdapter.IndexItemListener value) {
            this.handler = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Same lookup at click time as the other listener, so whichever handler the last bind
            // stored receives the tap.
            this.handler.onTravelClick(view);
        }
    }
}
