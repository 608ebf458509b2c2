/*
 * Tests of four smaller settings screens: alert settings, the help list, about us with its life
 * articles, and the feedback form. Each screen is built straight from an intent made by intent().
 * The alert change is checked in the stored data through selected(). The other screens are checked
 * by what they show or start.
 */
package com.wx.mine.setting;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.setting.about.AboutUsActivity;
import com.wx.mine.setting.about.niubuylife.NBuyLifeDetailActivity;
import com.wx.mine.setting.alert.AlertSettingActivity;
import com.wx.mine.setting.feedback.FeedbackActivity;
import com.wx.mine.setting.help.HelpListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingScreensTest extends AppTestBase {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** the alert groups come from the server; turning on "短信" of the first group is kept there. */
    @Test
    public void turnsAnAlertOn() {
        login("13800000001");
        AlertSettingActivity alerts = Robolectric.buildActivity(AlertSettingActivity.class, intent(AlertSettingActivity.class)).setup().get();
        // The alert groups arrive from the server after setup, so the tap waits until the first
        // group's title is on screen.
        waitUntil(() -> Ui.shows(alerts, "订单消息"));
        Ui.tapBeside(alerts, "短信");
        // The stored option "2" of group "1" turning selected shows the tap reached the server.
        // The next line requires option "1" to stay selected too, so the tap adds a channel rather
        // than replacing one.
        waitUntil(() -> selected("1", "2"));
        assertTrue(selected("1", "1"));
    }

    /**
     * Walks the alert groups stored under "alerts:U1" and returns the selected flag of one option.
     * Groups and options are matched by their "value" string, not by position. For example,
     * selected("1", "2") finds the group whose value is "1", then its sendList entry whose value
     * is "2". A missing key, group or option all give false, so "absent" reads the same as "not
     * selected".
     */
    private static boolean selected(String group, String option) {
        JsonElement groups = Db.get().object("messageSettings").get("alerts:U1");
        if (groups == null) return false;
        for (JsonElement g : groups.getAsJsonArray()) {
            if (!group.equals(g.getAsJsonObject().get("value").getAsString())) continue;
            for (JsonElement o : g.getAsJsonObject().getAsJsonArray("sendList")) {
                JsonObject opt = o.getAsJsonObject();
                if (option.equals(opt.get("value").getAsString())) return opt.get("selected").getAsBoolean();
            }
        }
        return false;
    }

    /** the help screen lists its ten questions. */
    @Test
    public void listsTheHelpQuestions() {
        HelpListActivity help = Robolectric.buildActivity(HelpListActivity.class, intent(HelpListActivity.class)).setup().get();
        waitUntil(() -> Ui.shows(help, "金牛可以用来消费什么?"));
        // The answer text is on screen as well as the question, so the list shows answers without
        // a tap.
        assertTrue(Ui.shows(help, "解答解答解答解答,解答解答解答解答解答解答解答解答解答解答解答解答."));
    }

    /** about us opens on its middle tab; a tab's label opens its page; the life tab lists the articles, and one opens with its text. */
    @Test
    public void aboutUsTabsAndLifeArticles() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent(AboutUsActivity.class)).setup().get();
        ViewPager pager = Ui.view(about, "viewPager");
        // The pager starts on index 1 of its three pages, and that page's label is marked
        // selected.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Ui.view(about, "aboutUsText").isSelected());

        Ui.tapText(about, "新手指南");
        // Tapping a label moves the pager to that label's page: 新手指南 is index 0 and 品牌故事 is index
        // 2.
        assertEquals(0, pager.getCurrentItem());
        Ui.tapText(about, "品牌故事");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(Ui.view(about, "niuLifeText").isSelected());
        // The articles load after the tab is shown, so the wait comes before the tap.
        waitUntil(() -> Ui.shows(about, "生活专栏第二期"));
        Ui.tapText(about, "生活专栏第二期");

        Intent open = shadowOf(about).getNextStartedActivity();
        // The tapped second article is passed on by its id "2".
        assertEquals("2", open.getStringExtra("lifeId"));
        NBuyLifeDetailActivity detail = Robolectric.buildActivity(NBuyLifeDetailActivity.class, open).setup().get();
        WebView web = Ui.view(detail, "webView");
        // The detail screen gives its HTML to the WebView through loadDataWithBaseURL only after
        // its request returns, so the test waits for a recorded call.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("冬天的味道"));
    }

    /** settings open the feedback form; its submit keeps the typed text on the screen (no feedback API exists). */
    @Test
    public void opensTheFeedbackForm() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent(SettingActivity.class)).setup().get();
        Ui.tap(setting, "fifthLayout");
        Intent open = shadowOf(setting).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        Ui.type(feedback, "editContent", "希望增加夜间模式");
        Ui.tap(feedback, "submitView");
        // Submitting leaves the typed text in place and the screen open.
        assertEquals("希望增加夜间模式", Ui.text(feedback, "editContent"));
        assertTrue(!feedback.isFinishing());
    }
}
