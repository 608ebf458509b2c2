/*
 * Translates between the server's numeric order states, the comma-separated status filters sent
 * with list requests, and the order screen's tab positions and titles. Labels are read from
 * BasicApp.instance resources when the enum is first loaded, so BasicApp.instance must exist by
 * then. parseToOrderStatus maps one numeric state back to a constant.
 */
package com.wx.mine.order.normal;

import com.wx.basic.BasicApp;
import com.pridera.R;

public enum OrderStatus {

    /**
     * All and Completed both carry a null code and position 0, so requests for either send a null
     * status, and both select the first tab.
     */
    All(null, 0, BasicApp.instance.getString(R.string.all)),
    PendingPayment("0", 1, BasicApp.instance.getString(R.string.pending_payment)),
    /**
     * Groups server states 1 to 4, the same states parseToOrderStatus maps to PendingDeliver.
     */
    PendingDeliver("1,2,3,4", 2, BasicApp.instance.getString(R.string.pending_deliver)),
    PendingReceive("5", 3, BasicApp.instance.getString(R.string.pending_receive)),
    /**
     * The filter includes state 7, although parseToOrderStatus maps 7 to Completed.
     */
    PendingEvaluate("6,7", 4, BasicApp.instance.getString(R.string.pending_evaluate)),
    Completed(null, 0, BasicApp.instance.getString(R.string.completed));

    private String statusCode;
    private int statusPosition;
    private String statusDesc;


    OrderStatus(String statusCode, int statusPosition, String statusDesc) {
        this.statusCode = statusCode;
        this.statusPosition = statusPosition;
        this.statusDesc = statusDesc;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getStatusPosition() {
        return statusPosition;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    /**
     * For example, 3 gives PendingDeliver, 7 gives Completed, and -5, -6 or -7 give
     * PendingEvaluate. Any other value, such as 8 or -1, returns null, so callers must handle
     * null.
     */
    public static OrderStatus parseToOrderStatus(int orderStatus) {
        OrderStatus orderStatusEnum;
        switch (orderStatus) {
            case 0:
                orderStatusEnum = PendingPayment;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                orderStatusEnum = PendingDeliver;
                break;
            case 5:
                orderStatusEnum = PendingReceive;
                break;
            case 6:
                orderStatusEnum = PendingEvaluate;
                break;
            case 7:
                orderStatusEnum = Completed;
                break;
            case -7:
            case -6:
            case -5:
                orderStatusEnum = PendingEvaluate;
                break;
            default:
                orderStatusEnum = null;
                break;
        }
        return orderStatusEnum;
    }
}
