/*
 * Shows the comment list of one merchant, whose id comes from the launching intent's extras. The
 * RefreshRecyclerView asks the task listener for a page; the listener starts a paged API request
 * of 10 comments and returns its Subscription. The list later hands that subscription back so it
 * can be cancelled. Results arrive on the main thread and are passed to the list view as data or
 * as an error.
 */
package com.wx.life.details.comment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityLifeMerchantCommentListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CommentApi;
import com.wx.retrofit.bean.LifeMerchantCommentListBean;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;

public class LifeMerchantCommentListActivity extends BaseActivity {

    private ActivityLifeMerchantCommentListBinding binding;
    private String merchantId;
    private CommentListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_life_merchant_comment_list);
        setupToolbar(binding, R.string.comment);
        setupToolbar(binding);


        // Without extras there is no merchant id to query, so the screen closes before the list is
        // set up.
        Bundle b = getIntent().getExtras();
        if (b == null) {
            finish();
            return;
        }

        // This is null if the key is absent, and it is sent to the API unchanged.
        merchantId = b.getString("merchantId");


        setupList();
        binding.recyclerView.ensureViews();
    }

    private void setupList() {
        adapter = new CommentListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration(this)
                .setDivider(0.5f, R.color.colorDivider));

        // Page tasks are opaque Objects to the list. createTaskData must return the Subscription
        // that setTaskData later casts and unsubscribes.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {

            @Override
            public void setTaskData(Object data) {
                cancelSubscription(((Subscription) data));
            }

            @Override
            public Object createTaskData(int page) {
                return requestPage(page);
            }

            public Subscription requestPage(int page) {
                return loadCommentPage(page);
            }

            public void cancelSubscription(Subscription subscription) {
                subscription.unsubscribe();
            }
        });
    }

    private Subscription loadCommentPage(int page) {
        CommentApi api = ApiClient.getRetrofit().create(CommentApi.class);

        // Requests the given page with 10 items per page. The network call runs on the IO
        // scheduler and callbacks arrive on the Android main thread, where the list view may be
        // touched.
        return api.pageQueryMerchantDiscuss(merchantId, page, 10)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LifeMerchantCommentListBean>(this) {
                    @Override
                    public void onNetworkError(Throwable error) {
                        // A network failure carries no bean, so null is reported. A business error
                        // passes the returned bean along instead.
                        binding.recyclerView.onRefreshError(null);
                    }

                    @Override
                    public void onSuccess(LifeMerchantCommentListBean data) {
                        onRefreshData(data);
                    }

                    @Override
                    public void onBusinessError(LifeMerchantCommentListBean data) {
                        onRefreshErrorData(data);
                    }

                    public void onRefreshData(LifeMerchantCommentListBean data) {
                        binding.recyclerView.onRefreshData(data);
                    }

                    public void onRefreshErrorData(LifeMerchantCommentListBean data) {
                        binding.recyclerView.onRefreshError(data);
                    }

                    // The loading hooks are left empty; request state is shown only through the
                    // list's refresh callbacks.
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }
                });
    }
}
