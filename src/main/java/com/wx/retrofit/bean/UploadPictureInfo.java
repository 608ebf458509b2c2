/*
 * Gson-mapped result of an image upload, holding the image id and path. The same class can nest a
 * front instance and a back instance, each with its own id and path, so one object carries both
 * sides. The parent's own id and path can stay null in that case. Both constructors and all
 * setters only assign fields.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 储存上传图片的信息，以及携带的其他数据
 */

public class UploadPictureInfo extends BaseResponse implements Serializable {
    //身份证时为了携带正反两面图片
    private UploadPictureInfo frontUploadInfoBean, backUploadInfoBean;
    /* 图片服务器上的图片key */
    @SerializedName(alternate = {"storePicId", "galleryPicId"}, value = "busPicId")//当做实体店、商家相册图片上传时 将 busPicId转换为 storePicId
    private String pictureId;
    /* 图片服务器上的图片地址 */
    @SerializedName(alternate = {"storePicPath", "galleryPicPath"}, value = "busPicPath")//当做实体店、商家相册图片上传时 将 busPicPath转换为 storePicPath
    private String pictureUrl;

    public UploadPictureInfo() {
    }

    /**
     * Builds an entry locally from a known id and URL without parsing.
     */
    public UploadPictureInfo(String pictureId, String pictureUrl) {
        this.pictureId = pictureId;
        this.pictureUrl = pictureUrl;
    }

    public UploadPictureInfo getFrontUploadInfoBean() {
        return frontUploadInfoBean;
    }

    /**
     * The nested beans stay null unless set here or matched by field name during parsing.
     */
    public void setFrontUploadInfoBean(UploadPictureInfo frontUploadInfoBean) {
        this.frontUploadInfoBean = frontUploadInfoBean;
    }

    public UploadPictureInfo getBackUploadInfoBean() {
        return backUploadInfoBean;
    }

    public void setBackUploadInfoBean(UploadPictureInfo backUploadInfoBean) {
        this.backUploadInfoBean = backUploadInfoBean;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

}
