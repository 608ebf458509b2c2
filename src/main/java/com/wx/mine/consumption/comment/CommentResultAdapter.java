/*
 * Shows recommended merchants in a refreshable list, reusing the life-content row holder and
 * layout. It holds one LifeListPage and appends each later page's result list to it.
 */
package com.wx.mine.consumption.comment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.wx.life.LifeContentAdapter;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class CommentResultAdapter extends RefreshAdapter<LifeListPage, RefreshAdapter.BaseViewHolder> {

    /**
     * 构造函数
     */
    public CommentResultAdapter(Context context) {
        super(context);
    }

    public LifeContentItemBean getItem(int position) {
        return data.getResultList().get(position);
    }

    @Override
    public void setData(LifeListPage page) {
        // Replaces the data on the first page or when nothing is held yet; otherwise it appends
        // the new page's entries, so entries build up across pages.
        if (currentPage == firstPage || data == null) {
            data = page;
        } else {
            data.getResultList().addAll(page.getResultList());
        }
    }

    @Override
    public int getContentCount() {
        return data != null ? data.getResultList().size() : 0;
    }

    @Override
    public RefreshAdapter.BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // Uses the holder type from LifeContentAdapter with the life-content row layout, so rows
        // look the same as in the life list.
        return new LifeContentAdapter.ContentViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_life_content_list, parent, false));
    }

    @Override
    public void bindContentHolder(RefreshAdapter.BaseViewHolder contentHolder, int position) {
        // The cast holds because every holder here is built by createContentHolder.
        LifeContentAdapter.ContentViewHolder holder = (LifeContentAdapter.ContentViewHolder) contentHolder;
        LifeContentItemBean bean = getItem(position);
        holder.binding.setItem(bean);
    }

}
