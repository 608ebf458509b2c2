/*
 * Loads one customizable product's configuration from the server, using the id carried by the
 * launching intent (either a goods item or a previously saved part spec), then shows one pager
 * page per part where the user picks one param per part. The picks live in selectedParts, indexed
 * like the parts list and like the columns of each spec group, with selectedCount tracking the
 * filled slots. Every pick goes through onPartSelected, which updates both and reruns
 * refreshEnabledOptions so the other parts only offer params that still fit some spec group. The
 * compare, next, order and add buttons are wired only after the configuration arrives, so their
 * handlers can rely on customDetail and selectedParts.
 */
package com.wx.index.custom.assemble;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.CustomAssembleActivityBinding;
import com.wx.index.custom.compare.CustomCompareActivity;
import com.wx.index.custom.order.CustomCheckOrderActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CustomApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CustomPartSpec;
import com.wx.retrofit.bean.CustomProductCache;
import com.wx.retrofit.bean.CustomProductConfigBean;
import com.wx.retrofit.bean.CustomProductItemBean;
import com.wx.retrofit.bean.GoodsBean;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.ParamBean;
import com.pridera.R;

import java.util.ArrayList;
import java.util.List;

public class CustomAssembleActivity extends BaseActivity {

    private CustomAssembleActivityBinding binding;
    private CustomProductConfigBean customDetail;
    private CustomPartSpec selectedItem;
    /**
     * One slot per part; slot i matches customDetail.getParts().get(i) and entry i of each spec
     * group, and null means no param is picked for that part.
     */
    private ParamBean[] selectedParts;
    /**
     * Count of non-null slots, kept up to date step by step instead of recounted; it equals
     * selectedParts.length exactly when every part has a pick.
     */
    private int selectedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_assemble);
        setupToolbar(binding, R.string.private_custom);
        setupToolbar(binding);
        Bundle args = getIntent().getExtras();
        // Without extras there is no product id to load, so the screen closes.
        if (args == null) {
            finish();
            return;
        }
        GoodsBean item = (GoodsBean) args.get("customGoodsItemBean");
        CustomPartSpec itemBean = (CustomPartSpec) args.get("customItemBean");
        // A goods item wins if both extras are present; only the saved-spec path sets
        // selectedItem, which setupPartTabs later uses to preselect params.
        if (item != null) {
            fetchCustomDetail(item.getCustomId());
        } else if (itemBean != null){
            selectedItem = itemBean;
            fetchCustomDetail(itemBean.getCustomId());
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the cache size each time the screen comes to the front, so the badge matches the
        // cache as it is now.
        updateCartCount();
    }

    private void fetchCustomDetail(String customId) {
        ApiClient.getRetrofit().create(CustomApi.class)
                .fetchCustom(customId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        onDetailLoaded((CustomProductConfigBean) baseResponse);
                    }
                    public void onDetailLoaded(CustomProductConfigBean detailBean) {
                        // customDetail must be assigned before the setup calls, which all read it,
                        // and setupPartTabs must create selectedParts before any button handler
                        // can run.
                        customDetail = detailBean;
                        showPrice();
                        setupCompareButton();
                        setupPartTabs();
                        setupPrevButton();
                        setupOrderButton();
                        setupAddToCartButton();
                    }
                });
    }

    private void updateCartCount() {
        binding.setCompareCount(String.valueOf(CustomProductCache.read().getList().size()));
    }

    private void showPrice() {
        binding.setPrice(customDetail.getCustomInfo().getPrice());
    }

    private void setupCompareButton() {
        binding.setOnCompareClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The compare screen opens only when the cache holds at least one product.
                if (CustomProductCache.read().getList().isEmpty()) {
                    showToast(R.string.compare_list_empty_add_product_first);
                } else {
                    Intent intent = new Intent(CustomAssembleActivity.this, CustomCompareActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void setupPartTabs() {
        if (selectedItem != null) {
            selectedParts = selectedItem.getSelectedPartArray();
            // The saved array's length is taken as the count, so every restored slot counts as
            // picked.
            selectedCount = selectedParts.length;
            for (int i = selectedParts.length - 1; i >= 0; i--) {
                // indexOf locates the saved param in the freshly loaded list by equals, and the
                // loaded object then replaces it in the slot and is marked selected, so the page
                // adapters, which read isSelected on the loaded beans, show the pick.
                int po = customDetail.getParts().get(i).getParams().indexOf(selectedParts[i]);
                ParamBean selectedBean = customDetail.getParts().get(i).getParams().get(po);
                selectedBean.setSelected(true);
                selectedParts[i] = selectedBean;
                // Passing i leaves part i's own flags alone while the other parts are checked
                // against every slot restored so far.
                refreshEnabledOptions(i);
            }
        } else {
            // Fresh screen: all slots null and count 0; -1 matches no part, so each part enables
            // every param found in any spec group.
            selectedParts = new ParamBean[customDetail.getParts().size()];
            refreshEnabledOptions(-1);
        }
        binding.viewPager.setAdapter(new
                CustomAssemblePagerAdapter(getSupportFragmentManager(), customDetail, new CustomParamAdapter.OnParamSelectedListener() {
            @Override
            public void onPartSelected(int index, ParamBean partItemBean) {
                // Only a change between empty and filled moves the count. Example with three
                // parts, slots [A, null, null], count 1: picking B for part 1 gives 2, tapping B
                // again (the adapter then reports null) gives 1, and swapping A for another param
                // of part 0 leaves it unchanged.
                if (selectedParts[index] != null && partItemBean == null) {
                    selectedCount--;
                } else if (selectedParts[index] == null && partItemBean != null) {
                    selectedCount++;
                }
                selectedParts[index] = partItemBean;
                binding.setAllSelected(selectedCount == selectedParts.length);
                refreshEnabledOptions(index);
            }
        }));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    // For every part other than the changed one, enable only the params that still
    // appear in a spec combination matching the selections of the remaining parts.
    private void refreshEnabledOptions(int changedIndex) {
        // Example with spec groups ["A","X"] and ["B","Y"] and part 0 holding param number "A":
        // while checking part 1, the first group passes and the second breaks, since "B" does not
        // contain "A", so "X" stays enabled and "Y" is disabled.
        for (int i = selectedParts.length - 1; i >= 0; i--) {
            if (i == changedIndex) continue;
            List<List<String>> matchedList = new ArrayList<>();
            for (List<String> specList : customDetail.getSpecGroups()) {
                int m;
                for (m = selectedParts.length - 1; m >= 0; m--) {
                    if (m == i) continue;
                    // specList.get(m) is a String, so the test is a substring match of the param
                    // number; empty slots never rule a group out.
                    if (selectedParts[m] != null
                            && !specList.get(m).contains(selectedParts[m].getParamNumber())) break;
                }
                // m reaches -1 only when the loop ran to the end without a break, meaning no other
                // picked part conflicts with this group.
                if (m == -1) matchedList.add(specList);
            }
            for (ParamBean paramBean : customDetail.getParts().get(i).getParams()) {
                // Each param starts disabled and is re-enabled by the first matching group.
                paramBean.setEnabled(false);
                for (List<String> matchedSpecList : matchedList) {
                    if (matchedSpecList.get(i).contains(paramBean.getParamNumber())) {
                        paramBean.setEnabled(true);
                        break;
                    }
                }
            }
        }
        // Every live page rereads the shared beans; the cast requires that this screen's fragment
        // manager holds only CustomAssembleFragment pages.
        if (getSupportFragmentManager().getFragments() != null)
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null)
                    ((CustomAssembleFragment)fragment).refreshSelection();
            }
    }

    private void setupPrevButton() {
        // Jump to the first part without a selection, starting at the current page and wrapping around.
        binding.setOnNextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = binding.viewPager.getCurrentItem();
                // Example with four parts, current page 2 and slots [A, null, C, D]: the first
                // loop finds nothing at 2 or 3, and the second finds slot 1; when every slot is
                // filled nothing moves.
                for (int i = currentPosition; i < selectedParts.length; i++) {
                    if (selectedParts[i] == null) {
                        binding.viewPager.setCurrentItem(i);
                        return;
                    }
                }
                for (int i = 0; i < currentPosition; i++) {
                    if (selectedParts[i] == null) {
                        binding.viewPager.setCurrentItem(i);
                        return;
                    }
                }
            }
        });
    }

    private void setupOrderButton() {
        binding.setOnOrderClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user only the login screen opens and no request is sent; the
                // user has to tap again afterwards.
                if (LoginUser.read() == null) {
                    Intent intent = new Intent(CustomAssembleActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The spec is built from the current slots and sent to the server, whose
                    // returned product id reaches the check-order screen as the productId extra.
                    CustomPartSpec item = new CustomPartSpec(customDetail.getCustomInfo().getId(), selectedParts);
                    ApiClient.getRetrofit().create(CustomApi.class)
                            .fetchCustomProduct(item.getCustomId(), item.getPartSpecs())
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber(CustomAssembleActivity.this) {
                                @Override
                                public void onSuccess(BaseResponse baseResponse) {
                                    onProductCreated((CustomProductItemBean) baseResponse);
                                }
                                public void onProductCreated(CustomProductItemBean productItemBean) {
                                    Intent intent = new Intent(CustomAssembleActivity.this, CustomCheckOrderActivity.class);
                                    intent.putExtra("productId", productItemBean.getProductId());
                                    startActivity(intent);
                                }
                            });

                }
            }
        });
    }

    private void setupAddToCartButton() {
        binding.setOnAddClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding requires a pick for every part.
                if (selectedCount < selectedParts.length) {
                    showToast(R.string.select_the_complete_part_param);
                    return;
                }
                CustomPartSpec item = new CustomPartSpec(customDetail.getCustomInfo().getId(), selectedParts);
                // A false result means the cache already holds this combination; the badge is
                // refreshed only after a successful add.
                if (CustomProductCache.read().addCustomInfo(item)) {
                    showToast(R.string.add_success);
                    updateCartCount();
                } else {
                    showToast(R.string.custom_product_already_exist);
                }
            }
        });
    }
}
