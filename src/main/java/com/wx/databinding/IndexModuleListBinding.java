/*
 * Binds a list row to a menuVisible flag and an IndexAdapter.IndexItemListener. The row holds five
 * clickable item layouts, a menu RecyclerView and two dividers. Each setter stores its value, sets
 * a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose inputs changed. menuVisible drives the
 * visibility of the menu list and both dividers, while the listener is wrapped by five reusable
 * click adapters, one per item layout, each forwarding to a different listener method.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.home.adapter.IndexAdapter;
import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class IndexModuleListBinding extends ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the view with id R.id.menuRecyclerView into slot 9 of the array mapBindings returns, so
     * it is found by id rather than by a binding tag; the recyclerView field reads that slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuRecyclerView, 9);
    }
    // views
    private final LinearLayout menuContainer;
    private final PercentLinearLayout firstItemLayout;
    private final PercentLinearLayout secondItemLayout;
    private final PercentLinearLayout thirdItemLayout;
    private final PercentLinearLayout fourthItemLayout;
    private final PercentLinearLayout fifthItemLayout;
    private final View firstDivider;
    private final View secondDivider;
    // variables
    private IndexAdapter.IndexItemListener viewModel;    private OnFirstClickListener firstListener;    private OnSecondClickListener secondListener;    private OnThirdClickListener thirdListener;    private OnFourthClickListener fourthListener;    private OnFifthClickListener fifthListener;    private boolean menuVisible;

    public final RecyclerView menuRecyclerView;
    public final RecyclerView recyclerView;
    /**
     * Bit set of pending changes, laid out in the flag mapping below; it starts at -1 with every
     * bit set, and the constructor's invalidateAll then replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public IndexModuleListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree and returns 10 slots: tagged views sit at their tag
        // index and views listed in sViewsWithIds sit at their mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.menuRecyclerView = (RecyclerView) bindings[6];
        // Each captured view has its binding tag cleared, leaving the tag free once the view is
        // held in a field.
        this.menuRecyclerView.setTag(null);
        this.menuContainer = (LinearLayout) bindings[0];
        this.menuContainer.setTag(null);
        this.firstItemLayout = (PercentLinearLayout) bindings[1];
        this.firstItemLayout.setTag(null);
        this.secondItemLayout = (PercentLinearLayout) bindings[2];
        this.secondItemLayout.setTag(null);
        this.thirdItemLayout = (PercentLinearLayout) bindings[3];
        this.thirdItemLayout.setTag(null);
        this.fourthItemLayout = (PercentLinearLayout) bindings[4];
        this.fourthItemLayout.setTag(null);
        this.fifthItemLayout = (PercentLinearLayout) bindings[5];
        this.fifthItemLayout.setTag(null);
        this.firstDivider = (View) bindings[7];
        this.firstDivider.setTag(null);
        this.secondDivider = (View) bindings[8];
        this.secondDivider.setTag(null);
        // recyclerView comes from the id-mapped slot, so its tag is left as it is.
        this.recyclerView = (RecyclerView) bindings[9];
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than or-ing it in, so any pending bits are replaced; 0x4 falls inside
     * both the 0x5 and 0x6 masks in executeBindings, so the next pass rewrites visibility and
     * click listeners alike.
     */
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (274 == variableId) {
                setMenuVisible((boolean) variable);
            }
            else if (348 == variableId) {
                setViewModel((IndexAdapter.IndexItemListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the flag, marks bit 0x1, notifies observers of property 274 and schedules a rebind;
     * no view changes until executeBindings runs.
     */
    public void setMenuVisible(boolean MenuVisible) {
        this.menuVisible = MenuVisible;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2 and property 348; passing null makes the next bind remove all five
     * click listeners.
     */
    public void setViewModel(IndexAdapter.IndexItemListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(348);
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
        // Reading and clearing the bits in one locked step means a setter that runs during the
        // bind marks a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int menuVisibleViewVISIBLEViewGONE = 0;
        boolean menuVisible = this.menuVisible;
        IndexAdapter.IndexItemListener viewModel = this.viewModel;
        OnFirstClickListener viewModelOnCouponClick = null;
        OnSecondClickListener viewModelOnScanClick = null;
        OnThirdClickListener viewModelOnMessageClick = null;
        OnFourthClickListener viewModelOnHotelClick = null;
        OnFifthClickListener viewModelOnMoreClick = null;

        // Mask 0x5 matches a menuVisible change (0x1) or a full invalidation (0x4). Example:
        // menuVisible=false gives View.GONE, which hides the menu list and both dividers.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                if(menuVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read menuVisible ? View.VISIBLE : View.GONE
                menuVisibleViewVISIBLEViewGONE = ((menuVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6 matches a viewModel change (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null viewModel all five locals stay null, which clears the item layouts'
                // click listeners below.
                if (viewModel != null) {
                    // listener instances are created once and reused with the current viewModel
                    viewModelOnMessageClick = (((thirdListener == null) ? (thirdListener = new OnThirdClickListener()) : thirdListener).setViewModel(viewModel));
                    viewModelOnCouponClick = (((firstListener == null) ? (firstListener = new OnFirstClickListener()) : firstListener).setViewModel(viewModel));
                    viewModelOnScanClick = (((secondListener == null) ? (secondListener = new OnSecondClickListener()) : secondListener).setViewModel(viewModel));
                    viewModelOnMoreClick = (((fifthListener == null) ? (fifthListener = new OnFifthClickListener()) : fifthListener).setViewModel(viewModel));
                    viewModelOnHotelClick = (((fourthListener == null) ? (fourthListener = new OnFourthClickListener()) : fourthListener).setViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.menuRecyclerView.setVisibility(menuVisibleViewVISIBLEViewGONE);
            this.firstDivider.setVisibility(menuVisibleViewVISIBLEViewGONE);
            this.secondDivider.setVisibility(menuVisibleViewVISIBLEViewGONE);
        }
        // Each item layout gets its own adapter: the first calls onCouponClick, the second
        // onScanClick, the third onMessageClick, the fourth onHotelClick and the fifth
        // onMoreClick.
        if ((dirtyFlags & 0x6L) != 0) {

            this.firstItemLayout.setOnClickListener(viewModelOnCouponClick);
            this.secondItemLayout.setOnClickListener(viewModelOnScanClick);
            this.thirdItemLayout.setOnClickListener(viewModelOnMessageClick);
            this.fourthItemLayout.setOnClickListener(viewModelOnHotelClick);
            this.fifthItemLayout.setOnClickListener(viewModelOnMoreClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): menuVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): menuVisible ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): menuVisible ? View.VISIBLE : View.GONE == true
    flag mapping end*/
    public static IndexModuleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, null included, throws
        // RuntimeException before a binding is built.
        if (!"layout/item_index_module_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndexModuleListBinding(bindingComponent, view);
    }
    /**
     * Holds one IndexItemListener and forwards a click to its onCouponClick. setViewModel returns
     * this for a non-null listener and null otherwise, so the result can go straight to
     * setOnClickListener, and a null listener leaves the view without one.
     */
    public static class OnFirstClickListener implements android.view.View.OnClickListener{
        private IndexAdapter.IndexItemListener listener;
        public OnFirstClickListener setViewModel(IndexAdapter.IndexItemListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.listener.onCouponClick(view); 
        }
    }
    /**
     * Same shape as OnFirstClickListener, forwarding clicks to onScanClick.
     */
    public static class OnSecondClickListener implements android.view.View.OnClickListener{
        private IndexAdapter.IndexItemListener listener;
        public OnSecondClickListener setViewModel(IndexAdapter.IndexItemListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.listener.onScanClick(view); 
        }
    }
    /**
     * Same shape as OnFirstClickListener, forwarding clicks to onMessageClick.
     */
    public static class OnThirdClickListener implements android.view.View.OnClickListener{
        private IndexAdapter.IndexItemListener listener;
        public OnThirdClickListener setViewModel(IndexAdapter.IndexItemListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.listener.onMessageClick(view); 
        }
    }
    /**
     * Same shape as OnFirstClickListener, forwarding clicks to onHotelClick.
     */
    public static class OnFourthClickListener implements android.view.View.OnClickListener{
        private IndexAdapter.IndexItemListener listener;
        public OnFourthClickListener setViewModel(IndexAdapter.IndexItemListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.listener.onHotelClick(view); 
        }
    }
    /**
     * Same shape as OnFirstClickListener, forwarding clicks to onMoreClick.
     */
    public static class OnFifthClickListener implements android.view.View.OnClickListener{
        private IndexAdapter.IndexItemListener listener;
        public OnFifthClickListener setViewModel(IndexAdapter.IndexItemListener value) {
            this.listener = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.listener.onMoreClick(view); 
        }
    }
}
