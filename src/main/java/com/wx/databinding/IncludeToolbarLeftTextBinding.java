/*
 * Binds three inputs onto a toolbar layout: a left action item, a right action item and a title
 * string, shown on the icon, the right-hand text and the title view. Each setter stores its value,
 * ORs one bit into mDirtyFlags (0x1 left, 0x2 right, 0x4 title) and asks for a rebind.
 * executeBindings() later takes and clears those bits under the lock and updates only the views
 * whose mask they touch. Bit 0x8, set by invalidateAll() from the constructor, makes the first
 * pass write every view. bind() checks the root's layout tag before building an instance.
 */
package com.wx.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wx.basic.ActionItem;

public class IncludeToolbarLeftTextBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView icon;
    private final Toolbar toolbar;
    private final TextView titleView;
    public final TextView rightText;
    private ActionItem mLeftItem;
    private ActionItem mRightItem;
    private String mTitle;
    /**
     * Starts with every bit set. invalidateAll() then narrows it to 0x8, the full-refresh bit.
     */
    private long mDirtyFlags = -1;

    public IncludeToolbarLeftTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of 4 views. The casts below expect slot 0 to be the Toolbar,
        // slots 1 and 2 TextViews and slot 3 an ImageView, and throw ClassCastException otherwise.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[3];
        // The lookup tag is cleared once the view is held in a field.
        this.icon.setTag(null);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.rightText = (TextView) bindings[1];
        this.rightText.setTag(null);
        // Attaches this binding to the root view so the library can find it from that view later.
        setRootTag(root);
        // Schedules the first pass, which writes every view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: any pending bits are replaced by 0x8 alone. Because 0x8 is
            // in every mask in executeBindings(), the next pass still rewrites every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-refresh bit, means executeBindings() still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, so the caller learns the variable does not belong to this
        // layout. A value of the wrong type for a known id throws ClassCastException.
        switch (variableId) {
            case 444:
                setLeftItem((ActionItem) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
            case 290:
                setRightItem((ActionItem) variable);
                return true;
        }
        return false;
    }

    /**
     * A null item is accepted: the next pass clears the icon's listener and image and hides it.
     */
    public void setLeftItem(ActionItem LeftItem) {
        this.mLeftItem = LeftItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 444 changed; the rebind request that follows is what
        // later runs executeBindings().
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setRightItem(ActionItem RightItem) {
        this.mRightItem = RightItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    /**
     * The super constructor was given 0 observable slots, so no field change can arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset in one locked step. A setter that runs during this pass
        // sets fresh bits for a later pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener leftItemClickListener = null;
        int leftItemVisibility = 0;
        android.graphics.drawable.Drawable leftItemIcon = null;
        android.view.View.OnClickListener rightItemClickListener = null;
        java.lang.String rightItemText = null;
        int rightItemVisibility = 0;
        com.wx.basic.ActionItem leftItem = mLeftItem;
        boolean leftItemnull = false;
        com.wx.basic.ActionItem rightItem = mRightItem;
        boolean rightItemnull = false;
        java.lang.String title = mTitle;

        // Runs when the left item or a full refresh is pending. Example: after setLeftItem(null)
        // the flags are 0x1, and 0x1 & 0x9 is nonzero, so the listener and icon stay null and the
        // visibility becomes INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            if (leftItem != null) {
                // read leftItem.clickListener
                leftItemClickListener = leftItem.clickListener;
                // read leftItem.icon
                leftItemIcon = leftItem.icon;
            }


            leftItemnull = (leftItem) == (null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (leftItemnull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // INVISIBLE, unlike GONE, keeps the icon's space in the layout when there is no left
            // item.
            leftItemVisibility = leftItemnull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // Same pattern for the right item, with mask 0xa (bit 0x2 or the full refresh).
        if ((dirtyFlags & 0xaL) != 0) {


            rightItemnull = (rightItem) == (null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (rightItemnull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (rightItem != null) {
                // read rightItem.clickListener
                rightItemClickListener = rightItem.clickListener;
                // read rightItem.text
                rightItemText = rightItem.text;
            }


            rightItemVisibility = rightItemnull ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // Views are written only after all values are computed, and each group is written only
        // when one of its bits is in the snapshot. For example, flags of 0x4 from setTitle alone
        // touch only the title view.
        if ((dirtyFlags & 0x9L) != 0) {

            this.icon.setOnClickListener(leftItemClickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, leftItemIcon);
            this.icon.setVisibility(leftItemVisibility);
        }
        // 0xc is the title bit 0x4 plus the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rightText.setOnClickListener(rightItemClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, rightItemText);
            this.rightText.setVisibility(rightItemVisibility);
        }
    }

    public static IncludeToolbarLeftTextBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Anything else, including an
        // untagged view, throws RuntimeException.
        if (!"layout/include_toolbar_left_text_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new IncludeToolbarLeftTextBinding(bindingComponent, view);
    }
}
