/*
 * Binds one row of a business-circle list: a CircleBean supplies the text of a name TextView and
 * decides whether a check icon shows the checked or unchecked drawable. setCircle stores the bean,
 * sets dirty bit 0x1 and requests a rebind. executeBindings reads the bean's name and checked
 * state once per pass and writes both views together. The root RelativeLayout is only mapped so
 * its tag can be cleared; no property of it is bound.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.CircleBean;
import com.pridera.R;

public class BusinessCircleItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView checkIcon;
    /**
     * Holds the root view so the constructor can null its binding tag; executeBindings never
     * writes to it.
     */
    private final RelativeLayout rootLayout;
    public final TextView circleNameView;
    // variables
    private CircleBean circle;

    // runtime
    private long dirtyFlags = -1L;

    public BusinessCircleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three views are mapped: index 0 is the root layout, 1 the name text, 2 the check icon;
        // the indices must match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.circleNameView = (TextView) bindings[1];
        this.circleNameView.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit 0x2 so the first pass draws the icon and text even if setCircle
        // is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // A value that is not a CircleBean fails the cast with a ClassCastException; null
            // passes and is handled in executeBindings.
            case 246 :
                setCircle((CircleBean) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCircle(CircleBean circle) {
        this.circle = circle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Only bit 0x1 is set: the binding tracks the whole bean, so changes made later inside the
        // same CircleBean object are not picked up until setCircle or invalidateAll is called
        // again.
        notifyPropertyChanged(246);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String circleCircleName = null;
        CircleBean circle = this.circle;
        boolean circleChecked = false;
        android.graphics.drawable.Drawable checkIconAndroidDrawableChecked = null;

        // Mask 0x3 covers both setCircle (0x1) and invalidateAll (0x2), and every view in this
        // binding depends on the bean, so one mask guards all the work.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean the name stays null and circleChecked stays false, so the row shows
            // empty text and the unchecked icon.
            if (circle != null) {
                // read circle.circleName
                circleCircleName = circle.getCircleName();
                // read circle.checked
                circleChecked = circle.isChecked();
            }
        if((dirtyFlags & 0x3L) != 0) {
                if(circleChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read circle.checked ? @drawable/ic_selected_checked : @drawable/ic_selected_unchecked
                checkIconAndroidDrawableChecked = circleChecked ? android.databinding.DynamicUtil.getDrawableFromResource(this.checkIcon, R.drawable.ic_selected_checked) : android.databinding.DynamicUtil.getDrawableFromResource(this.checkIcon, R.drawable.ic_selected_unchecked);
        }
        // The icon and text are written in one block because both derive from the same bean and
        // share the same dirty mask.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconAndroidDrawableChecked);
            TextViewBindingAdapter.setText(this.circleNameView, circleCircleName);
        }
    }
    public static BusinessCircleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, so a root inflated from a different
        // layout cannot be bound with these casts.
        if (!"layout/item_business_circle_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusinessCircleItemBinding(bindingComponent, view);
    }
}
