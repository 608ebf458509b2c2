/*
 * Holds one record with id, money and niu amount, all strings, and treats two records as equal
 * when their ids match.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 牛券的输入输出实体类
 */

public class NiuRecordBean {
    @SerializedName("id")
    private String id;// 主键

    @SerializedName("money")
    private String money;

    @SerializedName("niu")
    private String niuAmount;// 牛牛

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getNiuAmount() {
        return niuAmount;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof NiuRecordBean){
            // An object of any other type is never equal; hashCode also uses only the id, so equal
            // records hash alike.
            return ((NiuRecordBean) o).id.equals(this.id);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
