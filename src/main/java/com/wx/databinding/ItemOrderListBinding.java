/*
 * Binds one Order plus eight click listeners onto an order-list row of TextViews and a
 * RecyclerView. Each setter stores its value, marks its dirty bit and requests a rebind.
 * executeBindings() then takes all pending bits at once. When the order bit or the full-rebind bit
 * is set, it recomputes every text and visibility derived from the Order; it reattaches only those
 * listeners whose own bit or the full-rebind bit is set. The RecyclerView is public for callers to
 * set up, and executeBindings() never writes to it.
 */
package com.wx.databinding;

import android.view.View;

import com.wx.basic.TextFormat;
import com.wx.mine.order.normal.OrderStatus;
import com.wx.retrofit.bean.GoodsItem;
import com.wx.retrofit.bean.Order;
import com.pridera.R;

import java.util.ArrayList;

/**
 * Binds one Order and eight click listeners to an order-list row. Each setter owns one dirty bit:
 * pay 0x1, view detail 0x2, confirm 0x4, cancel 0x8, self pick 0x10, refund 0x20, order 0x40 and
 * comment 0x80. invalidateAll() owns 0x100, which every mask in executeBindings() includes, so it forces a full
 * rebind.
 */
public class ItemOrderListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression: only recyclerView, mapped to slot 12 of the
     * array the constructor builds.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvDelivery;
    /**
     * Its visibility follows Order.isShowService(), and it carries the view-detail listener.
     */
    private final android.widget.TextView tvViewDetail;
    private final android.widget.TextView tvComment;
    private final android.widget.TextView tvOrderStatus;
    private final android.widget.TextView tvCount;
    private final android.widget.TextView tvRealPay;
    private final android.widget.TextView tvCancel;
    private final android.widget.TextView tvPay;
    private final android.widget.TextView tvRefund;
    /**
     * Visible only when the order status is PendingReceive and isSelfPick() returns true.
     */
    private final android.widget.TextView tvSelfPick;
    // variables
    private View.OnClickListener mPayListener;
    private View.OnClickListener mViewDetailListener;
    private View.OnClickListener mConfirmListener;
    private View.OnClickListener mCancelListener;
    /**
     * May be null; a pass with a null order clears the status text, formats the count with 0 and
     * sets every action view to GONE.
     */
    private com.wx.retrofit.bean.Order mOrder;
    private View.OnClickListener mSelfPickListener;
    private View.OnClickListener mRefundListener;
    private View.OnClickListener mCommentListener;
    private final android.widget.TextView tvConfirm;
    /**
     * Public, and its tag is not cleared in the constructor, unlike the bound TextViews.
     */
    public final android.support.v7.widget.RecyclerView recyclerView;

    public ItemOrderListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds 13 slots: slot 0 is the root, 1 to 11 are the bound TextViews, and 12 is
        // recyclerView, found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Each tag is cleared only after mapBindings has run, because the mapping is done first.
        this.rootLayout.setTag(null);
        this.tvDelivery = ((android.widget.TextView) bindings[1]);
        this.tvDelivery.setTag(null);
        this.tvViewDetail = ((android.widget.TextView) bindings[10]);
        this.tvViewDetail.setTag(null);
        this.tvComment = ((android.widget.TextView) bindings[11]);
        this.tvComment.setTag(null);
        this.tvOrderStatus = ((android.widget.TextView) bindings[2]);
        this.tvOrderStatus.setTag(null);
        this.tvCount = ((android.widget.TextView) bindings[3]);
        this.tvCount.setTag(null);
        this.tvRealPay = ((android.widget.TextView) bindings[4]);
        this.tvRealPay.setTag(null);
        this.tvCancel = ((android.widget.TextView) bindings[5]);
        this.tvCancel.setTag(null);
        this.tvPay = ((android.widget.TextView) bindings[6]);
        this.tvPay.setTag(null);
        this.tvRefund = ((android.widget.TextView) bindings[7]);
        this.tvRefund.setTag(null);
        this.tvSelfPick = ((android.widget.TextView) bindings[8]);
        this.tvSelfPick.setTag(null);
        this.tvConfirm = ((android.widget.TextView) bindings[9]);
        this.tvConfirm.setTag(null);
        this.recyclerView = ((android.support.v7.widget.RecyclerView) bindings[12]);
        // Tags the root with this binding before the first full rebind is requested.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * invalidateAll() replaces the -1 at the end of the constructor, so the first pass starts from
     * 0x100 alone.
     */
    private long mDirtyFlags = -1L;

    /**
     * This assigns rather than ORs, so pending setter bits are dropped. That is harmless because
     * 0x100 is in every mask in executeBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 365 :
                setOrder((com.wx.retrofit.bean.Order) variable);
                break;
            case 377 :
                setPayListener((View.OnClickListener) variable);
                break;
            case 15 :
                setViewDetailListener((View.OnClickListener) variable);
                break;
            case 116 :
                setConfirmListener((View.OnClickListener) variable);
                break;
            case 74 :
                setCancelListener((View.OnClickListener) variable);
                break;
            case 466 :
                setSelfPickListener((View.OnClickListener) variable);
                break;
            case 433 :
                setRefundListener((View.OnClickListener) variable);
                break;
            case 110 :
                setCommentListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, and only the bit is set under it. The bit tells executeBindings()
     * what to reapply.
     */
    public void setPayListener(View.OnClickListener PayListener) {
        this.mPayListener = PayListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }


    /**
     * Uses the same pattern as setPayListener, with bit 0x2. Two calls before a rebind leave one
     * bit set, and the later listener is the one attached.
     */
    public void setViewDetailListener(View.OnClickListener ViewDetailListener) {
        this.mViewDetailListener = ViewDetailListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }


    /**
     * Bit 0x4 appears only in mask 0x104, so the next pass reattaches only tvConfirm's listener.
     */
    public void setConfirmListener(View.OnClickListener ConfirmListener) {
        this.mConfirmListener = ConfirmListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }


    /**
     * Bit 0x8 appears only in mask 0x108, so only tvCancel's listener is reapplied.
     */
    public void setCancelListener(View.OnClickListener CancelListener) {
        this.mCancelListener = CancelListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }


    /**
     * Bit 0x10 changes only the tvSelfPick listener; the view's visibility still depends on the
     * Order.
     */
    public void setSelfPickListener(View.OnClickListener SelfPickListener) {
        this.mSelfPickListener = SelfPickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(466);
        super.requestRebind();
    }


    /**
     * Bit 0x20 appears only in mask 0x120, so only tvRefund gets the new listener.
     */
    public void setRefundListener(View.OnClickListener RefundListener) {
        this.mRefundListener = RefundListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(433);
        super.requestRebind();
    }


    /**
     * Bit 0x40 is in mask 0x140, so the next pass recomputes every text and visibility from the
     * new order but reattaches no listener.
     */
    public void setOrder(com.wx.retrofit.bean.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(365);
        super.requestRebind();
    }


    /**
     * Bit 0x80 appears only in mask 0x180, so only tvComment's listener is reapplied.
     */
    public void setCommentListener(View.OnClickListener CommentListener) {
        this.mCommentListener = CommentListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter running during this pass
        // marks bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; the whole pass works from this local copy even if setOrder() runs meanwhile.
        Order order = mOrder;
        String deliveryDesc = null;
        int commentVisibility = 0;
        int refundVisibility = 0;
        boolean pendingReceive;
        String countText;
        String orderStatusDesc;
        int cancelVisibility;
        int serviceVisibility;
        String selfPickAddress;
        CharSequence realPayText;
        int confirmVisibility;
        boolean hasSelfPickAddress;
        int payVisibility;

        // 0x140 means the order changed (0x40) or a full rebind (0x100) is pending. When only
        // listener bits are set, this block and the view updates below are skipped.
        if ((dirtyFlags & 0x140L) != 0) {
            ArrayList<GoodsItem> goodsList;
            String orderPrice;
            boolean showConfirm;
            boolean showCancel;
            boolean showComment;
            boolean showService;
            boolean showPay;
            boolean showRefund;
            OrderStatus orderStatus;
            if (order != null) {
                showService = order.isShowService();
                goodsList = order.getList();
                deliveryDesc = order.getDeliveryDesc();
                orderPrice = order.getOrderPrice();
                showRefund = order.isShowRefund();
                showConfirm = order.isShowConfirm();
                showCancel = order.isShowCancel();
                selfPickAddress = order.getSelfPickAddress();
                orderStatusDesc = order.getOrderStatusDesc();
                showPay = order.isShowPay();
                orderStatus = order.getOrderStatus();
                showComment = order.isShowComment();
            } else {
                orderStatus = null;
                showPay = false;
                selfPickAddress = null;
                showCancel = false;
                showConfirm = false;
                showRefund = false;
                orderPrice = null;
                goodsList = null;
                showService = false;
                orderStatusDesc = null;
                showComment = false;
            }
            // record in the dirty flags which branch each condition takes
            if ((dirtyFlags & 0x140L) != 0) {
                if (showService) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (showRefund) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (showConfirm) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (showCancel) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (showPay) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (showComment) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Each action view is VISIBLE when its flag is true and GONE otherwise, so a hidden
            // button takes no space in the row.
            serviceVisibility = showService ? View.VISIBLE : View.GONE;
            // Fills format_real_pay_cattle with the order price, using tvRealPay's resources.
            String realPay = tvRealPay.getResources().getString(R.string.format_real_pay_cattle, orderPrice);
            refundVisibility = showRefund ? View.VISIBLE : View.GONE;
            confirmVisibility = showConfirm ? View.VISIBLE : View.GONE;
            cancelVisibility = showCancel ? View.VISIBLE : View.GONE;
            hasSelfPickAddress = selfPickAddress != null;
            payVisibility = showPay ? View.VISIBLE : View.GONE;
            // Compares against the enum constant by identity; a null status gives false.
            pendingReceive = orderStatus == OrderStatus.PendingReceive;
            commentVisibility = showComment ? View.VISIBLE : View.GONE;
            // The address bit 0x100000 set here gates selfPickText below, and the PendingReceive
            // bit 0x400 gates the isSelfPick() read.
            if ((dirtyFlags & 0x140L) != 0) {
                if (hasSelfPickAddress) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x140L) != 0) {
                if (pendingReceive) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // A null goods list counts as 0; a list of 3 items fills format_several_pieces with 3.
            int goodsCount = goodsList != null ? goodsList.size() : 0;
            realPayText = TextFormat.colorText(realPay, -317668, 3);
            countText = tvCount.getResources().getString(R.string.format_several_pieces, Integer.valueOf(goodsCount));
        } else {
            countText = null;
            orderStatusDesc = null;
            selfPickAddress = null;
            cancelVisibility = 0;
            realPayText = null;
            serviceVisibility = 0;
            confirmVisibility = 0;
            deliveryDesc = null;
            hasSelfPickAddress = false;
            payVisibility = 0;
            pendingReceive = false;
        }
        // With address "Gate 2", bit 0x100000 is set and this yields ":Gate 2". With no address it
        // stays null, and the suffix below becomes "" instead.
        String selfPickText = (dirtyFlags & 0x100000L) != 0 ? ":" + selfPickAddress : null;
        // isSelfPick() is read only when the status is PendingReceive and the order is non-null.
        boolean selfPick = (dirtyFlags & 0x400L) != 0 && order != null ? order.isSelfPick() : false;
        int selfPickVisibility;
        CharSequence deliveryText;
        if ((dirtyFlags & 0x140L) != 0) {
            // self pick is only offered while the order waits to be received
            if (!pendingReceive) {
                selfPick = false;
            }
            String selfPickSuffix = hasSelfPickAddress ? selfPickText : "";
            if ((dirtyFlags & 0x140L) != 0) {
                if (selfPick) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            // For example, a PendingReceive order with isSelfPick() true shows tvSelfPick; the
            // same order in any other status hides it.
            selfPickVisibility = selfPick ? View.VISIBLE : View.GONE;
            deliveryText = TextFormat.join(new String[]{deliveryDesc, selfPickSuffix});
        } else {
            selfPickVisibility = 0;
            deliveryText = null;
        }

        // Pushes all computed texts and visibilities together, only on an order change or a full
        // rebind.
        if((dirtyFlags & 0x140L) != 0){
            android.databinding.adapters.TextViewBindingAdapter.setText(tvDelivery, deliveryText);
            tvViewDetail.setVisibility(serviceVisibility);
            this.tvComment.setVisibility(commentVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvOrderStatus, orderStatusDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvCount, countText);
            android.databinding.adapters.TextViewBindingAdapter.setText(tvRealPay, realPayText);
            tvCancel.setVisibility(cancelVisibility);
            tvPay.setVisibility(payVisibility);
            tvRefund.setVisibility(refundVisibility);
            tvSelfPick.setVisibility(selfPickVisibility);
            tvConfirm.setVisibility(confirmVisibility);
        }

        // Each listener mask pairs that setter's bit with 0x100. For example, after only
        // setPayListener() the flags are 0x1, and only tvPay gets a listener.
        if ((dirtyFlags & 0x102L) != 0) {
            tvViewDetail.setOnClickListener(mViewDetailListener);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.tvComment.setOnClickListener(mCommentListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            tvCancel.setOnClickListener(mCancelListener);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            tvPay.setOnClickListener(mPayListener);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            tvRefund.setOnClickListener(mRefundListener);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            tvSelfPick.setOnClickListener(mSelfPickListener);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            tvConfirm.setOnClickListener(mConfirmListener);
        }
    }

    public static ItemOrderListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/item_order_list_0"; any other tag, including null,
        // throws a RuntimeException that names it.
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderListBinding(bindingComponent, view);
    }
}
