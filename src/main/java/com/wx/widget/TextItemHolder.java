package com.wx.widget;

import com.wx.databinding.ItemRecyclerListBinding;

/**
 * Rows of the plain text lists.
 */
public class TextItemHolder {

    /**
     * A row that shows one text.
     */
    public static class ViewHolder extends RefreshListAdapter.BaseViewHolder {
        public final ItemRecyclerListBinding binding;

        public ViewHolder(ItemRecyclerListBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
