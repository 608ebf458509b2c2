/*
 * Binds a goods detail screen: three selectable tabs, two favorite views, a shop area, a buy text,
 * add-cart and scan texts, a cart icon and text, and two image buttons filled from ActionItem
 * values. Three views with no binding expressions, the view pager and the cart icon and text, are
 * found by id and exposed as public fields. Setters set bits in one dirty mask under the object
 * lock and request a rebind. executeBindings snapshots and clears the mask, then writes only the
 * views whose bits are set, with 0x8000 acting as the all bit. The goods bean is observed, and its
 * showScanToPay result switches between showing the buy text and showing the shop name and action.
 */
package com.wx.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.GoodsDetailsBean;
import com.pridera.R;

public class GoodsDetailsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout includes no other layouts, so no child binding is tracked.
        sIncludes = null;
        // These views have no binding expressions and get no tag of their own. mapBindings places
        // them by id into slots 11 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.ivShoppingCart, 12);
        sViewsWithIds.put(R.id.tvShoppingCart, 13);
    }

    private ActionItem actionItem;
    private int tabIndex;
    private View.OnClickListener commentClickListener;
    private boolean favorite;
    private View.OnClickListener layoutShopClickListener;
    private GoodsDetailsBean goodsDetails;
    private View.OnClickListener shopClickListener;
    private ActionItem collectItem;
    private View.OnClickListener buyClickListener;
    private View.OnClickListener shopNameClickListener;
    private View.OnClickListener topFavoriteClickListener;
    private View.OnClickListener favoriteClickListener;
    private View.OnClickListener thirdTabClickListener;
    private View.OnClickListener addCartClickListener;
    private View.OnClickListener scanClickListener;
    private View.OnClickListener cartClickListener;

    /**
     * Dirty bits are 0x1 goodsDetails, 0x2 actionItem, 0x8 shop listener, 0x10 comment listener,
     * 0x20 tabIndex, 0x40 buy listener, 0x80 shop-name listener, 0x100 layout-shop listener, 0x200
     * collectItem, 0x400 favorite and 0x800 top-favorite listener. Further bits are 0x1000
     * favorite listener, 0x8000 all, and 0x100000, 0x200000, 0x400000 and 0x800000 for the
     * third-tab, add-cart, scan and cart listeners.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout rootLayout;
    private final TextView tvBuy;
    private final TextView tvTabDetail;
    private final TextView tvTabComment;
    private final ImageView ivShopLogo;
    private final ImageView ivFavoriteTop;
    private final TextView tvFavorite;
    private final LinearLayout layoutShop;
    private final TextView tvShopName;
    private final TextView tvShopAction;
    private final TextView tvTabThird;
    private final TextView tvAddCart;
    private final TextView tvScan;
    /**
     * These public view fields let outside code reach the views directly. The binding only ever
     * sets their listeners or images.
     */
    public final ImageView ivCollect;
    public final ImageView ivShoppingCart;
    public final TextView tvShoppingCart;
    public final ViewPager viewPager;

    public GoodsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seventeen slots: 0 to 10 and 14 to 16 are tagged views and 11 to 13 are the id-only
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.ivCollect = (ImageView) bindings[1];
        this.ivCollect.setTag(null);
        // Views found by id carry no binding tag, so they are assigned without a setTag(null)
        // call.
        this.ivShoppingCart = (ImageView) bindings[12];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBuy = (TextView) bindings[10];
        this.tvBuy.setTag(null);
        this.tvTabDetail = (TextView) bindings[2];
        this.tvTabDetail.setTag(null);
        this.tvTabComment = (TextView) bindings[3];
        this.tvTabComment.setTag(null);
        this.ivShopLogo = (ImageView) bindings[4];
        this.ivShopLogo.setTag(null);
        this.ivFavoriteTop = (ImageView) bindings[5];
        this.ivFavoriteTop.setTag(null);
        this.tvFavorite = (TextView) bindings[6];
        this.tvFavorite.setTag(null);
        this.layoutShop = (LinearLayout) bindings[7];
        this.layoutShop.setTag(null);
        this.tvShopName = (TextView) bindings[8];
        this.tvShopName.setTag(null);
        this.tvShopAction = (TextView) bindings[9];
        this.tvShopAction.setTag(null);
        this.tvShoppingCart = (TextView) bindings[13];
        this.viewPager = (ViewPager) bindings[11];
        this.tvTabThird = (TextView) bindings[14];
        this.tvTabThird.setTag(null);
        this.tvAddCart = (TextView) bindings[15];
        this.tvAddCart.setTag(null);
        this.tvScan = (TextView) bindings[16];
        this.tvScan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting the mask to 0x8000 is enough, because each check in executeBindings includes
            // that bit, including the checks on the high listener bits such as 0x108000.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included layouts, only this binding's own mask decides whether work is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 444:
                setActionItem((ActionItem) variable);
                return true;
            case 109:
                setFavoriteClickListener((View.OnClickListener) variable);
                return true;
            case 247:
                setTopFavoriteClickListener((View.OnClickListener) variable);
                return true;
            case 447:
                setBuyClickListener((View.OnClickListener) variable);
                return true;
            case 225:
                setGoodsDetails((GoodsDetailsBean) variable);
                return true;
            case 256:
                // Boolean and Integer values are unboxed into primitive setters, so a null value
                // throws NullPointerException here and at the tabIndex case.
                setFavorite((Boolean) variable);
                return true;
            case 70:
                setShopClickListener((View.OnClickListener) variable);
                return true;
            case 10:
                setShopNameClickListener((View.OnClickListener) variable);
                return true;
            case 110:
            case 230:
            case 527:
                // accepted by this layout but not bound to any view
                return true;
            case 290:
                setCollectItem((ActionItem) variable);
                return true;
            case 153:
                setCommentClickListener((View.OnClickListener) variable);
                return true;
            case 77:
                setLayoutShopClickListener((View.OnClickListener) variable);
                return true;
            case 130:
                setTabIndex((Integer) variable);
                return true;
        }
        return false;
    }

    public void setActionItem(ActionItem actionItem) {
        this.actionItem = actionItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setFavoriteClickListener(View.OnClickListener favoriteClickListener) {
        this.favoriteClickListener = favoriteClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    public void setTopFavoriteClickListener(View.OnClickListener topFavoriteClickListener) {
        this.topFavoriteClickListener = topFavoriteClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    public void setBuyClickListener(View.OnClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(447);
        super.requestRebind();
    }

    public void setGoodsDetails(GoodsDetailsBean goodsDetails) {
        updateRegistration(0, goodsDetails);
        this.goodsDetails = goodsDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    public GoodsDetailsBean getGoodsDetails() {
        return goodsDetails;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    public void setShopClickListener(View.OnClickListener shopClickListener) {
        this.shopClickListener = shopClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setShopNameClickListener(View.OnClickListener shopNameClickListener) {
        this.shopNameClickListener = shopNameClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
    }

    public void setCollectItem(ActionItem collectItem) {
        this.collectItem = collectItem;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setCommentClickListener(View.OnClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(153);
        super.requestRebind();
    }

    public void setLayoutShopClickListener(View.OnClickListener layoutShopClickListener) {
        this.layoutShopClickListener = layoutShopClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    // The first and second tabs are the detail and comment tabs (tabIndex 0 and 1).
    public void setFirstTabClickListener(View.OnClickListener listener) {
        // executeBindings attaches topFavoriteClickListener to tvTabDetail, so setting it here
        // gives the detail tab its click handler.
        setTopFavoriteClickListener(listener);
    }

    public void setSecondTabClickListener(View.OnClickListener listener) {
        // commentClickListener is the listener attached to tvTabComment in executeBindings.
        setCommentClickListener(listener);
    }

    /**
     * This setter and the next three set only a dirty bit and request a rebind. Unlike the other
     * setters, they send no property change notification.
     */
    public void setThirdTabClickListener(View.OnClickListener thirdTabClickListener) {
        this.thirdTabClickListener = thirdTabClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        super.requestRebind();
    }

    public void setAddCartClickListener(View.OnClickListener addCartClickListener) {
        this.addCartClickListener = addCartClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        super.requestRebind();
    }

    public void setScanClickListener(View.OnClickListener scanClickListener) {
        this.scanClickListener = scanClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        super.requestRebind();
    }

    public void setCartClickListener(View.OnClickListener cartClickListener) {
        this.cartClickListener = cartClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        super.requestRebind();
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGoodsDetails((GoodsDetailsBean) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0, the data binding id for all properties, marks the goods bean dirty. Any
     * other field id returns false.
     */
    private boolean onChangeGoodsDetails(GoodsDetailsBean goodsDetails, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen as one locked step, so a setter that runs mid-bind
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ActionItem actionItem = this.actionItem;
        final GoodsDetailsBean goodsDetails = this.goodsDetails;
        final View.OnClickListener shopClickListener = this.shopClickListener;
        final View.OnClickListener commentClickListener = this.commentClickListener;
        final int tabIndex = this.tabIndex;
        final View.OnClickListener buyClickListener = this.buyClickListener;
        final View.OnClickListener shopNameClickListener = this.shopNameClickListener;
        final View.OnClickListener layoutShopClickListener = this.layoutShopClickListener;
        final ActionItem collectItem = this.collectItem;
        final boolean favorite = this.favorite;
        final View.OnClickListener topFavoriteClickListener = this.topFavoriteClickListener;
        final View.OnClickListener favoriteClickListener = this.favoriteClickListener;
        final View.OnClickListener thirdTabClickListener = this.thirdTabClickListener;
        final View.OnClickListener addCartClickListener = this.addCartClickListener;
        final View.OnClickListener scanClickListener = this.scanClickListener;
        final View.OnClickListener cartClickListener = this.cartClickListener;

        int goodsDetailsShowScanToPayTvBuyVISIBLETvBuyGONE = 0;
        View.OnClickListener actionItemClickListener = null;
        int goodsDetailsShowScanToPayViewGONEViewVISIBLE = 0;
        boolean tabIndex0 = false;
        View.OnClickListener collectItemClickListener = null;
        boolean tabIndex1 = false;
        boolean tabIndex2 = false;
        final boolean goodsDetailsShowScanToPay;
        Drawable actionItemDrawable = null;
        Drawable collectItemDrawable = null;
        // With a null actionItem the listener and drawable stay null, so ivShopLogo is cleared and
        // loses its click handler.
        if ((dirtyFlags & 0x8002L) != 0) {
            if (actionItem != null) {
                // read actionItem.clickListener
                actionItemClickListener = actionItem.clickListener;
                // read actionItem.drawable
                actionItemDrawable = actionItem.icon;
            }
        }
        // goodsDetailsShowScanToPay is final and is assigned on every branch. It is false whenever
        // the bean is null or its bit is not set.
        if ((dirtyFlags & 0x8001L) != 0) {
            if (goodsDetails != null) {
                // read goodsDetails.showScanToPay
                goodsDetailsShowScanToPay = goodsDetails.showScanToPay();
            } else {
                goodsDetailsShowScanToPay = false;
            }
        } else {
            goodsDetailsShowScanToPay = false;
        }
        // Like the actionItem block, a null collectItem leaves ivCollect without an image or a
        // listener.
        if ((dirtyFlags & 0x8200L) != 0) {
            if (collectItem != null) {
                // read collectItem.clickListener
                collectItemClickListener = collectItem.clickListener;
                // read collectItem.drawable
                collectItemDrawable = collectItem.icon;
            }
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            this.ivShopLogo.setOnClickListener(actionItemClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.ivShopLogo, actionItemDrawable);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            if (goodsDetailsShowScanToPay) {
                dirtyFlags |= 0x20000L;
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x10000L;
                dirtyFlags |= 0x40000L;
            }

            // When showScanToPay is true, tvBuy is visible and the shop name and action are gone.
            // When it is false, for example with a null bean, tvBuy is hidden and both shop views
            // show.
            goodsDetailsShowScanToPayTvBuyVISIBLETvBuyGONE = goodsDetailsShowScanToPay ? View.VISIBLE : View.GONE;
            goodsDetailsShowScanToPayViewGONEViewVISIBLE = goodsDetailsShowScanToPay ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            // Tab 0 selects the detail tab, tab 1 the comment tab and tab 2 the third tab. Any
            // other value, such as -1, leaves the tabs deselected.
            tabIndex0 = tabIndex == 0;
            tabIndex1 = tabIndex == 1;
            tabIndex2 = tabIndex == 2;
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            this.ivCollect.setOnClickListener(collectItemClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.ivCollect, collectItemDrawable);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            tvBuy.setOnClickListener(buyClickListener);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            this.tvBuy.setVisibility(goodsDetailsShowScanToPayTvBuyVISIBLETvBuyGONE);
            this.tvShopName.setVisibility(goodsDetailsShowScanToPayViewGONEViewVISIBLE);
            this.tvShopAction.setVisibility(goodsDetailsShowScanToPayViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            this.tvTabDetail.setOnClickListener(topFavoriteClickListener);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            // With tabIndex 2, only tvTabThird is selected and the other two tabs are deselected.
            this.tvTabDetail.setSelected(tabIndex0);
            this.tvTabComment.setSelected(tabIndex1);
            this.tvTabThird.setSelected(tabIndex2);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            this.tvTabComment.setOnClickListener(commentClickListener);
        }
        // 0x9000 is the favorite-listener bit 0x1000 combined with the all bit. The top icon and
        // the text share this handler.
        if ((dirtyFlags & 0x9000L) != 0) {
            this.ivFavoriteTop.setOnClickListener(favoriteClickListener);
            this.tvFavorite.setOnClickListener(favoriteClickListener);
        }
        // The favorite flag drives the selected state of both views together, so they always show
        // the same state.
        if ((dirtyFlags & 0x8400L) != 0) {
            this.ivFavoriteTop.setSelected(favorite);
            this.tvFavorite.setSelected(favorite);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            this.layoutShop.setOnClickListener(layoutShopClickListener);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            this.tvShopName.setOnClickListener(shopNameClickListener);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            this.tvShopAction.setOnClickListener(shopClickListener);
        }
        // Each of these four masks pairs a setter's high bit with 0x8000. A full invalidation
        // therefore writes these listeners too.
        if ((dirtyFlags & 0x108000L) != 0) {
            this.tvTabThird.setOnClickListener(thirdTabClickListener);
        }
        if ((dirtyFlags & 0x208000L) != 0) {
            this.tvAddCart.setOnClickListener(addCartClickListener);
        }
        if ((dirtyFlags & 0x408000L) != 0) {
            this.tvScan.setOnClickListener(scanClickListener);
        }
        if ((dirtyFlags & 0x808000L) != 0) {
            // The id-found cart icon and text share one handler.
            this.ivShoppingCart.setOnClickListener(cartClickListener);
            this.tvShoppingCart.setOnClickListener(cartClickListener);
        }
    }
    public static GoodsDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted. Any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_goods_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GoodsDetailsBinding(bindingComponent, view);
    }
}
