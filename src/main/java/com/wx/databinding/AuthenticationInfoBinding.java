/*
 * Binds an authentication-details screen: it holds the views found in the layout plus an included
 * toolbar binding, stores four bound variables and pushes their values into those views. Each
 * setter stores its value, sets one bit in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. The
 * Authentication object is also observed, so a change it reports sets the same bit as calling
 * setAuthInfo, and the toolbar's action item and title are forwarded to the included binding.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.Authentication;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class AuthenticationInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvBusinessLicence;
    public final TextView tvRealName;
    private final IncludeToolbarBinding includeToolbar;
    private final LinearLayout layoutRoot;
    private final TextView tvFailureReason;
    private final PictureDraweeView ivInverseIdCard;
    private final TextView tvTaxRegistration;
    private final PictureDraweeView ivPositiveIdCard;
    private final TextView tvAuthText;
    private final TextView tvAuthStatus;
    private final PercentLinearLayout layoutBusinessLicence;
    private final TextView tvIdCardNumber;
    private final PictureDraweeView ivBusinessLicence;
    private final PictureDraweeView ivTaxRegistration;
    private final PercentLinearLayout layoutTaxRegistration;
    private final TextView tvRealNameLabel;
    /**
     * Bits: 1 authInfo, 2 clickListener, 4 item, 8 title, 16 everything; the higher bits are set
     * only inside executeBindings to record which branch each conditional took. Every bit starts
     * set until invalidateAll in the constructor narrows it to 16.
     */
    private long dirtyFlags = -1L;
    private String title;
    private Authentication authInfo;
    private ActionItem item;
    private View.OnClickListener clickListener;

    public AuthenticationInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 1 reserves one observed-field slot, which authInfo uses as slot 0. mapBindings
        // fills 16 entries: views found by their layout tag at their indices, and the included
        // toolbar binding at index 15 as declared in sIncludes.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.tvBusinessLicence = (TextView) bindings[10];
        // Clearing the tag removes the layout marker that mapBindings used to find this view.
        this.tvBusinessLicence.setTag(null);
        this.tvRealName = (TextView) bindings[4];
        this.tvRealName.setTag(null);
        // The included toolbar is a binding, not a view, so its tag is left alone and it is driven
        // only through its own setters.
        this.includeToolbar = (IncludeToolbarBinding) bindings[15];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvFailureReason = (TextView) bindings[1];
        this.tvFailureReason.setTag(null);
        this.ivInverseIdCard = (PictureDraweeView) bindings[11];
        this.ivInverseIdCard.setTag(null);
        this.tvTaxRegistration = (TextView) bindings[12];
        this.tvTaxRegistration.setTag(null);
        this.ivPositiveIdCard = (PictureDraweeView) bindings[13];
        this.ivPositiveIdCard.setTag(null);
        this.tvAuthText = (TextView) bindings[14];
        this.tvAuthText.setTag(null);
        this.tvAuthStatus = (TextView) bindings[2];
        this.tvAuthStatus.setTag(null);
        this.layoutBusinessLicence = (PercentLinearLayout) bindings[3];
        this.layoutBusinessLicence.setTag(null);
        this.tvIdCardNumber = (TextView) bindings[5];
        this.tvIdCardNumber.setTag(null);
        this.ivBusinessLicence = (PictureDraweeView) bindings[6];
        this.ivBusinessLicence.setTag(null);
        this.ivTaxRegistration = (PictureDraweeView) bindings[7];
        this.ivTaxRegistration.setTag(null);
        this.layoutTaxRegistration = (PercentLinearLayout) bindings[8];
        this.layoutTaxRegistration.setTag(null);
        this.tvRealNameLabel = (TextView) bindings[9];
        this.tvRealNameLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only bit 16 makes every masked block in executeBindings run, because each mask (17,
     * 18, 20, 24) contains 16; overwriting any individual bits already set loses nothing, since 16
     * covers them.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        // The included toolbar is invalidated too, so its views refresh in the same pass and do
        // not keep stale values.
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to its typed setter and returns false for any id this
        // layout does not declare, so the caller knows the value was not accepted; a value of the
        // wrong type under a known id throws ClassCastException at the cast.
        switch (variableId) {
            case 290:
                setItem((ActionItem) variable);
                return true;
            case 46:
                setAuthInfo((Authentication) variable);
                return true;
            case 44:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Each setter stores its value before marking its bit under the lock, so a pass that reads the
     * bit also sees the new value; notifyPropertyChanged informs listeners on this binding and
     * requestRebind schedules executeBindings.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setAuthInfo(Authentication authInfo) {
        // updateRegistration moves the observer in slot 0 from the previous Authentication to this
        // one, so later change notifications from the object reach onFieldChange with localFieldId
        // 0.
        updateRegistration(0, authInfo);
        this.authInfo = authInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    public Authentication getAuthInfo() {
        return this.authInfo;
    }

    public void setItem(ActionItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAuthInfo((Authentication) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A notification with field id 0 marks bit 1 so the whole Authentication block reruns; any
     * other field id returns false and causes no rebind.
     */
    private boolean onChangeAuthInfo(Authentication AuthInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setter running concurrently either
        // lands before the snapshot and is handled now, or sets its bit afterwards and is handled
        // in the next pass; no change is lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener listener = this.clickListener;
        ActionItem item = this.item;
        String title = this.title;
        Drawable authStatusDrawable = null;
        String businessLicence = null;
        String authText = null;
        String idCardNumber = null;
        String authStatusDesc = null;
        int authStatusColor = 0;
        boolean showBusinessLicence = false;
        boolean showTaxRegistration = false;
        int authTextVisible = 0;
        int failureReasonVisible = 0;
        String positiveIdCardPicture = null;
        String inverseIdCardPicture = null;
        String realName = null;
        int businessLicenceVisible = 0;
        String businessLicencePicture = null;
        String taxRegistrationPicture = null;
        int taxRegistrationVisible = 0;
        String failureReason = null;
        Authentication authInfo = this.authInfo;
        String taxRegistration = null;
        // Mask 17 is bit 1 (authInfo) plus bit 16 (everything). Example: after setTitle alone
        // dirtyFlags is 8, 8 & 17 is 0, and every Authentication-derived view is skipped.
        if ((dirtyFlags & 17) != 0) {
            int authStatusCode;
            int authType;
            boolean showRealAuth;
            boolean authReason;
            if (authInfo != null) {
                businessLicence = authInfo.getBusinessLicence();
                authType = authInfo.getAuthType();
                realName = authInfo.getRealName();
                taxRegistration = authInfo.getTaxRegistration();
                showRealAuth = authInfo.showAuth();
                failureReason = authInfo.getFailureReason();
                authText = authInfo.getAuthText();
                authReason = authInfo.showReason();
                idCardNumber = authInfo.getIdCardNumber();
                authStatusCode = authInfo.getAuthStatusCode();
                authStatusColor = authInfo.getAuthStatusColor();
                authStatusDesc = authInfo.getAuthStatusDesc();
            } else {
                authReason = false;
                showRealAuth = false;
                authStatusCode = 0;
                authType = 0;
                failureReason = null;
                businessLicence = null;
                taxRegistration = null;
                realName = null;
            }
            // Flag bits record which branch each conditional value takes below
            if ((dirtyFlags & 17) != 0) {
                if (showRealAuth) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            if ((dirtyFlags & 17) != 0) {
                if (authReason) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also gives up its layout
            // space.
            authTextVisible = showRealAuth ? 0 : 8;
            // The status drawable comes from TextFormat.getSortDrawable, given the status code and
            // four drawables resolved against tvAuthStatus: the underway icon twice, then success,
            // then failure.
            authStatusDrawable = TextFormat.getSortDrawable(authStatusCode, android.databinding.DynamicUtil.getDrawableFromResource(this.tvAuthStatus, R.drawable.ic_authentication_underway), android.databinding.DynamicUtil.getDrawableFromResource(this.tvAuthStatus, R.drawable.ic_authentication_underway), android.databinding.DynamicUtil.getDrawableFromResource(this.tvAuthStatus, R.drawable.ic_authentication_success), android.databinding.DynamicUtil.getDrawableFromResource(this.tvAuthStatus, R.drawable.ic_authentication_failure));
            failureReasonVisible = authReason ? 0 : 8;
            // The two flags exclude each other, and both are false for any authType other than 0
            // or 1, which hides both sections through the visibilities computed below.
            showBusinessLicence = authType == 0;
            showTaxRegistration = authType == 1;
            if ((dirtyFlags & 17) != 0) {
                if (showBusinessLicence) {
                    dirtyFlags |= 256;
                    dirtyFlags |= 65536;
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 128;
                    dirtyFlags |= 32768;
                    dirtyFlags |= 524288;
                }
            }
            if ((dirtyFlags & 17) != 0) {
                if (showTaxRegistration) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 1024;
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                }
            }
            businessLicenceVisible = showBusinessLicence ? 0 : 8;
            taxRegistrationVisible = showTaxRegistration ? 0 : 8;
        }
        // Each picture URL is read only when the branch that uses it was taken: bits 64 and 1024
        // are set when showTaxRegistration is true, bits 65536 and 1048576 when
        // showBusinessLicence is true. Example: authType 0 sets 256, 65536, 1048576 and 32, 512,
        // 2048, so only the two ID-card pictures are read.
        if ((dirtyFlags & 64) != 0) {
            if (authInfo != null) {
                businessLicencePicture = authInfo.getBusinessLicencePicture();
            }
        }
        if ((dirtyFlags & 65536) != 0) {
            if (authInfo != null) {
                inverseIdCardPicture = authInfo.getInverseIdCardPicture();
            }
        }
        if ((dirtyFlags & 1048576) != 0) {
            if (authInfo != null) {
                positiveIdCardPicture = authInfo.getPositiveIdCardPicture();
            }
        }
        if ((dirtyFlags & 1024) != 0) {
            if (authInfo != null) {
                taxRegistrationPicture = authInfo.getTaxRegistrationPicture();
            }
        }
        String inverseIdCard = null;
        String taxRegistrationPic = null;
        String businessLicencePic = null;
        String positiveIdCard = null;
        // Each picture is kept only when its section is shown and is otherwise null, so an image
        // view in a hidden section receives null rather than a leftover URL.
        if ((dirtyFlags & 17) != 0) {
            businessLicencePic = showTaxRegistration ? businessLicencePicture : null;
            taxRegistrationPic = showTaxRegistration ? taxRegistrationPicture : null;
            inverseIdCard = showBusinessLicence ? inverseIdCardPicture : null;
            positiveIdCard = showBusinessLicence ? positiveIdCardPicture : null;
        }
        // All Authentication-derived texts, visibilities, colour, drawable and pictures are
        // applied together under one mask, so a single reported field change refreshes the whole
        // body of the screen.
        if ((dirtyFlags & 17) != 0) {
            TextViewBindingAdapter.setText(this.tvBusinessLicence, businessLicence);
            TextViewBindingAdapter.setText(this.tvRealName, realName);
            TextViewBindingAdapter.setText(this.tvFailureReason, failureReason);
            this.tvFailureReason.setVisibility(failureReasonVisible);
            PictureDraweeView.loadResizedPictureUrl(this.ivInverseIdCard, businessLicencePic);
            TextViewBindingAdapter.setText(this.tvTaxRegistration, taxRegistration);
            PictureDraweeView.loadResizedPictureUrl(this.ivPositiveIdCard, taxRegistrationPic);
            TextViewBindingAdapter.setText(this.tvAuthText, authText);
            this.tvAuthText.setVisibility(authTextVisible);
            TextViewBindingAdapter.setDrawableLeft(this.tvAuthStatus, authStatusDrawable);
            TextViewBindingAdapter.setText(this.tvAuthStatus, authStatusDesc);
            this.tvAuthStatus.setTextColor(authStatusColor);
            this.layoutBusinessLicence.setVisibility(businessLicenceVisible);
            TextViewBindingAdapter.setText(this.tvIdCardNumber, idCardNumber);
            PictureDraweeView.loadResizedPictureUrl(this.ivBusinessLicence, positiveIdCard);
            PictureDraweeView.loadResizedPictureUrl(this.ivTaxRegistration, inverseIdCard);
            this.layoutTaxRegistration.setVisibility(taxRegistrationVisible);
            TextViewBindingAdapter.setText(this.tvRealNameLabel, realName);
        }
        // Mask 20 is bit 4 (item) plus 16, mask 24 is bit 8 (title) plus 16 and mask 18 is bit 2
        // (listener) plus 16, so each value is pushed only when it changed or after invalidateAll.
        if ((dirtyFlags & 20) != 0) {
            this.includeToolbar.setActionItem(item);
        }
        if ((dirtyFlags & 24) != 0) {
            this.includeToolbar.setTitle(title);
        }
        if ((dirtyFlags & 18) != 0) {
            this.tvAuthText.setOnClickListener(listener);
        }
        // Runs every pass so values just forwarded to the toolbar reach its views now instead of
        // waiting for its own scheduled rebind.
        this.includeToolbar.executePendingBindings();
    }

    /**
     * Accepts only a root view whose tag equals this layout's marker; any other view, including
     * one with a null tag, throws RuntimeException.
     */
    public static AuthenticationInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_authentication_info_0".equals(view.getTag())) {
            return new AuthenticationInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds = null;
        // No views are located by id; the single include sits inside the root at index 0 and its
        // binding is stored at index 15 of the 16 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{15}, new int[]{R.layout.include_toolbar});
    }
}
