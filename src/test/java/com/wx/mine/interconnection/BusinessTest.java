/*
 * Robolectric tests of the merchant programme screens: applying through notice, protocol and form,
 * tracking recommendations, picking business types and circles, example images, and resubmitting a
 * rejected application. Each test builds its screens directly with start(), follows the intents
 * they start, and checks the outcome in the server's database or in result intents. Views are
 * reached by their binding field or id names through the Ui and Screens helpers, and most steps
 * wait with waitUntil for server data to arrive.
 */
package com.wx.mine.interconnection;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.cattle.Screens;
import com.wx.mine.interconnection.business.ShowExampleImageActivity;
import com.wx.mine.interconnection.business.apply.ApplyBusinessActivity;
import com.wx.mine.interconnection.business.apply.ApplyBusinessInfoActivity;
import com.wx.mine.interconnection.business.apply.ApplyBusinessProtocolActivity;
import com.wx.mine.interconnection.business.recommend.BusinessCircleActivity;
import com.wx.mine.interconnection.business.recommend.RecommendBusinessActivity;
import com.wx.mine.interconnection.business.recommend.record.RecommendBusinessDetailsActivity;
import com.wx.mine.interconnection.business.recommend.record.RecommendBusinessListActivity;
import com.wx.mine.interconnection.business.recommend.record.RecommendBusinessListFragment;
import com.wx.mine.interconnection.business.type.BusinessTypeListActivity;
import com.wx.retrofit.bean.AssociatorType;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.retrofit.bean.RecommendRecordDetailsBean;
import com.wx.widget.TimeActivity;
import com.wx.widget.UploadPictureLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BusinessTest extends AppTestBase {

    /**
     * Drives the activity through Robolectric's full setup, so it is created, started and resumed
     * before the test uses it.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * An explicit intent in the test application's context, with no extras; callers add any extras
     * the screen reads.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * a first application goes from the notice through the protocol to the form; submitting
     * the form with no merchant account name shows the form's message and sends nothing.
     */
    @Test
    public void applyGoesThroughTheProtocolToTheForm() {
        login("13800000001");
        ApplyBusinessActivity apply = start(ApplyBusinessActivity.class, intent(ApplyBusinessActivity.class));
        // Waits until the binding holds the loaded application data, so the right button is not
        // clicked on an empty screen.
        waitUntil(() -> ((com.wx.databinding.ActivityApplyBusinessBinding) Ui.binding(apply)).getApplyBusiness() != null);
        ((View) Ui.field(Ui.binding(apply), "rightButton")).performClick();
        ApplyBusinessProtocolActivity protocol = Ui.opened(apply, ApplyBusinessProtocolActivity.class, 1);
        Ui.tapToolbarAction(protocol);
        ApplyBusinessInfoActivity form = Ui.opened(protocol, ApplyBusinessInfoActivity.class, 1);
        Ui.tapToolbarAction(form);
        // The expected message is read from the app's own string resource, so the check does not
        // depend on its wording.
        assertEquals(form.getString(com.pridera.R.string.input_correct_merchant_account_name), ShadowToast.getTextOfLatestToast());
        // The list still holds only its two seeded applications, so the failed submit added
        // nothing.
        assertEquals(2, Db.get().list("associatorApplies").size());
    }

    /** my recommendations are listed (all, and by status); one opens and shows its details from the server. */
    @Test
    public void tracksMyRecommendations() {
        login("13800000002");
        RecommendBusinessActivity recommend = start(RecommendBusinessActivity.class, intent(RecommendBusinessActivity.class));
        waitUntil(() -> Screens.shows(recommend, "推荐商户"));
        // clickText presses the view in the decor view that shows the record button's text.
        clickText(recommend.getWindow().getDecorView(), recommend.getString(com.pridera.R.string.recommend_record));
        // waitForStarted returns the started intent, which is then built into the records screen.
        RecommendBusinessListActivity records = start(RecommendBusinessListActivity.class,
                waitForStarted(recommend, RecommendBusinessListActivity.class));
        // The fragment is looked up inside the condition because it may not be attached when the
        // wait begins; two rows are the two seeded recommendations.
        waitUntil(() -> Screens.fragment(records, RecommendBusinessListFragment.class) != null
                && Screens.dataRows(Ui.view(Screens.fragment(records, RecommendBusinessListFragment.class), "recyclerView")) == 2);
        RecommendBusinessListFragment all = Screens.fragment(records, RecommendBusinessListFragment.class);
        View passed = Screens.holder(Ui.view(all, "recyclerView"), 0).itemView;
        assertTrue(Screens.shows(passed, "审核成功") && Screens.shows(passed, "商家类型：生活服务商户"));
        // The approved first row must show its name in exactly this ARGB colour.
        assertEquals(0xff42b51f, ((android.widget.TextView) Ui.field(Ui.row(Ui.view(all, "recyclerView"), 0), "nameText")).getCurrentTextColor());
        assertTrue(Screens.shows(Screens.holder(Ui.view(all, "recyclerView"), 1).itemView, "审核未通过"));
        // Tapping the second row, the rejected one, must start its details with applyId AP2.
        Screens.tapRow(Ui.view(all, "recyclerView"), 1);
        Intent asked = waitForStarted(records, RecommendBusinessDetailsActivity.class);
        assertEquals("AP2", asked.getStringExtra("applyId"));
        RecommendBusinessDetailsActivity details = start(RecommendBusinessDetailsActivity.class, asked);
        // The details reach the binding from the server, so the wait ends once getDetails is set.
        waitUntil(() -> ((com.wx.databinding.RecommendBusinessDetailsBinding) Ui.binding(details)).getDetails() != null);
        assertEquals("东单小吃店", ((com.wx.databinding.RecommendBusinessDetailsBinding) Ui.binding(details)).getDetails().getMerchantName());
        assertTrue(Screens.shows(details, "商户名称：东单小吃店") && Screens.shows(details, "联系人：李老板"));
    }

    /** picking a category loads its types; the chosen types come back as ids and names. */
    @Test
    public void picksBusinessTypes() {
        login("13800000001");
        Intent intent = intent(BusinessTypeListActivity.class);
        // The category goes in as extra associatorTypeItemBean; the screen lists the groups of
        // category 2.
        intent.putExtra("associatorTypeItemBean", new AssociatorType("2", "生活服务商户"));
        BusinessTypeListActivity types = start(BusinessTypeListActivity.class, intent);
        // listOne fills with two groups first; picking the first group then loads four types into
        // listTwo.
        waitUntil(() -> Screens.dataRows(Ui.view(types, "listOne")) == 2);
        Screens.tapRow(Ui.view(types, "listOne"), 0);
        waitUntil(() -> Screens.dataRows(Ui.view(types, "listTwo")) == 4);
        Screens.tapRow(Ui.view(types, "listTwo"), 2);
        Ui.tapToolbarAction(types);
        assertTrue(types.isFinishing());
        Intent result = shadowOf(types).getResultIntent();
        // The chosen type comes back as a pipe-separated path with a trailing pipe, here
        // 0|RC1|P1|C12|, with 川菜 as its name.
        assertEquals("0|RC1|P1|C12|", result.getStringExtra("selectedTypeId"));
        assertEquals("川菜", result.getStringExtra("selectedTypeName"));
    }

    /** The business-circle picker for Beijing's 东城区, once its two circles are listed. */
    private BusinessCircleActivity openDongchengCircles() {
        login("13800000001");
        LocationInfo place = new LocationInfo();
        place.setProvinceId("110000");
        place.setProvinceName("北京市");
        place.setCityId("110100");
        place.setCityName("北京市");
        place.setDistrictId("110101");
        place.setDistrictName("东城区");
        Intent intent = intent(BusinessCircleActivity.class);
        // The picker receives the location as extra locationInfo; district 110101 is the one whose
        // two circles it lists.
        intent.putExtra("locationInfo", place);
        BusinessCircleActivity circles = start(BusinessCircleActivity.class, intent);
        waitUntil(() -> Screens.dataRows(Ui.view(circles, "list")) == 2);
        return circles;
    }

    /** the district's business circles come from the server; the picked one comes back with the region. */
    @Test
    public void picksABusinessCircle() {
        BusinessCircleActivity circles = openDongchengCircles();
        // The second row is circle r2, 东单商圈.
        Screens.tapRow(Ui.view(circles, "list"), 1);
        Ui.tapToolbarAction(circles);
        // The circle comes back inside the returned LocationInfo under extra locationInfoBean,
        // with the district still set.
        LocationInfo picked = (LocationInfo) shadowOf(circles).getResultIntent().getSerializableExtra("locationInfoBean");
        assertEquals("110101", picked.getDistrictId());
        assertEquals("r2", picked.getIndexCircleItemBean().getCircleId());
        assertEquals("东单商圈", picked.getIndexCircleItemBean().getCircleName());
    }

    /** a circle picked, then another city chosen: the confirm returns no circle (and does not crash). */
    @Test
    public void anotherCityDropsThePickedCircle() {
        BusinessCircleActivity circles = openDongchengCircles();
        Screens.tapRow(Ui.view(circles, "list"), 0);
        // nameTwo opens a city dialog; choosing 北京市 again still counts as a new city choice.
        Ui.tap(circles, "nameTwo");
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Ui.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "北京市") != null);
        Ui.tapInDialog("北京市");
        Ui.tapToolbarAction(circles);
        assertTrue(circles.isFinishing());
        // The result intent exists but carries no locationInfoBean.
        assertEquals(null, shadowOf(circles).getResultIntent().getSerializableExtra("locationInfoBean"));
    }

    /** an example document is shown for positions 3-6 and a tap closes it; position 0 closes at once. */
    @Test
    public void showsAnExampleImage() {
        Intent intent = intent(ShowExampleImageActivity.class);
        // Position 3 lies in the 3 to 6 range that has an example image.
        intent.putExtra("position", 3);
        ShowExampleImageActivity example = start(ShowExampleImageActivity.class, intent);
        View image = (View) Ui.field(Ui.binding(example), "exampleImage");
        assertNotNull(((android.widget.ImageView) image).getDrawable());
        // mboundView1 is the view whose tap closes the screen.
        Ui.tap(example, "mboundView1");
        assertTrue(example.isFinishing());

        Intent none = intent(ShowExampleImageActivity.class);
        none.putExtra("position", 0);
        // Position 0 has no image, so the activity is already finishing after setup.
        assertTrue(start(ShowExampleImageActivity.class, none).isFinishing());
    }

    /**
     * resubmitting a rejected application (the form filled with what was sent, the two rates
     * typed again) checks the address on the server and puts the same application back under review.
     */
    @Test
    public void resubmitsARejectedApplication() {
        // The rejected application APX of user U1, status 3 (审核未通过), is seeded straight into the
        // server's list; the test keeps this object to read its fields after the resubmit.
        JsonObject mine = new JsonObject();
        String[][] fields = {{"applyId", "APX"}, {"memberId", "U1"}, {"kind", "own"}, {"applyStatus", "3"},
                {"applyStatusValue", "审核未通过"}, {"opinion", "门店照片不清晰"}, {"adminLoginName", "ludao01"},
                {"associatorName", "鹭岛茶馆"}, {"authRepresent", "林小鹭"}, {"assLinkman", "林小鹭"}, {"assMobile", "13800000001"},
                {"assKefuMobile", "0592-5550000"}, {"associatorType", "2"}, {"associatorTypeName", "生活服务商户"},
                {"catIds", "0|RC1|P1|C11|"}, {"personExpense", "60"}, {"businessScope", "茶饮"},
                {"startTime", "09:00"}, {"endTime", "21:00"}, {"serviceChargePercentStr", "5"}, {"settlementRate", "5"},
                {"subsidyRate", "2"}, {"rewardRate", "2"}, {"provinceId", "110000"}, {"cityId", "110100"}, {"districtId", "110101"},
                {"addressDetail", "王府井大街1号"}, {"roundId", "r1"}, {"objType", "2"}, {"bankCardCrtId", "PIC4,,PIC5"},
                {"bankCardCrtPath", "http://img.example/store/PIC4.jpg,,http://img.example/store/PIC5.jpg"}, {"bankId", "B01"},
                {"bankAccount", "中国工商银行"}, {"bankSubAccount", "王府井支行"}, {"bankAccountHolder", "林小鹭"},
                {"bankCardNo", "6222020000003333"}, {"trueName", "鹭岛茶馆有限公司"}, {"corporation", "林小鹭"}, {"businessLicence", "91350200MA0000000X"},
                {"busPicId", "PIC1"}, {"busPicPath", "http://img.example/store/PIC1.jpg"}, {"storePicId", "PIC2"},
                {"storePicPath", "http://img.example/store/PIC2.jpg"}, {"galleryPicId", "PIC3"},
                {"galleryPicPath", "http://img.example/store/PIC3.jpg"}};
        // Every pair becomes a string property; bankCardCrtId PIC4,,PIC5 has an empty middle
        // entry, matching the 1, 0 and 1 picture counts checked on the three entrust layouts.
        for (String[] f : fields) mine.addProperty(f[0], f[1]);
        // Added before login and before the screen starts, so the screen finds a rejected
        // application for this user.
        Db.get().list("associatorApplies").add(mine);
        login("13800000001");
        ApplyBusinessActivity apply = start(ApplyBusinessActivity.class, intent(ApplyBusinessActivity.class));
        waitUntil(() -> ((com.wx.databinding.ActivityApplyBusinessBinding) Ui.binding(apply)).getApplyBusiness() != null);
        ((View) Ui.field(Ui.binding(apply), "rightButton")).performClick();
        // For a rejected application the right button starts the form directly for a result, with
        // no protocol step.
        waitUntil(() -> shadowOf(apply).peekNextStartedActivityForResult() != null);
        ApplyBusinessInfoActivity form = Ui.opened(apply, ApplyBusinessInfoActivity.class, 1);
        // The form's binding holds the application being edited; applyId APX means the submit
        // updates that record.
        assertEquals("APX", ((RecommendRecordDetailsBean) Ui.field(Ui.binding(form), "mCompanyInfo")).getApplyId());
        assertEquals("鹭岛茶馆有限公司", Ui.text(form, "companyNameEdit"));
        assertEquals("王府井支行", Ui.text(form, "bankAccountEdit"));
        // Ids stored in the record, such as bankId, catIds and roundId, must show as names on the
        // form.
        assertTrue(Ui.shows(form, "中国工商银行") && Ui.shows(form, "北京菜") && Ui.shows(form, "王府井商圈"));
        assertTrue(((android.widget.CheckBox) Ui.view(form, "secondCheckBox")).isChecked());
        assertEquals(1, ((UploadPictureLayout) Ui.view(form, "entrustLicenseLayout1")).getPictureList().size());
        assertEquals(0, ((UploadPictureLayout) Ui.view(form, "entrustLicenseLayout2")).getPictureList().size());
        assertEquals(1, ((UploadPictureLayout) Ui.view(form, "entrustLicenseLayout3")).getPictureList().size());
        // the categories' row opens the category picker, the closing time the time picker
        Ui.tapText(form, "北京菜");
        // Only checks that the picker is started; its result is never returned to the form.
        Ui.opened(form, BusinessTypeListActivity.class, 0);
        Ui.tapText(form, "21:00");
        Ui.opened(form, TimeActivity.class, 2);
        // another circle of the district: the position sent is the address's, geocoded
        Ui.tapText(form, "王府井商圈");
        BusinessCircleActivity circles = Ui.opened(form, BusinessCircleActivity.class, 13);
        waitUntil(() -> Screens.dataRows(Ui.view(circles, "list")) == 2);
        Screens.tapRow(Ui.view(circles, "list"), 1);
        Ui.tapToolbarAction(circles);
        // Feeds the picker's result intent back to the form, as Android would on return.
        Ui.returnResult(form, circles);
        waitUntil(() -> Ui.shows(form, "东单商圈"));
        // The same values as in the record, 5 and 2, so the circle is the only field that differs
        // from what was sent.
        Ui.type(form, "businessModelsEdit", "5");
        Ui.type(form, "rewardRateEdit", "2");
        Ui.tapToolbarAction(form);
        waitUntil(form::isFinishing);
        // Status 0 is under review; the seeded object itself changed, so the server updated the
        // record in place.
        assertEquals("0", mine.get("applyStatus").getAsString());
        assertEquals("王府井大街1号", mine.get("addressDetail").getAsString());
        assertEquals("PIC2", mine.get("storePicId").getAsString());
        assertEquals("r2", mine.get("roundId").getAsString());
        // The position is the geocoded address, joined here as longitude,latitude with six
        // decimals.
        assertEquals("116.412000,39.917200", mine.get("longitude").getAsString() + "," + mine.get("latitude").getAsString());
        // Three records: the two seeded ones plus APX, so the resubmit created no new application.
        assertEquals(3, Db.get().list("associatorApplies").size());
    }
}
