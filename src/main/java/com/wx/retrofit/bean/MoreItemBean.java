package com.wx.retrofit.bean;

import android.graphics.drawable.Drawable;

import lombok.Getter;

/**
 * An entry of the "more" screen: what it opens (type), its icon and title.
 */
@Getter
public class MoreItemBean {
    private int type;
    private Drawable icon;
    private String title;

    public MoreItemBean(int type, Drawable icon, String title) {
        this.type = type;
        this.icon = icon;
        this.title = title;
    }
}
