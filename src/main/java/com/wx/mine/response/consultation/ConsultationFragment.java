/*
 * Hosts a tab strip and ViewPager whose pages are consultation lists supplied by
 * ConsultationPagerAdapter. The pager uses the child fragment manager, so the list pages belong to
 * this fragment. Tab titles come from the pager adapter through setupWithViewPager.
 */
package com.wx.mine.response.consultation;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.ConsultationFragmentBinding;
import com.pridera.R;

public class ConsultationFragment extends BaseFragment {

    /**
     * 咨询List的View绑定
     */
    private ConsultationFragmentBinding binding;

    /**
     * 咨询项Adapter
     */
    private ConsultationPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ConsultationFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_consultation, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Setup runs only once per fragment instance, guarded by the adapter field.
        if (adapter == null) {

            /**
             * 初始化ViewPager
             */
            adapter = new ConsultationPagerAdapter(getChildFragmentManager());
            binding.viewPager.setAdapter(adapter);

            /**
             * 绑定ViewPager
             */
            binding.tabLayout.setupWithViewPager(binding.viewPager);
            // The pager has four pages, so a limit of 4 keeps every visited page alive. Swiping
            // between tabs then does not destroy a list and reload it from the start.
            binding.viewPager.setOffscreenPageLimit(4);
        }
    }
}
