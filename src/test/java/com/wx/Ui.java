package com.wx;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Works a screen as a user does: types into its fields and taps its views, found
 * through the screen's own binding (the generated layouts carry few texts).
 */
public final class Ui {

    private Ui() {
    }

    /** The screen's (activity's or fragment's) binding, held in its field "binding". */
    public static Object binding(Object screen) {
        return field(screen, "binding");
    }

    /** A view of the screen's binding, by the binding's field name. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Object screen, String name) {
        return (T) field(binding(screen), name);
    }

    public static void type(Object screen, String name, String text) {
        EditText edit = view(screen, name);
        edit.requestFocus();
        edit.setText(text);
        idle();
    }

    /** Runs what the main looper has queued (the bindings apply their changes there). */
    public static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static void tap(Object screen, String name) {
        idle();
        View v = view(screen, name);
        if (!v.performClick()) throw new AssertionError(name + " has no click handler");
        idle();
    }

    /** Taps the item on the right of the screen's toolbar (the toolbar include of its binding). */
    public static void tapToolbarAction(Object screen) {
        tapToolbar(screen, "actionText", "actionButton");
    }

    /** Taps a view of the screen's toolbar include, by the include binding's field names. */
    public static void tapToolbar(Object screen, String... names) {
        idle();
        Object binding = binding(screen);
        for (Class<?> c = binding.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!android.databinding.ViewDataBinding.class.isAssignableFrom(f.getType())) continue;
                Object toolbar = get(f, binding);
                for (String name : names) {
                    try {
                        View v = (View) field(toolbar, name);
                        if (v.performClick()) {
                            idle();
                            return;
                        }
                    } catch (AssertionError e) {
                        // the other kind of toolbar
                    }
                }
            }
        }
        throw new AssertionError("the toolbar has no such item");
    }

    public static String text(Object screen, String name) {
        idle();
        return String.valueOf(((TextView) view(screen, name)).getText());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view showing this text in the latest dialog (e.g. the confirm dialog's button). */
    public static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog is showing");
        View v = withText(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("the dialog shows no \"" + text + "\"");
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The first shown text view under root whose text is exactly the given text, or null. */
    public static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static Object get(Field f, Object owner) {
        try {
            f.setAccessible(true);
            return f.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** A field's value, looked up along the class hierarchy. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look further up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(owner.getClass().getName() + " has no field " + name);
    }

    /** The region a user picks in the location screen: Fujian, Xiamen, Siming (ids as the server seeds them). */
    public static com.wx.retrofit.bean.LocationInfo siming() {
        com.wx.retrofit.bean.LocationInfo info = new com.wx.retrofit.bean.LocationInfo();
        info.setProvinceId("350000");
        info.setProvinceName("福建省");
        info.setCityId("350200");
        info.setCityName("厦门市");
        info.setDistrictId("350203");
        info.setDistrictName("思明区");
        return info;
    }

    /**
     * Taps the screen's region view and answers the location screen it opens (asked for a region
     * only) with {@link #siming()}.
     */
    public static void pickRegion(android.app.Activity screen, String regionView) {
        tap(screen, regionView);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        if (!com.wx.location.LocationActivity.class.getName().equals(asked.intent.getComponent().getClassName())
                || !asked.intent.getBooleanExtra("justLocation", false)) {
            throw new AssertionError("the region view did not open the location screen: " + asked.intent);
        }
        org.robolectric.Shadows.shadowOf(screen).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().putExtra("locationInfoBean", siming()));
        idle();
    }

    /** The SMS code the server last texted to the mobile (as the user reads the message). */
    public static String smsCode(String mobile) {
        return server.Db.get().smsCode(mobile);
    }

    /** Taps the shown view with this text, or its nearest parent that handles taps (a list row). */
    public static void tapText(android.app.Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    /** As above, among the views under root (one page of a pager); the text must have a size on screen. */
    public static void tapText(View root, String text) {
        idle();
        View v = withText(root, text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\"");
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError("\"" + text + "\" has no size on screen");
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** Opens the home screen's Mine tab (logged in), taps its tile with this text and shows the screen it opens. */
    public static <T extends android.app.Activity> T fromMineTab(String tile, Class<T> screen) {
        com.wx.home.HomeActivity home = org.robolectric.Robolectric.buildActivity(com.wx.home.HomeActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.wx.home.HomeActivity.class)).setup().get();
        home.findViewById(com.pridera.R.id.tvMine).performClick();
        tapText(home, tile);
        Intent next;
        while ((next = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                return org.robolectric.Robolectric.buildActivity(screen, next).setup().get();
            }
        }
        throw new AssertionError("\"" + tile + "\" opened no " + screen.getSimpleName());
    }

    /** Long-presses the shown view with this text, or its nearest parent that handles long presses. */
    public static void longPressText(android.app.Activity screen, String text) {
        View v = withText(screen.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("nothing shows \"" + text + "\"");
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
    }

    /** Taps the view next to the one showing this text (e.g. the switch beside a label). */
    public static void tapBeside(android.app.Activity screen, String text) {
        View label = withText(screen.getWindow().getDecorView(), text);
        if (label == null) throw new AssertionError("nothing shows \"" + text + "\"");
        ViewGroup row = (ViewGroup) label.getParent();
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (v != label && v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("nothing to tap beside \"" + text + "\"");
    }

    /** The texts of the shown text views, in layout order. */
    public static java.util.List<String> texts(View root) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Whether a shown text view of the screen has exactly this text. */
    public static boolean shows(android.app.Activity screen, String text) {
        return withText(screen.getWindow().getDecorView(), text) != null;
    }

    /** The screen the tap opened for a result, built and shown (from the intent the caller made). */
    public static <T extends android.app.Activity> T opened(android.app.Activity caller, Class<T> screen, int requestCode) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                org.robolectric.Shadows.shadowOf(caller).getNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("nothing was opened for a result");
        if (!screen.getName().equals(asked.intent.getComponent().getClassName()) || (asked.requestCode & 0xffff) != requestCode) {
            throw new AssertionError("opened " + asked.intent.getComponent().getClassName() + " with request " + asked.requestCode);
        }
        T opened = org.robolectric.Robolectric.buildActivity(screen, asked.intent).setup().get();
        RESULTS.put(opened, asked);
        return opened;
    }

    /** Hands the finished screen's result back to its caller, as the system does. */
    public static void returnResult(android.app.Activity caller, android.app.Activity finished) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = RESULTS.remove(finished);
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(finished);
        org.robolectric.Shadows.shadowOf(caller).receiveResult(asked.intent, shadow.getResultCode(), shadow.getResultIntent());
        idle();
    }

    private static final java.util.Map<android.app.Activity, org.robolectric.shadows.ShadowActivity.IntentForResult> RESULTS =
            new java.util.WeakHashMap<>();

    /**
     * The binding of the shown list row at this data position: the position-th row, in layout order,
     * whose holder (or the content holder a refreshing list wraps in it) has a "binding".
     */
    public static Object row(View listView, int position) {
        idle();
        android.support.v7.widget.RecyclerView list = recycler(listView);
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            Object holder = list.getChildViewHolder(list.getChildAt(i));
            Object binding = rowBinding(holder);
            if (binding == null) continue;
            if (seen++ == position) return binding;
        }
        throw new AssertionError("the list shows no row " + position + " (" + seen + " rows shown)");
    }

    private static Object rowBinding(Object holder) {
        for (int depth = 0; holder != null && depth < 3; depth++) {
            try {
                return field(holder, "binding");
            } catch (AssertionError noBinding) {
                try {
                    holder = field(holder, "content");
                } catch (AssertionError noContent) {
                    return null;
                }
            }
        }
        return null;
    }

    /** Taps a view of the list row at this position, by the row binding's field name. */
    public static void tapInRow(View list, int position, String name) {
        View v = (View) field(row(list, position), name);
        if (!v.performClick()) throw new AssertionError(name + " of row " + position + " has no click handler");
        idle();
    }

    /** The RecyclerView itself, or the one inside a refreshing list view. */
    public static android.support.v7.widget.RecyclerView recycler(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView) return (android.support.v7.widget.RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** A picture the user picks in the picture picker: a small file, answered as the picker does. */
    public static Intent picked(String fileName) {
        java.io.File photo = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        java.util.ArrayList<android.net.Uri> list = new java.util.ArrayList<>();
        list.add(android.net.Uri.fromFile(photo));
        return new Intent().putParcelableArrayListExtra("pickerList", list);
    }

    /** Answers the screen's latest request (made by it or one of its fragments) with this result. */
    public static Intent answer(android.app.Activity screen, int resultCode, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked =
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("nothing was opened for a result");
        org.robolectric.Shadows.shadowOf(screen).receiveResult(asked.intent, resultCode, data);
        idle();
        return asked.intent;
    }
}
