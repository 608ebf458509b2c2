/*
 * Binds an order-confirmation screen's views to an address, an order with its goods list, a
 * delivery type, an invoice, toolbar data, click listeners and several cattle values. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits and writes only the views whose inputs changed. The address and the order
 * are observed through registration slots 0 and 1, so their own change notifications come back
 * through onFieldChange into the same bits. A toolbar include and a goods-item include are fed
 * from this binding and flushed at the end of every pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.AddressItemBean;
import com.wx.retrofit.bean.DeliverTypeBean;
import com.wx.retrofit.bean.GoodsItem;
import com.wx.retrofit.bean.InvoiceInfoBean;
import com.wx.retrofit.bean.GoodsOrderConfirmBean;
import com.wx.util.DecimalUtil;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

import java.util.ArrayList;

public class FreeGoodsCheckOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox checkbox;
    public final ImageView ivArrow;
    public final ImageView ivPosition;
    private AddressItemBean mAddress;
    private View.OnClickListener mAddressClickListener;
    private final LinearLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final PictureDraweeView mboundView10;
    private final PictureDraweeView mboundView11;
    private final PictureDraweeView mboundView12;
    private final TextView mboundView13;
    private final LinearLayout mboundView14;
    private final TextView mboundView15;
    private final LinearLayout mboundView16;
    private final TextView mboundView17;
    private final View mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView2;
    private final View mboundView20;
    private final LinearLayout mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView23;
    private final LinearLayout mboundView24;
    private final TextView mboundView26;
    private final TextView mboundView27;
    private final TextView mboundView28;
    private final TextView mboundView29;
    private final TextView mboundView3;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final FrameLayout mboundView7;
    private final ItemOrderGoodsListBinding mboundView31;
    private final LinearLayout mboundView8;
    private final PictureDraweeView mboundView9;
    public final TextView tvMobile;
    private GoodsOrderConfirmBean mOrder;
    private View.OnClickListener mRootClickListener;
    private boolean mShowFreeCattle;
    private View.OnClickListener mSubmitClickListener;
    private String mToolbarTitle;
    private ActionItem mToolbarModel;
    private DeliverTypeBean mDelivery;
    private View.OnClickListener mConfirmClickListener;
    private View.OnClickListener mCattleClickListener;
    private String mCattleNumber;
    private boolean mChecked;
    private InvoiceInfoBean mInvoice;
    private String mCattleText;
    public final RecyclerView recyclerViewStatistics;
    private final IncludeToolbarBinding mboundView30;
    public final TextView tvFreeCattle;
    /**
     * Pending-change bits, read and written under synchronized (this): 1 address, 2 order, 4
     * checked, 32 address listener, 64 invoice, 128 toolbar title, 256 cattle listener, 512 submit
     * listener, 1024 confirm listener, 2048 root listener, 4096 toolbar model, 8192 delivery,
     * 16384 cattle text, 32768 cattle number, 65536 showFreeCattle, and 0x20000 for a full rebind.
     */
    private long mDirtyFlags;

    static {
        // The view array has 36 slots; the toolbar layout is included under the root (slot 0) and
        // takes slot 30, and the goods-item layout is included inside the frame in slot 7 and
        // takes slot 31.
        sIncludes = new IncludedLayouts(36);
        sIncludes.setIncludes(7, new String[]{"item_order_goods_list"}, new int[]{31},
                new int[]{R.layout.item_order_goods_list});
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{30}, new int[]{R.layout.include_toolbar});
        // Views that carry an id but no bound expression get the last four slots, 32 to 35, which
        // is where the constructor reads ivPosition, ivArrow, tvFreeCattle and
        // recyclerViewStatistics.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPosition, 32);
        sViewsWithIds.put(R.id.ivArrow, 33);
        sViewsWithIds.put(R.id.tvFreeCattle, 34);
        sViewsWithIds.put(R.id.recyclerViewStatistics, 35);
    }

    public FreeGoodsCheckOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable registration slots: 0 for the address and 1 for the
        // order, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Starting with every bit set keeps hasPendingBindings true until invalidateAll narrows
        // the flags to the full-rebind bit at the end of the constructor.
        this.mDirtyFlags = -1;
        // mapBindings walks the inflated tree and places each tagged view, included binding and
        // id-only view into the array at its slot number.
        Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.checkbox = (CheckBox) bindings[25];
        // Clearing the tag that mapBindings used to locate the view leaves the tag free for other
        // code; the id-only views and the include bindings are not touched this way.
        this.checkbox.setTag(null);
        this.ivArrow = (ImageView) bindings[33];
        this.ivPosition = (ImageView) bindings[32];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (PictureDraweeView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (PictureDraweeView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (PictureDraweeView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (IncludeToolbarBinding) bindings[30];
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView31 = (ItemOrderGoodsListBinding) bindings[31];
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (PictureDraweeView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerViewStatistics = (RecyclerView) bindings[35];
        this.tvFreeCattle = (TextView) bindings[34];
        this.tvMobile = (TextView) bindings[4];
        this.tvMobile.setTag(null);
        // Links the root view to this binding; bind checks a layout tag before reaching the
        // constructor, and this ties the object to the view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks everything stale, including both includes, so the next pass rewrites every view
     * whatever the previous values were.
     */
    public void invalidateAll() {
        synchronized (this) {
            // The bit 0x20000 is part of every mask tested in executeBindings, so this single bit
            // is enough to make each block run.
            mDirtyFlags = 0x20000L;
        }
        mboundView30.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks each include, so pending
        // work in either include also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView30.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps numeric variable ids to setters, and casts each value to the setter's type; an
        // unknown id returns false so the caller knows the variable was not taken.
        switch (variableId) {
            case 13:
                setAddress((AddressItemBean) variable);
                return true;
            case 157:
                setCattleText((String) variable);
                return true;
            case 231:
                setOrder((GoodsOrderConfirmBean) variable);
                return true;
            case 149:
                setAddressClickListener((View.OnClickListener) variable);
                return true;
            case 268:
                // The Boolean is unboxed on the way into setChecked; the same holds for
                // setShowFreeCattle.
                setChecked((Boolean) variable);
                return true;
            case 540:
                setCattleNumber((String) variable);
                return true;
            case 290:
                setToolbarModel((ActionItem) variable);
                return true;
            case 150:
                setDelivery((DeliverTypeBean) variable);
                return true;
            case 168:
                setShowFreeCattle((Boolean) variable);
                return true;
            case 377:
                setSubmitClickListener((View.OnClickListener) variable);
                return true;
            case 527:
                setToolbarTitle((String) variable);
                return true;
            case 252:
                setInvoice((InvoiceInfoBean) variable);
                return true;
            case 362:
                setConfirmClickListener((View.OnClickListener) variable);
                return true;
            case 251:
                setCattleClickListener((View.OnClickListener) variable);
                return true;
            case 12:
                setRootClickListener((View.OnClickListener) variable);
                return true;
            // These two ids are accepted and reported as handled, although nothing is stored for
            // them.
            case 156:
            case 531:
                return true;
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock, notify
     * listeners of the property id, then request a rebind; the views change only when
     * executeBindings runs later.
     */
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    public void setAddress(AddressItemBean Address) {
        // updateRegistration moves the change listener from the previous address to the new one in
        // slot 0, so later changes inside the address object reach onChangeAddress.
        updateRegistration(0, Address);
        this.mAddress = Address;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public AddressItemBean getAddress() {
        return mAddress;
    }

    public void setOrder(GoodsOrderConfirmBean Order) {
        // Same pattern in slot 1 for the order, whose changes arrive at onChangeOrder.
        updateRegistration(1, Order);
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    public GoodsOrderConfirmBean getOrder() {
        return mOrder;
    }

    public void setAddressClickListener(View.OnClickListener AddressClickListener) {
        this.mAddressClickListener = AddressClickListener;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    public void setInvoice(InvoiceInfoBean Invoice) {
        this.mInvoice = Invoice;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    public InvoiceInfoBean getInvoice() {
        return mInvoice;
    }

    public void setToolbarTitle(String ToolbarTitle) {
        this.mToolbarTitle = ToolbarTitle;
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setCattleClickListener(View.OnClickListener CattleClickListener) {
        this.mCattleClickListener = CattleClickListener;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    public void setSubmitClickListener(View.OnClickListener SubmitClickListener) {
        this.mSubmitClickListener = SubmitClickListener;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }

    public void setConfirmClickListener(View.OnClickListener ConfirmClickListener) {
        this.mConfirmClickListener = ConfirmClickListener;
        synchronized (this) {
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }

    public void setRootClickListener(View.OnClickListener RootClickListener) {
        this.mRootClickListener = RootClickListener;
        synchronized (this) {
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setToolbarModel(ActionItem ToolbarModel) {
        this.mToolbarModel = ToolbarModel;
        synchronized (this) {
            mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setDelivery(DeliverTypeBean Delivery) {
        this.mDelivery = Delivery;
        synchronized (this) {
            mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    public DeliverTypeBean getDelivery() {
        return mDelivery;
    }

    public void setCattleText(String CattleText) {
        this.mCattleText = CattleText;
        synchronized (this) {
            mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }

    public String getCattleText() {
        return mCattleText;
    }

    public void setCattleNumber(String CattleNumber) {
        this.mCattleNumber = CattleNumber;
        synchronized (this) {
            mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(540);
        super.requestRebind();
    }

    public String getCattleNumber() {
        return mCattleNumber;
    }

    public void setShowFreeCattle(boolean ShowFreeCattle) {
        this.mShowFreeCattle = ShowFreeCattle;
        synchronized (this) {
            mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * Only field id 0 marks the address dirty; notifications for any other property id return
     * false and trigger no rebind.
     */
    private boolean onChangeAddress(AddressItemBean Address, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeOrder(GoodsOrderConfirmBean Order, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAddress((AddressItemBean) object, fieldId);
            case 1:
                return onChangeOrder((GoodsOrderConfirmBean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a setter that runs during this
        // pass sets bits for the next pass instead of having them erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so that every block in this pass works from the same
        // values.
        boolean checked = mChecked;
        String invoiceHead = null;
        AddressItemBean address = mAddress;
        GoodsOrderConfirmBean order = mOrder;
        String canUseCattle = null;
        View.OnClickListener addressClickListener = mAddressClickListener;
        String thirdPictureUrl = null;
        String fourthPictureUrl = null;
        InvoiceInfoBean invoice = mInvoice;
        String firstPictureUrl = null;
        String payPrice = null;
        String toolbarTitle = mToolbarTitle;
        View.OnClickListener cattleClickListener = mCattleClickListener;
        CharSequence totalFreeCattle = null;
        View.OnClickListener submitClickListener = mSubmitClickListener;
        int cattleTextVisibility = 0;
        ArrayList<GoodsItem> goodsList = null;
        String addressName = null;
        int cattleLayoutVisibility = 0;
        boolean hasFreeCattle = false;
        View.OnClickListener confirmClickListener = mConfirmClickListener;
        GoodsItem firstGoods = null;
        View.OnClickListener rootClickListener = mRootClickListener;
        String freeCattleBalanceText = null;
        ActionItem toolbarModel = mToolbarModel;
        DeliverTypeBean delivery = mDelivery;
        String cattleText = mCattleText;
        String cattleNumber = mCattleNumber;
        boolean showFreeCattle = mShowFreeCattle;
        int checkedVisibility;
        if ((dirtyFlags & 0x20004L) != 0) {
            if ((dirtyFlags & 0x20004L) != 0) {
                if (checked) {
                    // Bits above 0x20000 are set only in the local copy; they record which branch
                    // a condition took so later blocks compute only the values that branch needs.
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // A checked state hides the four views in slots 18 to 21, and an unchecked one shows
            // them.
            checkedVisibility = checked ? View.GONE : View.VISIBLE;
        } else {
            checkedVisibility = 0;
        }
        CharSequence maskedMobile;
        int addressVisibility;
        int noAddressVisibility;
        String addressText;
        if ((dirtyFlags & 0x20001L) != 0) {
            String mobile;
            String fullAddress;
            if (address != null) {
                mobile = address.getMobile();
                addressName = address.getName();
                fullAddress = address.getFullAddress();
            } else {
                fullAddress = null;
                mobile = null;
            }
            boolean addressNull = address == null;
            if ((dirtyFlags & 0x20001L) != 0) {
                // The branch bits chosen here are not tested again in this method; the values
                // below use addressNull directly.
                if (addressNull) {
                    dirtyFlags = dirtyFlags | 0x2000000L | 0x8000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x4000000000000L;
                }
            }
            // With no address the mobile is null, and the formatted address is built from a null
            // fullAddress.
            maskedMobile = TextFormat.formatMobile((CharSequence) mobile);
            addressText = mboundView5.getResources().getString(R.string.format_address, fullAddress);
            // Example: a null address gives GONE for name, address and mobile and VISIBLE for the
            // prompt view in slot 2; a non-null address gives the reverse.
            addressVisibility = addressNull ? View.GONE : View.VISIBLE;
            noAddressVisibility = addressNull ? View.VISIBLE : View.GONE;
        } else {
            addressName = null;
            maskedMobile = null;
            addressVisibility = 0;
            noAddressVisibility = 0;
            addressText = null;
        }
        boolean moreThanTwo;
        boolean moreThanThree;
        boolean moreThanOne;
        String goodsCountText;
        String goodsCountFooter;
        int thirdPictureVisibility;
        String goodsCountTitle;
        boolean orderNotNull;
        int fourthPictureVisibility;
        boolean orderNull;
        int singleGoodsVisibility;
        int secondPictureVisibility;
        int firstPictureVisibility;
        // 0x24002 covers the order, the cattle text and a full rebind. The inner 0x20002 part runs
        // only for an order change or a full rebind; a cattle-text change alone falls to the
        // defaults and reaches only the total-price work below.
        if ((dirtyFlags & 0x24002L) != 0) {
            if ((dirtyFlags & 0x20002L) != 0) {
                orderNotNull = order != null;
                if ((dirtyFlags & 0x20002L) != 0) {
                    if (orderNotNull) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if (order != null) {
                    goodsList = order.getGoodsList();
                }
                int size;
                if (goodsList != null) {
                    // An empty list leaves firstGoods null, and a null list leaves size at 0.
                    firstGoods = goodsList.isEmpty() ? null : goodsList.get(0);
                    size = goodsList.size();
                } else {
                    size = 0;
                }
                moreThanTwo = size > 2;
                moreThanThree = size > 3;
                boolean notEmpty = size > 0;
                moreThanOne = size > 1;
                // The title is built from an Integer, while the two other count texts below pass
                // the same count as a String.
                goodsCountTitle = mboundView13.getResources().getString(R.string.format_goods_count, Integer.valueOf(size));
                String sizeText = String.valueOf(size);
                if ((dirtyFlags & 0x20002L) != 0) {
                    // These branch bits decide which list positions are read later: bit
                    // 0x800000000 allows get(2), bit 0x200000000000 allows get(3), and bit
                    // 0x20000000000000 allows get(1).
                    if (moreThanTwo) {
                        dirtyFlags = dirtyFlags | 0x800000L | 0x800000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x20002L) != 0) {
                    if (moreThanThree) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x200000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0x20002L) != 0) {
                    if (notEmpty) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                if ((dirtyFlags & 0x20002L) != 0) {
                    if (moreThanOne) {
                        dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000L | 0x80000000000L | 0x20000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000L | 0x40000000000L | 0x10000000000000L;
                    }
                }
                // Example with three goods: moreThanTwo true, moreThanThree false, moreThanOne
                // true, so pictures one to three are visible, the fourth is gone, and the
                // single-goods frame is gone.
                thirdPictureVisibility = moreThanTwo ? View.VISIBLE : View.GONE;
                fourthPictureVisibility = moreThanThree ? View.VISIBLE : View.GONE;
                firstPictureVisibility = notEmpty ? View.VISIBLE : View.GONE;
                // The single-goods frame in slot 7 shows for zero or one item, and the picture row
                // in slot 8 shows for two or more.
                singleGoodsVisibility = moreThanOne ? View.GONE : View.VISIBLE;
                secondPictureVisibility = moreThanOne ? View.VISIBLE : View.GONE;
                goodsCountText = mboundView27.getResources().getString(R.string.format_goods_count, sizeText);
                goodsCountFooter = mboundView6.getResources().getString(R.string.format_goods_count, sizeText);
            } else {
                secondPictureVisibility = 0;
                goodsCountTitle = null;
                goodsCountText = null;
                moreThanTwo = false;
                orderNotNull = false;
                goodsCountFooter = null;
                moreThanThree = false;
                firstPictureVisibility = 0;
                firstGoods = null;
                singleGoodsVisibility = 0;
                goodsList = null;
                fourthPictureVisibility = 0;
                thirdPictureVisibility = 0;
                moreThanOne = false;
            }
            orderNull = order == null;
            if ((dirtyFlags & 0x20002L) != 0) {
                if (orderNull) {
                    dirtyFlags = dirtyFlags | 0x80000000L | 0x2000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000000L | 0x1000000000000L;
                }
            }
            // A present order sets 0x400000000000, which makes the pay price and the total price
            // computed below; a null order sets 0x800000000000 instead.
            if ((dirtyFlags & 0x24002L) != 0) {
                if (orderNull) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
        } else {
            firstGoods = null;
            goodsList = null;
            orderNull = false;
            orderNotNull = false;
            thirdPictureVisibility = 0;
            goodsCountText = null;
            moreThanThree = false;
            secondPictureVisibility = 0;
            singleGoodsVisibility = 0;
            fourthPictureVisibility = 0;
            goodsCountTitle = null;
            goodsCountFooter = null;
            moreThanOne = false;
            moreThanTwo = false;
            firstPictureVisibility = 0;
        }
        // The invoice head is read only when the invoice bit or a full rebind is pending and the
        // invoice is non-null; otherwise it stays null.
        if ((dirtyFlags & 0x20040L) != 0 && invoice != null) {
            invoiceHead = invoice.getInvoiceHead();
        }
        String deliverName = (dirtyFlags & 0x22000L) != 0 && delivery != null ? delivery.getDeliverName() : null;
        boolean cattleNumberNull;
        // A null cattle number sets 0x80000, and a non-null one sets 0x40000, which is the bit
        // that enables the formatted amount below.
        if ((dirtyFlags & 0x28000L) != 0) {
            cattleNumberNull = cattleNumber == null;
            if ((dirtyFlags & 0x28000L) != 0) {
                if (cattleNumberNull) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            cattleNumberNull = false;
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            if ((dirtyFlags & 0x30000L) != 0) {
                if (showFreeCattle) {
                    dirtyFlags = dirtyFlags | 0x8000000000L | 0x20000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000000000L | 0x10000000000L;
                }
            }
            // showFreeCattle true shows the layout in slot 24 and hides the text in slot 23; false
            // does the opposite.
            cattleTextVisibility = showFreeCattle ? View.GONE : View.VISIBLE;
            cattleLayoutVisibility = showFreeCattle ? View.VISIBLE : View.GONE;
        }
        // Bit 0x200000000 is set only when there are two or more goods, so the first URL is read
        // only then; a single item is shown through the included goods-item binding instead.
        if ((dirtyFlags & 0x200000000L) != 0 && firstGoods != null) {
            firstPictureUrl = firstGoods.getGoodsPictureUrl();
        }
        // Both bits in this mask are set only when the order is present, so the pay price is read
        // for the colored text, the total price or both.
        if ((dirtyFlags & 0x400040000000L) != 0) {
            if (order != null) {
                payPrice = order.getPayPrice();
            } else {
                payPrice = null;
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                // The formatted text and the two literal values are passed to colorText unchanged.
                totalFreeCattle = TextFormat.colorText(mboundView26.getResources()
                        .getString(R.string.format_total_free_cattle, payPrice), -436413, 3);
            }
        }
        String cattleNumberText = (dirtyFlags & 0x40000L) != 0 ? TextFormat.formatAmount(cattleNumber) : null;
        // Bit 0x200000000000 is set only when the list has more than three items, so get(3) stays
        // in range.
        if ((dirtyFlags & 0x200000000000L) != 0) {
            GoodsItem fourthGoods;
            if (goodsList != null) {
                fourthGoods = goodsList.get(3);
            } else {
                fourthGoods = null;
            }
            if (fourthGoods != null) {
                fourthPictureUrl = fourthGoods.getGoodsPictureUrl();
            }
        }
        // Bit 0x800000000 is set only when the list has more than two items, so get(2) stays in
        // range.
        if ((dirtyFlags & 0x800000000L) != 0) {
            GoodsItem thirdGoods;
            if (goodsList != null) {
                thirdGoods = goodsList.get(2);
            } else {
                thirdGoods = null;
            }
            if (thirdGoods != null) {
                thirdPictureUrl = thirdGoods.getGoodsPictureUrl();
            }
        }
        String secondPictureUrl;
        // Bit 0x20000000000000 is set only when the list has more than one item, so get(1) stays
        // in range.
        if ((dirtyFlags & 0x20000000000000L) != 0) {
            GoodsItem secondGoods;
            if (goodsList != null) {
                secondGoods = goodsList.get(1);
            } else {
                secondGoods = null;
            }
            if (secondGoods != null) {
                secondPictureUrl = secondGoods.getGoodsPictureUrl();
            } else {
                secondPictureUrl = null;
            }
        } else {
            secondPictureUrl = null;
        }
        // Bit 0x20000000 is set for a present order and bit 0x1000000000000 for a non-null order,
        // so the balance is read only with an order.
        if ((dirtyFlags & 0x1000020000000L) != 0) {
            String freeCattleBalance;
            if (order != null) {
                freeCattleBalance = order.getFreeCattleBalance();
            } else {
                freeCattleBalance = null;
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                // hasFreeCattle is true only when the balance parses to a value above zero; it
                // later decides whether the checkbox is enabled.
                hasFreeCattle = Double.parseDouble(freeCattleBalance) > 0.0;
            }
            if ((dirtyFlags & 0x1000000000000L) != 0) {
                freeCattleBalanceText = TextFormat.formatAmount(freeCattleBalance);
            }
        }
        // Passes payPrice and cattleText to DecimalUtil.subtract2 and formats the result as an
        // amount; computed only when the order is present.
        String totalPrice = (dirtyFlags & 0x400000000000L) != 0
                ? TextFormat.formatAmount(DecimalUtil.subtract2(payPrice, cattleText)) : null;
        if ((dirtyFlags & 0x28000L) != 0) {
            // A null cattle number shows the R.string.bar text in place of a formatted amount
            // inside the usable-cattle message.
            String usableCattle = cattleNumberNull ? mboundView23.getResources().getString(R.string.bar) : cattleNumberText;
            canUseCattle = mboundView23.getResources().getString(R.string.format_can_use_cattle, usableCattle);
        }
        String fourthShownUrl;
        String secondShownUrl;
        String thirdShownUrl;
        String firstShownUrl;
        CharSequence totalFreeCattleText;
        boolean checkboxEnabled;
        String leftCattle;
        // Collects every value that depends on the order. A null order puts the R.string.bar text
        // into the total-cattle and balance texts, and keeps the checkbox disabled.
        if ((dirtyFlags & 0x20002L) != 0) {
            checkboxEnabled = orderNotNull ? hasFreeCattle : false;
            totalFreeCattleText = orderNull ? mboundView26.getResources().getString(R.string.bar) : totalFreeCattle;
            // A picture's URL is replaced with null when the count is too small, so the hidden
            // picture views are loaded with null.
            firstShownUrl = moreThanOne ? firstPictureUrl : null;
            thirdShownUrl = moreThanTwo ? thirdPictureUrl : null;
            fourthShownUrl = moreThanThree ? fourthPictureUrl : null;
            String leftCattleValue = orderNull ? mboundView22.getResources().getString(R.string.bar) : freeCattleBalanceText;
            secondShownUrl = moreThanOne ? secondPictureUrl : null;
            leftCattle = mboundView22.getResources().getString(R.string.format_left_cattle, leftCattleValue);
        } else {
            secondShownUrl = null;
            fourthShownUrl = null;
            thirdShownUrl = null;
            firstShownUrl = null;
            totalFreeCattleText = null;
            checkboxEnabled = false;
            leftCattle = null;
        }
        CharSequence totalPriceText;
        if ((dirtyFlags & 0x24002L) != 0) {
            // Example: when only the cattle text changes, a present order gives a new total price
            // from the pay price and the new text, and only the slot-28 text is rewritten.
            String totalPriceValue = orderNull ? mboundView28.getResources().getString(R.string.bar) : totalPrice;
            totalPriceText = TextFormat.colorText(
                    mboundView28.getResources().getString(R.string.format_total_price, totalPriceValue), -13421773, 3);
        } else {
            totalPriceText = null;
        }
        // Order-dependent views are written only when the order changed or a full rebind is
        // pending.
        if ((dirtyFlags & 0x20002L) != 0) {
            this.checkbox.setEnabled(checkboxEnabled);
            mboundView10.setVisibility(secondPictureVisibility);
            PictureDraweeView.loadResizedPictureUrl(mboundView10, secondShownUrl);
            mboundView11.setVisibility(thirdPictureVisibility);
            PictureDraweeView.loadResizedPictureUrl(mboundView11, thirdShownUrl);
            mboundView12.setVisibility(fourthPictureVisibility);
            PictureDraweeView.loadResizedPictureUrl(mboundView12, fourthShownUrl);
            TextViewBindingAdapter.setText(mboundView13, goodsCountTitle);
            TextViewBindingAdapter.setText(mboundView22, leftCattle);
            TextViewBindingAdapter.setText(mboundView26, totalFreeCattleText);
            TextViewBindingAdapter.setText(mboundView27, goodsCountText);
            TextViewBindingAdapter.setText(mboundView6, goodsCountFooter);
            mboundView7.setVisibility(singleGoodsVisibility);
            // The included goods-item binding receives the first goods, which is null for an empty
            // or missing list.
            mboundView31.setGoods(firstGoods);
            // The picture row in slot 8 uses the second picture's visibility, so it appears
            // exactly when there are two or more goods.
            mboundView8.setVisibility(secondPictureVisibility);
            mboundView9.setVisibility(firstPictureVisibility);
            PictureDraweeView.loadResizedPictureUrl(mboundView9, firstShownUrl);
        }
        // The toolbar include receives its model and title only when their own bits or a full
        // rebind are pending.
        if ((dirtyFlags & 0x21000L) != 0) {
            mboundView30.setActionItem(toolbarModel);
        }
        if ((dirtyFlags & 0x20080L) != 0) {
            mboundView30.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            mboundView1.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            mboundView14.setOnClickListener(addressClickListener);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            TextViewBindingAdapter.setText(mboundView15, deliverName);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            mboundView16.setOnClickListener(cattleClickListener);
        }
        if ((dirtyFlags & 0x20040L) != 0) {
            TextViewBindingAdapter.setText(mboundView17, invoiceHead);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            mboundView18.setVisibility(checkedVisibility);
            mboundView19.setVisibility(checkedVisibility);
            mboundView20.setVisibility(checkedVisibility);
            mboundView21.setVisibility(checkedVisibility);
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            mboundView2.setVisibility(noAddressVisibility);
            TextViewBindingAdapter.setText(mboundView3, addressName);
            mboundView3.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(mboundView5, addressText);
            mboundView5.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(tvMobile, maskedMobile);
            tvMobile.setVisibility(addressVisibility);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
            TextViewBindingAdapter.setText(mboundView23, canUseCattle);
        }
        // Visibility of the cattle views follows showFreeCattle, while the slot-23 text follows
        // the cattle number.
        if ((dirtyFlags & 0x30000L) != 0) {
            mboundView23.setVisibility(cattleTextVisibility);
            mboundView24.setVisibility(cattleLayoutVisibility);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            TextViewBindingAdapter.setText(mboundView28, totalPriceText);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            mboundView29.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            mboundView8.setOnClickListener(confirmClickListener);
        }
        // Each include is flushed after its variables were set above, so its views update in this
        // same pass.
        mboundView30.executePendingBindings();
        mboundView31.executePendingBindings();
    }

    /**
     * Accepts the view only if its tag names the free-goods check-order layout; any other tag,
     * including null, raises a RuntimeException.
     */
    public static FreeGoodsCheckOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_free_goods_check_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeGoodsCheckOrderBinding(bindingComponent, view);
    }
}
