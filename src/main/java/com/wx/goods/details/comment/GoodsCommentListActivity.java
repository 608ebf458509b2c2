/*
 * Full-screen version of the paged comment list for one goods id, with twenty comments per page
 * instead of the fragment's ten. The id comes from the launching intent's extras, and without it
 * the activity finishes at once. Otherwise it wires the adapter, the divider and the task
 * listener, then calls ensureViews straight away, since there is no visibility condition to wait
 * for.
 */
package com.wx.goods.details.comment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityGoodsCommentListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CommentApi;
import com.wx.retrofit.bean.GoodsCommentListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCommentListActivity extends BaseActivity {

    private ActivityGoodsCommentListBinding binding;
    private GoodsCommentListAdapter adapter;
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_goods_comment_list);
        setupToolbar(binding);
        setupToolbar(binding, "评价列表");
        Bundle extras = getIntent().getExtras();
        // Both early returns come before initList, so loadPage never runs with a null goodsId.
        if (extras == null) {
            finish();
            return;
        }
        goodsId = extras.getString("goodsId");
        if (goodsId == null) {
            finish();
            return;
        }
        initList();
        // Runs after initList, so the adapter and the task listener are in place before
        // ensureViews.
        binding.recyclerView.ensureViews();
    }

    private void initList() {
        adapter = new GoodsCommentListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new GoodsCommentDividerDecoration(this));
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public Subscription createTaskData(int page) {
                return GoodsCommentListActivity.this.loadPage(page);
            }

            @Override
            public void setTaskData(Subscription subscription) {
                // Unsubscribing the Subscription handed back stops a request that is still
                // running.
                subscription.unsubscribe();
            }
        });
    }

    private Subscription loadPage(int page) {
        return ApiClient.getRetrofit().create(CommentApi.class)
                .pageQueryGoodsDiscuss(goodsId, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GoodsCommentListBean>(this) {
                    @Override
                    public void showLoading() { }

                    @Override
                    public void hideLoading() { }

                    @Override
                    public void onSuccess(GoodsCommentListBean commentListBean) {
                        // Unlike the fragment, only the list is updated; the response is not bound
                        // to the layout.
                        binding.recyclerView.onRefreshData(commentListBean);
                    }

                    @Override
                    public void onBusinessError(GoodsCommentListBean commentListBean) {
                        binding.recyclerView.onRefreshError(commentListBean);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // No response exists on a network failure, so null is passed.
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }
}
