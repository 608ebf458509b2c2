package com.wx.mine.cattle;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

/** What the money part's screens show: their texts and fragments, found as a user sees them. */
public final class Screens {

    private Screens() {
    }

    /** Whether a shown text of the screen holds the text (com.wx.Ui.shows wants the whole text). */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Whether a shown text under the view holds the text. */
    public static boolean shows(View root, String text) {
        for (String t : com.wx.Ui.texts(root)) if (t.contains(text)) return true;
        return false;
    }

    /** The first fragment of the type, searched through the activity's fragments and their children. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            if (f.isAdded()) {
                T child = find(f.getChildFragmentManager(), type);
                if (child != null) return child;
            }
        }
        return null;
    }

    /** Taps a view of the list's row at this adapter position (com.wx.Ui.tapInRow counts shown rows), by the row binding's field name. */
    public static void tapInRow(View list, int position, String name) {
        android.support.v7.widget.RecyclerView.ViewHolder holder = holder(list, position);
        Object binding;
        try {
            binding = com.wx.Ui.field(holder, "binding");
        } catch (AssertionError wrapped) {
            binding = com.wx.Ui.field(com.wx.Ui.field(holder, "content"), "binding");
        }
        View v = (View) com.wx.Ui.field(binding, name);
        if (!v.performClick()) throw new AssertionError(name + " of row " + position + " has no click handler");
        com.wx.Ui.idle();
    }

    /** Taps the list's row at this position (its item view), as a user taps a row. */
    public static void tapRow(View list, int position) {
        android.support.v7.widget.RecyclerView.ViewHolder holder = holder(list, position);
        if (!holder.itemView.performClick()) throw new AssertionError("row " + position + " has no click handler");
        com.wx.Ui.idle();
    }

    /** The holder of the list's row at this position, scrolled into view first as a user does. */
    public static android.support.v7.widget.RecyclerView.ViewHolder holder(View list, int position) {
        android.support.v7.widget.RecyclerView r = com.wx.Ui.recycler(list);
        com.wx.Ui.idle();
        android.support.v7.widget.RecyclerView.ViewHolder holder = r.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // a row below the fold: scrolled into view first, as a user does
            r.scrollToPosition(position);
            r.measure(View.MeasureSpec.makeMeasureSpec(r.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(r.getHeight(), View.MeasureSpec.EXACTLY));
            r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
            com.wx.Ui.idle();
            holder = r.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) throw new AssertionError("the list shows no row " + position);
        return holder;
    }

    /** The number of rows the list's adapter holds (status rows included). */
    public static int rows(View list) {
        com.wx.Ui.idle();
        return com.wx.Ui.recycler(list).getAdapter().getItemCount();
    }

    /** The number of data rows the list's adapter holds (without its refresh and loading rows). */
    public static int dataRows(View list) {
        com.wx.Ui.idle();
        Object adapter = com.wx.Ui.recycler(list).getAdapter();
        for (String counter : new String[]{"getContentCount", "getDataCount"}) {
            try {
                return (Integer) adapter.getClass().getMethod(counter).invoke(adapter);
            } catch (NoSuchMethodException e) {
                // the other kind of list adapter
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("not a list adapter of the app: " + adapter);
    }

    /** Types the pay password into the showing password dialog and confirms it. */
    public static void enterPassword(String password) {
        com.wx.Ui.idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no password dialog is showing");
        View root = d.getWindow().getDecorView();
        com.wx.widget.PasswordInputView input = first(root, com.wx.widget.PasswordInputView.class);
        input.setText(password);
        com.wx.Ui.idle();
        View confirm = clickable(root, input);
        if (confirm == null) throw new AssertionError("the password dialog has nothing to confirm with");
        confirm.performClick();
        com.wx.Ui.idle();
    }

    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static View clickable(View v, View except) {
        if (v != except && v.hasOnClickListeners() && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i), except);
                if (c != null) return c;
            }
        }
        return null;
    }
}
