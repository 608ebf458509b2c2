/*
 * Shows one goods item, whose id comes from the launch extras. It loads the item's details and its
 * first comments together, binds the merged result, then builds the three-page pager. Every button
 * listener is bound in onCreate before any data arrives, so each handler that needs the details
 * first checks binding.getGoodsDetails() for null and does nothing until the load has succeeded.
 * The binding's bean is the shared state: favorite taps write the new favoriteId back into it, and
 * the buy screen's result writes the chosen product into its goods info.
 */
package com.wx.goods.details;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.GoodsDetailsBinding;
import com.wx.goods.buy.BuyGoodsActivity;
import com.wx.index.scan.ScanActivity;
import com.wx.location.LocationManager;
import com.wx.mine.cart.CartActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CommentApi;
import com.wx.retrofit.api.EnshrineApi;
import com.wx.retrofit.api.GoodsApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.EnshrineIdBean;
import com.wx.retrofit.bean.GoodsCommentListBean;
import com.wx.retrofit.bean.GoodsDetailsBean;
import com.wx.retrofit.bean.GoodsSpecProductItemBean;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.ShareBean;
import com.wx.util.Validator;
import com.pridera.R;

import rx.functions.Func2;
import rx.Observable;

import java.io.Serializable;

public class GoodsDetailsActivity extends BaseActivity {

    /**
     * Holds the layout and the loaded GoodsDetailsBean; getGoodsDetails() stays null until
     * loadGoodsDetails succeeds.
     */
    private GoodsDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_details);
        // Runs after setContentView because the toolbar is part of the binding it receives.
        setupToolbar(binding);

        initTitleBar();

        Bundle extras = getIntent().getExtras();
        // Without extras there is no goods id to load, so the screen closes and no listeners are
        // bound.
        if (extras == null) {
            finish();
        } else {
            String goodsId = extras.getString("goodsId");
            // The request starts before the listeners below are bound, but its result is delivered
            // on the main thread after onCreate returns, so the listeners always exist by the time
            // data is bound.
            loadGoodsDetails(goodsId);

            bindFirstTab();
            bindSecondTab();
            bindThirdTab();
            bindFavoriteButton();
            bindCartButton();
            bindAddCartButton();
            bindBuyButton();
            bindScanButton();
        }
    }

    private void loadGoodsDetails(String goodsId) {
        GoodsApi goodsApi = ApiClient.getRetrofit().create(GoodsApi.class);

        LocationManager locationManager = LocationManager.getInstance(this);

        // Longitude and latitude are read once here, when the request is built.
        Observable<GoodsDetailsBean> goodsDetails = goodsApi.fetchGoodsDetail(goodsId, locationManager.getLongitude(), locationManager.getLatitude());
        Observable<GoodsCommentListBean> goodsComments = ApiClient.getRetrofit().create(CommentApi.class).pageQueryGoodsDiscuss(goodsId, 1, 3);

        // Combines the details with the first page of comments
        Observable.zip(goodsDetails, goodsComments, new Func2<GoodsDetailsBean, GoodsCommentListBean, GoodsDetailsBean>() {
            @Override
            public GoodsDetailsBean call(GoodsDetailsBean goodsDetailsBean, GoodsCommentListBean goodsCommentListBean) {
                // The comments are attached to the details bean itself, so the subscriber receives
                // one object carrying both.
                goodsDetailsBean.setGoodsCommentList(goodsCommentListBean);
                return goodsDetailsBean;
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The zipped stream emits a GoodsDetailsBean, so this cast matches what
                        // arrives.
                        bindGoodsDetails((GoodsDetailsBean) baseResponse);
                    }

                    public void bindGoodsDetails(GoodsDetailsBean goodsDetails) {
                        binding.setGoodsDetails(goodsDetails);
                        // The favorite flag is derived from the id: a null or blank favoriteId
                        // shows "not favorite", and any other value shows "favorite".
                        binding.setFavorite(Validator.isNotBlank(goodsDetails.getFavoriteId()));

                        // The pager is built only here, after the bean is bound, because the
                        // adapter reads binding.getGoodsDetails() when it is created.
                        setupViewPager();
                    }
                });
    }

    private void initTitleBar() {
        // Adds a share icon to the toolbar; tapping it opens ShareActivity with a ShareBean built
        // from whatever details are bound at that moment.
        setToolbarAction(binding, new ActionItem().setIcon(getResources().getDrawable(R.mipmap.ic_share))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GoodsDetailsActivity.this, ShareActivity.class);
                        // ShareActivity closes without a shareBean, so the loaded goods is handed on.
                        GoodsDetailsBean details = binding.getGoodsDetails();
                        // Before the load finishes, ShareActivity is started with no shareBean
                        // extra.
                        if (details != null) {
                            ShareBean shareBean = new ShareBean();
                            shareBean.setTitle(details.getGoodsInfo().getGoodsName());
                            shareBean.setContent(details.getGoodsInfo().getGoodsName());
                            // The link is always empty here, so ShareActivity's Sina text (content
                            // plus link) equals the goods name.
                            shareBean.setLinkUrl("");
                            String[] pictures = details.getGoodsInfo().getPictureUrlArray();
                            // Uses the first picture URL. With a null or empty array the value is
                            // "", and ShareActivity then falls back to its bundled logo.
                            shareBean.setPictureUrl(pictures != null && pictures.length > 0 ? pictures[0] : "");
                            intent.putExtra("shareBean", shareBean);
                        }
                        startActivity(intent);
                    }
                }));
    }

    private void setupViewPager() {
        // With a limit of 3 and only 3 pages, all pages stay created once visited instead of being
        // torn down when the user swipes away.
        binding.viewPager.setOffscreenPageLimit(3);

        // The adapter keeps this bean reference; pages read from it when the pager first creates
        // them.
        GoodsDetailsPagerAdapter adapter = new GoodsDetailsPagerAdapter(getSupportFragmentManager(), binding.getGoodsDetails());
        binding.viewPager.setAdapter(adapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Mirrors the page index into the tab indicator
            @Override
            public void onPageSelected(int position) {
                binding.setTabIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void bindFirstTab() {
        binding.setFirstTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page indexes 0, 1 and 2 match the adapter's info, intro and comment pages.
                // Changing the page fires onPageSelected, which updates tabIndex.
                binding.viewPager.setCurrentItem(0);
            }
        });
    }

    private void bindSecondTab() {
        binding.setSecondTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
    }

    private void bindThirdTab() {
        binding.setThirdTabClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(2);
            }
        });
    }

    private void bindFavoriteButton() {
        binding.setFavoriteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the details have loaded.
                if (binding.getGoodsDetails() != null) {
                    if (LoginUser.read() == null) {
                        Intent intent = new Intent(GoodsDetailsActivity.this, LoginActivity.class);
                        // Request code 2 is not handled in onActivityResult, so the favorite is
                        // not toggled after login; the user taps again.
                        startActivityForResult(intent, 2);
                    } else {
                        // A non-blank stored favoriteId means the item is already a favorite, so
                        // that id is removed. Otherwise the goods id is added.
                        if (Validator.isNotBlank(binding.getGoodsDetails().getFavoriteId())) {
                            removeFavorite(binding.getGoodsDetails().getFavoriteId());
                        } else {
                            addFavorite(binding.getGoodsDetails().getGoodsInfo().getGoodsId());
                        }
                    }
                }
            }
        });
    }

    private void addFavorite(final String goodsId) {
        EnshrineApi api = ApiClient.getRetrofit().create(EnshrineApi.class);
        api.enshrineGoods(goodsId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        onEnshrineResult((EnshrineIdBean) baseResponse);
                    }

                    public void onEnshrineResult(EnshrineIdBean enshrineIdBean) {
                        // Marks this activity's result as RESULT_OK, so a caller that started it
                        // for a result sees that a favorite changed.
                        setResult(RESULT_OK);
                        // Stores the returned id so the next tap takes the remove branch with this
                        // id.
                        binding.getGoodsDetails().setFavoriteId(enshrineIdBean.getEnshrineId());
                        binding.setFavorite(true);
                    }
                });
    }

    private void removeFavorite(final String enshrineId) {
        EnshrineApi api = ApiClient.getRetrofit().create(EnshrineApi.class);
        api.removeEnshrine(enshrineId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        onEnshrineResult((EnshrineIdBean) baseResponse);
                    }

                    public void onEnshrineResult(EnshrineIdBean enshrineIdBean) {
                        setResult(RESULT_OK);
                        // The next tap chooses add or remove from this stored id, not from the
                        // favorite flag set below.
                        binding.getGoodsDetails().setFavoriteId(enshrineIdBean.getEnshrineId());
                        binding.setFavorite(false);
                    }
                });
    }

    private void bindCartButton() {
        binding.setCartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart needs a logged-in user. Login is started without a result, so the cart
                // does not open afterwards.
                if (LoginUser.read() == null) {
                    Intent intent = new Intent(GoodsDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GoodsDetailsActivity.this, CartActivity.class);
                    // If a CartActivity is already in the task, the activities above it are
                    // cleared and that instance is reused through onNewIntent instead of a second
                    // copy being stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });
    }

    private void bindAddCartButton() {
        binding.setAddCartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBuyActivity(BuyGoodsActivity.BuyType.AddCart);
            }
        });
    }

    private void bindBuyButton() {
        binding.setBuyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startBuyActivity(BuyGoodsActivity.BuyType.Buy);
            }
        });
    }

    /**
     * Does nothing before the details load. Add-to-cart and buy share this path and differ only in
     * the buyType extra.
     */
    public void startBuyActivity(BuyGoodsActivity.BuyType buyType) {
        GoodsDetailsBean goodsDetailsBean = binding.getGoodsDetails();
        if (goodsDetailsBean != null) {
            Intent intent = new Intent(this, BuyGoodsActivity.class);
            intent.putExtra("goodsInfoBean", (Serializable) goodsDetailsBean.getGoodsInfo());
            // Preselects the first product when the list is not empty. With an empty list,
            // BuyGoodsActivity gets no goodsSpecProductItemBean extra.
            if (!goodsDetailsBean.getProductList().isEmpty()) {
                intent.putExtra("goodsSpecProductItemBean", (Serializable) goodsDetailsBean.getProductList().get(0));
            }
            intent.putExtra("buyType", buyType);
            // Request code 1 ties the buy screen's result to the branch in onActivityResult.
            startActivityForResult(intent, 1);
        }
    }

    private void bindScanButton() {
        binding.setScanClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsDetailsActivity.this, ScanActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 1 is handled here, and only RESULT_OK changes anything. The returned product
        // is stored on the bound goods info, so views bound to it reflect the choice.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                GoodsSpecProductItemBean goodsSpecProductItemBean = (GoodsSpecProductItemBean) data.getSerializableExtra("goodsSpecProductItemBean");
                binding.getGoodsDetails().getGoodsInfo().setSelectProductBean(goodsSpecProductItemBean);
            }
        } else {
            // Every code other than 1 is passed to the superclass; code 1 never reaches it.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
