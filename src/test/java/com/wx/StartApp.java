package com.wx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridera.R;
import com.wx.guide.GuideActivity;
import com.wx.home.HomeActivity;
import com.wx.home.adapter.IndexAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test of a job; surefire's default names leave it out, so it runs only on
 * demand: mvn -q test -Dtest=StartApp). Starts the app from the manifest's launcher intent with the
 * stand-in server running, follows it to the home screen as a user would (allows the permissions,
 * pages through the guide on a first run), prints what the home screen shows and saves a screenshot
 * to target/start-home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("[start] server " + server.baseUrl());
        System.out.println("[start] launcher " + launcher.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        grantRequestedPermissions(splash);
        Intent next = nextScreen(splash);

        if (GuideActivity.class.getName().equals(next.getComponent().getClassName())) {
            System.out.println("[start] guide (first run): paging to the last page and entering");
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            ViewPager pages = guide.findViewById(R.id.viewPager);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
            waitUntil(() -> guide.findViewById(R.id.tvEnter) != null);
            guide.findViewById(R.id.tvEnter).performClick();
            shadowOf(splash).receiveResult(next, Activity.RESULT_CANCELED, null);
            next = nextScreen(splash);
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        View root = home.getWindow().getDecorView();
        // the home feed is shown once its first page has come from the server
        waitUntil(() -> feedCount(root) > 0);

        System.out.println("[start] home feed: " + feedCount(root) + " nearby merchants loaded");
        System.out.println("[start] home screen " + home.getClass().getName() + " shows:");
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }

        File out = new File("target/start-home.png");
        out.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start] screenshot " + out.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    /** Items in the home feed's list (0 until its first page is loaded). */
    private static int feedCount(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof IndexAdapter) {
            return ((IndexAdapter) ((RecyclerView) view).getAdapter()).getContentCount();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                int count = feedCount(((ViewGroup) view).getChildAt(i));
                if (count > 0) return count;
            }
        }
        return 0;
    }

    /** The texts of the text views on screen, in layout order. */
    private static Set<String> texts(View root) {
        Set<String> texts = new LinkedHashSet<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, Set<String> texts) {
        // views of the other tab pages and rows scrolled away are not on screen
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) texts.add(text.replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
