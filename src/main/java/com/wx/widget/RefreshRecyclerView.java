/*
 * A pull-to-refresh container that wraps a single RecyclerView and passes refresh, load-more and
 * item listeners through to a RefreshListAdapter. A pull gesture calls triggerRefresh, and each
 * scroll event runs shouldLoadMore, which calls triggerLoadMore once the last item is on screen or
 * all items fit. appendData and finishRefresh hand results or a failure to the adapter and stop
 * the spinner. The adapter holds the loading state, so setAdapter must run before any listener
 * setter.
 */
package com.wx.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;

/**
 * 可下拉刷新和上拉加载数据的自定义列表
 */
public class RefreshRecyclerView extends SwipeRefreshLayout {
	public enum LayoutType {
		linear, staggered
	}

	private RecyclerView recyclerView;
	private RefreshListAdapter adapter;

	protected LayoutType layoutType;
	private int[] lastPositions;

	public RefreshRecyclerView(Context context) {
		this(context, null);
	}

	public RefreshRecyclerView(Context context, AttributeSet attr) {
		super(context, attr);

		// The argument is the SwipeRefreshLayout listener type, so this resolves to the inherited
		// setter, not the overload declared below that takes the nested interface.
		setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				triggerRefresh();
			}
		});

		recyclerView = new RecyclerView(context);
		// Both scroll movement and scroll-state changes re-run the load-more check, so it also
		// runs when scrolling stops.
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				shouldLoadMore();
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				shouldLoadMore();
			}
		});

		// The RecyclerView fills the width and wraps its height inside the refresh layout.
		addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setOnRefreshListener(OnRefreshListener refreshListener) {
		// The listener setters dereference the adapter without a check, so setAdapter has to have
		// run first.
		adapter.setRefreshListener(refreshListener);
	}

	public void setOnLoadingListener(OnLoadingListener loadingListener) {
		adapter.setLoadMoreListener(loadingListener);
	}

	// 设置点击监听器
	public void setOnItemClickListener(OnItemClickListener itemClickListener) {
		adapter.setItemClickListener(itemClickListener);
	}

	// 设置长按监听器
	public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
		adapter.setItemLongClickListener(itemLongClickListener);
	}

	/**
	 * @param layout
	 *            设置布局，包括ListView、Grid、staggered三种
	 */
	public void setLayoutManager(RecyclerView.LayoutManager layout) {
		// Clearing layoutType and lastPositions makes shouldLoadMore derive them again for the new manager.
		layoutType = null;
		lastPositions = null;
		recyclerView.setLayoutManager(layout);
	}

	/**
	 * @param adapter
	 *            适配器
	 */
	public void setAdapter(RefreshListAdapter adapter) {
		this.adapter = adapter;

		// A LinearLayoutManager is installed when none was set, which also clears the cached
		// layout type.
		if (recyclerView.getLayoutManager() == null) {
			setLayoutManager(new LinearLayoutManager(getContext()));
		}

		recyclerView.setAdapter(this.adapter);
	}

	public void addItemDecoration(RecyclerView.ItemDecoration decor) {
		recyclerView.addItemDecoration(decor);
	}

	public void setItemViewCacheSize(int size) {
		recyclerView.setItemViewCacheSize(size);
	}

	public void scrollToPosition(int position) {
		recyclerView.scrollToPosition(position);
	}

	/**
	 * 开始刷新视图
	 */
	public final void startLoadMore() {
		if (adapter != null) {
			// Delegates to the adapter's refresh; like the trigger methods below, it does nothing
			// before setAdapter.
			adapter.refresh();
		}
	}

	/**
	 * UI刷新之后，需要刷新Adapter,下拉刷新
	 */
	public final void triggerRefresh() {
		if (adapter != null) {
			adapter.refreshKeepExisting();
		}
	}

	/**
	 * UI刷新之后，需要刷新Adapter,上拉加载更多
	 */
	public final void triggerLoadMore() {
		if (adapter != null) {
			adapter.loadMore();
		}
	}

	/**
	 * @param list
	 *            加载新的数据
	 */
	public final void appendData(Object list) {
		if (adapter != null) {
			// Passes the loaded data to the adapter and hides the refresh spinner; finishRefresh
			// below does the same for the failure path.
			adapter.loadSuccess(list);
			setRefreshing(false);
		}
	}

	/**
	 * 加载完毕，刷新视图
	 */
	public final void finishRefresh() {
		if (adapter != null) {
			adapter.loadFailure();
			setRefreshing(false);
		}
	}

	private boolean shouldLoadMore() {
		// The check only runs while adapter.isLoadSuccess() is true.
		if (adapter != null && adapter.isLoadSuccess()) {
			RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

			// The manager type is cached until setLayoutManager clears it. GridLayoutManager
			// extends LinearLayoutManager and so takes the linear path, and any other manager is
			// cast to StaggeredGridLayoutManager.
			if (layoutType == null) {
				if (manager instanceof LinearLayoutManager) {
					layoutType = LayoutType.linear;
				} else {
					layoutType = LayoutType.staggered;
				}
			}

			int lastVisibleItemPosition = 0;

			switch (layoutType) {
			case linear:
				lastVisibleItemPosition = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
				break;

			case staggered:
				StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) manager;

				if (lastPositions == null) {
					// One slot per span, allocated once per layout manager;
					// findLastVisibleItemPositions fills in the last visible position of each
					// span.
					lastPositions = new int[layoutManager.getSpanCount()];
				}

				layoutManager.findLastVisibleItemPositions(lastPositions);
				lastVisibleItemPosition = findMaxPosition(lastPositions);
				break;

			default:
				throw new RuntimeException("Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
			}

			int visibleItemCount = manager.getChildCount();
			int totalItemCount = manager.getItemCount();

			// Loading is triggered when all items are on screen or the last visible position is
			// the final item. Example: 20 items, 8 visible and last visible 19 triggers a load;
			// last visible 15 returns false.
			if (visibleItemCount < totalItemCount && !(lastVisibleItemPosition == totalItemCount - 1)) {
				return false;
			} else {
				triggerLoadMore();
				return true;
			}
		}

		return false;
	}

	private int findMaxPosition(int[] positions) {
		// Starts at Integer.MIN_VALUE, which is also the result for an empty array.
		int maxPosition = Integer.MIN_VALUE;

		for (int i : positions) {
			maxPosition = Math.max(i, maxPosition);
		}

		return maxPosition;
	}

	/**
	 * 加载事件监听
	 */
	public interface OnLoadingListener {
		/**
		 * 上拉加载事件
		 */
		void onLoading();
	}

	public interface OnRefreshListener {
		/**
		 * 刷新事件
		 */
		void onRefresh();
	}

	public interface OnItemClickListener {
		/**
		 * Item 点击事件
		 */
		void onItemClick(RecyclerView.ViewHolder holder, int type);
	}

	public interface OnItemLongClickListener {
		/**
		 * Item 长按事件
		 */
		boolean onItemLongClick(RecyclerView.ViewHolder holder, int type);
	}
}
