/*
 * Holds one comment entry for display: image, description, score, type, rating, date and reply
 * text. Every field starts with a preset value from its initializer, and the getters return those
 * fields unchanged.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 评论实例
 */

public class CommentBean extends BaseResponse{
    @SerializedName("")
    private String imageUrl = "http://img5.imgtn.bdimg.com/it/u=677233743,110668220&fm=21&gp=0.jpg";

    @SerializedName("")
    private String description = "驰光系带商务休闲深口驰光系带商务休闲深口耐磨透气牛皮" +
            "驰光系带商务休闲深口耐磨透气牛皮" +
            "驰光系带商务休闲深口耐磨透气牛皮 ";

    @SerializedName("")
    private double score = 4.0;

    @SerializedName("")
    private String type = "美食";

    @SerializedName("")
    private double rating = 4.0;

    @SerializedName("")
    private String date = "2016.03.26";

    @SerializedName("")
    private String comment = "谢谢";

    @SerializedName("")
    private String[] imageUrls = {
            "http://img5.imgtn.bdimg.com/it/u=677233743,110668220&fm=21&gp=0.jpg",
            "http://img5.imgtn.bdimg.com/it/u=677233743,110668220&fm=21&gp=0.jpg"
    };

    /**
     * getComment returns the short reply text, while getDescription returns the long product text.
     */
    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }

    public double getRating() {
        return rating;
    }

    public String getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public double getScore() {
        return score;
    }
}
