/*
 * Opens the user's orders as status tabs. onCreate inflates the layout and toolbar and reads an
 * optional OrderStatus extra named orderStatus. setupViewPager then attaches an OrderPagerAdapter
 * and jumps to that status's tab.
 */
package com.wx.mine.order.normal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.CustomOrderListBinding;
import com.pridera.R;

public class OrderListActivity extends BaseActivity {

    private OrderStatus status = OrderStatus.All;
    private CustomOrderListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_list);
        setupToolbar(binding, R.string.my_order);
        setupToolbar(binding);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            status = (OrderStatus) bundle.get("orderStatus");
            // A missing or null extra keeps the All tab. Completed also has position 0, so passing
            // it opens All as well.
            if (status == null){
                status = OrderStatus.All;
            }
        }

        setupViewPager();
    }

    private void setupViewPager() {
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(orderPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // This must follow setAdapter, because the pager can only select a page once it has pages.
        binding.viewPager.setCurrentItem(status.getStatusPosition());
    }
}
