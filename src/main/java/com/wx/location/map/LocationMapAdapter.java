/*
 * Shows POI search results as rows of name and address for the location picker's list. The list is
 * held by reference in the inherited data field and replaced wholesale by setData. It may be null,
 * and only getContentCount guards against that.
 */
package com.wx.location.map;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.wx.databinding.MapAddressItemBinding;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.List;

public class LocationMapAdapter extends RefreshAdapter<List<PoiInfo>, LocationMapAdapter.AddressViewHolder> {

    public LocationMapAdapter(Context context) {
        super(context);
    }

    public PoiInfo getItem(int position) {
        // Indexes straight into the list, so callers must stay below getContentCount.
        return data.get(position);
    }

    public List<PoiInfo> getAllItems() {
        return data;
    }

    @Override
    public void setData(List<PoiInfo> data) {
        this.data = data;
    }

    @Override
    public int getContentCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public AddressViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // The row layout has to produce a MapAddressItemBinding, because the holder casts the
        // binding it receives to that type.
        return new AddressViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_map_address_list, parent, false));
    }

    @Override
    public void bindContentHolder(AddressViewHolder holder, int position) {
        PoiInfo PoiInfo = getItem(position);
        holder.binding.setName(PoiInfo.name);
        holder.binding.setAddress(PoiInfo.address);
    }

    class AddressViewHolder extends BaseViewHolder {

        private MapAddressItemBinding binding;

        public AddressViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (MapAddressItemBinding) binding;
        }
    }
}
