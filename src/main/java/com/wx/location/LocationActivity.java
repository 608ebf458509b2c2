/*
 * Lets the user pick a location and returns it to the caller as a result extra under
 * "locationInfoBean". On start it requests location permissions. When they are granted it waits
 * for LocationManager to call onLocationReceived, and when they are denied it uses the saved info;
 * either way it then shows the address and loads the current city's districts into a flexbox.
 * Three cascading lists (province, city, district) fetch from the same endpoint with more
 * arguments at each level, and each clears the lists below it before loading. The visible flag,
 * read from the "justLocation" extra, decides whether choices are also stored as the manager's GPS
 * info and whether a whole-city entry is prepended.
 */
package com.wx.location;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.LocationBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LocationApi;
import com.wx.retrofit.bean.AssociatorItem;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.DistrictListBean;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.util.PermissionRequester;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationActivity extends BaseActivity implements LocationManager.LocationCallback {

    private LocationBinding binding;
    private PermissionRequester permissionHelper;
    /**
     * Last location delivered to onLocationReceived; null until then, and the confirm action will
     * not finish while it is null.
     */
    private LocationInfo locationInfo;
    /**
     * Adapters for the three cascading lists; each is created in its own setup method.
     */
    private RegionAdapter provinceAdapter, cityAdapter, districtAdapter;
    /**
     * District bean of the located city, set when preLoadLocations succeeds; the toggle only acts
     * once it is non-null.
     */
    private DistrictListBean cityList;
    /**
     * Set in onDestroy so a late callback from the shared manager does not update this finished
     * screen.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location);
        setupToolbar(binding, getString(R.string.location));
        setupToolbar(binding);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Both flags default to false when the extra is absent; the visible flag is read
            // throughout to decide whether selections update the manager's GPS info.
            binding.setVisible(bundle.getBoolean("justLocation", false));
            binding.setChecked(bundle.getBoolean("hideDetails", false));
        }
        // Order matters: loadProvinces runs inside setupProvinceList before the city and district
        // adapters exist, which is why it null-checks them.
        setupConfirmButton();
        setupLocation();
        setupRetry();
        setupWholeCountry();
        setupToggle();
        setupProvinceList();
        setupCityList();
        setupDistrictList();
    }

    private void setupConfirmButton() {
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.confirm))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No result can be returned before a location has arrived, whether from
                        // the locator or from saved data.
                        if (locationInfo == null) {
                            showToast(R.string.position_in);
                            return;
                        }
                        // Only when the visible flag is off does the confirmed location also
                        // become the manager's GPS info; otherwise it is only returned to the
                        // caller.
                        if (!binding.isVisible()) {
                            LocationManager.getInstance(LocationActivity.this).setGpsInfo(locationInfo);
                        }
                        Intent intent = new Intent();
                        intent.putExtra("locationInfoBean", locationInfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }));
    }

    /**
     * 启动定位功能
     */
    private void setupLocation() {
        // The retry action calls this again, so each call builds a new requester and replaces the
        // field used by onRequestPermissionsResult.
        permissionHelper = PermissionRequester
                .forActivity(this)
                .setListener(new PermissionRequester.PermissionListener() {
                    @Override
                    public void onGranted() {
                        // Loading stays shown until onLocationReceived hides it; addCallback does
                        // nothing if this activity is already waiting for a result.
                        showLoading();
                        LocationManager.getInstance(LocationActivity.this).addCallback(LocationActivity.this);
                    }

                    @Override
                    public void onDenied() {
                        // Falls back to saved data so the screen still gets a location to show and
                        // a city to base the district list on.
                        LocationInfo locationInfo = LocationInfo.read();
                        if (!binding.isVisible()) {
                            LocationManager.getInstance(LocationActivity.this).setGpsInfo(locationInfo);
                        }
                        onLocationReceived(locationInfo);
                    }

                    @Override
                    public void onShowRationale(String... permissions) {
                        // The rationale is answered by requesting the same permissions again at
                        // once.
                        permissionHelper.request(permissions);
                    }
                })
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
    }


    /**
     * 在{permissionHelper.onDenied()}和{LocationManager.deliverResult()}回调
     */
    @Override
    public void onLocationReceived(LocationInfo locationInfo) {
        // Ignores results that arrive after destruction, since the manager still holds callbacks
        // registered earlier until it delivers.
        if (destroyed) {
            return;
        }
        hideLoading();
        this.locationInfo = locationInfo;
        updateLocationText();
        // The district list depends on the received city id, so it is reloaded on every location,
        // including after a retry.
        loadCityList();
    }

    /**
     * 重新定位
     */
    private void setupRetry() {
        binding.setClickOne(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns the whole permission flow; if permission is granted, the activity
                // registers again, which starts the client or asks it for a new fix.
                setupLocation();
            }
        });
    }

    private void updateLocationText() {
        // The second text line shows the province, city and district names even when locating
        // failed.
        if (locationInfo.isSuccessful()) {
            binding.textFive.setText(locationInfo.getAddress());
        } else {
            binding.textFive.setText(getString(R.string.location_failure));
        }
        binding.textSix.setText(getString(R.string.region_format,
                locationInfo.getProvinceName(),
                locationInfo.getCityName(),
                locationInfo.getDistrictName()));
    }

    private void loadCityList() {
        LocationApi api = ApiClient.getRetrofit().create(LocationApi.class);
        // Only the city id is sent, and the response is read as the list of districts in that
        // city.
        api.preLoadLocations(locationInfo.getCityId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        bindCityList((DistrictListBean) response);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    public void bindCityList(DistrictListBean dataBean) {
                        if (!binding.isVisible()) {
                            // When the visible flag is off, a whole-city entry with a null id is
                            // inserted at index 0, so every district moves down one position.
                            dataBean.getDistrictList().add(0, new AssociatorItem(null, getString(R.string.whole_city)));
                        }
                        cityList = dataBean;
                        DistrictAdapter flexAdapter = new DistrictAdapter(LocationActivity.this, cityList,
                                new AssociatorItem(locationInfo.getDistrictId(), locationInfo.getDistrictName()));
                        flexAdapter.fillFlexbox(binding.flexboxLayout);
                        flexAdapter.setOnDistrictSelectedListener(new DistrictAdapter.OnDistrictSelectedListener() {
                            @Override
                            public void onDistrictSelected(AssociatorItem region) {
                                // Province and city come from the current location; only the
                                // district fields come from the tapped region.
                                LocationInfo info = new LocationInfo();
                                info.setProvinceId(locationInfo.getProvinceId());
                                info.setProvinceName(locationInfo.getProvinceName());
                                info.setCityId(locationInfo.getCityId());
                                info.setCityName(locationInfo.getCityName());
                                info.setDistrictId(region.getId());
                                info.setDistrictName(region.getName());
                                // Coordinates come from the tapped region when the current
                                // location is a default one; otherwise the located coordinates are
                                // kept.
                                if (locationInfo == null || locationInfo.isDefault()) {
                                    info.setLongitude(region.getLongitude());
                                    info.setLatitude(region.getLatitude());
                                } else {
                                    info.setLongitude(locationInfo.getLongitude());
                                    info.setLatitude(locationInfo.getLatitude());
                                }
                                // The result code is copied from the current location, unlike the
                                // cascading district pick, which sets it to 200.
                                info.setResultCode(locationInfo.getResultCode());
                                if (!binding.isVisible()) {
                                    LocationManager.getInstance(LocationActivity.this).setGpsInfo(info);
                                }
                                updateLocationText();
                                Intent intent = new Intent();
                                intent.putExtra("locationInfoBean", info);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }
                });
    }

    private void setupWholeCountry() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whole-country result: the ids are null, and every name and the address use the
                // whole-country string.
                LocationInfo info = new LocationInfo();
                info.setProvinceId(null);
                info.setProvinceName(getString(R.string.whole_country));

                info.setCityId(null);
                info.setCityName(getString(R.string.whole_country));

                info.setDistrictId(null);
                info.setDistrictName(getString(R.string.whole_country));

                info.setAddress(getString(R.string.whole_country));

                // Coordinates are copied only from a real, non-default location; otherwise they
                // stay at whatever a new LocationInfo holds.
                if (locationInfo != null && !locationInfo.isDefault()) {
                    info.setLongitude(locationInfo.getLongitude());
                    info.setLatitude(locationInfo.getLatitude());
                }
                // Unlike the other selections, this one becomes the manager's GPS info whatever
                // the visible flag says.
                LocationManager.getInstance(LocationActivity.this).setGpsInfo(info);
                Intent intent = new Intent();
                intent.putExtra("locationInfoBean", info);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setupToggle() {
        binding.setClickTwo(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips the selected flag only after the city's district list has
                // loaded.
                if (cityList != null) {
                    binding.setSelected(!binding.isSelected());
                }
            }
        });
    }

    private void setupProvinceList() {
        provinceAdapter = new RegionAdapter(this);
        // recyclerViewThree holds provinces, recyclerViewOne cities and recyclerViewTwo districts.
        binding.recyclerViewThree.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // Selecting a province clears the cities and districts, then fetches the cities of
                // that province.
                provinceAdapter.setSelectedPosition(position);
                loadCities();
            }
        });
        loadProvinces();
    }

    private void loadProvinces() {
        // Each setData call also resets that adapter's selection to -1.
        if (provinceAdapter != null)
            provinceAdapter.setData((ArrayList<AssociatorItem>) null);
        if (cityAdapter != null)
            cityAdapter.setData((ArrayList<AssociatorItem>) null);
        if (districtAdapter != null)
            districtAdapter.setData((ArrayList<AssociatorItem>) null);
        LocationApi api = ApiClient.getRetrofit().create(LocationApi.class);
        // Empty province and city names request the province level; the two later levels fill
        // these arguments in by name.
        api.casLoadLocations("", "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onProvincesLoaded((DistrictListBean) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        onProvincesError((DistrictListBean) response);
                    }

                    @Override
                    public void showLoading() {
                        // showLoading is used here to prepare the list's views rather than to show
                        // a spinner.
                        binding.recyclerViewThree.ensureViews();
                    }

                    @Override
                    public void hideLoading() {
                    }

                    public void onProvincesLoaded(DistrictListBean response) {
                        binding.recyclerViewThree.onRefreshData(response.getList());
                    }

                    public void onProvincesError(DistrictListBean response) {
                        binding.recyclerViewThree.onRefreshError(response);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // Network failures pass null to onRefreshError, while business errors pass
                        // the response.
                        binding.recyclerViewThree.onRefreshError(null);
                    }
                });
    }

    private void setupCityList() {
        cityAdapter = new RegionAdapter(this);
        binding.recyclerViewOne.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                cityAdapter.setSelectedPosition(position);
                loadDistricts();
            }
        });
    }

    private void loadCities() {
        if (cityAdapter != null)
            cityAdapter.setData((ArrayList<AssociatorItem>) null);
        if (districtAdapter != null)
            districtAdapter.setData((ArrayList<AssociatorItem>) null);
        LocationApi api = ApiClient.getRetrofit().create(LocationApi.class);
        // Uses the selected province's name; the click handler sets that selection just before
        // calling this.
        api.casLoadLocations(provinceAdapter.getSelected().getName(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onCitiesLoaded((DistrictListBean) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        onCitiesError((DistrictListBean) response);
                    }

                    @Override
                    public void showLoading() {
                        binding.recyclerViewOne.ensureViews();
                    }

                    @Override
                    public void hideLoading() {
                    }

                    public void onCitiesLoaded(DistrictListBean response) {
                        binding.recyclerViewOne.onRefreshData(response.getList());
                    }

                    public void onCitiesError(DistrictListBean response) {
                        binding.recyclerViewOne.onRefreshError(response);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerViewOne.onRefreshError(null);
                    }
                });
    }

    private void setupDistrictList() {
        districtAdapter = new RegionAdapter(this);
        binding.recyclerViewTwo.setAdapter(districtAdapter);
        districtAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // Builds the result from all three selections, so the province and city must still
                // be selected when a district is tapped.
                districtAdapter.setSelectedPosition(position);
                LocationInfo info = new LocationInfo();
                AssociatorItem province = provinceAdapter.getSelected();
                info.setProvinceId(province.getId());
                info.setProvinceName(province.getName());
                AssociatorItem city = cityAdapter.getSelected();
                info.setCityId(city.getId());
                info.setCityName(city.getName());
                AssociatorItem district = districtAdapter.getSelected();
                info.setDistrictId(district.getId());
                info.setDistrictName(district.getName());
                if (locationInfo == null || locationInfo.isDefault()) {
                    info.setLongitude(district.getLongitude());
                    info.setLatitude(district.getLatitude());
                } else {
                    info.setLongitude(locationInfo.getLongitude());
                    info.setLatitude(locationInfo.getLatitude());
                }
                // The result code is fixed at 200 here instead of being copied from the current
                // location.
                info.setResultCode(200);
                if (!binding.isVisible()) {
                    LocationManager.getInstance(LocationActivity.this).setGpsInfo(info);
                }
                Intent intent = new Intent();
                intent.putExtra("locationInfoBean", info);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadDistricts() {
        if (districtAdapter != null)
            districtAdapter.setData((ArrayList<AssociatorItem>) null);
        LocationApi api = ApiClient.getRetrofit().create(LocationApi.class);
        // Captured so that a response for an earlier city is dropped once the user has picked
        // another; the check compares instances.
        final AssociatorItem requestedCity = cityAdapter.getSelected();
        api.casLoadLocations(provinceAdapter.getSelected().getName(), cityAdapter.getSelected().getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onDistrictsLoaded((DistrictListBean) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        onDistrictsError((DistrictListBean) response);
                    }

                    @Override
                    public void showLoading() {
                        binding.recyclerViewTwo.ensureViews();
                    }

                    @Override
                    public void hideLoading() {
                    }

                    public void onDistrictsLoaded(DistrictListBean response) {
                        // Example: city A is tapped, then city B before A's districts arrive;
                        // getSelected() now returns B, so A's response is discarded.
                        if (cityAdapter.getSelected() != requestedCity) {
                            return;
                        }
                        if (!binding.isVisible()) {
                            // The same whole-city entry as in the flexbox list, inserted at index
                            // 0 when the visible flag is off.
                            response.getList().add(0, new AssociatorItem(null, getString(R.string.whole_city)));
                        }
                        binding.recyclerViewTwo.onRefreshData(response.getList());
                    }

                    public void onDistrictsError(DistrictListBean response) {
                        binding.recyclerViewTwo.onRefreshError(response);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerViewTwo.onRefreshError(null);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super so that any callback during teardown already sees it.
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // setupLocation assigns the requester in onCreate; the check covers a call that comes
        // before that.
        if (permissionHelper != null)
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
