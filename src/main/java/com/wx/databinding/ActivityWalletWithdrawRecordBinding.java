/*
 * Binds a withdraw record screen whose only bound content is the included toolbar. It takes one
 * ActionItem for the toolbar's action item, another for its navigation item, and a title string.
 * Setters set one bit in dirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, forwards only the changed values to the toolbar binding and then runs the toolbar's
 * pending bindings; tabLayout and viewPager are only found by id, and nothing here binds them.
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

public class ActivityWalletWithdrawRecordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout llRoot;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final IncludeToolbarBinding includeToolbar;
    private long dirtyFlags = -1;
    private ActionItem accountInfo;
    private ActionItem recordInfo;
    private String title;

    static {
       // Four slots: the root is 0, the toolbar include is 1, tabLayout is 2 and viewPager is 3.
       sIncludes = new IncludedLayouts(4);
       sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
       sViewsWithIds = new SparseIntArray();
       sViewsWithIds.put(R.id.tabLayout, 2);
       sViewsWithIds.put(R.id.viewPager, 3);
    }

    public ActivityWalletWithdrawRecordBinding(DataBindingComponent bindingComponent, View rootView) {
       // There are no observable slots, because no variable is registered for change
       // notifications, and onFieldChange accordingly returns false.
       super(bindingComponent, rootView, 0);
       final Object[] bindings = mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds);
       this.llRoot = (LinearLayout) bindings[0];
       this.llRoot.setTag(null);
       this.tabLayout = (TabLayout) bindings[2];
       this.viewPager = (ViewPager) bindings[3];
       this.includeToolbar = (IncludeToolbarBinding) bindings[1];
       setRootTag(rootView);
       invalidateAll();
    }

    @Override
    public void invalidateAll() {
       synchronized(this) {
               // 16 is 0x10, the full-rebind bit contained in each mask of executeBindings; the
               // setters use 0x1 for accountInfo, 0x2 for recordInfo and 0x4 for title.
               dirtyFlags = 16;
       }
       includeToolbar.invalidateAll();
       requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
       synchronized(this) {
           if (dirtyFlags != 0) {
               return true;
           }
       }
       if (includeToolbar.hasPendingBindings()) {
           return true;
       }
       return false;
    }

    // variable ids of the generated BR class
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare.
        boolean variableSet = true;
        switch(variableId) {
            case 444 :
                setAccountInfo((ActionItem) variable);
                break;
            case 290 :
                setRecordInfo((ActionItem) variable);
                break;
            case 50 :
                break;
            case 527 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAccountInfo(ActionItem AccountInfo) {
        this.accountInfo = AccountInfo;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setRecordInfo(ActionItem RecordInfo) {
        this.recordInfo = RecordInfo;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4;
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
        // Snapshot and clear under the lock, so a setter running during this pass sets bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem accountInfo = this.accountInfo;
        com.wx.basic.ActionItem recordInfo = this.recordInfo;
        java.lang.String title = this.title;

        if ((dirtyFlags & 0x12) != 0) {
                // recordInfo becomes the toolbar's action item and accountInfo its navigation
                // item; each is forwarded only when its own bit or 0x10 is set.
                this.includeToolbar.setActionItem(recordInfo);
        }
        if ((dirtyFlags & 0x11) != 0) {
                this.includeToolbar.setNavigationItem(accountInfo);
        }
        if ((dirtyFlags & 0x14) != 0) {
                this.includeToolbar.setTitle(title);
        }
        // Flushes the toolbar only after all of its variables have been set.
        this.includeToolbar.executePendingBindings();
    }
    public static ActivityWalletWithdrawRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; otherwise a RuntimeException is thrown.
        if (!"layout/activity_wallet_withdraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletWithdrawRecordBinding(bindingComponent, view);
    }
}
