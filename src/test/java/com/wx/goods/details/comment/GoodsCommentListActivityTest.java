package com.wx.goods.details.comment;

import com.wx.Ui;

import android.content.Intent;

import com.wx.AppTestBase;
import com.wx.goods.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** all comments of one goods item. */
// A tall screen, so that every row of the lists is laid out and shown.
@Config(qualifiers = "w360dp-h4000dp")
public class GoodsCommentListActivityTest extends AppTestBase {

    @Test
    public void showsEveryCommentOfTheGoodsOnly() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsCommentListActivity.class);
        intent.putExtra("goodsId", "101");
        GoodsCommentListActivity activity = Robolectric.buildActivity(GoodsCommentListActivity.class, intent)
                .setup().get();

        waitUntil(() -> Ui.shows(activity, "面料很舒服，尺码标准。") && Ui.shows(activity, "颜色比图片略深。"));
        assertTrue(Ui.shows(activity, "洗了一次没有变形。"));
        assertTrue(Ui.shows(activity, "第二次购买了，推荐。"));
        // A comment on another goods item is not listed.
        assertFalse(Ui.shows(activity, "保温效果很好。"));
    }
}
