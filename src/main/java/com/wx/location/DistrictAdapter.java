/*
 * Shows the districts of one city as selectable items and reports the one the user picks. The
 * constructor takes the district list and the region to preselect. Binding marks the item equal to
 * that region and remembers its view. A click on any item goes through its holder to selectItem,
 * which clears the previous view's mark, marks the new one, records the region and notifies the
 * listener.
 */
package com.wx.location;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemLocationDistrictFlexBinding;
import com.wx.retrofit.bean.AssociatorItem;
import com.wx.retrofit.bean.DistrictListBean;
import com.wx.widget.FlexAdapter;
import com.pridera.R;

/**
 * 展示并选择城市下的区县列表
 */
public class DistrictAdapter extends FlexAdapter {

    /**
     * Source list; every position used by binding and selection indexes getDistrictList() of this
     * bean.
     */
    private DistrictListBean cityList;
    private AssociatorItem selectedRegion;
    /**
     * Root view of the currently marked item; its tag is the holder whose binding gets unmarked on
     * the next selection.
     */
    private View selectedView;
    private OnDistrictSelectedListener listener;

    public DistrictAdapter(Context context, DistrictListBean cityList, AssociatorItem region) {
        super(context);
        this.cityList = cityList;
        selectedRegion = region;
    }

    public void setOnDistrictSelectedListener(OnDistrictSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * selectedView is set only when binding met an item equal to the initial region; until then
     * there is no previous view to clear.
     */
    private void selectItem(View view, int position) {
        if (selectedView != null) {
            ((DistrictViewHolder) selectedView.getTag()).binding.setSelected(false);
        }
        ((DistrictViewHolder) view.getTag()).binding.setSelected(true);
        selectedView = view;
        // The region is looked up by the holder's stored position, so the list must not change
        // between binding and click.
        selectedRegion = cityList.getDistrictList().get(position);
        if (listener != null) {
            listener.onDistrictSelected(selectedRegion);
        }
    }

    @Override
    public int getItemCount() {
        return cityList.getDistrictList().size();
    }

    public DistrictViewHolder createViewHolder(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.item_location_district_flex, parent, false);
        return new DistrictViewHolder(binding);
    }

    public void bindViewHolder(DistrictViewHolder holder, int position) {
        // Stored so onClick can pass the position to selectItem.
        holder.position = position;
        AssociatorItem region = cityList.getDistrictList().get(position);
        holder.binding.setDistrict(region);
        // Matching uses equals, so the preselected region need not be the same instance as a list
        // entry.
        if (region.equals(selectedRegion)) {
            selectedView = holder.binding.getRoot();
            holder.binding.setSelected(true);
        } else {
            holder.binding.setSelected(false);
        }
        holder.binding.getRoot().setOnClickListener(holder);
    }

    @Override
    public void onBindViewHolder(FlexViewHolder holder, int position) {
        bindViewHolder((DistrictViewHolder) holder, position);
    }

    @Override
    public FlexViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public class DistrictViewHolder extends FlexViewHolder implements View.OnClickListener {

        private ItemLocationDistrictFlexBinding binding;
        private int position;

        public DistrictViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemLocationDistrictFlexBinding) binding;
            // The tag lets selectItem get from a clicked or remembered view back to its holder and
            // binding.
            itemView.setTag(this);
        }

        @Override
        public void onClick(View view) {
            selectItem(view, position);
        }
    }

    public interface OnDistrictSelectedListener {
        void onDistrictSelected(AssociatorItem region);
    }
}
