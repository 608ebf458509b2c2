/*
 * Submits a review for one item of order 9004 and checks what the server stored. The screen is
 * opened with the orderId and orderItemId extras. The test waits until the binding's cattle field
 * is non-null, then sets both star ratings and the text through the binding and taps submit.
 * Success shows as an OrderOperationResultActivity started with operationType Comment. The stored
 * review is then found in goodsComments by its text.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.mine.order.normal.comment.AddCommentActivity;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** review one received item (stars and text). */
public class CommentTest extends AppTestBase {

    @Test
    public void reviewsAReceivedItem() {
        login("13800000001");
        OrderFixtures.load();
        // As the order list opens it for an order's goods item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCommentActivity.class);
        intent.putExtra("orderId", "9004");
        intent.putExtra("orderItemId", "90041");
        AddCommentActivity activity = Robolectric.buildActivity(AddCommentActivity.class, intent).setup().get();
        // Two reflective reads, binding and then cattle. The test touches no rating or text until
        // cattle is set.
        waitUntil(() -> Ui.field(Ui.field(activity, "binding"), "cattle") != null);
        com.wx.databinding.ActivityAddCommentBinding binding = Ui.field(activity, "binding");
        binding.goodsStars.setStarScore(4);
        binding.serviceStars.setStarScore(5);
        binding.editContent.setText("衬衫很合身");
        clickText(activity.getWindow().getDecorView(), "提交");

        Intent result = waitForStarted(activity, OrderOperationResultActivity.class);
        assertEquals(OperationType.Comment, result.getSerializableExtra("operationType"));
        JsonObject comment = null;
        // Scans every stored comment; if several match, the last one wins. comment stays null if
        // none matches, which the next assertion catches.
        for (JsonElement e : Db.get().list("goodsComments")) {
            if ("衬衫很合身".equals(e.getAsJsonObject().get("content").getAsString())) comment = e.getAsJsonObject();
        }
        assertNotNull(comment);
        // goodsId 102 was never passed in by the test; the app derived it from orderItemId 90041.
        // grade 4 comes from goodsStars, not from the 5 on serviceStars.
        assertEquals("102", comment.get("goodsId").getAsString());
        assertEquals(4, comment.get("grade").getAsInt());
        // The order's other item is still to be reviewed.
        assertEquals("0", OrderFixtures.order("9004").get("evaluateStatus").getAsString());
    }
}
