/*
 * Lists filter choices under group titles and keeps at most one chosen item per group name. Taps
 * on content rows toggle the item in selectedGoods, keyed by group name, and getSelectedJson turns
 * the current choices into a JSON object. selectedPositions remembers the last tapped row of each
 * group so that row is redrawn when another row of the same group is tapped.
 */
package com.wx.goods.filter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.wx.databinding.GoodsFilterContentItemBinding;
import com.wx.databinding.GoodsFilterTitleItemBinding;
import com.wx.retrofit.bean.FilterItem;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FilterAdapter extends RefreshAdapter<ArrayList<FilterItem>, RefreshAdapter.BaseViewHolder> {
    /**
     * Chosen item per group name, and the data position of the row last tapped in that group.
     */
    private HashMap<String, FilterItem> selectedGoods = new HashMap<>();
    private HashMap<String, Integer> selectedPositions = new HashMap<>();

    public FilterAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(ArrayList<FilterItem> data) {
        // Only stores the list; unlike SpecAdapter.setData it does not notify, so the caller has
        // to refresh the list.
        this.data = data;
    }

    /**
     * Each choice becomes a property named by the item's field name with the value "group:value";
     * e.g. field "brand", group "Brand" and value "X" give {"brand":"Brand:X"}. With no choices
     * the result is an empty object.
     */
    public String getSelectedJson() {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, FilterItem> entry : selectedGoods.entrySet()) {
            FilterItem value = entry.getValue();
            json.addProperty(value.getFieldName(), value.getGroupName() + ":" + value.getValue());
        }
        return json.toString();
    }

    @Override
    public int getContentCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getContentViewType(int position) {
        // Title items use view type 1, all others type 2.
        FilterItem item = data.get(position);
        if (item.isTitle()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_filter_content_list, parent, false);
            return new FilterContentViewHolder(binding);
        } else if (viewType == 1) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_goods_filter_title_list, parent, false);
            return new FilterTitleViewHolder(binding);
        }
        return null;
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        FilterItem item = data.get(position);
        int type = holder.getContentPosition();
        if (type == 2) {
            FilterContentViewHolder contentHolder = (FilterContentViewHolder) holder;
            contentHolder.binding.setItem(item);
            // A content row is drawn as selected when it equals the stored choice for its group.
            contentHolder.binding.setSelected(item.equals(selectedGoods.get(item.getGroupName())));
            contentHolder.binding.executePendingBindings();
        } else if (type == 1) {
            FilterTitleViewHolder titleHolder = (FilterTitleViewHolder) holder;
            titleHolder.binding.setItem(item);
            titleHolder.binding.executePendingBindings();
        }
    }

    class FilterContentViewHolder extends BaseViewHolder {
        private GoodsFilterContentItemBinding binding;

        public FilterContentViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (GoodsFilterContentItemBinding) binding;
        }

        /**
         * Tapping the chosen item removes it, and tapping another replaces the group's choice. The
         * tapped position is recorded either way, and the previously recorded row of the group,
         * possibly this same row, is redrawn together with this one; e.g. Size M at 3 then Size L
         * at 5 redraws 3 as unselected and 5 as selected.
         */
        @Override
        public void onClick(View v) {
            FilterItem item = binding.getItem();
            String key = item.getGroupName();
            if (item.equals(selectedGoods.get(key))) {
                selectedGoods.remove(key);
            } else {
                selectedGoods.put(key, item);
            }

            Integer oldPosition = selectedPositions.put(key, getDataPosition());
            if (oldPosition != null) {
                FilterAdapter.this.notifyItemChanged(oldPosition);
            }
            FilterAdapter.this.notifyItemChanged(getDataPosition());
        }
    }

    class FilterTitleViewHolder extends BaseViewHolder {
        private GoodsFilterTitleItemBinding binding;

        public FilterTitleViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (GoodsFilterTitleItemBinding) binding;
        }

        @Override
        public void bindListeners() {
        }
    }
}
