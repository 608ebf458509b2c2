/*
 * Shows the track list screen. setupViews builds a TrackAdapter, routes each row click to a
 * confirmation dialog chosen by the row's view type, attaches the adapter to the refreshable
 * recycler view and starts loading. Confirming either dialog calls the adapter's deleteItem with
 * the clicked position.
 */
package com.wx.mine.track;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.TrackListBinding;
import com.wx.retrofit.bean.SampleProductListBean;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SearchItemDecoration;
import com.pridera.R;

public class TrackListActivity extends BaseActivity {
    private TrackListBinding binding;
    private TrackAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_list);

        // Both toolbar overloads run, and only this first one sets a title, taken from a string
        // resource.
        setupToolbar(binding, R.string.my_tracks);
        setupToolbar(binding);
        setupViews();
    }

    private void setupViews() {
        adapter = new TrackAdapter(this);
        // This must be registered before rows are bound, because each row's click reads this
        // listener.
        adapter.setItemClickListener(new TrackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This follows the adapter's parity rule, so position 4 gives type 0 and opens the
                // goods dialog.
                int type = adapter.getItemViewType(position);
                // 0: goods item, 1: merchant item
                if (type == 0) {
                    confirmGoodsDelete(position);
                } else if (type == 1) {
                    confirmMerchantDelete(position);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SearchItemDecoration(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // appends an empty bean instead of loading data
                binding.recyclerView.appendData(new SampleProductListBean());
            }
        });
        // Starts the first load once the adapter and its listeners are in place.
        binding.recyclerView.startLoadMore();
    }

    private void confirmMerchantDelete(final int position) {
        new ConfirmDialog(this, R.string.confirm_delete_track, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when the row was clicked.
                adapter.deleteItem(position);
            }
        }).show();
    }

    private void confirmGoodsDelete(final int position) {
        new ConfirmDialog(this, R.string.confirm_delete_track, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This gets the same deleteItem call as the merchant dialog; only the branch that
                // opens it differs.
                adapter.deleteItem(position);
            }
        }).show();
    }
}
