/*
 * Shows one level of a merchant filter list with a single highlighted row. The viewType passed at
 * construction fixes the row layout for the whole adapter: getContentViewType returns it for every
 * position and createContentHolder uses it to choose among three holders. selectedPosition is -1
 * for no selection and is reset by setData. setSelectedPosition redraws the old and new rows.
 * getSelectedItem reads the list at that index, so with no selection it asks for index -1.
 */
package com.wx.life;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.wx.databinding.FilterFirstListBinding;
import com.wx.databinding.FilterSecondListBinding;
import com.wx.databinding.FilterThirdListBinding;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.retrofit.bean.FilterOptions;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class LifeFilterAdapter extends RefreshAdapter<FilterOptions, RefreshAdapter.BaseViewHolder> {

    private int viewType;
    /**
     * -1 means no row is selected; any other value is an index into the FilterOptions list.
     */
    private int selectedPosition = -1;

    /**
     * viewType must be 1, 2 or 3. Any other value makes createContentHolder return null.
     */
    public LifeFilterAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    public void setSelectedPosition(int selectedPosition) {
        int oldPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Both rows are refreshed so the previous highlight is cleared and the new one drawn; when
        // nothing was selected before, oldPosition is -1.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    public MerchantFilterItem getSelectedItem() {
        return getItem(selectedPosition);
    }

    public MerchantFilterItem getItem(int position) {
        // Null data makes this throw a NullPointerException, since the cast of null succeeds and
        // getList is then called on null.
        return ((FilterOptions) data).getList().get(position);
    }

    @Override
    public void setData(FilterOptions data) {
        this.data = data;
        // Clearing the selection keeps an index from the previous list from pointing into the new
        // one.
        this.selectedPosition = -1;
    }

    @Override
    public int getContentCount() {
        return data != null ? ((FilterOptions) data).getList().size() : 0;
    }

    @Override
    public int getContentViewType(int position) {
        // The same type for every position, so one adapter never mixes layouts.
        return viewType;
    }

    @Override
    public RefreshAdapter.BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        RefreshAdapter.BaseViewHolder result = null;
        // 1, 2 and 3 map to the first, second and third filter layouts respectively.
        if (viewType == 1) {
            result = new FirstFilterViewHolder(inflater, parent);
        } else if (viewType == 2) {
            result = new SecondFilterViewHolder(inflater, parent);
        } else if (viewType == 3) {
            result = new ThirdFilterViewHolder(inflater, parent);
        }
        return result;
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        MerchantFilterItem item = getItem(position);

        BaseViewHolder baseViewHolder = holder;
        int viewType = baseViewHolder.getContentPosition();
        if (viewType == 1) {
            FirstFilterViewHolder firstFilterViewHolder = (FirstFilterViewHolder) baseViewHolder;
            firstFilterViewHolder.binding.setFilterBean(item);
            // A row is highlighted only when its position equals selectedPosition; for example,
            // selectedPosition 2 highlights the third row alone.
            firstFilterViewHolder.binding.setSelected(selectedPosition == position);

        } else if (viewType == 2) {
            SecondFilterViewHolder secondFilterViewHolder = (SecondFilterViewHolder) baseViewHolder;
            secondFilterViewHolder.binding.setFilterBean(item);
            secondFilterViewHolder.binding.setSelected(selectedPosition == position);

        } else if (viewType == 3) {
            ThirdFilterViewHolder thirdFilterViewHolder = (ThirdFilterViewHolder) baseViewHolder;
            thirdFilterViewHolder.binding.setFilterBean(item);
            thirdFilterViewHolder.binding.setSelected(selectedPosition == position);
        }
    }

    public static class FirstFilterViewHolder extends RefreshAdapter.BaseViewHolder {
        public FilterFirstListBinding binding;

        /**
         * The binding is inflated first and its root is then handed over through setItemView,
         * rather than through a constructor argument.
         */
        public FirstFilterViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_life_filter_first_list, parent, false);
            setItemView(binding.getRoot());
        }
    }

    public static class SecondFilterViewHolder extends RefreshAdapter.BaseViewHolder {
        public FilterSecondListBinding binding;

        public SecondFilterViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_life_filter_second_list, parent, false);
            setItemView(binding.getRoot());
        }
    }

    public static class ThirdFilterViewHolder extends RefreshAdapter.BaseViewHolder {
        public FilterThirdListBinding binding;

        public ThirdFilterViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_life_filter_third_list, parent, false);
            setItemView(binding.getRoot());
        }
    }
}
