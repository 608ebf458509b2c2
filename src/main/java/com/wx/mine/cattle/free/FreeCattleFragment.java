/*
 * Page of the cattle pager that holds a nested two-tab pager of record lists. It builds that pager
 * lazily, once its view exists and the pager reports the page as visible to the user. The two
 * events can arrive in either order, since setUserVisibleHint may run before onCreateView. Child
 * list fragments call setCountText to update the label shown above the tabs.
 */
package com.wx.mine.cattle.free;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentFreeCattleBinding;
import com.pridera.R;

public class FreeCattleFragment extends BaseFragment {
    private FragmentFreeCattleBinding binding;
    /**
     * The two flags let whichever of the view-created or became-visible events arrives last
     * trigger setupPager.
     */
    private boolean viewCreated;
    private boolean visible;
    private FreeRecordPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_free_cattle, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Covers the case where the visibility hint arrived before the view existed.
        if (visible) {
            setupPager();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // Covers the case where the view already exists when the page becomes visible.
        if (viewCreated && visible) {
            setupPager();
        }
    }

    public void setCountText(String text) {
        // binding is set in onCreateView. The child lists that call this are only created after
        // setupPager, which needs the view to exist first.
        binding.setLabel(text);
    }

    // Builds the record pager once, when the view exists and the page is visible.
    private void setupPager() {
        // The null check stops the adapter being rebuilt each time the page becomes visible again.
        if (pagerAdapter == null) {
            // The child fragment manager nests the lists inside this fragment, so their
            // getParentFragment returns it.
            pagerAdapter = new FreeRecordPagerAdapter(getChildFragmentManager());
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        }
    }
}
