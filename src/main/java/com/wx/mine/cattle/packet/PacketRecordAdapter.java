/*
 * Adapts paged CouponPage responses for the lists in UsedPacketFragment and ExpiredPacketFragment,
 * keeping the accumulated page in the data field inherited from RefreshAdapter. The list hands
 * each response to setData. That call replaces data on the first page and appends coupons on later
 * pages, and getRecord and row binding index into the same coupon list.
 */
package com.wx.mine.cattle.packet;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ItemPacketRecordListBinding;
import com.wx.retrofit.bean.CouponItem;
import com.wx.retrofit.bean.CouponPage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class PacketRecordAdapter extends RefreshAdapter {

    public PacketRecordAdapter(Context context) {
        super(context);
    }

    public CouponItem getRecord(int position) {
        return ((CouponPage) data).getCouponList().get(position);
    }

    public void setRecords(CouponPage records) {
        // Example: page one with 20 coupons replaces data, and page two with 20 more appends to
        // that list, giving 40 rows. Null data also forces replacement, so the append branch never
        // dereferences null.
        if (currentPage == firstPage || data == null) {
            data = records;
        } else {
            ((CouponPage) data).getCouponList().addAll(records.getCouponList());
        }
    }

    @Override
    public boolean hasMoreData() {
        // With a total page count of 3, currentPage 3 still reports more data and 4 does not; null
        // data always reports none.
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
        // The cast holds because createContentHolder only ever builds PacketRecordHolder
        // instances.
        onBindWrappedHolder((PacketRecordHolder) holder, position);
    }

    @Override
    public void setData(Object data) {
        setRecords((CouponPage) data);
    }

    public PacketRecordHolder createHolder(ViewGroup parent, int viewType) {

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_packet_record_list, parent, false);
        return new PacketRecordHolder(binding);
    }

    public void onBindWrappedHolder(PacketRecordHolder holder, int position) {

        CouponItem record = ((CouponPage) data).getCouponList().get(position);
        // Without executePendingBindings, the view shows the new record on the next frame rather
        // than immediately.
        holder.binding.setRecord(record);
    }

    class PacketRecordHolder extends BaseViewHolder {

        private ItemPacketRecordListBinding binding;

        public PacketRecordHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ItemPacketRecordListBinding) binding;
        }
    }
}
