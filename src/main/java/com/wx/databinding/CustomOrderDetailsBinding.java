/*
 * Binds a custom-order detail screen. It holds several layout variables: click listeners, a
 * toolbar title and action, a CustomOrderBean, and an observable CustomOrderDetailBean. Each
 * change sets a bit in dirtyFlags and requests a rebind; executeBindings later writes only the
 * views whose bits are set. The order bean drives the header, address, status, payment, quantity
 * and button visibility, and the first entry of the detail bean's item list drives the goods row.
 * Title and presenter are passed on to the included toolbar binding, which is flushed at the end
 * of each pass, and dirtyFlags is only read or written under this object's monitor.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.mine.order.custom.CustomOrderStatus;
import com.wx.retrofit.bean.CustomOrderBean;
import com.wx.retrofit.bean.CustomOrderDetailBean;
import com.wx.retrofit.bean.OrderDetail;
import com.wx.retrofit.bean.OrderItem;
import com.wx.util.Validator;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

import java.util.ArrayList;

public class CustomOrderDetailsBinding extends ViewDataBinding {

    /**
     * Describes the included toolbar layout, so slot 25 of the 28 mapped entries is filled with an
     * IncludeToolbarBinding rather than a plain view.
     */
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(28);
    /**
     * Maps two view ids that carry no binding expressions to slots 26 and 27, so mapBindings still
     * returns them for the public image fields.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"include_toolbar"}, new int[]{25},
                new int[]{R.layout.include_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ivPosition, 26);
        VIEWS_WITH_IDS.put(R.id.ivArrow, 27);
    }

    private final LinearLayout rootLayout;
    
    private final TextView orderNumberLabel;
    
    private final TextView shipTypeText;
    
    private final LinearLayout receiptHeadLayout;
    
    private final TextView receiptHeadText;
    
    private final View receiptHeadDivider;
    
    private final TextView goodsSummaryText;
    
    private final PictureDraweeView picture;
    
    private final TextView goodsTitleText;
    
    private final TextView goodsSpecText;
    
    private final TextView goodsPriceText;
    
    private final TextView cattleText;
    
    private final TextView statusText;
    
    private final TextView quantityText;
    
    private final TextView realPayText;
    
    private final TextView contactLayout;
    
    private final TextView callLayout;
    
    private final TextView refundLayout;
    
    private final TextView receiveNameText;
    
    private final TextView addressText;
    
    private final LinearLayout bottomLayout;
    
    private final TextView paymentNameText;
    
    private final View bottomDivider;
    
    private final LinearLayout addressLayout;

    /**
     * arrowImage and positionImage get no bound values in executeBindings; they are exposed so
     * callers can use them directly.
     */
    public final ImageView arrowImage;
    public final ImageView positionImage;
    private final IncludeToolbarBinding toolbar;
    public final TextView orderNumberText;
    private View.OnClickListener callClickListener;
    private View.OnClickListener addressClickListener;
    private View.OnClickListener refundClickListener;
    private CustomOrderBean customOrder;
    private View.OnClickListener contactClickListener;
    private String title;
    private View.OnClickListener detailClickListener;
    private ActionItem presenter;
    private CustomOrderDetailBean orderDetail;
    /**
     * One bit per input: 0x1 summary, 0x2 orderDetail, 0x4 call, 0x8 address, 0x10 customOrder,
     * 0x40 refund, 0x80 contact, 0x200 presenter, 0x400 title, 0x1000 detail listener and 0x2000
     * everything; the constructor's invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    public CustomOrderDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots; setOrderDetail uses slot 1, and onFieldChange also
        // routes slot 0.
        super(bindingComponent, root, 2);
        // Walks the inflated tree once and returns 28 entries indexed as declared by INCLUDES and
        // VIEWS_WITH_IDS; every cast below relies on the layout matching these indexes.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, INCLUDES, VIEWS_WITH_IDS);
        this.arrowImage = (ImageView) bindings[27];
        this.positionImage = (ImageView) bindings[26];
        this.toolbar = (IncludeToolbarBinding) bindings[25];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each bound view's tag removes the marker used to find it during mapping;
        // setRootTag below then ties this binding to root.
        this.rootLayout.setTag(null);
        this.orderNumberLabel = (TextView) bindings[1];
        this.orderNumberLabel.setTag(null);
        this.shipTypeText = (TextView) bindings[10];
        this.shipTypeText.setTag(null);
        this.receiptHeadLayout = (LinearLayout) bindings[11];
        this.receiptHeadLayout.setTag(null);
        this.receiptHeadText = (TextView) bindings[12];
        this.receiptHeadText.setTag(null);
        this.receiptHeadDivider = (View) bindings[13];
        this.receiptHeadDivider.setTag(null);
        this.goodsSummaryText = (TextView) bindings[14];
        this.goodsSummaryText.setTag(null);
        this.picture = (PictureDraweeView) bindings[15];
        this.picture.setTag(null);
        this.goodsTitleText = (TextView) bindings[16];
        this.goodsTitleText.setTag(null);
        this.goodsSpecText = (TextView) bindings[17];
        this.goodsSpecText.setTag(null);
        this.goodsPriceText = (TextView) bindings[18];
        this.goodsPriceText.setTag(null);
        this.cattleText = (TextView) bindings[19];
        this.cattleText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.quantityText = (TextView) bindings[20];
        this.quantityText.setTag(null);
        this.realPayText = (TextView) bindings[21];
        this.realPayText.setTag(null);
        this.contactLayout = (TextView) bindings[22];
        this.contactLayout.setTag(null);
        this.callLayout = (TextView) bindings[23];
        this.callLayout.setTag(null);
        this.refundLayout = (TextView) bindings[24];
        this.refundLayout.setTag(null);
        this.receiveNameText = (TextView) bindings[3];
        this.receiveNameText.setTag(null);
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[6];
        this.bottomLayout.setTag(null);
        this.paymentNameText = (TextView) bindings[7];
        this.paymentNameText.setTag(null);
        this.bottomDivider = (View) bindings[8];
        this.bottomDivider.setTag(null);
        this.addressLayout = (LinearLayout) bindings[9];
        this.addressLayout.setTag(null);
        this.orderNumberText = (TextView) bindings[4];
        this.orderNumberText.setTag(null);
        setRootTag(root);
        // Forces a full first bind, so the first executeBindings pass writes every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x2000 is part of every mask tested in executeBindings,
            // so this one bit makes every block run.
            dirtyFlags = 0x2000L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately and flushed at the end
        // of executeBindings.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is set or the included toolbar still has
        // pending bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches a variable by numeric id to its typed setter and returns false only for ids
        // this layout does not know; a value of the wrong type for a known id fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 377:
                setCallClickListener((View.OnClickListener) variable);
                break;
            case 151:
                setAddressClickListener((View.OnClickListener) variable);
                break;
            case 135:
                setCustomOrder((CustomOrderBean) variable);
                break;
            case 116:
                setRefundClickListener((View.OnClickListener) variable);
                break;
            case 74:
                setContactClickListener((View.OnClickListener) variable);
                break;
            case 527:
                setTitle((String) variable);
                break;
            case 251:
                setDetailClickListener((View.OnClickListener) variable);
                break;
            case 290:
                setPresenter((ActionItem) variable);
                break;
            case 134:
                setOrderDetail((CustomOrderDetailBean) variable);
                break;
            // Accepted but not bound in this layout.
            case 15:
            case 110:
            case 361:
            case 433:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCallClickListener(View.OnClickListener CallClickListener) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers of the property id, then schedule a rebind; the view itself changes only when
        // executeBindings runs.
        this.callClickListener = CallClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    public void setAddressClickListener(View.OnClickListener AddressClickListener) {
        this.addressClickListener = AddressClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setCustomOrder(CustomOrderBean CustomOrder) {
        // customOrder is not registered as an observable, so changes inside the bean do not
        // rebind; only calling this setter again (bit 0x10) refreshes the order views.
        this.customOrder = CustomOrder;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public CustomOrderBean getCustomOrder() {
        return customOrder;
    }
    public void setRefundClickListener(View.OnClickListener RefundClickListener) {
        this.refundClickListener = RefundClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setContactClickListener(View.OnClickListener ContactClickListener) {
        this.contactClickListener = ContactClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setPresenter(ActionItem Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setOrderDetail(CustomOrderDetailBean OrderDetail) {
        // Registers the bean in observable slot 1, replacing any earlier registration there, so
        // its property changes reach onChangeOrderDetail through onFieldChange.
        updateRegistration(1, OrderDetail);
        this.orderDetail = OrderDetail;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setDetailClickListener(View.OnClickListener DetailClickListener) {
        this.detailClickListener = DetailClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observable change by slot; returning true tells the framework a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeSummary((OrderDetail) object, fieldId);
            case 1:
                return onChangeOrderDetail((CustomOrderDetailBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSummary(OrderDetail Summary, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderDetail(CustomOrderDetailBean OrderDetail, int fieldId) {
        // Only field id 0 sets 0x2, which reruns the goods-row block of executeBindings; any other
        // id returns false and schedules nothing.
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter called while views are being written sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener callClickListener = this.callClickListener;
        View.OnClickListener addressClickListener = this.addressClickListener;
        CustomOrderBean customOrder = this.customOrder;
        String mobile = null;
        View.OnClickListener refundClickListener = this.refundClickListener;
        String statusDesc = null;
        View.OnClickListener contactClickListener = this.contactClickListener;
        String itemPicture = null;
        ActionItem presenter = this.presenter;
        CustomOrderDetailBean orderDetail = this.orderDetail;
        String itemTitle = null;
        String title = this.title;
        View.OnClickListener detailClickListener = this.detailClickListener;
        String paymentName;
        int contactVisibility;
        CharSequence goodsSummary;
        int paymentVisibility;
        boolean realPayMissing;
        int receiptHeadVisibility;
        boolean customOrderMissing;
        int callVisibility;
        String realPay;
        String shipType;
        String receiptHead;
        String quantity;
        boolean quantityMissing;
        int refundVisibility;
        // Bits above 0x2000 record which branch each conditional value took.
        if ((dirtyFlags & 0x2010L) != 0L) {
            boolean showContact;
            boolean showCall;
            CustomOrderStatus status;
            boolean showRefund;
            // A null order leaves every text null and all three buttons hidden, and
            // customOrderMissing then makes the name, address and order number fall back to the
            // bar string.
            if (customOrder != null) {
                mobile = customOrder.getShipMobile();
                showContact = customOrder.isPending();
                showCall = customOrder.isWaiting();
                showRefund = customOrder.isClosed();
                paymentName = customOrder.getPaymentName();
                quantity = customOrder.getBuyCount();
                receiptHead = customOrder.getReceiptHead();
                status = customOrder.getOrderStatus();
                shipType = customOrder.getShipType();
                realPay = customOrder.getOrderAmount();
            } else {
                status = null;
                receiptHead = null;
                paymentName = null;
                showRefund = false;
                showCall = false;
                realPay = null;
                quantity = null;
                shipType = null;
                showContact = false;
            }
            // Each repeated mask test records which branch a condition took as one of two bits;
            // these bits live only in the local copy and are never stored back into the field.
            if ((dirtyFlags & 0x2010L) != 0L) {
                if (showContact) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x2010L) != 0L) {
                if (showCall) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x2010L) != 0L) {
                if (showRefund) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            customOrderMissing = customOrder == null;
            if ((dirtyFlags & 0x2010L) != 0L) {
                if (customOrderMissing) {
                    // A null order sets 0x8000, 0x20000 and 0x80000000, while a non-null order
                    // sets 0x4000, 0x10000 and 0x40000000, which gate the receive name, order
                    // number and address getters further down.
                    dirtyFlags = 0x80000000L | (0x8000L | dirtyFlags | 0x20000L);
                } else {
                    dirtyFlags = 0x40000000L | (0x4000L | dirtyFlags | 0x10000L);
                }
            }
            // Each of the three buttons is VISIBLE only when its own order-state check is true and
            // GONE otherwise.
            contactVisibility = showContact ? View.VISIBLE : View.GONE;
            callVisibility = showCall ? View.VISIBLE : View.GONE;
            refundVisibility = showRefund ? View.VISIBLE : View.GONE;
            // A blank payment name or receipt head hides the related layout and its divider
            // instead of showing an empty row.
            boolean hasPaymentName = Validator.isNotBlank(paymentName);
            quantityMissing = quantity == null;
            boolean hasReceiptHead = Validator.isNotBlank(receiptHead);
            // goodsSummary is built from shipType alone through TextFormat.join.
            goodsSummary = TextFormat.join(new String[]{shipType});
            realPayMissing = realPay == null;
            if ((dirtyFlags & 0x2010L) != 0L) {
                if (hasPaymentName) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x2010L) != 0L) {
                if (quantityMissing) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x2010L) != 0L) {
                if (hasReceiptHead) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x2010L) != 0L) {
                if (realPayMissing) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // statusDesc stays null when the bean or its status is null, which clears statusText.
            if (status != null) {
                statusDesc = status.getStatusDesc();
            }
            paymentVisibility = hasPaymentName ? View.VISIBLE : View.GONE;
            receiptHeadVisibility = hasReceiptHead ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to views: every view that uses them sits behind a
            // 0x2010 test that is false on this path.
            paymentVisibility = 0;
            realPayMissing = false;
            receiptHeadVisibility = 0;
            goodsSummary = null;
            contactVisibility = 0;
            paymentName = null;
            quantityMissing = false;
            quantity = null;
            receiptHead = null;
            shipType = null;
            realPay = null;
            callVisibility = 0;
            customOrderMissing = false;
            refundVisibility = 0;
        }
        String itemSpec;
        String itemPrice;
        String cattleLabel;
        // Recomputed when orderDetail changed or on a full rebind; only the first item of the list
        // is shown.
        if ((dirtyFlags & 0x2002L) != 0L) {
            ArrayList<OrderItem> items;
            if (orderDetail != null) {
                items = orderDetail.getItems();
            } else {
                items = null;
            }
            OrderItem firstItem;
            // A null detail, a null list and an empty list all give firstItem null, so every goods
            // text and the picture URL become null.
            if (items != null && !items.isEmpty()) {
                firstItem = items.get(0);
            } else {
                firstItem = null;
            }
            String itemCattle;
            if (firstItem != null) {
                itemCattle = firstItem.getCattle();
                itemSpec = firstItem.getSpec();
                itemPicture = firstItem.getPicture();
                itemPrice = firstItem.getPrice();
                itemTitle = firstItem.getTitle();
            } else {
                itemTitle = null;
                itemPrice = null;
                itemPicture = null;
                itemSpec = null;
                itemCattle = null;
            }
            // Within this block the cattle label is formatted in every case, with itemCattle null
            // when there is no item.
            cattleLabel = cattleText.getResources().getString(R.string.format_cattle, itemCattle);
        } else {
            cattleLabel = null;
            itemPrice = null;
            itemSpec = null;
        }
        CharSequence realPayLabel;
        String quantityLabel;
        if ((dirtyFlags & 0x2010L) != 0L) {
            // Example: a null buyCount is replaced by the zero string resource before it goes into
            // the pieces format; the amount is handled the same way.
            String quantityValue = quantityMissing ? quantityText.getResources().getString(R.string.zero) : quantity;
            String realPayValue = realPayMissing ? realPayText.getResources().getString(R.string.zero) : realPay;
            quantityLabel = quantityText.getResources().getString(R.string.format_several_pieces, quantityValue);
            // The formatted amount goes through TextFormat.colorText with a fixed colour value and
            // the argument 3 before display.
            realPayLabel = TextFormat.colorText(realPayText.getResources().getString(R.string.format_real_pay_cattle, realPayValue), -317668, 3);
        } else {
            realPayLabel = null;
            quantityLabel = null;
        }
        // These getters run only when the non-null branch set bits 0x10000, 0x40000000 and 0x4000;
        // with a null order they stay null and the bar fallback is used instead.
        String orderNumber = (dirtyFlags & 0x10000L) != 0L && customOrder != null ? customOrder.getCustomOrderSn() : null;
        String address = (dirtyFlags & 0x40000000L) != 0L && customOrder != null ? customOrder.getShipAddr() : null;
        String receiveName = (dirtyFlags & 0x4000L) != 0L && customOrder != null ? customOrder.getShipName() : null;
        String receiveNameFormatted;
        String orderNumberFormatted;
        String addressFormatted;
        if ((dirtyFlags & 0x2010L) != 0L) {
            // Example: with customOrder null, customOrderMissing is true, so all three labels are
            // formatted with the bar resource instead of bean values.
            String receiveNameValue = customOrderMissing ? receiveNameText.getResources().getString(R.string.bar) : receiveName;
            String orderNumberValue = customOrderMissing ? orderNumberLabel.getResources().getString(R.string.bar) : orderNumber;
            String addressValue = customOrderMissing ? addressText.getResources().getString(R.string.bar) : address;
            receiveNameFormatted = receiveNameText.getResources().getString(R.string.format_receive_name, receiveNameValue);
            orderNumberFormatted = orderNumberLabel.getResources().getString(R.string.format_order_number, orderNumberValue);
            addressFormatted = addressText.getResources().getString(R.string.format_address, addressValue);
        } else {
            addressFormatted = null;
            receiveNameFormatted = null;
            orderNumberFormatted = null;
        }
        // Presenter (0x200) and title (0x400) go to the included toolbar binding, which applies
        // them in its own executePendingBindings below.
        if ((dirtyFlags & 0x2200L) != 0L) {
            this.toolbar.setActionItem(presenter);
        }
        if ((dirtyFlags & 0x2400L) != 0L) {
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x2010L) != 0L) {
            TextViewBindingAdapter.setText(this.orderNumberLabel, orderNumberFormatted);
            TextViewBindingAdapter.setText(this.shipTypeText, shipType);
            this.receiptHeadLayout.setVisibility(receiptHeadVisibility);
            TextViewBindingAdapter.setText(this.receiptHeadText, receiptHead);
            this.receiptHeadDivider.setVisibility(receiptHeadVisibility);
            TextViewBindingAdapter.setText(this.goodsSummaryText, goodsSummary);
            TextViewBindingAdapter.setText(this.statusText, statusDesc);
            TextViewBindingAdapter.setText(this.quantityText, quantityLabel);
            TextViewBindingAdapter.setText(this.realPayText, realPayLabel);
            this.contactLayout.setVisibility(contactVisibility);
            this.callLayout.setVisibility(callVisibility);
            this.refundLayout.setVisibility(refundVisibility);
            TextViewBindingAdapter.setText(this.receiveNameText, receiveNameFormatted);
            TextViewBindingAdapter.setText(this.addressText, addressFormatted);
            this.bottomLayout.setVisibility(paymentVisibility);
            TextViewBindingAdapter.setText(this.paymentNameText, paymentName);
            this.bottomDivider.setVisibility(paymentVisibility);
            TextViewBindingAdapter.setText(this.orderNumberText, mobile);
        }
        // 0x3000 covers both the detail listener bit 0x1000 and the full-rebind bit 0x2000.
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.receiptHeadLayout.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x2002L) != 0L) {
            // The goods row depends only on orderDetail, so it is rewritten independently of
            // customOrder changes.
            PictureDraweeView.loadPictureUrl(this.picture, itemPicture);
            TextViewBindingAdapter.setText(this.goodsTitleText, itemTitle);
            TextViewBindingAdapter.setText(this.goodsSpecText, itemSpec);
            TextViewBindingAdapter.setText(this.goodsPriceText, itemPrice);
            TextViewBindingAdapter.setText(this.cattleText, cattleLabel);
        }
        if ((dirtyFlags & 0x2080L) != 0L) {
            this.contactLayout.setOnClickListener(contactClickListener);
        }
        if ((dirtyFlags & 0x2004L) != 0L) {
            this.callLayout.setOnClickListener(callClickListener);
        }
        if ((dirtyFlags & 0x2040L) != 0L) {
            this.refundLayout.setOnClickListener(refundClickListener);
        }
        if ((dirtyFlags & 0x2008L) != 0L) {
            this.addressLayout.setOnClickListener(addressClickListener);
        }
        // Flushes the toolbar's pending changes synchronously, after this layout's own views are
        // set.
        this.toolbar.executePendingBindings();
    }

    public static CustomOrderDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        
        // Throws unless the root carries this layout's tag, so a binding is never built over a
        // different view tree.
        if (!"layout/activity_custom_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomOrderDetailsBinding(bindingComponent, view);
    }
}
