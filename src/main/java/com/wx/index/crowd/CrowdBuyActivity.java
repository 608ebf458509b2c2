/*
 * Sets up the crowd-buy screen: binds the layout, sets the toolbar title, and fills a vertical
 * list with the fixed crowd-buy rows and their divider spacing.
 */
package com.wx.index.crowd;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.CrowdBuyBinding;
import com.pridera.R;

public class CrowdBuyActivity extends BaseActivity{
    private CrowdBuyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_crowd_buy);
        setupToolbar(binding, getString(R.string.crowd_buy));
        setupToolbar(binding);

        setupRecyclerView();

    }

    private void setupRecyclerView() {
        // Vertical and not reversed, so the banner row at position 0 sits at the top.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //设置间隔分割线
        binding.recyclerView.addItemDecoration(new CrowdDividerDecoration(this));
        // The adapter ignores set data, so no loading step is needed here.
        binding.recyclerView.setAdapter(new CrowdBuyAdapter(this));
    }
}
