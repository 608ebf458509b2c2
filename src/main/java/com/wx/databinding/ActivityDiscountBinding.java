/*
 * Binds a two-tab header with an icon to four variables. Setters mark dirty bits and request a
 * rebind, and executeBindings pushes only the changed values. The selected flag drives both tabs'
 * selected state, the two listeners go one to each tab, and the item supplies the icon, its click
 * listener and its visibility. The view pager is only looked up by id and exposed; nothing is
 * bound to it.
 */
package com.wx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import com.wx.basic.ActionItem;
import com.wx.widget.UnScrollViewPager;
import com.pridera.R;

public class ActivityDiscountBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The view pager is found by its id into slot 4, so its tag is not cleared in the
        // constructor, unlike the tagged views.
        VIEWS_WITH_IDS.put(R.id.viewPager, 4);
    }

    // views
    private final LinearLayout layoutRoot;
    private final ImageView imageIcon;
    private final TextView textLeft;
    private final TextView textRight;
    public final UnScrollViewPager viewPager;
    // variables
    private View.OnClickListener clickListener;
    private View.OnClickListener selectListener;
    private ActionItem item;
    private boolean selected;
    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x10. Bits: 0x1
     * clickListener, 0x2 selectListener, 0x4 item, 0x8 selected, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageIcon = (ImageView) bindings[1];
        this.imageIcon.setTag(null);
        this.textLeft = (TextView) bindings[2];
        this.textLeft.setTag(null);
        this.textRight = (TextView) bindings[3];
        this.textRight.setTag(null);
        this.viewPager = (UnScrollViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 221:
                setSelectListener((View.OnClickListener) variable);
                return true;
            case 290:
                setItem((ActionItem) variable);
                return true;
            case 312:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 320:
                setSelected((boolean) variable);
                return true;
        }
        return false;
    }

    /**
     * Setters store the value, set their bit under the lock, notify the property id and schedule a
     * rebind; views change only in executeBindings.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }
    public void setSelectListener(View.OnClickListener selectListener) {
        this.selectListener = selectListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    public void setItem(ActionItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed under the lock, so a setter called during this pass triggers a
        // fresh pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener itemClickListener = null;
        final View.OnClickListener clickListener = this.clickListener;
        final View.OnClickListener selectListener = this.selectListener;
        final ActionItem item = this.item;
        final boolean selected = this.selected;
        Drawable itemIcon;
        int imageIconVisibility;
        // Mask 0x14 is item or full rebind. A null item gives a null listener, a null drawable and
        // INVISIBLE, which keeps the icon's space in the layout. Otherwise the item's listener and
        // icon are used and the icon is VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean itemIsNull = item == null;
            if ((dirtyFlags & 0x14L) != 0) {
                if (itemIsNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (item != null) {
                itemClickListener = item.clickListener;
                itemIcon = item.icon;
            } else {
                itemIcon = null;
            }
            imageIconVisibility = itemIsNull ? View.INVISIBLE : View.VISIBLE;
        } else {
            // These defaults are never applied, because the icon is only updated under the same
            // 0x14 mask.
            itemClickListener = null;
            imageIconVisibility = 0;
            itemIcon = null;
        }
        // the two tabs are selected exclusively
        final boolean textLeftSelected = (dirtyFlags & 0x18L) != 0 ? !selected : false;
        if ((dirtyFlags & 0x14L) != 0) {
            this.imageIcon.setOnClickListener(itemClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.imageIcon, itemIcon);
            this.imageIcon.setVisibility(imageIconVisibility);
        }
        // selectListener goes on the left tab, while clickListener goes on the right tab under
        // mask 0x11 below.
        if ((dirtyFlags & 0x12L) != 0) {
            this.textLeft.setOnClickListener(selectListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.textLeft.setSelected(textLeftSelected);
            this.textRight.setSelected(selected);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.textRight.setOnClickListener(clickListener);
        }
    }
    public static ActivityDiscountBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws
        // RuntimeException.
        Object tag = view.getTag();
        if (!"layout/activity_discount_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityDiscountBinding(bindingComponent, view);
    }
}
