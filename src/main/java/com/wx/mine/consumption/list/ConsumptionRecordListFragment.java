/*
 * Shows one tab's consumption records and loads them lazily. A load starts only once the view
 * exists and the fragment is visible to the user, whichever of the two comes last. Records arrive
 * in pages of 20 orders of this fragment's type from the line-order API and go into the adapter. A
 * row opens the detail screen and its click control opens the comment screen; RESULT_OK from
 * either triggers a reload.
 */
package com.wx.mine.consumption.list;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.ConsumptionRecordListFragmentBinding;
import com.wx.mine.consumption.comment.ConsumptionCommentActivity;
import com.wx.mine.consumption.details.ConsumptionRecordDetailsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LinePayApi;
import com.wx.retrofit.bean.EvaluateOrderBean;
import com.wx.retrofit.bean.OrderPageBean;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsumptionRecordListFragment extends BaseFragment {

    private ConsumptionRecordListFragmentBinding binding;
    private ConsumptionRecordAdapter adapter;

    /**
     * Order-type filter set by the pager adapter, where null means all types; it is also saved and
     * restored with the instance state.
     */
    private String type;
    /**
     * Together with userVisible, this flag makes the first load wait for both the view and
     * visibility.
     */
    private boolean viewCreated;
    private boolean userVisible;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_consumption_record_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupList();

        // FragmentPagerAdapter reuses restored fragments without calling getItem, so setType is
        // not called again and the type must come from the saved state.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }

        // Set before the visibility check so that a later setUserVisibleHint can also start the
        // load.
        viewCreated = true;
        if (userVisible) {
            binding.recordList.startLoadMore();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisible = isVisibleToUser;
        if (viewCreated && userVisible) {
            binding.recordList.startLoadMore();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    private void setupList() {
        adapter = new ConsumptionRecordAdapter(getContext());
        binding.recordList.setAdapter(adapter);
        binding.recordList.addItemDecoration(new SpacingItemDecoration(getContext())
                .addTopSpaceIf(10, true).addBottomSpace(10));
        adapter.setListener(new ConsumptionRecordAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(int position) {
                // Opens the comment screen for the clicked order with request code 1, passing its
                // id as "orderItemId".
                EvaluateOrderBean order = adapter.getItem(position);
                Intent intent = new Intent(getContext(), ConsumptionCommentActivity.class);
                intent.putExtra("orderItemId", order.getOrderId());
                startActivityForResult(intent, 1);
            }

            @Override
            public void onRecordAction(int position) {

            }
        });
        binding.recordList.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                EvaluateOrderBean order = adapter.getItem(position);
                // Passes the order id and pay method but no isConsume, so the detail screen uses
                // its default false and skips the coupon check.
                Intent intent = new Intent(getContext(), ConsumptionRecordDetailsActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                intent.putExtra("payMethod", order.getPayMethod());
                startActivityForResult(intent, 2);
            }
        });
        binding.recordList.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for the adapter's default page, which makes setData replace the
                // list; load-more asks for the current page, which makes it append.
                loadRecords(adapter.getDefaultPage());
            }
        });
        binding.recordList.setOnLoadingListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override
            public void onLoading() {
                loadRecords(adapter.getPage());
            }
        });
    }

    /**
     * Requests one page of 20 orders of this fragment's type, where the type is null on the all
     * tab, and delivers the result on the main thread.
     */
    private void loadRecords(int page) {
        ApiClient.getRetrofit()
                .create(LinePayApi.class)
                .pageQueryLineOrders(type, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<OrderPageBean>(getContext()) {
                    @Override
                    public void onSuccess(OrderPageBean data) {
                        appendRecords(data);
                    }

                    // Business errors, like network errors, only end the refresh and leave the
                    // loaded rows as they are.
                    @Override
                    public void onBusinessError(OrderPageBean data) {
                        onRecordsRefreshed(data);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    private void appendRecords(OrderPageBean data) {
                        binding.recordList.appendData(data);
                    }

                    private void onRecordsRefreshed(OrderPageBean data) {
                        binding.recordList.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recordList.finishRefresh();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1: {
                // A new comment, or a RESULT_OK from the detail screen after commenting there,
                // reloads the list through startLoadMore.
                if (resultCode == Activity.RESULT_OK) {
                    binding.recordList.startLoadMore();
                }
            }
            break;

            case 2: {
                if (resultCode == Activity.RESULT_OK) {
                    binding.recordList.startLoadMore();
                }
            }
            break;

            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
