/*
 * Shows a home screen list whose content follows the location held by LocationManager and reloads
 * only when that location differs from the one last loaded. A visible, created view, a location
 * broadcast or a location picked on another screen calls refreshData. A changed location then runs
 * three steps in order: the version check, then the activity popup check, then either the
 * promotion screen or the nearby-merchant screen. The list pages come from a task listener on the
 * recycler view, which picks the life-list or merchant-list request by the adapter's filter index.
 * The last loaded location and the last tapped module link are kept in fields and saved in the
 * instance state, so they survive recreation and a login round trip.
 */
package com.wx.home.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.basic.BasicApp;
import com.wx.databinding.FragmentIndexBinding;
import com.wx.home.HomeActivity;
import com.wx.home.search.SearchActivity;
import com.wx.index.nearby.NearbyMerchantActivity;
import com.wx.index.salesactivity.ActivityDetailActivity;
import com.wx.index.salesactivity.SalesPromotionActivity;
import com.wx.index.scan.ScanActivity;
import com.wx.index.scanpay.PayCodeActivity;
import com.wx.life.LifeMerchantListActivity;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.location.LocationActivity;
import com.wx.location.LocationManager;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.mine.cattle.CattleActivity;
import com.wx.mine.cattle.exchange.ExchangeCattleActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.mine.setting.update.UpdateActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AppApi;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.api.MessageApi;
import com.wx.retrofit.api.ShopStreetApi;
import com.wx.retrofit.bean.ActivityCache;
import com.wx.retrofit.bean.ActivityInfoBean;
import com.wx.retrofit.bean.AdBean;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.retrofit.bean.HomeData;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.MerchantItemBean;
import com.wx.retrofit.bean.PagedListResult;
import com.wx.retrofit.bean.VersionInfo;
import com.wx.retrofit.bean.VersionResultBean;
import com.wx.util.BroadcastUtil;
import com.wx.util.PermissionRequester;
import com.wx.util.StorageUtil;
import com.wx.util.Validator;
import com.wx.web.WebActivity;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class IndexFragment extends BaseFragment {
    private FragmentIndexBinding binding;
    /**
     * Both flags must be true before refreshData runs, because setUserVisibleHint can arrive
     * before onViewCreated has built the adapter and binding that refreshData uses.
     */
    private boolean viewCreated, visibleToUser;
    private IndexAdapter adapter;
    /**
     * The last tapped module link and its tag id. They are kept so that after a login started with
     * request code 4, onActivityResult can rebuild the same detail URL. They are saved with the
     * instance state.
     */
    private String activityUrl = "", activityTagId = "";
    private PermissionRequester permissionHelper;
    /**
     * Set when the food or travel entry switches the list. The header then stays expanded while
     * scrolling, and the next successful load moves the list offset to 2 and clears the flag.
     */
    private boolean needReload;
    /**
     * The location the list was last loaded for, or null before the first load. refreshData
     * compares LocationManager's current info against it, and the loaders and URL builders read
     * ids, names and coordinates from it.
     */
    private LocationInfo locationInfo;
    /**
     * On an area-data broadcast this adds a LocationManager callback, and the received location
     * then drives a silent refresh, so no plain update screen is shown for it.
     */
    private BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LocationManager.getInstance(getContext()).addCallback(new LocationManager.LocationCallback() {
                @Override
                public void onLocationReceived(LocationInfo lastInfo) {
                    refreshData(true);
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_index, container, false);
        return binding.getRoot();
    }

    /**
     * Restores the saved state before setting viewCreated. That way a refresh on the first visible
     * pass compares against the restored location and does not reload the same area again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupScrollListener();
        setupViews();
        // Paired with the unregister call in onDestroy.
        registerLocationReceiver(); //注册广播

        if (savedInstanceState != null) {
            locationInfo = (LocationInfo) savedInstanceState.get("index_locationInfoBean");
            activityUrl = savedInstanceState.getString("activity_url", "");
            activityTagId = savedInstanceState.getString("activity_tag_id", "");
        }

        viewCreated = true;
        if (visibleToUser) {
            refreshData(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Covers the case where the fragment becomes visible after its view already exists. The
        // other order is handled at the end of onViewCreated.
        if (viewCreated && visibleToUser) {
            refreshData(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("index_locationInfoBean", locationInfo);
        outState.putString("activity_url", activityUrl);
        outState.putString("activity_tag_id", activityTagId);
    }

    /**
     * Returns early when there is no current location or when it equals locationInfo; then it only
     * calls ensureViews if the adapter has no content yet. A changed location is stored first,
     * because the page loaders and the popup check read locationInfo. After that the update check
     * starts, and silently only suppresses the plain update screen.
     */
    private void refreshData(boolean silently) {
        LocationManager locationManager = LocationManager.getInstance(getContext());
        //地址为空
        if (locationManager.getCurrentInfo() == null) {
            if (adapter.getContentCount() == 0) binding.recyclerView.ensureViews();
            return;
        }

        //地址未变
        if (locationManager.getCurrentInfo().equals(locationInfo)) {
            if (adapter.getContentCount() == 0) binding.recyclerView.ensureViews();
            return;
        }

        //地址刷新
        locationInfo = locationManager.getCurrentInfo();
        binding.recyclerView.ensureViews();
        checkAppUpdate(silently);
    }

    /**
     * Uses the most specific level the location has. For example, a city id with a null district
     * id gives the city name as both the filter title and the adapter keyword, and a null city id
     * gives the province name. Nothing happens while locationInfo is null.
     */
    private void showLocation() {
        if (locationInfo != null) {
            //省级
            if (locationInfo.getCityId() == null) {
                binding.setFilterTitle(locationInfo.getProvinceName());
                adapter.setKeyword(locationInfo.getProvinceName());
            }
            //市级
            else if (locationInfo.getDistrictId() == null) {
                binding.setFilterTitle(locationInfo.getCityName());
                adapter.setKeyword(locationInfo.getCityName());
            }
            //区级
            else {
                binding.setFilterTitle(locationInfo.getDistrictName());
                adapter.setKeyword(locationInfo.getDistrictName());
            }
        }
    }

    private void setupScrollListener() {
        binding.recyclerView.addScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollOffset = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollOffset = recyclerView.computeVerticalScrollOffset();
            }
        });
    }

    private void registerLocationReceiver() {
        BroadcastUtil.registerNewAreaData(getContext(), locationReceiver);
    }

    /**
     * Builds the adapter and one listener object that serves both the adapter and the layout
     * binding, so taps in list rows and taps in the header run the same handlers.
     */
    private void setupViews() {
        adapter = new IndexAdapter(getContext());
        IndexAdapter.IndexItemListener listener = new IndexAdapter.IndexItemListener() {
            @Override
            public void onBannerClick(View view) {
                // Request code 1: an OK result triggers a silent refresh in onActivityResult.
                Intent intent = new Intent(getContext(), LocationActivity.class);
                intent.putExtra("hideDetails", true);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onLocationClick(View view) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("searchType", SearchActivity.SearchType.Shop);
                startActivity(intent);
            }

            @Override
            public void onSearchClick(View view) {
                // The helper is kept in a field so that onRequestPermissionsResult can forward the
                // system callback to it. Denial and rationale are ignored.
                permissionHelper = PermissionRequester.forFragment(IndexFragment.this)
                        .setListener(new PermissionRequester.PermissionListener() {
                            @Override
                            public void onGranted() {
                                new ConfirmDialog(getContext(), getString(R.string.confirm_to_dial_number, ""), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(""));
                                        startActivity(intent);
                                    }
                                }).show();
                            }

                            @Override
                            public void onDenied() {
                            }

                            @Override
                            public void onShowRationale(String... deniedPermissions) {
                            }
                        })
                        .request(new String[]{Manifest.permission.CALL_PHONE});
            }

            @Override
            public void onScanClick(View view) {
                Intent intent = new Intent(getContext(), ScanActivity.class);
                startActivity(intent);
            }

            @Override
            public void onMessageClick(View view) {
                //账户为空就跳转到登录
                if (LoginUser.read() == null) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivityForResult(intent, 3);
                }
                //已登录就跳转到付款码
                else {
                    Intent intent = new Intent(getContext(), PayCodeActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onCouponClick(View view) {
                // Started from the host activity with request code 2, so its result goes to
                // HomeActivity and not to this fragment's onActivityResult. The null and finishing
                // checks stop a start from a detached or closing screen.
                HomeActivity homeActivity = (HomeActivity) getActivity();
                if (homeActivity == null || homeActivity.isFinishing()) {
                    return;
                }

                Intent intent = new Intent(getContext(), NearbyMerchantActivity.class);
                homeActivity.startActivityForResult(intent, 2);
            }

            @Override
            public void onMoreClick(View view) {
                //账户为空就跳转到登录
                if (LoginUser.read() == null) {
                    // Unlike the message entry, this login is not started for a result, so nothing
                    // continues on its own after login.
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(getContext(), CattleActivity.class);
                    intent.putExtra("cattleType", CattleActivity.CattleType.Silver);
                    startActivity(intent);
                }
            }

            @Override
            public void onHotelClick(View view) {
                if (LoginUser.read() == null) {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), ExchangeCattleActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onFoodClick(View view) {
                // Switching to filter 1 sets needReload, expands the header and syncs the binding
                // and adapter to the new index. It also installs a new LinearLayoutManager, which
                // the scroll listener below casts to.
                needReload = true;
                binding.setExpanded(true);
                binding.setPosition(1);
                adapter.setFilterIndex(1);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.recyclerView.ensureViews();
            }

            @Override
            public void onTravelClick(View view) {
                // Same steps as the food entry, but with filter index 2, which createTask maps to
                // the merchant list.
                needReload = true;
                binding.setExpanded(true);
                binding.setPosition(2);
                adapter.setFilterIndex(2);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.recyclerView.ensureViews();
            }

            @Override
            public void onRankingSelected(MerchantFilterItem filterItem) {
                Intent intent = new Intent(getContext(), LifeMerchantListActivity.class);
                intent.putExtra("filterCircle", filterItem);
                intent.putExtra("showSearch", true);
                intent.putExtra("merchantType", 1);
                startActivity(intent);
            }

            @Override
            public void onModuleSelected(AdBean item) {
                // A blank URL does nothing at all, and no click is recorded. A non-blank one is
                // stored first so that it survives the login round trip and a recreation.
                if (getContext() == null) return;
                if (Validator.isNotBlank(item.getUrl())) {
                    activityUrl = item.getUrl();
                    activityTagId = item.getTagId();
                    // Links ending in spro.html need a logged-in user. Without one, login starts
                    // with request code 4, and onActivityResult then opens the detail with the
                    // stored link. With one, the link is built with the token added.
                    if (activityUrl.endsWith("spro.html")) {
                        if (LoginUser.read() == null) {
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivityForResult(intent, 4);
                        } else {
                            Intent intent = new Intent(getContext(), ActivityDetailActivity.class);
                            intent.putExtra("url", buildH5Url(activityUrl, activityTagId, true));
                            startActivity(intent);
                        }
                    } else if (activityUrl.endsWith("")) {
                        // Names are URL-encoded as UTF-8 and coordinates are passed as they are. A
                        // missing value stays empty, so each parameter is always present in the
                        // link. If encoding fails, the names not yet encoded stay empty.
                        String provinceName = "", cityName = "", districtName = "";
                        String latitude = "", longtitude = "";
                        if (!TextUtils.isEmpty(locationInfo.getLatitude())) {
                            latitude = locationInfo.getLatitude();
                        }
                        if (!TextUtils.isEmpty(locationInfo.getLongitude())) {
                            longtitude = locationInfo.getLongitude();
                        }
                        try {
                            if (!TextUtils.isEmpty(locationInfo.getProvinceName())) {
                                provinceName = URLEncoder.encode(locationInfo.getProvinceName(), "UTF-8");
                            }
                            if (!TextUtils.isEmpty(locationInfo.getCityName())) {
                                cityName = URLEncoder.encode(locationInfo.getCityName(), "UTF-8");
                            }
                            if (!TextUtils.isEmpty(locationInfo.getDistrictName())) {
                                districtName = URLEncoder.encode(locationInfo.getDistrictName(), "UTF-8");
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String link = buildH5Url(activityUrl, activityTagId, false)
                                + "&provinceName=" + provinceName
                                + "&cityName=" + cityName
                                + "&districtName=" + districtName
                                + "&latitude=" + latitude
                                + "&longitude=" + longtitude
                                + "&type=app";
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("title", item.getAdvName());
                        intent.putExtra("url", link);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), WebActivity.class);
                        intent.putExtra("title", item.getAdvName());
                        intent.putExtra("url", item.getUrl());
                        startActivity(intent);
                    }
                    //点击统计
                    ApiClient.getRetrofit().create(AppApi.class)
                            .recordAdvClick(item.getAid())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<BaseResponse>(BasicApp.instance) {
                                @Override
                                public void showLoading() {
                                }

                                @Override
                                public void hideLoading() {
                                }

                                @Override
                                public void onSuccess(BaseResponse data) {
                                }

                                @Override
                                public void onBusinessError(BaseResponse data) {
                                }

                                @Override
                                public void onNetworkError(Throwable tx) {
                                }
                            });
                }
            }
        };
        adapter.setListener(listener);
        binding.setViewModel(listener);
        // Syncs the binding's selected position with the adapter's current filter index before any
        // load.
        binding.setPosition(adapter.getFilterIndex());
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder itemInfo, int position) {
                // The content position is used as the row kind. 1 is a life-content row that opens
                // its details with the merchant id and coordinates, 2 is a merchant row, and other
                // values do nothing.
                int itemType = itemInfo.getContentPosition();
                if (itemType == 1) {
                    LifeContentItemBean bean = adapter.getLifeContentItem(itemInfo.getAdapterPosition());
                    Intent intent = new Intent(getContext(), LifeMerchantDetailsActivity.class);
                    intent.putExtra("merchantId", bean.getMerchantId());
                    intent.putExtra("merchantLongitude", bean.getLongitude());
                    intent.putExtra("merchantLatitude", bean.getLatitude());
                    startActivity(intent);
                } else if (itemType == 2) {
                    MerchantItemBean merchant = adapter.getMerchantItem(itemInfo.getAdapterPosition());
                    // The merchant type is set on the adapter's item itself before only its id is
                    // passed on.
                    merchant.setMerchantType(3);
                    Intent intent = new Intent(getContext(), MerchantInfoActivity.class);
                    intent.putExtra("merchantId", merchant.getMerchantId());
                    startActivity(intent);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext()));
        binding.recyclerView.addScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast assumes a LinearLayoutManager, which is what the food and travel
                // entries install.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Expanded while a switch is pending or once the first visible row is at position
                // 2 or later. Example: a first visible position of 1 without needReload collapses
                // the header.
                if (needReload || layoutManager.findFirstVisibleItemPosition() >= 2) {
                    binding.setExpanded(true);
                } else {
                    binding.setExpanded(false);
                }
            }
        });

        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object dataTask) {
                // Cancels a running page request by unsubscribing the Subscription created in
                // createTask.
                cancelTask((Subscription) dataTask);
            }

            @Override
            public Object createTaskData(int pageIndex) {
                return createTask(pageIndex);
            }

            // Picks the request by filter index: 1 loads the life list, 2 loads the merchant list,
            // and any other index gives no task, which is null.
            public Subscription createTask(int pageIndex) {
                Subscription dataSubscription;
                switch (adapter.getFilterIndex()) {
                    case 1:
                        dataSubscription = loadLifeList(pageIndex);
                        break;

                    case 2:
                        dataSubscription = loadMerchantList(pageIndex);
                        break;

                    default:
                        dataSubscription = null;
                }
                return dataSubscription;
            }

            public void cancelTask(Subscription dataTask) {
                dataTask.unsubscribe();
            }
        });
    }

    /**
     * Zips three requests into one result: the index data for the stored area, the app menu, and
     * one page of 20 life-range results. It needs locationInfo to be set, because every area id is
     * read from it even when the coordinates come from a live fix.
     */
    private Subscription loadLifeList(int pageIndex) {
        //有当前定位就用当前经纬度，否则用选择的位置
        LocationInfo info = LocationManager.getInstance(getContext()).getLocationInfo();
        String longitude, latitude;
        // A live position from LocationManager takes priority for the coordinates. Otherwise the
        // coordinates of the stored location are used.
        if (info != null) {
            longitude = info.getLongitude();
            latitude = info.getLatitude();
        } else {
            longitude = locationInfo.getLongitude();
            latitude = locationInfo.getLatitude();
        }
        Subscription it = Observable.zip(
                ApiClient.getRetrofit().create(AppApi.class)
                        .fetchIndexData(locationInfo.getProvinceId(), locationInfo.getCityId(), locationInfo.getDistrictId()),
                ApiClient.getRetrofit().create(AppApi.class).loadAppMenu("1"),
                ApiClient.getRetrofit().create(LifeRangeApi.class)
                        .searchLifeRange(null, null, null, null,
                                locationInfo.getProvinceId(), locationInfo.getCityId(), locationInfo.getDistrictId(),
                                longitude, latitude,
                                null, null, pageIndex, 20),
                new Func3<HomeData, HomeData, LifeListPage, HomeData>() {
                    @Override
                    public HomeData call(HomeData o1, HomeData o2, LifeListPage o3) {
                        // The index response is the result object. It takes the menu and global
                        // version from the menu response and the item list from the page. Its
                        // pageIndex is set to the total page count, so a page reporting 5 total
                        // pages gives pageIndex 5.
                        o1.setMenuList(o2.getMenuList());
                        o1.setGlobalVersion(o2.getGlobalVersion());
                        o1.setObjectList((ArrayList) o3.getResultList());
                        o1.setPageIndex(o3.getTotalPageCount());
                        return o1;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HomeData>(getContext()) {
                    @Override
                    public void showLoading() {
                        // The area title is refreshed when a load starts, so it matches the
                        // location being requested.
                        showLocation();
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(HomeData data) {
                        handleSuccess(data);
                    }

                    @Override
                    public void onBusinessError(HomeData data) {
                        handleError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable tx) {
                        // A network failure reports a null result to the recycler view, while a
                        // business error passes the response on.
                        binding.recyclerView.onRefreshError(null);
                    }

                    public void handleSuccess(HomeData data) {
                        binding.recyclerView.onRefreshData(data);
                        // After a food or travel switch, the list offset is moved to 2 once the
                        // new data is in. The flag is cleared in either case, so the header can
                        // collapse again on scroll.
                        if (needReload) {
                            binding.recyclerView.updateOffset(2);
                        }
                        needReload = false;

                        // The stored value defaults to "0" and both sides are compared as numbers.
                        // A server value of "1.2" against nothing stored gives 1.2 > 0, so an
                        // area-data update is broadcast with the new version. A null server value
                        // never broadcasts.
                        String globalVersion = StorageUtil.getString("globalVersion", "0");
                        if (data.getGlobalVersion() != null && Double.parseDouble(data.getGlobalVersion()) > Double.parseDouble(globalVersion)) {
                            BroadcastUtil.sendUpdateAreaData(IndexFragment.this.getContext(), data.getGlobalVersion());
                        }
                    }

                    public void handleError(HomeData data) {
                        binding.recyclerView.onRefreshError(data);
                    }
                });

        return it;
    }

    /**
     * Same zip and handling as loadLifeList, but the third request is one page of 20 shop-street
     * results, and it passes only the city and district ids of the stored area.
     */
    private Subscription loadMerchantList(int pageIndex) {
        //有当前定位就用当前经纬度，否则用选择的位置
        LocationInfo info = LocationManager.getInstance(getContext()).getLocationInfo();
        String longitude, latitude;
        if (info != null) {
            longitude = info.getLongitude();
            latitude = info.getLatitude();
        } else {
            longitude = locationInfo.getLongitude();
            latitude = locationInfo.getLatitude();
        }

        Subscription it = Observable.zip(
                ApiClient.getRetrofit().create(AppApi.class)
                        .fetchIndexData(locationInfo.getProvinceId(), locationInfo.getCityId(), locationInfo.getDistrictId()),
                ApiClient.getRetrofit().create(AppApi.class).loadAppMenu("1"),
                ApiClient.getRetrofit().create(ShopStreetApi.class)
                        .queryShopStreetList(locationInfo.getCityId(), locationInfo.getDistrictId(),
                                longitude, latitude,
                                null, null, null, true,
                                null, null, null,
                                pageIndex, 20),
                new Func3<HomeData, HomeData, PagedListResult, HomeData>() {
                    @Override
                    public HomeData call(HomeData o1, HomeData o2, PagedListResult o3) {
                        o1.setMenuList(o2.getMenuList());
                        o1.setGlobalVersion(o2.getGlobalVersion());
                        // The shop-street page supplies the items and the total page count. These
                        // are merged into the index response the same way as for the life list.
                        o1.setObjectList((ArrayList) o3.getItems());
                        o1.setPageIndex(o3.getTotalPageCount());
                        return o1;
                    }
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<HomeData>(getContext()) {
                    @Override
                    public void showLoading() {
                        showLocation();
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(HomeData data) {
                        handleSuccess(data);
                    }

                    @Override
                    public void onBusinessError(HomeData data) {
                        handleError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable tx) {
                        binding.recyclerView.onRefreshError(null);
                    }

                    public void handleSuccess(HomeData data) {
                        binding.recyclerView.onRefreshData(data);
                        if (needReload) {
                            binding.recyclerView.updateOffset(2);
                        }
                        needReload = false;

                        String globalVersion = StorageUtil.getString("globalVersion", "0");
                        if (data.getGlobalVersion() != null && Double.parseDouble(data.getGlobalVersion()) > Double.parseDouble(globalVersion)) {
                            BroadcastUtil.sendUpdateAreaData(IndexFragment.this.getContext(), data.getGlobalVersion());
                        }
                    }

                    public void handleError(HomeData data) {
                        binding.recyclerView.onRefreshError(data);
                    }
                });

        return it;
    }

    /**
     * Runs after the version check and ends in exactly one of two screens when the host activity
     * is alive. A promotion popup opens for the first open and shown activity. The nearby-merchant
     * screen opens on an empty list, no match or a business error.
     */
    private void checkActivityPopup() {
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity == null || homeActivity.isFinishing()) {
            return;
        }
        ApiClient.getRetrofit().create(AppApi.class)
                .loadAppActivities(locationInfo.getProvinceId(), locationInfo.getCityId(), locationInfo.getDistrictId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ActivityCache>(getContext()) {
                    @Override
                    public void showLoading() {
                        // The cached activity is cleared before each request, so an old entry
                        // cannot remain if the new list has no match.
                        ActivityCache.remove();
                    }

                    @Override
                    public void onSuccess(ActivityCache data) {
                        handleSuccess(data);
                    }

                    @Override
                    public void onBusinessError(ActivityCache data) {
                        handleError(data);
                    }

                    public void handleSuccess(ActivityCache data) {
                        if (data == null
                                || data.getActivityInfoList() == null
                                || data.getActivityInfoList().size() == 0) {
                            openNearbyMerchant();
                            return;
                        }

                        //保存首个符合条件的活动
                        for (ActivityInfoBean info : data.getActivityInfoList()) {
                            if (data.getCrowOpen() != null
                                    && data.getCrowOpen().equals("1")
                                    && info.getH5Url().endsWith("spro.html")) {
                                data.save(info);
                                break;
                            }
                        }

                        //获取第一个弹窗
                        ActivityInfoBean homeInfo = null;
                        for (ActivityInfoBean item : data.getActivityInfoList()) {
                            // Only the first item that has both the open flag and the show flag
                            // set to "1" is used. Later matches are ignored.
                            if (item.getIsOpen().equals("1") && item.getIsShow().equals("1")) {
                                homeInfo = item;
                                break;
                            }
                        }

                        //首页有弹窗
                        if (homeInfo != null) {
                            Intent intent = new Intent(IndexFragment.this.getContext(), SalesPromotionActivity.class);
                            intent.putExtra("infoBean", homeInfo);
                            startActivity(intent);
                        }
                        //首页没有弹窗时打开附近商家
                        else {
                            openNearbyMerchant();
                        }
                    }

                    public void handleError(ActivityCache data) {
                        openNearbyMerchant();
                    }
                });
    }

    /**
     * Builds a query string from the stored area ids, the tag id, the member id and, only when
     * addToken is set, the login token. Null or empty values become empty parameters. Example: a
     * URL a/spro.html, province id 11, no city or district, tag 7 and no login give
     * a/spro.html?provinceId=11&cityId=&districtId=&tagId=7&memberId=&token=. Values are not
     * URL-encoded here.
     */
    private String buildH5Url(String h5Url, String tagId, boolean addToken) {
        String link;
        String tagIds = "";
        if (!TextUtils.isEmpty(tagId)) {
            tagIds = tagId;
        }
        String provinceId = "";
        String cityId = "";
        String districtId = "";
        if (!TextUtils.isEmpty(locationInfo.getProvinceId())) {
            provinceId = locationInfo.getProvinceId();
        }
        if (!TextUtils.isEmpty(locationInfo.getCityId())) {
            cityId = locationInfo.getCityId();
        }
        if (!TextUtils.isEmpty(locationInfo.getDistrictId())) {
            districtId = locationInfo.getDistrictId();
        }
        String token = "";
        if (addToken) {
            if (LoginUser.read() != null && !TextUtils.isEmpty(LoginUser.read().getToken())) {
                token = LoginUser.read().getToken();
            }
        }
        String userId = "";
        if (LoginUser.read() != null && !TextUtils.isEmpty(LoginUser.read().getUserId())) {
            userId = LoginUser.read().getUserId();
        }

        link = h5Url + "?provinceId=" + provinceId
                + "&cityId=" + cityId
                + "&districtId=" + districtId
                + "&tagId=" + tagIds
                + "&memberId=" + userId
                + "&token=" + token;
        return link;
    }

    private void openNearbyMerchant() {
        // Same guard as the coupon entry: nothing starts for a missing or finishing host. Request
        // code 2 delivers the result to HomeActivity.
        HomeActivity homeActivity = (HomeActivity) getActivity();
        if (homeActivity == null || homeActivity.isFinishing()) {
            return;
        }

        Intent intent = new Intent(getContext(), NearbyMerchantActivity.class);
        homeActivity.startActivityForResult(intent, 2);
    }

    /**
     * Code 1 is the location picker and refreshes silently. Code 3 is login before the pay code,
     * and code 4 is login before an activity detail. Each one acts only on RESULT_OK, and other
     * codes go to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                refreshData(true);
            }
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(getContext(), PayCodeActivity.class));
            }
        } else if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                Intent intent = new Intent(getContext(), ActivityDetailActivity.class);
                // Relies on activityUrl and activityTagId stored when the module was tapped, which
                // are restored from the saved state if the fragment was recreated in between.
                intent.putExtra("url", buildH5Url(activityUrl, activityTagId, true));
                startActivity(intent);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper exists only after a permission request from the header, so earlier callbacks
        // are dropped.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A network failure or business error still moves on to the activity popup check, so that
     * chain does not depend on the version service.
     */
    private void checkAppUpdate(boolean silently) {
        ApiClient.getRetrofit().create(MessageApi.class).getMemberNewVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VersionResultBean>(getContext()) {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(VersionResultBean data) {
                        handleSuccess(data);
                    }

                    @Override
                    public void onBusinessError(VersionResultBean data) {
                        handleError(data);
                    }

                    @Override
                    public void onNetworkError(Throwable tx) {
                        checkActivityPopup();
                    }

                    public void handleSuccess(VersionResultBean data) {
                        VersionInfo versionBean = data.getVersions();
                        //强制更新
                        if (versionBean.isForceUpdate() && versionBean.getVersionCode() > BasicApp.versionCode) {
                        } else {
                            checkActivityPopup();
                        }

                        //普通更新
                        if (versionBean.getVersionCode() > BasicApp.versionCode && !silently) {
                            Intent intent = new Intent(IndexFragment.this.getContext(), UpdateActivity.class);
                            intent.putExtra("versionBean", versionBean);
                            startActivity(intent);
                        }
                    }

                    public void handleError(VersionResultBean data) {
                        checkActivityPopup();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onViewCreated, so no further location broadcasts
        // reach this fragment.
        if (locationReceiver != null) {
            BroadcastUtil.unregisterReceivers(getContext(), new BroadcastReceiver[]{locationReceiver});
        }
    }
}
