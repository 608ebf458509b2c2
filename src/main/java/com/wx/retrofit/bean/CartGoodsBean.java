/*
 * Holds one shopping-cart line item parsed by Gson: ids, name, picture, spec text, prices kept as
 * strings, the bought count, stock and a pay-type string, plus two client-only fields for the
 * editing count and the selected flag. It extends BaseObservable so data binding can watch it, but
 * only the setters for the bought count, the editing count and the selected flag raise change
 * notifications; the other setters change their field silently. CartListBean.handleField sorts
 * these items into groups by the exact payType string.
 */
package com.wx.retrofit.bean;

import android.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartGoodsBean extends BaseObservable implements Serializable {
    @SerializedName("cartId")
    private String cartId;
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("productId")
    private String productId;
    /**
     * Gson accepts either the original or the goodsImage key when reading and writes original when
     * serializing; productSpecs/productSpec and price/goodsPrice below work the same way.
     */
    @SerializedName(value = "original", alternate = "goodsImage")
    private String goodsPictureUrl;
    @SerializedName("goodsName")
    private String goodsName;
    //商品规格描述，表征规格的字符串
    @SerializedName(value = "productSpecs", alternate = "productSpec")
    private String productSpecStr;
    //商品正常售价
    @SerializedName(value = "price", alternate = "goodsPrice")
    private String price;
    //商品购买数量
    @SerializedName("buyCount")
    private int goodsBuyCount;
    //商品进行编辑时的数量
    private int editBuyCount;
    //商品库存量
    @SerializedName("store")
    private int goodsStoreCount;
    //支付类型
    @SerializedName("payType")
    private String payType;
    //市场价
    @SerializedName("mkprice")
    private String markPrice;
    //记录当前项是否被选中
    private boolean selected;

    public CartGoodsBean() {
    }

    /**
     * Sets only these four fields; price, cart id and pay type stay null, the counts stay zero and
     * the item starts unselected.
     */
    public CartGoodsBean(String goodsId, String productId, String goodsName, int goodsBuyCount) {
        this.goodsId = goodsId;
        this.productId = productId;
        this.goodsName = goodsName;
        this.goodsBuyCount = goodsBuyCount;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGoodsPictureUrl() {
        return goodsPictureUrl;
    }

    public void setGoodsPictureUrl(String goodsPictureUrl) {
        this.goodsPictureUrl = goodsPictureUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getProductSpecStr() {
        return productSpecStr;
    }

    public void setProductSpecStr(String productSpecStr) {
        this.productSpecStr = productSpecStr;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getGoodsBuyCount() {
        return goodsBuyCount;
    }

    /**
     * After storing the value, sends a data-binding change with a fixed property id so views bound
     * to this item re-read it; setEditBuyCount and setSelected do the same with their own ids, and
     * editBuyCount is held apart from goodsBuyCount, so setting one never changes the other.
     */
    public void setGoodsBuyCount(int goodsBuyCount) {
        this.goodsBuyCount = goodsBuyCount;
        //数据绑定属性id
        notifyPropertyChanged(220);
    }

    public int getEditBuyCount() {
        return editBuyCount;
    }

    public void setEditBuyCount(int editBuyCount) {
        this.editBuyCount = editBuyCount;
        notifyPropertyChanged(165);
    }

    public int getGoodsStoreCount() {
        return goodsStoreCount;
    }

    public void setGoodsStoreCount(int goodsStoreCount) {
        this.goodsStoreCount = goodsStoreCount;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getMarkPrice() {
        return markPrice;
    }

    public void setMarkPrice(String markPrice) {
        this.markPrice = markPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(463);
    }
}
