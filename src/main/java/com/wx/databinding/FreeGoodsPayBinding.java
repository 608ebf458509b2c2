/*
 * Binds an order payment screen that nests an included toolbar binding. Order prices fill two
 * price texts, isFree swaps the payment views for a checkout view, and four listeners go to the
 * checkout, pay, submit and cancel views. The order is the only observed value: setOrder registers
 * it, so its change notices reach onFieldChange and mark the prices dirty without a setter call.
 * executeBindings() passes viewModel and title to the toolbar binding and then flushes it, so the
 * toolbar updates in the same pass. invalidateAll() and hasPendingBindings() also cover the
 * toolbar.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

/**
 * Binds the free-goods pay layout. Each setter sets one bit in mDirtyFlags, and executeBindings() touches only
 * the views whose mask hits a set bit. The bits are: order 0x1, payClickListener 0x2,
 * cancelClickListener 0x4, isFree 0x8, viewModel 0x10, detailClickListener 0x20, title 0x40,
 * submitClickListener 0x80, and 0x100 for a full rebind.
 */
public class FreeGoodsPayBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Declares one include at the root (index 0): the include_toolbar layout, whose binding takes
     * slot 12 of the 13 slots.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
            new int[] {12},
            new int[] {R.layout.include_toolbar});
        // Null because every bound view here is reached through a layout tag or the include table,
        // not by id.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootView;
    private final TextView cashPriceText;
    private final View firstDivider;
    private final TextView checkoutView;
    private final TextView orderPriceText;
    private final View secondDivider;
    private final TextView labelView;
    private final View thirdDivider;
    private final TextView payView;
    private final View fourthDivider;
    private final TextView submitView;
    private final TextView cancelView;
    /**
     * Child binding for the included toolbar. It receives viewModel as its action item and title
     * as its title, and is flushed at the end of each pass.
     */
    private final IncludeToolbarBinding toolbar;
    // variables
    private View.OnClickListener payClickListener;
    private View.OnClickListener cancelClickListener;
    private boolean isFree;
    private String title;
    private com.wx.basic.ActionItem viewModel;
    private android.view.View.OnClickListener detailClickListener;
    private android.view.View.OnClickListener submitClickListener;
    private com.wx.retrofit.bean.OrderPayInfoBean order;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll() replaces this with 0x100 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public FreeGoodsPayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; setOrder uses slot 0 of these for the
        // order.
        super(bindingComponent, root, 1);
        // Slots 1 to 11 are layout-tagged views, whose tags are cleared below; slot 12 holds the
        // toolbar binding built from the include.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.toolbar = (IncludeToolbarBinding) bindings[12];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.cashPriceText = (TextView) bindings[1];
        this.cashPriceText.setTag(null);
        this.firstDivider = (View) bindings[10];
        this.firstDivider.setTag(null);
        this.checkoutView = (TextView) bindings[11];
        this.checkoutView.setTag(null);
        this.orderPriceText = (TextView) bindings[2];
        this.orderPriceText.setTag(null);
        this.secondDivider = (View) bindings[3];
        this.secondDivider.setTag(null);
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.thirdDivider = (View) bindings[5];
        this.thirdDivider.setTag(null);
        this.payView = (TextView) bindings[6];
        this.payView.setTag(null);
        this.fourthDivider = (View) bindings[7];
        this.fourthDivider.setTag(null);
        this.submitView = (TextView) bindings[8];
        this.submitView.setTag(null);
        this.cancelView = (TextView) bindings[9];
        this.cancelView.setTag(null);
        setRootTag(root);
        // The first pass then formats both prices as 0.0 while order is null, sets visibilities
        // from isFree's default of false, and binds all listeners.
        invalidateAll();
    }

    /**
     * Marks a full rebind with the single bit 0x100, which every mask in executeBindings() includes, and does
     * the same on the included toolbar binding. It assigns rather than ORs, so any bits set
     * earlier are folded into the full pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit is set here. The toolbar's hasPendingBindings() is asked only when this
        // binding has nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id routes to its setter, and unknown ids return false. For 262 the cast to boolean
        // unboxes, so a null or non-Boolean value throws.
        if (24 == variableId) {
            setPayClickListener((View.OnClickListener) variable);
        }
        else if (538 == variableId) {
            setCancelClickListener((View.OnClickListener) variable);
        }
        else if (262 == variableId) {
            setIsFree((boolean) variable);
        }
        else if (527 == variableId) {
            setTitle((String) variable);
        }
        else if (290 == variableId) {
            setViewModel((com.wx.basic.ActionItem) variable);
        }
        else if (90 == variableId) {
            setDetailClickListener((android.view.View.OnClickListener) variable);
        }
        else if (570 == variableId) {
            setSubmitClickListener((android.view.View.OnClickListener) variable);
        }
        else if (366 == variableId) {
            setOrder((com.wx.retrofit.bean.OrderPayInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPayClickListener(View.OnClickListener PayClickListener) {
        this.payClickListener = PayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setCancelClickListener(View.OnClickListener CancelClickListener) {
        this.cancelClickListener = CancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(538);
        super.requestRebind();
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    /**
     * None of this layout's own views shows the title; executeBindings() passes it to
     * toolbar.setTitle under mask 0x140.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    /**
     * The view model is forwarded to toolbar.setActionItem under mask 0x110 and is not read by any
     * view here.
     */
    public void setViewModel(com.wx.basic.ActionItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setDetailClickListener(android.view.View.OnClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    public void setSubmitClickListener(android.view.View.OnClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(570);
        super.requestRebind();
    }

    public void setOrder(com.wx.retrofit.bean.OrderPayInfoBean order) {
        // Local field id 0 must match case 0 in onFieldChange(int, Object, int), which routes to
        // onChangeOrder.
        updateRegistration(0, order);
        this.order = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }
    public com.wx.retrofit.bean.OrderPayInfoBean getOrder() {
        return order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the order, is ever registered, so any other id returns false and
        // leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeOrder((com.wx.retrofit.bean.OrderPayInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(com.wx.retrofit.bean.OrderPayInfoBean order, int fieldId) {
        // A notice with field id 0 sets the order bit, so the next pass re-reads both prices.
        // Notices with other field ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags under the lock, so bits set by a setter during
            // this pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.retrofit.bean.OrderPayInfoBean order = this.order;
        android.view.View.OnClickListener payClickListener = this.payClickListener;
        android.view.View.OnClickListener cancelClickListener = this.cancelClickListener;
        boolean isFree = this.isFree;
        com.wx.basic.ActionItem viewModel = this.viewModel;
        android.view.View.OnClickListener detailClickListener = this.detailClickListener;
        String title = this.title;
        double orderPriceJavaLangDoubleOrderPrice = 0.0;
        java.lang.String orderPriceAndroidResourcesGetStringOrderPriceJavaLangDouble = null;
        java.lang.String cashPriceAndroidResourcesGetStringCashPriceJavaLangDouble = null;
        android.view.View.OnClickListener submitClickListener = this.submitClickListener;
        double cashPriceJavaLangDoubleCashPrice = 0.0;
        int payViewsVisibility = 0;
        int checkoutVisibility = 0;

        // 0x101 is the order bit plus the full bit. A null order gives 0.0 for both prices, so the
        // texts still show a formatted zero. Example: orderPrice 12.5 and cashPrice 3.0 are passed
        // to format_money as 12.5 and 3.0 respectively.
        if ((dirtyFlags & 0x101L) != 0) {
            // read order.orderPrice
            orderPriceJavaLangDoubleOrderPrice = order != null ? order.getOrderPrice() : 0.0;
            // read order.cashPrice
            cashPriceJavaLangDoubleCashPrice = order != null ? order.getCashPrice() : 0.0;


            // read @string/format_money(orderPrice)
            orderPriceAndroidResourcesGetStringOrderPriceJavaLangDouble= orderPriceText.getResources().getString(R.string.format_money, orderPriceJavaLangDoubleOrderPrice);
            // read @string/format_money(cashPrice)
            cashPriceAndroidResourcesGetStringCashPriceJavaLangDouble= cashPriceText.getResources().getString(R.string.format_money, cashPriceJavaLangDoubleCashPrice);
        }
        // 0x108 is the isFree bit plus the full bit, so the visibilities are recomputed only when
        // isFree changes or on a full rebind.
        if ((dirtyFlags & 0x108L) != 0) {
            if ((dirtyFlags & 0x108L) != 0) {
                if(isFree) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

            // the payment views are hidden for free orders
            payViewsVisibility = isFree ? 8 : 0;
            // the checkout view is shown only for free orders
            checkoutVisibility = isFree ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x110 covers the view model bit and the full bit; the title mask 0x140 below works the
        // same way for the title.
        if ((dirtyFlags & 0x110L) != 0) {

            this.toolbar.setActionItem(viewModel);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cashPriceText, cashPriceAndroidResourcesGetStringCashPriceJavaLangDouble);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderPriceText, orderPriceAndroidResourcesGetStringOrderPriceJavaLangDouble);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // Example: isFree true makes firstDivider through submitView GONE and checkoutView
            // VISIBLE, and false reverses this. cancelView is not in this list, so it keeps its
            // layout visibility either way.
            this.firstDivider.setVisibility(payViewsVisibility);
            this.checkoutView.setVisibility(checkoutVisibility);
            this.secondDivider.setVisibility(payViewsVisibility);
            this.labelView.setVisibility(payViewsVisibility);
            this.thirdDivider.setVisibility(payViewsVisibility);
            this.payView.setVisibility(payViewsVisibility);
            this.fourthDivider.setVisibility(payViewsVisibility);
            this.submitView.setVisibility(payViewsVisibility);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // checkoutView takes the detail listener, not the pay listener. Since it is visible
            // only for free orders, the listener is reachable only then.
            this.checkoutView.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.payView.setOnClickListener(payClickListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.submitView.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.cancelView.setOnClickListener(cancelClickListener);
        }
        // Flushes the toolbar binding so that the setActionItem and setTitle calls above reach its
        // views in this pass. It runs on every pass, even when no toolbar bit was set.
        toolbar.executePendingBindings();
    }

    public static FreeGoodsPayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted; anything else throws before
        // the binding is built.
        if (!"layout/activity_free_goods_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeGoodsPayBinding(bindingComponent, view);
    }
}
