/*
 * Renders the params of one part group as flex items and handles single choice within the group. A
 * tap on an item goes through ParamViewHolder to selectPart, which moves the selected flag on the
 * shared ParamBean objects and reports the group index with the new pick, or null, to the
 * listener. Because the activity changes the enabled flags on those same beans,
 * refreshSelectionState rebinds every item afterwards and drops any pick that became disabled.
 */
package com.wx.index.custom.assemble;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.CustomParamFlexItemBinding;
import com.wx.retrofit.bean.ParamBean;
import com.wx.retrofit.bean.PartGroupBean;
import com.wx.widget.FlexAdapter;
import com.pridera.R;

public class CustomParamAdapter extends FlexAdapter<CustomParamAdapter.ParamViewHolder> {

    private int groupIndex;
    private PartGroupBean partGroup;
    /**
     * The bean picked in this group, or null; it is also recovered during binding from beans
     * already marked selected.
     */
    private ParamBean selectedPart;
    private OnParamSelectedListener listener;

    public CustomParamAdapter(Context context, int groupIndex, PartGroupBean partGroup) {
        super(context);
        this.groupIndex = groupIndex;
        this.partGroup = partGroup;
    }

    public void setOnPartSelectedListener(OnParamSelectedListener listener) {
        this.listener = listener;
    }
    private void selectPart(int position) {
        // The old pick is cleared first. Example: with X picked, tapping Y selects Y and reports
        // Y; tapping Y again finds it equal to selectedPart, leaves it cleared and reports null.
        if (selectedPart != null) selectedPart.setSelected(false);
        ParamBean partItemBean = partGroup.getParams().get(position);
        if (!partItemBean.equals(selectedPart)) {
            partItemBean.setSelected(true);
            selectedPart = partItemBean;
        } else {
            selectedPart = null;
        }
        if (listener != null)
            listener.onPartSelected(groupIndex, selectedPart);
    }

    public void refreshSelectionState() {
        // Relies on child i of the container showing param i, the same order getItemCount and
        // onBindViewHolder use.
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ParamViewHolder holder = (ParamViewHolder) container.getChildAt(i).getTag();
            ParamBean bean = partGroup.getParams().get(i);
            // A pick that the activity just disabled is unselected here, and this group's
            // selectedPart is dropped.
            if (bean.isSelected() && !bean.isEnabled()) {
                bean.setSelected(false);
                selectedPart = null;
            }
            holder.binding.setParam(bean);
        }
    }

    @Override
    public int getItemCount() {
        return partGroup.getParams().size();
    }

    @Override
    public ParamViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ParamViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_custom_param_flex, parent, false));
    }

    @Override
    public void onBindViewHolder(ParamViewHolder holder, int position) {
        // Stored so a click can map the view back to its param.
        holder.position = position;
        ParamBean partItemBean = partGroup.getParams().get(position);
        holder.binding.setParam(partItemBean);
        // Picks up a selection already set on the bean, such as a restored one, so the next tap on
        // it deselects it.
        if (partItemBean.isSelected()) selectedPart = partItemBean;
    }

    class ParamViewHolder extends FlexViewHolder implements View.OnClickListener {

        private CustomParamFlexItemBinding binding;
        private int position;

        public ParamViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (CustomParamFlexItemBinding) binding;
            // The tag lets refreshSelectionState get from a child view back to its holder.
            itemView.setTag(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selectPart(position);
        }
    }

    interface OnParamSelectedListener {
        /**
         * groupIndex is the part's position; itemBean is null when the user cleared the group's
         * pick.
         */
        void onPartSelected(int groupIndex, ParamBean itemBean);
    }
}
