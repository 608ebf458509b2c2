/*
 * Shows the member's WeChat public-account QR code and a link to a help page. On start it loads
 * the code through MemberInfoApi.userQrCode() and passes the returned image URL to the binding.
 * The link opens the help URL in X5WebActivity with an empty title.
 */
package com.wx.mine.account;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityWechatPublicBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MemberInfoApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.QrCodeBean;
import com.wx.web.X5WebActivity;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeChatPublicActivity extends BaseActivity {

	private ActivityWechatPublicBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_wechat_public);
		setupToolbar(binding, R.string.bind_wechat_public);
		setupToolbar(binding);
		setupWebLink();
		// The link listener is set before the load starts, so the help page can be opened while
		// the request is pending or after it fails.
		loadWeChatPublic();
	}

	private void loadWeChatPublic() {
		ApiClient.getRetrofit().create(MemberInfoApi.class)
				.userQrCode()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(this) {
					@Override
					public void onSuccess(BaseResponse response) {
						showQrCode((QrCodeBean) response);
					}

					public void showQrCode(QrCodeBean qrCodeBean) {
						// Only the image URL from the response is passed to the binding.
						binding.setImageUrl(qrCodeBean.getQrurlImg());
					}

				});
	}

	private void setupWebLink() {
		binding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WeChatPublicActivity.this, X5WebActivity.class);
				intent.putExtra("title", "");
				intent.putExtra("url", ApiClient.WECHAT_HELP_URL);
				startActivity(intent);
			}
		});
		
	}

}
