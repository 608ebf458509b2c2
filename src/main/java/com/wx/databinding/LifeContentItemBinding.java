/*
 * Binds one merchant card in a life content list: picture, name, star score, per-person expense,
 * category, distance and an optional contact number. Three variables drive it: item (bit 0x1),
 * showContact (0x2) and clickListener (0x4), plus the full-invalidate bit 0x8. Values derived from
 * item are computed only under the mask 0x9. Contact visibility combines showContact with whether
 * the item's mobile is non-blank, so it is recomputed when either changes (mask 0xb). The click
 * listener is attached to the distance view, not to the card root.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.StarView;
import com.pridera.R;

public class LifeContentItemBinding extends android.databinding.ViewDataBinding {
    private com.wx.retrofit.bean.LifeContentItemBean item;
    private boolean showContact;
    private android.view.View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView contactView;
    public final android.widget.TextView categoryView;
    public final android.widget.TextView perExpenseView;
    public final com.wx.widget.StarView starView;
    public final android.widget.TextView distanceView;
    public final android.widget.TextView merchantNameView;
    public final com.wx.widget.PictureDraweeView pictureView;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LifeContentItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All eight views are tagged views in slots 0 to 7, and no view is found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.pictureView = (PictureDraweeView) bindings[1];
        this.pictureView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contactView = (TextView) bindings[5];
        this.contactView.setTag(null);
        this.starView = (StarView) bindings[3];
        this.starView.setTag(null);
        this.categoryView = (TextView) bindings[6];
        this.categoryView.setTag(null);
        this.distanceView = (TextView) bindings[7];
        this.distanceView.setTag(null);
        this.merchantNameView = (TextView) bindings[2];
        this.merchantNameView.setTag(null);
        this.perExpenseView = (TextView) bindings[4];
        this.perExpenseView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The value 8 is bit 0x8, which appears in every mask in executeBindings, so it
                // forces every view to refresh.
                dirtyFlags = 8;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Property id 292 maps to item, 297 to the listener and 481 to showContact. A null passed
        // for 481 throws NullPointerException on unboxing.
        switch (variableId) {
            case 292 :
                setItem((LifeContentItemBean) variable);
                return true;
            case 297 :
                setClickListener((View.OnClickListener) variable);
                return true;
            case 481 :
                setShowContact((Boolean) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(com.wx.retrofit.bean.LifeContentItemBean Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }
    public void setShowContact(boolean ShowContact) {
        this.showContact = ShowContact;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(481);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wx.retrofit.bean.LifeContentItemBean item = this.item;
        java.lang.String itemContactMobile = null;
        java.lang.String pictureURL = null;
        boolean showContact = this.showContact;
        double star = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String distanceText;
        java.lang.CharSequence circleText;
        int PerExpenseViewVisibleGone;
        java.lang.String merchant;
        java.lang.CharSequence perExpenseText;

        // When item is null, the name, category, expense and distance inputs stay null and the
        // star score stays 0. The per-expense line is then hidden, because itemShowPerExpense
        // defaults to false.
        if ((dirtyFlags & 0x9) != 0) {
                java.lang.String itemDistance;
                java.lang.String itemPerExpense;
                boolean itemShowPerExpense;
                java.lang.String itemCircleName;
                if (item != null) {
                        itemDistance = item.getDistance();
                        itemContactMobile = item.getContactMobile();
                        pictureURL = item.getPictureUrl();
                        itemPerExpense = item.getPerExpense();
                        itemShowPerExpense = item.showPerExpense();
                        itemCircleName = item.getCircleName();
                        star = item.getStarScore();
                        merchant = item.getMerchantName();
                } else {
                        merchant = null;
                        itemCircleName = null;
                        itemPerExpense = null;
                        itemDistance = null;
                        itemShowPerExpense = false;
                }
                if ((dirtyFlags & 0x9) != 0) {
                        if (itemShowPerExpense) {
                                dirtyFlags |= 0x200;
                        }
                        else {
                                dirtyFlags |= 0x100;
                        }
                }
                distanceText = com.wx.basic.TextFormat.formatDistance(itemDistance);
                // The expense string is inserted into the format_money_per_person resource before
                // coloring.
                java.lang.String perExpenseString = perExpenseView.getResources().getString(R.string.format_money_per_person, itemPerExpense);
                // For example, when showPerExpense() returns false the view becomes GONE, while
                // its text is still set.
                PerExpenseViewVisibleGone = (itemShowPerExpense) ? android.view.View.VISIBLE : android.view.View.GONE;
                // Passes a one-element array, so the category text comes from the circle name
                // alone.
                circleText = com.wx.basic.TextFormat.join(new String[]{itemCircleName});
                perExpenseText = com.wx.basic.TextFormat.colorText(perExpenseString, -4343368, 2);
        } else {
                distanceText = null;
                circleText = null;
                PerExpenseViewVisibleGone = 0;
                merchant = null;
                itemContactMobile = null;
                pictureURL = null;
                perExpenseText = null;
                star = 0;
        }
        // Bit 0x20 is set only when showContact is true, and it gates the mobile lookup below.
        if ((dirtyFlags & 0xb) != 0) {
                if ((dirtyFlags & 0xb) != 0) {
                        if (showContact) {
                                dirtyFlags |= 0x20;
                        }
                        else {
                                dirtyFlags |= 0x10;
                        }
                }
        }
        // the contact row is shown only when enabled and a mobile number is present
        boolean contact;
        // The mobile is read again because a pass without 0x9 left itemContactMobile null. For
        // example, calling only setShowContact(true) marks 0x2, and without this lookup the
        // contact would stay hidden despite the item having a number.
        if ((dirtyFlags & 0x20) != 0) {
                if (item != null) {
                        itemContactMobile = item.getContactMobile();
                }
                contact = com.wx.util.Validator.isNotBlank(itemContactMobile);
        } else {
                contact = false;
        }
        int VisibleContactViewVisibleGone;
        if ((dirtyFlags & 0xb) != 0) {
                if (!showContact) {
                        contact = false;
                }
                if ((dirtyFlags & 0xb) != 0) {
                        if (contact) {
                                dirtyFlags |= 0x80;
                        }
                        else {
                                dirtyFlags |= 0x40;
                        }
                }
                // For example, showContact true with a blank mobile gives GONE, and showContact
                // false gives GONE whatever the mobile is.
                VisibleContactViewVisibleGone = (contact) ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
                VisibleContactViewVisibleGone = 0;
        }
        // All item-derived values are written together. The contact text is set here even when the
        // contact view will be hidden.
        if ((dirtyFlags & 0x9) != 0) {
            com.wx.widget.PictureDraweeView.loadResizedPictureUrl(pictureView, ((java.lang.String) pictureURL));
            android.databinding.adapters.TextViewBindingAdapter.setText(contactView, itemContactMobile);
            starView.setStarScore(star);
            android.databinding.adapters.TextViewBindingAdapter.setText(categoryView, circleText);
            android.databinding.adapters.TextViewBindingAdapter.setText(distanceView, distanceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(merchantNameView, merchant);
            android.databinding.adapters.TextViewBindingAdapter.setText(perExpenseView, perExpenseText);
            perExpenseView.setVisibility(PerExpenseViewVisibleGone);
        }
        // Contact visibility is applied under the mask 0xb, so it also reacts to showContact
        // alone.
        if ((dirtyFlags & 0xb) != 0) {
            contactView.setVisibility(VisibleContactViewVisibleGone);
        }
        // The mask 0xc is the listener bit OR the full-invalidate bit. A null listener is passed
        // straight to setOnClickListener.
        if ((dirtyFlags & 0xc) != 0) {
            distanceView.setOnClickListener(clickListener);
        }
    }
    /**
     * Throws a RuntimeException unless the root carries this layout's tag string.
     */
    public static LifeContentItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_life_content_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LifeContentItemBinding(bindingComponent, view);
    }
}
