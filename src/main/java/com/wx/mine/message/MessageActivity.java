package com.wx.mine.message;

import android.content.Intent;
import android.binding.DataBindingUtil;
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
     * Starts as "0" to match the first tab. It is sent to MessageEditActivity as messageType.
     */
    private String selectedType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        setupToolbar(binding, getString(R.string.message_center));
        setupBackButton(binding);
        initToolbarMenu();
        initTabs();
    }

    private void initToolbarMenu() {
        setupRightAction(binding, new ActionItem()
                .setTitle(getString(R.string.edit))
                .setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MessageActivity.this, MessageEditActivity.class);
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
        // Set after setupWithViewPager. Each callback below forwards the tab to pagerListener so
        // that tab selection still drives the view pager.
        final TabLayout.ViewPagerOnTabSelectedListener pagerListener =
                new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager);
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(TabLayout.Tab tab) {
                // Tab 0 maps to "0", and any other tab maps to "1".
                if (tab.getPosition() == 0) {
                    selectedType = "0";
                } else {
                    selectedType = "1";
                }
                pagerListener.a(tab);
            }

            @Override
            public void b(TabLayout.Tab tab) {
                pagerListener.b(tab);
            }

            @Override
            public void c(TabLayout.Tab tab) {
                pagerListener.c(tab);
            }
        });

    }
}
