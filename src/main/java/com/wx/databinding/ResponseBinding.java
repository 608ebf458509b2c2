/*
 * Binds a header row of an icon, a left text and a right text, plus a content frame found by id,
 * driven by a type, two click listeners and an action item. Setters store the value, set a flag
 * bit and request a rebind. executeBindings takes and clears the bits and then derives view state:
 * type picks which of the two texts is selected, and the action item supplies the icon's drawable
 * and click listener and decides its visibility. There is no included layout, so nothing nested
 * needs invalidating or flushing.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class ResponseBinding extends ViewDataBinding {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        // Only the content frame is found by id, at index 4; it has no bound value and its tag is
        // not cleared.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.flContent, 4);
    }
    
    // views
    public final ImageView iconImage;
    public final FrameLayout contentFrame;
    private final TextView leftText;
    private final LinearLayout rootLayout;
    private final TextView rightText;
    
    // variables
    private android.view.View.OnClickListener rightListener;
    private android.view.View.OnClickListener textListener;
    private ActionItem actionItem;
    private int type;
    
    /**
     * Bits are 0x2 type, 0x4 textListener, 0x8 rightListener, 0x10 actionItem and 0x40 full
     * rebind. The constructor's invalidateAll replaces the -1 start value with 0x40.
     */
    private long dirtyFlags = -1L;
    
    public ResponseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.contentFrame = (FrameLayout) bindings[4];
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftText = (TextView) bindings[2];
        this.leftText.setTag(null);
        this.rightText = (TextView) bindings[3];
        this.rightText.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 535:
            // The int cast unboxes, so a null or non-Integer value throws before setType runs.
            setType((int) variable);
            return true;
        case 175:
            setTextListener((android.view.View.OnClickListener) variable);
            return true;
        case 290:
            setActionItem((com.wx.basic.ActionItem) variable);
            return true;
        case 118:
            setRightListener((android.view.View.OnClickListener) variable);
            return true;
        case 444:
        case 527:
            // accepted, but not used by this layout
            return true;
        }
        return false;
    }
    
    public void setType(int type) {
        this.type = type;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(535);
        super.requestRebind();
    }
    public void setTextListener(android.view.View.OnClickListener textListener) {
        this.textListener = textListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    public void setRightListener(android.view.View.OnClickListener rightListener) {
        this.rightListener = rightListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setActionItem(ActionItem actionItem) {
        this.actionItem = actionItem;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a concurrent setter's bit
        // lands in the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int type = this.type;
        // Derived values start as null, 0 and false. They are filled in only when their inputs are
        // dirty and are used only under the same masks.
        android.view.View.OnClickListener actionListener = null;
        android.view.View.OnClickListener textListener = this.textListener;
        android.view.View.OnClickListener rightListener = this.rightListener;
        int iconVisibility = 0;
        Drawable icon = null;
        com.wx.basic.ActionItem actionItem = this.actionItem;
        boolean leftSelected = false;
        boolean rightSelected = false;
    
        if ((dirtyFlags & 0x42L) != 0) {
            // Type 0 selects the left text and 1 the right; any other value leaves both
            // deselected, so type 2, for example, gives false and false.
            leftSelected = type == 0;
            rightSelected = type == 1;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            boolean actionItemMissing = actionItem == null;
            if ((dirtyFlags & 0x50L) != 0) {
                if (actionItemMissing) {
                    // item == null
                    dirtyFlags |= 0x100L;
                }
                else {
                    // item != null
                    dirtyFlags |= 0x80L;
                }
            }
            // With an item, its click listener and icon are taken from it. Without one, both stay
            // null, which clears the icon's drawable and listener.
            if (actionItem != null) {
                actionListener = actionItem.clickListener;
                icon = actionItem.icon;
            } else {
                icon = null;
            }
            // INVISIBLE rather than GONE keeps the icon's space in the layout. For example, a null
            // item gives INVISIBLE and a non-null one gives VISIBLE.
            iconVisibility = actionItemMissing ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Listener, drawable and visibility are set together because all three come from the
            // same actionItem.
            this.iconImage.setOnClickListener(actionListener);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, icon);
            this.iconImage.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.leftText.setOnClickListener(textListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Both texts are updated under 0x42, so their selected states always change together
            // with the current type.
            this.leftText.setSelected(leftSelected);
            this.rightText.setSelected(rightSelected);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.rightText.setOnClickListener(rightListener);
        }
    }
    
    public static ResponseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag isn't this layout's string, or is null, throws a RuntimeException.
        if (!"layout/activity_response_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResponseBinding(bindingComponent, view);
    }
}
