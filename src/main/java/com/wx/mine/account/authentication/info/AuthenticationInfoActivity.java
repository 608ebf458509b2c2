/*
 * Shows the current real-name authentication record and opens the editor for it. The record is
 * fetched with myAuthInfo and stored in the binding, and the edit listener reads it only from
 * there. When the editor returns RESULT_OK, the record is fetched again and RESULT_OK is passed on
 * to this screen's own caller.
 */
package com.wx.mine.account.authentication.info;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.AuthenticationInfoBinding;
import com.wx.mine.account.authentication.edit.AuthenticationActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MemberInfoApi;
import com.wx.retrofit.bean.Authentication;
import com.wx.retrofit.bean.BaseResponse;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 实名认证信息
 */
public class AuthenticationInfoActivity extends BaseActivity {

	private AuthenticationInfoBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication_info);
		setupToolbar(binding, R.string.real_name_authentication);
		setupToolbar(binding);
		loadAuthenticationInfo();  // 加载认证信息
		setEditClickListener();  // 设置编辑跳转监听
	}

	/**
	 * 加载认证信息
	 */
	private void loadAuthenticationInfo() {
		// The request runs on the io scheduler and its callback on the main thread, where the
		// binding is updated. Each call makes a new request, so a reload simply replaces the bound
		// record.
		ApiClient.getRetrofit().create(MemberInfoApi.class)
				.myAuthInfo()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(this) {
					@Override
					public void onSuccess(BaseResponse response) {
						onAuthInfoLoaded((Authentication) response);
					}

					public void onAuthInfoLoaded(Authentication authInfo) {
						binding.setAuthInfo(authInfo);
					}
				});
	}

	/**
	 * 编辑点击监听
	 */
	private void setEditClickListener() {
		binding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AuthenticationInfoActivity.this, AuthenticationActivity.class);
				// This needs the info to have loaded, since getAuthInfo() is null before then.
				if (binding.getAuthInfo() == null) {
					return;
				}
				// Type 0 opens the personal tab and any other type opens the company tab.
				if (binding.getAuthInfo().getAuthType() == 0) {
					intent.putExtra("type", 0);
				} else {
					intent.putExtra("type", 1);
				}
				// The whole record goes as an extra, which AuthenticationActivity reads back under
				// the same key and hands to the pager adapter.
				intent.putExtra("authenticationInfoBean", binding.getAuthInfo());
				startActivityForResult(intent, 1);  // 启动实名认证编辑界面
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {  // 实名认证信息编辑返回
			if (resultCode == RESULT_OK) {
				loadAuthenticationInfo();  // 重新加载认证信息
				// Setting the result here lets the screen that opened this one know the record
				// changed.
				setResult(RESULT_OK);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
