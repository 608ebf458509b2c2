/*
 * Binds the merchant-application form layout to the values and click handlers that its screen
 * supplies. Each setter, called directly or through setVariable with a numeric id, stores its
 * value, sets one bit in mDirtyFlags under the object lock, announces the change and requests a
 * rebind. executeBindings then takes a snapshot of those bits, clears them, and pushes only the
 * affected values into the views. The company-info and address-info models are observed, so a
 * change inside either one also sets its bit through onFieldChange. The included toolbar binding
 * is invalidated, checked and executed together with this one, and four small forwarder classes
 * send clicks on four example texts to the screen's handler.
 */
package com.wx.databinding;

import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.mine.interconnection.business.apply.ApplyBusinessInfoActivity;
import com.wx.retrofit.bean.AssociatorType;
import com.wx.retrofit.bean.BankInfo;
import com.wx.retrofit.bean.CircleBean;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.RecommendRecordDetailsBean;
import com.wx.widget.UploadPictureLayout;

/**
 * 申请成为商家 信息页
 */
public class ApplyBusinessInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the included layout: the root at slot 0 holds a single toolbar include, and the
     * include's child binding is placed in slot 64 of the 80-slot array that mapBindings fills in
     * the constructor.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to binding-array slots 65 through 79. These views have an id but no
     * bound expression, so the constructor reads them without clearing a tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 80 here must match the slot count passed to mapBindings. Slots 0 to 63 are the views
        // cleared with setTag(null) in the constructor, slot 64 is the include, and 65 to 79 come
        // from sViewsWithIds.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(80);
        // The three parallel arrays pair the include's layout name with its binding slot, 64, and
        // its layout resource. The leading 0 is the slot of the parent view that contains the
        // include.
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar_right_text"},
            new int[] {64},
            new int[] {com.pridera.R.layout.include_toolbar_right_text});
        // Each entry below sends one id-only view to a fixed slot. Changing a slot number here
        // without changing the matching bindings[...] read in the constructor would cast the wrong
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.editBusinessModels, 65);
        sViewsWithIds.put(com.pridera.R.id.editBusinessSupplement, 66);
        sViewsWithIds.put(com.pridera.R.id.editRewardRate, 67);
        sViewsWithIds.put(com.pridera.R.id.companyOpenAccountLicense, 68);
        sViewsWithIds.put(com.pridera.R.id.companyBankAccountInfoLicense, 69);
        sViewsWithIds.put(com.pridera.R.id.entrustLicense1, 70);
        sViewsWithIds.put(com.pridera.R.id.entrustLicense2, 71);
        sViewsWithIds.put(com.pridera.R.id.entrustLicense3, 72);
        sViewsWithIds.put(com.pridera.R.id.entrustLicense4, 73);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutBusinessLicense, 74);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutTaxRegistration, 75);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutOtherCertificate, 76);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutCover, 77);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutAlbum, 78);
        sViewsWithIds.put(com.pridera.R.id.uploadPictureLayoutDetails, 79);
    }
    // views
    public final UploadPictureLayout bankAccountLicenseLayout;
    /**
     * Public fields give the screen direct access to inputs it reads or configures itself. Only
     * some of them receive values in executeBindings; the upload layouts, for example, are never
     * written here.
     */
    public final android.widget.CheckBox onlineOrderCheckBox;
    public final UploadPictureLayout openAccountLicenseLayout;
    public final android.widget.EditText accountHolderEdit;
    public final android.widget.EditText accountNameEdit;
    public final android.widget.EditText addressEdit;
    public final android.widget.EditText bankAccountEdit;
    public final android.widget.TextView circleNameText;
    public final android.widget.EditText businessLicenseEdit;
    public final android.widget.EditText businessModelsEdit;
    public final android.widget.EditText businessSupplementEdit;
    public final android.widget.EditText cardNumberEdit;
    public final android.widget.EditText companyNameEdit;
    public final android.widget.EditText contactNameEdit;
    public final android.widget.EditText representativeEdit;
    public final android.widget.EditText deputyNameEdit;
    public final android.widget.EditText mainBusinessEdit;
    public final android.widget.EditText merchantNameEdit;
    public final android.widget.EditText contactEdit;
    public final android.widget.EditText personExpenseEdit;
    public final android.widget.EditText presidentMobileEdit;
    public final android.widget.EditText presidentNameEdit;
    public final android.widget.EditText recommendCodeEdit;
    public final android.widget.EditText remarkEdit;
    public final android.widget.EditText rewardRateEdit;
    public final android.widget.EditText serviceChargeEdit;
    public final android.widget.EditText serviceTelEdit;
    public final android.widget.EditText taxRegistrationEdit;
    public final android.widget.CheckBox secondCheckBox;
    public final UploadPictureLayout entrustLicenseLayout1;
    public final UploadPictureLayout entrustLicenseLayout2;
    public final UploadPictureLayout entrustLicenseLayout3;
    public final UploadPictureLayout entrustLicenseLayout4;
    /**
     * Child binding for the included toolbar. This binding forwards the title and the two
     * ActionItems to it, and it ties the child's invalidation, pending check and execution to its
     * own in invalidateAll, hasPendingBindings and executeBindings.
     */
    private final com.wx.databinding.ToolbarRightTextBinding toolbarBinding;
    /**
     * Private views are reached only by executeBindings, which sets their visibility, text or
     * click listener from the variables below.
     */
    private final android.widget.LinearLayout sectionOneLayout;
    private final android.widget.LinearLayout sectionTwoLayout;
    private final android.view.View divider1;
    private final android.widget.LinearLayout sectionThreeLayout;
    private final android.view.View divider2;
    private final android.widget.LinearLayout boxLayout;
    private final android.widget.TextView typeNameText;
    private final android.widget.LinearLayout expandLayout;
    private final android.widget.TextView tipTextView;
    private final android.view.View dividerCover;
    private final android.widget.TextView coverTextView;
    private final android.view.View dividerAlbum;
    private final android.widget.LinearLayout albumInfoLayout;
    private final android.view.View dividerTop;
    private final android.widget.TextView supplementTextView;
    private final android.widget.TextView rewardRateTextView;
    private final android.widget.TextView itemTitleText;
    private final android.widget.LinearLayout itemLayout;
    private final android.widget.TextView provinceText;
    private final android.widget.TextView cityText;
    private final android.widget.TextView districtText;
    private final android.widget.LinearLayout reviewLayout;
    private final android.widget.TextView hintText;
    private final android.widget.LinearLayout submitLayout;
    private final android.widget.TextView bankNameText;
    private final android.widget.LinearLayout checkBoxLayout1;
    private final android.view.View divider5;
    private final android.widget.LinearLayout checkBoxLayout2;
    private final android.widget.TextView exampleTextA;
    private final android.widget.TextView exampleTextB;
    private final android.widget.TextView exampleTextC;
    private final android.widget.TextView exampleTextD;
    private final android.widget.TextView coverRatioText;
    private final android.widget.LinearLayout albumLayout2;
    private final android.widget.TextView albumRatioText;
    private final android.widget.TextView albumRatioText2;
    private final android.widget.TextView sizeText;
    private final android.view.View dividerBottom;
    private final android.widget.LinearLayout bottomLayout;
    public final android.widget.CheckBox thirdCheckBox;
    public final UploadPictureLayout albumLayout;
    public final UploadPictureLayout businessLicenseLayout;
    public final UploadPictureLayout coverLayout;
    public final UploadPictureLayout detailsLayout;
    public final UploadPictureLayout otherCertificateLayout;
    public final UploadPictureLayout taxRegistrationLayout;
    // variables
    private ApplyBusinessInfoActivity.ExampleImageListener mActivityHandler;
    /**
     * Mode 1 checks onlineOrderCheckBox and shows checkBoxLayout1. Mode 2 checks secondCheckBox
     * and shows checkBoxLayout2. Mode 0 checks thirdCheckBox and hides both layouts. Any other
     * value leaves all three boxes unchecked and both layouts hidden. Bit 0x200.
     */
    private int mMode;
    /**
     * Observed through registration slot 0, so its own change events also set bit 0x1. When null,
     * the form texts are cleared and the extra sections become visible.
     */
    private RecommendRecordDetailsBean mCompanyInfo;
    private ActionItem mToolbarRightListener;
    private android.view.View.OnClickListener mBoxClickListener;
    private android.view.View.OnClickListener mSubmitClickListener;
    /**
     * Rendered as "<count>/500" in sizeText; bit 0x100000.
     */
    private int mWordCount;
    private BankInfo mBankInfo;
    private android.view.View.OnClickListener mSecondClickListener;
    private java.lang.String mToolbarTitle;
    private java.lang.String mRewardRateText;
    /**
     * Observed through registration slot 1; its change events set bit 0x2.
     */
    private LocationInfo mAddressInfo;
    private String mTipText;
    /**
     * Chooses between the checked and unchecked drawable on the left of coverTextView; bit
     * 0x1000000.
     */
    private boolean mChecked;
    private android.view.View.OnClickListener mItemClickListener;
    private android.view.View.OnClickListener mRightClickListener;
    private java.lang.String mSupplementText;
    private ActionItem mToolbarBackListener;
    private android.view.View.OnClickListener mCoverClickListener;
    private android.view.View.OnClickListener mReviewClickListener;
    private android.view.View.OnClickListener mHelpClickListener;
    /**
     * Not observed: its type name, tips and two show-flags are read only when setShopInfo sets bit
     * 0x8000 or a full refresh runs.
     */
    private AssociatorType mShopInfo;
    /**
     * The four forwarders are created on first use and then reused for the life of the binding.
     * Each rebind only swaps the handler they call.
     */
    private ClickForwarderA mClickForwarderA;
    private ClickForwarderB mClickForwarderB;
    private ClickForwarderC mClickForwarderC;
    private ClickForwarderD mClickForwarderD;

    /**
     * One bit per variable, plus 0x8000000 for a full refresh. The -1 start value never reaches
     * executeBindings, because the constructor's invalidateAll replaces it. Every read or write
     * happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Built from an inflated root view. The static bind method below checks the root's tag before
     * calling this.
     */
    public ApplyBusinessInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable model slots. setCompanyInfo uses slot 0 and
        // setAddressInfo uses slot 1 through updateRegistration.
        super(bindingComponent, root, 2);
        // mapBindings walks the view tree and fills an 80-slot array. It uses binding tags for
        // slots 0 to 63, the include table for 64 and sViewsWithIds for 65 to 79.
        final Object[] bindings = mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds);
        this.bankAccountLicenseLayout = (UploadPictureLayout) bindings[69];
        this.onlineOrderCheckBox = (android.widget.CheckBox) bindings[47];
        // Clearing the tag left on a bound view stops it from being taken as a binding target
        // again. Views at slots 64 to 79 are reached by id or include and have no such tag to
        // clear.
        this.onlineOrderCheckBox.setTag(null);
        this.openAccountLicenseLayout = (UploadPictureLayout) bindings[68];
        this.accountHolderEdit = (android.widget.EditText) bindings[41];
        this.accountHolderEdit.setTag(null);
        this.accountNameEdit = (android.widget.EditText) bindings[7];
        this.accountNameEdit.setTag(null);
        this.addressEdit = (android.widget.EditText) bindings[40];
        this.addressEdit.setTag(null);
        this.bankAccountEdit = (android.widget.EditText) bindings[44];
        this.bankAccountEdit.setTag(null);
        this.circleNameText = (android.widget.TextView) bindings[39];
        this.circleNameText.setTag(null);
        this.businessLicenseEdit = (android.widget.EditText) bindings[57];
        this.businessLicenseEdit.setTag(null);
        this.businessModelsEdit = (android.widget.EditText) bindings[65];
        this.businessSupplementEdit = (android.widget.EditText) bindings[66];
        this.cardNumberEdit = (android.widget.EditText) bindings[45];
        this.cardNumberEdit.setTag(null);
        this.companyNameEdit = (android.widget.EditText) bindings[55];
        this.companyNameEdit.setTag(null);
        this.contactNameEdit = (android.widget.EditText) bindings[13];
        this.contactNameEdit.setTag(null);
        this.representativeEdit = (android.widget.EditText) bindings[56];
        this.representativeEdit.setTag(null);
        this.deputyNameEdit = (android.widget.EditText) bindings[16];
        this.deputyNameEdit.setTag(null);
        this.mainBusinessEdit = (android.widget.EditText) bindings[29];
        this.mainBusinessEdit.setTag(null);
        this.merchantNameEdit = (android.widget.EditText) bindings[15];
        this.merchantNameEdit.setTag(null);
        this.contactEdit = (android.widget.EditText) bindings[10];
        this.contactEdit.setTag(null);
        this.personExpenseEdit = (android.widget.EditText) bindings[28];
        this.personExpenseEdit.setTag(null);
        this.presidentMobileEdit = (android.widget.EditText) bindings[18];
        this.presidentMobileEdit.setTag(null);
        this.presidentNameEdit = (android.widget.EditText) bindings[17];
        this.presidentNameEdit.setTag(null);
        this.recommendCodeEdit = (android.widget.EditText) bindings[2];
        this.recommendCodeEdit.setTag(null);
        this.remarkEdit = (android.widget.EditText) bindings[62];
        this.remarkEdit.setTag(null);
        this.rewardRateEdit = (android.widget.EditText) bindings[67];
        this.serviceChargeEdit = (android.widget.EditText) bindings[32];
        this.serviceChargeEdit.setTag(null);
        this.serviceTelEdit = (android.widget.EditText) bindings[19];
        this.serviceTelEdit.setTag(null);
        this.taxRegistrationEdit = (android.widget.EditText) bindings[58];
        this.taxRegistrationEdit.setTag(null);
        this.secondCheckBox = (android.widget.CheckBox) bindings[48];
        this.secondCheckBox.setTag(null);
        this.entrustLicenseLayout1 = (UploadPictureLayout) bindings[70];
        this.entrustLicenseLayout2 = (UploadPictureLayout) bindings[71];
        this.entrustLicenseLayout3 = (UploadPictureLayout) bindings[72];
        this.entrustLicenseLayout4 = (UploadPictureLayout) bindings[73];
        // Slot 64 holds the child binding of the include, not a View, which is why it is cast to
        // the toolbar binding type.
        this.toolbarBinding = (com.wx.databinding.ToolbarRightTextBinding) bindings[64];
        this.sectionOneLayout = (android.widget.LinearLayout) bindings[0];
        this.sectionOneLayout.setTag(null);
        this.sectionTwoLayout = (android.widget.LinearLayout) bindings[1];
        this.sectionTwoLayout.setTag(null);
        this.divider1 = (android.view.View) bindings[11];
        this.divider1.setTag(null);
        this.sectionThreeLayout = (android.widget.LinearLayout) bindings[12];
        this.sectionThreeLayout.setTag(null);
        this.divider2 = (android.view.View) bindings[14];
        this.divider2.setTag(null);
        this.boxLayout = (android.widget.LinearLayout) bindings[20];
        this.boxLayout.setTag(null);
        this.typeNameText = (android.widget.TextView) bindings[21];
        this.typeNameText.setTag(null);
        this.expandLayout = (android.widget.LinearLayout) bindings[22];
        this.expandLayout.setTag(null);
        this.tipTextView = (android.widget.TextView) bindings[23];
        this.tipTextView.setTag(null);
        this.dividerCover = (android.view.View) bindings[24];
        this.dividerCover.setTag(null);
        this.coverTextView = (android.widget.TextView) bindings[25];
        this.coverTextView.setTag(null);
        this.dividerAlbum = (android.view.View) bindings[26];
        this.dividerAlbum.setTag(null);
        this.albumInfoLayout = (android.widget.LinearLayout) bindings[27];
        this.albumInfoLayout.setTag(null);
        this.dividerTop = (android.view.View) bindings[3];
        this.dividerTop.setTag(null);
        this.supplementTextView = (android.widget.TextView) bindings[30];
        this.supplementTextView.setTag(null);
        this.rewardRateTextView = (android.widget.TextView) bindings[31];
        this.rewardRateTextView.setTag(null);
        this.itemTitleText = (android.widget.TextView) bindings[33];
        this.itemTitleText.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[34];
        this.itemLayout.setTag(null);
        this.provinceText = (android.widget.TextView) bindings[35];
        this.provinceText.setTag(null);
        this.cityText = (android.widget.TextView) bindings[36];
        this.cityText.setTag(null);
        this.districtText = (android.widget.TextView) bindings[37];
        this.districtText.setTag(null);
        this.reviewLayout = (android.widget.LinearLayout) bindings[38];
        this.reviewLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[4];
        this.hintText.setTag(null);
        this.submitLayout = (android.widget.LinearLayout) bindings[42];
        this.submitLayout.setTag(null);
        this.bankNameText = (android.widget.TextView) bindings[43];
        this.bankNameText.setTag(null);
        this.checkBoxLayout1 = (android.widget.LinearLayout) bindings[49];
        this.checkBoxLayout1.setTag(null);
        this.divider5 = (android.view.View) bindings[5];
        this.divider5.setTag(null);
        this.checkBoxLayout2 = (android.widget.LinearLayout) bindings[50];
        this.checkBoxLayout2.setTag(null);
        this.exampleTextA = (android.widget.TextView) bindings[51];
        this.exampleTextA.setTag(null);
        this.exampleTextB = (android.widget.TextView) bindings[52];
        this.exampleTextB.setTag(null);
        this.exampleTextC = (android.widget.TextView) bindings[53];
        this.exampleTextC.setTag(null);
        this.exampleTextD = (android.widget.TextView) bindings[54];
        this.exampleTextD.setTag(null);
        this.coverRatioText = (android.widget.TextView) bindings[59];
        this.coverRatioText.setTag(null);
        this.albumLayout2 = (android.widget.LinearLayout) bindings[6];
        this.albumLayout2.setTag(null);
        this.albumRatioText = (android.widget.TextView) bindings[60];
        this.albumRatioText.setTag(null);
        this.albumRatioText2 = (android.widget.TextView) bindings[61];
        this.albumRatioText2.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[63];
        this.sizeText.setTag(null);
        this.dividerBottom = (android.view.View) bindings[8];
        this.dividerBottom.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[9];
        this.bottomLayout.setTag(null);
        this.thirdCheckBox = (android.widget.CheckBox) bindings[46];
        this.thirdCheckBox.setTag(null);
        this.albumLayout = (UploadPictureLayout) bindings[78];
        this.businessLicenseLayout = (UploadPictureLayout) bindings[74];
        this.coverLayout = (UploadPictureLayout) bindings[77];
        this.detailsLayout = (UploadPictureLayout) bindings[79];
        this.otherCertificateLayout = (UploadPictureLayout) bindings[76];
        this.taxRegistrationLayout = (UploadPictureLayout) bindings[75];
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Comes last so that every final view field is assigned before the first rebind is
        // scheduled. It also replaces the -1 start value with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: only the full-refresh bit remains. That is enough because
        // every mask tested in executeBindings includes 0x8000000, so all views are rewritten.
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // The toolbar is invalidated as well, so its title and actions are reapplied when this
        // binding runs its child at the end of executeBindings.
        toolbarBinding.invalidateAll();
        // Schedules executeBindings rather than running it immediately. Several setter calls
        // before the next frame therefore merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use, so a bit set on another thread
        // is not missed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included toolbar counts as pending here too. Callers that
        // execute only when this returns true will then also refresh the toolbar.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter. The ids match the ones each setter passes to
        // notifyPropertyChanged. A wrong runtime type for a recognised id throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (351 == variableId) {
            setActivityHandler((ApplyBusinessInfoActivity.ExampleImageListener) variable);
        }
        else if (92 == variableId) {
            // Casting Object to int unboxes an Integer. A null value throws NullPointerException,
            // and the same holds for the boolean cast under id 281.
            setMode((int) variable);
        }
        else if (425 == variableId) {
            setCompanyInfo((RecommendRecordDetailsBean) variable);
        }
        else if (290 == variableId) {
            setToolbarRightListener((ActionItem) variable);
        }
        else if (42 == variableId) {
            setBoxClickListener((android.view.View.OnClickListener) variable);
        }
        else if (57 == variableId) {
            setSubmitClickListener((android.view.View.OnClickListener) variable);
        }
        else if (438 == variableId) {
            setWordCount((int) variable);
        }
        else if (58 == variableId) {
            setBankInfo((BankInfo) variable);
        }
        else if (174 == variableId) {
            setSecondClickListener((android.view.View.OnClickListener) variable);
        }
        else if (527 == variableId) {
            setToolbarTitle((java.lang.String) variable);
        }
        else if (281 == variableId) {
            setChecked((boolean) variable);
        }
        else if (173 == variableId) {
            setRewardRateText((java.lang.String) variable);
        }
        else if (298 == variableId) {
            setAddressInfo((LocationInfo) variable);
        }
        else if (67 == variableId) {
            setTipText((String) variable);
        }
        else if (297 == variableId) {
            setItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (66 == variableId) {
            setRightClickListener((android.view.View.OnClickListener) variable);
        }
        else if (497 == variableId) {
            setSupplementText((java.lang.String) variable);
        }
        else if (444 == variableId) {
            setToolbarBackListener((ActionItem) variable);
        }
        else if (508 == variableId) {
            setCoverClickListener((android.view.View.OnClickListener) variable);
        }
        else if (63 == variableId) {
            setReviewClickListener((android.view.View.OnClickListener) variable);
        }
        else if (498 == variableId) {
            setHelpClickListener((android.view.View.OnClickListener) variable);
        }
        else if (43 == variableId) {
            setShopInfo((AssociatorType) variable);
        }
        else if (59 == variableId || 60 == variableId || 171 == variableId || 172 == variableId || 249 == variableId) {
            // accepted without effect
        }
        else {
            // Unknown ids return false and change nothing, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 makes executeBindings point the four forwarders at this handler. A null handler
     * skips that step, so all four example texts end up with a null click listener.
     */
    public void setActivityHandler(ApplyBusinessInfoActivity.ExampleImageListener ActivityHandler) {
        this.mActivityHandler = ActivityHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(351);
        super.requestRebind();
    }
    /**
     * Only marks bit 0x200. The check states and the two layout visibilities are worked out from
     * the mode inside executeBindings.
     */
    public void setMode(int Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public int getMode() {
        return mMode;
    }
    /**
     * The registration call comes before the field write. It moves observation in slot 0 to the
     * new object, so later change events from it reach onFieldChange and set bit 0x1 again.
     */
    public void setCompanyInfo(RecommendRecordDetailsBean CompanyInfo) {
        updateRegistration(0, CompanyInfo);
        this.mCompanyInfo = CompanyInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(425);
        super.requestRebind();
    }
    public RecommendRecordDetailsBean getCompanyInfo() {
        return mCompanyInfo;
    }
    /**
     * Bit 0x2000000; executeBindings hands the item to the toolbar as its action item under mask
     * 0xa000000.
     */
    public void setToolbarRightListener(ActionItem ToolbarRightListener) {
        this.mToolbarRightListener = ToolbarRightListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    /**
     * Bit 0x40; the listener is set on boxLayout.
     */
    public void setBoxClickListener(android.view.View.OnClickListener BoxClickListener) {
        this.mBoxClickListener = BoxClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getBoxClickListener() {
        return mBoxClickListener;
    }
    /**
     * Bit 0x40000; the listener is set on submitLayout.
     */
    public void setSubmitClickListener(android.view.View.OnClickListener SubmitClickListener) {
        this.mSubmitClickListener = SubmitClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 0x100000; for example, 37 becomes the text "37/500" in sizeText.
     */
    public void setWordCount(int WordCount) {
        this.mWordCount = WordCount;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(438);
        super.requestRebind();
    }
    /**
     * No registration call is made, so edits inside a BankInfo after this call are not shown until
     * the setter runs again or a full refresh happens. Bit 0x20000.
     */
    public void setBankInfo(BankInfo BankInfo) {
        this.mBankInfo = BankInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public BankInfo getBankInfo() {
        return mBankInfo;
    }
    /**
     * Bit 0x80; the listener is set on expandLayout.
     */
    public void setSecondClickListener(android.view.View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    /**
     * Bit 0x100; the title is passed to the toolbar child binding rather than to a view of this
     * layout.
     */
    public void setToolbarTitle(java.lang.String ToolbarTitle) {
        this.mToolbarTitle = ToolbarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000; both the drawable choice and the drawable application are guarded by mask
     * 0x9000000.
     */
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(281);
        super.requestRebind();
    }
    public boolean getChecked() {
        return mChecked;
    }
    /**
     * Bit 0x2000; it sets the text of rewardRateTextView separately from that view's click
     * listener, which uses bit 0x10.
     */
    public void setRewardRateText(java.lang.String RewardRateText) {
        this.mRewardRateText = RewardRateText;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    public java.lang.String getRewardRateText() {
        return mRewardRateText;
    }
    /**
     * As with setCompanyInfo, the registration comes first and uses slot 1. Field changes inside
     * the LocationInfo therefore set bit 0x2 through onFieldChange.
     */
    public void setAddressInfo(LocationInfo AddressInfo) {
        updateRegistration(1, AddressInfo);
        this.mAddressInfo = AddressInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(298);
        super.requestRebind();
    }
    public LocationInfo getAddressInfo() {
        return mAddressInfo;
    }
    /**
     * Bit 0x4; the string is shown unchanged in tipTextView.
     */
    public void setTipText(String TipText) {
        this.mTipText = TipText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Bit 0x400; the same listener goes on both itemTitleText and itemLayout, so a tap on either
     * runs it.
     */
    public void setItemClickListener(android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }
    /**
     * Bit 0x10; the click target is rewardRateTextView.
     */
    public void setRightClickListener(android.view.View.OnClickListener RightClickListener) {
        this.mRightClickListener = RightClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setAlbumTip(String AlbumTip) {
    }
    public String getAlbumTip() {
        return null;
    }
    /**
     * Bit 0x80000; sets the text of supplementTextView, whose click comes from
     * setHelpClickListener under a different bit.
     */
    public void setSupplementText(java.lang.String SupplementText) {
        this.mSupplementText = SupplementText;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(497);
        super.requestRebind();
    }
    public java.lang.String getSupplementText() {
        return mSupplementText;
    }
    /**
     * Bit 0x1000; passed to the toolbar child as its navigation item.
     */
    public void setToolbarBackListener(ActionItem ToolbarBackListener) {
        this.mToolbarBackListener = ToolbarBackListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setCoverTip(String CoverTip) {
    }
    public void setOtherClickListener(android.view.View.OnClickListener OtherClickListener) {
    }
    /**
     * Bit 0x800; the listener goes on coverTextView. That view's drawable and visibility come from
     * mChecked and mShopInfo under their own bits.
     */
    public void setCoverClickListener(android.view.View.OnClickListener CoverClickListener) {
        this.mCoverClickListener = CoverClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(508);
        super.requestRebind();
    }
    /**
     * Bit 0x4000000; applied to reviewLayout under mask 0xc000000.
     */
    public void setReviewClickListener(android.view.View.OnClickListener ReviewClickListener) {
        this.mReviewClickListener = ReviewClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    /**
     * Bit 0x400000; applied to supplementTextView.
     */
    public void setHelpClickListener(android.view.View.OnClickListener HelpClickListener) {
        this.mHelpClickListener = HelpClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 triggers recomputing the type name, both ratio texts and three visibility values
     * in one block of executeBindings.
     */
    public void setShopInfo(AssociatorType ShopInfo) {
        this.mShopInfo = ShopInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public AssociatorType getShopInfo() {
        return mShopInfo;
    }

    /**
     * Called when an observed model reports a change. Slot 0 is the company info and slot 1 the
     * address info. Returning true lets the base class schedule a rebind; other slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldChangeId) {
        switch(localFieldId) {
            case 0 :
                return onChangeCompanyInfo((RecommendRecordDetailsBean) object, fieldChangeId);
            case 1 :
                return onChangeAddressInfo((LocationInfo) object, fieldChangeId);
        }
        return false;
    }
    /**
     * Only change id 0 is acted on, and it marks the whole company block dirty. Any other field id
     * returns false and schedules nothing.
     */
    private boolean onChangeCompanyInfo(RecommendRecordDetailsBean CompanyInfo, int fieldChangeId) {
        switch (fieldChangeId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same rule as the company-info case: id 0 sets bit 0x2, which refreshes all five address
     * texts together, and other ids are ignored.
     */
    private boolean onChangeAddressInfo(LocationInfo AddressInfo, int fieldChangeId) {
        switch (fieldChangeId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Working from local copies keeps the values used in this pass consistent, even if a
        // setter replaces a field while views are being written.
        java.lang.String tipText = mTipText;
        ApplyBusinessInfoActivity.ExampleImageListener activityHandler = mActivityHandler;
        ClickForwarderA activityHandlerOpenExampleOne = null;
        ClickForwarderB activityHandlerOpenExampleTwo = null;
        boolean modeOne = false;
        android.view.View.OnClickListener rightClickListener = mRightClickListener;
        int modeOneVisibility = 0;
        ClickForwarderC activityHandlerOpenExampleThree = null;
        android.view.View.OnClickListener boxClickListener = mBoxClickListener;
        android.view.View.OnClickListener secondClickListener = mSecondClickListener;
        java.lang.String toolbarTitle = mToolbarTitle;
        int mode = mMode;
        android.view.View.OnClickListener itemClickListener = mItemClickListener;
        android.view.View.OnClickListener coverClickListener = mCoverClickListener;
        ActionItem toolbarBackListener = mToolbarBackListener;
        java.lang.String rewardRateText = mRewardRateText;
        boolean modeZero = false;
        int modeTwoVisibility = 0;
        AssociatorType shopInfo = mShopInfo;
        BankInfo bankInfo = mBankInfo;
        android.view.View.OnClickListener submitClickListener = mSubmitClickListener;
        RecommendRecordDetailsBean companyInfo = mCompanyInfo;
        boolean modeTwo = false;
        LocationInfo addressInfo = mAddressInfo;
        ClickForwarderD activityHandlerOpenExampleFour = null;
        java.lang.String supplementText = mSupplementText;
        int wordCount = mWordCount;
        android.view.View.OnClickListener helpClickListener = mHelpClickListener;
        boolean checked = mChecked;
        ActionItem toolbarRightListener = mToolbarRightListener;
        android.view.View.OnClickListener reviewClickListener = mReviewClickListener;

        // Both the handler bit and a non-null handler are required. Otherwise the four forwarder
        // locals stay null, and the block guarded by the same mask further down sets null
        // listeners.
        if ((dirtyFlags & 0x8000008L) != 0 && activityHandler != null) {
            // read activityHandler::openExampleOne
            activityHandlerOpenExampleOne = (mClickForwarderA == null ? (mClickForwarderA = new ClickForwarderA()) : mClickForwarderA).setHandler(activityHandler);
            // read activityHandler::openExampleTwo
            activityHandlerOpenExampleTwo = (mClickForwarderB == null ? (mClickForwarderB = new ClickForwarderB()) : mClickForwarderB).setHandler(activityHandler);
            // read activityHandler::openExampleThree
            activityHandlerOpenExampleThree = (mClickForwarderC == null ? (mClickForwarderC = new ClickForwarderC()) : mClickForwarderC).setHandler(activityHandler);
            // read activityHandler::openExampleFour
            activityHandlerOpenExampleFour = (mClickForwarderD == null ? (mClickForwarderD = new ClickForwarderD()) : mClickForwarderD).setHandler(activityHandler);
        }
        // Mode example: mode 2 gives modeTwo true and modeTwoVisibility VISIBLE, with modeOne and
        // modeZero false and modeOneVisibility GONE.
        if ((dirtyFlags & 0x8000200L) != 0) {
            // read mode == 0
            boolean modeEqualsZero = mode == 0;
            // read mode == 2
            boolean modeEqualsTwo = mode == 2;
            // read mode == 1
            boolean modeEqualsOne = mode == 1;
            // The extra bits added below go only into the local snapshot. mDirtyFlags was already
            // cleared, so they do not carry over into the next pass.
            if ((dirtyFlags & 0x8000200L) != 0) {
                if (modeEqualsZero) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            if ((dirtyFlags & 0x8000200L) != 0) {
                if (modeEqualsTwo) {
                    dirtyFlags |= 0x80000000000L | 0x200000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L | 0x100000000000L;
                }
            }
            if ((dirtyFlags & 0x8000200L) != 0) {
                if (modeEqualsOne) {
                    dirtyFlags |= 0x80000000L | 0x800000000L;
                } else {
                    dirtyFlags |= 0x40000000L | 0x400000000L;
                }
            }
            // These five results are used only by the block under the same 0x8000200 mask, which
            // checks one box and shows at most one of the two layouts.
            modeOne = modeEqualsOne;
            modeTwoVisibility = modeEqualsTwo ? View.VISIBLE : View.GONE;
            modeZero = modeEqualsZero;
            modeOneVisibility = modeEqualsOne ? View.VISIBLE : View.GONE;
            modeTwo = modeEqualsTwo;
        }
        java.lang.String albumRatioText2Text;
        int shopInfoVisibility;
        java.lang.String albumRatioTextText;
        int personExpenseVisibility;
        int onlineOrderVisibility;
        java.lang.String coverRatioTextText;
        java.lang.String typeName;
        // Everything taken from shopInfo is computed together, because one bit, 0x8000, covers it
        // all.
        if ((dirtyFlags & 0x8008000L) != 0) {
            boolean showPersonExpense;
            boolean showSupportOnlineOrder;
            java.lang.String coverTip;
            java.lang.String albumTip;
            // A null shopInfo yields a null type name, null tips and false for both show-flags, so
            // the cover and album rows are hidden.
            if (shopInfo != null) {
                coverTip = shopInfo.getCoverTip();
                showSupportOnlineOrder = shopInfo.showSupportOnlineOrder();
                showPersonExpense = shopInfo.showPersonExpense();
                albumTip = shopInfo.getAlbumTip();
                typeName = shopInfo.getTypeName();
            } else {
                typeName = null;
                albumTip = null;
                showPersonExpense = false;
                showSupportOnlineOrder = false;
                coverTip = null;
            }
            if ((dirtyFlags & 0x8008000L) != 0) {
                if (showSupportOnlineOrder) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x8008000L) != 0) {
                if (showPersonExpense) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // read shopInfo != null
            boolean shopInfoNotNull = shopInfo != null;
            if ((dirtyFlags & 0x8008000L) != 0) {
                if (shopInfoNotNull) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            // Both album ratio texts use the same album tip, so albumRatioText and albumRatioText2
            // always show identical text.
            coverRatioTextText = coverRatioText.getResources().getString(com.pridera.R.string.format_photo_ratio, coverTip);
            onlineOrderVisibility = showSupportOnlineOrder ? View.VISIBLE : View.GONE;
            personExpenseVisibility = showPersonExpense ? View.VISIBLE : View.GONE;
            albumRatioTextText = albumRatioText.getResources().getString(com.pridera.R.string.format_photo_ratio, albumTip);
            albumRatioText2Text = albumRatioText2.getResources().getString(com.pridera.R.string.format_photo_ratio, albumTip);
            // The three ratio texts are shown only when shopInfo is non-null. With null, the
            // formatted strings are still set but stay hidden.
            shopInfoVisibility = shopInfoNotNull ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never written to views: the block that applies them tests the
            // same 0x8008000 mask, which is clear whenever this branch runs.
            albumRatioText2Text = null;
            shopInfoVisibility = 0;
            albumRatioTextText = null;
            personExpenseVisibility = 0;
            onlineOrderVisibility = 0;
            coverRatioTextText = null;
            typeName = null;
        }
        // Null when bit 0x20000 is clear or bankInfo is null. In the first case the apply block is
        // skipped; in the second, bankNameText is cleared.
        java.lang.String bankName = (dirtyFlags & 0x8020000L) != 0 && bankInfo != null ? bankInfo.getBankName() : null;
        java.lang.String companyName;
        java.lang.String bankAccount;
        java.lang.String corporateRepresentative;
        java.lang.String taxRegistration;
        java.lang.String businessLicense;
        java.lang.String cardNumber;
        java.lang.String personExpense;
        java.lang.String serviceChargePercentStr;
        java.lang.String accountHolder;
        java.lang.String remark;
        int companyInfoNotNullViewGONEViewVISIBLE;
        java.lang.String recommendCode;
        java.lang.String serviceTel;
        java.lang.String accountName;
        java.lang.String presideMobile;
        java.lang.String presideName;
        java.lang.String mainBusiness;
        java.lang.String merchantName;
        java.lang.String deputyName;
        // All eighteen form strings are read together under bit 0x1. A null companyInfo sets every
        // one of them to null, which empties the matching fields.
        if ((dirtyFlags & 0x8000001L) != 0) {
            if (companyInfo != null) {
                taxRegistration = companyInfo.getTaxRegistration();
                corporateRepresentative = companyInfo.getCorporateRepresentative();
                bankAccount = companyInfo.getBankAccount();
                merchantName = companyInfo.getMerchantName();
                deputyName = companyInfo.getDeputyName();
                companyName = companyInfo.getCompanyName();
                serviceChargePercentStr = companyInfo.getServiceChargePercentStr();
                personExpense = companyInfo.getPersonExpense();
                cardNumber = companyInfo.getCardNumber();
                presideName = companyInfo.getPresideName();
                presideMobile = companyInfo.getPresideMobile();
                businessLicense = companyInfo.getBusinessLicense();
                remark = companyInfo.getRemark();
                accountHolder = companyInfo.getAccountHolder();
                mainBusiness = companyInfo.getMainBusiness();
                accountName = companyInfo.getAccountName();
                recommendCode = companyInfo.getRecommendCode();
                serviceTel = companyInfo.getServiceTel();
            } else {
                serviceTel = null;
                recommendCode = null;
                accountName = null;
                presideMobile = null;
                accountHolder = null;
                remark = null;
                mainBusiness = null;
                serviceChargePercentStr = null;
                presideName = null;
                cardNumber = null;
                businessLicense = null;
                bankAccount = null;
                companyName = null;
                deputyName = null;
                personExpense = null;
                merchantName = null;
                corporateRepresentative = null;
                taxRegistration = null;
            }
            // read companyInfo != null
            boolean companyInfoNotNull = companyInfo != null;
            if ((dirtyFlags & 0x8000001L) != 0) {
                if (companyInfoNotNull) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            // The visibility is inverted: a present company info hides the extra sections (GONE),
            // and a missing one shows them (VISIBLE).
            companyInfoNotNullViewGONEViewVISIBLE = companyInfoNotNull ? View.GONE : View.VISIBLE;
        } else {
            // Placeholders only; the apply block under mask 0x8000001 is skipped whenever this
            // branch runs.
            corporateRepresentative = null;
            merchantName = null;
            companyName = null;
            personExpense = null;
            presideName = null;
            businessLicense = null;
            accountHolder = null;
            mainBusiness = null;
            recommendCode = null;
            accountName = null;
            serviceTel = null;
            taxRegistration = null;
            bankAccount = null;
            deputyName = null;
            serviceChargePercentStr = null;
            cardNumber = null;
            presideMobile = null;
            remark = null;
            companyInfoNotNullViewGONEViewVISIBLE = 0;
        }
        java.lang.String provinceName;
        java.lang.String districtName;
        java.lang.String address;
        java.lang.String cityName;
        java.lang.String circleName;
        // The four address parts and the circle name are read together under bit 0x2 and applied
        // to five text views at once.
        if ((dirtyFlags & 0x8000002L) != 0) {
            CircleBean addressInfoIndexCircleItemBean;
            if (addressInfo != null) {
                provinceName = addressInfo.getProvinceName();
                addressInfoIndexCircleItemBean = addressInfo.getIndexCircleItemBean();
                districtName = addressInfo.getDistrictName();
                address = addressInfo.getAddress();
                cityName = addressInfo.getCityName();
            } else {
                cityName = null;
                address = null;
                districtName = null;
                addressInfoIndexCircleItemBean = null;
                provinceName = null;
            }
            // The circle name needs both addressInfo and its nested CircleBean to be non-null. A
            // null at either level clears circleNameText.
            circleName = addressInfoIndexCircleItemBean != null ? addressInfoIndexCircleItemBean.getCircleName() : null;
        } else {
            cityName = null;
            address = null;
            circleName = null;
            districtName = null;
            provinceName = null;
        }
        // The count is joined to the fixed limit text; for example, 0 gives "0/500". It stays null
        // when bit 0x100000 is clear, and then sizeText is left alone.
        java.lang.String wordCountText = (dirtyFlags & 0x8100000L) != 0 ? wordCount + "/500" : null;
        android.graphics.drawable.Drawable checkedDrawable;
        // The drawable is looked up through coverTextView's resources, so it follows that view's
        // context and theme.
        if ((dirtyFlags & 0x9000000L) != 0) {
            if ((dirtyFlags & 0x9000000L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // read checked ? @drawable/ic_selected_checked : @drawable/ic_selected_unchecked
            checkedDrawable = checked ? android.databinding.DynamicUtil.getDrawableFromResource(coverTextView, com.pridera.R.drawable.ic_selected_checked)
                    : android.databinding.DynamicUtil.getDrawableFromResource(coverTextView, com.pridera.R.drawable.ic_selected_unchecked);
        } else {
            checkedDrawable = null;
        }
        // Each of the three check boxes is written on every mode change. This unchecks any box
        // checked by an earlier mode.
        if ((dirtyFlags & 0x8000200L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.onlineOrderCheckBox, modeOne);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, modeTwo);
            this.checkBoxLayout1.setVisibility(modeOneVisibility);
            this.checkBoxLayout2.setVisibility(modeTwoVisibility);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, modeZero);
        }
        // The accountName value feeds three views: accountNameEdit, contactNameEdit and
        // contactEdit.
        if ((dirtyFlags & 0x8000001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountHolderEdit, accountHolder);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountNameEdit, accountName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankAccountEdit, bankAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.businessLicenseEdit, businessLicense);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberEdit, cardNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameEdit, companyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactNameEdit, accountName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.representativeEdit, corporateRepresentative);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deputyNameEdit, deputyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mainBusinessEdit, mainBusiness);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantNameEdit, merchantName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactEdit, accountName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.personExpenseEdit, personExpense);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.presidentMobileEdit, presideMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.presidentNameEdit, presideName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.recommendCodeEdit, recommendCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEdit, remark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceChargeEdit, serviceChargePercentStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTelEdit, serviceTel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxRegistrationEdit, taxRegistration);
            // The ten views below share one visibility value, so they appear and disappear
            // together as companyInfo becomes null or non-null.
            this.sectionTwoLayout.setVisibility(companyInfoNotNullViewGONEViewVISIBLE);
            this.divider1.setVisibility(companyInfoNotNullViewGONEViewVISIBLE);
            this.sectionThreeLayout.setVisibility(companyInfoNotNullViewGONEViewVISIBLE);
            this.divider2.setVisibility(companyInfoNotNullViewGONEViewVISIBLE);
            this.dividerTop.setVisibility(companyInfoNotNullViewGONEViewVISIBLE);
            this.hintText.setVisibility(companyInfoNotNullViewGONEViewVISIBLE);
            this.divider5.setVisibility(companyInfoNotNullViewGONEViewVISIBLE);
            this.albumLayout2.setVisibility(companyInfoNotNullViewGONEViewVISIBLE);
            this.dividerBottom.setVisibility(companyInfoNotNullViewGONEViewVISIBLE);
            this.bottomLayout.setVisibility(companyInfoNotNullViewGONEViewVISIBLE);
        }
        // Writing null here clears the text, which happens when addressInfo or one of its parts is
        // null.
        if ((dirtyFlags & 0x8000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, address);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.circleNameText, circleName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.provinceText, provinceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, cityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.districtText, districtName);
        }
        // The toolbar child stores the value, and the executePendingBindings call at the end of
        // this pass applies it.
        if ((dirtyFlags & 0xa000000L) != 0) {
            this.toolbarBinding.setActionItem(toolbarRightListener);
        }
        // The navigation (back) item for the toolbar child.
        if ((dirtyFlags & 0x8001000L) != 0) {
            this.toolbarBinding.setNavigationItem(toolbarBackListener);
        }
        // The toolbar title. It is handed to the child, not set on a view of this layout.
        if ((dirtyFlags & 0x8000100L) != 0) {
            this.toolbarBinding.setTitle(toolbarTitle);
        }
        // A null listener removes any earlier click handling from boxLayout.
        if ((dirtyFlags & 0x8000040L) != 0) {
            this.boxLayout.setOnClickListener(boxClickListener);
        }
        // The type name, three visibility values and three ratio texts from the shopInfo block are
        // applied together.
        if ((dirtyFlags & 0x8008000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, typeName);
            this.dividerCover.setVisibility(onlineOrderVisibility);
            this.coverTextView.setVisibility(onlineOrderVisibility);
            this.dividerAlbum.setVisibility(personExpenseVisibility);
            this.albumInfoLayout.setVisibility(personExpenseVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.coverRatioText, coverRatioTextText);
            this.coverRatioText.setVisibility(shopInfoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.albumRatioText, albumRatioTextText);
            this.albumRatioText.setVisibility(shopInfoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.albumRatioText2, albumRatioText2Text);
            this.albumRatioText2.setVisibility(shopInfoVisibility);
        }
        // The click on expandLayout (the picked categories' row) comes from setSecondClickListener.
        if ((dirtyFlags & 0x8000080L) != 0) {
            this.expandLayout.setOnClickListener(secondClickListener);
        }
        // Shown unchanged, so a null tip text clears the view.
        if ((dirtyFlags & 0x8000004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipTextView, tipText);
        }
        // Placed as the left compound drawable, alongside the click from bit 0x800 and the
        // visibility from the shopInfo block.
        if ((dirtyFlags & 0x9000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.coverTextView, checkedDrawable);
        }
        // A null listener removes any earlier click handling from coverTextView.
        if ((dirtyFlags & 0x8000800L) != 0) {
            this.coverTextView.setOnClickListener(coverClickListener);
        }
        // Click on supplementTextView, kept separate from that view's text so either one can
        // change alone.
        if ((dirtyFlags & 0x8400000L) != 0) {
            this.supplementTextView.setOnClickListener(helpClickListener);
        }
        // Text of supplementTextView taken from supplementText.
        if ((dirtyFlags & 0x8080000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.supplementTextView, supplementText);
        }
        // rewardRateTextView (the closing time) takes its click from rightClickListener and its
        // text from rewardRateText, each on its own bit.
        if ((dirtyFlags & 0x8000010L) != 0) {
            this.rewardRateTextView.setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 0x8002000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardRateTextView, rewardRateText);
        }
        // Both views share one listener, so a tap on either title or row calls the same handler.
        if ((dirtyFlags & 0x8000400L) != 0) {
            this.itemTitleText.setOnClickListener(itemClickListener);
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        // The mask combines the full-refresh bit with bit 0x4000000 for the review listener.
        if ((dirtyFlags & 0xc000000L) != 0) {
            this.reviewLayout.setOnClickListener(reviewClickListener);
        }
        // A null listener removes any earlier click handling from submitLayout.
        if ((dirtyFlags & 0x8040000L) != 0) {
            this.submitLayout.setOnClickListener(submitClickListener);
        }
        // A null bankName clears the text; that happens when bankInfo is null.
        if ((dirtyFlags & 0x8020000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, bankName);
        }
        // None of these four texts depends on a variable, so they are written only on a full
        // refresh. Each is the same resource string passed through TextFormat.format.
        if ((dirtyFlags & 0x8000000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exampleTextA,
                    TextFormat.format((CharSequence) exampleTextA.getResources().getString(com.pridera.R.string.text_example)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exampleTextB,
                    TextFormat.format((CharSequence) exampleTextB.getResources().getString(com.pridera.R.string.text_example)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exampleTextC,
                    TextFormat.format((CharSequence) exampleTextC.getResources().getString(com.pridera.R.string.text_example)));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.exampleTextD,
                    TextFormat.format((CharSequence) exampleTextD.getResources().getString(com.pridera.R.string.text_example)));
        }
        // The listeners are always the forwarders built above, or null when the handler is null.
        // Each example text calls a different method on the handler.
        if ((dirtyFlags & 0x8000008L) != 0) {
            this.exampleTextA.setOnClickListener(activityHandlerOpenExampleOne);
            this.exampleTextB.setOnClickListener(activityHandlerOpenExampleTwo);
            this.exampleTextC.setOnClickListener(activityHandlerOpenExampleThree);
            this.exampleTextD.setOnClickListener(activityHandlerOpenExampleFour);
        }
        // Word counter text such as "12/500".
        if ((dirtyFlags & 0x8100000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, wordCountText);
        }
        // Runs the child last, after its title and items were passed in during this pass, so the
        // toolbar refreshes in the same frame.
        toolbarBinding.executePendingBindings();
    }

    /**
     * Creates a binding for an already inflated view. It accepts only a root whose tag matches
     * this layout and throws for any other view.
     */
    public static ApplyBusinessInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag fails the check, because the equals call is made on the constant string,
        // and the exception message includes the tag it found.
        if (!"layout/activity_apply_business_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyBusinessInfoBinding(bindingComponent, view);
    }

    // listener class
    public static class ClickForwarderA implements android.view.View.OnClickListener {
        /**
         * The handler that the next click is passed to. It is replaced on every rebind where the
         * handler bit is set and the handler is non-null.
         */
        private ApplyBusinessInfoActivity.ExampleImageListener callback;
        /**
         * Returns this forwarder only when the callback is non-null. A null callback yields a null
         * listener, so a view is never given a forwarder with nothing to call.
         */
        public ClickForwarderA setHandler(ApplyBusinessInfoActivity.ExampleImageListener callback) {
            this.callback = callback;
            return callback == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls openExampleOne on the current callback with the clicked view.
            callback.openExampleOne(view);
        }
    }

    /**
     * Same pattern as ClickForwarderA, but it calls openExampleTwo; one instance is kept in
     * mClickForwarderB and reused.
     */
    public static class ClickForwarderB implements android.view.View.OnClickListener {
        private ApplyBusinessInfoActivity.ExampleImageListener callback;
        /**
         * Returns null for a null callback and this forwarder otherwise, as in ClickForwarderA.
         */
        public ClickForwarderB setHandler(ApplyBusinessInfoActivity.ExampleImageListener callback) {
            this.callback = callback;
            return callback == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Sends the clicked view to openExampleTwo.
            callback.openExampleTwo(view);
        }
    }

    /**
     * Same pattern as ClickForwarderA, but it calls openExampleThree; one instance is kept in
     * mClickForwarderC.
     */
    public static class ClickForwarderC implements android.view.View.OnClickListener {
        private ApplyBusinessInfoActivity.ExampleImageListener callback;
        /**
         * Returns null for a null callback and this forwarder otherwise, as in ClickForwarderA.
         */
        public ClickForwarderC setHandler(ApplyBusinessInfoActivity.ExampleImageListener callback) {
            this.callback = callback;
            return callback == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Sends the clicked view to openExampleThree.
            callback.openExampleThree(view);
        }
    }

    /**
     * Same pattern as ClickForwarderA, but it calls openExampleFour; one instance is kept in
     * mClickForwarderD.
     */
    public static class ClickForwarderD implements android.view.View.OnClickListener {
        private ApplyBusinessInfoActivity.ExampleImageListener callback;
        /**
         * Returns null for a null callback and this forwarder otherwise, as in ClickForwarderA.
         */
        public ClickForwarderD setHandler(ApplyBusinessInfoActivity.ExampleImageListener callback) {
            this.callback = callback;
            return callback == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Sends the clicked view to openExampleFour.
            callback.openExampleFour(view);
        }
    }

}
