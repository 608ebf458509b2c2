/*
 * Pages a list of AppMenuItem: getCount follows the list size, and each page is a fresh bound view
 * made in createPageView.
 */
package com.wx.home.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.wx.databinding.IndexPagerBinding;
import com.wx.retrofit.bean.AppMenuItem;
import com.wx.widget.PagerAdapterBase;
import com.pridera.R;

import java.util.ArrayList;

public class ModulePagerAdapter extends PagerAdapterBase {

    ArrayList<AppMenuItem> items;
    private LayoutInflater inflater;

    public ModulePagerAdapter(Context context, ArrayList<AppMenuItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is provided; pages are built only from the index passed to
        // createPageView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View createPageView(int dataPosition) {
        // With a null parent and attachToRoot false, the view is inflated unattached and the
        // root's layout parameters from the XML are not applied.
        IndexPagerBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_index_module_pager, null, false);
        // dataPosition must be below items.size(); a null list gives getCount 0, so this is never
        // asked for a page.
        binding.setItem(items.get(dataPosition));
        return binding.getRoot();
    }
}
