/*
 * Binds a screen with an included toolbar, a tab strip, a pager, an error area and a loading view
 * to four variables: a left toolbar item, a right toolbar item, a title and a loading flag. Each
 * setter stores its value, sets one bit in dirtyFlags under the instance lock and asks for a
 * rebind. executeBindings later takes and clears those bits and pushes only the matching values
 * into the views or into the toolbar binding. The toolbar binding is driven from here, so
 * invalidation, pending checks and execution all pass through to it.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.wx.widget.LoadingView;
import com.pridera.R;

public class FragmentOnlineBinding extends ViewDataBinding {

    /**
     * Describes one included layout: slot 3, inside the root at slot 0, is inflated from
     * include_toolbar_left_text. The size 6 matches the bindings array built in the constructor.
     */
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(6);
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(
                0, new String[]{"include_toolbar_left_text"},
                new int[]{3}, new int[]{
                        R.layout.include_toolbar_left_text});
        // These views are found by id rather than by tag, and the numbers are their slots in the
        // bindings array: the tab strip lands at 4 and the pager at 5.
        VIEWS_WITH_IDS.put(R.id.tabLayout, 4);
        VIEWS_WITH_IDS.put(R.id.viewPager, 5);
    }

    /**
     * Values read by executeBindings. dirtyFlags bits are 0x1 item, 0x2 loading, 0x4 listener, 0x8
     * title and 0x10 full invalidation.
     */
    private ActionItem boundItem;

    private boolean boundLoading;

    private ActionItem boundListener;

    private String boundTitle;

    // views
    private final LinearLayout contentContainer;

    private final LoadingView loadingView;

    private final LinearLayout errorContainer;

    public final TabLayout tabLayout;

    private final IncludeToolbarLeftTextBinding toolbarBinding;
    public final ViewPager viewPager;

    // runtime
    private long dirtyFlags = -1;

    public FragmentOnlineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's view tree and fills six slots from tags, the include map
        // and the id map. Slot 0 is the root, which carries the layout tag that bind() checks, so
        // clearing that tag below makes a second bind() on the same root throw.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        // The included toolbar comes back as its own binding object, not as a view.
        this.toolbarBinding = (IncludeToolbarLeftTextBinding) bindings[3];
        this.contentContainer = (LinearLayout) bindings[0];
        this.contentContainer.setTag(null);
        this.errorContainer = (LinearLayout) bindings[1];
        this.errorContainer.setTag(null);
        this.loadingView = (LoadingView) bindings[2];
        this.loadingView.setTag(null);
        this.tabLayout = (TabLayout) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        // Replaces the initial -1 with the full-invalidation bit and schedules the first pass, so
        // every view gets its starting state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while either this binding or the included toolbar still has
        // unapplied changes.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 alone is enough: every mask in executeBindings
            // includes it.
            dirtyFlags = 0x10L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _done = true;
        // Routes a variable id to its typed setter; the same ids are later passed to
        // notifyPropertyChanged. Unknown ids return false. A value of the wrong type throws
        // ClassCastException, and null for the loading id throws when setLoading unboxes it.
        if (444 == variableId) {
            setItem((com.wx.basic.ActionItem) variable);
        } else if (290 == variableId) {
            setListener((com.wx.basic.ActionItem) variable);
        } else if (479 == variableId) {
            setLoading((Boolean) variable);
        } else if (527 == variableId) {
            setTitle((String) variable);
        } else {
            _done = false;
        }
        return _done;
    }

    public void setItem(ActionItem item) {
        this.boundItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setLoading(boolean loading) {
        this.boundLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(479);
        super.requestRebind();
    }

    public void setListener(ActionItem listener) {
        this.boundListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.boundTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass marks its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item
        final ActionItem item = boundItem;
        // loading
        final boolean loading = boundLoading;
        // listener
        final ActionItem listener = boundListener;
        // title
        final String title = boundTitle;

        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // Example: setLoading(true) leaves only 0x2. Since 0x2 & 0x12 is non-zero, the error area
        // becomes GONE and the loading view VISIBLE. Since 0x2 & 0x14, 0x2 & 0x11 and 0x2 & 0x18
        // are all zero, the toolbar setters are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            errorContainer.setVisibility(loading ? android.view.View.GONE : android.view.View.VISIBLE);
            loadingView.setVisibility(loading ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // Each toolbar setter runs when its own bit or the full-invalidation bit is set. The
        // listener goes to the right item and the item goes to the left.
        if ((dirtyFlags & 0x14L) != 0) {
            toolbarBinding.setRightItem(listener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            toolbarBinding.setLeftItem(item);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            toolbarBinding.setTitle(title);
        }
        // Applies the toolbar's own pending changes now, so the values pushed above show in this
        // same pass.
        toolbarBinding.executePendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves no observer slots, so no field change can reach this method.
        return false;
    }

    public static FragmentOnlineBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, or a root already bound, fails
        // the check.
        if (!"layout/fragment_online_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOnlineBinding(bindingComponent, view);
    }
}
