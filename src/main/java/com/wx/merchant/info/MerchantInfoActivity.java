/*
 * Shows one merchant's page: an album, a pay row, an info row and a two-column grid of that
 * merchant's goods, loaded page by page into a RefreshRecyclerView. The merchant id comes from the
 * launching intent. The first page zips the merchant detail request with goods page one, while
 * later pages fetch goods only. The merged result is kept in merchantDetail, which drives the
 * follow toggle. Row taps reach the shared listener, which opens the pay, map, dialer, web, goods
 * list or goods detail screens, sending guests to login where needed.
 */
package com.wx.merchant.info;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityMerchantInfoBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.life.pay.LifePayActivity;
import com.wx.map.MapActivity;
import com.wx.merchant.goods.MerchantGoodsListActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.EnshrineApi;
import com.wx.retrofit.api.ShopStreetApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.EnshrineIdBean;
import com.wx.retrofit.bean.Goods;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.ShopStreetMerchantBean;
import com.wx.retrofit.bean.MerchantDetailBean;
import com.wx.retrofit.bean.MerchantListResult;
import com.wx.util.PermissionRequester;
import com.wx.util.Validator;
import com.wx.web.X5WebActivity;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;

public class MerchantInfoActivity extends BaseActivity {
    private ActivityMerchantInfoBinding binding;
    /**
     * Required extra: onCreate finishes the activity when it is absent, and every goods and detail
     * request uses it.
     */
    private String merchantId;

    private MerchantInfoAdapter adapter;
    /**
     * Null until the first page loads; it then holds the goods page plus the merchant and enshrine
     * id. The follow toggle ignores taps while it is null.
     */
    private MerchantListResult merchantDetail;
    private GridLayoutManager layoutManager;
    /**
     * Kept in a field so onRequestPermissionsResult can hand the system's answer back to the
     * requester that asked.
     */
    private PermissionRequester permissionHelper;

    /**
     * Shared by the adapter's rows and by the page binding once the first page arrives. The pay,
     * map and call handlers read the merchant from the binding and do nothing before that load.
     */
    private MerchantInfoAdapter.OnInfoClickListener listener = new MerchantInfoAdapter.OnInfoClickListener() {
        @Override
        public void onLifePayClick(View view) {
            ShopStreetMerchantBean bean = binding.getMerchant();
            if (bean != null) {
                // A guest is sent to login with plain startActivity, so unlike the follow toggle,
                // nothing reloads when login returns.
                if (LoginUser.read() == null) {
                    Intent intent = new Intent(MerchantInfoActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MerchantInfoActivity.this, LifePayActivity.class);
                    intent.putExtra("merchantId", bean.getMerchantId());
                    intent.putExtra("merchantName", bean.getMerchantName());
                    startActivity(intent);
                }
            }
        }

        @Override
        public void onMapClick(View view) {
            ShopStreetMerchantBean bean = binding.getMerchant();
            // Both coordinates must be non-blank, so a merchant without a location ignores the
            // tap.
            if (bean != null && Validator.isNotBlank(bean.getLatitude()) && Validator.isNotBlank(bean.getLongitude())) {
                Intent intent = new Intent(MerchantInfoActivity.this, MapActivity.class);
                intent.putExtra("merchantName", bean.getMerchantName());
                intent.putExtra("merchantAddress", bean.getAddress());
                intent.putExtra("merchantLatitude", bean.getLatitude());
                intent.putExtra("merchantLongitude", bean.getLongitude());
                startActivity(intent);
            }
        }

        @Override
        public void onCallClick(View view) {
            ShopStreetMerchantBean bean = binding.getMerchant();
            if (bean != null && Validator.isNotBlank(bean.getPhone())) {
                // A new requester is built on each tap and replaces the previous one in the field.
                // The call happens only after CALL_PHONE is granted and the user confirms the
                // dialog.
                permissionHelper = PermissionRequester.forActivity(MerchantInfoActivity.this)
                        .setListener(new PermissionRequester.PermissionListener() {
                            @Override
                            public void onGranted() {
                                // The number is read again from the binding rather than from bean,
                                // so it reflects the merchant bound when the permission is
                                // granted.
                                new ConfirmDialog(MerchantInfoActivity.this,
                                        getString(R.string.confirm_to_dial_number, binding.getMerchant().getPhone()), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_CALL places the call directly instead of opening
                                        // the dialer, which is why CALL_PHONE must be granted
                                        // first.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + binding.getMerchant().getPhone()));
                                        startActivity(intent);
                                    }
                                }).show();
                            }

                            // Denial and rationale callbacks are empty, so a refused permission
                            // leaves the tap without effect.
                            @Override
                            public void onDenied() {
                            }

                            @Override
                            public void onShowRationale(String... permission) {
                            }
                        }).request(new String[]{Manifest.permission.CALL_PHONE});
            }
        }

        @Override
        public void onGoodsListClick() {
            Intent intent = new Intent(MerchantInfoActivity.this, MerchantGoodsListActivity.class);
            // Uses the intent's merchant id, so it works even before the detail request returns.
            intent.putExtra("merchantId", merchantId);
            startActivity(intent);
        }

        @Override
        public void onGoodsClick(Goods goods) {
            Intent intent = new Intent(MerchantInfoActivity.this, GoodsDetailsActivity.class);
            intent.putExtra("goodsId", goods.getGoodsId());
            startActivity(intent);
        }

        @Override
        public void onWebClick(View view) {
            Intent intent = new Intent(MerchantInfoActivity.this, X5WebActivity.class);
            // Title and url come from merchantDetail, so this handler relies on the first page
            // having loaded.
            intent.putExtra("title", merchantDetail.getMerchant().getMerchantName());
            intent.putExtra("url", merchantDetail.getMerchant().getWebUrl());
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_info);
        setupToolbar(binding, R.string.details);
        super.setupToolbar(binding);
        Bundle bundle = getIntent().getExtras();
        // With no extras or no merchantId the activity closes at once, before any view wiring or
        // loading.
        if (bundle == null) {
            finish();
        } else {
            merchantId = bundle.getString("merchantId");
            if (merchantId == null) {
                finish();
            } else {
                bindActions();
                setupRecyclerView();
                binding.recyclerView.ensureViews();
            }
        }
    }

    /**
     * The page-level click toggles following. It ignores taps until merchantDetail is loaded and
     * sends guests to login with request code 1. Otherwise it unfollows when an enshrine id is
     * stored, or follows when the id is blank.
     */
    private void bindActions() {
        binding.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (merchantDetail != null) {
                    if (LoginUser.read() == null) {
                        Intent intent = new Intent(MerchantInfoActivity.this, LoginActivity.class);
                        // Request code 1 is matched in onActivityResult, which reloads the first
                        // page after a successful login so the follow state reflects that user.
                        startActivityForResult(intent, 1);
                    } else {
                        if (Validator.isNotBlank(merchantDetail.getEnshrine()))
                            requestUnfollow(merchantDetail.getEnshrine());
                        else
                            requestFollow(merchantDetail.getMerchant().getMerchantId());
                    }
                }
            }
        });
    }

    private void requestFollow(String merchantId) {
        // Runs on the io scheduler and handles the reply on the main thread; the fixed "3"
        // argument is passed as is.
        ApiClient.getRetrofit().create(EnshrineApi.class).enshrineLifeRange(merchantId, "3")
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The base response is cast to EnshrineIdBean, so the reply for this call must be
                // of that type.
                onEnshrineIdSuccess((EnshrineIdBean) response);
            }

            @SuppressWarnings("WeakerAccess")
            public void onEnshrineIdSuccess(EnshrineIdBean response) {
                // RESULT_OK reports the change to the launching screen. The stored id makes the
                // next tap go to requestUnfollow.
                setResult(RESULT_OK);
                merchantDetail.setEnshrine(response.getEnshrineId());
                binding.setSelected(true);
            }
        });
    }

    private void requestUnfollow(String followId) {
        // Removes the follow identified by the enshrine id stored in merchantDetail.
        ApiClient.getRetrofit().create(EnshrineApi.class).removeEnshrine(followId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                onEnshrineIdSuccess((EnshrineIdBean) response);
            }

            @SuppressWarnings("WeakerAccess")
            public void onEnshrineIdSuccess(EnshrineIdBean response) {
                setResult(RESULT_OK);
                // The enshrine id from the removal reply replaces the stored one. The next tap
                // follows again only if that value is blank.
                merchantDetail.setEnshrine(response.getEnshrineId());
                binding.setSelected(false);
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new MerchantInfoAdapter(this);
        adapter.setListener(listener);
        // Two columns per row; each non-zero view type spans both, so only type 0 cells pair up.
        layoutManager = new GridLayoutManager(this, 2);
        // Goods items share a row, every other item spans the full width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return adapter.getItemViewType(i) != 0 ? 2 : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        binding.recyclerView.addScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The expanded flag is true once position 0 is no longer the first visible item:
                // first visible 0 gives false, 1 or more gives true.
                binding.setExpanded(layoutManager.findFirstVisibleItemPosition() >= 1);
            }
        });
        // The refresh list asks this listener for one task per page and later hands an object
        // back. Each task here is an Rx Subscription, which setTaskData casts and unsubscribes.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int page) {
                return loadTask(page);
            }

            @Override
            public void setTaskData(Object o) {
                cancelTask((Subscription) o);
            }

            private Subscription loadTask(int currentPage) {
                // A page equal to the adapter's first page also reloads merchant details; any
                // other page fetches goods only.
                if (currentPage == adapter.getFirstPage())
                    return loadFirstPage(currentPage);
                else
                    return loadPage(currentPage);
            }

            private void cancelTask(Subscription subscription) {
                subscription.unsubscribe();
            }
        });
    }

    // Loads the merchant details together with the first page of goods
    private Subscription loadFirstPage(int currentPage) {
        // zip emits only after both the detail and goods page one arrive, at 20 goods per page; an
        // error from either ends the combined stream.
        Subscription subscription = rx.Observable.zip(ApiClient.getRetrofit().create(ShopStreetApi.class).shopStreetDetail(merchantId),
                ApiClient.getRetrofit().create(ShopStreetApi.class).shopStreetGoodsListByCat(merchantId, null, null, currentPage, 20),
                new rx.functions.Func2<MerchantDetailBean, MerchantListResult, MerchantListResult>() {
                    @Override
                    public MerchantListResult call(MerchantDetailBean detailInfo, MerchantListResult merchantListResult) {
                        // The detail's merchant and enshrine id are copied onto the goods page, so
                        // the adapter and the follow toggle read everything from one
                        // MerchantListResult.
                        merchantListResult.setMerchant(detailInfo.getMerchant());
                        merchantListResult.setEnshrine(detailInfo.getEnshrine());
                        return merchantListResult;
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(this) {
            @Override
            public void onBusinessError(BaseResponse response) {
                onFirstPageFailed((MerchantListResult) response);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                onFirstPageLoaded((MerchantListResult) response);
            }

            // Both loading hooks are emptied, so ApiSubscriber's own loading behaviour is skipped
            // for list loads.
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @SuppressWarnings("WeakerAccess")
            public void onFirstPageLoaded(MerchantListResult result) {
                // Storing the result here is what enables the follow toggle and the web link.
                merchantDetail = result;
                // A non-blank enshrine id means the current user already follows this merchant.
                binding.setSelected(Validator.isNotBlank(result.getEnshrine()));
                binding.setMerchant(result.getMerchant());
                binding.setMerchantInfo(listener);
                // As this is the first page, the adapter replaces its data and its merchant with
                // this result.
                binding.recyclerView.onRefreshData(result);
            }

            @SuppressWarnings("WeakerAccess")
            public void onFirstPageFailed(MerchantListResult result) {
                binding.recyclerView.onRefreshError(result);
            }

            @Override
            public void onNetworkError(Throwable error) {
                // A network failure carries no response body, so null is passed to the error
                // state.
                binding.recyclerView.onRefreshError(null);
            }
        });
        // The subscription handle of the combined request is returned.
        return subscription;
    }

    private Subscription loadPage(int currentPage) {
        // Later pages fetch only goods, with both filter arguments null and 20 per page, and the
        // adapter appends them to the first page's list.
        return ApiClient.getRetrofit().create(ShopStreetApi.class).shopStreetGoodsListByCat(merchantId, null, null, currentPage, 20)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onBusinessError(BaseResponse response) {
                        onPageFailed((MerchantListResult) response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        onPageLoaded((MerchantListResult) response);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @SuppressWarnings("WeakerAccess")
                    public void onPageLoaded(MerchantListResult result) {
                        binding.recyclerView.onRefreshData(result);
                    }

                    @SuppressWarnings("WeakerAccess")
                    public void onPageFailed(MerchantListResult result) {
                        binding.recyclerView.onRefreshError(result);
                    }

                    @Override
                    public void onNetworkError(Throwable error) {
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int firstPage;
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    firstPage = adapter.getFirstPage();
                    // The subscription returned here is not kept, so this reload is not one of the
                    // tasks the list can cancel.
                    loadFirstPage(firstPage);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards only when a call tap has already created a requester; otherwise the result is
        // dropped.
        if (permissionHelper != null) permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
