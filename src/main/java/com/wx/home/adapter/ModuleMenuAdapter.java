/*
 * Fills the horizontal module menu inside the home list's module row with one bound item per
 * AppMenuItem; a click looks up the item and lets it navigate.
 */
package com.wx.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.IndexModuleMenuListBinding;
import com.wx.retrofit.bean.AppMenuItem;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

import java.util.ArrayList;

/**
 * Raw RefreshAdapter whose data is expected to be an ArrayList of AppMenuItem. It backs the
 * horizontal module menu row.
 */
public class ModuleMenuAdapter extends RefreshAdapter {

    public ModuleMenuAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the whole list and redraws every row; null leaves zero rows.
     */
    public void setMenus(ArrayList<AppMenuItem> menus) {
        this.data = menus;
        notifyDataSetChanged();
    }

    @Override
    public void setData(Object data) {
        // Data coming through the base class goes the same way, so it must be an ArrayList of
        // AppMenuItem or the cast fails.
        setMenus((ArrayList) data);
    }

    @Override
    public int getContentCount() {
        // The raw data is read as an ArrayList; null counts as zero items.
        return data != null ? ((ArrayList) data).size() : 0;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return createMenuHolder(parent, viewType);
    }

    @Override
    public void bindContentHolder(BaseViewHolder rawHolder, int dataPosition) {
        bindMenuHolder((ModuleMenuHolder) rawHolder, dataPosition);
    }

    public ModuleMenuHolder createMenuHolder(ViewGroup parent, int viewType) {
        return new ModuleMenuHolder(DataBindingUtil.inflate(inflater, R.layout.item_index_module_menu_list, parent, false));
    }

    /**
     * Binds the item at dataPosition and a click listener that looks the item up again when
     * clicked.
     */
    public void bindMenuHolder(final ModuleMenuHolder holder, int dataPosition) {
        AppMenuItem menuItem2 = (AppMenuItem) ((ArrayList) data).get(dataPosition);
        holder.binding.setItem(menuItem2);
        holder.binding.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the click resolves against the current
                // list even after setMenus has replaced it.
                int position = holder.getDataPosition();
                AppMenuItem item = (AppMenuItem) ((ArrayList) data).get(position);
                // The inflater's context is the one given to the constructor, and it is used to
                // start the item's navigation.
                item.navigate(inflater.getContext());
            }
        });
    }

    class ModuleMenuHolder extends BaseViewHolder {

        private IndexModuleMenuListBinding binding;

        public ModuleMenuHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (IndexModuleMenuListBinding) binding;
        }
    }


}
