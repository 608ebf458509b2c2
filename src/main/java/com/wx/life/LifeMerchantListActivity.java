/*
 * Shows a paged list of merchants that the user narrows with three drop-down filter panels, a
 * keyword and a sort order, then opens a merchant's details on tap. Each panel is a
 * RefreshRecyclerView with a LifeFilterAdapter and a DataTaskListener whose createTaskData starts
 * an Rx Subscription, and whose setTaskData unsubscribes the subscription it is handed. All shared
 * state lives on the binding: getSortType says which panel is open (0 none, 1 circles, 2 areas, 3
 * sort), and nearbyFilter, typeFilter, sortFilter and keyword are the choices that loadMerchants
 * turns into query parameters. A selection stores its item on the binding and calls ensureViews on
 * the merchant list, the same call the code uses elsewhere to make a list load again. Lists are
 * chained: a pick in one level fills the next level, so each level assumes its parent has a
 * selection.
 */
package com.wx.life;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.LifeMerchantListBinding;
import com.wx.home.search.SearchActivity;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.location.LocationManager;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.api.LocationApi;
import com.wx.retrofit.bean.AssociatorItem;
import com.wx.retrofit.bean.DistrictListBean;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.retrofit.bean.FilterOptions;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.SearchHistory;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

public class LifeMerchantListActivity extends BaseActivity {

    /**
     * Holds the views and the filter state (open panel, chosen filters, keyword) that every
     * listener here reads and writes.
     */
    private LifeMerchantListBinding binding;

    /**
     * Location snapshot taken once in onCreate; loadMerchants always takes province, city and
     * district from it, and the filter loaders dereference it, so it must be set before any list
     * loads.
     */
    private LocationInfo location;

    /**
     * Optional tag from the launching intent; it becomes the toolbar title and is also sent with
     * every merchant query.
     */
    private String optionsTag;

    /**
     * Chooses the search endpoint and the detail screen: 1 selects the life-circle mode, any other
     * value, including the default 0 when the extra is absent, the merchant mode.
     */
    private int merchantType;

    /**
     * First level of the circle panel, shown in recyclerViewSortItem; its selected item decides
     * how the second level is filled.
     */
    private LifeFilterAdapter circleAdapter;

    /**
     * Second level of the circle panel, shown in recyclerViewNearby; a pick here becomes the
     * binding's nearbyFilter.
     */
    private LifeFilterAdapter categoryAdapter;

    /**
     * First level of the area panel, shown in recyclerViewAll, with a prepended entry whose id is
     * null.
     */
    private LifeFilterAdapter areaAdapter;

    /**
     * Second level of the area panel, shown in recyclerViewType, filled with the children of the
     * selected area.
     */
    private LifeFilterAdapter subAreaAdapter;

    /**
     * Third level of the area panel, shown in recyclerViewDistance; a pick here becomes the
     * binding's typeFilter.
     */
    private LifeFilterAdapter sortAdapter;

    /**
     * Adapter of the sort panel; it stays null until the sort tab is first tapped, and that null
     * check is how the tab knows the options still need building.
     */
    private LifeFilterAdapter districtAdapter;

    /**
     * Adapter of the main merchant list in binding.recyclerView.
     */
    private LifeContentAdapter contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_life_merchant_list);
        
        setupToolbar(binding);

        readIntentExtras();

        setupTitleBar();

        setupSearchBar();

        locateUser();

        setupCircleTab();

        setupCircleList();

        setupCategoryList();

        setupAreaTab();

        setupAreaList();

        setupSubAreaList();

        setupCategoryFilterList();

        setupSortTab();

        setupSortList();

        setupFilterReset();

        setupContentList();

        // Starts the first merchant page load using whatever filters and keyword the intent
        // supplied.
        binding.recyclerView.ensureViews();
    }

    /**
     * With no extras, keyword stays null, the map mode flag is false and merchantType keeps its
     * default 0, so the screen lists everything unfiltered.
     */
    private void readIntentExtras() {

        String keyword = null;
        boolean showSearch = false;

        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            optionsTag = bundle.getString("optionsTag");
            showSearch = bundle.getBoolean("showSearch", false);
            keyword = bundle.getString("keyWord");

            // Bundle.get returns null for a missing key and a cast of null succeeds, so an absent
            // filter simply leaves nearbyFilter unset.
            MerchantFilterItem nearbyFilter = (MerchantFilterItem) bundle.get("filterCircle");
            binding.setNearbyFilter(nearbyFilter);

            MerchantFilterItem typeFilter = (MerchantFilterItem) bundle.get("filterCategory");
            binding.setTypeFilter(typeFilter);

            //merchant type , 1-> 生活圈，其他值->生活商家(默认)
            merchantType = bundle.getInt("merchantType", 0);
        }

        // The showSearch extra is stored as the binding's map mode flag; the binding decides what
        // that flag shows.
        binding.setMapMode(showSearch);
        binding.setKeyword(keyword);
    }

    /**
     * Falls back to the fixed R.string.life title only when no optionsTag was passed.
     */
    private void setupTitleBar() {
        if (optionsTag == null) {
            setupToolbar(binding, R.string.life);
        } else {
            setupToolbar(binding, optionsTag);
        }

        setToolbarAction(binding, new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_search))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toolbar search icon opens the separate search screen in its shop
                        // mode instead of filtering this list.
                        Intent intent = new Intent(LifeMerchantListActivity.this, SearchActivity.class);
                        intent.putExtra("searchType", SearchActivity.SearchType.Shop);
                        startActivity(intent);
                    }
                }));
    }

    /**
     * The action item carries the search button's text and click handler into the layout through
     * the binding.
     */
    private void setupSearchBar() {

        binding.setDistanceFilterValue(new ActionItem().setText(getString(R.string.search))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the toolbar input at click time, so the keyword used is whatever
                        // is typed when the button is pressed.
                        String keyword = binding.toolbarSearch.searchInput.getText().toString();

                        // The keyword is recorded in the shop search history before the list is
                        // reloaded with it as the new binding keyword.
                        SearchHistory history = SearchHistory.read();
                        history.addShopKeyWord(keyword);

                        binding.setKeyword(keyword);
                        binding.recyclerView.ensureViews();
                    }
                }));
    }

    /**
     * Taken once; later changes to the current location do not reach the province, city and
     * district sent by loadMerchants.
     */
    private void locateUser() {
        location = LocationManager.getInstance(this).getCurrentInfo();
    }

    /**
     * Tapping the circle tab toggles panel 1: a second tap while it is open closes all panels, any
     * other state switches to it.
     */
    private void setupCircleTab() {
        binding.setDistanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // panel 1: circles, 0: all panels hidden
                if (binding.getSortType() == 1) {
                    binding.setSortType(0);
                } else {
                    binding.setSortType(1);
                    // The circle list loads only while it is empty, so reopening the panel reuses
                    // earlier results and a load that left it empty is tried again next time.
                    if (circleAdapter.getContentCount() == 0) {
                        binding.recyclerViewSortItem.ensureViews();
                    }
                }
            }
        });
    }

    /**
     * Wires the first circle level; its items are built from the district list of the user's city
     * plus two fixed entries.
     */
    private void setupCircleList() {
        // 1. setup adapter
        circleAdapter = new LifeFilterAdapter(this, 1);
        binding.recyclerViewSortItem.setAdapter(circleAdapter);
        // A zero change duration makes item change updates, such as a moved selection highlight,
        // appear without the cross-fade animation; the same is done for every list here.
        binding.recyclerViewSortItem.getItemAnimator().setChangeDuration(0);

        // 2. setup item click listener
        circleAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                circleAdapter.setSelectedPosition(position);
                // Choosing a circle item reloads the second level, whose createTaskData reads this
                // new selection to pick a data source.
                binding.recyclerViewNearby.ensureViews();
            }
        });

        // 3. set up task listener
        RefreshRecyclerView.DataTaskListener<Subscription> adapterTaskListener = new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public void setTaskData(Subscription subscription) {
                // The subscription handed back here is cancelled, so a pending reply for it no
                // longer reaches the list.
                subscription.unsubscribe();
            }

            @Override
            public Subscription createTaskData(int i) {
                return loadData(i);
            }

            private Subscription loadData(int i) {

                LocationInfo locationInfo = location;
                // A snapshot without a province id is replaced by the manager's location info, and
                // by its default info when that is null, so the district query always has a
                // province and city name.
                if (locationInfo.getProvinceId() == null) {
                    locationInfo = LocationManager.getInstance(LifeMerchantListActivity.this).getLocationInfo();
                    if (locationInfo == null) {
                        // fall back to the default location
                        locationInfo = LocationManager.getInstance(LifeMerchantListActivity.this).getDefaultInfo();
                    }
                }

                return ApiClient.getRetrofit().create(LocationApi.class)
                        .casLoadLocations(locationInfo.getProvinceName(), locationInfo.getCityName())
                        .map(new Func1<DistrictListBean, FilterOptions>() {
                            @Override
                            public FilterOptions call(DistrictListBean list) {
                                return toFilterOptions(list);
                            }

                            private FilterOptions toFilterOptions(DistrictListBean list) {

                                FilterOptions options = new FilterOptions();
                                // The options are assembled here rather than returned as is, so
                                // the result code is set by hand.
                                options.setResultCode(200);

                                ArrayList<MerchantFilterItem> items = new ArrayList<MerchantFilterItem>();

                                // Filter types drive the second level: type 1 and type 2 are the
                                // two fixed entries first in the list, and every district of the
                                // city follows as type 3 carrying its id; for example a city with
                                // two districts gives four items.
                                items.add(new MerchantFilterItem(1, "", "附近"));
                                items.add(new MerchantFilterItem(2, "", "热门商圈"));

                                // Assumes the district response always carries a list; each entry
                                // keeps its id and name.
                                for (AssociatorItem item : list.getList()) {
                                    items.add(new MerchantFilterItem(3, item.getId(), item.getName()));
                                }

                                options.setList(items);

                                return options;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<FilterOptions>(LifeMerchantListActivity.this) {

                            @Override
                            public void onBusinessError(FilterOptions errorBean) {
                                // Business errors pass the error bean to the list, while network
                                // errors below pass null.
                                binding.recyclerViewSortItem.onRefreshError(errorBean);
                            }

                            @Override
                            public void onSuccess(FilterOptions data) {
                                binding.recyclerViewSortItem.onRefreshData(data);
                            }

                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onNetworkError(Throwable throwable) {
                                binding.recyclerViewSortItem.onRefreshError(null);
                            }
                        });
            }
        };
        binding.recyclerViewSortItem.setOnTaskListener(adapterTaskListener);
    }

    private void setupCategoryList() {
        // Second circle level; its source depends on the first level's selection type.
        categoryAdapter = new LifeFilterAdapter(this, 3);
        binding.recyclerViewNearby.setAdapter(categoryAdapter);
        binding.recyclerViewNearby.getItemAnimator().setChangeDuration(0);


        categoryAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // Closing the panel, storing the pick as nearbyFilter and then reloading the
                // merchants makes the new filter take effect at once.
                binding.setSortType(0);
                categoryAdapter.setSelectedPosition(position);

                MerchantFilterItem item = categoryAdapter.getItem(position);
                binding.setNearbyFilter(item);
                binding.recyclerView.ensureViews();
            }
        });


        RefreshRecyclerView.DataTaskListener<Subscription> adapterTaskListener = new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public void setTaskData(Subscription subscription) {
                subscription.unsubscribe();
            }

            @Override
            public Subscription createTaskData(int i) {
                // Dispatch on the first level's type: 1 gives the local distance options, 2 the
                // rounds of the whole city, anything else the rounds of the chosen district. This
                // requires a first-level selection, which holds because this list is reloaded only
                // from a first-level click.
                MerchantFilterItem selectedItem = circleAdapter.getSelectedItem();
                if (selectedItem.getFilterType() == 1) {
                    return loadCircleFilters();
                } else if (selectedItem.getFilterType() == 2) {
                    return loadSubAreaFilters();
                } else {
                    return loadCategoryFilters();
                }
            }
        };
        binding.recyclerViewNearby.setOnTaskListener(adapterTaskListener);
    }

    /**
     * Builds the distance options locally and emits them synchronously on the calling thread, so
     * the subscriber runs and the list is filled before this method returns a subscription that is
     * already finished.
     */
    private Subscription loadCircleFilters() {
        return Observable.create(new Observable.OnSubscribe<FilterOptions>() {
            @Override
            public void call(Subscriber<? super FilterOptions> subscriber) {
                subscriber.onNext(new FilterOptions().withDistanceOptions());
                subscriber.onCompleted();
            }
        })
                .subscribe(new ApiSubscriber<FilterOptions>(this) {

                    @Override
                    public void onBusinessError(FilterOptions errorBean) {
                        binding.recyclerViewNearby.onRefreshError(errorBean);
                    }

                    @Override
                    public void onSuccess(FilterOptions data) {
                        binding.recyclerViewNearby.onRefreshData(data);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        binding.recyclerViewNearby.onRefreshError(null);
                    }
                });
    }

    /**
     * Same location fallback as the circle list, but here only the city id is sent.
     */
    private Subscription loadSubAreaFilters() {

        LocationInfo locationInfo = location;
        if (locationInfo.getProvinceId() == null) {
            locationInfo = LocationManager.getInstance(this).getLocationInfo();
            if (locationInfo == null) {
                locationInfo = LocationManager.getInstance(this).getDefaultInfo();
            }
        }

        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the list can be updated.
        return ApiClient.getRetrofit().create(LifeRangeApi.class)
                .queryRoundByCityId(locationInfo.getCityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FilterOptions>(this) {

                    @Override
                    public void onBusinessError(FilterOptions errorBean) {
                        binding.recyclerViewNearby.onRefreshError(errorBean);
                    }

                    @Override
                    public void onSuccess(FilterOptions data) {
                        binding.recyclerViewNearby.onRefreshData(data);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        binding.recyclerViewNearby.onRefreshError(null);
                    }
                });
    }

    private Subscription loadCategoryFilters() {

        // For a type 3 selection the filter id is the district id copied from the district list
        // response.
        MerchantFilterItem selectedItem = circleAdapter.getSelectedItem();

        return ApiClient.getRetrofit().create(LifeRangeApi.class)
                .queryRoundByDistrictIdForLife(selectedItem.getFilterId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FilterOptions>(this) {

                    @Override
                    public void onBusinessError(FilterOptions errorBean) {
                        binding.recyclerViewNearby.onRefreshError(errorBean);
                    }

                    @Override
                    public void onSuccess(FilterOptions data) {
                        binding.recyclerViewNearby.onRefreshData(data);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        binding.recyclerViewNearby.onRefreshError(null);
                    }
                });
    }

    /**
     * Tapping the area tab toggles panel 2 in the same way as the circle tab.
     */
    private void setupAreaTab() {
        binding.setNearbyListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // panel 2: areas, 0: all panels hidden
                if (binding.getSortType() == 2) {
                    binding.setSortType(0);
                } else {
                    binding.setSortType(2);

                    // As with circles, the first area level is fetched only while it is empty.
                    if (areaAdapter.getContentCount() == 0) {
                        binding.recyclerViewAll.ensureViews();
                    }
                }
            }
        });
    }

    private void setupAreaList() {

        // First area level; its top entry, whose id is null, means no type filter.
        areaAdapter = new LifeFilterAdapter(this, 1);
        binding.recyclerViewAll.setAdapter(areaAdapter);
        binding.recyclerViewAll.getItemAnimator().setChangeDuration(0);

        areaAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                areaAdapter.setSelectedPosition(position);

                MerchantFilterItem item2 = areaAdapter.getSelectedItem();

                // The null-id entry is the prepended all entry: it closes the panel, becomes
                // typeFilter so loadMerchants sends no type id, hides the second level and reloads
                // merchants right away; any other area shows and fills the second level.
                if (item2.getFilterId() == null) {
                    binding.setSortType(0);
                    binding.setTypeFilter(item2);
                    binding.recyclerViewType.onRefreshError(null);
                    binding.recyclerViewType.setVisibility(View.INVISIBLE);

                    binding.recyclerView.ensureViews();
                } else {
                    binding.recyclerViewType.setVisibility(View.VISIBLE);
                    binding.recyclerViewType.ensureViews();
                }

                // On every area pick the third level is reset with the same call the network-error
                // path uses and then hidden, because its items belonged to the previous branch.
                binding.recyclerViewDistance.onRefreshError(null);
                binding.recyclerViewDistance.setVisibility(View.INVISIBLE);
            }
        });

        RefreshRecyclerView.DataTaskListener<Subscription> adapterTaskListener = new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public void setTaskData(Subscription subscription) {
                subscription.unsubscribe();
            }

            @Override
            public Subscription createTaskData(int i) {
                return loadData(i);
            }

            private Subscription loadData(int i) {
                // A null parent id asks for the top-level types; loadAreas already sets the
                // threads, so none are added here.
                return loadAreas(null)
                        .map(new Func1<FilterOptions, FilterOptions>() {
                            @Override
                            public FilterOptions call(FilterOptions options) {
                                return afterLoadData(options);
                            }

                            private FilterOptions afterLoadData(FilterOptions options) {

                                // A missing list is replaced by an empty one so the all entry
                                // below is always present, even when the server returns nothing.
                                if (options.getList() == null) {
                                    options.setList(new ArrayList<MerchantFilterItem>());
                                }

                                // Inserted at index 0 with a null id, which is the case the area
                                // click handler checks for.
                                options.getList().add(0, new MerchantFilterItem(null, getString(R.string.all_type)));

                                return options;
                            }
                        })
                        .subscribe(new ApiSubscriber<FilterOptions>(LifeMerchantListActivity.this) {

                            @Override
                            public void onBusinessError(FilterOptions errorBean) {
                                binding.recyclerViewAll.onRefreshError(errorBean);
                            }

                            @Override
                            public void onSuccess(FilterOptions data) {
                                binding.recyclerViewAll.onRefreshData(data);
                            }

                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onNetworkError(Throwable throwable) {
                                binding.recyclerViewAll.onRefreshError(null);
                            }
                        });
            }
        };
        binding.recyclerViewAll.setOnTaskListener(adapterTaskListener);
    }

    private void setupSubAreaList() {

        // Second area level; it is only loaded for an area with a non-null id.
        subAreaAdapter = new LifeFilterAdapter(this, 2);
        binding.recyclerViewType.setAdapter(subAreaAdapter);
        binding.recyclerViewType.getItemAnimator().setChangeDuration(0);

        subAreaAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                subAreaAdapter.setSelectedPosition(position);

                // The first-level item is read again because the comparison below needs the
                // parent's id; it cannot be null here since this list only loads for areas with an
                // id.
                MerchantFilterItem item1 = areaAdapter.getSelectedItem();
                MerchantFilterItem item2 = subAreaAdapter.getSelectedItem();

                // The entry prepended by prependAllOption is compared by id against the parent;
                // when the ids match, the parent id becomes the type filter and the third level is
                // hidden. For example, with area id 12 selected, a tapped item whose id is 12
                // filters by area 12 and closes the panel, while another id opens a third level of
                // its children.
                if (item1.getFilterId().equals(item2.getFilterId())) { // select all
                    binding.setSortType(0);
                    binding.setTypeFilter(item2);
                    binding.recyclerViewDistance.onRefreshError(null);
                    binding.recyclerViewDistance.setVisibility(View.INVISIBLE);

                    binding.recyclerView.ensureViews();
                } else {
                    binding.recyclerViewDistance.setVisibility(View.VISIBLE);
                    binding.recyclerViewDistance.ensureViews();
                }
            }
        });


        RefreshRecyclerView.DataTaskListener<Subscription> adapterTaskListener = new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public void setTaskData(Subscription subscription) {
                subscription.unsubscribe();
            }

            @Override
            public Subscription createTaskData(int i) {
                final MerchantFilterItem area = areaAdapter.getSelectedItem();
                // The area is read at task start and kept final so the map step prepends the entry
                // for the same area whose children were requested.
                return loadAreas(area.getFilterId())
                        .map(new Func1<FilterOptions, FilterOptions>() {
                            @Override
                            public FilterOptions call(FilterOptions options) {
                                return afterLoadData(options);
                            }

                            private FilterOptions afterLoadData(FilterOptions options) {
                                // Prepends an entry for the parent area, which the click handler
                                // recognises by its id.
                                return options.prependAllOption(area);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<FilterOptions>(LifeMerchantListActivity.this) {

                            @Override
                            public void onBusinessError(FilterOptions errorBean) {
                                binding.recyclerViewType.onRefreshError(errorBean);
                            }

                            @Override
                            public void onSuccess(FilterOptions data) {
                                binding.recyclerViewType.onRefreshData(data);
                            }

                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onNetworkError(Throwable throwable) {
                                binding.recyclerViewType.onRefreshError(null);
                            }
                        });
            }
        };
        binding.recyclerViewType.setOnTaskListener(adapterTaskListener);
    }

    private void setupCategoryFilterList() {

        // Third area level; every pick, including the prepended parent entry, is applied directly
        // as the type filter.
        sortAdapter = new LifeFilterAdapter(this, 3);
        binding.recyclerViewDistance.setAdapter(sortAdapter);
        binding.recyclerViewDistance.getItemAnimator().setChangeDuration(0);

        sortAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                binding.setSortType(0);
                sortAdapter.setSelectedPosition(position);

                // No all-entry check is needed here because the prepended item carries the
                // second-level id, which is itself a valid type id.
                MerchantFilterItem item = sortAdapter.getItem(position);
                binding.setTypeFilter(item);
                binding.recyclerView.ensureViews();
            }
        });


        RefreshRecyclerView.DataTaskListener<Subscription> adapterTaskListener = new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public void setTaskData(Subscription subscription) {
                subscription.unsubscribe();
            }

            @Override
            public Subscription createTaskData(int i) {
                final MerchantFilterItem type = subAreaAdapter.getSelectedItem();
                // Children are requested for the second-level selection, which is set because this
                // list is reloaded only after a second-level click.
                return loadAreas(type.getFilterId())
                        .map(new Func1<FilterOptions, FilterOptions>() {
                            @Override
                            public FilterOptions call(FilterOptions options) {
                                return afterLoadData(options);
                            }

                            private FilterOptions afterLoadData(FilterOptions options) {
                                return options.prependAllOption(type);
                            }
                        })
                        .subscribe(new ApiSubscriber<FilterOptions>(LifeMerchantListActivity.this) {

                            @Override
                            public void onBusinessError(FilterOptions errorBean) {
                                binding.recyclerViewDistance.onRefreshError(errorBean);
                            }

                            @Override
                            public void onSuccess(FilterOptions data) {
                                binding.recyclerViewDistance.onRefreshData(data);
                            }

                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onNetworkError(Throwable throwable) {
                                binding.recyclerViewDistance.onRefreshError(null);
                            }
                        });
            }
        };
        binding.recyclerViewDistance.setOnTaskListener(adapterTaskListener);
    }

    /**
     * Shared by all three area levels: a null parent gives the top level, an id gives its
     * children. The request runs on the IO scheduler with delivery on the main thread.
     */
    private Observable<FilterOptions> loadAreas(String parentId) {
        return ApiClient.getRetrofit().create(LifeRangeApi.class).loadLifeType(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Tapping the sort tab toggles panel 3; the first time it builds the sort list instead of
     * opening directly.
     */
    private void setupSortTab() {
        binding.setTypeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // panel 3: sort options, loaded on first use
                if (binding.getSortType() == 3) {
                    binding.setSortType(0);
                } else {
                    // loadSortOptions builds the adapter and then re-enters this listener, which
                    // now finds districtAdapter set and opens panel 3, so one tap both builds and
                    // shows the list.
                    if (districtAdapter == null) {
                        loadSortOptions();
                    } else {
                        binding.setSortType(3);
                    }
                }
            }
        });
    }

    /**
     * Only the animation is set here; the layout manager and adapter are attached once the sort
     * options exist.
     */
    private void setupSortList() {
        binding.recyclerViewSort.getItemAnimator().setChangeDuration(0);
    }

    /**
     * The sort options are built locally and emitted synchronously, so the adapter exists before
     * this method returns.
     */
    private void loadSortOptions() {

        Observable.create(new Observable.OnSubscribe<FilterOptions>() {
            @Override
            public void call(Subscriber<? super FilterOptions> subscriber) {
                subscriber.onNext(new FilterOptions().withSortOptions());
                subscriber.onCompleted();
            }
        })
                .subscribe(new ApiSubscriber<FilterOptions>(this) {

                    @Override
                    public void onSuccess(FilterOptions options) {

                        // Data is set straight on the adapter instead of through a task listener,
                        // since this list has no remote source.
                        districtAdapter = new LifeFilterAdapter(LifeMerchantListActivity.this, 3);
                        districtAdapter.setData(options);

                        binding.recyclerViewSort.setLayoutManager(new LinearLayoutManager(LifeMerchantListActivity.this));
                        binding.recyclerViewSort.setAdapter(districtAdapter);

                        districtAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
                            @Override
                            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                                binding.setSortType(0);
                                districtAdapter.setSelectedPosition(position);
                                binding.setSortFilter(districtAdapter.getItem(position));
                                binding.recyclerView.ensureViews();
                            }
                        });


                        // Calls the tab listener with a null view; it ignores the view, and since
                        // districtAdapter is now set it opens panel 3.
                        binding.getTypeListener().onClick(null);
                    }
                });
    }

    /**
     * The layout's sort-filter click only closes the open panel; the chosen filters and the list
     * stay as they are.
     */
    private void setupFilterReset() {
        binding.setSortFilterClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.setSortType(0);
            }
        });
    }

    /**
     * Wires the merchant list: taps open a detail screen and pages come from loadMerchants.
     */
    private void setupContentList() {

        contentAdapter = new LifeContentAdapter(this);

        contentAdapter.setOnContentClickListener(new LifeContentAdapter.OnContentClickListener() {
            @Override
            public void onContentClick(LifeContentItemBean item) {
                // In mode 1 an item whose own merchant type is 2 opens the life merchant details
                // with coordinates, and any other item opens the merchant info screen with only
                // its id; outside mode 1 every item opens the life merchant details.
                if (merchantType == 1) {
                    //生活圈
                    if (item.getMerchantType() == 2) {
                        Intent intent=new Intent(LifeMerchantListActivity.this,LifeMerchantDetailsActivity.class);
                        intent.putExtra("merchantId",item.getMerchantId());
                        intent.putExtra("merchantLongitude",item.getLongitude());
                        intent.putExtra("merchantLatitude",item.getLatitude());
                        startActivity(intent);
                    }else{
                        Intent intent=new Intent(LifeMerchantListActivity.this,MerchantInfoActivity.class);
                        intent.putExtra("merchantId",item.getMerchantId());
                        startActivity(intent);
                    }
                } else {
                        //生活商家
                        Intent intent=new Intent(LifeMerchantListActivity.this,LifeMerchantDetailsActivity.class);
                        intent.putExtra("merchantId",item.getMerchantId());
                        intent.putExtra("merchantLongitude",item.getLongitude());
                        intent.putExtra("merchantLatitude",item.getLatitude());
                        startActivity(intent);
                }
            }
        });
        binding.recyclerView.setAdapter(contentAdapter);

        // Adds a 0.5 divider line in the divider color between merchant rows.
        binding.recyclerView.addItemDecoration(new DividerDecoration(this).setDivider(0.5f, R.color.colorDivider));

        // 3. set up task listener
        RefreshRecyclerView.DataTaskListener<Subscription> adapterTaskListener = new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public void setTaskData(Subscription subscription) {
                subscription.unsubscribe();
            }

            @Override
            public Subscription createTaskData(int i) {
                // The page number comes from the refresh list and is passed through to the query.
                return loadMerchants(i);
            }
        };
        binding.recyclerView.setOnTaskListener(adapterTaskListener);
    }

    /**
     * Builds one page request from the binding's filters, the location snapshot and the keyword,
     * and hands the result or error to the merchant list.
     */
    private Subscription loadMerchants(int pageNo) {

        // Any open panel is closed whenever a page is requested, so applying a filter also hides
        // its panel.
        binding.setSortType(0);

        // CIRCLE OR AREA
        String roundId = null;
        String distance = null;
        // A nearbyFilter of type 1 sends its id as distance and any other type sends it as
        // roundId; with no nearbyFilter both stay null.
        if (binding.getNearbyFilter() != null) {
            if (binding.getNearbyFilter().getFilterType() == 1) {
                distance = binding.getNearbyFilter().getFilterId();
            } else {
                roundId = binding.getNearbyFilter().getFilterId();
            }
        }

        // POSITION
        String longitude = location.getLongitude();
        // These coordinates are used only when the location manager has no current info below.
        String latitude = location.getLatitude();

        // LOCATION
        String provinceId = location.getProvinceId();
        String cityId = location.getCityId();
        String locationDistrictId = location.getDistrictId();

        // TYPE
        String subAreaId = null;
        // typeFilter comes from the area panel or the intent; the area panel's all entry has a
        // null id, so it sends no type.
        if (binding.getTypeFilter() != null) {
            subAreaId = binding.getTypeFilter().getFilterId();
        }

        // SORT
        String orderType = null;
        // sortFilter is set only from the sort panel, so before any sort pick the order type is
        // null.
        if (binding.getSortFilter() != null) {
            orderType = binding.getSortFilter().getFilterId();
        }

        // Fresh coordinates replace the snapshot's when available, but province, city and district
        // stay those of the snapshot.
        LocationInfo info = LocationManager.getInstance(this).getLocationInfo();
        if (info != null) {
            longitude = info.getLongitude();
            latitude = info.getLatitude();
        }

        // Mode 1 queries the combined circle and shop search, others the merchant search; both
        // take the same arguments with a fixed page size of 20.
        if (merchantType == 1) {
            //生活圈
            return ApiClient.getRetrofit().create(LifeRangeApi.class)
                    .searchLifeRangeAndShop(binding.getKeyword(), roundId, subAreaId, orderType,
                            provinceId, cityId, locationDistrictId,
                            longitude, latitude, distance, optionsTag, pageNo,
                            20).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber<LifeListPage>(LifeMerchantListActivity.this) {

                        @Override
                        public void onBusinessError(LifeListPage errorBean) {
                            binding.recyclerView.onRefreshError(errorBean);
                        }

                        @Override
                        public void onSuccess(LifeListPage data) {
                            binding.recyclerView.onRefreshData(data);
                        }

                        @Override
                        public void showLoading() {
                        }

                        @Override
                        public void hideLoading() {
                        }

                        @Override
                        public void onNetworkError(Throwable throwable) {
                            binding.recyclerView.onRefreshError(null);
                        }
                    });
        }
        // Results and errors are handled the same way as in mode 1.
        return ApiClient.getRetrofit().create(LifeRangeApi.class)
                .searchLifeRange(binding.getKeyword(), roundId, subAreaId, orderType,
                        provinceId, cityId, locationDistrictId,
                        longitude, latitude, distance, optionsTag, pageNo,
                        20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LifeListPage>(LifeMerchantListActivity.this) {

                    @Override
                    public void onBusinessError(LifeListPage errorBean) {
                        binding.recyclerView.onRefreshError(errorBean);
                    }

                    @Override
                    public void onSuccess(LifeListPage data) {
                        binding.recyclerView.onRefreshData(data);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }

    /**
     * Back first closes an open filter panel; only with every panel closed does it leave the
     * screen.
     */
    @Override
    public void onBackPressed() {
        // close an open filter panel first
        if (binding.getSortType() != 0) {
            binding.setSortType(0);
        } else {
            super.onBackPressed();
        }
    }
}
