/*
 * Hosts three coupon-list pages in a ViewPager linked to a TabLayout. The pager is built only once
 * this fragment is both created and visible. Its click handler reloads only the page currently
 * shown, and showTitle displays a value pushed in by UsablePacketFragment.
 */
package com.wx.mine.cattle.packet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentPacketCattleBinding;
import com.pridera.R;

public class PacketCattleFragment extends BaseFragment {

    private FragmentPacketCattleBinding binding;
    private PacketCattlePagerAdapter pagerAdapter;
    private boolean visible;
    private boolean viewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_packet_cattle, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupClickListener();
        viewCreated = true;
        // The pager is built by whichever of onViewCreated or setUserVisibleHint is the first to
        // see both flags true.
        if (visible) {
            setupViewPager();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (viewCreated && visible) {
            setupViewPager();
        }
    }

    private void setupViewPager() {
        // The null check stops repeated visibility hints from rebuilding the pager. The child
        // fragment manager owns the nested pages, and an offscreen limit of 3 covers both
        // neighbours of any of the 3 pages, so every tab keeps its loaded list.
        if (pagerAdapter == null) {
            pagerAdapter = new PacketCattlePagerAdapter(getChildFragmentManager());
            binding.viewPager.setOffscreenPageLimit(3);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        }
    }

    //设置点击事件
    private void setupClickListener() {
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to whichever page PacketCattlePagerAdapter last recorded as primary.
                pagerAdapter.refreshCurrent();
            }
        });
    }

    /**
     * Called by UsablePacketFragment after each successful load, with the value from getMyCow.
     */
    public void showTitle(String title) {
        binding.setText(title);
    }
}
