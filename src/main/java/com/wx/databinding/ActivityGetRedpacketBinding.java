/*
 * Keeps a red-packet draw screen's views in step with four bindable values: a count string and
 * click listeners for the draw, share and close buttons. Each setter stores its value, ORs one bit
 * into mDirtyFlags and requests a rebind. executeBindings() later takes a snapshot of the flags,
 * clears them, and updates only the views whose mask meets a set bit; 0x10 stands for a full
 * rebind. The constructor maps the seven views of the inflated layout and calls invalidateAll(),
 * so the first pass writes every binding. bind() checks the root's layout tag before building the
 * binding.
 */
package com.wx.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wx.util.Validator;
import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class ActivityGetRedpacketBinding extends android.databinding.ViewDataBinding {
    
    /**
     * Null because this layout includes no other bound layout, so mapBindings has no child
     * bindings to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tipView (slot 5) and recyclerView (slot 6) are only exposed as public fields. The
        // constructor does not clear their tags, and executeBindings() never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    public final ImageView closeButton;
    public final ImageView shareButton;
    private final PercentLinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final ImageView drawButton;
    public final TextView tipView;
    public final TextView chanceView;
    // variables
    private String redpacketCount;
    private android.view.View.OnClickListener drawClickListener;
    private android.view.View.OnClickListener shareClickListener;
    private android.view.View.OnClickListener closeClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll() replaces it with 0x10
     * before any pass runs. The bits are: count 0x1, draw 0x2, share 0x4, close 0x8 and full
     * rebind 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityGetRedpacketBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: indexes 0 to 4 come from views tagged in the layout and 5 and 6 from the id
        // table above. Each cast below must match the type of the view in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.closeButton = (ImageView) bindings[3];
        this.closeButton.setTag(null);
        this.shareButton = (ImageView) bindings[1];
        this.shareButton.setTag(null);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.drawButton = (ImageView) bindings[4];
        this.drawButton.setTag(null);
        this.tipView = (TextView) bindings[5];
        this.chanceView = (TextView) bindings[2];
        this.chanceView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills the count text and all three listeners
        // even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Assigns 0x10 rather than ORing it in. Every mask in executeBindings() includes 0x10, so the
     * next pass rewrites all bound views from the current field values.
     */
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than these four return false, telling the caller this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (307 == variableId) {
            setRedpacketCount((String) variable);
        }
        else if (352 == variableId) {
            setDrawClickListener((android.view.View.OnClickListener) variable);
        }
        else if (345 == variableId) {
            setCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (346 == variableId) {
            setShareClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRedpacketCount(String redpacketCount) {
        this.redpacketCount = redpacketCount;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings() uses to read and clear the
            // flags, so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setDrawClickListener(android.view.View.OnClickListener drawClickListener) {
        this.drawClickListener = drawClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }

    public void setShareClickListener(android.view.View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(346);
        super.requestRebind();
    }

    public void setCloseClickListener(android.view.View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(345);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, then works only from the copy, so the values
        // read below match the bits being handled.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String redpacketCount = this.redpacketCount;
        boolean hasRedpacketCount = false;
        java.lang.String redpacketCountText = null;
        android.view.View.OnClickListener drawClickListener = this.drawClickListener;
        android.view.View.OnClickListener shareClickListener = this.shareClickListener;
        android.view.View.OnClickListener closeClickListener = this.closeClickListener;
        java.lang.String chanceText = null;

        if ((dirtyFlags & 0x11L) != 0) {
            // Example: a count of "3" is not blank, so 0x40 is set and the formatted count string
            // is built. A blank or null count sets 0x20 instead, the format step is skipped, and
            // chanceText falls back to the no-chance string.
            hasRedpacketCount = Validator.isNotBlank(redpacketCount);
            if((dirtyFlags & 0x11L) != 0) {
                if(hasRedpacketCount) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read @string/format_have_get_redpacket_count(redpacketCount)
                redpacketCountText = chanceView.getResources().getString(R.string.format_have_get_redpacket_count, redpacketCount);
        }

        if ((dirtyFlags & 0x11L) != 0) {

                // the count text when there is a count, otherwise the "no chance" text
                chanceText = hasRedpacketCount ? redpacketCountText : chanceView.getResources().getString(R.string.no_have_luckydraw_chance);
        }
        // 0x18 is the close bit 0x8 plus the full bit 0x10. The share (0x14) and draw (0x12) masks
        // follow the same pattern, so changing one listener rebinds only its own button.
        if ((dirtyFlags & 0x18L) != 0) {

            this.closeButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.shareButton.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.drawButton.setOnClickListener(drawClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.chanceView, chanceText);
        }
    }

    public static ActivityGetRedpacketBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted; any other tag, including null,
        // throws here.
        if (!"layout/activity_get_redpacket_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetRedpacketBinding(bindingComponent, view);
    }
}
