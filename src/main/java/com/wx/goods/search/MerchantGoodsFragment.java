/*
 * Shows one merchant's goods for a fixed keyword from the fragment arguments in a two-column grid.
 * It has the same four sort tabs and the same paging through GoodsSearchAdapter as
 * GoodsSearchListActivity, but calls the by-category list endpoints. The current sort is the
 * binding's view model: each tab tap sets it and calls ensureViews, and each page request reads it
 * when built. The nested SortType enum supplies the sort values for both screens.
 */
package com.wx.goods.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.FragmentMerchantGoodsBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.ShopStreetApi;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.Goods;
import com.wx.retrofit.bean.MerchantListResult;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantGoodsFragment extends Fragment {

    private FragmentMerchantGoodsBinding binding;
    private String merchantId;
    private int merchantType;
    private String keyWord;
    private GoodsSearchAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_merchant_goods, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host passes the merchant id, its type and the keyword as arguments, under the keys
        // GoodsSearchListActivity reads from its extras.
        Bundle args = getArguments();
        // Without arguments the fields stay null and 0. Requests then carry a null merchant id and
        // keyword and take the non-3 branch.
        if (args != null) {
            merchantId = args.getString("merchantId");
            merchantType = args.getInt("merchantType");
            keyWord = args.getString("keyWord");
        }
        // Tabs and the task listener are set before ensureViews, so the first request finds a sort
        // type on the binding.
        initSortTabs();
        initRecyclerView();
        binding.recyclerView.ensureViews();
    }

    private void initSortTabs() {
        // The sort order is kept as the binding's view model. Listeners 3, 2 and 1 select Default,
        // Sale and price ordering.
        binding.setViewModel(SortType.Default);
        binding.setOnClickListener3(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.setViewModel(SortType.Default);
                binding.recyclerView.ensureViews();
            }
        });
        binding.setOnClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.setViewModel(SortType.Sale);
                binding.recyclerView.ensureViews();
            }
        });
        binding.setOnClickListener1(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From PriceAsc a price tap gives PriceDesc, and from Default, Sale or PriceDesc
                // it gives PriceAsc.
                if (binding.getViewModel() == SortType.PriceAsc) {
                    binding.setViewModel(SortType.PriceDesc);
                } else {
                    binding.setViewModel(SortType.PriceAsc);
                }
                binding.recyclerView.ensureViews();
            }
        });
    }

    private void initRecyclerView() {
        // The adapter and decoration take the fragment's context, which is available once the view
        // has been created.
        adapter = new GoodsSearchAdapter(getContext());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // Looks the item up in the adapter's accumulated list and opens its details by
                // goods id.
                Goods goods = adapter.getGoodsAt(position);
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("goodsId", goods.getGoodsId());
                startActivity(intent);
            }
        });
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int page) {
                return loadPage(page);
            }

            @Override
            public void setTaskData(Object task) {
                // The task returned by loadPage is unsubscribed here, so a request the recycler
                // view drops stops delivering.
                cancel((Subscription) task);
            }

            public Subscription loadPage(int page) {
                // Type 3 uses the shop-street by-category list, and any other value, including the
                // default 0, uses the online-shop one.
                if (merchantType == 3) {
                    return loadSearchPage(page);
                } else {
                    return loadMerchantPage(page);
                }
            }

            public void cancel(Subscription subscription) {
                subscription.unsubscribe();
            }

        });

    }

    /**
     * Unlike the activity, the keyword comes from the field set once from the arguments. The page
     * size is also 20.
     */
    private Subscription loadSearchPage(int page) {
        return ApiClient.getRetrofit().create(ShopStreetApi.class)
                .shopStreetGoodsListByCat(merchantId, keyWord, binding.getViewModel().getTypeValue(),
                        page, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {

                    @Override
                    public void onBusinessError(BaseResponse res) {
                        // A business-error reply is cast and handed on so the recycler view
                        // receives what the server sent.
                        refreshError((MerchantListResult) res);
                    }

                    @Override
                    public void onSuccess(BaseResponse res) {
                        refreshData((MerchantListResult) res);
                    }

                    // Both loading hooks are empty, so this request shows no loading indicator of
                    // its own.
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    public void refreshData(MerchantListResult res) {
                        binding.recyclerView.onRefreshData(res);
                    }

                    public void refreshError(MerchantListResult res) {
                        binding.recyclerView.onRefreshError(res);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // A network failure carries no response, so null is passed.
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }

    /**
     * Same flow as loadSearchPage, sent to the online-shop by-category endpoint.
     */
    private Subscription loadMerchantPage(int page) {
        return ApiClient.getRetrofit().create(ShopStreetApi.class)
                .onlineShopGoodsListByCat(merchantId, keyWord, binding.getViewModel().getTypeValue(),
                        page, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {

                    @Override
                    public void onBusinessError(BaseResponse res) {
                        refreshError((MerchantListResult) res);
                    }

                    @Override
                    public void onSuccess(BaseResponse res) {
                        refreshData((MerchantListResult) res);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    public void refreshData(MerchantListResult res) {
                        binding.recyclerView.onRefreshData(res);
                    }

                    public void refreshError(MerchantListResult res) {
                        binding.recyclerView.onRefreshError(res);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }

    /**
     * Each constant carries the string sent as the sort argument. The price toggles on both
     * screens compare constants by identity to pick the next order.
     */
    public enum SortType {
        Default("1,0,0"), Sale("0,1,0"), PriceAsc("0,0,1"), PriceDesc("0,0,2");

        private String typeValue;

        SortType(String typeValue) {
            this.typeValue = typeValue;
        }

        public String getTypeValue() {
            return typeValue;
        }
    }
}
