/*
 * Binds a pay-with-balance screen: an included toolbar, the order price, a gold balance amount, an
 * agree checkbox, a submit button and two alternative links. The balance in goldPrice is compared
 * with the bean's order price. That comparison decides which of two texts is visible, whether the
 * checkbox is checked and whether submit is enabled. Setters set dirty bits under the object lock
 * and request a rebind. executeBindings snapshots and clears the mask, then rewrites only the
 * affected views. Changes notified by the observed order bean also re-dirty the order-dependent
 * views.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.pridera.R;

public class ActivityGoodsCattlePayBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root include_toolbar goes to slot 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{7}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = null;
    }

    private final IncludeToolbarBinding includeToolbar;
    private ActionItem actionItem;
    private double goldPrice;
    private View.OnClickListener notEnoughClickListener;
    private OrderPayInfoBean orderPayInfo;
    private View.OnClickListener payByCashClickListener;
    private View.OnClickListener submitClickListener;
    private String title;

    /**
     * Dirty bits are 0x1 orderPayInfo, 0x2 pay-by-cash listener, 0x4 submit listener, 0x8
     * not-enough listener, 0x10 goldPrice, 0x20 actionItem, 0x40 title and 0x80 for all. All
     * access is under synchronized(this).
     */
    private long mDirtyFlags = -1;

    private final LinearLayout root;
    private final TextView priceText;
    private final CheckBox agreeCheckBox;
    private final TextView notEnoughText;
    private final TextView amountText;
    private final Button submitButton;
    private final TextView payByCashText;

    public ActivityGoodsCattlePayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the root, 1 to 6 are the price, checkbox, not-enough text, amount text, submit
        // button and pay-by-cash text, and 7 is the toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.includeToolbar = (IncludeToolbarBinding) bindings[7];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.priceText = (TextView) bindings[1];
        this.priceText.setTag(null);
        this.agreeCheckBox = (CheckBox) bindings[2];
        this.agreeCheckBox.setTag(null);
        this.notEnoughText = (TextView) bindings[3];
        this.notEnoughText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.payByCashText = (TextView) bindings[6];
        this.payByCashText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is needed, because every mask checked in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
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
        // An empty own mask still reports pending work if the toolbar child has any.
        return includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 290:
                setActionItem((ActionItem) variable);
                return true;
            case 216:
                // The value is cast to Double and unboxed into the primitive setter, so a null
                // value throws NullPointerException.
                setGoldPrice((Double) variable);
                return true;
            case 179:
                setNotEnoughClickListener((View.OnClickListener) variable);
                return true;
            case 366:
                setOrderPayInfo((OrderPayInfoBean) variable);
                return true;
            case 83:
                setPayByCashClickListener((View.OnClickListener) variable);
                return true;
            case 377:
                setSubmitClickListener((View.OnClickListener) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setActionItem(ActionItem actionItem) {
        this.actionItem = actionItem;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setGoldPrice(double goldPrice) {
        this.goldPrice = goldPrice;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    public void setNotEnoughClickListener(View.OnClickListener notEnoughClickListener) {
        this.notEnoughClickListener = notEnoughClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    public void setOrderPayInfo(OrderPayInfoBean orderPayInfo) {
        // The observer in slot 0 moves to the new bean, so its later notifications reach
        // onChangeOrderPayInfo.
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

    public void setPayByCashClickListener(View.OnClickListener payByCashClickListener) {
        this.payByCashClickListener = payByCashClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public void setSubmitClickListener(View.OnClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderPayInfo((OrderPayInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderPayInfo(OrderPayInfoBean orderPayInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the data binding id for all properties, marks the order-dependent
            // views dirty. Other field ids return false.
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
            // The snapshot and the clear happen together under the lock, so bits set by a setter
            // during this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener payByCashClickListener = this.payByCashClickListener;
        final View.OnClickListener submitClickListener = this.submitClickListener;
        final OrderPayInfoBean orderPayInfo = this.orderPayInfo;
        final View.OnClickListener notEnoughClickListener = this.notEnoughClickListener;
        final double goldPrice = this.goldPrice;
        final ActionItem actionItem = this.actionItem;
        final String title = this.title;
        int amountTextViewVISIBLEViewGONE = 0;
        String orderPayInfoOrderPriceJavaLangString = null;
        int notEnoughTextViewVISIBLEViewGONE = 0;
        boolean orderPayInfoOrderPriceGoldPriceBoolean = false;
        String priceTextResourcesGetStringFormatMoneyOrderPayInfoOrderPriceJavaLangObjectPriceTextResourcesGetStringFormatMoneyOrderPayInfoOrderPriceJavaLangObject = null;

        double orderPayInfoOrderPrice = 0;
        boolean orderPayInfoOrderPriceGoldPrice = false;
        String goldPriceDoubleGoldPriceStringGoldPriceDoubleGoldPriceStringAmountTextResourcesGetStringAmountOfGoldCattleGoldPriceDoubleGoldPriceString = null;

        // 0x91 combines the orderPayInfo, goldPrice and all bits, since the comparison depends on
        // both values. With a null bean the order price stays 0. A gold price of 0 then gives 0 >=
        // 0, so the balance counts as enough.
        if ((dirtyFlags & 0x91L) != 0) {
            if (orderPayInfo != null) {
                // read orderPayInfo.orderPrice
                orderPayInfoOrderPrice = orderPayInfo.getOrderPrice();
            }

            // Only the second comparison includes equality. With gold 50 and order 50 only the
            // second is true. With gold 30 and order 50 only the first is true. With gold 80 and
            // order 50 only the second is true.
            orderPayInfoOrderPriceGoldPrice = goldPrice < orderPayInfoOrderPrice;
            orderPayInfoOrderPriceGoldPriceBoolean = goldPrice >= orderPayInfoOrderPrice;
        }
        if ((dirtyFlags & 0x91L) != 0) {
            if (orderPayInfoOrderPriceGoldPrice) {
                dirtyFlags |= 0x800;
            } else {
                dirtyFlags |= 0x400;
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            if (orderPayInfoOrderPriceGoldPriceBoolean) {
                dirtyFlags |= 0x200;
            } else {
                dirtyFlags |= 0x100;
            }
        }
        // Both values come from the 0x91 block above, which runs under the same mask.
        if ((dirtyFlags & 0x91L) != 0) {
            // notEnoughText shows when goldPrice < orderPrice, and amountText shows when
            // goldPrice >= orderPrice. Exactly one of them shows.
            notEnoughTextViewVISIBLEViewGONE = orderPayInfoOrderPriceGoldPrice ? View.VISIBLE : View.GONE;
            amountTextViewVISIBLEViewGONE = orderPayInfoOrderPriceGoldPriceBoolean ? View.VISIBLE : View.GONE;
        }
        // 0x81 is contained in 0x91, so the order price has already been read by the time this
        // runs. The double is turned into a string first, so an order price of 50 is passed to
        // format_money as "50.0".
        if ((dirtyFlags & 0x81L) != 0) {
            orderPayInfoOrderPriceJavaLangString = String.valueOf(orderPayInfoOrderPrice);
            priceTextResourcesGetStringFormatMoneyOrderPayInfoOrderPriceJavaLangObjectPriceTextResourcesGetStringFormatMoneyOrderPayInfoOrderPriceJavaLangObject = priceText.getResources().getString(R.string.format_money, orderPayInfoOrderPriceJavaLangString);
        }
        // The price text depends only on the bean and this amount text depends only on goldPrice.
        // A change to goldPrice alone therefore rebuilds this text but not priceText.
        if ((dirtyFlags & 0x90L) != 0) {
            String goldPriceDoubleGoldPriceString = TextFormat.formatAmount(goldPrice);
            goldPriceDoubleGoldPriceStringGoldPriceDoubleGoldPriceStringAmountTextResourcesGetStringAmountOfGoldCattleGoldPriceDoubleGoldPriceString = amountText.getResources().getString(R.string.amount_of_gold_cattle, goldPriceDoubleGoldPriceString);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceTextResourcesGetStringFormatMoneyOrderPayInfoOrderPriceJavaLangObjectPriceTextResourcesGetStringFormatMoneyOrderPayInfoOrderPriceJavaLangObject);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // The checkbox state and the submit enablement both follow the same comparison. For
            // gold 30 and order 50, the checkbox is unchecked, submit is disabled, notEnoughText
            // shows and amountText is hidden.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, orderPayInfoOrderPriceGoldPriceBoolean);
            this.notEnoughText.setVisibility(notEnoughTextViewVISIBLEViewGONE);
            this.amountText.setVisibility(amountTextViewVISIBLEViewGONE);
            this.submitButton.setEnabled(orderPayInfoOrderPriceGoldPriceBoolean);
        }
        // Both texts share one listener. Only one of them is visible at a time, so the same
        // handler serves whichever text is showing.
        if ((dirtyFlags & 0x88L) != 0) {
            this.notEnoughText.setOnClickListener(notEnoughClickListener);
            this.amountText.setOnClickListener(notEnoughClickListener);
        }
        // These two texts depend on no variable, so they are built only when the all bit is set.
        // TextFormat.colorText receives each resource string together with the literal arguments
        // shown.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setText(this.notEnoughText, TextFormat.colorText(this.notEnoughText.getResources().getString(R.string.not_enough_exchange), -14907414, 2));
            TextViewBindingAdapter.setText(this.payByCashText, TextFormat.colorText(this.payByCashText.getResources().getString(R.string.pay_by_cash), -240068, 11, 13));
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, goldPriceDoubleGoldPriceStringGoldPriceDoubleGoldPriceStringAmountTextResourcesGetStringAmountOfGoldCattleGoldPriceDoubleGoldPriceString);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.payByCashText.setOnClickListener(payByCashClickListener);
        }
        // The toolbar runs its own pending bindings after the setActionItem and setTitle calls
        // above have reached it.
        includeToolbar.executePendingBindings();
    }
    public static ActivityGoodsCattlePayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Otherwise a RuntimeException names the tag it
        // found.
        if (!"layout/activity_goods_cattle_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsCattlePayBinding(bindingComponent, view);
    }
}
