package com.wx.index;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taps the view a home-feature screen's bound click listener sits on, as a user taps it, and lays
 * out its lists (fields and bindings: com.wx.Ui).
 */
public final class Screens {

    private Screens() {
    }

    /** Taps the view on which the screen's binding put the named click listener. */
    public static void tap(Activity screen, String listener) {
        tapIn(screen.getWindow().getDecorView(), com.wx.Ui.binding(screen), listener);
    }

    /** Taps, under root, the view on which the binding put the named click listener. */
    public static void tapIn(View root, Object binding, String listener) {
        Object l = com.wx.Ui.field(binding, listener);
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
