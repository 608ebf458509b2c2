/*
 * Connects the merchant-recommendation form layout to its data. The constructor finds every view
 * once, and a set of bound variables is then copied into view text, visibility, checked state and
 * click listeners. Each setter stores its value, raises its own bit in the shared mDirtyFlags mask
 * and requests a rebind. executeBindings later takes and clears that mask and updates only the
 * views whose bits are set. merchantInfo and addressInfo are also observed, so a whole-object
 * change notification on either raises its bit again. Toolbar variables go to an included toolbar
 * binding, which is flushed at the end of every pass, and six small listener classes route
 * example-image taps to the presenter.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.mine.interconnection.business.recommend.RecommendBusinessInfoActivity;
import com.wx.retrofit.bean.AssociatorType;
import com.wx.retrofit.bean.BankInfo;
import com.wx.retrofit.bean.CircleBean;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.RecommendRecordDetailsBean;

/**
 * Binding for the layout that bind() checks for. Every state change passes through the dirty-flag
 * mask, so several setter calls made between frames collapse into one executeBindings pass.
 */
public class RecommendBusinessInfoBinding extends ViewDataBinding {
    /**
     * Sized 85 to match the slot array built in the constructor. The slot indexes below are
     * positions in that array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(85);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) holds one included toolbar layout. Its binding is stored in slot 67,
        // and the constructor casts it to ToolbarRightTextBinding.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"},
            new int[]{67}, new int[]{com.pridera.R.layout.include_toolbar_right_text});
        // Views with no binding expression are found by resource id and placed in slots 68 to 84.
        // These are the views on which the constructor never calls setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.editPassword, 68);
        sViewsWithIds.put(com.pridera.R.id.editConfirmPassword, 69);
        sViewsWithIds.put(com.pridera.R.id.editBusinessModels, 70);
        sViewsWithIds.put(com.pridera.R.id.editBusinessSupplement, 71);
        sViewsWithIds.put(com.pridera.R.id.editRewardRate, 72);
        sViewsWithIds.put(com.pridera.R.id.companyOpenAccountLicense, 73);
        sViewsWithIds.put(com.pridera.R.id.companyBankAccountInfoLicense, 74);
        sViewsWithIds.put(com.pridera.R.id.entrustLicense1, 75);
        sViewsWithIds.put(com.pridera.R.id.entrustLicense2, 76);
        sViewsWithIds.put(com.pridera.R.id.entrustLicense3, 77);
        sViewsWithIds.put(com.pridera.R.id.entrustLicense4, 78);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutBusinessLicense, 79);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutTaxRegistration, 80);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutOtherCertificate, 81);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutCover, 82);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutAlbum, 83);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutDetails, 84);
    }

    // views
    public final com.wx.widget.UploadPictureLayout companyBankAccountInfoLicense;
    /**
     * Callers can reach the public view fields directly, for example to read typed input or to
     * drive the upload widgets. The private fields are written only from executeBindings.
     */
    public final android.widget.CheckBox modeOneCheckBox;
    public final com.wx.widget.UploadPictureLayout companyOpenAccountLicense;
    public final android.widget.EditText accountHolderEdit;
    public final android.widget.EditText accountNameEdit;
    public final android.widget.EditText addressEdit;
    public final android.widget.EditText applicantMobileEdit;
    public final android.widget.EditText applicantNameEdit;
    public final android.widget.EditText bankAccountEdit;
    public final android.widget.TextView circleNameText;
    public final android.widget.EditText businessLicenseEdit;
    public final android.widget.EditText businessModelsEdit;
    public final android.widget.EditText businessSupplementEdit;
    public final android.widget.EditText cardNumberEdit;
    public final android.widget.EditText companyNameEdit;
    public final android.widget.EditText confirmPasswordEdit;
    public final android.widget.EditText corporateRepresentativeEdit;
    public final android.widget.EditText deputyNameEdit;
    public final android.widget.EditText mainBusinessEdit;
    public final android.widget.EditText merchantNameEdit;
    public final android.widget.EditText passwordEdit;
    public final android.widget.EditText personExpenseEdit;
    public final android.widget.EditText presideMobileEdit;
    public final android.widget.EditText presideNameEdit;
    public final android.widget.EditText remarkEdit;
    public final android.widget.EditText rewardRateEdit;
    public final android.widget.EditText serviceChargePercentEdit;
    public final android.widget.EditText serviceTelEdit;
    public final android.widget.EditText taxRegistrationEdit;
    public final android.widget.CheckBox modeTwoCheckBox;
    public final com.wx.widget.UploadPictureLayout entrustLicense1Picture;
    public final com.wx.widget.UploadPictureLayout entrustLicense2Picture;
    public final com.wx.widget.UploadPictureLayout entrustLicense3Picture;
    public final com.wx.widget.UploadPictureLayout entrustLicense4Picture;
    /**
     * Binding of the included toolbar. invalidateAll, hasPendingBindings and executeBindings all
     * forward to it, so its pending work counts as pending work of this binding.
     */
    private final com.wx.databinding.ToolbarRightTextBinding toolbarRightTextBinding;
    private final android.widget.LinearLayout toolbarContainer;
    private final android.widget.LinearLayout merchantInfoLayout;
    private final android.view.View merchantInfoDivider;
    private final android.widget.LinearLayout pictureSectionLayout;
    private final android.widget.TextView companyTypeText;
    private final android.widget.LinearLayout rightTextLayout;
    private final android.widget.TextView rightTextView;
    private final android.view.View typeDivider;
    private final android.widget.TextView supplementCheckText;
    private final android.view.View typeTextDivider;
    private final android.widget.LinearLayout typeSectionLayout;
    private final android.widget.TextView feeTextView;
    private final android.widget.TextView contactTextView;
    private final android.view.View bankInfoDivider;
    private final android.widget.TextView merchantSectionLabel;
    private final android.widget.LinearLayout bankInfoLayout;
    private final android.widget.TextView accountTextView;
    private final android.widget.TextView supplementTextView;
    private final android.widget.TextView albumEntryText;
    private final android.widget.LinearLayout albumEntryLayout;
    private final android.widget.TextView provinceText;
    private final android.widget.TextView cityText;
    private final android.widget.TextView districtText;
    private final android.widget.LinearLayout submitLayout;
    private final android.view.View companyInfoDivider;
    private final android.widget.LinearLayout bankClickLayout;
    private final android.widget.TextView bankNameText;
    private final android.widget.LinearLayout detailsLayout;
    private final android.widget.LinearLayout modeZeroLayout;
    private final android.widget.TextView uploadTipOne;
    private final android.widget.TextView uploadTipTwo;
    private final android.widget.LinearLayout modeOneLayout;
    private final android.widget.TextView exampleTextOne;
    private final android.widget.TextView exampleTextTwo;
    private final android.widget.TextView exampleTextThree;
    private final android.widget.TextView exampleTextFour;
    private final android.widget.TextView coverRatioText;
    private final android.widget.TextView albumRatioText;
    private final android.widget.TextView albumRatioHintText;
    private final android.widget.TextView remarkCountText;
    private final android.view.View detailsDivider;
    private final android.widget.LinearLayout detailsContentLayout;
    private final android.view.View detailsSeparator;
    public final android.widget.CheckBox modeZeroCheckBox;
    public final com.wx.widget.UploadPictureLayout uploadPictureLayoutAlbum;
    public final com.wx.widget.UploadPictureLayout uploadPictureLayoutBusinessLicense;
    public final com.wx.widget.UploadPictureLayout uploadPictureLayoutCover;
    public final com.wx.widget.UploadPictureLayout uploadPictureLayoutDetails;
    public final com.wx.widget.UploadPictureLayout uploadPictureLayoutOtherCertificate;
    public final com.wx.widget.UploadPictureLayout uploadPictureLayoutTaxRegistration;
    // variables
    private RecommendRecordDetailsBean merchantInfo;
    /**
     * Bound variables. Each is written only through its setter or through setVariable, and that
     * path also raises the variable's own dirty bit. They are read only inside executeBindings.
     */
    private String rightText;
    private String toolbarTitle;
    private ActionItem stateListener;
    private int remarkCount;
    private BankInfo bankInfo;
    private String feeText;
    private View.OnClickListener contactClickListener;
    private View.OnClickListener coverClickListener;
    private boolean agreeChecked;
    private View.OnClickListener feeClickListener;
    private View.OnClickListener rightTextClickListener;
    private View.OnClickListener submitClickListener;
    private View.OnClickListener pictureClickListener;
    private LocationInfo addressInfo;
    private int pictureMode;
    private AssociatorType companyInfo;
    private ActionItem uiState;
    private String accountText;
    private String contactInfo;
    /**
     * The six example and upload-tip listeners forward to this object. While it is null, those
     * views have no click listener.
     */
    private RecommendBusinessInfoActivity.ExampleImageListener presenter;
    private String businessSupplement;
    private View.OnClickListener albumClickListener;
    private View.OnClickListener bankClickListener;
    // OnClickListeners
    private ClickListenerC clickListenerC;
    /**
     * Listener wrappers are created the first time executeBindings needs them and are reused
     * afterwards; setValue swaps the presenter they forward to.
     */
    private ClickListenerD clickListenerD;
    private ClickListenerE clickListenerE;
    private ClickListenerA clickListenerA;
    private ClickListenerF clickListenerF;
    private ClickListenerB clickListenerB;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Builds the slot array with mapBindings and casts each slot to its view type. If the layout
     * and these casts disagree, the constructor throws ClassCastException.
     */
    public RecommendBusinessInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves the two observable registration slots: slot 0 for setMerchantInfo and
        // slot 1 for setAddressInfo.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds);
        this.companyBankAccountInfoLicense = (com.wx.widget.UploadPictureLayout) bindings[74];
        this.modeOneCheckBox = (android.widget.CheckBox) bindings[48];
        // Tags are cleared on every view that was located through a layout tag, which is each slot
        // below 67. The include in slot 67 and the views found by id in slots 68 to 84 keep their
        // tags.
        this.modeOneCheckBox.setTag(null);
        this.companyOpenAccountLicense = (com.wx.widget.UploadPictureLayout) bindings[73];
        this.accountHolderEdit = (android.widget.EditText) bindings[42];
        this.accountHolderEdit.setTag(null);
        this.accountNameEdit = (android.widget.EditText) bindings[6];
        this.accountNameEdit.setTag(null);
        this.addressEdit = (android.widget.EditText) bindings[41];
        this.addressEdit.setTag(null);
        this.applicantMobileEdit = (android.widget.EditText) bindings[2];
        this.applicantMobileEdit.setTag(null);
        this.applicantNameEdit = (android.widget.EditText) bindings[1];
        this.applicantNameEdit.setTag(null);
        this.bankAccountEdit = (android.widget.EditText) bindings[45];
        this.bankAccountEdit.setTag(null);
        this.circleNameText = (android.widget.TextView) bindings[40];
        this.circleNameText.setTag(null);
        this.businessLicenseEdit = (android.widget.EditText) bindings[60];
        this.businessLicenseEdit.setTag(null);
        this.businessModelsEdit = (android.widget.EditText) bindings[70];
        this.businessSupplementEdit = (android.widget.EditText) bindings[71];
        this.cardNumberEdit = (android.widget.EditText) bindings[46];
        this.cardNumberEdit.setTag(null);
        this.companyNameEdit = (android.widget.EditText) bindings[58];
        this.companyNameEdit.setTag(null);
        this.confirmPasswordEdit = (android.widget.EditText) bindings[69];
        this.corporateRepresentativeEdit = (android.widget.EditText) bindings[59];
        this.corporateRepresentativeEdit.setTag(null);
        this.deputyNameEdit = (android.widget.EditText) bindings[13];
        this.deputyNameEdit.setTag(null);
        this.mainBusinessEdit = (android.widget.EditText) bindings[26];
        this.mainBusinessEdit.setTag(null);
        this.merchantNameEdit = (android.widget.EditText) bindings[12];
        this.merchantNameEdit.setTag(null);
        this.passwordEdit = (android.widget.EditText) bindings[68];
        this.personExpenseEdit = (android.widget.EditText) bindings[25];
        this.personExpenseEdit.setTag(null);
        this.presideMobileEdit = (android.widget.EditText) bindings[15];
        this.presideMobileEdit.setTag(null);
        this.presideNameEdit = (android.widget.EditText) bindings[14];
        this.presideNameEdit.setTag(null);
        this.remarkEdit = (android.widget.EditText) bindings[65];
        this.remarkEdit.setTag(null);
        this.rewardRateEdit = (android.widget.EditText) bindings[72];
        this.serviceChargePercentEdit = (android.widget.EditText) bindings[33];
        this.serviceChargePercentEdit.setTag(null);
        this.serviceTelEdit = (android.widget.EditText) bindings[16];
        this.serviceTelEdit.setTag(null);
        this.taxRegistrationEdit = (android.widget.EditText) bindings[61];
        this.taxRegistrationEdit.setTag(null);
        this.modeTwoCheckBox = (android.widget.CheckBox) bindings[49];
        this.modeTwoCheckBox.setTag(null);
        this.entrustLicense1Picture = (com.wx.widget.UploadPictureLayout) bindings[75];
        this.entrustLicense2Picture = (com.wx.widget.UploadPictureLayout) bindings[76];
        this.entrustLicense3Picture = (com.wx.widget.UploadPictureLayout) bindings[77];
        this.entrustLicense4Picture = (com.wx.widget.UploadPictureLayout) bindings[78];
        this.toolbarRightTextBinding = (com.wx.databinding.ToolbarRightTextBinding) bindings[67];
        this.toolbarContainer = (android.widget.LinearLayout) bindings[0];
        this.toolbarContainer.setTag(null);
        this.merchantInfoLayout = (android.widget.LinearLayout) bindings[10];
        this.merchantInfoLayout.setTag(null);
        this.merchantInfoDivider = (android.view.View) bindings[11];
        this.merchantInfoDivider.setTag(null);
        this.pictureSectionLayout = (android.widget.LinearLayout) bindings[17];
        this.pictureSectionLayout.setTag(null);
        this.companyTypeText = (android.widget.TextView) bindings[18];
        this.companyTypeText.setTag(null);
        this.rightTextLayout = (android.widget.LinearLayout) bindings[19];
        this.rightTextLayout.setTag(null);
        this.rightTextView = (android.widget.TextView) bindings[20];
        this.rightTextView.setTag(null);
        this.typeDivider = (android.view.View) bindings[21];
        this.typeDivider.setTag(null);
        this.supplementCheckText = (android.widget.TextView) bindings[22];
        this.supplementCheckText.setTag(null);
        this.typeTextDivider = (android.view.View) bindings[23];
        this.typeTextDivider.setTag(null);
        this.typeSectionLayout = (android.widget.LinearLayout) bindings[24];
        this.typeSectionLayout.setTag(null);
        this.feeTextView = (android.widget.TextView) bindings[27];
        this.feeTextView.setTag(null);
        this.contactTextView = (android.widget.TextView) bindings[28];
        this.contactTextView.setTag(null);
        this.bankInfoDivider = (android.view.View) bindings[29];
        this.bankInfoDivider.setTag(null);
        this.merchantSectionLabel = (android.widget.TextView) bindings[3];
        this.merchantSectionLabel.setTag(null);
        this.bankInfoLayout = (android.widget.LinearLayout) bindings[30];
        this.bankInfoLayout.setTag(null);
        this.accountTextView = (android.widget.TextView) bindings[31];
        this.accountTextView.setTag(null);
        this.supplementTextView = (android.widget.TextView) bindings[32];
        this.supplementTextView.setTag(null);
        this.albumEntryText = (android.widget.TextView) bindings[34];
        this.albumEntryText.setTag(null);
        this.albumEntryLayout = (android.widget.LinearLayout) bindings[35];
        this.albumEntryLayout.setTag(null);
        this.provinceText = (android.widget.TextView) bindings[36];
        this.provinceText.setTag(null);
        this.cityText = (android.widget.TextView) bindings[37];
        this.cityText.setTag(null);
        this.districtText = (android.widget.TextView) bindings[38];
        this.districtText.setTag(null);
        this.submitLayout = (android.widget.LinearLayout) bindings[39];
        this.submitLayout.setTag(null);
        this.companyInfoDivider = (android.view.View) bindings[4];
        this.companyInfoDivider.setTag(null);
        this.bankClickLayout = (android.widget.LinearLayout) bindings[43];
        this.bankClickLayout.setTag(null);
        this.bankNameText = (android.widget.TextView) bindings[44];
        this.bankNameText.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[5];
        this.detailsLayout.setTag(null);
        this.modeZeroLayout = (android.widget.LinearLayout) bindings[50];
        this.modeZeroLayout.setTag(null);
        this.uploadTipOne = (android.widget.TextView) bindings[51];
        this.uploadTipOne.setTag(null);
        this.uploadTipTwo = (android.widget.TextView) bindings[52];
        this.uploadTipTwo.setTag(null);
        this.modeOneLayout = (android.widget.LinearLayout) bindings[53];
        this.modeOneLayout.setTag(null);
        this.exampleTextOne = (android.widget.TextView) bindings[54];
        this.exampleTextOne.setTag(null);
        this.exampleTextTwo = (android.widget.TextView) bindings[55];
        this.exampleTextTwo.setTag(null);
        this.exampleTextThree = (android.widget.TextView) bindings[56];
        this.exampleTextThree.setTag(null);
        this.exampleTextFour = (android.widget.TextView) bindings[57];
        this.exampleTextFour.setTag(null);
        this.coverRatioText = (android.widget.TextView) bindings[62];
        this.coverRatioText.setTag(null);
        this.albumRatioText = (android.widget.TextView) bindings[63];
        this.albumRatioText.setTag(null);
        this.albumRatioHintText = (android.widget.TextView) bindings[64];
        this.albumRatioHintText.setTag(null);
        this.remarkCountText = (android.widget.TextView) bindings[66];
        this.remarkCountText.setTag(null);
        this.detailsDivider = (android.view.View) bindings[7];
        this.detailsDivider.setTag(null);
        this.detailsContentLayout = (android.widget.LinearLayout) bindings[8];
        this.detailsContentLayout.setTag(null);
        this.detailsSeparator = (android.view.View) bindings[9];
        this.detailsSeparator.setTag(null);
        this.modeZeroCheckBox = (android.widget.CheckBox) bindings[47];
        this.modeZeroCheckBox.setTag(null);
        this.uploadPictureLayoutAlbum = (com.wx.widget.UploadPictureLayout) bindings[83];
        this.uploadPictureLayoutBusinessLicense = (com.wx.widget.UploadPictureLayout) bindings[79];
        this.uploadPictureLayoutCover = (com.wx.widget.UploadPictureLayout) bindings[82];
        this.uploadPictureLayoutDetails = (com.wx.widget.UploadPictureLayout) bindings[84];
        this.uploadPictureLayoutOtherCertificate = (com.wx.widget.UploadPictureLayout) bindings[81];
        this.uploadPictureLayoutTaxRegistration = (com.wx.widget.UploadPictureLayout) bindings[80];
        // Associates this binding with the root view. invalidateAll then replaces the initial -1
        // mask with the full-rebind bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask instead of ORing into it. Pending per-variable bits can be dropped
     * because 0x10000000 alone passes every test in executeBindings. The toolbar binding is
     * invalidated as well, so both refresh in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x10000000L;
        }
        toolbarRightTextBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this mask is non-zero or when the included toolbar still has
     * unbound changes. The toolbar check runs after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarRightTextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns true when the id is handled. The
     * casts are unchecked: a value of the wrong type throws ClassCastException, and null passed
     * for an int or boolean variable throws NullPointerException on unboxing. An unknown id
     * returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 67 :
                setRightText((String) variable);
                return true;
            case 527 :
                setToolbarTitle((String) variable);
                return true;
            case 66 :
                setRightTextClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 444 :
                setStateListener((ActionItem) variable);
                return true;
            case 425 :
                setMerchantInfo((RecommendRecordDetailsBean) variable);
                return true;
            case 58 :
                setBankInfo((BankInfo) variable);
                return true;
            case 438:
                setRemarkCount((int) variable);
                return true;
            case 497 :
                setFeeText((String) variable);
                return true;
            case 498 :
                setFeeClickListener((View.OnClickListener) variable);
                return true;
            case 173 :
                setContactInfo((String) variable);
                return true;
            case 43 :
                setCompanyInfo((AssociatorType) variable);
                return true;
            case 290 :
                setUiState((ActionItem) variable);
                return true;
            case 59 :
                setAccountText((String) variable);
                return true;
            case 351 :
                setPresenter((RecommendBusinessInfoActivity.ExampleImageListener) variable);
                return true;
            case 297 :
                setAlbumClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 57 :
                setBankClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 42 :
                setPictureClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 508 :
                setCoverClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 92 :
                setPictureMode((int) variable);
                return true;
            case 63 :
                setSubmitClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 298 :
                setAddressInfo((LocationInfo) variable);
                return true;
            case 281 :
                setAgreeChecked((boolean) variable);
                return true;
            case 507 :
                setBusinessSupplement((String) variable);
                return true;
            case 174:
                setContactClickListener((View.OnClickListener) variable);
                return true;
            // variables declared in the layout but not bound here
            case 60:
            case 171:
            case 172:
            case 249:
                return true;
        }
        return false;
    }

    // not bound in this layout
    public void setExtraText(String text) {
    }

    // not bound in this layout
    public void setExtraClickListener(View.OnClickListener listener) {
    }

    /**
     * Runs one binding pass in three stages: take and clear the mask, compute each derived value
     * whose inputs are dirty, then push those values into the views group by group. Locals start
     * at null or 0. Each local is applied only under the same mask test that computed it, so those
     * defaults never reach a view.
     */
    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A setter that runs while this pass is in
        // progress therefore raises a fresh bit for the next pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from one snapshot even if a
        // setter runs on another thread partway through.
        String rightText = this.rightText;
        RecommendBusinessInfoActivity.ExampleImageListener presenter = this.presenter;
        ClickListenerC storeExampleClick = null;
        ClickListenerD interiorExampleClick = null;
        boolean pictureModeIsOne = false;
        View.OnClickListener rightTextClickListener = this.rightTextClickListener;
        int modeOneVisibility = 0;
        boolean businessSupplementIsNull = false;
        ClickListenerE dishExampleClick = null;
        View.OnClickListener pictureClickListener = this.pictureClickListener;
        View.OnClickListener contactClickListener = this.contactClickListener;
        String toolbarTitle = this.toolbarTitle;
        int pictureMode = this.pictureMode;
        View.OnClickListener albumClickListener = this.albumClickListener;
        View.OnClickListener coverClickListener = this.coverClickListener;
        String businessSupplement = this.businessSupplement;
        ActionItem stateListener = this.stateListener;
        String contactInfo = this.contactInfo;
        boolean pictureModeIsZero = false;
        int modeTwoVisibility = 0;
        AssociatorType companyInfo = this.companyInfo;
        ClickListenerA headerClick = null;
        BankInfo bankInfo = this.bankInfo;
        View.OnClickListener bankClickListener = this.bankClickListener;
        RecommendRecordDetailsBean merchantInfo = this.merchantInfo;
        boolean pictureModeIsTwo = false;
        LocationInfo addressInfo = this.addressInfo;
        ClickListenerF menuExampleClick = null;
        String feeText = this.feeText;
        int remarkCount = this.remarkCount;
        ClickListenerB footerClick = null;
        String accountText = this.accountText;
        View.OnClickListener feeClickListener = this.feeClickListener;
        boolean agreeChecked = this.agreeChecked;
        ActionItem uiState = this.uiState;
        View.OnClickListener submitClickListener = this.submitClickListener;

        // Runs only when the presenter changed (0x8) or on a full rebind, and only with a non-null
        // presenter. Otherwise the six listener locals stay null, and the listener block near the
        // end clears them from their views.
        if ((dirtyFlags & 0x10000008L) != 0 && presenter != null) {
            if (clickListenerC == null) {
                clickListenerC = new ClickListenerC();
            }
            storeExampleClick = clickListenerC.setValue(presenter);

            if (clickListenerD == null) {
                clickListenerD = new ClickListenerD();
            }
            interiorExampleClick = clickListenerD.setValue(presenter);

            if (clickListenerE == null) {
                clickListenerE = new ClickListenerE();
            }
            dishExampleClick = clickListenerE.setValue(presenter);

            if (clickListenerA == null) {
                clickListenerA = new ClickListenerA();
            }
            headerClick = clickListenerA.setValue(presenter);

            if (clickListenerF == null) {
                clickListenerF = new ClickListenerF();
            }
            menuExampleClick = clickListenerF.setValue(presenter);

            if (clickListenerB == null) {
                clickListenerB = new ClickListenerB();
            }
            footerClick = clickListenerB.setValue(presenter);
        }

        // pictureMode selects one of three modes. For 1, modeOneCheckBox is checked,
        // modeZeroLayout becomes VISIBLE and modeOneLayout GONE. For 2, modeTwoCheckBox is checked
        // and modeOneLayout becomes VISIBLE. For 0, only modeZeroCheckBox is checked and both
        // layouts are GONE. Any other value unchecks all three boxes and hides both layouts.
        if ((dirtyFlags & 0x10000200L) != 0) {
            boolean modeZero = pictureMode == 0;
            boolean modeTwo = pictureMode == 2;
            boolean modeOne = pictureMode == 1;
            if ((dirtyFlags & 0x10000200L) != 0) {
                // The bits ORed in here, and in the later blocks, change only the local dirtyFlags
                // copy; mDirtyFlags is left as it is.
                if (modeZero) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x10000200L) != 0) {
                if (modeTwo) {
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags |= 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x10000200L) != 0) {
                if (modeOne) {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x800000000L;
                }
            }
            pictureModeIsOne = modeOne;
            modeTwoVisibility = modeTwo ? View.VISIBLE : View.GONE;
            pictureModeIsZero = modeZero;
            modeOneVisibility = modeOne ? View.VISIBLE : View.GONE;
            pictureModeIsTwo = modeTwo;
        }

        // A null businessSupplement is recorded here, so the supplement text further down falls
        // back to the business_supplement string resource.
        if ((dirtyFlags & 0x10001000L) != 0) {
            businessSupplementIsNull = businessSupplement == null;
            if ((dirtyFlags & 0x10001000L) != 0) {
                if (businessSupplementIsNull) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
        }

        String albumRatio;
        int personExpenseVisibility;
        int supportOnlineOrderVisibility;
        String coverRatio;
        String albumRatioHint;
        int ratioVisibility;
        String typeName;
        // companyInfo drives the type label, two optional sections and three ratio captions. With
        // a null companyInfo both flags are false, so both sections and all three captions are
        // GONE, and the format strings receive null as their argument.
        if ((dirtyFlags & 0x10010000L) != 0) {
            boolean showSupportOnlineOrder;
            String coverTip;
            String albumTip;
            boolean showPersonExpense;
            if (companyInfo != null) {
                coverTip = companyInfo.getCoverTip();
                showSupportOnlineOrder = companyInfo.showSupportOnlineOrder();
                showPersonExpense = companyInfo.showPersonExpense();
                albumTip = companyInfo.getAlbumTip();
                typeName = companyInfo.getTypeName();
            } else {
                typeName = null;
                albumTip = null;
                showPersonExpense = false;
                showSupportOnlineOrder = false;
                coverTip = null;
            }
            if ((dirtyFlags & 0x10010000L) != 0) {
                if (showSupportOnlineOrder) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x10010000L) != 0) {
                if (showPersonExpense) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            // Caption visibility depends only on whether companyInfo exists, not on whether its
            // tips are set. A non-null companyInfo with null tips still shows all three captions.
            boolean companyInfoNotNull = companyInfo != null;
            if ((dirtyFlags & 0x10010000L) != 0) {
                if (companyInfoNotNull) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            // Each caption fills format_photo_ratio with a tip taken from companyInfo. The album
            // caption and the album hint use the same format and the same album tip, so they
            // always show the same text.
            coverRatio = coverRatioText.getResources().getString(com.pridera.R.string.format_photo_ratio, coverTip);
            supportOnlineOrderVisibility = showSupportOnlineOrder ? View.VISIBLE : View.GONE;
            personExpenseVisibility = showPersonExpense ? View.VISIBLE : View.GONE;
            albumRatio = albumRatioText.getResources().getString(com.pridera.R.string.format_photo_ratio, albumTip);
            albumRatioHint = albumRatioHintText.getResources().getString(com.pridera.R.string.format_photo_ratio, albumTip);
            ratioVisibility = companyInfoNotNull ? View.VISIBLE : View.GONE;
        } else {
            albumRatio = null;
            personExpenseVisibility = 0;
            supportOnlineOrderVisibility = 0;
            coverRatio = null;
            albumRatioHint = null;
            ratioVisibility = 0;
            typeName = null;
        }

        // The bank name is read only when bankInfo changed or on a full rebind. A null bankInfo
        // clears the bank name text.
        String bankName = (dirtyFlags & 0x10040000L) != 0 && bankInfo != null
                ? bankInfo.getBankName()
                : null;

        String bankAccount;
        int existingMerchantVisibility;
        String corporateRepresentative;
        String taxRegistration;
        String personExpense;
        String serviceChargePercentStr;
        String companyName;
        String businessLicense;
        String presideMobile;
        String presideName;
        int newMerchantVisibility;
        String applicantName;
        String mainBusiness;
        String deputyName;
        String merchantName;
        String cardNumber;
        String applicantMobile;
        String remark;
        String accountHolder;
        String serviceTel;
        String accountName;
        // merchantInfo fills nineteen edit fields and decides which sections show. A null
        // merchantInfo sets every field to null text, makes newMerchantVisibility VISIBLE and
        // makes existingMerchantVisibility GONE. A non-null merchantInfo reverses both, hiding the
        // entry sections and showing the bank info section with its divider.
        if ((dirtyFlags & 0x10000001L) != 0) {
            if (merchantInfo != null) {
                taxRegistration = merchantInfo.getTaxRegistration();
                corporateRepresentative = merchantInfo.getCorporateRepresentative();
                bankAccount = merchantInfo.getBankAccount();
                merchantName = merchantInfo.getMerchantName();
                deputyName = merchantInfo.getDeputyName();
                companyName = merchantInfo.getCompanyName();
                serviceChargePercentStr = merchantInfo.getServiceChargePercentStr();
                personExpense = merchantInfo.getPersonExpense();
                cardNumber = merchantInfo.getCardNumber();
                applicantMobile = merchantInfo.getApplicantMobile();
                presideName = merchantInfo.getPresideName();
                presideMobile = merchantInfo.getPresideMobile();
                businessLicense = merchantInfo.getBusinessLicense();
                remark = merchantInfo.getRemark();
                accountHolder = merchantInfo.getAccountHolder();
                mainBusiness = merchantInfo.getMainBusiness();
                applicantName = merchantInfo.getApplicantName();
                accountName = merchantInfo.getAccountName();
                serviceTel = merchantInfo.getServiceTel();
            } else {
                serviceTel = null;
                accountName = null;
                applicantName = null;
                businessLicense = null;
                accountHolder = null;
                mainBusiness = null;
                applicantMobile = null;
                presideMobile = null;
                remark = null;
                serviceChargePercentStr = null;
                cardNumber = null;
                presideName = null;
                merchantName = null;
                companyName = null;
                personExpense = null;
                taxRegistration = null;
                bankAccount = null;
                deputyName = null;
                corporateRepresentative = null;
            }
            boolean merchantInfoNotNull = merchantInfo != null;
            boolean merchantInfoIsNull = merchantInfo == null;
            if ((dirtyFlags & 0x10000001L) != 0) {
                if (merchantInfoNotNull) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x10000001L) != 0) {
                if (merchantInfoIsNull) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
            existingMerchantVisibility = merchantInfoIsNull ? View.GONE : View.VISIBLE;
            newMerchantVisibility = merchantInfoNotNull ? View.GONE : View.VISIBLE;
        } else {
            corporateRepresentative = null;
            taxRegistration = null;
            bankAccount = null;
            existingMerchantVisibility = 0;
            deputyName = null;
            merchantName = null;
            serviceChargePercentStr = null;
            companyName = null;
            cardNumber = null;
            personExpense = null;
            presideName = null;
            applicantMobile = null;
            businessLicense = null;
            presideMobile = null;
            accountHolder = null;
            remark = null;
            mainBusiness = null;
            newMerchantVisibility = 0;
            applicantName = null;
            accountName = null;
            serviceTel = null;
        }

        String provinceName;
        String districtName;
        String address;
        String cityName;
        String circleName;
        // Address texts come from addressInfo. The circle name needs both addressInfo and its
        // nested circle bean, and it is null when either one is missing.
        if ((dirtyFlags & 0x10000002L) != 0) {
            CircleBean indexCircleItemBean;
            if (addressInfo != null) {
                provinceName = addressInfo.getProvinceName();
                indexCircleItemBean = addressInfo.getIndexCircleItemBean();
                districtName = addressInfo.getDistrictName();
                address = addressInfo.getAddress();
                cityName = addressInfo.getCityName();
            } else {
                cityName = null;
                address = null;
                districtName = null;
                indexCircleItemBean = null;
                provinceName = null;
            }
            circleName = indexCircleItemBean != null ? indexCircleItemBean.getCircleName() : null;
        } else {
            cityName = null;
            address = null;
            circleName = null;
            districtName = null;
            provinceName = null;
        }

        // Counter text for the remark field. For example, remarkCount 37 gives "37/500". Only bit
        // 0x200000 or a full rebind refreshes it.
        String remarkCountLabel = (dirtyFlags & 0x10200000L) != 0
                ? "" + remarkCount + "/500"
                : null;

        Drawable agreeDrawable;
        // agreeChecked picks either the checked or the unchecked icon. The icon is later set as
        // the left drawable of supplementCheckText.
        if ((dirtyFlags & 0x12000000L) != 0) {
            if ((dirtyFlags & 0x12000000L) != 0) {
                if (agreeChecked) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            agreeDrawable = agreeChecked
                    ? android.databinding.DynamicUtil.getDrawableFromResource(supplementCheckText, com.pridera.R.drawable.ic_selected_checked)
                    : android.databinding.DynamicUtil.getDrawableFromResource(supplementCheckText, com.pridera.R.drawable.ic_selected_unchecked);
        } else {
            agreeDrawable = null;
        }

        // Shows businessSupplement when it is non-null, and otherwise the business_supplement
        // resource string. The choice uses the null flag computed earlier under the same mask.
        String businessSupplementText = (dirtyFlags & 0x10001000L) != 0
                ? businessSupplementIsNull
                ? supplementTextView.getResources().getString(com.pridera.R.string.business_supplement)
                : businessSupplement
                : null;

        // Applies the pictureMode result. modeZeroLayout takes the mode-1 visibility, and
        // modeOneLayout takes the mode-2 visibility.
        if ((dirtyFlags & 0x10000200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.modeOneCheckBox, pictureModeIsOne);
            CompoundButtonBindingAdapter.setChecked(this.modeTwoCheckBox, pictureModeIsTwo);
            this.modeZeroLayout.setVisibility(modeOneVisibility);
            this.modeOneLayout.setVisibility(modeTwoVisibility);
            CompoundButtonBindingAdapter.setChecked(this.modeZeroCheckBox, pictureModeIsZero);
        }
        // All nineteen fields are written together. Any change to merchantInfo, including a
        // whole-object notification, therefore replaces whatever text these edits currently hold.
        if ((dirtyFlags & 0x10000001L) != 0) {
            TextViewBindingAdapter.setText(this.accountHolderEdit, accountHolder);
            TextViewBindingAdapter.setText(this.accountNameEdit, accountName);
            TextViewBindingAdapter.setText(this.applicantMobileEdit, applicantMobile);
            TextViewBindingAdapter.setText(this.applicantNameEdit, applicantName);
            TextViewBindingAdapter.setText(this.bankAccountEdit, bankAccount);
            TextViewBindingAdapter.setText(this.businessLicenseEdit, businessLicense);
            TextViewBindingAdapter.setText(this.cardNumberEdit, cardNumber);
            TextViewBindingAdapter.setText(this.companyNameEdit, companyName);
            TextViewBindingAdapter.setText(this.corporateRepresentativeEdit, corporateRepresentative);
            TextViewBindingAdapter.setText(this.deputyNameEdit, deputyName);
            TextViewBindingAdapter.setText(this.mainBusinessEdit, mainBusiness);
            TextViewBindingAdapter.setText(this.merchantNameEdit, merchantName);
            TextViewBindingAdapter.setText(this.personExpenseEdit, personExpense);
            TextViewBindingAdapter.setText(this.presideMobileEdit, presideMobile);
            TextViewBindingAdapter.setText(this.presideNameEdit, presideName);
            TextViewBindingAdapter.setText(this.remarkEdit, remark);
            TextViewBindingAdapter.setText(this.serviceChargePercentEdit, serviceChargePercentStr);
            TextViewBindingAdapter.setText(this.serviceTelEdit, serviceTel);
            TextViewBindingAdapter.setText(this.taxRegistrationEdit, taxRegistration);
            this.merchantInfoLayout.setVisibility(newMerchantVisibility);
            this.merchantInfoDivider.setVisibility(newMerchantVisibility);
            this.bankInfoDivider.setVisibility(existingMerchantVisibility);
            this.merchantSectionLabel.setVisibility(newMerchantVisibility);
            this.bankInfoLayout.setVisibility(existingMerchantVisibility);
            this.companyInfoDivider.setVisibility(newMerchantVisibility);
            this.detailsLayout.setVisibility(newMerchantVisibility);
            this.detailsDivider.setVisibility(newMerchantVisibility);
            this.detailsContentLayout.setVisibility(newMerchantVisibility);
            this.detailsSeparator.setVisibility(newMerchantVisibility);
        }
        if ((dirtyFlags & 0x10000002L) != 0) {
            TextViewBindingAdapter.setText(this.addressEdit, address);
            TextViewBindingAdapter.setText(this.circleNameText, circleName);
            TextViewBindingAdapter.setText(this.provinceText, provinceName);
            TextViewBindingAdapter.setText(this.cityText, cityName);
            TextViewBindingAdapter.setText(this.districtText, districtName);
        }
        // uiState and stateListener are handed to the toolbar as its action item and navigation
        // item. The toolbar binding applies them when it is flushed at the end of this pass.
        if ((dirtyFlags & 0x14000000L) != 0) {
            toolbarRightTextBinding.setActionItem(uiState);
        }
        if ((dirtyFlags & 0x10002000L) != 0) {
            toolbarRightTextBinding.setNavigationItem(stateListener);
        }
        if ((dirtyFlags & 0x10000100L) != 0) {
            toolbarRightTextBinding.setTitle(toolbarTitle);
        }
        // The picture-section row takes pictureClickListener. A null listener removes any earlier
        // one.
        if ((dirtyFlags & 0x10000040L) != 0) {
            this.pictureSectionLayout.setOnClickListener(pictureClickListener);
        }
        // supplementCheckText and typeDivider share the online-order visibility. typeTextDivider
        // and typeSectionLayout share the person-expense visibility.
        if ((dirtyFlags & 0x10010000L) != 0) {
            TextViewBindingAdapter.setText(this.companyTypeText, typeName);
            this.typeDivider.setVisibility(supportOnlineOrderVisibility);
            this.supplementCheckText.setVisibility(supportOnlineOrderVisibility);
            this.typeTextDivider.setVisibility(personExpenseVisibility);
            this.typeSectionLayout.setVisibility(personExpenseVisibility);
            TextViewBindingAdapter.setText(this.coverRatioText, coverRatio);
            this.coverRatioText.setVisibility(ratioVisibility);
            TextViewBindingAdapter.setText(this.albumRatioText, albumRatio);
            this.albumRatioText.setVisibility(ratioVisibility);
            TextViewBindingAdapter.setText(this.albumRatioHintText, albumRatioHint);
            this.albumRatioHintText.setVisibility(ratioVisibility);
        }
        if ((dirtyFlags & 0x10000010L) != 0) {
            this.rightTextLayout.setOnClickListener(rightTextClickListener);
        }
        if ((dirtyFlags & 0x10000004L) != 0) {
            TextViewBindingAdapter.setText(this.rightTextView, rightText);
        }
        // supplementCheckText takes its icon from agreeChecked and its click listener from
        // coverClickListener. Each is updated under its own bit, so changing one leaves the other
        // untouched.
        if ((dirtyFlags & 0x12000000L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.supplementCheckText, agreeDrawable);
        }
        if ((dirtyFlags & 0x10000800L) != 0) {
            this.supplementCheckText.setOnClickListener(coverClickListener);
        }
        // The fee row's listener (0x800000) and its text (0x100000) are tracked separately, so
        // either can change without resetting the other.
        if ((dirtyFlags & 0x10800000L) != 0) {
            this.feeTextView.setOnClickListener(feeClickListener);
        }
        if ((dirtyFlags & 0x10100000L) != 0) {
            TextViewBindingAdapter.setText(this.feeTextView, feeText);
        }
        if ((dirtyFlags & 0x10000080L) != 0) {
            this.contactTextView.setOnClickListener(contactClickListener);
        }
        if ((dirtyFlags & 0x10004000L) != 0) {
            TextViewBindingAdapter.setText(this.contactTextView, contactInfo);
        }
        if ((dirtyFlags & 0x10400000L) != 0) {
            TextViewBindingAdapter.setText(this.accountTextView, accountText);
        }
        if ((dirtyFlags & 0x10001000L) != 0) {
            TextViewBindingAdapter.setText(this.supplementTextView, businessSupplementText);
        }
        // The album text and its row share one listener, so a tap on either one does the same
        // thing.
        if ((dirtyFlags & 0x10000400L) != 0) {
            this.albumEntryText.setOnClickListener(albumClickListener);
            this.albumEntryLayout.setOnClickListener(albumClickListener);
        }
        // submitClickListener's bit is 0x8000000. Combined with the full-rebind bit, this gives
        // the mask 0x18000000.
        if ((dirtyFlags & 0x18000000L) != 0) {
            this.submitLayout.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x10080000L) != 0) {
            this.bankClickLayout.setOnClickListener(bankClickListener);
        }
        if ((dirtyFlags & 0x10040000L) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, bankName);
        }
        // The six listeners are reset together whenever the presenter changes. With a null
        // presenter, every one of them is set to null.
        if ((dirtyFlags & 0x10000008L) != 0) {
            this.uploadTipOne.setOnClickListener(headerClick);
            this.uploadTipTwo.setOnClickListener(footerClick);
            this.exampleTextOne.setOnClickListener(storeExampleClick);
            this.exampleTextTwo.setOnClickListener(interiorExampleClick);
            this.exampleTextThree.setOnClickListener(dishExampleClick);
            this.exampleTextFour.setOnClickListener(menuExampleClick);
        }
        // The example captions depend on no variable, so they are written only on a full rebind.
        // Each one is TextFormat.format applied to the text_example string.
        if ((dirtyFlags & 0x10000000L) != 0) {
            TextViewBindingAdapter.setText(this.exampleTextOne,
                    TextFormat.format((CharSequence) exampleTextOne.getResources().getString(com.pridera.R.string.text_example)));
            TextViewBindingAdapter.setText(this.exampleTextTwo,
                    TextFormat.format((CharSequence) exampleTextTwo.getResources().getString(com.pridera.R.string.text_example)));
            TextViewBindingAdapter.setText(this.exampleTextThree,
                    TextFormat.format((CharSequence) exampleTextThree.getResources().getString(com.pridera.R.string.text_example)));
            TextViewBindingAdapter.setText(this.exampleTextFour,
                    TextFormat.format((CharSequence) exampleTextFour.getResources().getString(com.pridera.R.string.text_example)));
        }
        if ((dirtyFlags & 0x10200000L) != 0) {
            TextViewBindingAdapter.setText(this.remarkCountText, remarkCountLabel);
        }
        // Flushes the included toolbar in this same pass, so its title and items appear together
        // with this layout's changes.
        toolbarRightTextBinding.executePendingBindings();
    }

    public RecommendRecordDetailsBean getMerchantInfo() {
        return merchantInfo;
    }

    /**
     * updateRegistration moves the change listener from the previous bean to this one before the
     * field is replaced. onFieldChange maps registration slot 0 back to this variable.
     */
    public void setMerchantInfo(RecommendRecordDetailsBean merchantInfo) {
        updateRegistration(0, merchantInfo);
        this.merchantInfo = merchantInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding that the variable changed, and
        // requestRebind then schedules the pass that reads the new value.
        notifyPropertyChanged(425);
        super.requestRebind();
    }

    /**
     * Right-hand toolbar text. Bit 0x4 updates only rightTextView.
     */
    public void setRightText(String rightText) {
        this.rightText = rightText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public boolean getAgreeChecked() {
        return agreeChecked;
    }

    /**
     * Bit 0x2000000 updates only the left icon of supplementCheckText.
     */
    public void setAgreeChecked(boolean agreeChecked) {
        this.agreeChecked = agreeChecked;
        synchronized (this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    public BankInfo getBankInfo() {
        return bankInfo;
    }

    /**
     * Not observed. Later changes inside the same BankInfo object appear only after this setter or
     * a full rebind runs again.
     */
    public void setBankInfo(BankInfo bankInfo) {
        this.bankInfo = bankInfo;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public String getFeeText() {
        return feeText;
    }

    /**
     * Bit 0x100000 rewrites the fee text and leaves the fee listener unchanged.
     */
    public void setFeeText(String feeText) {
        this.feeText = feeText;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(497);
        super.requestRebind();
    }

    /**
     * Bit 0x200000 refreshes the counter label in the next pass. No range is enforced here.
     */
    public void setRemarkCount(int remarkCount) {
        this.remarkCount = remarkCount;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(438);
        super.requestRebind();
    }

    public int getPictureMode() {
        return pictureMode;
    }

    /**
     * Bit 0x200 reruns the mode block, which sets all three check boxes and both mode layouts.
     */
    public void setPictureMode(int pictureMode) {
        this.pictureMode = pictureMode;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * Passed on to the toolbar as its navigation item.
     */
    public void setStateListener(ActionItem stateListener) {
        this.stateListener = stateListener;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    /**
     * A null value makes the supplement text fall back to the business_supplement resource string.
     */
    public void setBusinessSupplement(String businessSupplement) {
        this.businessSupplement = businessSupplement;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(507);
        super.requestRebind();
    }
    public View.OnClickListener getPictureClickListener() {
        return pictureClickListener;
    }

    /**
     * Listener for the picture-section row. Bit 0x40 reattaches it.
     */
    public void setPictureClickListener(View.OnClickListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public String getAccountText() {
        return accountText;
    }

    /**
     * Text for accountTextView. Bit 0x400000 reapplies it.
     */
    public void setAccountText(String accountText) {
        this.accountText = accountText;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Listener for feeTextView. Bit 0x800000 reattaches it.
     */
    public void setFeeClickListener(View.OnClickListener feeClickListener) {
        this.feeClickListener = feeClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }
    public String getContactInfo() {
        return contactInfo;
    }

    /**
     * Text for contactTextView. Its click listener is set separately by setContactClickListener.
     */
    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }

    /**
     * coverClickListener is attached to supplementCheckText, the same view whose icon agreeChecked
     * controls.
     */
    public void setCoverClickListener(View.OnClickListener coverClickListener) {
        this.coverClickListener = coverClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(508);
        super.requestRebind();
    }

    /**
     * A change here rebuilds all six example and upload-tip listeners in the next pass.
     */
    public void setPresenter(RecommendBusinessInfoActivity.ExampleImageListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(351);
        super.requestRebind();
    }

    public void setRightTextClickListener(android.view.View.OnClickListener rightTextClickListener) {
        this.rightTextClickListener = rightTextClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Bit 0x400 reattaches this listener to both the album text and the album row.
     */
    public void setAlbumClickListener(android.view.View.OnClickListener albumClickListener) {
        this.albumClickListener = albumClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    /**
     * Listener for the bank row. Bit 0x80000 reattaches it.
     */
    public void setBankClickListener(android.view.View.OnClickListener bankClickListener) {
        this.bankClickListener = bankClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public LocationInfo getAddressInfo() {
        return addressInfo;
    }

    /**
     * Registration slot 1 observes the new LocationInfo, so a whole-object notification from it
     * later raises bit 0x2 again through onChangeAddressInfo.
     */
    public void setAddressInfo(LocationInfo addressInfo) {
        updateRegistration(1, addressInfo);
        this.addressInfo = addressInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }
    public AssociatorType getCompanyInfo() {
        return companyInfo;
    }

    /**
     * Not observed. Only this setter or a full rebind refreshes the type label, the two sections
     * and the ratio captions.
     */
    public void setCompanyInfo(AssociatorType companyInfo) {
        this.companyInfo = companyInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Passed on to the toolbar as its action item.
     */
    public void setUiState(ActionItem uiState) {
        this.uiState = uiState;
        synchronized (this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    /**
     * Listener for contactTextView. Bit 0x80 reattaches it.
     */
    public void setContactClickListener(View.OnClickListener contactClickListener) {
        this.contactClickListener = contactClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    /**
     * Listener for the submit row. Its bit 0x8000000 is tested together with the full-rebind bit.
     */
    public void setSubmitClickListener(android.view.View.OnClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * Title of the included toolbar. Bit 0x100 forwards it.
     */
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    /**
     * Called for change notifications from the two observed variables, where localFieldId is the
     * registration slot. Returning true requests a rebind; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMerchantInfo((RecommendRecordDetailsBean) object, fieldId);
            case 1 :
                return onChangeAddressInfo((LocationInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks merchantInfo dirty. A notification for a
     * single property id returns false and leaves the views unchanged.
     */
    private boolean onChangeMerchantInfo(RecommendRecordDetailsBean merchantInfo, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as for merchantInfo: only field id 0 raises bit 0x2. Other field ids trigger no
     * rebind.
     */
    private boolean onChangeAddressInfo(LocationInfo addressInfo, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards taps to the presenter's onFooterClick. It is attached to uploadTipTwo.
     */
    public static class ClickListenerB implements View.OnClickListener {
        private RecommendBusinessInfoActivity.ExampleImageListener value;

        /**
         * Returns null for a null presenter, so executeBindings installs no listener rather than
         * one whose onClick would dereference null.
         */
        public ClickListenerB setValue(RecommendBusinessInfoActivity.ExampleImageListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // No null check is needed here because the listener is installed only after setValue
            // received a non-null presenter.
            value.onFooterClick(arg0);
        }
    }
    /**
     * Forwards taps to the presenter's onMenuExampleClick. It is attached to exampleTextFour.
     */
    public static class ClickListenerF implements View.OnClickListener {
        private RecommendBusinessInfoActivity.ExampleImageListener value;

        public ClickListenerF setValue(RecommendBusinessInfoActivity.ExampleImageListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onMenuExampleClick(arg0);
        }
    }
    /**
     * Forwards taps to the presenter's onHeaderClick. It is attached to uploadTipOne.
     */
    public static class ClickListenerA implements View.OnClickListener {
        private RecommendBusinessInfoActivity.ExampleImageListener value;

        public ClickListenerA setValue(RecommendBusinessInfoActivity.ExampleImageListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onHeaderClick(arg0);
        }
    }
    /**
     * Forwards taps to the presenter's onDishExampleClick. It is attached to exampleTextThree.
     */
    public static class ClickListenerE implements View.OnClickListener {
        private RecommendBusinessInfoActivity.ExampleImageListener value;

        public ClickListenerE setValue(RecommendBusinessInfoActivity.ExampleImageListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onDishExampleClick(arg0);
        }
    }
    /**
     * Forwards taps to the presenter's onInteriorExampleClick. It is attached to exampleTextTwo.
     */
    public static class ClickListenerD implements View.OnClickListener {
        private RecommendBusinessInfoActivity.ExampleImageListener value;

        public ClickListenerD setValue(RecommendBusinessInfoActivity.ExampleImageListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onInteriorExampleClick(arg0);
        }
    }
    /**
     * Forwards taps to the presenter's onStoreExampleClick. It is attached to exampleTextOne.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener {
        private RecommendBusinessInfoActivity.ExampleImageListener value;

        public ClickListenerC setValue(RecommendBusinessInfoActivity.ExampleImageListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onStoreExampleClick(arg0);
        }
    }
    /**
     * Accepts only a root view whose tag marks it as the inflated activity_recommend_business_info
     * layout. Any other view, including one with a null tag, throws RuntimeException before any
     * binding is built.
     */
    public static RecommendBusinessInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_recommend_business_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendBusinessInfoBinding(bindingComponent, view);
    }
}
