/*
 * Binds a map screen with an included toolbar, a title text, a subtitle text and an action text
 * whose enabled state follows whether a click listener is set. Values come through typed setters
 * or setVariable by numeric id; each setter records its bit in dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, updates only the flagged views and then flushes
 * the toolbar binding.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.wx.basic.ActionItem;
import com.pridera.R;

public class MapBinding extends ViewDataBinding {
    /**
     * Six slots: 0 is the root, 1 to 3 are the text views, 4 is the included toolbar and 5 is the
     * map view found by id.
     */
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(6);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(0, new String[]{"include_toolbar"},
                new int[]{4}, new int[]{R.layout.include_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.mapView, 5);
    }
    public final MapView mapView;
    private final com.wx.databinding.IncludeToolbarBinding toolbar;
    private final android.widget.LinearLayout rootLayout;
    private final TextView titleView;
    private final TextView subtitleView;
    private final TextView actionView;
    // values
    private View.OnClickListener actionClick;
    private String subtitle;
    private ActionItem toolbarModel;
    private String toolbarTitle;
    private String titleText;

    // dirty flag
    private  long dirtyFlags = -1L;

    public MapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.mapView = (MapView) bindings[5];
        this.toolbar = (com.wx.databinding.IncludeToolbarBinding) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.actionView = (TextView) bindings[3];
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask in executeBindings, so overwriting the other bits
                // loses nothing.
                dirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts too, because executeBindings flushes it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not bind; a known id given a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
            if (336 == variableId) {
                setActionClick((View.OnClickListener) variable);
            }
            else if (311 == variableId) {
                setSubtitle((String) variable);
            }
            else if (290 == variableId) {
                setToolbarModel((ActionItem) variable);
            }
            else if (527 == variableId) {
                setToolbarTitle((String) variable);
            }
            else if (318 == variableId) {
                setTitleText((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setActionClick(View.OnClickListener actionClick) {
        this.actionClick = actionClick;
        synchronized(this) {
            // actionClick owns 0x1, which drives both the listener and the enabled state of the
            // action view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(336);
        super.requestRebind();
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }
    public void setToolbarModel(ActionItem ToolbarModel) {
        this.toolbarModel = ToolbarModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(318);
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
        android.view.View.OnClickListener actionClick = this.actionClick;
        java.lang.String subtitle = this.subtitle;
        ActionItem toolbarModel = this.toolbarModel;
        java.lang.String toolbarTitle = this.toolbarTitle;
        java.lang.String titleText = this.titleText;
        // Stays false unless bit 0x1 or 0x20 is set, and is read only under the same 0x21 test, so
        // this default never reaches the view. For example, setActionClick(null) sets 0x1, the
        // flag becomes false and the action view is disabled.
        boolean actionClickJavaLangObjectNull = false;
        if ((dirtyFlags & 0x21L) != 0) {
                actionClickJavaLangObjectNull = (actionClick) != (null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The toolbar model becomes the included toolbar's action item; the title is set
            // separately under bit 0x8.
            this.toolbar.setActionItem(toolbarModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        // titleText owns 0x10 and subtitle owns 0x2, so each text view updates only for its own
        // setter or a full rebind.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // the action is only enabled while a listener is set
            this.actionView.setOnClickListener(actionClick);
            this.actionView.setEnabled(actionClickJavaLangObjectNull);
        }
        // Runs last so the action item and title just given to the toolbar show in this pass.
        toolbar.executePendingBindings();
    }
    public static MapBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException if the root view's tag is not this layout's tag.
        if (!"layout/activity_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapBinding(bindingComponent, view);
    }
}
