/*
 * Adapts a DeliveryCompanyListBean for the delivery-company picker. The bean sits in the inherited
 * data field, and its item list supplies both the row count and each row's company. Every row is
 * an AssociatorDialog.CompanyViewHolder showing the company name. setData or setCompanies has to
 * run before rows are bound, because getCompany reads data directly.
 */
package com.wx.mine.service.delivery;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.wx.retrofit.bean.DeliveryCompany;
import com.wx.retrofit.bean.DeliveryCompanyListBean;
import com.wx.widget.AssociatorDialog;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

/**
 * Lists delivery companies for the picker dialog; data holds an DeliveryCompanyListBean whose items back
 * every position.
 */
public class DeliveryCompanyAdapter extends RefreshListAdapter {
    @Override
    public void bindItem(RefreshListAdapter.BaseViewHolder holder, int position) {
        // The cast holds because createItemViewHolder builds only CompanyViewHolder instances.
        bindHolder((AssociatorDialog.CompanyViewHolder) holder, position);
    }

    @Override
    public void setData(Object object) {
        setCompanies((DeliveryCompanyListBean) object);
    }

    @Override
    public RefreshListAdapter.BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public DeliveryCompanyAdapter(Context context) {
        super(context);
    }

    public DeliveryCompany getCompany(int position) {
        // Position indexes straight into the bean's item list, so it must be below getDataCount.
        return ((DeliveryCompanyListBean) data).getItems().get(position);
    }

    public void setCompanies(DeliveryCompanyListBean companies) {
        data = companies;
    }

    @Override
    public int getDataCount() {
        // Until a list is set, the adapter reports zero rows instead of reading the empty field.
        return data != null ? ((DeliveryCompanyListBean) data).getItems().size() : 0;
    }

    public AssociatorDialog.CompanyViewHolder createHolder(ViewGroup parent, int viewType) {
        return new AssociatorDialog.CompanyViewHolder(
                DataBindingUtil.inflate(inflater,
                        R.layout.item_recycler_option_list, parent, false));
    }

    public void bindHolder(AssociatorDialog.CompanyViewHolder holder, int position) {
        DeliveryCompany company = getCompany(position);
        holder.binding.setText(company.getName());
    }
}
