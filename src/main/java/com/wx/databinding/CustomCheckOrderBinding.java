/*
 * Binds the custom-order confirmation screen. It shows the delivery address, or a prompt when none
 * is set, along with the order's goods, count and cattle texts, the remark, the invoice head and
 * the delivery name. It also wires four click listeners and forwards an account item and a title
 * to the included toolbar. Setters store a value, set a dirty bit and request a rebind. The
 * address and summary are also registered as observables, so a change inside them marks their bit
 * through onFieldChange. executeBindings consumes the bits under the lock, derives texts and
 * visibilities only for dirty groups, and writes each view only when its group's mask matches.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.AddressItemBean;
import com.wx.retrofit.bean.CustomOrderBean;
import com.wx.retrofit.bean.DeliverTypeBean;
import com.wx.retrofit.bean.InvoiceInfoBean;
import com.wx.retrofit.bean.OrderConfirmBean;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class CustomCheckOrderBinding extends ViewDataBinding {

    /**
     * There are 24 slots: 0 is the root, 1 to 18 are views located by tag, 19 is the included
     * toolbar and 20 to 23 are views located by id.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(24);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{19}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPosition, 20);
        sViewsWithIds.put(R.id.ivArrow, 21);
        sViewsWithIds.put(R.id.radioCattle, 22);
        sViewsWithIds.put(R.id.radioCash, 23);
    }
    private android.view.View.OnClickListener mSubmitListener;
    private AddressItemBean mAddress;
    private OrderConfirmBean mSummary;
    private String mRemark;
    private android.view.View.OnClickListener mAddressClickListener;
    private android.view.View.OnClickListener mCouponClickListener;
    private InvoiceInfoBean mInvoice;
    private ActionItem mAccount;
    private String mToolbarTitle;
    private DeliverTypeBean mDelivery;
    private android.view.View.OnClickListener mContactClickListener;

    /**
     * Dirty bits are 0x1 address, 0x2 summary, 0x4 submit listener, 0x8 remark, 0x10 address
     * click, 0x20 coupon click, 0x40 invoice, 0x80 account, 0x100 toolbar title, 0x200 delivery,
     * 0x400 contact click and 0x800 full rebind.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivArrow;
    public final ImageView ivPosition;
    private final IncludeToolbarBinding mToolbarBinding;
    private final LinearLayout mRootLayout;
    private final RelativeLayout mAddressContainer;
    private final TextView tvCount;
    private final TextView tvCattle;
    private final LinearLayout mCouponLayout;
    private final TextView tvDeliverName;
    private final LinearLayout mContactLayout;
    private final TextView tvInvoiceHead;
    private final TextView tvGoodsCountTop;
    private final TextView tvNote;
    private final TextView tvSubmit;
    private final TextView tvAddressPrompt;
    private final TextView tvName;
    private final TextView tvFullAddress;
    private final TextView tvGoodsCount;
    private final TextView tvGoodsTitle;
    public final PictureDraweeView ivPicture;
    public final RadioButton rbCash;
    public final RadioButton rbCattle;
    public final TextView tvMobile;
    public final TextView tvDescription;

    /**
     * Listeners are not observed; a new one reaches the submit view only in the next
     * executeBindings, through bit 0x4.
     */
    public void setSubmitListener(android.view.View.OnClickListener SubmitListener) {
        this.mSubmitListener = SubmitListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }


    public void setAddress(AddressItemBean Address) {
        // Registers the new address in observable slot 0 before storing it, so later changes
        // inside the bean arrive in onFieldChange as slot 0.
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public AddressItemBean getAddress() {
        return mAddress;
    }

    public void setSummary(OrderConfirmBean Summary) {
        // Same pattern with slot 1 for the summary; these slot numbers must match the cases in
        // onFieldChange.
        updateRegistration(1, Summary);
        this.mSummary = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    public OrderConfirmBean getSummary() {
        return mSummary;
    }

    public void setRemark(String Remark) {
        this.mRemark = Remark;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(531);
        super.requestRebind();
    }

    public void setAddressClickListener(android.view.View.OnClickListener AddressClickListener) {
        this.mAddressClickListener = AddressClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setCouponClickListener(android.view.View.OnClickListener CouponClickListener) {
        this.mCouponClickListener = CouponClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    /**
     * Invoice, account, title and delivery are plain values, so changes inside these objects
     * trigger no rebind until their setter is called again.
     */
    public void setInvoice(InvoiceInfoBean Invoice) {
        this.mInvoice = Invoice;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }
    public InvoiceInfoBean getInvoice() {
        return mInvoice;
    }

    public void setAccount(ActionItem Account) {
        this.mAccount = Account;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setToolbarTitle(String ToolbarTitle) {
        this.mToolbarTitle = ToolbarTitle;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setDelivery(DeliverTypeBean Delivery) {
        this.mDelivery = Delivery;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    public DeliverTypeBean getDelivery() {
        return mDelivery;
    }

    public void setContactClickListener(android.view.View.OnClickListener ContactClickListener) {
        this.mContactClickListener = ContactClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    public CustomCheckOrderBinding(DataBindingComponent component, View root) {
        // The 2 reserves the two observable slots used by the address and summary registrations.
        super(component, root, 2);
        final Object[] bindings = mapBindings(component, root, 24, sIncludes, sViewsWithIds);
        this.ivArrow = (ImageView) bindings[21];
        this.ivPosition = (ImageView) bindings[20];
        this.mToolbarBinding = (IncludeToolbarBinding) bindings[19];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Views 1 to 18 are located by tag, so their tags are cleared after mapping; the views at
        // 20 to 23 come from sViewsWithIds and are left as they are.
        this.mRootLayout.setTag(null);
        this.mAddressContainer = (RelativeLayout) bindings[1];
        this.mAddressContainer.setTag(null);
        this.tvCount = (TextView) bindings[10];
        this.tvCount.setTag(null);
        this.tvCattle = (TextView) bindings[11];
        this.tvCattle.setTag(null);
        this.mCouponLayout = (LinearLayout) bindings[12];
        this.mCouponLayout.setTag(null);
        this.tvDeliverName = (TextView) bindings[13];
        this.tvDeliverName.setTag(null);
        this.mContactLayout = (LinearLayout) bindings[14];
        this.mContactLayout.setTag(null);
        this.tvInvoiceHead = (TextView) bindings[15];
        this.tvInvoiceHead.setTag(null);
        this.tvGoodsCountTop = (TextView) bindings[16];
        this.tvGoodsCountTop.setTag(null);
        this.tvNote = (TextView) bindings[17];
        this.tvNote.setTag(null);
        this.tvSubmit = (TextView) bindings[18];
        this.tvSubmit.setTag(null);
        this.tvAddressPrompt = (TextView) bindings[2];
        this.tvAddressPrompt.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvFullAddress = (TextView) bindings[5];
        this.tvFullAddress.setTag(null);
        this.tvGoodsCount = (TextView) bindings[6];
        this.tvGoodsCount.setTag(null);
        this.tvGoodsTitle = (TextView) bindings[9];
        this.tvGoodsTitle.setTag(null);
        this.ivPicture = (PictureDraweeView) bindings[7];
        this.ivPicture.setTag(null);
        this.rbCash = (RadioButton) bindings[23];
        this.rbCattle = (RadioButton) bindings[22];
        this.tvMobile = (TextView) bindings[4];
        this.tvMobile.setTag(null);
        this.tvDescription = (TextView) bindings[8];
        this.tvDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask in executeBindings, so a full rebind recomputes and
            // writes every group.
            mDirtyFlags = 0x800L;
        }
        mToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the address and slot 1 the summary; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onAddressChanged((AddressItemBean) object, fieldId);
            case 1 :
                return onSummaryChanged((OrderConfirmBean) object, fieldId);
        }
        return false;
    }
    private boolean onAddressChanged(AddressItemBean Address, int fieldId) {
        // Only field id 0 marks the address dirty; any other field id returns false and leaves the
        // views unchanged.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onSummaryChanged(OrderConfirmBean Summary, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (377 == variableId) {
            setSubmitListener((android.view.View.OnClickListener) variable);
        } else if (13 == variableId) {
            setAddress((AddressItemBean) variable);
        } else if (133 == variableId) {
            setSummary((OrderConfirmBean) variable);
        } else if (531 == variableId) {
            setRemark((String) variable);
        } else if (12 == variableId) {
            setAddressClickListener((android.view.View.OnClickListener) variable);
        } else if (149 == variableId) {
            setCouponClickListener((android.view.View.OnClickListener) variable);
        } else if (252 == variableId) {
            setInvoice((InvoiceInfoBean) variable);
        } else if (290 == variableId) {
            setAccount((ActionItem) variable);
        } else if (527 == variableId) {
            setToolbarTitle((String) variable);
        } else if (150 == variableId) {
            setDelivery((DeliverTypeBean) variable);
        } else if (251 == variableId) {
            setContactClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen under one lock; anything set during this pass flags its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener submitListener = mSubmitListener;
        String addressName = null;
        AddressItemBean address = mAddress;
        OrderConfirmBean summary = mSummary;
        String remark = mRemark;
        android.view.View.OnClickListener addressClickListener = mAddressClickListener;
        android.view.View.OnClickListener couponClickListener = mCouponClickListener;
        InvoiceInfoBean invoice = mInvoice;
        ActionItem account = mAccount;
        String toolbarTitle = mToolbarTitle;
        DeliverTypeBean delivery = mDelivery;
        android.view.View.OnClickListener contactClickListener = mContactClickListener;
        CharSequence mobileText;
        int promptVisibility;
        String fullAddressText;
        int addressVisibility;

        // The address group runs when bit 0x1 or the full-rebind bit 0x800 is set.
        if ((dirtyFlags & 0x801L) != 0) {
            String mobile;
            String fullAddress;
            // With a null address, name, mobile and full address stay null and still go through
            // the formatting calls below.
            if (address != null) {
                mobile = address.getMobile();
                addressName = address.getName();
                fullAddress = address.getFullAddress();
            } else {
                fullAddress = null;
                mobile = null;
            }
            boolean addressMissing = address == null;
            if ((dirtyFlags & 0x801L) != 0) {
                if (addressMissing) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            // Example: with no address, the prompt is VISIBLE and the name, full address and
            // mobile views are GONE; with an address it is the reverse.
            mobileText = TextFormat.formatMobile((CharSequence) mobile);
            fullAddressText = tvFullAddress.getResources().getString(R.string.format_address, fullAddress);
            // without an address only the prompt is shown
            promptVisibility = addressMissing ? View.VISIBLE : View.GONE;
            addressVisibility = addressMissing ? View.GONE : View.VISIBLE;
        } else {
            // These placeholders are never written, because the view updates at the end check the
            // same 0x801 mask.
            addressName = null;
            promptVisibility = 0;
            fullAddressText = null;
            addressVisibility = 0;
            mobileText = null;
        }

        String countText;
        String goodsCountText;
        String goodsCountTopText;
        String orderTitle;
        String cattleText;
        String orderDescription;
        String orderPic;
        // The goods texts come from the summary's custom order; a missing summary or a missing
        // order leaves every field null.
        if ((dirtyFlags & 0x802L) != 0) {
            com.wx.retrofit.bean.OrderItem customOrder;
            if (summary != null) {
                customOrder = summary.getCustomOrder();
            } else {
                customOrder = null;
            }
            String orderCount;
            String cattle;
            if (customOrder != null) {
                orderTitle = customOrder.getTitle();
                orderCount = customOrder.getOrderCount();
                orderPic = customOrder.getPicture();
                orderDescription = customOrder.getSpec();
                cattle = customOrder.getCattle();
            } else {
                cattle = null;
                orderDescription = null;
                orderPic = null;
                orderCount = null;
                orderTitle = null;
            }
            // One order count feeds three strings: two in the goods-count format and one in the
            // count format.
            goodsCountTopText = tvGoodsCountTop.getResources().getString(R.string.format_goods_count, orderCount);
            goodsCountText = tvGoodsCount.getResources().getString(R.string.format_goods_count, orderCount);
            countText = tvCount.getResources().getString(R.string.format_count, orderCount);
            cattleText = tvCattle.getResources().getString(R.string.format_cattle, cattle);
        } else {
            countText = null;
            orderPic = null;
            orderDescription = null;
            goodsCountTopText = null;
            cattleText = null;
            orderTitle = null;
            goodsCountText = null;
        }

        // Each single-value text is computed only when its bit or 0x800 is set; invoice head and
        // delivery name also fall back to null when their bean is null.
        CharSequence remarkText = (dirtyFlags & 0x808L) != 0 ? TextFormat.colorText(remark, 0xFF333333, 3) : null;
        String invoiceHead = (dirtyFlags & 0x840L) != 0 && invoice != null ? invoice.getInvoiceHead() : null;
        String deliverName = (dirtyFlags & 0xa00L) != 0 && delivery != null ? delivery.getDeliverName() : null;

        // The account goes to the toolbar on 0x80 and the title on 0x100, each also on a full
        // rebind.
        if ((dirtyFlags & 0x880L) != 0) {
            mToolbarBinding.setActionItem(account);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            mToolbarBinding.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            mAddressContainer.setOnClickListener(addressClickListener);
        }
        // Every summary-derived view is written together, so clearing the summary blanks all of
        // them in one pass.
        if ((dirtyFlags & 0x802L) != 0) {
            TextViewBindingAdapter.setText(tvCount, countText);
            TextViewBindingAdapter.setText(tvCattle, cattleText);
            TextViewBindingAdapter.setText(tvGoodsCountTop, goodsCountTopText);
            TextViewBindingAdapter.setText(tvGoodsCount, goodsCountText);
            TextViewBindingAdapter.setText(tvGoodsTitle, orderTitle);
            // The picture reference comes from the order and is null when there is no summary or
            // no order.
            PictureDraweeView.loadResizedPictureUrl(ivPicture, orderPic);
            TextViewBindingAdapter.setText(this.tvDescription, orderDescription);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            mCouponLayout.setOnClickListener(couponClickListener);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(tvDeliverName, deliverName);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mContactLayout.setOnClickListener(contactClickListener);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(tvInvoiceHead, invoiceHead);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            TextViewBindingAdapter.setText(tvNote, remarkText);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            tvSubmit.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Example: setAddress(null) sets 0x1, which matches 0x801, so the prompt is shown and
            // the name, full address and mobile views are hidden.
            tvAddressPrompt.setVisibility(promptVisibility);
            TextViewBindingAdapter.setText(tvName, addressName);
            tvName.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(tvFullAddress, fullAddressText);
            tvFullAddress.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(tvMobile, mobileText);
            tvMobile.setVisibility(addressVisibility);
        }
        // The toolbar's bindings run now so the account and title set above appear in the same
        // pass.
        mToolbarBinding.executePendingBindings();
    }

    public static CustomCheckOrderBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged for the check-order layout is accepted; any other tag throws.
        if (!"layout/activity_custom_check_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomCheckOrderBinding(component, view);
    }
}
