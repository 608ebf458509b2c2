/*
 * Single-choice list of delivery modes; the list and the initial choice are fixed at construction.
 * The choice is tracked as an index into the list, and bindItem marks the row whose position
 * equals that index as checked. A holder click moves the index, redraws the old and new rows, and
 * only then passes the click on. Callers read the current choice through getSelectedMode.
 */
package com.wx.mine.order.normal.confirm.deliver;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.DeliverModeItemBinding;
import com.wx.retrofit.bean.DeliverTypeBean;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

import java.util.ArrayList;

public class DeliverModeAdapter extends RefreshListAdapter<ArrayList<DeliverTypeBean>, DeliverModeAdapter.DeliverModeViewHolder> {


    /**
     * -1 means no row is checked. It stays -1 when the given bean is null or is not found by
     * indexOf.
     */
    private int selectedIndex = -1;

    public DeliverModeAdapter(Context context, ArrayList<DeliverTypeBean> data, DeliverTypeBean selectedBean) {
        super(context);
        this.data = data;
        this.selectedIndex = data.indexOf(selectedBean);
    }

    /**
     * Valid only once selectedIndex points at a row: after a tap, or when the initial bean was
     * found in the list.
     */
    public DeliverTypeBean getSelectedMode() {
        return ((ArrayList<DeliverTypeBean>) data).get(selectedIndex);
    }

    /**
     * Left empty, so the list passed to the constructor stays in use.
     */
    @Override
    public void setData(ArrayList<DeliverTypeBean> modeList) {
    }

    @Override
    public int getDataCount() {
        return data != null ? ((ArrayList<DeliverTypeBean>) data).size() : 0;
    }

    @Override
    public DeliverModeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new DeliverModeViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.item_deliver_mode_list, parent, false));
    }

    @Override
    public void bindItem(DeliverModeViewHolder holder, int position) {
        DeliverTypeBean modeItemBean = ((ArrayList<DeliverTypeBean>) data).get(position);
        holder.binding.setText(modeItemBean.getDeliverName());
        holder.binding.setChecked(selectedIndex == position);
        // Applies the text and checked state at once, so a recycled row does not briefly show the
        // previous row's state.
        holder.binding.executePendingBindings();
    }

    class DeliverModeViewHolder extends BaseViewHolder {

        private DeliverModeItemBinding binding;

        public DeliverModeViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (DeliverModeItemBinding) binding;
        }

        @Override
        public void onClick(View view) {
            // Example: with row 0 checked, tapping row 2 sets the index to 2 and rebinds rows 0
            // and 2. Tapping row 2 again changes nothing and does not reach the listener.
            int start = selectedIndex;
            selectedIndex = getAdapterPosition();
            // only a changed selection redraws both rows and notifies the listener
            if (selectedIndex != start) {
                DeliverModeAdapter.this.notifyItemChanged(start);
                DeliverModeAdapter.this.notifyItemChanged(selectedIndex);
                super.onClick(view);
            }
        }
    }
}
