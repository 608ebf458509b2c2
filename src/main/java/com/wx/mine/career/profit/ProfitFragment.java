/*
 * Shows a paged list of profit records under a profit summary, filtered by the time range and
 * profit types kept in filterInfo. A refresh zips the total-profit request with the first detail
 * page and binds both, while load-more fetches the adapter's current page alone; both use the same
 * filter values and a page size of 20. The filter is edited in ProfitFilterActivity: filterInfo is
 * sent there as an extra and replaced from its result under request code 1, after which loading
 * restarts. An "APPLY_SETTLEMENT" broadcast, registered on the activity in onCreateView and
 * unregistered in onDestroyView, also restarts loading through the list.
 */
package com.wx.mine.career.profit;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentProfitBinding;
import com.wx.mine.career.settlement.SettlementRecordActivity;
import com.wx.mine.career.settlement.details.ProfitRecordDetailsAdapter;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CareerApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.ExchangeOrderPage;
import com.wx.retrofit.bean.ProfitTypeList;
import com.wx.retrofit.bean.ProfitRecord;
import com.wx.retrofit.bean.SummaryItem;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ProfitFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by the receiver and every network callback, so those callbacks
     * assume the view has been created.
     */
    private FragmentProfitBinding binding;
    private ProfitRecordDetailsAdapter detailAdapter;
    /**
     * Starts without a profit type list; the list is fetched on the first filter click and then
     * kept, and the whole object is replaced by the one the filter screen returns.
     */
    private ProfitFilterInfo filterInfo = new ProfitFilterInfo();

    /**
     * Touches binding, so it can only run while registered, which spans from onCreateView to
     * onDestroyView.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            binding.recyclerView.startLoadMore();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profit, container, false);
        IntentFilter filter = new IntentFilter("APPLY_SETTLEMENT");
        // Registered on each onCreateView and paired with exactly one unregister in onDestroyView,
        // so recreating the view does not leave a second registration behind.
        getActivity().registerReceiver(refreshReceiver, filter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and the adapter are installed before startLoadMore, because the list drives
        // loading through the adapter's refresh and load-more listeners set in setupRecyclerView.
        openSettlementRecord();
        showProfitFilter();
        setupRecyclerView();
        binding.recyclerView.startLoadMore();
    }

    /**
     * Only installs the click listener on the binding; the record screen opens when that view is
     * clicked.
     */
    private void openSettlementRecord() {
        binding.setDetailClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SettlementRecordActivity.class));
            }
        });
    }

    /**
     * Installs the click handler that opens the filter screen, loading the profit type options
     * first if they have not been loaded yet.
     */
    private void showProfitFilter() {
        binding.setWithdrawClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The types are fetched only while the list is still null; if the request does not
                // succeed, nothing is stored and the screen is not opened, so the next click tries
                // again.
                if (filterInfo.getProfitTypeList() == null) {
                    ApiClient.getRetrofit().create(CareerApi.class).getProfitTypes()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber(getContext()) {
                                @Override
                                public void onSuccess(BaseResponse ac) {
                                    handleProfitTypes((ProfitTypeList) ac);
                                }

                                public void handleProfitTypes(ProfitTypeList profitTypeList) {
                                    filterInfo.setProfitTypeList(profitTypeList.getList());
                                    Intent intent = new Intent(getContext(), ProfitFilterActivity.class);
                                    // Passed as a Serializable extra, so the filter screen works
                                    // on its own instance and changes reach this fragment only
                                    // through onActivityResult.
                                    intent.putExtra("profitFilterInfoBean", filterInfo);
                                    // Request code 1 is the value onActivityResult checks for.
                                    startActivityForResult(intent, 1);
                                }
                            });
                } else {
                    Intent intent = new Intent(getContext(), ProfitFilterActivity.class);
                    intent.putExtra("profitFilterInfoBean", filterInfo);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void setupRecyclerView() {
        // The adapter must exist before the list loads, since the refresh and load-more listeners
        // below live on it.
        detailAdapter = new ProfitRecordDetailsAdapter(getContext());
        binding.recyclerView.setAdapter(detailAdapter);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext()).addBottomSpace(10));
        detailAdapter.setItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                ProfitRecord item = detailAdapter.getItem(position);
                // Only these two record types open the user profit detail screen; taps on other
                // rows do nothing.
                if (item.getType().equals("sp_sale_settlement_item_member")
                        || item.getType().equals("sp_sale_settlement_item_associator")){
                    Intent intent = new Intent(getContext(), UserProfitDetailActivity.class);
                    // The detail id arrives as a string and is parsed to an int with
                    // Integer.parseInt before being passed on.
                    intent.putExtra("detailId", Integer.parseInt(item.getDetailId()));
                    intent.putExtra("type", item.getType());
                    startActivity(intent);
                }
            }
        });

        detailAdapter.setRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes through loadSummary, so the summary header is reloaded together
                // with the first page.
                loadSummary();
            }
        });

        detailAdapter.setLoadMoreListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override
            public void onLoading() {
                // Load-more asks for whatever page number the adapter currently holds and carries
                // no summary.
                loadPage(detailAdapter.getPage());
            }
        });

    }

    /**
     * zip emits only once both the total-profit and first-page responses have arrived, then
     * attaches the summary to the page so a single subscriber handles both; the first page uses
     * the adapter's default page number and a size of 20.
     */
    private void loadSummary() {
        // the profit summary is attached to the first page of details
        Observable.zip(
                ApiClient.getRetrofit().create(CareerApi.class).getTotalProfit(),
                ApiClient.getRetrofit().create(CareerApi.class).getProfitDetailPage(filterInfo.getStartTime(), filterInfo.getEndTime(), filterInfo.getProfitTypeStr(), detailAdapter.getDefaultPage(), 20),
                new Func2<SummaryItem, ExchangeOrderPage, ExchangeOrderPage>() {
                    @Override
                    public ExchangeOrderPage call(SummaryItem summaryItem, ExchangeOrderPage page) {
                        // The page object carries the summary through to handleSuccess, where it
                        // is bound to the header.
                        page.setSummary(summaryItem);
                        return page;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse ac) {
                        handleSuccess((ExchangeOrderPage) ac);
                    }

                    @Override
                    public void onBusinessError(BaseResponse ac) {
                        handleFailure((ExchangeOrderPage) ac);
                    }

                    // The subscriber's loading hooks are overridden with empty bodies, so this
                    // request shows no loading indicator of its own.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    public void handleSuccess(ExchangeOrderPage page) {
                        // The summary is bound before the page is handed to the list.
                        binding.setProfit(page.getSummary());
                        binding.recyclerView.appendData(page);
                    }

                    // A business error only ends the list's refresh state, so the rows already
                    // shown stay in place.
                    public void handleFailure(ExchangeOrderPage page) {
                        binding.recyclerView.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.finishRefresh();
                    }
                });
    }

    /**
     * Uses the same filter values and page size of 20 as loadSummary, so later pages continue the
     * sequence the first page started.
     */
    private void loadPage(int page) {
        ApiClient.getRetrofit().create(CareerApi.class).getProfitDetailPage(filterInfo.getStartTime(), filterInfo.getEndTime(), filterInfo.getProfitTypeStr(), page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse ac) {
                        handleSuccess((ExchangeOrderPage) ac);
                    }

                    @Override
                    public void onBusinessError(BaseResponse ac) {
                        handleFailure((ExchangeOrderPage) ac);
                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    public void handleSuccess(ExchangeOrderPage page) {
                        binding.recyclerView.appendData(page);
                    }

                    public void handleFailure(ExchangeOrderPage page) {
                        binding.recyclerView.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.finishRefresh();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK under code 1 leaves the filter unchanged and starts no
        // reload; any other request code goes to the superclass.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned object replaces the whole filter state, including the profit type
                // list already loaded, so the types are not fetched again.
                filterInfo = (ProfitFilterInfo) data.getSerializableExtra("profitFilterInfoBean");
                // Loading restarts so the list reflects the new filter.
                binding.recyclerView.startLoadMore();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in onCreateView; after this the receiver can no longer
        // touch the destroyed binding.
        getActivity().unregisterReceiver(refreshReceiver);
    }
}
