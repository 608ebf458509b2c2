/*
 * Binds one cart group row: the payment info supplies the label text, a selected flag picks the
 * check drawable, and an item listener handles clicks on the row. The recycler view is only
 * exposed for the caller to fill. Each setter sets one dirty bit and requests a rebind.
 * executeBindings then writes only the views whose masks match the snapshot of those bits.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.CartListBean;
import com.pridera.R;

public class ItemCartListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The recycler view has no binding tag, so it is located by id and stored at index 4 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    private final LinearLayout rootLayout;
    private final LinearLayout itemLayout;
    private final ImageView checkImage;
    private final TextView payTypeText;
    public final RecyclerView recyclerView;
    // variables
    private CartListBean.PayType payInfo;
    private View.OnClickListener itemClickListener;
    private boolean selected;
    /**
     * Bit layout: 0x1 payInfo, 0x2 item listener, 0x4 selected, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemCartListBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed slots: payInfo is not watched, so a change inside it shows only after
        // setPayInfo is called again or the binding is invalidated.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.checkImage = (ImageView) bindings[2];
        this.checkImage.setTag(null);
        this.payTypeText = (TextView) bindings[3];
        this.payTypeText.setTag(null);
        // The recycler view's tag is left as is because it was found by id, not by tag.
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        // binding variable ids
        switch(variableId) {
            // Note that 465 sets the item listener while setSelected announces 463; unknown ids
            // return false.
            case 79 :
                setPayInfo((CartListBean.PayType) variable);
                return true;
            case 463 :
                setSelected((boolean) variable);
                return true;
            case 465 :
                setItemClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setPayInfo(CartListBean.PayType payInfo) {
        this.payInfo = payInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public com.wx.retrofit.bean.CartListBean.PayType getPayInfo() {
        return payInfo;
    }
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(465);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }
    public boolean isSelected() {
        return selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener itemClickListener = this.itemClickListener;
        com.wx.retrofit.bean.CartListBean.PayType payInfoGetPayInfo = this.payInfo;
        String payInfoPayTypeDesc = null;
        Drawable checkImageSelectedBooleanCheckImageAndroidDrawableIcSelectedCheckedCheckImageAndroidDrawableIcSelectedUnchecked = null;
        boolean selected = this.selected;


        // 0x9 is payInfo or full rebind; a null payInfo leaves the description null, which clears
        // the label.
        if ((dirtyFlags & 0x9L) != 0) {

                if (payInfoGetPayInfo != null) {
                    // read payInfo.payTypeDesc
                    payInfoPayTypeDesc = payInfoGetPayInfo.getPayTypeDesc();
                }
        }
        // 0xc is selected or full rebind; true picks the checked drawable, false the unchecked
        // one.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read selected ? @drawable/ic_selected_checked : @drawable/ic_selected_unchecked


            if ((dirtyFlags & 0xcL) != 0) {
                if (selected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                    checkImageSelectedBooleanCheckImageAndroidDrawableIcSelectedCheckedCheckImageAndroidDrawableIcSelectedUnchecked = selected ? android.databinding.DynamicUtil.getDrawableFromResource(checkImage, R.drawable.ic_selected_checked) : android.databinding.DynamicUtil.getDrawableFromResource(checkImage, R.drawable.ic_selected_unchecked);
        }
        // 0xa is the listener bit or full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkImage, checkImageSelectedBooleanCheckImageAndroidDrawableIcSelectedCheckedCheckImageAndroidDrawableIcSelectedUnchecked);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTypeText, payInfoPayTypeDesc);
        }
    }
    public static ItemCartListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root that was not inflated from this layout.
        if (!"layout/item_cart_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCartListBinding(bindingComponent, view);
    }
}
