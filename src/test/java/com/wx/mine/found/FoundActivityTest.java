/*
 * Robolectric tests of the found (articles) screens for a logged-in seeded user. The list activity
 * builds its tabs from the server's tags and lists each tag's articles, and the details activity
 * shows one article and takes likes and comments. Results are checked in the server's database
 * through article(), polled with waitUntil because requests complete asynchronously.
 */
package com.wx.mine.found;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.found.details.FoundDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FoundActivityTest extends AppTestBase {

    @Before
    public void logIn() {
        login("13800000001");
    }

    /**
     * Looks the article up again on every call, so each poll sees the server's latest praise count
     * and comments.
     */
    private static JsonObject article(String id) {
        return Db.get().find("foundArticles", "articleId", id);
    }

    /** the server's tags become tabs; a tab lists its articles; the praise on a row is counted by the server. */
    @Test
    public void browsesByTagAndPraises() {
        FoundActivity found = Robolectric.buildActivity(FoundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FoundActivity.class)).setup().get();
        TabLayout tabs = Ui.view(found, "tabLayout");
        // The two seeded tags give two tabs, the second labelled 美食.
        waitUntil(() -> tabs.getTabCount() == 2);
        assertEquals("美食", String.valueOf(tabs.getTabAt(1).getText()));
        waitUntil(() -> Ui.shows(found, "冬日出游指南"));

        // Taps the praise count shown on the row; F1 starts at 3 praises, so one praise makes it
        // 4.
        Ui.tapText(found, "3");
        waitUntil(() -> "4".equals(article("F1").get("praiseLong").getAsString()));
        // The praise is stored under a key joining user and article ids, U1:F1.
        assertTrue(Db.get().object("praises").has("U1:F1"));

        tabs.getTabAt(1).select();
        waitUntil(() -> Ui.shows(found, "沙茶面哪家强"));
    }

    /**
     * a listed article opens with its text (in the web view of the details' first row); a like
     * and a comment are kept by the server, the comment shows, and the list is told to reload.
     */
    @Test
    public void likesAndCommentsOnAnArticle() {
        FoundActivity found = Robolectric.buildActivity(FoundActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FoundActivity.class)).setup().get();
        waitUntil(() -> Ui.shows(found, "冬日出游指南"));
        Ui.tapText(found, "冬日出游指南");
        FoundDetailsActivity details = Ui.opened(found, FoundDetailsActivity.class, 1);
        android.support.v7.widget.RecyclerView list = Ui.recycler(Ui.view(details, "recyclerView"));
        // Waits until the list's first child is a WebView, the view that carries the article text.
        waitUntil(() -> list.getChildCount() > 0 && list.getChildAt(0) instanceof android.webkit.WebView);
        // The text is read from the data last passed to loadDataWithBaseURL, as Robolectric's
        // WebView shadow records it.
        assertTrue(shadowOf((android.webkit.WebView) list.getChildAt(0)).getLastLoadDataWithBaseURL().data.contains("带上家人去海边走走。"));
        Ui.tapText(details, "点赞");
        // The like adds one to praiseLong as the row praise does, from 3 to 4.
        waitUntil(() -> "4".equals(article("F1").get("praiseLong").getAsString()));

        Ui.type(details, "commentInput", "海边真美");
        Ui.tapText(details, "评论");
        waitUntil(() -> article("F1").getAsJsonArray("comments").size() == 1);
        // The new comment may sit below the visible rows, so each poll scrolls to the last adapter
        // position before searching for its text.
        waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Ui.withText(list, "海边真美") != null;
        });
        // The input field must be emptied once the comment is sent.
        assertEquals("", Ui.text(details, "commentInput"));
        // RESULT_OK is the result that tells the list to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }
}
