package com.wx.goods;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the shown views of a screen by their text, as a user reads them, for the goods part's tests.
 */
public final class Views {

    private Views() {
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts of the shown text views, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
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

    public static boolean shows(Activity activity, String text) {
        return texts(root(activity)).contains(text);
    }

    /** The shown text view with this text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = withText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Taps the shown view with this text (or its nearest clickable parent). */
    public static void tap(Activity activity, String text) {
        View v = withText(root(activity), text);
        if (v == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(root(activity)));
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

    /** Taps the view a binding holds under this name. */
    public static void click(Object screen, String viewName) {
        click((View) field(binding(screen), viewName));
    }

    /** The screen's binding: the activity's field holding a ViewDataBinding. */
    public static Object binding(Object screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (android.databinding.ViewDataBinding.class.isAssignableFrom(f.getType())) {
                    return field(screen, f.getName());
                }
            }
        }
        throw new AssertionError("no binding in " + screen);
    }

    /** A field of an object (a binding's view, say), read as the screen holds it. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass());
    }
}
