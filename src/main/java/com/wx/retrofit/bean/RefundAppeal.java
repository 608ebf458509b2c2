/*
 * After-sales record for an order that turns its codes into display text and into flags for which
 * actions to show. typeCode picks the kind: 0 exchange, 1 return, 2 refund and 3 appeal, going by
 * getTypeDesc. Refund and appeal records read their status from statusCode, while exchange and
 * return records use the status code of the first goods item in list. Each method calls isEmpty on
 * list before reading it, so list must be non-null for those kinds; an empty list gives empty text
 * or false.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RefundAppeal implements Serializable
{
    @SerializedName("refundId")
    private String refundId;

    /**
     * A code outside 0 to 3 gives an empty description and false from every show method.
     */
    @SerializedName("type")
    private int typeCode;

    /**
     * Read only for refund and appeal records; exchange and return records take their status from
     * the first goods item instead.
     */
    @SerializedName("status")
    private int statusCode;

    @SerializedName("hostId")
    private String orderId;

    @SerializedName("items")
    private ArrayList<AfterServiceGoodsBean> list;

    /**
     * For appeal records, only the value "2" turns on the delivery actions in showApplyDelivery
     * and showEditDelivery.
     */
    @SerializedName("punishType")
    private String appealCode;

    public String getRefundId()
    {
        return refundId;
    }

    public void setRefundId(String refundId)
    {
        this.refundId = refundId;
    }

    public int getTypeCode()
    {
        return typeCode;
    }

    public void setTypeCode(int typeCode)
    {
        this.typeCode = typeCode;
    }

    public String getTypeDesc()
    {
        String typeDesc = "";
        if (typeCode == 0)
        {
            typeDesc = "换货申请";
        }
        else if (typeCode == 1)
        {
            typeDesc = "退货申请";
        }
        else if (typeCode == 2)
        {
            typeDesc = "退款申请";

        }
        else if (typeCode == 3)
        {
            typeDesc = "申诉";
        }
        return typeDesc;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public void setStatusCode(int statusCode)
    {
        this.statusCode = statusCode;
    }

    public String getStatusDesc()
    {
        String statusDesc = "";

        // Exchange status comes from the first goods item. Codes 0 to 5 each have text; any other
        // code gives "".
        if (typeCode == 0)
        {
            if (list.isEmpty())
            {
                return statusDesc;
            }

            int code = list.get(0).getStatusCode();
            if (code == 0)
            {
                statusDesc = "等待处理";
            }
            else if (code == 1)
            {
                statusDesc = "同意换货";
            }
            else if (code == 2)
            {
                statusDesc = "货品已退回";
            }
            else if (code == 3)
            {
                statusDesc = "货品已收到";
            }
            else if (code == 4)
            {
                statusDesc = "换货已发出";
            }
            else if (code == 5)
            {
                statusDesc = "换货已完成";
            }
        }

        else if (typeCode == 1)
        {
            // Return status also comes from the first item. Codes -2 to 3 and 5 have text, while 4
            // and any other code give "".
            if (list.isEmpty())
            {
                return statusDesc;
            }

            int code = list.get(0).getStatusCode();
            if (code == -2)
            {
                statusDesc = "超时关闭";
            }
            else if (code == -1)
            {
                statusDesc = "退货被拒绝";

            }
            else if (code == 0)
            {
                statusDesc = "等待处理";

            }
            else if (code == 1)
            {
                statusDesc = "同意退货";

            }
            else if (code == 2)
            {
                statusDesc = "货品已退回";

            }
            else if (code == 3)
            {
                statusDesc = "货品已收到";

            }
            else if (code == 5)
            {
                statusDesc = "退货已完成";

            }
        }
        else if (typeCode == 2)
        {
            // Refund status comes from statusCode alone, so list is never read here and may be
            // empty.
            if (statusCode == 0)
            {
                statusDesc = "等待处理";

            }
            else if (statusCode == 1)
            {
                statusDesc = "同意退款";

            }
            else if (statusCode == 2)
            {
                statusDesc = "拒绝退款";

            }
            else if (statusCode == 3)
            {
                statusDesc = "部分同意退款";

            }
            else if (statusCode == 4)
            {
                statusDesc = "退款已完成";
            }
        }
        else if (typeCode == 3)
        {
            // Appeal statuses 0 to 3 come from statusCode. Any other statusCode falls through to
            // the first goods item, where only 1, 2 and 5 have text; for example, statusCode 4
            // with item code 2 gives "货品已退回".
            if (statusCode == 0)
            {
                statusDesc = "等待处理";
            }
            else if (statusCode == 1)
            {
                statusDesc = "申述成功";
            }
            else if (statusCode == 2)
            {
                statusDesc = "申述失败";
            }
            else if (statusCode == 3)
            {
                statusDesc = "已取消";
            }
            else
            {
                if (list.isEmpty())
                {
                    return statusDesc;
                }

                int code = list.get(0).getStatusCode();
                if (code == 1)
                {
                    statusDesc = "同意退货";
                }
                else if (code == 2)
                {
                    statusDesc = "货品已退回";
                }
                else if (code == 5)
                {
                    statusDesc = "申述已完成";
                }
            }
        }
        return statusDesc;
    }

    public String getAppealCode()
    {
        return appealCode;
    }

    public void setAppealCode(String appealCode)
    {
        this.appealCode = appealCode;
    }

    public String getOrderId()
    {
        return orderId;
    }

    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    public ArrayList<AfterServiceGoodsBean> getList()
    {
        return list;
    }

    public void setList(ArrayList<AfterServiceGoodsBean> list)
    {
        this.list = list;
    }

    //是否显示申诉
    public boolean showAppeal()
    {
        boolean showAppeal = false;
        // Exchanges allow an appeal when the first item's code is -1 to 4, returns when it is -1,
        // 2, 3 or 4, and refunds when statusCode is 1, 2 or 3. Appeal records never do.
        if (typeCode == 0)
        {
            if (!list.isEmpty())
            {
                if (list.get(0).getStatusCode() == -1
                        || list.get(0).getStatusCode() == 1
                        || list.get(0).getStatusCode() == 2
                        || list.get(0).getStatusCode() == 3
                        || list.get(0).getStatusCode() == 4)
                    showAppeal = true;
            }
        }
        else if (typeCode == 1)
        {
            if (!list.isEmpty())
            {
                if (list.get(0).getStatusCode() == -1
                        || list.get(0).getStatusCode() == 2
                        || list.get(0).getStatusCode() == 3
                        || list.get(0).getStatusCode() == 4)
                    showAppeal = true;
            }
        }
        else if (typeCode == 2)
        {
            if (statusCode == 1 || statusCode == 2 || statusCode == 3)
                showAppeal = true;
        }
        return showAppeal;
    }

    //是否显示取消申诉
    public boolean showCancelAppeal()
    {
        boolean showCancelAppeal = false;
        // Only an appeal still at statusCode 0 can be cancelled.
        if (typeCode == 3)
        {
            if (statusCode == 0)
            {
                showCancelAppeal = true;
            }
        }
        return showCancelAppeal;
    }

    //是否显示取消申请
    public boolean showCancelApply()
    {
        boolean showCancelApply = false;
        // An exchange or return can be cancelled while its first item is at code 0, and a refund
        // while statusCode is 0.
        if (typeCode == 0 || typeCode == 1)
        {
            if (!list.isEmpty())
            {
                if (list.get(0).getStatusCode() == 0)
                    showCancelApply = true;
            }
        }
        else if (typeCode == 2)
        {
            if (statusCode == 0)
                showCancelApply = true;
        }
        return showCancelApply;
    }

    //是否显示申请寄件
    public boolean showApplyDelivery()
    {
        boolean showApplyDelivery = false;
        // True when the first item is at code 1: always for exchanges and returns, and for appeals
        // only when appealCode is "2". The appealCode check runs first, so an appeal with any
        // other code never reads list.
        if (typeCode == 0 || typeCode == 1)
        {
            if (!list.isEmpty())
            {
                if (list.get(0).getStatusCode() == 1)
                    showApplyDelivery = true;
            }
        }
        else if (typeCode == 3)
        {
            if ("2".equals(appealCode)&&!list.isEmpty())
            {
                if (list.get(0).getStatusCode() == 1)
                    showApplyDelivery = true;
            }
        }
        return showApplyDelivery;
    }

    //是否显示编辑寄件信息
    public boolean showEditDelivery()
    {
        boolean showEditDelivery = false;
        // Chosen the same way as showApplyDelivery, but for item code 2.
        if (typeCode == 0 || typeCode == 1)
        {
            if (!list.isEmpty())
            {
                if (list.get(0).getStatusCode() == 2)
                    showEditDelivery = true;
            }
        }
        else if (typeCode == 3)
        {
            if ("2".equals(appealCode)&&!list.isEmpty())
            {
                if (list.get(0).getStatusCode() == 2)
                    showEditDelivery = true;
            }
        }
        return showEditDelivery;
    }

    //是否显示确认换货完成
    public boolean showConfirm()
    {
        boolean showConfirm = false;
        // Only exchanges whose first item is at code 4 qualify.
        if (typeCode == 0)
        {
            if (!list.isEmpty())
            {
                if (list.get(0).getStatusCode() == 4)
                    showConfirm = true;
            }
        }
        return showConfirm;
    }
}
