/*
 * Binds one page of a popular-merchants pager with three slots, each made of a picture, a name
 * text, a star view and a clickable layout. Three LifeContentItemBean values and three click
 * listeners are set independently; each setter sets its own dirty bit and requests a rebind.
 * executeBindings copies and clears the bits, then pushes picture URL, merchant name and star
 * score into the slot views whose masks match. The items are plain fields with no observable
 * registration, so only calling a setter again refreshes the views. A null first or second item
 * makes its layout INVISIBLE, which keeps the page's spacing.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.widget.PictureDraweeView;

/**
 * Dirty bits: 0x1 first listener, 0x2 first item, 0x4 second item, 0x8 second listener, 0x10
 * featured listener, 0x20 featured item, 0x40 full rebind. Each mask in executeBindings is one of
 * these bits plus 0x40.
 */
public class LifeMerchantInfoPopularPagerBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout containerLayout;
    private final com.zhy.android.percent.support.PercentLinearLayout featuredLayout;
    private final com.wx.widget.PictureDraweeView featuredPicture;
    private final android.widget.TextView featuredNameText;
    private final com.wx.widget.StarView featuredStar;
    private final com.wx.widget.PictureDraweeView firstPicture;
    private final android.widget.TextView firstNameText;
    private final com.wx.widget.StarView firstStar;
    private final com.zhy.android.percent.support.PercentLinearLayout firstLayout;
    private final com.wx.widget.PictureDraweeView secondPicture;
    private final android.widget.TextView secondNameText;
    private final com.wx.widget.StarView secondStar;
    private final com.zhy.android.percent.support.PercentLinearLayout secondLayout;
    // variables
    private android.view.View.OnClickListener firstClickListener;
    private com.wx.retrofit.bean.LifeContentItemBean firstItem;
    private com.wx.retrofit.bean.LifeContentItemBean secondItem;
    private android.view.View.OnClickListener secondClickListener;
    private android.view.View.OnClickListener featuredClickListener;
    private com.wx.retrofit.bean.LifeContentItemBean featuredItem;
    // Dirty flag
    private long mDirtyFlags = -1;

    public LifeMerchantInfoPopularPagerBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observable slots: the item setters never call updateRegistration, so edits inside
        // an item bean go unseen until it is set again.
        super(bindingComponent, root, 0);
        // Collects the 13 views by binding index; the index order differs from the field order, so
        // each cast must use the matching index.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.featuredLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[1];
        this.featuredLayout.setTag(null);
        this.featuredPicture = (com.wx.widget.PictureDraweeView) bindings[10];
        this.featuredPicture.setTag(null);
        this.featuredNameText = (android.widget.TextView) bindings[11];
        this.featuredNameText.setTag(null);
        this.featuredStar = (com.wx.widget.StarView) bindings[12];
        this.featuredStar.setTag(null);
        this.firstPicture = (com.wx.widget.PictureDraweeView) bindings[2];
        this.firstPicture.setTag(null);
        this.firstNameText = (android.widget.TextView) bindings[3];
        this.firstNameText.setTag(null);
        this.firstStar = (com.wx.widget.StarView) bindings[4];
        this.firstStar.setTag(null);
        this.firstLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[5];
        this.firstLayout.setTag(null);
        this.secondPicture = (com.wx.widget.PictureDraweeView) bindings[6];
        this.secondPicture.setTag(null);
        this.secondNameText = (android.widget.TextView) bindings[7];
        this.secondNameText.setTag(null);
        this.secondStar = (com.wx.widget.StarView) bindings[8];
        this.secondStar.setTag(null);
        this.secondLayout = (com.zhy.android.percent.support.PercentLinearLayout) bindings[9];
        this.secondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone matches every mask in executeBindings, from 0x41 through 0x60, so
                // everything is rebound.
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException at its
        // cast.
        if (458 == variableId) {
            setFirstItem((com.wx.retrofit.bean.LifeContentItemBean) variable);
        }
        else if (457 == variableId) {
            setFirstClickListener((android.view.View.OnClickListener) variable);
        }
        else if (523 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else if (196 == variableId) {
            setFeaturedClickListener((android.view.View.OnClickListener) variable);
        }
        else if (197 == variableId) {
            setFeaturedItem((com.wx.retrofit.bean.LifeContentItemBean) variable);
        }
        else if (524 == variableId) {
            setSecondItem((com.wx.retrofit.bean.LifeContentItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the firstLayout click binding (mask 0x41) depends on this value, so replacing it
     * reloads no pictures.
     */
    public void setFirstClickListener(android.view.View.OnClickListener FirstClickListener) {
        this.firstClickListener = FirstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(457);
        super.requestRebind();
    }
    /**
     * Rebinds everything computed from firstItem under mask 0x42, including firstLayout's
     * visibility.
     */
    public void setFirstItem(com.wx.retrofit.bean.LifeContentItemBean FirstItem) {
        this.firstItem = FirstItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(458);
        super.requestRebind();
    }

    public void setSecondItem(com.wx.retrofit.bean.LifeContentItemBean SecondItem) {
        this.secondItem = SecondItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(524);
        super.requestRebind();
    }
    public void setSecondClickListener(android.view.View.OnClickListener SecondClickListener) {
        this.secondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(523);
        super.requestRebind();
    }
    public void setFeaturedClickListener(android.view.View.OnClickListener FeaturedClickListener) {
        this.featuredClickListener = FeaturedClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    public void setFeaturedItem(com.wx.retrofit.bean.LifeContentItemBean FeaturedItem) {
        this.featuredItem = FeaturedItem;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by a concurrent setter lead to a
        // further pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Scores default to 0.0 and strings to null, so a null item clears its views instead of
        // leaving stale content.
        String firstItemMerchantName = null;
        double featuredItemStarScore = 0.0;
        double secondItemStarScore = 0.0;
        double firstItemStarScore = 0.0;
        View.OnClickListener firstClickListener = this.firstClickListener;
        LifeContentItemBean firstItem = this.firstItem;
        LifeContentItemBean secondItem = this.secondItem;
        View.OnClickListener secondClickListener = this.secondClickListener;
        String firstItemPictureUrl = null;
        View.OnClickListener featuredClickListener = this.featuredClickListener;
        LifeContentItemBean featuredItem = this.featuredItem;
        String secondItemPictureUrl = null;
        int firstLayoutVisibility;
        if ((dirtyFlags & 0x42L) != 0) {
            if (firstItem != null) {
                firstItemMerchantName = firstItem.getMerchantName();
                firstItemStarScore = firstItem.getStarScore();
                firstItemPictureUrl = firstItem.getPictureUrl();
            }
            // Example: a null firstItem gives firstItemMissing true, so firstLayout becomes
            // View.INVISIBLE, hidden but still taking space; its name and picture URL stay null
            // and its score 0.0.
            boolean firstItemMissing = firstItem == null;
            if ((dirtyFlags & 0x42L) != 0) {
                // These bits only record the branch taken in the local copy and are discarded
                // after the pass.
                dirtyFlags |= (firstItemMissing) ? 0x400L : 0x200L;
            }
            firstLayoutVisibility = (firstItemMissing) ? View.INVISIBLE : View.VISIBLE;
        } else {
            firstItemMerchantName = null;
            firstItemStarScore = 0.0;
            firstLayoutVisibility = 0;
            firstItemPictureUrl = null;
        }
        String secondItemMerchantName;
        int secondLayoutVisibility;
        if ((dirtyFlags & 0x44L) != 0) {
            // A null secondItem likewise gives INVISIBLE, with a null name, null picture URL and a
            // score of 0.0.
            boolean secondItemMissing = secondItem == null;
            if ((dirtyFlags & 0x44L) != 0) {
                dirtyFlags |= (secondItemMissing) ? 0x100L : 0x80L;
            }
            if (secondItem != null) {
                secondItemStarScore = secondItem.getStarScore();
                secondItemMerchantName = secondItem.getMerchantName();
                secondItemPictureUrl = secondItem.getPictureUrl();
            } else {
                secondItemMerchantName = null;
            }
            secondLayoutVisibility = (secondItemMissing) ? View.INVISIBLE : View.VISIBLE;
        } else {
            secondItemPictureUrl = null;
            secondLayoutVisibility = 0;
            secondItemMerchantName = null;
        }
        String featuredItemPictureUrl;
        String featuredItemMerchantName;
        // The featured item has no visibility rule. A null featured item leaves name and URL null
        // and the score 0.0, and its layout keeps whatever visibility it had.
        if ((dirtyFlags & 0x60L) != 0 && featuredItem != null) {
            featuredItemStarScore = featuredItem.getStarScore();
            featuredItemPictureUrl = featuredItem.getPictureUrl();
            featuredItemMerchantName = featuredItem.getMerchantName();
        } else {
            featuredItemMerchantName = null;
            featuredItemPictureUrl = null;
        }
        // Each click listener is applied under its own bit, independent of the item bits, so
        // swapping a listener leaves pictures and text untouched.
        if ((dirtyFlags & 0x50L) != 0) {
            featuredLayout.setOnClickListener(featuredClickListener);
        }
        // Runs for a new second item or a full rebind; secondLayout's visibility is set here
        // together with the values computed from secondItem.
        if ((dirtyFlags & 0x44L) != 0) {
            PictureDraweeView.loadResizedPictureUrl(featuredPicture, secondItemPictureUrl);
            TextViewBindingAdapter.setText(featuredNameText, secondItemMerchantName);
            featuredStar.setStarScore(secondItemStarScore);
            secondLayout.setVisibility(secondLayoutVisibility);
        }
        // Runs for a new featured item or a full rebind; no layout visibility changes on this
        // path.
        if ((dirtyFlags & 0x60L) != 0) {
            PictureDraweeView.loadResizedPictureUrl(firstPicture, featuredItemPictureUrl);
            TextViewBindingAdapter.setText(firstNameText, featuredItemMerchantName);
            firstStar.setStarScore(featuredItemStarScore);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            firstLayout.setOnClickListener(firstClickListener);
        }
        // Runs for a new first item or a full rebind, and applies the firstLayout visibility
        // worked out above.
        if ((dirtyFlags & 0x42L) != 0) {
            firstLayout.setVisibility(firstLayoutVisibility);
            PictureDraweeView.loadResizedPictureUrl(secondPicture, firstItemPictureUrl);
            TextViewBindingAdapter.setText(secondNameText, firstItemMerchantName);
            secondStar.setStarScore(firstItemStarScore);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            secondLayout.setOnClickListener(secondClickListener);
        }
    }
    public static LifeMerchantInfoPopularPagerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
      // Throws unless the root view's tag is this layout's marker string, so a binding is never
      // built over another layout.
      if (!"layout/item_life_merchant_info_popular_pager_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new LifeMerchantInfoPopularPagerBinding(bindingComponent, view);
    }
}
