package com.wx.goods;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.wx.Ui;

/**
 * Finds the shown views of a screen by their text, as a user reads them, for the goods part's tests.
 */
public final class Views {

    private Views() {
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Draws the screen once, as the display does each frame (animations such as a drawer's advance). */
    public static void draw(Activity activity) {
        View root = root(activity);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(),
                    android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            bitmap.recycle();
        }
    }

    /** Taps the shown view with this text (or its nearest clickable parent). */
    public static void tap(Activity activity, String text) {
        View v = Ui.withText(root(activity), text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" in " + Ui.texts(root(activity)));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** The first shown view of this type, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = first(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps a view as a user can: it must be shown and enabled. */
    public static void click(View v) {
        if (!v.isShown() || !v.isEnabled()) {
            throw new AssertionError("view cannot be tapped (shown " + v.isShown() + ", enabled " + v.isEnabled() + ")");
        }
        v.performClick();
    }
}
