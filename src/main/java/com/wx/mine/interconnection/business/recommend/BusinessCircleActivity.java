/*
 * Lets the user pick a province, city and district, then a business circle in that district, and
 * returns the choice to the caller. Each of the three levels is loaded on first use from
 * LocationApi.casLoadLocations into a cached OptionListAdapter shown in an AssociatorDialog.
 * Choosing a province or city clears the levels below it and the selected circle. The starting
 * location comes from the "locationInfo" extra or else LocationManager. The refresh list gets
 * circles through fetchCircles by district id, a tap marks one circle, and the confirm action
 * packs all levels and that circle into a LocationInfo result.
 */
package com.wx.mine.interconnection.business.recommend;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;
import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.BusinessCircleBinding;
import com.wx.location.LocationManager;
import com.wx.mine.interconnection.OptionListAdapter;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.api.LocationApi;
import com.wx.retrofit.bean.AssociatorItem;
import com.wx.retrofit.bean.CheckableListBean;
import com.wx.retrofit.bean.CircleBean;
import com.wx.retrofit.bean.DistrictListBean;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.widget.AssociatorDialog;
import com.wx.widget.DividerDecoration;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 这个activity主要是用来选择商圈列表的
 */

public class BusinessCircleActivity extends BaseActivity {
    private BusinessCircleBinding binding;
    /**
     * The adapters double as caches. A non-null adapter means that level's options are loaded for
     * the current parent, so a tap reopens the dialog without a request; a parent change sets the
     * lower adapters back to null.
     */
    private OptionListAdapter provinceAdapter;
    private OptionListAdapter cityAdapter;
    private OptionListAdapter districtAdapter;
    private BusinessCircleAdapter circleAdapter;
    /**
     * Starting location, read only in onCreate to fill the three binding items.
     */
    private LocationInfo locationInfo;
    /**
     * The circle last tapped in the list. It is null until a tap and is reset whenever the
     * province or city changes; the confirm action builds a location result only when it is set.
     */
    private CircleBean selectedCircle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialized with the application context before setContentView, so the SDK is ready
        // before the layout's views are created.
        SDKInitializer.initialize(getApplicationContext());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_business_circle);
        setupToolbar(binding, R.string.select_business_circle);
        setupToolbar(binding);
        setupConfirmButton();
        setupProvinceSelector();
        setupCitySelector();
        setupDistrictSelector();
        // circleAdapter is created here, before any dialog callback can run, since those callbacks
        // call circleAdapter.setData.
        setupCircleList();

        //获取到locationInfo不为null的时候，就说明了已经经过定位功能不需要在经过再次定位了
        locationInfo = (LocationInfo) getIntent().getSerializableExtra("locationInfo");
        if (locationInfo != null) {
            // The binding slots map as second = province, first = city and third = district. The
            // dialogs and the confirm action all use this same mapping.
            binding.setSecondItem(new AssociatorItem(locationInfo.getProvinceId(), locationInfo.getProvinceName()));
            binding.setFirstItem(new AssociatorItem(locationInfo.getCityId(), locationInfo.getCityName()));
            binding.setThirdItem(new AssociatorItem(locationInfo.getDistrictId(), locationInfo.getDistrictName()));
            // The district item is set before ensureViews is called on the list. fetchCircles,
            // which the list's task listener calls, reads that item's id.
            binding.list.ensureViews();
        } else {
            // Fallback when the caller passed no location. It can still be null, and then the user
            // has to pick all three levels by hand.
            locationInfo = LocationManager.getInstance(this).getLocationInfo();
            if (locationInfo != null) {
                binding.setSecondItem(new AssociatorItem(locationInfo.getProvinceId(), locationInfo.getProvinceName()));
                binding.setFirstItem(new AssociatorItem(locationInfo.getCityId(), locationInfo.getCityName()));
                binding.setThirdItem(new AssociatorItem(locationInfo.getDistrictId(), locationInfo.getDistrictName()));
                binding.list.ensureViews();
            } else {
                showToast("无法定位到当前位置,请手动选择区域");
            }
        }
    }

    private void setupConfirmButton() {
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.confirm))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // With no circle chosen the result is still RESULT_OK, but the intent
                        // carries no "locationInfoBean" extra, so the caller has to check for it.
                        if (selectedCircle != null) {
                            LocationInfo info = new LocationInfo();
                            // Names and ids are copied from the binding's current items, not from
                            // locationInfo, so any changes made in the dialogs are what get
                            // returned.
                            info.setProvinceName(binding.getSecondItem().getName());
                            info.setProvinceId(binding.getSecondItem().getId());
                            info.setCityName(binding.getFirstItem().getName());
                            info.setCityId(binding.getFirstItem().getId());
                            info.setDistrictName(binding.getThirdItem().getName());
                            info.setDistrictId(binding.getThirdItem().getId());
                            info.setIndexCircleItemBean(selectedCircle);
                            intent.putExtra("locationInfoBean", info);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }));
    }

    private void setupProvinceSelector() {
        binding.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provinceAdapter != null) {
                    showProvinceDialog();
                } else {
                    // Provinces are requested with two empty strings. Cities pass the province
                    // name, and districts pass the province and city names, to the same call.
                    ApiClient
                            .getRetrofit()
                            .create(LocationApi.class)
                            .casLoadLocations("", "")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<DistrictListBean>(BusinessCircleActivity.this) {
                                @Override
                                public void onSuccess(DistrictListBean districts) {
                                    // The adapter is assigned only on success, so a failed request
                                    // leaves it null and the next tap retries.
                                    provinceAdapter = new OptionListAdapter(BusinessCircleActivity.this);
                                    provinceAdapter.setData(districts);
                                    showProvinceDialog();
                                }
                            });
                }
            }
        });
    }

    private void showProvinceDialog() {
        new AssociatorDialog(this, provinceAdapter,
                new RefreshRecyclerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        AssociatorItem item = provinceAdapter.getItem(position);
                        BusinessCircleActivity.this.binding.setSecondItem(item);

                        // A new province drops the city and district caches and items, empties the
                        // circle list and clears selectedCircle. For example, switching province
                        // after picking a circle makes confirm return no location until a new
                        // circle is tapped.
                        cityAdapter = null;
                        binding.setFirstItem(null);
                        districtAdapter = null;
                        binding.setThirdItem(null);
                        circleAdapter.setData(null);
                        selectedCircle = null;
                    }
                })
                .setTitle(getString(R.string.input_associator_province))
                .show();
    }

    private void setupCitySelector() {
        // The third click slot opens the city picker, even though the city is stored in the first
        // item.
        binding.setThirdClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssociatorItem province = binding.getSecondItem();
                // Cities need a province; with none chosen the tap does nothing.
                if (province != null) {
                    if (cityAdapter != null) {
                        showCityDialog();
                    } else {
                        ApiClient.getRetrofit()
                                .create(LocationApi.class)
                                .casLoadLocations(province.getName(), "")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<DistrictListBean>(BusinessCircleActivity.this) {
                                    @Override
                                    public void onSuccess(DistrictListBean cities) {
                                        cityAdapter = new OptionListAdapter(BusinessCircleActivity.this);
                                        cityAdapter.setData(cities);
                                        showCityDialog();
                                    }
                                });
                    }
                }
            }
        });
    }

    private void showCityDialog() {
        new AssociatorDialog(this, cityAdapter,
                new RefreshRecyclerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        AssociatorItem item = cityAdapter.getItem(position);
                        BusinessCircleActivity.this.binding.setFirstItem(item);

                        // A new city keeps the province but drops the district cache and item,
                        // empties the circle list and clears selectedCircle.
                        districtAdapter = null;
                        binding.setThirdItem(null);
                        circleAdapter.setData(null);
                        selectedCircle = null;
                    }
                })
                .setTitle(getString(R.string.input_associator_city))
                .show();
    }

    private void setupDistrictSelector() {
        // The first click slot opens the district picker, while the district itself is stored in
        // the third item.
        binding.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssociatorItem province = binding.getSecondItem();
                AssociatorItem city = binding.getFirstItem();
                // Districts need both a province and a city; otherwise the tap is ignored.
                if (province != null && city != null) {
                    if (districtAdapter != null) {
                        showDistrictDialog();
                    } else {
                        ApiClient.getRetrofit()
                                .create(LocationApi.class)
                                .casLoadLocations(province.getName(), city.getName())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<DistrictListBean>(BusinessCircleActivity.this) {
                                    @Override
                                    public void onSuccess(DistrictListBean districts) {
                                        districtAdapter = new OptionListAdapter(BusinessCircleActivity.this);
                                        districtAdapter.setData(districts);
                                        showDistrictDialog();
                                    }
                                });
                    }
                }
            }
        });
    }

    private void showDistrictDialog() {
        new AssociatorDialog(this, districtAdapter,
                new RefreshRecyclerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        AssociatorItem item = districtAdapter.getItem(position);
                        BusinessCircleActivity.this.binding.setThirdItem(item);
                        // ensureViews is called on the list only after the new district id is in
                        // the binding.
                        binding.list.ensureViews();
                    }
                })
                .setTitle(getString(R.string.input_associator_district))
                .show();
    }

    private void setupCircleList() {
        circleAdapter = new BusinessCircleAdapter(this);
        binding.list.setAdapter(circleAdapter);
        binding.list.addItemDecoration(new DividerDecoration(this).setDivider(0.5f, R.color.colorDivider));
        // The refresh list loads through this listener. createTaskData starts fetchCircles and
        // returns its Subscription, and setTaskData casts what it is given to Subscription and
        // unsubscribes it.
        binding.list.setOnTaskListener(new com.pridera.refresh.RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object data) {
                unsubscribeTask((Subscription) data);
            }

            @Override
            public Object createTaskData(int requestCode) {
                // requestCode is not passed on, so every task reloads the whole circle list for
                // the current district.
                return createSubscription(requestCode);
            }

            public Subscription createSubscription(int requestCode) {
                return fetchCircles();
            }

            public void unsubscribeTask(Subscription data) {
                data.unsubscribe();
            }
        });
        circleAdapter.setOnItemClickListener(new com.pridera.refresh.RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {

                // The tapped circle is kept for the confirm action. selectIndex marks the position
                // in the same bean, and passing that bean to setData calls notifyDataSetChanged,
                // so every row rebinds with the new selection.
                selectedCircle = circleAdapter.getCircleItem(position);
                CheckableListBean bean = circleAdapter.getCircleData();
                bean.selectIndex(position);
                circleAdapter.setData(bean);
            }
        });
    }

    private Subscription fetchCircles() {
        // Reads the third item, so a district must be set. A null id skips the request and returns
        // null, which createTaskData hands back as its task.
        String districtId = binding.getThirdItem().getId();
        if (districtId != null) {
            return ApiClient
                    .getRetrofit()
                    .create(AssociatorApi.class)
                    .queryRoundByDistrictId(districtId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<CheckableListBean>(this) {
                        // Both loading hooks are left empty, so this request runs none of the
                        // subscriber's loading UI.
                        @Override
                        public void showLoading() {

                        }

                        @Override
                        public void hideLoading() {

                        }

                        @Override
                        public void onSuccess(CheckableListBean bean) {
                            onCirclesLoaded(bean);
                        }

                        // A business error passes the bean to onRefreshError, while a network
                        // error passes null.
                        @Override
                        public void onBusinessError(CheckableListBean bean) {
                            onCirclesFailed(bean);
                        }

                        @Override
                        public void onNetworkError(Throwable e) {
                            binding.list.onRefreshError(null);
                        }

                        public void onCirclesLoaded(CheckableListBean bean) {
                            binding.list.onRefreshData(bean);
                        }

                        public void onCirclesFailed(CheckableListBean bean) {
                            binding.list.onRefreshError(bean);
                        }
                    });
        }
        return null;
    }
}
