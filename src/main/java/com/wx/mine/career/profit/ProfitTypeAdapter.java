/*
 * Lays out one checkbox item per profit type option in a FlexboxLayout, two items per row.
 * Checking a box writes the checked flag straight onto that option, so callers read selections
 * back from the list that getProfitTypes returns. fillFlexbox rebuilds every child view on each
 * call.
 */
package com.wx.mine.career.profit;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.databinding.ProfitTypesListBinding;
import com.wx.retrofit.bean.ProfitTypeList;
import com.wx.retrofit.bean.ProfitTypeOption;
import com.wx.widget.FlexAdapter;
import com.pridera.R;

import java.util.List;

public class ProfitTypeAdapter extends FlexAdapter<ProfitTypeAdapter.ProfitTypeHolder> {

    protected FlexboxLayout flexLayout;
    private ProfitTypeList profitTypes;

    public ProfitTypeAdapter(Context context, ProfitTypeList profitTypes) {
        super(context);
        this.profitTypes = profitTypes;
    }

    @Override
    public void fillFlexbox(FlexboxLayout view) {
        flexLayout = view;
        // All existing children are removed first, so calling fillFlexbox again rebuilds the views
        // instead of adding duplicates.
        view.removeAllViews();

        int count = getItemCount();
        for (int i = 0; i < count; ++i) {
            ProfitTypeHolder holder = onCreateViewHolder((ViewGroup) view);

            FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) holder.rootView.getLayoutParams();
            // A flex basis of 50% puts two items on each row, and a grow of 1 lets a lone last
            // item stretch: with 3 options the rows hold 2 items and then 1 full-width item.
            params.setFlexGrow(1.0F);
            params.setFlexBasisPercent(0.5F);
            holder.rootView.setLayoutParams(params);

            view.addView(holder.rootView);
            // The holder is bound after it has been added to the layout.
            onBindViewHolder(holder, i);
        }
    }

    @Override
    public int getItemCount() {
        // Zero when no type list has been set, so fillFlexbox adds nothing.
        return profitTypes == null ? 0 : profitTypes.getList().size();
    }

    @Override
    public ProfitTypeHolder onCreateViewHolder(ViewGroup view) {
        ProfitTypesListBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_profit_types_list, view, false);
        return new ProfitTypeHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProfitTypeHolder holder, int position) {
        final ProfitTypeOption option = profitTypes.getList().get(position);
        holder.binding.setItem(option);
        // The listener writes into the same option object that is held in profitTypes, which is
        // how selections are recorded without a separate selection set.
        holder.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                option.setChecked(isChecked);
            }
        });
    }

    /**
     * Returns the option list whose checked flags the checkboxes update.
     */
    public List<ProfitTypeOption> getProfitTypes() {
        return profitTypes.getList();
    }

    public void setProfitTypes(ProfitTypeList profitTypes) {
        this.profitTypes = profitTypes;
    }

    public class ProfitTypeHolder extends FlexAdapter.FlexViewHolder {
        private final ProfitTypesListBinding binding;
        protected View rootView;

        public ProfitTypeHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ProfitTypesListBinding) binding;
            // Keeps the inflated root so fillFlexbox can set its flex layout parameters and add it
            // to the layout.
            rootView = this.binding.getRoot();
        }
    }
}
