/*
 * Screen for requesting a refund on every goods item of an order passed in the intent. onCreate
 * closes the screen when the order is missing or has no items; otherwise it wires the toolbar
 * submit action, the cause picker and the text-length counter. The cause chosen in the dialog is
 * stored on the binding as content. Submit reads that cause back together with the typed
 * explanation, builds comma-joined item ids and counts, and posts them through RefundApi. On
 * success it returns RESULT_OK and finishes.
 */
package com.wx.mine.order.normal.service;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ApplyRefundBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.RefundApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.GoodsItem;
import com.wx.retrofit.bean.Order;
import com.wx.util.Validator;
import com.wx.widget.AssociatorDialog;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

import java.util.HashMap;

/**
 * 申请退货
 */
public class ApplyRefundActivity extends BaseActivity {
    private ApplyRefundBinding binding;
    private Order order;
    private ApplyCauseAdapter causeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_refund);
        setupToolbar(binding, R.string.apply_for_refund);
        setupToolbar(binding);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
        } else {
            order = (Order) extras.getSerializable("orderItemBean");
            // The empty-list check also guards submit, which trims a trailing comma with
            // setLength(length - 1); on an empty builder that would be setLength(-1) and throw.
            if (order == null || order.getList().isEmpty()) {
                finish();
            } else {
                setupSubmitButton();
                setupCausePicker();
                setupReasonWatcher();
            }
        }
    }

    /**
     * 配置标题栏的提交按钮的功能
     */
    private void setupSubmitButton() {
        setToolbarAction(binding, new ActionItem().setText(getString(R.string.submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // content is the cause picked in the dialog, not the typed text, and stays blank
                // until a cause has been chosen.
                String content = binding.getContent();
                if (!Validator.isNotBlank(content)) {
                    showToast(R.string.please_select_apply_cause);
                } else {
                    String exploreReason = binding.editContent.getText().toString().trim();
                    if (!Validator.isNotBlank(exploreReason)) {
                        showToast(R.string.please_input_apply_reason);
                    } else {
                        // Both strings are built in the same item order, so the nth id pairs with
                        // the nth count, and each item's full buy count is requested. For example,
                        // items 11 (2 pcs) and 12 (1 pc) give "11,12" and "2,1".
                        StringBuilder orderItemIds = new StringBuilder();
                        StringBuilder returnCounts = new StringBuilder();
                        for (GoodsItem item : order.getList()) {
                            orderItemIds.append(item.getOrderItemId()).append(",");
                            returnCounts.append(item.getBuyCount()).append(",");
                        }
                        // Removes the trailing comma left by the loop; this relies on onCreate
                        // having rejected an order with an empty item list.
                        orderItemIds.setLength(orderItemIds.length() - 1);
                        returnCounts.setLength(returnCounts.length() - 1);
                        // 提交退货申请
                        ApiClient.getRetrofit().create(RefundApi.class)
                                .submitRefund(null, 2, 0, order.getOrderId(),
                                        orderItemIds.toString(), returnCounts.toString(), content,
                                        exploreReason, new HashMap(), "")
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<BaseResponse>(ApplyRefundActivity.this) {
                                    // Runs only for a successful response and reports RESULT_OK to
                                    // the starting activity before closing.
                                    @Override
                                    public void onSuccess(BaseResponse data) {
                                        showToast("提交成功");
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                    }
                }
            }
        }));
    }

    /**
     * 配置选择申请原因的按钮的功能
     */
    private void setupCausePicker() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is created on the first tap and reused afterwards, since its cause
                // list is fixed.
                if (causeAdapter == null) {
                    causeAdapter = new ApplyCauseAdapter(ApplyRefundActivity.this);
                }
                new AssociatorDialog(ApplyRefundActivity.this, causeAdapter,
                        new RefreshRecyclerView.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                                // Storing the cause on the binding is what the submit handler
                                // later reads back as content.
                                binding.setContent(causeAdapter.getCause(position));
                            }
                        }).setTitle(getString(R.string.apply_cause)).show();
            }
        });
    }

    /**
     * 监听申请原因的输入值变化
     */
    private void setupReasonWatcher() {
        binding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pushes the current character count to the layout; after typing 12 characters the
                // bound length becomes 12.
                binding.setContentLength(s.length());
            }
        });
    }
}
