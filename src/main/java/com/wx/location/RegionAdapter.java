/*
 * Adapter for one level of the province, city and district lists, backed by an ArrayList of
 * AssociatorItem, which tracks a single selected index. Setting data resets the selection, and
 * changing the selection redraws only the old and new rows. Binding marks the row whose position
 * equals the index.
 */
package com.wx.location;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.LocationItemBinding;
import com.wx.retrofit.bean.AssociatorItem;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;

public class RegionAdapter extends RefreshAdapter {

    /**
     * -1 means no selection, and getSelected then returns null.
     */
    private int selectedIndex = -1;

    public RegionAdapter(Context context) {
        super(context);
    }

    public void setData(ArrayList<AssociatorItem> data) {
        this.data = data;
        // Reset so that an index from an earlier list never points into the new one.
        this.selectedIndex = -1;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        int pre = selectedIndex;
        selectedIndex = position;
        // Example: a selection moving from 2 to 5 redraws rows 2 and 5 only.
        notifyItemChanged(pre);
        notifyItemChanged(selectedIndex);
    }

    public AssociatorItem getSelected() {
        return selectedIndex == -1 ? null : ((ArrayList<AssociatorItem>) data).get(selectedIndex);
    }

    @Override
    public int getContentCount() {
        // Null data, as after the cascade clears a list, counts as empty.
        return data == null ? 0 : ((ArrayList<AssociatorItem>) data).size();
    }

    public RegionViewHolder createRegionHolder(ViewGroup parent, int type) {
        ViewDataBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.item_location_list, parent, false);
        return new RegionViewHolder(binding);
    }

    public void onBindWrappedHolder(RegionViewHolder holder, int position) {
        AssociatorItem location = ((ArrayList<AssociatorItem>) data).get(position);
        holder.binding.setText(location.getName());
        holder.binding.setSelected(selectedIndex == position);
        // Applies the bindings now, so the row shows its new text and state in this bind pass.
        holder.binding.executePendingBindings();
    }

    @Override
    public void setData(Object data) {
        setData((ArrayList<AssociatorItem>) data);
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        onBindWrappedHolder((RegionViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int type) {
        return createRegionHolder(parent, type);
    }

    public static class RegionViewHolder extends BaseViewHolder {

        private LocationItemBinding binding;

        public RegionViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (LocationItemBinding) binding;
        }
    }
}
