/*
 * A RecyclerView adapter base that surrounds a subclass's data rows with one status row driven by
 * the LoadState field: a single full-width row while the first page refreshes, comes back empty or
 * fails, and a footer row after the data while a further page loads, has loaded or fails.
 * Subclasses append data, count rows, and create and bind item holders; refresh(),
 * refreshKeepExisting(), loadMore(), loadSuccess() and loadFailure() move the state and page
 * counter and fire the listeners. getItemCount() and getItemViewType() read that state to lay out
 * the rows. Callers are expected to follow each refresh or loadMore with loadSuccess or
 * loadFailure. Holders receive the adapter on every bind, which lets status rows retry on click
 * and item rows forward clicks to the listeners.
 */
package com.wx.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemViewLoadingListBinding;
import com.wx.databinding.ItemViewRefreshListBinding;
import com.pridera.R;

/** 刷新列表适配器 */
public abstract class RefreshListAdapter<AdapterInfo, VH extends RefreshListAdapter.BaseViewHolder>
        extends RecyclerView.Adapter {

    private static final String TAG = RefreshListAdapter.class.getName();
    /** 资源上下文 */
    protected Context context;
    /** 布局转换对象 */
    protected LayoutInflater inflater;
    /** 适配器数据 */
    protected AdapterInfo data;

    /**
     * Starts as null, so until a refresh or load runs, getItemCount() counts only data rows and getItemViewType(int)
     * returns getItemType for every position.
     */
    protected LoadState state;
    /** 默认起始页 */
    protected int defaultPage = 1;
    /** 当前页码 */
    protected int page = defaultPage;
    /** 刷新时保留原数据 */
    private boolean keepExisting = false;
    /** 刷新监听 */
    private RefreshRecyclerView.OnRefreshListener refreshListener;
    /** 加载更多监听 */
    private RefreshRecyclerView.OnLoadingListener loadMoreListener;
    /** 项目点击监听 */
    private RefreshRecyclerView.OnItemClickListener itemClickListener;
    /** 项目长按监听 */
    private RefreshRecyclerView.OnItemLongClickListener itemLongClickListener;
    /** GridLayoutManager.SpanSizeLookup */
    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * The inflater is built once here and is shared by both status-row factories and by subclasses
     * creating item holders.
     */
    public RefreshListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /** 设置刷新监听 */
    public void setRefreshListener(RefreshRecyclerView.OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /** 设置加载更多监听 */
    public void setLoadMoreListener(RefreshRecyclerView.OnLoadingListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /** 设置项目点击监听 */
    public void setItemClickListener(RefreshRecyclerView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** 设置项目长按监听 */
    public void setItemLongClickListener(RefreshRecyclerView.OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /** 默认当前页 */
    public int getDefaultPage() {
        return defaultPage;
    }

    /** 当前获取页码 */
    public int getPage() {
        return page;
    }

    /** 查询是否可以加载更多 */
    public boolean canLoadMore() {
        // Returns false by default, so after a successful load getItemCount() drops the footer row. A
        // subclass overrides this to keep the footer while more pages remain.
        return false;
    }

    /** 可以加载更多且上次加载成功 */
    protected final boolean isLoadSuccess() {
        return canLoadMore() && state == LoadState.loadingSuccess;
    }

    /**
     * 刷新
     * <p>
     * 回到起始页并通知刷新监听
     * </p>
     */
    protected void refresh() {
        // Must be cleared so getItemCount() falls back to the single refresh row instead of the old data
        // rows.
        keepExisting = false;
        // Resetting the page before the listener runs means the listener's request reads getPage()
        // as the first page.
        page = defaultPage;
        state = LoadState.refresh;
        // Notifying before the listener runs collapses the list to the single loading row straight
        // away, even if the listener answers synchronously.
        notifyDataSetChanged();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 刷新 保留原来的数据
     * <p>
     * 回到起始页并通知刷新监听，不立即更新列表
     * </p>
     */
    protected void refreshKeepExisting() {
        // With keepExisting set, getItemCount() keeps reporting the current data size, so old rows stay on
        // screen while the first page reloads.
        keepExisting = true;
        // No notify follows, so the visible rows stay as they are until loadSuccess or loadFailure
        // redraws the list.
        page = defaultPage;
        state = LoadState.refresh;
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** 加载 */
    protected void loadMore() {
        // Both counts are taken before state changes, so itemCount reflects whether a footer
        // already exists. Example: 10 data rows with state null gives itemCount 10, so a footer is
        // inserted at index 10; after a failed load itemCount is 11, so the footer at index 10 is
        // updated instead.
        int dataCount = getDataCount();

        int itemCount = getItemCount();

        // From here getItemCount() reports dataCount + 1, which matches the insert or change
        // notified just below.
        state = LoadState.loading;
        if (dataCount == itemCount) {// 尚无加载条目时添加，已有时更新
            notifyItemInserted(dataCount);
        } else if (dataCount + 1 == itemCount) {
            notifyItemChanged(dataCount);
        }

        // The listener reads getPage(), which loadSuccess has already advanced past the last page
        // that loaded.
        if (loadMoreListener != null) {
            loadMoreListener.onLoading();
        }
    }

    /**
     * 加载成功
     * <p>
     * 添加到当前页码、更新适配器数据
     * </p>
     */
    protected void loadSuccess(AdapterInfo newData) {
        // 保存新数据到Adapter
        setData(newData);

        // 使页码+1，加载下一页数据
        page++;

        // getDataCount() now includes the rows just appended by setData.
        int dataCount = getDataCount();

        int itemCount = getItemCount();
        // Zero rows after appending means the first page was empty, and getItemCount() then shows one refresh
        // row with the empty message.
        if (0 == dataCount) {
            state = LoadState.refreshEmpty;
            notifyDataSetChanged();
        } else {
            // With canLoadMore() false, isLoadSuccess() is false, so getItemCount() returns only
            // the data rows; with it true, the footer stays and shows the success text.
            state = LoadState.loadingSuccess;

            notifyDataSetChanged();
        }
    }

    /** 刷新失败或加载失败 */
    protected void loadFailure() {
        // dataCount is also the footer's index, which the non-refresh branch below updates.
        int dataCount = getDataCount();

        int itemCount = getItemCount();

        // A failure during refresh drops data, and getItemCount() shows only the failure row. Any other
        // failure only affects the footer at position dataCount. page is not advanced, so a retry
        // requests the same page.
        if (state == LoadState.refresh) {
            // Because data is null here and before the first load, getDataCount() must handle
            // null; getItemCount() calls it in every state.
            data = null;

            state = LoadState.refreshFailure;

            notifyDataSetChanged();
        } else {
            state = LoadState.loadingFailure;

            // Only the footer row is rebound, so bindLoadingHolder shows the failure text and a
            // click on it retries through loadMore().
            notifyItemChanged(dataCount);
        }
    }

    /** 将数据追加到AdapterData末尾 */
    public abstract void setData(AdapterInfo newData);

    /** 数据条目总数 */
    public abstract int getDataCount();

    /** 创建item的viewHolder */
    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    /** 给item赋值 */
    public abstract void bindItem(VH holder, int position);

    // 自定义item类型
    public int getItemType(int position) {
        // Subclasses may return their own types, but 1000 and 1001 are taken by the status rows
        // and would be routed to the status holders instead of createItemViewHolder.
        return 0;
    }

    // ----------------------------------------------------MARK
    // --------------------------RecyclerView.Adapter 覆写接口------------------------------------

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // 支持GridLayoutManager 多个Span自动占满一行
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // The grid's current lookup is kept so that item rows still get the span sizes it gave
            // them before.
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            final GridLayoutManager.SpanSizeLookup existingLookup = gridLayoutManager.getSpanSizeLookup();
            // When the grid already holds this adapter's lookup, nothing is done, so a second
            // attach does not wrap the lookup inside itself.
            if (null == spanSizeLookup || existingLookup != spanSizeLookup) {
                spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Example: with a span count of 3, a refresh or loading row gets 3 spans
                        // and fills the row, while item rows get the previous lookup's answer or
                        // 1.
                        int type = RefreshListAdapter.this.getItemViewType(position);

                        if (type == normalRefreshView || type == normalLoadingView) {
                            return gridLayoutManager.getSpanCount();
                        }
                        return (null != existingLookup) ? existingLookup.getSpanSize(position) : 1;
                    }
                };

                gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
            }
        }
    }

    @Override
    // 画面进入时用于启动各种异步操作(动画等)
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // 刷新/加载条目占满整行
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();

        // In a staggered grid there is no span lookup, so the status rows are made full-span
        // through their layout params once attached.
        int type = holder.getItemViewType();

        if (null != params && params instanceof StaggeredGridLayoutManager.LayoutParams
                && (type == normalRefreshView || type == normalLoadingView)) {
            StaggeredGridLayoutManager.LayoutParams staggeredParams = (StaggeredGridLayoutManager.LayoutParams) params;

            staggeredParams.setFullSpan(true);
        }

        // 启动动画
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).startAnimation();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    // 画面退出时用于终止各种异步/动画等处理
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Item holders may override startAnimation and stopAnimation, so stopping here also covers
        // subclass animations when rows scroll off screen.
        super.onViewDetachedFromWindow((VH) holder);

        // 终止动画
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).stopAnimation();
        }
    }

    // 条目总数
    @Override
    public int getItemCount() {
        // Example with 10 data rows: refresh without keepExisting, refreshEmpty or refreshFailure
        // gives 1; refresh with keepExisting gives 10; loading or loadingFailure gives 11;
        // loadingSuccess gives 11 if canLoadMore() is true and 10 otherwise; a null state gives
        // 10.
        int size = getDataCount();
        int count = 0;

        if (state == LoadState.refresh || state == LoadState.refreshEmpty || state == LoadState.refreshFailure) {
            // 刷新时保留原数据则显示数据，否则只显示一个刷新条目
            if (state == LoadState.refresh && keepExisting) {
                count = size;
            } else {
                count = 1;
            }
        } else if (state == LoadState.loading || isLoadSuccess() || state == LoadState.loadingFailure) {
            // 数据末尾多出一个加载条目
            count = size + 1;
        } else {
            count = size;
        }

        return count;
    }

    // 根据当前状态返回条目类型
    @Override
    public int getItemViewType(int position) {
        // In the single-row refresh states every position maps to the status row, matching the
        // count of 1 from getItemCount().
        if (state == LoadState.refresh || state == LoadState.refreshEmpty || state == LoadState.refreshFailure) {// 当前是下拉刷新的状态
            if (state == LoadState.refresh && keepExisting) {
                return getItemType(position);
            } else {
                return normalRefreshView;
            }
        }

        // The check matches getItemCount(): the extra row exists only in these states, at index
        // getDataCount().
        if (state == LoadState.loading || state == LoadState.loadingSuccess || state == LoadState.loadingFailure) {// 上拉加载更多的状态
            // When loadingSuccess is set but canLoadMore() is false, getItemCount() stops at the
            // data size, so this position is never requested.
            if (position == getDataCount()) {
                return normalLoadingView;
            }
        }

        return getItemType(position);
    }

    // 创建ViewHolder
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The two reserved types get status holders; any other type goes to the subclass.
        if (viewType == normalRefreshView) {
            return createRefreshHolder(parent);
        } else if (viewType == normalLoadingView) {
            return createLoadingHolder(parent);
        }
        return createItemViewHolder(parent, viewType);
    }

    // 绑定ViewHolder
    @Override
    @SuppressWarnings("unchecked")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(this);
        // The holder has just been given this adapter, so status rows can call refresh() or
        // loadMore() on click; the status holders are checked first and everything else is treated
        // as VH.
        if (holder instanceof RefreshViewHolder) {
            bindRefreshHolder((RefreshViewHolder) holder);
        } else if (holder instanceof LoadingViewHolder) {
            bindLoadingHolder((LoadingViewHolder) holder);
        } else {
            bindItem((VH) holder, position);
        }
    }

    /**
     * These are reserved view types shared by getItemViewType(int), onCreateViewHolder(ViewGroup, int) and the span handling.
     */
    private final int normalRefreshView = 1000;
    private final int normalLoadingView = 1001;

    public RefreshViewHolder createRefreshHolder(ViewGroup parent) {
        // The layout is inflated with the parent for layout params but not attached, as
        // RecyclerView attaches the item view itself.
        return new RefreshViewHolder((ItemViewRefreshListBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_view_refresh_list, parent, false));
    }

    public LoadingViewHolder createLoadingHolder(ViewGroup parent) {
        return new LoadingViewHolder((ItemViewLoadingListBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_view_loading_list, parent, false));
    }

    /**
     * The image and title depend only on the current state; with any state outside the three
     * refresh states the view keeps whatever it showed before.
     */
    public void bindRefreshHolder(RefreshViewHolder holder) {
        if (state == LoadState.refresh) {// 刷新数据中
            // Setting the resource on each bind gives the ImageView an AnimationDrawable for the
            // cast below, and starting it through post defers the start until the view handles its
            // next message.
            holder.binding.ivLoading.setImageResource(R.drawable.img_load_animation);
            // 在视图下一次处理消息时启动动画
            final AnimationDrawable animationDrawable = (AnimationDrawable) holder.binding.ivLoading.getDrawable();
            holder.binding.ivLoading.post(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.start();
                }
            });
            holder.binding.ivLoading.setVisibility(View.VISIBLE);
            holder.binding.setTitle("加载中…");
        } else if (state == LoadState.refreshEmpty) {// 刷新数据没有找到
            holder.binding.ivLoading.setVisibility(View.VISIBLE);
            holder.binding.ivLoading.setImageResource(R.mipmap.img_loading_failure);
            holder.binding.setTitle("暂无数据");
        } else if (state == LoadState.refreshFailure) {// 刷新数据失败
            holder.binding.ivLoading.setVisibility(View.VISIBLE);
            holder.binding.ivLoading.setImageResource(R.mipmap.img_loading_failure);
            holder.binding.setTitle("加载失败");
        }
        // Bindings are applied now instead of on the next frame, so a recycled row does not
        // briefly show the previous title.
        holder.binding.executePendingBindings();
    }

    /**
     * Unlike the refresh row, the animation is started directly during binding;
     * onViewAttachedToWindow only restarts it if it is not running.
     */
    public void bindLoadingHolder(LoadingViewHolder holder) {
        if (state == LoadState.loading) {// 加载数据中
            holder.binding.ivLoading.setImageResource(R.drawable.img_load_animation);
            ((AnimationDrawable) holder.binding.ivLoading.getDrawable()).start();
            holder.binding.ivLoading.setVisibility(View.VISIBLE);
            holder.binding.setLoadingText("加载中…");
        } else if (state == LoadState.loadingSuccess) {// 加载数据成功
            holder.binding.ivLoading.setVisibility(View.GONE);
            holder.binding.setLoadingText("加载成功");
        } else if (state == LoadState.loadingFailure) {// 加载数据失败
            holder.binding.ivLoading.setVisibility(View.GONE);
            holder.binding.setLoadingText("加载失败");
        } else {// 其他状态
            holder.binding.ivLoading.setVisibility(View.GONE);
            holder.binding.setLoadingText("加载其他");
        }
        holder.binding.executePendingBindings();
    }

    /**
     * Holder for the single full-width refresh row; a click retries only after a failed refresh.
     */
    public static class RefreshViewHolder extends BaseViewHolder {

        public ItemViewRefreshListBinding binding;

        public RefreshViewHolder(ItemViewRefreshListBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void startAnimation() {
            Drawable drawable = binding.ivLoading.getDrawable();
            if (drawable instanceof AnimationDrawable) {// 使用drawable本来就有的图片动画
                final AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                // adapter is set in onBindViewHolder, which runs before the view is attached, so
                // the state check sees this adapter's current state.
                if (adapter.state == LoadState.refresh && !animationDrawable.isRunning()) {
                    binding.ivLoading.post(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.start();
                        }
                    });
                }
            }
        }

        @Override
        public void stopAnimation() {
            // Runs from onViewDetachedFromWindow, so an animation does not keep running on a row
            // that is off screen.
            Drawable drawable = binding.ivLoading.getDrawable();

            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (animationDrawable.isRunning())
                    animationDrawable.stop();
            }
        }

        @Override
        public void onClick(View v) {
            // refresh() resets the page and state, shows the loading row again and calls the
            // refresh listener.
            if (adapter.state == LoadState.refreshFailure) {// 数据刷新失败
                adapter.refresh();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed on status rows.
            return false;
        }
    }

    /**
     * Holder for the footer row after the data; a click retries the next page only after a failed
     * load.
     */
    public static class LoadingViewHolder extends BaseViewHolder {

        private ItemViewLoadingListBinding binding;

        public LoadingViewHolder(ItemViewLoadingListBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public void startAnimation() {

            Drawable drawable = binding.ivLoading.getDrawable();

            // The drawable is only an AnimationDrawable after bindLoadingHolder ran in the loading
            // state; in other states the animation is left alone.
            if (drawable != null && drawable instanceof AnimationDrawable) {
                final AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (adapter.state == LoadState.loading && !animationDrawable.isRunning()) {
                    binding.ivLoading.post(new Runnable() {
                        @Override
                        public void run() {
                            animationDrawable.start();
                        }
                    });
                }
            }
        }

        @Override
        public void stopAnimation() {
            Drawable drawable = binding.ivLoading.getDrawable();

            if (drawable != null && drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                if (animationDrawable.isRunning())
                    animationDrawable.stop();
            }
        }

        @Override
        public void onClick(View v) {

            // loadFailure left the page unchanged, so loadMore() requests the same page again;
            // because the footer already exists, it is updated rather than inserted.
            if (adapter.state == LoadState.loadingFailure) {
                adapter.loadMore();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    }

    /**
     * Base for every holder in this adapter; by default it forwards clicks and long presses on the
     * whole item view to the adapter's listeners with the holder's current adapter position.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * Stays null until the holder is first bound, so the click handlers depend on
         * onBindViewHolder having run.
         */
        RefreshListAdapter adapter;

        public BaseViewHolder(android.databinding.ViewDataBinding binding) {
            super(binding.getRoot());
        }

        /**
         * Called from the enclosing adapter on every bind, which also resets both click listeners
         * on the item view.
         */
        private void bind(RefreshListAdapter adapter) {
            this.adapter = adapter;
            bindClickListeners();
        }

        public void bindClickListeners() {
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        // 启动动画 开始时机为画面进入显示
        public void startAnimation() {
        }

        // 停止动画 停止时机为画面退出
        public void stopAnimation() {
        }

        @Override
        public void onClick(View v) {
            // With no click listener set, the click is ignored.
            if (null != ((RefreshListAdapter) adapter).itemClickListener) {
                ((RefreshListAdapter) adapter).itemClickListener.onItemClick(this, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The listener's return value decides whether the long press is consumed; with no
            // listener it is not.
            return null != adapter.itemLongClickListener
                    && adapter.itemLongClickListener.onItemLongClick(this, getAdapterPosition());
        }
    }

    /**
     * refresh, refreshEmpty and refreshFailure produce the single full-width row; loading,
     * loadingSuccess and loadingFailure produce the footer after the data.
     */
    public enum LoadState {
        refresh, refreshEmpty, refreshFailure, loading, loadingSuccess, loadingFailure,;
    }
}
