/*
 * Robolectric tests for the response screen, which is opened once per test as a logged-in user:
 * one test covers the list of my reviews and their pictures, the other the consultation tabs. The
 * lists fill after the activity is built, so each check first waits for the expected row count or
 * text. The picture test clicks thumbnails inside list rows and checks the intent that starts the
 * picture viewer. The viewer itself is never built. The consultation test switches the inner pager
 * and uses visibleConsultRows to find the list on the page the user actually sees.
 */
package com.wx.mine.response;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.wx.AppTestBase;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.Ui;
import com.wx.mine.cattle.Screens;
import com.wx.mine.response.comment.CommentListFragment;
import com.wx.mine.response.comment.PictureViewerActivity;
import com.wx.mine.response.consultation.ConsultationFragment;
import com.wx.mine.response.consultation.ConsultationListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

public class ResponseActivityTest extends AppTestBase {

    private ResponseActivity response;

    @Before
    public void open() {
        // The login comes before the activity is built because setup() drives it through create,
        // start and resume, so the screen starts with this user already in place.
        login("13800000001");
        response = Robolectric.buildActivity(ResponseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResponseActivity.class)).setup().get();
    }

    /** my goods review and my merchant review are listed; each review's picture opens the picture viewer. */
    @Test
    public void listsMyCommentsAndTheirPictures() {
        // The fragment may not be attached yet, so the null check must short-circuit before its
        // list is read. The 2 rows are one goods review and one merchant review.
        waitUntil(() -> Screens.fragment(response, CommentListFragment.class) != null
                && Screens.dataRows(Ui.view(Screens.fragment(response, CommentListFragment.class), "recyclerView")) == 2);
        CommentListFragment comments = Screens.fragment(response, CommentListFragment.class);
        waitUntil(() -> Screens.shows(response, "衬衫很透气，做工不错。"));
        // Position 1 holds the merchant review whose text was just waited for. Position 0, the
        // goods review, is used further down.
        Object row = Ui.field(Screens.holder(Ui.view(comments, "recyclerView"), 1), "binding");
        ViewGroup pictures = (ViewGroup) Ui.field(row, "pictureLayout");
        pictures.getChildAt(0).performClick();
        Intent viewer = waitForStarted(response, PictureViewerActivity.class);
        ArrayList<?> list = viewer.getParcelableArrayListExtra("viewerList");
        assertEquals("http://img.example/discuss/mdu1.jpg", String.valueOf(list.get(0)));
        // a goods review's second picture opens the viewer on its pictures too
        Object goodsRow = Ui.field(Screens.holder(Ui.view(comments, "recyclerView"), 0), "binding");
        ((ViewGroup) Ui.field(goodsRow, "pictureLayout")).getChildAt(1).performClick();
        viewer = waitForStarted(response, PictureViewerActivity.class);
        assertEquals("[http://img.example/comment/mc1.jpg, http://img.example/comment/mc1b.jpg]",
                String.valueOf(viewer.getParcelableArrayListExtra("viewerList")));
        // Child index 1 (the second thumbnail) was tapped, so the viewer must open on the second
        // of the row's two pictures.
        assertEquals(1, viewer.getIntExtra("viewPosition", -1));
    }

    /** the consultations tab lists all my consultations, the goods tab only those on goods; one opens its goods. */
    @Test
    public void listsMyConsultationsByType() {
        ((View) Ui.field(Ui.binding(response), "rightText")).performClick();
        // Three rows on the first tab, which lists every consultation. While the fragment or its
        // page is missing, visibleConsultRows gives -1, which keeps the wait going.
        waitUntil(() -> visibleConsultRows() == 3);
        ConsultationFragment consultations = Screens.fragment(response, ConsultationFragment.class);
        ((ViewPager) Ui.view(consultations, "viewPager")).setCurrentItem(1);
        // After setCurrentItem(1) the visible page is the goods tab, which holds the single
        // consultation on goods.
        waitUntil(() -> visibleConsultRows() == 1);
        // The pager keeps neighbouring pages alive, so only the page with the user-visible hint is
        // tapped. This keeps the tap off an off-screen list.
        for (Fragment f : consultations.getChildFragmentManager().getFragments()) {
            if (f.getUserVisibleHint()) Screens.tapRow(Ui.view(f, "recyclerView"), 0);
        }
        assertEquals("101", waitForStarted(response, GoodsDetailsActivity.class).getStringExtra("goodsId"));
    }

    /**
     * Counts the data rows of the consultation list on the page the user sees. It returns -1 when
     * the outer fragment is missing or no visible page has a view yet. -1 never equals a real
     * count, so callers waiting for a number keep waiting.
     */
    private int visibleConsultRows() {
        ConsultationFragment consultations = Screens.fragment(response, ConsultationFragment.class);
        if (consultations == null) return -1;
        for (Fragment f : consultations.getChildFragmentManager().getFragments()) {
            // A page whose view is not created (or is already destroyed) has no list to read, so
            // it is skipped even if it is marked visible.
            if (f instanceof ConsultationListFragment && f.getUserVisibleHint() && f.getView() != null) {
                return Screens.dataRows(Ui.view(f, "recyclerView"));
            }
        }
        return -1;
    }
}
