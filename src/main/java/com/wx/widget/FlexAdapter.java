package com.wx.widget;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Fills a FlexboxLayout with one view per item, as a RecyclerView adapter fills a list: the
 * subclass says how many items there are, makes a holder and binds it.
 */
public abstract class FlexAdapter<VH extends FlexAdapter.FlexViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    // the layout last filled
    protected FlexboxLayout container;

    public FlexAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getItemCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    /**
     * Replaces the layout's children by one view per item.
     */
    public void fillFlexbox(FlexboxLayout layout) {
        container = layout;
        layout.removeAllViews();
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            VH holder = onCreateViewHolder(layout);
            layout.addView(holder.itemView);
            onBindViewHolder(holder, i);
        }
    }

    /**
     * Holds the view of one item.
     */
    public static class FlexViewHolder {
        public final View itemView;

        public FlexViewHolder(ViewDataBinding binding) {
            this.itemView = binding.getRoot();
        }
    }
}
