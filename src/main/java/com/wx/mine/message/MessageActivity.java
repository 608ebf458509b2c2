/*
 * Shows the message center as two tabs backed by MessagePagerAdapter and keeps selectedType in
 * step with the chosen tab. The toolbar's edit action opens MessageEditActivity with that type, so
 * the editor works on the list that is currently shown.
 */
package com.wx.mine.message;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityMessageBinding;
import com.pridera.R;

public class MessageActivity extends BaseActivity {

    private ActivityMessageBinding binding;
    /**
     * Tab position 0 maps to "0" and any other position to "1"; the initial value matches the
     * first tab.
     */
    private String selectedType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        setupToolbar(binding, getString(R.string.message_center));
        setupToolbar(binding);
        initToolbarMenu();
        initTabs();
    }

    private void initToolbarMenu() {
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.edit))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MessageActivity.this, MessageEditActivity.class);
                        // Passes the current tab's type; MessageEditActivity finishes at once if
                        // this extra is missing.
                        intent.putExtra("messageType", selectedType);
                        startActivity(intent);
                    }
                }));
    }


    private void initTabs() {

        //创建分页的 PagerAdapter
        final MessagePagerAdapter adapter = new MessagePagerAdapter(getSupportFragmentManager());
        //绑定
        binding.viewPager.setAdapter(adapter);
        //设置  tabLayout 的 标签
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Wraps the stock listener that switches ViewPager pages, so the custom listener below can
        // record the type and still drive the pager.
        final TabLayout.ViewPagerOnTabSelectedListener pagerListener =
                new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager);
        // Each callback forwards to pagerListener so that tapping a tab still moves the ViewPager;
        // selectedType is updated before that forwarding happens.
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    selectedType = "0";
                } else {
                    selectedType = "1";
                }
                pagerListener.onTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                pagerListener.onTabUnselected(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                pagerListener.onTabReselected(tab);
            }
        });

    }
}
