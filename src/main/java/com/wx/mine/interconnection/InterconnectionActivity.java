/*
 * Screen with partner information and five buttons that each open another screen. onCreate binds
 * the layout and registers the refresh handler and click listeners, then calls startRefreshing to
 * trigger the first load. Each refresh zips a member-info request with a partner-content request
 * and copies the member's partner flag into the content. The merged result sets the partner flag
 * and HTML content bindings and ends the refresh as success or failure.
 */
package com.wx.mine.interconnection;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.InterconnectionBinding;
import com.wx.mine.interconnection.business.apply.ApplyBusinessActivity;
import com.wx.mine.interconnection.business.recommend.RecommendBusinessActivity;
import com.wx.mine.interconnection.partner.RecommendPartnerActivity;
import com.wx.mine.interconnection.partner.activate.ActivatePartnerActivity;
import com.wx.mine.interconnection.partner.apply.ApplyPartnerActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.api.MemberInfoApi;
import com.wx.retrofit.bean.CheckableContent;
import com.wx.retrofit.bean.UserInfo;
import com.pridera.R;
import com.pridera.refresh.OnRefreshListener;

import rx.functions.Func2;
import rx.Observable;

public class InterconnectionActivity extends BaseActivity {

    private InterconnectionBinding binding;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_interconnection);
        setupToolbar(binding, R.string.interconnection);
        setupToolbar(binding);

        // Listeners are registered before startRefreshing so the refresh handler is in place when
        // the first refresh fires.
        initRefresh();
        initApplyPartner();
        initActivatePartner();
        initRecommendPartner();
        initRecommendBusiness();
        initApplyBusiness();
        binding.recyclerView.startRefreshing();
    }

    private void initRefresh() {
        binding.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh() {
                // A new subscriber is built on each refresh, because an RxJava Subscriber cannot
                // be subscribed again once it has finished.
                ApiSubscriber<CheckableContent> subscriber = new ApiSubscriber<CheckableContent>(InterconnectionActivity.this) {
                    @Override public void onSuccess(CheckableContent checkable) {
                        // isChecked carries the member's partner flag, which the zip function
                        // sets.
                        binding.setPartner(checkable.isChecked());
                        // The content is HTML, so it is parsed into styled text before binding.
                        binding.setContent(Html.fromHtml(checkable.getContent()));
                        binding.recyclerView.finishRefreshSuccess(checkable);
                    }

                    @Override public void onNetworkError(Throwable e) {
                        // A network error has no response body, so null is passed; a business
                        // error passes the response it got.
                        binding.recyclerView.finishRefreshFailure(null);
                    }

                    // The base subscriber's loading hooks become no-ops here, so progress shows
                    // only through the list's refresh indicator.
                    @Override public void showLoading() {
                    }

                    @Override public void hideLoading() {
                    }

                    @Override public void onBusinessError(CheckableContent checkable) {
                        binding.recyclerView.finishRefreshFailure(checkable);
                    }
                };

                // the partner flag from the member info is merged into the partner content
                Observable.zip(ApiClient.getRetrofit().create(MemberInfoApi.class).totalInfo(),
                        ApiClient.getRetrofit().create(AssociatorApi.class).applyPartner(),
                        new Func2<UserInfo, CheckableContent, CheckableContent>() {
                            // zip waits for both responses and pairs the first item of each. If
                            // either request fails, the merged stream fails and reaches the
                            // subscriber's error callbacks. The content object is changed in place
                            // and returned.
                            @Override public CheckableContent call(UserInfo member, CheckableContent checkableContent) {
                                checkableContent.setChecked(member.isPartner());
                                return checkableContent;
                            }
                        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(subscriber);
            }
        });
    }

    /**
     * Each init method from here on sets one binding click listener. The listener opens its screen
     * with a plain Intent that carries no extras.
     */
    private void initApplyPartner() {
        binding.setApplyPartnerListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(InterconnectionActivity.this, ApplyPartnerActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initActivatePartner() {
        binding.setActivatePartnerListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the partner activation screen.
                Intent intent = new Intent(InterconnectionActivity.this,  ActivatePartnerActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initRecommendPartner() {
        binding.setRecommendPartnerListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the partner recommendation screen.
                Intent intent = new Intent(InterconnectionActivity.this, RecommendPartnerActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initRecommendBusiness() {
        binding.setRecommendBusinessListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the business recommendation screen.
                Intent intent = new Intent(InterconnectionActivity.this, RecommendBusinessActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initApplyBusiness() {
        binding.setApplyBusinessListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the business application screen.
                Intent intent = new Intent(InterconnectionActivity.this, ApplyBusinessActivity.class);
                startActivity(intent);
            }
        });
    }

}
