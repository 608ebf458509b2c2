/*
 * Lists the order states used by the custom-order screens. Each constant carries the string code
 * sent to the order query, an int position and a display label. The labels are read from
 * BasicApp.instance when the enum is first loaded, so the application instance must exist by then.
 * parseToOrderStatus folds the server's numeric order states into these groups.
 */
package com.wx.mine.order.custom;

import com.wx.basic.BasicApp;
import com.pridera.R;

public enum CustomOrderStatus {
    All("0", 0, BasicApp.instance.getString(R.string.all)),

    PendingPayment("1", 1, BasicApp.instance.getString(R.string.pending_payment)),

    PendingDeliver("2", 2, BasicApp.instance.getString(R.string.pending_deliver)),

    PendingReceive("3", 3, BasicApp.instance.getString(R.string.pending_receive)),

    PendingEvaluate("4", 4, BasicApp.instance.getString(R.string.pending_evaluate)),

    /**
     * Has no query code and shares position 0 with All; only parseToOrderStatus produces it.
     */
    Completed(null, 0, BasicApp.instance.getString(R.string.completed));

    private String statusCode;
    private int statusPosition;
    private String statusDesc;

    CustomOrderStatus(String statusCode, int statusPosition, String statusDesc) {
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
     * Example: -6 maps to PendingEvaluate, 0 to PendingPayment, 3 to PendingDeliver, 5 to
     * PendingReceive and 7 to Completed. Any other value, such as 8 or -1, returns null, so
     * callers must handle null.
     */
    public static CustomOrderStatus parseToOrderStatus(int statusCode) {
        CustomOrderStatus orderStatus = null;
        switch (statusCode) {
            case -7:
            case -6:
            case -5:
                orderStatus = PendingEvaluate;
                break;
            case 0:
                orderStatus = PendingPayment;
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                orderStatus = PendingDeliver;
                break;
            case 5:
                orderStatus = PendingReceive;
                break;
            case 6:
                orderStatus = PendingEvaluate;
                break;
            case 7:
                orderStatus = Completed;
                break;
        }
        return orderStatus;
    }
}
