/*
 * Drives the message screens against the server's Db. Each test starts logged in, opens a list
 * screen and waits for the rows to appear, since they load asynchronously. It then acts through
 * taps, long presses and dialogs, and checks the outcome by reading message records back from Db
 * by messageId. The first test follows a message from the list into its details screen by building
 * that screen from the intent the list started. The second works in bulk-edit mode for messageType
 * "0".
 */
package com.wx.mine.message;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MessageActivityTest extends AppTestBase {

    /**
     * Runs before each test, so every screen below is opened by this logged-in mobile number.
     */
    @Before
    public void logIn() {
        login("13800000001");
    }

    /**
     * Returns null once the record has been removed, which the deletion waits rely on.
     */
    private static JsonObject message(String id) {
        return Db.get().find("messages", "messageId", id);
    }

    /** the messages tab lists the server's messages; opening one marks it read and shows it; a long press deletes one. */
    @Test
    public void opensAndDeletesMessages() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)).setup().get();
        waitUntil(() -> Ui.shows(messages, "订单已发货"));
        Ui.tapText(messages, "订单已发货");
        waitUntil(() -> message("M1").get("readCode").getAsInt() == 1);
        // The list does not build the details screen itself. The test takes the intent the tap
        // started, checks its messageId extra and builds the details activity from it.
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals("M1", open.getStringExtra("messageId"));
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, open).setup().get();
        waitUntil(() -> Ui.shows(details, "您的订单20261201001已发货，请注意查收。"));

        // The long press goes back to the list activity, which is still alive. Deleting M2 must
        // leave N1 in Db.
        Ui.longPressText(messages, "退款成功");
        Ui.tapInDialog("确定");
        waitUntil(() -> message("M2") == null);
        waitUntil(() -> !Ui.shows(messages, "退款成功"));
        assertNotNull(message("N1"));
    }

    /** in bulk mode a selected message is deleted, then the rest are all marked read. */
    @Test
    public void bulkDeletesAndMarksRead() {
        MessageEditActivity edit = Robolectric.buildActivity(MessageEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageEditActivity.class).putExtra("messageType", "0")).setup().get();
        waitUntil(() -> Ui.shows(edit, "订单已发货"));
        // With nothing selected, delete only shows a toast and opens no dialog, so no tapInDialog
        // follows here.
        Ui.tap(edit, "thirdButton");
        assertEquals("您未选中任何消息！", Ui.toast());

        Ui.tapText(edit, "订单已发货");
        Ui.tap(edit, "thirdButton");
        Ui.tapInDialog("确定");
        waitUntil(() -> message("M1") == null);
        assertNotNull(message("M2"));

        // After M1's deletion, M2 is what remains on this screen. The assertion below shows that
        // mark-all-read leaves N1's readCode at 0.
        Ui.tap(edit, "fourthButton");
        Ui.tapInDialog("确定");
        waitUntil(() -> message("M2").get("readCode").getAsInt() == 1);
        assertEquals(0, message("N1").get("readCode").getAsInt());
    }
}
