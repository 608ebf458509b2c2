package com.wx.basic;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One button of a toolbar or a bound view: its text, its icon and what a tap does. The bindings
 * read the public fields; the screens build an item with the chained setters.
 */
public class ActionItem {
    public String text;
    public Drawable icon;
    public View.OnClickListener clickListener;

    public ActionItem() {
    }

    public ActionItem(String text, View.OnClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
    }

    public ActionItem setText(String text) {
        this.text = text;
        return this;
    }

    public ActionItem setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public ActionItem setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
