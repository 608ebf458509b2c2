/*
 * Shows each SelectableGroup as a collapsible row holding its own nested RecyclerView of options.
 * createTypeHolder builds the nested list and its AlertItemAdapter once per holder. Each bind
 * reuses that adapter, handing it the current group and the shared listener. Bind also writes the
 * group's list position into the group, so option taps can be mapped back to it. Tapping the group
 * row shows or hides the nested list.
 */
package com.wx.mine.setting.alert;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.AlertSettingTypeItemBinding;
import com.wx.retrofit.bean.SelectableGroup;
import com.wx.retrofit.bean.SelectableGroupList;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class AlertTypeAdapter extends RefreshAdapter {
    /**
     * Stored here and given to every nested option adapter at bind time.
     */
    private AlertItemAdapter.AlertChangeListener listener;


    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return createTypeHolder(parent, viewType);
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        onBindWrappedHolder((AlertTypeViewHolder) holder, position);
    }

    @Override
    public void setData(Object object) {
        setData((SelectableGroupList) object);
    }

    public AlertTypeAdapter(Context context) {
        super(context);
    }

    public void setData(SelectableGroupList alertType) {
        // Replaces the whole list without calling notifyDataSetChanged.
        data = alertType;
    }

    @Override
    public int getContentCount() {
        return data != null ? ((SelectableGroupList) data).getDataList().size() : 0;
    }

    public AlertTypeViewHolder createTypeHolder(ViewGroup parent, int viewType) {

        final AlertTypeViewHolder holder = new AlertTypeViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_alert_setting_type_list, parent, false));

        // Created together with the holder, so a recycled holder keeps its nested adapter and only
        // the data is swapped on bind.
        AlertItemAdapter adapter = new AlertItemAdapter(context);

        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.binding.recyclerView.addItemDecoration(new DividerDecoration(context).setDivider(0.5f, R.color.colorDivider));
        holder.binding.recyclerView.setAdapter(adapter);

        return holder;
    }

    public void onBindWrappedHolder(final AlertTypeViewHolder holder, final int position) {

        final SelectableGroup item = ((SelectableGroupList) data).getDataList().get(position);

        holder.binding.setItem(item);

        // The cast assumes the adapter installed in createTypeHolder.
        AlertItemAdapter adapter = (AlertItemAdapter) holder.binding.recyclerView.getAdapter();

        // Stamps the group with its position; for example, the third group gets 2, and
        // AlertSettingActivity later calls getItem(2) to get the same group back.
        item.setSelectedIndex(position);
        adapter.setData(item);
        adapter.setListener(listener);


        // Expanded or collapsed state lives on the holder's views and is not reset on bind, so a
        // recycled holder keeps it.
        holder.binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 调整item的显示不显示
                if (holder.binding.recyclerView.getVisibility() == View.VISIBLE) {
                    holder.binding.recyclerView.setVisibility(View.GONE);
                    // The selected state on the name text marks a collapsed group.
                    holder.binding.typeNameText.setSelected(true);
                } else {
                    holder.binding.recyclerView.setVisibility(View.VISIBLE);
                    holder.binding.typeNameText.setSelected(false);
                }
            }
        });
        holder.binding.executePendingBindings();
    }

    public void setListener(AlertItemAdapter.AlertChangeListener listener) {
        this.listener = listener;
    }

    public SelectableGroup getItem(int index) {
        // Called with the index stamped during bind.
        return ((SelectableGroupList) data).getDataList().get(index);
    }

    class AlertTypeViewHolder extends BaseViewHolder {
        private AlertSettingTypeItemBinding binding;

        public AlertTypeViewHolder(ViewDataBinding halfViewBinding) {
            super(halfViewBinding.getRoot());
            // The cast assumes the binding was inflated from item_alert_setting_type_list.
            binding = (AlertSettingTypeItemBinding) halfViewBinding;
        }
    }
}
