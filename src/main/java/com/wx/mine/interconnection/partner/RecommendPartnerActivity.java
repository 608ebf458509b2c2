/*
 * Shows the user's promotion code image and lets them share it. If the server says the number
 * still needs activation, the user is sent through activation first. On create it fetches the code
 * status, and the result either binds the image URL, closes the screen, or opens
 * ActivatePartnerActivity with request code 1. onActivityResult then retries the status load or
 * closes the screen. The toolbar share icon fetches share data on every tap and hands it to
 * ShareActivity.
 */
package com.wx.mine.interconnection.partner;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.RecommendPartnerBinding;
import com.wx.goods.details.ShareActivity;
import com.wx.mine.interconnection.partner.activate.ActivatePartnerActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.DimenStatus;
import com.wx.retrofit.bean.ShareBean;
import com.pridera.R;

public class RecommendPartnerActivity extends BaseActivity {

    /**
     * Layout binding created in onCreate; every later method reads or writes views through it, so
     * none of them may run before setContentView.
     */
    private RecommendPartnerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommend_partner);

        setupToolbar(binding, R.string.spread_code);
        setupToolbar(binding);

        initShareButton();

        loadPartnerStatus();
    }

    private void initShareButton() {
        // Adds a share icon to the toolbar; nothing is fetched until it is tapped, so each tap
        // makes a fresh shareTerminalCode request.
        setToolbarAction(binding, new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_share))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openShareActivity();
                    }
                }));
    }

    private void loadPartnerStatus() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the toast, navigation and binding calls must happen.
        ApiClient.getRetrofit().create(AssociatorApi.class).getDimenCode()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The cast assumes getDimenCode emits DimenStatus objects; any other
                        // response type would throw ClassCastException here.
                        handleDimenStatus((DimenStatus) response);
                    }

                    public void handleDimenStatus(DimenStatus status) {
                        // The branches are exclusive and checked in this order: isNormal means the
                        // number still needs activation, isFailed means it is disabled, and
                        // anything else carries a code image to show.
                        if (status.isNormal()) {
                            RecommendPartnerActivity.this.showToast("该推广号未激活,请先激活");
                            Intent intent = new Intent(RecommendPartnerActivity.this,
                                    ActivatePartnerActivity.class);
                            // Request code 1 ties the activation result back to onActivityResult,
                            // which reloads this status on RESULT_OK or closes the screen
                            // otherwise; this screen stays open underneath meanwhile.
                            startActivityForResult(intent, 1);
                        } else if (status.isFailed()) {
                            RecommendPartnerActivity.this.showToast("该推广号已被停用");
                            finish();
                        } else {
                            // Setting the URL on the binding lets the layout show the image; no
                            // other view work is done here.
                            binding.setImageUrl(status.getDimenCode());
                        }
                    }
                });
    }

    private void openShareActivity() {
        // Runs on each tap of the share icon; the server's share data is passed on under the
        // "shareBean" extra key.
        ApiClient.getRetrofit().create(AssociatorApi.class).shareTerminalCode()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(com.wx.retrofit.bean.BaseResponse response) {
                        handleShareBean((ShareBean) response);
                    }

                    public void handleShareBean(ShareBean shareBean) {
                        Intent intent = new Intent(RecommendPartnerActivity.this,
                                ShareActivity.class);
                        intent.putExtra("shareBean", shareBean);
                        startActivity(intent);
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request 1: activation screen opened for an inactive promotion number
        if (requestCode == 1) {
            // ActivatePartnerActivity sets RESULT_OK only after a payment succeeded, so the status
            // is fetched again and should now show the code. Any other result, such as backing
            // out, closes this screen because there is no code to show.
            if (resultCode == RESULT_OK) {
                loadPartnerStatus();
            } else {
                finish();
            }
        } else {
            // Other request codes go to BaseActivity's handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
