package com.wx.retrofit.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 电子发票: what the invoice screens return to the order confirmation. invoiceItem is the pager
 * tab it was filled on (0 个人, 1 单位).
 */
@Getter
@Setter
public class InvoiceInfoBean implements Serializable {
    private int invoiceItem;
    private String invoiceHead;
    private String invoiceMobile;
    private String invoiceEmail;
    private String invoiceContent;
}
