/*
 * Lists the goods passed in the "goodsList" extra in a vertical list with thin dividers, for
 * viewing only; the screen closes when the intent carries no extras.
 */
package com.wx.goods.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityOrderGoodsListBinding;
import com.wx.mine.order.normal.OrderGoodsAdapter;
import com.wx.widget.DividerDecoration;
import com.pridera.R;

import java.util.ArrayList;

public class OrderGoodsListActivity extends BaseActivity {

    private ActivityOrderGoodsListBinding binding;

    private OrderGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_goods_list);
        setupToolbar(binding, R.string.order_details);
        setupToolbar(binding);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }

        // The list is read as a raw ArrayList and handed to the adapter as it is; when the key is
        // missing, the adapter receives null.
        ArrayList goodsList = (ArrayList) extras.getSerializable("goodsList");
        initRecyclerView();
        adapter.setData(goodsList);
    }

    /**
     * Must run before setData in onCreate, because it creates the adapter.
     */
    private void initRecyclerView() {
        adapter = new OrderGoodsAdapter(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerDecoration(this).setDivider(0.5f, R.color.colorDivider, true));
        binding.recyclerView.setAdapter(adapter);
    }
}
