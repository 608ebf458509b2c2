/*
 * Binds one selectable parameter chip: a picture, a name label and a selection marker inside a
 * frame. setParam() marks bit 0x1 and invalidateAll() marks 0x2. When either is set,
 * executeBindings() reads the bean's enabled and selected states, its name and its picture URL. A
 * non-blank URL shows the image and hides the name, and a blank one does the reverse. The enabled
 * state picks the name's text color and goes to the root, name and marker; the selected state goes
 * to the name and marker.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.wx.retrofit.bean.ParamBean;
import com.wx.util.Validator;
import com.wx.widget.PictureDraweeView;

public class CustomParamFlexItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private ParamBean param;
    /**
     * -1 sets every bit until invalidateAll() in the constructor replaces it with 0x2; bit 0x1 is
     * the param bean.
     */
    private long mDirtyFlags = -1;
    private final android.widget.FrameLayout root;
    private final com.wx.widget.PictureDraweeView image;
    private final android.widget.TextView nameView;
    private final android.view.View selectedView;

    public CustomParamFlexItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: index 0 is the frame, 1 the image, 2 the name view and 3 the selection
        // marker.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (android.widget.FrameLayout)bindings[0];
        this.root.setTag(null);
        this.image = (com.wx.widget.PictureDraweeView)bindings[1];
        this.image.setTag(null);
        this.nameView = (android.widget.TextView)bindings[2];
        this.nameView.setTag(null);
        this.selectedView = (android.view.View)bindings[3];
        this.selectedView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2, which every 0x3 check in executeBindings() covers.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
        case 137 :
            setParam((ParamBean) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the bean by reference. Its enabled and selected states are read only during
     * executeBindings(), so toggling them on the bean needs another setParam() or invalidateAll()
     * to show.
     */
    public void setParam(ParamBean param) {
        this.param = param;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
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
        ParamBean param = this.param;
        boolean paramIsSelected = false;
        java.lang.String paramGetParamPictureUrl = null;
        boolean paramIsEnabled;
        java.lang.String paramParamName;
        int nameViewTextColor;
        int imageVisibility;
        int nameViewVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean paramIsEnabled2;
                // A null param leaves the name null, the URL null, and both enabled values and
                // selected false, so the name gets the color used for the not-enabled case.
                if (param != null) {
                    // read param.isEnabled
                    paramIsEnabled = param.isEnabled();
                    // read param.paramName
                    paramParamName = param.getParamName();
                    // read param.isSelected
                    paramIsSelected = param.isSelected();
                    // read param.paramPictureUrl
                    paramGetParamPictureUrl = param.getParamPictureUrl();
                    // read param.isEnabled
                    paramIsEnabled2 = param.isEnabled();
                } else {
                    paramParamName = null;
                    paramIsEnabled = false;
                    paramIsEnabled2 = false;
                }
            // remember which branch of the conditional was taken
            if ((dirtyFlags & 0x3L) != 0) {
                if(paramIsEnabled2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // This one check drives both visibilities below, so the image and the name always
                // switch together.
                boolean paramIsNotBlankJavaLangStringParamGetParamPictureUrl = Validator.isNotBlank(paramGetParamPictureUrl);
                // The enabled state chooses between two fixed color ints: the first when enabled,
                // the second when not.
                nameViewTextColor = ((paramIsEnabled2) ? (-13421773) : (-6710887));
            if ((dirtyFlags & 0x3L) != 0) {
                if(paramIsNotBlankJavaLangStringParamGetParamPictureUrl) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // show the picture when there is one, otherwise the name
                imageVisibility = ((paramIsNotBlankJavaLangStringParamGetParamPictureUrl) ? (0) : (8));
                // The two values are always opposite, 0 (VISIBLE) against 8 (GONE), so after a
                // pass exactly one of image and name is visible.
                nameViewVisibility = ((paramIsNotBlankJavaLangStringParamGetParamPictureUrl) ? (8) : (0));
        } else {
            // These defaults are never written to views, because the writes below are guarded by
            // the same 0x3 mask. They only give each local a definite value.
            imageVisibility = 0;
            paramParamName = null;
            nameViewTextColor = 0;
            nameViewVisibility = 0;
            paramIsEnabled = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The root receives only the enabled state. The name and the marker receive both
            // enabled and selected, and the image receives neither.
            this.root.setEnabled(paramIsEnabled);
            this.image.setVisibility(imageVisibility);
            // The URL is loaded even when the image is GONE, including a null URL when param is
            // null.
            PictureDraweeView.loadPictureUrl(this.image, paramGetParamPictureUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, paramParamName);
            this.nameView.setTextColor(nameViewTextColor);
            this.nameView.setVisibility(nameViewVisibility);
            this.nameView.setEnabled(paramIsEnabled);
            this.nameView.setSelected(paramIsSelected);
            this.selectedView.setEnabled(paramIsEnabled);
            this.selectedView.setSelected(paramIsSelected);
        }
    }
    /**
     * Throws unless the view carries this layout's tag; an untagged view fails as well.
     */
    public static CustomParamFlexItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_custom_param_flex_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomParamFlexItemBinding(bindingComponent, view);
    }
}
