/*
 * Supplies the two invoice pages, personal at index 0 and company at index 1, along with their tab
 * titles. The incoming invoice goes only to the page whose index equals its invoiceItem, so the
 * other page starts empty. setPrimaryItem records the page currently shown, and confirmSelection
 * forwards the confirm action to that page's submitInvoice.
 */
package com.wx.mine.order.normal.confirm.invoice;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.basic.BasicApp;
import com.wx.retrofit.bean.InvoiceInfoBean;
import com.pridera.R;

/**
 * Invoice pager adapter.
 */
public class InvoicePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Previous invoice or null, handed to whichever page matches its invoiceItem.
     */
    private InvoiceInfoBean invoiceInfo;

    /**
     * Fragment last passed to setPrimaryItem; it is null until the pager has shown a page, and
     * then confirmSelection does nothing.
     */
    private BaseFragment currentFragment;

    public InvoicePagerAdapter(FragmentManager fragmentManager, InvoiceInfoBean invoiceInfo) {
        super(fragmentManager);
        this.invoiceInfo = invoiceInfo;
    }

    /**
     * Confirm selected invoice information.
     */
    public void confirmSelection() {
        // Only the two known fragment types are handled; any other current page ignores the
        // confirm.
        if (currentFragment instanceof PersonalInvoiceFragment) {
            ((PersonalInvoiceFragment) currentFragment).submitInvoice();
        } else if (currentFragment instanceof CompanyInvoiceFragment) {
            ((CompanyInvoiceFragment) currentFragment).submitInvoice();
        }
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new PersonalInvoiceFragment();
                // A new fragment is built on each call, so the invoice is handed over again
                // whenever a page is recreated.
                if (invoiceInfo != null && invoiceInfo.getInvoiceItem() == 0) {
                    ((PersonalInvoiceFragment) fragment).setInvoiceInfo(invoiceInfo);
                }
                break;
            case 1:
                fragment = new CompanyInvoiceFragment();
                if (invoiceInfo != null && invoiceInfo.getInvoiceItem() == 1) {
                    ((CompanyInvoiceFragment) fragment).setInvoiceInfo(invoiceInfo);
                }
                break;
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // FragmentStatePagerAdapter calls this with the page in view, so this field follows swipes
        // between tabs.
        currentFragment = (BaseFragment) object;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions other than 0 and 1 get no title; getCount limits the pager to those two.
        String title = null;
        switch (position) {
            case 0:
                title = BasicApp.instance.getString(R.string.person);
                break;
            case 1:
                title = BasicApp.instance.getString(R.string.enterprise);
                break;
        }
        return title;
    }

}
