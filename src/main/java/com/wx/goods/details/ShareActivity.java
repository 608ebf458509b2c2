/*
 * A bottom-anchored share panel. It takes a ShareBean, plus an optional type and red-packet id,
 * from its launch extras, and sends the share to the chosen SHARE_MEDIA platform through the Umeng
 * social SDK. After a reported success it either adds a balance card for the red packet and closes
 * when that request ends, or records an activity share and closes at once. Activity results are
 * forwarded to UMShareAPI so the SDK can finish platform callbacks.
 */
package com.wx.goods.details;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ShareActivityBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.ActivityShareApi;
import com.wx.retrofit.api.MemberBalanceApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.ShareBean;
import com.wx.share.ShareHelper;
import com.pridera.R;

public class ShareActivity extends BaseActivity {

    private ShareActivityBinding binding;
    /**
     * From the "type" extra; only the value "type_red_packet" changes behavior, and null or any
     * other value takes the plain path.
     */
    private String shareType;
    private ShareBean shareBean;
    /**
     * From the "redId" extra; used only on the red-packet path.
     */
    private String redPacketId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            shareType = extras.getString("type");
            shareBean = (ShareBean) extras.get("shareBean");
            redPacketId = extras.getString("redId");
            // With no bean there is nothing to share, so the panel closes before any button is
            // bound.
            if (shareBean == null) {
                finish();
            } else {
                // Runs before any share button is bound, so platforms are registered before a
                // share can start.
                ShareHelper.registerPlatforms();

                bindCloseButton();
                bindWeixinButton();
                bindWeixinCircleButton();
                bindQzoneButton();
                bindSinaButton();
            }
        }
    }

    private void bindCloseButton() {
        binding.setEmptyClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void bindWeixinButton() {
        binding.setWechatClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN);
            }
        });
    }

    private void bindWeixinCircleButton() {
        binding.setQqClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
    }

    private void bindQzoneButton() {
        binding.setMomentsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.QZONE);
            }
        });
    }

    private void bindSinaButton() {
        binding.setShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTo(SHARE_MEDIA.SINA);
            }
        });
    }

    private void shareTo(SHARE_MEDIA platform) {
        ShareAction shareAction = new ShareAction(this);

        // Falls back to the bundled logo when no picture is given
        UMImage imagecover = TextUtils.isEmpty(shareBean.getPictureUrl()) ? new UMImage(this, BitmapFactory.decodeResource(getResources(), R.drawable.img_share_logo)) : new UMImage(this, shareBean.getPictureUrl());


        shareAction.setPlatform(platform)
                .withTitle(shareBean.getTitle())
                .withText(platform == SHARE_MEDIA.SINA ? shareBean.getContent() + shareBean.getLinkUrl() : shareBean.getContent())
                .withMedia(imagecover)
                .withTargetUrl(shareBean.getLinkUrl())
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // An exact match is required; a null shareType takes the else branch.
                        if ("type_red_packet".equals(shareType)) {
                            reportRedPacketShare();
                        } else {
                            recordShare();
                            // The panel closes right after the request starts; the request runs on
                            // without any UI.
                            finish();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable error) {
                        // The panel stays open after an error, and also after a cancel, so the
                        // user can pick another platform.
                        showToast(R.string.share_failure);
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                }).share();
    }

    private void reportRedPacketShare() {
        ApiClient.getRetrofit().create(MemberBalanceApi.class)
                .addBalanceCard(redPacketId, "2")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(this) {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                        finish();
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        showToast(R.string.share_success);
                        // Sets RESULT_OK so a caller that started this panel for a result can tell
                        // the red-packet report succeeded.
                        setResult(RESULT_OK);
                    }
                });
    }

    private void recordShare() {
        ApiClient.getRetrofit().create(ActivityShareApi.class)
                .saveActivityShareNum()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(this) {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to the SDK first, so results from a platform's own screens reach the pending
        // share callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Tapping outside the window closes the panel. The window is pinned to the bottom at full
        // screen width with no margins, so it shows as a bottom sheet.
        setFinishOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = BasicApp.screenWidth;
        params.horizontalMargin = 0;
        params.verticalMargin = 0;
        getWindow().setAttributes(params);
    }
}
