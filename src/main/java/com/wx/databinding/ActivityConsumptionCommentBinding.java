/*
 * Binds a comment screen for an order. The order bean's picture URL, shop name and money fill a
 * price block, an int length becomes an "n/200" counter, and handler, model and content drive the
 * included toolbar. Setters store a value, set one bit in mDirtyFlags and request a rebind.
 * executeBindings takes the bits under the lock and updates only views whose masks match, and bit
 * 0x20 from invalidateAll matches every mask. A null order puts 8 into the price layout's
 * visibility and passes null for its picture and shop name.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.OreItemBean;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.StarView;
import com.wx.widget.UploadPictureLayout;
import com.pridera.R;

public class ActivityConsumptionCommentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root at 0, tagged views at 1–6, the included toolbar at 7 and
        // id-mapped views at 8–11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar_right_text"},
            new int[] {7},
            new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.starViewGoods, 8);
        sViewsWithIds.put(R.id.starViewService, 9);
        sViewsWithIds.put(R.id.editContent, 10);
        sViewsWithIds.put(R.id.uploadPictureLayout, 11);
    }
    // views
    public final EditText editContent;
    private final ToolbarRightTextBinding includeToolbar;
    private final LinearLayout rootLayout;
    private final RelativeLayout priceLayout;
    private final TextView tvMoney;
    private final TextView tvTextCount;
    private final TextView tvTip;
    public final PictureDraweeView pictureView;
    public final StarView starViewGoods;
    public final StarView starViewService;
    public final TextView tvShopName;
    public final UploadPictureLayout uploadPictureLayout;
    // variables
    private ActionItem mModel;
    private OreItemBean mOrder;
    private int mTextLength;
    private ActionItem mHandler;
    private String mContent;
    /**
     * The all-ones start is replaced by 0x20 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityConsumptionCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.editContent = (EditText) bindings[10];
        this.includeToolbar = (ToolbarRightTextBinding) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared on the views taken from slots 0–6, and the id-mapped star views, edit
        // field and upload layout keep theirs.
        this.rootLayout.setTag(null);
        this.priceLayout = (RelativeLayout) bindings[1];
        this.priceLayout.setTag(null);
        this.tvMoney = (TextView) bindings[4];
        this.tvMoney.setTag(null);
        this.tvTextCount = (TextView) bindings[5];
        this.tvTextCount.setTag(null);
        this.tvTip = (TextView) bindings[6];
        this.tvTip.setTag(null);
        this.pictureView = (PictureDraweeView) bindings[2];
        this.pictureView.setTag(null);
        this.starViewGoods = (StarView) bindings[8];
        this.starViewService = (StarView) bindings[9];
        this.tvShopName = (TextView) bindings[3];
        this.tvShopName.setTag(null);
        this.uploadPictureLayout = (UploadPictureLayout) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is part of every mask tested in executeBindings, so this forces a full
            // pass.
            mDirtyFlags = 0x20L;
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
        // Pending when this binding or the included toolbar still has unbound changes.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 444, 121, 125, 290 and 527 reach their setters and others return false. A null
        // passed for id 125 fails when unboxed to int.
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setModel((ActionItem) variable);
                break;
            case 121:
                setOrder((OreItemBean) variable);
                break;
            case 125:
                setTextLength((int) variable);
                break;
            case 290:
                setHandler((ActionItem) variable);
                break;
            case 527:
                setContent((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns the bean from the last setOrder, which may be null.
     */
    public OreItemBean getOrder() {
        return mOrder;
    }

    public void setModel(ActionItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setOrder(OreItemBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 selects mask 0x22, which refreshes the whole price block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    public void setTextLength(int TextLength) {
        this.mTextLength = TextLength;
        synchronized(this) {
            // Bit 0x4 refreshes only the text counter through mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public void setHandler(ActionItem Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 reaches the toolbar's action item through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setContent(String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x10 reaches the toolbar title through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields are registered, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs mid-pass marks bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ActionItem model = mModel;
        final OreItemBean order = mOrder;
        final int textLength = mTextLength;
        final ActionItem handler = mHandler;
        final String content = mContent;
        // Each order-derived value falls back to null when no order is set, so nothing here
        // dereferences a null bean.
        final String orderPictureUrl = (order) != null ? order.getPictureUrl() : null;
        final String orderPictureUrlContentLengthString = String.valueOf(textLength);



        // The char '/' is appended as a character because the left operand is a String. For
        // example, textLength 37 gives "37/200".
        final String orderPictureUrlContentLengthString200String = orderPictureUrlContentLengthString + '/' + "200";
        // the money text is formatted even without an order; the layout is hidden then
        final String tvMoneyResourcesGetStringFormatMoneyOrderGetMoney = tvMoney.getResources().getString(R.string.format_money, (order != null) ? order.getMoney() : null);
        final String orderShopName = (order) != null ? order.getShopName() : null;
        // A null order selects 8 and any order selects 0, and the price layout's visibility is set
        // from this value.
        final int priceLayoutViewVISIBLEViewGONEOrderNull = order == null?8:0;
        if ((dirtyFlags & 0x22L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
            if(order == null) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        }
        // The tip text comes only from a string resource and fixed arguments, so it is built on a
        // full invalidation and on no setter.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setText(this.tvTip, TextFormat.sizeText(TextFormat.colorText(this.tvTip.getResources().getString(R.string.show_picture_tip),0xffc7c7c7,2),14,2));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.includeToolbar.setActionItem(handler);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.includeToolbar.setNavigationItem(model);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeToolbar.setTitle(content);
        }
        // One mask updates visibility, money, picture and shop name together, so changing the
        // order never leaves them out of step.
        if ((dirtyFlags & 0x22L) != 0) {
            this.priceLayout.setVisibility(priceLayoutViewVISIBLEViewGONEOrderNull);
            TextViewBindingAdapter.setText(this.tvMoney, tvMoneyResourcesGetStringFormatMoneyOrderGetMoney);
            PictureDraweeView.loadResizedPictureUrl(this.pictureView, orderPictureUrl);
            TextViewBindingAdapter.setText(this.tvShopName, orderShopName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvTextCount, orderPictureUrlContentLengthString200String);
        }
        // Applies the toolbar values set above within this same pass.
        includeToolbar.executePendingBindings();
    }

    public static ActivityConsumptionCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything other than this layout's root tag, including null, throws RuntimeException.
        if (!"layout/activity_consumption_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConsumptionCommentBinding(bindingComponent, view);
    }
}
