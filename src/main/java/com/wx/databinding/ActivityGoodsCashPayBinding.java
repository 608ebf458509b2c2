/*
 * Binds a payment-choice screen: an included toolbar, a price line and four clickable
 * payment-option texts, all driven by values set from code. Each setter stores its value, sets one
 * bit in a shared dirty mask while holding the object lock, and asks for a rebind. executeBindings
 * later takes a snapshot of the mask, clears it, and rewrites only the views whose bits are set.
 * The order pay bean is also registered as an observable, so a change notified by that bean marks
 * the price dirty without any setter being called.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.pridera.R;

public class ActivityGoodsCashPayBinding extends ViewDataBinding {

    /**
     * The root layout (index 0) holds one include_toolbar layout, which lands in binding slot 6 of
     * the seven slots.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * No views are found by id alone; every bound view is located by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{6}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = null;
    }

    /**
     * Its invalidation, pending check and execution are driven from this binding's invalidateAll,
     * hasPendingBindings and executeBindings.
     */
    private final IncludeToolbarBinding includeToolbar;
    private ActionItem actionItem;
    private View.OnClickListener alipayClickListener;
    private View.OnClickListener cashPayClickListener;
    private OrderPayInfoBean orderPayInfo;
    private View.OnClickListener scanPayClickListener;
    private String title;
    private View.OnClickListener wechatPayClickListener;

    /**
     * Dirty bits are 0x1 orderPayInfo, 0x2 cash listener, 0x4 wechat listener, 0x8 actionItem,
     * 0x10 alipay listener, 0x20 title, 0x40 scan listener and 0x80 for all. The mask starts at -1
     * until the constructor's invalidateAll replaces it. Every read and write happens under
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    private final LinearLayout root;
    private final TextView priceText;
    private final TextView cashPayText;
    private final TextView scanPayText;
    private final TextView wechatPayText;
    private final TextView alipayText;

    public ActivityGoodsCashPayBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, slot 0, which setOrderPayInfo uses through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings fills the array by tag index: 0 is the root, 1 to 5 are the price and
        // payment texts, and 6 is the toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.includeToolbar = (IncludeToolbarBinding) bindings[6];
        this.root = (LinearLayout) bindings[0];
        // The tag only served to locate the view in mapBindings, so it is cleared once the view is
        // held in a field.
        this.root.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.cashPayText = (TextView) bindings[2];
        this.cashPayText.setTag(null);
        this.scanPayText = (TextView) bindings[3];
        this.scanPayText.setTag(null);
        this.wechatPayText = (TextView) bindings[4];
        this.wechatPayText.setTag(null);
        this.alipayText = (TextView) bindings[5];
        this.alipayText.setTag(null);
        setRootTag(root);
        // This schedules the first bind, which writes every view because 0x80 matches every mask
        // in executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than ORed, because 0x80 alone already satisfies every
            // check in executeBindings.
            mDirtyFlags = 0x80L;
        }
        // The toolbar child is invalidated as well, because its bindings run at the end of this
        // binding's executeBindings.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with an empty mask, pending work in the toolbar still counts as pending here.
        return includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known id is routed to its typed setter. An unknown id returns false so the caller
        // can tell this layout lacks that variable. A value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 290:
                setActionItem((ActionItem) variable);
                return true;
            case 90:
                setAlipayClickListener((View.OnClickListener) variable);
                return true;
            case 24:
                setCashPayClickListener((View.OnClickListener) variable);
                return true;
            case 366:
                setOrderPayInfo((OrderPayInfoBean) variable);
                return true;
            case 570:
                setScanPayClickListener((View.OnClickListener) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
            case 538:
                setWechatPayClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setActionItem(ActionItem actionItem) {
        this.actionItem = actionItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setAlipayClickListener(View.OnClickListener alipayClickListener) {
        this.alipayClickListener = alipayClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    public void setCashPayClickListener(View.OnClickListener cashPayClickListener) {
        this.cashPayClickListener = cashPayClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setOrderPayInfo(OrderPayInfoBean orderPayInfo) {
        // This moves the observer in slot 0 from the previous bean to the new one, or drops it for
        // null, so that later bean notifications arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, orderPayInfo);
        this.orderPayInfo = orderPayInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }

    public OrderPayInfoBean getOrderPayInfo() {
        return orderPayInfo;
    }

    public void setScanPayClickListener(View.OnClickListener scanPayClickListener) {
        this.scanPayClickListener = scanPayClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(570);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setWechatPayClickListener(View.OnClickListener wechatPayClickListener) {
        this.wechatPayClickListener = wechatPayClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(538);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the one holding orderPayInfo.
        switch (localFieldId) {
            case 0:
                return onChangeOrderPayInfo((OrderPayInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderPayInfo(OrderPayInfoBean orderPayInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding id for all properties. Only that notification marks
            // the price dirty, and any other field id returns false without a rebind.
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
            // The snapshot and the clear happen in one locked step. A setter that runs during the
            // bind then sets a bit that survives for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OrderPayInfoBean orderPayInfo = this.orderPayInfo;
        final View.OnClickListener cashPayClickListener = this.cashPayClickListener;
        final View.OnClickListener wechatPayClickListener = this.wechatPayClickListener;
        final ActionItem actionItem = this.actionItem;
        final View.OnClickListener alipayClickListener = this.alipayClickListener;
        final String title = this.title;
        final View.OnClickListener scanPayClickListener = this.scanPayClickListener;

        String priceTextResourcesGetStringFormatMoneyOrderPayInfoGetCashPriceJavaLangObjectPriceTextResourcesGetStringFormatMoneyOrderPayInfoGetCashPriceJavaLangObject = null;
        // 0x81 is the orderPayInfo bit or the all bit. A null bean leaves the price at 0.0, which
        // is still formatted through format_money.
        if ((dirtyFlags & 0x81L) != 0) {
            double orderPayInfoCashPrice = 0.0;
            if (orderPayInfo != null) {
                // read orderPayInfo.cashPrice
                orderPayInfoCashPrice = orderPayInfo.getCashPrice();
            }
            // read priceText.resources.getString(R.string.format_money, orderPayInfo.cashPrice)
            priceTextResourcesGetStringFormatMoneyOrderPayInfoGetCashPriceJavaLangObjectPriceTextResourcesGetStringFormatMoneyOrderPayInfoGetCashPriceJavaLangObject = priceText.getResources().getString(R.string.format_money, orderPayInfoCashPrice);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextResourcesGetStringFormatMoneyOrderPayInfoGetCashPriceJavaLangObjectPriceTextResourcesGetStringFormatMoneyOrderPayInfoGetCashPriceJavaLangObject);
        }
        // For example, after only setCashPayClickListener the mask is 0x2. Only the 0x82 check
        // matches, so only cashPayText gets a new listener.
        if ((dirtyFlags & 0x82L) != 0) {
            this.cashPayText.setOnClickListener(cashPayClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.scanPayText.setOnClickListener(scanPayClickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.wechatPayText.setOnClickListener(wechatPayClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.alipayText.setOnClickListener(alipayClickListener);
        }
        // This runs after the setActionItem and setTitle calls above, so the toolbar applies them
        // in this same pass.
        includeToolbar.executePendingBindings();
    }
    public static ActivityGoodsCashPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The bind only accepts a root view that carries this layout's tag. Any other view throws
        // a RuntimeException that names the tag it found.
        if (!"layout/activity_goods_cash_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsCashPayBinding(bindingComponent, view);
    }
}
