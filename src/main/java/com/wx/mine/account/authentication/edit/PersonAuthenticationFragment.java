/*
 * Collects a person's real name, ID card number and photos of both sides of the ID card, then
 * uploads them with saveGrMemAuth as multipart bodies. An existing record passed in by the pager
 * adapter is bound to the layout before the listeners are set. Each photo button opens the picture
 * picker with its own request code: 11 for the front and 12 for the back. onActivityResult saves
 * the picked Uri string into the binding. A successful upload finishes the hosting activity with
 * RESULT_OK.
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
import com.wx.databinding.PersonAuthenticationFragmentBinding;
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
import okhttp3.MultipartBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实名认证：个人认证
 */
public class PersonAuthenticationFragment extends BaseFragment {

	private PersonAuthenticationFragmentBinding binding;
	/**
	 * Null unless the record given to the pager adapter has auth type 0; it is read only once,
	 * when the view is created.
	 */
	private Authentication authenticationInfo;

	public void setAuthenticationInfo(Authentication authenticationInfo) {
		this.authenticationInfo = authenticationInfo;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_authentication, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// setAuthenticationInfo runs in the adapter's getItem before the fragment gets its view,
		// so the record is already present here.
		binding.setAuthentication(authenticationInfo);  // 设置已认证信息
		initViews();  // 初始化UI
		setPositiveIdClickListener();  // 设置正面身份证图片点击监听
		setInverseIdClickListener();  // 设置反面身份证图片点击监听
		setSubmitClickListener();  // 设置提交认证点击监听
	}

	/**
	 * 初始化UI
	 */
	private void initViews() {

	}

	/**
	 * 设置正面身份证图片点击监听
	 */
	private void setPositiveIdClickListener() {
		binding.setPositiveIdClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent photo = new Intent(getContext(), PicturePickerActivity.class);
				photo.putExtra("pickerCount", 1);
				// Request code 11 sends the picked picture to setPositiveImage in
				// onActivityResult.
				startActivityForResult(photo, 11);
			}
		});
	}

	/**
	 * 设置反面身份证图片点击监听
	 */
	private void setInverseIdClickListener() {
		binding.setInverseIdClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent photo = new Intent(getContext(), PicturePickerActivity.class);
				photo.putExtra("pickerCount", 1);
				// Request code 12 sends the picked picture to setInverseImage.
				startActivityForResult(photo, 12);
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
				String realName = binding.realName.getText().toString().trim();
				if (!Validator.isNotBlank(realName)) {
					showToast(R.string.input_your_realname);
					return;
				}
				String idCardSN = binding.idCardNumber.getText().toString().trim();
				// Unlike the company form, the number must pass Validator.isIdCard, not just be
				// non-blank.
				if (!Validator.isIdCard(idCardSN)) {
					showToast(R.string.input_correct_id_card);
					return;
				}

				// The image checks come after the text checks, so an empty name shows the name
				// toast first even if no photo was picked.
				if (binding.getPositiveImage() == null) {
					showToast(R.string.upload_hold_with_positive_id_card);
					return;
				}
				Uri positiveUri = Uri.parse(binding.getPositiveImage());
				// Only the Uri's path is used, so the File points at that local path for the
				// upload body.
				File positiveFile = new File(positiveUri.getPath());

				if (binding.getInverseImage() == null) {
					showToast(R.string.upload_hold_with_inverse_id_card);
					return;
				}
				Uri inverseUri = Uri.parse(binding.getInverseImage());
				File inverseFile = new File(inverseUri.getPath());

				// 提交个人实名认证
				ApiClient.getRetrofit().create(MemberInfoApi.class)
						.saveGrMemAuth(
								realName, idCardSN,
								MultipartBody.create(MediaType.parse("form-data"), positiveFile),
								MultipartBody.create(MediaType.parse("form-data"), inverseFile))
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ApiSubscriber(getContext()) {
							// Runs on the main thread because of observeOn, after the request on
							// the io scheduler succeeds.
							@Override
							public void onSuccess(BaseResponse response) {
								onSubmitSuccess((Authentication) response);
							}

							public void onSubmitSuccess(Authentication authenticationInfo) {
								Activity activity = getActivity();
								// A response that arrives after the fragment is detached finds no
								// activity and is ignored.
								if (activity != null) {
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
		// Both branches ignore results other than RESULT_OK, and empty lists, which keeps any
		// image picked earlier.
		if (requestCode == 11) {  // 正面身份照
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
				if (!pickerList.isEmpty()) {
					Uri picture = pickerList.get(0);
					binding.setPositiveImage(picture.toString());
				}
			}
		} else if (requestCode == 12) {  // 反面身份照
			if (resultCode == Activity.RESULT_OK) {
				ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
				if (!pickerList.isEmpty()) {
					Uri picture = pickerList.get(0);
					binding.setInverseImage(picture.toString());
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
