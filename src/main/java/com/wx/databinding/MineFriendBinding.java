/*
 * Binds a friend-list screen: a friend-count string fills a header TextView, and an ActionItem and
 * a keyword string go to an included toolbar. The RefreshRecyclerView is only exposed and has no
 * bound values. Setters set dirty bits and request a rebind. executeBindings() copies and clears
 * the bits, formats the count, updates the toolbar and flushes it. No observable is registered, so
 * only the setters and invalidateAll() trigger updates.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class MineFriendBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 friendCount, 0x2 presenter, 0x4 keyword, 0x8 rebind everything. 0x10 and 0x20 are
     * local branch bits inside executeBindings().
     */
    private     long mDirtyFlags = -1L;
    private final com.wx.databinding.IncludeToolbarBinding toolbar;

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    /**
     * Found by id through sViewsWithIds at index 3. Unlike the bound views, its tag is not cleared
     * and no value is bound to it.
     */
    public final com.wx.widget.RefreshRecyclerView recyclerView;
    private com.wx.basic.ActionItem presenter;
    private java.lang.String friendCount;
    private java.lang.String keyword;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{2}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    public MineFriendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, which matches onFieldChange() always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolbar = (com.wx.databinding.IncludeToolbarBinding) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (com.wx.widget.RefreshRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so a full rebind must reset them as well.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (127 == variableId) {
            setFriendCount((java.lang.String) variable);
        }
        else if (290 == variableId) {
            setPresenter((com.wx.basic.ActionItem) variable);
        }
        else if (527 == variableId) {
            setKeyword((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFriendCount(java.lang.String FriendCount) {
        this.friendCount = FriendCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    public void setPresenter(com.wx.basic.ActionItem Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setKeyword(java.lang.String Keyword) {
        this.keyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String FriendCount = this.friendCount;
        boolean androidtextEmpty = false;
        java.lang.String javaLangStringFriendCount = null;
        com.wx.basic.ActionItem presenter = this.presenter;
        java.lang.String keyword = this.keyword;
        // 0x9 means friendCount changed or everything is rebound. A null count sets local bit 0x20
        // and any other value sets 0x10, and only 0x10 lets the format call below run.
        if ((dirtyFlags & 0x9L) != 0) {

                // read FriendCount == null
                androidtextEmpty = FriendCount == null;
            if ((dirtyFlags & 0x9L) != 0) {
                if(androidtextEmpty) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // Skipped for a null count, so no null argument reaches my_friend_count.
        if ((dirtyFlags & 0x10L) != 0) {

                // read @string/my_friend_count % FriendCount
                javaLangStringFriendCount = mboundView1.getResources().getString(R.string.my_friend_count, FriendCount);
        }

        java.lang.String globalJavaLangStringFriendCount = null;
        // Example: friendCount "5" shows my_friend_count formatted with "5", while null shows the
        // fixed my_friend_count_zero text. An empty string is not null, so it takes the formatted
        // path.
        if ((dirtyFlags & 0x9L) != 0) {

                // read FriendCount == null ? @string/my_friend_count_zero : @string/my_friend_count % FriendCount
                globalJavaLangStringFriendCount = androidtextEmpty ? mboundView1.getResources().getString(R.string.my_friend_count_zero) : javaLangStringFriendCount;
        }
        // presenter goes to the toolbar's action item on 0x2 or 0x8, and keyword becomes the
        // toolbar title on 0x4 or 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                toolbar.setActionItem(presenter);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                toolbar.setTitle(keyword);
        }

        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, globalJavaLangStringFriendCount);
        }
        // Flushes the toolbar on every pass, so values set on it just above appear at once.
        this.toolbar.executePendingBindings();
    }

    /**
     * Throws RuntimeException unless root carries this layout's tag, then builds the binding.
     */
    public static MineFriendBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_mine_friend_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new com.wx.databinding.MineFriendBinding(bindingComponent, root);
    }

}
