/*
 * Shows merchants that match a search keyword as a paged list. The keyword comes from the
 * launching intent or from the toolbar search input, and is stored in the data binding. Each page
 * request reads it back from there, together with the current location. The refresh list asks for
 * a page through its task listener, which calls requestMerchants and hands the returned
 * Subscription back so it can be cancelled. The Rx callbacks then pass results or errors to the
 * list on the main thread, and tapping a row opens one of two detail screens depending on the
 * merchant type.
 */
package com.wx.home.search.list;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.SearchListBinding;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.location.LocationManager;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.merchant.list.MerchantListAdapter;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MerchantSearchApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.MerchantItemBean;
import com.wx.retrofit.bean.PagedListResult;
import com.wx.retrofit.bean.SearchHistory;
import com.wx.util.Validator;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索结果列表页面
 */
public class SearchListActivity extends BaseActivity {
    /**
     * Created in setupRecyclerView; item clicks read merchants from it by list position.
     */
    private MerchantListAdapter adapter;

    private SearchListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_list);

        setupToolbar(binding);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Without extras the keyword stays unset. With extras but no "keyWord" entry,
            // getString gives null, and that value is bound as the keyword.
            binding.setKeyWord(bundle.getString("keyWord"));
        }

        setupSearchBar();
        setupRecyclerView();
        // Called only after the adapter and task listener are installed, so any page request it
        // starts goes through requestMerchants with the keyword bound above.
        binding.recyclerView.ensureViews();
    }

    /**
     * 设置导航栏的搜索动作
     */
    private void setupSearchBar() {
        binding.setFirstDetail(new ActionItem().setText(getString(R.string.search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyWord = binding.toolbar.searchInput.getText().toString();
                // Blank input only shows a toast; the bound keyword and the current results stay
                // as they were.
                if (!Validator.isNotBlank(keyWord)) {
                    showToast(R.string.input_keyword);
                } else {
                    // Valid input is saved to history and bound as the new keyword, then the list
                    // is asked to ensure its views again, so later page requests search the new
                    // word.
                    SearchHistory.read().addShopKeyWord(keyWord);
                    binding.setKeyWord(keyWord);
                    binding.recyclerView.ensureViews();
                }
            }
        }));
    }

    private void setupRecyclerView() {
        adapter = new MerchantListAdapter(SearchListActivity.this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration(this).setDivider(0.5f, R.color.colorDivider));
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                MerchantItemBean merchantBean = adapter.getMerchantItem(position);
                // Type 2 goes to the life merchant screen, which also receives the merchant's
                // longitude and latitude; every other type opens the general merchant info screen
                // with the id alone.
                if (merchantBean.getMerchantType() == 2) {
                    //生活类商家
                    Intent intent = new Intent(SearchListActivity.this, LifeMerchantDetailsActivity.class);
                    intent.putExtra("merchantId", merchantBean.getMerchantId());
                    intent.putExtra("merchantLongitude", merchantBean.getLongitude());
                    intent.putExtra("merchantLatitude", merchantBean.getLatitude());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchListActivity.this, MerchantInfoActivity.class);
                    intent.putExtra("merchantId", merchantBean.getMerchantId());
                    startActivity(intent);
                }
            }
        });
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int page) {
                // The returned Subscription is the task object the list keeps for this page.
                return loadTask(page);
            }

            public Subscription loadTask(int page) {
                return requestMerchants(page);
            }

            @Override
            public void setTaskData(Object taskData) {
                // The list hands back the object from createTaskData; it is cast to Subscription
                // and unsubscribed, so a pending response no longer reaches the list.
                cancelTask((Subscription) taskData);
            }

            public void cancelTask(Subscription taskData) {
                taskData.unsubscribe();
            }
        });
    }

    /**
     * Requests one page of 20 merchants for the bound keyword, sending the current province, city
     * and district ids and the device longitude and latitude. The keyword is recorded in history
     * on every page request, not only when a new search is made.
     */
    private Subscription requestMerchants(int page) {
        LocationManager manager = LocationManager.getInstance(this);
        LocationInfo location = manager.getCurrentInfo();

        // 保存关键词
        SearchHistory.read().addShopKeyWord(binding.getKeyWord());

        // Network work runs on the io scheduler and the callbacks run on the main thread, because
        // they update the list views.
        return ApiClient.getRetrofit().create(MerchantSearchApi.class)
                .searchMerchant(binding.getKeyWord(),
                        location.getProvinceId(),
                        location.getCityId(),
                        location.getDistrictId(),
                        manager.getLongitude(), manager.getLatitude(),
                        page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(SearchListActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Both success and business-error responses are cast to PagedListResult,
                        // so this endpoint must answer with that paged type.
                        refreshData((PagedListResult) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        refreshError((PagedListResult) response);
                    }

                    @Override
                    public void onNetworkError(Throwable error) {
                        // A network failure carries no response, so the list is told about the
                        // error with null.
                        binding.recyclerView.onRefreshError(null);
                    }

                    // Both loading hooks are left empty.
                    @Override
                    public void showLoading() { }

                    @Override
                    public void hideLoading() { }

                    public void refreshError(PagedListResult pageList) {
                        binding.recyclerView.onRefreshError(pageList);
                    }

                    public void refreshData(PagedListResult pageList) {
                        binding.recyclerView.onRefreshData(pageList);
                    }
                });
    }
}
