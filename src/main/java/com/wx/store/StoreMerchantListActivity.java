/*
 * Shows the shop merchant list screen. onCreate inflates the layout through data binding and sets
 * up the toolbar, then adds a map action, a search click handler and a single-page pager. The
 * category filter arrives as the serializable extra filterCategory and goes to the pager adapter,
 * which hands it to the page fragment.
 */
package com.wx.store;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.StoreMerchantListBinding;
import com.wx.home.search.SearchActivity;
import com.wx.merchant.list.StoreMerchantMapActivity;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.pridera.R;

/**
 * 商家列表
 */
public class StoreMerchantListActivity extends BaseActivity {

    private StoreMerchantListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_merchant_list);
        setupToolbar(binding);

        initMapButton();
        initSearchButton();
        initList();
    }

    private void initMapButton() {
        ActionItem item = new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_location_yellow))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the map view of merchants; no filter or extras are passed along.
                        Intent intent = new Intent(StoreMerchantListActivity.this, StoreMerchantMapActivity.class);
                        startActivity(intent);
                    }
                });
        setToolbarAction(binding, item);
    }

    private void initSearchButton() {
        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StoreMerchantListActivity.this, SearchActivity.class);
                // Tags the search with SearchActivity.SearchType.Shop under the key searchType.
                intent.putExtra("searchType", SearchActivity.SearchType.Shop);
                startActivity(intent);
            }
        });
    }

    private void initList() {
        // Stays null when the intent has no extras or no filterCategory entry, and the adapter
        // then receives null.
        MerchantFilterItem selectedFilter = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedFilter = (MerchantFilterItem) bundle.getSerializable("filterCategory");
        }

        StoreMerchantPagerAdapter adapter = new StoreMerchantPagerAdapter(getSupportFragmentManager(), selectedFilter);
        binding.viewPager.setAdapter(adapter);
    }

}
