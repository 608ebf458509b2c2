/*
 * Collects a company's account details, a bank choice and up to two pictures, checks them in
 * order, then submits them as two chained network calls. Bank and picture choices are requested
 * with startActivityForResult codes 1, 2 and 3, and onActivityResult writes the results into the
 * binding, where the submit handler later reads them. The pictures are uploaded first; only when
 * that upload reports success is addBankcard called with account type 1 and the returned paths and
 * URLs. A successful bind sets RESULT_OK on the host activity and finishes it. The bank list is
 * fetched once and kept in bankListBean.
 */
package com.wx.mine.account.security.card.bind;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvebex.library.picture.picker.PicturePickerActivity;
import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentBindCompanyBankCardBinding;
import com.wx.mine.account.security.card.bank.BankListActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.BankcardApi;
import com.wx.retrofit.bean.BankCard;
import com.wx.retrofit.bean.BankInfo;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.BankInfoListBean;
import com.wx.retrofit.bean.ResponseBean;
import com.wx.util.Validator;
import com.pridera.R;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public class CompanyBankCardFragment extends BaseFragment {
    private FragmentBindCompanyBankCardBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bind_company_bank_card, container, false);
        return binding.getRoot();
    }

    /**
     * Listeners are attached only after the binding exists, which onCreateView ensures by
     * inflating it first.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupBankClick();
        setupLicensePicker();
        setupCardPicker();
        setupSubmit();
    }

    /**
     * Opens the bank list screen with request code 1; the chosen BankInfo comes back through
     * onActivityResult into binding.setBankCard.
     */
    private void setupBankClick() {
        binding.setBankNameClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // When the list is already cached, the screen opens at once with no network call.
                // Otherwise the first click loads the list, and the success callback both caches
                // it and opens the screen.
                if (bankListBean != null) {
                    Intent intent = new Intent(getContext(), BankListActivity.class);
                    intent.putExtra("bankListBean", bankListBean);
                    startActivityForResult(intent, 1);
                } else {
                    // Load the bank list once and cache it for later clicks
                    ApiClient.getRetrofit().create(BankcardApi.class).getBankList()
                            .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber(getContext()) {
                                @Override public void onSuccess(BaseResponse response) {
                                    handleBankList((BankInfoListBean) response);
                                }

                                public void handleBankList(BankInfoListBean listBean) {
                                    bankListBean = listBean;
                                    Intent intent = new Intent(CompanyBankCardFragment.this.getContext(), BankListActivity.class);
                                    intent.putExtra("bankListBean", bankListBean);
                                    CompanyBankCardFragment.this.startActivityForResult(intent, 1);
                                }
                            });
                }
            }
        });
    }

    /**
     * Tapping the view wired through setBankNameContainerClickListener asks the picture picker for
     * one picture under request code 2. onActivityResult stores that picture as the licence photo
     * URL, which submit requires.
     */
    private void setupLicensePicker() {
        binding.setBankNameContainerClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Intent intent = new Intent(getContext(), PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * Request code 3 picks the second picture, stored as the card photo URL; submit treats it as
     * optional.
     */
    private void setupCardPicker() {
        binding.setFrontPhotoClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                Intent intent = new Intent(getContext(), PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 3);
            }
        });
    }

    /**
     * Each check runs in field order and stops at the first failure, showing a toast and, for text
     * fields, moving focus there; the mobile check and the selection checks move no focus. Values
     * are trimmed first, so input of only spaces counts as blank.
     */
    private void setupSubmit() {
        binding.setSubmitClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                final String companyName = binding.companyNameEdit.getText().toString().trim();
                if (!Validator.isNotBlank(companyName)) {
                    showToast(R.string.input_company_full_name);
                    binding.companyNameEdit.requestFocus();
                    return;
                }

                final String licenseNumber = binding.businessLicenseEdit.getText().toString().trim();
                if (!Validator.isNotBlank(licenseNumber)) {
                    showToast(R.string.input_business_license_number);
                    binding.businessLicenseEdit.requestFocus();
                    return;
                }

                // The bank comes from the list screen, not from typed text, so there is no field
                // to focus when it is missing.
                final BankInfo bankInfo = binding.getBankCard();
                if (bankInfo == null) {
                    showToast("请选择开户银行");
                    return;
                }

                final String bankAccount = binding.bankAccountEdit.getText().toString().trim();
                if (!Validator.isNotBlank(bankAccount)) {
                    showToast(R.string.input_bank_account);
                    binding.bankAccountEdit.requestFocus();
                    return;
                }

                // Unlike the account name above, the card number must pass Validator.isDigits
                // rather than only a blank check.
                final String cardNumber = binding.cardNumberEdit.getText().toString().trim();
                if (!Validator.isDigits(cardNumber)) {
                    showToast("请输入正确的银行账户");
                    binding.cardNumberEdit.requestFocus();
                    return;
                }

                final String mobile = binding.reserveMobileEdit.getText().toString().trim();
                if (!Validator.isMobileNumber(mobile)) {
                    showToast(R.string.input_correct_mobile_number);
                    return;
                }

                // The licence picture is required; without it nothing is uploaded.
                if (binding.getLicensePhotoUrl() == null) {
                    showToast(R.string.please_upload_business_licence);
                    return;
                }
                // The binding holds the picker's Uri as a string, so it is parsed back and only
                // its path part is used to build the File.
                File file = new File(Uri.parse(binding.getLicensePhotoUrl()).getPath());

                // The second picture is optional for a company account
                final File file2;
                if (binding.getCardPhotoUrl() != null) {
                    file2 = new File(Uri.parse(binding.getCardPhotoUrl()).getPath());
                } else {
                    file2 = null;
                }

                // Each picture becomes a RequestBody with media type form-data.
                RequestBody requestFile = MultipartBody.create(MediaType.parse("form-data"), file);
                // Stays null when no second picture was chosen, and is passed to uploadIdentity as
                // null.
                RequestBody requestFile2 = null;
                if (file2 != null) {
                    requestFile2 = MultipartBody.create(MediaType.parse("form-data"), file2);
                }

                // Upload the pictures first, then bind the card with the upload result
                ApiClient.getRetrofit().create(BankcardApi.class).uploadIdentity(requestFile, requestFile2)
                        .flatMap(new rx.functions.Func1<ResponseBean, rx.Observable<BankCard>>() {
                            // Chains the bind onto the upload. On success it calls addBankcard
                            // with type 1, the company name, licence number, bank id and name,
                            // account, card number, mobile, and the two paths and URLs from the
                            // upload. On failure it wraps the upload's result code and message in
                            // a fresh BankCard, so both branches emit the type the subscriber
                            // casts to.
                            @Override public rx.Observable<BankCard> call(final ResponseBean step1) {
                                return step1.isSuccessful()
                                        ? ApiClient.getRetrofit().create(BankcardApi.class).addBankcard(1, companyName, licenseNumber,
                                        bankInfo.getBankId(), bankInfo.getBankName(), bankAccount, cardNumber, mobile, step1.getFirstPath(), step1.getFirstUrl(), step1.getSecondPath(), step1.getSecondUrl())
                                        : rx.Observable.just(step1)
                                        .map(new rx.functions.Func1<ResponseBean, BankCard>() {
                                            @Override public BankCard call(ResponseBean step2) {
                                                BankCard bankCard = new BankCard();
                                                bankCard.setResultCode(step2.getResultCode());
                                                bankCard.setResultMessage(step2.getResultMessage());
                                                return bankCard;
                                            }
                                        });
                            }
                        })
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(getContext()) {
                            // The cast holds for both flatMap branches, since each emits a
                            // BankCard.
                            @Override public void onSuccess(BaseResponse response) {
                                onBindSuccess((BankCard) response);
                            }

                            // Marks the host activity RESULT_OK so its caller can tell a card was
                            // bound, then closes it.
                            public void onBindSuccess(BankCard response) {
                                CompanyBankCardFragment.this.showToast("提交成功");
                                Activity activity = CompanyBankCardFragment.this.getActivity();
                                // getActivity returns null once the fragment is detached, for
                                // example if the user left before the response arrived; then no
                                // activity is touched.
                                if (activity != null) {
                                    activity.setResult(Activity.RESULT_OK);
                                    activity.finish();
                                }
                            }
                        });
            }
        });
    }

    /**
     * Routes results by request code: 1 is the bank choice, 2 the licence picture and 3 the second
     * picture, and any other code goes to the superclass. Cancelled results leave the binding as
     * it was, so an earlier choice stays.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                BankInfo bankItemBean = (BankInfo) data.getSerializableExtra("bankItemBean");
                binding.setBankCard(bankItemBean);
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Uri> uriList = data.getParcelableArrayListExtra("pickerList");
                // Only the first picked Uri is kept, matching the pickerCount of 1 sent with the
                // request; an empty list leaves the previous picture.
                if (!uriList.isEmpty()) {
                    Uri picker = uriList.get(0);
                    binding.setLicensePhotoUrl(picker.toString());
                }
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<Uri> uriList = data.getParcelableArrayListExtra("pickerList");
                if (!uriList.isEmpty()) {
                    Uri picker = uriList.get(0);
                    binding.setCardPhotoUrl(picker.toString());
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Cached bank list, null until the first successful getBankList, after which bank clicks reuse
     * it. It lives with this fragment instance, so a new instance fetches the list again.
     */
    private BankInfoListBean bankListBean;
}
