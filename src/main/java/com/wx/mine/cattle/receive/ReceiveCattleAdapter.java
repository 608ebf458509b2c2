/*
 * Backs a refreshable list of CouponDefine entries held inside a single CouponDefineList. Each
 * entry's type picks one of two row layouts, and both row holders bind the same entry object into
 * their layout.
 */
package com.wx.mine.cattle.receive;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.ReceiveDiscountCattleListBinding;
import com.wx.databinding.ReceivePacketCattleListBinding;
import com.wx.retrofit.bean.CouponDefine;
import com.wx.retrofit.bean.CouponDefineList;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class ReceiveCattleAdapter extends RefreshListAdapter<CouponDefineList, RefreshListAdapter.BaseViewHolder> {
	
    public ReceiveCattleAdapter(Context context) {
        super(context);
    }

    public CouponDefine getItem(int position) {
        return data.getDefines().get(position);
    }

	@Override
	public void setData(CouponDefineList data) {
		// When page equals defaultPage, or nothing is held yet, the response replaces the held
		// list. Otherwise its defines are appended, so later pages build up in the list that was
		// first held.
		if (page == defaultPage || this.data == null) this.data = data;
		else this.data.getDefines().addAll(data.getDefines());
	}

	@Override
	public int getDataCount() {
		// Null data counts as zero rows, so the count can be read before any response has arrived.
		return data != null ? data.getDefines().size() : 0;
	}

	@Override
	public int getItemType(int position) {
        return data.getDefines().get(position).getType();
    }
	
	class PacketViewHolder extends BaseViewHolder {

		private ReceivePacketCattleListBinding binding;
		
		public PacketViewHolder(ViewDataBinding binding) {
			super(binding);
			this.binding = (ReceivePacketCattleListBinding) binding;
		}
		
	}
	class DiscountViewHolder extends BaseViewHolder {

		private ReceiveDiscountCattleListBinding binding;
		
		public DiscountViewHolder(ViewDataBinding binding) {
			super(binding);
			this.binding = (ReceiveDiscountCattleListBinding) binding;
		}
		
	}

	@Override
	public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// Type 0 gets the discount layout, and every other type value falls through to the packet
		// layout, matching the branch in bindItem.
		if(viewType == 0)
			return new DiscountViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_receive_discount_cattle_list, parent, false));
		else
			return new PacketViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_receive_packet_cattle_list, parent, false));
	}

	@Override
	public void bindItem(BaseViewHolder holder, int position) {
		final CouponDefine couponDefine = data.getDefines().get(position);
		// The cast relies on createItemViewHolder having built a DiscountViewHolder exactly when
		// the type is 0.
		if(holder.getItemViewType() == 0){
			((DiscountViewHolder)holder).binding.setItem(couponDefine);
		}else{
			((PacketViewHolder)holder).binding.setItem(couponDefine);
		}
	}

}
