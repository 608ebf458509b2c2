/*
 * Shows coupon records from WalletApi.queryRunningRedPacketPage, 20 per page, in a refreshable
 * list backed by PacketRecordAdapter. The first load waits until both onViewCreated and
 * setUserVisibleHint(true) have run, and whichever comes second starts it. The list asks for pages
 * through its task listener, and each fetch returns an RxJava Subscription that can later be
 * unsubscribed. Results return to the list on the main thread through onRefreshData or
 * onRefreshError, and refreshList is reached through PacketCattlePagerAdapter.refreshCurrent.
 */
package com.wx.mine.cattle.packet;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentPacketCattleListBinding;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.WalletApi;
import com.wx.retrofit.bean.CouponItem;
import com.wx.retrofit.bean.CouponPage;
import com.wx.util.Validator;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;

public class ExpiredPacketFragment extends BaseFragment {

    private FragmentPacketCattleListBinding binding;
    private PacketRecordAdapter adapter;
    /**
     * Holds the last visibility hint, because the ViewPager can deliver it before this fragment's
     * view exists.
     */
    private boolean visible;
    /**
     * Set only after setupRecyclerView has created adapter, so setUserVisibleHint never touches a
     * null adapter or binding.
     */
    private boolean viewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_packet_cattle_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        viewCreated = true;
        // Handles a tab that became visible before its view was built. The load starts only when
        // the adapter holds zero items, so a tab that already has rows is left alone.
        if (visible && adapter.getContentCount() == 0) {
            binding.recyclerView.ensureViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // All three conditions are required: before onViewCreated the adapter is null, and a
        // non-empty adapter means the data is already loaded.
        if (viewCreated && visible && adapter.getContentCount() == 0) {
            binding.recyclerView.ensureViews();
        }
    }

    private void setupRecyclerView() {

        adapter = new PacketRecordAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {

                //跳转至商家信息界面
                CouponItem coupon = adapter.getRecord(position);
                // A row with a blank merchant id opens nothing, and so does a coupon that is
                // neither a life merchant nor merchant info. The life-merchant check runs first,
                // so it wins if both flags are true.
                if (Validator.isNotBlank(coupon.getMerchantId())) {
                    if (coupon.isLifeMerchant()) {
                        Intent intent = new Intent(getContext(), LifeMerchantDetailsActivity.class);
                        intent.putExtra("merchantId", coupon.getMerchantId());
                        startActivity(intent);
                    } else if (coupon.isMerchantInfo()) {
                        Intent intent = new Intent(getContext(), MerchantInfoActivity.class);
                        intent.putExtra("merchantId", coupon.getMerchantId());
                        startActivity(intent);
                    }
                }
            }
        });
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext())
                .setDivider(0.5f, R.color.colorDivider));
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int page) {
                return loadPage(page);
            }

            @Override
            public void setTaskData(Object data) {
                // Casts the argument to the Subscription type that createTaskData returns and
                // unsubscribes it, so the ApiSubscriber callbacks stop writing into the list.
                cancelTask((Subscription) data);
            }

            private Subscription loadPage(int page) {
                return fetchPage(page);
            }

            private void cancelTask(Subscription subscription) {
                subscription.unsubscribe();
            }
        });
    }

    /**
     * 网络请求红包列表
     */
    private Subscription fetchPage(int currentPage) {

        // Creates a WalletApi proxy on every call. The request runs on the IO scheduler, while
        // callbacks run on the Android main thread because they touch binding.recyclerView.
        WalletApi api = ApiClient.getRetrofit().create(WalletApi.class);
        return api.queryRunningRedPacketPage(currentPage, 20)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CouponPage>(getContext()) {

                    @Override
                    public void onSuccess(CouponPage data) {
                        binding.recyclerView.onRefreshData(data);
                    }

                    @Override
                    public void onBusinessError(CouponPage data) {
                        // A business error passes the returned page to the list. A network failure
                        // passes null because no response body exists.
                        binding.recyclerView.onRefreshError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.onRefreshError(null);
                    }

                    // These bodies are empty, so any loading call from ApiSubscriber shows nothing
                    // here.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }
                });
    }


    /**
     * Reached when this fragment is the primary page and the parent PacketCattleFragment's click
     * handler fires.
     */
    protected void refreshList() {
        binding.recyclerView.moveContent(0);
    }
}
