/*
 * Exercises the custom-product flow against the server.Db store: browsing by category and tag,
 * assembling a product part by part, keeping the choice through a recreation, comparing saved
 * products and checking out. Screens are opened with full Robolectric setup. Any step that depends
 * on loaded data polls with waitUntil, laying lists out on each pass so that late rows can be
 * found by their text. State is read through bindings and private fields, and the compare cache is
 * shared across the process, so it is emptied before each test.
 */
package com.wx.index.custom;

import com.wx.Ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.index.Screens;
import com.wx.index.custom.assemble.CustomAssembleActivity;
import com.wx.index.custom.category.CustomCategoryListActivity;
import com.wx.index.custom.compare.CustomCompareActivity;
import com.wx.index.custom.goods.CustomGoodsListActivity;
import com.wx.index.custom.order.CustomCheckOrderActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.mine.order.normal.confirm.deliver.DeliverModeListActivity;
import com.wx.mine.order.normal.pay.GoodsCashPayActivity;
import com.wx.mine.order.normal.pay.GoodsCattlePayActivity;
import com.wx.retrofit.bean.CustomCategoryBean;
import com.wx.retrofit.bean.CustomPartSpec;
import com.wx.retrofit.bean.CustomProductCache;
import com.wx.retrofit.bean.CustomTagItemBean;
import com.wx.retrofit.bean.DeliverTypeBean;
import com.wx.retrofit.bean.GoodsBean;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.wx.retrofit.bean.ParamBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomProductTest extends AppTestBase {

    /**
     * Runs before every test, so entries added by assembleAProduct or seeded by
     * compareSavedProducts never leak into the next test, whose exact counts would otherwise be
     * off.
     */
    @Before
    public void emptyCompareList() {
        // the compare list lives in the app's process; a new process starts without it
        CustomProductCache.read().getList().clear();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass retargets whatever intent it is given. An intent captured from another screen's
        // start can thus be replayed into the real screen with all its extras intact.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Lists are laid out again on every poll, because rows bound after data arrives exist as views
     * only once a layout pass has run.
     */
    private void showsAfterLoading(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        waitUntil(() -> {
            Screens.layoutLists(root);
            return Ui.withText(root, text) != null;
        });
    }

    /** Taps the param chip that holds the name (the name may sit hidden under the chip's picture). */
    private static void tapChip(View root, String name) {
        // anyWithText ignores visibility, so a label hidden under the chip's picture is still
        // found.
        View v = anyWithText(root, name);
        assertNotNull("no chip " + name, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        Ui.idle();
    }

    private static View anyWithText(View v, String text) {
        // contentEquals compares characters, so a label held as any CharSequence, not only a
        // String, still matches. The search is depth-first and returns the first match in child
        // order.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = anyWithText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the assembly of the desk (CU1) and waits for its detail. */
    private ActivityController<CustomAssembleActivity> openDesk() {
        // The desk is built from just two JSON fields, which is all the test gives the screen to
        // start with.
        GoodsBean desk = new Gson().fromJson("{\"customId\":\"CU1\",\"goodsName\":\"定制实木书桌\"}", GoodsBean.class);
        ActivityController<CustomAssembleActivity> controller = Robolectric.buildActivity(CustomAssembleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomAssembleActivity.class).putExtra("customGoodsItemBean", desk)).setup();
        // The binding's price turning into 999.00 is taken as the sign that the desk's detail has
        // loaded. Every test that starts from openDesk works only after this point.
        waitUntil(() -> "999.00".equals(Ui.field(Ui.binding(controller.get()), "price")));
        // The controller is returned rather than the activity so that
        // assemblyStillOffersItsParamsAfterTheScreenIsRecreated can call recreate on it.
        return controller;
    }

    private static ParamBean param(String number) {
        // The number is placed straight into the JSON text, and the resulting bean carries only
        // paramNumber.
        return new Gson().fromJson("{\"paramNumber\":\"" + number + "\"}", ParamBean.class);
    }

    /** the custom home lists all custom products and opens categories and tags; a category or a tag lists its products, a product opens the assembly. */
    @Test
    public void browseByCategoryAndByTag() {
        CustomListActivity home = open(CustomListActivity.class, new Intent());
        CustomListAdapter all = (CustomListAdapter) Ui.field(home, "adapter");
        // The adapter is read from the screen's private field, so the test can wait until exactly
        // three products have loaded before laying out and tapping the list.
        waitUntil(() -> all.getContentCount() == 3);
        RecyclerView rows = Screens.list(home.getWindow().getDecorView());
        // Tapping the first laid-out row must start the assembly with the desk, CU1.
        rows.getChildAt(0).performClick();
        Intent first = waitForStarted(home, CustomAssembleActivity.class);
        assertEquals("CU1", ((GoodsBean) first.getSerializableExtra("customGoodsItemBean")).getCustomId());

        Screens.tap(home, "onHeaderClick");
        waitForStarted(home, CustomCategoryListActivity.class);
        // Robolectric does not launch started activities by itself. Only the start is checked, and
        // a fresh category screen is then built directly.
        CustomCategoryListActivity categories = open(CustomCategoryListActivity.class, new Intent());
        showsAfterLoading(categories, "书柜");
        clickText(categories.getWindow().getDecorView(), "书柜");
        Intent byCategory = waitForStarted(categories, CustomGoodsListActivity.class);
        // Choosing 书柜 must hand its category, CC12, to the goods list.
        assertEquals("CC12", ((CustomCategoryBean) byCategory.getSerializableExtra("customCategoryItemBean")).getCategoryId());

        // The captured intent is replayed, so the goods list filters by CC12. The desk must be
        // absent there while the bookcase, CU2, is present.
        CustomGoodsListActivity shelves = open(CustomGoodsListActivity.class, byCategory);
        showsAfterLoading(shelves, "定制组合书柜");
        assertNull(Ui.withText(shelves.getWindow().getDecorView(), "定制实木书桌"));
        clickText(shelves.getWindow().getDecorView(), "定制组合书柜");
        Intent assemble = waitForStarted(shelves, CustomAssembleActivity.class);
        assertEquals("CU2", ((GoodsBean) assemble.getSerializableExtra("customGoodsItemBean")).getCustomId());

        // The tags load apart from the product rows, so the test waits for the binding's tagList
        // before tapping the first tag.
        waitUntil(() -> Ui.field(Ui.binding(home), "tagList") != null);
        Screens.tap(home, "onFirstTagClick");
        Intent byTag = waitForStarted(home, CustomGoodsListActivity.class);
        assertEquals("CT1", ((CustomTagItemBean) byTag.getSerializableExtra("customTagItemBean")).getTagId());
        CustomGoodsListActivity hot = open(CustomGoodsListActivity.class, byTag);
        showsAfterLoading(hot, "定制商务衬衫");
        // Tag CT1 includes the desk but not the bookcase, the opposite of category CC12.
        assertNotNull(Ui.withText(hot.getWindow().getDecorView(), "定制实木书桌"));
        assertNull(Ui.withText(hot.getWindow().getDecorView(), "定制组合书柜"));
    }

    /** one param per part; combinations that are not made are disabled; a full choice is added to the compare list once; ordering needs a login and opens the order for the product made. */
    @Test
    public void assembleAProduct() {
        CustomAssembleActivity screen = openDesk().get();
        View root = screen.getWindow().getDecorView();

        tapChip(root, "橡木");
        // oak comes in 120cm only
        ParamBean[] chosen = (ParamBean[]) Ui.field(screen, "selectedParts");
        // Choosing oak fills the first slot of selectedParts with M2, while the second slot stays
        // unset.
        assertEquals("M2", chosen[0].getParamNumber());
        // With one part still unchosen, adding is refused with a toast and the cache stays empty.
        Screens.tap(screen, "onAddClick");
        assertEquals("请选择完整的配件参数", ShadowToast.getTextOfLatestToast());
        assertTrue(CustomProductCache.read().getList().isEmpty());

        tapChip(root, "120cm");
        Screens.tap(screen, "onAddClick");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The saved entry joins the chosen param numbers with a bar, in part order: first part M2,
        // second part S1.
        assertEquals("M2|S1", CustomProductCache.read().getList().get(0).getPartSpecs());
        // Adding the same full choice again is refused as a duplicate, and the count stays at one.
        Screens.tap(screen, "onAddClick");
        assertEquals("该定制商品已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, CustomProductCache.read().getList().size());

        // Before any login, the order tap starts the login screen instead of the order.
        Screens.tap(screen, "onOrderClick");
        waitForStarted(screen, LoginActivity.class);
        login("13800000001");
        // After logging in, the same tap starts the order with CP13, the product for this desk and
        // choice.
        Screens.tap(screen, "onOrderClick");
        Intent order = waitForStarted(screen, CustomCheckOrderActivity.class);
        assertEquals("CP13", order.getStringExtra("productId"));
    }

    /** turned while open, the assembly loads again and its part tabs still show their params, which can be chosen. */
    @Test
    public void assemblyStillOffersItsParamsAfterTheScreenIsRecreated() {
        ActivityController<CustomAssembleActivity> controller = openDesk();
        // recreate destroys the activity and builds a new instance, as turning the device does.
        // The new instance loads its detail again, hence the second wait on price.
        CustomAssembleActivity screen = controller.recreate().get();
        waitUntil(() -> "999.00".equals(Ui.field(Ui.binding(screen), "price")));
        // Choosing oak again proves that the recreated part tabs still hold their params and still
        // write to selectedParts.
        tapChip(screen.getWindow().getDecorView(), "橡木");
        assertEquals("M2", ((ParamBean[]) Ui.field(screen, "selectedParts"))[0].getParamNumber());
    }

    /** the compare list shows the saved products the server still makes (others are dropped); a product's details open its assembly, its pictures turn as they are dragged sideways; deleting one after confirming removes it. */
    @Test
    public void compareSavedProducts() {
        // Three choices are seeded, two for CU1 and one for CU3. The M2|S2 entry is the one
        // expected to be dropped once the server is asked.
        CustomProductCache.read().addCustomInfo(new CustomPartSpec("CU1", new ParamBean[]{param("M1"), param("S2")}));
        CustomProductCache.read().addCustomInfo(new CustomPartSpec("CU1", new ParamBean[]{param("M2"), param("S2")}));
        CustomProductCache.read().addCustomInfo(new CustomPartSpec("CU3", new ParamBean[]{param("F1"), param("C1")}));

        CustomCompareActivity compare = open(CustomCompareActivity.class, new Intent());
        Object adapter = Ui.field(compare, "adapter");
        // Of the three saved entries, only two are expected to become rows.
        waitUntil(() -> ((com.wx.index.custom.compare.CompareAdapter) adapter).getContentCount() == 2);
        // oak at 150cm is not made: dropped from the saved list too
        ArrayList<CustomPartSpec> saved = CustomProductCache.read().getList();
        // The surviving entries keep their seeded order, M1|S2 first and F1|C1 second, and the
        // cache itself shrinks to two.
        assertEquals(2, saved.size());
        assertEquals("M1|S2", saved.get(0).getPartSpecs());
        assertEquals("F1|C1", saved.get(1).getPartSpecs());

        // The first row's view holder keeps a content object. Its binding gives access both to the
        // row's root and to the row's picture view.
        Object firstRow = Ui.field(Screens.list(compare.getWindow().getDecorView()).findViewHolderForAdapterPosition(0), "content");
        // 详情 opens the product's assembly
        Ui.tapText(((android.databinding.ViewDataBinding) Ui.field(firstRow, "binding")).getRoot(), "详情");
        Intent detail = waitForStarted(compare, CustomAssembleActivity.class);
        // The started intent carries the whole saved choice, so the assembly can show M1|S2 rather
        // than just the product.
        assertEquals("M1|S2", ((CustomPartSpec) detail.getSerializableExtra("customItemBean")).getPartSpecs());

        // a sideways drag on the pictures that drifts down a little turns them; the list does not take it over
        android.view.ViewGroup pictures = Ui.field(Ui.field(firstRow, "binding"), "picturesView");
        RecyclerView list = Screens.list(compare.getWindow().getDecorView());
        // The touches trace a drag from x 500 to 640 while y drifts from 0.5 to 32.5. That is 140
        // px sideways against 32 px down, so the move is mostly horizontal.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 0.5f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 540, 2.5f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 640, 32.5f, 0));
        // The list must stay idle, meaning it did not take the drag as its own scroll. The third
        // picture child is expected to be invisible after the move.
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
        assertEquals(View.INVISIBLE, pictures.getChildAt(2).getVisibility());
        // ACTION_UP ends the gesture, so no open touch stream is left behind for the taps that
        // follow.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 640, 32.5f, 0));

        // The remove listener is on the row's binding, not the screen's, so tapIn is given the row
        // binding and searches the screen's decor view for the view that holds it.
        Screens.tapIn(compare.getWindow().getDecorView(), Ui.field(firstRow, "binding"), "mOnRemoveClick");
        // Removal waits for a confirm dialog. Pressing 确定 removes the first entry from both the
        // cache and the adapter, leaving only F1|C1.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(1, CustomProductCache.read().getList().size());
        assertEquals("F1|C1", CustomProductCache.read().getList().get(0).getPartSpecs());
        assertEquals(1, ((com.wx.index.custom.compare.CompareAdapter) adapter).getContentCount());
        // Removing one row leaves the compare screen open.
        assertFalse(compare.isFinishing());
    }

    /** the order confirm preselects my first address; without a delivery mode it is refused; with one the unpaid order is made and its payment opens; the pay choices take each other's place. */
    @Test
    public void checkOutACustomProduct() {
        // Login comes first because the order screen is opened directly with CP11, without going
        // through the assembly's login step.
        login("13800000001");
        CustomCheckOrderActivity screen = open(CustomCheckOrderActivity.class, new Intent().putExtra("productId", "CP11"));
        // The order count is taken before any submit, so the refused submit can be shown to store
        // nothing.
        int ordersBefore = Db.get().list("customOrders").size();
        Object binding = Ui.binding(screen);
        // mSummary being set on the binding is taken as the sign that the order data has loaded.
        // The address and pay choice are read only after that.
        waitUntil(() -> Ui.field(binding, "mSummary") != null);
        assertEquals("A1", ((com.wx.retrofit.bean.AddressItemBean) Ui.field(binding, "mAddress")).getAddressId());
        assertTrue(((RadioButton) Ui.field(binding, "rbCattle")).isChecked());

        Screens.tap(screen, "mSubmitListener");
        assertEquals("请选择配送方式", ShadowToast.getTextOfLatestToast());
        assertEquals(ordersBefore, Db.get().list("customOrders").size());

        // The delivery-mode picker is started through mCouponClickListener, and its list of modes
        // travels in the started intent.
        Screens.tap(screen, "mCouponClickListener");
        Intent pick = waitForStarted(screen, DeliverModeListActivity.class);
        @SuppressWarnings("unchecked")
        ArrayList<DeliverTypeBean> modes = (ArrayList<DeliverTypeBean>) pick.getSerializableExtra("deliverModeList");
        // The picker's result is delivered by hand, returning its first mode as if the user had
        // chosen it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("deliverModeItemBean", modes.get(0)));

        Screens.tap(screen, "mSubmitListener");
        // With cattle pay still checked, submitting leads to the cattle pay screen.
        Intent pay = waitForStarted(screen, GoodsCattlePayActivity.class);
        OrderPayInfoBean payInfo = (OrderPayInfoBean) pay.getSerializableExtra("orderPayInfoBean");
        assertEquals("customOrder", payInfo.getOrderType());
        // The new order is looked up in the store by the id carried in the pay info.
        JsonObject made = Db.get().find("customOrders", "customOrderId", payInfo.getOrderId());
        assertNotNull(made);
        assertEquals("U1", made.get("memberId").getAsString());
        assertEquals(0, made.get("customOrderStatus").getAsInt());
        // The stored order belongs to U1, has status 0, amount 1309.00 and payment type alipay
        // while cattle pay is checked.
        assertEquals("1309.00", made.get("orderAmount").getAsString());
        assertEquals("alipay", made.get("paymentType").getAsString());
        JsonElement item = made.getAsJsonArray("items").get(0);
        // The item's spec names the chosen params, joined by a comma.
        assertEquals("胡桃木,120cm", item.getAsJsonObject().get("spec").getAsString());

        // 现金支付 takes the place of 牛支付: the next order opens the other payment screen
        clickText(screen.getWindow().getDecorView(), "现金支付");
        // Clicking 现金支付 unchecks the cattle button, so the two buttons act as one choice.
        assertFalse(((RadioButton) Ui.field(binding, "rbCattle")).isChecked());
        Ui.tapText(screen, "提交");
        OrderPayInfoBean cash = (OrderPayInfoBean) waitForStarted(screen, GoodsCashPayActivity.class).getSerializableExtra("orderPayInfoBean");
        // An order submitted on the cash path is stored with niuPay, whereas the cattle path
        // stored alipay.
        assertEquals("niuPay", Db.get().find("customOrders", "customOrderId", cash.getOrderId()).get("paymentType").getAsString());
    }
}
