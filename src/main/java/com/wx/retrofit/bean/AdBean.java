/*
 * Gson-mapped banner advertisement with an id, image, name, link and tag id, exposed through
 * read-only getters. Equality uses id, image and URL, and the hash uses the id alone.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

public class AdBean {

    @SerializedName("aid")
    private String aid;

    @SerializedName("image")
    private String image;

    @SerializedName("advName")
    private String advName;

    @SerializedName("url")
    private String url;

    @SerializedName("tagId")
    private String tagId;

    public String getAid() {
        return aid;
    }

    public String getImage() {
        return image;
    }

    public String getAdvName() {
        return advName;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AdBean) {
            AdBean other = (AdBean) obj;
            // Calls equals on the other bean's aid, image and url, so those three must be non-null
            // for the comparison to complete.
            return other.aid.equals(aid) && other.image.equals(image) && other.url.equals(url);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash uses aid only, which agrees with equals because equal beans share aid; a null
        // aid hashes to 0.
        return aid == null ? 0 : aid.hashCode();
    }

    public String getTagId() {
        return tagId;
    }
}
