/*
 * Shows one merchant's position on a Baidu map and, on ARM devices, lets the user start
 * turn-by-turn navigation to it. onCreate reads four string extras, draws a marker centred at zoom
 * 17, creates a folder on external storage and wires the action click. A click initialises the
 * navigation SDK once with that folder, waits for the current location from LocationManager,
 * builds start and end route nodes and launches the navigator. When the SDK is ready to show
 * guidance, NavigationActivity is started unless one is already listed in the shared static
 * activityStack.
 */
package com.wx.map;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.wx.basic.BaseActivity;
import com.wx.databinding.MapBinding;
import com.wx.location.LocationManager;
import com.wx.retrofit.bean.LocationInfo;
import com.pridera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Merchant location map.
 */
public class MapActivity extends BaseActivity {
	
	/**
	 * Shared by both activities: NavigationActivity adds itself in onCreate and removes itself in
	 * onDestroy, and onJumpToNavigator scans this list so that a second navigation screen is not
	 * opened.
	 */
	public static List<Activity> activityStack = new LinkedList<Activity>();
	
	private String merchantName;
	private String merchantAddress;
	/**
	 * Coordinates are kept as strings and parsed twice: into a LatLng (latitude first) for the
	 * marker, and into route nodes (longitude first) for navigation.
	 */
	private String merchantLongitude;
	private String merchantLatitude;
	
	/**
	 * Set by createNaviDir in onCreate, before the action click is wired, so it is filled in
	 * before startNavigation passes it to the SDK as the root folder.
	 */
	private String sdcardPath;
	
	/**
	 * Passed to the navigation SDK's init call; it handles no message kinds.
	 */
	private Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				default:
					break;
			}
		}
		
	};
	
	/**
	 * Passed to the navigation SDK's init call; both speech callbacks are no-ops.
	 */
	private BaiduNaviManager.TTSPlayStateListener ttsListener = new BaiduNaviManager.TTSPlayStateListener() {
		@Override
		public void playStart() {
		}
		
		@Override
		public void playEnd() {
		}
	};
	
	private MapBinding binding;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			// Leaves binding null; onDestroy still runs and checks for that.
			finish();
			return;
		}
		merchantName = extras.getString("merchantName");
		merchantAddress = extras.getString("merchantAddress");
		merchantLongitude = extras.getString("merchantLongitude");
		merchantLatitude = extras.getString("merchantLatitude");
		// Initial the Baidu MapView SDK
		SDKInitializer.initialize(getApplicationContext());
		// Inflated only after SDKInitializer has run, because the layout contains the Baidu
		// MapView.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_map);
		setupToolbar(binding, R.string.merchant_map);
		setupToolbar(binding);
		initMerchantMap();
		// Create the directory used by the navigation SDK
		createNaviDir();
		setupNavButton();
	}
	
	private void initMerchantMap() {
		// Set some attributes of the map
		binding.setTitleText(merchantName);
		binding.setSubtitle(merchantAddress);
		// Draw the merchant position
		LatLng merchantLocation = null;
		try {
			// A missing extra throws NullPointerException and a non-numeric one throws
			// NumberFormatException; either closes the screen. For example, latitude "31.2" and
			// longitude "121.5" give LatLng(31.2, 121.5).
			merchantLocation = new LatLng(Double.parseDouble(merchantLatitude), Double.parseDouble(merchantLongitude));
		} catch (Exception e) {
			// finish() only schedules the close, so onCreate still goes on to createNaviDir and
			// setupNavButton after this return.
			finish();
			return;
		}
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_position_marker);
		MarkerOptions option = new MarkerOptions().position(merchantLocation).icon(bitmap);
		binding.mapView.getMap().addOverlay(option);
		// Display the position in the center of the map
		binding.mapView.getMap().setMapStatus(MapStatusUpdateFactory.zoomTo(17.0F));
		binding.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(merchantLocation));
	}
	
	private void setupNavButton() {
		// Check the CPU architecture type of the device
		boolean cpuArm;
		// Before Lollipop only the primary ABI can be checked. From Lollipop on, any supported ABI
		// containing "arm" counts, e.g. {"x86_64", "arm64-v8a"} gives true.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			cpuArm = Build.CPU_ABI.contains("arm");
		} else {
			cpuArm = false;
			for (String name : Build.SUPPORTED_ABIS) {
				cpuArm = cpuArm || name.contains("arm");
			}
		}
		// Navigation is offered on ARM devices only.
		if (!cpuArm) {
			return;
		}
		// The click handler is set only here, so on devices without an ARM ABI the action does
		// nothing.
		binding.setActionClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The loading indicator is hidden again on SDK init failure, location failure,
				// route planning failure or the jump to the navigator.
				showLoading();
				startNavigation();
			}
		});
	}
	
	private void createNaviDir() {
		sdcardPath = Environment.getExternalStorageDirectory().toString();
		File appDir = new File(sdcardPath, "wxStore");
		if (!appDir.exists()) {
			try {
				// mkdir creates only this one level. A failure is ignored here and only shows up
				// when the SDK later uses the folder.
				appDir.mkdir();
			} catch (Exception e) {
				// Do nothing.
			}
		}
	}
	
	private void startNavigation() {
		// The SDK is initialised once per process. Later clicks go straight to route planning; the
		// first click plans the route only from initSuccess.
		if (BaiduNaviManager.isNaviInited()) {
			planRouteAndNavigate();
		} else {
			BaiduNaviManager.getInstance().init(this, sdcardPath, "wxStore",
					new BaiduNaviManager.NaviInitListener() {
						@Override
						public void onAuthResult(int status, String msg) {
						}
						
						@Override
						public void initStart() {
						}
						
						@Override
						public void initSuccess() {
							// Applies the SDK's display, voice and road-condition settings before
							// the first route is planned.
							BNaviSettingManager.setShowTotalRoadConditionBar(1);
							BNaviSettingManager.setVoiceMode(1);
							BNaviSettingManager.setRealRoadCondition(1);
							planRouteAndNavigate();
						}
						
						@Override
						public void initFailed() {
							hideLoading();
							showToast("导航初始化失败");
						}
					}, null, messageHandler, ttsListener);
		}
	}
	
	private void planRouteAndNavigate() {
		// Route planning waits for the LocationManager callback, so the loading indicator stays up
		// until a location arrives.
		LocationManager.getInstance(this).addCallback(new LocationManager.LocationCallback() {
			@Override
			public void onLocationReceived(LocationInfo locationInfo) {
				// Ignores a location that arrives after the user has left this screen, so no toast
				// or navigator is started for a closing activity.
				if (isFinishing()) {
					return;
				}
				// Calculate route and route guidance
				if (locationInfo.isDefault()) {
					hideLoading();
					showToast(R.string.location_failure);
				} else {
					// Both nodes are given longitude before latitude and tagged as BD09LL
					// coordinates.
					BNRoutePlanNode startNaviNode = new BNRoutePlanNode(
							Double.parseDouble(locationInfo.getLongitude()), Double.parseDouble(locationInfo.getLatitude()),
							"当前位置", locationInfo.getAddress(), BNRoutePlanNode.CoordinateType.BD09LL);
					BNRoutePlanNode endNaviNode = new BNRoutePlanNode(
							Double.parseDouble(merchantLongitude), Double.parseDouble(merchantLatitude),
							merchantName, merchantAddress, BNRoutePlanNode.CoordinateType.BD09LL);
					List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
					list.add(startNaviNode);
					list.add(endNaviNode);
					// The list order matters: index 0 is the start (current position) and index 1
					// the merchant.
					BaiduNaviManager.getInstance().launchNavigator(MapActivity.this, list, 1, true,
							new BaiduNaviManager.RoutePlanListener() {
								@Override
								public void onJumpToNavigator() {
									hideLoading();
									// Matching is by class-name suffix, so any live
									// NavigationActivity in the stack stops a duplicate from being
									// started.
									Iterator<Activity> it = activityStack.iterator();
									while (it.hasNext()) {
										Activity activity = it.next();
										if (activity.getClass().getName().endsWith("NavigationActivity")) {
											return;
										}
									}
									Intent intent = new Intent(MapActivity.this, NavigationActivity.class);
									// NavigationActivity reads the node back with getSerializable
									// under the same "routePlanNode" key.
									intent.putExtra("routePlanNode", startNaviNode);
									startActivity(intent);
								}
								
								@Override
								public void onRoutePlanFailed() {
									showToast("路径规划失败");
									hideLoading();
								}
							});
				}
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
		binding.mapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// binding is null when onCreate finished early because there were no extras.
		if (binding != null) {
			binding.mapView.onDestroy();
		}
		super.onDestroy();
	}
}
