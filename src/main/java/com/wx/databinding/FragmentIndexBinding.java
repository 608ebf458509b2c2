/*
 * Binds an index screen layout to four variables: a position, a filter title, an expanded flag and
 * an item listener used as view model. The views are a root, a title text, filter and more
 * containers, an arrow icon, an included filter-list binding, a toolbar and a refresh list. Each
 * setter stores its value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings
 * later snapshots and clears those bits under the lock and updates only the views whose bits were
 * set. Clicks go through three small listener classes that all forward to the same view model. The
 * included filter list receives the view model, expanded state and position, and its own pending
 * bindings run in the same pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.home.adapter.IndexAdapter;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class FragmentIndexBinding extends ViewDataBinding {
    /**
     * Describes the single include: it sits inside the view in binding slot 4, and its child
     * binding is stored in slot 5 of the 8-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without a binding tag are found by plain id instead: toolbar goes to slot 6 and
     * recyclerView to slot 7.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RefreshRecyclerView recyclerView;
    public final Toolbar toolbar;
    private int position;
    private String filterTitle;
    private boolean expanded;
    private IndexAdapter.IndexItemListener viewModel;
    /**
     * Bits: 2 position, 8 filterTitle, 16 expanded, 32 viewModel, 128 full refresh. It starts at
     * -1 (every bit set) until the constructor's invalidateAll replaces it with 128. Every read
     * and write happens while holding the lock on this.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final FrameLayout filterLayout;
    private final ImageView arrowIcon;
    private final FrameLayout moreLayout;
    private final ItemIndexFilterListBinding filterList;
    /**
     * These listeners are created lazily in executeBindings and reused on later passes; only their
     * view model is replaced.
     */
    private FirstClickListener firstClickListener;
    private SecondClickListener secondClickListener;
    private ThirdClickListener thirdClickListener;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, new String[]{"item_index_filter_list"}, new int[]{5}, new int[]{R.layout.item_index_filter_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public FragmentIndexBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // mapBindings walks the view tree and fills 8 slots; the indices read below must match
        // sIncludes and sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker from the view once it has been found.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.filterLayout = (FrameLayout) bindings[2];
        this.filterLayout.setTag(null);
        this.arrowIcon = (ImageView) bindings[3];
        this.arrowIcon.setTag(null);
        this.moreLayout = (FrameLayout) bindings[4];
        this.moreLayout.setTag(null);
        // Slot 5 holds the child binding created for the include, not a View, so it is cast to the
        // binding type.
        this.filterList = (ItemIndexFilterListBinding) bindings[5];
        this.recyclerView = (RefreshRecyclerView) bindings[7];
        this.toolbar = (Toolbar) bindings[6];
        setRootTag(view);
        // Schedules the first full pass, so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 rather than ORing it is enough, because every mask tested in
            // executeBindings includes 128, so the next pass rebinds all views.
            mDirtyFlags = 128L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        filterList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included filter list also counts as pending for this binding.
        if (filterList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // accepted variables that this layout does not bind
            case 3:
            case 139:
            case 343:
                break;
            case 535:
                // Unboxing throws NullPointerException if variable is null; the same holds for the
                // Boolean cast under 276.
                setPosition(((Integer) variable).intValue());
                break;
            case 300:
                setFilterTitle((String) variable);
                break;
            case 276:
                setExpanded(((Boolean) variable).booleanValue());
                break;
            case 348:
                setViewModel((IndexAdapter.IndexItemListener) variable);
                break;
            default:
                // Returning false tells the caller that this layout has no variable with that id.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares 0 observable slots, so no field change ever marks this binding
        // dirty.
        return false;
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Observers of this binding hear about the change at once, while requestRebind only
        // schedules executeBindings for later.
        notifyPropertyChanged(535);
        super.requestRebind();
    }

    public void setFilterTitle(String filterTitle) {
        this.filterTitle = filterTitle;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }

    public void setViewModel(IndexAdapter.IndexItemListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(348);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int position;
        String filterTitle;
        boolean expanded;
        IndexAdapter.IndexItemListener viewModel;
        synchronized (this) {
            // Snapshotting and clearing the flags under the lock means a setter called during the
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        position = this.position;
        filterTitle = this.filterTitle;
        expanded = this.expanded;
        viewModel = this.viewModel;
        FirstClickListener titleClickListener = null;
        SecondClickListener filterClickListener = null;
        ThirdClickListener arrowClickListener = null;
        // Only a null title counts as empty; an empty string is shown as it is.
        final boolean filterTitleEmpty = (dirtyFlags & 136) != 0 ? (filterTitle == null) : false;
        if ((dirtyFlags & 136) != 0) {
            if (filterTitleEmpty) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        // With a null view model, all three listeners stay null, so the views' click listeners are
        // cleared instead of pointing at a missing model.
        if ((dirtyFlags & 160) != 0) {
            if (viewModel != null) {
                if (firstClickListener == null) {
                    firstClickListener = new FirstClickListener();
                }
                titleClickListener = firstClickListener.setViewModel(viewModel);
                if (secondClickListener == null) {
                    secondClickListener = new SecondClickListener();
                }
                filterClickListener = secondClickListener.setViewModel(viewModel);
                if (thirdClickListener == null) {
                    thirdClickListener = new ThirdClickListener();
                }
                arrowClickListener = thirdClickListener.setViewModel(viewModel);
            }
        }
        String filterTitleJavaLangObjectTitleInt0 = null;
        if ((dirtyFlags & 136) != 0) {
            // Example: with dirty bit 8 and filterTitle "North", the title shows "North"; with
            // null, it shows the position_in string resource.
            filterTitleJavaLangObjectTitleInt0 = filterTitleEmpty ? titleText.getResources().getString(R.string.position_in) : filterTitle;
        }
        // Runs only on a full refresh (bit 128): the down-arrow drawable and the selected state
        // are static and are not reapplied when a variable changes.
        if ((dirtyFlags & 128) != 0) {
            TextViewBindingAdapter.setDrawableRight(titleText, DynamicUtil.getDrawableFromResource(titleText, R.drawable.ic_arrow_down_white));
            filterLayout.setSelected(true);
        }
        if ((dirtyFlags & 160) != 0) {
            titleText.setOnClickListener(titleClickListener);
            filterLayout.setOnClickListener(filterClickListener);
            arrowIcon.setOnClickListener(arrowClickListener);
            // The included filter list gets the same view model as its filter handler, so its
            // clicks reach the same listener.
            filterList.setFilterHandler(viewModel);
        }
        if ((dirtyFlags & 136) != 0) {
            TextViewBindingAdapter.setText(this.titleText, filterTitleJavaLangObjectTitleInt0);
        }
        if ((dirtyFlags & 144) != 0) {
            filterList.setChecked(expanded);
        }
        if ((dirtyFlags & 130) != 0) {
            filterList.setSelectedTab(position);
        }
        // Flushes the child right away, so its views update in the same pass as this binding's
        // views.
        filterList.executePendingBindings();
    }

    public static FragmentIndexBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker string is rejected with a RuntimeException
        // before any cast is attempted.
        if (!"layout/fragment_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentIndexBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to onLocationClick; executeBindings attaches it to filterLayout.
     */
    public static class SecondClickListener implements View.OnClickListener{
        private IndexAdapter.IndexItemListener viewModel;
        public SecondClickListener setViewModel(IndexAdapter.IndexItemListener value) {
            this.viewModel = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onLocationClick(arg0);
        }
    }
    /**
     * Forwards a click to onSearchClick; executeBindings attaches it to the arrow icon.
     */
    public static class ThirdClickListener implements View.OnClickListener{
        private IndexAdapter.IndexItemListener viewModel;
        public ThirdClickListener setViewModel(IndexAdapter.IndexItemListener value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSearchClick(arg0);
        }
    }
    /**
     * Forwards a click to onBannerClick; executeBindings attaches it to the title text.
     */
    public static class FirstClickListener implements View.OnClickListener{
        private IndexAdapter.IndexItemListener viewModel;
        public FirstClickListener setViewModel(IndexAdapter.IndexItemListener value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onBannerClick(arg0);
        }
    }
}
