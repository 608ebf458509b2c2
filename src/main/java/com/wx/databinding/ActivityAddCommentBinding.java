/*
 * Binds the add-comment screen to five variables: a toolbar title item, a toolbar right-action
 * item, a toolbar hint string, a comment count and an observable goods object. Each setter stores
 * its value, ORs its own bit into mDirtyFlags under the instance lock, reports the property change
 * and requests a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * pushes only the affected values into this layout's views and into the included toolbar binding.
 * The goods object is also observed as field 0, so its own change notifications mark bit 0x1 again
 * without another call to setCattle.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.ObservableGoods;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.StarView;
import com.wx.widget.UploadPictureLayout;
import com.pridera.R;

public class ActivityAddCommentBinding extends ViewDataBinding {
    /**
     * The layout holds 13 bound slots; the root, at index 0, includes one toolbar layout whose
     * binding is stored in slot 8.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar_right_text"},
            new int[] {8},
            new int[] {R.layout.include_toolbar_right_text});
        // Views listed here are located by id and put in slots 9 to 12; the views in slots 0 to 7
        // are located by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.starViewGoods, 9);
        sViewsWithIds.put(R.id.starViewService, 10);
        sViewsWithIds.put(R.id.editContent, 11);
        sViewsWithIds.put(R.id.uploadPictureLayout, 12);
    }
    /**
     * Bits: 0x1 cattle, 0x2 toolbarTitle, 0x4 commentCount, 0x8 toolbarRight, 0x10 toolbarHint,
     * and 0x20 for a full refresh. The starting value of -1 is replaced with 0x20 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    public final EditText editContent;
    private ActionItem toolbarTitle;
    private int commentCount;
    private ActionItem toolbarRight;
    private ObservableGoods cattle;
    private String toolbarHint;
    private final ToolbarRightTextBinding toolbar;
    private final LinearLayout rootLayout;
    private final LinearLayout cattleLayout;
    private final PictureDraweeView cattlePicture;
    private final TextView cattleName;
    private final TextView cattleDesc;
    private final TextView cattleTitle;
    private final TextView commentCountText;
    private final TextView tipText;
    public final StarView goodsStars;
    public final StarView serviceStars;
    public final UploadPictureLayout uploadPictureLayout;
    public ActivityAddCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable-field slot, which setCattle fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.editContent = (EditText) bindings[11];
        this.toolbar = (ToolbarRightTextBinding) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view found by tag has its tag cleared once it has been captured; the views found by
        // id keep their tags.
        this.rootLayout.setTag(null);
        this.cattleLayout = (LinearLayout) bindings[1];
        this.cattleLayout.setTag(null);
        this.cattlePicture = (PictureDraweeView) bindings[2];
        this.cattlePicture.setTag(null);
        this.cattleName = (TextView) bindings[3];
        this.cattleName.setTag(null);
        this.cattleDesc = (TextView) bindings[4];
        this.cattleDesc.setTag(null);
        this.cattleTitle = (TextView) bindings[5];
        this.cattleTitle.setTag(null);
        this.commentCountText = (TextView) bindings[6];
        this.commentCountText.setTag(null);
        this.tipText = (TextView) bindings[7];
        this.tipText.setTag(null);
        this.goodsStars = (StarView) bindings[9];
        this.serviceStars = (StarView) bindings[10];
        this.uploadPictureLayout = (UploadPictureLayout) bindings[12];
        setRootTag(root);
        // This must run after every field is assigned, because invalidateAll dereferences toolbar.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR replaces any pending bits with 0x20, and every mask in
            // executeBindings includes 0x20, so the next pass rewrites every view.
            mDirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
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
        // Bindings count as pending if either this layout or the included toolbar still has dirty
        // bits.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids that are not listed return false, which tells the caller that this layout does not
        // declare that variable. A wrong object type throws ClassCastException, and a null Integer
        // for id 125 throws NullPointerException when it is unboxed.
        switch (variableId) {
            case 444 :
                setToolbarTitle((ActionItem) variable);
                break;
            case 125 :
                setCommentCount(((Integer) variable).intValue());
                break;
            case 290 :
                setToolbarRight((ActionItem) variable);
                break;
            case 360 :
                setCattle((ObservableGoods) variable);
                break;
            case 527 :
                setToolbarHint((String) variable);
                break;
            default:
                variableSet = false;
            }
            return variableSet;
    }
    
    public void setToolbarTitle(ActionItem toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The value is stored before the dirty bit is set, so a rebind that the bit triggers reads
        // the new value.
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    public void setToolbarRight(ActionItem toolbarRight) {
        this.toolbarRight = toolbarRight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setCattle(ObservableGoods cattle) {
        // Moves observation from the previous goods object to this one; passing null stops
        // observation entirely.
        updateRegistration(0, cattle);
        this.cattle = cattle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }
    public ObservableGoods getCattle() {
        return this.cattle;
    }
    public void setToolbarHint(String toolbarHint) {
        this.toolbarHint = toolbarHint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the goods object, is registered. Any other id returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCattle((ObservableGoods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCattle(ObservableGoods Cattle, int fieldId) {
        // Only fieldId 0 marks the goods bit. A notification for any other property id returns
        // false and leaves the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // The flags are read and cleared under the same lock that the setters use, so a bit set
        // during this pass survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionItem toolbarTitle = this.toolbarTitle;
        int commentCount = this.commentCount;
        ActionItem toolbarRight = this.toolbarRight;
        ObservableGoods cattle = this.cattle;
        String cattleName1 = null;
        String cattleDescription = null;
        String cattlePictureUrl = null;
        boolean cattleIsNull = false;
        String cattleFormatCattleTitle = null;
        String toolbarHint = this.toolbarHint;
        String java_lang_String_commentCount_200_1 = null;
        int cattleViewVISIBLECattleViewGONE = 0;
        CharSequence java_lang_StringCattleViewTipText_other = null;
        String cattleViewTipText = null;
        String cattleTitle = null;

        if ((dirtyFlags & 0x24L) != 0) {
            // Runs when the count changes or on a full refresh; for example, a count of 37 gives
            // "37/200".
            java_lang_String_commentCount_200_1 = (commentCount) + ("/200");
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // When cattle is null, name, title, description and picture URL stay null, and those
            // nulls are passed on to the views.
            if (cattle != null) {
                cattleName1 = cattle.getName();
                cattleTitle = cattle.getTitle();
                cattleDescription = cattle.getDesc();
                cattlePictureUrl = cattle.getPictureUrl();
            }

            cattleIsNull = (cattle) == (null);
            if ((dirtyFlags & 0x21L) != 0) {
                if (cattleIsNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // The title is formatted through R.string.format_cattle even when it is null, because
            // this runs whenever bit 0x1 or 0x20 is set.
            android.content.res.Resources cattleFormatCattleTitleResources = this.cattleTitle.getResources();
            cattleFormatCattleTitle = cattleFormatCattleTitleResources.getString(R.string.format_cattle, cattleTitle);
            // The whole goods block is hidden with GONE when no goods object is set and made
            // VISIBLE otherwise.
            cattleViewVISIBLECattleViewGONE = ((cattleIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Each toolbar mask combines that variable's own bit with 0x20, for example 0x28 =
        // toolbarRight 0x8 | full refresh 0x20.
        if ((dirtyFlags & 0x28L) != 0) {
            this.toolbar.setActionItem(toolbarRight);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.toolbar.setNavigationItem(toolbarTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbar.setTitle(toolbarHint);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.cattleLayout.setVisibility(cattleViewVISIBLECattleViewGONE);
            PictureDraweeView.loadResizedPictureUrl(this.cattlePicture, cattlePictureUrl);
            TextViewBindingAdapter.setText(this.cattleName, cattleName1);
            TextViewBindingAdapter.setText(this.cattleDesc, cattleDescription);
            TextViewBindingAdapter.setText(this.cattleTitle, cattleFormatCattleTitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.commentCountText, java_lang_String_commentCount_200_1);
        }
        // The tip depends on no variable, so it is built only on a full refresh: a resource string
        // wrapped by TextFormat.colorText and then TextFormat.sizeText.
        if ((dirtyFlags & 0x20L) != 0) {
            android.content.res.Resources cattleViewTipTextResources = tipText.getResources();
            cattleViewTipText = cattleViewTipTextResources.getString(R.string.show_picture_tip);
            java_lang_StringCattleViewTipText_other = TextFormat.sizeText(TextFormat.colorText(cattleViewTipText, 0xffc7c7c7, 2), 14, 2);
            TextViewBindingAdapter.setText(this.tipText, java_lang_StringCattleViewTipText_other);
        }
        // Runs the toolbar's pending bindings within this pass, so the toolbar values set above
        // appear together with this layout's views.
        this.toolbar.executePendingBindings();
    }
    public static ActivityAddCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including none, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/activity_add_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddCommentBinding(bindingComponent, view);
    }
}
