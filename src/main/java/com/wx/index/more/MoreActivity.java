/*
 * Shows a four-column grid of shortcut entries from MoreAdapter under a toolbar titled with the
 * "more" string. A tap looks up the tapped entry through the adapter and maps its numeric type to
 * the screen to open. The type values set in MoreAdapter and the cases in the click switch must
 * therefore agree.
 */
package com.wx.index.more;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.MoreBinding;
import com.wx.index.custom.CustomListActivity;
import com.wx.index.free.FreeZoneActivity;
import com.wx.index.shake.ShakeActivity;
import com.wx.mine.cart.CartActivity;
import com.wx.retrofit.bean.MoreItemBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

public class MoreActivity extends BaseActivity {

    private MoreBinding binding;
    private MoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more);

        setupToolbar(binding, getString(R.string.more));
        setupToolbar(binding);

        setupRecycler();
    }

    private void setupRecycler() {
        // Four columns per row, so the two entries the adapter builds both sit in the first row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new MoreAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        // The listener is set after setAdapter. The position it receives goes straight to
        // adapter.getItem, which indexes the adapter's own list.
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder viewHolder, int position) {
                MoreItemBean itemBean = adapter.getItem(position);
                // Type 1 opens the cart, 2 the custom list, 3 the free zone and 4 shake. Any other
                // type makes the tap do nothing.
                switch (itemBean.getType()) {
                    case 1:
                        startActivity(new Intent(MoreActivity.this, CartActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(MoreActivity.this, CustomListActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(MoreActivity.this, FreeZoneActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(MoreActivity.this, ShakeActivity.class));
                        break;
                }
            }
        });
    }
}
