/*
 * Shows merchant cards in a two-column grid. The layout is inflated with data binding, and once
 * the view exists the RecyclerView gets a two-span GridLayoutManager, GridSpacingDecoration for
 * the gaps and a DiscountMerchantAdapter for its rows. Each pager page creates its own instance of
 * this fragment.
 */
package com.wx.discount.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.FragmentDiscountMerchantListBinding;
import com.pridera.R;

public class DiscountMerchantListFragment extends Fragment {

    private FragmentDiscountMerchantListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discount_merchant_list,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Two spans match GridSpacingDecoration, which handles only span index 0 or 1 and treats
        // positions 0 and 1 as the top row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(getContext()));
        // A new adapter is built from the fragment's context each time the view is created.
        binding.recyclerView.setAdapter(new DiscountMerchantAdapter(getContext()));
    }
}
