/*
 * Shows merchants near a point on a Baidu map. onCreate initialises the SDK before inflating the
 * layout, centres the map on the stored or current location, and loads merchants there. Each time
 * the map stops moving, merchants are loaded again around the new viewport centre. loadMerchants
 * cancels the previous subscription, so only the latest request delivers results, and those
 * results replace the markers tracked in overlays. Tapping a marker opens an info window that
 * links to the merchant details screen, touching the map hides it, and lifecycle calls are
 * forwarded to the MapView.
 */
package com.wx.life;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityLifeMerchantMapBinding;
import com.wx.databinding.ViewMapMerchantInfoBinding;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.location.LocationManager;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;
import com.wx.retrofit.bean.LocationInfo;
import com.pridera.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

public class LifeMerchantMapActivity extends BaseActivity {

    private ActivityLifeMerchantMapBinding binding;

    private InfoWindow infoWindow;

    private Subscription subscription;

    /**
     * Holds every marker added by the last showMerchantMarkers call, so they can be removed before
     * the next set is drawn.
     */
    private ArrayList<Overlay> overlays = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView because the Baidu SDK must be initialised before a MapView is
        // created from the layout.
        SDKInitializer.initialize(getApplicationContext());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_life_merchant_map);
        setupToolbar(binding, R.string.nearby_merchant);
        setupToolbar(binding);

        setupMapListeners();
        locateAndShowMerchants();
    }

    private void setupMapListeners() {
        binding.mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Only the finish event triggers a load; the centre coordinates are turned into
                // strings because searchLifeRange takes them as strings.
                String longitude = String.valueOf(mapStatus.bound.getCenter().longitude);
                String latitude = String.valueOf(mapStatus.bound.getCenter().latitude);
                loadMerchants(longitude, latitude);
            }
        });

        binding.mapView.getMap().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Clearing the field as well as hiding the window makes later touches do nothing
                // until a marker is tapped again.
                if (infoWindow != null) {
                    infoWindow = null;
                    binding.mapView.getMap().hideInfoWindow();
                }
            }
        });
    }

    private void locateAndShowMerchants() {
        LocationInfo info = LocationManager.getInstance(this).getLocationInfo();
        String longitude = null, latitude = null;
        if (info != null) {
            longitude = info.getLongitude();
            latitude = info.getLatitude();
        } else {
            info = LocationManager.getInstance(LifeMerchantMapActivity.this).getCurrentInfo();
            longitude = info.getLongitude();
            latitude = info.getLatitude();
        }

        // show current location
        binding.mapView.getMap().setMyLocationEnabled(true);
        // Double.parseDouble throws on a null or non-numeric coordinate string, so both values
        // from LocationInfo must be numeric text.
        MyLocationData locData = new MyLocationData.Builder().
                latitude(Double.parseDouble(latitude)).
                longitude(Double.parseDouble(longitude)).
                build();
        binding.mapView.getMap().setMyLocationData(locData);
        // set map center
        LatLng cenpt = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // Zoom is applied at once, then the move to the centre is animated.
        binding.mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(17));
        binding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(cenpt));

        loadMerchants(longitude, latitude);
    }

    private void loadMerchants(String longitude, String latitude) {
        // Cancelling first stops a slower earlier response from overwriting markers for a newer
        // map centre.
        if (subscription != null) subscription.unsubscribe();

        LifeRangeApi api = ApiClient.getRetrofit().create(LifeRangeApi.class);
        // Only the coordinates are filled in and every other filter is null, asking for page 0
        // with 30 results.
        subscription = api.searchLifeRange(null, null, null, null, null, null, null, longitude, latitude, null, null, 0, 30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The response is cast to LifeListPage, so the API must return that type
                        // for this call.
                        onMerchantsLoaded((LifeListPage) baseResponse);
                    }

                    // Loading indicators are left empty, so reloads triggered by map movement show
                    // no progress UI.
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    public void onMerchantsLoaded(LifeListPage page) {
                        showMerchantMarkers(page);
                    }
                });
    }

    private void showMerchantMarkers(LifeListPage page) {
        // Old markers are removed before new ones are added, so the map shows only the latest
        // result set.
        for (Overlay ov : overlays) {
            ov.remove();
        }
        overlays.clear();

        // A single descriptor is shared by all markers in this batch.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker);
        for (final LifeContentItemBean item : page.getResultList()) {
            LatLng latLng = null;
            try {
                // An item with a null or unparsable coordinate throws here and is skipped without
                // a marker.
                latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
            } catch (Exception e) {
                continue;
            }
            Bundle bundle = new Bundle();
            // The item travels with the marker under this key, which onMarkerClick reads back to
            // build the info window.
            bundle.putSerializable("lifeContentItemBean", item);
            MarkerOptions options = new MarkerOptions()
                    .title(item.getMerchantName())
                    .position(latLng)
                    .extraInfo(bundle)
                    .icon(bitmap);
            Overlay ov = binding.mapView.getMap().addOverlay(options);
            overlays.add(ov);
        }

        // Set again on every load, replacing the previous listener.
        binding.mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Bundle bundle = marker.getExtraInfo();
                final LifeContentItemBean item = (LifeContentItemBean) bundle.getSerializable("lifeContentItemBean");

                // Returning false leaves a marker without an attached item unhandled by this
                // listener.
                if (item == null) return false;

                ViewMapMerchantInfoBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_map_merchant_info, null, false);
                dialogBinding.setImageUrl(item.getPictureUrl());
                dialogBinding.setName(item.getMerchantName());
                dialogBinding.setAddress(item.getAddress());
                // Applies the bound values now instead of on the next frame, so the view is
                // complete before the InfoWindow uses it.
                dialogBinding.executePendingBindings();
                dialogBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LifeMerchantMapActivity.this, LifeMerchantDetailsActivity.class);
                        intent.putExtra("merchantId", item.getMerchantId());
                        intent.putExtra("merchantLongitude", item.getLongitude());
                        intent.putExtra("merchantLatitude", item.getLatitude());
                        startActivity(intent);
                    }
                });

                binding.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(marker.getPosition()));
                // shown above the marker icon
                infoWindow = new InfoWindow(dialogBinding.getRoot(), marker.getPosition(), -47);
                // Kept in the infoWindow field so the touch listener knows a window is open and
                // can hide it.
                binding.mapView.getMap().showInfoWindow(infoWindow);
                // Returning true marks the marker click as handled.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The MapView is paused before the activity itself, the reverse of the order used in
        // onResume.
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed and the pending request cancelled before super.onDestroy, so no
        // late response can add markers to a destroyed map.
        binding.mapView.onDestroy();
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }
}
