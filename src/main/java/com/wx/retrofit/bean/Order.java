/*
 * One order as parsed from JSON, with UI rules derived from the integer statusCode: which action
 * buttons show and which status text appears. orderId and orderSn also accept the free-order keys,
 * so both kinds of order share this class. orderStatus is filled by OrderListResponse from
 * statusCode after parsing, and that class also normalizes the price strings.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.mine.order.normal.OrderStatus;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class Order implements Serializable {
    @SerializedName(value = "orderId",alternate = {"freeOrderId"})
    private String orderId;
    @SerializedName(value = "orderSn",alternate = {"freeOrderSn"})
    private String orderSn;
    @SerializedName(value = "shipId")
    private int deliveryCode;
    @SerializedName(value = "shipType")
    private String deliveryDesc;
    @SerializedName(value = "shipAddress")
    private String selfPickAddress;
    /**订单状态代码*/
    @SerializedName(value = "orderStatus")
    private int statusCode = 1;
    /**
     * Set by OrderListResponse.handleField from statusCode, which defaults to 1 when the JSON
     * omits it.
     */
    @SerializedName(value = "NaN")
    private OrderStatus orderStatus;
    @SerializedName(value = "paymentType")
    private String payModeCode;
    @SerializedName(value = "paymentName")
    private String payModeName;
    @SerializedName(value = "orderAmount")
    private String orderPrice;
    @SerializedName(value = "evaluateStatus")
    private String evaluateStatus;
    /**
     * Starts empty, so a missing goodsList key leaves an empty list.
     */
    @SerializedName(value = "goodsList")
    private ArrayList<GoodsItem> list = new ArrayList<>();

    public boolean isSelfPick(){
        return false;
    }

    /**
     * Cancel and pay both show only for status 0.
     */
    public boolean isShowCancel(){
        return statusCode == 0;
    }

    public boolean isShowPay(){
        return statusCode == 0;
    }

    /**
     * Refund shows for statuses 1 through 4.
     */
    public boolean isShowRefund(){
        return statusCode >= 1 && statusCode <= 4;
    }

    /**
     * Confirm shows only for status 5.
     */
    public boolean isShowConfirm(){
        return statusCode == 5;
    }

    /**
     * Only the first character of evaluateStatus counts: "01" with status 7 shows the comment
     * button, "10" does not. The status must also be 6, 7, -6, -7 or -8.
     */
    public boolean isShowComment(){
        String lastChar = evaluateStatus.length() > 0 ? evaluateStatus.substring(0, 1) : evaluateStatus;
        return lastChar.equals("0") && (statusCode == -8 || statusCode == -7 || statusCode == -6 || statusCode == 6 || statusCode == 7);
    }

    /**
     * Service shows for statuses 5, 6 and 7.
     */
    public boolean isShowService(){
        return statusCode >= 5 && statusCode <= 7;
    }

    /**
     * Maps each code from -10 to 8 to a fixed Chinese label; any other code yields an empty
     * string, not null.
     */
    public String getOrderStatusDesc(){
        String desc;
        switch (statusCode){
            case 0:
                desc = "未付款";
                break;
            case 1:
                desc = "已付款,待分配";
                break;
            case 2:
                desc = "已分配,待确定";
                break;
            case 3:
                desc = "配货中";
                break;
            case 4:
                desc = "部分发货";
                break;
            case 5:
                desc = "已发货,待收货";
                break;
            case 6:
                desc = "已收货";
                break;
            case 7:
                desc = "已完成";
                break;
            case 8:
                desc = "作废";
                break;
            case -1:
                desc = "申请换货中";
                break;
            case -2:
                desc = "退货中";
                break;
            case -3:
                desc = "退款中";
                break;
            case -4:
                desc = "换货被拒绝";
                break;
            case -5:
                desc = "退货被拒绝";
                break;
            case -6:
                desc = "换货被拒绝确认";
                break;
            case -7:
                desc = "退货被拒绝确认";
                break;
            case -8:
                desc = "已换货";
                break;
            case -9:
                desc = "己退货";
                break;
            case -10:
                desc = "己退款";
                break;
            default:
                desc = "";
                break;
        }
        return desc;
    }
}
