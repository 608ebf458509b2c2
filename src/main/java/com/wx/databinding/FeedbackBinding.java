/*
 * Binds a feedback screen made of an included toolbar, a content input found by id and a submit
 * button. setItem, setClickHandler and setKeyword each store a value, mark a bit and request a
 * rebind. executeBindings gives the item to the toolbar as its action item and the keyword as its
 * title, and gives the click handler to the submit button. It then flushes the toolbar binding,
 * and invalidateAll and hasPendingBindings cover both this binding and the toolbar.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.pridera.R;

/**
 * 反馈界面数据绑定类
 *
 */
public class FeedbackBinding extends ViewDataBinding {
    /**
     * Slot 0 contains the include_toolbar layout, whose binding goes to slot 2.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    static {
        includes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {2}, new int[] {R.layout.include_toolbar});
    }
    /**
     * The content input is looked up by id into slot 3, and no variable writes to it.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.editContent, 3);
    }
    private String keyword;
    /**反馈内容输入框*/
    public final EditText editContent;
    /**工具栏*/
    private final IncludeToolbarBinding includedToolbar;
    /**根布局*/
    private final LinearLayout rootLayout;
    private ActionItem item;
    /**提交按钮*/
    private final TextView submitView;
    private View.OnClickListener clickHandler;
    /**
     * Bits: 0x1 item, 0x2 clickHandler, 0x4 keyword, 0x8 full refresh.
     */
    private long dirtyFlags = -1L;

    public FeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIds);
        this.editContent = (EditText) bindings[3];
        this.includedToolbar = (IncludeToolbarBinding) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The submit button is the tagged view in slot 1 and only receives a click listener.
        this.submitView = (TextView) bindings[1];
        this.submitView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        // This is needed because the toolbar keeps its own dirty bits.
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
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 290, 505 and 527 match the ids each setter passes to notifyPropertyChanged. Any
        // other id returns false, and a value of the wrong type throws ClassCastException.
        if (290 == variableId) {
            setItem((ActionItem) variable);
        }
        else if (505 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (527 == variableId) {
            setKeyword((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public static FeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedbackBinding(bindingComponent, view);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock lets setters called during this pass queue their bits for
            // the next one.
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem item = this.item;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String keyword = this.keyword;
        if ((dirtyFlags & 0x9L) != 0) {
            // The item becomes the toolbar's action item; this screen sets no navigation item on
            // it.
            this.includedToolbar.setActionItem(item);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includedToolbar.setTitle(keyword);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.submitView.setOnClickListener(clickHandler);
        }
        // Flushes the toolbar now, so its title and action item appear in this same pass.
        includedToolbar.executePendingBindings();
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
        notifyPropertyChanged(290);
        // 延迟刷新ui
        super.requestRebind();
    }
    
    /**
     * 点击事件
     * @param clickHandler 点击
     */
    public void setClickHandler(View.OnClickListener clickHandler) {
    	this.clickHandler = clickHandler;
    	// 同步
        synchronized(this) {
			dirtyFlags |= 0x2L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(505);
        // 延迟刷新ui
        super.requestRebind();
    }
    
    /**
     * 设置关键字
     * @param keyword 关键字
     */
    public void setKeyword(String keyword) {
    	this.keyword = keyword;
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
		// No observable fields are watched, so nothing here triggers a rebind.
		return false;
	}
}
