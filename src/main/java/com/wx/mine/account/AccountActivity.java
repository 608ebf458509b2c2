/*
 * Shows and edits the signed-in member's account profile. Profile data comes from zipping the
 * base-info call with the safe-center call. That load runs on start, on pull-to-refresh, on an
 * update broadcast and after several child screens return, and the merged UserBean is kept in the
 * binding as account info, which later edits read and write back into. Each row click either opens
 * a child screen, whose request code onActivityResult maps to a profile update or a reload, or
 * starts QQ or WeChat binding. Members for whom userInfo.isOtherLog() is true are sent to complete
 * their account before the mobile, authentication, password, bank card and address screens.
 */
package com.wx.mine.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belvebex.library.picture.picker.PicturePickerActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.wx.basic.BaseActivity;
import com.wx.databinding.AccountActivityBinding;
import com.wx.mine.account.address.AddressListActivity;
import com.wx.mine.account.authentication.edit.AuthenticationActivity;
import com.wx.mine.account.authentication.info.AuthenticationInfoActivity;
import com.wx.mine.account.birthday.BirthdayActivity;
import com.wx.mine.account.gender.EditGenderActivity;
import com.wx.mine.account.mobile.EditOldMobileActivity;
import com.wx.mine.account.nickname.EditNicknameActivity;
import com.wx.mine.account.security.card.BankCardListActivity;
import com.wx.mine.account.security.card.bind.BindBankCardActivity;
import com.wx.mine.account.security.login.EditLoginPasswordActivity;
import com.wx.mine.account.security.pay.PayPasswordVerifyMobileActivity;
import com.wx.mine.account.security.pay.PayPasswordVerifyPasswordActivity;
import com.wx.mine.register.CompleteAccountActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MemberInfoApi;
import com.wx.retrofit.api.SecurityApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.OpenIdBean;
import com.wx.retrofit.bean.Sheet;
import com.wx.retrofit.bean.UserBean;
import com.wx.share.ShareHelper;
import com.wx.util.BroadcastUtil;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.QqUiListener;
import com.pridera.R;
import com.pridera.refresh.OnRefreshListener;
import com.pridera.wxapi.WXEntryActivity;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class AccountActivity extends BaseActivity {

	private AccountActivityBinding binding;
	private Tencent tencentApi;
	/**
	 * Read once in onCreate; its isOtherLog() flag gates several rows, while the bank card row
	 * reads LoginUser again on each click.
	 */
	private LoginUser userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_account);
		setupToolbar(binding, R.string.account_manager);
		setupToolbar(binding);
		userInfo = LoginUser.read();
		// Without a stored login user the screen closes at once, and neither the rows, the refresh
		// nor the broadcast receiver are set up.
		if (userInfo == null) {
			finish();
		} else {
			setupRefresh();
			setupAvatarPicker();
			setupNickname();
			setupMobile();
			setupGender();
			setupBirthday();
			setupQq();
			setupWeChat();
			setupWeChatPublic();
			setupAuthentication();
			setupLoginPassword();
			setupPayPassword();
			setupBankCard();
			setupAddress();
			registerRefreshReceiver();
		}
	}

	/**
	 * Installs the refresh listener and immediately starts a refresh; onActivityResult calls it
	 * again to reload the profile after a child screen changes it.
	 */
	private void setupRefresh() {
		binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// merges the base info with the pay password and bank card state of the safe center
				Observable.zip(ApiClient.getRetrofit().create(MemberInfoApi.class).baseInfo(), ApiClient.getRetrofit().create(SecurityApi.class).getSafeCenterInfo(),
						new Func2<UserBean, Sheet, UserBean>() {
							@Override
							public UserBean call(UserBean userBean, Sheet sheet) {
								userBean.setPaypwd(sheet.getPaypwd());
								userBean.setBankcardCount(sheet.getBankcardCount());
								return userBean;
							}
						})
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ApiSubscriber(getApplicationContext()) {
							// The loading callbacks do nothing here; progress is shown by the
							// refresh layout, which each outcome below finishes.
							@Override
							public void showLoading() {
							}

							@Override
							public void hideLoading() {
							}

							@Override
							public void onSuccess(BaseResponse response) {
								updateUserInfo((UserBean) response);
							}

							// A business error still passes the response to the layout, while a
							// network error passes null.
							@Override
							public void onBusinessError(BaseResponse response) {
								showRefreshError((UserBean) response);
							}

							@Override
							public void onNetworkError(Throwable throwable) {
								binding.refreshLayout.finishRefreshFailure(null);
							}

							public void updateUserInfo(UserBean userBean) {
								binding.setAccountInfo(userBean);
								binding.refreshLayout.finishRefreshSuccess(userBean);
							}

							public void showRefreshError(UserBean userBean) {
								binding.refreshLayout.finishRefreshFailure(userBean);
							}

						});
			}
		});
		binding.refreshLayout.startRefreshing();
	}

	/**
	 * Runs the same zipped base-info and safe-center load as the pull-to-refresh, but when the
	 * update-mine-data broadcast arrives; it is registered at the end of onCreate, only once a
	 * login user exists, and unregistered in onDestroy.
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Observable.zip(ApiClient.getRetrofit().create(MemberInfoApi.class).baseInfo(), ApiClient.getRetrofit().create(SecurityApi.class).getSafeCenterInfo(),
					new Func2<UserBean, Sheet, UserBean>() {
						@Override
						public UserBean call(UserBean userBean, Sheet sheet) {
							userBean.setPaypwd(sheet.getPaypwd());
							userBean.setBankcardCount(sheet.getBankcardCount());
							return userBean;
						}
					})
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ApiSubscriber(getApplicationContext()) {
						@Override
						public void showLoading() {
						}

						@Override
						public void hideLoading() {
						}

						@Override
						public void onSuccess(BaseResponse response) {
							updateUserInfo((UserBean) response);
						}

						@Override
						public void onBusinessError(BaseResponse response) {
							showRefreshError((UserBean) response);
						}

						@Override
						public void onNetworkError(Throwable throwable) {
							binding.refreshLayout.finishRefreshFailure(null);
						}

						public void updateUserInfo(UserBean userBean) {
							binding.setAccountInfo(userBean);
							binding.refreshLayout.finishRefreshSuccess(userBean);
						}

						public void showRefreshError(UserBean userBean) {
							binding.refreshLayout.finishRefreshFailure(userBean);
						}

					});
		}
	};

	private void registerRefreshReceiver() {
		BroadcastUtil.registerUpdateMineData(getApplicationContext(), refreshReceiver);
	}

	// null arguments leave the matching fields unchanged
	private void updateProfile(String nickname, UserBean.Gender gender, String birthday, String qq, String openId) {
		// Gender goes out as the string of its code, so a code of 1 is sent as "1".
		ApiClient.getRetrofit().create(MemberInfoApi.class)
				.updateBaseInfo(nickname, gender == null ? null : String.valueOf(gender.getGenderCode()), birthday, qq, openId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(this) {
					@Override
					public void onSuccess(BaseResponse response) {
						updateUserInfo((UserBean) response);
					}

					// The update response replaces the displayed bean, so the pay-password flag
					// and bank card count are first copied over from the current one; if no
					// account info has loaded yet, the response is dropped.
					public void updateUserInfo(UserBean userBean) {
						if (binding.getAccountInfo() != null) {
							userBean.setPaypwd(binding.getAccountInfo().getPaypwd());
							userBean.setBankcardCount(binding.getAccountInfo().getBankcardCount());
							binding.setAccountInfo(userBean);
						}						
					}

				});
	}

	private void setupAvatarPicker() {
		// This click listener opens the picture picker for one image, cropped to a 1:1 aspect,
		// under request code 1.
		binding.setOnPasswordClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AccountActivity.this, PicturePickerActivity.class);
				intent.putExtra("pickerCount", 1);
				intent.putExtra("pickerCrop", true);
				intent.putExtra("pickerAspectX", 1);
				intent.putExtra("pickerAspectY", 1);
				startActivityForResult(intent, 1);
			}
		});
	}

	private void uploadAvatar(Uri uri) {
		// The file at the URI's path is sent as the request body, typed form-data.
		File imageFile = new File(uri.getPath());
		ApiClient.getRetrofit().create(MemberInfoApi.class)
				.updateHeadPhoto(RequestBody.create(MediaType.parse("form-data"), imageFile))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(this) {
					@Override
					public void onSuccess(BaseResponse response) {
						updateUserInfo((UserBean) response);
					}

					public void updateUserInfo(UserBean userBean) {
						// Only the head photo path is taken from the response and written into the
						// current bean; setting that same bean again makes the binding redraw.
						if (binding.getAccountInfo() != null) {
							binding.getAccountInfo().setHeadPhotoPath(userBean.getHeadPhotoPath());
							binding.setAccountInfo(binding.getAccountInfo());
						}
					}

				});
	}

	private void setupNickname() {
		// Opens the nickname editor with the current nickname under request code 2, and only once
		// account info has loaded.
		binding.setOnAvatarClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.getAccountInfo() != null) {
					Intent intent = new Intent(AccountActivity.this, EditNicknameActivity.class);
					intent.putExtra("nickname", binding.getAccountInfo().getNickName());
					startActivityForResult(intent, 2);
				}
			}
		});
	}

	private void setupMobile() {
		binding.setOnSettingsClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Members flagged isOtherLog() are sent to complete their account instead; others
				// open the old-mobile check under request code 3, which reloads the whole profile
				// on success.
				if (userInfo.isOtherLog()) {
					showCompleteAccountRemind();
				} else {
					Intent intent = new Intent(AccountActivity.this, EditOldMobileActivity.class);
					startActivityForResult(intent, 3);
				}
			}
		});
	}

	/**
	 * Shows the reminder toast and opens CompleteAccountActivity; every row gated by isOtherLog()
	 * uses this.
	 */
	private void showCompleteAccountRemind() {
		showToast(R.string.register_remind);
		startActivity(new Intent(this, CompleteAccountActivity.class));
	}

	private void setupGender() {
		// Opens the gender editor with the current gender under request code 4; the chosen
		// UserBean.Gender comes back as a serializable extra.
		binding.setOnBackClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.getAccountInfo() != null) {
					Intent intent = new Intent(AccountActivity.this, EditGenderActivity.class);
					intent.putExtra("gender", binding.getAccountInfo().getGender());
					startActivityForResult(intent, 4);
				}
			}
		});
	}

	private void setupBirthday() {
		// Opens the birthday editor with the current birthday under request code 5; the returned
		// string is sent through updateProfile.
		binding.setOnQqClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (binding.getAccountInfo() != null) {
					Intent intent = new Intent(AccountActivity.this, BirthdayActivity.class);
					intent.putExtra("birthday", binding.getAccountInfo().getBirthday());
					startActivityForResult(intent, 5);
				}
			}
		});
	}

	private void setupQq() {
		// The Tencent instance is created here, before any click, and is kept for login, logout
		// and for forwarding the QQ result in onActivityResult.
		tencentApi = Tencent.createInstance(ShareHelper.qqAppId, this);
		binding.setOnCountryClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A non-empty bound QQ makes this click offer unbinding: after confirmation the
				// Tencent session is logged out and updateProfile is called with an empty string
				// in the qq argument.
				if (!TextUtils.isEmpty(binding.getAccountInfo().getQq())) {
					new ConfirmDialog(AccountActivity.this, R.string.unbind_QQ, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							tencentApi.logout(AccountActivity.this);
							updateProfile(null, null, null, "", null);
						}
					}).show();
				} else {
					if (!ShareHelper.isQqInstalled(AccountActivity.this)) {
						showToast(R.string.not_installed_qq);
					} else {
						// A loading indicator is shown before the QQ login screen; it is hidden
						// when the result comes back through onActivityResult or when this screen
						// stops.
						showLoading();
						if (!tencentApi.isSessionValid()) {
							tencentApi.login(AccountActivity.this, "all", qqListener);
						}
					}
				}
			}
		});
	}

	/**
	 * Receives the QQ login result forwarded from onActivityResult; the openid from the JSON goes
	 * to updateProfile in the qq argument, and a response without openid is dropped by the empty
	 * catch.
	 */
	IUiListener qqListener = new QqUiListener() {
		@Override
		protected void onResult(JSONObject response) {
			try {
				String openId = response.getString("openid");
				updateProfile(null, null, null, openId, null);
			} catch (JSONException e) {
			}
		}
	};

	private void setupWeChat() {
		binding.setOnHelpClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An open id already bound makes the click offer unbinding through a confirm
				// dialog; otherwise it starts WeChat authorisation.
				if (!TextUtils.isEmpty(binding.getAccountInfo().getOpenId())) {
					new ConfirmDialog(AccountActivity.this, R.string.unbind_weChat, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							updateProfile(null, null, null, null, "");
						}
					}).show();
				} else {
					// The callback is handed to WXEntryActivity before the request is sent, so the
					// entry screen can report back; every outcome hides the loading indicator.
					WXEntryActivity.WeChatAuthCallback wxAuthCallback = new WXEntryActivity.WeChatAuthCallback() {

						@Override
						public void onAuthSuccess() {
							hideLoading();
						}

						@Override
						public void onAuthCancel() {
							hideLoading();
						}

						@Override
						public void onAuthCode(String authCode) {
							hideLoading();
							// exchanges the auth code for the open id that gets bound to the account
							ApiClient.getRetrofit().create(MemberInfoApi.class).weixinAccessToken("",
									ShareHelper.weixinAppSecret, authCode, "authorization_code")
									.subscribeOn(Schedulers.io())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new Subscriber() {
										@Override
										public void onNext(Object o) {
											// The token call's result is read as an OpenIdBean,
											// and its open id goes into the openId argument of
											// updateProfile; onError does nothing.
											handleOpenId((OpenIdBean) o);
										}

										@Override
										public void onCompleted() {
										}

										@Override
										public void onError(Throwable throwable) {
										}

										public void handleOpenId(OpenIdBean openIdBean) {
											updateProfile(null, null, null, null, openIdBean.getOpenId());
										}
									});
						}
					};
					WXEntryActivity.setAuthCallback(wxAuthCallback);
					IWXAPI wxApi = WXAPIFactory.createWXAPI(AccountActivity.this, null);
					wxApi.registerApp("");
					if (!ShareHelper.isWeixinReady(wxApi)) {
						showToast(R.string.not_installed_wechat);
					} else {
						// Loading stays visible until the callback above reports success, cancel
						// or a code, or until onStop.
						showLoading();
						SendAuth.Req req = new SendAuth.Req();
						req.scope = "snsapi_userinfo";
						req.state = "";
						wxApi.sendReq(req);
					}
				}
			}
		});
	}

	private void setupWeChatPublic() {
		// Uses the same open id as the WeChat row: a bound id offers unbinding, otherwise the
		// public-account screen opens under request code 7, after which the profile reloads
		// whatever the result.
		binding.setOnPhoneClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(binding.getAccountInfo().getOpenId())) {
					new ConfirmDialog(AccountActivity.this, R.string.unbind_weChat, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							updateProfile(null, null, null, null, "");
						}
					}).show();
				} else {
					Intent intent = new Intent(AccountActivity.this, WeChatPublicActivity.class);
					startActivityForResult(intent, 7);
				}
			}
		});
	}

	private void setupAuthentication() {
		binding.setOnEmailClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userInfo.isOtherLog()) {
					showCompleteAccountRemind();
				} else {
					if (binding.getAccountInfo() != null) {
						// NotYet opens the authentication form and any other status opens the info
						// screen; both use request code 8 and reload on success.
						if (binding.getAccountInfo().getAuthStatus() == UserBean.AuthStatus.NotYet) {
							Intent intent = new Intent(AccountActivity.this, AuthenticationActivity.class);
							startActivityForResult(intent, 8);
						} else {
							Intent intent = new Intent(AccountActivity.this, AuthenticationInfoActivity.class);
							startActivityForResult(intent, 8);
						}
					}
				}
			}
		});
	}

	private void setupLoginPassword() {
		binding.setOnLogoutClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userInfo.isOtherLog()) {
					showCompleteAccountRemind();
				} else {
					Intent intent = new Intent(AccountActivity.this, EditLoginPasswordActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	private void setupPayPassword() {
		binding.setOnWechatClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userInfo.isOtherLog()) {
					showCompleteAccountRemind();
				} else {
					if (binding.getAccountInfo() != null) {
						// A set pay password is verified by the old password; without one, the
						// mobile number is passed so that verification goes by mobile. Both return
						// under request code 9.
						if (binding.getAccountInfo().isPaypwdSet()) {
							Intent intent = new Intent(AccountActivity.this, PayPasswordVerifyPasswordActivity.class);
							startActivityForResult(intent, 9);
						} else {
							Intent intent = new Intent(AccountActivity.this, PayPasswordVerifyMobileActivity.class);
							intent.putExtra("mobile", binding.getAccountInfo().getMobile());
							startActivityForResult(intent, 9);
						}
					}
				}
			}
		});
	}

	private void setupBankCard() {
		binding.setOnSinaClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userInfo.isOtherLog()) {
					showCompleteAccountRemind();
				} else {
					if (binding.getAccountInfo() != null) {
						// With no bank card, a stored login user whose isNotOperateBankcard() is
						// true goes to the card list (code 11); otherwise the bind screen opens
						// (code 10), and its success reloads and then opens the card list. With a
						// card, the list opens directly.
						if (binding.getAccountInfo().hasNoBankcard()) {
							LoginUser loginUser = LoginUser.read();
							if (loginUser!=null && loginUser.isNotOperateBankcard()) {
								Intent intent = new Intent(AccountActivity.this, BankCardListActivity.class);
								startActivityForResult(intent, 11);
							}else{
								Intent intent = new Intent(AccountActivity.this, BindBankCardActivity.class);
								startActivityForResult(intent, 10);
							}						
						} else {
							Intent intent = new Intent(AccountActivity.this, BankCardListActivity.class);
							startActivityForResult(intent, 11);
						}
					}
				}
			}
		});
	}

	private void setupAddress() {
		binding.setOnNicknameClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userInfo.isOtherLog()) {
					showCompleteAccountRemind();
				} else {
					Intent intent = new Intent(AccountActivity.this, AddressListActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Hides any loading indicator left over from a QQ or WeChat login when this screen goes to
		// the background.
		hideLoading();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the update broadcast receiver registered in onCreate.
		if (refreshReceiver != null) {
			BroadcastUtil.unregisterReceivers(getApplicationContext(), refreshReceiver);
		}
	}

	/**
	 * Maps each request code to its follow-up: 1 uploads the first picked image; 2, 4 and 5 send
	 * the edited nickname, gender or birthday through updateProfile; 6 sends a qq string; 3, 8, 9
	 * and 10 reload on RESULT_OK; 7 and 11 reload whatever the result; any other code goes to the
	 * Tencent SDK.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				ArrayList<Uri> files = intent.getParcelableArrayListExtra("pickerList");
				// Only the first picked URI is uploaded; an empty list leaves the avatar as it is.
				if (!files.isEmpty()) {
					uploadAvatar(files.get(0));
				}
			}
		} else if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				updateProfile(intent.getStringExtra("nickname"), null, null, null, null);
			}
		} else if (requestCode == 3) {
			if (resultCode == RESULT_OK) {
				setupRefresh();
			}
		} else if (requestCode == 4) {
			if (resultCode == RESULT_OK) {
				updateProfile(null, (UserBean.Gender) intent.getSerializableExtra("gender"), null, null, null);
			}
		} else if (requestCode == 5) {
			if (resultCode == RESULT_OK) {
				updateProfile(null, null, intent.getStringExtra("birthday"), null, null);
			}
		} else if (requestCode == 6) {
			if (resultCode == RESULT_OK) {
				updateProfile(null, null, null, intent.getStringExtra("qq"), null);
			}
		} else if (requestCode == 7) {
			setupRefresh();
		} else if (requestCode == 8) {
			if (resultCode == RESULT_OK) {
				setupRefresh();
			}
		} else if (requestCode == 9) {
			if (resultCode == RESULT_OK) {
				setupRefresh();
			}
		} else if (requestCode == 10) {
			if (resultCode == RESULT_OK) {
				// After a card is bound the profile reloads and the card list opens under code 11,
				// so returning from the list reloads again.
				setupRefresh();
				Intent intent2 = new Intent(AccountActivity.this, BankCardListActivity.class);
				startActivityForResult(intent2, 11);
			}
		} else if (requestCode == 11) {
			setupRefresh();
		} else {
			// forwards the QQ login result to the Tencent SDK
			if (tencentApi != null) {
				hideLoading();
				Tencent.onActivityResultData(requestCode, resultCode, intent, qqListener);
			}
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}

}
