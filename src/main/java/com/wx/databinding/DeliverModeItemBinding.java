package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pridera.R;

/**
 * Binds a label text and a checked flag. Bit 0x1 is the text, 0x2 the checked flag and 0x4 a full
 * rebind.
 */
public class DeliverModeItemBinding extends android.a.l {
    private static final android.a.l.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private String text;
    private boolean checked;
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout root;
    private final android.widget.TextView labelView;
    private final android.widget.ImageView iconView;

    public DeliverModeItemBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout)bindings[0];
        this.root.setTag(null);
        this.labelView = (android.widget.TextView)bindings[1];
        this.labelView.setTag(null);
        this.iconView = (android.widget.ImageView)bindings[2];
        this.iconView.setTag(null);
        a(root);
        markDirty();
    }

    /**
     * Replaces pending bits with 0x4, which both masks in b() include.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 463 is cast to Boolean and unboxed, so a null value throws NullPointerException. Id 527
     * takes a String or null.
     */
    @Override
    public boolean a(int variableId, Object variable) {
        switch (variableId) {
        case 463 :
            setChecked((Boolean) variable);
            return true;
        case 527 :
            setText((java.lang.String) variable);
            return true;
        }
        return false;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(527);
        super.f();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(463);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        // Flags are read and cleared together under the lock, so a setter called mid-pass leaves a
        // bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable iconViewCheckedIcSelectedCheckedIconViewAndroidDrawableIcSelectedUnchecked = null;
        java.lang.String text = this.text;
        boolean checked = this.checked;

        // 0x6 is the checked bit or full rebind. A text-only change (0x1) skips resolving a
        // drawable.
        if ((dirtyFlags & 0x6L) != 0) {
            // remember which branch of the conditional was taken
            if ((dirtyFlags & 0x6L) != 0) {
                if(checked) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read checked ? ic_selected_checked : ic_selected_unchecked
                iconViewCheckedIcSelectedCheckedIconViewAndroidDrawableIcSelectedUnchecked = ((checked) ? (android.a.f.b(this.iconView, R.drawable.ic_selected_checked)) : (android.a.f.b(this.iconView, R.drawable.ic_selected_unchecked)));
        }
        // 0x5 is the text bit or full rebind, so a checked-only change (0x2) leaves the label
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
            android.a.a.d_2.a(this.labelView, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same 0x6 guard as the drawable lookup, so the null initial value is never
            // applied.
            android.a.a.c_2.a(this.iconView, iconViewCheckedIcSelectedCheckedIconViewAndroidDrawableIcSelectedUnchecked);
        }
    }
    /**
     * Rejects any view whose tag is not exactly this layout string, including an untagged one.
     */
    public static DeliverModeItemBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_deliver_mode_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliverModeItemBinding(bindingComponent, view);
    }
}
