/*
 * Manages the person authentication form: it fills the real-name and id-number inputs from an
 * authentication bean, shows the front and back id card pictures from string URIs, and attaches
 * three click listeners. Six setters each set one bit from 0x1 to 0x20 in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings takes the bits and re-applies only the
 * groups they name, using 0x40 as the full-rebind bit that every group honours. The two input
 * fields are public, so a caller can read what the user typed. bind requires the
 * fragment_person_authentication tag on the root.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the person authentication page: name and id number inputs, the two id card pictures and the
 * submit button.
 */
public class PersonAuthenticationFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two text inputs are located by their ids and placed in slots 1 and 2, while the
        // other views are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.realName, 1);
        sViewsWithIds.put(com.pridera.R.id.idCardNumber, 2);
    }

    /** Bits: 0x1 authentication, 0x2 positiveImage, 0x4 inverseImage, 0x8 positiveIdClickListener, 0x10 inverseIdClickListener, 0x20 submitListener, 0x40 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    public final android.widget.EditText realName;

    public final android.widget.EditText idCardNumber;

    private final android.widget.ImageView positiveIdImage;

    private final android.widget.ImageView inverseIdImage;

    private final android.widget.TextView submitButton;

    private com.wx.retrofit.bean.Authentication authentication;

    private java.lang.String positiveImage;

    private java.lang.String inverseImage;

    private android.view.View.OnClickListener positiveIdClickListener;

    private android.view.View.OnClickListener inverseIdClickListener;

    private android.view.View.OnClickListener submitListener;

    public PersonAuthenticationFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots are mapped: the root at 0, the inputs at 1 and 2, the two images at 3 and 4
        // and the submit button at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The inputs come from the id table, so unlike the tagged views their tags are not
        // cleared.
        this.realName = (android.widget.EditText) bindings[1];
        this.idCardNumber = (android.widget.EditText) bindings[2];
        this.positiveIdImage = (android.widget.ImageView) bindings[3];
        this.positiveIdImage.setTag(null);
        this.inverseIdImage = (android.widget.ImageView) bindings[4];
        this.inverseIdImage.setTag(null);
        this.submitButton = (android.widget.TextView) bindings[5];
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With six variables using bits 0x1 to 0x20, full rebind is bit 0x40, and each mask in
            // executeBindings includes it.
            mDirtyFlags = 0x40L;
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
        // Each id maps to one setter, and an id not listed returns false.
        switch(variableId) {
            case 46 :
                setAuthentication((com.wx.retrofit.bean.Authentication) variable);
                return true;
            case 629 :
                setPositiveImage((java.lang.String) variable);
                return true;
            case 630 :
                setInverseImage((java.lang.String) variable);
                return true;
            case 631 :
                setPositiveIdClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 632 :
                setInverseIdClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 505 :
                setSubmitListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Calling this schedules both input texts to be overwritten on the next pass, replacing
     * whatever the user has typed.
     */
    public void setAuthentication(com.wx.retrofit.bean.Authentication authentication) {
        this.authentication = authentication;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public com.wx.retrofit.bean.Authentication getAuthentication() {
        return authentication;
    }

    public void setPositiveImage(java.lang.String positiveImage) {
        this.positiveImage = positiveImage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(629);
        super.requestRebind();
    }

    public java.lang.String getPositiveImage() {
        return positiveImage;
    }

    public void setInverseImage(java.lang.String inverseImage) {
        this.inverseImage = inverseImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(630);
        super.requestRebind();
    }

    public java.lang.String getInverseImage() {
        return inverseImage;
    }

    public void setPositiveIdClickListener(android.view.View.OnClickListener positiveIdClickListener) {
        this.positiveIdClickListener = positiveIdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(631);
        super.requestRebind();
    }

    public void setInverseIdClickListener(android.view.View.OnClickListener inverseIdClickListener) {
        this.inverseIdClickListener = inverseIdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(632);
        super.requestRebind();
    }

    public void setSubmitListener(android.view.View.OnClickListener submitListener) {
        this.submitListener = submitListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(505);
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
            // The snapshot and reset happen in one locked block, so a setter called during the
            // pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x41 is authentication (0x1) or full rebind (0x40). With a non-null bean the inputs get
        // its name and id number, and with a null bean both inputs are set to null.
        if ((dirtyFlags & 0x41L) != 0) {
            // The field is read once into a local, so both texts come from the same bean even if
            // the setter runs during this pass.
            com.wx.retrofit.bean.Authentication authentication = this.authentication;
            android.databinding.adapters.TextViewBindingAdapter.setText(this.realName, authentication != null ? authentication.getRealName() : null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.idCardNumber, authentication != null ? authentication.getIdCardNumber() : null);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The front image is reloaded from its URI string only on a positiveImage change (0x2)
            // or a full rebind, using the library's ImageView adapter.
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.positiveIdImage, positiveImage);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The back image follows 0x4 or a full rebind, independently of the front image.
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.inverseIdImage, inverseImage);
        }
        // The listener masks pair 0x8, 0x10 and 0x20 with 0x40. For example, setSubmitListener
        // alone gives flags 0x20, and 0x20 & 0x60 = 0x20, so only the submit button is updated.
        if ((dirtyFlags & 0x48L) != 0) {
            this.positiveIdImage.setOnClickListener(positiveIdClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.inverseIdImage.setOnClickListener(inverseIdClickListener);
        }
        // Flags of 0x20 or 0x40 re-attach the submit listener.
        if ((dirtyFlags & 0x60L) != 0) {
            this.submitButton.setOnClickListener(submitListener);
        }
    }

    public static PersonAuthenticationFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match the fragment layout, otherwise this throws a RuntimeException that
        // shows the tag found.
        if (!"layout/fragment_person_authentication_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonAuthenticationFragmentBinding(bindingComponent, view);
    }
}
