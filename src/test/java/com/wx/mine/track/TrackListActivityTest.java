/*
 * One test of the footprint list: it waits for the sample rows, taps a row, and checks that a
 * confirmation dialog with the delete text appears and is gone once 确定 is tapped.
 */
package com.wx.mine.track;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.wx.AppTestBase;
import com.wx.Ui;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class TrackListActivityTest extends AppTestBase {

    /** the footprints screen shows its sample rows; tapping one asks to delete the footprint. */
    @Test
    public void showsFootprintsAndAsksBeforeDeleting() {
        TrackListActivity tracks = Robolectric.buildActivity(TrackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrackListActivity.class)).setup().get();
        android.view.View list = Ui.view(tracks, "recyclerView");
        // The wait uses at least 10 rows rather than an exact count, so it passes once the first
        // ten have arrived.
        waitUntil(() -> Ui.recycler(list).getAdapter().getItemCount() >= 10);
        Ui.tapInRow(list, 1, "mboundView0");
        assertNotNull(ShadowDialog.getLatestDialog());
        // The dialog text is compared with the string resource, not a literal, so the check
        // follows the resource's wording.
        assertTrue(Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                tracks.getString(com.pridera.R.string.confirm_delete_track)) != null);
        Ui.tapInDialog("确定");
        // After confirming, the latest dialog must no longer be showing.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }
}
