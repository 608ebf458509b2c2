/*
 * Fills a goods list item from a FreeGoods bean and a click listener. The bean supplies a picture,
 * a name and a sized cattle-count text, and the listener goes on one TextView. The bean is
 * registered as observed slot 0, so a whole-object change it reports sets the goods bit just as a
 * new setGoods call does. Setters and the field-change callback only set bits. executeBindings
 * reads and clears the bits under the lock, then refreshes the goods views and the listener in
 * separate blocks.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.FreeGoods;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;

/**
 * Binds a FreeGoods item and a click listener into the item layout. Dirty bits: 0x1 is goods, 0x2
 * is the click listener, and 0x4 is the full-refresh bit set by invalidateAll().
 */
public class FreeGoodsListItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is the only view found by id. The others are found through binding tags 0 to 4.
        sViewsWithIds = new SparseIntArray();
        // tvBackAmount is found by id only. executeBindings() never writes to it, and the constructor leaves its
        // tag as it is.
        sViewsWithIds.put(R.id.tvBackAmount, 5);
    }
    // variables
    private FreeGoods mGoods;
    private View.OnClickListener mClickListener;
    // views
    private final PercentLinearLayout mboundView0;
    public final TextView tvBackAmount;
    public final TextView tvConsume;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final PictureDraweeView mboundView1;
    // runtime
    private long mDirtyFlags = -1L;
    public FreeGoodsListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves the single observed slot that setGoods fills with updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView1 = (PictureDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBackAmount = (TextView) bindings[5];
        this.tvConsume = (TextView) bindings[3];
        this.tvConsume.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaces the -1 start value with the single full-refresh bit 0x4. The first executeBindings() then runs
     * both binding blocks, because 0x4 is in both masks 0x5 and 0x6.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        switch(variableId) {
            case 209 :
                setGoods((FreeGoods) variable);
                break;
            case 244 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGoods(FreeGoods Goods) {
        // Whatever was registered in slot 0 is replaced with the new bean, so later change reports
        // come from this object.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Setting the bean counts as a change of the goods property for anyone listening to this
        // binding.
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration; changes from any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((FreeGoods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoods(FreeGoods Goods, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a whole-object change, sets the goods bit and returns true. Any
            // other field id is ignored and returns false.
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
        synchronized(this) {
            // Flags are read and cleared under the lock, so a bit set during this pass is kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pictureUrl = null;
        java.lang.String goodsName = null;
        java.lang.String cowCount = null;
        java.lang.CharSequence cowCountText = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.wx.retrofit.bean.FreeGoods goods = mGoods;
        // Mask 0x5 means goods (0x1) or full refresh (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null goods all three strings stay null. The format string below still
                // runs, with a null count.
                if (goods != null) {
                    // read goods.pictureUrl
                    pictureUrl = goods.getPictureUrl();
                    // read goods.goodsName
                    goodsName = goods.getGoodsName();
                    // read goods.cowCount
                    cowCount = goods.getCowCount();
                }


                // read TextFormat.sizeText(tvConsume.getResources().getString(R.string.format_free_cattle, cowCount), 12, 3)
                cowCountText = TextFormat.sizeText(tvConsume.getResources().getString(R.string.format_free_cattle, cowCount), 12, 3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The picture, the name and the cattle text are always rewritten together, including
            // with nulls when there are no goods.
            PictureDraweeView.loadResizedPictureUrl(this.mboundView1, pictureUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, goodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvConsume, cowCountText);
        }
        // Mask 0x6 means listener (0x2) or full refresh. A new listener alone never rewrites the
        // goods views.
        if ((dirtyFlags & 0x6L) != 0) {

            // Passing a null listener removes the previous one from the view.
            this.mboundView4.setOnClickListener(clickListener);
        }
    }
    public static FreeGoodsListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_free_goods_list is accepted; any other view throws.
        if (!"layout/item_free_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeGoodsListItemBinding(bindingComponent, view);
    }
}
