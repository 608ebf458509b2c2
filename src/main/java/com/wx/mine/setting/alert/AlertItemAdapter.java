/*
 * Lists the options of one SelectableGroup as rows nested inside a group row. setData stores the
 * group and refreshes the rows. Each bound row shows its option, and a click reports the group's
 * selected index, the option and the opposite of its current state to the AlertChangeListener. The
 * click itself does not change the option; the listener decides whether it changes.
 */
package com.wx.mine.setting.alert;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.AlertSettingItemBinding;
import com.wx.retrofit.bean.SelectableGroup;
import com.wx.retrofit.bean.SelectableOption;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class AlertItemAdapter extends RefreshAdapter {
    /**
     * Set by AlertTypeAdapter on each bind; it must be present before any row can be clicked,
     * because onClick calls it unconditionally.
     */
    private AlertChangeListener listener;

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        bindItem((AlertItemViewHolder) holder, position);
    }

    @Override
    public void setData(Object object) {
        // Routes the untyped data from the refresh base to the typed overload.
        setData((SelectableGroup) object);
    }

    public AlertItemAdapter(Context context) {
        super(context);
    }

    public void setData(SelectableGroup alertType) {
        data = alertType;
        // The adapter is reused when a recycled group row is rebound, so all rows are redrawn for
        // the new group.
        notifyDataSetChanged();
    }

    @Override
    public int getContentCount() {
        return data != null ? ((SelectableGroup) data).getSendList().size() : 0;
    }

    public AlertItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new AlertItemViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_alert_setting_list, parent, false));
    }

    public void bindItem(AlertItemViewHolder holder, int position) {
        final SelectableOption option = ((SelectableGroup) data).getSendList().get(position);
        holder.binding.setItem(option);
        holder.binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedIndex holds the group's position in the outer list, stamped by
                // AlertTypeAdapter, so the listener can find the group. For an option that is
                // currently selected, false is reported.
                listener.onToggle(((SelectableGroup) data).getSelectedIndex(), option, !option.isSelected());
            }
        });
        holder.binding.executePendingBindings();
    }

    public void setListener(AlertChangeListener listener) {
        this.listener = listener;
    }

    interface AlertChangeListener {
        void onToggle(int typePosition, SelectableOption option, boolean selected);
    }

    public class AlertItemViewHolder extends BaseViewHolder {
        private AlertSettingItemBinding binding;

        public AlertItemViewHolder(ViewDataBinding halfViewBinding) {
            super(halfViewBinding.getRoot());
            // The cast assumes the binding was inflated from item_alert_setting_list in
            // createItemHolder.
            binding = (AlertSettingItemBinding) halfViewBinding;
        }
    }
}
