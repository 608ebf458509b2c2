/*
 * Shows the life-service home list and loads it only when the fragment is both created and visible
 * to the user. refreshLocation compares the location manager's current area with the area used for
 * the last load and, when needed, calls ensureViews on the list. RefreshRecyclerView then calls
 * createTaskData with the next page. loadContent combines three requests into one LifeListPage and
 * passes it to onRefreshData or onRefreshError. The adapter's tab callbacks change title, which is
 * sent as a search parameter, and reload the list.
 */
package com.wx.home.life;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentLifeBinding;
import com.wx.home.search.SearchActivity;
import com.wx.life.LifeContentAdapter;
import com.wx.life.LifeMerchantMapActivity;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.life.filter.LifeFilterListActivity;
import com.wx.location.LocationManager;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.bean.HomeBanner;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;
import com.wx.retrofit.bean.LocationInfo;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class LifeFragment extends BaseFragment {

    private FragmentLifeBinding binding;
    private LifeHomeAdapter adapter;

    /**
     * Set only at the end of onViewCreated. setUserVisibleHint can run before the view exists, so
     * both flags must be true before refreshLocation touches the binding or adapter.
     */
    private boolean created;
    private boolean visibleToUser;
    /**
     * Area used for the last list load, compared with the current location to decide whether to
     * reload.
     */
    private LocationInfo selectedArea;
    /**
     * Sent as a search parameter to searchLifeRange; it starts as the choiceness string and
     * changes with the tab.
     */
    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_life, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title = getString(R.string.choiceness);
        initLocationButton();
        initSearchButton();
        initFilterButton();
        initList();

        created = true;
        // Covers the case where the fragment became visible before its view was created.
        if (visibleToUser) {
            // Runs after initList, so the adapter exists when refreshLocation reads its content
            // count.
            refreshLocation();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (created && visibleToUser) {
            refreshLocation();
        }
    }

    private void initLocationButton() {
        binding.setSecondItem(new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_location_blue))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), LifeMerchantMapActivity.class);
                        startActivity(intent);
                    }
                }));
    }

    private void initSearchButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LifeFragment.this.getContext(), SearchActivity.class);
                intent.putExtra("searchType", SearchActivity.SearchType.Shop);
                startActivity(intent);
            }
        });
    }

    private void initFilterButton() {
        binding.setFirstItem(new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_screening_blue))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LifeFragment.this.getContext(), LifeFilterListActivity.class);
                        startActivity(intent);
                    }
                }));
    }

    private void refreshLocation() {
        LocationManager manager = LocationManager.getInstance(getContext());
        // With no location chosen, the list still loads once, unfiltered by area, if it has no
        // rows yet.
        if (manager.getCurrentInfo() == null) {
            //未选择地址
            if (adapter.getContentCount() == 0) {
                binding.recyclerView.ensureViews();
            }
        } else if (manager.getCurrentInfo().equals(selectedArea)) {
            //已经选择地址，并且和上次加载列表时的一样
            //只在从来没加载过数据的时候刷新一次
            if (adapter.getContentCount() == 0) {
                binding.recyclerView.ensureViews();
            }
        } else {
            //已经选择地址，并且和上次加载列表时的不一样
            selectedArea = manager.getCurrentInfo();
            // A new or changed area is recorded before loading, so loadContent reads its ids.
            binding.recyclerView.ensureViews();
        }
    }

    private void initList() {
        adapter = new LifeHomeAdapter(getActivity(), getChildFragmentManager());
        // Each tab sets title and then triggers a load, so the request sends the new tab's title.
        adapter.setNearbyTabListener(new LifeHomeAdapter.NearbyTabListener() {
            @Override
            public void onChoiceness() {
                title = getString(R.string.choiceness);
                binding.recyclerView.ensureViews();
            }

            @Override
            public void onRecommend() {
                title = getString(R.string.recommend);
                binding.recyclerView.ensureViews();
            }

            @Override
            public void onRanking() {
                title = getString(R.string.ranking_list);
                binding.recyclerView.ensureViews();
            }
        });
        adapter.setContentClickListener(new LifeContentAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(LifeContentItemBean item) {
                Intent intent = new Intent(LifeFragment.this.getContext(), LifeMerchantDetailsActivity.class);
                intent.putExtra("merchantId", item.getMerchantId());
                intent.putExtra("merchantLongitude", item.getLongitude());
                intent.putExtra("merchantLatitude", item.getLatitude());
                startActivity(intent);
            }
        });
        // loadContent's Subscription is the task handle, and setTaskData ends it with unsubscribe.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public Subscription createTaskData(int nextPage) {
                return loadContent(nextPage);
            }

            @Override
            public void setTaskData(Subscription task) {
                task.unsubscribe();
            }
        });
        //设置分割线
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    private Subscription loadContent(int nextPage) {

        // With no area chosen, all three ids are sent as null.
        String provinceId = null;
        String cityId = null;
        String areaId = null;
        if (selectedArea != null) {
            provinceId = selectedArea.getProvinceId();
            cityId = selectedArea.getCityId();
            areaId = selectedArea.getDistrictId();
        }
        LocationManager locationManager = LocationManager.getInstance(getContext());
        // zip emits only after all three requests succeed. The combining function copies the ad
        // and menu lists onto the list page, so one LifeListPage carries everything the adapter
        // needs. Each page holds 20 items.
        return Observable.zip(ApiClient.getRetrofit().create(LifeRangeApi.class).getLifeRangeIndex(provinceId, cityId, areaId),
                ApiClient.getRetrofit().create(LifeRangeApi.class).loadAppMenu("2"),
                ApiClient.getRetrofit().create(LifeRangeApi.class).searchLifeRange(
                        null, null, null, null, provinceId, cityId, areaId, locationManager.getLongitude(), locationManager.getLatitude(), null, title,
                        nextPage, 20),
                new Func3<HomeBanner, HomeBanner, LifeListPage, LifeListPage>() {
                    @Override
                    public LifeListPage call(HomeBanner advData, HomeBanner menuData, LifeListPage listData) {
                        listData.setAdvList(advData.getAdvList());
                        listData.setMenuList(menuData.getMenuList());
                        return listData;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<LifeListPage>(getContext()) {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(LifeListPage response) {
                dataLoaded(response);
            }

            @Override
            public void onBusinessError(LifeListPage response) {
                dataFailed(response);
            }

            @Override
            public void onNetworkError(Throwable e) {
                // Network failures pass no response, while business errors pass the server's
                // response to onRefreshError.
                binding.recyclerView.onRefreshError(null);
            }

            public void dataLoaded(LifeListPage response) {
                binding.recyclerView.onRefreshData(response);
            }

            public void dataFailed(LifeListPage response) {
                binding.recyclerView.onRefreshError(response);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK re-checks the location; every other request code goes
        // to the base class.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                refreshLocation();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
