/*
 * Shows the rate list presets as selectable views and keeps at most one highlighted. A preset can
 * be chosen by a tap, through select, or by matching typed money, through selectByValue. Both
 * clear the old highlight, set the new one and notify the listener. Each holder is stored as its
 * view's tag, which is how the selection code reaches a view's binding from a plain View.
 */
package com.wx.mine.cattle.exchange;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ExchangeFlexBinding;
import com.wx.retrofit.bean.NiuRecordBean;
import com.wx.retrofit.bean.RateBean;
import com.wx.widget.FlexAdapter;
import com.pridera.R;

public class ExchangeCattleAdapter extends FlexAdapter<ExchangeCattleAdapter.ExchangeItemHolder> {
    private RateBean config;

    /**
     * The view currently drawn as selected, or null; its tag is the ExchangeItemHolder used to
     * clear the highlight.
     */
    private View selectedView;

    /**
     * The selected rate entry, or null when the typed money matches no preset.
     */
    private NiuRecordBean selectedItem;

    private OnItemSelectedListener listener;

    public ExchangeCattleAdapter(Context context, RateBean rate) {
        super(context);
        this.config = rate;
    }

    public void setSelectionListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the highlight from the old view to the tapped one and records the entry at position.
     */
    private void select(View view, int position) {
        if (selectedView != null) {
            ExchangeCattleAdapter.ExchangeItemHolder holder =
                    (ExchangeCattleAdapter.ExchangeItemHolder) selectedView.getTag();
            holder.binding.setSelected(false);
        }

        if (view != null) {
            ExchangeCattleAdapter.ExchangeItemHolder holder =
                    (ExchangeCattleAdapter.ExchangeItemHolder) view.getTag();
            holder.binding.setSelected(true);
        }

        selectedView = view;
        selectedItem = config.getRateList().get(position);

        if (listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }

    public void selectByValue(String value) {
        // Nothing changes when the value equals the current selection numerically, for example
        // "100" against "100.00". This breaks the loop between the listener's setText and the text
        // watcher.
        if (selectedItem != null) {
            try {
                if (Double.parseDouble(selectedItem.getMoney()) == Double.parseDouble(value)) {
                    return;
                }
            } catch (Exception e) {
            }
        }

        if (selectedView != null) {
            ExchangeCattleAdapter.ExchangeItemHolder holder1 =
                    (ExchangeCattleAdapter.ExchangeItemHolder) selectedView.getTag();
            holder1.binding.setSelected(false);
        }
        // The selection is dropped before searching, so an unmatched or unparsable value leaves
        // nothing selected.
        selectedItem = null;

        // search from the end for an item whose amount equals the entered value
        int targetIndex = config.getRateList().size() - 1;
        // Scanning from the end means the last of several equal entries wins. An entry or value
        // that fails to parse is skipped by the catch, so a null value matches nothing.
        for (; targetIndex >= 0; targetIndex--) {
            NiuRecordBean item = config.getRateList().get(targetIndex);
            try {
                if (Double.parseDouble(item.getMoney()) == Double.parseDouble(value)) {
                    break;
                }
            } catch (Exception e) {
            }
        }
        if (targetIndex < 0) {
            return;
        }

        // The matching list index is used directly as the container's child index.
        selectedView = container.getChildAt(targetIndex);
        ExchangeCattleAdapter.ExchangeItemHolder holder2 =
                (ExchangeCattleAdapter.ExchangeItemHolder) selectedView.getTag();
        holder2.binding.setSelected(true);
        selectedItem = config.getRateList().get(targetIndex);

        if (listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }

    public NiuRecordBean getSelected() {
        return selectedItem;
    }

    @Override
    public int getItemCount() {
        return config.getRateList().size();
    }

    @Override
    public ExchangeCattleAdapter.ExchangeItemHolder onCreateViewHolder(ViewGroup parent) {
        return new ExchangeCattleAdapter.ExchangeItemHolder(DataBindingUtil
                .inflate(inflater, R.layout.item_exchange_flex,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(ExchangeCattleAdapter.ExchangeItemHolder holder, int position) {
        // Remembered so that a later click selects this entry.
        holder.position = position;

        NiuRecordBean item = config.getRateList().get(position);
        holder.binding.setItem(item);

        // Points selectedView at the freshly bound view when that view shows the selected entry.
        if (item.equals(selectedItem)) {
            selectedView = holder.binding.getRoot();
            holder.binding.setSelected(true);
        } else {
            holder.binding.setSelected(false);
        }
    }

    interface OnItemSelectedListener {
        void onItemSelected(NiuRecordBean item);
    }

    class ExchangeItemHolder extends FlexAdapter.FlexViewHolder implements View.OnClickListener {
        private ExchangeFlexBinding binding;

        private int position;

        public ExchangeItemHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding);
            binding = (ExchangeFlexBinding) viewDataBinding;
            // The tag lets select and selectByValue recover this holder from a plain View.
            itemView.setTag(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            select(itemView, position);
        }
    }
}
