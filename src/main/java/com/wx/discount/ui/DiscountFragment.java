/*
 * Shows a tabbed pager of merchant lists. The layout is inflated through data binding in
 * onCreateView, and onViewCreated then gives the pager a DiscountPagerAdapter and links the tab
 * strip to it. The binding field is set only in onCreateView, so setupViewPager must run after the
 * view exists.
 */
package com.wx.discount.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.DiscountFragmentBinding;
import com.pridera.R;

public class DiscountFragment extends Fragment {

    private DiscountFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discount, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
    }

    private void setupViewPager() {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one, so their lifecycle follows this fragment.
        binding.viewPager.setAdapter(new DiscountPagerAdapter(getChildFragmentManager()));
        // The tabs are built from the adapter's page count and titles, so this must run after
        // setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
