/*
 * Maps free-zone order states to the server status codes used as list filters, the pager tab
 * positions and localized tab titles. It also maps a single numeric server status back to one of
 * these states.
 */
package com.wx.mine.order.free;

import com.wx.basic.BasicApp;
import com.pridera.R;

/**
 * Descriptions are read from BasicApp.instance when the enum is first loaded, so the app instance
 * must exist by then.
 */
public enum FreeZoneOrderStatus
{
    /**
     * 全部
     */
    All(null, 0, BasicApp.instance.getString(R.string.all)),
    /**
     * 待付款
     */
    PendingPayment("0", 1, BasicApp.instance.getString(R.string.pending_payment)),
    /**
     * 待发货
     */
    PendingDeliver("1,2,3,4", 2, BasicApp.instance.getString(R.string.pending_deliver)),
    /**
     * 待收货
     */
    PendingReceive("5", 3, BasicApp.instance.getString(R.string.pending_receive)),
    /**
     * 待评价
     */
    PendingEvaluate("6,7", 4, BasicApp.instance.getString(R.string.pending_evaluate)),
    /**
     * 已完成
     */
    Completed(null, 0, BasicApp.instance.getString(R.string.completed));
    /**
     * Comma-separated server statuses sent as the list filter, null for All and Completed.
     */
    private String statusCode;

    private int statusPosition;

    private String statusDesc;

    FreeZoneOrderStatus(String statusCode, int statusPosition, String statusDesc)
    {
        this.statusCode = statusCode;
        this.statusPosition = statusPosition;
        this.statusDesc = statusDesc;
    }

    /**
     * Translates one numeric status to its group. For example, 3 gives PendingDeliver, -6 and 6
     * both give PendingEvaluate, 7 gives Completed, and any unlisted value such as 8 returns null.
     */
    public static FreeZoneOrderStatus parseToOrderStatus(int orderStatus)
    {
        FreeZoneOrderStatus status = null;
        switch (orderStatus)
        {
            case 0:
                status = PendingPayment;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                status = PendingDeliver;
                break;
            case 5:
                status = PendingReceive;
                break;
            case -7:
            case -6:
            case -5:
            case 6:
                status = PendingEvaluate;
                break;
            case 7:
                status = Completed;
                break;
        }
        return status;
    }

    public String getStatusCode()
    {
        return statusCode;
    }

    public int getStatusPosition()
    {
        return statusPosition;
    }

    public String getStatusDesc()
    {
        return statusDesc;
    }
}
