/*
 * Collects a personal invoice (mobile, optional email and a content choice) on the first page of
 * the electronic invoice screen and returns it to the hosting activity as its result. An earlier
 * personal invoice given through setInvoiceInfo before the view is created pre-fills the form via
 * data binding and preselects its content row. InvoicePagerAdapter invokes submitInvoice on
 * confirm, and that method relies on the binding and content adapter created when the view was set
 * up.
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
import com.wx.databinding.FragmentPersonalInvoiceBinding;
import com.wx.retrofit.bean.InvoiceInfoBean;
import com.wx.util.Validator;
import com.wx.widget.DividerDecoration;
import com.pridera.R;

/**
 * Personal invoice fragment.
 * Create invoice with individual.
 */
public class PersonalInvoiceFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; it holds the mobile and email inputs and the content list.
     */
    private FragmentPersonalInvoiceBinding binding;

    /**
     * Built in setupContentList and read by submitInvoice for the chosen content.
     */
    private InvoiceContentAdapter contentAdapter;

    /**
     * Previous invoice or null; it is read only in onViewCreated, so it must be set before the
     * view exists.
     */
    private InvoiceInfoBean invoiceInfo;

    public void setInvoiceInfo(InvoiceInfoBean invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_invoice, container, false);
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
        // A null invoice yields null content, which makes the adapter preselect the first row.
        String invoiceContent = invoiceInfo != null ? invoiceInfo.getInvoiceContent() : null;
        contentAdapter = new InvoiceContentAdapter(getContext(), invoiceContent);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(contentAdapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration(getContext()).
                setDivider(0.5f, R.color.colorDivider));
    }

    /**
     * Submit electronic personal invoice.
     */
    public void submitInvoice() {
        String invoiceMobile = binding.mobileInput.getText().toString().trim();
        // An invalid number shows a toast and returns with no result, leaving the screen open.
        if (!Validator.isMobileNumber(invoiceMobile)) {
            showToast(R.string.input_correct_mobile_number);
            return;
        }
        // The trimmed email is passed on without any check and may be empty.
        String invoiceEmail = binding.emailInput.getText().toString().trim();
        String invoiceContent = contentAdapter.getSelectedContent();

        // Without an attached activity there is nothing to return to, so the submit is dropped.
        Activity activity = getActivity();
        if (activity != null) {
            InvoiceInfoBean invoiceInfoBean = new InvoiceInfoBean();
            // Index 0 is this page's position in InvoicePagerAdapter, so a reopened screen starts
            // on this tab with this data.
            invoiceInfoBean.setInvoiceItem(0);
            // The header is the localized personal label rather than user input.
            invoiceInfoBean.setInvoiceHead(getString(R.string.person));
            invoiceInfoBean.setInvoiceMobile(invoiceMobile);
            invoiceInfoBean.setInvoiceEmail(invoiceEmail);
            invoiceInfoBean.setInvoiceContent(invoiceContent);

            Intent intent = new Intent();
            // Key shared with ElectronicInvoiceActivity, which reads the same extra when opened.
            intent.putExtra("invoiceInfoBean", invoiceInfoBean);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

}
