/*
 * Shows one consumption order together with a list of nearby merchants, loaded as a single refresh
 * task. The refresh view's task listener zips the order-detail request with a location-based
 * nearby search. The nearby page is stored on the order as its discount info, and the combined
 * bean goes to the list adapter, whose first row is the order header. After loading, the order
 * decides whether the comment action is shown and whether the header is expanded. A consume visit
 * paid with method "2" also runs a coupon lookup that may open the coupon screen, and a successful
 * comment is reported back to the caller through the activity result.
 */
package com.wx.mine.consumption.details;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityConsumptionRecordDetailsBinding;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.location.LocationManager;
import com.wx.mine.consumption.comment.ConsumptionCommentActivity;
import com.wx.mine.redpacket.CattleCouponsActivity;
import com.wx.mine.redpacket.GetRedPacketActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.api.LinePayApi;
import com.wx.retrofit.api.MemberBalanceApi;
import com.wx.retrofit.bean.CattleCouponBean;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.MerchantOrderBean;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ConsumptionRecordDetailsActivity extends BaseActivity {

    private ActivityConsumptionRecordDetailsBinding binding;

    private ConsumptionRecordDetailsAdapter adapter;
    /**
     * Order id from the launching intent; it is sent to the order-detail request and to the
     * comment screen.
     */
    private String orderId;
    /**
     * Launch flag, false when absent; it sets the adapter's initial expanded state and gates the
     * coupon check after loading.
     */
    private boolean isConsume;
    /**
     * Pay method from the intent; it is copied into the loaded order as its settle type and
     * compared against "2" for the coupon check.
     */
    private String payMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_consumption_record_details);
        setupToolbar(binding, R.string.consumption_record);
        setupToolbar(binding);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no order id to load, so the screen closes instead of building
        // the list.
        if (null == bundle) {
            finish();
        } else {
            orderId = bundle.getString("orderId");
            isConsume = bundle.getBoolean("isConsume", false);
            payMethod = bundle.getString("payMethod");
            initList();
            binding.recyclerView.ensureViews();
        }
    }

    /**
     * Asks for the coupon count of the given order number and opens the coupon screen when that
     * count is positive; business errors fall into an empty handler and the loading callbacks do
     * nothing.
     */
    private void checkCoupons(final String orderSn) {
        ApiClient.getRetrofit()
                .create(MemberBalanceApi.class)
                .getCattleCoupon(orderSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CattleCouponBean>(this) {
                    @Override
                    public void onSuccess(CattleCouponBean data) {
                        showCoupons(data);
                    }

                    @Override
                    public void onBusinessError(CattleCouponBean data) {
                        hideCoupons(data);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    private void showCoupons(CattleCouponBean data) {
                        // The count arrives as a string: null or "0" leaves the screen alone,
                        // while "5" launches the coupon screen with the order number and the same
                        // string "5".
                        boolean hasCoupons = data.getCattleCoupon() != null && Double.parseDouble(data.getCattleCoupon()) > 0;
                        if (hasCoupons) {
                            Intent intent = new Intent(ConsumptionRecordDetailsActivity.this,
                                    CattleCouponsActivity.class);
                            intent.putExtra("orderSn", orderSn);
                            intent.putExtra("couponsCount", data.getCattleCoupon());
                            startActivity(intent);
                        }
                    }

                    private void hideCoupons(CattleCouponBean data) {
                    }
                });
    }

    /**
     * Shows a comment action through the layout's model, or clears it with a null model; the click
     * opens the comment screen with request code 1 so onActivityResult can react to its result.
     */
    private void setCommentVisible(boolean visible) {
        if (visible) {
            binding.setModel(new ActionItem()
                    .setText(getString(R.string.comment))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ConsumptionRecordDetailsActivity.this,
                                    ConsumptionCommentActivity.class);
                            // The comment screen receives this order's id under the "orderItemId"
                            // key.
                            intent.putExtra("orderItemId", orderId);
                            startActivityForResult(intent, 1);
                        }
                    }));
        } else {
            binding.setModel((ActionItem)null);
        }
    }

    /**
     * Builds the adapter, click handlers, divider and refresh task; the adapter must exist before
     * any load because getNearbyObservable reads its first page.
     */
    private void initList() {
        adapter = new ConsumptionRecordDetailsAdapter(this, isConsume);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // adapter.getItem subtracts one for the header row, so position 1 maps to the
                // first nearby merchant.
                LifeContentItemBean item = adapter.getItem(position);
                Intent intent = new Intent(ConsumptionRecordDetailsActivity.this,
                        LifeMerchantDetailsActivity.class);
                intent.putExtra("merchantId", item.getMerchantId());
                intent.putExtra("merchantLongitude", item.getLongitude());
                intent.putExtra("merchantLatitude", item.getLatitude());
                startActivity(intent);
            }
        });
        adapter.setListener(new ConsumptionRecordDetailsAdapter.OnOrderActionListener() {
            @Override
            public void onItemClick(MerchantOrderBean item) {
                Intent intent = new Intent(ConsumptionRecordDetailsActivity.this,
                        LifeMerchantDetailsActivity.class);
                intent.putExtra("merchantId", item.getMerchantId());
                startActivity(intent);
            }

            @Override
            public void onItemAction(MerchantOrderBean item) {
                // Collapses the header before opening the red-packet screen with request code 2;
                // the next successful load sets the expanded state again from the lottery count.
                adapter.setConsume(false);
                Intent intent = new Intent(ConsumptionRecordDetailsActivity.this, GetRedPacketActivity.class);
                intent.putExtra("lotteryNum", item.getNowOpenCardNum());
                intent.putExtra("isConsume", false);
                intent.putExtra("merchant_id", item.getMerchantId());
                intent.putExtra("merchant_type", item.getMerchantType());
                startActivityForResult(intent, 2);
            }
        });
        binding.recyclerView.addItemDecoration(new DividerDecoration(this)
                .setDivider(0.5f, R.color.colorDivider, true));
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public Subscription createTaskData(int page) {
                return Observable
                        .zip(getOrderObservable(),
                                getNearbyObservable(),
                                new Func2<MerchantOrderBean, LifeListPage, MerchantOrderBean>() {
                                    @Override
                                    public MerchantOrderBean call(MerchantOrderBean order, LifeListPage lifeLists) {
                                        // zip calls this only once both requests have emitted; the
                                        // nearby page is stored on the order so the adapter can
                                        // count and bind its results after the header.
                                        order.setDiscountInfo(lifeLists);
                                        return order;
                                    }
                                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<MerchantOrderBean>(ConsumptionRecordDetailsActivity.this) {
                            @Override
                            public void onSuccess(MerchantOrderBean data) {
                                onDataLoaded(data);
                            }

                            @Override
                            public void onBusinessError(MerchantOrderBean data) {
                                onDataFailed(data);
                            }

                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            private void onDataLoaded(MerchantOrderBean data) {

                                // The comment action appears only while the order is not
                                // evaluated.
                                setCommentVisible(data.isNotEvaluated());
                                data.setSettleType(payMethod);
                                // A null or non-numeric lottery count throws inside the try and
                                // leaves the count at 0.
                                int lotteryCount = 0;
                                try {
                                    lotteryCount = Integer.valueOf(data.getNowOpenCardNum());
                                } catch (Exception e) {
                                    // not a number: no lottery
                                }
                                // Header expands only with a positive count on an order whose type
                                // is not 1: "3" with type 2 expands it, while "3" with type 1 or
                                // "abc" with any type collapses it.
                                if (lotteryCount > 0 && data.getOrderType() != 1) {
                                    adapter.setConsume(true);
                                } else {
                                    adapter.setConsume(false);
                                }
                                // The merged bean is handed to the refresh view after the expanded
                                // flag is set.
                                binding.recyclerView.onRefreshData(data);

                                // The coupon lookup runs only when the screen was opened as a
                                // consume visit and the pay method is exactly "2".
                                if (isConsume) {
                                    if ("2".equals(payMethod)) {
                                        checkCoupons(data.getOrderSn());
                                    }
                                }
                            }

                            private void onDataFailed(MerchantOrderBean data) {
                                binding.recyclerView.onRefreshError(data);
                            }

                            @Override
                            public void onNetworkError(Throwable e) {
                                // Network failures report a refresh error with no data, while
                                // business errors pass along the returned bean.
                                binding.recyclerView.onRefreshError(null);
                            }
                        });
            }

            @Override
            public void setTaskData(Subscription task) {
                task.unsubscribe();
            }
        });
    }

    /**
     * Order-detail request for orderId, subscribed on the io scheduler.
     */
    private Observable<MerchantOrderBean> getOrderObservable() {
        return ApiClient.getRetrofit()
                .create(LinePayApi.class)
                .fetchLineOrderDetail(orderId)
                .subscribeOn(Schedulers.io());
    }

    private Observable<LifeListPage> getNearbyObservable() {
        // The nearby search uses the location manager's current province, city, district and
        // coordinates; the remaining filters are passed as null.
        LocationInfo locationInfo = LocationManager.getInstance(this).getCurrentInfo();
        return ApiClient.getRetrofit()
                .create(LifeRangeApi.class)
                .searchLifeRange(null, null, null, null,
                        locationInfo.getProvinceId(), locationInfo.getCityId(), locationInfo.getDistrictId(),
                        locationInfo.getLongitude(), locationInfo.getLatitude(), null, null,
                        adapter.getFirstPage(), 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A successful comment sets RESULT_OK on this screen too, so the list fragment that
            // opened it with request code 2 reloads, and the comment action is hidden.
            case 1: {
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    setCommentVisible(false);
                }
            }
            break;

            // The red-packet screen's result needs no handling here.
            case 2: {

            }
            break;

            default: {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
