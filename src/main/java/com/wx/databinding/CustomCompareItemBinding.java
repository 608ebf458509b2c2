/*
 * Binds a comparison list item: a picture strip and three text buttons whose picture list and
 * click listeners are supplied from outside. Each setter stores its value, ORs its own bit into
 * mDirtyFlags and requests a rebind. executeBindings() then takes and clears the flags under the
 * lock and pushes a value to its view only when that value's bit, or the full-refresh bit 0x10, is
 * set. The constructor maps every view before it calls invalidateAll(), so the first binding pass
 * fills all four views. bind() accepts only a view whose tag matches this layout's tag.
 */
package com.wx.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;

public class CustomCompareItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private android.view.View.OnClickListener mOnCompareClick;

    private android.view.View.OnClickListener mOnDetailClick;

    private android.view.View.OnClickListener mOnRemoveClick;

    private ArrayList<Uri> pictures;
    /**
     * Starts at -1 so every bit is set until invalidateAll() in the constructor replaces it with
     * 0x10. Bits 0x1, 0x2, 0x4 and 0x8 mark the compare listener, detail listener, pictures and
     * remove listener, and 0x10 marks a full refresh.
     */
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout root;
    private final com.wx.widget.RotatePictureView picturesView;
    private final android.widget.TextView removeButton;
    private final android.widget.TextView detailButton;
    private final android.widget.TextView compareButton;

    public CustomCompareItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 5-slot array. Index 0 is the root layout and indexes 1 to 4 are the
        // picture view and the remove, detail and compare buttons, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (android.widget.LinearLayout)bindings[0];
        this.root.setTag(null);
        this.picturesView = (com.wx.widget.RotatePictureView)bindings[1];
        this.picturesView.setTag(null);
        this.removeButton = (android.widget.TextView)bindings[2];
        this.removeButton.setTag(null);
        this.detailButton = (android.widget.TextView)bindings[3];
        this.detailButton.setTag(null);
        this.compareButton = (android.widget.TextView)bindings[4];
        this.compareButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it requests never meets a
        // null view field.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, so pending single-variable bits are replaced by 0x10. Every mask
     * in executeBindings() includes 0x10, so nothing is skipped.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        case 166 :
            setOnCompareClick((android.view.View.OnClickListener) variable);
            return true;
        case 70 :
            setOnDetailClick((android.view.View.OnClickListener) variable);
            return true;
        case 382 :
            setPictures((ArrayList<Uri>) variable);
            return true;
        case 145 :
            setOnRemoveClick((android.view.View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * listeners of the id, then request a rebind. This way the bit is already set when the rebind
     * runs.
     */
    public void setOnCompareClick(android.view.View.OnClickListener OnCompareClick) {
        this.mOnCompareClick = OnCompareClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    public void setOnDetailClick(android.view.View.OnClickListener OnDetailClick) {
        this.mOnDetailClick = OnDetailClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * Stores the reference as given. A null list is stored too and is later passed to the picture
     * view unchanged.
     */
    public void setPictures(ArrayList<Uri> pictures) {
        this.pictures = pictures;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(382);
        super.requestRebind();
    }

    public void setOnRemoveClick(android.view.View.OnClickListener OnRemoveClick) {
        this.mOnRemoveClick = OnRemoveClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one synchronized step. A setter that runs during the pass
        // sets a fresh bit and requests its own rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCompareClickAndroidViewViewOnClickListener = mOnCompareClick;
        android.view.View.OnClickListener onDetailClickAndroidViewViewOnClickListener = mOnDetailClick;
        ArrayList<Uri> picturesAndroidNetUri = pictures;
        android.view.View.OnClickListener onRemoveClickAndroidViewViewOnClickListener = mOnRemoveClick;

        // Each mask pairs one variable bit with 0x10. For example, dirtyFlags 0x4 gives 0x4 & 0x14
        // = 0x4, so only the picture view updates, while 0x10 after invalidateAll() updates all
        // four views.
        if ((dirtyFlags & 0x14L) != 0) {
            this.picturesView.setPictureList(picturesAndroidNetUri);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.removeButton.setOnClickListener(onRemoveClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.detailButton.setOnClickListener(onDetailClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.compareButton.setOnClickListener(onCompareClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Throws unless the view's tag equals this layout's tag string. An untagged view also fails,
     * because equals on the literal returns false for null.
     */
    public static CustomCompareItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_custom_compare_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomCompareItemBinding(bindingComponent, view);
    }
}
