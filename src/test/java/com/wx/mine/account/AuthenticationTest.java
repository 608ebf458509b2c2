/*
 * Robolectric tests cover real-name verification: a personal submission, a company submission on
 * the second tab, and the info screen that shows a stored record and reopens the form prefilled.
 * Each form fragment is found by scanning the activity's fragment manager. Each picture is
 * supplied by tapping its slot and then answering the pending pick request with Ui.answer. The
 * tests check the saved fields in Db's authInfos list, and count the images in its uploads list.
 */
package com.wx.mine.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.account.authentication.edit.AuthenticationActivity;
import com.wx.mine.account.authentication.edit.CompanyAuthenticationFragment;
import com.wx.mine.account.authentication.edit.PersonAuthenticationFragment;
import com.wx.mine.account.authentication.info.AuthenticationInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AuthenticationTest extends AppTestBase {

    @Before
    public void logIn() {
        // The tests look up the saved record by memberId U1, the account this login belongs to.
        login("13800000001");
    }

    /** name, ID number and both ID photos go to the server, which holds them for review. */
    @Test
    public void submitsPersonalRealName() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)).setup().get();
        // The activity hosts the form fragments, so the personal one is picked out by type; if
        // none is found, person stays null.
        PersonAuthenticationFragment person = null;
        for (Fragment f : auth.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonAuthenticationFragment) person = (PersonAuthenticationFragment) f;
        }
        Ui.type(person, "realName", "林小鹭");
        Ui.type(person, "idCardNumber", "11010519491231002X");
        Ui.tap(person, "positiveIdImage");
        // Ui.answer delivers the picked image to the request the previous tap started, so each tap
        // must be answered before the next slot is tapped.
        Ui.answer(auth, Activity.RESULT_OK, Ui.picked("id-front.jpg"));
        Ui.tap(person, "inverseIdImage");
        Ui.answer(auth, Activity.RESULT_OK, Ui.picked("id-back.jpg"));
        Ui.tap(person, "submitButton");
        // Submitting is asynchronous; the screen finishing marks the point where the server has
        // accepted the form.
        waitUntil(auth::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        JsonObject saved = Db.get().find("authInfos", "memberId", "U1");
        assertEquals("林小鹭", saved.get("trueName").getAsString());
        // A new submission is stored with authStatus 1.
        assertEquals(1, saved.get("authStatus").getAsInt());
        // Each ID photo is uploaded separately, giving two entries.
        assertEquals(2, Db.get().list("uploads").size());
    }

    /** on the 企业 tab, the company name, licence and tax numbers and both pictures go to the server. */
    @Test
    public void submitsCompanyRealName() {
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)).setup().get();
        // The tab is switched by tapping its label, as a user would, before the company fragment
        // is looked up.
        Ui.tapText(auth, "企业");
        CompanyAuthenticationFragment company = null;
        for (Fragment f : auth.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyAuthenticationFragment) company = (CompanyAuthenticationFragment) f;
        }
        Ui.type(company, "realName", "鹭岛贸易有限公司");
        Ui.type(company, "businessLicence", "91350200MA0000001X");
        // On the company form, pictures are picked by tapping the placeholder text inside the
        // fragment's view instead of a named view.
        Ui.tapText(company.getView(), "请上传营业执照");
        Ui.answer(auth, Activity.RESULT_OK, Ui.picked("licence.jpg"));
        Ui.type(company, "taxRegistration", "350203000000001");
        Ui.tapText(company.getView(), "请上传税务登记证扫描件");
        Ui.answer(auth, Activity.RESULT_OK, Ui.picked("tax.jpg"));
        Ui.tapText(company.getView(), "提交");
        waitUntil(auth::isFinishing);

        JsonObject saved = Db.get().find("authInfos", "memberId", "U1");
        // The company form is saved with objType 1, while the seeded personal record in the next
        // test uses 0.
        assertEquals(1, saved.get("objType").getAsInt());
        assertEquals("91350200MA0000001X", saved.get("businessLicence").getAsString());
        assertEquals(2, Db.get().list("uploads").size());
    }

    /** the info screen shows the server's real-name details; edit opens the form on their tab with them. */
    @Test
    public void showsRealNameStatusAndReEdits() {
        // The record is put straight into Db before the info screen opens; status 3 with an
        // opinion is expected to appear in the failure-reason field.
        JsonObject saved = new JsonObject();
        saved.addProperty("memberId", "U1");
        saved.addProperty("objType", 0);
        saved.addProperty("authStatus", 3);
        saved.addProperty("opinion", "照片不清晰");
        saved.addProperty("trueName", "林小鹭");
        saved.addProperty("identity", "11010519491231002X");
        Db.get().list("authInfos").add(saved);

        AuthenticationInfoActivity info = Robolectric.buildActivity(AuthenticationInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthenticationInfoActivity.class)).setup().get();
        waitUntil(() -> "林小鹭".equals(Ui.text(info, "tvRealName")));
        assertEquals("照片不清晰", Ui.text(info, "tvFailureReason"));
        Ui.tapText(info, "重新认证");
        AuthenticationActivity edit = Ui.opened(info, AuthenticationActivity.class, 1);
        // A record with objType 0 opens the form on the first tab, the personal one.
        assertEquals(0, Ui.<android.support.v4.view.ViewPager>view(edit, "viewPager").getCurrentItem());
        PersonAuthenticationFragment person = null;
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonAuthenticationFragment) person = (PersonAuthenticationFragment) f;
        }
        // The personal form is prefilled from the stored record.
        assertEquals("林小鹭", Ui.text(person, "realName"));
        assertEquals("11010519491231002X", Ui.text(person, "idCardNumber"));
    }
}
