/*
 * Collects a company invoice (company name, mobile, optional email and a content choice) on one
 * page of the electronic invoice screen and hands it back to the hosting activity as its result.
 * An earlier invoice given through setInvoiceInfo before the view is created pre-fills the form
 * through data binding and preselects its content row. InvoicePagerAdapter calls submitInvoice
 * when the toolbar confirm is tapped, and that method needs onViewCreated to have run first,
 * because it reads the binding and the content adapter built there.
 */
package com.wx.mine.order.normal.confirm.invoice;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.CompanyInvoiceFragmentBinding;
import com.wx.retrofit.bean.InvoiceInfoBean;
import com.wx.util.Validator;
import com.wx.widget.DividerDecoration;
import com.pridera.R;

/**
 * Company invoice fragment.
 * Create invoice with company.
 */
public class CompanyInvoiceFragment extends BaseFragment {

    /**
     * Created in onCreateView; later steps read the inputs and the recycler view from it.
     */
    private CompanyInvoiceFragmentBinding binding;

    /**
     * Built in setupContentList; submitInvoice reads the chosen content from it.
     */
    private InvoiceContentAdapter contentAdapter;

    /**
     * Previous invoice or null; it is read only while the view is set up, so it must be set before
     * then.
     */
    private InvoiceInfoBean invoiceInfo;

    public void setInvoiceInfo(InvoiceInfoBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_company_invoice, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setInvoice(invoiceInfo);
        setupContentList();
    }

    /**
     * Setup content list.
     */
    private void setupContentList() {
        // With no earlier invoice the content is null, and InvoiceContentAdapter then falls back
        // to its first row.
        String invoiceContent = invoiceInfo != null ? invoiceInfo.getInvoiceContent() : null;
        contentAdapter = new InvoiceContentAdapter(getContext(), invoiceContent);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(contentAdapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext()).
                setDivider(0.5f, R.color.colorDivider));
    }

    /**
     * Submit electronic company invoice.
     */
    public void submitInvoice() {
        // Surrounding spaces are removed, so a name made only of spaces fails the blank check
        // below.
        String invoiceHead = binding.invoiceHead.getText().toString().trim();
        // A missing name shows a toast and returns without setting any result, so the screen stays
        // open.
        if (!Validator.isNotBlank(invoiceHead)) {
            showToast(R.string.input_company_full_name);
            return;
        }
        String invoiceMobile = binding.invoiceMobile.getText().toString().trim();
        if (!Validator.isMobileNumber(invoiceMobile)) {
            showToast(R.string.input_correct_mobile_number);
            return;
        }
        // The email is not validated and may be empty.
        String invoiceEmail = binding.invoiceEmail.getText().toString().trim();
        String invoiceContent = contentAdapter.getSelectedContent();

        // getActivity() is null once the fragment is detached, and then nothing is returned.
        Activity activity = getActivity();
        if (activity != null) {
            InvoiceInfoBean invoiceInfoBean = new InvoiceInfoBean();
            // Item 1 matches this fragment's page index in InvoicePagerAdapter, so reopening the
            // screen with this bean lands on the company tab and pre-fills it.
            invoiceInfoBean.setInvoiceItem(1);
            invoiceInfoBean.setInvoiceHead(invoiceHead);
            invoiceInfoBean.setInvoiceMobile(invoiceMobile);
            invoiceInfoBean.setInvoiceEmail(invoiceEmail);
            invoiceInfoBean.setInvoiceContent(invoiceContent);

            Intent intent = new Intent();
            // Same key under which ElectronicInvoiceActivity reads an incoming invoice, so the
            // result can be passed back in unchanged.
            intent.putExtra("invoiceInfoBean", invoiceInfoBean);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
