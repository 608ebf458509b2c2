/*
 * Binds one order row: an Order and three click listeners drive the delivery, status, piece-count
 * and price texts, and the visibility and click handlers of the cancel, pay and confirm buttons.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object lock and calls
 * requestRebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. invalidateAll sets 0x100, which each mask guarding a view update includes,
 * so the first pass after construction writes every view. The recycler view is only looked up and
 * exposed here; nothing in this class fills it.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.mine.order.normal.OrderStatus;
import com.wx.retrofit.bean.GoodsItem;
import com.wx.retrofit.bean.Order;
import com.pridera.R;

import java.util.ArrayList;

public class FreeZoneOrderItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recycler view is registered by id, into slot 8 of the bindings array, and it is the
     * one view whose tag the constructor leaves in place.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView deliveryText;
    private final TextView statusText;
    private final TextView piecesText;
    private final TextView payText;
    private final TextView cancelButton;
    private final TextView payButton;
    private final TextView confirmButton;
    public final RecyclerView recyclerView;
    // variables
    private View.OnClickListener payClickListener;
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;
    private Order orderInfo;
    /**
     * Pending-change bits: 0x1 pay listener, 0x4 confirm listener, 0x8 cancel listener, 0x40
     * order, 0x100 everything. Bits from 0x200 upward are only set on the local copy inside
     * executeBindings, to record which branch a condition took. The -1 start value is replaced by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public FreeZoneOrderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 to 8: slot 0 is the root layout, slots 1 to 7 are the text views and
        // buttons, and slot 8 is the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.deliveryText = (TextView) bindings[1];
        this.deliveryText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.piecesText = (TextView) bindings[3];
        this.piecesText.setTag(null);
        this.payText = (TextView) bindings[4];
        this.payText.setTag(null);
        this.cancelButton = (TextView) bindings[5];
        this.cancelButton.setTag(null);
        this.payButton = (TextView) bindings[6];
        this.payButton.setTag(null);
        this.confirmButton = (TextView) bindings[7];
        this.confirmButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Ensures the first executeBindings pass writes every view even if no setter is ever
        // called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any bits already pending are folded into the single all-views
     * bit 0x100.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 15, 110, 433 and 466 still report success, so a caller cannot tell them apart from
        // the handled ids. Any id not listed returns false and nothing changes. A variable of the
        // wrong type fails at its cast with a ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            case 15:
            case 110:
            case 433:
            case 466:
                // accepted without being used
                break;
            case 74:
                setCancelClickListener((View.OnClickListener) variable);
                break;
            case 116:
                setConfirmClickListener((View.OnClickListener) variable);
                break;
            case 365:
                setOrderInfo((Order) variable);
                break;
            case 377:
                setPayClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is assigned before the bit is raised, so a pass that sees bit 0x1 also reads the
     * new listener. notifyPropertyChanged uses the same id, 377, that setVariable maps to this
     * setter.
     */
    public void setPayClickListener(View.OnClickListener payClickListener) {
        this.payClickListener = payClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    /**
     * Raises bit 0x4, so the next pass rebinds only the confirm button's listener.
     */
    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    /**
     * Raises bit 0x8, so the next pass rebinds only the cancel button's listener.
     */
    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Raises bit 0x40, which refreshes every text and every button visibility but none of the
     * listeners.
     */
    public void setOrderInfo(Order orderInfo) {
        this.orderInfo = orderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during this pass
        // raises its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so every view in this pass is built from the
        // same values.
        View.OnClickListener payClickListener = this.payClickListener;
        View.OnClickListener confirmClickListener = this.confirmClickListener;
        View.OnClickListener cancelClickListener = this.cancelClickListener;
        int orderInfoListSize = 0;
        Order orderInfo = this.orderInfo;
        String orderInfoSelfPickAddress = null;
        String orderInfoDeliveryDesc = null;
        boolean orderInfoSelfPickAddressNotNull = false;
        int orderInfoShowConfirmViewGONEViewVISIBLE = 0;
        int orderInfoShowCancelViewGONEViewVISIBLE = 0;
        int orderInfoShowPayViewGONEViewVISIBLE = 0;
        String orderInfoOrderStatusStatusDesc = null;
        String piecesTextandroidText = null;
        CharSequence payTextandroidTextSpan = null;

        // 0x140 is true when the order changed (0x40) or after invalidateAll (0x100).
        if ((dirtyFlags & 0x140L) != 0) {
            ArrayList<GoodsItem> orderInfoList = null;
            String orderInfoOrderPrice = null;
            boolean orderInfoShowConfirm = false;
            boolean orderInfoShowCancel = false;
            boolean orderInfoShowPay = false;
            OrderStatus orderInfoOrderStatus = null;
            // When the order is null, every read keeps its default: the texts are null, the list
            // size is 0, and all three buttons end up GONE. The price resource is still formatted,
            // with a null argument.
            if (orderInfo != null) {
                // read order.list
                orderInfoList = orderInfo.getList();
                // read order.deliveryDesc
                orderInfoDeliveryDesc = orderInfo.getDeliveryDesc();
                // read order.orderPrice
                orderInfoOrderPrice = orderInfo.getOrderPrice();
                // read order.isShowConfirm()
                orderInfoShowConfirm = orderInfo.isShowConfirm();
                // read order.isShowCancel()
                orderInfoShowCancel = orderInfo.isShowCancel();
                // read order.selfPickAddress
                orderInfoSelfPickAddress = orderInfo.getSelfPickAddress();
                // read order.isShowPay()
                orderInfoShowPay = orderInfo.isShowPay();
                // read order.orderStatus
                orderInfoOrderStatus = orderInfo.getOrderStatus();
            }
            // This inner test repeats the outer one, so it always holds here. The bit it picks
            // lives only in the local copy.
            if((dirtyFlags & 0x140L) != 0) {
                if(orderInfoShowConfirm) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(orderInfoShowCancel) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(orderInfoShowPay) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if (orderInfoList != null) {
                // read order.list.size()
                orderInfoListSize = orderInfoList.size();
            }
            // read @string/format_real_pay_cattle
            String payTextandroidText = payText.getResources().getString(R.string.format_real_pay_cattle, orderInfoOrderPrice);
            // A button is GONE unless its matching isShow flag is true, so hidden buttons take no
            // layout space.
            orderInfoShowConfirmViewGONEViewVISIBLE = orderInfoShowConfirm ? View.VISIBLE : View.GONE;
            orderInfoShowCancelViewGONEViewVISIBLE = orderInfoShowCancel ? View.VISIBLE : View.GONE;
            orderInfoSelfPickAddressNotNull = orderInfoSelfPickAddress != null;
            orderInfoShowPayViewGONEViewVISIBLE = orderInfoShowPay ? View.VISIBLE : View.GONE;
            // 0x10000 marks that a self-pick address exists; only that bit selects the
            // ":"-prefixed address text that follows.
            if((dirtyFlags & 0x140L) != 0) {
                if(orderInfoSelfPickAddressNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // The status text stays null when the order has no status object.
            if(orderInfoOrderStatus != null) {
                // read order.orderStatus.statusDesc
                orderInfoOrderStatusStatusDesc = orderInfoOrderStatus.getStatusDesc();
            }
            // read @string/format_several_pieces
            piecesTextandroidText = piecesText.getResources().getString(R.string.format_several_pieces, orderInfoListSize);
            // payText shows this span from TextFormat.colorText, not the plain formatted string.
            payTextandroidTextSpan = TextFormat.colorText(payTextandroidText, 0xfffb271c, 3);
        }
        // read ":" + order.selfPickAddress
        String selfPickAddressText = (dirtyFlags & 0x10000L) != 0 ? ":" + orderInfoSelfPickAddress : null;
        // read order.deliveryDesc followed by the self pick address, if any
        CharSequence deliveryTextandroidText = (dirtyFlags & 0x140L) != 0
                ? TextFormat.join(new String[]{orderInfoDeliveryDesc, orderInfoSelfPickAddressNotNull ? selfPickAddressText : ""})
                : null;
        // Delivery text example: with deliveryDesc "Pickup" and address "Store A", TextFormat.join
        // receives "Pickup" and ":Store A". With no address, its second element is "".
        if ((dirtyFlags & 0x140L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryText, deliveryTextandroidText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderInfoOrderStatusStatusDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.piecesText, piecesTextandroidText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payText, payTextandroidTextSpan);
            this.cancelButton.setVisibility(orderInfoShowCancelViewGONEViewVISIBLE);
            this.payButton.setVisibility(orderInfoShowPayViewGONEViewVISIBLE);
            this.confirmButton.setVisibility(orderInfoShowConfirmViewGONEViewVISIBLE);
        }
        // Listeners are reapplied only when their own bit or the full-invalidate bit is set.
        // Replacing the order never touches them.
        if ((dirtyFlags & 0x108L) != 0) {
            this.cancelButton.setOnClickListener(cancelClickListener);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.payButton.setOnClickListener(payClickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }

    /**
     * Accepts only a root view whose tag equals this layout's tag string. Any other view throws a
     * RuntimeException that quotes the tag it found.
     */
    public static FreeZoneOrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_free_zone_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeZoneOrderItemBinding(bindingComponent, view);
    }
}
