package com.wx.mine.order.normal.confirm.deliver;

import android.content.Context;
import android.binding.DataBindingUtil;
import android.view.ViewGroup;

import com.wx.retrofit.bean.PickPlace;
import com.wx.widget.RefreshListAdapter;
import com.wx.widget.SelfPickPlaceDialog;
import com.pridera.R;

import java.util.ArrayList;

/**
 * Adapter for the pickup places shown in SelfPickPlaceDialog. Rows reuse the dialog's
 * PlaceViewHolder.
 */
public class DeliverPlaceAdapter extends RefreshListAdapter<SelfPickPlaceDialog.PlaceViewHolder, ArrayList<PickPlace>> {

    public DeliverPlaceAdapter(Context context, ArrayList<PickPlace> data) {
        super(context);
        this.data = data;
    }

    /**
     * position must be within the list passed to the constructor.
     */
    public PickPlace getPlace(int position) {
        return ((ArrayList<PickPlace>) data).get(position);
    }

    /**
     * Left empty, so the places never change after construction.
     */
    @Override
    public void setData(ArrayList<PickPlace> list) {

    }

    @Override
    public int getDataCount() {
        // A null place list shows zero rows.
        return data != null ? ((ArrayList<PickPlace>) data).size() : 0;
    }

    @Override
    public SelfPickPlaceDialog.PlaceViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new SelfPickPlaceDialog.PlaceViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_recycler_list, parent, false));
    }

    @Override
    public void bindItemHolder(SelfPickPlaceDialog.PlaceViewHolder holder, int position) {
        PickPlace pickPlace = ((ArrayList<PickPlace>) data).get(position);
        holder.binding.setText(pickPlace.getPlaceName());
    }
}
