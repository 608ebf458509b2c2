/*
 * Binds a wallet reward screen: the record, account and toolbar title go to an included toolbar
 * binding, and a label string goes to a text view whose visibility follows whether the label is
 * null. Setters store the value, set one dirty bit, notify and request a rebind. executeBindings
 * takes and clears the flags under the lock, works out the label visibility, forwards the dirty
 * toolbar values and then runs the toolbar's pending bindings. invalidateAll sets the full-rebind
 * bit and invalidates the child, and bind checks the root view's layout tag.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class WalletRecommendFriendRewardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2},
                new int[]{R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the recycler is found by id at slot 3; the root, label and include are found by
        // their layout tags.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    // views
    public final RefreshRecyclerView recyclerView;
    // variables
    private com.wx.basic.ActionItem record;
    private String toolbarTitle;
    private final android.widget.LinearLayout rootLayout;
    private final IncludeToolbarBinding includedToolbar;
    private com.wx.basic.ActionItem account;
    private String label;
    private final android.widget.TextView labelView;
    public WalletRecommendFriendRewardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1 is the label text view, slot 2 is the toolbar include, and slot 3 is the
        // recycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includedToolbar = (IncludeToolbarBinding) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 0x1 is record, 0x2 is account, 0x4 is toolbarTitle, 0x8 is label and 0x10 is full
     * rebind.
     */
    private long dirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar child's pending state also counts as pending here.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable ids from the generated BR class
        switch (variableId) {
            case 444 :
                setRecord((com.wx.basic.ActionItem) variable);
                return true;
            case 527 :
                setToolbarTitle((String) variable);
                return true;
            case 290 :
                setAccount((com.wx.basic.ActionItem) variable);
                return true;
            // Id 211 takes a String label; a value of another type throws at the cast.
            case 211 :
                setLabel((String) variable);
                return true;
        }
        return false;
    }

    public void setRecord(com.wx.basic.ActionItem Record) {
        this.record = Record;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setToolbarTitle(String ToolbarTitle) {
        this.toolbarTitle = ToolbarTitle;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setAccount(com.wx.basic.ActionItem Account) {
        this.account = Account;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    /**
     * Any label, null included, marks the label view dirty, and the visibility is recomputed from
     * that value on the next pass.
     */
    public void setLabel(String Label) {
        this.label = Label;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(211);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem record = this.record;
        int labelVisibleGoneVisibleGone = 0;
        boolean labelIsNull = false;
        com.wx.basic.ActionItem account = this.account;
        java.lang.String toolbarTitle = this.toolbarTitle;
        java.lang.String label = this.label;

        // 0x18 is the label bit or the full-rebind bit. Example: setLabel(null) sets 0x8, so 0x8 &
        // 0x18 is non-zero, labelIsNull is true and the view becomes GONE; setLabel("x") makes it
        // VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read (label) == (null)
                labelIsNull = (label) == (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(labelIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read (label) == (null) ? (View.GONE) : (View.VISIBLE)
            labelVisibleGoneVisibleGone = ((labelIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Each toolbar value goes through only when its own bit or the 0x10 full-rebind bit is
        // set.
        if ((dirtyFlags & 0x12L) != 0) {
            includedToolbar.setActionItem(account);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            includedToolbar.setNavigationItem(record);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            includedToolbar.setTitle(toolbarTitle);
        }
        // The text and visibility are written together under the same mask, so a null label clears
        // the text as it hides the view.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setVisibility(labelVisibleGoneVisibleGone);
        }
        // Runs on every pass so the toolbar values forwarded above are applied before this method
        // returns.
        this.includedToolbar.executePendingBindings();
    }

    public static WalletRecommendFriendRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else throws.
        if (!"layout/activity_wallet_recomment_friend_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletRecommendFriendRewardBinding(bindingComponent, view);
    }

}
