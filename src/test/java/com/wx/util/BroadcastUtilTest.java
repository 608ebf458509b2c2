/*
 * Checks that an unread-message flag sent through BroadcastUtil reaches a receiver registered
 * through BroadcastUtil, with the action and boolean extra the two helpers share.
 */
package com.wx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastUtilTest {
    @Test
    public void unreadFlagReachesReceiverRegisteredUnderTheSameAction() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> received = new ArrayList<>();
        BroadcastUtil.registerUnreadMessageCount(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        });
        BroadcastUtil.sendUnreadMessageCount(context, true);
        // The broadcast is queued on the main looper, so nothing reaches the list until the looper
        // is idled here.
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
        assertEquals("com.pridera.UNREAD_MESSAGE_COUNT", received.get(0).getAction());
        // The default is false, so this passes only when the extra is present and set to true.
        assertTrue(received.get(0).getBooleanExtra("isUnRead", false));
    }
}
