/*
 * Renders one delivery track entry: a line built from the log's timestamp and remark, a start icon
 * whose selected state follows the selected flag, and an end icon hidden when the entry is
 * selected. setTrack() marks 0x1, setSelected() marks 0x2 and invalidateAll() marks 0x4.
 * executeBindings() takes and clears the flags. It rebuilds the text only under mask 0x5 and
 * updates the icons only under 0x6, so each variable touches only its own views.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.wx.retrofit.bean.OrderLogBean;

public class DeliverTrackItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private OrderLogBean track;
    private boolean selected;
    /**
     * -1 sets every bit until invalidateAll() in the constructor replaces it with 0x4. Bit 0x1 is
     * the track and 0x2 the selected flag.
     */
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout root;
    private final android.widget.ImageView startIcon;
    private final android.widget.ImageView endIcon;
    private final android.widget.TextView trackView;

    public DeliverTrackItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: index 0 is the root, 1 the start icon, 2 the end icon and 3 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout)bindings[0];
        this.root.setTag(null);
        this.startIcon = (android.widget.ImageView)bindings[1];
        this.startIcon.setTag(null);
        this.endIcon = (android.widget.ImageView)bindings[2];
        this.endIcon.setTag(null);
        this.trackView = (android.widget.TextView)bindings[3];
        this.trackView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x4, which both masks in executeBindings() include.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
        case 147 :
            setTrack((OrderLogBean) variable);
            return true;
        case 263 :
            setSelected((Boolean) variable);
            return true;
        }
        return false;
    }

    /**
     * The log bean is read only in executeBindings(), so edits to it later need another setTrack()
     * or invalidateAll().
     */
    public void setTrack(OrderLogBean track) {
        this.track = track;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(263);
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
        // Starts at 0 (VISIBLE). It is written to the view only under the same 0x6 mask that
        // computes it.
        int endIconSelectedIconInt8AndroidViewViewGONEInt0 = 0;
        java.lang.String orderLogRemark = null;
        java.lang.String orderLogTimestampJavaLangString = null;
        OrderLogBean track = this.track;
        java.lang.String orderLogTimestamp = null;
        boolean selected = this.selected;
        java.lang.String orderLogTimestampJavaLangStringOrderLogRemark = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null track leaves both parts null, and Java string concatenation renders null
                // as "null", so the text becomes "null null".
                if (track != null) {
                    // read track.remark
                    orderLogRemark = track.getRemark();
                    // read track.timestamp
                    orderLogTimestamp = track.getTimestamp();
                }

                // A single space separates the parts. For example, timestamp "T" and remark "R"
                // give "T R".
                orderLogTimestampJavaLangString = orderLogTimestamp + " ";

                // read orderLogTimestampJavaLangString + orderLogRemark
                orderLogTimestampJavaLangStringOrderLogRemark = orderLogTimestampJavaLangString + orderLogRemark;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // remember which branch of the conditional was taken
            if ((dirtyFlags & 0x6L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read selected ? View.GONE : View.VISIBLE
                endIconSelectedIconInt8AndroidViewViewGONEInt0 = ((selected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, setSelected(true) gives 0x2 & 0x6 = 0x2, so the start icon is marked
        // selected and the end icon becomes GONE. Meanwhile 0x2 & 0x5 = 0 leaves the text
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.startIcon.setSelected(selected);
            this.endIcon.setVisibility(endIconSelectedIconInt8AndroidViewViewGONEInt0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trackView, orderLogTimestampJavaLangStringOrderLogRemark);
        }
    }
    /**
     * Throws unless the view's tag equals this layout's tag; an untagged view fails too.
     */
    public static DeliverTrackItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_deliver_track_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliverTrackItemBinding(bindingComponent, view);
    }
}
