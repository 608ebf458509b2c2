/*
 * Binds a layout with an included right-text toolbar, a text counter, a tip, an add button, a
 * right action and two picture slots to eight variables. The variables are two ActionItem values
 * and a title for the toolbar, two PictureInfo values, two click listeners and a count text. Each
 * setter ORs one bit into mDirtyFlags. executeBindings() snapshots and clears the bits, derives
 * visibilities from whether each PictureInfo is null, pushes the toolbar values into the include,
 * and then runs the include's pending bindings. For each picture slot, null shows ivIcon or
 * layoutPhotoA and hides the drawee; a non-null value does the reverse, and loadPicture() is
 * called with it.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class ActivityComplaintsBinding extends android.databinding.ViewDataBinding {
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // include_toolbar_right_text sits inside slot 0 and is stored at slot 9. editContent has
        // no expression, so it is found by its id and stored at slot 10.
        sIncludes.setIncludes(0, new String[] {"include_toolbar_right_text"}, new int[] {9}, new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editContent, 10);
    }
    // views
    public final android.widget.EditText etContent;
    private final ToolbarRightTextBinding includeToolbarRight;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView tvCount;
    private final android.widget.TextView tvTip;
    private final android.widget.FrameLayout flAdd;
    private final android.widget.ImageView ivIcon;
    private final com.wx.widget.PictureDraweeView pdvCover;
    private final android.widget.FrameLayout flRightAction;
    private final android.widget.LinearLayout layoutPhotoA;
    private final com.wx.widget.PictureDraweeView pdvPhotoB;
    // variables
    private com.wx.basic.ActionItem mItem;
    private com.wx.widget.PictureDraweeView.PictureInfo mPhotoInfo;
    private android.view.View.OnClickListener mAddClick;
    private java.lang.String mCountText;
    private com.wx.basic.ActionItem mToolbarItem;
    private com.wx.widget.PictureDraweeView.PictureInfo mCoverInfo;
    private java.lang.String mToolbarText;
    private android.view.View.OnClickListener mRightClick;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityComplaintsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 to 8 are views with expressions whose tags are cleared, 9 holds the
        // include's binding object and 10 holds the EditText.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etContent = (android.widget.EditText) bindings[10];
        this.includeToolbarRight = (ToolbarRightTextBinding) bindings[9];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[1];
        this.tvCount.setTag(null);
        this.tvTip = (android.widget.TextView) bindings[2];
        this.tvTip.setTag(null);
        this.flAdd = (android.widget.FrameLayout) bindings[3];
        this.flAdd.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[4];
        this.ivIcon.setTag(null);
        this.pdvCover = (com.wx.widget.PictureDraweeView) bindings[5];
        this.pdvCover.setTag(null);
        this.flRightAction = (android.widget.FrameLayout) bindings[6];
        this.flRightAction.setTag(null);
        this.layoutPhotoA = (android.widget.LinearLayout) bindings[7];
        this.layoutPhotoA.setTag(null);
        this.pdvPhotoB = (com.wx.widget.PictureDraweeView) bindings[8];
        this.pdvPhotoB.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Eight variables take bits 0x1 to 0x80, so 256 (0x100) is the full-rebind bit. Every
            // mask in executeBindings() includes it.
            mDirtyFlags = 256;
        }
        // The include is invalidated too, so a full rebind here also rewrites every toolbar view.
        this.includeToolbarRight.invalidateAll();
        requestRebind();
    }
    // Whether any variable of this layout or of the included toolbar changed since the last binding pass.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include counts even when this binding's own flags are zero.
        if (includeToolbarRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    // Sets a layout variable by its id; returns whether the id belongs to this layout.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id maps to exactly one setter. Ids 444, 290 and 527 feed the toolbar. Any unknown
        // id returns false without touching state.
        if (444 == variableId) {
            setItem((com.wx.basic.ActionItem) variable);
        }
        else if (386 == variableId) {
            setPhotoInfo((com.wx.widget.PictureDraweeView.PictureInfo) variable);
        }
        else if (383 == variableId) {
            setAddClick((android.view.View.OnClickListener) variable);
        }
        else if (125 == variableId) {
            setCountText((java.lang.String) variable);
        }
        else if (290 == variableId) {
            setToolbarItem((com.wx.basic.ActionItem) variable);
        }
        else if (384 == variableId) {
            setCoverInfo((com.wx.widget.PictureDraweeView.PictureInfo) variable);
        }
        else if (527 == variableId) {
            setToolbarText((java.lang.String) variable);
        }
        else if (385 == variableId) {
            setRightClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bits by setter: item 0x1, photoInfo 0x2, addClick 0x4, countText 0x8, toolbarItem 0x10,
     * coverInfo 0x20, toolbarText 0x40 and rightClick 0x80. executeBindings() tests each with that bit plus
     * 0x100; countText, for example, uses 0x108.
     */
    public void setItem(com.wx.basic.ActionItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setPhotoInfo(com.wx.widget.PictureDraweeView.PictureInfo photoInfo) {
        this.mPhotoInfo = photoInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(386);
        super.requestRebind();
    }
    public void setAddClick(android.view.View.OnClickListener addClick) {
        this.mAddClick = addClick;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(383);
        super.requestRebind();
    }
    /**
     * No check is made here; null and any length are stored as given.
     */
    public void setCountText(java.lang.String countText) {
        this.mCountText = countText;
        synchronized(this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    public void setToolbarItem(com.wx.basic.ActionItem toolbarItem) {
        this.mToolbarItem = toolbarItem;
        synchronized(this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setCoverInfo(com.wx.widget.PictureDraweeView.PictureInfo coverInfo) {
        this.mCoverInfo = coverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(384);
        super.requestRebind();
    }
    public void setToolbarText(java.lang.String toolbarText) {
        this.mToolbarText = toolbarText;
        synchronized(this) {
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setRightClick(android.view.View.OnClickListener rightClick) {
        this.mRightClick = rightClick;
        synchronized(this) {
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(385);
        super.requestRebind();
    }

    // This layout has no observable fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the changed variables to the views and the included toolbar.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int photoInfoNullViewVISIBLEViewGONE = 0;
        java.lang.String countTextStringCountText200 = null;
        com.wx.basic.ActionItem item = null;
        com.wx.widget.PictureDraweeView.PictureInfo photoInfo = null;
        android.view.View.OnClickListener addClick = null;
        int photoInfoNullViewGONEViewVISIBLE = 0;
        boolean photoInfoNull = false;
        java.lang.String countText = null;
        com.wx.basic.ActionItem toolbarItem = null;
        com.wx.widget.PictureDraweeView.PictureInfo coverInfo = null;
        int coverInfoNullViewVISIBLEViewGONE = 0;
        java.lang.String toolbarText = null;
        int coverInfoNullViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener rightClick = null;
        boolean coverInfoNull = false;

        // The snapshot and clear happen under the lock the setters use, so a bit set during this
        // pass stays in mDirtyFlags for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable: item
        item = mItem;
        // variable: photoInfo
        photoInfo = mPhotoInfo;
        // variable: addClick
        addClick = mAddClick;
        // variable: countText
        countText = mCountText;
        // variable: toolbarItem
        toolbarItem = mToolbarItem;
        // variable: coverInfo
        coverInfo = mCoverInfo;
        // variable: toolbarText
        toolbarText = mToolbarText;
        // variable: rightClick
        rightClick = mRightClick;

        // Example: a null photoInfo makes layoutPhotoA VISIBLE and pdvPhotoB GONE; any non-null
        // value swaps them.
        if ((dirtyFlags & 0x102) != 0) {

                // read photoInfo == null
                photoInfoNull = (photoInfo) == (null);
            if((dirtyFlags & 0x102) != 0) {
                if(photoInfoNull) {
                        dirtyFlags |= 0x1000;
                        dirtyFlags |= 0x4000;
                }
                else {
                        dirtyFlags |= 0x800;
                        dirtyFlags |= 0x2000;
                }
            }


                // read photoInfo == null ? VISIBLE : GONE
                photoInfoNullViewVISIBLEViewGONE = ((photoInfoNull) ? (View.VISIBLE) : (View.GONE));
                // read photoInfo == null ? GONE : VISIBLE
                photoInfoNullViewGONEViewVISIBLE = ((photoInfoNull) ? (View.GONE) : (View.VISIBLE));
        }

        // The cover slot follows the same rule: a null coverInfo gives ivIcon VISIBLE and pdvCover
        // GONE.
        if ((dirtyFlags & 0x120) != 0) {

                // read coverInfo == null
                coverInfoNull = (coverInfo) == (null);
            if((dirtyFlags & 0x120) != 0) {
                if(coverInfoNull) {
                        dirtyFlags |= 0x10000;
                        dirtyFlags |= 0x400;
                }
                else {
                        dirtyFlags |= 0x8000;
                        dirtyFlags |= 0x200;
                }
            }


                // read coverInfo == null ? VISIBLE : GONE
                coverInfoNullViewVISIBLEViewGONE = ((coverInfoNull) ? (View.VISIBLE) : (View.GONE));
                // read coverInfo == null ? GONE : VISIBLE
                coverInfoNullViewGONEViewVISIBLE = ((coverInfoNull) ? (View.GONE) : (View.VISIBLE));
        }
        // String concatenation turns a null countText into null/200; a countText of 12 gives
        // 12/200.
        if ((dirtyFlags & 0x108) != 0) {

                // read countText+"/200"
                countTextStringCountText200 = countText + "/200";
        }
        // All three include values are set before the include's executePendingBindings() call at the end of this
        // method.
        if ((dirtyFlags & 0x110) != 0) {

            this.includeToolbarRight.setActionItem(toolbarItem);
        }
        if ((dirtyFlags & 0x101) != 0) {

            // item, not toolbarItem, becomes the include's navigation item; toolbarItem is its
            // action item.
            this.includeToolbarRight.setNavigationItem(item);
        }
        if ((dirtyFlags & 0x140) != 0) {

            this.includeToolbarRight.setTitle(toolbarText);
        }
        if ((dirtyFlags & 0x108) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, countTextStringCountText200);
        }
        // Mask 0x100 alone: no variable feeds tvTip, so its styled resource text is built only on
        // a full rebind after invalidateAll().
        if ((dirtyFlags & 0x100) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, com.wx.basic.TextFormat.sizeText(com.wx.basic.TextFormat.colorText(this.tvTip.getResources().getString(R.string.show_picture_tip2),0xffc7c7c7,5),14,5));
        }
        // Each listener has its own mask, so changing addClick (0x4) rewrites flAdd's listener and
        // nothing else.
        if ((dirtyFlags & 0x104) != 0) {

            this.flAdd.setOnClickListener(addClick);
        }
        // Visibility is set before loadPicture(), which runs on every pass that hits 0x120,
        // including when coverInfo is null.
        if ((dirtyFlags & 0x120) != 0) {

            this.ivIcon.setVisibility(coverInfoNullViewVISIBLEViewGONE);
            this.pdvCover.setVisibility(coverInfoNullViewGONEViewVISIBLE);
            com.wx.widget.PictureDraweeView.loadPicture(this.pdvCover, coverInfo);
        }
        if ((dirtyFlags & 0x180) != 0) {

            this.flRightAction.setOnClickListener(rightClick);
        }
        // Same order for the photo slot: visibilities first, then loadPicture() with photoInfo,
        // null included.
        if ((dirtyFlags & 0x102) != 0) {

            this.layoutPhotoA.setVisibility(photoInfoNullViewVISIBLEViewGONE);
            this.pdvPhotoB.setVisibility(photoInfoNullViewGONEViewVISIBLE);
            com.wx.widget.PictureDraweeView.loadPicture(this.pdvPhotoB, photoInfo);
        }
        // Runs on every pass, even when no toolbar value changed, so pending work inside the
        // include is carried out here as well.
        this.includeToolbarRight.executePendingBindings();
    }
    /**
     * Throws a RuntimeException unless the root carries the tag layout/activity_complaints_0.
     */
    public static ActivityComplaintsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_complaints_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplaintsBinding(bindingComponent, view);
    }
}
