/*
 * Lists the reviewable items of one order and opens AddCommentActivity for the tapped item. The
 * orderId from the intent drives both the goGoodsDiscussList request in the refresh listener and
 * the extras passed to each review screen. When a review screen returns RESULT_OK, loading starts
 * again so the list is refetched. A business error or a network error ends the refresh and closes
 * this screen.
 */
package com.wx.mine.order.normal.comment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityCommentGoodsListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.OrderApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.GoodsItem;
import com.wx.retrofit.bean.CommentGoodsListBean;
import com.wx.widget.DividerDecoration;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class CommentGoodsListActivity extends BaseActivity {

    /**
     * Read from extras without a null check. It is passed as is to the list request and to each
     * AddCommentActivity.
     */
    private String orderId;
    private ActivityCommentGoodsListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_goods_list);
        setupToolbar(binding, R.string.comment);
        setupToolbar(binding);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            orderId = bundle.getString("orderId");
            setupList();
            // setupList runs first, so the adapter and the refresh listener are attached before
            // loading starts.
            binding.recyclerView.startLoadMore();
        }
    }

    /**
     * Created in setupList. The click listener reads it to map a tapped position to its GoodsItem.
     */
    private CommentGoodsAdapter adapter;

    private void setupList() {
        adapter = new CommentGoodsAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(
                new DividerDecoration(this).setDivider(0.5f, R.color.colorDivider));
        adapter.setItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                GoodsItem goodsItem = adapter.getOrderItem(position);
                Intent intent = new Intent(CommentGoodsListActivity.this, AddCommentActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderItemId", goodsItem.getOrderItemId());
                // Request code 1 is matched in onActivityResult to reload the list after a review
                // is submitted.
                startActivityForResult(intent, 1);
            }
        });
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ApiClient.getRetrofit().create(OrderApi.class)
                        .goGoodsDiscussList(orderId)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(CommentGoodsListActivity.this) {
                            @Override
                            public void onBusinessError(BaseResponse apiResponse) {
                                // finishLoading ignores the cast response; it only stops the
                                // refresh and closes the screen.
                                finishLoading((CommentGoodsListBean) apiResponse);
                            }

                            @Override
                            public void onSuccess(BaseResponse apiResponse) {
                                // The response is cast to CommentGoodsListBean, the adapter's data
                                // type.
                                appendGoods((CommentGoodsListBean) apiResponse);
                            }

                            public void appendGoods(CommentGoodsListBean orders) {
                                // The whole bean is handed to the list, and CommentGoodsAdapter
                                // reads its rows from getOrderItems().
                                binding.recyclerView.appendData(orders);
                            }

                            public void finishLoading(CommentGoodsListBean data) {
                                binding.recyclerView.finishRefresh();
                                finish();
                            }

                            @Override
                            public void onNetworkError(Throwable ex) {
                                // Handled like a business error: the refresh indicator is stopped,
                                // then the screen closes.
                                binding.recyclerView.finishRefresh();
                                finish();
                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Any other result from the review screen, such as backing out without submitting,
            // leaves the list as it is.
            if (resultCode == RESULT_OK) {
                binding.recyclerView.startLoadMore();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
