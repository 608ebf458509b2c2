/*
 * Binds the birthday layout. A label is shown in the first text view, and two click listeners go
 * to the second and third text views; the date picker is only exposed as a field. Setters store a
 * value, set a dirty bit under the lock and request a rebind. executeBindings takes and clears the
 * bits and updates just the views whose mask matches. With no included layout, the pending state
 * is this object's flags alone.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.pridera.R;

public class BirthdayBinding extends android.databinding.ViewDataBinding {
    /**
     * There are no included layouts; only the date picker is found by id, into slot 4.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.datePicker, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView firstText;
    private final android.widget.TextView secondText;
    private final android.widget.TextView thirdText;
    public final android.widget.DatePicker datePicker;
    // variables
    private String label;
    private android.view.View.OnClickListener firstClickListener;
    private android.view.View.OnClickListener secondClickListener;

    public BirthdayBinding(DataBindingComponent boss, View root) {
        super(boss, root, 0);
        // Slots 0 to 3 are the tagged root and text views, filled by tag; the casts below rely on
        // that order.
        final Object[] bindings = mapBindings(boss, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (android.widget.TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[3];
        this.thirdText.setTag(null);
        this.datePicker = (android.widget.DatePicker) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is part of every mask in executeBindings(), so setting it forces a full rebind. Called from the
     * constructor, replacing the initial -1.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included bindings, only this object's own flags decide whether work is pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails the cast with
        // ClassCastException.
        switch (variableId) {
            case 74:
                setSecondClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 116:
                setFirstClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 140:
                setLabel((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Bits: label 0x1, first listener 0x2, second listener 0x4. Each setter stores its value
     * before setting its bit, so a pass that sees the bit also sees the value.
     */
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    public void setFirstClickListener(android.view.View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setSecondClickListener(android.view.View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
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
        // Copying and zeroing the flags in one locked step keeps a concurrent setter's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String label = this.label;
        final android.view.View.OnClickListener firstClickListener = this.firstClickListener;
        final android.view.View.OnClickListener secondClickListener = this.secondClickListener;
        // 0x9 is the label bit plus the full-rebind bit. With only setLabel called the flags are
        // 0x1, so 0x1 & 0x9 is nonzero while 0x1 & 0xc and 0x1 & 0xa are zero, and only the text
        // is set.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, label);
        }
        // The second text view takes the second listener, and the third text view takes the first
        // listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.secondText.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.thirdText.setOnClickListener(firstClickListener);
        }
    }
    // dirty flag
    private long dirtyFlags = -1;
    /**
     * Throws unless the view's tag is this layout's marker, so views of another layout are never
     * cast.
     */
    public static BirthdayBinding bind(View view, DataBindingComponent bindings) {
        final Object tag = view.getTag();
        if (!"layout/activity_birthday_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new BirthdayBinding(bindings, view);
    }
}
