package com.wx.mine.order;

import android.view.View;

/** Reaches the bindings of a screen's list rows (the generated layouts repeat their button texts). */
final class Screens {
    private Screens() {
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
}
