/*
 * Shows a fixed list of four invoice content labels with one checked row, and reports the checked
 * label when a fragment submits its invoice. The starting selection is the row whose label equals
 * the content passed to the constructor, or the first row if none does; clicks on a row move the
 * selection.
 */
package com.wx.mine.order.normal.confirm.invoice;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.InvoiceContentItemBinding;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

import java.util.ArrayList;

/**
 * Invoice content adapter.
 */
public class InvoiceContentAdapter
        extends RefreshListAdapter<ArrayList<String>, InvoiceContentAdapter.InvoiceContentHolder> {

    /**
     * Index into data of the one checked row.
     */
    private int selectedIndex = 0;

    public InvoiceContentAdapter(Context context, String content) {
        super(context);
        data = new ArrayList<>();
        data.add(context.getString(R.string.detail));
        data.add(context.getString(R.string.consumables));
        data.add(context.getString(R.string.office_supplies));
        data.add(context.getString(R.string.computer_accessories));
        // Matching uses String equality. A null or unknown content gives -1, so the first row is
        // chosen; content equal to the office supplies label gives index 2.
        int index = data.indexOf(content);
        selectedIndex = index < 0 ? 0 : index;
    }

    /**
     * Returns the label itself, which the fragments store as the invoice content.
     */
    public String getSelectedContent() {
        return data.get(selectedIndex);
    }

    @Override
    public void setData(ArrayList<String> data) {

    }

    @Override
    public int getDataCount() {
        return data.size();
    }

    @Override
    public InvoiceContentHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceContentHolder(DataBindingUtil.inflate(inflater, R.layout.item_invoice_content_list, parent, false));
    }

    @Override
    public void bindItem(InvoiceContentHolder holder, int position) {
        holder.binding.setLabel(data.get(position));
        // Only the row at selectedIndex is shown as checked.
        holder.binding.setChecked(selectedIndex == position);
    }

    class InvoiceContentHolder extends BaseViewHolder {

        private InvoiceContentItemBinding binding;

        public InvoiceContentHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (InvoiceContentItemBinding) binding;
        }

        @Override
        public void onClick(View v) {
            // Example: with row 0 checked, tapping row 2 sets selectedIndex to 2 and redraws rows
            // 0 and 2; tapping row 2 again changes nothing.
            int lastSelectedIndex = selectedIndex;
            // position of this holder in the list
            selectedIndex = getAdapterPosition();
            // Only the two affected rows are rebound, not the whole list.
            if (selectedIndex != lastSelectedIndex) {
                notifyItemChanged(lastSelectedIndex);
                notifyItemChanged(selectedIndex);
            }
        }
    }

}
