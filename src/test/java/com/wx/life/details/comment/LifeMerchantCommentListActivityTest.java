/*
 * Opens the comment list for merchant L001 as its details screen would, waits for a first page of
 * ten to load and show, then scrolls to the last row to pull the next page and checks that the
 * list ends there.
 */
package com.wx.life.details.comment;

import com.wx.Ui;

import android.content.Intent;

import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;
import com.wx.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.wx.Ui.field;
import static org.junit.Assert.assertEquals;

/** all comments of a life merchant, ten a page, as the details screen's "more comments" opens it. */
public class LifeMerchantCommentListActivityTest extends AppTestBase {

    @Test
    public void pagesThroughComments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeMerchantCommentListActivity.class);
        intent.putExtra("merchantId", "L001");
        LifeMerchantCommentListActivity activity = Robolectric.buildActivity(LifeMerchantCommentListActivity.class, intent).setup().get();
        RefreshAdapter<?, ?> adapter = field(activity, "adapter");
        waitUntil(() -> adapter.getContentCount() == 10);
        // A count of 10 alone does not mean the rows are drawn, so this wait also looks for a
        // known comment text in the window.
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "味道正宗，服务热情。") != null);

        RefreshRecyclerView list = field(field(activity, "binding"), "recyclerView");
        // Moving to the last item's position is what asks for more; a second page of two brings
        // the count from 10 to 12, after which hasMoreData must be false.
        list.moveContent(adapter.getItemCount() - 1);
        waitUntil(() -> adapter.getContentCount() == 12);
        assertEquals(false, adapter.hasMoreData());
    }
}
