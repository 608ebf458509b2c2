/*
 * Uses the same paging model as PacketRecordAdapter, but binds rows from item_usable_packet_list
 * for UsablePacketFragment. setData stores the first CouponPage and appends the coupons of later
 * pages. getRecord and row binding read from that one growing list.
 */
package com.wx.mine.cattle.packet;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.UsablePacketListItemBinding;
import com.wx.retrofit.bean.CouponItem;
import com.wx.retrofit.bean.CouponPage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

/**
 * 可用红包
 */
public class UsablePacketAdapter extends RefreshAdapter {

    public UsablePacketAdapter(Context context) {
        super(context);
    }

    public CouponItem getRecord(int position) {
        return ((CouponPage) data).getCouponList().get(position);
    }

    public void setRecords(CouponPage records) {
        // Data is replaced on the first page or when nothing is stored yet, and appended
        // otherwise; after two pages of 20 coupons, getContentCount returns 40.
        if (currentPage == firstPage || data == null) {
            data = records;
        } else {
            ((CouponPage) data).getCouponList().addAll(records.getCouponList());
        }
    }

    @Override
    public boolean hasMoreData() {
        // With a total page count of 2, currentPage 2 still reports more data and 3 does not; null
        // data reports none.
        return data != null && currentPage <= ((CouponPage) data).getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        return data != null ? ((CouponPage) data).getCouponList().size() : 0;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        // The cast holds because createContentHolder only returns UsablePacketHolder.
        onBindWrappedHolder((UsablePacketHolder) holder, position);
    }

    @Override
    public void setData(Object data) {
        setRecords((CouponPage) data);
    }

    public UsablePacketHolder createHolder(ViewGroup parent, int viewType) {

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_usable_packet_list, parent, false);
        return new UsablePacketHolder(binding);
    }

    public void onBindWrappedHolder(UsablePacketHolder holder, int position) {

        CouponItem record = ((CouponPage) data).getCouponList().get(position);
        holder.binding.setUsablePacket(record);
        // Applies the new coupon at once, so a recycled row never draws the previous coupon for a
        // frame.
        holder.binding.executePendingBindings();
    }

    class UsablePacketHolder extends BaseViewHolder {

        private UsablePacketListItemBinding binding;

        public UsablePacketHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (UsablePacketListItemBinding) binding;
        }
    }
}
