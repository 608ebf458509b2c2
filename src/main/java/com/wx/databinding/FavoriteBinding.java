/*
 * Binds a favorites screen built from an included toolbar, a tab layout and a view pager. Three
 * setters store an item, a detail and a category, set one bit each and request a rebind.
 * executeBindings passes these to the toolbar binding as its navigation item, action item and
 * title, then flushes that toolbar at once. Pending state spans both bindings, so invalidateAll
 * and hasPendingBindings also reach the toolbar.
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
import com.pridera.R;

/**
 * 收藏界面数据绑定类
 *
 */
public class FavoriteBinding extends ViewDataBinding {
    /**
     * Four slots; slot 0, the root, contains the include_toolbar layout, whose binding lands in
     * slot 1.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    static {
        includes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {R.layout.include_toolbar});
    }
    /**
     * The tab layout and view pager are found by id into slots 2 and 3 and are not bound to any
     * variable.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tabLayout, 2);
        viewIds.put(R.id.viewpager, 3);
    }
    private String category;
    private ActionItem detail;
    /**根布局*/
    private final LinearLayout rootLayout;
    private ActionItem item;
    /**工具栏*/
    private final IncludeToolbarBinding includedToolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewpager;
    /**
     * Bits: 0x1 item, 0x2 detail, 0x4 category, 0x8 full refresh.
     */
    private long dirtyFlags = -1L;

    public FavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        // Slot 1 holds the included toolbar's own binding object, not a view.
        this.includedToolbar = (IncludeToolbarBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // The toolbar binding tracks its own dirty state, so it has to be invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts too, even when this binding has none of its own.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 290 :
                setDetail((ActionItem) variable);
                break;
            case 444 :
                setItem((ActionItem) variable);
                break;
            case 527 :
                setCategory((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem item = this.item;
        com.wx.basic.ActionItem detail = this.detail;
        java.lang.String category = this.category;
        // Example: after setDetail the mask is 0x2, so only setActionItem runs, while the
        // full-refresh bit 0x8 makes all three calls run.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includedToolbar.setActionItem(detail);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.includedToolbar.setNavigationItem(item);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedToolbar.setTitle(category);
        }
        // Runs the toolbar's pending bindings in this same pass, so its views show the values just
        // set instead of waiting for the toolbar's own scheduled rebind.
        includedToolbar.executePendingBindings();
    }

    public static FavoriteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FavoriteBinding(bindingComponent, view);
    }
    
    /**
     * 设置参数
     * @param item 参数
     */
    public void setItem(ActionItem item) {
    	this.item = item;
    	// 同步
        synchronized(this) {
			dirtyFlags |= 0x1L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(444);
        // 延迟刷新ui
        super.requestRebind();
    }
    
    /**
     * 设置详情
     * @param detail 详情
     */
    public void setDetail(ActionItem detail) {
    	this.detail = detail;
    	// 同步
        synchronized(this) {
			dirtyFlags |= 0x2L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(290);
        // 延迟刷新ui
        super.requestRebind();
    }
    
    /**
     * 设置类别
     * @param category 类别
     */
    public void setCategory(String category) {
    	this.category = category;
		// 同步
        synchronized(this) {
			dirtyFlags |= 0x4L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(527);
        // 延迟刷新ui
        super.requestRebind();
    }
	@Override
	protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
		// No observable fields are watched.
		return false;
	}
}
