/*
 * Wraps the list of member types from a response. After deserialization, handleField fills in each
 * type's cover and album aspect values by parsing its size tips.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AssociatorTypeList extends BaseResponse
{
    @SerializedName("list")
    private ArrayList<AssociatorType> list;

    public ArrayList<AssociatorType> getList()
    {
        return list;
    }

    @Override
    public void handleField()
    {
        // A missing list becomes empty, so callers can iterate without a null check.
        if (list == null)
        {
            list = new ArrayList<>();
        }

        for (AssociatorType associatorType : list)
        {
            try
            {
                // Splits the tip on '*', then drops the last two characters of each side before
                // parsing, so "640px*360px" gives 640 and 360. A null tip, a tip without '*', or a
                // non-numeric side throws, and the catch then sets both values to -1.
                String[] tips = associatorType.getCoverTip().split("\\*");
                int width = Integer.parseInt(tips[0].substring(0, tips[0].length() - 2));
                associatorType.setCoverAspectX(width);
                int height = Integer.parseInt(tips[1].substring(0, tips[1].length() - 2));
                associatorType.setCoverAspectY(height);
            }
            catch (Exception e)
            {
                associatorType.setCoverAspectX(-1);
                associatorType.setCoverAspectY(-1);
            }

            // Parsed on its own, so a bad album tip leaves the cover values untouched.
            try
            {
                String[] tips = associatorType.getAlbumTip().split("\\*");
                int width = Integer.parseInt(tips[0].substring(0, tips[0].length() - 2));
                associatorType.setAlbumAspectX(width);
                int height = Integer.parseInt(tips[1].substring(0, tips[1].length() - 2));
                associatorType.setAlbumAspectY(height);
            }
            catch (Exception e)
            {
                associatorType.setAlbumAspectX(-1);
                associatorType.setAlbumAspectY(-1);
            }
        }
    }
}
