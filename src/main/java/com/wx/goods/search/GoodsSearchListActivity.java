/*
 * Shows a two-column grid of one merchant's goods that match a keyword, in one of four sort
 * orders, and opens goods details when an item is tapped. The merchant id, merchant type and first
 * keyword come from intent extras. The keyword and sort type then live on the data binding: each
 * search or sort tap updates the binding and calls ensureViews on the refresh recycler view. The
 * recycler view asks its task listener for each page, which sends a request on the io scheduler
 * and observes it on the main thread. The result or error goes back to the recycler view, which
 * fills GoodsSearchAdapter.
 */
package com.wx.goods.search;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.GoodsSearchListBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.ShopStreetApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.Goods;
import com.wx.retrofit.bean.MerchantListResult;
import com.wx.retrofit.ApiSubscriber;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品搜索
 */
public class GoodsSearchListActivity extends BaseActivity {

    private GoodsSearchListBinding binding;

    private String merchantId;
    private int merchantType;
    private GoodsSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_search_list);
        setupToolbar(binding);
        Bundle bundle = getIntent().getExtras();
        // Without extras the activity finishes at once, none of the views are set up, and no
        // request is made.
        if (bundle == null) {
            finish();
        } else {
            merchantId = bundle.getString("merchantId");
            merchantType = bundle.getInt("merchantType");
            // The keyword is kept on the binding rather than in a field, because both loaders read
            // it from there each time they build a request.
            binding.setKeyword(bundle.getString("keyWord"));
            initSearchBar();
            initSortTabs();
            initRecyclerView();
            // Runs after initRecyclerView, so the task listener and adapter are already attached.
            binding.recyclerView.ensureViews();
        }
    }

    private void initSearchBar() {
        binding.setFilterViewModel(new ActionItem().setText(getString(R.string.search))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toolbar input is read only when the search action is tapped, so
                        // typing alone does not change the keyword.
                        String keyWord = binding.includedToolbar.searchInput.getText().toString();
                        binding.setKeyword(keyWord);
                        binding.recyclerView.ensureViews();
                    }
                }));
    }

    private void initSortTabs() {
        // Default is the starting order. Each tab sets a SortType on the binding, and the loaders
        // send its string value.
        binding.setSearchType(MerchantGoodsFragment.SortType.Default);
        binding.setMerchantClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.setSearchType(MerchantGoodsFragment.SortType.Default);
                binding.recyclerView.ensureViews();
            }
        });
        binding.setFilterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.setSearchType(MerchantGoodsFragment.SortType.Sale);
                binding.recyclerView.ensureViews();
            }
        });
        binding.setSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price taps alternate. From PriceAsc the order becomes PriceDesc, and from any
                // other order, including Default and Sale, it becomes PriceAsc.
                if (binding.getSearchType() == MerchantGoodsFragment.SortType.PriceAsc) {
                    binding.setSearchType(MerchantGoodsFragment.SortType.PriceDesc);
                } else {
                    binding.setSearchType(MerchantGoodsFragment.SortType.PriceAsc);
                }
                binding.recyclerView.ensureViews();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new GoodsSearchAdapter(this);
        // Two spans; GridSpacingItemDecoration relies on this when it splits the gap between span
        // index 0 and 1.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // The position indexes the adapter's whole accumulated list, so items from later
                // pages resolve as well.
                Goods goods = adapter.getGoodsAt(position);
                Intent intent = new Intent(GoodsSearchListActivity.this, GoodsDetailsActivity.class);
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
                // A task handed back by the recycler view is unsubscribed, so its callbacks no
                // longer reach the list.
                cancel((Subscription) task);
            }

            public Subscription loadPage(int page) {
                // Type 3 goes to the shop-street search endpoint. Every other value, including the
                // 0 that getInt gives when the extra is absent, goes to the online-shop one.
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
     * Requests the given page with 20 goods per page. Keyword and sort type are read from the
     * binding when the call is built, so whatever was set before ensureViews is what gets sent.
     */
    private Subscription loadSearchPage(int page) {
        return ApiClient.getRetrofit().create(ShopStreetApi.class)
                .shopStreetGoodsSearch(merchantId, binding.getKeyword(), binding.getSearchType().getTypeValue(),
                        page, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(GoodsSearchListActivity.this) {

                    @Override
                    public void onBusinessError(BaseResponse res) {
                        // The business-error response is still cast to MerchantListResult and
                        // passed on, so the recycler view gets the server's reply.
                        refreshError((MerchantListResult) res);
                    }

                    @Override
                    public void onSuccess(BaseResponse res) {
                        refreshData((MerchantListResult) res);
                    }

                    // Both loading hooks are empty, so nothing is shown or hidden around the
                    // request.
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
                        // A network failure brings no response, so null is passed as the error
                        // result.
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }

    /**
     * Same flow as loadSearchPage, with the same arguments and page size, but against the
     * online-shop search endpoint.
     */
    private Subscription loadMerchantPage(int page) {
        return ApiClient.getRetrofit().create(ShopStreetApi.class)
                .onlineShopGoodsSearch(merchantId, binding.getKeyword(), binding.getSearchType().getTypeValue(),
                        page, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(GoodsSearchListActivity.this) {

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

}
