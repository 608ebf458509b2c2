/*
 * Binds a search screen with four parts: a left image view driven by one ActionItem, a right text
 * view driven by another, a type label taken from a SearchActivity.SearchType, and click listeners
 * for an item row and a button. Each of the five setters stores its value, sets its own dirty bit
 * (0x1 through 0x10) and requests a rebind; 0x20 is the full-rebind bit set by invalidateAll.
 * executeBindings snapshots and clears the bits, derives text, icon, listener and visibility from
 * the inputs that changed, then writes them to views grouped by the same masks. The keyword edit
 * text is found by id through sViewsWithIds and is bound to no variable here.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.home.search.SearchActivity;
import com.wx.widget.CleanEditText;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class SearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.editKeyWord, 7);
    }

    public final CleanEditText editKeyWord;
    public final ImageView imageView;
    public final RefreshRecyclerView recyclerView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    private final LinearLayout rootLayout;
    private final LinearLayout itemLayout;
    private final TextView searchButton;
    /**
     * Bit map: 0x1 detail, 0x2 back listener, 0x4 sub detail, 0x8 item listener, 0x10 search data,
     * 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;
    private View.OnClickListener mItemClickListener;
    private SearchActivity.SearchType mSearchData;
    private ActionItem mDetail;
    private ActionItem mSubDetail;
    private View.OnClickListener mBackListener;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are eight slots: 0 root, 1 image view, 2 item layout, 3 and 4 the text views, 5
        // recycler view, 6 search button, and 7 the keyword edit text found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.editKeyWord = (CleanEditText) bindings[7];
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (LinearLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.searchButton = (TextView) bindings[6];
        this.searchButton.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.firstTextView = (TextView) bindings[3];
        this.firstTextView.setTag(null);
        this.secondTextView = (TextView) bindings[4];
        this.secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings, so the next pass rewrites every view,
            // including the one-time recyclerView.setEnabled(false).
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the five ids handled. A value of the wrong type for its id fails
        // the cast with a ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                // the left (navigation) item goes to the image view on the left
                setSubDetail((ActionItem) variable);
                break;
            case 560:
                setBackListener((View.OnClickListener) variable);
                break;
            case 290:
                // the right (action) item: its text and listener go to the second text view
                setDetail((ActionItem) variable);
                break;
            case 453:
                setItemClickListener((View.OnClickListener) variable);
                break;
            case 452:
                setSearchData((SearchActivity.SearchType) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setDetail(ActionItem Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setBackListener(View.OnClickListener BackListener) {
        this.mBackListener = BackListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(560);
        super.requestRebind();
    }

    public void setSubDetail(ActionItem SubDetail) {
        this.mSubDetail = SubDetail;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setItemClickListener(View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(453);
        super.requestRebind();
    }

    public void setSearchData(SearchActivity.SearchType SearchData) {
        this.mSearchData = SearchData;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(452);
        super.requestRebind();
    }

    /**
     * Returns the last value passed to setSearchData, which may be null.
     */
    public SearchActivity.SearchType getSearchData() {
        return this.mSearchData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter that runs later sets a
        // fresh bit and triggers another pass.
        final ActionItem detail = this.mDetail;
        final View.OnClickListener backListener = this.mBackListener;
        final ActionItem subDetail = this.mSubDetail;
        final View.OnClickListener itemClickListener = this.mItemClickListener;
        final SearchActivity.SearchType searchData = this.mSearchData;
        // These defaults are what the views receive when the matching input is null: no icon, no
        // text and no listener. The visibility defaults are overwritten whenever their block runs.
        Drawable subDetailItemInt1Drawable = null;
        String detailItemStr = null;
        int detailVisibility = 0;
        View.OnClickListener detailOnClickListener = null;
        int subDetailVisibility = 0;
        String searchDataTypeName = null;
        View.OnClickListener subDetailOnClickListener = null;
        // Runs when detail changed (0x1) or on a full rebind (0x20). A null detail leaves the text
        // and listener null and makes the second text view INVISIBLE rather than GONE, so it keeps
        // its space in the layout.
        if ((dirtyFlags & 0x21L) != 0) {
            if (detail != null) {
                // read detail.onClickListener
                detailOnClickListener = detail.clickListener;
                // read detail.text
                detailItemStr = detail.text;
            }
            // read detail == null
            final boolean detailItemInt1Boolean = detail == null;
            if ((dirtyFlags & 0x21L) != 0) {
                if (detailItemInt1Boolean) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // read detail == null ? View.INVISIBLE : View.VISIBLE
            detailVisibility = detailItemInt1Boolean ? View.INVISIBLE : View.VISIBLE;
        }
        // Same pattern for subDetail: non-null gives its listener, its icon and VISIBLE; null
        // gives no icon, no listener and INVISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {
            // read subDetail == null
            final boolean subDetailItemInt1Boolean = subDetail == null;
            if ((dirtyFlags & 0x24L) != 0) {
                if (subDetailItemInt1Boolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if (subDetail != null) {
                // read subDetail.onClickListener
                subDetailOnClickListener = subDetail.clickListener;
                // read subDetail.drawable
                subDetailItemInt1Drawable = subDetail.icon;
            }
            // read subDetail == null ? View.INVISIBLE : View.VISIBLE
            subDetailVisibility = subDetailItemInt1Boolean ? View.INVISIBLE : View.VISIBLE;
        }
        // 0x30 is the search data bit 0x10 plus the full bit 0x20. A null searchData leaves the
        // label text null.
        if ((dirtyFlags & 0x30L) != 0) {
            if (searchData != null) {
                // read searchData.typeName
                searchDataTypeName = searchData.getTypeName();
            }
        }
        // The image view's listener, drawable and visibility are written together, so all three
        // come from the same subDetail snapshot.
        if ((dirtyFlags & 0x24L) != 0) {
            this.imageView.setOnClickListener(subDetailOnClickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, subDetailItemInt1Drawable);
            this.imageView.setVisibility(subDetailVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        // The back listener is attached to the search button in slot 6, not to the image view.
        if ((dirtyFlags & 0x22L) != 0) {
            this.searchButton.setOnClickListener(backListener);
        }
        // Only a full rebind disables the recycler view. Later variable changes never touch its
        // enabled state, so anything that re-enables it stays in effect until the next
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.recyclerView.setEnabled(false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.firstTextView, searchDataTypeName);
        }
        // Suppose setDetail gets an item whose text is "A", giving the word 0x1. 0x1&0x21 is
        // nonzero, so the second text view gets the item's listener, the text "A" and VISIBLE. The
        // image view's check, 0x1&0x24, is zero, so it is skipped.
        if ((dirtyFlags & 0x21L) != 0) {
            this.secondTextView.setOnClickListener(detailOnClickListener);
            TextViewBindingAdapter.setText(this.secondTextView, detailItemStr);
            this.secondTextView.setVisibility(detailVisibility);
        }
    }

    public static SearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the activity_search layout is accepted.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBinding(bindingComponent, view);
    }
}
