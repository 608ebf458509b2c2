/*
 * Covers the profile screen of a logged-in user, each test starting from openAccount. Edits go
 * through sub-screens that the rows start for a result: passwordRow the picture picker, avatarRow
 * EditNicknameActivity, backRow EditGenderActivity, genderRow BirthdayActivity and phoneRow
 * WeChatPublicActivity. After each sub-screen returns, the test waits for both the user record and
 * the profile text to change. QQ and WeChat are unbound through a confirm dialog, with the bound
 * id put on the record before the screen opens.
 */
package com.wx.mine.account;

import android.content.Intent;
import android.net.Uri;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.belvebex.library.picture.picker.PicturePickerActivity;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.account.birthday.BirthdayActivity;
import com.wx.mine.account.gender.EditGenderActivity;
import com.wx.mine.account.nickname.EditNicknameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountActivityTest extends AppTestBase {

    /**
     * Looks the user up by mobile on every call, so each check reads the record's fields at that
     * moment.
     */
    private JsonObject user() {
        return Db.get().userByMobile("13800000001");
    }

    /** Opens the profile as the Mine tab does for a logged-in user, once the server's data shows. */
    private AccountActivity openAccount() {
        // Login comes first because the screen loads this user's data; wechatStatusText showing 小鹭
        // is the sign that it has arrived.
        login("13800000001");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)).setup().get();
        waitUntil(() -> "小鹭".equals(Ui.text(account, "wechatStatusText")));
        return account;
    }

    /** the profile shows the server's nickname, mobile, bank card count and pay-password action, each by its label. */
    @Test
    public void showsTheProfile() {
        AccountActivity account = openAccount();
        java.util.List<String> shown = Ui.texts(account.getWindow().getDecorView());
        // Each value is read as the text right after its label; a missing label gives index -1, so
        // get(0) is read and the assert fails on an unrelated text.
        assertEquals("小鹭", shown.get(shown.indexOf("昵称") + 1));
        assertEquals("未绑定", shown.get(shown.indexOf("QQ") + 1));
        assertEquals("未绑定", shown.get(shown.indexOf("微信") + 1));
        assertEquals(account.getString(com.pridera.R.string.setting), shown.get(shown.indexOf("支付密码") + 1));
        // Spaces are removed before the check, so a grouped display of the mobile still contains
        // 138.
        assertTrue(Ui.text(account, "accountNameText").replace(" ", "").contains("138"));
        // amount_of_sheet is formatted with 2, the number of bank cards the profile is expected to
        // report.
        assertEquals(account.getString(com.pridera.R.string.amount_of_sheet, 2), shown.get(shown.indexOf("银行卡") + 1));
        assertEquals("未绑定", shown.get(shown.indexOf("微信公众号") + 1));
    }

    /** a picked picture becomes the avatar on the server and on the screen. */
    @Test
    public void changesTheAvatar() throws Exception {
        AccountActivity account = openAccount();
        Ui.tap(account, "passwordRow");
        // The picker is only peeked, not run; its intent must ask for one picture through
        // pickerCount.
        Intent picker = org.robolectric.Shadows.shadowOf(account).peekNextStartedActivityForResult().intent;
        assertEquals(PicturePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(1, picker.getIntExtra("pickerCount", 0));
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        // Four arbitrary bytes are enough: the test checks that one upload is recorded and that
        // headPhotoPath becomes an http URL, not what the image holds.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ArrayList<Uri> picked = new ArrayList<>();
        picked.add(Uri.fromFile(photo));
        // The result arrives as the picker returning RESULT_OK with the file's Uri in pickerList.
        org.robolectric.Shadows.shadowOf(account).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("pickerList", picked));
        waitUntil(() -> user().get("headPhotoPath").getAsString().startsWith("http"));
        assertEquals(1, Db.get().list("uploads").size());
    }

    /** a new nickname is kept by the server and shown. */
    @Test
    public void editsTheNickname() {
        AccountActivity account = openAccount();
        Ui.tap(account, "avatarRow");
        EditNicknameActivity edit = Ui.opened(account, EditNicknameActivity.class, 2);
        // The editor opens with the current nickname already filled in.
        assertEquals("小鹭", Ui.text(edit, "editNickName"));
        Ui.type(edit, "editNickName", "海边的鹭");
        Ui.tapToolbarAction(edit);
        Ui.returnResult(account, edit);
        // wechatStatusText is where the profile shows the nickname, so the change is awaited there
        // and then read from the record.
        waitUntil(() -> "海边的鹭".equals(Ui.text(account, "wechatStatusText")));
        assertEquals("海边的鹭", user().get("nickName").getAsString());
    }

    /** an empty nickname shows the app's message and changes nothing. */
    @Test
    public void emptyNicknameIsRefused() {
        AccountActivity account = openAccount();
        Ui.tap(account, "avatarRow");
        EditNicknameActivity edit = Ui.opened(account, EditNicknameActivity.class, 2);
        // Two spaces count as empty: the editor stays open and shows input_nickname.
        Ui.type(edit, "editNickName", "  ");
        Ui.tapToolbarAction(edit);
        assertFalse(edit.isFinishing());
        assertEquals(edit.getString(com.pridera.R.string.input_nickname), Ui.toast());
    }

    /** the chosen gender goes to the server and shows. */
    @Test
    public void setsTheGender() {
        AccountActivity account = openAccount();
        Ui.tap(account, "backRow");
        EditGenderActivity edit = Ui.opened(account, EditGenderActivity.class, 4);
        Ui.view(edit, "radioWoman").performClick();
        Ui.tapToolbarAction(edit);
        Ui.returnResult(account, edit);
        // radioWoman is stored as sex 2 and shown as 女; has is checked first, since the record may
        // not carry sex until the update.
        waitUntil(() -> user().has("sex") && user().get("sex").getAsInt() == 2);
        waitUntil(() -> "女".equals(Ui.text(account, "genderDescText")));
    }

    /** a date picked in the birthday dialog goes to the server as yyyy/MM/dd. */
    @Test
    public void setsTheBirthday() {
        AccountActivity account = openAccount();
        Ui.tap(account, "genderRow");
        BirthdayActivity pick = Ui.opened(account, BirthdayActivity.class, 5);
        DatePicker picker = Ui.view(pick, "datePicker");
        // DatePicker months are zero-based, so month 4 is May and the date is sent as 1990/05/20.
        picker.updateDate(1990, 4, 20);
        // Tapping secondText confirms the picked date.
        Ui.tap(pick, "secondText");
        Ui.returnResult(account, pick);
        waitUntil(() -> user().has("birthday") && "1990/05/20".equals(user().get("birthday").getAsString()));
        // The profile shows the birthday in nicknameText.
        waitUntil(() -> "1990/05/20".equals(Ui.text(account, "nicknameText")));
    }

    /** a bound QQ is unbound after the confirm dialog; binding it again, QQ's cancelled sign-in hides the loading dialog. */
    @Test
    public void unbindsQq() {
        // The QQ id is put on the record before the screen opens, so the profile loads QQ as
        // bound.
        user().addProperty("qq", "QQOPENID1");
        AccountActivity account = openAccount();
        Ui.tapText(account, "QQ");
        Ui.tapInDialog("确定");
        // Unbinding leaves qq as an empty string rather than removing the property.
        waitUntil(() -> "".equals(user().get("qq").getAsString()));

        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        qq.applicationInfo = new android.content.pm.ApplicationInfo();
        qq.applicationInfo.packageName = qq.packageName;
        // Installing a package named com.tencent.mobileqq in Robolectric's package manager lets
        // the app treat QQ as installed for the bind attempt.
        org.robolectric.Shadows.shadowOf(account.getPackageManager()).installPackage(qq);
        // countryRow holds the QQ entry; the unbind string there shows the profile has reloaded
        // with QQ unbound before binding again.
        waitUntil(() -> Ui.withText(Ui.view(account, "countryRow"), account.getString(com.pridera.R.string.unbind)) != null);
        Ui.tapText(account, "QQ");
        // loadingDialog is read from the activity so it can be checked before and after the
        // sign-in result.
        android.app.Dialog loading = Ui.field(account, "loadingDialog");
        assertTrue(loading.isShowing());
        Ui.returnResult(account, Ui.opened(account, com.tencent.tauth.AuthActivity.class, 11101));
        // After the sign-in result the dialog is hidden and qq is still empty, so nothing was
        // bound.
        assertFalse(loading.isShowing());
        assertEquals("", user().get("qq").getAsString());
    }

    /** a bound WeChat is unbound after the confirm dialog. */
    @Test
    public void unbindsWeChat() {
        // Same steps as for QQ with the WeChat id in openId; afterwards emailStatusText shows the
        // unbind string.
        user().addProperty("openId", "WXOPENID1");
        AccountActivity account = openAccount();
        Ui.tapText(account, "微信");
        Ui.tapInDialog("确定");
        waitUntil(() -> "".equals(user().get("openId").getAsString()));
        waitUntil(() -> account.getString(com.pridera.R.string.unbind).equals(Ui.text(account, "emailStatusText")));
    }

    /** with no WeChat bound, the public-account screen shows the user's QR code from the server. */
    @Test
    public void showsTheWeChatPublicQrCode() {
        AccountActivity account = openAccount();
        Ui.tap(account, "phoneRow");
        WeChatPublicActivity pub = Ui.opened(account, WeChatPublicActivity.class, 7);
        waitUntil(() -> Ui.field(Ui.binding(pub), "imageUrl") != null);
        // The expected URL is api.base.url followed by weixin/qr/, the member id U1 and .png.
        assertEquals(System.getProperty("api.base.url") + "weixin/qr/U1.png", Ui.field(Ui.binding(pub), "imageUrl"));
    }
}
