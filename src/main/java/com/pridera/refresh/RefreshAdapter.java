/*
 * Adapts a paged data source to a RecyclerView and adds extra rows around the content: optional
 * headers and footers, a status row during and after a refresh, and a trailing loading row during
 * load-more. RefreshRecyclerView calls startRefresh or startLoadMore to change loadState, then
 * onDataLoaded or onDataFailed with the result, and each of these notifies the RecyclerView.
 * getItemCount, getItemViewType and onBindWrappedHolder all branch on loadState in the same way to
 * place the extra rows. Each row is a BaseViewHolder wrapped in a WrappedViewHolder, and offsets
 * set at bind time turn the wrapper's adapter position into a section index.
 */
package com.pridera.refresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class RefreshAdapter<AdapterInfo, IH extends RefreshAdapter.BaseViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Page a refresh starts from. startRefresh resets currentPage to it and each successful load
     * adds one, so with the default 1 the first load-more asks for page 2.
     */
    protected int firstPage = 1;
    protected Context context;
    protected int currentPage;
    protected AdapterInfo data;
    /**
     * Starts as null. getItemCount and getItemViewType then count only headers, content and
     * footers, as in loadingSuccess without more data, until a refresh begins.
     */
    protected LoadState loadState;
    private RefreshRecyclerView recyclerView;
    protected LayoutInflater inflater;
    /**
     * The lookup this adapter installed on a GridLayoutManager, kept so a later attach can tell
     * whether it is already in place.
     */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;
    private Object pendingData;
    private RefreshRecyclerView.OnItemClickListener onItemClickListener;
    private RefreshRecyclerView.OnItemLongClickListener onItemLongClickListener;

    /**
     * Back-reference used by the status and loading holders' click handlers.
     * RefreshRecyclerView.setAdapter sets it, and clears it on the adapter being replaced.
     */
    void setRecyclerView(RefreshRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RefreshAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public int getFirstPage() {
        return firstPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setOnItemClickListener(RefreshRecyclerView.OnItemClickListener onItemClickListnener) {
        this.onItemClickListener = onItemClickListnener;
    }

    public void setOnItemLongClickListener(RefreshRecyclerView.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Never refuses. It resets paging to firstPage, enters the refresh state and rebuilds every
     * row, so the status row takes the content's place whenever shouldShowStatus is true.
     */
    protected boolean startRefresh() {
        currentPage = firstPage;
        loadState = LoadState.refresh;
        notifyDataSetChanged();
        return true;
    }

    /**
     * Refuses while a load is already running, so repeated scroll triggers start one load.
     * Otherwise it switches to loading and touches only the trailing row instead of rebuilding the
     * list.
     */
    protected boolean startLoadMore() {
        boolean request;
        if (loadState == LoadState.loading) {
            request = false;
        } else {
            // getItemCount is read before loadState changes at the next line, so itemCount shows
            // whether a trailing row already exists (after a success with more data, or after a
            // failure); count is the position that row occupies.
            int count = getHeaderCount() + getContentCount();
            int itemCount = getItemCount() - getFooterCount();
            loadState = LoadState.loading;
            // Leaving footers out, itemCount equals count when there is no trailing row and
            // count + 1 when there is one. Example: 1 header and 10 items give 11 or 12.
            if (count == itemCount) {
                notifyItemInserted(count);
            } else if (count + 1 == itemCount) {
                notifyItemChanged(count);
            }
            request = true;
        }
        return request;

    }

    /**
     * Handles both refresh and load-more results. setData must update what getContentCount reports
     * before the check below. The page advances on every success, so the next createTaskData call
     * gets the following page. A result that leaves no content shows the status row in its empty
     * state.
     */
    protected void onDataLoaded(AdapterInfo data) {
        pendingData = data;
        setData(data);
        currentPage++;
        if (getContentCount() == 0) {
            loadState = LoadState.refreshEmpty;
            notifyDataSetChanged();
        } else {
            loadState = LoadState.loadingSuccess;
            notifyDataSetChanged();
        }

    }

    /**
     * A failed refresh drops the data and shows the failure status row. A failed load-more keeps
     * the content and redraws only the trailing row at header count plus content count; that row
     * then shows failure text and retries on a tap.
     */
    protected void onDataFailed(AdapterInfo data) {
        pendingData = data;
        int count = getHeaderCount() + getContentCount();
        if (loadState == LoadState.refresh) {
            this.data = null;
            loadState = LoadState.refreshFailure;
            notifyDataSetChanged();
        } else {
            loadState = LoadState.loadingFailure;
            notifyItemChanged(count);
        }

    }

    /**
     * Example: 0 headers, 0 footers and 5 items give false, so refresh states list the items
     * without a status row. 1 header and 5 items give true, so the status row replaces the items.
     */
    protected final boolean shouldShowStatus() {
        return getHeaderCount() + getFooterCount() != 0 || getContentCount() == 0;
    }

    /**
     * A trailing row is kept in the success state only while the subclass reports more data. With
     * the default hasMoreData this is never true.
     */
    protected final boolean canLoadMore() {
        return hasMoreData() && loadState == LoadState.loadingSuccess;
    }

    /**
     * Subclasses override this to enable load-more. The scroll check in RefreshRecyclerView also
     * goes through canLoadMore.
     */
    public boolean hasMoreData() {
        return false;
    }

    /**
     * Example with 1 header, 10 items and 1 footer: a refresh state with the status row gives 3,
     * the loading state gives 13 (one trailing row), and loadingSuccess without more data gives
     * 12.
     */
    @Override
    public int getItemCount() {
        int headerCount = getHeaderCount();
        int footerCount = getFooterCount();
        int contentCount = getContentCount();
        if (loadState == LoadState.refresh || loadState == LoadState.refreshEmpty || loadState == LoadState.refreshFailure) {
            if (shouldShowStatus()) {
                return headerCount + footerCount + 1;
            } else {
                return headerCount + footerCount + contentCount;
            }
        } else if (loadState == LoadState.loading || canLoadMore() || loadState == LoadState.loadingFailure) {
            return headerCount + footerCount + contentCount + 1;
        }
        return headerCount + footerCount + contentCount;
    }

    public int getHeaderCount() {
        return 0;
    }

    public int getFooterCount() {
        return 0;
    }

    // Content types are below 1000, 1000 is the refresh status view, 1001 the loading view,
    // header types are offset by 2000 and footer types by 3000.
    @Override
    public int getItemViewType(int viewType) {
        // viewType holds the adapter position here. Example with 1 header and 10 items while
        // loading: 0 maps to 2000 plus the header type, 1 to 10 map to the content types of items
        // 0 to 9, 11 is the loading row 1001, and 12 is 3000 plus footer 0's type. Subclass types
        // must stay below 1000 so the ranges do not overlap.
        int newType, headerCount = getHeaderCount(), contentCount;
        if (viewType < headerCount) {
            newType = 2000 + getHeaderViewType(viewType);
        } else {
            if (loadState == LoadState.refresh || loadState == LoadState.refreshEmpty || loadState == LoadState.refreshFailure) {
                if (shouldShowStatus()) {
                    // The status row sits at headerCount, so footer indexes start one position
                    // after it.
                    newType = (viewType == headerCount) ? 1000 : (3000 + getFooterViewType(viewType - headerCount - 1));
                } else {
                    contentCount = getContentCount();
                    newType = (viewType < headerCount + contentCount) ? getContentViewType(viewType - headerCount) : (3000 + getFooterViewType(viewType - headerCount - contentCount));
                }
            } else if (loadState == LoadState.loading || canLoadMore() || loadState == LoadState.loadingFailure) {
                // contentCount here is the position where content ends, not the number of items.
                contentCount = headerCount + getContentCount();
                if (viewType < contentCount) {
                    newType = getContentViewType(viewType - headerCount);
                } else if (viewType == contentCount) {
                    newType = 1001;
                } else {
                    newType = 3000 + getFooterViewType(viewType - contentCount - 1);
                }
            } else {
                // Plain layout with no status or trailing row, so footers follow the content
                // directly.
                int footerCount = getContentCount();
                if (viewType < headerCount + footerCount) {
                    newType = getContentViewType(viewType - headerCount);
                } else {
                    newType = 3000 + getFooterViewType(viewType - headerCount - footerCount);
                }
            }
        }
        return newType;
    }

    public int getHeaderViewType(int position) {
        return 0;
    }

    public int getFooterViewType(int position) {
        return 0;
    }

    public int getContentViewType(int position) {
        return 0;
    }

    /**
     * Every holder handed to RecyclerView is a WrappedViewHolder, which onBindViewHolder and the
     * attach callbacks rely on when they cast.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createWrappedHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindWrappedHolder((WrappedViewHolder) holder, position);
    }

    /**
     * Each branch wraps the created BaseViewHolder and links it back to its wrapper, which the
     * position getters need. Header and footer factories receive the subclass's own type with 2000
     * or 3000 removed. Subclasses that report headers or footers must override those factories,
     * since the defaults return null.
     */
    public WrappedViewHolder createWrappedHolder(ViewGroup parent, int viewType) {
        WrappedViewHolder viewholder;
        if (viewType < 1000) {
            IH contentHolder = createContentHolder(parent, viewType);
            viewholder = new WrappedViewHolder(contentHolder);
            contentHolder.setWrapper(viewholder);
        } else if (viewType == 1000) {
            RefreshAdapter.RefreshViewHolder refreshView = createRefreshView(parent);
            viewholder = new WrappedViewHolder(refreshView);
            refreshView.setWrapper(viewholder);
        } else if (viewType == 1001) {
            RefreshAdapter.LoadingViewHolder loadingView = createLoadingView(parent);
            viewholder = new WrappedViewHolder(loadingView);
            loadingView.setWrapper(viewholder);
        } else if ((2000 <= viewType) && (viewType <= 2999)) {
            RefreshAdapter.BaseViewHolder headerHolder = createHeaderHolder(parent, viewType - 2000);
            viewholder = new WrappedViewHolder(headerHolder);
            headerHolder.setWrapper(viewholder);
        } else if ((3000 <= viewType) && (viewType <= 3999)) {
            RefreshAdapter.BaseViewHolder footerHolder = createFooterHolder(parent, viewType - 3000);
            viewholder = new WrappedViewHolder(footerHolder);
            footerHolder.setWrapper(viewholder);
        } else {
            viewholder = null;
        }
        return viewholder;
    }

    public RefreshViewHolder createRefreshView(ViewGroup parent) {
        return new RefreshViewHolder(inflater.inflate(ResourceIds.LayoutIds.include_basic_status, parent, false));
    }

    public LoadingViewHolder createLoadingView(ViewGroup parent) {
        return new LoadingViewHolder(inflater.inflate(ResourceIds.LayoutIds.include_basic_loading, parent, false));
    }

    public BaseViewHolder createFooterHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public BaseViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Runs on every bind, so the adapter reference and click listeners are reattached each time.
     * Offsets are set before the position lookup, so each binder gets an index within its section
     * rather than the position passed in.
     */
    public void onBindWrappedHolder(WrappedViewHolder holder, int position) {
        holder.content.setAdapter(this);
        int i = holder.getItemViewType();
        if (i < 1000) {
            // The content index is the adapter position minus the header count: position 3 with 1
            // header binds item 2.
            holder.content.setOffsets(getHeaderCount(), 0);
            bindContentHolder((IH) holder.content, holder.content.getAdapterPosition());
        } else if (i == 1000) {
            bindRefreshView((RefreshAdapter.RefreshViewHolder) holder.content);
        } else if (i == 1001) {
            bindLoadingView((RefreshAdapter.LoadingViewHolder) holder.content);
        } else if ((2000 <= i) && (i <= 2999)) {
            holder.content.setOffsets(0, 2000);
            bindHeader(holder.content, holder.content.getAdapterPosition());
        } else if ((3000 <= i) && (i <= 3999)) {
            if (loadState == LoadState.refresh || loadState == LoadState.refreshEmpty || loadState == LoadState.refreshFailure) {
                if (shouldShowStatus()) {
                    holder.content.setOffsets(1 + getHeaderCount(), 3000);
                    bindFooter(holder.content, holder.content.getAdapterPosition());
                    return;
                }
            } else if (loadState == LoadState.loading || canLoadMore() || loadState == LoadState.loadingFailure) {
                // Example: 1 header, 10 items and the trailing row put footer 0 at position 12,
                // and an offset of 12 gives index 0.
                holder.content.setOffsets(1 + (getHeaderCount() + getContentCount()), 3000);
                bindFooter(holder.content, holder.content.getAdapterPosition());
                return;
            }
            holder.content.setOffsets(getHeaderCount() + getContentCount(), 3000);
            bindFooter(holder.content, holder.content.getAdapterPosition());
        }
    }

    /**
     * The animation start is posted to run after the view is attached and laid out. Empty and
     * failure states only change the image and the text.
     */
    public void bindRefreshView(RefreshViewHolder holder) {
        if (loadState == LoadState.refresh) {
            holder.statusImage.setImageResource(ResourceIds.DrawableIds.img_load_animation);
            final AnimationDrawable animation = (AnimationDrawable) holder.statusImage.getDrawable();
            holder.statusImage.post(new Runnable() {
                @Override
                public void run() {
                    animation.start();
                }
            });
            holder.statusImage.setVisibility(0);
            holder.statusText.setVisibility(0);
            holder.statusText.setText("加载中…");
        } else if (loadState == LoadState.refreshEmpty) {
            holder.statusImage.setImageResource(ResourceIds.ImageIds.img_loading_failure);
            holder.statusText.setVisibility(0);
            holder.statusText.setText("暂无数据");
        } else if (loadState == LoadState.refreshFailure) {
            holder.statusImage.setImageResource(ResourceIds.ImageIds.img_loading_failure);
            holder.statusText.setVisibility(0);
            holder.statusText.setText("加载失败");
        }
    }

    /**
     * Unlike bindRefreshView, this starts the animation at once. onAttach starts it again if
     * recycling stopped it while loading.
     */
    public void bindLoadingView(LoadingViewHolder holder) {
        if (loadState == LoadState.loading) {
            holder.statusImage.setImageResource(ResourceIds.DrawableIds.img_load_animation);
            ((AnimationDrawable) holder.statusImage.getDrawable()).start();
            holder.statusImage.setVisibility(0);
            holder.statusText.setText("加载中…");
        } else if (loadState == LoadState.loadingSuccess) {
            holder.statusImage.setVisibility(View.GONE);
            holder.statusText.setText("加载成功");
        } else if (loadState == LoadState.loadingFailure) {
            holder.statusImage.setVisibility(View.GONE);
            holder.statusText.setText("加载失败");
        } else {
            holder.statusImage.setVisibility(View.GONE);
            holder.statusText.setText("加载其他");
        }
    }

    public void bindHeader(BaseViewHolder holder, int position) {
    }

    public void bindFooter(BaseViewHolder holder, int position) {
    }

    public abstract void setData(AdapterInfo data);

    public abstract void bindContentHolder(IH holder, int position);

    public abstract int getContentCount();

    public abstract IH createContentHolder(ViewGroup parent, int viewType);

    @Override
    public void onDetachedFromRecyclerView(RecyclerView view) {
        // Clearing the cached lookup lets the next call to onAttachedToRecyclerView install a fresh wrapper.
        spanSizeLookup = null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onViewDetached((WrappedViewHolder) holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        onViewAttached((WrappedViewHolder) holder);
    }

    /**
     * For a GridLayoutManager, status (1000) and loading (1001) rows get their span from
     * gridLayoutManager.getSpanCount(). Other rows keep the previous lookup's answer, or 1 when there was
     * none.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView view) {
        // Only grid managers need a lookup; staggered grids get full-span rows in onViewAttached
        // instead.
        if ((view.getLayoutManager() instanceof GridLayoutManager)) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) view.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            // Skips the wrap when this adapter's lookup is already installed, so repeated attaches
            // do not nest lookups inside each other.
            if ((spanSizeLookup == null) || (oldLookup != spanSizeLookup)) {
                spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int j = getItemViewType(position);
                        int i;
                        if ((j != 1000) && (j != 1001)) {
                            if (oldLookup != null) {
                                i = oldLookup.getSpanSize(position);
                            } else {
                                i = 1;
                            }
                        } else {
                            i = gridLayoutManager.getSpanCount();
                        }
                        return i;
                    }
                };
                gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
            }
        }
    }

    /**
     * Status and loading rows span every column of a StaggeredGridLayoutManager. The content
     * holder then restarts any animation its state calls for.
     */
    public void onViewAttached(WrappedViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        int viewType = holder.getItemViewType();
        if ((layoutParams != null) && ((layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) && ((viewType == 1000) || (viewType == 1001))) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        holder.content.onAttach();
    }

    public void onViewDetached(WrappedViewHolder holder) {
        holder.content.onDetach();
    }

    /**
     * The refresh states drive the status row, and the loading states drive the trailing row.
     */
    protected enum LoadState {
        refresh, refreshEmpty, refreshFailure, loading, loadingSuccess, loadingFailure
    }

    /**
     * The only RecyclerView.ViewHolder type this adapter creates. It shares its item view with the
     * wrapped content holder.
     */
    static class WrappedViewHolder extends RecyclerView.ViewHolder {
        private RefreshAdapter.BaseViewHolder content;

        public WrappedViewHolder(RefreshAdapter.BaseViewHolder content) {
            super(content.itemView);
            this.content = content;
        }
    }

    /**
     * Holder for the trailing row. A tap retries load-more through the owning view, which does
     * nothing while a load is running.
     */
    public static class LoadingViewHolder extends BaseViewHolder {
        private ImageView statusImage;
        private TextView statusText;

        public LoadingViewHolder(View view) {
            super(view);
            statusImage = ((ImageView) view.findViewById(ResourceIds.ViewIds.ivStatus));
            statusText = ((TextView) view.findViewById(ResourceIds.ViewIds.tvStatus));
        }

        /**
         * Restarts the animation only while loading, since onDetach may have stopped it when the
         * row left the window.
         */
        @Override
        public void onAttach() {
            Drawable drawable = statusImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if ((adapter.loadState == LoadState.loading) && (!animationDrawable.isRunning())) {
                    animationDrawable.start();
                }
            }
        }

        @Override
        public void onDetach() {
            Drawable drawable = statusImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
        }

        @Override
        public void onClick(View view) {
            ((RefreshAdapter) adapter).recyclerView.layoutContent();
        }
    }

    /**
     * Holder for the status row. A tap calls ensureViews, which starts refreshing again when an
     * adapter is set; this is how an empty or failed refresh is retried.
     */
    public static class RefreshViewHolder extends BaseViewHolder {
        private ImageView statusImage;
        private TextView statusText;

        public RefreshViewHolder(View view) {
            super(view);
            statusImage = ((ImageView) view.findViewById(ResourceIds.ViewIds.ivStatus));
            statusText = ((TextView) view.findViewById(ResourceIds.ViewIds.tvStatus));
        }

        /**
         * Posted like in bindRefreshView, and only while the refresh state is still current.
         */
        @Override
        public void onAttach() {
            Drawable drawable = statusImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                final AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if ((adapter.loadState == LoadState.refresh) && (!animationDrawable.isRunning())) {
                    statusImage.post(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.start();
                        }
                    });
                }
            }
        }

        @Override
        public void onDetach() {
            Drawable drawable = statusImage.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
            }
        }

        @Override
        public void onClick(View view) {
            ((RefreshAdapter) adapter).recyclerView.ensureViews();
        }
    }

    /**
     * Base for every row holder. It is not a RecyclerView.ViewHolder itself and reaches positions
     * through its wrapper. Its adapter field is set on each bind.
     */
    public static class BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public View itemView;
        RefreshAdapter adapter;
        private RefreshAdapter.WrappedViewHolder wrapper;
        /**
         * startOffset is subtracted from the adapter position, and endOffset from the view type.
         */
        private int startOffset;
        private int endOffset;

        public BaseViewHolder() {
        }

        public BaseViewHolder(View view) {
            setItemView(view);
        }

        public void setItemView(View view) {
            itemView = view;
        }

        void setAdapter(RefreshAdapter adapter) {
            this.adapter = adapter;
            bindListeners();
        }

        void setWrapper(RefreshAdapter.WrappedViewHolder wrapper) {
            this.wrapper = wrapper;
        }

        public void bindListeners() {
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        void setOffsets(int startOffset, int endOffset) {
            this.startOffset = startOffset;
            this.endOffset = endOffset;
        }

        /**
         * The raw adapter position, which counts headers and the extra rows.
         */
        public int getDataPosition() {
            return wrapper.getAdapterPosition();
        }

        /**
         * Index within the holder's own section, using the offsets set at the last bind: content
         * minus headers, headers unchanged, footers minus everything before them.
         */
        public int getAdapterPosition() {
            return wrapper.getAdapterPosition() - startOffset;
        }

        /**
         * The view type minus endOffset: for a header or footer this gives the subclass's own type
         * back, and for content the type is unchanged.
         */
        public int getContentPosition() {
            return wrapper.getItemViewType() - endOffset;
        }

        public void onAttach() {
        }

        public void onDetach() {
        }

        /**
         * Listeners receive getDataPosition, which still counts headers and status rows. A tap
         * while the holder has no position (-1, a data change waiting for layout) is ignored.
         */
        @Override
        public void onClick(View v) {
            if (((RefreshAdapter) adapter).onItemClickListener != null && getDataPosition() >= 0) {
                ((RefreshAdapter) adapter).onItemClickListener.onItemClick(this, getDataPosition());
            }
        }

        /**
         * Consumes the long press only when a listener is set, the holder has a position and the
         * listener returns true.
         */
        @Override
        public boolean onLongClick(View view) {
            boolean bool;
            if ((((RefreshAdapter) adapter).onItemLongClickListener != null) && getDataPosition() >= 0
                    && (((RefreshAdapter) adapter).onItemLongClickListener.onItemLongClick(this, getDataPosition()))) {
                bool = true;
            } else {
                bool = false;
            }
            return bool;
        }
    }
}
