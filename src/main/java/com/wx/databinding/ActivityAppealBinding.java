/*
 * Holds the views of the appeal screen and pushes four variables into them. Two ActionItems and a
 * title go to an included toolbar binding, and an int count becomes a "count/200" label. Each
 * setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later swaps the flags out under the lock and updates only the views whose mask shares a bit with
 * them. Bit 0x20 is the full-refresh bit and is part of every mask. The toolbar is a child
 * binding: invalidation, pending checks and execution all pass down to it.
 */
package com.wx.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.widget.UploadPictureLayout;
import com.pridera.R;

public class ActivityAppealBinding extends android.databinding.ViewDataBinding {
    /**
     * Seven binding slots. Slot 3 inside the root (slot 0) is filled by the included toolbar
     * layout, which mapBindings turns into its own ToolbarRightTextBinding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_right_text"},
            new int[] {3},
            new int[] { com.pridera.R.layout.include_toolbar_right_text});
        // Views found by id rather than by binding tag. Their indices 4 to 6 follow the tagged
        // views 0 to 3 in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.editContent, 5);
        sViewsWithIds.put(R.id.uploadPictureLayout, 6);
    }
    // views
    public final EditText editContent;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    public final RecyclerView recyclerView;
    /**
     * Child binding for the included toolbar. Three of the variables reach the screen only through
     * it.
     */
    private final ToolbarRightTextBinding toolbar;
    public final UploadPictureLayout uploadPictureLayout;
    // variables
    private ActionItem mAppeal;
    /**
     * A primitive with default 0, so the label reads "0/200" until setCount is called.
     */
    private int mCount;
    private ActionItem mUploadConfig;
    private String mTitle;
    // runtime
    private long mDirtyFlags = -1L;
    public ActivityAppealBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.editContent = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.toolbar = (ToolbarRightTextBinding) bindings[3];
        this.uploadPictureLayout = (UploadPictureLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending single-variable bits; 0x20
                // already covers every block.
                mDirtyFlags = 0x20L;
        }
        // The toolbar is invalidated too, or its own views would keep old values after a full
        // refresh.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this binding or the toolbar has dirty flags.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Maps numeric variable ids to the typed setters. Id 18 is accepted but stores
            // nothing, and any other unknown id returns false.
            switch (variableId) {
                case 444 :
                    setAppeal((ActionItem) variable);
                    break;
                case 125 :
                    // This unboxing cast throws if the variable is null or not an Integer.
                    setCount((int) variable);
                    break;
                case 290 :
                    setUploadConfig((ActionItem) variable);
                    break;
                case 527 :
                    setTitle((String) variable);
                    break;
                case 18 :
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setAppeal(ActionItem Appeal) {
        this.mAppeal = Appeal;
        synchronized(this) {
            // Bits per variable: 0x1 appeal, 0x4 count, 0x8 uploadConfig, 0x10 title. No setter
            // here sets 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    public void setUploadConfig(ActionItem UploadConfig) {
        this.mUploadConfig = UploadConfig;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves no observed slots, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset under the lock. A setter that runs during this pass
            // re-marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.basic.ActionItem appeal = mAppeal;
        int count = mCount;
        java.lang.String mCountCaconcat200 = null;
        com.wx.basic.ActionItem uploadConfig = mUploadConfig;
        java.lang.String title = mTitle;
        // A count of 7 gives "7/200" by string concatenation. The string is built only when count
        // (0x4) or full refresh (0x20) is dirty.
        if ((dirtyFlags & 0x24L) != 0) {
            mCountCaconcat200 = (count 
            + "/200");
        }
        // Each mask pairs one variable bit with 0x20: 0x28 sends uploadConfig to the action item,
        // 0x21 sends appeal to the navigation item, and 0x30 sends the title.
        if ((dirtyFlags & 0x28L) != 0) {

            this.toolbar.setActionItem(uploadConfig);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.toolbar.setNavigationItem(appeal);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mCountCaconcat200);
        }
        // The tip text depends on no variable, so it is rebuilt only on a full refresh. TextFormat
        // colours and sizes it with the arguments shown.
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, TextFormat.sizeText(TextFormat.colorText(mboundView2.getResources().getString(R.string.upload_picture_tip), 0xffc7c7c7, 4), 14, 4));
        }
        // The child runs last so the values just passed to it reach its views in this same pass.
        this.toolbar.executePendingBindings();
    }
    public static ActivityAppealBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws
        // RuntimeException.
        if (!"layout/activity_appeal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAppealBinding(bindingComponent, view);
    }
}
