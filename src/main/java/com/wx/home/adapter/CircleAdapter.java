/*
 * Lists circles in a RecyclerView through the RefreshAdapter base, which keeps the shared data
 * field and inflater and calls the content hooks for count, holder creation and binding. setData
 * and setCircles replace data with an ArrayList of CircleBean and trigger a refresh. Each row is
 * bound through data binding. A tap turns the tapped circle into a MerchantFilterItem of its id
 * and name and passes it to onRankingSelected.
 */
package com.wx.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemIndexCircleListBinding;
import com.wx.retrofit.bean.CircleBean;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;

public class CircleAdapter extends RefreshAdapter {
    private IndexAdapter.IndexItemListener listener;

    public CircleAdapter(Context mContext, IndexAdapter.IndexItemListener listener) {
        super(mContext);
        this.listener = listener;
    }

    public void setCircles(ArrayList<CircleBean> circles) {
        this.data = circles;
        notifyDataSetChanged();
    }

    @Override
    public int getContentCount() {
        // data is cast because the base does not type it as a list; null means no rows.
        return data != null ? ((ArrayList<?>) data).size() : 0;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return createCircleViewHolder(parent, viewType);
    }

    public CircleViewHolder createCircleViewHolder(ViewGroup parent, int viewType) {
        // false leaves attaching the row view to the RecyclerView.
        return new CircleViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_index_circle_list, parent, false));
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        onBindWrappedHolder((CircleViewHolder) holder, position);
    }

    public void onBindWrappedHolder(final CircleViewHolder holder, int position) {
        CircleBean circle = ((ArrayList<CircleBean>) data).get(position);
        holder.binding.setItem(circle);
        holder.binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, so the
                // item matches the holder's current place.
                int dataPosition = holder.getDataPosition();
                CircleBean item = ((ArrayList<CircleBean>) data).get(dataPosition);
                // The listener is used without a null check, so the constructor needs a non-null
                // one.
                listener.onRankingSelected(new MerchantFilterItem(item.getCircleId(), item.getCircleName()));
            }
        });
    }

    @Override
    public void setData(Object data) {
        // Any object other than an ArrayList of CircleBean fails the cast with a
        // ClassCastException.
        setCircles((ArrayList<CircleBean>) data);
    }

    class CircleViewHolder extends BaseViewHolder {
        private ItemIndexCircleListBinding binding;

        public CircleViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast holds only for bindings inflated from item_index_circle_list, as
            // createCircleViewHolder does.
            this.binding = (ItemIndexCircleListBinding) binding;
        }
    }
}
