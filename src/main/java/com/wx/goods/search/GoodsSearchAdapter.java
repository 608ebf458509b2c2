/*
 * Backs a paged goods grid with one MerchantListResult kept in the inherited data field. setData
 * casts each page result and hands it to updateData, which either replaces the kept result or
 * appends the page's goods to its list. Counting, binding, item lookup and the more-data check all
 * read that one list.
 */
package com.wx.goods.search;

import android.content.Context;
import android.view.ViewGroup;

import com.wx.merchant.info.MerchantGoodsViewHolder;
import com.wx.retrofit.bean.Goods;
import com.wx.retrofit.bean.MerchantListResult;
import com.pridera.refresh.RefreshAdapter;

public class GoodsSearchAdapter extends RefreshAdapter {

    public GoodsSearchAdapter(Context context) {
        super(context);
    }

    public Goods getGoodsAt(int position) {
        return ((MerchantListResult) data).getResultList().get(position);
    }

    @Override
    public void setData(Object result) {
        updateData((MerchantListResult) result);
    }

    public void updateData(MerchantListResult data) {
        // A page that isn't the first, arriving before anything is kept, also replaces the result
        // instead of appending.
        if (currentPage == firstPage || this.data == null) {
            this.data = data;
        } else {
            ((MerchantListResult) this.data).getResultList().addAll(data.getResultList());
        }
    }

    @Override
    public boolean hasMoreData() {
        // More pages are reported only while a result is kept and currentPage has not passed its
        // total page count.
        return this.data != null
                && currentPage <= ((MerchantListResult) this.data).getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        return data != null ? ((MerchantListResult) data).getResultList().size() : 0;
    }

    @Override
    public MerchantGoodsViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return new MerchantGoodsViewHolder(inflater, parent);
    }

    @Override
    public void bindContentHolder(RefreshAdapter.BaseViewHolder holder, int position) {
        bindItem((MerchantGoodsViewHolder) holder, position);
    }

    public void bindItem(MerchantGoodsViewHolder holder, int position) {
        Goods item = ((MerchantListResult) data).getResultList().get(position);
        holder.binding.setGoods(item);
    }

}
