package com.pridera.refresh;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A list pages as every list screen pages it: the RefreshRecyclerView asks its task listener for
 * page 1 when it starts, shows that page, asks for page 2 when the list reaches its end and appends
 * it, shows a failed page in its loading row (a tap asks for the same page again), and shows a
 * failed first page as the status row.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshRecyclerViewPagingTest {

    /**
     * Pages of ten names, kept in the adapter's data as the app's adapters keep theirs; there is
     * more while fewer than three pages are shown. Each row is 200 px high, so a page is more than
     * a screen.
     */
    static class NameAdapter extends RefreshAdapter<ArrayList<String>, RefreshAdapter.BaseViewHolder> {

        NameAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public void setData(ArrayList<String> page) {
            if (currentPage == firstPage || data == null) {
                data = new ArrayList<>(page);
            } else {
                data.addAll(page);
            }
        }

        @Override
        public boolean hasMoreData() {
            return data != null && data.size() < 30;
        }

        @Override
        public int getContentCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
            return new BaseViewHolder(row);
        }

        @Override
        public void bindContentHolder(BaseViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position));
        }
    }

    private RefreshRecyclerView list;
    private NameAdapter adapter;
    private final ArrayList<Integer> requestedPages = new ArrayList<>();

    @Before
    public void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RefreshRecyclerView(activity, null);
        activity.setContentView(list);
        adapter = new NameAdapter(activity);
        list.setAdapter(adapter);
        // the screens' task listener: one request per page asked for
        list.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Integer>() {
            @Override
            public Integer createTaskData(int page) {
                requestedPages.add(page);
                return page;
            }

            @Override
            public void setTaskData(Integer page) {
            }
        });
    }

    private static ArrayList<String> page(int number) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            names.add("page" + number + "-" + i);
        }
        return names;
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView recycler() {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) list.getChildAt(i);
            }
        }
        throw new AssertionError("no RecyclerView in the list");
    }

    /** The row at the adapter position, laid out. */
    private View row(int position) {
        RecyclerView recycler = recycler();
        recycler.scrollToPosition(position);
        settle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not laid out", holder != null);
        return holder.itemView;
    }

    private String statusText(View row) {
        return ((TextView) row.findViewById(ResourceIds.ViewIds.tvStatus)).getText().toString();
    }

    private String text(int position) {
        return ((TextView) row(position)).getText().toString();
    }

    @Test
    public void pagesAreLoadedAppendedAndFailuresShown() {
        // start: page 1 is asked for and, once answered, shown with a loading row after it
        list.ensureViews();
        settle();
        assertEquals(Arrays.asList(1), requestedPages);
        list.onRefreshData(page(1));
        settle();
        assertEquals(11, adapter.getItemCount());
        assertEquals("page1-1", text(0));
        assertEquals(Arrays.asList(1), requestedPages);

        // scrolling to the end of the list asks for page 2, which is appended after page 1
        assertEquals("加载中…", statusText(row(10)));
        assertEquals(Arrays.asList(1, 2), requestedPages);
        list.onRefreshData(page(2));
        settle();
        assertEquals(21, adapter.getItemCount());
        assertEquals("page1-10", text(9));
        assertEquals("page2-1", text(10));

        // page 3 fails: the pages shown stay, the loading row says so, a tap asks for page 3 again
        row(20);
        assertEquals(Arrays.asList(1, 2, 3), requestedPages);
        list.onRefreshError(null);
        settle();
        assertEquals(21, adapter.getItemCount());
        View loadingRow = row(20);
        assertEquals("加载失败", statusText(loadingRow));
        loadingRow.performClick();
        settle();
        assertEquals(Arrays.asList(1, 2, 3, 3), requestedPages);
        list.onRefreshData(page(3));
        settle();
        assertEquals(30, adapter.getItemCount());
        assertEquals("page3-10", text(29));

        // a new start whose page 1 fails drops the list for the status row with the failure image
        list.ensureViews();
        settle();
        assertEquals(Arrays.asList(1, 2, 3, 3, 1), requestedPages);
        list.onRefreshError(null);
        settle();
        assertEquals(1, adapter.getItemCount());
        ImageView statusImage = (ImageView) row(0).findViewById(ResourceIds.ViewIds.ivStatus);
        assertEquals(ResourceIds.ImageIds.img_loading_failure,
                shadowOf(statusImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFailedFirstPageSaysSoInTheStatusRow() {
        list.ensureViews();
        settle();
        assertEquals("加载中…", statusText(row(0)));
        list.onRefreshError(null);
        settle();
        assertEquals("加载失败", statusText(row(0)));
    }
}
