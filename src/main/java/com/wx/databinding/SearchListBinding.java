/*
 * Binds a search list screen whose toolbar comes from an included include_toolbar_search layout;
 * the values stored here are forwarded into that nested binding rather than applied to views
 * directly. The include is registered in sIncludes, so mapBindings creates the nested binding in
 * slot 1. The constructor passes 1 as the observable-field count, so changes in the toolbar
 * binding arrive through onFieldChange. invalidateAll and hasPendingBindings both cascade to the
 * toolbar, and executeBindings pushes changed values into it, then flushes it with
 * executePendingBindings in the same pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class SearchListBinding extends ViewDataBinding {
    /**
     * 3 is the total slot count, and the include registered below at slot 1 sits inside the view
     * at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar_search"}, new int[]{1}, new int[]{R.layout.include_toolbar_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final IncludeToolbarSearchBinding toolbar;
    public final RefreshRecyclerView recyclerView;
    private final LinearLayout rootLayout;
    /**
     * Bit map: 0x1 toolbar changed, 0x4 first detail, 0x8 second detail, 0x10 keyword, 0x20 full
     * rebind.
     */
    private long mDirtyFlags = -1L;
    private ActionItem mFirstDetail;
    private ActionItem mSecondDetail;
    private String mKeyWord;

    public SearchListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbar = (IncludeToolbarSearchBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, so a full rebind rebuilds every toolbar view, not only
        // the values this class forwards.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone is enough, since its views belong to this layout even
        // when this binding's own bits are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 444 is reported as handled, but its value is not stored.
            case 444:
                break;
            case 449:
                setFirstDetail((ActionItem) variable);
                break;
            case 290:
                setSecondDetail((ActionItem) variable);
                break;
            case 288:
                setKeyWord((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFirstDetail(ActionItem FirstDetail) {
        this.mFirstDetail = FirstDetail;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }

    public void setSecondDetail(ActionItem SecondDetail) {
        this.mSecondDetail = SecondDetail;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setKeyWord(String KeyWord) {
        this.mKeyWord = KeyWord;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    public String getKeyWord() {
        return this.mKeyWord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((IncludeToolbarSearchBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 from the toolbar sets bit 0x1, which keeps hasPendingBindings true until the next
     * executeBindings clears it. Any other field id is ignored and returns false.
     */
    private boolean onChangeToolbar(IncludeToolbarSearchBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final ActionItem firstDetail = this.mFirstDetail;
        final ActionItem secondDetail = this.mSecondDetail;
        final String keyWord = this.mKeyWord;
        // 0x30 is the keyword bit 0x10 plus the full bit 0x20. For example, setKeyWord("x") gives
        // the word 0x10, so only setSearchText runs before the toolbar flush.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbar.setSearchText(keyWord);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.toolbar.setSearchItem(secondDetail);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.toolbar.setClearItem(firstDetail);
        }
        // Only a full rebind turns the toolbar actions on.
        if ((dirtyFlags & 0x20L) != 0) {
            this.toolbar.setShowActions(true);
        }
        // Runs on every pass, so the values forwarded above, and changes reported through
        // onChangeToolbar, reach the toolbar views before this method returns.
        this.toolbar.executePendingBindings();
    }

    public static SearchListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_search_list layout tag.
        if (!"layout/activity_search_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchListBinding(bindingComponent, view);
    }
}
