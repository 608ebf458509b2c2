/*
 * Holds the order confirmation response that Gson fills: the user's coin balances and usable
 * amounts, the fee, goods, delivery types, addresses, pick-up places and coupons. After parsing,
 * handleField rewrites each goods price from its backup price. For each address it builds a
 * missing full address and records the one flagged default in defaultAddressInfo. Setting
 * goodsList or addressList before handleField changes what it rewrites.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;
import com.wx.util.Validator;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Order confirmation data. Balances, prices and fees are strings as the server sends them.
 */
public class GoodsOrderConfirmBean extends BaseResponse implements Serializable {
    /**
     * Filled from either "payPrice" or "goodsTotalPrice".
     */
    @SerializedName(value = "payPrice",alternate = "goodsTotalPrice")
    private String payPrice;//总金额
    @SerializedName("goldNiu")
    private String goldCattleBalance;//金牛币用户所持数额
    @SerializedName("silverNiu")
    private String silverCattleBalance;//银牛币用户所持数额
    @SerializedName("doSilverNiu")
    private String usableSilverCattle;//可用银牛
    @SerializedName("copperNiu")
    private String copperCattleBalance;//铜牛币用户所持数额
    @SerializedName("doCopperNiu")
    private String usableCopperCattle;//可用铜牛
    @SerializedName("redPacketMoney")
    private String usablePacketCattle;//可用礼金
    @SerializedName("freeNiu")
    private String freeCattleBalance;//免费牛币用户所持数额
    @SerializedName("shipAmount")
    private String deliverMoney;//物流费用
    /**
     * Raw goods JSON kept as a string alongside the parsed goodsList.
     */
    @SerializedName("goodsJsonList")
    private String goodsJsonStr;
    /**
     * handleField changes the GoodsItem objects in this list in place, so anyone holding these
     * items sees the rewritten prices.
     */
    @SerializedName("goodsList")
    private ArrayList<GoodsItem> goodsList;
    @SerializedName("dlyTypeList")
    private ArrayList<DeliverTypeBean> deliverList;//配送方式
    /**
     * The address flagged default is also held by defaultAddressInfo as the same object, so edits
     * to one show in the other.
     */
    @SerializedName("memberAddressList")
    private ArrayList<AddressItemBean> addressList;//地址列表
    @SerializedName("selfGoPlaceList")
    private ArrayList<PickPlace> selfPickPlaceList;//可用的提货点列表
    /**
     * Filled from either "coupoList" or "couponList".
     */
    @SerializedName(value = "coupoList",alternate = "couponList")
    private ArrayList<CattleBean> discountList;//奖券

    /**
     * Not read from the response; handleField or the setter assigns it.
     */
    private AddressItemBean defaultAddressInfo;


    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getGoldCattleBalance() {
        return goldCattleBalance;
    }

    public void setGoldCattleBalance(String goldCattleBalance) {
        this.goldCattleBalance = goldCattleBalance;
    }

    public String getSilverCattleBalance() {
        return silverCattleBalance;
    }

    public void setSilverCattleBalance(String silverCattleBalance) {
        this.silverCattleBalance = silverCattleBalance;
    }

    public String getUsableSilverCattle() {
        return usableSilverCattle;
    }

    public void setUsableSilverCattle(String usableSilverCattle) {
        this.usableSilverCattle = usableSilverCattle;
    }

    public String getCopperCattleBalance() {
        return copperCattleBalance;
    }

    public void setCopperCattleBalance(String copperCattleBalance) {
        this.copperCattleBalance = copperCattleBalance;
    }

    public String getUsableCopperCattle() {
        return usableCopperCattle;
    }

    public void setUsableCopperCattle(String usableCopperCattle) {
        this.usableCopperCattle = usableCopperCattle;
    }

    public String getUsablePacketCattle() {
        return usablePacketCattle;
    }

    public void setUsablePacketCattle(String usablePacketCattle) {
        this.usablePacketCattle = usablePacketCattle;
    }

    public String getFreeCattleBalance() {
        return freeCattleBalance;
    }

    public void setFreeCattleBalance(String freeCattleBalance) {
        this.freeCattleBalance = freeCattleBalance;
    }

    public String getDeliverMoney() {
        return deliverMoney;
    }

    public void setDeliverMoney(String deliverMoney) {
        this.deliverMoney = deliverMoney;
    }

    public String getGoodsJsonStr() {
        return goodsJsonStr;
    }

    public void setGoodsJsonStr(String goodsJsonStr) {
        this.goodsJsonStr = goodsJsonStr;
    }

    public ArrayList<GoodsItem> getGoodsList() {
        return goodsList;
    }

    /**
     * The list given here is the one handleField walks and rewrites prices on.
     */
    public void setGoodsList(ArrayList<GoodsItem> goodsList) {
        this.goodsList = goodsList;
    }

    public ArrayList<AddressItemBean> getAddressList() {
        return addressList;
    }

    /**
     * Replacing the list after handleField leaves defaultAddressInfo pointing at an entry of the
     * old list.
     */
    public void setAddressList(ArrayList<AddressItemBean> addressList) {
        this.addressList = addressList;
    }

    /**
     * Null until handleField finds an address whose isDefault is true, or until the setter is
     * called.
     */
    public AddressItemBean getDefaultAddressInfo() {
        return defaultAddressInfo;
    }

    /**
     * A later handleField call replaces this value whenever it meets a default address.
     */
    public void setDefaultAddressInfo(AddressItemBean defaultAddressInfo) {
        this.defaultAddressInfo = defaultAddressInfo;
    }

    public ArrayList<DeliverTypeBean> getDeliverList() {
        return deliverList;
    }

    public void setDeliverList(ArrayList<DeliverTypeBean> deliverList) {
        this.deliverList = deliverList;
    }

    public ArrayList<PickPlace> getSelfPickPlaceList() {
        return selfPickPlaceList;
    }

    public void setSelfPickPlaceList(ArrayList<PickPlace> selfPickPlaceList) {
        this.selfPickPlaceList = selfPickPlaceList;
    }

    public ArrayList<CattleBean> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(ArrayList<CattleBean> discountList) {
        this.discountList = discountList;
    }

    @Override
    public void handleField() {
        // Everything below runs only when an address list arrived, and goodsList must then be
        // non-null as well.
        if(addressList!=null){
            for (GoodsItem goodsItem : goodsList) {
                try {
                    // Replaces every item's goodsPrice with backupPrice written as a double: "12"
                    // becomes "12.0", and non-numeric text gives "0".
                    Double backupPriceDouble = Double.parseDouble(goodsItem.getBackupPrice());
                    // parseDouble gives 12.5 for "12.50", so the stored price becomes "12.5".
                    // "1e3" becomes "1000.0".
                    goodsItem.setGoodsPrice(String.valueOf(backupPriceDouble));
                }catch (NumberFormatException e){
                    // An unparsable price is replaced with the fixed text "0" and is not left as
                    // it was.
                    goodsItem.setGoodsPrice("0");
                }

            }


            // This loop shares no data with the price loop above, so their order does not matter.
            for (AddressItemBean addressItemBean : addressList) {
                // Only addresses with a blank fullAddress are rebuilt, joining province, city and
                // district names and the address with no separators. Addresses that already have
                // fullAddress keep it unchanged.
                if(!Validator.isNotBlank(addressItemBean.getFullAddress())){
                    // Example: province "A", city "B", district "C" and address "D" give "ABCD".
                    addressItemBean.setFullAddress(addressItemBean.getProvinceName()+addressItemBean.getCityName()
                            +addressItemBean.getDistrictName()+addressItemBean.getAddress());
                }
                // Each default address overwrites the previous one, so the last flagged entry
                // wins. When none is flagged, defaultAddressInfo keeps whatever it held before.
                if(addressItemBean.isDefault()) defaultAddressInfo = addressItemBean;
            }
        }
    }
}
