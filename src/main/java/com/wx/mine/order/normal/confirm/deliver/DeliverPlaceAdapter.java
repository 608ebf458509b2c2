/*
 * Read-only adapter over a fixed list of pickup places. Each row shows the place's name, and
 * getPlace maps a tapped position back to its PickPlace.
 */
package com.wx.mine.order.normal.confirm.deliver;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.wx.retrofit.bean.PickPlace;
import com.wx.widget.RefreshListAdapter;
import com.wx.widget.TextItemHolder;
import com.pridera.R;

import java.util.ArrayList;

/**
 * Adapter for the pickup places shown in the place dialog (an AssociatorDialog). Rows are
 * plain text rows (TextItemHolder.ViewHolder).
 */
public class DeliverPlaceAdapter extends RefreshListAdapter<ArrayList<PickPlace>, TextItemHolder.ViewHolder> {

    public DeliverPlaceAdapter(Context context, ArrayList<PickPlace> data) {
        super(context);
        // The list is fixed here; setData below ignores its argument.
        this.data = data;
    }

    /**
     * The position must be below getDataCount(); it indexes the list directly.
     */
    public PickPlace getPlace(int position) {
        return ((ArrayList<PickPlace>) data).get(position);
    }

    /**
     * Left empty, so the constructor's list stays in use for the adapter's lifetime.
     */
    @Override
    public void setData(ArrayList<PickPlace> list) {

    }

    @Override
    public int getDataCount() {
        // A null list gives zero rows, so the dialog opens empty instead of failing.
        return data != null ? ((ArrayList<PickPlace>) data).size() : 0;
    }

    @Override
    public TextItemHolder.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TextItemHolder.ViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_recycler_list, parent, false));
    }

    @Override
    public void bindItem(TextItemHolder.ViewHolder holder, int position) {
        PickPlace pickPlace = ((ArrayList<PickPlace>) data).get(position);
        holder.binding.setText(pickPlace.getPlaceName());
    }
}
