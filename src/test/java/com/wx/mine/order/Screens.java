package com.wx.mine.order;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.wx.Ui;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Reaches a screen's bound views (the generated layouts repeat their button texts). */
final class Screens {
    private Screens() {
    }

    /** Taps the view that the screen's binding holds under the name, as a user does. */
    static void tap(Object screen, String view) {
        Object binding = Ui.field(screen, "binding");
        View v = Ui.field(binding, view);
        assertNotNull(view, v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown dialog's button with the text (a ConfirmDialog's "确定"). */
    static void tapDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", button);
        while (!button.isClickable() && button.getParent() instanceof View) button = (View) button.getParent();
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The binding whose root is the view (a list row's binding). */
    static Object bindingOf(View root) {
        try {
            java.lang.reflect.Method m = android.databinding.ViewDataBinding.class.getDeclaredMethod("getBinding", View.class);
            m.setAccessible(true);
            return m.invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bindings of the rows made from the layout (by its binding class) under root. */
    static <T> java.util.List<T> rows(View root, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        Object b = bindingOf(root);
        if (type.isInstance(b)) out.add(type.cast(b));
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(rows(g.getChildAt(i), type));
        }
        return out;
    }

    static View find(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
