/*
 * Binds a message-detail screen: an observable MessageBean, two ActionItems and a title string are
 * turned into texts and visibilities for the layout's views and its included toolbar. Each setter
 * stores its value, sets one dirty bit under the lock and requests a rebind. executeBindings()
 * later copies and clears those bits, then recomputes only the outputs whose masks they touch.
 * Changes raised by the MessageBean itself arrive through onFieldChange(), which marks the same
 * bit as setOrderDetail(). The constructor maps the views and forces a first full pass through
 * invalidateAll().
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class MessageDetailsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 orderDetail, 0x2 presenter, 0x4 paymentPresenter, 0x8 toolbarTitle, 0x10 rebind
     * everything. Bits from 0x20 upward exist only in the local copy inside executeBindings(), so they never
     * clash with these. Starts as -1 (every bit) until the constructor narrows it to 0x10 through
     * markAllDirty.
     */
    private     long mDirtyFlags = -1L;
    /**
     * Binding of the included toolbar layout. executeBindings() forwards presenter,
     * paymentPresenter and toolbarTitle to it and then flushes it.
     */
    private final com.wx.databinding.IncludeToolbarBinding toolbar;

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView transactionNumber;
    private final android.widget.TextView titleText;
    private final android.widget.TextView timeText;
    private final android.widget.TextView contentText;
    private final android.widget.LinearLayout couponLayout;
    private final android.widget.TextView amountText;
    private final android.widget.TextView couponText;
    private final android.widget.TextView transactionTime;
    private final android.widget.TextView transactionMode;
    /**
     * Shown as the toolbar's navigation item, pushed under mask 0x12.
     */
    private com.wx.basic.ActionItem presenter;
    private com.wx.retrofit.bean.MessageBean orderDetail;
    /**
     * Shown as the toolbar's action item, pushed under mask 0x14.
     */
    private com.wx.basic.ActionItem paymentPresenter;
    private java.lang.String toolbarTitle;

    static {
        // The size 12 must match the 12 passed to mapBindings(...) below. include_toolbar sits at index 11,
        // which is why the toolbar is read from bindings[11].
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{11}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = null;
    }
    public MessageDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot in the base class; setOrderDetail() registers the
        // MessageBean in slot 0, the only slot used.
        super(bindingComponent, root, 1);
        // Returns the array the casts below index into. An entry of the wrong type at an index
        // fails here with ClassCastException, at construction time.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.toolbar = (com.wx.databinding.IncludeToolbarBinding) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.transactionNumber = (android.widget.TextView) bindings[10];
        this.transactionNumber.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.couponLayout = (android.widget.LinearLayout) bindings[5];
        this.couponLayout.setTag(null);
        this.amountText = (android.widget.TextView) bindings[6];
        this.amountText.setTag(null);
        this.couponText = (android.widget.TextView) bindings[7];
        this.couponText.setTag(null);
        this.transactionTime = (android.widget.TextView) bindings[8];
        this.transactionTime.setTag(null);
        this.transactionMode = (android.widget.TextView) bindings[9];
        this.transactionMode.setTag(null);
        // Stores this binding on the root view. invalidateAll() then schedules the first full pass
        // that fills every bound view and the toolbar.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x10 is enough because every mask tested in executeBindings() contains 0x10. One full pass
     * therefore pushes all values, nulls included, to the views and the toolbar.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately for a full
        // rebind to reach it.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        boolean variableSet = true;
        if (444 == variableId) {
            setPresenter((com.wx.basic.ActionItem) variable);
        }
        else if (322 == variableId) {
            setOrderDetail((com.wx.retrofit.bean.MessageBean) variable);
        }
        else if (290 == variableId) {
            setPaymentPresenter((com.wx.basic.ActionItem) variable);
        }
        else if (527 == variableId) {
            setToolbarTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify property listeners, then request the rebind that runs executeBindings().
     */
    public void setPresenter(com.wx.basic.ActionItem Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setOrderDetail(com.wx.retrofit.bean.MessageBean OrderDetail) {
        // Slot 0 is the one onFieldChange(int, Object, int) routes to onChangeOrderDetail, so the two zeros
        // must stay in step.
        updateRegistration(0, OrderDetail);
        this.orderDetail = OrderDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(322);
        super.requestRebind();
    }
    public void setPaymentPresenter(com.wx.basic.ActionItem PaymentPresenter) {
        this.paymentPresenter = PaymentPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setToolbarTitle(java.lang.String ToolbarTitle) {
        this.toolbarTitle = ToolbarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetail((com.wx.retrofit.bean.MessageBean) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets bit 0x1 and returns true so a rebind follows. Any other fieldId returns
     * false, and the views keep their current values.
     */
    private boolean onChangeOrderDetail(com.wx.retrofit.bean.MessageBean OrderDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    return true;
                }
            }        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits for a later pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String OrderDetailDiscountPrice = null;
        // Each bound field is read once into a local, so the whole pass works from one set of
        // values.
        java.lang.String toolbarTitle = this.toolbarTitle;
        java.lang.String javaLangStringOrderDetailPayType = null;
        java.lang.String javaLangStringOrderDetailDate = null;
        java.lang.String OrderDetailPayPrice = null;
        int OrderDetailTextType = 0;
        java.lang.String javaLangStringOrderDetailOrderSn = null;
        com.wx.retrofit.bean.MessageBean orderDetail = this.orderDetail;
        boolean orderDetailTextTypeInt1 = false;
        boolean javaLangStringOrderDetailDateNullString = false;
        boolean javaLangStringOrderDetailOrderSnNullString = false;
        int orderDetailTextType1VISIBLEViewGONE = 0;
        boolean transactionModeJavaLangStringOrderDetailPayTypeNullString = false;
        boolean OrderDetailPayPriceNullString = false;
        com.wx.basic.ActionItem paymentPresenter = this.paymentPresenter;
        boolean NotOrderDetailConsumeType = false;
        int NotOrderDetailConsumeTypeViewVISIBLEViewGONE = 0;
        int OrderDetailConsumeTypeViewVISIBLEViewGONE = 0;
        java.lang.CharSequence content = null;
        java.lang.String javaLangStringOrderDetailTime = null;
        java.lang.String couponTextUsingCouponsString = null;

        boolean OrderDetailConsumeType = false;
        com.wx.basic.ActionItem presenter = this.presenter;
        java.lang.CharSequence javaLangStringOrderDetailContent = null;
        java.lang.String javaLangStringOrderDetailTitle = null;

        // Mask 0x11 means the MessageBean changed or everything is being rebound. When orderDetail
        // is null, every value read below keeps its default: null, 0 or false.
        if ((dirtyFlags & 0x11L) != 0) {
            if (orderDetail != null) {
                // read orderDetail.getDiscountPrice()
                OrderDetailDiscountPrice = orderDetail.getDiscountPrice();
                // read orderDetail.getPayPrice()
                OrderDetailPayPrice = orderDetail.getPayPrice();
                // read orderDetail.getDate()
                javaLangStringOrderDetailDate = orderDetail.getDate();
                // read orderDetail.getOrderSn()
                javaLangStringOrderDetailOrderSn = orderDetail.getOrderSn();
                // read orderDetail.getTextType()
                OrderDetailTextType = orderDetail.getTextType();
                // read orderDetail.getTitle()
                javaLangStringOrderDetailTitle = orderDetail.getTitle();
                // read orderDetail.getPayType()
                javaLangStringOrderDetailPayType = orderDetail.getPayType();
                // read orderDetail.isConsumeType()
                OrderDetailConsumeType = orderDetail.isConsumeType();
                // read orderDetail.getTime()
                javaLangStringOrderDetailTime = orderDetail.getTime();
            }


            if ((dirtyFlags & 0x11L) != 0) {
                if(OrderDetailConsumeType) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x20000L;
                        // 0x80000 is the bit checked before getContent() is read, so content is
                        // fetched only on this non-consume branch.
                        dirtyFlags |= 0x80000L;
                }
            }

                // read @string/using_coupons_colon
                couponTextUsingCouponsString = couponText.getResources().getString(R.string.using_coupons_colon, OrderDetailDiscountPrice);
            // read orderDetail.getPayPrice() == null
            OrderDetailPayPriceNullString = OrderDetailPayPrice == null;
            // read orderDetail.getDate() == null
            javaLangStringOrderDetailDateNullString = javaLangStringOrderDetailDate == null;
            // read orderDetail.getOrderSn() == null
            javaLangStringOrderDetailOrderSnNullString = javaLangStringOrderDetailOrderSn == null;
            // read orderDetail.getTextType() == 1
            orderDetailTextTypeInt1 = OrderDetailTextType == 1;
            // read orderDetail.getPayType() == null
            transactionModeJavaLangStringOrderDetailPayTypeNullString = javaLangStringOrderDetailPayType == null;
            // read !orderDetail.isConsumeType()
            NotOrderDetailConsumeType = !OrderDetailConsumeType;
            // read orderDetail.isConsumeType() ? View.VISIBLE : View.GONE
            OrderDetailConsumeTypeViewVISIBLEViewGONE = OrderDetailConsumeType ? View.VISIBLE : View.GONE ;

            // These null checks of pay price, date, order number and pay type decide later whether
            // a placeholder replaces the value.
            if ((dirtyFlags & 0x11L) != 0) {
                if(OrderDetailPayPriceNullString) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if(javaLangStringOrderDetailDateNullString) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if(javaLangStringOrderDetailOrderSnNullString) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // A text type of exactly 1 is the only value that shows couponLayout. 0, the
                // default for a null orderDetail, hides it.
                if(orderDetailTextTypeInt1) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if(transactionModeJavaLangStringOrderDetailPayTypeNullString) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if(NotOrderDetailConsumeType) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read !orderDetail.isConsumeType() ? View.VISIBLE : View.GONE
                NotOrderDetailConsumeTypeViewVISIBLEViewGONE = NotOrderDetailConsumeType ? android.view.View.VISIBLE : android.view.View.GONE;
                // read orderDetail.getTextType() == 1 ? View.VISIBLE : View.GONE
                orderDetailTextType1VISIBLEViewGONE = orderDetailTextTypeInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // These strings are built only on the 0x11 path. When they stay null they are never
        // applied, because the matching setText calls use the same mask.
        String TransactionModePayTypeString = null;
        String TransactionNumberOrderSnString = null;
        String transactionTimeDateString = null;
        String TransactionAmountPayPriceString = null;
        String TransactionAmount2PayPriceString = null;
        // A null pay type, order number or date is formatted as "", so a null order number gives
        // transaction_number_colon with an empty argument. A null pay price is first replaced by
        // the zero string resource and then formatted into transaction_amount_cattle_colon.
        if ((dirtyFlags & 0x11L) != 0) {

                // read @string/transaction_mode_colon
                TransactionModePayTypeString = transactionMode.getResources().getString(R.string.transaction_mode_colon, transactionModeJavaLangStringOrderDetailPayTypeNullString ? "" : javaLangStringOrderDetailPayType);
                // read @string/transaction_number_colon
                TransactionNumberOrderSnString = transactionNumber.getResources().getString(R.string.transaction_number_colon, javaLangStringOrderDetailOrderSnNullString ? "" : javaLangStringOrderDetailOrderSn);
                // read @string/transaction_time_colon
                transactionTimeDateString = transactionTime.getResources().getString(R.string.transaction_time_colon, javaLangStringOrderDetailDateNullString ? "" : javaLangStringOrderDetailDate);

                // read orderDetail.getPayPrice() == null ? @string/zero : orderDetail.getPayPrice()
                TransactionAmountPayPriceString = OrderDetailPayPriceNullString ? amountText.getResources().getString(R.string.zero) : OrderDetailPayPrice;
                // read @string/transaction_amount_cattle_colon % (orderDetail.getPayPrice() == null ? @string/zero : orderDetail.getPayPrice())
                TransactionAmount2PayPriceString = amountText.getResources().getString(R.string.transaction_amount_cattle_colon, TransactionAmountPayPriceString);
        }

        // A null orderDetail still takes this branch, because isConsumeType defaults to false, but
        // the null check leaves the content null.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (orderDetail != null) {
                    // read orderDetail.getContent()
                    javaLangStringOrderDetailContent = orderDetail.getContent();
                }
        }
        // A consume message gets an empty content string (and a GONE contentText below). Any other
        // message shows getContent().
        if ((dirtyFlags & 0x11L) != 0) {

                // read orderDetail.isConsumeType() ? "" : orderDetail.getContent()
                content = OrderDetailConsumeType ? "" : javaLangStringOrderDetailContent;
        }

        // Each toolbar property is pushed when its own bit or the rebind-all bit 0x10 is set. For
        // example, setToolbarTitle alone leaves flags 0x8, so only the 0x18 check passes.
        if ((dirtyFlags & 0x14L) != 0) {

                toolbar.setActionItem(paymentPresenter);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                toolbar.setNavigationItem(presenter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                toolbar.setTitle(toolbarTitle);
        }

        // Worked cases: a consume message with text type 1 shows mboundView1 and couponLayout and
        // hides contentText. A null orderDetail hides mboundView1 and couponLayout, and shows
        // contentText with null text and the zero amount.
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView1.setVisibility(OrderDetailConsumeTypeViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transactionNumber, TransactionNumberOrderSnString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangStringOrderDetailTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, javaLangStringOrderDetailTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
            this.contentText.setVisibility(NotOrderDetailConsumeTypeViewVISIBLEViewGONE);
            this.couponLayout.setVisibility(orderDetailTextType1VISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, TransactionAmount2PayPriceString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponText, couponTextUsingCouponsString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transactionTime, transactionTimeDateString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transactionMode, TransactionModePayTypeString);
        }
        // Runs on every pass, so values just set on the toolbar, and any changes it queued itself,
        // are applied in this same pass.
        this.toolbar.executePendingBindings();
    }

    /**
     * Throws RuntimeException, with the found tag in the message, unless root carries the tag
     * expected for this layout. Only then is the binding constructed.
     */
    public static MessageDetailsBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_message_details_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new com.wx.databinding.MessageDetailsBinding(bindingComponent, root);
    }

}
