/*
 * Connects a company verification form layout to an Authentication bean, three click listeners and
 * two image strings. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * instance lock, notifies its property id and requests a rebind. executeBindings then takes and
 * clears the flags in one locked step and pushes only the changed values into the views. The
 * Authentication object is registered as observable at slot 0, so a whole-object change reported
 * through onFieldChange marks bit 0x1 again and its three texts are rewritten on the next pass.
 * Each image string decides whether its placeholder container or its photo view is shown.
 */
package com.wx.databinding;

import android.view.View;

public class CompanyAuthenticationFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * Both lookup tables are null, so mapBindings finds every view here by its binding tag alone
     * and none by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    public final android.widget.EditText businessLicence;
    public final android.widget.EditText realName;
    public final android.widget.EditText taxRegistration;
    private final android.widget.LinearLayout companyInfoLayout;
    private final android.widget.TextView submitButton;
    private final com.zhy.android.percent.support.PercentFrameLayout licenseLayout;
    private final android.widget.LinearLayout frontContainer;
    private final com.wx.widget.PictureDraweeView frontPhoto;
    private final com.zhy.android.percent.support.PercentFrameLayout taxLayout;
    private final android.widget.LinearLayout backContainer;
    private final com.wx.widget.PictureDraweeView backPhoto;
    // variables
    private com.wx.retrofit.bean.Authentication authentication;
    private android.view.View.OnClickListener licenseClickListener;
    private android.view.View.OnClickListener taxClickListener;
    private android.view.View.OnClickListener submitListener;
    private java.lang.String backImage;
    private java.lang.String frontImage;

    public CompanyAuthenticationFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setAuthentication fills at index
        // 0.
        super(bindingComponent, root, 1);
        // Collects the 11 tagged views of the layout into an array, so indices 0 to 10 below must
        // match the tags in the layout; index 0 is the root layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.businessLicence = (android.widget.EditText) bindings[2];
        // The lookup tag is cleared once the view is captured, as for each view below, leaving the
        // tag free for other use.
        this.businessLicence.setTag(null);
        this.realName = (android.widget.EditText) bindings[1];
        this.realName.setTag(null);
        this.taxRegistration = (android.widget.EditText) bindings[6];
        this.taxRegistration.setTag(null);
        this.companyInfoLayout = (android.widget.LinearLayout) bindings[0];
        this.companyInfoLayout.setTag(null);
        this.submitButton = (android.widget.TextView) bindings[10];
        this.submitButton.setTag(null);
        this.licenseLayout = (com.zhy.android.percent.support.PercentFrameLayout) bindings[3];
        this.licenseLayout.setTag(null);
        this.frontContainer = (android.widget.LinearLayout) bindings[4];
        this.frontContainer.setTag(null);
        this.frontPhoto = (com.wx.widget.PictureDraweeView) bindings[5];
        this.frontPhoto.setTag(null);
        this.taxLayout = (com.zhy.android.percent.support.PercentFrameLayout) bindings[7];
        this.taxLayout.setTag(null);
        this.backContainer = (android.widget.LinearLayout) bindings[8];
        this.backContainer.setTag(null);
        this.backPhoto = (com.wx.widget.PictureDraweeView) bindings[9];
        this.backPhoto.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // Forces a first full pass so every view gets its initial value and listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is included in every mask tested in executeBindings (0x81, 0x90, 0x84,
                // 0x88, 0xa0, 0xc0), so a full invalidation reruns every block.
                mDirtyFlags = 0x80L;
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
        // Returns true only for an id matched below; an unknown id leaves all state untouched and
        // returns false.
        boolean variableSet = true;
        switch (variableId) {
            case 46 :
                setAuthentication((com.wx.retrofit.bean.Authentication) variable);
                break;
            case 64 :
                setLicenseClickListener((android.view.View.OnClickListener) variable);
                break;
            case 65 :
                setFrontImage((java.lang.String) variable);
                break;
            case 505 :
                setSubmitListener((android.view.View.OnClickListener) variable);
                break;
            case 506 :
                // not used, ignore
                break;
            case 516 :
                setTaxClickListener((android.view.View.OnClickListener) variable);
                break;
            case 517 :
                setBackImage((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAuthentication(com.wx.retrofit.bean.Authentication authentication) {
        // The observer at slot 0 is moved from the old bean to the new one before the field is
        // assigned, so later changes inside the new bean reach onFieldChange with local id 0.
        updateRegistration(0, authentication);
        this.authentication = authentication;
        synchronized(this) {
            // Bit 0x1 belongs to mask 0x81, which reloads the three text fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setLicenseClickListener(android.view.View.OnClickListener licenseClickListener) {
        this.licenseClickListener = licenseClickListener;
        synchronized(this) {
            // Bit 0x4 belongs only to mask 0x84, which reattaches the license area's click
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setTaxClickListener(android.view.View.OnClickListener taxClickListener) {
        this.taxClickListener = taxClickListener;
        synchronized(this) {
            // Bit 0x8 belongs to mask 0x88, which reattaches the tax area's click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(516);
        super.requestRebind();
    }
    public void setSubmitListener(android.view.View.OnClickListener submitListener) {
        this.submitListener = submitListener;
        synchronized(this) {
            // Bit 0x10 belongs to mask 0x90, which reattaches the submit button's listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(505);
        super.requestRebind();
    }
    public void setBackImage(java.lang.String backImage) {
        this.backImage = backImage;
        synchronized(this) {
            // Bit 0x20 belongs to mask 0xa0, which swaps the back placeholder and photo and
            // reloads the back picture.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(517);
        super.requestRebind();
    }
    public java.lang.String getBackImage() {
        return backImage;
    }
    public void setFrontImage(java.lang.String frontImage) {
        this.frontImage = frontImage;
        synchronized(this) {
            // Bit 0x40 belongs to mask 0xc0, which handles the front placeholder and photo.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public java.lang.String getFrontImage() {
        return frontImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false and
                // causes no rebind.
                return onChangeAuthentication((com.wx.retrofit.bean.Authentication) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAuthentication(com.wx.retrofit.bean.Authentication authentication, int fieldId) {
        switch (fieldId) {
            // Field id 0 is data binding's id for all properties changed; any other field id
            // returns false, so a notification for one named property of the bean triggers no
            // rebind here.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.retrofit.bean.Authentication authentication = this.authentication;
        android.view.View.OnClickListener licenseClickListener = this.licenseClickListener;
        java.lang.String authenticationRealName = null;
        android.view.View.OnClickListener taxClickListener = this.taxClickListener;
        android.view.View.OnClickListener submitListener = this.submitListener;
        java.lang.String authenticationBusinessLicence = null;
        java.lang.String backImage = this.backImage;
        java.lang.String authenticationTaxRegistration = null;
        java.lang.String frontImage = this.frontImage;
        boolean backImageJavaLangObjectNull = false;
        boolean frontImageJavaLangObjectNull = false;
        int backImageJavaLangObjectNullInt0Int8 = 0;
        int backImageJavaLangObjectNullInt8Int0 = 0;
        int frontImageJavaLangObjectNullInt0Int8 = 0;
        int frontImageJavaLangObjectNullInt8Int0 = 0;

        if ((dirtyFlags & 0x81L) != 0) {

                // With a null bean the three strings stay null, so the edit texts are cleared
                // rather than left with old values.
                if (authentication != null) {
                    // read authentication.realName
                    authenticationRealName = authentication.getRealName();
                    // read authentication.businessLicence
                    authenticationBusinessLicence = authentication.getBusinessLicence();
                    // read authentication.taxRegistration
                    authenticationTaxRegistration = authentication.getTaxRegistration();
                }
        }
        // Example: backImage null gives the container 0 (View.VISIBLE) and the photo 8
        // (View.GONE); any non-null string, even an empty one, swaps them.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read backImage == null
                backImageJavaLangObjectNull = (backImage) == (null);
            if ((dirtyFlags & 0xa0L) != 0) {
                if(backImageJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read backImage == null ? 0 : 8
                backImageJavaLangObjectNullInt0Int8 = ((backImageJavaLangObjectNull) ? (0) : (8));
                // read backImage == null ? 8 : 0
                backImageJavaLangObjectNullInt8Int0 = ((backImageJavaLangObjectNull) ? (8) : (0));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                // read frontImage == null
                frontImageJavaLangObjectNull = (frontImage) == (null);
            if ((dirtyFlags & 0xc0L) != 0) {
                if(frontImageJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read frontImage == null ? 0 : 8
                frontImageJavaLangObjectNullInt0Int8 = ((frontImageJavaLangObjectNull) ? (0) : (8));
                // read frontImage == null ? 8 : 0
                frontImageJavaLangObjectNullInt8Int0 = ((frontImageJavaLangObjectNull) ? (8) : (0));
        }
        // Runs when the bean was replaced, reported a change, or everything was invalidated.
        if ((dirtyFlags & 0x81L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.businessLicence, authenticationBusinessLicence);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.realName, authenticationRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxRegistration, authenticationTaxRegistration);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.submitButton.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.licenseLayout.setOnClickListener(licenseClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.frontContainer.setVisibility(frontImageJavaLangObjectNullInt0Int8);
            this.frontPhoto.setVisibility(frontImageJavaLangObjectNullInt8Int0);
                // The picture is loaded with the current string whenever the front bits fire,
                // including when it is null and the photo is hidden.
                com.wx.widget.PictureDraweeView.loadPictureUrl(this.frontPhoto, frontImage);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.taxLayout.setOnClickListener(taxClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.backContainer.setVisibility(backImageJavaLangObjectNullInt0Int8);
            this.backPhoto.setVisibility(backImageJavaLangObjectNullInt8Int0);
                // The back picture follows the same rule as the front one, using backImage.
                com.wx.widget.PictureDraweeView.loadPictureUrl(this.backPhoto, backImage);
        }
    }

    public static CompanyAuthenticationFragmentBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is used to ensure that only a specific view is bound

        if (!"layout/fragment_company_authentication_0".equals(root.getTag())) {
           // A root with any other tag, or none, fails here before a binding is built.
           throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new CompanyAuthenticationFragmentBinding(bindingComponent, root);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): authentication
        flag 2 (0x4L): licenseClickListener
        flag 3 (0x8L): taxClickListener
        flag 4 (0x10L): submitListener
        flag 5 (0x20L): backImage
        flag 6 (0x40L): frontImage
        flag 7 (0x80L): null
    flag mapping end*/
}
