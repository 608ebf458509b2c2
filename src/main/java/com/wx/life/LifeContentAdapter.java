/*
 * Feeds a paged list of merchant items into a RefreshAdapter-backed list, binding each row through
 * data binding. Each row's root click goes to the registered OnContentClickListener. The row's
 * inner click listener opens MapActivity with that merchant's name, address and coordinates. The
 * checked flag is copied into every row binding as showContact.
 */
package com.wx.life;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.LifeContentItemBinding;
import com.wx.map.MapActivity;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class LifeContentAdapter extends RefreshAdapter<LifeListPage, LifeContentAdapter.ContentViewHolder> {

    private OnContentClickListener contentClickListener;

    /**
     * Read only while a row is bound, and setChecked does not notify the adapter, so a change
     * reaches rows only as they are next rebound.
     */
    private boolean checked;

    public interface OnContentClickListener {

        void onContentClick(LifeContentItemBean item);
    }

    public void setOnContentClickListener(OnContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public LifeContentAdapter(Context context) {
        super(context);
    }

    // replaces the data on the first page, appends the results of later pages
    @Override
    public void setData(LifeListPage data) {
        // The null check also covers a later page arriving before any data, since appending to a
        // null list would throw.
        if (currentPage == firstPage || this.data == null) {
            this.data = data;
        } else {
            this.data.getResultList().addAll(data.getResultList());
        }
    }

    @Override
    public boolean hasMoreData() {
        // Inclusive comparison: with a total page count of 3, currentPage 3 still reports more
        // data, and currentPage 4 reports none.
        return data != null && currentPage <= data.getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        return data != null ? data.getResultList().size() : 0;
    }

    @Override
    public ContentViewHolder createContentHolder(ViewGroup parent, int viewType) {
        LifeContentItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_life_content_list, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void bindContentHolder(final ContentViewHolder holder, int position) {
        final LifeContentItemBean item = data.getResultList().get(position);
        holder.binding.setItem(item);
        holder.binding.setShowContact(checked);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentClickListener != null) {
                    // The item is fetched again at tap time by the holder's current data position
                    // rather than captured from binding, so a recycled or shifted holder reports
                    // the row it now shows.
                    contentClickListener.onContentClick(data.getResultList().get(holder.getDataPosition()));
                }
            }
        });

        holder.binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LifeContentItemBean item = data.getResultList().get(holder.getDataPosition());
                // Latitude and longitude are passed exactly as the bean holds them, without
                // parsing or checking.
                Intent intent = new Intent(context, MapActivity.class);
                intent.putExtra("merchantName", item.getMerchantName());
                intent.putExtra("merchantAddress", item.getAddress());
                intent.putExtra("merchantLatitude", item.getLatitude());
                intent.putExtra("merchantLongitude", item.getLongitude());
                context.startActivity(intent);
            }
        });
    }

    public static class ContentViewHolder extends BaseViewHolder {
        public LifeContentItemBinding binding;

        /**
         * Accepts any ViewDataBinding but casts it, so a binding from another layout throws
         * ClassCastException here.
         */
        public ContentViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (LifeContentItemBinding) binding;
        }
    }
}
