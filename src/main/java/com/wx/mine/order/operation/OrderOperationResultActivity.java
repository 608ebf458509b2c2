/*
 * Result screen shown after paying for, confirming or commenting on an order. onCreate reads the
 * order type, operation type and ids from the intent. It closes the screen when the operation is
 * missing or when a Pay result has no order id. Otherwise it binds the type to the layout and
 * wires five button handlers plus a two-column hot-goods grid. The grid loads through the recycler
 * view's task listener, which calls fetchGoods and passes the result to onRefreshData or
 * onRefreshError. Comment buttons start a child screen with request code 1, and onActivityResult
 * handles its outcome.
 */
package com.wx.mine.order.operation;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityOrderOperationResultBinding;
import com.wx.goods.GoodsSpacingDecoration;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.home.HomeActivity;
import com.wx.mine.order.custom.details.CustomOrderDetailsActivity;
import com.wx.mine.order.normal.comment.AddCommentActivity;
import com.wx.mine.order.normal.comment.CommentGoodsListActivity;
import com.wx.mine.order.normal.details.OrderDetailsActivity;
import com.wx.mine.response.ResponseActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.GoodsApi;
import com.wx.retrofit.bean.GoodsFilterBean;
import com.wx.retrofit.bean.GoodsItemBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;

/**
 * 订单操作结果显示页面
 */
public class OrderOperationResultActivity extends BaseActivity {
    private ActivityOrderOperationResultBinding binding;
    private String orderId;
    private String orderItemId;
    private OrderResultGoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_operation_result);
        // RESULT_OK is set before any check, so the caller sees success even if the screen closes
        // at once for missing extras.
        setResult(RESULT_OK);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            // orderType defaults to "order"; the confirm handler recognises only "order" and
            // "customOrder".
            String orderType = extras.getString("orderType", "order");
            OperationType operationType = (OperationType) extras.get("operationType");
            orderId = extras.getString("orderId");
            orderItemId = extras.getString("orderItemId");
            if (operationType == null) {
                finish();
            } else if (operationType == OperationType.Pay && orderId == null) {
                finish();
            } else {
                // The order type string is stored on the binding as typeDesc, which the confirm
                // handler reads back to pick the details screen.
                binding.setTypeDesc(orderType);
                binding.setOrderType(operationType);

                setupToolbar(binding, operationType.getTitle());
                setupToolbar(binding);

                setupConfirmButton();
                setupHomeButton();
                setupCommentButton();
                setupResponseButton();
                setupBackHomeButton();
                setupGoodsList();

                binding.recyclerView.ensureViews();
            }
        }
    }

    /**
     * 确认按钮按钮功能
     */
    private void setupConfirmButton() {
        // Opens the matching details screen. CLEAR_TOP together with SINGLE_TOP reuses an existing
        // details instance in the back stack instead of stacking a new one.
        binding.setOnPayClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                if ("order".equals(binding.getTypeDesc())) {
                    Intent intent = new Intent(OrderOperationResultActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if ("customOrder".equals(binding.getTypeDesc())) {
                    Intent intent = new Intent(OrderOperationResultActivity.this, CustomOrderDetailsActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                // Finishes for every type, including an unrecognised one for which no details
                // screen was opened.
                finish();
            }
        });
    }

    /**
     * 浏览更多按钮功能
     */
    private void setupHomeButton() {
        // Opens the home screen without finishing this one, unlike the response button.
        binding.setOnConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.start(OrderOperationResultActivity.this);
            }
        });
    }

    /**
     * 评价按钮功能
     */
    private void setupCommentButton() {
        binding.setOnTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an item id the user picks among the order's goods; with one, the comment
                // form for that item opens directly. Both paths use request code 1, which
                // onActivityResult handles.
                if (orderItemId == null) {
                    Intent intent = new Intent(OrderOperationResultActivity.this, CommentGoodsListActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(OrderOperationResultActivity.this, AddCommentActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("orderItemId", orderItemId);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    /**
     * 响应更新按钮功能
     */
    private void setupResponseButton() {
        binding.setOnCommentClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets RESULT_OK again before finishing, as the confirm handler does.
                Intent intent = new Intent(OrderOperationResultActivity.this, ResponseActivity.class);
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 返回首页按钮功能
     */
    private void setupBackHomeButton() {
        binding.setOnOperationClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.start(OrderOperationResultActivity.this);
            }
        });
    }

    /**
     * 配置商品列表
     */
    private void setupGoodsList() {
        goodsAdapter = new OrderResultGoodsAdapter(OrderOperationResultActivity.this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(OrderOperationResultActivity.this, 2));
        binding.recyclerView.addItemDecoration(new GoodsSpacingDecoration(this));
        goodsAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // Reads from the adapter's current list, so positions follow the pages merged by
                // setData.
                GoodsItemBean item = goodsAdapter.getGoods(position);
                Intent intent = new Intent(OrderOperationResultActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", item.getGoodsId());
                startActivity(intent);
            }
        });
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int pageCurrent) {
                return fetchGoods();
            }

            @Override
            public void setTaskData(Object taskData) {
                ((Subscription) taskData).unsubscribe();
            }
        });
        binding.recyclerView.setAdapter(goodsAdapter);
    }

    /**
     * 获取商品列表
     */
    private Subscription fetchGoods() {
        return ApiClient.getRetrofit().create(GoodsApi.class)
                .fetchHotGoods()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GoodsFilterBean>(OrderOperationResultActivity.this) {
                    // Overridden as no-ops, replacing ApiSubscriber's loading hooks for this
                    // request.
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(GoodsFilterBean data) {
                        handleRefreshData(data);
                    }

                    @Override
                    public void onBusinessError(GoodsFilterBean data) {
                        handleRefreshError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // A network failure has no response body, so null is reported to the list.
                        binding.recyclerView.onRefreshError(null);
                    }

                    protected void handleRefreshData(GoodsFilterBean data) {
                        binding.recyclerView.onRefreshData(data);
                    }

                    protected void handleRefreshError(GoodsFilterBean data) {
                        binding.recyclerView.onRefreshError(data);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from either comment screen; any other code goes to the base class.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // After a successful comment the bound operation type becomes Comment without
                // restarting the screen; cancelling closes the screen instead.
                binding.setOrderType(OperationType.Comment);
            } else {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
