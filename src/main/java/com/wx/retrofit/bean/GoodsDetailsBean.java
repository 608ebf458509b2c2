/*
 * Holds a goods detail response: the goods info, its first comment page, a hot-goods list, a raw
 * products JSON string and a favorite id. handleField uses the shared Gson from
 * ApiConverterFactory to turn the string fields of goodsInfo into structured data. These are a
 * picture array, a property map, a spec list, and spec products that each get a spec map. It also
 * parses productJsonStr into productList. The Parcel constructor calls handleField after reading,
 * so an unparceled bean has its derived data rebuilt from the same strings.
 */
package com.wx.retrofit.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.wx.retrofit.ApiConverterFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class GoodsDetailsBean extends BaseResponse implements Parcelable, Serializable {

    @SerializedName("goods")
    private GoodsInfoBean goodsInfo;
    @SerializedName("result")
    private GoodsCommentListBean goodsCommentList;
    @SerializedName("hotGoodsList")
    private ArrayList<GoodsItemBean> hotGoodsList;

    @SerializedName("products")
    private String productJsonStr;
    /**
     * Not mapped from JSON; it is derived from productJsonStr by handleField.
     */
    private ArrayList<GoodsSpecProductItemBean> productList;
    @SerializedName("enshrineId")
    private String favoriteId;

    protected GoodsDetailsBean(Parcel in) {
        goodsInfo = in.readParcelable(GoodsInfoBean.class.getClassLoader());
        goodsCommentList = in.readParcelable(GoodsCommentListBean.class.getClassLoader());
        hotGoodsList = in.createTypedArrayList(GoodsItemBean.CREATOR);
        productJsonStr = in.readString();
        productList = in.createTypedArrayList(GoodsSpecProductItemBean.CREATOR);
        favoriteId = in.readString();
        // Runs after every field is read so it parses the parceled strings; it replaces the
        // productList just read with a fresh parse of productJsonStr.
        handleField();
    }

    public GoodsDetailsBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(goodsInfo, flags);
        dest.writeParcelable(goodsCommentList, flags);
        dest.writeTypedList(hotGoodsList);
        dest.writeString(productJsonStr);
        dest.writeTypedList(productList);
        dest.writeString(favoriteId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsDetailsBean> CREATOR = new Creator<GoodsDetailsBean>() {
        @Override
        public GoodsDetailsBean createFromParcel(Parcel in) {
            return new GoodsDetailsBean(in);
        }

        @Override
        public GoodsDetailsBean[] newArray(int size) {
            return new GoodsDetailsBean[size];
        }
    };

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public GoodsCommentListBean getGoodsCommentList() {
        return goodsCommentList;
    }

    public void setGoodsCommentList(GoodsCommentListBean goodsCommentList) {
        this.goodsCommentList = goodsCommentList;
    }

    public ArrayList<GoodsItemBean> getHotGoodsList() {
        return hotGoodsList;
    }

    public void setHotGoodsList(ArrayList<GoodsItemBean> hotGoodsList) {
        this.hotGoodsList = hotGoodsList;
    }

    public String getProductJsonStr() {
        return productJsonStr;
    }

    public void setProductJsonStr(String productJsonStr) {
        this.productJsonStr = productJsonStr;
    }

    public ArrayList<GoodsSpecProductItemBean> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<GoodsSpecProductItemBean> productList) {
        this.productList = productList;
    }

    public String getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(String favoriteId) {
        this.favoriteId = favoriteId;
    }

    /**
     * Requires goodsInfo to be set; returns the inverse of its online-order flag.
     */
    public boolean showScanToPay() {
        return !goodsInfo.showSupportOnlineOrder();
    }

    @Override
    public void handleField() {
        // Without goodsInfo there is nothing to derive, and productList is left as it was.
        if (goodsInfo == null) {
            return;
        }
        // A missing picture string throws on split and falls back to an empty array; "a,b" gives
        // two entries.
        try {
            String[] pics = goodsInfo.getPictureUrlStr().split(",");
            goodsInfo.setPictureUrlArray(pics);
        } catch (Exception e) {
            goodsInfo.setPictureUrlArray(new String[0]);
        }
        // 处理基本属性
        HashMap map = ApiConverterFactory.getInstance().getGson().fromJson(goodsInfo.getPropStr(), HashMap.class);
        // The property JSON is parsed into a raw HashMap; Gson returns null for a null string, so
        // the map can be null here.
        goodsInfo.setPropMap(map);
        System.out.println("there = " + map);
        // 处理规格属性
        ArrayList<GoodsSpecItemBean> specList = ApiConverterFactory.getInstance().getGson().fromJson(
                goodsInfo.getSpecStr(), new TypeToken<ArrayList<GoodsSpecItemBean>>() {}.getType());
        // Gson yields null for a null spec string, which is replaced by an empty list so the spec
        // list set on goodsInfo is never null.
        if (specList == null) {
            specList = new ArrayList<>();
        }
        goodsInfo.setSpecList(specList);
        // 处理规格商品
        ArrayList<GoodsSpecProductItemBean> specProductList = ApiConverterFactory.getInstance().getGson().fromJson(
                goodsInfo.getProductStr(), new TypeToken<ArrayList<GoodsSpecProductItemBean>>() {}.getType());
        if (specProductList == null) {
            specProductList = new ArrayList<>();
        }
        // 规格商品进行分解
        goodsInfo.setProductList(specProductList);
        // Each product's spec string "k1:v1,k2:v2" becomes the map {k1=v1, k2=v2}. Pieces without
        // a colon are dropped, and "a:b:c" keeps only a=b.
        for (GoodsSpecProductItemBean bean : goodsInfo.getProductList()) {
            HashMap<String, String> specMap = new HashMap<>();
            // An empty or null spec string leaves that product's map unset rather than empty.
            if (!TextUtils.isEmpty(bean.getProductSpecsStr())) {
                String[] specs = bean.getProductSpecsStr().split(",");
                for (String spec : specs) {
                    String[] specAndOption = spec.split(":");
                    if (specAndOption.length > 1) {
                        specMap.put(specAndOption[0], specAndOption[1]);
                    }
                }
                bean.setProductSpecsMap(specMap);
            }
        }
        // 处理该结点的产品信息
        productList = ApiConverterFactory.getInstance().getGson().fromJson(
                productJsonStr, new TypeToken<ArrayList<GoodsSpecProductItemBean>>() {}.getType());
        // productJsonStr is parsed independently of the product string in goodsInfo, with the same
        // null-to-empty fallback.
        if (productList == null) {
            productList = new ArrayList<>();
        }
    }
}
