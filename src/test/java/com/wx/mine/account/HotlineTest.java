/*
 * One Robolectric test checks that, with the phone permission granted and the dialog confirmed,
 * tapping the hotline tile on the Mine tab of the home screen starts a call intent.
 */
package com.wx.mine.account;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.pridera.R;
import com.wx.AppTestBase;
import com.wx.home.HomeActivity;
import com.wx.home.mine.MineFragment;
import com.wx.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HotlineTest extends AppTestBase {

    /** the Mine tab's hotline tile, with the phone permission granted and the dial confirmed, starts a call. */
    @Test
    public void callsTheHotline() {
        login("13800000001");
        // The permission is granted beforehand, so tapping the tile goes straight to the confirm
        // dialog and makes no runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        // Clicking the tvMine tab shows the Mine fragment before it is searched for.
        home.findViewById(R.id.tvMine).performClick();
        MineFragment mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        // The tile has no id of its own and is reached through the binding's generated field
        // mboundView30.
        Ui.tap(mine, "mboundView30");
        Ui.tapInDialog("确定");
        // Confirming starts an activity from home with ACTION_CALL.
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
    }
}
