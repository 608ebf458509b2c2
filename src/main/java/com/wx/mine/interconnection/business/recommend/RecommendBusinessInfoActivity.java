/*
 * Collects and submits a merchant recommendation application: the applicant, the merchant login
 * account, the business profile and opening hours, the address and business circle, a payout bank
 * card, and several groups of certificate and store pictures. Form values live partly in
 * data-binding variables and partly in the activity fields declared near the end of the class.
 * Picker screens are started with numeric request codes, and their results are routed back through
 * onActivityResult. Each picture is uploaded as soon as it is picked, and only the returned id and
 * URL are kept. When the launching intent carries a recommendation record, the form is filled from
 * it and the account fields are locked; submission validates in screen order, then chains a
 * login-name check, an address geocode and the final submit request.
 */
package com.wx.mine.interconnection.business.recommend;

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
import com.wx.databinding.RecommendBusinessInfoBinding;
import com.wx.location.LocationManager;
import com.wx.location.map.LocationMapActivity;
import com.wx.mine.account.security.card.bank.BankListActivity;
import com.wx.mine.interconnection.InterconnectionTypeAdapter;
import com.wx.mine.interconnection.business.ShowExampleImageActivity;
import com.wx.mine.interconnection.business.type.BusinessTypeListActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.api.BankcardApi;
import com.wx.retrofit.api.LocationApi;
import com.wx.retrofit.bean.AssociatorType;
import com.wx.retrofit.bean.AssociatorTypeList;
import com.wx.retrofit.bean.Authentication;
import com.wx.retrofit.bean.BankInfo;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CategoryBean;
import com.wx.retrofit.bean.BankInfoListBean;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.CircleBean;
import com.wx.retrofit.bean.PartnerConnectBean;
import com.wx.retrofit.bean.RecommendRecordDetailsBean;
import com.wx.retrofit.bean.UploadPictureInfo;
import com.wx.retrofit.bean.LoginUser;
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

/**
 * A single-screen form activity whose state is split between the binding and its own fields. The
 * order of work in onCreate matters: saved picture state is restored before the setup methods run,
 * and each setup method fills its picture slot from the edited record only while that slot is
 * still null.
 */
public class RecommendBusinessInfoActivity extends BaseActivity {

    /**
     * Holds the views and the layout variables. Several variables carry values unrelated to their
     * names: feeText holds the opening time, contactInfo the closing time, pictureMode the bank
     * account type, companyInfo the associator type and rightText the business type name. Go by
     * the getters and setters used here when changing the form.
     */
    private RecommendBusinessInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView both inflates the layout and returns the generated binding. Every later
        // access to views and form variables goes through that binding, so this must run before
        // anything else touches the form.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommend_business_info);

        setupToolbar(binding, R.string.recommend_merchant_interconnection);
        // The toolbar back arrow and the hardware back key both go through confirmGiveUp. The form
        // is therefore only abandoned after the user confirms the dialog.
        setLeftAction(binding, new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_arrow_back))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmGiveUp();
                    }
                }));

        // The bundle keys read here must match the ones written in onSaveInstanceState. Any
        // non-null value restored here makes the matching setup method keep it rather than reload
        // it from the record. This way pictures the user added or removed survive recreation of
        // the activity.
        if (savedInstanceState != null) {
            businessLicenseList = (ArrayList<UploadPictureInfo>) savedInstanceState.get("businessLicenseList");
            taxRegistrationList = (ArrayList<UploadPictureInfo>) savedInstanceState.get("taxRegistrationList");
            otherCertificateList = (ArrayList<UploadPictureInfo>) savedInstanceState.get("otherCertificateList");
            coverInfo = (UploadPictureInfo) savedInstanceState.get("coverInfoBean");
            albumList = (ArrayList<UploadPictureInfo>) savedInstanceState.get("albumList");
            detailsList = (ArrayList<UploadPictureInfo>) savedInstanceState.get("detailsList");
            companyInfo1 = (UploadPictureInfo) savedInstanceState.get("mCompanyInfoBean1");
            companyInfo2 = (UploadPictureInfo) savedInstanceState.get("mCompanyInfoBean2");
            entrustInfo1 = (UploadPictureInfo) savedInstanceState.get("mEntrustInfoBean1");
            entrustInfo2 = (UploadPictureInfo) savedInstanceState.get("mEntrustInfoBean2");
            entrustInfo3 = (UploadPictureInfo) savedInstanceState.get("mEntrustInfoBean3");
            entrustInfo4 = (UploadPictureInfo) savedInstanceState.get("mEntrustInfoBean4");
        }

        // editMode is -1, and submit treats pictureMode -1 as "no bank account type chosen". In
        // edit mode, the record's account type overwrites this value a few lines below.
        binding.setPictureMode(editMode);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The record exists only when an earlier application is reopened for editing. Its
            // presence, read back later through binding.getMerchantInfo(), is what switches every
            // other method between new-application and edit behaviour.
            RecommendRecordDetailsBean bean = (RecommendRecordDetailsBean) bundle.get("recommendRecordDetailsBean");
            if (bean != null) {
                binding.setMerchantInfo(bean);
                // TYPE_NULL stops the soft keyboard from editing the account name and both
                // password fields. Submit reads these three fields only when there is no record,
                // so in edit mode they are sent as null.
                binding.accountNameEdit.setInputType(InputType.TYPE_NULL);
                binding.passwordEdit.setInputType(InputType.TYPE_NULL);
                binding.confirmPasswordEdit.setInputType(InputType.TYPE_NULL);

                // The record's start and end times fill the two time slots that submit later reads
                // as opening and closing hours. Submit rejects the form if either slot is still
                // null.
                binding.setFeeText(bean.getStartTime());
                binding.setContactInfo(bean.getEndTime());

                // A record with no begin date falls back to the string_length_zero resource rather
                // than null, so the date picker always receives a non-null preset.
                binding.setAccountText(bean.getBeginDate() != null ? bean.getBeginDate() : getResources().getString(R.string.string_length_zero));
                binding.setExtraText(bean.getEndDate());

                // This builds an AssociatorType from only its code and name. loadAssociatorTypes
                // later replaces it with the equal item from the server list, which also carries
                // the picture aspect ratios and the showPersonExpense flag.
                binding.setCompanyInfo(new AssociatorType(bean.getAssociatorTypeCode(), bean.getAssociatorTypeName()));
                // The business type id is kept as an activity field because the binding only shows
                // the name. Submit validates and sends this field directly.
                businessTypeId = bean.getBusinessTypeIdStr();
                binding.setRightText(bean.getBusinessTypeNameStr());

                binding.setAgreeChecked(bean.isSupportOnlineOrder());

                // Flattened record fields are rebuilt into one LocationInfo. The map picker, the
                // circle picker and submit all read it from binding.getAddressInfo(). The circle
                // is nested as a CircleBean, and its name is also written straight into
                // circleNameText.
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setProvinceId(bean.getProvinceId());
                locationInfo.setProvinceName(bean.getProvinceName());
                locationInfo.setCityId(bean.getCityId());
                locationInfo.setCityName(bean.getCityName());
                locationInfo.setDistrictId(bean.getDistrictId());
                locationInfo.setDistrictName(bean.getDistrictName());
                locationInfo.setAddress(bean.getAddress());
                locationInfo.setLongitude((bean.getLongitude()));
                locationInfo.setLatitude(bean.getLatitude());
                CircleBean circleBean = new CircleBean();
                circleBean.setCircleId(bean.getRoundId());
                circleBean.setCircleName(bean.getRoundName());
                locationInfo.setIndexCircleItemBean(circleBean);
                binding.setAddressInfo(locationInfo);
                binding.circleNameText.setText(bean.getRoundName());

                binding.setBankInfo(new BankInfo(bean.getBankId(), bean.getBankName()));
                // For an edited record, the record's account type replaces the initial -1. The
                // open-account upload setups below read the same getAccountType() to decide which
                // picture slots to prefill.
                binding.setPictureMode(bean.getAccountType());
            }
        }

        // The setup calls only attach listeners and load picture slots. They run after the record
        // and the restored state are in place, because the picture setups read both.
        checkPromotionSubsidy();
        setupSubmitButton();
        setupAccountNameCheck();
        setupAssociatorTypeSelector();
        setupBusinessTypeSelector();
        setupOnlineOrderToggle();
        setupTimePickers();
        setupDatePicker();
        setupLocationPicker();
        setupBusinessCircleSelector();
        setupBankSelector();
        setupLicenseUploader();
        setupTaxUploader();
        setupCertificateUploader();
        setupCoverUploader();
        setupAlbumUploader();
        setupDetailsUploader();
        setupDescriptionCounter();
        setupAccountTypeRadios();
        setupOpenAccountUploader();
        setupCompanyInfo1Uploader();
        setupEntrustInfo1Uploader();
        setupEntrustInfo2Uploader();
        setupEntrustInfo3Uploader();
        setupEntrustInfo4Uploader();
        setupExampleImages();

        // Pushes the variables set above into the views now, before the direct view writes that
        // follow.
        binding.executePendingBindings();
        // The defaults apply only to a new application: the signed-in user's mobile number and the
        // location cached by LocationManager. An edited record keeps its own values.
        if (binding.getMerchantInfo() == null) {
            binding.applicantMobileEdit.setText(LoginUser.read().getMobile());
            LocationInfo locationInfo = LocationManager.getInstance(this).getLocationInfo();
            binding.setAddressInfo(locationInfo);
        }

        // The real-name lookup runs last and is asynchronous. Its result is written only if the
        // applicant name field is still empty when it arrives.
        prefillRealName();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("businessLicenseList", businessLicenseList);
        outState.putSerializable("taxRegistrationList", taxRegistrationList);
        outState.putSerializable("otherCertificateList", otherCertificateList);
        outState.putSerializable("coverInfoBean", coverInfo);
        outState.putSerializable("albumList", albumList);
        outState.putSerializable("detailsList", detailsList);
        outState.putSerializable("mCompanyInfoBean1", companyInfo1);
        outState.putSerializable("mCompanyInfoBean2", companyInfo2);
        outState.putSerializable("mEntrustInfoBean1", entrustInfo1);
        outState.putSerializable("mEntrustInfoBean2", entrustInfo2);
        outState.putSerializable("mEntrustInfoBean3", entrustInfo3);
        outState.putSerializable("mEntrustInfoBean4", entrustInfo4);
    }

    /**
     * Fetches the partner-connect type in the background. The start, loading-end, business-error
     * and network-error callbacks are overridden with empty bodies, so this call adds nothing
     * visible to the screen unless it succeeds.
     */
    private void checkPromotionSubsidy() {
        ApiClient.getRetrofit()
                .create(AssociatorApi.class)
                .getSimpleMemAuth()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PartnerConnectBean>(this) {
                    @Override
                    public void onBusinessError(PartnerConnectBean partnerConnectBean) {
                    }

                    @Override
                    public void onSuccess(PartnerConnectBean partnerConnectBean) {
                        // The null check comes first because getPartnerConnectType() may return
                        // null. Only the exact string "2" sets the supplement text; any other
                        // value leaves it unset.
                        if ((partnerConnectBean.getPartnerConnectType() != null)
                                && partnerConnectBean.getPartnerConnectType().equals("2")) {
                            binding.setBusinessSupplement(getString(R.string.promotion_subsidies));
                        }
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                    }
                });
    }

    /**
     * Installs the toolbar submit action. A click validates the fields one by one in screen order;
     * the first failure shows its toast and returns, so nothing is sent. When every check passes,
     * the values are joined into request strings and sent through a three-step Rx chain.
     */
    private void setupSubmitButton() {
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.submit))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 申请单号
                        String applyId = null;
                        // applyId stays null for a new application. When editing, it carries the
                        // record's id so the same application is resubmitted.
                        if (binding.getMerchantInfo() != null) {
                            applyId = binding.getMerchantInfo().getApplyId();
                        }

                        // 申请人信息
                        // 申请人姓名
                        String applicantName = binding.applicantNameEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(applicantName)) {
                            showToast(R.string.input_your_name);
                            return;
                        }

                        // 申请人手机
                        String applicantMobile = binding.applicantMobileEdit.getText().toString().trim();
                        if (!Validator.isMobileNumber(applicantMobile)) {
                            showToast(R.string.input_your_corrent_mobile_number);
                            return;
                        }

                        // 商户账号信息
                        String accountName = null;
                        String password = null;
                        String confirmPassword = null;
                        // The login account is only collected for a new application: more than
                        // four characters, a password of at least six, and a matching
                        // confirmation. In edit mode all three stay null, and
                        // checkAccountName(null) then skips the server check.
                        if (binding.getMerchantInfo() == null) {
                            // 商户账号
                            accountName = binding.accountNameEdit.getText().toString().trim();
                            if (!Validator.isLongerThanFour(accountName)) {
                                showToast(R.string.input_correct_merchant_account_name);
                                return;
                            }

                            // 登录密码
                            password = binding.passwordEdit.getText().toString().trim();
                            if (!Validator.hasMinSixChars(password)) {
                                showToast(R.string.comply_with_password_rule);
                                return;
                            }

                            // 确认密码
                            confirmPassword = binding.confirmPasswordEdit.getText().toString().trim();
                            if (!Validator.equalsText(password, confirmPassword)) {
                                showToast(R.string.passwords_are_not_consistent);
                                return;
                            }
                        }

                        // 商户主档信息
                        // 商户简称
                        String merchantName = binding.merchantNameEdit.getText().toString();
                        if (!Validator.isNotBlank(merchantName)) {
                            showToast(R.string.input_merchant_abbreviation);
                            return;
                        }

                        // 法务代表人
                        String deputyName = binding.deputyNameEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(deputyName)) {
                            showToast(R.string.input_authorized_representative_name);
                            return;
                        }

                        // 总经理
                        String presideName = binding.presideNameEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(presideName)) {
                            showToast(R.string.input_merchant_preside_name);
                            return;
                        }

                        // 总经理电话
                        String presideMobile = binding.presideMobileEdit.getText().toString().trim();
                        if (!Validator.isMobileNumber(presideMobile)) {
                            showToast(R.string.input_correct_mobile_number);
                            return;
                        }

                        // 商户客服电话
                        String serviceTel = binding.serviceTelEdit.getText().toString();
                        if (!Validator.isNotBlank(serviceTel)) {
                            showToast(R.string.input_customer_service_telephone_number);
                            return;
                        }

                        // 商家类型
                        AssociatorType associatorType = binding.getCompanyInfo();
                        // The associator type must be chosen before the business type, per-person
                        // spend, cover, album or details pictures can be handled. All of those
                        // depend on it.
                        if (associatorType == null) {
                            showToast(R.string.input_associator_type);
                            return;
                        }

                        // 经营类别
                        if (!Validator.isNotBlank(businessTypeId)) {
                            showToast(R.string.select_business_type);
                            return;
                        }

                        // 人均消费
                        String personExpense = binding.personExpenseEdit.getText().toString().trim();
                        // Per-person spend is required only when the chosen type's
                        // showPersonExpense() is true. Otherwise the field may be empty and is
                        // sent as an empty string.
                        if (associatorType.showPersonExpense() && !Validator.isNotBlank(personExpense)) {
                            showToast(R.string.please_input_consumption_per_person);
                            return;
                        }

                        // 主营业务
                        String mainBusiness = binding.mainBusinessEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(mainBusiness)) {
                            showToast(R.string.please_input_main_business);
                            return;
                        }

                        // 营业开始时间
                        String feeText = binding.getFeeText();
                        // These checks test for null, not for empty text. The time slots are null
                        // until a picker returns or the record supplies a value.
                        if (feeText == null) {
                            showToast(R.string.please_select_business_hours);
                            return;
                        }

                        // 营业结束时间
                        String contact = binding.getContactInfo();
                        if (contact == null) {
                            showToast(R.string.please_select_business_hours);
                            return;
                        }

                        // 分成比例
                        String businessModels = binding.businessModelsEdit.getText().toString().trim();
                        // The share ratio and reward rate are only checked for emptiness. They are
                        // sent as the raw trimmed text, with no numeric parsing or range check.
                        if (TextUtils.isEmpty(businessModels)) {
                            showToast(R.string.input_percent_business_models);
                            return;
                        }

                        // 商消佣金比例
                        String rewardRate = binding.rewardRateEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(rewardRate)) {
                            showToast(R.string.input_percent_reward_rate);
                            return;
                        }

                        // 商户地址信息
                        // 商户省市区
                        LocationInfo locationInfo = binding.getAddressInfo();
                        // The address object must exist, but the business circle is optional.
                        // circleId is sent as null when no circle has been picked.
                        if (locationInfo == null) {
                            showToast(R.string.please_select_merchant_address_province_city_district);
                            return;
                        }
                        String circleId = locationInfo.getIndexCircleItemBean() != null ? locationInfo.getIndexCircleItemBean().getCircleId() : null;
                        // 商户详细地址
                        String address = binding.addressEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(address)) {
                            showToast(R.string.input_full_address);
                            return;
                        }

                        // 打款的银行卡信息
                        // 帐户持有人
                        String accountHolder = binding.accountHolderEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(accountHolder)) {
                            showToast(R.string.input_account_holder_name);
                            return;
                        }

                        // 帐号开户行
                        BankInfo bankInfo = binding.getBankInfo();
                        if (bankInfo == null) {
                            showToast(R.string.please_choose_bank);
                            return;
                        }
                        String bankId = (bankInfo != null) ? bankInfo.getBankId() : null;
                        String bankName = (bankInfo != null) ? bankInfo.getBankName() : null;
                        // 开户支行
                        String bankAccount = binding.bankAccountEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(bankAccount)) {
                            showToast(R.string.desc_bank_account);
                            return;
                        }

                        // 银行卡号
                        String cardNumber = binding.cardNumberEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(cardNumber)) {
                            showToast(R.string.input_card_number);
                            return;
                        }

                        // 账户类型
                        int accountType = binding.getPictureMode();
                        // pictureMode is -1 until a radio is checked or the record supplies a
                        // type. Type 0 needs no bank pictures. Type 1 requires the open-account
                        // licence and optionally a second picture. Type 2 has four optional
                        // entrust slots.
                        if (accountType == -1) {
                            showToast(R.string.select_bank_account_type);
                            return;
                        }

                        // The two builders hold the bank pictures as comma-separated ids and URLs.
                        // Each slot keeps its position, so an absent optional picture still
                        // contributes a separator.
                        StringBuilder openAccountIds = new StringBuilder();
                        StringBuilder openAccountUrls = new StringBuilder();

                        // 开户许可证
                        if (accountType == 1) {
                            if (companyInfo1 == null) {
                                showToast(R.string.load_open_account_license);
                                return;
                            }

                            // For example, companyInfo1 id 7 with no second picture gives "7,"
                            // then "7,,", which the trim below turns into "7," so that the server
                            // still sees two slots.
                            openAccountIds.append(companyInfo1.getPictureId()).append(",");
                            openAccountUrls.append(companyInfo1.getPictureUrl()).append(",");

                            if (companyInfo2 != null) {
                                openAccountIds.append(companyInfo2.getPictureId()).append(",");
                                openAccountUrls.append(companyInfo2.getPictureUrl()).append(",");
                            } else {
                                openAccountIds.append(",");
                                openAccountUrls.append(",");
                            }
                        } else if (accountType == 2) {
                            // 委托信息图片
                            if (entrustInfo1 != null) {
                                openAccountIds.append(entrustInfo1.getPictureId()).append(",");
                                openAccountUrls.append(entrustInfo1.getPictureUrl()).append(",");
                            } else {
                                openAccountIds.append(",");
                                openAccountUrls.append(",");
                            }

                            if (entrustInfo2 != null) {
                                openAccountIds.append(entrustInfo2.getPictureId()).append(",");
                                openAccountUrls.append(entrustInfo2.getPictureUrl()).append(",");
                            } else {
                                openAccountIds.append(",");
                                openAccountUrls.append(",");
                            }

                            if (entrustInfo3 != null) {
                                openAccountIds.append(entrustInfo3.getPictureId()).append(",");
                                openAccountUrls.append(entrustInfo3.getPictureUrl()).append(",");
                            } else {
                                openAccountIds.append(",");
                                openAccountUrls.append(",");
                            }

                            if (entrustInfo4 != null) {
                                openAccountIds.append(entrustInfo4.getPictureId()).append(",");
                                openAccountUrls.append(entrustInfo4.getPictureUrl()).append(",");
                            } else {
                                openAccountIds.append(",");
                                openAccountUrls.append(",");
                            }
                        }

                        // Drops the trailing comma. The length check is needed because type 0
                        // leaves both builders empty, and setLength(-1) would throw; in that case
                        // empty strings are sent.
                        if (openAccountIds.length() != 0 && openAccountUrls.length() != 0) {
                            openAccountIds.setLength(openAccountIds.length() - 1);
                            openAccountUrls.setLength(openAccountUrls.length() - 1);
                        }

                        // 营业执照名称
                        String licenseNumber = binding.companyNameEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(licenseNumber)) {
                            showToast(R.string.input_business_license_number_name);
                            return;
                        }

                        // 法人代表
                        String corporateRepresentative = binding.corporateRepresentativeEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(corporateRepresentative)) {
                            showToast(R.string.input_corporate_representative);
                            return;
                        }

                        // 营业执照号码
                        String businessLicenseNumber = binding.businessLicenseEdit.getText().toString().trim();
                        if (!Validator.isNotBlank(businessLicenseNumber)) {
                            showToast(R.string.input_business_license_number);
                            return;
                        }

                        // 营业执照图片集合
                        if (businessLicenseList.isEmpty()) {
                            showToast(R.string.upload_business_license_number);
                            return;
                        }

                        // Joins the licence pictures in list order. With ids 11 and 12 this builds
                        // "11,12," and the trim below leaves "11,12"; the URLs are joined the same
                        // way, in the same order.
                        StringBuilder licenseIds = new StringBuilder();
                        StringBuilder licenseUrls = new StringBuilder();
                        for (UploadPictureInfo pictureInfo : businessLicenseList) {
                            licenseIds.append(pictureInfo.getPictureId()).append(",");
                            licenseUrls.append(pictureInfo.getPictureUrl()).append(",");
                        }

                        if (!businessLicenseList.isEmpty()) {
                            licenseIds.setLength(licenseIds.length() - 1);
                            licenseUrls.setLength(licenseUrls.length() - 1);
                        }

                        // 税务登记证号码
                        String taxRegistrationNumber = binding.taxRegistrationEdit.getText().toString().trim();

                        // 税务登记证图片集合
                        StringBuilder taxIds = new StringBuilder();
                        StringBuilder taxUrls = new StringBuilder();
                        for (UploadPictureInfo pictureInfo : taxRegistrationList) {
                            taxIds.append(pictureInfo.getPictureId()).append(",");
                            taxUrls.append(pictureInfo.getPictureUrl()).append(",");
                        }

                        // Trimming only when the list is non-empty keeps an empty group as "" and
                        // avoids setLength(-1). The same guard repeats for every joined group.
                        if (!taxRegistrationList.isEmpty()) {
                            taxIds.setLength(taxIds.length() - 1);
                            taxUrls.setLength(taxUrls.length() - 1);
                        }

                        // 其他证书图片集合
                        StringBuilder certificateIds = new StringBuilder();
                        StringBuilder certificateUrls = new StringBuilder();
                        for (UploadPictureInfo pictureInfo : otherCertificateList) {
                            certificateIds.append(pictureInfo.getPictureId()).append(",");
                            certificateUrls.append(pictureInfo.getPictureUrl()).append(",");
                        }

                        if (!otherCertificateList.isEmpty()) {
                            certificateIds.setLength(certificateIds.length() - 1);
                            certificateUrls.setLength(certificateUrls.length() - 1);
                        }

                        // 封面信息
                        if (coverInfo == null) {
                            showToast(R.string.please_upload_picture_of_store);
                            return;
                        }

                        String coverId = coverInfo.getPictureId();
                        String coverUrl = coverInfo.getPictureUrl();

                        //相册集合
                        if (albumList.isEmpty()) {
                            showToast(R.string.please_upload_list_picture_of_store);
                            return;
                        }

                        StringBuilder albumIds = new StringBuilder();
                        StringBuilder albumUrls = new StringBuilder();
                        for (UploadPictureInfo pictureInfo : albumList) {
                            albumIds.append(pictureInfo.getPictureId()).append(",");
                            albumUrls.append(pictureInfo.getPictureUrl()).append(",");
                        }

                        if (!albumList.isEmpty()) {
                            albumIds.setLength(albumIds.length() - 1);
                            albumUrls.setLength(albumUrls.length() - 1);
                        }

                        // 详情信息
                        StringBuilder detailsIds = new StringBuilder();
                        StringBuilder detailsUrls = new StringBuilder();
                        for (UploadPictureInfo picture : detailsList) {
                            detailsIds.append(picture.getPictureId()).append(",");
                            detailsUrls.append(picture.getPictureUrl()).append(",");
                        }

                        if (!detailsList.isEmpty()) {
                            detailsIds.setLength(detailsIds.length() - 1);
                            detailsUrls.setLength(detailsUrls.length() - 1);
                        }

                        // 备注信息
                        String remark = binding.remarkEdit.getText().toString().trim();

                        // Copies the values that were assigned more than once into fresh locals.
                        // The anonymous Func1 classes can only capture effectively final locals;
                        // the other captured values are assigned once and are used directly.
                        String finalApplyId = applyId;
                        String finalAccountName = accountName;
                        String finalPassword = password;
                        String finalConfirmPassword = confirmPassword;
                        String finalBankId = bankId;
                        String finalBankName = bankName;

                        String finalCircleId = circleId;
                        // Requests run in order: login-name check, then geocoding of the address,
                        // then the submit. Each step runs only if the previous response is
                        // successful; a failure is passed on as a non-successful response rather
                        // than an error.
                        checkAccountName(accountName).flatMap(new rx.functions.Func1<BaseResponse, Observable<LocationInfo>>() {
                            @Override
                            public Observable<LocationInfo> call(BaseResponse responseBean) {
                                // The LocationInfo created inside this branch is only a carrier
                                // for the failed check's code and message. The else branch still
                                // reads the outer address selection.
                                if (!responseBean.isSuccessful()) {
                                    LocationInfo locationInfo = new LocationInfo();
                                    locationInfo.setResultCode(responseBean.getResultCode());
                                    locationInfo.setResultMessage(responseBean.getResultMessage());
                                    return Observable.just(locationInfo);
                                } else {
                                    // Geocodes the province, city and district names together with
                                    // the typed detail address. The coordinates later submitted
                                    // come from this response, not from the map picker.
                                    return ApiClient.getRetrofit()
                                            .create(AssociatorApi.class)
                                            .getJwd(locationInfo.getProvinceName(),
                                                    locationInfo.getCityName(),
                                                    locationInfo.getDistrictName(),
                                                    address);
                                }
                            }
                        }).flatMap(new rx.functions.Func1<LocationInfo, Observable<BaseResponse>>() {

                            @Override
                            public Observable<BaseResponse> call(LocationInfo responseBean) {
                                // A failed geocode is turned back into a BaseResponse with the
                                // same code and message, so the subscriber sees one response type
                                // whichever step failed.
                                if (!responseBean.isSuccessful()) {
                                    BaseResponse response = new BaseResponse();
                                    response.setResultCode(responseBean.getResultCode());
                                    response.setResultMessage(responseBean.getResultMessage());
                                    return Observable.just(response);
                                } else {
                                    // The argument order must match submitRecomApplyInfo. The
                                    // online-order flag is sent as "1" or "0", every picture group
                                    // goes as its joined id and URL strings, and the account type
                                    // goes as the raw pictureMode int.
                                    return ApiClient.getRetrofit()
                                            .create(AssociatorApi.class)
                                            .submitRecomApplyInfo(finalApplyId,
                                                    applicantName,
                                                    applicantMobile,
                                                    finalAccountName,
                                                    finalPassword,
                                                    finalConfirmPassword,
                                                    merchantName,
                                                    deputyName,
                                                    presideName,
                                                    presideMobile,
                                                    serviceTel,
                                                    associatorType.getTypeCode(),
                                                    businessTypeId,
                                                    binding.getAgreeChecked() ? "1" : "0",
                                                    personExpense,
                                                    mainBusiness,
                                                    feeText,
                                                    contact,
                                                    null,
                                                    null,
                                                    locationInfo.getProvinceId(),
                                                    locationInfo.getCityId(),
                                                    locationInfo.getDistrictId(),
                                                    address,
                                                    responseBean.getLongitude(),
                                                    responseBean.getLatitude(),
                                                    accountHolder,
                                                    finalBankId,
                                                    finalBankName,
                                                    bankAccount,
                                                    cardNumber,
                                                    licenseNumber,
                                                    corporateRepresentative,
                                                    businessLicenseNumber,
                                                    licenseIds.toString(),
                                                    licenseUrls.toString(),
                                                    taxRegistrationNumber,
                                                    taxIds.toString(),
                                                    taxUrls.toString(),
                                                    certificateIds.toString(),
                                                    certificateUrls.toString(),
                                                    coverId,
                                                    coverUrl,
                                                    albumIds.toString(),
                                                    albumUrls.toString(),
                                                    detailsIds.toString(),
                                                    detailsUrls.toString(),
                                                    remark,
                                                    finalCircleId,
                                                    businessModels,
                                                    "",
                                                    accountType,
                                                    openAccountIds.toString(),
                                                    openAccountUrls.toString(),
                                                    rewardRate);
                                }
                            }
                        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseResponse>(RecommendBusinessInfoActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse responseBean) {
                                // This runs only after all three steps succeed. It shows a fixed
                                // toast, reports RESULT_OK to the launching screen, and closes the
                                // form.
                                RecommendBusinessInfoActivity.this.showToast("\u63d0\u4ea4\u6210\u529f");
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                }));
    }

    /**
     * Checks the typed login name with the server when the field loses focus, so a taken name can
     * be reported before submit. Blank text is not sent.
     */
    private void setupAccountNameCheck() {
        binding.accountNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    String accountName = binding.accountNameEdit.getText().toString().trim();
                    if (Validator.isNotBlank(accountName)) {
                        // The start, loading-end, success and network-error callbacks are empty,
                        // so a passing check gives no feedback. Only the remaining ApiSubscriber
                        // behaviour, such as business errors, comes from the base class.
                        checkAccountName(accountName).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<BaseResponse>(RecommendBusinessInfoActivity.this) {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onSuccess(BaseResponse responseBean) {

                            }

                            @Override
                            public void onNetworkError(Throwable throwable) {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Only a null name skips the request. It then returns a locally built response with result
     * code 200 and makes no network call. Submit passes null exactly in edit mode, and the chain
     * then checks that response with isSuccessful like a server reply.
     */
    private Observable<BaseResponse> checkAccountName(String accountName) {
        if (accountName == null) {
            BaseResponse responseBean = new BaseResponse();
            responseBean.setResultCode(200);
            return Observable.just(responseBean);
        } else {
            return ApiClient.getRetrofit()
                    .create(AssociatorApi.class)
                    .checkLoginName(accountName);
        }
    }

    /**
     * Loads the user's authentication info to suggest the applicant name. The business-error and
     * network-error callbacks are empty, so a failed lookup does nothing.
     */
    private void prefillRealName() {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .getAuthInfo()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Authentication>(this) {
                    @Override
                    public void onBusinessError(Authentication authentication) {
                    }

                    @Override
                    public void onSuccess(Authentication authentication) {
                        // The name is filled only when authType is 0 and the field is still empty.
                        // A name the user typed before the reply arrived is not overwritten.
                        if (authentication.getAuthType() == 0
                                && binding.applicantNameEdit.length() == 0) {
                            binding.applicantNameEdit.setText(authentication.getRealName());
                        }
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                    }
                });
    }

    /**
     * The associator type row opens a selection dialog. If the type list has not arrived yet, a
     * click reloads it and the dialog opens once the load finishes.
     */
    private void setupAssociatorTypeSelector() {
        binding.setPictureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (associatorTypeAdapter == null) {
                    loadAssociatorTypes(true);
                } else {
                    new AssociatorDialog(RecommendBusinessInfoActivity.this, associatorTypeAdapter, new RefreshRecyclerView.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, int itemPosition) {
                            binding.setCompanyInfo(associatorTypeAdapter.getItem(itemPosition));
                            // Choosing a new type clears the business type id and its name,
                            // because the business type picker is opened for one associator type.
                            // The previous choice is cleared rather than carried across types.
                            businessTypeId = null;
                            binding.setRightText((String) null);
                        }
                    }).setTitle(getString(R.string.input_associator_type)).show();
                }
            }
        });
        // Preloads the type list without a dialog. Usually the first click then opens the dialog
        // at once, and in edit mode the placeholder type is swapped for the full list item.
        loadAssociatorTypes(false);
    }

    private void loadAssociatorTypes(boolean isShowDialog) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .assType()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AssociatorTypeList>(this) {
                    @Override
                    public void onSuccess(AssociatorTypeList associatorTypeList) {
                        // indexOf uses AssociatorType.equals to find the currently bound type in
                        // the fresh list. On a match, the list instance replaces it, so its aspect
                        // ratios and showPersonExpense flag become available; no match leaves the
                        // binding as it is.
                        int selectedIndex = associatorTypeList.getList().indexOf(binding.getCompanyInfo());
                        if (selectedIndex >= 0) {
                            binding.setCompanyInfo((AssociatorType) associatorTypeList.getList().get(selectedIndex));
                        }
                        associatorTypeAdapter = new InterconnectionTypeAdapter(RecommendBusinessInfoActivity.this, associatorTypeList);
                        if (isShowDialog) {
                            // Calls the row's own click listener again with a null view. The
                            // adapter is now set, so this time the listener takes the dialog
                            // branch instead of reloading.
                            binding.getPictureClickListener().onClick(null);
                        }
                    }
                });
    }

    /**
     * The business type picker requires an associator type and is launched with request code 0.
     * The previous selection map is passed along so the picker can show it again.
     */
    private void setupBusinessTypeSelector() {
        binding.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssociatorType associatorTypeItemBean = binding.getCompanyInfo();
                if (associatorTypeItemBean == null) {
                    showToast(R.string.input_associator_type);
                } else {
                    Intent intent = new Intent(RecommendBusinessInfoActivity.this, BusinessTypeListActivity.class);
                    intent.putExtra("associatorTypeItemBean", associatorTypeItemBean);
                    // selectedBusinessTypes is null until the picker has returned once. The cast
                    // only picks the Serializable overload of putExtra.
                    intent.putExtra("selectedMap", (Serializable) selectedBusinessTypes);
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    /**
     * Tapping the row flips the online-order flag held in the binding. Submit reads that flag and
     * sends it as "1" or "0".
     */
    private void setupOnlineOrderToggle() {
        binding.setCoverClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.setAgreeChecked(!binding.getAgreeChecked());
            }
        });
    }

    /**
     * Both time rows open TimeActivity with the current value as "selectDate". Request code 1
     * returns into feeText (opening time) and code 2 into contactInfo (closing time).
     */
    private void setupTimePickers() {
        binding.setFeeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, TimeActivity.class);
                intent.putExtra("selectDate", binding.getFeeText());
                startActivityForResult(intent, 1);
            }
        });
        binding.setContactClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, TimeActivity.class);
                intent.putExtra("selectDate", binding.getContactInfo());
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * Opens DateActivity with the current begin date, using request code 3. The result replaces
     * accountText and clears extraText.
     */
    private void setupDatePicker() {
        binding.setExtraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, DateActivity.class);
                intent.putExtra("selectDate", binding.getAccountText());
                startActivityForResult(intent, 3);
            }
        });
    }

    /**
     * Opens the map picker with request code 4. The current province, city, district and
     * coordinates are passed only when an address exists; otherwise the picker starts with no
     * preset.
     */
    private void setupLocationPicker() {
        binding.setAlbumClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, LocationMapActivity.class);
                LocationInfo locationInfo = binding.getAddressInfo();
                if (locationInfo != null) {
                    intent.putExtra("provinceName", locationInfo.getProvinceName());
                    intent.putExtra("cityName", locationInfo.getCityName());
                    intent.putExtra("districtName", locationInfo.getDistrictName());
                    intent.putExtra("longitude", locationInfo.getLongitude());
                    intent.putExtra("latitude", locationInfo.getLatitude());
                }
                startActivityForResult(intent, 4);
            }
        });
    }

    /**
     * Resolves the province, city and district names to a full LocationInfo from the server. The
     * reply replaces the bound address.
     */
    private void fetchRegionDetail(final LocationInfo locationInfo) {
        ApiClient.getRetrofit().create(LocationApi.class)
                .getLocationInfo(locationInfo.getProvinceName(), locationInfo.getCityName(), locationInfo.getDistrictName())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LocationInfo>(this) {
                    @Override
                    public void onSuccess(LocationInfo locationInfoBean) {
                        // The server reply only supplies the region fields. The detail address,
                        // coordinates and business circle are copied over from the picked
                        // location, so those choices survive the lookup.
                        locationInfoBean.setAddress(locationInfo.getAddress());
                        locationInfoBean.setLongitude(locationInfo.getLongitude());
                        locationInfoBean.setLatitude(locationInfo.getLatitude());
                        locationInfoBean.setIndexCircleItemBean(locationInfo.getIndexCircleItemBean());

                        binding.setAddressInfo(locationInfoBean);

                        // With no detail address the form is still updated, but a long fixed-text
                        // toast is shown.
                        if (TextUtils.isEmpty(locationInfo.getAddress())) {
                            Toast.makeText(RecommendBusinessInfoActivity.this, "\u8bf7\u4f7f\u7528\u5730\u56fe\u5b9a\u4f4d\u6216\u624b\u52a8\u8f93\u5165\u8be6\u7ec6\u5730\u5740", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * The business circle picker uses request code 13 and needs the current address to work from.
     * Without an address it only shows the select-address toast.
     */
    private void setupBusinessCircleSelector() {
        binding.setSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, BusinessCircleActivity.class);
                LocationInfo locationInfo = binding.getAddressInfo();
                if (locationInfo != null) {
                    intent.putExtra("locationInfo", locationInfo);
                    startActivityForResult(intent, 13);
                } else {
                    showToast(R.string.please_select_merchant_address_province_city_district);
                }
            }
        });
    }

    /**
     * The bank list is fetched once and cached in bankListBean; later clicks open BankListActivity
     * directly with the cached list. Both paths use request code 5.
     */
    private void setupBankSelector() {
        binding.setBankClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bankListBean != null) {
                    Intent intent = new Intent(RecommendBusinessInfoActivity.this, BankListActivity.class);
                    intent.putExtra("bankListBean", bankListBean);
                    startActivityForResult(intent, 5);
                } else {
                    ApiClient.getRetrofit().create(BankcardApi.class)
                            .getBankList()
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<BankInfoListBean>(RecommendBusinessInfoActivity.this) {
                                @Override
                                public void onSuccess(BankInfoListBean itemListBean) {
                                    bankListBean = itemListBean;
                                    Intent intent = new Intent(RecommendBusinessInfoActivity.this, BankListActivity.class);
                                    intent.putExtra("bankListBean", bankListBean);
                                    startActivityForResult(intent, 5);
                                }
                            });
                }
            }
        });
    }

    /**
     * Business-licence pictures are picked one at a time with request code 6 and uploaded in
     * onActivityResult. The tax, certificate, album and details groups follow the same list
     * pattern with their own codes.
     */
    private void setupLicenseUploader() {
        binding.uploadPictureLayoutBusinessLicense.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 6);
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The list and the picture layout are kept in the same order, so one index
                        // removes the matching entry from both. This happens only after the user
                        // confirms the dialog.
                        businessLicenseList.remove(index);
                        binding.uploadPictureLayoutBusinessLicense.removePicture(index);
                    }
                }).show();
            }

        });

        // A null list means nothing was restored from the bundle, so the list starts empty and,
        // when editing, is filled from the record. A restored list is kept as it is.
        if (businessLicenseList == null) {
            businessLicenseList = new ArrayList<>();

            if (binding.getMerchantInfo() != null) {
                businessLicenseList.addAll(binding.getMerchantInfo().getLicenseList());
            }
        }

        // Clears the layout and re-adds each URL in list order. This keeps view positions aligned
        // with list indices for onRemoveClick.
        binding.uploadPictureLayoutBusinessLicense.setPictureList(null);
        for (UploadPictureInfo picture : businessLicenseList) {
            binding.uploadPictureLayoutBusinessLicense.addPicture(Uri.parse(picture.getPictureUrl()));
        }
    }

    /**
     * Uploads the picked file at uri.getPath() with media type "form-data". Only on success are
     * the returned id and URL appended to both the list and the layout, so a failed upload leaves
     * both unchanged.
     */
    private void uploadLicensePicture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        businessLicenseList.add(pictureInfo);
                        binding.uploadPictureLayoutBusinessLicense.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * Tax-registration pictures use request code 7. They are filled from the record's tax list,
     * and unlike the licence they are not required at submit.
     */
    private void setupTaxUploader() {
        binding.uploadPictureLayoutTaxRegistration.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 7);
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        taxRegistrationList.remove(index);
                        binding.uploadPictureLayoutTaxRegistration.removePicture(index);
                    }
                }).show();
            }
        });

        if (taxRegistrationList == null) {
            taxRegistrationList = new ArrayList<>();

            if (binding.getMerchantInfo() != null) {
                taxRegistrationList.addAll(binding.getMerchantInfo().getTaxList());
            }
        }

        binding.uploadPictureLayoutTaxRegistration.setPictureList(null);
        for (UploadPictureInfo picture : taxRegistrationList) {
            binding.uploadPictureLayoutTaxRegistration.addPicture(Uri.parse(picture.getPictureUrl()));
        }
    }

    private void uploadTaxPicture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        taxRegistrationList.add(pictureInfo);
                        binding.uploadPictureLayoutTaxRegistration.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * Other-certificate pictures use request code 8 and the record's certificate list. They are
     * optional at submit.
     */
    private void setupCertificateUploader() {
        binding.uploadPictureLayoutOtherCertificate.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 8);
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        otherCertificateList.remove(index);
                        binding.uploadPictureLayoutOtherCertificate.removePicture(index);
                    }
                }).show();
            }
        });

        if (otherCertificateList == null) {
            otherCertificateList = new ArrayList<>();

            if (binding.getMerchantInfo() != null) {
                otherCertificateList.addAll(binding.getMerchantInfo().getCertificateList());
            }
        }

        binding.uploadPictureLayoutOtherCertificate.setPictureList(null);
        for (UploadPictureInfo picture : otherCertificateList) {
            binding.uploadPictureLayoutOtherCertificate.addPicture(Uri.parse(picture.getPictureUrl()));
        }
    }

    private void uploadCertificatePicture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        otherCertificateList.add(pictureInfo);
                        binding.uploadPictureLayoutOtherCertificate.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * The cover is a single cropped picture, using request code 9. Its crop ratio comes from the
     * chosen associator type's cover aspect, so a type must be selected before a cover can be
     * picked.
     */
    private void setupCoverUploader() {
        binding.uploadPictureLayoutCover.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                AssociatorType associatorTypeItemBean = binding.getCompanyInfo();
                if (associatorTypeItemBean == null) {
                    showToast(R.string.input_associator_type);
                } else {
                    Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                    intent.putExtra("pickerCount", 1);
                    intent.putExtra("pickerCrop", true);
                    intent.putExtra("pickerAspectX", associatorTypeItemBean.getCoverAspectX());
                    intent.putExtra("pickerAspectY", associatorTypeItemBean.getCoverAspectY());
                    startActivityForResult(intent, 9);
                }
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing the cover nulls the field, which makes submit reject the form
                        // until a new cover is uploaded.
                        coverInfo = null;
                        binding.uploadPictureLayoutCover.removePicture(index);
                    }
                }).show();
            }
        });

        // The record's cover is used only when nothing was restored. setPictureList(null) before
        // addPicture leaves the layout holding just this one picture.
        if (coverInfo == null) {
            if (binding.getMerchantInfo() != null) {
                coverInfo = binding.getMerchantInfo().getCoverInfoBean();
            }
        }
        if (coverInfo != null) {
            binding.uploadPictureLayoutCover.setPictureList(null);
            binding.uploadPictureLayoutCover.addPicture(Uri.parse(coverInfo.getPictureUrl()));
        }
    }

    private void uploadCoverPicture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        // A successful upload replaces coverInfo with the new picture and adds it
                        // to the layout.
                        coverInfo = pictureInfo;
                        binding.uploadPictureLayoutCover.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * Album pictures use request code 10 and are cropped to the associator type's album aspect
     * ratio. At least one album picture is required at submit.
     */
    private void setupAlbumUploader() {
        binding.uploadPictureLayoutAlbum.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                AssociatorType associatorTypeItemBean = binding.getCompanyInfo();
                if (associatorTypeItemBean == null) {
                    showToast(R.string.input_associator_type);
                } else {
                    Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                    intent.putExtra("pickerCount", 1);
                    intent.putExtra("pickerCrop", true);
                    intent.putExtra("pickerAspectX", associatorTypeItemBean.getAlbumAspectX());
                    intent.putExtra("pickerAspectY", associatorTypeItemBean.getAlbumAspectY());
                    startActivityForResult(intent, 10);
                }
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        albumList.remove(index);
                        binding.uploadPictureLayoutAlbum.removePicture(index);
                    }
                }).show();
            }
        });

        if (albumList == null) {
            albumList = new ArrayList<>();

            if (binding.getMerchantInfo() != null) {
                albumList.addAll(binding.getMerchantInfo().getAlbumList());
            }
        }

        binding.uploadPictureLayoutAlbum.setPictureList(null);
        for (UploadPictureInfo picture : albumList) {
            binding.uploadPictureLayoutAlbum.addPicture(Uri.parse(picture.getPictureUrl()));
        }
    }

    private void uploadAlbumPicture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        albumList.add(pictureInfo);
                        binding.uploadPictureLayoutAlbum.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * Details pictures use request code 11. They are also cropped to the album aspect ratio, not a
     * ratio of their own, and are optional at submit.
     */
    private void setupDetailsUploader() {
        binding.uploadPictureLayoutDetails.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                AssociatorType associatorTypeItemBean = binding.getCompanyInfo();
                if (associatorTypeItemBean == null) {
                    showToast(R.string.input_associator_type);
                } else {
                    Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                    intent.putExtra("pickerCount", 1);
                    intent.putExtra("pickerCrop", true);
                    intent.putExtra("pickerAspectX", associatorTypeItemBean.getAlbumAspectX());
                    intent.putExtra("pickerAspectY", associatorTypeItemBean.getAlbumAspectY());
                    startActivityForResult(intent, 11);
                }
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detailsList.remove(index);
                        binding.uploadPictureLayoutDetails.removePicture(index);
                    }
                }).show();
            }
        });
        if (detailsList == null) {
            detailsList = new ArrayList<>();
            if (binding.getMerchantInfo() != null) {
                detailsList.addAll(binding.getMerchantInfo().getDetailsList());
            }
        }

        binding.uploadPictureLayoutDetails.setPictureList(null);
        for (UploadPictureInfo picture : detailsList) {
            binding.uploadPictureLayoutDetails.addPicture(Uri.parse(picture.getPictureUrl()));
        }
    }

    private void uploadDetailsPicture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        detailsList.add(pictureInfo);
                        binding.uploadPictureLayoutDetails.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * The open-account licence uses request code 14 and is stored in companyInfo1. Submit requires
     * it only for account type 1.
     */
    private void setupOpenAccountUploader() {
        binding.companyOpenAccountLicense.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 14);
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        companyInfo1 = null;
                        binding.companyOpenAccountLicense.removePicture(index);
                    }
                }).show();
            }
        });

        if (companyInfo1 == null) {
            if (binding.getMerchantInfo() != null) {
                // For a type-1 record, the first entry of the bank certificate list fills this
                // slot. Index 0 matches the position submit writes it to.
                if (binding.getMerchantInfo().getAccountType() == 1) {
                    companyInfo1 = binding.getMerchantInfo().getBankCardCrtList().get(0);
                }
            }
        }
        if (companyInfo1 != null) {
            binding.companyOpenAccountLicense.setPictureList(null);
            binding.companyOpenAccountLicense.addPicture(Uri.parse(companyInfo1.getPictureUrl()));
        }
    }

    private void uploadOpenAccountPicture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        companyInfo1 = pictureInfo;
                        binding.companyOpenAccountLicense.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * The second type-1 picture uses request code 15 and is stored in companyInfo2. It is
     * prefilled from index 1 only when the record's list has more than one entry.
     */
    private void setupCompanyInfo1Uploader() {
        binding.companyBankAccountInfoLicense.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 15);
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        companyInfo2 = null;
                        binding.companyBankAccountInfoLicense.removePicture(index);
                    }
                }).show();
            }
        });

        if (companyInfo2 == null) {
            if (binding.getMerchantInfo() != null && binding.getMerchantInfo().getBankCardCrtList().size() > 1) {
                if (binding.getMerchantInfo().getAccountType() == 1) {
                    companyInfo2 = binding.getMerchantInfo().getBankCardCrtList().get(1);
                }
            }
        }
        if (companyInfo2 != null) {
            binding.companyBankAccountInfoLicense.setPictureList(null);
            binding.companyBankAccountInfoLicense.addPicture(Uri.parse(companyInfo2.getPictureUrl()));
        }
    }

    private void uploadCompanyInfo1Picture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        companyInfo2 = pictureInfo;
                        binding.companyBankAccountInfoLicense.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * Entrust slots 1 to 4 use request codes 16 to 19. For a type-2 record they are prefilled from
     * indices 0 to 3 of the bank certificate list, each only when the list is long enough.
     */
    private void setupEntrustInfo1Uploader() {
        binding.entrustLicense1Picture.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 16);
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        entrustInfo1 = null;
                        binding.entrustLicense1Picture.removePicture(index);
                    }
                }).show();
            }
        });

        if (entrustInfo1 == null) {
            if (binding.getMerchantInfo() != null && binding.getMerchantInfo().getBankCardCrtList().size() > 0) {
                if (binding.getMerchantInfo().getAccountType() == 2) {
                    entrustInfo1 = binding.getMerchantInfo().getBankCardCrtList().get(0);
                }
            }
        }
        if (entrustInfo1 != null) {
            binding.entrustLicense1Picture.setPictureList(null);
            binding.entrustLicense1Picture.addPicture(Uri.parse(entrustInfo1.getPictureUrl()));
        }
    }

    private void uploadEntrustInfo1Picture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        entrustInfo1 = pictureInfo;
                        binding.entrustLicense1Picture.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * The second entrust slot uses request code 17. It is prefilled from index 1 of a type-2
     * record's bank certificate list when that list has more than one entry.
     */
    private void setupEntrustInfo2Uploader() {
        binding.entrustLicense2Picture.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 17);
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        entrustInfo2 = null;
                        binding.entrustLicense2Picture.removePicture(index);
                    }
                }).show();
            }


        });

        if (entrustInfo2 == null) {
            if (binding.getMerchantInfo() != null && binding.getMerchantInfo().getBankCardCrtList().size() > 1) {
                if (binding.getMerchantInfo().getAccountType() == 2) {
                    entrustInfo2 = binding.getMerchantInfo().getBankCardCrtList().get(1);
                }
            }
        }
        if (entrustInfo2 != null) {
            binding.entrustLicense2Picture.setPictureList(null);
            binding.entrustLicense2Picture.addPicture(Uri.parse(entrustInfo2.getPictureUrl()));
        }
    }

    private void uploadEntrustInfo2Picture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        entrustInfo2 = pictureInfo;
                        binding.entrustLicense2Picture.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * The third entrust slot uses request code 18. It is prefilled from index 2 when the type-2
     * record's list has more than two entries.
     */
    private void setupEntrustInfo3Uploader() {
        binding.entrustLicense3Picture.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 18);
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        entrustInfo3 = null;
                        binding.entrustLicense3Picture.removePicture(index);
                    }
                }).show();
            }
        });

        if (entrustInfo3 == null) {
            if (binding.getMerchantInfo() != null && binding.getMerchantInfo().getBankCardCrtList().size() > 2)  {
                if (binding.getMerchantInfo().getAccountType() == 2) {
                    entrustInfo3 = binding.getMerchantInfo().getBankCardCrtList().get(2);
                }
            }
        }

        if (entrustInfo3 != null) {
            binding.entrustLicense3Picture.setPictureList(null);
            binding.entrustLicense3Picture.addPicture(Uri.parse(entrustInfo3.getPictureUrl()));
        }
    }

    private void uploadEntrustInfo3Picture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        entrustInfo3 = pictureInfo;
                        binding.entrustLicense3Picture.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * The fourth entrust slot uses request code 19. It is prefilled from index 3 when the type-2
     * record's list has more than three entries.
     */
    private void setupEntrustInfo4Uploader() {
        binding.entrustLicense4Picture.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(RecommendBusinessInfoActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 19);
            }

            @Override
            public void onRemoveClick(final int index) {
                new ConfirmDialog(RecommendBusinessInfoActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        entrustInfo4 = null;
                        binding.entrustLicense4Picture.removePicture(index);
                    }
                }).show();
            }
        });

        if (entrustInfo4 == null) {
            if (binding.getMerchantInfo() != null && binding.getMerchantInfo().getBankCardCrtList().size() > 3) {
                if (binding.getMerchantInfo().getAccountType() == 2) {
                    entrustInfo4 = binding.getMerchantInfo().getBankCardCrtList().get(3);
                }
            }
        }

        if (entrustInfo4 != null) {
            binding.entrustLicense4Picture.setPictureList(null);
            binding.entrustLicense4Picture.addPicture(Uri.parse(entrustInfo4.getPictureUrl()));
        }
    }

    private void uploadEntrustInfo4Picture(Uri uri) {
        ApiClient.getRetrofit().create(AssociatorApi.class)
                .uploadStorePicture(RequestBody.create(MediaType.parse("form-data"), new File(uri.getPath())))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UploadPictureInfo>(this) {
                    @Override
                    public void onSuccess(UploadPictureInfo pictureInfo) {
                        entrustInfo4 = pictureInfo;
                        binding.entrustLicense4Picture.addPicture(Uri.parse(pictureInfo.getPictureUrl()));
                    }
                });
    }

    /**
     * After every edit, the remark's current length is stored in remarkCount. For example, typing
     * a tenth character sets it to 10.
     */
    private void setupDescriptionCounter() {
        binding.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.setRemarkCount(s.length());
            }
        });
    }

    /**
     * Each checked radio writes its account type, 0, 1 or 2, into pictureMode. Unchecking writes
     * nothing, so the value comes from whichever radio was checked last.
     */
    private void setupAccountTypeRadios() {
        binding.modeZeroCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.setPictureMode(0);
                }
            }
        });
        binding.modeOneCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.setPictureMode(1);
                }
            }
        });
        binding.modeTwoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.setPictureMode(2);
                }
            }
        });
    }

    /**
     * Sets the presenter the layout calls for example-picture taps. Store, interior, dish and menu
     * open ShowExampleImageActivity at positions 3 to 6. Header and footer clicks do nothing.
     */
    private void setupExampleImages() {
        binding.setPresenter(
                new ExampleImageListener() {
                    @Override
                    public void onHeaderClick(View view) {

                    }

                    @Override
                    public void onFooterClick(View view) {

                    }

                    @Override
                    public void onStoreExampleClick(View view) {
                        Intent intent = new Intent(RecommendBusinessInfoActivity.this, ShowExampleImageActivity.class);
                        intent.putExtra("position",3);
                        startActivity(intent);
                    }

                    @Override
                    public void onInteriorExampleClick(View view) {
                        Intent intent = new Intent(RecommendBusinessInfoActivity.this, ShowExampleImageActivity.class);
                        intent.putExtra("position",4);
                        startActivity(intent);
                    }

                    @Override
                    public void onDishExampleClick(View view) {
                        Intent intent = new Intent(RecommendBusinessInfoActivity.this, ShowExampleImageActivity.class);
                        intent.putExtra("position",5);
                        startActivity(intent);
                    }

                    @Override
                    public void onMenuExampleClick(View view) {
                        Intent intent = new Intent(RecommendBusinessInfoActivity.this, ShowExampleImageActivity.class);
                        intent.putExtra("position",6);
                        startActivity(intent);
                    }
                }
        );

    }

    /**
     * Routes each picker result by request code. Most branches act only on RESULT_OK, and they
     * read data without a null check except for the location codes 4 and 13.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The business type picker returns its selection map, id and display name. The map
                // is kept so it can be handed back to the picker next time.
                selectedBusinessTypes = (Map<String, Map<Integer, CategoryBean>>) data.getSerializableExtra("selectedMap");
                businessTypeId = data.getStringExtra("selectedTypeId");
                binding.setRightText(data.getStringExtra("selectedTypeName"));
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                binding.setFeeText(data.getStringExtra("selectDate"));
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                binding.setContactInfo(data.getStringExtra("selectDate"));
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                binding.setAccountText(data.getStringExtra("selectDate"));
                // Picking a new begin date clears the end date text.
                binding.setExtraText((String) null);
            }
        } else if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    LocationInfo locationInfoBean = (LocationInfo) data.getSerializableExtra("locationInfoBean");
                    if (locationInfoBean != null) {
                        LocationInfo oldLocationInfoBean = binding.getAddressInfo();
                        // Compares the old and new district ids. Old 101 and new 102 drop the
                        // business circle; both 101 keep the old circle. If either id is null, the
                        // picked location's circle is kept as returned.
                        if (oldLocationInfoBean != null && oldLocationInfoBean.getDistrictId() != null && locationInfoBean.getDistrictId() != null) {
                            if (!oldLocationInfoBean.getDistrictId().equals(locationInfoBean.getDistrictId())) {
                                locationInfoBean.setIndexCircleItemBean(null);
                            } else if (oldLocationInfoBean.getIndexCircleItemBean() != null) {
                                locationInfoBean.setIndexCircleItemBean(oldLocationInfoBean.getIndexCircleItemBean());
                            }
                        }
                        fetchRegionDetail(locationInfoBean);
                    }
                }
            }
        } else if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    LocationInfo locationInfoBean = (LocationInfo) data.getSerializableExtra("locationInfoBean");
                    if (locationInfoBean != null) {
                        LocationInfo oldLocationInfoBean = binding.getAddressInfo();
                        // After a circle is picked, a district change clears the detail address.
                        // In the same district, the text currently typed in the address field is
                        // carried over instead. Both cases then go through fetchRegionDetail.
                        if (oldLocationInfoBean != null && oldLocationInfoBean.getDistrictId() != null && locationInfoBean.getDistrictId() != null) {
                            if (!oldLocationInfoBean.getDistrictId().equals(locationInfoBean.getDistrictId())) {
                                locationInfoBean.setAddress(null);
                            } else {
                                locationInfoBean.setAddress(binding.addressEdit.getText().toString().trim());
                            }
                        }
                        fetchRegionDetail(locationInfoBean);
                    }
                }
            }
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                // The bank picker's result is bound directly. Submit reads its id and name from
                // the binding.
                BankInfo bankInfoBean = (BankInfo) data.getSerializableExtra("bankItemBean");
                binding.setBankInfo(bankInfoBean);
            }
        } else {
            // Codes 6 to 9 are checked as separate ifs. Each uploads the first picked Uri, or
            // returns early if the list is empty. After an upload, the code falls through to the
            // else-if chain below, where no branch matches, so super.onActivityResult is also
            // called.
            if (requestCode == 6 && resultCode == RESULT_OK) {
                ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                if (pickerList.isEmpty()) {
                    return;
                }
                uploadLicensePicture(pickerList.get(0));
            }
            if (requestCode == 7 && resultCode == RESULT_OK) {
                ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                if (pickerList.isEmpty()) {
                    return;
                }
                uploadTaxPicture(pickerList.get(0));
            }
            if (requestCode == 8 && resultCode == RESULT_OK) {
                ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                if (pickerList.isEmpty()) {
                    return;
                }
                uploadCertificatePicture(pickerList.get(0));
            }
            if (requestCode == 9 && resultCode == RESULT_OK) {
                ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                if (pickerList.isEmpty()) {
                    return;
                }
                uploadCoverPicture(pickerList.get(0));
            }
            // Codes 10, 11 and 14 to 19 form one else-if chain. Each uploads the first picked Uri
            // into its own slot, or returns early if the picker list is empty.
            if (requestCode == 10) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                    if (pickerList.isEmpty()) {
                        return;
                    }
                    uploadAlbumPicture(pickerList.get(0));
                }
            } else if (requestCode == 11) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                    if (pickerList.isEmpty()) {
                        return;
                    }
                    uploadDetailsPicture(pickerList.get(0));
                }
            } else if (requestCode == 14) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                    if (pickerList.isEmpty()) {
                        return;
                    }
                    uploadOpenAccountPicture(pickerList.get(0));
                }
            } else if (requestCode == 15) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                    if (pickerList.isEmpty()) {
                        return;
                    }
                    uploadCompanyInfo1Picture(pickerList.get(0));
                }
            } else if (requestCode == 16) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                    if (pickerList.isEmpty()) {
                        return;
                    }
                    uploadEntrustInfo1Picture(pickerList.get(0));
                }
            } else if (requestCode == 17) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                    if (pickerList.isEmpty()) {
                        return;
                    }
                    uploadEntrustInfo2Picture(pickerList.get(0));
                }
            } else if (requestCode == 18) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                    if (pickerList.isEmpty()) {
                        return;
                    }
                    uploadEntrustInfo3Picture(pickerList.get(0));
                }
            } else if (requestCode == 19) {
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                    if (pickerList.isEmpty()) {
                        return;
                    }
                    uploadEntrustInfo4Picture(pickerList.get(0));
                }
            } else if (requestCode == 12) {
                if (resultCode == RESULT_OK) {
                    // Request code 12 with RESULT_OK passes RESULT_OK on to this screen's caller
                    // and closes the form.
                    setResult(RESULT_OK);
                    finish();
                }
            } else {
                // Any request code not handled above, including codes 6 to 9 after their upload
                // has started, is passed on to the base class.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Callbacks for the example-picture taps, bound into the layout as the presenter by
     * setupExampleImages.
     */
    public interface ExampleImageListener {
        void onHeaderClick(View view);

        void onFooterClick(View view);

        void onStoreExampleClick(View view);

        void onInteriorExampleClick(View view);

        void onDishExampleClick(View view);

        void onMenuExampleClick(View view);
    }

    /**
     * Nested business type selection as returned by the business type picker. It stays null until
     * that picker first returns.
     */
    private Map<String, Map<Integer, CategoryBean>> selectedBusinessTypes;
    /**
     * The chosen business type id, required at submit. It is cleared whenever a different
     * associator type is picked.
     */
    private String businessTypeId;
    /**
     * Bank list cached after its first fetch, so later bank clicks open the picker without another
     * request.
     */
    private BankInfoListBean bankListBean;

    /**
     * The picture lists and single picture slots below are saved and restored through the
     * instance-state bundle. Each list mirrors the order of its upload layout.
     */
    private ArrayList<UploadPictureInfo> businessLicenseList;
    private ArrayList<UploadPictureInfo> taxRegistrationList;
    private ArrayList<UploadPictureInfo> otherCertificateList;

    private UploadPictureInfo coverInfo;
    private ArrayList<UploadPictureInfo> albumList;
    private ArrayList<UploadPictureInfo> detailsList;

    /**
     * Slots for account type 1: the licence and an optional second picture, sent as positions 1
     * and 2 of the open-account strings.
     */
    private UploadPictureInfo companyInfo1;
    private UploadPictureInfo companyInfo2;

    /**
     * Slots for account type 2, sent as positions 1 to 4 of the open-account strings. Empty slots
     * are sent as empty positions.
     */
    private UploadPictureInfo entrustInfo1;
    private UploadPictureInfo entrustInfo2;
    private UploadPictureInfo entrustInfo3;
    private UploadPictureInfo entrustInfo4;

    /**
     * Stays null until the associator type list has loaded. The type row uses null to decide
     * between loading the list and showing the dialog.
     */
    private InterconnectionTypeAdapter associatorTypeAdapter;

    /**
     * Initial pictureMode, meaning no bank account type chosen. Submit refuses this value.
     */
    private int editMode = -1;

    /**
     * Does not call super, so the back key never closes the form directly and goes through the
     * confirmation dialog instead.
     */
    @Override
    public void onBackPressed() {
        confirmGiveUp();
    }

    /**
     * Closes the form only after the user confirms. No result is set here, so the launching screen
     * receives the platform default, RESULT_CANCELED.
     */
    private void confirmGiveUp() {
        new ConfirmDialog(this, getString(R.string.confirm_give_up_current_modify), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).show();
    }
}
