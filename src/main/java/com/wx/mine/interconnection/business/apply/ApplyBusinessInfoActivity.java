/*
 * Runs the merchant application form, either as a blank new application or pre-filled from a
 * RecommendRecordDetailsBean passed in the launching intent for editing. onCreate restores picture
 * state, copies the bean into binding variables, then wires each form section through the setup
 * methods. Pickers are started with startActivityForResult, and onActivityResult routes each
 * request code either to a binding variable or to an upload method. Each successful upload stores
 * the returned UploadPictureInfo in a field or list and adds its URL to the matching
 * UploadPictureLayout. The submit action checks every field in a fixed order, joins picture ids
 * and URLs into comma strings, and chains a login-name check, an address geocode and
 * submitApplyInfo before finishing with RESULT_OK.
 */
package com.wx.mine.interconnection.business.apply;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.belvebex.library.picture.picker.PicturePickerActivity;
import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ApplyBusinessInfoBinding;
import com.wx.location.LocationManager;
import com.wx.location.map.LocationMapActivity;
import com.wx.mine.account.security.card.bank.BankListActivity;
import com.wx.mine.interconnection.InterconnectionTypeAdapter;
import com.wx.mine.interconnection.business.ShowExampleImageActivity;
import com.wx.mine.interconnection.business.recommend.BusinessCircleActivity;
import com.wx.mine.interconnection.business.type.BusinessTypeListActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.api.BankcardApi;
import com.wx.retrofit.api.LocationApi;
import com.wx.retrofit.bean.AssociatorType;
import com.wx.retrofit.bean.AssociatorTypeList;
import com.wx.retrofit.bean.BankInfo;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CategoryBean;
import com.wx.retrofit.bean.CircleBean;
import com.wx.retrofit.bean.BankInfoListBean;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.PlainResult;
import com.wx.retrofit.bean.RecommendRecordDetailsBean;
import com.wx.retrofit.bean.UploadPictureInfo;
import com.wx.util.Validator;
import com.wx.widget.AssociatorDialog;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.DateActivity;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.TimeActivity;
import com.wx.widget.UploadPictureLayout;
import com.pridera.R;

import rx.Observable;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyBusinessInfoActivity extends BaseActivity {

    /**
     * Most form state lives here as binding variables and is read back at submit time. Several
     * variables are reused under names that do not match their content, such as supplementText and
     * rewardRateText, which carry the business-hours start and end.
     */
    private ApplyBusinessInfoBinding binding;
    /**
     * Stays null until the first associator type list loads. The selector click handler uses null
     * to decide whether to load the list first or open the dialog straight away.
     */
    private InterconnectionTypeAdapter associatorTypeData;
    /**
     * The category selection returned by BusinessTypeListActivity. It is passed back on the next
     * launch so earlier choices reappear. It is not written to the saved-instance bundle.
     */
    private Map<Integer, CategoryBean> selectedTypeMap;
    /**
     * The chosen business type id string, taken from the edit bean or the type list result.
     * Picking a new associator type resets it to null, and submit rejects a blank value.
     */
    private String businessTypeId;
    /**
     * The bank list, fetched on the first bank selector click and reused after that, so the list
     * is requested at most once per successful load.
     */
    private BankInfoListBean bankListBean;
    /**
     * Picture lists for licence, tax and other certificates. They are null until the setup methods
     * create them, and each list index matches the index in its layout. Submit requires a
     * non-empty businessLicenseList; the other two may be empty.
     */
    private ArrayList<UploadPictureInfo> businessLicenseList, taxRegistrationList, otherCertificateList;
    /**
     * The single store cover picture. Submit requires it to be present.
     */
    private UploadPictureInfo coverInfoBean;
    /**
     * Album pictures must contain at least one entry at submit time. Details pictures are optional
     * and yield empty strings when the list has none.
     */
    private ArrayList<UploadPictureInfo> albumList, detailsList;
    /**
     * Picture slots used when the account type (mode) is 1. The first slot is required and the
     * second is optional, but it still takes a position in the joined string.
     */
    private UploadPictureInfo accountCardInfo1, accountCardInfo2;
    /**
     * Picture slots used when the mode is 2. All four are optional, and each keeps a fixed
     * position in the joined id and URL strings even when empty.
     */
    private UploadPictureInfo entrustInfo1, entrustInfo2, entrustInfo3, entrustInfo4;
    /**
     * The starting value for the binding's mode. -1 means no bank account type has been picked,
     * and submit refuses that value.
     */
    private int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated through DataBinding. Every later reference to a view or bound
        // variable goes through binding, so this assignment must come first.
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_business_info);
        setupToolbar(binding, R.string.apply_interconnection);
        // The toolbar back arrow and onBackPressed both go through confirmDiscardChanges, so the
        // user confirms before the form is abandoned.
        setLeftAction(binding, new ActionItem().setIcon(getResources().getDrawable(R.mipmap.ic_arrow_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDiscardChanges();
            }
        }));

        // Restores uploaded picture state after recreation. This must run before the setup*Upload
        // calls: they fall back to the edit bean or a new list only when the field is still null,
        // and they rebuild each layout from these fields. The account picture keys
        // (mCompanyInfoBean1, mEntrustInfoBean1 and so on) differ from the field names and must
        // match onSaveInstanceState exactly.
        if (savedInstanceState != null) {
            businessLicenseList = (ArrayList<UploadPictureInfo>) savedInstanceState.get("businessLicenseList");
            taxRegistrationList = (ArrayList<UploadPictureInfo>) savedInstanceState.get("taxRegistrationList");
            otherCertificateList = (ArrayList<UploadPictureInfo>) savedInstanceState.get("otherCertificateList");

            coverInfoBean = (UploadPictureInfo) savedInstanceState.get("coverInfoBean");
            albumList = (ArrayList<UploadPictureInfo>) savedInstanceState.get("albumList");
            detailsList = (ArrayList<UploadPictureInfo>) savedInstanceState.get("detailsList");

            accountCardInfo1 = (UploadPictureInfo) savedInstanceState.get("mCompanyInfoBean1");
            accountCardInfo2 = (UploadPictureInfo) savedInstanceState.get("mCompanyInfoBean2");

            entrustInfo1 = (UploadPictureInfo) savedInstanceState.get("mEntrustInfoBean1");
            entrustInfo2 = (UploadPictureInfo) savedInstanceState.get("mEntrustInfoBean2");
            entrustInfo3 = (UploadPictureInfo) savedInstanceState.get("mEntrustInfoBean3");
            entrustInfo4 = (UploadPictureInfo) savedInstanceState.get("mEntrustInfoBean4");
        }

        // Starts at -1 (no account type). In edit mode the bean's account type overwrites it a few
        // lines below.
        binding.setMode(selectedIndex);

        // Fill business data for updating
        Bundle extras = getIntent().getExtras();
        // Edit mode is signalled by a RecommendRecordDetailsBean under the extra
        // "recommendRecordDetailsBean". Without it the form stays blank.
        if (extras != null) {
            RecommendRecordDetailsBean bean = (RecommendRecordDetailsBean) extras.get("recommendRecordDetailsBean");
            if (bean != null) {
                // A non-null companyInfo marks edit mode everywhere else. Submit skips the account
                // credentials, the upload setups pre-fill from the bean, and the block at the end
                // of onCreate is skipped.
                binding.setCompanyInfo(bean);

                // 禁用字段
                binding.recommendCodeEdit.setInputType(InputType.TYPE_NULL);
                // The account name and the two password inputs (contactEdit and contactNameEdit)
                // get no keyboard input type in edit mode. Submit reads those three fields only
                // when companyInfo is null, so their contents are not sent when editing.
                binding.accountNameEdit.setInputType(InputType.TYPE_NULL);
                binding.contactEdit.setInputType(InputType.TYPE_NULL);
                binding.contactNameEdit.setInputType(InputType.TYPE_NULL);

                // 营业时间
                binding.setSupplementText(bean.getStartTime());
                // supplementText holds the business-hours start and rewardRateText the end. Time
                // picker requests 1 and 2 write them, and submit reads them back as
                // businessHoursStart and businessHoursEnd.
                binding.setRewardRateText(bean.getEndTime());

                // coverTip receives the begin date and albumTip the end date. The date picker
                // passes albumTip as its current value and, on result, sets coverTip and clears
                // albumTip.
                binding.setCoverTip(bean.getBeginDate());
                binding.setAlbumTip(bean.getEndDate());

                // Builds a type from only its code and name. When loadAssociatorTypes finds an
                // equal element in the loaded list, it replaces this object with that element.
                binding.setShopInfo(new AssociatorType(bean.getAssociatorTypeCode(), bean.getAssociatorTypeName()));

                // 经营类目
                businessTypeId = bean.getBusinessTypeIdStr();
                binding.setTipText(bean.getBusinessTypeNameStr());

                // The checked flag is flipped by the cover click listener and sent as "1" or "0"
                // on submit.
                binding.setChecked(bean.isSupportOnlineOrder());

                // Rebuilds the bean's flat address fields into a LocationInfo. The address
                // section, circle selector and submit can then treat an edit-mode address the same
                // as one returned by the map or circle pickers.
                LocationInfo addressInfo = new LocationInfo();
                addressInfo.setProvinceId(bean.getProvinceId());
                addressInfo.setProvinceName(bean.getProvinceName());
                addressInfo.setCityId(bean.getCityId());
                addressInfo.setCityName(bean.getCityName());
                addressInfo.setDistrictId(bean.getDistrictId());
                addressInfo.setDistrictName(bean.getDistrictName());
                addressInfo.setAddress(bean.getAddress());
                addressInfo.setLongitude(bean.getLongitude());
                addressInfo.setLatitude(bean.getLatitude());

                // The bean's round id and name become the address's circle. Submit sends its id as
                // the circle id, and the location pickers keep or drop it depending on the
                // district.
                CircleBean indexCircleItemBean = new CircleBean();
                indexCircleItemBean.setCircleId(bean.getRoundId());
                indexCircleItemBean.setCircleName(bean.getRoundName());
                addressInfo.setIndexCircleItemBean(indexCircleItemBean);
                binding.setAddressInfo(addressInfo);

                // Pre-selects the bank, so submit's bank check passes without reopening
                // BankListActivity.
                binding.setBankInfo(new BankInfo(bean.getBankId(), bean.getBankName()));

                // The bean's account type drives the mode. The account card setups below only
                // pre-fill type 1 slots when this is 1 and type 2 slots when it is 2.
                binding.setMode(bean.getAccountType());
            }
        }

        // These calls must follow the bean pre-fill and the state restore, because the upload
        // setups read companyInfo and the restored picture fields to decide what to show.
        setupSubmitButton();
        setupMerchantNameFocus();
        setupAssociatorTypeSelector();
        setupBusinessTypeSelector();
        setupLongTermToggle();
        setupTimePickers();
        setupDatePicker();
        setupLocationPicker();
        setupCircleSelector();
        setupBankSelector();

        setupBusinessLicenseUpload();
        setupTaxRegistrationUpload();
        setupCertificateUpload();

        setupCoverUpload();
        setupAlbumUpload();
        setupDetailsUpload();

        setupDescriptionWatcher();
        setupPaymentTypeToggles();

        setupAccountCard1Upload();
        setupAccountCard2Upload();
        setupAccountCard3Upload();
        setupAccountCard4Upload();
        setupAccountCard5Upload();
        setupAccountCard6Upload();

        setupExampleImages();

        // Applies pending binding changes to the views immediately instead of waiting for the next
        // frame, so the bean values are in the views before the direct text write below.
        binding.executePendingBindings();

        // For a new application, the president mobile field gets the logged-in user's mobile and
        // the address comes from LocationManager's current location. If that location is null,
        // submit asks for an address.
        if (binding.getCompanyInfo() == null) {
            // Fill merchant's logged in mobile
            binding.presidentMobileEdit.setText(LoginUser.read().getMobile());
            LocationInfo addressInfo = LocationManager.getInstance(this).getLocationInfo();
            binding.setAddressInfo(addressInfo);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only uploaded-picture state is put in the bundle. Bound selections such as the address,
        // bank, associator type, businessTypeId and selectedTypeMap are not saved here.
        super.onSaveInstanceState(outState);

        // The keys must match the reads in onCreate. putSerializable works because ArrayList and
        // UploadPictureInfo are serializable, and null fields are stored as null and restored as
        // null.
        outState.putSerializable("businessLicenseList", businessLicenseList);
        outState.putSerializable("taxRegistrationList", taxRegistrationList);
        outState.putSerializable("otherCertificateList", otherCertificateList);

        outState.putSerializable("coverInfoBean", coverInfoBean);
        outState.putSerializable("albumList", albumList);
        outState.putSerializable("detailsList", detailsList);

        outState.putSerializable("mCompanyInfoBean1", accountCardInfo1);
        outState.putSerializable("mCompanyInfoBean2", accountCardInfo2);

        outState.putSerializable("mEntrustInfoBean1", entrustInfo1);
        outState.putSerializable("mEntrustInfoBean2", entrustInfo2);
        outState.putSerializable("mEntrustInfoBean3", entrustInfo3);
        outState.putSerializable("mEntrustInfoBean4", entrustInfo4);
    }

    /**
     * Installs the toolbar submit action. The handler validates fields top to bottom and returns
     * on the first failure after a toast, so the order of the checks decides which message the
     * user sees. It then builds the joined picture strings and starts the network chain.
     */
    private void setupSubmitButton() {
        setToolbarAction(binding, new ActionItem().setText(getString(R.string.submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // applyId is null for a new application and the bean's apply id when editing.
                // Submit sends it first among the positional arguments.
                String applyId = binding.getCompanyInfo() != null ? binding.getCompanyInfo().getApplyId() : null;
                // The recommend code is not validated and may be empty. It is declared final so
                // the submit stage of the chain can capture it.
                final String recommendCode = binding.recommendCodeEdit.getText().toString().trim();

                // These three stay null in edit mode. checkMerchantName(null) then returns a local
                // response instead of calling the server, and null credentials are sent on submit.
                String accountName = null;
                String password = null, remakePassword = null;

                if (binding.getCompanyInfo() == null) {
                    accountName = binding.accountNameEdit.getText().toString().trim();
                    if (!Validator.isLongerThanFour(accountName)) {
                        showToast(R.string.input_correct_merchant_account_name);
                        return;
                    }

                    // The password is read from contactEdit and its confirmation from
                    // contactNameEdit. Both must pass their Validator checks before any store
                    // field is examined.
                    password = binding.contactEdit.getText().toString().trim();
                    if (!Validator.hasMinSixChars(password)) {
                        showToast(R.string.comply_with_password_rule);
                        return;
                    }

                    remakePassword = binding.contactNameEdit.getText().toString().trim();
                    if (!Validator.equalsText(password, remakePassword)) {
                        showToast(R.string.passwords_are_not_consistent);
                        return;
                    }
                }

                // Store information
                final String merchantName = binding.merchantNameEdit.getText().toString();
                if (!Validator.isNotBlank(merchantName)) {
                    showToast(R.string.input_merchant_abbreviation);
                    return;
                }

                final String deputyName = binding.deputyNameEdit.getText().toString().trim();
                if (!Validator.isNotBlank(deputyName)) {
                    showToast(R.string.input_authorized_representative_name);
                    return;
                }

                final String presidentName = binding.presidentNameEdit.getText().toString().trim();
                if (!Validator.isNotBlank(presidentName)) {
                    showToast(R.string.input_merchant_preside_name);
                    return;
                }

                final String presidentMobile = binding.presidentMobileEdit.getText().toString().trim();
                if (!Validator.isMobileNumber(presidentMobile)) {
                    showToast(R.string.input_correct_mobile_number);
                    return;
                }

                final String serviceTel = binding.serviceTelEdit.getText().toString();
                if (!Validator.isNotBlank(serviceTel)) {
                    showToast(R.string.input_customer_service_telephone_number);
                    return;
                }

                // shopInfo is the associator type chosen in AssociatorDialog or taken from the
                // edit bean. It also controls whether per-person expense is required.
                final AssociatorType associatorType = binding.getShopInfo();
                if (associatorType == null) {
                    showToast(R.string.input_associator_type);
                    return;
                }

                // A business type can only be chosen after an associator type, and changing the
                // associator type clears it. Reaching this check with a type but no business type
                // therefore means the user re-picked the type.
                if (!Validator.isNotBlank(businessTypeId)) {
                    showToast(R.string.select_business_type);
                    return;
                }

                final String personExpense = binding.personExpenseEdit.getText().toString().trim();
                // Per-person expense is required only when the chosen type's showPersonExpense()
                // returns true; otherwise an empty value passes.
                if (associatorType.showPersonExpense() && !Validator.isNotBlank(personExpense)) {
                    showToast(R.string.please_input_consumption_per_person);
                    return;
                }

                final String mainBusiness = binding.mainBusinessEdit.getText().toString().trim();
                if (!Validator.isNotBlank(mainBusiness)) {
                    showToast(R.string.please_input_main_business);
                    return;
                }

                // Business hours
                final String businessHoursStart = binding.getSupplementText();
                // Only null is rejected. The value is whatever TimeActivity returned or the bean
                // held, so an empty string would pass this check.
                if (businessHoursStart == null) {
                    showToast(R.string.please_select_business_hours);
                    return;
                }

                final String businessHoursEnd = binding.getRewardRateText();
                if (businessHoursEnd == null) {
                    showToast(R.string.please_select_business_hours);
                    return;
                }

                String businessModels = binding.businessModelsEdit.getText().toString().trim();
                // TextUtils.isEmpty after trim rejects both empty and whitespace-only input for
                // the business model and reward rate fields.
                if (TextUtils.isEmpty(businessModels)) {
                    showToast(R.string.input_percent_business_models);
                    return;
                }
                // rate
                String rewardRate = binding.rewardRateEdit.getText().toString().trim();
                if (TextUtils.isEmpty(rewardRate)) {
                    showToast(R.string.input_percent_reward_rate);
                    return;
                }

                // Location information
                final LocationInfo addressInfo = binding.getAddressInfo();
                if (addressInfo == null) {
                    showToast(R.string.please_select_merchant_address_province_city_district);
                    return;
                }

                // The circle is optional. Without one, a null circle id is sent.
                final String circleId = addressInfo.getIndexCircleItemBean() != null ? addressInfo.getIndexCircleItemBean().getCircleId() : null;
                final String fullAddress = binding.addressEdit.getText().toString().trim();
                if (!Validator.isNotBlank(fullAddress)) {
                    showToast(R.string.input_full_address);
                    return;
                }

                // Account information
                final String accountHolder = binding.accountHolderEdit.getText().toString().trim();
                if (!Validator.isNotBlank(accountHolder)) {
                    showToast(R.string.input_account_holder_name);
                    return;
                }

                // The bank is set from BankListActivity's result or from the edit bean.
                final BankInfo bankInfo = binding.getBankInfo();
                if (bankInfo == null) {
                    showToast(R.string.please_choose_bank);
                    return;
                }

                final String bankId = bankInfo != null ? bankInfo.getBankId() : null;
                final String bankName = bankInfo != null ? bankInfo.getBankName() : null;

                final String bankAccount = binding.bankAccountEdit.getText().toString().trim();
                if (!Validator.isNotBlank(bankAccount)) {
                    showToast(R.string.desc_bank_account);
                    return;
                }

                final String cardNumber = binding.cardNumberEdit.getText().toString().trim();
                if (!Validator.isNotBlank(cardNumber)) {
                    showToast(R.string.input_card_number);
                    return;
                }

                // The checkboxes set the mode: thirdCheckBox gives 0, onlineOrderCheckBox gives 1
                // and secondCheckBox gives 2. Only -1 is rejected, so mode 0 passes with no
                // account pictures and sends empty strings.
                int accountType = binding.getMode();
                if (accountType == -1) {
                    showToast(R.string.select_bank_account_type);
                    return;
                }

                // Account pictures are joined into positional comma lists, with one slot per
                // picture field, so the receiver can tell which picture is which by its position.
                StringBuilder accountPictureIdsBuilder = new StringBuilder(), accountPictureUrlsBuilder = new StringBuilder();

                // Type 1: the first picture is required and the second slot is left empty when
                // absent. Example: card 1 with id "a" and no card 2 builds "a,," and becomes "a,"
                // after the trailing comma is cut.
                if (accountType == 1) {
                    // 对公账户资料
                    if (accountCardInfo1 == null) {
                        showToast(R.string.load_open_account_license);
                        return;
                    }

                    accountPictureIdsBuilder.append(accountCardInfo1.getPictureId()).append(",");
                    accountPictureUrlsBuilder.append(accountCardInfo1.getPictureUrl()).append(",");

                    if (accountCardInfo2 != null) {
                        accountPictureIdsBuilder.append(accountCardInfo2.getPictureId()).append(",");
                        accountPictureUrlsBuilder.append(accountCardInfo2.getPictureUrl()).append(",");
                    } else {
                        accountPictureIdsBuilder.append(",");
                        accountPictureUrlsBuilder.append(",");
                    }
                } else if (accountType == 2) {
                    // 对私账户资料
                    if (entrustInfo1 != null) {
                        accountPictureIdsBuilder.append(entrustInfo1.getPictureId()).append(",");
                        accountPictureUrlsBuilder.append(entrustInfo1.getPictureUrl()).append(",");
                    } else {
                        accountPictureIdsBuilder.append(",");
                        accountPictureUrlsBuilder.append(",");
                    }

                    if (entrustInfo2 != null) {
                        accountPictureIdsBuilder.append(entrustInfo2.getPictureId()).append(",");
                        accountPictureUrlsBuilder.append(entrustInfo2.getPictureUrl()).append(",");
                    } else {
                        accountPictureIdsBuilder.append(",");
                        accountPictureUrlsBuilder.append(",");
                    }

                    if (entrustInfo3 != null) {
                        accountPictureIdsBuilder.append(entrustInfo3.getPictureId()).append(",");
                        accountPictureUrlsBuilder.append(entrustInfo3.getPictureUrl()).append(",");
                    } else {
                        accountPictureIdsBuilder.append(",");
                        accountPictureUrlsBuilder.append(",");
                    }

                    if (entrustInfo4 != null) {
                        accountPictureIdsBuilder.append(entrustInfo4.getPictureId()).append(",");
                        accountPictureUrlsBuilder.append(entrustInfo4.getPictureUrl()).append(",");
                    } else {
                        accountPictureIdsBuilder.append(",");
                        accountPictureUrlsBuilder.append(",");
                    }
                }

                // Cuts the one trailing comma. For mode 0 nothing was appended, so both builders
                // stay empty and are sent as "".
                if (accountPictureIdsBuilder.length() != 0 && accountPictureUrlsBuilder.length() != 0) {
                    accountPictureIdsBuilder.setLength(accountPictureIdsBuilder.length() - 1);
                    accountPictureUrlsBuilder.setLength(accountPictureUrlsBuilder.length() - 1);
                }

                // Business licenses
                final String companyName = binding.companyNameEdit.getText().toString().trim();
                if (!Validator.isNotBlank(companyName)) {
                    showToast(R.string.input_business_license_number_name);
                    return;
                }

                final String representative = binding.representativeEdit.getText().toString().trim();
                if (!Validator.isNotBlank(representative)) {
                    showToast(R.string.input_corporate_representative);
                    return;
                }

                final String businessLicenseNumber = binding.businessLicenseEdit.getText().toString().trim();
                if (!Validator.isNotBlank(businessLicenseNumber)) {
                    showToast(R.string.input_business_license_number);
                    return;
                }

                // At least one business licence picture is required. Because of this early return,
                // the later isEmpty check on this list always finds it non-empty.
                if (businessLicenseList.isEmpty()) {
                    showToast(R.string.upload_business_license_number);
                    return;
                }

                StringBuilder licensePictureIdsBuilder = new StringBuilder(), licensePictureUrlsBuilder = new StringBuilder();
                // Joins with a trailing separator and then cuts it. Example: ids "1" and "2" build
                // "1,2," and become "1,2". URLs are joined in the same order, so the two strings
                // stay aligned by index.
                for (UploadPictureInfo licenseInfo : businessLicenseList) {
                    licensePictureIdsBuilder.append(licenseInfo.getPictureId()).append(",");
                    licensePictureUrlsBuilder.append(licenseInfo.getPictureUrl()).append(",");
                }

                if (!businessLicenseList.isEmpty()) {
                    licensePictureIdsBuilder.setLength(licensePictureIdsBuilder.length() - 1);
                    licensePictureUrlsBuilder.setLength(licensePictureUrlsBuilder.length() - 1);
                }

                // The tax registration number is not validated. Tax and other certificate pictures
                // are optional, and an empty list produces "" because the trim step is skipped.
                final String taxRegistrationNumber = binding.taxRegistrationEdit.getText().toString().trim();
                StringBuilder taxPictureIdsBuilder = new StringBuilder(), taxPictureUrlsBuilder = new StringBuilder();
                for (UploadPictureInfo taxInfo : taxRegistrationList) {
                    taxPictureIdsBuilder.append(taxInfo.getPictureId()).append(",");
                    taxPictureUrlsBuilder.append(taxInfo.getPictureUrl()).append(",");
                }

                if (!taxRegistrationList.isEmpty()) {
                    taxPictureIdsBuilder.setLength(taxPictureIdsBuilder.length() - 1);
                    taxPictureUrlsBuilder.setLength(taxPictureUrlsBuilder.length() - 1);
                }

                StringBuilder otherPictureIdsBuilder = new StringBuilder(), otherPictureUrlsBuilder = new StringBuilder();
                for (UploadPictureInfo otherInfo : otherCertificateList) {
                    otherPictureIdsBuilder.append(otherInfo.getPictureId()).append(",");
                    otherPictureUrlsBuilder.append(otherInfo.getPictureUrl()).append(",");
                }

                if (!otherCertificateList.isEmpty()) {
                    otherPictureIdsBuilder.setLength(otherPictureIdsBuilder.length() - 1);
                    otherPictureUrlsBuilder.setLength(otherPictureUrlsBuilder.length() - 1);
                }

                // Store information
                if (coverInfoBean == null) {
                    showToast(R.string.please_upload_picture_of_store);
                    return;
                }

                final String coverPictureId = coverInfoBean.getPictureId();
                final String coverPictureUrl = coverInfoBean.getPictureUrl();

                // At least one album picture is required. Details pictures below may be empty and
                // then produce "".
                if (albumList.isEmpty()) {
                    showToast(R.string.please_upload_list_picture_of_store);
                    return;
                }

                StringBuilder albumPictureIdsBuilder = new StringBuilder(), albumPictureUrlsBuilder = new StringBuilder();
                for (UploadPictureInfo albumInfo : albumList) {
                    albumPictureIdsBuilder.append(albumInfo.getPictureId()).append(",");
                    albumPictureUrlsBuilder.append(albumInfo.getPictureUrl()).append(",");
                }

                if (!albumList.isEmpty()) {
                    albumPictureIdsBuilder.setLength(albumPictureIdsBuilder.length() - 1);
                    albumPictureUrlsBuilder.setLength(albumPictureUrlsBuilder.length() - 1);
                }

                StringBuilder detailsPictureIdsBuilder = new StringBuilder(), detailsPictureUrlsBuilder = new StringBuilder();
                for (UploadPictureInfo albumInfo : detailsList) {
                    detailsPictureIdsBuilder.append(albumInfo.getPictureId()).append(",");
                    detailsPictureUrlsBuilder.append(albumInfo.getPictureUrl()).append(",");
                }

                if (!detailsList.isEmpty()) {
                    detailsPictureIdsBuilder.setLength(detailsPictureIdsBuilder.length() - 1);
                    detailsPictureUrlsBuilder.setLength(detailsPictureUrlsBuilder.length() - 1);
                }

                // The remark is optional and sent trimmed.
                final String remark = binding.remarkEdit.getText().toString().trim();

                // Copies into finals so the anonymous Func1 can capture them. accountName, the
                // passwords and applyId are assigned conditionally above, so they are not
                // effectively final themselves.
                final String finalApplyId = applyId;
                final String finalAccountName = accountName;
                final String finalPassword = password, finalRemakePassword = remakePassword;
                final String finalCircleId = circleId;
                final String finalBankId = bankId, finalBankName = bankName;

                // Three requests run in sequence: the login-name check, the address geocode, then
                // the submit. A failed stage is turned into the next stage's type with the same
                // code and message and passed along with Observable.just, so no later request is
                // made and the subscriber receives that result.
                checkMerchantName(accountName).flatMap(new rx.functions.Func1<BaseResponse, Observable<LocationInfo>>() {
                    @Override
                    public Observable<LocationInfo> call(BaseResponse baseResponse) {
                        // In edit mode accountName is null, so this stage receives the code-200
                        // response built locally by checkMerchantName rather than a server reply.
                        if (!baseResponse.isSuccessful()) {
                            LocationInfo locationInfoBean = new LocationInfo();
                            locationInfoBean.setResultCode(baseResponse.getResultCode());
                            locationInfoBean.setResultMessage(baseResponse.getResultMessage());
                            return Observable.just(locationInfoBean);
                        }

                        // Geocodes the province, city and district names plus the typed full
                        // address. The resulting coordinates, not those from the picker, are sent
                        // on submit.
                        return ApiClient.getRetrofit().create(AssociatorApi.class).getJwd(
                                addressInfo.getProvinceName(),
                                addressInfo.getCityName(),
                                addressInfo.getDistrictName(),
                                fullAddress
                        );
                    }
                }).flatMap(new rx.functions.Func1<LocationInfo, Observable<PlainResult>>() {
                    @Override
                    public Observable<PlainResult> call(LocationInfo locationInfoBean) {
                        if (!locationInfoBean.isSuccessful()) {
                            // Carries the geocode failure's code and message in a PlainResult so
                            // the stream type matches the submit stage.
                            PlainResult plainResult = new PlainResult();
                            plainResult.setResultCode(locationInfoBean.getResultCode());
                            plainResult.setResultMessage(locationInfoBean.getResultMessage());
                            return Observable.just(plainResult);
                        }

                        // Arguments are positional and their order must match submitApply exactly.
                        // The ids sent come from addressInfo, the coordinates from the looked-up
                        // location (a circle pick brings none). The checked flag is sent
                        // as "1" or "0", and personExpense is sent even when it was not required.
                        return ApiClient.getRetrofit().create(AssociatorApi.class).submitApplyInfo(finalApplyId, recommendCode, finalAccountName, finalPassword, finalRemakePassword, merchantName, deputyName, presidentName, presidentMobile, serviceTel, associatorType.getTypeCode(), businessTypeId, binding.getChecked() ? "1" : "0", personExpense, mainBusiness, businessHoursStart, businessHoursEnd, null, null,
                                // Location info
                                addressInfo.getProvinceId(), addressInfo.getCityId(), addressInfo.getDistrictId(), fullAddress, locationInfoBean.getLongitude(), locationInfoBean.getLatitude(),
                                // Bank account info
                                accountHolder, finalBankId, finalBankName, bankAccount, cardNumber, companyName, representative, businessLicenseNumber, licensePictureIdsBuilder.toString(), licensePictureUrlsBuilder.toString(), taxRegistrationNumber, taxPictureIdsBuilder.toString(), taxPictureUrlsBuilder.toString(),
                                otherPictureIdsBuilder.toString(), otherPictureUrlsBuilder.toString(),
                                // Store information
                                coverPictureId, coverPictureUrl, albumPictureIdsBuilder.toString(), albumPictureUrlsBuilder.toString(), detailsPictureIdsBuilder.toString(), detailsPictureUrlsBuilder.toString(), remark, finalCircleId, businessModels, "", accountType, accountPictureIdsBuilder.toString(), accountPictureUrlsBuilder.toString(), rewardRate);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Every path through the chain ends in a PlainResult, so this cast holds
                        // for any success the subscriber receives.
                        onSubmitSuccess((PlainResult) baseResponse);
                    }

                    public void onSubmitSuccess(PlainResult plainResult) {
                        // RESULT_OK tells the launching screen the application was sent. This
                        // screen then closes without the discard confirmation.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }));
    }

    /**
     * When the account name field loses focus with non-blank text, the name is checked against the
     * server in the background. Loading, network-error and success hooks are overridden with empty
     * bodies, so any feedback comes only from ApiSubscriber's remaining handling.
     */
    private void setupMerchantNameFocus() {
        binding.accountNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String accountName = binding.accountNameEdit.getText().toString().trim();
                    if (Validator.isNotBlank(accountName)) {
                        checkMerchantName(accountName).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseResponse>(ApplyBusinessInfoActivity.this) {
                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onSuccess(BaseResponse model) {
                            }

                            @Override
                            public void onNetworkError(Throwable e) {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * A null name (edit mode) produces a local BaseResponse with result code 200, so the submit
     * chain can continue without a server call. Any other name goes to checkLoginName.
     */
    private Observable<BaseResponse> checkMerchantName(String accountName) {
        if (accountName == null) {
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setResultCode(200);
            return Observable.just(baseResponse);
        }

        return ApiClient.getRetrofit().create(AssociatorApi.class).checkLoginName(accountName);
    }

    /**
     * A click on the type box shows AssociatorDialog once the adapter exists; otherwise it loads
     * the list and reopens itself. Choosing a type clears businessTypeId and the tip text, because
     * BusinessTypeListActivity is launched for one specific associator type.
     */
    private void setupAssociatorTypeSelector() {
        binding.setBoxClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (associatorTypeData == null) {
                    loadAssociatorTypes(true);
                } else {
                    new AssociatorDialog(ApplyBusinessInfoActivity.this, associatorTypeData, new RefreshRecyclerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                            binding.setShopInfo(associatorTypeData.getItem(position));

                            businessTypeId = null;
                            binding.setTipText((String) null);
                        }
                    }).setTitle(getString(R.string.input_associator_type)).show();
                }
            }
        });

        // Preloads the type list silently when the screen opens, so the first click usually finds
        // the adapter ready and opens the dialog directly.
        loadAssociatorTypes(false);
    }

    /**
     * Fetches the associator types and builds the dialog adapter. With animate true, the box click
     * listener runs again once the load finishes; it now finds the adapter and shows the dialog.
     */
    private void loadAssociatorTypes(final boolean animate) {
        ApiClient.getRetrofit().create(AssociatorApi.class).assType().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onTypesLoaded((AssociatorTypeList) baseResponse);
            }

            public void onTypesLoaded(AssociatorTypeList associatorTypeList) {
                // Replaces the current type with the list's equal element when indexOf finds one.
                // A pre-filled type built from code and name then becomes the loaded instance,
                // which supplies fields such as the aspect ratios used by the cover and album
                // pickers.
                int index = associatorTypeList.getList().indexOf(binding.getShopInfo());
                if (index >= 0)
                    binding.setShopInfo(associatorTypeList.getList().get(index));

                associatorTypeData = new InterconnectionTypeAdapter(ApplyBusinessInfoActivity.this, associatorTypeList);

                if (animate)
                    binding.getBoxClickListener().onClick(null);
            }
        });
    }

    /**
     * Opens the business type list for the chosen associator type (request 0) and passes the
     * previous selection map. Without a type the user only gets a toast.
     */
    private void setupBusinessTypeSelector() {
        binding.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssociatorType associatorTypeItemBean = binding.getShopInfo();
                if (associatorTypeItemBean == null) {
                    showToast(R.string.input_associator_type);
                } else {
                    Intent intent = new Intent(ApplyBusinessInfoActivity.this, BusinessTypeListActivity.class);
                    intent.putExtra("associatorTypeItemBean", associatorTypeItemBean);
                    intent.putExtra("selectedMap", (Serializable) selectedTypeMap);
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    /**
     * Each click inverts the checked flag, which submit later sends as "1" or "0".
     */
    private void setupLongTermToggle() {
        binding.setCoverClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.setChecked(!binding.getChecked());
            }
        });
    }

    /**
     * Opens TimeActivity for the hours start (request 1) and end (request 2), each time passing
     * the current value under "selectDate" so the picker can start from it.
     */
    private void setupTimePickers() {
        binding.setHelpClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, TimeActivity.class);
                intent.putExtra("selectDate", binding.getSupplementText());
                startActivityForResult(intent, 1);
            }
        });

        binding.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, TimeActivity.class);
                intent.putExtra("selectDate", binding.getRewardRateText());
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * Opens DateActivity with albumTip as the current value (request 3). The result is written to
     * coverTip and albumTip is cleared in onActivityResult.
     */
    private void setupDatePicker() {
        binding.setOtherClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, DateActivity.class);
                intent.putExtra("selectDate", binding.getAlbumTip());
                startActivityForResult(intent, 3);
            }
        });
    }

    /**
     * Opens the map picker (request 4) and passes the current area names and coordinates when an
     * address exists, so the map can start there.
     */
    private void setupLocationPicker() {
        binding.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, LocationMapActivity.class);

                LocationInfo locationInfo = binding.getAddressInfo();
                if (locationInfo != null) {
                    intent.putExtra("provinceName", locationInfo.getProvinceName());
                    intent.putExtra("cityName", locationInfo.getCityName());
                    intent.putExtra("districtName", locationInfo.getDistrictName());

                    /* Latitude and longitude */
                    intent.putExtra("longitude", locationInfo.getLongitude());
                    intent.putExtra("latitude", locationInfo.getLatitude());
                }

                startActivityForResult(intent, 4);
            }
        });
    }

    /**
     * Looks up the area ids for the picked province, city and district names. The server's
     * LocationInfo replaces the bound address but keeps the picked street address, coordinates and
     * circle, so the ids come from the server and the user-facing details from the picker.
     */
    private void fillAddressDetails(final LocationInfo locationInfo) {
        ApiClient.getRetrofit().create(LocationApi.class).getLocationInfo(locationInfo.getProvinceName(), locationInfo.getCityName(), locationInfo.getDistrictName()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                fillDetails((LocationInfo) baseResponse);
            }

            public void fillDetails(LocationInfo infoBean) {
                infoBean.setAddress(locationInfo.getAddress());
                infoBean.setLongitude(locationInfo.getLongitude());
                infoBean.setLatitude(locationInfo.getLatitude());
                infoBean.setIndexCircleItemBean(locationInfo.getIndexCircleItemBean());

                binding.setAddressInfo(infoBean);

                // An empty street address (for example after the circle picker cleared it because
                // the district changed) prompts the user to locate on the map or type the detailed
                // address.
                if (TextUtils.isEmpty(locationInfo.getAddress())) {
                    Toast.makeText(ApplyBusinessInfoActivity.this, "请使用地图定位或手动输入详细地址", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The circle picker needs an existing address to search from (request 13). Without one the
     * user is asked to choose the province, city and district first.
     */
    private void setupCircleSelector() {
        binding.setReviewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, BusinessCircleActivity.class);
                LocationInfo addressInfo = binding.getAddressInfo();
                if (addressInfo != null) {
                    intent.putExtra("locationInfo", addressInfo);
                    startActivityForResult(intent, 13);
                } else {
                    showToast(R.string.please_select_merchant_address_province_city_district);
                }
            }
        });
    }

    /**
     * The first click fetches the bank list, caches it and then opens BankListActivity (request
     * 5). Later clicks reuse the cache without a network call.
     */
    private void setupBankSelector() {
        binding.setSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bankListBean != null) {
                    Intent intent = new Intent(ApplyBusinessInfoActivity.this, BankListActivity.class);
                    intent.putExtra("bankListBean", bankListBean);
                    startActivityForResult(intent, 5);
                } else {
                    ApiClient.getRetrofit().create(BankcardApi.class).getBankList().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            onBankListLoaded((BankInfoListBean) baseResponse);
                        }

                        public void onBankListLoaded(BankInfoListBean itemListBean) {
                            bankListBean = itemListBean;
                            Intent intent = new Intent(ApplyBusinessInfoActivity.this, BankListActivity.class);
                            intent.putExtra("bankListBean", bankListBean);
                            startActivityForResult(intent, 5);
                        }
                    });
                }
            }
        });
    }

    /**
     * Add opens the picker for one image (request 6). Remove confirms first, then deletes the same
     * index from the list and the layout, keeping both aligned. The list is created when null,
     * with the edit bean's licences copied in, and the layout is rebuilt from it.
     */
    private void setupBusinessLicenseUpload() {
        binding.businessLicenseLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 6);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        businessLicenseList.remove(position);
                        binding.businessLicenseLayout.removePicture(position);
                    }
                }).show();
            }
        });

        if (businessLicenseList == null) {
            businessLicenseList = new ArrayList<>();

            if (binding.getCompanyInfo() != null) {
                businessLicenseList.addAll(binding.getCompanyInfo().getLicenseList());
            }
        }

        // The layout is reset with null and refilled from the list, so after recreation it shows
        // exactly the restored pictures.
        binding.businessLicenseLayout.setPictureList(null);
        for (UploadPictureInfo licenseInfo : businessLicenseList) {
            binding.businessLicenseLayout.addPicture(Uri.parse(licenseInfo.getPictureUrl()));
        }
    }

    /**
     * Uploads the picked file, read from uri.getPath(), as a "form-data" body. On success the
     * returned info is appended to the list and its URL to the layout in the same order, so
     * indices stay matched for later removals.
     */
    private void uploadBusinessLicense(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo licenseInfo) {
                businessLicenseList.add(licenseInfo);
                binding.businessLicenseLayout.addPicture(Uri.parse(licenseInfo.getPictureUrl()));
            }
        });
    }

    /**
     * Mirrors the licence section for tax registration pictures (request 7), seeding from the edit
     * bean's tax list when no restored list exists.
     */
    private void setupTaxRegistrationUpload() {
        binding.taxRegistrationLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 7);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        taxRegistrationList.remove(position);
                        binding.taxRegistrationLayout.removePicture(position);
                    }
                }).show();
            }
        });

        if (taxRegistrationList == null) {
            taxRegistrationList = new ArrayList<>();

            if (binding.getCompanyInfo() != null) {
                taxRegistrationList.addAll(binding.getCompanyInfo().getTaxList());
            }
        }

        binding.taxRegistrationLayout.setPictureList(null);
        for (UploadPictureInfo infoBean : taxRegistrationList) {
            binding.taxRegistrationLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
        }
    }

    /**
     * Upload for a tax registration picture. Success appends to taxRegistrationList and to its
     * layout together.
     */
    private void uploadTaxRegistration(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                taxRegistrationList.add(infoBean);
                binding.taxRegistrationLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    /**
     * Mirrors the licence section for other certificates (request 8), seeding from the edit bean's
     * certificate list.
     */
    private void setupCertificateUpload() {
        binding.otherCertificateLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 8);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        otherCertificateList.remove(position);
                        binding.otherCertificateLayout.removePicture(position);
                    }
                }).show();
            }
        });

        if (otherCertificateList == null) {
            otherCertificateList = new ArrayList<>();

            if (binding.getCompanyInfo() != null) {
                otherCertificateList.addAll(binding.getCompanyInfo().getCertificateList());
            }
        }

        binding.otherCertificateLayout.setPictureList(null);
        for (UploadPictureInfo infoBean : otherCertificateList) {
            binding.otherCertificateLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
        }
    }

    /**
     * Upload for an other-certificate picture. Success appends to otherCertificateList and to its
     * layout together.
     */
    private void uploadOtherCertificate(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                otherCertificateList.add(infoBean);
                binding.otherCertificateLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    /**
     * The cover picker needs the associator type because the crop aspect comes from
     * getCoverAspectX and getCoverAspectY (request 9). Remove clears coverInfoBean, which makes
     * submit ask for a cover again.
     */
    private void setupCoverUpload() {
        binding.coverLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                AssociatorType associatorTypeItemBean = binding.getShopInfo();
                if (associatorTypeItemBean == null) {
                    showToast(R.string.input_associator_type);
                } else {
                    Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                    intent.putExtra("pickerCount", 1);
                    intent.putExtra("pickerCrop", true);
                    intent.putExtra("pickerAspectX", associatorTypeItemBean.getCoverAspectX());
                    intent.putExtra("pickerAspectY", associatorTypeItemBean.getCoverAspectY());
                    startActivityForResult(intent, 9);
                }
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        coverInfoBean = null;
                        binding.coverLayout.removePicture(position);
                    }
                }).show();
            }
        });

        // The bean's cover is used only when no cover was restored, so a picture uploaded before
        // recreation wins over the stored one.
        if (coverInfoBean == null && binding.getCompanyInfo() != null) {
            coverInfoBean = binding.getCompanyInfo().getCoverInfoBean();
        }

        if (coverInfoBean != null) {
            binding.coverLayout.setPictureList(null);
            binding.coverLayout.addPicture(Uri.parse(coverInfoBean.getPictureUrl()));
        }
    }

    /**
     * Upload for the cover. Success replaces coverInfoBean and adds the URL to the cover layout.
     */
    private void uploadCover(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                coverInfoBean = infoBean;
                binding.coverLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    /**
     * Album pictures are cropped to the type's album aspect ratio (request 10). The list is seeded
     * from the edit bean only when nothing was restored.
     */
    private void setupAlbumUpload() {
        binding.albumLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                AssociatorType associatorTypeItemBean = binding.getShopInfo();
                if (associatorTypeItemBean == null) {
                    showToast(R.string.input_associator_type);
                } else {
                    Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                    intent.putExtra("pickerCount", 1);
                    intent.putExtra("pickerCrop", true);
                    intent.putExtra("pickerAspectX", associatorTypeItemBean.getAlbumAspectX());
                    intent.putExtra("pickerAspectY", associatorTypeItemBean.getAlbumAspectY());
                    startActivityForResult(intent, 10);
                }
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        albumList.remove(position);
                        binding.albumLayout.removePicture(position);
                    }
                }).show();
            }
        });

        if (albumList == null) {
            albumList = new ArrayList<>();

            if (binding.getCompanyInfo() != null) {
                albumList.addAll(binding.getCompanyInfo().getAlbumList());
            }
        }

        binding.albumLayout.setPictureList(null);
        for (UploadPictureInfo infoBean : albumList) {
            binding.albumLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
        }
    }

    /**
     * Upload for an album picture. Success appends to albumList and its layout together.
     */
    private void uploadAlbumPhoto(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                albumList.add(infoBean);
                binding.albumLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    /**
     * Details pictures also use the type's album aspect ratio for cropping (request 11) and are
     * seeded from the bean's details list.
     */
    private void setupDetailsUpload() {
        binding.detailsLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                AssociatorType associatorTypeItemBean = binding.getShopInfo();
                if (associatorTypeItemBean == null) {
                    showToast(R.string.input_associator_type);
                } else {
                    Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                    intent.putExtra("pickerCount", 1);
                    intent.putExtra("pickerCrop", true);
                    intent.putExtra("pickerAspectX", associatorTypeItemBean.getAlbumAspectX());
                    intent.putExtra("pickerAspectY", associatorTypeItemBean.getAlbumAspectY());
                    startActivityForResult(intent, 11);
                }
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        detailsList.remove(position);
                        binding.detailsLayout.removePicture(position);
                    }
                }).show();
            }
        });

        if (detailsList == null) {
            detailsList = new ArrayList<>();

            if (binding.getCompanyInfo() != null) {
                detailsList.addAll(binding.getCompanyInfo().getDetailsList());
            }
        }

        binding.detailsLayout.setPictureList(null);
        for (UploadPictureInfo infoBean : detailsList) {
            binding.detailsLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
        }
    }

    /**
     * Upload for a details picture. Success appends to detailsList and its layout together.
     */
    private void uploadDetailsPhoto(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                detailsList.add(infoBean);
                binding.detailsLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    /**
     * The first type 1 account picture (request 14). In edit mode it is seeded from index 0 of the
     * bean's bank card list, but only when the bean's account type is 1 and the list is not empty.
     */
    private void setupAccountCard1Upload() {
        binding.openAccountLicenseLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 14);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountCardInfo1 = null;
                        binding.openAccountLicenseLayout.removePicture(position);
                    }
                }).show();
            }
        });

        if (accountCardInfo1 == null && binding.getCompanyInfo() != null && binding.getCompanyInfo().getBankCardCrtList().size() > 0 && binding.getCompanyInfo().getAccountType() == 1) {
            accountCardInfo1 = binding.getCompanyInfo().getBankCardCrtList().get(0);
        }

        if (accountCardInfo1 != null) {
            binding.openAccountLicenseLayout.setPictureList(null);
            binding.openAccountLicenseLayout.addPicture(Uri.parse(accountCardInfo1.getPictureUrl()));
        }
    }

    /**
     * Upload for the first type 1 account picture. Success replaces accountCardInfo1.
     */
    private void uploadAccountCard1(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                accountCardInfo1 = infoBean;
                binding.openAccountLicenseLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    /**
     * The second type 1 account picture (request 15), seeded from index 1 when the bank card list
     * has at least two entries and the account type is 1.
     */
    private void setupAccountCard2Upload() {
        binding.bankAccountLicenseLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 15);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        accountCardInfo2 = null;
                        binding.bankAccountLicenseLayout.removePicture(position);
                    }
                }).show();
            }
        });

        if (accountCardInfo2 == null && binding.getCompanyInfo() != null && binding.getCompanyInfo().getBankCardCrtList().size() > 1 && binding.getCompanyInfo().getAccountType() == 1) {
            accountCardInfo2 = binding.getCompanyInfo().getBankCardCrtList().get(1);
        }

        if (accountCardInfo2 != null) {
            binding.bankAccountLicenseLayout.setPictureList(null);
            binding.bankAccountLicenseLayout.addPicture(Uri.parse(accountCardInfo2.getPictureUrl()));
        }
    }

    /**
     * Upload for the second type 1 account picture. Success replaces accountCardInfo2.
     */
    private void uploadAccountCard2(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                accountCardInfo2 = infoBean;
                binding.bankAccountLicenseLayout.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    /**
     * The first type 2 picture (request 16), seeded from index 0 for account type 2. The type 2
     * slots map to list indices 0 to 3; with three entries, slots 1 to 3 are filled and slot 4
     * stays empty.
     */
    private void setupAccountCard3Upload() {
        binding.entrustLicenseLayout1.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 16);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entrustInfo1 = null;
                        binding.entrustLicenseLayout1.removePicture(position);
                    }
                }).show();
            }
        });

        if (entrustInfo1 == null && binding.getCompanyInfo() != null && binding.getCompanyInfo().getBankCardCrtList().size() > 0 && binding.getCompanyInfo().getAccountType() == 2) {
            entrustInfo1 = binding.getCompanyInfo().getBankCardCrtList().get(0);
        }

        if (entrustInfo1 != null) {
            binding.entrustLicenseLayout1.setPictureList(null);
            binding.entrustLicenseLayout1.addPicture(Uri.parse(entrustInfo1.getPictureUrl()));
        }
    }

    /**
     * Upload for the first type 2 picture. Success replaces entrustInfo1.
     */
    private void uploadAccountCard3(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                entrustInfo1 = infoBean;
                binding.entrustLicenseLayout1.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    /**
     * The second type 2 picture (request 17), seeded from index 1 when the list has more than one
     * entry and the account type is 2.
     */
    private void setupAccountCard4Upload() {
        binding.entrustLicenseLayout2.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 17);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entrustInfo2 = null;
                        binding.entrustLicenseLayout2.removePicture(position);
                    }
                }).show();
            }
        });

        if (entrustInfo2 == null && binding.getCompanyInfo() != null && binding.getCompanyInfo().getBankCardCrtList().size() > 1 && binding.getCompanyInfo().getAccountType() == 2) {
            entrustInfo2 = binding.getCompanyInfo().getBankCardCrtList().get(1);
        }

        if (entrustInfo2 != null) {
            binding.entrustLicenseLayout2.setPictureList(null);
            binding.entrustLicenseLayout2.addPicture(Uri.parse(entrustInfo2.getPictureUrl()));
        }
    }

    /**
     * Upload for the second type 2 picture. Success replaces entrustInfo2.
     */
    private void uploadAccountCard4(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                entrustInfo2 = infoBean;
                binding.entrustLicenseLayout2.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    /**
     * The third type 2 picture (request 18), seeded from index 2 when the list has more than two
     * entries and the account type is 2.
     */
    private void setupAccountCard5Upload() {
        binding.entrustLicenseLayout3.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 18);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entrustInfo3 = null;
                        binding.entrustLicenseLayout3.removePicture(position);
                    }
                }).show();
            }
        });

        if (entrustInfo3 == null && binding.getCompanyInfo() != null && binding.getCompanyInfo().getBankCardCrtList().size() > 2 && binding.getCompanyInfo().getAccountType() == 2) {
            entrustInfo3 = binding.getCompanyInfo().getBankCardCrtList().get(2);
        }

        if (entrustInfo3 != null) {
            binding.entrustLicenseLayout3.setPictureList(null);
            binding.entrustLicenseLayout3.addPicture(Uri.parse(entrustInfo3.getPictureUrl()));
        }
    }

    /**
     * Upload for the third type 2 picture. Success replaces entrustInfo3.
     */
    private void uploadAccountCard5(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                entrustInfo3 = infoBean;
                binding.entrustLicenseLayout3.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    /**
     * The fourth type 2 picture (request 19), seeded from index 3 when the list has more than
     * three entries and the account type is 2.
     */
    private void setupAccountCard6Upload() {
        binding.entrustLicenseLayout4.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 19);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(ApplyBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        entrustInfo4 = null;
                        binding.entrustLicenseLayout4.removePicture(position);
                    }
                }).show();
            }
        });

        if (entrustInfo4 == null && binding.getCompanyInfo() != null && binding.getCompanyInfo().getBankCardCrtList().size() > 3 && binding.getCompanyInfo().getAccountType() == 2) {
            entrustInfo4 = binding.getCompanyInfo().getBankCardCrtList().get(3);
        }

        if (entrustInfo4 != null) {
            binding.entrustLicenseLayout4.setPictureList(null);
            binding.entrustLicenseLayout4.addPicture(Uri.parse(entrustInfo4.getPictureUrl()));
        }
    }

    /**
     * Upload for the fourth type 2 picture. Success replaces entrustInfo4.
     */
    private void uploadAccountCard6(final Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class).uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath()))).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(ApplyBusinessInfoActivity.this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onUploaded((UploadPictureInfo) baseResponse);
            }

            public void onUploaded(UploadPictureInfo infoBean) {
                entrustInfo4 = infoBean;
                binding.entrustLicenseLayout4.addPicture(Uri.parse(infoBean.getPictureUrl()));
            }
        });
    }

    private void setupDescriptionWatcher() {
        binding.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark's current length after every edit, including deletions and
                // pasted text.
                binding.setWordCount(s.length());
            }
        });
    }

    /**
     * Each checkbox sets the mode only when it becomes checked: thirdCheckBox gives 0,
     * onlineOrderCheckBox gives 1 and secondCheckBox gives 2. Unchecking leaves the mode
     * unchanged.
     */
    private void setupPaymentTypeToggles() {
        binding.thirdCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) binding.setMode(0);
            }
        });

        binding.onlineOrderCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) binding.setMode(1);
            }
        });

        binding.secondCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) binding.setMode(2);
            }
        });
    }

    /**
     * Binds a handler whose four methods open ShowExampleImageActivity at positions 3, 4, 5 and 6,
     * without expecting a result.
     */
    private void setupExampleImages() {
        binding.setActivityHandler(new ExampleImageListener() {
            @Override
            public void openExampleOne(View view) {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, ShowExampleImageActivity.class);
                intent.putExtra("position", 3);
                startActivity(intent);
            }

            @Override
            public void openExampleTwo(View view) {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, ShowExampleImageActivity.class);
                intent.putExtra("position", 4);
                startActivity(intent);
            }

            @Override
            public void openExampleThree(View view) {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, ShowExampleImageActivity.class);
                intent.putExtra("position", 5);
                startActivity(intent);
            }

            @Override
            public void openExampleFour(View view) {
                Intent intent = new Intent(ApplyBusinessInfoActivity.this, ShowExampleImageActivity.class);
                intent.putExtra("position", 6);
                startActivity(intent);
            }
        });
    }

    /**
     * Routes results by request code: 0 business type, 1 and 2 hours, 3 date, 4 map, 13 circle, 5
     * bank, 6 to 11 and 14 to 19 picture uploads, and 12 closes the screen. Codes 6 to 9 are
     * handled by the plain ifs and then also reach the final else, which passes them to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Keeps the returned selection map so the next type list launch starts with the
                // same choices ticked.
                selectedTypeMap = (Map<Integer, CategoryBean>) data.getSerializableExtra("selectedMap");

                businessTypeId = data.getStringExtra("selectedTypeId");
                binding.setTipText(data.getStringExtra("selectedTypeName"));
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                binding.setSupplementText(data.getStringExtra("selectDate"));
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                binding.setRewardRateText(data.getStringExtra("selectDate"));
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                binding.setCoverTip(data.getStringExtra("selectDate"));
                // Clears albumTip whenever a new date arrives, so it stays empty until set by
                // another path.
                binding.setAlbumTip((String) null);
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // When both the current and the picked address have district ids, a district
                    // change drops the circle because it belonged to the old district, and the
                    // same district keeps the current circle. If either district id is missing,
                    // the picker's own circle is left as returned.
                    LocationInfo locationInfo = (LocationInfo) data.getSerializableExtra("locationInfoBean");
                    if (locationInfo != null) {
                        LocationInfo currentAddressInfo = binding.getAddressInfo();
                        if (currentAddressInfo != null && currentAddressInfo.getDistrictId() != null && locationInfo.getDistrictId() != null) {
                            if (!currentAddressInfo.getDistrictId().equals(locationInfo.getDistrictId())) {
                                locationInfo.setIndexCircleItemBean(null);
                            } else {
                                if (currentAddressInfo.getIndexCircleItemBean() != null) {
                                    locationInfo.setIndexCircleItemBean(currentAddressInfo.getIndexCircleItemBean());
                                }
                            }
                        }

                        // The ids are resolved by name on the server before the address is bound.
                        // Submit therefore sends the server's province, city and district ids.
                        fillAddressDetails(locationInfo);
                    }
                }
            }
        } else if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // When the circle picker returns a different district, the street address is
                    // cleared and fillAddressDetails then shows a toast asking for a new one. In
                    // the same district, the text currently typed in addressEdit is kept.
                    LocationInfo locationInfo = (LocationInfo) data.getSerializableExtra("locationInfoBean");
                    if (locationInfo != null) {
                        LocationInfo currentAddressInfo = binding.getAddressInfo();
                        if (currentAddressInfo != null && currentAddressInfo.getDistrictId() != null && locationInfo.getDistrictId() != null) {
                            if (!currentAddressInfo.getDistrictId().equals(locationInfo.getDistrictId())) {
                                locationInfo.setAddress(null);
                            } else {
                                String address = binding.addressEdit.getText().toString().trim();
                                locationInfo.setAddress(address);
                            }
                        }

                        fillAddressDetails(locationInfo);
                    }
                }
            }
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                // Stores the chosen bank, which submit reads for both its id and its name.
                BankInfo bankInfo = (BankInfo) data.getSerializableExtra("bankItemBean");
                binding.setBankInfo(bankInfo);
            }
        } else {
            // The picker was asked for one image, so only the first URI is uploaded. An empty list
            // returns without uploading.
            if (requestCode == 6 && resultCode == RESULT_OK) {
                ArrayList<Uri> licenseImages = data.getParcelableArrayListExtra("pickerList");
                if (licenseImages.isEmpty()) return;

                uploadBusinessLicense(licenseImages.get(0));
            }
            if (requestCode == 7 && resultCode == RESULT_OK) {
                ArrayList<Uri> taxImages = data.getParcelableArrayListExtra("pickerList");
                if (taxImages.isEmpty()) return;

                uploadTaxRegistration(taxImages.get(0));
            }
            if (requestCode == 8 && resultCode == RESULT_OK) {
                ArrayList<Uri> certificateImages = data.getParcelableArrayListExtra("pickerList");
                if (certificateImages.isEmpty()) return;

                uploadOtherCertificate(certificateImages.get(0));
            }
            if (requestCode == 9 && resultCode == RESULT_OK) {
                ArrayList<Uri> coverImages = data.getParcelableArrayListExtra("pickerList");
                if (coverImages.isEmpty()) return;

                uploadCover(coverImages.get(0));
            }
            if (requestCode == 10) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> albumImages = data.getParcelableArrayListExtra("pickerList");
                    if (albumImages.isEmpty()) return;

                    uploadAlbumPhoto(albumImages.get(0));
                }
            } else if (requestCode == 11) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> detailsImages = data.getParcelableArrayListExtra("pickerList");
                    if (detailsImages.isEmpty()) return;

                    uploadDetailsPhoto(detailsImages.get(0));
                }
            } else if (requestCode == 14) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> takeCardImages = data.getParcelableArrayListExtra("pickerList");
                    if (takeCardImages.isEmpty()) return;

                    uploadAccountCard1(takeCardImages.get(0));
                }
            } else if (requestCode == 15) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> bankCardImages = data.getParcelableArrayListExtra("pickerList");
                    if (bankCardImages.isEmpty()) return;

                    uploadAccountCard2(bankCardImages.get(0));
                }
            } else if (requestCode == 16) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> entrustImages = data.getParcelableArrayListExtra("pickerList");
                    if (entrustImages.isEmpty()) return;

                    uploadAccountCard3(entrustImages.get(0));
                }
            } else if (requestCode == 17) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> licenseImages = data.getParcelableArrayListExtra("pickerList");
                    if (licenseImages.isEmpty()) return;

                    uploadAccountCard4(licenseImages.get(0));
                }
            } else if (requestCode == 18) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> frontImages = data.getParcelableArrayListExtra("pickerList");
                    if (frontImages.isEmpty()) return;

                    uploadAccountCard5(frontImages.get(0));
                }
            } else if (requestCode == 19) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> inHandImages = data.getParcelableArrayListExtra("pickerList");
                    if (inHandImages.isEmpty()) return;

                    uploadAccountCard6(inHandImages.get(0));
                }
            } else if (requestCode == 12) {
                // A RESULT_OK under request 12 closes this screen and passes RESULT_OK on to its
                // own caller.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back button uses the same discard confirmation as the toolbar arrow.
        confirmDiscardChanges();
    }

    /**
     * Closes the screen only after the user confirms. No result is set, so the caller gets the
     * default result code.
     */
    private void confirmDiscardChanges() {
        new ConfirmDialog(this, getString(R.string.confirm_give_up_current_modify), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }

    /**
     * The handler the layout calls for its four example image buttons. setupExampleImages provides
     * the only implementation, mapping the buttons to positions 3 to 6.
     */
    public interface ExampleImageListener {
        void openExampleOne(View view);

        void openExampleTwo(View view);

        void openExampleThree(View view);

        void openExampleFour(View view);
    }
}
