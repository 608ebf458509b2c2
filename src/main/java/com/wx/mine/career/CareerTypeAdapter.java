/*
 * Supplies the CareerActivity dropdown with one row per CareerType, each showing that constant's
 * description. The base RefreshAdapter calls createContentHolder to inflate item_career_type_list
 * and bindContentHolder to fill it. Both delegate to the typed methods here, which read the
 * CareerType array kept in the inherited data field.
 */
package com.wx.mine.career;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.CareerTypeItemBinding;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class CareerTypeAdapter extends RefreshAdapter {

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        onBindWrappedHolder((CareerTypeViewHolder) holder, position);
    }

    @Override
    public void setData(Object data) {
        setCareerTypes((CareerActivity.CareerType[])data);
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return inflateCareerTypeHolder(parent, viewType);
    }

    public CareerTypeAdapter(Context context) {
        super(context);
        // values() returns the constants in declaration order, so position 0 is Earnings, 1 is
        // User and 2 is Store.
        data = CareerActivity.CareerType.values();
    }

    public void setCareerTypes(CareerActivity.CareerType[] careerTypes) {
    }

    public CareerActivity.CareerType getCareerType(int position){
        // Position must be between 0 and length - 1; getCareerType(1), for example, returns User.
        return ((CareerActivity.CareerType[])data)[position];
    }

    @Override
    public int getContentCount() {
        // With the three declared constants, the dropdown shows three rows.
        return ((CareerActivity.CareerType[])data).length;
    }

    public CareerTypeViewHolder inflateCareerTypeHolder(ViewGroup parent, int viewType) {
        return new CareerTypeViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_career_type_list, parent, false));
    }

    public void onBindWrappedHolder(CareerTypeViewHolder holder, int position) {
        // Only the description is shown; the type code is not used in the row.
        holder.binding.setCareerTypeName(getCareerType(position).getTypeDesc());
    }

    class CareerTypeViewHolder extends BaseViewHolder {

        private CareerTypeItemBinding binding;

        public CareerTypeViewHolder(ViewDataBinding binding) {
            // This base holder is built from the root view, while the cast keeps the typed binding
            // for onBindWrappedHolder.
            super(binding.getRoot());
            this.binding = (CareerTypeItemBinding) binding;
        }
    }

}
