/*
 * Binds a merchant details header: a back button fed from an ActionItem's listener and icon, two
 * tab labels whose selected state follows tabIndex, click listeners for both tabs and two more
 * buttons, and a selected state for one of those buttons. Setters store a value, mark a dirty bit
 * and request a rebind. executeBindings() then takes the flags and updates only the views whose
 * mask shares a bit with them. The ViewPager is only looked up by id and receives no values.
 */
package com.wx.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;

/**
 * Binding for the merchant details layout. It has no includes and no observed fields, so only the
 * setters mark dirtyFlags (0x1 to 0x40). Bit 0x100 from invalidateAll() is in every mask in executeBindings().
 */
public class ActivityLifeMerchantDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The ViewPager is found by its resource id at slot 6, so its tag is never cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.viewPager, 6);
    }

    public final ImageView backButton;

    public final ImageView searchButton;

    private final LinearLayout tabBar;

    private final TextView tabLeftText;

    private final TextView tabRightText;

    private final ImageView moreButton;

    public final ViewPager pager;

    private android.view.View.OnClickListener firstClickListener;

    private long dirtyFlags = -1L;
    private ActionItem item;
    private boolean activated;
    private android.view.View.OnClickListener tabClickListener;
    private android.view.View.OnClickListener nextClickListener;
    private int tabIndex;
    private android.view.View.OnClickListener lastClickListener;

    /**
     * super is told there are no observed local fields. mapBindings fills 7 slots, and slots 0 to
     * 5 hold views found by binding tag, whose tags are cleared below.
     */
    public ActivityLifeMerchantDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);

        searchButton = (ImageView) bindings[5];
        this.searchButton.setTag(null);

        tabBar = (LinearLayout) bindings[0];
        this.tabBar.setTag(null);

        tabLeftText = (TextView) bindings[2];
        this.tabLeftText.setTag(null);

        tabRightText = (TextView) bindings[3];
        this.tabRightText.setTag(null);

        moreButton = (ImageView) bindings[4];
        this.moreButton.setTag(null);

        pager = ((ViewPager) bindings[6]);

        setRootTag(root);

        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x100, which every mask in executeBindings() includes, so the
     * next pass rewrites all bound views.
     */
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x100L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Unknown ids return false. A null value for case 130 or case 256 throws NullPointerException
     * when unboxed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {

        switch (variableId) {
            case 153:
                setFirstClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 130:
                setTabIndex((int) variable);
                return true;
            case 475:
                setLastClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 290:
                setItem((com.wx.basic.ActionItem) variable);
                return true;
            case 256:
                setActivated((boolean) variable);
                return true;
            case 247:
                setTabClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 109:
                setNextClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 527:
                // accepted, but not used by this layout
                return true;
        }
        return false;
    }

    /**
     * Each setter stores its field, sets its bit under the lock, notifies the property id and
     * requests a rebind.
     */
    public void setFirstClickListener(android.view.View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }


    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }


    public void setLastClickListener(android.view.View.OnClickListener lastClickListener) {
        this.lastClickListener = lastClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(475);
        super.requestRebind();
    }

    public void setItem(ActionItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }


    public void setActivated(boolean activated) {
        this.activated = activated;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }


    public void setTabClickListener(android.view.View.OnClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }


    public void setNextClickListener(android.view.View.OnClickListener nextClickListener) {
        this.nextClickListener = nextClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so change events are always ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared together under the lock, so a setter that runs mid-pass is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        android.view.View.OnClickListener itemClickListener = null;
        android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        int tabIndex = this.tabIndex;
        android.view.View.OnClickListener lastClickListener = this.lastClickListener;
        com.wx.basic.ActionItem item = this.item;
        android.graphics.drawable.Drawable itemIcon = null;
        boolean activated = this.activated;
        android.view.View.OnClickListener tabClickListener = this.tabClickListener;
        android.view.View.OnClickListener nextClickListener = this.nextClickListener;
        boolean tabIndexBalse = false;
        boolean tabIndexBalse1 = false;
        // Example: tabIndex 0 selects tabLeftText, 1 selects tabRightText, and any other value,
        // such as 2 or -1, selects neither.
        if ((dirtyFlags & 0x102L) != 0) {

            tabIndexBalse = (tabIndex) == (0);

            tabIndexBalse1 = (tabIndex) == (1);
        }
        // A null item leaves both the listener and the icon null, so the back button's listener
        // and image are cleared.
        if ((dirtyFlags & 0x108L) != 0) {


            if (item != null) {

                itemClickListener = item.clickListener;
                itemIcon = item.icon;
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {


            backButton.setOnClickListener(itemClickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backButton, itemIcon);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.searchButton.setOnClickListener(lastClickListener);
        }
        // tabLeftText takes tabClickListener, while tabRightText below takes firstClickListener.
        // searchButton and moreButton take lastClickListener and nextClickListener.
        if ((dirtyFlags & 0x120L) != 0) {

            this.tabLeftText.setOnClickListener(tabClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            tabLeftText.setSelected(tabIndexBalse);
            this.tabRightText.setSelected(tabIndexBalse1);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            this.tabRightText.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.moreButton.setOnClickListener(nextClickListener);
        }
        // moreButton's selected state follows activated directly.
        if ((dirtyFlags & 0x110L) != 0) {

            this.moreButton.setSelected(activated);
        }
    }

    /**
     * Builds the binding only for a root tagged with this layout's marker string. Any other tag
     * throws RuntimeException.
     */
    public static ActivityLifeMerchantDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_life_merchant_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLifeMerchantDetailsBinding(bindingComponent, view);
    }
}
