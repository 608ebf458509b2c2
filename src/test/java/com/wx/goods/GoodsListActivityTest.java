package com.wx.goods;

import com.wx.Ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wx.AppTestBase;
import com.wx.goods.details.GoodsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** goods found by keyword, sorted by price both ways, narrowed by a property, opened. */
// A tall screen, so that every row of the lists is laid out and shown.
@Config(qualifiers = "w360dp-h4000dp")
public class GoodsListActivityTest extends AppTestBase {

    private static boolean before(GoodsListActivity a, String first, String second) {
        List<String> texts = Ui.texts(Views.root(a));
        return texts.contains(first) && texts.contains(second) && texts.indexOf(first) < texts.indexOf(second);
    }

    @Test
    public void searchSortFilterAndOpenDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class);
        intent.putExtra("showSearch", true);
        intent.putExtra("keyWord", "棉");
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();

        // The keyword matches two goods; the cup and the rice are not listed.
        waitUntil(() -> Ui.shows(activity, "纯棉短袖T恤") && Ui.shows(activity, "棉麻休闲衬衫"));
        assertFalse(Ui.shows(activity, "保温不锈钢水杯"));

        Views.tap(activity, "价格");
        waitUntil(() -> before(activity, "纯棉短袖T恤", "棉麻休闲衬衫"));
        Views.tap(activity, "价格");
        waitUntil(() -> before(activity, "棉麻休闲衬衫", "纯棉短袖T恤"));

        // The grid shows the same goods two to a row.
        Views.click(Ui.view(activity, "viewToggleIcon"));
        waitUntil(() -> Ui.shows(activity, "纯棉短袖T恤") && Ui.shows(activity, "棉麻休闲衬衫"));
        RecyclerView list = Views.first(Ui.<View>field(Ui.binding(activity), "recyclerView"), RecyclerView.class);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        // The drawer offers the properties of the found goods; picking 棉麻 leaves the shirt.
        Views.click(Ui.view(activity, "multipleLayout"));
        waitUntil(() -> {
            Views.draw(activity);
            return Ui.shows(activity, "棉麻");
        });
        Views.tap(activity, "棉麻");
        Views.tap(activity, activity.getString(com.pridera.R.string.confirm));
        waitUntil(() -> !Ui.shows(activity, "纯棉短袖T恤") && Ui.shows(activity, "棉麻休闲衬衫"));

        Views.tap(activity, "棉麻休闲衬衫");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("goodsId"));
    }
}
