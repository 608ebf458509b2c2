/*
 * Binds a career screen's toolbar row to a left action item, a title click listener, a career type
 * and a right action item. Setters store a value, OR in one dirty bit (0x1 itemInfo, 0x2
 * onTitleClick, 0x4 careerType, 0x8 rightItem) and request a rebind. executeBindings copies and
 * clears the bits under the lock, then writes only the views tied to the dirty variables. Nothing
 * is observed, so values change on screen only through these setters.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.mine.career.CareerActivity;
import com.pridera.R;

public class ActivityCareerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.flContent, 5);
    }

    public final FrameLayout flContent;
    public final ImageView ivRight;
    private final LinearLayout llRoot;
    private final TextView tvLeft;
    public final Toolbar toolbar;
    public final TextView tvTitle;

    private ActionItem itemInfo;
    private View.OnClickListener onTitleClick;
    private CareerActivity.CareerType careerType;
    private ActionItem rightItem;
    private long dirtyFlags = -1L;

    public ActivityCareerBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observer slots, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Maps the six views; toolbar and flContent are placed through sViewsWithIds at slots 4
        // and 5 and get no setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[5];
        this.ivRight = (ImageView) bindings[1];
        this.ivRight.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvLeft = (TextView) bindings[3];
        this.tvLeft.setTag(null);
        this.toolbar = (Toolbar) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Marks every variable as dirty
        synchronized (this) {
            // Replaces all pending bits with 0x10 alone; every mask in executeBindings includes
            // it, so the next pass rewrites every bound view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setItemInfo((ActionItem) variable);
                break;
            case 528:
                setOnTitleClick((View.OnClickListener) variable);
                break;
            case 290:
                setRightItem((ActionItem) variable);
                break;
            case 76:
                setCareerType((CareerActivity.CareerType) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemInfo(ActionItem itemInfo) {
        this.itemInfo = itemInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setOnTitleClick(View.OnClickListener onTitleClick) {
        this.onTitleClick = onTitleClick;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(528);
        super.requestRebind();
    }

    public void setCareerType(CareerActivity.CareerType careerType) {
        this.careerType = careerType;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public CareerActivity.CareerType getCareerType() {
        return careerType;
    }

    public void setRightItem(ActionItem rightItem) {
        this.rightItem = rightItem;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ActionItem itemInfo = this.itemInfo;
        View.OnClickListener onTitleClick = this.onTitleClick;
        View.OnClickListener itemInfoClick = null;
        CareerActivity.CareerType careerType = this.careerType;
        Drawable rightItemIcon = null;
        String itemInfoText = null;
        ActionItem rightItem = this.rightItem;

        // A null itemInfo leaves both the listener and the text null, so tvLeft is cleared instead
        // of keeping old values.
        if ((dirtyFlags & 0x11L) != 0 && itemInfo != null) {
            itemInfoClick = itemInfo.clickListener;
            itemInfoText = itemInfo.text;
        }

        int viewVISIBLE;
        String careerTypeTypeDesc;
        // Only the Earnings type shows tvLeft; any other type, or null, hides it with GONE. The
        // title text comes from getTypeDesc and is null when careerType is null. For example,
        // setCareerType(Earnings) starts a pass with 0x4 that updates tvLeft's visibility and
        // tvTitle's text but leaves ivRight and the listeners alone.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean careerTypeEarnings = careerType == CareerActivity.CareerType.Earnings;
            if ((dirtyFlags & 0x14L) != 0) {
                if (careerTypeEarnings) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            careerTypeTypeDesc = careerType != null ? careerType.getTypeDesc() : null;
            viewVISIBLE = careerTypeEarnings ? View.VISIBLE : View.GONE;
        } else {
            careerTypeTypeDesc = null;
            viewVISIBLE = 0;
        }

        View.OnClickListener rightItemClick;
        int viewINVISIBLERightItemNullVISIBLE;
        // A null rightItem makes ivRight INVISIBLE, so it keeps its space, and clears its listener
        // and drawable; a non-null one shows its icon and click listener.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean rightItemNull = rightItem == null;
            if ((dirtyFlags & 0x18L) != 0) {
                if (rightItemNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (rightItem != null) {
                rightItemClick = rightItem.clickListener;
                rightItemIcon = rightItem.icon;
            } else {
                rightItemClick = null;
            }
            viewINVISIBLERightItemNullVISIBLE = rightItemNull ? View.INVISIBLE : View.VISIBLE;
        } else {
            rightItemIcon = null;
            viewINVISIBLERightItemNullVISIBLE = 0;
            rightItemClick = null;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            ivRight.setOnClickListener(rightItemClick);
            ImageViewBindingAdapter.setImageDrawable(ivRight, rightItemIcon);
            ivRight.setVisibility(viewINVISIBLERightItemNullVISIBLE);
        }
        // tvLeft gets its listener and text from itemInfo but its visibility from careerType, so
        // each part is refreshed only when its own source changes.
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvLeft.setOnClickListener(itemInfoClick);
            TextViewBindingAdapter.setText(this.tvLeft, itemInfoText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.tvLeft.setVisibility(viewVISIBLE);
            TextViewBindingAdapter.setText(this.tvTitle, careerTypeTypeDesc);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.tvTitle.setOnClickListener(onTitleClick);
        }
    }

    public static ActivityCareerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects with RuntimeException any root whose tag is not this layout's marker, including
        // a null tag.
        if (!"layout/activity_career_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCareerBinding(bindingComponent, view);
    }
}
