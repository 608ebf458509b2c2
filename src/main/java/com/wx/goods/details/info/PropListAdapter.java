/*
 * Lists a product's properties as "key:value" rows by copying the map's entries into an array
 * once, in the constructor; counting and binding then index that array.
 */
package com.wx.goods.details.info;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.ItemGoodsInfoPropListBinding;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于显示{@link GoodsInfoFragment}中的参数列表
 */
public class PropListAdapter extends RefreshAdapter<Map.Entry<String, String>[], PropListAdapter.PropViewHolder> {

    public PropListAdapter(Context context, HashMap<String, String> propMap) {
        super(context);
        // Entries follow the HashMap's iteration order, which need not match the order the
        // properties were added.
        data = new Map.Entry[propMap.size()];
        propMap.entrySet().toArray((Map.Entry[]) data);
    }

    /**
     * This override ignores its argument, so the array built in the constructor stays the data
     * shown.
     */
    @Override
    public void setData(Map.Entry<String, String>[] props){
    }

    @Override
    public int getContentCount() {
        return data != null ? ((Map.Entry[]) data).length : 0;
    }

    @Override
    public PropViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new PropViewHolder(DataBindingUtil.inflate(inflater,
                R.layout.item_goods_info_prop_list, parent, false));
    }

    @Override
    public void bindContentHolder(PropViewHolder holder, int position) {
        Map.Entry entry = ((Map.Entry[]) data)[position];
        // Key and value are joined with a colon, so colour and red become "colour:red".
        holder.binding.setProp((String) entry.getKey() + ":" + (String) entry.getValue());
    }

    /**
     * Holds the typed binding; the cast requires the item layout's generated binding type.
     */
    class PropViewHolder extends BaseViewHolder{

        private ItemGoodsInfoPropListBinding binding;

        public PropViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ItemGoodsInfoPropListBinding) binding;
        }
    }
}
