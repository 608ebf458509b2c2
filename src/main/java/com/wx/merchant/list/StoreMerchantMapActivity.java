/*
 * Shows nearby merchants as markers on a Baidu map. onCreate initializes the Baidu SDK before
 * inflating the layout that holds the map view. initMap then registers the map listeners, and
 * initLocation centres the map on the user and loads merchants there. Each time the map stops
 * moving, loadNearbyMerchants queries around the new centre and first cancels the earlier request
 * held in subscription. showMarkers swaps out the previous markers tracked in overlays. Tapping a
 * marker opens an info window that leads to the merchant's details, and touching the map closes
 * it. The activity forwards its resume, pause and destroy calls to the MapView.
 */
package com.wx.merchant.list;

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
import com.wx.databinding.ActivityStoreMerchantMapBinding;
import com.wx.databinding.ViewMapMerchantInfoBinding;
import com.wx.location.LocationManager;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.ShopStreetApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.MerchantItemBean;
import com.wx.retrofit.bean.PagedListResult;
import com.pridera.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

// 附近商铺
public class StoreMerchantMapActivity extends BaseActivity {

	private ActivityStoreMerchantMapBinding binding;
	/**
	 * Holds the markers added by the latest showMarkers call, so the next call can remove them
	 * from the map.
	 */
	private ArrayList<Overlay> overlays = new ArrayList<>();
	/**
	 * Only the newest request is kept; it is unsubscribed before a new query and in onDestroy, so
	 * a late response cannot overwrite newer markers.
	 */
	private Subscription subscription;
	/**
	 * Non-null only while a marker's info window is on screen; the touch listener checks it to
	 * hide the window once.
	 */
	private InfoWindow infoWindow;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before setContentView, because the layout inflates the Baidu MapView.
		SDKInitializer.initialize(getApplicationContext());

		binding = DataBindingUtil.setContentView(this, R.layout.activity_store_merchant_map);

		setupToolbar(binding, R.string.nearby_merchant);
		setupToolbar(binding);

		initMap();
		initLocation();
	}

	private void initMap() {
		binding.mapView.getMap().setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
			}

			@Override
			public void onMapStatusChange(MapStatus mapStatus) {
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				// The centre of the visible bounds is turned into strings because
				// loadNearbyMerchants and the API take coordinates as text.
				String longitude = String.valueOf(mapStatus.bound.getCenter().longitude);
				String latitude = String.valueOf(mapStatus.bound.getCenter().latitude);
				loadNearbyMerchants(longitude, latitude);
			}
		});
		binding.mapView.getMap().setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
			@Override
			public void onTouch(MotionEvent motionEvent) {
				if (infoWindow != null) {
					infoWindow = null;
					binding.mapView.getMap().hideInfoWindow();
				}
			}
		});
	}

	private void initLocation() {
		String longitude;
		String latitude;

		// The stored location info is preferred, and the current info is used only when it is
		// null; both give string coordinates that parseDouble below turns into numbers, throwing
		// if one is null or not numeric.
		LocationInfo locationInfo = LocationManager.getInstance(this).getLocationInfo();
		if (locationInfo != null) {
			longitude = locationInfo.getLongitude();
			latitude = locationInfo.getLatitude();
		} else {
			locationInfo = LocationManager.getInstance(this).getCurrentInfo();
			longitude = locationInfo.getLongitude();
			latitude = locationInfo.getLatitude();
		}

		binding.mapView.getMap().setMyLocationEnabled(true);

		MyLocationData locationData = new MyLocationData.Builder()
				.latitude(Double.parseDouble(latitude))
				.longitude(Double.parseDouble(longitude))
				.build();
		binding.mapView.getMap().setMyLocationData(locationData);

		LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
		// The zoom is set at once, then the map animates to the user's position.
		binding.mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(17));
		binding.mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));

		loadNearbyMerchants(longitude, latitude);
	}

	private void loadNearbyMerchants(String longitude, String latitude) {
		if (subscription != null)
			subscription.unsubscribe();

		subscription = ApiClient.getRetrofit()
				.create(ShopStreetApi.class)
				.queryShopStreetList(null, null, longitude, latitude, null, null, null, true, null, true, null, 0, 30)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ApiSubscriber(this) {
					@Override
					public void onSuccess(BaseResponse response) {
						// Only success is handled here, so a failed request leaves the previous
						// markers in place.
						onMerchantsLoaded((PagedListResult) response);
					}

					@Override
					public void showLoading() {
					}

					@Override
					public void hideLoading() {
					}

					public void onMerchantsLoaded(PagedListResult result) {
						showMarkers(result);
					}
				});
	}

	private void showMarkers(PagedListResult result) {
		// Old markers are removed from the map before the list is cleared, so no marker stays on
		// the map untracked.
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		overlays.clear();

		// One marker icon is shared by every marker in this batch.
		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker);
		for (int i = 0; i < result.getItems().size(); i++) {
			MerchantItemBean item = result.getItems().get(i);
			LatLng latLng;
			// Merchants whose coordinates are missing or not numeric make parseDouble throw and
			// are skipped, so they get no marker.
			try {
				latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
			} catch (Exception e) {
				continue;
			}
			Bundle bundle = new Bundle();
			// The merchant travels with the marker so the click listener can read it back without
			// an index.
			bundle.putSerializable("merchantItemBean", item);
			MarkerOptions markerOptions = new MarkerOptions()
					.title(item.getMerchantName())
					.position(latLng)
					.extraInfo(bundle)
					.icon(bitmapDescriptor);
			overlays.add(binding.mapView.getMap().addOverlay(markerOptions));
		}

		// Set again on every load, replacing the previous listener with an equivalent one.
		binding.mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(final Marker marker) {
				final MerchantItemBean merchant = (MerchantItemBean) marker.getExtraInfo().getSerializable("merchantItemBean");
				if (null == merchant) {
					// Returning false leaves the click to the map's default handling when the
					// marker carries no merchant.
					return false;
				}

				ViewMapMerchantInfoBinding mapMerchantInfoBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_map_merchant_info, null, false);
				mapMerchantInfoBinding.setImageUrl(merchant.getPictureUrl());
				mapMerchantInfoBinding.setName(merchant.getMerchantName());
				mapMerchantInfoBinding.setAddress(merchant.getAddress());
				mapMerchantInfoBinding.executePendingBindings();

				mapMerchantInfoBinding.getRoot().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(StoreMerchantMapActivity.this, MerchantInfoActivity.class);
						intent.putExtra("merchantId", merchant.getMerchantId());
						intent.putExtra("merchantLongitude", merchant.getLongitude());
						intent.putExtra("merchantLatitude", merchant.getLatitude());
						startActivity(intent);
					}
				});

				// Centres the map on the tapped marker before its window opens.
				binding.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(marker.getPosition()));

				infoWindow = new InfoWindow(mapMerchantInfoBinding.getRoot(), marker.getPosition(), -47);
				binding.mapView.getMap().showInfoWindow(infoWindow);

				// Returning true marks the click as handled.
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
		// The MapView is paused before the activity's own onPause runs.
		binding.mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		binding.mapView.onDestroy();
		// Cancels any query still in flight so its callback does not add markers to a destroyed
		// map.
		if (subscription != null) {
			subscription.unsubscribe();
		}
		super.onDestroy();
	}
}
