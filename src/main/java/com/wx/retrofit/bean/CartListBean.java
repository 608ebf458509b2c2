/*
 * Parses a cart response and, in handleField, regroups its goods into three lists keyed by PayType
 * according to each item's payType string. The grouped map stays null until handleField runs;
 * after it, all three keys are present even when goodsList is null or empty.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.basic.BasicApp;
import com.pridera.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CartListBean extends BaseResponse {
    @SerializedName("goodsList")
    private ArrayList<CartGoodsBean> goodsList;
    //根据支付类型对购物车列表数据重新分组
    private HashMap<PayType, ArrayList<CartGoodsBean>> goodsByPayType;

    public ArrayList<CartGoodsBean> getGoodsList() {
        return goodsList;
    }

    public HashMap<PayType, ArrayList<CartGoodsBean>> getGoodsByPayType() {
        return goodsByPayType;
    }

    public enum PayType {
        /**
         * Each description is read from string resources through BasicApp.instance once, when the
         * enum class is first initialized, so that instance must already be set by then.
         */
        Cattle(0, BasicApp.instance.getString(R.string.support_cattle_and_cash_pay)),
        Cash(1, BasicApp.instance.getString(R.string.support_only_cash_pay)),
        Free(2, BasicApp.instance.getString(R.string.support_free_cattle_pay));
        private int payTypeCode;
        private String payTypeDesc;

        PayType(int _payTypeCode, String _payTypeDesc) {
            this.payTypeCode = _payTypeCode;
            this.payTypeDesc = _payTypeDesc;
        }

        public String getPayTypeDesc() {
            return payTypeDesc;
        }

        public int getPayTypeCode() {
            return payTypeCode;
        }
    }

    @Override
    public void handleField() {
        goodsByPayType = new HashMap<>();
        goodsByPayType.put(PayType.Cattle, new ArrayList<>());
        goodsByPayType.put(PayType.Cash, new ArrayList<>());
        goodsByPayType.put(PayType.Free, new ArrayList<>());
        if (goodsList != null) {
            for (CartGoodsBean cartGoodsBean : getGoodsList()) {
                // Matches whole strings only: "0,1" goes to Cattle, "0" to Cash and "0,2" to Free;
                // any other value, including null or "1,0", is left out of every group.
                if ("0,1".equals(cartGoodsBean.getPayType())) {
                    goodsByPayType.get(PayType.Cattle).add(cartGoodsBean);
                } else if ("0".equals(cartGoodsBean.getPayType())) {
                    goodsByPayType.get(PayType.Cash).add(cartGoodsBean);
                } else if ("0,2".equals(cartGoodsBean.getPayType())) {
                    goodsByPayType.get(PayType.Free).add(cartGoodsBean);
                }
            }
        }
    }
}
