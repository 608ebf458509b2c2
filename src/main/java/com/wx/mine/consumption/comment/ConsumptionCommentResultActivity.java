/*
 * Shown after a comment is submitted. It offers buttons to go to the response screen or to home,
 * and lists merchants found around the user's current location. The list widget drives loading
 * through a task listener: createTaskData starts a search request and returns its Subscription.
 * Results and errors come back to the list widget through onRefreshData or onRefreshError. Tapping
 * a merchant opens its details with its id and coordinates.
 */
package com.wx.mine.consumption.comment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityConsumptionCommentResultBinding;
import com.wx.home.HomeActivity;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.location.LocationManager;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.response.ResponseActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;
import rx.Subscription;

public class ConsumptionCommentResultActivity extends BaseActivity {

    private ActivityConsumptionCommentResultBinding binding;
    private CommentResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consumption_comment_result);
        setupToolbar(binding, OperationType.Comment.getTitle());
        setupToolbar(binding);

        Bundle extras = getIntent().getExtras();
        // Closes when started without extras; otherwise the extras are not read.
        if (extras == null) {
            finish();
        } else {
            initResponseButton();
            initHomeButton();
            initList();
            // Called after initList, so the adapter and the task listener are already in place.
            binding.recyclerView.ensureViews();
        }
    }

    /**
     * 初始化跳转至ResponseActivity的按钮
     */
    private void initResponseButton() {
        binding.setResponseClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ConsumptionCommentResultActivity.this, ResponseActivity.class);
                startActivity(intent);
                // Finishes so that this screen is removed from the back stack once the response
                // screen opens.
                finish();
            }
        });
    }

    /**
     * 初始化返回首页按钮
     */
    private void initHomeButton() {
        binding.setHomeClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HomeActivity.start(ConsumptionCommentResultActivity.this);
            }
        });
    }

    private void initList() {
        adapter = new CommentResultAdapter(this);
        // Draws a 0.5 divider between rows in the divider color.
        binding.recyclerView.addItemDecoration(new DividerDecoration(this)
                .setDivider(0.5f, R.color.colorDivider, true));
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {

            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                LifeContentItemBean bean = adapter.getItem(position);
                Intent intent = new Intent(ConsumptionCommentResultActivity.this, LifeMerchantDetailsActivity.class);
                // The details screen receives the merchant id and the merchant's longitude and
                // latitude under these keys.
                intent.putExtra("merchantId", bean.getMerchantId());   // 商家id
                intent.putExtra("merchantLongitude", bean.getLongitude());
                intent.putExtra("merchantLatitude", bean.getLatitude());
                startActivity(intent);
            }

        });
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {

            // Called with a page number that loadTask does not pass on; loadRecommend always asks
            // for the adapter's first page.
            public Object createTaskData(int page) {
                return loadTask(page);
            }

            public void setTaskData(Object data) {
                // Treats the given object as a Subscription and unsubscribes it, so the object
                // must be one returned by createTaskData.
                cancelTask((Subscription) data);
            }

            public Subscription loadTask(int page) {
                return loadRecommend();
            }

            public void cancelTask(Subscription task) {
                task.unsubscribe();
            }

        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 加载商家列表
     */
    private Subscription loadRecommend() {
        // The search uses the current location's province, city, district and coordinates; every
        // other filter is passed as null.
        LocationInfo info = LocationManager.getInstance(this).getCurrentInfo();
        // Requests 20 merchants per page and returns the Subscription, so the task listener can
        // unsubscribe it.
        return ApiClient.getRetrofit().create(LifeRangeApi.class).searchLifeRange(null, null, null, null,
                info.getProvinceId(), info.getCityId(), info.getDistrictId(), info.getLongitude(),
                info.getLatitude(), null, null, adapter.getFirstPage(), 20)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(ConsumptionCommentResultActivity.this) {

                    // The loading hooks are empty, so no separate loading indicator is shown from
                    // this subscriber.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        showRecommend((LifeListPage) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        showRecommendError((LifeListPage) response);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // A network failure reports an error to the list with no data.
                        binding.recyclerView.onRefreshError(null);
                    }

                    /**
                     * 显示数据
                     */
                    public void showRecommend(LifeListPage page) {
                        binding.recyclerView.onRefreshData(page);
                        // Set from the adapter's count after the page is applied, so it is false
                        // when the search returned no merchants.
                        binding.setHasData(adapter.getContentCount() != 0);
                    }

                    /**
                     * 失败时显示错误
                     */
                    public void showRecommendError(LifeListPage page) {
                        // Hands the business-error response to the list as its error data.
                        binding.recyclerView.onRefreshError(page);
                    }

                });
    }

}
