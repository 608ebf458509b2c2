/*
 * Fills one spec row's flex layout with a chip per value and keeps at most one chip selected in
 * that row. Tapping a chip selects it and clears the previous one; tapping the selected chip
 * clears it. Each change reports the row's index and the chosen value, or null, to SpecAdapter's
 * shared listener.
 */
package com.wx.goods.buy;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.BuyGoodsSpecParamFlexItemBinding;
import com.wx.retrofit.bean.GoodsSpecParamItemBean;
import com.wx.widget.FlexAdapter;
import com.pridera.R;

import java.util.ArrayList;

public class SpecParamFlexAdapter extends FlexAdapter {
    /**
     * The chip currently selected in this row, set both by taps and during binding from a value's
     * selected flag.
     */
    private ParamViewHolder selectedHolder;
    private ArrayList<GoodsSpecParamItemBean> params;
    private SpecAdapter.OnParamSelectListener listener;
    private int specIndex;

    public SpecParamFlexAdapter(Context context, int position, ArrayList<GoodsSpecParamItemBean> paramList, SpecAdapter.OnParamSelectListener listener) {
        super(context);
        this.specIndex = position;
        this.params = paramList;
        this.listener = listener;
    }

    /**
     * The previous chip is unselected and rebound first; then a different chip becomes selected,
     * while a tap on the already selected chip leaves the row empty, and the listener receives
     * null for it.
     */
    public void selectParam(ParamViewHolder holder) {
        if (selectedHolder != null) {
            GoodsSpecParamItemBean param = selectedHolder.binding.getSpecParam();
            param.setSelected(false);
            selectedHolder.binding.setSpecParam(param);
        }
        if (!holder.equals(selectedHolder)) {
            GoodsSpecParamItemBean param = holder.binding.getSpecParam();
            param.setSelected(true);
            holder.binding.setSpecParam(param);
            selectedHolder = holder;
        } else {
            selectedHolder = null;
        }

        if (listener != null) {
            if (selectedHolder == null) {
                listener.onParamSelected(specIndex, null);
            } else {
                listener.onParamSelected(specIndex, selectedHolder.binding.getSpecParam());
            }
        }
    }

    @Override
    public int getItemCount() {
        return params.size();
    }

    @Override
    public ParamViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public ParamViewHolder createViewHolder(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_buy_goods_spec_param_flex, parent, false);
        return new ParamViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FlexViewHolder viewHolder, int position) {
        bindParam((ParamViewHolder) viewHolder, position);
    }

    public void bindParam(ParamViewHolder viewHolder, int position) {
        // A value that is already flagged selected, e.g. after restoreSelection, becomes
        // selectedHolder here, so a later tap on another chip unselects it.
        viewHolder.position = position;
        GoodsSpecParamItemBean param = params.get(position);
        viewHolder.binding.setSpecParam(param);
        if (param.isSelected()) {
            selectedHolder = viewHolder;
        }
    }

    class ParamViewHolder extends FlexViewHolder implements View.OnClickListener {
        private BuyGoodsSpecParamFlexItemBinding binding;
        private int position;

        public ParamViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (BuyGoodsSpecParamFlexItemBinding) binding;
            // The holder is its own click listener, so a tap goes straight to selectParam with
            // this holder.
            this.binding.setClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectParam(this);
        }
    }
}
