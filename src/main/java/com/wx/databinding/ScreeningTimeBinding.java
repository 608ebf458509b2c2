/*
 * Binds one text and two click listeners onto a screening time layout that also holds a date
 * picker. The static sViewsWithIds entry maps the datePicker id to slot 4, so mapBindings finds it
 * by id; it is exposed publicly but executeBindings never touches it. Each setter sets one dirty
 * bit (text 0x1, first listener 0x2, second listener 0x4) and requests a rebind, and 0x8 stands
 * for a full rebind. executeBindings copies and clears the bits under the lock, then updates only
 * the views whose bit or 0x8 is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class ScreeningTimeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.datePicker, 4);
    }

    public final DatePicker datePicker;
    private final LinearLayout rootLayout;
    private final TextView firstTextView;
    private final TextView secondTextView;
    private final TextView thirdTextView;
    private long mDirtyFlags = -1L;
    private View.OnClickListener mFirstClickListener;
    private View.OnClickListener mSecondClickListener;
    private String mText;

    public ScreeningTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: 0 is the root layout, 1 to 3 are the text views and 4 is the date
        // picker. The date picker's tag is not cleared because it is found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.datePicker = (DatePicker) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView = (TextView) bindings[1];
        this.firstTextView.setTag(null);
        this.secondTextView = (TextView) bindings[2];
        this.secondTextView.setTag(null);
        this.thirdTextView = (TextView) bindings[3];
        this.thirdTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 140:
                setText((String) variable);
                break;
            case 116:
                setFirstClickListener((View.OnClickListener) variable);
                break;
            case 74:
                setSecondClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The value is stored as given, null included, and executeBindings passes it to
     * TextViewBindingAdapter.setText for firstTextView.
     */
    public void setText(String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    public void setFirstClickListener(View.OnClickListener FirstClickListener) {
        this.mFirstClickListener = FirstClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    public void setSecondClickListener(View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked block. A setter that runs during this pass either
        // lands before the copy or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final String text = this.mText;
        final View.OnClickListener firstClickListener = this.mFirstClickListener;
        final View.OnClickListener secondClickListener = this.mSecondClickListener;
        // 0x9 is the text bit 0x1 plus the full bit 0x8. After setText alone the word is 0x1,
        // which passes here, while 0x1&0xC and 0x1&0xA are both zero, so neither listener is
        // reattached.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, text);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            this.secondTextView.setOnClickListener(secondClickListener);
        }
        // thirdTextView takes the first listener (bit 0x2) and secondTextView the second (bit
        // 0x4), the reverse of their name order.
        if ((dirtyFlags & 0xAL) != 0) {
            this.thirdTextView.setOnClickListener(firstClickListener);
        }
    }

    public static ScreeningTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_screening_time layout tag; otherwise a RuntimeException
        // reports the tag it found.
        if (!"layout/activity_screening_time_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScreeningTimeBinding(bindingComponent, view);
    }
}
