/*
 * Feeds a refreshable list with alternating goods and merchant rows. setData stores the bean,
 * getDataCount turns its presence into a row count, getItemType picks a view type by position
 * parity, createItemViewHolder inflates the matching layout, and bindItem fills the row and wires
 * its click to the listener registered through setItemClickListener. The view type chosen in
 * createItemViewHolder decides which holder subclass bindItem later casts to, so both methods must
 * keep the same 0/1 mapping.
 */
package com.wx.mine.track;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemTrackGoodsListBinding;
import com.wx.databinding.ItemTrackMerchantListBinding;
import com.wx.retrofit.bean.SampleProductBean;
import com.wx.retrofit.bean.SampleProductListBean;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class TrackAdapter extends RefreshListAdapter<SampleProductListBean, RefreshListAdapter.BaseViewHolder> {
    /**
     * Optional; while it is null, row clicks are ignored.
     */
    private OnItemClickListener itemClickListener;

    public TrackAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void setData(SampleProductListBean data) {
        // Only stores the bean in the inherited data field; row count and row type never read its
        // contents.
        this.data = data;
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position that was captured when the row was bound.
         */
        void onItemClick(int position);
    }

    public void deleteItem(int position) {
    }

    @Override
    public int getDataCount() {
        // fixed item count once data has been set
        return data != null ? 10 : 0;
    }

    @Override
    public int getItemType(int position) {
        // even positions show goods (0), odd positions merchants (1)
        return position % 2 == 0 ? 0 : 1;
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 0 or 1, which getItemType never yields.
        BaseViewHolder viewHolder = null;
        if (viewType == 1) {
            ItemTrackMerchantListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_track_merchant_list, parent, false);
            viewHolder = new MerchantViewHolder(binding);
        } else if (viewType == 0) {
            ItemTrackGoodsListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_track_goods_list, parent, false);
            viewHolder = new GoodsViewHolder(binding);
        }

        return viewHolder;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final int position) {
        // Each bind hands the row a newly constructed bean, not an entry taken from data.
        SampleProductBean product = new SampleProductBean();
        // createItemViewHolder fixed the holder class for this type, so the casts below hold.
        int type = holder.getItemViewType();
        if (type == 1) {
            MerchantViewHolder merchantHolder = (MerchantViewHolder) holder;
            merchantHolder.binding.setProduct(product);
            merchantHolder.binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // position is the value at bind time, so row 3 reports 3 until it is
                        // rebound, even if rows have shifted since.
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        } else if (type == 0) {
            GoodsViewHolder goodsHolder = (GoodsViewHolder) holder;
            goodsHolder.binding.setProduct(product);
            goodsHolder.binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    public class MerchantViewHolder extends BaseViewHolder {
        private ItemTrackMerchantListBinding binding;

        public MerchantViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding);
            // The cast throws ClassCastException if it is given a binding inflated from another
            // layout.
            binding = (ItemTrackMerchantListBinding) dataBinding;
        }
    }

    public class GoodsViewHolder extends BaseViewHolder {
        private ItemTrackGoodsListBinding binding;

        public GoodsViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding);
            // Same rule as the merchant holder: only a binding from the goods layout casts here.
            binding = (ItemTrackGoodsListBinding) dataBinding;
        }
    }
}
