/*
 * Shows a delivery tracking page made of a header bound to a LogisticsBean and a list of tracking
 * steps from DeliverTrackAdapter. Both parts are filled locally, and no request is made.
 */
package com.wx.mine.order.normal.details;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.wx.basic.BaseActivity;
import com.wx.databinding.DeliverInfoBinding;
import com.wx.retrofit.bean.LogisticsBean;
import com.pridera.R;

/**
 * Deliver information activity.
 * See order deliver status and tracking info.
 */
public class DeliverInfoActivity extends BaseActivity {

    /**
     * Set in onCreate from the deliver info layout.
     */
    private DeliverInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deliver_info);
        setupToolbar(binding, R.string.view_deliver_tracking);
        setupToolbar(binding);
        setupTrackList();
        setupTrackData();
    }

    /**
     * Setup tracking list.
     */
    private void setupTrackList() {
        DeliverTrackAdapter deliverTrackAdapter = new DeliverTrackAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(deliverTrackAdapter);
        // DeliverTrackAdapter.setData does not read its argument; it builds its own list of five
        // entries.
        deliverTrackAdapter.setData(null);
    }

    /**
     * Setup tracking data
     */
    private void setupTrackData() {
        // The header is bound to a freshly constructed LogisticsBean.
        binding.setDeliverInfo(new LogisticsBean());
    }

}
