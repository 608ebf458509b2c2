/*
 * Robolectric tests for bank cards: one lists the logged-in user's cards and unbinds one, the
 * other binds a new personal card. The card bank is picked through a separately built bank-list
 * screen whose result is fed back by hand. The server side is checked through Db's bankcards and
 * uploads lists, reading the cards that belong to U1.
 */
package com.wx.mine.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wx.AppTestBase;
import com.wx.Ui;
import com.wx.mine.account.security.card.BankCardListActivity;
import com.wx.mine.account.security.card.bank.BankListActivity;
import com.wx.mine.account.security.card.bind.BindBankCardActivity;
import com.wx.mine.account.security.card.bind.PersonBankCardFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankCardTest extends AppTestBase {

    @Before
    public void loginOneWhoMayOperateCards() {
        login("13800000001");
    }

    /**
     * Collects the card numbers owned by U1, holding Db's monitor while iterating so that the read
     * does not overlap updates made under the same lock.
     */
    private static List<String> cardNumbers() {
        List<String> out = new ArrayList<>();
        synchronized (Db.get()) {
            for (JsonElement e : Db.get().list("bankcards")) {
                if ("U1".equals(e.getAsJsonObject().get("memberId").getAsString())) {
                    out.add(e.getAsJsonObject().get("cardNo").getAsString());
                }
            }
        }
        return out;
    }

    /** the list shows the user's cards; unbinding one (confirmed) removes it on the server and from the list. */
    @Test
    public void listsCardsAndUnbindsOne() {
        BankCardListActivity cards = Robolectric.buildActivity(BankCardListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BankCardListActivity.class)).setup().get();
        android.view.View list = Ui.view(cards, "recyclerView");
        waitUntil(() -> Ui.shows(cards, "招商银行"));
        assertTrue(Ui.shows(cards, "中国工商银行"));
        // Row 0 holds the card whose bank name disappears from the screen below, and the remaining
        // card is the other seeded one.
        Ui.tapInRow(list, 0, "deleteButton");
        Ui.tapInDialog("确定");
        waitUntil(() -> cardNumbers().size() == 1);
        assertEquals("6225880000002222", cardNumbers().get(0));
        waitUntil(() -> !Ui.shows(cards, "中国工商银行"));
        // Unbinding leaves RESULT_OK set on the list screen for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(cards).getResultCode());
    }

    /** a personal card: bank picked from the server's list, ID photos uploaded, card bound on the server. */
    @Test
    public void bindsAPersonalCard() {
        BindBankCardActivity bind = Robolectric.buildActivity(BindBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindBankCardActivity.class)).setup().get();
        PersonBankCardFragment person = null;
        for (Fragment f : bind.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonBankCardFragment) person = (PersonBankCardFragment) f;
        }
        final PersonBankCardFragment form = person;

        // Tapping the bank name starts the bank list for a result. Robolectric does not run that
        // screen, so it is built from the recorded intent, and its result is passed back with
        // receiveResult.
        Ui.tap(form, "bankNameText");
        waitUntil(() -> shadowOf(bind).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult asked = shadowOf(bind).getNextStartedActivityForResult();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, asked.intent).setup().get();
        // Typing in the search box filters the list, so a non-matching bank must vanish from it.
        Ui.type(banks, "searchEdit", "招商");
        assertTrue(!Ui.shows(banks, "中国工商银行"));
        Ui.tapText(banks, "招商银行");
        shadowOf(bind).receiveResult(asked.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", Ui.text(form, "bankNameText"));

        Ui.tap(form, "bankNameContainer");
        // Each picture tap is followed by Ui.answer, which supplies the picked file to the pending
        // request.
        Ui.answer(bind, Activity.RESULT_OK, Ui.picked("front.jpg"));
        Ui.tap(form, "frontPhotoContainer");
        Ui.answer(bind, Activity.RESULT_OK, Ui.picked("back.jpg"));
        Ui.type(form, "ownerNameEdit", "林小鹭");
        Ui.type(form, "idCardEdit", "11010519491231002X");
        Ui.type(form, "bankAccountEdit", "厦门分行");
        Ui.type(form, "cardNumberEdit", "6225880000009999");
        Ui.type(form, "reserveMobileEdit", "13800000001");
        Ui.tap(form, "submitButton");
        waitUntil(bind::isFinishing);

        // The success toast comes up as the form finishes.
        assertEquals("提交成功", Ui.toast());
        assertTrue(cardNumbers().contains("6225880000009999"));
        assertEquals(2, Db.get().list("uploads").size());
        // the card keeps the uploaded pictures' paths
        JsonObject card = Db.get().find("bankcards", "cardNo", "6225880000009999");
        // Uploads are stored in the order they were picked, so the first upload's id belongs in
        // the front path and the second's in the reverse path.
        assertTrue(card.get("identityFrontPath").getAsString().endsWith("/upload/" + upload(0) + ".jpg"));
        assertTrue(card.get("identityReversePath").getAsString().endsWith("/upload/" + upload(1) + ".jpg"));
    }

    /**
     * Returns the id of the i-th upload in insertion order.
     */
    private static String upload(int i) {
        return Db.get().list("uploads").get(i).getAsJsonObject().get("id").getAsString();
    }
}
