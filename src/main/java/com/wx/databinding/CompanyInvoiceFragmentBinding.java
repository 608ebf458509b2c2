/*
 * Connects an invoice form layout to one InvoiceInfoBean, filling the title, email and mobile edit
 * texts from it and giving two labels colored text once. setInvoice records bit 0x1 and requests a
 * rebind; executeBindings takes and clears mDirtyFlags under the lock, writes the three bean
 * fields when bit 0x1 or 0x2 is set, and writes the labels only when 0x2 is set. The bean is not
 * registered as observable, so changes made inside it reach the views only when setInvoice or
 * invalidateAll is called again.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class CompanyInvoiceFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view carries an id rather than a binding tag, so it is found by id and
        // stored at index 6.
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    public final android.widget.EditText invoiceHead;
    public final android.widget.EditText invoiceEmail;
    public final android.widget.EditText invoiceMobile;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView companyLabel;
    private final android.widget.TextView telephoneLabel;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.wx.retrofit.bean.InvoiceInfoBean invoice;

    public CompanyInvoiceFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.invoiceHead = (android.widget.EditText) bindings[2];
        this.invoiceHead.setTag(null);
        this.invoiceEmail = (android.widget.EditText) bindings[5];
        this.invoiceEmail.setTag(null);
        this.invoiceMobile = (android.widget.EditText) bindings[4];
        this.invoiceMobile.setTag(null);
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.companyLabel = (android.widget.TextView) bindings[1];
        this.companyLabel.setTag(null);
        this.telephoneLabel = (android.widget.TextView) bindings[3];
        this.telephoneLabel.setTag(null);
        // Unlike the tagged views, this one keeps its tag because it was found by id.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Only the one-time label bit is set; mask 0x3 also contains it, so a full
                // invalidation refreshes the bean fields as well.
                mDirtyFlags = 0x2L;
        } 
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 252 is the only id this binding accepts; every other id returns false.
            case 252 :
                setInvoice((com.wx.retrofit.bean.InvoiceInfoBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setInvoice(com.wx.retrofit.bean.InvoiceInfoBean invoice) {
        this.invoice = invoice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.retrofit.bean.InvoiceInfoBean invoice = this.invoice;
        java.lang.String invoiceHead = null;
        java.lang.String invoiceEmail = null;
        java.lang.String invoiceMobile = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null invoice leaves the three strings null, so the edit texts are cleared.
                if (invoice != null) {
                    // read invoice.invoiceHead
                    invoiceHead = invoice.getInvoiceHead();
                    // read invoice.invoiceMobile
                    invoiceMobile = invoice.getInvoiceMobile();
                    // read invoice.invoiceEmail
                    invoiceEmail = invoice.getInvoiceEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceHead, invoiceHead);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceEmail, invoiceEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.invoiceMobile, invoiceMobile);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The labels come from string resources passed through TextFormat.colorText with a
            // fixed color value and 1; they are set only on bit 0x2, that is, after construction
            // or invalidateAll, never on setInvoice.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyLabel, com.wx.basic.TextFormat.colorText(this.companyLabel.getResources().getString(R.string.star_enterprise), -239811, 1));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneLabel, com.wx.basic.TextFormat.colorText(this.telephoneLabel.getResources().getString(R.string.star_telephone), -239811, 1));
        }
    }

    public static CompanyInvoiceFragmentBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is used to ensure that only a specific view is bound

        if (!"layout/fragment_company_invoice_0".equals(root.getTag())) {
           // A root with any other tag, or none, fails here before a binding is built.
           throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new CompanyInvoiceFragmentBinding(bindingComponent, root);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invoice
        flag 1 (0x2L): null
    flag mapping end*/
}
