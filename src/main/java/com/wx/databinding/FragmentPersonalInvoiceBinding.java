/*
 * Binds an invoice form to one invoice object. Its mobile and email values go into two editable
 * fields, while a telephone label is built from a string resource passed through
 * TextFormat.colorText. setInvoice marks bit 0x1 and full invalidation marks 0x2. The fields
 * refresh on either bit, but the label refreshes only on full invalidation because it does not
 * read the invoice. The list is exposed to the hosting code and is not driven by any variable.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.InvoiceInfoBean;
import com.pridera.R;

public class FragmentPersonalInvoiceBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The list is found by id at slot 4. Slots 0 to 3 (the scroll root, the label, the mobile
        // field and the email field) come from tags.
        VIEWS_WITH_IDS.put(R.id.recyclerView, 4);
    }

    /**
     * dirtyFlags bits are 0x1 invoice and 0x2 full invalidation.
     */
    private InvoiceInfoBean boundInvoice;

    // views
    public final EditText emailInput;

    public final EditText mobileInput;

    private final NestedScrollView scrollView;

    public final RecyclerView recyclerView;

    private final TextView telephoneLabel;

    // runtime
    private long dirtyFlags = -1;

    public FragmentPersonalInvoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The five slots fill the array. Tags are cleared only on the views found by tag, so the
        // id-found list keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.emailInput = (EditText) bindings[3];
        this.emailInput.setTag(null);
        this.mobileInput = (EditText) bindings[2];
        this.mobileInput.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.telephoneLabel = (TextView) bindings[1];
        this.telephoneLabel.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation also rebuilds the label, which the invoice bit alone never
            // touches.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _done = true;
        // Other ids return false. A value that is not an InvoiceInfoBean throws
        // ClassCastException.
        if (252 == variableId) {
            setInvoice((com.wx.retrofit.bean.InvoiceInfoBean) variable);
        } else {
            _done = false;
        }
        return _done;
    }

    public void setInvoice(InvoiceInfoBean invoice) {
        this.boundInvoice = invoice;
        synchronized (this) {
            // Marking only 0x1 refreshes the two fields and leaves the label alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // invoice
        final InvoiceInfoBean invoice = boundInvoice;
	      String invoiceEmail = null;
	      String invoiceInvoiceMobile = null;
	      CharSequence telephoneLabelAndroidStringsStarTelephoneTextR = null;


        // With a null invoice both strings stay null, and null is what the two fields receive
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (invoice != null) {
                // read invoice.invoiceMobile
                invoiceInvoiceMobile = invoice.getInvoiceMobile();
                // read invoice.invoiceEmail
                invoiceEmail = invoice.getInvoiceEmail();
            }
        }


        // The label depends only on resources, so it is built on the first pass and after
        // invalidateAll, not on each setInvoice.
        if ((dirtyFlags & 0x2L) != 0) {
            // read @string/star_telephone
            String starTelephone = telephoneLabel.getResources().getString(R.string.star_telephone);
            // read TextFormat.colorText(@string/star_telephone, 0xfffc573d, 1)
            telephoneLabelAndroidStringsStarTelephoneTextR = TextFormat.colorText(starTelephone, 0xfffc573d, 1);
        }
        // Example: setInvoice(b) leaves 0x1. Since 0x1 & 0x3 is non-zero, both fields are
        // rewritten from b. Since 0x1 & 0x2 is zero, the label keeps its text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, invoiceEmail);
            TextViewBindingAdapter.setText(this.mobileInput, invoiceInvoiceMobile);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.telephoneLabel, telephoneLabelAndroidStringsStarTelephoneTextR);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves no observer slots, so nothing routes field changes here.
        return false;
    }

    public static FragmentPersonalInvoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only the root tagged for this layout; any other tag throws.
        if (!"layout/fragment_personal_invoice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalInvoiceBinding(bindingComponent, view);
    }
}
