/*
 * Binds seven inputs onto a search toolbar: a back item, a keyword, a showActions flag, a clear
 * item, a search item, a hint text and a search text. Each setter ORs its own bit into mDirtyFlags
 * and requests a rebind. executeBindings() snapshots and clears those bits under the lock,
 * computes only the values whose bits are set, then writes only the matching views. showActions
 * switches two pairs of views in opposite directions. A null keyword falls back to a string
 * resource for the input's hint. invalidateAll(), called from the constructor, sets the
 * full-refresh bit so the first pass writes every view.
 */
package com.wx.databinding;

import android.view.View;

import com.wx.basic.ActionItem;
import com.pridera.R;

/**
 * Binding for a search toolbar. Dirty bits: 0x1 item, 0x2 keyword, 0x4 showActions, 0x8 clearItem,
 * 0x10 searchItem, 0x20 hintText, 0x40 searchText, 0x80 full refresh. Several values feed views
 * whose names differ from theirs; see the notes in executeBindings().
 */
public class IncludeToolbarSearchBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final com.wx.widget.CleanEditText searchInput;
    public final android.widget.ImageView clearButton;
    public final android.widget.ImageView backIcon;
    private final android.support.v7.widget.Toolbar toolbar;
    private final android.widget.LinearLayout filterLayout;
    private final android.widget.TextView cancelText;
    public final android.widget.TextView searchButton;
    private ActionItem mItem;
    private String mKeyword;
    private boolean mShowActions;
    private ActionItem mClearItem;
    private ActionItem mSearchItem;
    private String mHintText;
    private String mSearchText;
    private long mDirtyFlags = -1;

    public IncludeToolbarSearchBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Seven slots. The casts expect slot 0 to be the Toolbar, slots 1 and 6 ImageViews, slot 2
        // a LinearLayout, slot 3 a CleanEditText and slots 4 and 5 TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.searchInput = (com.wx.widget.CleanEditText) bindings[3];
        this.searchInput.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[1];
        this.clearButton.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[6];
        this.backIcon.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[0];
        this.toolbar.setTag(null);
        this.filterLayout = (android.widget.LinearLayout) bindings[2];
        this.filterLayout.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[4];
        this.cancelText.setTag(null);
        this.searchButton = (android.widget.TextView) bindings[5];
        this.searchButton.setTag(null);
        // Attaches this binding to the root so the library can find it from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings(), so this single bit forces every view to be
            // rewritten.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids shared with IncludeToolbarLeftTextBinding reach different setters here: 444 sets
        // the back item, 290 the search item and 527 the hint text. Unknown ids return false.
        switch (variableId) {
            case 444:
                setItem((ActionItem) variable);
                return true;
            case 290:
                setSearchItem((ActionItem) variable);
                return true;
            case 449:
                setClearItem((ActionItem) variable);
                return true;
            case 289:
                setKeyword((String) variable);
                return true;
            case 485:
                // Casting an Object to boolean unboxes a Boolean. A null value throws
                // NullPointerException and any other type throws ClassCastException.
                setShowActions((boolean) variable);
                return true;
            case 288:
                setSearchText((String) variable);
                return true;
            case 527:
                setHintText((String) variable);
                return true;
        }
        return false;
    }

    public void setItem(ActionItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    /**
     * The keyword feeds the input's hint, not its text.
     */
    public void setKeyword(String Keyword) {
        this.mKeyword = Keyword;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(289);
        super.requestRebind();
    }

    public void setShowActions(boolean ShowActions) {
        this.mShowActions = ShowActions;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(485);
        super.requestRebind();
    }

    public void setClearItem(ActionItem ClearItem) {
        this.mClearItem = ClearItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }

    public void setSearchItem(ActionItem SearchItem) {
        this.mSearchItem = SearchItem;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setHintText(String HintText) {
        this.mHintText = HintText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setSearchText(String SearchText) {
        this.mSearchText = SearchText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(288);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were reserved in the constructor, so there is never a field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter called during this pass
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keywordJavaLangStringEmptySearchInputGetResourcesGetStringR_stringInputKeyword = null;
        android.view.View.OnClickListener clearItemClickListener = null;
        android.graphics.drawable.Drawable searchItemIcon = null;
        java.lang.String clearItemText = null;
        com.wx.basic.ActionItem item = mItem;
        java.lang.String keyword = mKeyword;
        int showActionsCANCELSEARCH = 0;
        boolean showActions = mShowActions;
        int showActionsEMPTY = 0;
        int searchItemVisibility = 0;
        boolean keywordnull = false;
        com.wx.basic.ActionItem clearItem = mClearItem;
        boolean searchItemnull = false;
        com.wx.basic.ActionItem searchItem = mSearchItem;
        android.graphics.drawable.Drawable itemIcon = null;
        android.view.View.OnClickListener searchItemClickListener = null;
        android.view.View.OnClickListener itemClickListener = null;
        java.lang.String hintText = mHintText;
        java.lang.String searchText = mSearchText;

        // With a null back item, both the listener and the icon stay null, so the back icon loses
        // its click handler and image. Its visibility is set only from showActions.
        if ((dirtyFlags & 0x81L) != 0) {
            if (item != null) {
                // read item.clickListener
                itemClickListener = item.clickListener;
                // read item.icon
                itemIcon = item.icon;
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {


            keywordnull = (keyword) == (null);
            if ((dirtyFlags & 0x82L) != 0) {
                if (keywordnull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // A null keyword shows the input_keyword resource string. Any non-null keyword,
            // including an empty one, is shown as it is.
            keywordJavaLangStringEmptySearchInputGetResourcesGetStringR_stringInputKeyword = keywordnull ? searchInput.getResources().getString(R.string.input_keyword) : keyword;
        }
        // Example: showActions true gives GONE for the back icon and the cancel text and VISIBLE
        // for the filter layout and the search button. False gives the opposite on all four.
        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if (showActions) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
            }
            showActionsCANCELSEARCH = showActions ? android.view.View.GONE : android.view.View.VISIBLE;
            showActionsEMPTY = showActions ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null clear item leaves both its listener and its text null, so the view that shows it
        // loses both.
        if ((dirtyFlags & 0x88L) != 0) {
            if (clearItem != null) {
                // read clearItem.clickListener
                clearItemClickListener = clearItem.clickListener;
                // read clearItem.text
                clearItemText = clearItem.text;
            }
        }
        // The search item follows the same pattern as the left item in the other toolbar: null
        // gives INVISIBLE, which keeps its space, plus a null listener and icon.
        if ((dirtyFlags & 0x90L) != 0) {


            searchItemnull = (searchItem) == (null);
            if ((dirtyFlags & 0x90L) != 0) {
                if (searchItemnull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if (searchItem != null) {
                // read searchItem.clickListener
                searchItemClickListener = searchItem.clickListener;
                // read searchItem.icon
                searchItemIcon = searchItem.icon;
            }

            // read searchItem == null ? View.INVISIBLE : View.VISIBLE
            searchItemVisibility = searchItemnull ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Mask 0x82 means the hint changes only with the keyword or a full refresh. The
            // input's text is written separately under mask 0xc0.
            this.searchInput.setHint(keywordJavaLangStringEmptySearchInputGetResourcesGetStringR_stringInputKeyword);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // 0xc0 is the searchText bit 0x40 plus the full-refresh bit 0x80.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchText);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // The clear button shows the search item: its listener, icon and visibility all come
            // from mSearchItem.
            this.clearButton.setOnClickListener(searchItemClickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.clearButton, searchItemIcon);
            this.clearButton.setVisibility(searchItemVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The back icon's visibility is not set here. The 0x84 block below sets it, so a
            // change of back item leaves the visibility that showActions last set.
            this.backIcon.setOnClickListener(itemClickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backIcon, itemIcon);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.backIcon.setVisibility(showActionsCANCELSEARCH);
            this.filterLayout.setVisibility(showActionsEMPTY);
            this.cancelText.setVisibility(showActionsCANCELSEARCH);
            this.searchButton.setVisibility(showActionsEMPTY);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // The cancel text shows hintText (mask 0xa0 is bit 0x20 plus the full refresh), while
            // its visibility comes from showActions.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cancelText, hintText);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // The search button takes the clear item's listener and text. Its visibility comes
            // from showActions.
            this.searchButton.setOnClickListener(clearItemClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.searchButton, clearItemText);
        }
    }

    public static IncludeToolbarSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Any other tag, or none, throws
        // RuntimeException.
        if (!"layout/include_toolbar_search_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new IncludeToolbarSearchBinding(bindingComponent, view);
    }

}
