/*
 * Robolectric tests of the merchant list opened for one business circle, read through the
 * activity's private contentAdapter and binding fields. Each test passes a MerchantFilterItem for
 * circle r1 and waits for the adapter to hold rows. It then opens the sort tab with one click,
 * picks an option by its shown text, and waits for both the binding's sort filter id and the order
 * of the loaded page. The first test also clicks the first row with merchantType 2 and expects
 * LifeMerchantDetailsActivity with that merchant's id.
 */
package com.wx.life;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.wx.AppTestBase;
import com.wx.databinding.LifeMerchantListBinding;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.retrofit.bean.LifeListPage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.wx.Ui.field;
import static com.wx.life.LifeTestSupport.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** a business circle's merchants, as the home screen's circle opens them; the sort tab works on its first tap. */
public class LifeMerchantListActivityTest extends AppTestBase {

    @Test
    public void listsCircleAndSortsOnFirstTapOfSortTab() {
        locate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeMerchantListActivity.class);
        intent.putExtra("filterCircle", new MerchantFilterItem(MerchantFilterItem.CIRCLE_POPULAR, "r1", "王府井商圈"));
        intent.putExtra("showSearch", true);
        intent.putExtra("merchantType", 1);
        LifeMerchantListActivity activity = Robolectric.buildActivity(LifeMerchantListActivity.class, intent).setup().get();
        LifeContentAdapter contents = field(activity, "contentAdapter");
        waitUntil(() -> contents.getContentCount() > 0);
        LifeListPage page = field(contents, "data");
        assertTrue(page.getResultList().size() > 1);
        for (int i = 0; i < page.getResultList().size(); i++) {
            assertEquals("王府井商圈", page.getResultList().get(i).getCircleName());
        }

        LifeMerchantListBinding binding = field(activity, "binding");
        view(binding, "sortTextLayout").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One click and an idle of the main looper are enough to set sort type 3; this is the
        // first-tap behaviour the test name refers to.
        assertEquals(3, binding.getSortType());

        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.by_price));
        // The filter id is a comma-separated string. Picking by price gives "0,1,0,0" here, with 1
        // in the second field, while picking by comment gives "0,0,2,0", with 2 in the third.
        waitUntil(() -> binding.getSortType() == 0 && contents.getContentCount() > 0
                && "0,1,0,0".equals(binding.getSortFilter().getFilterId()));
        waitUntil(() -> isByPrice(field(contents, "data")));

        // A row opens the merchant: life merchants their details.
        RecyclerView rows = field(binding.recyclerView, "recyclerView");
        LifeListPage sorted = field(contents, "data");
        int life = -1;
        // Finds the index of the first row whose merchantType is 2, stopping as soon as life is
        // set; if there is none, life stays -1 and there is no row to click below.
        for (int i = 0; i < sorted.getResultList().size() && life < 0; i++) {
            if (sorted.getResultList().get(i).getMerchantType() == 2) life = i;
        }
        // Scrolling first gets the row bound to a view holder, since
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        rows.scrollToPosition(life);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(life).itemView.performClick();
        Intent details = waitForStarted(activity, LifeMerchantDetailsActivity.class);
        assertEquals(sorted.getResultList().get(life).getMerchantId(), details.getStringExtra("merchantId"));
    }

    /** The circle as the filter grid opens it (no merchantType): its life merchants, best rated first once picked. */
    @Test
    public void listsLifeMerchantsOfCircleByRating() {
        locate();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeMerchantListActivity.class);
        intent.putExtra("showSearch", true);
        intent.putExtra("filterCircle", new MerchantFilterItem(MerchantFilterItem.CIRCLE_POPULAR, "r1", "王府井商圈"));
        LifeMerchantListActivity activity = Robolectric.buildActivity(LifeMerchantListActivity.class, intent).setup().get();
        LifeContentAdapter contents = field(activity, "contentAdapter");
        waitUntil(() -> contents.getContentCount() > 0);

        LifeMerchantListBinding binding = field(activity, "binding");
        view(binding, "sortTextLayout").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(activity.getWindow().getDecorView(), activity.getString(R.string.by_comment));
        waitUntil(() -> binding.getSortType() == 0 && "0,0,2,0".equals(binding.getSortFilter().getFilterId()));
        waitUntil(() -> isByRating(field(contents, "data")));

        LifeListPage sorted = field(contents, "data");
        assertTrue(sorted.getResultList().size() > 1);
        for (int i = 0; i < sorted.getResultList().size(); i++) {
            assertEquals("王府井商圈", sorted.getResultList().get(i).getCircleName());
            assertTrue(sorted.getResultList().get(i).isLife());
        }
    }

    /**
     * True when star scores never rise from one row to the next; equal scores pass, and so does a
     * page of zero or one row.
     */
    private static boolean isByRating(LifeListPage page) {
        for (int i = 1; i < page.getResultList().size(); i++) {
            if (page.getResultList().get(i - 1).getStarScore() < page.getResultList().get(i).getStarScore()) return false;
        }
        return true;
    }

    /**
     * The same check for ascending getPerExpense values: 80, 80, 120 passes, but 120 then 80
     * fails.
     */
    private static boolean isByPrice(LifeListPage page) {
        for (int i = 1; i < page.getResultList().size(); i++) {
            double before = parse(page.getResultList().get(i - 1).getPerExpense());
            double after = parse(page.getResultList().get(i).getPerExpense());
            if (before > after) return false;
        }
        return true;
    }

    /**
     * Any runtime failure, such as a NumberFormatException or the NullPointerException for a null
     * string, yields 0, so such a row counts as the lowest value.
     */
    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
