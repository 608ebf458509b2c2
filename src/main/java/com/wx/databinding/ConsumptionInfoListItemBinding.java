/*
 * Binds one MerchantOrderBean and two click listeners to an expandable consumption-order row. Each
 * setter stores its value, sets its own bit (0x1 info, 0x2 detail listener, 0x4 expanded, 0x8 item
 * listener) and schedules a rebind, while invalidateAll sets 0x10. executeBindings takes a
 * snapshot of the bits and refreshes only the view groups whose own bit or 0x10 is present: the
 * masks 0x11, 0x12, 0x14 and 0x18 each pair one input with the full-refresh bit. Only the bean is
 * observed for change callbacks; the listeners and the expanded flag change only through their
 * setters.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.MerchantOrderBean;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class ConsumptionInfoListItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private MerchantOrderBean info;
    private View.OnClickListener detailClickListener;
    private boolean expanded;
    private View.OnClickListener itemClickListener;
    /**
     * Bits 0x1 to 0x8 track the four inputs and 0x10 forces a full refresh; the starting -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout detailContainer;
    private final TextView priceText;
    private final TextView payMoneyText;
    private final TextView timeText;
    private final TextView modeText;
    private final TextView numberText;
    private final TextView arrowIcon;
    private final PictureDraweeView logo;
    private final TextView detailButton;
    private final View divider;
    private final LinearLayout itemLayout;
    private final TextView titleText;
    private final TextView totalMoneyText;
    private final TextView couponText;
    private final TextView cattleText;
    
    public ConsumptionInfoListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, which setInfo fills for the bean.
        super(bindingComponent, root, 1);
        // Maps sixteen views by index. The indices do not follow field order: priceText comes from
        // index 10 and logo from index 2, so each cast must match its own index.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailContainer = (LinearLayout) bindings[1];
        this.detailContainer.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.payMoneyText = (TextView) bindings[11];
        this.payMoneyText.setTag(null);
        this.timeText = (TextView) bindings[12];
        this.timeText.setTag(null);
        this.modeText = (TextView) bindings[13];
        this.modeText.setTag(null);
        this.numberText = (TextView) bindings[14];
        this.numberText.setTag(null);
        this.arrowIcon = (TextView) bindings[15];
        this.arrowIcon.setTag(null);
        this.logo = (PictureDraweeView) bindings[2];
        this.logo.setTag(null);
        this.detailButton = (TextView) bindings[3];
        this.detailButton.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.itemLayout = (LinearLayout) bindings[5];
        this.itemLayout.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.totalMoneyText = (TextView) bindings[7];
        this.totalMoneyText.setTag(null);
        this.couponText = (TextView) bindings[8];
        this.couponText.setTag(null);
        this.cattleText = (TextView) bindings[9];
        this.cattleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // 1 << 4 is 0x10, which each of the masks 0x11, 0x12, 0x14 and 0x18 contains, so a
            // full refresh reapplies every group.
            mDirtyFlags = 1 << 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 257 unboxes a Boolean, so passing null for it throws NullPointerException. Ids 306
        // and 335 cast to View.OnClickListener, and a value of the wrong type throws
        // ClassCastException.
        switch(variableId) {
            case 120 :
                setInfo((MerchantOrderBean) variable);
                break;
            case 257 :
                setExpanded(((Boolean) variable).booleanValue());
                break;
            case 306 :
                setDetailClickListener((View.OnClickListener) variable);
                break;
            case 335 :
                setItemClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setInfo(MerchantOrderBean info) {
        // Registers the new bean in slot 0 so that its change reports reach onChangeInfo.
        updateRegistration(0, info);
        this.info = info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public void setDetailClickListener(View.OnClickListener detailClickListener) {
        // The listener is only held, not observed. It reaches the detail button on the next pass,
        // which sees bit 0x2.
        this.detailClickListener = detailClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }
    public void setExpanded(boolean expanded) {
        // The flag controls the detail button and the divider, not the detail container, which
        // follows the bean's isShowDetail instead.
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((MerchantOrderBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(MerchantOrderBean info, int fieldId) {
        // Only field id 0 marks the bean dirty; any other field id returns false and triggers
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the bits under the lock, so bits set by setters during this
        // pass start a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        String silverCattleString = null;
        boolean payNameNull = false;
        int cattleTextVisibility = 0;
        String redCattleString = null;
        int detailButtonVisibility = 0;
        String payTime = null;
        int arrowIconVisibility = 0;
        String couponString = null;
        String payMoney = null;
        String orderSn = null;
        int priceTextVisibility = 0;
        String logoUrl = null;
        MerchantOrderBean info = this.info;
        String totalPrice = null;
        String payName = null;
        boolean payTimeNull = false;
        View.OnClickListener detailClickListener = this.detailClickListener;
        String shopName = null;
        boolean expanded = this.expanded;
        boolean payMoneyNull = false;
        boolean orderSnNull = false;
        View.OnClickListener itemClickListener = this.itemClickListener;
        boolean totalPriceNull = false;
        int detailContainerVisibility = 0;

        // Bean-derived values are computed only when bit 0x1 or the full-refresh bit 0x10 is set.
        if ((dirtyFlags & 0x11) != 0) {
            String silverCattle;
            String redCattle;
            String couponMoney;
            boolean showSilverCattle;
            boolean showArrow;
            boolean showRedCattle;
            boolean showDetail;
            // Each getter is read once per pass here. The picture URL comes from getOriginalPrice
            // and the title from getAssistantName.
            if (info != null) {
                showDetail = info.isShowDetail();
                showArrow = info.isShowArrow();
                payTime = info.getPayTime();
                silverCattle = info.getFormattedSilverCattleAmount();
                showRedCattle = info.hasRedCattleAmount();
                payMoney = info.getFormattedPayMoney();
                orderSn = info.getOrderSn();
                logoUrl = info.getOriginalPrice();
                totalPrice = info.getFormattedOrderAmount();
                payName = info.getPayName();
                couponMoney = info.getFormattedDiscount();
                shopName = info.getAssistantName();
                showSilverCattle = info.hasSilverCattleAmount();
                redCattle = info.getFormattedRedCattleAmount();
            } else {
                redCattle = null;
                showSilverCattle = false;
                showRedCattle = false;
                showArrow = false;
                showDetail = false;
                couponMoney = null;
                silverCattle = null;
            }
            if((dirtyFlags & 0x11) != 0) {
                if(showDetail) {
                        dirtyFlags |= 0x1000000;
                }
                else {
                        dirtyFlags |= 0x800000;
                }
            }
            if((dirtyFlags & 0x11) != 0) {
                if(showArrow) {
                        dirtyFlags |= 0x1000;
                }
                else {
                        dirtyFlags |= 0x800;
                }
            }
            if((dirtyFlags & 0x11) != 0) {
                if(showRedCattle) {
                        dirtyFlags |= 0x4000;
                }
                else {
                        dirtyFlags |= 0x2000;
                }
            }
            if((dirtyFlags & 0x11) != 0) {
                if(showSilverCattle) {
                        dirtyFlags |= 0x40;
                }
                else {
                        dirtyFlags |= 0x20;
                }
            }

            detailContainerVisibility = showDetail ? View.VISIBLE : View.GONE;
            arrowIconVisibility = showArrow ? View.VISIBLE : View.GONE;
            payTimeNull = payTime == null;
            // Each amount is inserted into a format string resource, so the shown text is that
            // resource filled with the value; the coupon and red-cattle strings below work the
            // same way.
            silverCattleString = this.cattleText.getResources().getString(R.string.using_silver_cattle_colon, silverCattle);
            priceTextVisibility = showRedCattle ? View.VISIBLE : View.GONE;
            payMoneyNull = payMoney == null;
            orderSnNull = orderSn == null;
            totalPriceNull = totalPrice == null;
            payNameNull = payName == null;
            couponString = this.couponText.getResources().getString(R.string.using_coupons_colon, couponMoney);
            cattleTextVisibility = showSilverCattle ? View.VISIBLE : View.GONE;
            redCattleString = this.priceText.getResources().getString(R.string.using_packet_cattle_colon, redCattle);
            if((dirtyFlags & 0x11) != 0) {
                if(payTimeNull) {
                        dirtyFlags |= 0x10000;
                }
                else {
                        dirtyFlags |= 0x8000;
                }
            }
            if((dirtyFlags & 0x11) != 0) {
                if(payMoneyNull) {
                        dirtyFlags |= 0x40000;
                }
                else {
                        dirtyFlags |= 0x20000;
                }
            }
            if((dirtyFlags & 0x11) != 0) {
                if(orderSnNull) {
                        dirtyFlags |= 0x100000;
                }
                else {
                        dirtyFlags |= 0x80000;
                }
            }
            if((dirtyFlags & 0x11) != 0) {
                if(totalPriceNull) {
                        dirtyFlags |= 0x100;
                }
                else {
                        dirtyFlags |= 0x80;
                }
            }
            if((dirtyFlags & 0x11) != 0) {
                if(payNameNull) {
                        dirtyFlags |= 0x400000;
                }
                else {
                        dirtyFlags |= 0x200000;
                }
            }
        }
        if ((dirtyFlags & 0x14) != 0) {
            if((dirtyFlags & 0x14) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x400;
                }
                else {
                        dirtyFlags |= 0x200;
                }
            }

                // read expanded ? View.VISIBLE : View.GONE
                detailButtonVisibility = expanded ? View.VISIBLE : View.GONE;
        }
        // These have no default, so both branches below assign all five; they are read only under
        // the same 0x11 test that computed them.
        String totalMoneyString;
        String timeString;
        String payMoneyString;
        String modeString;
        String numberString;
        if ((dirtyFlags & 0x11) != 0) {
            // Null fallbacks: a missing total or pay amount shows R.string.zero, and a missing
            // time, order number or pay name shows an empty string. Example: payMoney null gives
            // format_pay_money_colon filled with the zero string.
            String totalPriceValue = totalPriceNull ? this.totalMoneyText.getResources().getString(R.string.zero) : totalPrice;
            String payTimeValue = payTimeNull ? "" : payTime;
            String payMoneyValue = payMoneyNull ? this.payMoneyText.getResources().getString(R.string.zero) : payMoney;
            String orderSnValue = orderSnNull ? "" : orderSn;
            String payNameValue = payNameNull ? "" : payName;
            totalMoneyString = this.totalMoneyText.getResources().getString(R.string.format_consumption_total_money_colon, totalPriceValue);
            timeString = this.timeText.getResources().getString(R.string.transaction_time_colon, payTimeValue);
            payMoneyString = this.payMoneyText.getResources().getString(R.string.format_pay_money_colon, payMoneyValue);
            numberString = this.numberText.getResources().getString(R.string.transaction_number_colon, orderSnValue);
            modeString = this.modeText.getResources().getString(R.string.transaction_mode_colon, payNameValue);
        } else {
            modeString = null;
            totalMoneyString = null;
            payMoneyString = null;
            timeString = null;
            numberString = null;
        }
        // Writes all bean-derived values together; none of these views is touched when only a
        // listener or the expanded flag changed.
        if ((dirtyFlags & 0x11) != 0) {
            this.detailContainer.setVisibility(detailContainerVisibility);
            TextViewBindingAdapter.setText(this.priceText, redCattleString);
            this.priceText.setVisibility(priceTextVisibility);
            TextViewBindingAdapter.setText(this.payMoneyText, payMoneyString);
            TextViewBindingAdapter.setText(this.timeText, timeString);
            TextViewBindingAdapter.setText(this.modeText, modeString);
            TextViewBindingAdapter.setText(this.numberText, numberString);
            this.arrowIcon.setVisibility(arrowIconVisibility);
            PictureDraweeView.loadPictureUrl(this.logo, logoUrl);
            TextViewBindingAdapter.setText(this.titleText, shopName);
            TextViewBindingAdapter.setText(this.totalMoneyText, totalMoneyString);
            TextViewBindingAdapter.setText(this.couponText, couponString);
            TextViewBindingAdapter.setText(this.cattleText, silverCattleString);
            this.cattleText.setVisibility(cattleTextVisibility);
        }
        if ((dirtyFlags & 0x12) != 0) {
            // A null listener replaces any listener set earlier.
            this.detailButton.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x14) != 0) {
            // The divider takes the same visibility as the detail button, so both appear only when
            // expanded is true.
            this.detailButton.setVisibility(detailButtonVisibility);
            this.divider.setVisibility(detailButtonVisibility);
        }
        if ((dirtyFlags & 0x18) != 0) {
            // Runs only for bit 0x8 or a full refresh.
            this.itemLayout.setOnClickListener(itemClickListener);
        }
    }
    
    public static ConsumptionInfoListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout, whose tag would differ.
        if (!"layout/item_consumption_info_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsumptionInfoListItemBinding(bindingComponent, view);
    }
}
