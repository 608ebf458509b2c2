/*
 * Opens the delivery tracking screen without extras or a login, and checks its title text. It also
 * checks that the adapter of the binding's recyclerView holds five rows.
 */
package com.wx.mine.order;

import com.wx.Ui;

import com.wx.AppTestBase;
import com.wx.mine.order.normal.details.DeliverInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** the delivery tracking screen (nothing in the app starts it; it asks the server nothing). */
public class DeliverInfoTest extends AppTestBase {

    @Test
    public void showsTheTrackingRows() {
        DeliverInfoActivity activity = Robolectric.buildActivity(DeliverInfoActivity.class).setup().get();
        assertNotNull(Ui.withText(activity.getWindow().getDecorView(), "查看物流"));
        android.support.v7.widget.RecyclerView list = Ui.field(Ui.field(activity, "binding"), "recyclerView");
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
