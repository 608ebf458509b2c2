/*
 * Lets the user pick a delivery mode and, for self-pick modes, a pickup place, then returns the
 * chosen mode to the caller. The mode list, the place list and the current mode arrive as extras.
 * The current mode and its stored place prefill the binding's deliverMode and place variables.
 * Tapping a mode row or choosing from the place dialog updates those variables. The confirm action
 * reads them back, checks them and returns the mode bean, with the place attached, under
 * deliverModeItemBean.
 */
package com.wx.mine.order.normal.confirm.deliver;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityDeliverModeListBinding;
import com.wx.retrofit.bean.DeliverTypeBean;
import com.wx.retrofit.bean.PickPlace;
import com.wx.widget.DividerDecoration;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.AssociatorDialog;
import com.pridera.R;

import java.util.ArrayList;

public class DeliverModeListActivity extends BaseActivity {

    private ActivityDeliverModeListBinding binding;
    /**
     * Required: when it is missing, the screen closes at once.
     */
    private ArrayList<DeliverTypeBean> modeList;
    /**
     * May be null, in which case the place dialog has no rows.
     */
    private ArrayList<PickPlace> placeList;
    private DeliverModeAdapter modeAdapter;
    private DeliverPlaceAdapter placeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deliver_mode_list);
        setupToolbar(binding, getString(R.string.deliver_mode));
        setupToolbar(binding);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            modeList = (ArrayList<DeliverTypeBean>) bundle.get("deliverModeList");
            placeList = (ArrayList<PickPlace>) bundle.get("selfPickPlaceList");
            // Optional. When null, no mode starts checked and no place is shown.
            DeliverTypeBean modeItemBean = (DeliverTypeBean) bundle.get("deliverModeItemBean");
            if (modeList == null) {
                finish();
            } else {
                setupConfirmButton();
                showDeliverModes(modeItemBean);
                showSelfPickPlaces(modeItemBean != null ? modeItemBean.getSelfPickPlaceItemBean() : null);
            }
        }
    }

    private void setupConfirmButton() {
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.confirm))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The binding, not the adapter, holds the choice to confirm. The toast
                        // shows when no row has been tapped and no initial mode was given.
                        DeliverTypeBean deliverTypeBean = binding.getDeliverMode();
                        if (deliverTypeBean == null) {
                            showToast(R.string.please_select_deliver_mode);
                        } else {
                            PickPlace pickPlace = binding.getPlace();
                            if (deliverTypeBean.isSelfPick() && pickPlace == null) {
                                showToast(R.string.please_choose_where_to_pick_up);
                            } else {
                                // The place is written into the mode bean only for self-pick
                                // modes. Other modes are returned unchanged, along with any place
                                // they already held.
                                if (deliverTypeBean.isSelfPick()) {
                                    deliverTypeBean.setSelfPickPlaceItemBean(pickPlace);
                                }
                                Intent intent = new Intent();
                                // Uses the same key as the incoming extra, so the caller can pass
                                // the result back in on the next launch.
                                intent.putExtra("deliverModeItemBean", deliverTypeBean);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }
                    }
                }));
    }

    private void showDeliverModes(DeliverTypeBean modeItemBean) {
        binding.setDeliverMode(modeItemBean);
        modeAdapter = new DeliverModeAdapter(this, modeList, modeItemBean);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(modeAdapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration(this)
                .setDivider(0.5f, R.color.colorDivider, true));
        // The holder updates selectedIndex before forwarding the click, so getSelectedMode here
        // returns the tapped mode, not the previous one.
        modeAdapter.setItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                DeliverTypeBean deliverTypeBean = modeAdapter.getSelectedMode();
                binding.setDeliverMode(deliverTypeBean);
            }
        });
    }

    private void showSelfPickPlaces(PickPlace pickPlace) {
        binding.setPlace(pickPlace);
        // Built once and reused every time the dialog opens; its rows come from placeList.
        placeAdapter = new DeliverPlaceAdapter(this, placeList);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AssociatorDialog(DeliverModeListActivity.this, placeAdapter
                        , new RefreshRecyclerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                        // The position is the dialog row, mapped back to its PickPlace through the
                        // same adapter.
                        PickPlace place = placeAdapter.getPlace(position);
                        binding.setPlace(place);
                    }
                }).show();
            }
        });
    }
}
