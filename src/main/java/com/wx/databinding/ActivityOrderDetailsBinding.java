/*
 * Binds an order-details screen: it holds the views of the inflated layout plus an included
 * toolbar binding, stores order data and click listeners set through typed setters or setVariable,
 * and writes them into the views in executeBindings. Each setter stores its value, sets one bit in
 * dirtyFlags, notifies the property change and asks for a rebind. executeBindings later takes and
 * clears those bits under the instance lock and updates only the views whose inputs changed,
 * adding derived bits to a local copy to record branch choices. The statistics object is also
 * observed, so its own change notifications mark it dirty, and the constructor calls invalidateAll
 * so the first pass binds everything.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.mine.order.normal.OrderStatus;
import com.wx.retrofit.bean.OrderDetail;
import com.wx.retrofit.bean.OrderInfo;
import com.wx.retrofit.bean.PaymentDetail;
import com.wx.util.Validator;
import com.pridera.R;

import java.util.ArrayList;

public class ActivityOrderDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized for the 33 binding slots. The next line places the toolbar
        // layout included by the root (slot 0) into slot 29, so mapBindings returns its binding
        // object there rather than a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{29}, new int[]{R.layout.include_toolbar});
        // Maps view ids to slots 30 to 32 for views that are found by id rather than by binding
        // tag, which is why the constructor does not clear their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPosition, 30);
        sViewsWithIds.put(R.id.ivArrow, 31);
        sViewsWithIds.put(R.id.recyclerViewGoods, 32);
    }

    public final ImageView ivArrow;
    public final ImageView ivPosition;
    private final IncludeToolbarBinding toolbarBinding;
    private final LinearLayout containerTop;
    private final TextView tvOrderNumber;
    private final LinearLayout layoutReceiver;
    private final TextView tvGoodsName;
    private final LinearLayout layoutGoods;
    private final TextView tvGoodsPrice;
    private final View dividerGoods;
    private final TextView tvQuantityTitle;
    private final LinearLayout layoutStatistics;
    private final TextView tvTotalCount;
    private final View dividerStatistics;
    private final TextView tvStatus;
    private final TextView tvPieces;
    private final TextView tvRealPay;
    private final TextView tvAction1;
    private final TextView tvAction2;
    private final TextView tvAction3;
    private final TextView tvContact;
    private final TextView tvCancel;
    private final TextView tvNote;
    private final TextView tvDetail;
    private final TextView tvReceiverName;
    private final TextView tvAddress;
    private final TextView tvReceiverPhone;
    private final LinearLayout layoutPhone;
    private final TextView tvShippingInfo;
    private final View dividerPhone;
    public final RecyclerView recyclerViewGoods;
    public final RecyclerView recyclerViewStatistics;
    public final TextView tvOrderTime;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with the
     * full-rebind bit alone, and executeBindings resets it to zero after each pass.
     */
    private long dirtyFlags = -1L;
    /**
     * The order shown in the header, receiver, goods and payment rows; its dirty bit is 0x2.
     */
    private OrderInfo orderDetail;
    private View.OnClickListener onContainerClick;
    /**
     * Observed object whose statistics list controls the statistics section; its dirty bit is 0x1
     * and it is registered as observed field 0.
     */
    private OrderDetail orderStatistics;
    private View.OnClickListener onCancelClick;
    private View.OnClickListener onActionClick;
    private View.OnClickListener onContactClick;
    /**
     * Text passed to the toolbar title; its dirty bit is 0x40.
     */
    private String statusLabel;
    private View.OnClickListener onDetailClick;
    private View.OnClickListener onEditClick;
    private View.OnClickListener onTrackClick;
    private View.OnClickListener onNoteClick;
    private View.OnClickListener onConfirmClick;
    /**
     * Forwarded to the toolbar's setActionItem; its dirty bit is 0x1000.
     */
    private ActionItem toolbarHandler;

    public ActivityOrderDetailsBinding(DataBindingComponent component, View view) {
        // The third argument is the count of observed fields; only the statistics object, in field
        // 0, is observed.
        super(component, view, 1);
        // Views tagged in the layout land in slots 0 to 28, the toolbar binding in 29, and views
        // found by id in 30 to 32; every cast below relies on this slot layout matching the layout
        // file.
        Object[] views = mapBindings(component, view, 33, sIncludes, sViewsWithIds);
        ivArrow = (ImageView) views[31];
        ivPosition = (ImageView) views[30];
        toolbarBinding = (IncludeToolbarBinding) views[29];
        containerTop = (LinearLayout) views[0];
        // Clearing the tag removes the marker mapBindings used to find the view, so the tag is
        // free again; the same step repeats for each tagged view below.
        containerTop.setTag(null);
        tvOrderNumber = (TextView) views[1];
        tvOrderNumber.setTag(null);
        layoutReceiver = (LinearLayout) views[10];
        layoutReceiver.setTag(null);
        tvGoodsName = (TextView) views[11];
        tvGoodsName.setTag(null);
        layoutGoods = (LinearLayout) views[12];
        layoutGoods.setTag(null);
        tvGoodsPrice = (TextView) views[13];
        tvGoodsPrice.setTag(null);
        dividerGoods = (View) views[14];
        dividerGoods.setTag(null);
        tvQuantityTitle = (TextView) views[15];
        tvQuantityTitle.setTag(null);
        layoutStatistics = (LinearLayout) views[16];
        layoutStatistics.setTag(null);
        tvTotalCount = (TextView) views[17];
        tvTotalCount.setTag(null);
        dividerStatistics = (View) views[18];
        dividerStatistics.setTag(null);
        tvStatus = (TextView) views[2];
        tvStatus.setTag(null);
        tvPieces = (TextView) views[20];
        tvPieces.setTag(null);
        tvRealPay = (TextView) views[21];
        tvRealPay.setTag(null);
        tvAction1 = (TextView) views[22];
        tvAction1.setTag(null);
        tvAction2 = (TextView) views[23];
        tvAction2.setTag(null);
        tvAction3 = (TextView) views[24];
        tvAction3.setTag(null);
        tvContact = (TextView) views[25];
        tvContact.setTag(null);
        tvCancel = (TextView) views[26];
        tvCancel.setTag(null);
        tvNote = (TextView) views[27];
        tvNote.setTag(null);
        tvDetail = (TextView) views[28];
        tvDetail.setTag(null);
        tvReceiverName = (TextView) views[3];
        tvReceiverName.setTag(null);
        tvAddress = (TextView) views[5];
        tvAddress.setTag(null);
        tvReceiverPhone = (TextView) views[6];
        tvReceiverPhone.setTag(null);
        layoutPhone = (LinearLayout) views[7];
        layoutPhone.setTag(null);
        tvShippingInfo = (TextView) views[8];
        tvShippingInfo.setTag(null);
        dividerPhone = (View) views[9];
        dividerPhone.setTag(null);
        recyclerViewGoods = (RecyclerView) views[32];
        recyclerViewStatistics = (RecyclerView) views[19];
        recyclerViewStatistics.setTag(null);
        tvOrderTime = (TextView) views[4];
        tvOrderTime.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(view);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    public void invalidateAll() {
        // Bits 0x1..0x1000 mark single changed variables, 0x2000 forces a full rebind.
        synchronized (this) {
            // This is an assignment, not an OR: pending single-variable bits are dropped because
            // each variable test in executeBindings also passes on the full-rebind bit.
            dirtyFlags = 8192L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            // The binding's own dirty bits are checked first; only when they are zero is the
            // included toolbar consulted, so the result is true if either side still has work.
            if (dirtyFlags != 0L) {
                return pending;
            }
        }
        if (!toolbarBinding.hasPendingBindings()) pending = false;
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Maps a variable id to its typed setter. An unknown id returns false and leaves state
        // unchanged, while a value of the wrong type fails the cast with ClassCastException.
        switch (variableId) {
            case 110:
                setOnDetailClick((View.OnClickListener) value);
                break;
            case 116:
                setOnCancelClick((View.OnClickListener) value);
                break;
            case 15:
                setOnNoteClick((View.OnClickListener) value);
                break;
            case 377:
                setOnTrackClick((View.OnClickListener) value);
                break;
            case 290:
                setToolbarHandler((ActionItem) value);
                break;
            case 466:
                setOnContactClick((View.OnClickListener) value);
                break;
            case 251:
                setOnEditClick((View.OnClickListener) value);
                break;
            case 364:
                setOrderDetail((OrderInfo) value);
                break;
            case 361:
                setOrderStatistics((OrderDetail) value);
                break;
            case 527:
                setStatusLabel((String) value);
                break;
            case 151:
                setOnContainerClick((View.OnClickListener) value);
                break;
            case 74:
                setOnActionClick((View.OnClickListener) value);
                break;
            case 433:
                setOnConfirmClick((View.OnClickListener) value);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Each setter follows the same steps: store the value, set its bit under the lock so it is not
     * lost against the clear in executeBindings, notify observers of this binding, then schedule a
     * rebind instead of updating views immediately.
     */
    public void setOrderDetail(OrderInfo info) {
        orderDetail = info;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(364);
        super.requestRebind();
    }

    public OrderInfo getOrderDetail() {
        return orderDetail;
    }

    public void setOnContainerClick(View.OnClickListener listener) {
        onContainerClick = listener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setOrderStatistics(OrderDetail detail) {
        // Moves the observation to the new statistics object under local field 0, so that object's
        // change notifications reach onFieldChange with field id 0.
        updateRegistration(0, detail);
        orderStatistics = detail;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(361);
        super.requestRebind();
    }

    public OrderDetail getOrderStatistics() {
        return orderStatistics;
    }

    public void setOnCancelClick(View.OnClickListener listener) {
        onCancelClick = listener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    public void setOnActionClick(View.OnClickListener listener) {
        onActionClick = listener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public void setOnContactClick(View.OnClickListener listener) {
        onContactClick = listener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(466);
        super.requestRebind();
    }

    public void setStatusLabel(String label) {
        statusLabel = label;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setOnDetailClick(View.OnClickListener listener) {
        onDetailClick = listener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public void setOnEditClick(View.OnClickListener listener) {
        onEditClick = listener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    public void setOnTrackClick(View.OnClickListener listener) {
        onTrackClick = listener;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }

    public void setOnNoteClick(View.OnClickListener listener) {
        onNoteClick = listener;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setOnConfirmClick(View.OnClickListener listener) {
        onConfirmClick = listener;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(433);
        super.requestRebind();
    }

    public void setToolbarHandler(ActionItem handler) {
        toolbarHandler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object value, int fieldIndex) {
        boolean changed;
        switch (fieldId) {
            case 0:
                changed = onStatisticsChanged((OrderDetail) value, fieldIndex);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    /**
     * Only property index 0 sets the statistics bit 0x1 and reports a change. Notifications for
     * any other property index are ignored, so they never trigger a rebind.
     */
    private boolean onStatisticsChanged(OrderDetail detail, int fieldIndex) {
        boolean changed;
        switch (fieldIndex) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                    changed = true;
                    break;
                }
            default:
                changed = false;
                break;
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Copy and clear under the lock: a setter running during this pass sets its bit on the
        // cleared field and gets its own later pass, while this pass works from the snapshot.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each bound variable is read once into a local, so the rest of the pass uses these copies
        // rather than the fields.
        OrderInfo orderInfo = orderDetail;
        String shipName = null;
        View.OnClickListener containerClick = onContainerClick;
        boolean niuPay = false;
        String shipAddressSuffix = null;
        int action1Visibility = 0;
        int detailVisibility = 0;
        OrderDetail orderDetailValue = orderStatistics;
        View.OnClickListener cancelClick = onCancelClick;
        ArrayList<PaymentDetail> statisticsList = null;
        CharSequence shipTypeText = null;
        View.OnClickListener actionClick = onActionClick;
        int phoneVisibility = 0;
        View.OnClickListener contactClick = onContactClick;
        String shipAddr = null;
        int action3Visibility = 0;
        String statusLabelValue = statusLabel;
        View.OnClickListener detailClick = onDetailClick;
        boolean orderInfoNull = false;
        boolean hasShipAddress = false;
        String piecesText = null;
        View.OnClickListener editClick = onEditClick;
        View.OnClickListener trackClick = onTrackClick;
        boolean buyCountNull = false;
        String shipType = null;
        String receiptHead = null;
        int noteVisibility = 0;
        View.OnClickListener noteClick = onNoteClick;
        String shipAddress = null;
        CharSequence totalCountText = null;
        String orderSn = null;
        int action2Visibility = 0;
        String creationTime = null;
        String defaultStatusDesc = null;
        String orderAmount = null;
        View.OnClickListener confirmClick = onConfirmClick;
        String buyCount = null;
        ActionItem toolbarHandlerValue = toolbarHandler;
        String shipMobile = null;
        String paymentName = null;
        String statusDesc;
        int cancelVisibility;
        int receiptHeadVisibility;
        // Runs when the order or everything changed. It copies every order value in one place,
        // using null and false when there is no order, which makes all six action visibilities
        // below GONE (8).
        if ((0x2002L & flags) != 0L) {
            boolean initialState;
            String goodsAmount;
            OrderStatus orderStatus;
            boolean cancelable;
            boolean received;
            boolean initialStatus;
            boolean unevaluatedCompleted;
            boolean returnable;
            if (orderInfo != null) {
                initialState = orderInfo.isInitialState();
                niuPay = orderInfo.isNiuPay();
                goodsAmount = orderInfo.getGoodsAmount();
                orderStatus = orderInfo.getOrderStatusType();
                cancelable = orderInfo.isCancelable();
                shipType = orderInfo.getShipType();
                receiptHead = orderInfo.getReceiptHead();
                shipAddress = orderInfo.getShipAddress();
                creationTime = orderInfo.getCreationTime();
                received = orderInfo.isReceived();
                buyCount = orderInfo.getBuyCount();
                shipMobile = orderInfo.getShipMobile();
                initialStatus = orderInfo.isInitialStatus();
                unevaluatedCompleted = orderInfo.isUnevaluatedCompleted();
                returnable = orderInfo.isReturnable();
                paymentName = orderInfo.getPaymentName();
            } else {
                paymentName = null;
                unevaluatedCompleted = false;
                buyCount = null;
                received = false;
                creationTime = null;
                receiptHead = null;
                shipType = null;
                goodsAmount = null;
                shipAddress = null;
                returnable = false;
                orderStatus = null;
                shipMobile = null;
                initialState = false;
                cancelable = false;
                initialStatus = false;
            }
            // Each of these tests repeats the enclosing condition and records the branch a value
            // took as a high bit in the local flags copy. Later blocks test those bits to decide
            // which extra getters to call and which texts to build. For example, isNiuPay true
            // sets 0x8000000000, so only the cattle form of the paid amount is formatted.
            if ((0x2002L & flags) != 0L) {
                if (initialState) {
                    flags |= 0x20000000000L;
                } else {
                    flags |= 0x10000000000L;
                }
            }
            if ((0x2002L & flags) != 0L) {
                if (niuPay) {
                    flags |= 0x8000000000L;
                } else {
                    flags |= 0x4000000000L;
                }
            }
            if ((0x2002L & flags) != 0L) {
                if (cancelable) {
                    flags |= 0x20000000L;
                } else {
                    flags |= 0x10000000L;
                }
            }
            if ((0x2002L & flags) != 0L) {
                if (received) {
                    flags |= 0x200000000000L;
                } else {
                    flags |= 0x100000000000L;
                }
            }
            if ((0x2002L & flags) != 0L) {
                if (initialStatus) {
                    flags |= 0x80000L;
                } else {
                    flags |= 0x40000L;
                }
            }
            if ((0x2002L & flags) != 0L) {
                if (unevaluatedCompleted) {
                    flags |= 0x200000L;
                } else {
                    flags |= 0x100000L;
                }
            }
            if ((0x2002L & flags) != 0L) {
                if (returnable) {
                    flags |= 0x2000000000L;
                } else {
                    flags |= 0x1000000000L;
                }
            }
            // With no order, bits 0x8000, 0x80000000 and 0x200000000 are set; otherwise 0x4000,
            // 0x40000000 and 0x100000000 are set. Only these latter bits allow shipName, shipAddr
            // and orderSn to be read further down.
            if (orderInfo == null) orderInfoNull = true;
            if ((0x2002L & flags) != 0L) {
                if (orderInfoNull) {
                    flags |= 0x8000L | 0x80000000L | 0x200000000L;
                } else {
                    flags |= 0x4000L | 0x40000000L | 0x100000000L;
                }
            }
            // The values 0 and 8 are View.VISIBLE and View.GONE. Each action view is shown only
            // while its order predicate is true; for example, a cancelable order shows tvAction3.
            action2Visibility = initialState ? 0 : 8;
            // goodsAmount is inserted into the format_total_cattle string; with no order the
            // argument is null.
            String totalCountString = tvTotalCount.getResources().getString(R.string.format_total_cattle, goodsAmount);
            action3Visibility = cancelable ? 0 : 8;
            // A one-element array goes through TextFormat.join; the result is later followed by
            // the address suffix to form tvQuantityTitle's text.
            shipTypeText = TextFormat.join(new String[]{shipType});
            // These blank checks decide the goods row visibility, the payment row visibility and
            // whether the ':' address suffix is added.
            boolean hasReceiptHead = Validator.isNotBlank(receiptHead);
            hasShipAddress = Validator.isNotBlank(shipAddress);
            cancelVisibility = received ? 0 : 8;
            buyCountNull = buyCount == null;
            action1Visibility = initialStatus ? 0 : 8;
            detailVisibility = unevaluatedCompleted ? 0 : 8;
            noteVisibility = returnable ? 0 : 8;
            boolean hasPaymentName = Validator.isNotBlank(paymentName);
            if ((0x2002L & flags) != 0L) {
                if (hasReceiptHead) {
                    flags |= 0x80000000000L;
                } else {
                    flags |= 0x40000000000L;
                }
            }
            if ((0x2002L & flags) != 0L) {
                if (hasShipAddress) {
                    flags |= 0x20000L;
                } else {
                    flags |= 0x10000L;
                }
            }
            if ((0x2002L & flags) != 0L) {
                if (buyCountNull) {
                    flags |= 0x2000000L;
                } else {
                    flags |= 0x1000000L;
                }
            }
            if ((0x2002L & flags) != 0L) {
                if (hasPaymentName) {
                    flags |= 0x8000000L;
                } else {
                    flags |= 0x4000000L;
                }
            }
            // With no order status, the status text falls back to defaultStatusDesc, which stays
            // null in this method.
            statusDesc = orderStatus != null ? orderStatus.getStatusDesc() : defaultStatusDesc;
            // The formatted total goes through TextFormat.colorText with fixed arguments; the same
            // helper styles the paid amount further down.
            totalCountText = TextFormat.colorText(totalCountString, -436413, 3);
            // The payment-name row and its divider (layoutPhone, dividerPhone) are visible only
            // when paymentName is not blank; the receipt-head row and its divider follow
            // hasReceiptHead the same way.
            phoneVisibility = hasPaymentName ? 0 : 8;
            receiptHeadVisibility = hasReceiptHead ? 0 : 8;
        } else {
            // These defaults only satisfy definite assignment. The values are read only under the
            // same 0x2002 test, where the branch above has assigned them.
            receiptHeadVisibility = 0;
            statusDesc = null;
            cancelVisibility = 0;
        }
        boolean statisticsNull = false;
        // Runs when the statistics or everything changed. A missing object and a missing list both
        // count as null, recorded as bit 0x800000000, while a present list sets 0x400000000 so
        // that its isEmpty is checked later.
        if ((0x2001L & flags) != 0L) {
            if (orderDetailValue != null) {
                statisticsList = orderDetailValue.getStatisticsList();
            }
            if (statisticsList != null) {
                statisticsNull = false;
            } else {
                statisticsNull = true;
            }
            if ((0x2001L & flags) != 0L) {
                if (statisticsNull) {
                    flags |= 0x800000000L;
                } else {
                    flags |= 0x400000000L;
                }
            }
        }
        boolean orderAmountNull = false;
        // The mask combines the non-null-order bits with both paid-amount bits, so this block runs
        // whenever the order block ran. Each getter is called only under its own bit and a null
        // check.
        if ((0xc140004000L & flags) != 0L) {
            if ((0x4000L & flags) != 0L && orderInfo != null)
                shipName = orderInfo.getShipName();
            if ((0x40000000L & flags) != 0L && orderInfo != null)
                shipAddr = orderInfo.getShipAddr();
            if ((0x100000000L & flags) != 0L && orderInfo != null)
                orderSn = orderInfo.getOrderSn();
            // One of the two pay bits is set on every order pass, so the amount is always read
            // here. A null amount sets 0x800000000000 and is replaced by the zero string below.
            if ((0xc000000000L & flags) != 0L) {
                if (orderInfo != null) {
                    orderAmount = orderInfo.getOrderAmount();
                }
                if (orderAmount == null) orderAmountNull = true;
                if ((0xc000000000L & flags) != 0L) {
                    if (orderAmountNull) {
                        flags |= 0x800000000000L;
                    } else {
                        flags |= 0x400000000000L;
                    }
                }
            }
        }
        // Built only when the address is not blank; for example, shipAddress "Dock 4" gives ":Dock
        // 4".
        if ((0x20000L & flags) != 0L)
            shipAddressSuffix = ':' + shipAddress;
        if ((0x2002L & flags) != 0L) {
            // A missing buy count is replaced by R.string.zero before it is formatted with
            // format_several_pieces.
            String buyCountText = buyCountNull ? tvPieces.getResources().getString(R.string.zero) : buyCount;
            piecesText = tvPieces.getResources().getString(R.string.format_several_pieces, buyCountText);
        }
        boolean statisticsEmpty;
        // isEmpty is called only when the list exists; a null list is treated as empty a few lines
        // below.
        if ((0x400000000L & flags) != 0L) {
            if (statisticsList != null) {
                statisticsEmpty = statisticsList.isEmpty();
            } else {
                statisticsEmpty = false;
            }
        } else statisticsEmpty = false;
        String shipTypeWithAddress = null;
        String receiveNameText = null;
        String addressText = null;
        String orderNumberText = null;
        if ((0x2002L & flags) != 0L) {
            // With no order, R.string.bar replaces the name, address and order number inside their
            // format strings. Otherwise the values read under bits 0x4000, 0x40000000 and
            // 0x100000000 are used.
            String shipNameText = orderInfoNull ? tvReceiverName.getResources().getString(R.string.bar) : shipName;
            String addressSuffix = hasShipAddress ? shipAddressSuffix : "";
            String shipAddrText = orderInfoNull ? tvAddress.getResources().getString(R.string.bar) : shipAddr;
            String orderSnText = orderInfoNull ? tvOrderNumber.getResources().getString(R.string.bar) : orderSn;
            receiveNameText = tvReceiverName.getResources().getString(R.string.format_receive_name, shipNameText);
            // For example, a blank address leaves only the joined ship type, while "Dock 4"
            // appends ":Dock 4".
            shipTypeWithAddress = shipTypeText + addressSuffix;
            addressText = tvAddress.getResources().getString(R.string.format_address, shipAddrText);
            orderNumberText = tvOrderNumber.getResources().getString(R.string.format_order_number, orderSnText);
        }
        int statisticsVisibility = 0;
        if ((0x2001L & flags) != 0L) {
            // A null list counts as empty, so the statistics header, divider and list are GONE for
            // a null or empty list and VISIBLE for a list with at least one entry. For example, an
            // empty list gives isEmpty true and visibility 8.
            if (statisticsNull) statisticsEmpty = true;
            if ((0x2001L & flags) != 0L) {
                if (statisticsEmpty) {
                    flags |= 0x800000L;
                } else {
                    flags |= 0x400000L;
                }
            }
            statisticsVisibility = statisticsEmpty ? 8 : 0;
        }
        String realPayCattle = null;
        String realPayMoney = null;
        // Only one of the two amount texts is formatted, chosen by the pay bits derived from
        // isNiuPay. For example, niuPay false with a null amount formats the zero string with
        // format_real_pay_money.
        if ((0xc000000000L & flags) != 0L) {
            if (orderAmountNull) {
                orderAmount = tvRealPay.getResources().getString(R.string.zero);
            }
            if ((0x8000000000L & flags) != 0L) {
                realPayCattle = tvRealPay.getResources().getString(R.string.format_real_pay_cattle, orderAmount);
            }
            if ((0x4000000000L & flags) != 0L) {
                realPayMoney = tvRealPay.getResources().getString(R.string.format_real_pay_money, orderAmount);
            }
        }
        CharSequence realPayText = null;
        if ((0x2002L & flags) != 0L) {
            // Picks the money text when niuPay is false and the cattle text when it is true; the
            // text not chosen stays null and is not used.
            realPayText = TextFormat.colorText(!niuPay ? realPayMoney : realPayCattle, -317668, 3);
        }
        // The toolbar action item is pushed when the handler or everything changed, and the title
        // when the status label or everything changed.
        if ((0x3000L & flags) != 0L) {
            toolbarBinding.setActionItem(toolbarHandlerValue);
        }
        if ((0x2040L & flags) != 0L) {
            toolbarBinding.setTitle(statusLabelValue);
        }
        // Pushes all order-derived texts and visibilities together: tvGoodsName receives the ship
        // type, tvGoodsPrice the receipt head, tvReceiverPhone the creation time, tvShippingInfo
        // the payment name and tvOrderTime the ship mobile.
        if ((0x2002L & flags) != 0L) {
            TextViewBindingAdapter.setText(tvOrderNumber, orderNumberText);
            TextViewBindingAdapter.setText(tvGoodsName, shipType);
            layoutGoods.setVisibility(receiptHeadVisibility);
            TextViewBindingAdapter.setText(tvGoodsPrice, receiptHead);
            dividerGoods.setVisibility(receiptHeadVisibility);
            TextViewBindingAdapter.setText(tvQuantityTitle, shipTypeWithAddress);
            TextViewBindingAdapter.setText(tvTotalCount, totalCountText);
            TextViewBindingAdapter.setText(tvStatus, statusDesc);
            TextViewBindingAdapter.setText(tvPieces, piecesText);
            TextViewBindingAdapter.setText(tvRealPay, realPayText);
            tvAction1.setVisibility(action1Visibility);
            tvAction2.setVisibility(action2Visibility);
            tvAction3.setVisibility(action3Visibility);
            tvCancel.setVisibility(cancelVisibility);
            tvNote.setVisibility(noteVisibility);
            tvDetail.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(tvReceiverName, receiveNameText);
            TextViewBindingAdapter.setText(tvAddress, addressText);
            TextViewBindingAdapter.setText(tvReceiverPhone, creationTime);
            layoutPhone.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(tvShippingInfo, paymentName);
            dividerPhone.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(tvOrderTime, shipMobile);
        }
        // Each listener is reattached only when its own bit or the full-rebind bit is set.
        // tvContact gets a listener but no visibility binding, so its visibility stays as the
        // layout defines it.
        if ((0x2004L & flags) != 0L)
            layoutReceiver.setOnClickListener(containerClick);
        if ((0x2100L & flags) != 0L)
            layoutGoods.setOnClickListener(editClick);
        // The three statistics views always share one visibility value, computed above from the
        // list's null or empty state.
        if ((0x2001L & flags) != 0L) {
            layoutStatistics.setVisibility(statisticsVisibility);
            dividerStatistics.setVisibility(statisticsVisibility);
            recyclerViewStatistics.setVisibility(statisticsVisibility);
        }
        if ((0x2010L & flags) != 0L)
            tvAction1.setOnClickListener(actionClick);
        if ((0x2200L & flags) != 0L)
            tvAction2.setOnClickListener(trackClick);
        if ((0x2800L & flags) != 0L)
            tvAction3.setOnClickListener(confirmClick);
        if ((0x2020L & flags) != 0L)
            tvContact.setOnClickListener(contactClick);
        if ((0x2008L & flags) != 0L)
            tvCancel.setOnClickListener(cancelClick);
        if ((0x2400L & flags) != 0L)
            tvNote.setOnClickListener(noteClick);
        if ((0x2080L & flags) != 0L)
            tvDetail.setOnClickListener(detailClick);
        // Runs the included toolbar's own pending bindings at the end of every pass, after its
        // title and action item were set above.
        toolbarBinding.executePendingBindings();
    }

    public static ActivityOrderDetailsBinding bind(View view, DataBindingComponent component) {
        // Only a root carrying the expected layout tag is accepted; any other view throws a
        // RuntimeException that names the tag it found.
        if ("layout/activity_order_details_0".equals(view.getTag())) {
            return new ActivityOrderDetailsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
