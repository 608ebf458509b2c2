/*
 * Shows one local merchant's detail screen. It reads a merchant id and optional coordinates from
 * the launching intent, fetches the merchant details and the first three comments together, and
 * then fills a two-page pager (info and intro) from the combined result. The loaded bean, kept in
 * merchantDetails, is shared state: the favourite toggle and share button read it and stay inert
 * or partial until it arrives, and favourite changes write the new id back into it. Favouriting
 * needs a logged-in user, and a successful return from the login screen reloads everything.
 * loadDetails is public so the info page's refresh can rerun and cancel it.
 */
package com.wx.life.details;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityLifeMerchantDetailsBinding;
import com.wx.goods.details.ShareActivity;
import com.wx.location.LocationManager;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CommentApi;
import com.wx.retrofit.api.EnshrineApi;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.EnshrineIdBean;
import com.wx.retrofit.bean.LifeMerchantCommentListBean;
import com.wx.retrofit.bean.LifeMerchantDetailsBean;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.ShareBean;
import com.wx.util.Validator;
import com.pridera.R;

import rx.Observable;
import rx.Subscription;

public class LifeMerchantDetailsActivity extends BaseActivity {
    /**
     * Required: onCreate finishes the activity when this extra is absent, so every later request
     * can rely on it.
     */
    private String merchantId;
    /**
     * Optional coordinates are passed unchanged to the detail request and stay null when the
     * intent omits them.
     */
    private String merchantLongitude = null;
    private String merchantLatitude = null;
    private ActivityLifeMerchantDetailsBinding binding;

    /**
     * Null until the first load completes; the favourite and share click handlers check this
     * before using it.
     */
    private LifeMerchantDetailsBean merchantDetails;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_life_merchant_details);
        setupToolbar(binding);
        // With no extras or no merchant id, the screen closes at once without binding any listener
        // or starting a request.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            merchantId = bundle.getString("merchantId");
            if (merchantId == null) {
                finish();
            } else {
                merchantLongitude = bundle.getString("merchantLongitude");
                merchantLatitude = bundle.getString("merchantLatitude");
                loadDetails();
                bindInfoTab();
                bindIntroTab();
                bindFavoriteClick();
                bindShareClick();
            }
        }
    }

    /**
     * Returns the subscription so a caller can cancel the request; the info page's refresh task
     * does exactly that.
     */
    public Subscription loadDetails() {
        LocationManager.getInstance(LifeMerchantDetailsActivity.this).getCurrentInfo();
        //查询商家详情
        Observable<LifeMerchantDetailsBean> loadDetails =
            ApiClient.getRetrofit().create(LifeRangeApi.class).lifeRangeDetail(merchantId, merchantLongitude, merchantLatitude);

        //查询三条用户评论
        Observable<LifeMerchantCommentListBean> loadComments =
            ApiClient.getRetrofit().create(CommentApi.class).pageQueryMerchantDiscuss(merchantId, 1, 3);

        // zip emits only after both requests have emitted, so the pager is never built from
        // details without their comments. The first page of three comments (page 1, size 3) is
        // attached to the details bean, and that bean is what flows on.
        return Observable.zip(loadDetails, loadComments, new rx.functions.Func2<LifeMerchantDetailsBean, LifeMerchantCommentListBean, LifeMerchantDetailsBean>() {
            @Override public LifeMerchantDetailsBean call(LifeMerchantDetailsBean lifeMerchantDetailsBean, LifeMerchantCommentListBean lifeMerchantCommentListBean) {
                lifeMerchantDetailsBean.setMerchantCommentList(lifeMerchantCommentListBean);
                return lifeMerchantDetailsBean;
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(this) {
            @Override public void onSuccess(BaseResponse response) {
                // The subscriber's callback is typed BaseResponse, so the zipped details bean is
                // cast back here.
                onDetailsLoaded((LifeMerchantDetailsBean) response);
            }
        });
    }

    private void onDetailsLoaded(LifeMerchantDetailsBean merchantDetails) {
        this.merchantDetails = merchantDetails;
        // The favourite button is activated exactly when the merchant already has a non-blank
        // favourite id.
        binding.setActivated(Validator.isNotBlank(this.merchantDetails.getMerchantInfo().getFavoriteId()));
        // Runs on every successful load, including reloads after login, so the pager gets a fresh
        // adapter built on the new bean.
        setupViewPager();
    }

    private void setupViewPager() {
        // There are only two pages, so a limit of 2 keeps both fragments alive while swiping
        // between them.
        binding.pager.setOffscreenPageLimit(2);
        binding.pager.setAdapter(new LifeMerchantPagerAdapter(getSupportFragmentManager(), merchantDetails));
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override public void onPageSelected(int position) {
                // Copies the selected page into the binding so the tab highlight follows swipes.
                binding.setTabIndex(position);
            }

            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    private void bindInfoTab() {
        // This listener and the next let the tab headers drive the pager: this one selects page 0
        // (info), the next selects page 1 (intro).
        binding.setTabClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                binding.pager.setCurrentItem(0);
            }
        });
    }

    private void bindIntroTab() {
        binding.setFirstClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                binding.pager.setCurrentItem(1);
            }
        });
    }

    private void bindFavoriteClick() {
        // Does nothing until details have loaded. Without a logged-in user it opens login with
        // request code 1 instead of toggling. Otherwise a non-blank favourite id chooses removal,
        // and a blank one chooses adding.
        binding.setNextClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (merchantDetails != null) {
                    if (LoginUser.read() == null) {
                        Intent intent = new Intent(LifeMerchantDetailsActivity.this, LoginActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        if (Validator.isNotBlank(merchantDetails.getMerchantInfo().getFavoriteId())) {
                            removeFavorite(merchantDetails.getMerchantInfo().getFavoriteId());
                        } else {
                            addFavorite(merchantDetails.getMerchantInfo().getMerchantId());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the merchant id; the response carries the new favourite id, which onFavoriteAdded
     * handles.
     */
    private void addFavorite(String merchantId) {
        ApiClient.getRetrofit().create(EnshrineApi.class).enshrineLifeRange(merchantId, "2").subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(this) {
            @Override public void onSuccess(BaseResponse response) {
                onFavoriteAdded((EnshrineIdBean) response);
            }
        });
    }

    private void onFavoriteAdded(EnshrineIdBean body) {
        // RESULT_OK tells a caller that started this screen for a result that the favourite state
        // changed. Storing the returned id makes the next click take the remove branch.
        setResult(RESULT_OK);
        merchantDetails.getMerchantInfo().setFavoriteId(body.getEnshrineId());
        binding.setActivated(true);
    }

    private void removeFavorite(String favoriteId) {
        ApiClient.getRetrofit().create(EnshrineApi.class).removeEnshrine(favoriteId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber(this) {
                @Override public void onSuccess(BaseResponse response) {
                    onFavoriteRemoved((EnshrineIdBean) response);
                }
            });
    }

    private void onFavoriteRemoved(EnshrineIdBean body) {
        // The id from the removal response replaces the stored one, and the next click branches on
        // it again.
        setResult(RESULT_OK);
        merchantDetails.getMerchantInfo().setFavoriteId(body.getEnshrineId());
        binding.setActivated(false);
    }

    private void bindShareClick() {
        // The share screen opens even before details load, in that case without a shareBean extra.
        // Once loaded, the first picture becomes the share image; an empty or null array gives
        // null.
        binding.setLastClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(LifeMerchantDetailsActivity.this, ShareActivity.class);
                // The loaded merchant is what is shared; before it loads nothing is handed on.
                if (merchantDetails != null && merchantDetails.getMerchantInfo() != null) {
                    ShareBean shareBean = new ShareBean();
                    shareBean.setTitle(merchantDetails.getMerchantInfo().getMerchantName());
                    shareBean.setContent(merchantDetails.getMerchantInfo().getIntro());
                    shareBean.setLinkUrl(merchantDetails.getMerchantInfo().getVrH5Url());
                    String[] pictures = merchantDetails.getMerchantInfo().getPictureUrlArray();
                    shareBean.setPictureUrl(pictures != null && pictures.length > 0 ? pictures[0] : null);
                    intent.putExtra("shareBean", shareBean);
                }
                startActivity(intent);
            }
        });
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the login started from the favourite click. Only a successful login reloads
        // details, so the favourite state reflects the signed-in user; a cancelled login does
        // nothing. Other request codes go to the default handling.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                loadDetails();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
