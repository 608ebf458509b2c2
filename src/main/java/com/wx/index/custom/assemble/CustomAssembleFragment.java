/*
 * Shows the params of one part as a flexbox of items, driven by a CustomParamAdapter. The part
 * data arrives through setParts from the pager, while the view arrives through onCreateView, in
 * either order; bindAdapter runs after both and builds the adapter only once the binding and the
 * part are present. refreshSelection lets the activity redraw the page after it changes the shared
 * param flags.
 */
package com.wx.index.custom.assemble;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.CustomAssembleFragmentBinding;
import com.wx.retrofit.bean.PartGroupBean;
import com.pridera.R;

public class CustomAssembleFragment extends BaseFragment {

    private CustomAssembleFragmentBinding binding;
    /**
     * Index of this part in the activity's slots, passed to the adapter as groupIndex and reported
     * back with each pick.
     */
    private int position;
    private PartGroupBean partGroup;
    private CustomParamAdapter.OnParamSelectedListener listener;
    private CustomParamAdapter adapter;

    public void setParts(int position,
                         PartGroupBean partGroup,
                         CustomParamAdapter.OnParamSelectedListener listener) {
        this.position = position;
        this.partGroup = partGroup;
        this.listener = listener;
        bindAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_custom_assemble, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindAdapter();
    }

    private void bindAdapter() {
        // Whichever of setParts and onViewCreated comes second does the work; the first one
        // returns here.
        if (binding == null || partGroup == null) return;
        // A new adapter is built on every call, so a second setParts after the view exists
        // replaces the adapter that refreshSelection talks to.
        adapter = new CustomParamAdapter(getContext(), position, partGroup);
        adapter.setOnPartSelectedListener(listener);
        adapter.fillFlexbox(binding.flexBoxLayout);
    }

    /**
     * Does nothing until bindAdapter has created the adapter: a page kept across a recreation gets
     * its part only when the pager hands it out again, and bindAdapter then shows the current state.
     */
    public void refreshSelection() {
        if (adapter != null) adapter.refreshSelectionState();
    }

}
