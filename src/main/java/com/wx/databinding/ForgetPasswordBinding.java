/*
 * Binds a password-reset screen with two selectable tab views, new-password and confirm-password
 * inputs found by id, and an included right-text toolbar. Five setters each store a value, set one
 * bit in dirtyFlags and request a rebind. executeBindings snapshots and clears the mask, sets the
 * selected state of the two tabs, and passes the item, detail and hint to the toolbar as
 * navigation item, action item and title. It then flushes the toolbar in the same pass.
 * invalidateAll and hasPendingBindings also cover the toolbar binding, which keeps its own dirty
 * state.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.wx.widget.CleanEditText;
import com.pridera.R;

/**
 * 忘记密码界面数据绑定类
 *
 */
public class ForgetPasswordBinding extends ViewDataBinding {
    /**
     * Six slots; slot 0 includes the right-text toolbar, whose binding goes to slot 3.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(6);
    static {
        includes.setIncludes(0
            , new String[] {"include_toolbar_right_text"}
            , new int[] {3}
            , new int[] {R.layout.include_toolbar_right_text});
    }
    /**
     * The new-password input goes to slot 4 and the confirm input to slot 5, and no variable
     * writes to either.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.editNewPassword, 4);
        viewIds.put(R.id.editAffirmativePassword, 5);
    }
    /**
     * 确认密码输入框
     */
    public final CleanEditText editAffirmativePassword;
    /**
     * 新密码输入框
     */
    public final CleanEditText editNewPassword;
    /**
     * 工具栏
     */
    private final ToolbarRightTextBinding includedToolbar;
    /**
     * 根布局
     */
    private final LinearLayout rootLayout;
    /**
     * 第一个标签选择控件是否选择了
     */
    private boolean firstSelected;
    /**
     * 第二个标签选择控件是否选择了
     */
    private boolean secondSelected;
    /**
     * 参数
     */
    private ActionItem item;
    /**
     * 第一个标签控件
     */
    private final View firstTab;
    /**
     * 第二个标签控件
     */
    private final View secondTab;
    /**
     * Bits: 0x1 item, 0x2 firstSelected, 0x4 secondSelected, 0x8 detail, 0x10 hint, 0x20 full
     * refresh; invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1L;
    /**
     * 详情
     */
    private ActionItem detail;
    /**
     * 提示文案
     */
    private String hint;

    /**
     * 忘记密码界面数据绑定类的构造方法
     *
     * @param bindingComponent 数据绑定组件
     * @param root             布局根控件
     */
    public ForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        // 初始化控件
        this.editAffirmativePassword = (CleanEditText) bindings[5];
        this.editNewPassword = (CleanEditText) bindings[4];
        this.includedToolbar = (ToolbarRightTextBinding) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagged slots 1 and 2 hold the first and second tab, and only their selected state is
        // bound.
        this.firstTab = (View) bindings[1];
        this.firstTab.setTag(null);
        this.secondTab = (View) bindings[2];
        this.secondTab.setTag(null);
        // 设置根标签
        setRootTag(root);
        // 刷新数据
        invalidateAll();
    }

    /**
     * 刷新数据
     */
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, since every mask in executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        // Needed because the toolbar binding keeps separate dirty bits.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * 是否有待刷新的数据
     *
     * @return 是否有待刷新的数据
     */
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
        // The setters behind the two boolean ids unbox their value, so null throws
        // NullPointerException. A wrong type throws ClassCastException, and an unknown id returns
        // false.
        switch (variableId) {
            case 14:
                setSecondSelected((Boolean) variable);
                break;
            case 290:
                setDetail((ActionItem) variable);
                break;
            case 338:
                setFirstSelected((Boolean) variable);
                break;
            case 444:
                setItem((ActionItem) variable);
                break;
            case 527:
                setHint((String) variable);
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps bits set by setters during this pass for the next one.
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem item = this.item;
        boolean firstSelected = this.firstSelected;
        boolean secondSelected = this.secondSelected;
        com.wx.basic.ActionItem detail = this.detail;
        java.lang.String hint = this.hint;
        if ((dirtyFlags & 0x28L) != 0) {
            this.includedToolbar.setActionItem(detail);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Example: setSecondSelected(true) alone leaves the mask at 0x4, so only
            // secondTab.setSelected(true) runs and the toolbar gets no new values, though it is
            // still flushed below.
            this.secondTab.setSelected(secondSelected);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.includedToolbar.setNavigationItem(item);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.firstTab.setSelected(firstSelected);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.includedToolbar.setTitle(hint);
        }
        // Flushes the toolbar binding now, so its navigation item, action item and title change in
        // this pass.
        includedToolbar.executePendingBindings();
    }

    public static ForgetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag.
        if (!"layout/activity_forget_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ForgetPasswordBinding(bindingComponent, view);
    }

    /**
     * 设置第一个标签选择控件是否选择了
     *
     * @param firstSelected 数据
     */
    public void setFirstSelected(boolean firstSelected) {
        this.firstSelected = firstSelected;
        // 同步
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(338);
        // 延迟刷新ui
        super.requestRebind();
    }

    /**
     * 设置第二个标签选择控件是否选择了
     *
     * @param secondSelected 数据
     */
    public void setSecondSelected(boolean secondSelected) {
        this.secondSelected = secondSelected;
        // 同步
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(14);
        // 延迟刷新ui
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
        // No observable fields are watched, so field changes never schedule a rebind.
        return false;
    }

    /**
     * 设置工具栏参数
     *
     * @param item 数据
     */
    public void setItem(ActionItem item) {
        this.item = item;
        // 同步
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(444);
        // 延迟刷新ui
        super.requestRebind();
    }

    /**
     * 设置详情
     *
     * @param detail 数据
     */
    public void setDetail(ActionItem detail) {
        this.detail = detail;
        // 同步
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(290);
        // 延迟刷新ui
        super.requestRebind();
    }

    /**
     * 设置提示文案
     *
     * @param hint 数据
     */
    public void setHint(String hint) {
        this.hint = hint;
        // 同步
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(527);
        // 延迟刷新ui
        super.requestRebind();
    }
}
