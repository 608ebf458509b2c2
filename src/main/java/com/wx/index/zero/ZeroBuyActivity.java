/*
 * Sets up the zero-price screen as a two-column grid. The item at index 0, the banner, spans both
 * columns. GridSpacingDecoration adds the gaps and lines, and ZeroBuyAdapter supplies the items.
 * The span lookup here and the adapter's view type both single out index 0, so they must agree on
 * where the banner sits.
 */
package com.wx.index.zero;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityZeroBuyBinding;
import com.pridera.R;

/**
 * 0元购页面
 */
public class ZeroBuyActivity extends BaseActivity {

    private ActivityZeroBuyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zero_buy);
        setupToolbar(binding, R.string.free_zone);
        setupToolbar(binding);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Example: index 0 takes both spans and fills a row alone, while indexes 1 and 2
                // take one span each and share the next row.
                return i == 0 ? 2 : 1;  //轮播横向跨两列
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(this));
        binding.recyclerView.setAdapter(new ZeroBuyAdapter(this));
    }
}
