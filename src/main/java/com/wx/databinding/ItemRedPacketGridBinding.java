/*
 * Binds an OpenCardOption and five visibility switches to a grid cell. The cell holds a picture,
 * three text views and a badge inside a PercentRelativeLayout that is also the root. Each setter
 * owns one dirty bit (item 0x1, badge 0x2, money 0x8, open card 0x10, tag 0x80, picture 0x100),
 * and invalidateAll sets 0x200. executeBindings tests each group of views against its own bit ORed
 * with 0x200, so one setter rewrites only the views that depend on it, while invalidateAll
 * rewrites them all. The item drives the picture, both money texts and whether the cell is
 * clickable, and each boolean switches one view between VISIBLE and GONE.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ItemRedPacketGridBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final PictureDraweeView picture;
    private final TextView moneyText;
    private final TextView openCardText;
    private final TextView badgeText;
    private final TextView tagText;
    /**
     * This is public because it is the root and the clickable cell, and its clickability is set
     * from whether an item is bound.
     */
    public final PercentRelativeLayout container;
    private com.wx.retrofit.bean.OpenCardOption item;
    private boolean showBadge;
    private boolean showMoney;
    private boolean showOpenCard;
    private boolean showTag;
    /**
     * All five booleans start false, so after the first pass every switched view is GONE until its
     * setter is called with true.
     */
    private boolean showPicture;
    /**
     * Dirty bits, with one per setter and 0x200 for a full rebind. Every access happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    public ItemRedPacketGridBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six tagged views are mapped. The container is index 0 even though it is assigned last,
        // and indices 1 to 5 are the picture and the four text views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.picture = (PictureDraweeView)bindings[1];
        this.picture.setTag(null);
        this.moneyText = (TextView)bindings[2];
        this.moneyText.setTag(null);
        this.openCardText = (TextView)bindings[3];
        this.openCardText.setTag(null);
        this.badgeText = (TextView)bindings[4];
        this.badgeText.setTag(null);
        this.tagText = (TextView)bindings[5];
        this.tagText.setTag(null);
        this.container = (PercentRelativeLayout)bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 appears in every mask in executeBindings, so this single bit redraws every
                // view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // accepted, but not bound by this layout
            case 145 :
            case 347 :
            case 381 :
                return true;
            case 428 :
                // A variable of the wrong type for its id fails here with a ClassCastException.
                setItem((com.wx.retrofit.bean.OpenCardOption) variable);
                return true;
            case 280 :
                // Casting to boolean unboxes a Boolean, so a null value throws a
                // NullPointerException.
                setShowBadge((boolean) variable);
                return true;
            case 272 :
                setShowMoney((boolean) variable);
                return true;
            case 279 :
                setShowOpenCard((boolean) variable);
                return true;
            case 270 :
                setShowTag((boolean) variable);
                return true;
            case 278 :
                setShowPicture((boolean) variable);
                return true;
        }
        return false;
    }

    public void setItem(com.wx.retrofit.bean.OpenCardOption item) {
        this.item = item;
        synchronized(this) {
            // 0x1 drives the picture, both money texts and clickability, all guarded by the 0x201
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(428);
        super.requestRebind();
    }
    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }
    public void setShowMoney(boolean showMoney) {
        this.showMoney = showMoney;
        synchronized(this) {
            // Example: 0x8 & 0x208 is nonzero but 0x8 & 0x201 is zero, so only moneyText's
            // visibility is rewritten. Its text changes only when the item bit is also set.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    public void setShowOpenCard(boolean showOpenCard) {
        this.showOpenCard = showOpenCard;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(279);
        super.requestRebind();
    }
    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
        synchronized(this) {
            // 0x80 lies inside the 0x280 mask only, so this touches nothing but tagText's
            // visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(270);
        super.requestRebind();
    }
    public void setShowPicture(boolean showPicture) {
        this.showPicture = showPicture;
        synchronized(this) {
            // 0x100 lies inside the 0x300 mask, which guards the picture's visibility. It does not
            // trigger a reload of the image.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so changes inside the item never trigger a rebind
        // by themselves.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed atomically, so setters called during the pass set
            // bits for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.retrofit.bean.OpenCardOption item = this.item;
        boolean showBadge = this.showBadge;
        java.lang.String introducedOpenCardMnyCombineOperRmb = null;
        java.lang.String itemPicPath = null;
        java.lang.String makeMoneyViewResourcesGetStringR9IntroducedOpenCardMny = null;
        boolean itemNotNull = false;
        java.lang.String itemOpenCardMny = null;
        boolean showMoney = this.showMoney;
        boolean showOpenCard = this.showOpenCard;
        boolean showTag = this.showTag;
        boolean showPicture = this.showPicture;
        int showBadgeViewBadgeTextViewGONEVISIBLE = 0;
        int showPictureViewPictureViewGONEVISIBLE = 0;
        int showTagViewTagTextViewGONEVISIBLE = 0;
        int showMoneyViewMoneyTextViewGONEVISIBLE = 0;
        int showOpenCardViewOpenCardTextViewGONEVISIBLE = 0;

        // The item block runs when the item was replaced (0x1) or after invalidateAll (0x200).
        if ((dirtyFlags & 0x201L) != 0) {

                if ((dirtyFlags & 0x201L) != 0) {
                    if(item == null) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                // A null item leaves the amount and the path null, and the formatting below still
                // runs on them.
                if (item != null) {
                    // read item.openCardMny
                    itemOpenCardMny = item.getOpenCardMny();
                    // read item.picPath
                    itemPicPath = item.getPicPath();
                }

                // the cell is only clickable while an item is bound
                itemNotNull = item != null;
                // The amount is formatted once and used twice: on its own in openCardText, and
                // wrapped in the money format string in moneyText.
                introducedOpenCardMnyCombineOperRmb = TextFormat.formatAmount(itemOpenCardMny);
                makeMoneyViewResourcesGetStringR9IntroducedOpenCardMny = moneyText.getResources().getString(R.string.format_money, introducedOpenCardMnyCombineOperRmb);
        }

        if ((dirtyFlags & 0x202L) != 0) {
            if(showBadge) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
            // GONE rather than INVISIBLE, so a hidden badge takes no space in the layout.
            showBadgeViewBadgeTextViewGONEVISIBLE = ((showBadge) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x208L) != 0) {
            if(showMoney) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
            showMoneyViewMoneyTextViewGONEVISIBLE = ((showMoney) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x210L) != 0) {
             if(showOpenCard) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            showOpenCardViewOpenCardTextViewGONEVISIBLE = ((showOpenCard) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x280L) != 0) {
            if(showTag) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
            showTagViewTagTextViewGONEVISIBLE = ((showTag) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x300L) != 0) {
            if(showPicture) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
            showPictureViewPictureViewGONEVISIBLE = ((showPicture) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x201L) != 0) {
            // All four item-driven writes share the 0x201 test, so replacing the item redraws the
            // picture, both texts and clickability together.
            PictureDraweeView.loadPictureUrl(this.picture, itemPicPath);
            TextViewBindingAdapter.setText(this.moneyText, makeMoneyViewResourcesGetStringR9IntroducedOpenCardMny);
            TextViewBindingAdapter.setText(this.openCardText, introducedOpenCardMnyCombineOperRmb);
            this.container.setClickable(itemNotNull);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Each visibility write checks only its own bit plus 0x200. For example, after
            // setShowPicture only 0x100 is set, so this line runs and the others below are
            // skipped.
            this.picture.setVisibility(showPictureViewPictureViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.moneyText.setVisibility(showMoneyViewMoneyTextViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.openCardText.setVisibility(showOpenCardViewOpenCardTextViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.badgeText.setVisibility(showBadgeViewBadgeTextViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.tagText.setVisibility(showTagViewTagTextViewGONEVISIBLE);
        }
    }
    public static ItemRedPacketGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag does not name this layout, including a null tag, throws before
        // construction.
        if (!"layout/item_red_packet_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRedPacketGridBinding(bindingComponent, view);
    }
}
