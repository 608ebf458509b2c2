/*
 * Exercises three after-sales flows against Db: cancelling a waiting application, appealing a
 * refund decision, and entering the courier and tracking number of a return. The appeal and
 * shipment screens need the application object the list would hand them. inProcessing fetches it
 * through the same refund-list API call and puts it into the intent. Each test logs in first and
 * checks the result by reading the refund record, and for the cancel also the order record, back
 * from Db.
 */
package com.wx.mine.order;

import com.wx.Ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.databinding.ActivityAppealBinding;
import com.wx.databinding.EditDeliveryBinding;
import com.wx.mine.service.AfterServiceActivity;
import com.wx.mine.service.AfterServiceListFragment;
import com.wx.mine.service.AppealActivity;
import com.wx.mine.service.delivery.EditDeliveryActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.RefundApi;
import com.wx.retrofit.bean.RefundAppeal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;

/** track after-sales applications, appeal a refund decision, enter the return shipment. */
public class AfterSalesTest extends AppTestBase {

    /**
     * Returns null once the refund record is gone, which the cancel test waits for.
     */
    private static JsonObject refund(String id) {
        return Db.get().find("refunds", "refundId", id);
    }

    /** An application as the after-sales list got it from the server (list tab 1, in processing). */
    private RefundAppeal inProcessing(String refundId) {
        // Blocks on the first answer of getRefundList(1, 1, 20) and scans only the rows in that
        // one answer. The first row whose refundId matches is returned, so an id outside those
        // twenty rows fails.
        for (RefundAppeal r : ApiClient.getRetrofit().create(RefundApi.class).getRefundList(1, 1, 20).toBlocking().first().getResult()) {
            if (refundId.equals(r.getRefundId())) return r;
        }
        // Fails the test at once, instead of putting null into the intent.
        throw new AssertionError("no " + refundId);
    }

    @Test
    public void cancelsAWaitingApplication() {
        login("13800000001");
        // Runs before the activity is built, because the wait below expects the application to
        // show up without any refresh.
        OrderFixtures.load();
        AppCompatActivity activity = Robolectric.buildActivity(AfterServiceActivity.class).setup().get();
        waitUntil(() -> Ui.withText(activity.getWindow().getDecorView(), "退货申请") != null);
        // The cancel takes effect only after the confirmation dialog's "确定" is tapped.
        clickText(activity.getWindow().getDecorView(), "取消");
        Ui.tapInDialog("确定");
        waitUntil(() -> refund("R503") == null);
        // The order is back in the state it had before the application.
        assertEquals(6, OrderFixtures.order("9009").get("orderStatus").getAsInt());
    }

    @Test
    public void appealsARefundDecision() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppealActivity.class);
        intent.putExtra("afterServiceItemBean", inProcessing("R501"));
        AppealActivity activity = Robolectric.buildActivity(AppealActivity.class, intent).setup().get();
        // The appeal text is set through the binding's editContent field. The same string is then
        // expected as the record's appealReason.
        Ui.<ActivityAppealBinding>field(activity, "binding").editContent.setText("商家只同意退一半");
        clickText(activity.getWindow().getDecorView(), "提交");
        waitUntil(activity::isFinishing);
        assertEquals(3, refund("R501").get("type").getAsInt());
        assertEquals(0, refund("R501").get("status").getAsInt());
        assertEquals("商家只同意退一半", refund("R501").get("appealReason").getAsString());
    }

    @Test
    public void entersTheReturnShipment() {
        login("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDeliveryActivity.class);
        intent.putExtra("afterServiceItemBean", inProcessing("R502"));
        EditDeliveryActivity activity = Robolectric.buildActivity(EditDeliveryActivity.class, intent).setup().get();
        // The company row opens a dialog whose list fills in later. The wait therefore needs both
        // the dialog and the courier name inside it before tapping.
        Ui.tap(activity, "companyLayout");
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Ui.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "顺丰速运") != null);
        Ui.tapInDialog("顺丰速运");
        Ui.<EditDeliveryBinding>field(activity, "binding").numberEdit.setText("SF1234567890");
        // The toolbar's submit action (this toolbar shows actions as an icon).
        Ui.<com.wx.databinding.IncludeToolbarBinding>field(Ui.field(activity, "binding"), "includeToolbar").actionButton.performClick();
        waitUntil(activity::isFinishing);
        // Choosing "顺丰速运" stores the code "SF" in logistsCode, not the courier's display name.
        assertEquals("SF", refund("R502").get("logistsCode").getAsString());
        assertEquals("SF1234567890", refund("R502").get("logistsId").getAsString());
        assertEquals(2, refund("R502").getAsJsonArray("items").get(0).getAsJsonObject().get("status").getAsInt());
    }
}
