/*
 * Binds a merchant list screen made of an included search toolbar and an empty-state view whose
 * visibility follows a boolean. Seven variables each own one dirty bit, and executeBindings
 * forwards each dirty value into the toolbar binding before flushing it. The included toolbar
 * binding is also observed as local field 0, and changes it reports mark bit 0x1. The variable
 * names don't line up with the toolbar setters: the title becomes search text, the header item
 * becomes the toolbar's search item, the search item goes to setItem, and the keyword becomes hint
 * text.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class ActivityMerchantListBinding extends android.databinding.ViewDataBinding {

  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots. The root at slot 0 contains the included search toolbar, whose binding fills
    // slot 2.
    sIncludes =
      new android.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0,
      new String[] { "include_toolbar_search" },
      new int[] { 2 },
      new int[] { R.layout.include_toolbar_search });
    sViewsWithIds = new SparseIntArray();
    // The divider and the recycler view are found by id, in slots 3 and 4. Neither receives bound
    // values.
    sViewsWithIds.put(R.id.viewDivider, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
  }
  // views
  private final LinearLayout llRoot;
  /**
   * Empty-state view. Its visibility is the only view property this binding sets directly.
   */
  private final android.view.View viewEmpty;
  public final RefreshRecyclerView recyclerView;
  public final android.view.View viewDivider;
  // variables
  private ActionItem mSearchItem;
  private boolean mToolbarVisible;
  private boolean mDividerVisible;
  private ActionItem mHeaderItem;
  private String mKeyword;
  private ActionItem mFilterItem;
  private String mTitle;

  // bit flags of the variables still waiting to be bound
  private long mDirtyFlags = -1L;
  /**
   * The included toolbar binding. Every variable except the divider flag reaches the screen
   * through it.
   */
  public final IncludeToolbarSearchBinding toolbarSearch;

  /**
   * Flags start at -1L (all bits set) until invalidateAll() narrows them to 0x1000.
   */
  public ActivityMerchantListBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // The 1 reserves one observed local field, which onFieldChange handles as field 0, the
    // included toolbar.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.toolbarSearch = (IncludeToolbarSearchBinding) bindings[2];
    this.llRoot = (LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.viewEmpty = (android.view.View) bindings[1];
    this.viewEmpty.setTag(null);
    this.recyclerView = (RefreshRecyclerView) bindings[4];
    this.viewDivider = (android.view.View) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 4096 is 0x1000, the full-rebind bit included in every mask in executeBindings(). The included toolbar is
   * reset as well.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 4096L;
    }
    toolbarSearch.invalidateAll();
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the toolbar counts too, because executeBindings flushes it at the end.
    if (toolbarSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int tag, Object variable) {
    boolean variableSet = true;
    // Each known id goes to its typed setter. A null for a boolean id throws on unboxing, a wrong
    // type throws ClassCastException, and ids not listed return false.
    switch (tag) {
      case 444:
        {
          setSearchItem(
            (com.wx.basic.ActionItem) variable);
        }
        break;
      case 485:
        {
          setToolbarVisible(
            (boolean) variable);
        }
        break;
      case 449:
        {
          setFilterItem(
            (com.wx.basic.ActionItem) variable);
        }
        break;
      case 51:
        {
          setDividerVisible(
            (boolean) variable);
        }
        break;
      case 290:
        {
          setHeaderItem(
            (com.wx.basic.ActionItem) variable);
        }
        break;
      case 527:
        {
          setKeyword(
            (java.lang.String) variable);
        }
        break;
      case 288:
        {
          setTitle(
            (java.lang.String) variable);
        }
        break;
      case 490:
      case 492:
      case 536:
      case 537:
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x2. Forwarded to the toolbar's setItem.
   */
  public void setSearchItem(com.wx.basic.ActionItem SearchItem) {
    this.mSearchItem = SearchItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(444);
    super.requestRebind();
  }
  /**
   * Bit 0x10. Forwarded as the toolbar's setShowActions.
   */
  public void setToolbarVisible(boolean ToolbarVisible) {
    this.mToolbarVisible = ToolbarVisible;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(485);
    super.requestRebind();
  }
  /**
   * Bit 0x20. Forwarded as the toolbar's clear item.
   */
  public void setFilterItem(com.wx.basic.ActionItem FilterItem) {
    this.mFilterItem = FilterItem;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(449);
    super.requestRebind();
  }
  /**
   * Bit 0x100. Sets the empty-state view's visibility: VISIBLE when true, GONE when false. The
   * divider view itself is not touched.
   */
  public void setDividerVisible(boolean DividerVisible) {
    this.mDividerVisible = DividerVisible;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(51);
    super.requestRebind();
  }
  /**
   * Bit 0x200. Forwarded to the toolbar's setSearchItem.
   */
  public void setHeaderItem(com.wx.basic.ActionItem HeaderItem) {
    this.mHeaderItem = HeaderItem;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }
  /**
   * Bit 0x400. Becomes the toolbar's hint text.
   */
  public void setKeyword(String Keyword) {
    this.mKeyword = Keyword;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(527);
    super.requestRebind();
  }
  /**
   * Bit 0x800. Becomes the toolbar's search text.
   */
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(288);
    super.requestRebind();
  }
  public String getTitle() {
    return mTitle;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included toolbar, is handled. Any other id returns false and
    // requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onToolbarSearchChanged((IncludeToolbarSearchBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarSearchChanged(IncludeToolbarSearchBinding toolbarSearch, int fieldId) {
    switch (fieldId) {
      // A change with field id 0 sets bit 0x1 and returns true, which tells the base class this
      // binding is dirty. Other field ids are ignored.
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are swapped out under the lock, so a setter called during this pass marks the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wx.basic.ActionItem searchItem = null;
    boolean toolbarVisible = false;
    com.wx.basic.ActionItem filterItem = null;
    int dividerVisibleViewEmptyAndroidViewVisibleViewGoneViewVisible = 0;
    boolean dividerVisible = false;
    com.wx.basic.ActionItem headerItem = null;
    java.lang.String keyword = null;
    java.lang.String title = null;

    searchItem = mSearchItem;
    toolbarVisible = mToolbarVisible;
    filterItem = mFilterItem;
    dividerVisible = mDividerVisible;
    headerItem = mHeaderItem;
    keyword = mKeyword;
    title = mTitle;

    // 0x1100 is the divider bit plus the full-rebind bit. For example, setDividerVisible(false)
    // leaves flags 0x100, this test passes and the empty view gets GONE.
    if ((dirtyFlags & 0x1100L) != 0) {

        if ((dirtyFlags & 0x1100L) != 0) {
            if(dividerVisible){
                    dirtyFlags |= 0x4000L;
            }
            else{
                    dirtyFlags |= 0x2000L;
            }
        }

        dividerVisibleViewEmptyAndroidViewVisibleViewGoneViewVisible = dividerVisible ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Each test below pushes one toolbar value. After setTitle alone the flags are 0x800, so only
    // the 0x1800 test passes and only the search text is resent.
    if ((dirtyFlags & 0x1800L) != 0) {

      this.toolbarSearch.setSearchText(title);
    }
    if ((dirtyFlags & 0x1200L) != 0) {

      this.toolbarSearch.setSearchItem(headerItem);
    }
    if ((dirtyFlags & 0x1002L) != 0) {

      this.toolbarSearch.setItem(searchItem);
    }
    if ((dirtyFlags & 0x1020L) != 0) {

      this.toolbarSearch.setClearItem(filterItem);
    }
    if ((dirtyFlags & 0x1010L) != 0) {

      this.toolbarSearch.setShowActions(toolbarVisible);
    }
    if ((dirtyFlags & 0x1400L) != 0) {

      this.toolbarSearch.setHintText(keyword);
    }
    if ((dirtyFlags & 0x1100L) != 0) {

      // GONE removes the view from layout entirely, unlike INVISIBLE, which would keep its space.
      this.viewEmpty.setVisibility(dividerVisibleViewEmptyAndroidViewVisibleViewGoneViewVisible);
    }
    // Flushes the toolbar on every pass, so the values just forwarded are applied now rather than
    // on its own later frame.
    this.toolbarSearch.executePendingBindings();
  }

  public static ActivityMerchantListBinding bind(android.view.View view,
      android.databinding.DataBindingComponent bindingComponent) {
    // Roots without this layout's tag are rejected with a RuntimeException before mapping.
    if (!"layout/activity_merchant_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMerchantListBinding(bindingComponent, view);
  }
}
