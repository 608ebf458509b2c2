/*
 * Binds a SelectableGroup and a click listener onto a group header whose text view shows the
 * group's label and receives the clicks. A RecyclerView under the header is exposed for callers to
 * fill and is not touched by any variable. The group is observed in slot 0, but only a
 * whole-object notification (field id 0) marks it dirty. Other property notifications from the
 * group leave the header as it is until setItem or invalidateAll runs.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class AlertSettingTypeItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is located by id into slot 2. That is why the constructor does not
        // clear its tag.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView typeNameText;
    // variables
    private com.wx.retrofit.bean.SelectableGroup item;
    private android.view.View.OnClickListener clickListener;
    /**
     * Bit layout: 0x1 item, 0x2 click listener, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;

    public AlertSettingTypeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.typeNameText = (android.widget.TextView) bindings[1];
        this.typeNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 283 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 22 :
                setItem((com.wx.retrofit.bean.SelectableGroup) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setItem(com.wx.retrofit.bean.SelectableGroup item) {
        // Moves change observation from the previous group to this one before the new value is
        // stored and marked dirty.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.wx.retrofit.bean.SelectableGroup) object, fieldId);
        }
        return false;
    }


    /**
     * Only field id 0 is handled. Returning false for any other field means no rebind is
     * requested.
     */
    private boolean onChangeItem(com.wx.retrofit.bean.SelectableGroup item, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.wx.retrofit.bean.SelectableGroup item = this.item;
        java.lang.String itemLabel = null;

        // Mask 0x5 means the group changed or everything was invalidated. A null group leaves
        // itemLabel null, which empties the header text.
        if ((dirtyFlags & 0x5L) != 0) {


                if (item != null) {
                    // read item.label
                    itemLabel = item.getLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, itemLabel);
        }
        // Mask 0x6 means the listener changed or everything was invalidated. The listener is
        // attached to the header text, not to the root layout.
        if ((dirtyFlags & 0x6L) != 0) {

            this.typeNameText.setOnClickListener(clickListener);
        }
    }
    /**
     * Accepts only a root view tagged as the alert setting type item layout; any other view fails
     * with a RuntimeException.
     */
    public static AlertSettingTypeItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_alert_setting_type_list_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new AlertSettingTypeItemBinding(bindingComponent, view);
    }
}
