/*
 * Drives two header images and a footer from two ActionItem inputs and a click listener. Each
 * ActionItem supplies an icon and a click listener for its image. A null left item hides the left
 * image with GONE, while a null right item hides the right image with INVISIBLE. Setters set their
 * bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, works out
 * listener, icon and visibility per side, and applies each side only when that side's bit or the
 * full-refresh bit 0x10 is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class StoreMerchantListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the ViewPager is found by id, at bindings index 4. The binding exposes it but never
        // writes to it.
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    /**
     * Bits are 0x1 left item, 0x2 right item, 0x8 click listener and 0x10 full refresh. Bits 0x20
     * to 0x100 are only ever set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1;
    private ActionItem mLeftItem;
    private ActionItem mRightItem;
    private View.OnClickListener mOnClickListener;

    public final ImageView rightImage;
    public final ImageView leftImage;
    /**
     * Despite its name, this holds bindings[0], and executeBindings never writes to it; the
     * left-side visibility goes to leftImage.
     */
    private final LinearLayout leftLayout;
    private final LinearLayout footer;
    public final ViewPager viewPager;

    public StoreMerchantListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rightImage = (ImageView) bindings[1];
        this.rightImage.setTag(null);
        this.leftImage = (ImageView) bindings[3];
        this.leftImage.setTag(null);
        this.leftLayout = (LinearLayout) bindings[0];
        this.leftLayout.setTag(null);
        this.footer = (LinearLayout) bindings[2];
        this.footer.setTag(null);
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            // Id 290 maps to setRightItem here, and id 527 returns true without storing anything.
            case 444 :
                setLeftItem((ActionItem) variable);
                return true;
            case 290 :
                setRightItem((ActionItem) variable);
                return true;
            case 450 :
                setOnClick((View.OnClickListener) variable);
                return true;
            case 527 :
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLeftItem(ActionItem leftItem) {
        this.mLeftItem = leftItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setRightItem(ActionItem rightItem) {
        this.mRightItem = rightItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.mOnClickListener = onClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(450);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ActionItem leftItem = mLeftItem;
        final ActionItem rightItem = mRightItem;
        final View.OnClickListener onClickListener = mOnClickListener;

        int rightImageVISIBLERightImageINVISIBLE = 0;
        int leftLayoutGONELeftLayoutVISIBLE = 0;
        android.view.View.OnClickListener rightItemClickListener = null;
        android.view.View.OnClickListener leftItemClickListener = null;
        boolean leftItemNull = false;
        android.graphics.drawable.Drawable rightItemIcon = null;
        android.graphics.drawable.Drawable leftItemIcon = null;
        boolean rightItemNull = false;


        // 0x11 is the left-item bit plus full refresh. A null left item leaves the listener and
        // icon null.
        if ((dirtyFlags & 0x11L) != 0) {
            if(leftItem != null) {
                // read leftItem.clickListener
                leftItemClickListener = leftItem.clickListener;
                // read leftItem.icon
                leftItemIcon = leftItem.icon;
            }


            // read leftItem == null
            leftItemNull = (leftItem) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(leftItemNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A null leftItem gives View.GONE, so the left image takes no space; otherwise the
            // result is View.VISIBLE.
            leftLayoutGONELeftLayoutVISIBLE = ((leftItemNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read rightItem == null
            rightItemNull = (rightItem) == (null);
            if((dirtyFlags & 0x12L) != 0) {
                if(rightItemNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if(rightItem != null) {
                // read rightItem.clickListener
                rightItemClickListener = rightItem.clickListener;
                // read rightItem.icon
                rightItemIcon = rightItem.icon;
            }
            // A null right item gives View.INVISIBLE, which hides the right image but keeps its
            // space, unlike the GONE used on the left side.
            rightImageVISIBLERightImageINVISIBLE = ((rightItemNull) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Each side receives a null listener and drawable when its item is null, which clears
        // values set in earlier passes.
        if ((dirtyFlags & 0x12L) != 0) {
            this.rightImage.setOnClickListener(rightItemClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.rightImage, rightItemIcon);
            this.rightImage.setVisibility(rightImageVISIBLERightImageINVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.leftImage.setOnClickListener(leftItemClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.leftImage, leftItemIcon);
            this.leftImage.setVisibility(leftLayoutGONELeftLayoutVISIBLE);
        }
        // 0x18 is the listener bit plus full refresh. The listener goes on the footer, not on
        // either image.
        if ((dirtyFlags & 0x18L) != 0) {
            this.footer.setOnClickListener(onClickListener);
        }
    }

    public static StoreMerchantListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException with the actual tag in its
        // message.
        if (!"layout/activity_store_merchant_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StoreMerchantListBinding(bindingComponent, view);
    }
}
