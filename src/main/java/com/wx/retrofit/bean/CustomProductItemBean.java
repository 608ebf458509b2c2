/*
 * Holds one customizable product variant as Gson maps it from a server response, and carries it
 * between Android components as a Parcelable. Beyond the mapped fields, handleField derives a list
 * of eight image Uris from the server address, the catalog path and the product code. Hashing uses
 * customId alone, while equals compares customId and productSpecs. Two beans naming the same
 * customization and spec string therefore match even when their prices or codes differ.
 */
package com.wx.retrofit.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomProductItemBean extends BaseResponse implements Parcelable, Serializable {

    @SerializedName("id")
    private String productId;
    @SerializedName("customId")
    private String customId;    // 个性化定制ID
    @SerializedName("code")
    private String productCode;
    @SerializedName("isDefault")
    private int isDefault;
    @SerializedName("specPath")
    private String productSpecs;
    @SerializedName("catalogPath")
    private String productPictureUrl;
    @SerializedName("price")
    private String productPrice;
    @SerializedName("imageServerAddress")
    private String pictureServerAddress;

    /**
     * Not mapped from JSON; it is filled by handleField and carried through the parcel as the last
     * item.
     */
    private ArrayList<Uri> pictureList;

    public CustomProductItemBean() {

    }

    /**
     * Sets only the two fields that equals compares, so the result can be matched against full
     * beans in equals-based lookups such as List.contains.
     */
    public CustomProductItemBean(String customId, String productSpecs) {
        this.customId = customId;
        this.productSpecs = productSpecs;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value into the wrong field.
     */
    protected CustomProductItemBean(Parcel in) {
        productId = in.readString();
        customId = in.readString();
        productCode = in.readString();
        isDefault = in.readInt();
        productSpecs = in.readString();
        productPictureUrl = in.readString();
        productPrice = in.readString();
        pictureServerAddress = in.readString();
        pictureList = in.createTypedArrayList(Uri.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productId);
        dest.writeString(customId);
        dest.writeString(productCode);
        dest.writeInt(isDefault);
        dest.writeString(productSpecs);
        dest.writeString(productPictureUrl);
        dest.writeString(productPrice);
        dest.writeString(pictureServerAddress);
        dest.writeTypedList(pictureList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomProductItemBean> CREATOR = new Creator<CustomProductItemBean>() {
        @Override
        public CustomProductItemBean createFromParcel(Parcel in) {
            return new CustomProductItemBean(in);
        }

        @Override
        public CustomProductItemBean[] newArray(int size) {
            return new CustomProductItemBean[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getProductSpecs() {
        return productSpecs;
    }

    public void setProductSpecs(String productSpecs) {
        this.productSpecs = productSpecs;
    }

    public String getProductPictureUrl() {
        return productPictureUrl;
    }

    public void setProductPictureUrl(String productPictureUrl) {
        this.productPictureUrl = productPictureUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getPictureServerAddress() {
        return pictureServerAddress;
    }

    public void setPictureServerAddress(String pictureServerAddress) {
        this.pictureServerAddress = pictureServerAddress;
    }

    public ArrayList<Uri> getPictureList() {
        return pictureList;
    }

    public void setPictureList(ArrayList<Uri> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * Rebuilds pictureList from scratch on each call as eight Uris numbered 1 to 8. For example,
     * address "s/", catalog path "c" and code "X" give "s/c/X-1.png" through "s/c/X-8.png". A null
     * part is concatenated as the text "null".
     */
    @Override
    public void handleField() {
        pictureList = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            pictureList.add(Uri.parse(pictureServerAddress + productPictureUrl + "/" + productCode + "-" + i + ".png"));
        }
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o instanceof CustomProductItemBean) {
            CustomProductItemBean bean = (CustomProductItemBean) o;
            // Two beans are equal only when both customId and productSpecs match; other fields
            // such as price or code are ignored.
            result = customId.equals(bean.customId) && productSpecs.equals(bean.productSpecs);
        } else {
            // Objects of other types are left to the superclass comparison.
            result = super.equals(o);
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Hashes customId alone, which stays consistent with equals because equal beans always
        // share customId; a null customId hashes to 0.
        return customId == null ? 0 : customId.hashCode();
    }
}
