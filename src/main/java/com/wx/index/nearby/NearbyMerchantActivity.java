/*
 * Lists merchants near a location in a dialog-sized window and lets the user pick one.
 * RefreshRecyclerView drives paging: it asks the task listener for each page number, the listener
 * calls requestMerchants, and the API callbacks either push the page back into the view or close
 * the screen. Picking a life merchant or a store opens its detail screen and closes this one. The
 * confirm action closes it with result code 1.
 */
package com.wx.index.nearby;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.NearbyMerchantBinding;
import com.wx.life.LifeContentAdapter;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.location.LocationManager;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AppApi;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;

public class NearbyMerchantActivity extends BaseActivity {

    private NearbyMerchantBinding binding;
    private LifeContentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nearby_merchant);

        setupCloseButton();
        setupConfirmButton();
        setupList();

        binding.recyclerView.ensureViews();
    }

    private void setupCloseButton() {
        // Back closes without calling setResult, so unless a result was set earlier the caller
        // receives RESULT_CANCELED.
        binding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupConfirmButton() {
        binding.setActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 equals Activity.RESULT_FIRST_USER, which lets a caller tell confirm apart from
                // back.
                setResult(1);
                finish();
            }
        });
    }

    private void setupList() {

        adapter = new LifeContentAdapter(this);
        adapter.setChecked(true);

        binding.recyclerView.setAdapter(adapter);
        adapter.setOnContentClickListener(new LifeContentAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(LifeContentItemBean itemBean) {
                // A life merchant passes its id and coordinates; a store passes only its id. An
                // item that is neither opens nothing, but the list still closes below.
                if (itemBean.isLife()) {
                    Intent intent = new Intent(NearbyMerchantActivity.this, LifeMerchantDetailsActivity.class);
                    intent.putExtra("merchantId", itemBean.getMerchantId());
                    intent.putExtra("merchantLongitude", itemBean.getLongitude());
                    intent.putExtra("merchantLatitude", itemBean.getLatitude());
                    startActivity(intent);
                } else if (itemBean.isStore()) {
                    Intent intent = new Intent(NearbyMerchantActivity.this, MerchantInfoActivity.class);
                    intent.putExtra("merchantId", itemBean.getMerchantId());
                    startActivity(intent);
                }

                // finish runs after startActivity, so the detail screen stays on top and this
                // dialog does not come back when the user returns.
                finish();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerDecoration(this)
                .setDivider(0.5f, R.color.colorDivider, true));
        // The view hands each page number to createTaskData and gets back that request's
        // Subscription. Passing a Subscription to setTaskData unsubscribes it, so its callbacks
        // stop reaching this activity.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public void setTaskData(Subscription subscription) {
                cancelRequest(subscription);
            }

            @Override
            public Subscription createTaskData(int page) {
                return requestPage(page);
            }

            public Subscription requestPage(int page) {
                return requestMerchants(page);
            }

            public void cancelRequest(Subscription subscription) {
                subscription.unsubscribe();
            }
        });
    }

    private Subscription requestMerchants(int page) {
        // realInfo is read without a null check, so getCurrentInfo must return a value before any
        // page can be requested.
        LocationManager locationManager = LocationManager.getInstance(this);
        LocationInfo realInfo = locationManager.getCurrentInfo();
        LocationInfo locationInfo = locationManager.getLocationInfo();
        String longitude;
        String latitude;
        // Coordinates come from the stored location when there is one, else from the current one
        if (locationInfo != null) {
            longitude = locationInfo.getLongitude();
            latitude = locationInfo.getLatitude();
        } else {
            longitude = realInfo.getLongitude();
            latitude = realInfo.getLatitude();
        }

        // A new AppApi is created from the shared Retrofit client on every page request.
        AppApi api = ApiClient.getRetrofit().create(AppApi.class);
        // Province, city and district ids always come from the current info, even when the
        // coordinates come from the stored info. The page number passes through unchanged and the
        // page size is fixed at 20.
        return api.searchLifeRangesAndShops(null, null,
                null, null, realInfo.getProvinceId(),
                realInfo.getCityId(), realInfo.getDistrictId(),
                longitude, latitude, null, null,
                page, 20)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LifeListPage>(this) {
                    // Both loading hooks are empty, so no loading indicator is shown beyond what
                    // the recycler view itself draws.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onBusinessError(LifeListPage lifeListPage) {
                        handleBusinessError(lifeListPage);
                    }

                    @Override
                    public void onSuccess(LifeListPage lifeListPage) {
                        handleSuccess(lifeListPage);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // The network error and business error paths each close the screen and
                        // also report to the recycler view, the network path with null.
                        NearbyMerchantActivity.this.finish();
                        binding.recyclerView.onRefreshError(null);
                    }

                    public void handleSuccess(LifeListPage page) {
                        // The screen closes only when this page is empty and no rows are shown
                        // yet. Example: a first page with 0 results shows the toast and closes,
                        // while an empty later page with 20 rows already listed goes to
                        // onRefreshData.
                        if (page.getResultList().isEmpty() && adapter.getContentCount() == 0) {
                            NearbyMerchantActivity.this.showToast("附近无商家列表");
                            NearbyMerchantActivity.this.finish();
                        } else {
                            binding.recyclerView.onRefreshData(page);
                        }
                    }

                    public void handleBusinessError(LifeListPage page) {
                        NearbyMerchantActivity.this.finish();
                        binding.recyclerView.onRefreshError(page);
                    }
                });
    }

    /**
     * Sizes the window like a dialog.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A touch outside the window closes the activity.
        this.setFinishOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of the stored screen width, truncated by the int cast: 1080 gives 864, and 1081 also
        // gives 864 (from 864.8). Height wraps the content.
        params.width = (int) (BasicApp.screenWidth * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
