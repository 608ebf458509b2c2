/*
 * Binds a layout holding one CleanEditText and an included ToolbarRightTextBinding to three
 * toolbar values: navigation item, right-hand action item and title. Each setter stores its value,
 * sets a dirty bit and requests a rebind; executeBindings forwards the flagged values to the
 * toolbar and flushes it.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.wx.widget.CleanEditText;
import com.pridera.R;

public class EditNicknameBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the nickname field is found by id, at slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    private ActionItem toolbarViewModel;
    private ActionItem rightTextViewModel;
    private String toolbarTitle;
    public final CleanEditText editNickName;
    private final ToolbarRightTextBinding toolbar;
    private final LinearLayout rootLayout;
    // Bit mask of variables whose bindings still have to be applied
    private long dirtyFlags;

    public EditNicknameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Three slots: 0 root layout, 1 toolbar binding, 2 edit field.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editNickName = (CleanEditText) bindings[2];
        this.toolbar = (ToolbarRightTextBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after toolbar is assigned, since invalidateAll invalidates the toolbar too.
        this.invalidateAll();
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{1}, new int[]{R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editNickName, 2);
    }

    /**
     * Bit 8 is in every mask in executeBindings(), so setting it alone re-applies everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar's pending work counts as pending here as well.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id outside the three toolbar variables. A value of the wrong type
        // throws ClassCastException.
        switch (variableId) {
            case 444:
                this.setToolbarViewModel((ActionItem) variable);
                return true;
            case 290:
                this.setRightTextViewModel((ActionItem) variable);
                return true;
            case 527:
                this.setToolbarTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setToolbarViewModel(ActionItem toolbarViewModel) {
        // Bits: 0x1 navigation item, 0x2 right item, 0x4 title. Each setter writes the field
        // before marking its bit so the next pass reads the new value.
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setRightTextViewModel(ActionItem rightTextViewModel) {
        this.rightTextViewModel = rightTextViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the mask together keeps a concurrent setter's bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActionItem toolbarViewModel = this.toolbarViewModel;
        ActionItem rightTextViewModel = this.rightTextViewModel;
        String localToolbarTitle = this.toolbarTitle;
        // For example, setToolbarTitle sets 0x4: 0x4 & 0xc is non-zero, while 0xa and 0x9 give
        // zero, so only the title is re-sent.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setActionItem(rightTextViewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.toolbar.setNavigationItem(toolbarViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setTitle(localToolbarTitle);
        }
        // Always flushed so the values above reach the toolbar views in this pass.
        this.toolbar.executePendingBindings();
    }

    public static EditNicknameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null, throws a RuntimeException naming the
        // tag.
        if (!"layout/activity_edit_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditNicknameBinding(bindingComponent, view);
    }
}
