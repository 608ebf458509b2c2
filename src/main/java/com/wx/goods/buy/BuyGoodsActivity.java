/*
 * Shows a bottom-anchored sheet where the user picks spec values and a quantity for one goods
 * item, then either adds that product to the cart through a network call or opens an order-check
 * screen with it. onCreate reads the goods, an optional product and the BuyType from the launching
 * intent, binds them, and wires the spec list and the buttons. SpecAdapter holds the selection and
 * quantity that both actions read at click time. The paths that end with a product set RESULT_OK
 * with it under "goodsSpecProductItemBean"; both actions first send a logged-out user to
 * LoginActivity.
 */
package com.wx.goods.buy;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityBuyGoodsBinding;
import com.wx.goods.order.FreeGoodsCheckOrderActivity;
import com.wx.goods.order.GoodsCheckOrderActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CartApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CartGoodsBean;
import com.wx.retrofit.bean.GoodsInfoBean;
import com.wx.retrofit.bean.GoodsSpecProductItemBean;
import com.wx.retrofit.bean.LoginUser;
import com.wx.widget.DividerDecoration;
import com.pridera.R;

import java.io.Serializable;
import java.util.ArrayList;

public class BuyGoodsActivity extends BaseActivity {
    private GoodsInfoBean goodsInfo;
    private GoodsSpecProductItemBean specProduct;
    private ActivityBuyGoodsBinding binding;
    private SpecAdapter specAdapter;

    /**
     * The value comes from the intent and is stored in the binding; the bottom button reads it
     * back, and only AddCart leads to addToCart, while Spec and Buy both lead to buyNow.
     */
    public enum BuyType {Spec, AddCart, Buy}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_goods);

        // The screen cannot run without extras, so it closes before any field is read.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // Bundle.get plus a cast means the caller must store objects of exactly these types under
        // these keys, or a ClassCastException is thrown here; specProduct may be absent, but
        // goodsInfo and buyType are required.
        goodsInfo = (GoodsInfoBean) extras.get("goodsInfoBean");
        specProduct = (GoodsSpecProductItemBean) extras.get("goodsSpecProductItemBean");
        BuyType buyType = (BuyType) extras.get("buyType");
        if (goodsInfo == null || buyType == null) {
            finish();
            return;
        }
        binding.setGoodsInfo(goodsInfo);
        // The initial product shown is the one stored on goodsInfo, not the specProduct extra;
        // that extra is used only when there are no spec rows.
        binding.setSpecProduct(goodsInfo.getSelectProductBean());
        binding.setBuyType(buyType);

        // setupSpecList creates specAdapter, which the handlers wired after it read when a button
        // is tapped.
        setupCloseListener();
        setupSpecList();
        setupBottomButtonListener();
        setupAddCartListener();
        setupBuyListener();
    }

    private void setupCloseListener() {
        binding.setOnImageClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Every selection change updates the bound product and the pending result, so closing through
     * the image still returns the latest selection, or a null product when the selection is
     * incomplete.
     */
    private void setupSpecList() {
        specAdapter = new SpecAdapter(this, goodsInfo.getSpecList(), goodsInfo.getProductList());
        specAdapter.setOnProductSelectListener(new SpecAdapter.OnProductSelectListener() {
            @Override
            public void onProductSelected(int count, GoodsSpecProductItemBean product) {
                binding.setSpecProduct(product);
                Intent intent = new Intent();
                intent.putExtra("goodsSpecProductItemBean", (Serializable) product);
                setResult(RESULT_OK, intent);
            }
        });
        // Restoring replays the saved choices through the adapter's listener, so the binding and
        // result are filled before the list is shown.
        specAdapter.restoreSelection(goodsInfo.getSelectProductBean());
        binding.rvSpecs.setLayoutManager(new LinearLayoutManager(this));
        // With all animation durations at zero, the full refresh SpecAdapter issues after every
        // chip tap redraws the rows at once.
        binding.rvSpecs.getItemAnimator().setAddDuration(0);
        binding.rvSpecs.getItemAnimator().setMoveDuration(0);
        binding.rvSpecs.getItemAnimator().setRemoveDuration(0);
        binding.rvSpecs.getItemAnimator().setChangeDuration(0);
        binding.rvSpecs.setAdapter(specAdapter);
        RecyclerView.ItemDecoration decoration = new DividerDecoration(this).setDivider(0.5f, R.color.colorDivider, true);
        binding.rvSpecs.addItemDecoration(decoration);
        // getContentCount counts the spec rows plus one quantity row, so 1 means there are no
        // specs; with nothing to pick, the passed-in specProduct becomes the selection directly
        // and the quantity row clamps against its stock.
        if (specAdapter.getContentCount() == 1) {
            specAdapter.setSelectedProduct(specProduct);
            binding.setSpecProduct(specProduct);
        }
    }

    /**
     * AddCart adds to the cart; Spec and Buy both go to buyNow.
     */
    private void setupBottomButtonListener() {
        binding.setOnSpecClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.getBuyType() == BuyType.AddCart) {
                    addToCart();
                } else {
                    buyNow();
                }
            }
        });
    }

    /**
     * This handler always adds to the cart, whatever the BuyType.
     */
    private void setupAddCartListener() {
        binding.setOnCountClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });
    }

    /**
     * Requires a logged-in user and a complete selection, reading the quantity from the adapter;
     * on success it shows a toast, returns the product and closes.
     */
    private void addToCart() {
        if (LoginUser.read() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Kept final so the anonymous subscriber can put it into the result intent.
        final GoodsSpecProductItemBean product = specAdapter.getSelectedProduct();
        if (product == null) {
            showToast(R.string.select_spec);
            return;
        }
        int quantity = specAdapter.getQuantity();
        CartApi cartApi = ApiClient.getRetrofit().create(CartApi.class);
        ApiSubscriber subscriber = new ApiSubscriber<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                BuyGoodsActivity.this.showToast("已添加到购物车");
                Intent intent = new Intent();
                intent.putExtra("goodsSpecProductItemBean", (Serializable) product);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
        // The request runs on the io scheduler and delivers on the main thread, since onSuccess
        // shows a toast and finishes the activity.
        cartApi.addCartGoods(product.getProductId(), quantity, null)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * This handler always goes to buyNow, whatever the BuyType.
     */
    private void setupBuyListener() {
        binding.setOnMinusClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyNow();
            }
        });
    }

    /**
     * Builds a one-line order from the selection, e.g. quantity 3 gives a single CartGoodsBean
     * with the goods id, product id, goods name and 3, and opens the free or the normal
     * order-check screen according to isFreeType.
     */
    private void buyNow() {
        if (LoginUser.read() == null) {
            startActivity(new Intent(BuyGoodsActivity.this, LoginActivity.class));
            return;
        }

        GoodsSpecProductItemBean product = specAdapter.getSelectedProduct();
        if (product == null) {
            showToast(R.string.select_spec);
            return;
        }
        int quantity = specAdapter.getQuantity();
        ArrayList<CartGoodsBean> goodsList = new ArrayList<>();
        goodsList.add(new CartGoodsBean(goodsInfo.getGoodsId(), product.getProductId(), goodsInfo.getGoodsName(), quantity));
        if (goodsInfo.isFreeType()) {
            Intent intent = new Intent(BuyGoodsActivity.this, FreeGoodsCheckOrderActivity.class);
            intent.putExtra("goodsList", goodsList);
            startActivity(intent);
        } else {
            Intent intent = new Intent(BuyGoodsActivity.this, GoodsCheckOrderActivity.class);
            intent.putExtra("goodsList", goodsList);
            startActivity(intent);
        }

        // After the order screen is started, this sheet returns the product and closes so it does
        // not stay underneath.
        Intent intent = new Intent();
        intent.putExtra("goodsSpecProductItemBean", (Serializable) product);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Pins the window to the bottom edge with no margins by updating the attributes of the window
     * once it is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 设置窗口位置
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.verticalMargin = 0;
        params.horizontalMargin = 0;
        getWindow().setAttributes(params);
    }
}
