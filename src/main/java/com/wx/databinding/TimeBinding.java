/*
 * Binds a time-selection layout: a label that shows the selected time through a format string, and
 * cancel and confirm text views with their own click listeners. The TimePicker is public and left
 * to callers. Each of the three setters sets one bit in mDirtyFlags and requests a rebind, while
 * invalidateAll sets 0x8. executeBindings takes and clears the bits, then updates the label, the
 * cancel listener and the confirm listener separately, each when its own bit or 0x8 is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pridera.R;

public class TimeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.timePicker, 4);
    }

    /**
     * Bits are 0x1 confirm listener, 0x2 cancel listener, 0x4 selected time and 0x8 full refresh.
     */
    private long mDirtyFlags = -1;
    private View.OnClickListener mConfirmClick;
    private View.OnClickListener mCancelClick;
    private String mSelectedTime;

    private final LinearLayout root;
    private final TextView label;
    private final TextView cancelText;
    private final TextView confirmText;
    public final TimePicker timePicker;

    public TimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.cancelText = (TextView) bindings[2];
        this.cancelText.setTag(null);
        this.confirmText = (TextView) bindings[3];
        this.confirmText.setTag(null);
        // The TimePicker is found by id through sViewsWithIds and keeps its tag. It gets no bound
        // values, so callers read or set it directly.
        this.timePicker = (TimePicker) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each id maps to one setter. An unknown id returns false, telling the caller the variable
        // does not belong to this layout.
        switch (variableId) {
            case 116 :
                setConfirmClick((View.OnClickListener) variable);
                return true;
            case 74 :
                setCancelClick((View.OnClickListener) variable);
                return true;
            case 525 :
                setSelectedTime((String) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setConfirmClick(View.OnClickListener confirmClick) {
        this.mConfirmClick = confirmClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setCancelClick(View.OnClickListener cancelClick) {
        this.mCancelClick = cancelClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * A null value is stored and later passed to getString as the format argument.
     */
    public void setSelectedTime(String selectedTime) {
        this.mSelectedTime = selectedTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(525);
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
        final View.OnClickListener confirmClick = mConfirmClick;
        final View.OnClickListener cancelClick = mCancelClick;
        final String selectedTime = mSelectedTime;

        java.lang.String labelGetResourcesGetStringR2StringFormatSelectTimeSelectedTime = null;

        // 0xc is the selected-time bit plus full refresh. The label string comes from
        // R.string.format_select_time with selectedTime as its argument.
        if ((dirtyFlags & 0xcL) != 0) {
            labelGetResourcesGetStringR2StringFormatSelectTimeSelectedTime = label.getResources().getString(R.string.format_select_time, selectedTime);
        }
        // This uses the same 0xc mask as the block above, so the label is written only in a pass
        // where the string was just computed.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, labelGetResourcesGetStringR2StringFormatSelectTimeSelectedTime);
        }
        // 0xa is the cancel bit plus full refresh and 0x9 below is the confirm bit plus full
        // refresh, so setting one listener never reassigns the other.
        if ((dirtyFlags & 0xaL) != 0) {
            this.cancelText.setOnClickListener(cancelClick);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.confirmText.setOnClickListener(confirmClick);
        }
    }

    public static TimeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_time_0".equals(view.getTag())) {
            // Any other tag, including null, throws a RuntimeException with the actual tag in its
            // message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimeBinding(bindingComponent, view);
    }
}
