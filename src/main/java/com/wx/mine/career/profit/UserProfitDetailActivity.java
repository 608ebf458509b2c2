/*
 * Shows one profit record in detail. It reads the record id and source table from the launching
 * intent into a ProfitDetailRequest, fetches the record and binds the resulting RebateRecord to
 * the layout. A launch without extras closes the screen without making a request.
 */
package com.wx.mine.career.profit;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.UserConsumeProfitBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CareerApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.RebateRecord;
import com.pridera.R;

public class UserProfitDetailActivity extends BaseActivity {

    private UserConsumeProfitBinding binding;
    /**
     * Carries the id and table that loadDetail sends. Both are set in onCreate before the request
     * runs.
     */
    ProfitDetailRequest request = new ProfitDetailRequest();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_userconsumeprofit);
        setupToolbar(binding);
        setupToolbar(binding, R.string.profit_detail);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            request.setItemId(extras.getInt("detailId"));
            request.setProfitFromTable(extras.getString("type"));
            // Only the sp_sale_settlement_item_member type turns on the recommended-user variant
            // of the layout. Every other type turns it off.
            if (extras.getString("type").equals("sp_sale_settlement_item_member")){
                binding.setRecommendUser(true);
            }else {
                binding.setRecommendUser(false);
            }
            // Runs only after both request fields are set, because the request reads them.
            loadDetail();
        }
    }

    private void loadDetail() {
        // The call runs on the io scheduler, and the record is bound on the main thread.
        ApiClient.getRetrofit().create(CareerApi.class).getProfitRecordDetail(request.getItemId(), request.getProfitFromTable())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override public void showLoading() {}
                    @Override public void hideLoading() {}
                    @Override public void onSuccess(BaseResponse response) {
                        showDetail((RebateRecord) response);
                    }
                    // Business and network errors fall back to ApiSubscriber's own handling, and
                    // nothing is bound.
                    @Override public void onBusinessError(BaseResponse response) {
                        handleBusinessError((RebateRecord) response);
                    }
                    @Override public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                    }

                    public void showDetail(RebateRecord record) {
                        binding.setDetail(record);
                    }

                    public void handleBusinessError(RebateRecord response) {
                        super.onBusinessError(response);
                    }
                });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
