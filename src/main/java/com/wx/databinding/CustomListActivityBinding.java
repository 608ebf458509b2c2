/*
 * Binds a custom-list screen layout: a header row, three tag rows filled from the first three
 * entries of a TagListBean, an included toolbar and a refresh recycler view. Setters store values,
 * OR a bit into mDirtyFlags under synchronized(this) and request a rebind. executeBindings reads
 * and clears those bits and updates only the affected views. The TagListBean is registered as an
 * observed object, so its change notifications mark the same bit as setTagList. Tag rows beyond
 * the list's size are made invisible and disabled.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.CustomTagItemBean;
import com.wx.retrofit.bean.TagListBean;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;

public class CustomListActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseIncludes;
    public final RefreshRecyclerView refreshRecyclerView;

    /**
     * Bits: 1 tagList, 2 second tag click, 4 pageViewModel, 8 header click, 16 third tag click, 32
     * first tag click, 64 toolbarViewModel, 128 toolbarTitle, 256 full invalidate.
     */
    private long mDirtyFlags;
    private View.OnClickListener onSecondTagClick;
    private ActionItem pageViewModel;
    private TagListBean tagList;
    private View.OnClickListener onHeaderClick;
    private View.OnClickListener onThirdTagClick;
    private View.OnClickListener onFirstTagClick;
    private ActionItem toolbarViewModel;
    private String toolbarTitle;

    static {
        includes = new ViewDataBinding.IncludedLayouts(13);
        // Layout slot 0 includes include_toolbar, whose binding lands in slot 11 of the 13-entry
        // array.
        includes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{11}, new int[]{R.layout.include_toolbar});
        // The recycler view has no binding tag and is found by its id, then stored in slot 12.
        // That is why it gets no setTag(null) in the constructor.
        sparseIncludes = new SparseIntArray();
        sparseIncludes.put(R.id.recyclerView, 12);
    }

    private final IncludeToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final PercentLinearLayout headerRow;
    private final TextView tagNameText3;
    private final PercentLinearLayout tagRow1;
    private final PictureDraweeView tagIcon1;
    private final TextView tagNameText1;
    private final PercentLinearLayout tagRow2;
    private final PictureDraweeView tagIcon2;
    private final TextView tagNameText2;
    private final PercentLinearLayout tagRow3;
    private final PictureDraweeView tagIcon3;

    public CustomListActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // All bits are set at first; invalidateAll at the end of the constructor replaces them
        // with 256.
        mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, sparseIncludes);
        toolbarBinding = ((IncludeToolbarBinding) bindings[11]);
        rootLayout = ((LinearLayout) bindings[0]);
        rootLayout.setTag(null);
        headerRow = ((PercentLinearLayout) bindings[1]);
        headerRow.setTag(null);
        tagNameText3 = ((TextView) bindings[10]);
        tagNameText3.setTag(null);
        tagRow1 = ((PercentLinearLayout) bindings[2]);
        tagRow1.setTag(null);
        tagIcon1 = ((PictureDraweeView) bindings[3]);
        tagIcon1.setTag(null);
        tagNameText1 = ((TextView) bindings[4]);
        tagNameText1.setTag(null);
        tagRow2 = ((PercentLinearLayout) bindings[5]);
        tagRow2.setTag(null);
        tagIcon2 = ((PictureDraweeView) bindings[6]);
        tagIcon2.setTag(null);
        tagNameText2 = ((TextView) bindings[7]);
        tagNameText2.setTag(null);
        tagRow3 = ((PercentLinearLayout) bindings[8]);
        tagRow3.setTag(null);
        tagIcon3 = ((PictureDraweeView) bindings[9]);
        tagIcon3.setTag(null);
        refreshRecyclerView = ((RefreshRecyclerView) bindings[12]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment leaves only bit 256. Every mask tested in executeBindings contains
            // 256, so the whole layout is rebound.
            mDirtyFlags = 256;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 100:
                setOnHeaderClick((View.OnClickListener) variable);
                return true;
            case 138:
                setTagList((TagListBean) variable);
                return true;
            case 290:
                setToolbarViewModel((ActionItem) variable);
                return true;
            case 444:
                setPageViewModel((ActionItem) variable);
                return true;
            case 510:
                setOnFirstTagClick((View.OnClickListener) variable);
                return true;
            case 511:
                setOnSecondTagClick((View.OnClickListener) variable);
                return true;
            case 512:
                setOnThirdTagClick((View.OnClickListener) variable);
                return true;
            case 527:
                setToolbarTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setOnSecondTagClick(View.OnClickListener onSecondTagClick) {
        this.onSecondTagClick = onSecondTagClick;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(511);
        super.requestRebind();
    }

    public void setPageViewModel(ActionItem pageViewModel) {
        this.pageViewModel = pageViewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setTagList(TagListBean tagList) {
        // Moves the slot-0 observer to the new list before it is stored, so later notifications
        // from it reach onChangeTagList.
        updateRegistration(0, tagList);
        this.tagList = tagList;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    public TagListBean getTagList() {
        return tagList;
    }

    public void setOnHeaderClick(View.OnClickListener onHeaderClick) {
        this.onHeaderClick = onHeaderClick;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    public void setOnThirdTagClick(View.OnClickListener onThirdTagClick) {
        this.onThirdTagClick = onThirdTagClick;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(512);
        super.requestRebind();
    }

    public void setOnFirstTagClick(View.OnClickListener onFirstTagClick) {
        this.onFirstTagClick = onFirstTagClick;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(510);
        super.requestRebind();
    }

    public void setToolbarViewModel(ActionItem toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTagList((TagListBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTagList(TagListBean object, int fieldId) {
        // Only fieldId 0 marks the list bit; other field ids do not trigger a rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener onSecondTagClick = this.onSecondTagClick;
        ActionItem pageViewModel = this.pageViewModel;
        TagListBean tagList = this.tagList;
        View.OnClickListener onHeaderClick = this.onHeaderClick;
        View.OnClickListener onThirdTagClick = this.onThirdTagClick;
        View.OnClickListener onFirstTagClick = this.onFirstTagClick;
        ActionItem toolbarViewModel = this.toolbarViewModel;
        String toolbarTitle = this.toolbarTitle;
        String firstTagName = null;
        String secondTagName = null;
        String thirdTagName = null;
        String firstTagIcon = null;
        String secondTagIcon = null;
        String thirdTagIcon = null;
        boolean hasFirstTag = false;
        boolean hasSecondTag = false;
        boolean hasThirdTag = false;
        int firstVisibility = 0;
        int secondVisibility = 0;
        int thirdVisibility = 0;
        // 257 is 256 | 1: the tag rows are recomputed on a list change or a full invalidate. A
        // null bean or a null list leaves size 0 and all three rows hidden.
        if ((dirtyFlags & 257) != 0) {
            ArrayList<CustomTagItemBean> tagsList = null;
            if (tagList != null) {
                tagsList = tagList.getTagsList();
            }
            CustomTagItemBean firstTag = null;
            CustomTagItemBean secondTag = null;
            CustomTagItemBean thirdTag = null;
            int size = 0;
            if (tagsList != null) {
                size = tagsList.size();
                // the list may hold fewer than three tags
                thirdTag = size > 2 ? tagsList.get(2) : null;
                secondTag = size > 1 ? tagsList.get(1) : null;
                firstTag = size > 0 ? tagsList.get(0) : null;
            }
            // Example: with two tags, hasFirstTag and hasSecondTag are true and hasThirdTag is
            // false, so only the third row is hidden.
            hasFirstTag = size > 0;
            hasSecondTag = size > 1;
            hasThirdTag = size > 2;
            if ((dirtyFlags & 257) != 0) {
                dirtyFlags = hasFirstTag ? dirtyFlags | 1024 : dirtyFlags | 512;
            }
            if ((dirtyFlags & 257) != 0) {
                dirtyFlags = hasSecondTag ? dirtyFlags | 4096 : dirtyFlags | 2048;
            }
            if ((dirtyFlags & 257) != 0) {
                dirtyFlags = hasThirdTag ? dirtyFlags | 16384 : dirtyFlags | 8192;
            }
            // A slot that holds a null tag object keeps a null name and icon, even when its row
            // counts as present.
            if (thirdTag != null) {
                thirdTagName = thirdTag.getTagName();
                thirdTagIcon = thirdTag.getTagIcon();
            }
            if (secondTag != null) {
                secondTagName = secondTag.getTagName();
                secondTagIcon = secondTag.getTagIcon();
            }
            if (firstTag != null) {
                firstTagName = firstTag.getTagName();
                firstTagIcon = firstTag.getTagIcon();
            }
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a missing tag's row is hidden but
            // still takes up its space in the layout.
            firstVisibility = hasFirstTag ? 0 : 4;
            secondVisibility = hasSecondTag ? 0 : 4;
            thirdVisibility = hasThirdTag ? 0 : 4;
        }
        // 320 is 256 | 64, the toolbar action item. 260 below is 256 | 4, the navigation item, and
        // 384 is 256 | 128, the title.
        if ((dirtyFlags & 320) != 0) {
            toolbarBinding.setActionItem(toolbarViewModel);
        }
        if ((dirtyFlags & 260) != 0) {
            toolbarBinding.setNavigationItem(pageViewModel);
        }
        if ((dirtyFlags & 384) != 0) {
            toolbarBinding.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 264) != 0) {
            headerRow.setOnClickListener(onHeaderClick);
        }
        // Each row is also disabled when its tag is missing, so its click listener cannot fire on
        // a hidden, empty row. This block runs only under 257, so the null defaults from a skipped
        // branch are never written.
        if ((dirtyFlags & 257) != 0) {
            TextViewBindingAdapter.setText(tagNameText3, thirdTagName);
            tagRow1.setVisibility(firstVisibility);
            tagRow1.setEnabled(hasFirstTag);
            PictureDraweeView.loadResizedPictureUrl(tagIcon1, firstTagIcon);
            TextViewBindingAdapter.setText(tagNameText1, firstTagName);
            tagRow2.setVisibility(secondVisibility);
            tagRow2.setEnabled(hasSecondTag);
            PictureDraweeView.loadResizedPictureUrl(tagIcon2, secondTagIcon);
            TextViewBindingAdapter.setText(tagNameText2, secondTagName);
            tagRow3.setVisibility(thirdVisibility);
            tagRow3.setEnabled(hasThirdTag);
            PictureDraweeView.loadResizedPictureUrl(tagIcon3, thirdTagIcon);
        }
        // 288 is 256 | 32, 258 is 256 | 2, and 272 is 256 | 16.
        if ((dirtyFlags & 288) != 0) {
            tagRow1.setOnClickListener(onFirstTagClick);
        }
        if ((dirtyFlags & 258) != 0) {
            tagRow2.setOnClickListener(onSecondTagClick);
        }
        if ((dirtyFlags & 272) != 0) {
            tagRow3.setOnClickListener(onThirdTagClick);
        }
        // Flushes the toolbar include after its variables are set, so it updates in the same pass.
        toolbarBinding.executePendingBindings();
    }

    /**
     * Builds the binding only for a root tagged "layout/activity_custom_list_0"; any other tag
     * throws a RuntimeException that names the tag it found.
     */
    public static CustomListActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_custom_list_0".equals(view.getTag())) {
            return new CustomListActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
