package com.wx.index;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reaches a home-feature screen's views as its binding holds them, and taps the view a bound click
 * listener sits on, as a user taps it.
 */
public final class Screens {

    private Screens() {
    }

    /** The screen's (or fragment's) "binding" field. */
    public static Object binding(Object screen) {
        return field(screen, "binding");
    }

    /** A field of the object or of its super classes (name or the binding's "m" + Name form). */
    public static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            for (String n : new String[]{name, "m" + Character.toUpperCase(name.charAt(0)) + name.substring(1)}) {
                try {
                    Field f = c.getDeclaredField(n);
                    f.setAccessible(true);
                    return f.get(owner);
                } catch (NoSuchFieldException e) {
                    // try the next form, then the super class
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no field " + name + " in " + owner.getClass().getName());
    }

    /** Taps the view on which the screen's binding put the named click listener. */
    public static void tap(Activity screen, String listener) {
        tapIn(screen.getWindow().getDecorView(), binding(screen), listener);
    }

    /** Taps, under root, the view on which the binding put the named click listener. */
    public static void tapIn(View root, Object binding, String listener) {
        Object l = field(binding, listener);
        assertNotNull("no " + listener + " set on the binding", l);
        View v = withListener(root, l);
        assertNotNull("no view holds " + listener, v);
        v.performClick();
        com.wx.Ui.idle();
    }

    private static View withListener(View v, Object listener) {
        if (shadowOf(v).getOnClickListener() == listener) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withListener(g.getChildAt(i), listener);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first RecyclerView under root, laid out so that its rows exist. */
    public static RecyclerView list(View root) {
        RecyclerView found = first(root);
        assertNotNull("no list on screen", found);
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 4000);
        return found;
    }

    /** Lays out every list under root (rows of lists that load later then exist too). */
    public static void layoutLists(View v) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 4000);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layoutLists(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The list under root whose adapter is of the given type, laid out, or null. */
    public static RecyclerView listOf(View v, Class<?> adapterType) {
        if (v instanceof RecyclerView && adapterType.isInstance(((RecyclerView) v).getAdapter())) {
            layoutLists(v);
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = listOf(((ViewGroup) v).getChildAt(i), adapterType);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView first(View v) {
        if (v instanceof RecyclerView && v.getVisibility() == View.VISIBLE) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView found = first(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
