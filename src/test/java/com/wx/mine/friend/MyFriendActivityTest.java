/*
 * Checks that the friends screen, opened after logging in as a seeded user, lists the server's two
 * friends and shows their count in its title.
 */
package com.wx.mine.friend;

import android.content.Intent;

import com.wx.AppTestBase;
import com.wx.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class MyFriendActivityTest extends AppTestBase {

    /** my friends come from the server, with their count in the title. */
    @Test
    public void listsMyFriends() {
        login("13800000001");
        MyFriendActivity friends = Robolectric.buildActivity(MyFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFriendActivity.class)).setup().get();
        // The title carries the count in full-width brackets; waiting on it also waits for the
        // friend list to load.
        waitUntil(() -> Ui.shows(friends, "我的好友（2）"));
        assertTrue(Ui.shows(friends, "阿海"));
        assertTrue(Ui.shows(friends, "小芳"));
    }
}
