/*
 * Hosts the Baidu navigation SDK's guidance view full screen. onCreate registers this activity in
 * MapActivity.activityStack, gets a common navigation module and uses its view as content, reads
 * the start node from the intent, and after 5 seconds asks the route guide manager to show its
 * customised layer. Lifecycle, back, configuration and key events are forwarded to the module when
 * it exists. The activity closes when the guide listener reports an action or the end of guidance.
 */
package com.wx.map;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRouteGuideManager;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviCommonModule;
import com.baidu.navisdk.adapter.NaviModuleFactory;

/**
 * Map navigation.
 */
public class NavigationActivity extends Activity {
	
	/**
	 * Start node sent by MapActivity under "routePlanNode"; it stays null when the intent has no
	 * extras.
	 */
	private BNRoutePlanNode routePlanNode;
	
	private BaiduNaviCommonModule naviCommonModule;
	
	private Handler guideHandler;
	
	/**
	 * notifyOtherAction shows the toast and closes for every action type, without checking
	 * actionType.
	 */
	private BNRouteGuideManager.OnNavigationListener naviGuideListener = new BNRouteGuideManager.OnNavigationListener() {
		@Override
		public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
			Toast.makeText(NavigationActivity.this, "已到达目的地", Toast.LENGTH_SHORT).show();
			finish();
		}
		
		@Override
		public void onNaviGuideEnd() {
			finish();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with the removal in onDestroy; while listed, MapActivity will not start another
		// navigation screen.
		MapActivity.activityStack.add(NavigationActivity.this);
		// Custom View
		initGuideHandler();
		View view = null;
		// When the factory returns no module, no content view is set and every forwarding method
		// below does nothing.
		naviCommonModule = NaviModuleFactory.getNaviModuleManager().getNaviCommonModule(0,
				this, 5, naviGuideListener);
		if (naviCommonModule != null) {
			naviCommonModule.onCreate();
			view = naviCommonModule.getView();
		}
		if (view != null) {
			setContentView(view);
		}
		// Intent parameters
		Intent intent = getIntent();
		if (intent != null) {
			Bundle extras = intent.getExtras();
			if (extras != null) {
				routePlanNode = (BNRoutePlanNode) extras.getSerializable("routePlanNode");
			}
		}
		// Ask the guide handler to show the customized layer
		if (guideHandler != null) {
			// guideHandler is always non-null here because initGuideHandler has just run. Message
			// 1 reaches showCustomizedLayer2 on the main thread after 5000 ms.
			guideHandler.sendEmptyMessageDelayed(1, 5000L);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (naviCommonModule != null) {
			naviCommonModule.onStart();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (naviCommonModule != null) {
			naviCommonModule.onResume();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (naviCommonModule != null) {
			naviCommonModule.onPause();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (naviCommonModule != null) {
			naviCommonModule.onDestroy();
		}
		MapActivity.activityStack.remove(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (naviCommonModule != null) {
			naviCommonModule.onStop();
		}
	}
	
	@Override
	public void onBackPressed() {
		if (naviCommonModule != null) {
			// super.onBackPressed is not called, so leaving by back depends on the module, or on
			// the guide listener finishing the activity.
			naviCommonModule.onBackPressed(false);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (naviCommonModule != null) {
			naviCommonModule.onConfigurationChanged(newConfig);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (this.naviCommonModule != null) {
			Bundle bundle = new Bundle();
			bundle.putInt("keyCode", keyCode);
			bundle.putParcelable("event", event);
			// The module receives the key in the bundle and may write a Boolean under
			// "module.ret". True means it consumed the key; otherwise, or if the cast fails, the
			// key goes to the default handling.
			this.naviCommonModule.setModuleParams(1, bundle);
			try {
				Boolean isHandle = (Boolean) bundle.get("module.ret");
				if (isHandle != null && isHandle) {
					return true;
				}
			} catch (Exception e) {
				// Do nothing.
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	private void showCustomizedLayer2() {
		BNRouteGuideManager.getInstance().showCustomizedLayer(true);
	}
	
	private void initGuideHandler() {
		// Created lazily, and only once per activity instance, on the main looper.
		if (guideHandler == null) {
			guideHandler = new Handler(getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == 1) {
						showCustomizedLayer2();
					}
				}
			};
		}
	}
}
