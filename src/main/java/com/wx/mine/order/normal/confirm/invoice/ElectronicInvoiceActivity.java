/*
 * Hosts the personal and company invoice pages in a ViewPager with matching tabs and returns
 * whichever invoice the visible page submits. A previous invoice arrives as the "invoiceInfoBean"
 * extra; it selects the starting tab and pre-fills the matching page. The toolbar confirm action
 * goes through InvoicePagerAdapter to the current fragment's submitInvoice, which sets this
 * activity's result and finishes it.
 */
package com.wx.mine.order.normal.confirm.invoice;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityElectronicInvoiceBinding;
import com.wx.retrofit.bean.InvoiceInfoBean;
import com.pridera.R;

/**
 * Electronic invoice activity.
 *
 * @see PersonalInvoiceFragment
 * @see CompanyInvoiceFragment
 */
public class ElectronicInvoiceActivity extends BaseActivity {

    private ActivityElectronicInvoiceBinding binding;

    /**
     * Created in setupPager; the confirm listener reads it when tapped.
     */
    private InvoicePagerAdapter invoicePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_electronic_invoice);
        setupToolbar(binding, getString(R.string.electronic_invoice));
        setupToolbar(binding);

        Bundle args = getIntent().getExtras();
        // Null when there are no extras or the key is absent, and then the first tab opens empty.
        InvoiceInfoBean invoiceInfoBean = args != null ? (InvoiceInfoBean) args.getSerializable("invoiceInfoBean") : null;

        // The listener only dereferences invoicePagerAdapter on click, so it may be built before
        // setupPager assigns the adapter.
        setupConfirmButton();
        setupPager(invoiceInfoBean);
    }

    /**
     * Setup pager.
     *
     * @param invoiceInfoBean invoice info
     */
    private void setupPager(InvoiceInfoBean invoiceInfoBean) {
        invoicePagerAdapter = new InvoicePagerAdapter(getSupportFragmentManager(), invoiceInfoBean);
        binding.viewPager.setAdapter(invoicePagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        if (invoiceInfoBean != null) {
            // invoiceItem doubles as the page index: 0 opens the personal tab and 1 opens the
            // company tab.
            binding.viewPager.setCurrentItem(invoiceInfoBean.getInvoiceItem());
        }
    }

    /**
     * Setup confirm button.
     */
    private void setupConfirmButton() {
        ActionItem saveActionItem = new ActionItem().setText(getString(R.string.confirm)).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invoicePagerAdapter.confirmSelection();
                    }
                });
        setToolbarAction(binding, saveActionItem);
    }
}
