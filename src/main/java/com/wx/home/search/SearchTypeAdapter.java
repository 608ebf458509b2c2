/*
 * Supplies the dropdown rows for choosing a search type, one row per SearchType constant in
 * declaration order, each showing its display name. SearchActivity relies on that order to turn a
 * clicked position back into a constant.
 */
package com.wx.home.search;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ItemSearchTypeListBinding;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;
import java.util.Collections;

public class SearchTypeAdapter extends RefreshAdapter<ArrayList<SearchActivity.SearchType>, SearchTypeAdapter.TypeViewHolder> {

    // 类型列表固定，忽略外部传入的数据
    @Override
    public void setData(ArrayList<SearchActivity.SearchType> values) {
    }

    @Override
    public void bindContentHolder(TypeViewHolder viewHolder, int pos) {
        // pos indexes the constants directly, since this list has no tip or header row.
        viewHolder.binding.setText(data.get(pos).getTypeName());
    }

    public SearchTypeAdapter(Context context) {
        super(context);
        // The list is filled once here, and because setData is ignored it never changes
        // afterwards.
        data = new ArrayList<SearchActivity.SearchType>();
        Collections.addAll(data, SearchActivity.SearchType.values());
    }

    @Override
    public int getContentCount() {
        return data.size();
    }

    @Override
    public TypeViewHolder createContentHolder(ViewGroup parent, int i) {
        ItemSearchTypeListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_search_type_list, parent, false);
        return new TypeViewHolder(binding);
    }

    class TypeViewHolder extends BaseViewHolder {
        private ItemSearchTypeListBinding binding;

        public TypeViewHolder(ViewDataBinding bd) {
            super(bd.getRoot());
            this.binding = (ItemSearchTypeListBinding) bd;
        }
    }
}
