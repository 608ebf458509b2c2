/*
 * Binds the included toolbar of a gender-choice screen to three variables; the radio group and its
 * three buttons are only found by id and exposed, with nothing bound to them. Setters set a dirty
 * bit and request a rebind. executeBindings then forwards the changed navigation item, action item
 * or title to the included toolbar and flushes it.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.wx.basic.ActionItem;
import com.pridera.R;

public class ActivityEditGenderBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new IncludedLayouts(6);
        // The toolbar include sits under the root (index 0) and takes slot 1 of six.
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{1}, new int[]{R.layout.include_toolbar_right_text});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The radio views are found by id into slots 2 to 5, so their tags are left as they are,
        // unlike the root's.
        VIEWS_WITH_IDS.put(R.id.radioGender, 2);
        VIEWS_WITH_IDS.put(R.id.radioMan, 3);
        VIEWS_WITH_IDS.put(R.id.radioWoman, 4);
        VIEWS_WITH_IDS.put(R.id.radioSecret, 5);
    }

    // views
    private final ToolbarRightTextBinding includeToolbar;
    private final LinearLayout layoutRoot;
    public final RadioGroup radioGroupGender;
    public final RadioButton radioMan;
    public final RadioButton radioSecret;
    public final RadioButton radioWoman;
    // variables
    private ActionItem item;
    private ActionItem secondaryItem;
    private String title;
    /**
     * Bits: 0x1 item, 0x2 secondaryItem, 0x4 title, 0x8 full rebind. All bits start set until the
     * constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityEditGenderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.includeToolbar = (ToolbarRightTextBinding) bindings[1];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.radioGroupGender = (RadioGroup) bindings[2];
        this.radioMan = (RadioButton) bindings[3];
        this.radioSecret = (RadioButton) bindings[5];
        this.radioWoman = (RadioButton) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only 0x8 is set, and each mask includes it, so all three values are forwarded again; the
     * toolbar is invalidated too.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        includeToolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also returns true while the included toolbar has unflushed changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 290:
                setSecondaryItem((ActionItem) variable);
                return true;
            case 444:
                setItem((ActionItem) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Each setter stores the value, sets its bit under the lock, notifies the property id and
     * schedules a rebind.
     */
    public void setItem(ActionItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setSecondaryItem(ActionItem secondaryItem) {
        this.secondaryItem = secondaryItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock lets a setter racing this pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ActionItem item = this.item;
        final ActionItem secondaryItem = this.secondaryItem;
        final String title = this.title;
        // Example: calling only setTitle gives 0x4. 0x4 & 0xa and 0x4 & 0x9 are both 0 while 0x4 &
        // 0xc is not, so only the title is forwarded.
        if ((dirtyFlags & 0xaL) != 0) {
            this.includeToolbar.setActionItem(secondaryItem);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.includeToolbar.setNavigationItem(item);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeToolbar.setTitle(title);
        }
        // Runs on every pass, even when nothing was forwarded, so toolbar changes made directly
        // are flushed too.
        this.includeToolbar.executePendingBindings();
    }
    public static ActivityEditGenderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws
        // RuntimeException.
        Object tag = view.getTag();
        if (!"layout/activity_edit_gender_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityEditGenderBinding(bindingComponent, view);
    }
}
