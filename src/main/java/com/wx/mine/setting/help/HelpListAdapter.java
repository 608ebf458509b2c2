/*
 * Supplies a fixed list of ten help rows to the RecyclerView. Each row is inflated from
 * item_help_list and bound with the same question and answer text. HelpItem carries no fields and
 * setData does nothing with it.
 */
package com.wx.mine.setting.help;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ItemHelpListBinding;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class HelpListAdapter extends RefreshListAdapter<HelpListAdapter.HelpItem, HelpListAdapter.HelpViewHolder> {

    public HelpListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getDataCount() {
        // The row count does not depend on any data, so the list shows ten entries.
        return 10;
    }

    @Override
    public HelpViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_help_list, parent, false);
        return new HelpViewHolder(binding);
    }

    @Override
    public void bindItem(HelpViewHolder holder, int position) {
        holder.binding.setContent("金牛可以用来消费什么?");
        holder.binding.setTitle("解答解答解答解答,解答解答解答解答解答解答解答解答解答解答解答解答.");
    }

    @Override
    public void setData(HelpItem item) {
    }

    public static class HelpViewHolder extends BaseViewHolder {
        private ItemHelpListBinding binding;

        public HelpViewHolder(ViewDataBinding binding) {
            super(binding);
            // The cast holds only because createItemViewHolder inflates item_help_list; a binding
            // from any other layout would throw ClassCastException here.
            this.binding = (ItemHelpListBinding) binding;
        }
    }

    public static class HelpItem {

    }
}
