/*
 * Lets the user pick a location by dragging a Baidu map or by choosing province, city and district
 * in cascading dialogs, and returns it to the caller as a LocationInfo extra named
 * "locationInfoBean". Starting coordinates come from the intent extras or from the LocationManager
 * fix. Each finished map movement reverse-geocodes the map centre, and each district choice runs a
 * keyword POI search in the chosen city; both fill the shared address list through their
 * listeners. The three bound region texts, the cached option adapters and the nullable
 * addressComponent and locationInfoBean fields are state shared by these callbacks, the confirm
 * button and list taps.
 */
package com.wx.location.map;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.LocationMapBinding;
import com.wx.location.LocationManager;
import com.wx.mine.interconnection.OptionListAdapter;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LocationApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CoordinateArea;
import com.wx.retrofit.bean.DistrictListBean;
import com.wx.retrofit.bean.AssociatorItem;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.util.AreaLocator;
import com.wx.util.Validator;
import com.wx.widget.AssociatorDialog;
import com.wx.widget.DividerDecoration;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.List;

public class LocationMapActivity extends BaseActivity {

    private LocationMapBinding binding;

    /**
     * Option lists for the three dialogs, cached after their first load. Null means the next tap
     * fetches the list again. Picking a higher level nulls the lower ones, so they are reloaded
     * for the new parent.
     */
    private OptionListAdapter provinceAdapter;
    private OptionListAdapter cityAdapter;
    private OptionListAdapter districtAdapter;

    private GeoCoder geoCoder;
    private PoiSearch poiSearch;
    /**
     * Address parts from the last successful reverse geocode, reset to null when one fails;
     * fillAddress prefers them over the bound texts.
     */
    private ReverseGeoCodeResult.AddressComponent addressComponent;
    /**
     * Result handed back to the caller. It is created lazily by fillAddress or the confirm
     * handler, and its region names are filled only when it is first created.
     */
    private LocationInfo locationInfoBean;
    private LocationMapAdapter adapter;
    /**
     * Coordinates kept as strings. They are set from the intent, the LocationManager fix or a
     * chosen district item, and the POI listener uses them as the fallback point when a search
     * finds nothing.
     */
    private String longitude = null;
    private String latitude = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Baidu SDK has to be initialised before the layout holding the map view is inflated
        // on the next line.
        SDKInitializer.initialize(getApplicationContext());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_map);
        setupToolbar(binding, R.string.location);
        setupToolbar(binding);
        setupConfirmButton();
        setupAssociatorButton();
        setupProvinceButton();
        setupCityButton();

        initGeoCoder();
        initPoiSearch();
        setupMap();

        setupAddressList();
        //从bean或者定位获取城市信息
        String leftText = null;
        String centerText = null;
        String rightText = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            leftText = bundle.getString("provinceName");
            centerText = bundle.getString("cityName");
            rightText = bundle.getString("districtName");
            longitude = bundle.getString("longitude");
            latitude = bundle.getString("latitude");
        }
        // Intent coordinates take priority. Only when either one is blank are all five values,
        // region names included, replaced by the last LocationManager fix, so any names from the
        // intent are dropped in that case.
        if (!Validator.isNotBlank(longitude) || !Validator.isNotBlank(latitude)) {
            LocationInfo mLocationInfo = LocationManager.getInstance(this).getLocationInfo();
            if (mLocationInfo != null) {
                leftText = mLocationInfo.getProvinceName();
                centerText = mLocationInfo.getCityName();
                rightText = mLocationInfo.getDistrictName();
                longitude = mLocationInfo.getLongitude();
                latitude = mLocationInfo.getLatitude();
            }

        }

        if (Validator.isNotBlank(longitude) && Validator.isNotBlank(latitude)) {
            // LatLng takes latitude first, while the stored values are strings that are parsed
            // here.
            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            binding.mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(17));

            binding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            // The list is filled later by the reverse-geocode listener, through onRefreshData or
            // onRefreshError.
            binding.recyclerView.ensureViews();
            // The reverse geocode answers asynchronously in the listener from initGeoCoder, so on
            // success it overwrites the three texts that are set synchronously just below.
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));

            binding.setLeftText(leftText);
            binding.setCenterText(centerText);
            binding.setRightText(rightText);
        } else {
            showToast("无法定位到当前位置,请手动选择");
        }
    }

    /**
     * 按钮-右
     */
    private void setupConfirmButton() {
        // Confirm has two paths. When POI rows are listed and a district is shown, the address
        // comes from the first row but the coordinates come from the current map centre, not from
        // that POI. Otherwise, if all three region texts are set, a bean is built from them with
        // map-centre coordinates and no street address. If neither applies and no bean exists, the
        // activity finishes without setting a result.
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.confirm))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (adapter != null && adapter.getAllItems() != null && adapter.getAllItems().size() != 0
                                && binding.getRightText() != null) {
                            PoiInfo info = adapter.getAllItems().get(0);
                            fillAddress(info);
                            com.baidu.mapapi.model.LatLng latLng = binding.mapView.getMap().getMapStatus().bound.getCenter();
                            locationInfoBean.setLatitude(String.valueOf(latLng.latitude));
                            locationInfoBean.setLongitude(String.valueOf(latLng.longitude));
                        } else if (binding.getLeftText() != null && binding.getCenterText() != null
                                && binding.getRightText() != null) {
                            if (locationInfoBean == null)
                                locationInfoBean = new LocationInfo();
                            locationInfoBean.setProvinceName(binding.getLeftText());
                            locationInfoBean.setCityName(binding.getCenterText());
                            locationInfoBean.setDistrictName(binding.getRightText());
                            com.baidu.mapapi.model.LatLng latLng = binding.mapView.getMap().getMapStatus().bound.getCenter();
                            locationInfoBean.setLatitude(String.valueOf(latLng.latitude));
                            locationInfoBean.setLongitude(String.valueOf(latLng.longitude));
                        }
                        if (locationInfoBean != null) {
                            Intent intent = new Intent();
                            intent.putExtra("locationInfoBean", locationInfoBean);
                            // -1 is Activity.RESULT_OK.
                            setResult(-1, intent);
                        }
                        // finish runs on every path, so without a bean the caller receives no
                        // result data.
                        finish();
                    }
                }));
    }

    /**
     * 按钮-左
     */
    private void setupAssociatorButton() {
        // The province button requests the top-level list with both name arguments empty, caches
        // it in provinceAdapter and opens the dialog. Later taps reuse the cache without another
        // request.
        binding.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provinceAdapter != null) {
                    showProvinceDialog();
                } else {
                    ApiClient.getRetrofit().create(LocationApi.class)
                            .casLoadLocations("", "")
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber(LocationMapActivity.this) {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    // The cast relies on this endpoint answering with a
                                    // DistrictListBean.
                                    loadProvinces((DistrictListBean) baseResponse);
                                }

                                public void loadProvinces(DistrictListBean data) {
                                    provinceAdapter = new OptionListAdapter(LocationMapActivity.this);
                                    provinceAdapter.setData(data);
                                    showProvinceDialog();
                                }
                            });
                }
            }
        });
    }

    private void showProvinceDialog() {
        new AssociatorDialog(LocationMapActivity.this,
                provinceAdapter, new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Choosing a province clears the city and district texts and their cached lists
                // because both depend on the province. The city and district buttons then fetch
                // fresh lists.
                AssociatorItem data = provinceAdapter.getItem(position);
                binding.setLeftText(data.getName());

                cityAdapter = null;
                binding.setCenterText((String) null);

                districtAdapter = null;
                binding.setRightText((String) null);
            }
        }).setTitle(getString(R.string.input_associator_province)).show();
    }

    /**
     * 按钮-中
     */
    private void setupProvinceButton() {
        binding.setCenterClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city list needs a province. With none chosen the tap does nothing.
                final String provinceName = binding.getLeftText();
                if (provinceName != null) {
                    if (cityAdapter != null) {
                        showCityDialog();
                    } else {
                        ApiClient.getRetrofit().create(LocationApi.class)
                                .casLoadLocations(provinceName, "")
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber(LocationMapActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        loadCities((DistrictListBean) baseResponse);
                                    }

                                    public void loadCities(DistrictListBean data) {
                                        cityAdapter = new OptionListAdapter(LocationMapActivity.this);
                                        cityAdapter.setData(data);
                                        showCityDialog();
                                    }
                                });
                    }
                }
            }
        });
    }

    private void showCityDialog() {
        new AssociatorDialog(LocationMapActivity.this,
                cityAdapter, new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // A new city invalidates only the district level; the province stays.
                AssociatorItem data = cityAdapter.getItem(position);
                binding.setCenterText(data.getName());

                districtAdapter = null;
                binding.setRightText((String) null);
            }
        }).setTitle(getString(R.string.input_associator_city)).show();
    }

    /**
     * 按钮-右
     */
    private void setupCityButton() {
        binding.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Districts need both a province and a city; otherwise the tap is ignored.
                final String provinceName = binding.getLeftText();
                final String cityName = binding.getCenterText();
                if (provinceName != null && cityName != null) {
                    if (districtAdapter != null) {
                        showDistrictDialog();
                    } else {
                        ApiClient.getRetrofit().create(LocationApi.class)
                                .casLoadLocations(provinceName, cityName)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber(LocationMapActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse baseResponse) {
                                        loadDistricts((DistrictListBean) baseResponse);
                                    }

                                    public void loadDistricts(DistrictListBean data) {
                                        districtAdapter = new OptionListAdapter(LocationMapActivity.this);
                                        districtAdapter.setData(data);
                                        showDistrictDialog();
                                    }
                                });
                    }
                }
            }
        });
    }

    private void showDistrictDialog() {
        new AssociatorDialog(LocationMapActivity.this,
                districtAdapter, new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Besides the name, the district item supplies coordinates that are kept in the
                // fields for the POI listener's fallback. A page-0 POI search for the district
                // name inside the chosen city then refills the list.
                AssociatorItem item = districtAdapter.getItem(position);
                binding.setRightText(item.getName());
                longitude = item.getLongitude();
                latitude = item.getLatitude();
                binding.recyclerView.ensureViews();
                poiSearch.searchInCity(new PoiCitySearchOption().
                        city(binding.getCenterText())
                        .keyword(binding.getRightText())
                        .pageNum(0));
            }
        }).setTitle(getString(R.string.input_associator_district)).show();
    }

    /**
     * 地理编码及反向地理编码
     */
    private void initGeoCoder() {
        geoCoder = GeoCoder.newInstance();
        // Only reverse results are used; the forward-geocode callback is empty.
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // On success the texts become the result's province, city and district, and the
                // list gets its POIs. On failure addressComponent is cleared so fillAddress falls
                // back to the texts, and the list shows an error.
                if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                    addressComponent = result.getAddressDetail();
                    binding.setLeftText(addressComponent.province);
                    binding.setCenterText(addressComponent.city);
                    binding.setRightText(addressComponent.district);
                    if (result.getPoiList() != null && result.getPoiList().size() != 0) {
                        PoiInfo poiInfo = result.getPoiList().get(0);
                        // The district text may be replaced by an area that AreaLocator finds for
                        // the city around the first POI's location. If it finds none, or the area
                        // has no name, the geocoded district stays.
                        CoordinateArea coordinateArea = AreaLocator.findArea(addressComponent.city,
                                new LatLng(poiInfo.location.latitude, poiInfo.location.longitude));
                        if (null != coordinateArea && null != coordinateArea.areaName) {
                            binding.setRightText(coordinateArea.areaName);
                        }
                    }
                    binding.recyclerView.onRefreshData(result.getPoiList());
                } else {
                    showToast("无法获取地址信息");
                    addressComponent = null;
                    binding.recyclerView.onRefreshError(null);
                }
            }
        });
    }

    /**
     * 兴趣点查询
     */
    private void initPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // The first POI centres the map. With no POIs, the district coordinates stored in
                // the fields are used instead. With neither, the list shows an error and the map
                // stays where it is.
                List<PoiInfo> poiList = result.getAllPoi();
                PoiInfo poiInfo;
                if (poiList != null && !poiList.isEmpty()) {
                    poiInfo = poiList.get(0);
                } else {
                    if (latitude != null && longitude != null) {
                        poiInfo = new PoiInfo();
                        poiInfo.location = new com.baidu.mapapi.model.LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    } else {
                        showToast("无法获取地址信息");
                        binding.recyclerView.onRefreshError(null);
                        return;
                    }
                }
                // Zoom 17 matches the zoom set in onCreate, so both ways of reaching a place show
                // the same scale.
                binding.mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(17));
                binding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(poiInfo.location));
                // The list is refreshed with poiList even when it is null or empty and the map was
                // centred on the fallback point.
                binding.recyclerView.onRefreshData(poiList);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }

    /**
     * 百度地图
     */
    private void setupMap() {
        // 地图停止移动后，按地图中心重新获取地址信息
        binding.mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                binding.recyclerView.ensureViews();
                // The centre of the visible bounds is the point geocoded, so the region texts and
                // the list follow wherever the map settles and overwrite the texts with whatever
                // the geocoder reports.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.bound.getCenter()));
            }
        });
        binding.mapView.setLogoPosition(LogoPosition.logoPostionleftTop);
        binding.setImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The locate button recentres on the last LocationManager fix and keeps the
                // current zoom.
                LocationInfo mLocationInfo = LocationManager.getInstance(LocationMapActivity.this).getLocationInfo();
                if (mLocationInfo != null) {
                    binding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(new com.baidu.mapapi.model.LatLng(
                            Double.parseDouble(mLocationInfo.getLatitude()), Double.parseDouble(mLocationInfo.getLongitude()))));
                } else {
                    showToast("无法定位到当前位置,请手动选择");
                }
            }
        });
    }

    /**
     * 地址列表
     */
    private void setupAddressList() {
        //列表
        adapter = new LocationMapAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addItemDecoration(new DividerDecoration(this)
                .setDivider(0.5f, R.color.colorDivider));
        // Tapping a row returns that POI at once. fillAddress builds the bean and address, the
        // POI's own coordinates are stored (unlike the confirm button, which uses the map centre),
        // and the activity finishes with RESULT_OK.
        adapter.setOnItemClickListener(new com.pridera.refresh.RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                PoiInfo poiInfo = adapter.getItem(position);
                fillAddress(poiInfo);
                //位置信息
                locationInfoBean.setLatitude(String.valueOf(poiInfo.location.latitude));
                locationInfoBean.setLongitude(String.valueOf(poiInfo.location.longitude));
                Intent intent = new Intent();
                intent.putExtra("locationInfoBean", locationInfoBean);
                setResult(-1, intent);
                finish();
            }
        });
    }

    /**
     * 填充拼接详细地址
     */
    private void fillAddress(PoiInfo poiInfo) {
        // Joins the POI's address and name, then strips a leading province, city and district name
        // in that order, each only if the string still starts with it. Example: with province P,
        // city C and district D, address "PCD Road 1" plus name "Tower" gives "PCD Road 1Tower".
        // That becomes "CD Road 1Tower", then "D Road 1Tower", and finally " Road 1Tower".
        String address = poiInfo.address + poiInfo.name;
        // Names are taken only when the bean is new: the geocoded parts if present, else the bound
        // texts.
        if (locationInfoBean == null) {
            locationInfoBean = new LocationInfo();
            if (addressComponent != null) {
                locationInfoBean.setProvinceName(addressComponent.province);
                locationInfoBean.setCityName(addressComponent.city);
                locationInfoBean.setDistrictName(addressComponent.district);
            } else {
                locationInfoBean.setProvinceName(binding.getLeftText());
                locationInfoBean.setCityName(binding.getCenterText());
                locationInfoBean.setDistrictName(binding.getRightText());
            }
        }
        if (address.startsWith(locationInfoBean.getProvinceName()))
            address = address.substring(locationInfoBean.getProvinceName().length());
        if (address.startsWith(locationInfoBean.getCityName()))
            address = address.substring(locationInfoBean.getCityName().length());
        if (address.startsWith(locationInfoBean.getDistrictName()))
            address = address.substring(locationInfoBean.getDistrictName().length());

        // After stripping, the district name is replaced by the shown right text. That text may be
        // an AreaLocator area name rather than the geocoded district used for the stripping above.
        locationInfoBean.setDistrictName(binding.getRightText());
        locationInfoBean.setAddress(address);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is given the activity's resume and pause so its rendering follows the
        // activity lifecycle.
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view and the two search instances created in onCreate before the
        // activity itself is destroyed.
        binding.mapView.onDestroy();
        geoCoder.destroy();
        poiSearch.destroy();
        super.onDestroy();
    }
}
