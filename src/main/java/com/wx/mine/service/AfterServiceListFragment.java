/*
 * Shows one tab's list of refund records, loaded page by page from RefundApi and filtered by
 * refundType. Loading waits until the view exists and the page is visible to the user, whichever
 * happens last, and then calls ensureViews on the refresh list. Row actions come back from the
 * adapter as positions. Each action either opens another screen with request code 1 or 2, or asks
 * for confirmation and then sends a single request. A successful request, or a RESULT_OK return
 * from either screen, calls ensureViews again to bring the list up to date.
 */
package com.wx.mine.service;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentAfterServiceListBinding;
import com.wx.mine.service.delivery.EditDeliveryActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.RefundApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.RefundAppeal;
import com.wx.retrofit.bean.RefundAppealPage;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 退换货
 */
public class AfterServiceListFragment extends BaseFragment {

    private FragmentAfterServiceListBinding binding;
    private AfterServiceListAdapter adapter;
    /**
     * viewCreated and userVisible together gate the load, because a pager can report visibility
     * before the view is created.
     */
    private boolean viewCreated;
    private boolean userVisible;
    private int refundType;//申请类型，等于0申请，等于1，处理中，等于2，完成

    /**
     * The value set here is also written to and read back from saved state, so a fragment that the
     * system re-creates keeps its tab's filter.
     */
    public void setRefundType(int refundType){
        this.refundType = refundType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            refundType = savedInstanceState.getInt("refundType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("refundType", refundType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_after_service_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();

        viewCreated = true;
        if(userVisible){
            // This covers the case where the visibility hint arrived before the view existed.
            binding.recyclerView.ensureViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The view check keeps binding from being used before onCreateView has run.
        if(viewCreated && userVisible){
            binding.recyclerView.ensureViews();
        }
    }

    private void setupList() {
        adapter = new AfterServiceListAdapter(getContext());

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext())
                .addTopSpace(10));
        adapter.setListener(new AfterServiceListAdapter.OnItemActionListener() {
            @Override
            public void onAppeal(int position) {
                openAppeal(position);
            }

            @Override
            public void onCancel(int position) {
                confirmCancel(position);
            }

            @Override
            public void onCancelRefund(int position) {
                cancelRefund(position);
            }

            @Override
            public void onEditDelivery(int position) {
                openEditDelivery(position);
            }

            @Override
            public void onConfirmReceipt(int position) {
                confirmReceipt(position);
            }
        });
        // The refresh list asks for a request for each page number. setTaskData unsubscribes the
        // Subscription it is given.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public Subscription createTaskData(int page) {
                return requestList(page);
            }

            @Override
            public void setTaskData(Subscription task) {
                task.unsubscribe();
            }
        });
    }

    /**
     * Fetches one page of 20 records for this tab's refundType, with the network call on the IO
     * thread and results on the main thread. A success hands the page to the refresh list. A
     * business error passes its payload on and a network error passes null, both through
     * onRefreshError.
     */
    private Subscription requestList(int page){
        return ApiClient.getRetrofit()
                .create(RefundApi.class)
                .getRefundList(refundType,page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<RefundAppealPage>(getContext()) {
                    // The loading hooks are left empty, so paging shows no loading indicator of
                    // its own.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onSuccess(RefundAppealPage data) {
                        binding.recyclerView.onRefreshData(data);
                    }

                    @Override
                    public void onBusinessError(RefundAppealPage data) {
                        binding.recyclerView.onRefreshError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }

    /**
     * Request code 1 matches onActivityResult, and the record travels under the
     * "afterServiceItemBean" key that AppealActivity reads.
     */
    private void openAppeal(int position){
        RefundAppeal afterServiceItem = adapter.getItem(position);

        Intent intent = new Intent(getContext(), AppealActivity.class);
        intent.putExtra("afterServiceItemBean", afterServiceItem);
        startActivityForResult(intent, 1);
    }

    /**
     * This is the "cancel" action and calls cancelRefundState. cancelRefund below shows the same
     * prompt but calls cancelRefundApply.
     */
    private void confirmCancel(final int position) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), R.string.confirm_cancel_apply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is looked up only when the dialog is confirmed, using the position
                // captured when the button was clicked.
                RefundAppeal item = adapter.getItem(position);
                ApiClient.getRetrofit().create(RefundApi.class)
                        .cancelRefundState(item.getRefundId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                showToast("取消成功");
                                // Calls ensureViews again, the same call made when the page first
                                // becomes visible, so the list shows the changed state.
                                binding.recyclerView.ensureViews();
                            }
                        });
            }
        });
        dialog.show();
    }

    private void cancelRefund(final int position) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), R.string.confirm_cancel_apply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundAppeal item = adapter.getItem(position);
                ApiClient.getRetrofit().create(RefundApi.class)
                        .cancelRefundApply(item.getRefundId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                showToast("取消成功");
                                binding.recyclerView.ensureViews();
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Request code 2 is the second code handled in onActivityResult.
     */
    private void openEditDelivery(int position) {
        RefundAppeal afterServiceItem = adapter.getItem(position);

        Intent intent = new Intent(getContext(), EditDeliveryActivity.class);
        intent.putExtra("afterServiceItemBean", afterServiceItem);
        startActivityForResult(intent, 2);
    }

    /**
     * Asks the user to confirm receipt of the goods, then calls confirmRefundApply with the
     * record's refund id.
     */
    private void confirmReceipt(final int position) {
        ConfirmDialog dialog = new ConfirmDialog(getContext(), R.string.confirm_receipt_goods, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundAppeal item = adapter.getItem(position);
                ApiClient.getRetrofit().create(RefundApi.class)
                        .confirmRefundApply(item.getRefundId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                showToast("确认完成");
                                binding.recyclerView.ensureViews();
                            }
                        });
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both screens started from here refresh the list only when they return RESULT_OK. Any
        // other request code goes to the base class.
        if(requestCode == 1 || requestCode == 2){
            if(resultCode == Activity.RESULT_OK){
                binding.recyclerView.ensureViews();
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
