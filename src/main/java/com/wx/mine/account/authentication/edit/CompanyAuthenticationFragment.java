/*
 * Collects a company's full name, business licence number, tax registration number and two scanned
 * images, then uploads them with saveQyMemAuth as request bodies. Each image button opens the
 * picture picker with its own request code. onActivityResult stores the chosen Uri string in the
 * binding as the front or back image. The submit listener reads those stored strings back, so both
 * images must be picked before submit passes validation. On a successful response the hosting
 * activity is finished with RESULT_OK so its caller can reload.
 */
package com.wx.mine.account.authentication.edit;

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
import com.wx.databinding.CompanyAuthenticationFragmentBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MemberInfoApi;
import com.wx.retrofit.bean.Authentication;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.util.Validator;
import com.pridera.R;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实名认证：企业认证
 */
public class CompanyAuthenticationFragment extends BaseFragment {

	private CompanyAuthenticationFragmentBinding binding;
	/**
	 * Set by the pager adapter only when the existing record's auth type is 1.
	 */
	private Authentication authenticationInfo;

	public void setAuthenticationInfo(Authentication authenticationInfo) {
		this.authenticationInfo = authenticationInfo;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_authentication, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews();  // 初始化 UI
		setBusinessLicenseClickListener();  // 设置营业执照选择点击监听
		setTaxCertificateClickListener();  // 设置税务登记选择点击监听
		setSubmitClickListener();  // 设置提交认证点击监听
	}

	/**
	 * 初始化 UI
	 */
	private void initViews() {
	}

	/**
	 * 设置营业执照选择点击监听
	 */
	private void setBusinessLicenseClickListener() {
		binding.setLicenseClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent photo = new Intent(getContext(), PicturePickerActivity.class);
				// Asks for a single picture. Request code 1 below sends the result to the front
				// image slot, which holds the business licence.
				photo.putExtra("pickerCount", 1);
				startActivityForResult(photo, 1);  // 启动选择照片界面
			}
		});
	}

	/**
	 * 设置税务登记选择点击监听
	 */
	private void setTaxCertificateClickListener() {
		binding.setTaxClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent photo = new Intent(getContext(), PicturePickerActivity.class);
				// The same picker request, but code 2 sends the result to the back image slot,
				// which holds the tax registration copy.
				photo.putExtra("pickerCount", 1);
				startActivityForResult(photo, 2);  // 启动选择照片界面
			}
		});
	}

	/**
	 * 设置提交认证点击监听
	 */
	private void setSubmitClickListener() {
		binding.setSubmitListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checks run in form order and stop at the first failure with one toast: name,
				// licence number, licence image, tax number, tax image.
				String realName = binding.realName.getText().toString().trim();
				if (!Validator.isNotBlank(realName)) {
					showToast(R.string.input_company_full_name);
					return;
				}

				String businessLicense = binding.businessLicence.getText().toString().trim();
				if (!Validator.isNotBlank(businessLicense)) {
					showToast(R.string.input_business_license_number);
					return;
				}

				if (binding.getFrontImage() == null) {
					showToast(R.string.upload_business_license_number);
					return;
				}
				// The stored value is a Uri string, and only its path part becomes the File, so
				// the upload reads from that local path.
				Uri frontUri = Uri.parse(binding.getFrontImage());
				File businessFile = new File(frontUri.getPath());

				String taxRegistration = binding.taxRegistration.getText().toString().trim();
				if (!Validator.isNotBlank(taxRegistration)) {
					showToast(R.string.input_tax_registration_number);
					return;
				}

				if (binding.getBackImage() == null) {
					showToast(R.string.upload_tax_registration_scanning_copy);
					return;
				}
				Uri backUri = Uri.parse(binding.getBackImage());
				File taxRegisterFile = new File(backUri.getPath());

				// 提交企业实名认证
				ApiClient.getRetrofit().create(MemberInfoApi.class)
						.saveQyMemAuth(
								realName, businessLicense, taxRegistration,
								RequestBody.create(MediaType.parse("form-data"), businessFile),
								RequestBody.create(MediaType.parse("form-data"), taxRegisterFile))
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ApiSubscriber(getContext()) {
							// observeOn puts this callback on the main thread, where the activity
							// can be given its result and finished.
							@Override
							public void onSuccess(BaseResponse response) {
								onSubmitSuccess((Authentication) response);
							}

							public void onSubmitSuccess(Authentication authenticationInfo) {
								// getActivity is null once the fragment is detached, so a late
								// response does nothing.
								Activity activity = getActivity();
								if (activity != null) {
									// AuthenticationInfoActivity reloads its record when it sees
									// RESULT_OK for request code 1.
									activity.setResult(Activity.RESULT_OK);
									activity.finish();
								}
							}
						});
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with a non-empty list changes the image; a cancelled pick keeps the
		// previous selection.
		if (requestCode == 1) {  // 营业执照
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
				if (!pickerList.isEmpty()) {
					Uri picture = pickerList.get(0);
					binding.setFrontImage(picture.toString());
				}
			}
		} else if (requestCode == 2) {  // 税务登记
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
				if (!pickerList.isEmpty()) {
					Uri picture = pickerList.get(0);
					binding.setBackImage(picture.toString());
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
