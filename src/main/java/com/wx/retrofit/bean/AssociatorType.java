/*
 * Holds one member type as Gson reads it, plus display flags and aspect values derived from it.
 * The four aspect fields are not filled here: AssociatorTypeList.handleField parses coverTip and
 * albumTip into them after deserialization. The show methods derive yes/no answers from typeCode
 * and the isonline value. Equality and hashing use typeCode alone, so two instances with the same
 * code count as one type in sets and maps.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssociatorType implements Serializable
{
    @SerializedName("associatorType")
    private String typeCode;

    @SerializedName("associatorTypeName")
    private String typeName;

    @SerializedName("desc")
    private String typeDesc;

    /**
     * Raw size tip in the form AssociatorTypeList.handleField parses, such as "640px*360px".
     */
    @SerializedName("storePic")
    private String coverTip;

    @SerializedName("galleryPic")
    private String albumTip;

    @SerializedName("isonline")
    private int showSupportOrderCode;

    /**
     * Set from coverTip by AssociatorTypeList.handleField; -1 means the tip could not be parsed,
     * and 0 means it was never parsed.
     */
    private int coverAspectX;
    private int coverAspectY;
    /**
     * Same as the cover pair, but parsed from albumTip.
     */
    private int albumAspectX;
    private int albumAspectY;

    public AssociatorType()
    {
    }

    public AssociatorType(String typeCode, String typeName)
    {
        this.typeCode = typeCode;
        this.typeName = typeName;
    }

    public String getTypeCode()
    {
        return typeCode;
    }

    public void setTypeCode(String typeCode)
    {
        this.typeCode = typeCode;
    }

    public String getTypeName()
    {
        return typeName;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    public String getTypeDesc()
    {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc)
    {
        this.typeDesc = typeDesc;
    }

    public String getCoverTip()
    {
        return coverTip;
    }

    public void setCoverTip(String coverTip)
    {
        this.coverTip = coverTip;
    }

    public int getCoverAspectX()
    {
        return coverAspectX;
    }

    public void setCoverAspectX(int coverAspectX)
    {
        this.coverAspectX = coverAspectX;
    }

    public int getCoverAspectY()
    {
        return coverAspectY;
    }

    public void setCoverAspectY(int coverAspectY)
    {
        this.coverAspectY = coverAspectY;
    }

    public String getAlbumTip()
    {
        return albumTip;
    }

    public void setAlbumTip(String albumTip)
    {
        this.albumTip = albumTip;
    }

    public int getAlbumAspectX()
    {
        return albumAspectX;
    }

    public void setAlbumAspectX(int albumAspectX)
    {
        this.albumAspectX = albumAspectX;
    }

    public int getAlbumAspectY()
    {
        return albumAspectY;
    }

    public void setAlbumAspectY(int albumAspectY)
    {
        this.albumAspectY = albumAspectY;
    }

    //是否显示服务信息
    public boolean showServiceCharge()
    {
        boolean showServiceCharge = false;
        // Putting the constant first makes a null typeCode give false instead of throwing.
        if ("2".equals(typeCode) || "3".equals(typeCode))
        {
            showServiceCharge = true;
        }
        return showServiceCharge;
    }

    //是否显示人均开支
    public boolean showPersonExpense()
    {
        boolean showPersonExpense = false;
        if ("2".equals(typeCode))
        {
            showPersonExpense = true;
        }
        return showPersonExpense;
    }

    public int getShowSupportOrderCode()
    {
        return showSupportOrderCode;
    }

    public void setShowSupportOrderCode(int showSupportOrderCode)
    {
        this.showSupportOrderCode = showSupportOrderCode;
    }

    public boolean showSupportOnlineOrder()
    {
        // Only an isonline value of exactly 1 gives true; 0, which is also the value when the
        // field is missing, gives false.
        return 1 == showSupportOrderCode;
    }


    @Override
    public int hashCode()
    {
        // typeCode must be non-null before an instance is hashed or compared, because both methods
        // call it directly.
        return typeCode.hashCode();
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof AssociatorType)
        {
            AssociatorType type = (AssociatorType) o;
            return typeCode.equals(type.typeCode);
        }

        // An argument that is not an AssociatorType, including null, falls back to an identity
        // check that cannot match, so the result is false.
        return super.equals(o);
    }
}
