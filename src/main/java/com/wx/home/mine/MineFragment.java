/*
 * Shows the "mine" page: user profile data from MemberInfoApi.totalInfo bound into
 * FragmentMineBinding, plus a set of entry points that each start another activity. onViewCreated
 * restores any saved UserInfo, sets the created flag, wires the scroll effect and every click
 * slot, then registers a broadcast receiver. The profile is refetched whenever the view exists and
 * the page is visible, from onViewCreated, setUserVisibleHint or onResume. The receiver fetches
 * again when another screen asks for a refresh, and it is unregistered in onDestroy. Phone dialing
 * goes through PermissionRequester, whose result is forwarded from onRequestPermissionsResult.
 */
package com.wx.home.mine;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.databinding.DataBindingUtil;
import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentMineBinding;
import com.wx.index.salesactivity.ActivityDetailActivity;
import com.wx.location.LocationManager;
import com.wx.mine.account.AccountActivity;
import com.wx.mine.career.CareerActivity;
import com.wx.mine.career.settlement.SettlementRecordActivity;
import com.wx.mine.cart.CartActivity;
import com.wx.mine.cattle.CattleActivity;
import com.wx.mine.cattle.exchange.ExchangeCattleActivity;
import com.wx.mine.cattle.receive.ReceiveCattleActivity;
import com.wx.mine.consumption.list.ConsumptionRecordListActivity;
import com.wx.mine.favorite.FavoriteActivity;
import com.wx.mine.found.FoundActivity;
import com.wx.mine.friend.MyFriendActivity;
import com.wx.mine.interconnection.InterconnectionActivity;
import com.wx.mine.interconnection.partner.RecommendPartnerActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.mine.message.MessageActivity;
import com.wx.mine.order.normal.OrderListActivity;
import com.wx.mine.redpacket.GetRedPacketActivity;
import com.wx.mine.register.CompleteAccountActivity;
import com.wx.mine.response.ResponseActivity;
import com.wx.mine.service.AfterServiceActivity;
import com.wx.mine.setting.SettingActivity;
import com.wx.mine.setting.about.AboutUsActivity;
import com.wx.mine.wallet.WalletActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MemberInfoApi;
import com.wx.retrofit.bean.ActivityInfoBean;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.UserInfo;
import com.wx.util.BroadcastUtil;
import com.wx.util.PermissionRequester;
import com.wx.util.StorageUtil;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;

public class MineFragment extends BaseFragment {

    private FragmentMineBinding binding;

    private PermissionRequester permissionHelper;

    /**
     * created becomes true once the view is built, and visibleToUser mirrors the last visibility
     * hint. A fetch needs both, so a hint that arrives before the view exists is held until
     * onViewCreated.
     */
    private boolean created, visibleToUser;
    /**
     * Supplies the tag id and base H5 address that buildH5Url reads; this class never assigns it.
     */
    private ActivityInfoBean appConfig;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restores the UserInfo stored by onSaveInstanceState under the same key, so the profile
        // shows before the next fetch returns.
        if (savedInstanceState != null) {
            binding.setUserInfo((UserInfo) savedInstanceState.get("MineFragment_mineBean"));
        }

        // Set before checking visibility so that later setUserVisibleHint and onResume calls know
        // the binding exists and can load.
        created = true;
        if (visibleToUser) {
            loadUserInfo();
        }

        setupScrollListener();

        bindMessageButton();

        bindSettingButton();

        bindAccountEntry();

        bindRedPacketEntry();

        bindCattleEntries();

        bindExchangeEntry();

        bindReceiveEntry();

        bindOrderEntry();

        bindWalletEntry();

        bindConsumptionEntry();

        bindResponseEntry();

        bindFavoriteEntry();

        bindFriendEntry();

        bindCartEntry();

        bindAfterServiceEntry();

        bindCareerEntries();

        bindPartnerEntry();

        bindInterconnectionEntry();

        bindFoundEntry();

        bindDialEntry();

        bindAboutEntry();

        // Registered last, after all views are wired. It is paired with the unregister in
        // onDestroy.
        registerUserInfoReceiver();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onViewCreated. The value can be null if no fetch
        // has succeeded yet.
        outState.putSerializable("MineFragment_mineBean", binding.getUserInfo());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Guarded by created because binding is null until onCreateView has run.
        if (created && visibleToUser) {
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume while the page is visible, so returning from a child activity
        // shows updated counts.
        if (created && visibleToUser) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        // Nothing is fetched when no login user is stored, so a logged-out user keeps whatever the
        // binding already shows.
        LoginUser loginUser = LoginUser.read();
        if (loginUser != null) {
            // Until the first fetch succeeds, the stored login mobile number fills the subtitle as
            // a placeholder.
            if (binding.getUserInfo() == null) {
                binding.setSubtitle(loginUser.getMobile());
            }
            // The request runs on an RxJava io thread and the result is delivered on the Android
            // main thread, because onSuccess writes to views through the binding.
            ApiClient.getRetrofit().create(MemberInfoApi.class)
                    .totalInfo()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<UserInfo>(getContext()) {
                        @Override
                        public void onSuccess(UserInfo result) {
                            updateUserInfo(result);
                        }

                        @Override
                        public void showLoading() {
                            // do nothing
                        }

                        @Override
                        public void hideLoading() {
                            // do nothing
                        }
                        public void updateUserInfo(UserInfo result){
                            binding.setUserInfo(result);
                            binding.setCardText(result.getAvatarUrl());
                            binding.setSubtitle(result.getMobile());
                            // Persists the partner flag for other screens and broadcasts the
                            // unread-message flag. The receiver's version of this method skips
                            // that broadcast.
                            StorageUtil.putBoolean("isPartner",result.isPartner());
                            //发送广播更新未读消息数量
                            BroadcastUtil.sendUnreadMessageCount(MineFragment.this.getContext(),result.isUnreadMessage());
                        }
                    });
        }
    }

    /**
     * 注册用户信息-广播
     */
    private BroadcastReceiver userInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refetches the profile whenever the update broadcast arrives. Unlike loadUserInfo, it
            // does not check for a stored login user or for visibility, and it sends no
            // unread-count broadcast.
            ApiClient.getRetrofit().create(MemberInfoApi.class)
                    .totalInfo()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<UserInfo>(getContext()) {
                        @Override
                        public void onSuccess(UserInfo result) {
                            updateUserInfo(result);
                        }

                        @Override
                        public void showLoading() {
                            // do nothing
                        }

                        @Override
                        public void hideLoading() {
                            // do nothing
                        }
                        public void updateUserInfo(UserInfo result){
                            binding.setUserInfo(result);
                            binding.setCardText(result.getAvatarUrl());
                            binding.setSubtitle(result.getMobile());
                            StorageUtil.putBoolean("isPartner",result.isPartner());
                        }
                    });
        }
    };

    private void registerUserInfoReceiver() {
        // Registration goes through BroadcastUtil, so the matching unregister in onDestroy must
        // also use BroadcastUtil.
        BroadcastUtil.registerUpdateMineData(getContext(),userInfoReceiver);
    }

    private void setupScrollListener() {
        binding.nsvContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade distance is 1.5 times the toolbar's layout height. For example, a
                // height of 100 gives maxScroll 150, and a scrollY of 75 gives percent 0.5, alpha
                // (int) 127.5 = 127, with no icon switch because 0.5 is not above 0.75.
                int maxScroll = (int) (binding.toolbar.getLayoutParams().height * 1.5);
                // A negative scrollY changes nothing. Past maxScroll the toolbar is set to opaque
                // white and the fully scrolled style is applied.
                if (scrollY > maxScroll || scrollY < 0) {
                    if (scrollY > maxScroll){
                        binding.toolbar.setBackgroundColor(Color.argb(255,255,255,255));
                        updateTitleStyle(1);
                    }
                } else {
                    // Inside the range the toolbar's white background alpha grows linearly with
                    // scrollY, from 0 at the top to 255 at maxScroll.
                    float percent = (float) scrollY / maxScroll;
                    binding.toolbar.setBackgroundColor(Color.argb((int) (255 * percent), 255, 255, 255));
                    updateTitleStyle(percent);
                }
            }
        });
    }

    private void updateTitleStyle(float percent){
        // Above three quarters of the fade, the badge is shown and the alternate notification and
        // setting icons are used. At 0.75 or below the default icons return.
        if (percent > 0.75) {
            binding.setShowBadge(true);
            binding.ivNotification.setImageResource(R.drawable.ic_message_yellow);
            binding.ivScan.setImageResource(R.mipmap.icon_set);
        } else {
            binding.setShowBadge(false);
            binding.ivNotification.setImageResource(R.drawable.ic_message);
            binding.ivScan.setImageResource(R.mipmap.ic_setting);
        }

        // isVip is true only at exactly 1, which happens past maxScroll or when scrollY equals
        // maxScroll.
        if (percent == 1){
            binding.setIsVip(true);
        }else{
            binding.setIsVip(false);
        }
    }

    private void bindMessageButton() {
        // The binding's slot names do not match their targets: the avatar slot opens messages, and
        // the scan slot below opens settings.
        binding.setOnAvatarClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MessageActivity.class));
            }
        });
    }

    private void bindSettingButton() {
        binding.setOnScanClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindAccountEntry() {
        // Prefills the card text and subtitle from the stored login user before any fetch. A tap
        // goes to login when no user is stored, and to the account page otherwise.
        if (LoginUser.read() != null) {
            binding.setCardText(LoginUser.read().getAvatarUrl());
            binding.setSubtitle(LoginUser.read().getMobile());
        }
        binding.setOnLoginClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUser.read() == null) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), AccountActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void bindRedPacketEntry() {
        binding.setOnWithdrawClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A draw is offered only when user info has loaded and its count is a non-empty
                // decimal string above zero. For example, "3" opens GetRedPacketActivity with that
                // count and isConsume set, while "0" or an empty string shows the no-chance toast.
                if (binding.getUserInfo() != null){
                    String lotteryNum = binding.getUserInfo().getRealNowOpencardNum();
                    if (!TextUtils.isEmpty(lotteryNum) && Integer.valueOf(lotteryNum) > 0) {
                        Intent intent = new Intent(getContext(), GetRedPacketActivity.class);
                        intent.putExtra("lotteryNum",lotteryNum);
                        intent.putExtra("isConsume",true);
                        startActivity(intent);
                    }else {
                        showToast("您暂时没有抽红包机会！");
                    }
                }else {
                    showToast("您暂时没有抽红包机会！");
                }
            }
        });
    }

    private void bindCattleEntries() {
        // The balance slot opens the cattle page in Gold mode and the task slot opens it in Silver
        // mode. CattleActivity receives the mode under the cattleType extra.
        binding.setOnBalanceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CattleActivity.class);
                intent.putExtra("cattleType", CattleActivity.CattleType.Gold);
                startActivity(intent);
            }
        });

        binding.setOnTaskClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CattleActivity.class);
                intent.putExtra("cattleType", CattleActivity.CattleType.Silver);
                startActivity(intent);
            }
        });
    }

    private void bindExchangeEntry() {
        // The profile slot opens the exchange page.
        binding.setOnProfileClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ExchangeCattleActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindReceiveEntry() {
        binding.setOnCardClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = binding.getUserInfo();
                // Receiving opens only when the loaded crowOpen value equals "1". Otherwise the
                // toast shows the server's crowText, or the no_activity string when no info or
                // text is available.
                if (userInfo != null && userInfo.getCrowOpen() !=null && userInfo.getCrowOpen().equals("1")){
                    Intent intent = new Intent(getContext(), ReceiveCattleActivity.class);
                    startActivity(intent);
                }else {
                    showToast(userInfo != null && userInfo.getCrowText() != null ? userInfo.getCrowText() : getString(R.string.no_activity));
                }
            }
        });
    }

    private void bindWalletEntry() {
        // The order slot opens the wallet, the wallet slot opens consumption records, and the copy
        // slot opens the order list; each goes by the slot name, not by the target.
        binding.setOnOrderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WalletActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindConsumptionEntry() {
        binding.setOnWalletClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ConsumptionRecordListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindOrderEntry() {
        binding.setOnCopyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), OrderListActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindResponseEntry() {
        // The banner slot opens ResponseActivity.
        binding.setOnBannerClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ResponseActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindFavoriteEntry() {
        // The help slot opens favorites, the share slot opens friends, the money slot opens the
        // cart, and the message slot opens after-sales service.
        binding.setOnHelpClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FavoriteActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindFriendEntry() {
        binding.setOnShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MyFriendActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindCartEntry() {
        binding.setOnMoneyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CartActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindAfterServiceEntry() {
        binding.setOnMessageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AfterServiceActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindCareerEntries() {
        // Three slots open CareerActivity with a different careerType extra (Earnings, User,
        // Store), and the member slot opens settlement records.
        binding.setOnRedPacketClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CareerActivity.class);
                intent.putExtra("careerType", CareerActivity.CareerType.Earnings);
                startActivity(intent);
            }
        });

        binding.setOnCouponClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CareerActivity.class);
                intent.putExtra("careerType", CareerActivity.CareerType.User);
                startActivity(intent);
            }
        });

        binding.setOnAddressClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CareerActivity.class);
                intent.putExtra("careerType", CareerActivity.CareerType.Store);
                startActivity(intent);
            }
        });

        binding.setOnMemberClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettlementRecordActivity.class));
            }
        });
    }

    private void bindPartnerEntry() {
        // The settings slot opens the partner recommendation page, and the record slot further
        // down opens FoundActivity.
        binding.setOnSettingsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RecommendPartnerActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindInterconnectionEntry() {
        binding.setOnFollowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored user whose isOtherLog flag is set is first shown a reminder and sent to
                // complete the account. Everyone else, logged out users included, goes straight to
                // the interconnection page.
                if (LoginUser.read() != null && LoginUser.read().isOtherLog()) {
                    showToast(R.string.register_remind);
                    startActivity(new Intent(getContext(), CompleteAccountActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), InterconnectionActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void bindFoundEntry() {
        binding.setOnRecordClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FoundActivity.class);
                startActivity(intent);
            }
        });
    }

    private void bindDialEntry() {
        binding.setOnInviteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new requester is built on every tap and kept in the field so that
                // onRequestPermissionsResult can forward the system's answer to it.
                permissionHelper = PermissionRequester.forFragment(MineFragment.this)
                        .setListener(new PermissionRequester.PermissionListener() {
                            @Override
                            public void onGranted() {
                                // Only after CALL_PHONE is granted does a confirm dialog appear,
                                // and only its confirm button starts the ACTION_CALL intent.
                                // Denial and rationale requests end the flow silently.
                                new ConfirmDialog(getContext(), getString(R.string.confirm_to_dial_number, ""), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(""));
                                        startActivity(intent);
                                    }
                                }).show();
                            }

                            @Override
                            public void onDenied() {
                                // do nothing
                            }

                            @Override
                            public void onShowRationale(String... permissions) {
                                // do nothing
                            }
                        })
                        .request(new String[]{ Manifest.permission.CALL_PHONE });
            }
        });
    }

    private void bindAboutEntry() {
        // The top slot opens About Us.
        binding.setOnTopClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AboutUsActivity.class);
                startActivity(intent);
            }
        });
    }

    private String buildH5Url() {
        // Each query value falls back to an empty string when its source is blank. The token and
        // user id also fall back when no login user is stored.
        LocationInfo locationInfo = LocationManager.getInstance(getContext()).getCurrentInfo();
        String tagId = !TextUtils.isEmpty(appConfig.getTagId()) ? appConfig.getTagId() : "";
        String token = LoginUser.read() != null && !TextUtils.isEmpty(LoginUser.read().getToken()) ? LoginUser.read().getToken() : "";
        String provinceId = !TextUtils.isEmpty(locationInfo.getProvinceId()) ? locationInfo.getProvinceId() : "";
        String cityId = !TextUtils.isEmpty(locationInfo.getCityId()) ? locationInfo.getCityId() : "";
        String districtId = !TextUtils.isEmpty(locationInfo.getDistrictId()) ? locationInfo.getDistrictId() : "";
        String userId = LoginUser.read() != null && !TextUtils.isEmpty(LoginUser.read().getUserId()) ? LoginUser.read().getUserId() : "";
        // Values are joined without URL encoding. For example, province 11, city 22, district 33,
        // tag 7 and member 5 give base +
        // "?provinceId=11&cityId=22&districtId=33&tagId=7&memberId=5&token=" + token.
        return appConfig.getH5Url() + "?" +
                "provinceId=" + provinceId + "&cityId=" + cityId + "&districtId=" + districtId + "&tagId=" + tagId +
                "&memberId=" + userId + "&token=" + token;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The requester exists only after the dial entry has been tapped; before that, permission
        // results are ignored.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 1, only RESULT_OK opens the H5 detail page built by buildH5Url. All
        // other request codes go to the superclass.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(getContext(), ActivityDetailActivity.class);
                intent.putExtra("url", buildH5Url());
                startActivity(intent);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onViewCreated so no broadcast reaches this fragment
        // after it is destroyed.
        if (userInfoReceiver != null) {
            BroadcastUtil.unregisterReceivers(getContext(), new BroadcastReceiver[]{userInfoReceiver});
        }
    }
}
