package com.wx.life;

import android.view.View;

/** Reads a screen's own fields (its binding, its adapters), as the tests of this part need. */
public final class LifeTestSupport {

    private LifeTestSupport() {
    }

    public static View view(Object binding, String name) {
        return com.wx.Ui.field(binding, name);
    }

    /** The shown view under root whose content description is the text (the map stand-in's markers), or null. */
    public static View described(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getContentDescription() != null && text.contentEquals(root.getContentDescription())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = described(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
