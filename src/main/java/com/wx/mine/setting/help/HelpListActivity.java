/*
 * Shows the usage-help screen: a data-bound layout with a titled toolbar and a RecyclerView filled
 * by HelpListAdapter and separated by HelpListDivider lines.
 */
package com.wx.mine.setting.help;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.HelpListBinding;
import com.pridera.R;

/**
 * 使用帮助
 */

public class HelpListActivity extends BaseActivity {
    private HelpListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_list);
        setupToolbar(binding,R.string.use_help);
        setupToolbar(binding);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Each row gets a thin line above it from HelpListDivider, except the row at adapter
        // position 0.
        binding.recyclerView.setAdapter(new HelpListAdapter(this));
        binding.recyclerView.addItemDecoration(new HelpListDivider(this));
    }
}
