/*
 * Hosts a content view between a pull-down header and a status view that covers the content, and
 * turns vertical drags into a pull offset that shifts all three. Drags arrive in two ways: touch
 * events it intercepts when the content cannot scroll up, and nested-scroll callbacks from a
 * content view that scrolls itself. Both paths end in moveContent, which scales and clamps the
 * distance and hands it to updateOffset. updateOffset stores refreshOffset, moves the state and
 * notifies header and status; onLayout places the children from that offset. A release
 * (stopNestedScroll) either starts loading or springs back through SmoothScroller, which feeds
 * each frame's offset into updateOffset, and callers end loading with finishRefreshSuccess or
 * finishRefreshFailure.
 */
package com.pridera.refresh;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.Scroller;

/**
 * 下拉刷新布局
 * <p>
 * 最多包含三个子控件：刷新头部控件（RefreshHeader）、刷新内容控件、刷新状态控件（RefreshStatus），
 * 未提供头部或状态控件时自动创建默认控件。支持嵌套滚动。
 * </p>
 */
public class RefreshLayout extends ViewGroup implements NestedScrollingChild, NestedScrollingParent {

  // 嵌套滚动子元素辅助类
  private NestedScrollingChildHelper childHelper;

  // 嵌套滚动父元素辅助类
  private NestedScrollingParentHelper parentHelper;

  // 父控件消耗的数据
  private int[] parentConsumed = new int[2];

  // 在窗口的偏移位置
  private int[] offsetInWindow = new int[2];

  // 最后触碰的位置
  private int lastMotionY; // 最后触摸的Y坐标

  // 是否是拖动控制
  private boolean beingDragged;

  // 下拉的偏移距离
  private int refreshOffset = 0;
  
  // 主动刷新标记，回弹结束时据此结束嵌套滚动
  private boolean isRefreshing = false;

  // 是否正在触摸或嵌套滚动中
  private boolean touchActive = false;
  /**
   * Posted by startRefreshing to scroll from the captured offset to the refresh position on a
   * later pass of the message queue.
   */
  private OffsetRunnable offsetRunnable;
  // 滚动相关对象
  private SmoothScroller smoothScroller;
  /**
   * Id of the pointer whose Y drives the drag; -1 means no pointer is tracked, so findPointerIndex
   * yields -1 and MOVE events are skipped.
   */
  private int activePointerId = -1;

  // 刷新头部控件
  private RefreshHeader headerView;

  // 刷新状态控件
  private RefreshStatus statusView;
  
  // 内容控件
  private View contentView;

  // 监听器
  private OnRefreshListener refreshListener;

  // 状态
  protected RefreshState state = RefreshState.RESET;

  /**
   * During a pull, updateOffset moves the state. It becomes LOADING on a release past the refresh
   * position or through startRefreshing, and it leaves LOADING only through the two finish
   * methods, because moveContent and updateOffset leave a LOADING state untouched.
   */
  protected enum RefreshState {
    // 初始状态：已复位
    RESET,

    // 下拉未到刷新位置，松手后复位
    PREPARE_RESET,

    // 下拉已到刷新位置，松手后开始加载
    PREPARE_LOADING,
    
    // 加载中
    LOADING,
    
    // 成功：跟随加载状态存在
    SUCCESS,

    // 失败：跟随加载状态存在
    FAILURE
  }
  
  /**
   * Children added without params fill this layout on both axes; measure and layout cast every
   * child's params to MarginLayoutParams, so each generator returns that type.
   */
  @Override protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return createMarginParams();
  }

  @Override public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return parseMarginParams(attrs);
  }

  /**
   * Converts params rejected by checkLayoutParams into MarginLayoutParams so that the later casts
   * succeed.
   */
  @Override protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
    return copyMarginParams(lp);
  }

  /**
   * 构造器
   */
  public RefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    
    // 嵌套滚动辅助
    parentHelper = new NestedScrollingParentHelper(this);
    childHelper = new NestedScrollingChildHelper(this);
    // Makes this view a nested-scrolling child, so drags it does not use can go on to an outer
    // nested-scrolling parent.
    setNestedScrollingEnabled(true);
    
    // 初始化延迟滚动
    offsetRunnable = new OffsetRunnable(this);
    
    // 初始化回弹滚动，使用减速插值
    smoothScroller = new SmoothScroller(this, new DecelerateInterpolator(2));
  }

  /**
   * 构造器
   */
  public RefreshLayout(Context context) {
    this(context, null);
  }
  
  /**
   * 用当前布局包裹目标控件
   */
  void wrapContent(View ablTargetView) {
    // 添加到当前组
    if (ablTargetView.getParent() != this) {
      ViewGroup parent = (ViewGroup)ablTargetView.getParent();
      if (parent != null) {
        int len = parent.getChildCount();
        for (int i = 0; i < len; i++) {
          View child = parent.getChildAt(i);
          if (child == ablTargetView) {
            // The target's slot is taken over: this layout gets the same index and the target's
            // own params, so the surrounding layout keeps its shape, and the target becomes child
            // 0 filling this layout.
            parent.removeView(ablTargetView);
            parent.addView(this, i, ablTargetView.getLayoutParams());
            
            // 将目标控件加入当前布局
            this.addView(ablTargetView, 0, createMarginParams());
            break;
          }
        }
      } else {
        // With no parent, the target is simply adopted as the content.
        this.addView(ablTargetView, 0, createMarginParams());
      }
      // Content must be a child before ensureViews runs, or it throws for zero children; with one
      // child it also creates the default header and status views.
      ensureViews();
    }
  }
  
  /**
   * 确保各个View完成添加
   *
   * 初始化构成元素
   *
   * 最多三个，header+content+status 进行分配相应的控件 <br/>
   */
  private void ensureViews() {
    // Runs on every measure, layout and touch pass, but does work only until header and content
    // are set. Children are read by position: one child is content; two are header then content;
    // three are header, content, status. Zero children, more than three, or the wrong type in the
    // header or status slot throws IllegalStateException.
    if (headerView == null || contentView == null) {
      final int childCount = getChildCount();
      if (childCount > 3) {
        throw new IllegalStateException("RefreshLayout最多只能添加刷新头部控件、刷新内容控件、刷新状态控件");
      }
      if (childCount == 0) {
        throw new IllegalStateException("RefreshLayout需要刷新内容控件");
      }
      //赋予相应的对象
      if (childCount == 2) {
        View child = getChildAt(0);
        View view = getChildAt(1);
        if (child instanceof RefreshHeader) {
          headerView = (RefreshHeader)child;
        } else {
          throw new IllegalStateException("RefreshLayout刷新头部控件必须继承RefreshHeader");
        }
        contentView = view;
      } else if (childCount == 3) {
        View headerChild = getChildAt(0);
        View contentChild = getChildAt(1);
        View statusChild = getChildAt(2);
        if (headerChild instanceof RefreshHeader) {
          headerView = (RefreshHeader)headerChild;
        } else {
          throw new IllegalStateException("RefreshLayout刷新头部控件必须继承RefreshHeader");
        }
        if (statusChild instanceof RefreshStatus) {
          statusView = (RefreshStatus)statusChild;
        } else {
          throw new IllegalStateException("RefreshLayout刷新状态控件必须继承RefreshStatus");
        }
        contentView = contentChild;
      } else {
        contentView = getChildAt(0);
      }
      
      //根据设置View，如果没有默认值则提供默认值
      if (headerView == null) {
        // The default header goes to index 0 and the default status to the end, which keeps the
        // header, content, status order that the counts above read by position.
        headerView = createHeaderView(getContext());
        this.addView(headerView, 0);
      }

      if (statusView == null) {
        statusView = createStatusView(getContext());
        this.addView(statusView, getChildCount());
      }
      
      //附加View
      if (statusView != null) {
        // The status view is bound to the content and initialized once, on the pass that assigns
        // the views.
        statusView.attach(this, contentView);
        statusView.initialize();
      }
    }
  }

  /**
   * 创建默认的刷新头部控件
   */
  protected RefreshHeader createHeaderView(Context context) {
    return new RefreshHeader(context);
  }

  /**
   * 创建默认的刷新状态控件
   */
  protected RefreshStatus createStatusView(Context context) {
    return new RefreshStatus(context);
  }
  
  /**
   * 设置监听器
   * 
   * 刷新开始时执行onRefresh
   */
  public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
    // Called from stopNestedScroll on a release past the refresh position and from
    // startRefreshing; the state stays LOADING until a finish method runs.
    refreshListener = onRefreshListener;
  }
  
  /**
   * 设置自定义布局
   * 
   * 如果使用自定义控件，则需要进行控制其中的显示
   *
   * @param custom
   * @see RefreshStatus
   */
  public void setCustomStatus(boolean custom) {
    //noinspection ConstantConditions
    statusView.setCustomStatus(custom);
    
  }
  
  /**
   * 主动进行开始加载
   * 
   * 如果需要进行主动加载，可以使用这个方法
   */
  public void startRefreshing() {
    // isRefreshing makes SmoothScroller.finishScroll call stopNestedScroll once the scroll to the
    // refresh position ends; any touch event clears it first. The listener runs at once, before
    // the posted scroll.
    ensureViews();
    isRefreshing = true;
    state = RefreshState.LOADING;
    headerView.onLoading();
    statusView.onLoading();
    // The runnable scrolls from the offset captured here, not from refreshOffset at run time;
    // removeCallbacks keeps repeated calls from queuing several scrolls.
    offsetRunnable.fromOffset = refreshOffset;
    offsetRunnable.duration = 200;
    removeCallbacks(offsetRunnable);
    post(offsetRunnable);
    if (refreshListener != null) {
      refreshListener.onRefresh();
    }
  }

  /**
   * 加载完成，成功
   * 
   * 1、修改状态
   * 2、通知头部和状态控件刷新成功
   * 3、未触摸时回弹到顶部
   */
  public void finishRefreshSuccess(Object result) {
    // Ignored unless loading, so a second finish call does nothing. While a finger or nested
    // scroll is active the spring-back is skipped; the state is then SUCCESS, so the later release
    // in stopNestedScroll scrolls to 0.
    if (state == RefreshState.LOADING) {
      ensureViews();
      state = RefreshState.SUCCESS;
      headerView.onSuccess(result);
      statusView.onSuccess(result);
      if (!touchActive) {
        smoothScroller.startScroll(refreshOffset, 0, 200);
      }
    }
  }

  /**
   * 加载完成，失败
   *
   * 1、修改状态
   * 2、通知头部和状态控件刷新失败
   * 3、未触摸时回弹到顶部
   */
  public void finishRefreshFailure(Object result) {
    // Same flow as finishRefreshSuccess with FAILURE; a deferred spring-back also comes from
    // stopNestedScroll on release.
    if (state == RefreshState.LOADING) {
      ensureViews();
      state = RefreshState.FAILURE;
      headerView.onFailure(result);
      statusView.onFailure(result);
      if (!touchActive) {
        smoothScroller.startScroll(refreshOffset, 0, 200);
      }
    }
  }
  
  /**
   * Intercepts only when enabled and the content neither handles nested scrolling itself nor can
   * scroll up; otherwise the content gets the events, and any pull reaches this layout through the
   * nested-scroll callbacks.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    ensureViews();

    // 触摸时清除主动刷新标记
    isRefreshing = false;
    
    // 未启用、内容控件自身支持嵌套滚动或内容还能向上滚动时不拦截
    if (isEnabled()) {
      // 内容控件可见且启用了嵌套滚动
      boolean enable = contentView.getVisibility() == VISIBLE && ViewCompat.isNestedScrollingEnabled(contentView);
      // 内容还能向上滚动
      enable = enable || (canChildScrollUp());
      if (enable) {
        return false;
      }
    } else {
      return false;
    }

    // 获得事件转换类
    int action = MotionEventCompat.getActionMasked(ev);
    switch (action) {
      case MotionEvent.ACTION_DOWN: {
        // A down during a spring-back grabs the content at once; because isRefreshing was cleared
        // above, stopping the scroller here does not reach stopNestedScroll through finishScroll.
        touchActive = true;
        
        // 正在回弹时直接进入拖动
        beingDragged = !smoothScroller.isIdle();
          
        if (beingDragged) {
          // 禁止父控件拦截
          ViewParent parent = getParent();
          if (parent != null) {
            // Once this layout owns the gesture, ancestors may not take it over.
            parent.requestDisallowInterceptTouchEvent(true);
          }
        }
        // 停止回弹动画
        if (!smoothScroller.isIdle()) {
          smoothScroller.stop();
        }
        // ACTION_DOWN的时候获取的手指ID保存起来
        activePointerId = MotionEventCompat.getPointerId(ev, 0);

        // 获取Y坐标
        lastMotionY = findPointerY(ev, activePointerId);

        // 开始垂直方向的嵌套滚动
        startNestedScroll(2);

        break;
      }

      case MotionEvent.ACTION_MOVE: {
        touchActive = true;
        // A -1 index means the tracked pointer is not in this event, for example after UP or
        // CANCEL reset the id, so the move is ignored.
        int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (pointerIndex == -1) {
          break;
        }

        final int y = (int)MotionEventCompat.getY(ev, pointerIndex);
        // yDiff is positive when the finger moves up and negative when it moves down; for example
        // lastMotionY 300 and y 340 give -40, a downward pull.
        int yDiff = lastMotionY - y;

        // 尚未拖动时，判断是否开始拖动
        if (!beingDragged) {
          // 先分发给嵌套滚动的父控件
          if (dispatchNestedScroll(0, 0, 0, yDiff, offsetInWindow) && offsetInWindow[1] != 0) {
            // If an outer nested parent moved, offsetInWindow[1] holds how far this view shifted
            // in the window; adding it to yDiff and lastMotionY keeps later deltas relative to the
            // moved view.
            beingDragged = true;
            yDiff += offsetInWindow[1];
            lastMotionY = y - offsetInWindow[1];
          }
          // 父控件预先消耗了滚动
          if (dispatchNestedPreScroll(0, yDiff, parentConsumed, offsetInWindow)) {
            beingDragged = true;
            lastMotionY = y - offsetInWindow[1];
          }
          // 手指向下滑动时拦截，开始下拉
          if (!beingDragged && yDiff < 0) {
            // A downward move that no parent took starts the pull; upward moves stay with the
            // content.
            beingDragged = true;
            lastMotionY = y;
          }
        }
        break;
      }

      case MotionEvent.ACTION_POINTER_UP:
        // Only the tracked pointer is swapped here; lastMotionY is re-read in onTouchEvent once
        // dragging has begun.
        onPointerUp(ev);
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        // Ending the gesture calls stopNestedScroll, which starts loading or springs back
        // depending on the state.
        beingDragged = false;
        touchActive = false;
        activePointerId = -1;
        stopNestedScroll();
        break;
      }
    }
    // 拖动中则拦截
    return beingDragged;
  }
  
  /**
   * Gets events once they are intercepted, or when no child used them, and always returns true so
   * the rest of the gesture keeps arriving; its DOWN branch repeats the one in
   * onInterceptTouchEvent.
   */
  @Override public boolean onTouchEvent(MotionEvent ev) {
    ensureViews();
    
    // 触摸时清除主动刷新标记
    isRefreshing = false;
    if (!isEnabled()) {
      return false;
    }
    
    final int action = MotionEventCompat.getActionMasked(ev);
    switch (action) {
      case MotionEvent.ACTION_DOWN: {
        touchActive = true;
        // 正在回弹时直接进入拖动
        beingDragged = !smoothScroller.isIdle();
          
        if (beingDragged) {
          // 禁止父控件拦截
          ViewParent parent = getParent();
          if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
          }
        }
        // 停止回弹动画
        if (!smoothScroller.isIdle()) {
          smoothScroller.stop();
        }
        // ACTION_DOWN的时候获取的手指ID保存起来
        activePointerId = MotionEventCompat.getPointerId(ev, 0);

        // 获取Y坐标
        lastMotionY = findPointerY(ev, activePointerId);

        // 开始垂直方向的嵌套滚动
        startNestedScroll(2);
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        touchActive = true;
        int pointerIndex = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (pointerIndex == -1) {
          break;
        }

        final int y = (int)MotionEventCompat.getY(ev, pointerIndex);
        // yDiff -40 from a downward move becomes moveContent(40) below, before resistance is
        // applied.
        int yDiff = lastMotionY - y;

        // 已下拉时直接移动内容
        if (refreshOffset > 0) {
          //移动
          moveContent(-yDiff);
          // Once the content is pulled, every move drives the offset directly, down or back up;
          // lastMotionY advances even when moveContent clamps, so a pull held at the header height
          // does not pile up extra distance.
          lastMotionY = y;
        } else {
          // 先分发嵌套滚动，内容未移动时再预分发给父控件
          if (dispatchNestedScroll(0, 0, 0, yDiff, offsetInWindow)) {
            // At offset 0 an outer nested parent gets the first chance, and its window shift is
            // folded in as in onInterceptTouchEvent.
            yDiff += offsetInWindow[1];
            lastMotionY = y - offsetInWindow[1];
          }
          // The parent pre-scroll is tried only when moveContent did not move, for example on an
          // upward drag at offset 0, which moveContent rejects because the content is already at
          // the top.
          if (!moveContent(-yDiff) && dispatchNestedPreScroll(0, yDiff, parentConsumed, offsetInWindow)) {
            lastMotionY = y - offsetInWindow[1];
          }
        }
        break;
      }
      case MotionEvent.ACTION_POINTER_DOWN: {
        touchActive = true;
        // A new finger takes over, and lastMotionY resets to its Y so the offset does not jump by
        // the gap between the fingers.
        final int index = MotionEventCompat.getActionIndex(ev);
        activePointerId = MotionEventCompat.getPointerId(ev, index);
        lastMotionY = findPointerY(ev, activePointerId);
        break;
      }
      case MotionEvent.ACTION_POINTER_UP: {
        onPointerUp(ev);
        // Re-reading Y from the pointer that remains keeps the next move from jumping.
        lastMotionY = findPointerY(ev, activePointerId);
        break;
      }
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL: {
        activePointerId = -1;
        beingDragged = false;
        touchActive = false;
        stopNestedScroll();
        break;
      }
    }
    return true;
  }

  /**
   * 根据手指ID获取Y坐标，找不到时返回-1
   */
  private int findPointerY(MotionEvent ev, int pointerId) {
    int pointerIndex = MotionEventCompat.findPointerIndex(ev, pointerId);
    if (pointerIndex < 0) {
      return -1;
    }
    return (int)MotionEventCompat.getY(ev, pointerIndex);
  }
  
  /**
   * 当触碰消失，手指离开
   * 
   * 需要将手势重新更换
   *
   * @param ev
   */
  private void onPointerUp(MotionEvent ev) {
    int pointerIndex = MotionEventCompat.getActionIndex(ev);
    // When the lifted finger is the tracked one, tracking moves to index 1 if index 0 lifted and
    // to index 0 otherwise; lifting any other finger leaves tracking as it is.
    if (MotionEventCompat.getPointerId(ev, pointerIndex) == activePointerId) {
      // 抬起的是当前手指时换用另一根手指
      final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
      activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
    }
  }

  /**
   * 查看Content是否可向上滚动，子类可重写该方法
   *
   * @return true表示可以滚动
   */
  protected boolean canChildScrollUp() {
    // When the content is hidden, the status view, which fills the same frame, is checked in its
    // place.
    View view;
    if (this.contentView.getVisibility() == View.VISIBLE) {
      view = this.contentView;
    } else {
      view = statusView;
    }
    boolean scrollable = false;
    // Before API 14 a list's upward scroll is judged from its first visible position, or from a
    // first child whose top sits above the top padding; other views also count a positive scrollY.
    if (Build.VERSION.SDK_INT < 14) {
      if (view instanceof AbsListView) {
        final AbsListView absListView = (AbsListView)view;
        scrollable = absListView.getChildCount() > 0
            && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());
      } else {
        scrollable = ViewCompat.canScrollVertically(view, -1) || view.getScrollY() > 0;
      }
    } else {
      // Direction -1 asks whether the view can scroll toward its top.
      scrollable = ViewCompat.canScrollVertically(view, -1);
    }
    return scrollable;
  }
  
  /**
   * 是否可以处理滚动
   * <p>
   * 启用且包含垂直方向时接受嵌套滚动
   * </p>
   */
  @Override public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
    // 2 is the vertical axis flag, so nested scrolls on the horizontal axis alone are declined.
    boolean isStart = isEnabled() && (nestedScrollAxes & 2) != 0;
    return isStart;
  }
  
  /**
   * 获取当前嵌套滚动的方向
   */
  @Override public int getNestedScrollAxes() {
    int axes = parentHelper.getNestedScrollAxes();
    return axes;
  }

  /**
   * 接受了子元素的嵌套滚动
   * <p>
   * 停止回弹动画，并继续向上层父控件发起嵌套滚动
   * </p>
   */
  @Override public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
    // Stopping the scroller lets a child's scroll take over a spring-back that is running; the
    // scroll is then passed upward so this layout can forward what it does not use, and
    // startNestedScroll also marks the gesture active.
    parentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes);
    
    // 停止回弹动画
    smoothScroller.stop();
    
    startNestedScroll(nestedScrollAxes);
  }
  
  /**
   * 可以滚动的子元素停止了滚动
   */
  @Override public void onStopNestedScroll(View target) {
    // The child's end of scrolling is handled like a finger release: stopNestedScroll chooses
    // between loading and spring-back.
    parentHelper.onStopNestedScroll(target);
    stopNestedScroll();
  }
  
  /**
   * 子元素滚动前，已下拉且向上滚动时由自身先移动并消耗
   */
  @Override public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
    // When the layout is pulled and the child scrolls up (dy > 0), the layout retracts first and
    // claims the whole dy even if moveContent clamped part of it; for example offset 30, dy 50 and
    // resistance 1 give -20, which is clamped to 0, and all 50 are consumed.
    if ((refreshOffset > 0) && (dy > 0) && moveContent(-dy)) {
      consumed[1] += dy;
    } else {
      // 否则交给父控件预处理
      dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }
  }
  
  /**
   * 子元素滚动后，先分发给父控件，再用剩余的距离移动自身
   * <p>
   *   dxConsumed dyConsumed 子对象已消耗<br/>
   *   dxUnconsumed dyUnconsumed 子对象未消耗
   * </p>
   */
  @Override  public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    // Outer parents get the child's leftover first; the rest, corrected by this view's window
    // shift, then moves this layout, and a negative dyUnconsumed (child at its top, finger pulling
    // down) raises the offset.
    dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    // 约定消耗
    int dy = dyUnconsumed + offsetInWindow[1];
    moveContent(-dy);
  }
  
  /**
   * 按阻力移动内容
   * <pre>
   * when state:
   *   1、正在加载的时候不变化
   * when scroll:
   *   1、小于0时停在0
   *   2、大于头部高度时停在头部高度
   * </pre>
   *
   * @return 是否产生移动
   */
  private boolean moveContent(int distance) {
    // 计算滚动偏移阻力
    distance = (int)(distance * headerView.getResistance());

    boolean isChange = false;
    // With resistance 0.5, header height 150 and offset 100, a distance of 40 becomes 20 and
    // offset 120 is applied; from 140 it gives 160, clamped to 150; at 150 it returns false. The
    // int cast truncates, so 1 × 0.5 becomes 0. While LOADING nothing moves and false is returned.
    int offset = refreshOffset + distance;
    
    // The header's measured height caps the pull, so the ratio limit in measureHeader also bounds
    // how far the content can move.
    int height = this.headerView.getMeasuredHeight();
    // 正在加载的时候不许滚动
    if (state != RefreshState.LOADING) {
      if (offset < 0) {
        // 已在顶部则不移动，否则回到顶部
        if (refreshOffset == 0) {
          return false;
        }
        offset = 0;
      } else if (offset > height) {
        // 已在头部高度则不移动，否则停在头部高度
        if (refreshOffset == height) {
          return false;
        }
        offset = height;
      }
      updateOffset(offset);
      isChange = true;
    }
    return isChange;
  }

  /**
   * 更新当前移动的距离
   * <p>
   * 主要包含复位和下拉分界处理
   * <pre>
   * 功能：
   *    1、超过刷新位置，准备加载
   *    2、未到刷新位置，准备复位
   *    3、回到原始位置，复位
   * </pre>
   * </p>
   */
  private void updateOffset(int destOffset) {
    // Callers are moveContent and each SmoothScroller frame; the state checks compare the new
    // offset with the header's refresh position P.
    int srcOffset = refreshOffset;
    
    // 移动相应位置
    refreshOffset = destOffset;
    
    // 设置偏移量
    int deltaOffset = refreshOffset - srcOffset;
    
    // 正在加载时不改变状态
    if (state != RefreshState.LOADING) {
      // With P = 100: going 0→20 enters PREPARE_RESET, 20→110 enters PREPARE_LOADING, 110→90
      // returns to PREPARE_RESET, and 90→0 ends in RESET. The two prepare callbacks fire only on
      // entering their state. SUCCESS and FAILURE are left through these same branches during the
      // spring-back.
      if (state != RefreshState.PREPARE_RESET && ((srcOffset == 0 && refreshOffset > 0) || (refreshOffset < headerView.getRefreshOffsetPosition()))) {
        state = RefreshState.PREPARE_RESET;
        headerView.onPrepareReset();
        statusView.onPrepareReset();
      } else if (state != RefreshState.PREPARE_LOADING && refreshOffset >= headerView.getRefreshOffsetPosition()) {
        state = RefreshState.PREPARE_LOADING;
        headerView.onPrepareLoading();
        statusView.onPrepareLoading();
      }
      // This check runs after the branch above, so a frame that lands on 0 can fire onPrepareReset
      // and then onReset, ending in RESET.
      if (srcOffset > 0 && refreshOffset == 0) {
        state = RefreshState.RESET;
        headerView.onReset();
        statusView.onReset();
      }
    }
    //可滚动列表的滚动偏移量，头部，状态
    headerView.onScroll(contentView, headerView, statusView, deltaOffset);
    
    // 百分比
    float percent = (float)((1.0 * refreshOffset) / headerView.getRefreshOffsetPosition());
    // percent is the offset relative to the refresh position; for example 50 of 100 gives 0.5, and
    // it goes above 1 past that position.
    headerView.setPercent(percent);
    
    // 重绘
    invalidate();
  }

  // 接受惯性滚动，忽略
  @Override public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
    // Returning false leaves flings to the child and outer parents; this layout reacts only to
    // scroll distances.
    return false;
  }
  
  // 接受惯性滚动之后回调，忽略
  @Override public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
    return false;
  }

  /**
   * 设置是否支持嵌套滚动
   */
  @Override public void setNestedScrollingEnabled(boolean enabled) {
    childHelper.setNestedScrollingEnabled(enabled);
  }
  
  /**
   * 是否允许进行嵌套滚动
   */
  @Override public boolean isNestedScrollingEnabled() {
    boolean isEnabled = childHelper.isNestedScrollingEnabled();
    return isEnabled;
  }
  
  /**
   * 开始嵌套滚动
   *
   * @return 是否找到接受嵌套滚动的父元素
   */
  @Override   public boolean startNestedScroll(int axes) {
    // 标记为触摸或滚动中
    touchActive = true;
    // Marks the gesture as active for both touch and nested scrolls; the finish methods check this
    // before springing back.
    boolean start = childHelper.startNestedScroll(axes);
    return start;
  }
  
  /**
   * 停止嵌套滚动
   * <p>
   * 松手后根据状态开始加载或回弹
   * </p>
   */
  @Override public void stopNestedScroll() {
    // Called on finger release, at the end of a child's nested scroll, and from
    // SmoothScroller.finishScroll after a startRefreshing scroll. With P = 100, a release at 130
    // in PREPARE_LOADING starts loading and scrolls back to 100; a release at 60 in PREPARE_RESET
    // scrolls to 0; a loading offset at or below 100 stays where it is.
    touchActive = false;
    // 处于加载提示区域，刷新并显示提示
    if (state == RefreshState.PREPARE_LOADING) {
      state = RefreshState.LOADING;
      headerView.onLoading();
      statusView.onLoading();
      if (refreshListener != null) {
        refreshListener.onRefresh();
      }
    }
    int refreshOffsetPosition = headerView.getRefreshOffsetPosition();
    if (refreshOffset > refreshOffsetPosition && state == RefreshState.LOADING) { // 加载中且超过刷新位置，回到刷新位置
      smoothScroller.startScroll(refreshOffset, headerView.getRefreshOffsetPosition(), 200);
    } else if (state != RefreshState.LOADING) { // 非加载状态，回到顶部
      smoothScroller.startScroll(refreshOffset, 0, 200);
    }
    // 结束嵌套滚动
    childHelper.stopNestedScroll();
  }
  
  /**
   * 是否有嵌套滚动的父元素
   */
  @Override public boolean hasNestedScrollingParent() {
    boolean parent = childHelper.hasNestedScrollingParent();
    return parent;
  }
  
  /**
   * 滑动滚动分发事件
   */
  @Override
  public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
    // The dispatch methods forward to childHelper, which writes this view's window shift into
    // offsetInWindow when a parent acts on the scroll.
    boolean is = childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    return is;
  }
  
  /**
   * 预滚动分发事件
   */
  @Override public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
    boolean is = childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    return is;
  }
  
  /**
   * 惯性滚动分发事件
   */
  @Override public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
    boolean is = childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    return is;
  }
  
  /**
   * 惯性滚动前分发事件
   */
  @Override public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
    boolean is = childHelper.dispatchNestedPreFling(velocityX, velocityY);
    return is;
  }
  
  /**
   * 测量各个子控件，自身大小取给定的尺寸
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // ensureViews must run first because the measure helpers use the header, content and status
    // fields.
    ensureViews();
    
    measureContent(widthMeasureSpec, heightMeasureSpec);
    measureHeader(widthMeasureSpec, heightMeasureSpec);
    measureStatus(widthMeasureSpec, heightMeasureSpec);
    
    // The layout takes the spec sizes whatever the mode, so an AT_MOST spec still yields its full
    // size.
    super.setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
  }
  
  private void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
    final View contentView = this.contentView;
    
    // 获取属性
    MarginLayoutParams lp = (MarginLayoutParams)contentView.getLayoutParams();
    int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
    // Content height is forced to EXACTLY the available height, so MATCH_PARENT content fills the
    // layout even under an AT_MOST spec.
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
    int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
    contentView.measure(childWidthSpec, childHeightSpec);
  }
  
  private void measureHeader(int widthMeasureSpec, int heightMeasureSpec) {
    final View headerView = this.headerView;
    
    // 获取属性
    MarginLayoutParams lp = (MarginLayoutParams)headerView.getLayoutParams();
    int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
    // The header is capped at a fraction of the layout height; for example 1000 with ratio 0.3
    // gives an AT_MOST limit of 300, which also caps the pull in moveContent.
    int height = (int)(MeasureSpec.getSize(heightMeasureSpec) * this.headerView.getRefreshRatio());
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
    int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
    headerView.measure(childWidthSpec, childHeightSpec);
  }
  
  private void measureStatus(int widthMeasureSpec, int heightMeasureSpec) {
    final View statusView = this.statusView;
    
    // 获取属性
    MarginLayoutParams lp = (MarginLayoutParams)statusView.getLayoutParams();
    int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
    // Status is measured with the original spec, but layoutStatus sizes it to the content's
    // measured size.
    int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
    statusView.measure(childWidthSpec, childHeightSpec);
  }
  
  /**
   * 布置各个控件的位置
   *
   * 按下拉偏移量布置内容、头部和状态控件
   */
  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    ensureViews();
    
    layoutContent();
    layoutHeader();
    layoutStatus();
  }
  
  private void layoutContent() {
    if (this.contentView != null) {
      final Rect childFrame = new Rect();
      
      MarginLayoutParams lp = (MarginLayoutParams)this.contentView.getLayoutParams();
      childFrame.left = getPaddingLeft() + lp.leftMargin;
      // Content moves down by refreshOffset; at 0 it sits at the top padding.
      childFrame.top = getPaddingTop() + refreshOffset + lp.topMargin;
      childFrame.right = childFrame.left + this.contentView.getMeasuredWidth();
      childFrame.bottom = childFrame.top + this.contentView.getMeasuredHeight();
      
      //按下拉偏移量下移
      this.contentView.layout(childFrame.left, childFrame.top, childFrame.right, childFrame.bottom);
    }
  }
  
  private void layoutHeader() {
    if (this.headerView != null) {
      final Rect childFrame = new Rect();
      // 头部位于内容上方，随下拉偏移量下移
      MarginLayoutParams lp = (MarginLayoutParams)this.headerView.getLayoutParams();
      childFrame.left = getPaddingLeft() + lp.leftMargin;
      // The header's bottom sits refreshOffset below the top padding, less its bottom margin, so
      // at offset 0 it is fully hidden above; with header 150, offset 150 and no padding or
      // margin, top is 0 and bottom is 150.
      childFrame.top = getPaddingTop() + refreshOffset - lp.bottomMargin - this.headerView.getMeasuredHeight();
      childFrame.right = childFrame.left + this.headerView.getMeasuredWidth();
      childFrame.bottom = childFrame.top + this.headerView.getMeasuredHeight();
      // The frame that the header's adjustBounds returns is the one laid out.
      Rect adjust = this.headerView.adjustBounds(childFrame);
      this.headerView.layout(adjust.left, adjust.top, adjust.right, adjust.bottom);
    }
  }
  
  private void layoutStatus() {
    if (this.statusView != null) {
      final Rect childFrame = new Rect();
  
      // 状态控件与内容控件大小相同
      MarginLayoutParams lp = (MarginLayoutParams)this.statusView.getLayoutParams();
      childFrame.left = getPaddingLeft() + lp.leftMargin;
      childFrame.top = getPaddingTop() + refreshOffset + lp.topMargin;
      // Width and height come from the content, so the status view covers the content exactly and
      // moves by the same offset.
      childFrame.right = childFrame.left + this.contentView.getMeasuredWidth();
      childFrame.bottom = childFrame.top + this.contentView.getMeasuredHeight();
      
      //按下拉偏移量下移
      this.statusView.layout(childFrame.left, childFrame.top, childFrame.right, childFrame.bottom);
    }
  }
  
  @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    // Rejecting other params makes ViewGroup convert them through generateLayoutParams(lp), which
    // keeps the MarginLayoutParams casts in measure and layout valid.
    return p instanceof MarginLayoutParams;
  }
  
  protected MarginLayoutParams createMarginParams() {
    return new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }
  
  protected MarginLayoutParams copyMarginParams(ViewGroup.LayoutParams lp) {
    return new MarginLayoutParams(lp);
  }
  
  public MarginLayoutParams parseMarginParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }
  
  /**
   * 从指定偏移滚动到刷新位置
   */
  private static class OffsetRunnable implements Runnable {
    private boolean scheduled = false;//是否已经运行
    private int duration;
    private int fromOffset;
    private RefreshLayout layout;
    
    public OffsetRunnable(RefreshLayout layout) {
      this.layout = layout;
    }
    
    @Override public void run() {
      // 从fromOffset滚动到刷新位置；刷新已结束时不再滚动
      if (layout.state == RefreshState.LOADING) {
        // If a finish call has already left LOADING, nothing scrolls, and that call's own
        // spring-back is left alone.
        layout.smoothScroller.startScroll(fromOffset, layout.headerView.getRefreshOffsetPosition(), duration);
      }
    }
  }
  
  /**
   * 回弹滚动动画
   *
   * 通过post循环执行，逐帧更新偏移量 <br/>
   */
  private static class SmoothScroller implements Runnable {
    private boolean running = false;//是否已经运行
    private RefreshLayout layout;
    private Scroller scroller;
    
    public SmoothScroller(RefreshLayout layout, Interpolator interpolator) {
      this.layout = layout;
      scroller = new Scroller(this.layout.getContext(), interpolator);
    }
    
    public void startScroll(int fromY, int toY, int duration) {
      // 起点和终点一致，结束运行
      if (fromY == toY) {
        // Equal start and end still go through finishScroll, so a startRefreshing that is already
        // at the refresh position still ends its nested scroll.
        finishScroll();
      } else {
        // The Scroller's y axis carries the offset directly; for example fromY 130 and toY 100
        // give dY -30 over 200 ms, and each frame passes getCurrY to updateOffset.
        int dY = toY - fromY;
        
        // 停止触发
        layout.removeCallbacks(this);
        // 强制结束未完成的滚动
        if (!scroller.isFinished()) {
          // Finishing the old animation and dropping its pending frame lets a new target replace a
          // running spring-back, with a single loop posting frames.
          scroller.forceFinished(true);
        }
        
        // 立刻开始动画
        scroller.startScroll(0, fromY, 0, dY, duration);
        // 提交到ViewRoot等待执行
        ViewCompat.postOnAnimation(layout, this);
        // running is set after the first frame is posted; isIdle reads it, so the touch handlers
        // treat a pending spring-back as active.
        running = true;
      }
    }
    
    public void finishScroll() {
      // 结束运行循环
      if (running) {
        layout.removeCallbacks(this);
        running = false;
      }
      // 主动刷新后滚动结束时，结束嵌套滚动
      if (layout.isRefreshing) {
        // isRefreshing is cleared before stopNestedScroll because that call can start another
        // scroll, whose end would otherwise repeat this step.
        layout.isRefreshing = false;
        layout.stopNestedScroll();
      }
    }
    
    /**
     * 不处于运行状态，即停止
     */
    public boolean isIdle() {
      return !running;
    }
    
    /**
     * 立即停止动画
     */
    public void stop() {
      // 立刻停止
      if (!scroller.isFinished()) {
        // Stopping leaves refreshOffset at the last frame's value; it does not jump to the target.
        scroller.forceFinished(true);
      }
      // 完成滚动
      finishScroll();
    }
    
    /**
     * 逐帧执行，直到动画结束
     */
    @Override public void run() {
      // 查看是否处于结束动画状态
      boolean finish = !scroller.computeScrollOffset() || scroller.isFinished();
      // 取出相关Y坐标
      int currY = scroller.getCurrY();
      // Each frame's value is applied before deciding whether to continue, so the last frame lands
      // on the target offset.
      layout.updateOffset(currY);
      // 查看应该继续循环，还是结束动画
      if (!finish) {
        ViewCompat.postOnAnimation(layout, this);
      } else {
        finishScroll();
      }
    }
  }
}
