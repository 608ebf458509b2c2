/*
 * Binds the activity_edit_qq layout, whose only bindable values feed the included toolbar. The
 * setters for model, secondaryModel and text each store the value, set a dirty bit and request a
 * rebind. executeBindings forwards the changed values to the toolbar binding as navigation item,
 * action item and title, then runs that binding's pending work. The EditText found by id is
 * exposed for the activity's own code and has no bound value.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class ActivityEditQqBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the included toolbar and 2 is the EditText found by id.
        sIncludes =  new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_toolbar_right_text"},
                new int[] {1}, new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editQQNumber, 2);
    }
    // variables
    private ActionItem model;
    /**
     * Dirty bits: model 0x1, secondaryModel 0x2, text 0x4, and 0x8 for full invalidation.
     */
    private ActionItem secondaryModel;
    private String text;

    public ActivityEditQqBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editQQNumber = ((android.widget.EditText) bindings[2]);
        this.toolbarBinding = (com.wx.databinding.ToolbarRightTextBinding) bindings[1];
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        // Sets 0x8, which every mask in executeBindings includes, so the first pass pushes all
        // three values to the toolbar, null for any that were never set.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding has its own flags, so it has to be invalidated alongside this one.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing; a value of another type fails its cast.
        if (444 == variableId) {
            setModel((ActionItem) variable);
        }
        else if (290 == variableId) {
            setSecondaryModel((ActionItem) variable);
        }
        else if (527 == variableId) {
            setText((String) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setModel(@Nullable ActionItem Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setSecondaryModel(@Nullable ActionItem SecondaryModel) {
        this.secondaryModel = SecondaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs concurrently is kept
        // for the next pass.
        long mDirtyFlags = 0;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActionItem Model = this.model;
        ActionItem SecondaryModel = this.secondaryModel;
        String Text = this.text;
    
        // Example: after only setSecondaryModel the flags are 0x2. 0x2 & 0xa is non-zero, but 0x2
        // & 0x9 and 0x2 & 0xc are 0, so only the action item is pushed.
        if ((mDirtyFlags & 0xaL) != 0) {
                this.toolbarBinding.setActionItem(SecondaryModel);
        }
        if ((mDirtyFlags & 0x9L) != 0) {
                this.toolbarBinding.setNavigationItem(Model);
        }
        if ((mDirtyFlags & 0xcL) != 0) {
                this.toolbarBinding.setTitle(Text);
        }
        // Applies the toolbar's pending bindings within this pass rather than leaving them for a
        // later one.
        this.toolbarBinding.executePendingBindings();
    }
    public final android.widget.EditText editQQNumber;
    private final com.wx.databinding.ToolbarRightTextBinding toolbarBinding;
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public static ActivityEditQqBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, including an untagged root, with a
        // RuntimeException.
        if (!"layout/activity_edit_qq_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditQqBinding(bindingComponent, view);
    }
}
