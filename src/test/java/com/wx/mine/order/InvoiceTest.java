/*
 * A single test of the company electronic-invoice screen. It picks the company tab, submits the
 * empty form to see the first validation toast, then fills the fields through the company
 * fragment's binding. A second submit must finish the screen with RESULT_OK and an InvoiceInfoBean
 * extra.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.wx.AppTestBase;
import com.wx.databinding.CompanyInvoiceFragmentBinding;
import com.wx.mine.order.normal.confirm.invoice.CompanyInvoiceFragment;
import com.wx.mine.order.normal.confirm.invoice.ElectronicInvoiceActivity;
import com.wx.retrofit.bean.InvoiceInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** company electronic-invoice details. */
public class InvoiceTest extends AppTestBase {

    @Test
    public void fillsInACompanyInvoice() {
        ElectronicInvoiceActivity activity = Robolectric.buildActivity(ElectronicInvoiceActivity.class).setup().get();
        clickText(activity.getWindow().getDecorView(), "企业");
        // The company fragment is shown after the tab click, so the test waits for it before
        // reading its binding.
        waitUntil(() -> company(activity) != null);
        // The binding is read by reflection from the fragment's "binding" field, so its EditTexts
        // can be filled directly.
        CompanyInvoiceFragmentBinding form = Ui.field(company(activity), "binding");
        clickText(activity.getWindow().getDecorView(), "确定");
        // The empty company name is the check that fails first.
        assertEquals("请输入公司全称", ShadowToast.getTextOfLatestToast());

        form.invoiceHead.setText("广州小鹭贸易有限公司");
        form.invoiceMobile.setText("13800000001");
        form.invoiceEmail.setText("xl@example.com");
        clickText(activity.getWindow().getDecorView(), "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        InvoiceInfoBean invoice = (InvoiceInfoBean) shadowOf(activity).getResultIntent().getSerializableExtra("invoiceInfoBean");
        assertNotNull(invoice);
        // For a company invoice the bean's invoice item comes back as 1.
        assertEquals(1, invoice.getInvoiceItem());
        assertEquals("广州小鹭贸易有限公司", invoice.getInvoiceHead());
    }

    /**
     * Only a resumed CompanyInvoiceFragment counts. A fragment that is added but not yet resumed
     * still yields null, so the wait above keeps polling.
     */
    private static CompanyInvoiceFragment company(ElectronicInvoiceActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyInvoiceFragment && f.isResumed()) return (CompanyInvoiceFragment) f;
        }
        return null;
    }
}
