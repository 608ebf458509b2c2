/*
 * Wraps a RecyclerView in a pull-to-refresh RefreshLayout and drives a RefreshAdapter through its
 * refresh and load-more cycle. A refresh, or a scroll that reaches the last item, asks the adapter
 * to change state. It then notifies the caller's listener and the optional DataTaskListener with
 * the adapter's current page. The caller reports the result through onRefreshData or
 * onRefreshError, which update both the layout and the adapter. An object returned by
 * createTaskData is kept and passed back through setTaskData before the next one is made and when
 * the view detaches.
 */
package com.pridera.refresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

public class RefreshRecyclerView extends RefreshLayout {
    private RecyclerView recyclerView;
    private RefreshAdapter adapter;
    private OnRefreshListener onRefreshListener;
    private OnLoadingListener onLoadingListener;
    private DataTaskListener taskListener;

    /**
     * 0 means the manager type is not yet known, 1 a LinearLayoutManager (GridLayoutManager
     * included), and 2 the staggered case. layoutHeader sets it on first use.
     */
    protected int layoutMode = 0;
    /**
     * Buffer for the last visible position in each staggered span.
     */
    private int[] spanPositions;
    /**
     * The result of the last createTaskData call, held until it is passed back to setTaskData.
     */
    private Object taskData;

    /**
     * Posted from layoutHeader, so load-more starts after the scroll callback returns rather than
     * inside it.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            layoutContent();
        }
    };

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    /**
     * The inner RecyclerView, scroll listener and internal refresh listener are set up in this
     * constructor only.
     */
    public RefreshRecyclerView(Context contextParam, AttributeSet attributeSet) {
        super(contextParam, attributeSet);
        recyclerView = new RecyclerView(contextParam);
        // Both callbacks recheck for load-more; layoutHeader does nothing unless the adapter can
        // load more.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                layoutHeader();
            }

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                layoutHeader();
            }
        });
        wrapContent(recyclerView);
        // Calls super because setOnRefreshListener is overridden here to store the caller's
        // listener. This internal listener is the one RefreshLayout calls. Without an adapter
        // it does nothing.
        super.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // startRefresh resets currentPage to firstPage first, so createTaskData below
                // receives the first page.
                if (adapter != null && adapter.startRefresh()) {
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }
                    if (taskListener != null) {
                        if (taskData != null) {
                            taskListener.setTaskData(taskData);
                        }
                        taskData = taskListener.createTaskData(adapter.getCurrentPage());
                    }
                }
            }

        });
    }

    /**
     * Returns any outstanding task data to the listener when the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (taskListener != null && taskData != null) {
            taskListener.setTaskData(taskData);
            taskData = null;
        }
    }

    /**
     * Clears the previous adapter's back-reference and supplies a LinearLayoutManager when none is
     * set, both before the new adapter attaches.
     */
    public void setAdapter(RefreshAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.setRecyclerView((RefreshRecyclerView) null);
        }
        this.adapter = adapter;
        if (recyclerView.getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        if (this.adapter != null) {
            this.adapter.setRecyclerView(this);
        }
        recyclerView.setAdapter(this.adapter);
        setCustomStatus(adapter != null && this.adapter.shouldShowStatus());
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    /**
     * Resets layoutMode so the next scroll check detects the new manager's type.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        layoutMode = 0;
        recyclerView.setLayoutManager(layout);
    }

    public void addScrollListener(RecyclerView.OnScrollListener scrollListener) {
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.addItemDecoration(decor);
    }

    public void removeItemDecoration(RecyclerView.ItemDecoration decor) {
        recyclerView.removeItemDecoration(decor);
    }

    public RecyclerView.ItemAnimator getItemAnimator() {
        return recyclerView.getItemAnimator();
    }

    /**
     * distance is used as an adapter position to scroll to.
     */
    public void moveContent(int distance) {
        recyclerView.scrollToPosition(distance);
    }

    /**
     * Linear and grid managers put the item at the top edge; other managers only scroll it into
     * view.
     */
    public void updateOffset(int offset) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(offset, 0);
        } else {
            layoutManager.scrollToPosition(offset);
        }
    }

    /**
     * Stores the caller's listener. The internal listener from the constructor calls it once the
     * adapter accepts the refresh.
     */
    @Override
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }


    OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    public void setOnLoadingListener(OnLoadingListener onLoadingListener) {
        this.onLoadingListener = onLoadingListener;
    }

    OnLoadingListener getOnLoadingListener() {
        return onLoadingListener;
    }

    public void ensureViews() {
        if (adapter != null) {
            super.startRefreshing();
        }
    }

    /**
     * Load-more entry point. startLoadMore returns false while a load runs, so duplicate triggers
     * do nothing. The page passed on is the one after the last success.
     */
    public void layoutContent() {
        if (adapter != null && adapter.startLoadMore()) {
            if (onLoadingListener != null) {
                onLoadingListener.onLoading();
            }
            if (taskListener != null) {
                if (taskData != null) {
                    taskListener.setTaskData(taskData);
                }
                taskData = taskListener.createTaskData(adapter.getCurrentPage());
            }
        }
    }

    /**
     * Used for refresh and load-more results alike. The layout is finished first, then the adapter
     * stores the data and advances the page, and the custom status flag follows the adapter's new
     * shouldShowStatus.
     */
    public void onRefreshData(Object data) {
        super.finishRefreshSuccess(data);
        if (adapter != null) {
            adapter.onDataLoaded(data);
            setCustomStatus(adapter.shouldShowStatus());
        }
    }

    /**
     * Same order as onRefreshData. The adapter decides from its state whether this was a failed
     * refresh or a failed load-more.
     */
    public void onRefreshError(Object data) {
        super.finishRefreshFailure(data);
        if (adapter != null) {
            adapter.onDataFailed(data);
            setCustomStatus(this.adapter.shouldShowStatus());
        }
    }

    public DataTaskListener getOnTaskListener() {
        return taskListener;
    }

    public void setOnTaskListener(DataTaskListener listener) {
        taskListener = listener;
    }

    // Schedules loading of more data once the last item is visible.
    private boolean layoutHeader() {
        int itemCount, totalCount, lastPosition;
        boolean process = false;
        if (adapter != null && adapter.canLoadMore()) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutMode == 0) {
                if (layoutManager instanceof LinearLayoutManager) {
                    layoutMode = 1;
                } else {
                    layoutMode = 2;

                }
            }
            switch (layoutMode) {
                case 1:
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    break;
                case 2:
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // Reallocated only when the span count changes, otherwise reused.
                    if (spanPositions == null || spanPositions.length != staggeredGridLayoutManager.getSpanCount()) {
                        spanPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    staggeredGridLayoutManager.findLastVisibleItemPositions(spanPositions);
                    lastPosition = findMaxPosition(spanPositions);
                    break;
                default:
                    throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
            totalCount = layoutManager.getChildCount();
            itemCount = layoutManager.getItemCount();
            // Example: with 12 items, either 12 attached children or a last visible position of 11
            // posts the task. Removing the pending task first keeps a burst of scroll events to
            // one queued task.
            if (totalCount >= itemCount || lastPosition == itemCount - 1) {
                process = true;
                this.removeCallbacks(refreshTask);
                this.post(refreshTask);
            }
        }
        return process;
    }

    /**
     * Largest last-visible position over all spans: [7, 9, 8] gives 9. The array must hold at
     * least one element.
     */
    private int findMaxPosition(int[] positions) {
        int maxIndex = positions[0];
        for (int p : positions) {
            if (p > maxIndex) {
                maxIndex = p;
            }
        }
        return maxIndex;
    }

    /**
     * These overrides only delegate. ensureViews, onRefreshData and onRefreshError also update the
     * adapter.
     */
    @Deprecated
    @Override
    public void startRefreshing() {
        super.startRefreshing();
    }

    @Deprecated
    @Override
    public void finishRefreshSuccess(Object data) {
        super.finishRefreshSuccess(data);
    }

    @Deprecated
    @Override
    public void finishRefreshFailure(Object data) {
        super.finishRefreshFailure(data);
    }


    /**
     * createTaskData is called with the adapter's current page. setTaskData receives each earlier
     * result back.
     */
    public interface DataTaskListener<T> {

        T createTaskData(int position);

        void setTaskData(T data);
    }

    /**
     * Both item listeners receive getDataPosition, which counts headers and extra rows.
     */
    public interface OnItemLongClickListener {

        boolean onItemLongClick(RefreshAdapter.BaseViewHolder holder, int position);
    }

    public interface OnItemClickListener {

        void onItemClick(RefreshAdapter.BaseViewHolder holder, int position);
    }

}
