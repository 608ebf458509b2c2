/*
 * Binds consultation pages to a single row layout and builds one growing list from successive
 * pages. setData replaces the list on the default page and appends on later pages. canLoadMore
 * compares the base adapter's page counter with the server's total page count.
 */
package com.wx.mine.response.consultation;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ConsultationListItemBinding;
import com.wx.retrofit.bean.ConsultBean;
import com.wx.retrofit.bean.ConsultPageBean;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class ConsultationAdapter extends RefreshListAdapter<ConsultPageBean, ConsultationAdapter.ConsultationViewHolder> {

    public class ConsultationViewHolder extends RefreshListAdapter.BaseViewHolder {
        private ConsultationListItemBinding binding;
        public ConsultationViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ConsultationListItemBinding) binding;
        }
    }

    public ConsultationAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(ConsultationViewHolder holder, int position) {
        ConsultBean consult = data.getResult().get(position);
        holder.binding.setConsultation(consult);
    }

    @Override
    public void setData(ConsultPageBean consultPage) {
        // A load of the default page, or the first load when data is still null, replaces the
        // list. Any later page appends its results. For example, with page 1 as the default, a
        // refresh replaces the list and page 2 is added to the end.
        if (page == defaultPage || data == null) {
            data = consultPage;
        } else {
            data.getResult().addAll(consultPage.getResult());
        }
    }

    @Override
    public boolean canLoadMore() {
        // More pages load while page is at most the total. With a total of 3, page 3 still loads
        // and page 4 stops.
        return data != null && page <= data.getTotalPageCount();
    }

    @Override
    public int getDataCount() {
        return data != null ? data.getResult().size() : 0;
    }

    /**
     * Used by the list fragment's click handler to find the consultation behind a tapped row.
     */
    public ConsultBean getItem(int position) {
        return data.getResult().get(position);
    }

    @Override
    public ConsultationViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ConsultationListItemBinding binding = (ConsultationListItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_consultation_list, parent, false);
        return new ConsultationViewHolder(binding);
    }
}
