/*
 * Shows a paged list of merchants under three drop-down filter panels, picked by the binding's
 * selected tab: 1 for area, 2 for a category tree up to three levels deep, 3 for a feature option,
 * and 0 when all are closed. Each list loads through a task listener, where createTaskData starts
 * an Rx subscription and setTaskData is handed that subscription to unsubscribe it. Picking a
 * final option stores it on the binding as the nearby, type or sort filter, closes the panel and
 * reloads the merchants. The merchant query reads those three filters together with
 * currentLocation. Loading starts only once the view exists and the fragment is visible.
 */
package com.wx.home.decor;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseFragment;
import com.wx.databinding.StoreBinding;
import com.wx.home.search.SearchActivity;
import com.wx.location.LocationManager;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.merchant.list.StoreMerchantMapActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LocationApi;
import com.wx.retrofit.api.ShopStreetApi;
import com.wx.retrofit.bean.DistrictListBean;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.retrofit.bean.FilterListBean;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.MerchantItemBean;
import com.wx.retrofit.bean.PagedListResult;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;

public class StoreFragment extends BaseFragment {

    private StoreBinding binding;
    private ProductListAdapter areaAdapter;
    private ProductListAdapter subAreaAdapter;
    private ProductListAdapter categoryAdapter;
    private ProductListAdapter typeAdapter;
    private ProductListAdapter subTypeAdapter;
    private ProductListAdapter featureAdapter;
    private StoreMerchantAdapter merchantAdapter;
    /**
     * Copied into the binding's showNearby flag in onViewCreated, so it must be set before the
     * view is created to have any effect.
     */
    private boolean showTitle;
    /**
     * Initial type filter, placed on the binding in onViewCreated; setting it later does not reach
     * a view that already exists.
     */
    private MerchantFilterItem selectedFilter;
    /**
     * Location that the area list and the merchant query were last built for. It is null until the
     * first reload of each view and is cleared again in onDestroyView.
     */
    private LocationInfo currentLocation;
    /**
     * viewCreated and userVisible together gate reloadOnLocationChange, because the visibility
     * hint can arrive either before or after the view exists.
     */
    private boolean viewCreated;
    private boolean userVisible;

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setSelectedFilter(MerchantFilterItem selectedFilter) {
        this.selectedFilter = selectedFilter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false. The binding is kept in a field because every setup
        // method, click handler and loader reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_store, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setTitle(getString(R.string.store));
        binding.setShowNearby(showTitle);
        // Every adapter and listener is set up before any reload, because reloadOnLocationChange
        // calls setData on areaAdapter and subAreaAdapter and refreshes the merchant list.
        setupLocationButton();
        setupSearch();
        setupAreaToggle();
        setupAreaList();
        setupSubAreaList();
        setupCategoryToggle();
        setupSortList();
        setupTypeList();
        setupSubTypeList();
        setupFilterToggle();
        setupFeatureAnimator();
        setupResetFilter();
        setupMerchantList();

        // The type filter starts from selectedFilter and the sort filter from its default, so the
        // first merchant query already uses both.
        binding.setTypeFilter(selectedFilter);
        binding.setSortFilter(FilterListBean.defaultSortItem());

        viewCreated = true;

        // Handles a fragment that became visible before its view existed; in that case the hint
        // found viewCreated false and skipped the reload.
        if (userVisible) {
            reloadOnLocationChange();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The location is checked each time the fragment is shown, and reloadOnLocationChange does
        // nothing if it has not changed.
        if (viewCreated && userVisible) {
            reloadOnLocationChange();
        }
        // Hiding the fragment closes any open filter panel, so it comes back with the panels shut.
        if (viewCreated && !userVisible) {
            binding.setSelectedTab(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Clearing currentLocation makes the first reload of a recreated view run even when the
        // location is unchanged, because equals against null is false.
        currentLocation = null;
    }

    private void setupLocationButton() {
        // The title action shows the location icon and opens the merchant map screen with no
        // extras.
        binding.setTypeButtonState(new ActionItem().setIcon(getResources().getDrawable(R.mipmap.ic_location_blue))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), StoreMerchantMapActivity.class);
                        startActivity(intent);
                    }
                }));
    }

    private void setupSearch() {
        // Opens the search screen limited to shops, passing SearchType.Shop under the "searchType"
        // extra.
        binding.setSortOptionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("searchType", SearchActivity.SearchType.Shop);
                startActivity(intent);
            }
        });
    }

    /**
     * Resets the area filter and reloads merchants only when the location differs from the one
     * last used. On the first call for each created view currentLocation is null, so equals is
     * false and the reload always runs. getCurrentInfo must not return null, since equals is called
     * on it. This is also the only place currentLocation is given a location, and the loaders below
     * read it without a null check.
     */
    private void reloadOnLocationChange() {
        LocationInfo newLocation = LocationManager.getInstance(getContext()).getCurrentInfo();
        if (!newLocation.equals(currentLocation)) {

            currentLocation = newLocation;

            // The old area choice no longer fits the new location, so the nearby filter goes back
            // to its default before merchants reload.
            binding.setNearbyFilter(FilterListBean.defaultNearbyItem());

            // Both area levels are emptied and the second level is hidden, since they were built
            // for the old location. The area toggle loads the first level again when it finds no
            // content.
            areaAdapter.setData(null);
            binding.sortListRecyclerView.setVisibility(View.INVISIBLE);
            subAreaAdapter.setData(null);

            // Refreshes the merchant list with the default nearby filter and the new
            // currentLocation.
            binding.recyclerView.ensureViews();
        }
    }

    private void setupAreaToggle() {
        binding.setAllTypeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab that is already open closes it. Otherwise the area panel
                // replaces whatever was open and districts load only when none are held, so
                // reopening keeps the earlier lists and selection.
                if (binding.getSelectedTab() == 1) {
                    binding.setSelectedTab(0);
                } else {
                    binding.setSelectedTab(1);
                    if (areaAdapter.getContentCount() == 0) {
                        binding.filterRecyclerView.ensureViews();
                    }
                }
            }
        });
    }

    private void setupAreaList() {
        areaAdapter = new ProductListAdapter(getContext(), 1);
        binding.filterRecyclerView.setAdapter(areaAdapter);
        // Change animations are turned off so that moving the selected row does not animate the
        // rows.
        binding.filterRecyclerView.getItemAnimator().setChangeDuration(0L);
        // menu level
        areaAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder baseViewHolder, int adapterPosition) {
                // Picking a district does not filter merchants yet. It only shows the second-level
                // list and loads it for the selected item.
                areaAdapter.setSelectedPosition(adapterPosition);
                binding.sortListRecyclerView.setVisibility(View.VISIBLE);
                binding.sortListRecyclerView.ensureViews();
            }
        });
        // Loads the first-level district list for the area panel.
        binding.filterRecyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object data) {
                // Receives whatever createTaskData returned and unsubscribes it. The cast holds
                // only because loadData always returns Subscription.
                Subscription subscription = (Subscription) data;
                cancel(subscription);
            }

            @Override
            public Object createTaskData(int page) {
                return loadData(page);
            }

            // Districts are requested by province and city name. If currentLocation has no
            // province id, the live location is used, and when that is null the default location
            // is used instead.
            Subscription loadData(int page) {
                LocationInfo locationInfo = currentLocation;
                if (locationInfo.getProvinceId() == null) {
                    locationInfo = LocationManager.getInstance(getContext()).getLocationInfo();
                    if (locationInfo == null) {
                        locationInfo = LocationManager.getInstance(getContext()).getDefaultInfo();
                    }
                }
                // The response is converted by fillFromShops. The request runs on the io
                // scheduler, and the result reaches the list on the main thread.
                return ApiClient.getRetrofit().create(LocationApi.class)
                        .casLoadLocations(locationInfo.getProvinceName(), locationInfo.getCityName())
                        .map(new rx.functions.Func1<DistrictListBean, FilterListBean>() {
                            @Override
                            public FilterListBean call(DistrictListBean districtListBean) {
                                return toFilterList(districtListBean);
                            }

                            FilterListBean toFilterList(DistrictListBean districtListBean) {
                                return new FilterListBean().fillFromShops(districtListBean);
                            }
                        })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<FilterListBean>(getContext()) {
                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onNetworkError(Throwable e) {
                                // A network error passes null to the list, while a business error
                                // passes the returned bean. Every loader below reports errors the
                                // same way.
                                binding.filterRecyclerView.onRefreshError(null);
                            }

                            @Override
                            public void onBusinessError(FilterListBean data) {
                                showError(data);
                            }

                            @Override
                            public void onSuccess(FilterListBean data) {
                                showData(data);
                            }

                            void showData(FilterListBean filterList) {
                                binding.filterRecyclerView.onRefreshData(filterList);
                            }

                            void showError(FilterListBean filterList) {
                                binding.filterRecyclerView.onRefreshError(filterList);
                            }
                        });
            }

            void cancel(Subscription data) {
                data.unsubscribe();
            }
        });

    }

    private void setupSubAreaList() {
        subAreaAdapter = new ProductListAdapter(getContext(), 3);
        binding.sortListRecyclerView.setAdapter(subAreaAdapter);
        binding.sortListRecyclerView.getItemAnimator().setChangeDuration(0L);
        // sub menu level
        subAreaAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder baseViewHolder, int adapterPosition) {
                // A second-level area pick is final: the panel closes, the item becomes the nearby
                // filter and the merchants reload with it.
                binding.setSelectedTab(0);
                subAreaAdapter.setSelectedPosition(adapterPosition);
                binding.setNearbyFilter(subAreaAdapter.getItem(adapterPosition));
                binding.recyclerView.ensureViews();
            }
        });
        // Loads the second-level area list for whichever first-level item is selected.
        binding.sortListRecyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object data) {
                Subscription subscription = (Subscription) data;
                cancel(subscription);
            }

            @Override
            public Object createTaskData(int page) {
                return loadData(page);
            }

            // The source depends on the selected first-level item's filter type: 1 builds local
            // distance options, 2 queries by city id, and any other type queries by the item's own
            // filter id. Example: an item of type 3 with filter id "7" calls
            // queryRoundByDistrictId("7"). A first-level item must be selected before this runs.
            Subscription loadData(int page) {
                MerchantFilterItem topFilter = areaAdapter.getSelectedItem();
                if (topFilter.getFilterType() == 1) {
                    return loadAllMerchants();
                } else if (topFilter.getFilterType() == 2) {
                    return loadCityMerchants();
                } else {
                    return loadFilterMerchants();
                }
            }

            void cancel(Subscription data) {
                data.unsubscribe();
            }

        });
    }

    /**
     * Builds distance options locally with no request. It still returns Subscription so the task listener can
     * unsubscribe it like the network loads.
     */
    private Subscription loadAllMerchants() {
        return Observable.create(new Observable.OnSubscribe<FilterListBean>() {
            @Override
            public void call(Subscriber<? super FilterListBean> subscriber) {
                emit(subscriber);
            }

            void emit(Subscriber<? super FilterListBean> subscriber) {
                // No schedulers are applied, so the list is built and delivered on the subscribing
                // thread before subscribe returns.
                FilterListBean filterListBean = new FilterListBean().fillDistanceOptions();
                subscriber.onNext(filterListBean);
                subscriber.onCompleted();
            }

        }).subscribe(new ApiSubscriber<FilterListBean>(getContext()) {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void onNetworkError(Throwable e) {
                binding.sortListRecyclerView.onRefreshError(null);
            }

            @Override
            public void onBusinessError(FilterListBean data) {
                showError(data);
            }

            @Override
            public void onSuccess(FilterListBean data) {
                showData(data);
            }

            void showData(FilterListBean distanceList) {
                binding.sortListRecyclerView.onRefreshData(distanceList);
            }

            void showError(FilterListBean distanceList) {
                binding.sortListRecyclerView.onRefreshError(distanceList);
            }
        });
    }

    private Subscription loadCityMerchants() {
        // Uses the same location fallback as the district loader: currentLocation, then the live
        // location if it lacks a province id, then the default location.
        LocationInfo locationInfo = currentLocation;
        if (locationInfo.getProvinceId() == null) {
            locationInfo = LocationManager.getInstance(getContext()).getLocationInfo();
            if (locationInfo == null) {
                locationInfo = LocationManager.getInstance(getContext()).getDefaultInfo();
            }
        }

        return ApiClient.getRetrofit().create(ShopStreetApi.class)
                .queryRoundByCityId(locationInfo.getCityId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FilterListBean>(getContext()) {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.sortListRecyclerView.onRefreshError(null);
                    }

                    @Override
                    public void onBusinessError(FilterListBean data) {
                        showError(data);
                    }

                    @Override
                    public void onSuccess(FilterListBean data) {
                        showData(data);
                    }

                    void showData(FilterListBean distanceList) {
                        binding.sortListRecyclerView.onRefreshData(distanceList);
                    }

                    void showError(FilterListBean distanceList) {
                        binding.sortListRecyclerView.onRefreshError(distanceList);
                    }
                });
    }

    private Subscription loadFilterMerchants() {
        // Reads the first-level selection again. loadData only calls this when its type is neither
        // 1 nor 2.
        MerchantFilterItem topFilter = areaAdapter.getSelectedItem();

        return ApiClient.getRetrofit().create(ShopStreetApi.class)
                .queryRoundByDistrictId(topFilter.getFilterId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FilterListBean>(getContext()) {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.sortListRecyclerView.onRefreshError(null);
                    }

                    @Override
                    public void onBusinessError(FilterListBean data) {
                        showError(data);
                    }

                    @Override
                    public void onSuccess(FilterListBean data) {
                        showData(data);
                    }

                    void showData(FilterListBean distanceList) {
                        binding.sortListRecyclerView.onRefreshData(distanceList);
                    }

                    void showError(FilterListBean distanceList) {
                        binding.sortListRecyclerView.onRefreshError(distanceList);
                    }
                });
    }

    private void setupCategoryToggle() {
        binding.setTypeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works the same way as the area toggle, for the category panel on tab 2 and its
                // first-level list.
                if (binding.getSelectedTab() == 2) {
                    binding.setSelectedTab(0);
                } else {
                    binding.setSelectedTab(2);
                    if (categoryAdapter.getContentCount() == 0) {
                        binding.sortRecyclerView.ensureViews();
                    }
                }
            }
        });
    }

    private void setupSortList() {
        categoryAdapter = new ProductListAdapter(getContext(), 1);
        binding.sortRecyclerView.setAdapter(categoryAdapter);
        binding.sortRecyclerView.getItemAnimator().setChangeDuration(0L);
        // menu level
        categoryAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder baseViewHolder, int adapterPosition) {
                categoryAdapter.setSelectedPosition(adapterPosition);
                MerchantFilterItem categoryFilter = categoryAdapter.getSelectedItem();
                // The inserted all-types entry has a null id. It is applied at once as the type
                // filter, which sends a null scopeTypeId to the merchant query, and the second
                // level is reset and hidden. Any other category opens the second level and loads
                // its children.
                if (categoryFilter.getFilterId() == null) {
                    binding.setSelectedTab(0);
                    binding.setTypeFilter(categoryFilter);
                    binding.nearbyRecyclerView.onRefreshError(null);
                    binding.nearbyRecyclerView.setVisibility(View.INVISIBLE);
                    binding.recyclerView.ensureViews();
                } else {
                    binding.nearbyRecyclerView.setVisibility(View.VISIBLE);
                    binding.nearbyRecyclerView.ensureViews();
                }

                // The third level is reset and hidden in both branches, because its content
                // belongs to the previous second-level choice.
                binding.typeRecyclerView.onRefreshError(null);
                binding.typeRecyclerView.setVisibility(View.INVISIBLE);
            }
        });
        binding.sortRecyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {

            @Override
            public void setTaskData(Object data) {
                Subscription subscription = (Subscription) data;
                cancel(subscription);
            }

            @Override
            public Object createTaskData(int page) {
                return loadData(page);
            }

            Subscription loadData(int page) {
                // Top-level categories are requested with type id "0". loadFilterOptions already
                // sets the threads, so this map runs on the main thread.
                return loadFilterOptions("0")
                        .map(new rx.functions.Func1<FilterListBean, FilterListBean>() {
                            @Override
                            public FilterListBean call(FilterListBean filterListBean) {
                                return addAllTypeOption(filterListBean);
                            }

                            FilterListBean addAllTypeOption(FilterListBean filterList) {
                                // A missing item list is replaced by an empty one so the all-types
                                // entry can still be added. The entry goes in at index 0 with a
                                // null id, which the click handler above tests for.
                                if (filterList.getItems() == null) {
                                    filterList.setItems(new ArrayList<MerchantFilterItem>());
                                }
                                filterList.getItems().add(0, new MerchantFilterItem(null, getString(R.string.all_type)));
                                return filterList;
                            }
                        })
                        .subscribe(new ApiSubscriber<FilterListBean>(getContext()) {
                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onNetworkError(Throwable e) {
                                binding.sortRecyclerView.onRefreshError(null);
                            }

                            @Override
                            public void onBusinessError(FilterListBean data) {
                                showError(data);
                            }

                            @Override
                            public void onSuccess(FilterListBean data) {
                                showData(data);
                            }

                            void showData(FilterListBean filterList) {
                                binding.sortRecyclerView.onRefreshData(filterList);
                            }

                            void showError(FilterListBean filterList) {
                                binding.sortRecyclerView.onRefreshError(filterList);
                            }
                        });
            }

            void cancel(Subscription data) {
                data.unsubscribe();
            }
        });
    }

    private void setupTypeList() {
        typeAdapter = new ProductListAdapter(getContext(), 2);
        binding.nearbyRecyclerView.setAdapter(typeAdapter);
        binding.nearbyRecyclerView.getItemAnimator().setChangeDuration(0L);
        // sub menu level
        typeAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder baseViewHolder, int adapterPosition) {
                typeAdapter.setSelectedPosition(adapterPosition);
                // The category's id is never null here, because picking a null-id category closes
                // the panel instead of opening this level.
                MerchantFilterItem categoryFilter = categoryAdapter.getSelectedItem();
                MerchantFilterItem typeFilter = typeAdapter.getSelectedItem();
                // An entry whose id equals the selected category's id is applied at once as the
                // type filter and closes the panel. Any other entry opens the third level and
                // loads that entry's children.
                if (categoryFilter.getFilterId().equals(typeFilter.getFilterId())) {
                    binding.setSelectedTab(0);
                    binding.setTypeFilter(typeFilter);

                    binding.typeRecyclerView.onRefreshError(null);
                    binding.typeRecyclerView.setVisibility(View.INVISIBLE);
                    binding.recyclerView.ensureViews();
                } else {
                    binding.typeRecyclerView.setVisibility(View.VISIBLE);
                    binding.typeRecyclerView.ensureViews();
                }
            }
        });
        binding.nearbyRecyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object data) {
                Subscription subscription = (Subscription) data;
                cancel(subscription);
            }

            @Override
            public Object createTaskData(int page) {
                return loadData(page);
            }

            Subscription loadData(int page) {
                // Requests the children of the selected category and passes the result through
                // prependFilter with that category. The category is captured as final for use
                // inside the inner class.
                final MerchantFilterItem categoryFilter = categoryAdapter.getSelectedItem();
                return loadFilterOptions(categoryFilter.getFilterId())
                        .map(new rx.functions.Func1<FilterListBean, FilterListBean>() {
                            @Override
                            public FilterListBean call(FilterListBean filterListBean) {
                                return applyFilter(filterListBean);
                            }

                            FilterListBean applyFilter(FilterListBean filterList) {
                                return filterList.prependFilter(categoryFilter);
                            }
                        })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<FilterListBean>(getContext()) {
                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onNetworkError(Throwable e) {
                                binding.nearbyRecyclerView.onRefreshError(null);
                            }

                            @Override
                            public void onBusinessError(FilterListBean data) {
                                showError(data);
                            }

                            @Override
                            public void onSuccess(FilterListBean data) {
                                showData(data);
                            }

                            void showData(FilterListBean filterList) {
                                binding.nearbyRecyclerView.onRefreshData(filterList);
                            }

                            void showError(FilterListBean filterList) {
                                binding.nearbyRecyclerView.onRefreshError(filterList);
                            }
                        });
            }

            void cancel(Subscription data) {
                data.unsubscribe();
            }
        });
    }

    private void setupSubTypeList() {
        subTypeAdapter = new ProductListAdapter(getContext(), 3);
        binding.typeRecyclerView.setAdapter(subTypeAdapter);
        binding.typeRecyclerView.getItemAnimator().setChangeDuration(0L);
        // sub menu level
        subTypeAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder baseViewHolder, int adapterPosition) {
                // Third-level picks are always final: the panel closes, the item becomes the type
                // filter and the merchants reload.
                binding.setSelectedTab(0);
                subTypeAdapter.setSelectedPosition(adapterPosition);
                binding.setTypeFilter(subTypeAdapter.getItem(adapterPosition));
                binding.recyclerView.ensureViews();
            }
        });
        binding.typeRecyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object data) {
                Subscription subscription = (Subscription) data;
                cancel(subscription);
            }

            @Override
            public Object createTaskData(int page) {
                return loadData(page);
            }

            Subscription loadData(int page) {
                // Same as the second level, one step down: it requests the children of the
                // selected type and passes them through prependFilter with that type.
                final MerchantFilterItem typeFilter = typeAdapter.getSelectedItem();
                return loadFilterOptions(typeFilter.getFilterId())
                        .map(new rx.functions.Func1<FilterListBean, FilterListBean>() {
                            @Override
                            public FilterListBean call(FilterListBean filterList) {
                                return applyFilter(filterList);
                            }

                            FilterListBean applyFilter(FilterListBean filterList) {
                                return filterList.prependFilter(typeFilter);
                            }
                        })
                        .subscribe(new ApiSubscriber<FilterListBean>(getContext()) {
                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onNetworkError(Throwable e) {
                                binding.typeRecyclerView.onRefreshError(null);
                            }

                            @Override
                            public void onBusinessError(FilterListBean data) {
                                showError(data);
                            }

                            @Override
                            public void onSuccess(FilterListBean data) {
                                showData(data);
                            }

                            void showData(FilterListBean filterList) {
                                binding.typeRecyclerView.onRefreshData(filterList);
                            }

                            void showError(FilterListBean filterList) {
                                binding.typeRecyclerView.onRefreshError(filterList);
                            }
                        });
            }

            void cancel(Subscription data) {
                data.unsubscribe();
            }
        });
    }

    private Observable<FilterListBean> loadFilterOptions(String typeId) {
        // Returns the observable without subscribing, so callers can map it first. It runs on the
        // io scheduler and delivers on the main thread.
        return ApiClient.getRetrofit().create(ShopStreetApi.class)
                .loadShopStreetType(typeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void setupFilterToggle() {
        binding.setPanelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.getSelectedTab() == 3) {
                    binding.setSelectedTab(0);
                } else {
                    // The feature adapter is built on first use. The first click loads the options
                    // and re-enters this handler, and later clicks just switch to tab 3.
                    if (featureAdapter == null) {
                        loadFeatureList();
                    } else {
                        binding.setSelectedTab(3);
                    }
                }
            }
        });
    }

    private void setupFeatureAnimator() {
        // Only the animator is set here; the adapter and layout manager are attached when the
        // feature list first loads.
        binding.recyclerViewSort.getItemAnimator().setChangeDuration(0L);
    }

    private void loadFeatureList() {
        Observable.create(new Observable.OnSubscribe<FilterListBean>() {
            @Override
            public void call(Subscriber<? super FilterListBean> subscriber) {
                emit(subscriber);
            }

            void emit(Subscriber<? super FilterListBean> subscriber) {
                // Built locally and emitted synchronously, so onSuccess runs before subscribe
                // returns.
                FilterListBean sortOptions = new FilterListBean().fillSortOptions();
                subscriber.onNext(sortOptions);
                subscriber.onCompleted();
            }
        }).subscribe(new ApiSubscriber<FilterListBean>(getContext()) {
            @Override
            public void onSuccess(FilterListBean data) {
                showFeatures(data);
            }

            void showFeatures(FilterListBean features) {
                // The adapter is created only now, so featureAdapter stays null until the options
                // exist, and the toggle above relies on that.
                featureAdapter = new ProductListAdapter(StoreFragment.this.getContext(), 3);
                featureAdapter.setData(features);

                binding.recyclerViewSort.setLayoutManager(new LinearLayoutManager(StoreFragment.this.getContext()));
                binding.recyclerViewSort.setAdapter(featureAdapter);

                featureAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(RefreshAdapter.BaseViewHolder baseViewHolder, int adapterPosition) {
                        binding.setSelectedTab(0);
                        featureAdapter.setSelectedPosition(adapterPosition);
                        // The chosen option becomes the sort filter. loadMerchants maps its id
                        // onto one of four boolean query flags.
                        binding.setSortFilter(featureAdapter.getItem(adapterPosition));
                        binding.recyclerView.ensureViews();
                    }
                });

                // Calls the panel listener again with a null view. featureAdapter is now set and
                // the tab is still not 3, so this second pass selects tab 3. Example: tab 0, first
                // click, options built, re-entry, tab 3 shown.
                binding.getPanelClickListener().onClick(null);
            }
        });
    }

    private void setupResetFilter() {
        // closes the open filter panel
        binding.setNearbyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets tab 0, which closes whichever panel is open without changing any filter.
                binding.setSelectedTab(0);
            }
        });
    }

    private void setupMerchantList() {
        merchantAdapter = new StoreMerchantAdapter(getContext());
        binding.recyclerView.setAdapter(merchantAdapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        merchantAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder baseViewHolder, int adapterPosition) {
                // The clicked row's merchant id is passed under the "merchantId" extra to the
                // detail screen.
                MerchantItemBean merchant = merchantAdapter.getMerchant(adapterPosition);
                // merchant detail info
                Intent intent = new Intent(getContext(), MerchantInfoActivity.class);
                intent.putExtra("merchantId", merchant.getMerchantId());
                startActivity(intent);
            }
        });
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object data) {
                Subscription subscription = (Subscription) data;
                cancel(subscription);
            }

            @Override
            public Object createTaskData(int page) {
                return loadData(page);
            }

            Subscription loadData(int page) {
                return loadMerchants(page);
            }

            void cancel(Subscription data) {
                data.unsubscribe();
            }
        });
    }

    private Subscription loadMerchants(int page) {
        // The nearby filter fills at most one of two ids: filter type 1 sets districtId, any other
        // type sets categoryId, and both stay null when no nearby filter is set.
        String districtId = null;
        String categoryId = null;
        if (binding.getNearbyFilter() != null) {
            if (binding.getNearbyFilter().getFilterType() == 1) {
                districtId = binding.getNearbyFilter().getFilterId();
            } else {
                categoryId = binding.getNearbyFilter().getFilterId();
            }
        }
        // The city and district ids always come from currentLocation, which must already be set by
        // reloadOnLocationChange before any merchant load.
        String cityId = currentLocation.getCityId();
        String districtId1 = currentLocation.getDistrictId();
        String scopeTypeId = binding.getTypeFilter() != null ? binding.getTypeFilter().getFilterId() : null;
        // The sort filter id sets at most one flag: "1" freeParking, "2" creditCard, "3"
        // gouponIssued, "4" doorServicing. Any other id, or no sort filter, leaves all four null.
        Boolean freeParking = null;
        Boolean creditCard = null;
        Boolean gouponIssued = null;
        Boolean doorServicing = null;
        if (binding.getSortFilter() != null) {
            String filterId = binding.getSortFilter().getFilterId();
            if ("1".equals(filterId)) {
                freeParking = true;
            } else if ("2".equals(filterId)) {
                creditCard = true;
            } else if ("3".equals(filterId)) {
                gouponIssued = true;
            } else if ("4".equals(filterId)) {
                doorServicing = true;
            }
        }

        String longitude;
        String latitude;
        // Coordinates come from the live location when there is one, and otherwise from
        // currentLocation.
        LocationInfo locationInfo = LocationManager.getInstance(getContext()).getLocationInfo();
        if (locationInfo != null) {
            longitude = locationInfo.getLongitude();
            latitude = locationInfo.getLatitude();
        } else {
            longitude = currentLocation.getLongitude();
            latitude = currentLocation.getLatitude();
        }

        // Requests the given page with a page size of 20. The result goes to the merchant list,
        // whose adapter either replaces its data or appends the page.
        return ApiClient.getRetrofit().create(ShopStreetApi.class)
                .queryShopStreetList(cityId, districtId1, longitude, latitude, categoryId, districtId, scopeTypeId, freeParking, creditCard, gouponIssued, doorServicing, page, 20)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PagedListResult>(getContext()) {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.onRefreshError(null);
                    }

                    @Override
                    public void onBusinessError(PagedListResult data) {
                        showError(data);
                    }

                    @Override
                    public void onSuccess(PagedListResult data) {
                        showData(data);
                    }

                    void showData(PagedListResult pagedList) {
                        binding.recyclerView.onRefreshData(pagedList);
                    }

                    void showError(PagedListResult pagedList) {
                        binding.recyclerView.onRefreshError(pagedList);
                    }
                });
    }

    public boolean collapseFilterIfOpen() {
        // Closes whichever panel is open and returns true. When tab 0 is already selected it
        // changes nothing and returns false.
        if (binding.getSelectedTab() != 0) {
            binding.setSelectedTab(0);
            return true;
        } else {
            return false;
        }
    }
}
