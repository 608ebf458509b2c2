package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.widget.PictureDraweeView;

/**
 * Binds one ShowRecord to an item with picture, author, title and intro. Bit 0x1 means a new
 * record, 0x2 a full invalidate.
 */
public class CommentListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final TextView author;
    public final PictureDraweeView picture;
    // variables
    private com.wx.retrofit.bean.ShowRecord comment;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final TextView title;
    private final TextView intro;

    public CommentListItemBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots: changes inside the ShowRecord do not rebind. Only setComment or
        // invalidateAll refresh the views.
        super(bindingComponent, root, 0);
        // Five view slots, indexes 0 to 4, found by binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.intro = (TextView) bindings[4];
        this.intro.setTag(null);
        this.picture = (PictureDraweeView) bindings[1];
        this.picture.setTag(null);
        this.author = (TextView) bindings[2];
        this.author.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates all the bindings and request a rebind of the UI.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so a full invalidate rewrites every view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Returns if the variable is processed successfully.
     *
     * @param variableId BR id of the variable.
     * @param variable   Variable that needs to be set to the layout.
     * @return <code>true</code> if variable is set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Must match the id passed to notifyPropertyChanged in setComment.
            case 201:
                setComment((com.wx.retrofit.bean.ShowRecord) variable);
                return true;
            default:
                return false;
        }
    }

    public void setComment(com.wx.retrofit.bean.ShowRecord comment) {
        this.comment = comment;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    /**
     * Called when a variable field changes.
     *
     * @param localFieldId The local field id of the observed variable.
     * @param object       The object where the field was changed.
     * @param fieldId      The BR id of the field that was changed.
     * @return <code>true</code> if the field causes a UI change, <code>false</code>
     * otherwise.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        java.lang.String commentUName = null;
        java.lang.String commentCreationTime = null;
        java.lang.String commentImage = null;
        java.lang.String commentRemark = null;

        // Reads and clears the bits under one lock, so a setComment during the pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wx.retrofit.bean.ShowRecord comment = this.comment;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null record leaves all four values null, clearing the texts and passing a null
            // picture URL.
            if (comment != null) {
                // read comment.uName
                commentUName = comment.getUname();
                // read comment.creationTime
                commentCreationTime = comment.getCreationTimeText();
                // read comment.image
                commentImage = comment.getPath();
                // read comment.remark
                commentRemark = comment.getRemark();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The title view shows the creation time and the intro view the remark.
            TextViewBindingAdapter.setText(this.title, commentCreationTime);
            TextViewBindingAdapter.setText(this.intro, commentRemark);
            PictureDraweeView.loadResizedPictureUrl(this.picture, commentImage);
            TextViewBindingAdapter.setText(this.author, commentUName);
        }
    }

    public static CommentListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // the view must come from the matching layout
        if (!"layout/item_found_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentListItemBinding(bindingComponent, view);
    }
}
