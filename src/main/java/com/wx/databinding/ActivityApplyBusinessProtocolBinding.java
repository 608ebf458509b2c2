/*
 * Binds an activity layout to three variables: a left ActionItem, a right ActionItem and a
 * protocol URL string. The layout holds a root linear layout, an included toolbar layout and a web
 * view. Each setter stores its value, sets its own bit in dirtyFlags under the object lock,
 * announces the change and asks for a rebind. executeBindings later snapshots and clears those
 * bits and pushes only the changed values into the included toolbar binding. Bit 0x8 is the
 * full-refresh bit and is part of every mask, so invalidateAll makes the next pass write all three
 * toolbar values.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class ActivityApplyBusinessProtocolBinding extends ViewDataBinding  {

    /**
     * The root view at index 0 holds one included layout, inflated from include_toolbar_right_text
     * and stored as a binding at slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"},new int[]{1}, new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        // The web view has an id but no binding expression, so mapBindings finds it by id and puts
        // it at slot 2.
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    private final ToolbarRightTextBinding toolbar;
    private final LinearLayout contentLayout;
    public final WebView webView;
    // variables
    private ActionItem leftModel;
    private ActionItem rightModel;
    private String protocolUrl;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    public ActivityApplyBusinessProtocolBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 3 slots: 0 is the root layout, 1 the toolbar
        // binding and 2 the web view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbar = (ToolbarRightTextBinding) bindings[1];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        // Makes the first executeBindings pass write all toolbar values, including ones still
        // null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // The included toolbar is invalidated too, so its own views are rewritten on the next
        // pass.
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
        // A clean outer binding can still have work pending inside the included toolbar.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        switch (variableId) {
            case 444 :
            {
                setLeftModel((ActionItem) variable);
            }
            break;
            case 290 :
            {
                setRightModel((ActionItem) variable);
            }
            break;
            case 527 :
            {
                setProtocolUrl((String) variable);
            }
            break;
                default:
                    set = false;
                    break;
        }
        return set;
    }

    public void setLeftModel(ActionItem leftModel) {
        this.leftModel = leftModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setRightModel(ActionItem rightModel) {
        this.rightModel = rightModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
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
            // Copying and clearing happen in one locked step, so a setter that runs after this
            // point keeps its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // fields
        ActionItem leftModel = this.leftModel;
        ActionItem rightModel = this.rightModel;
        String protocolUrl = this.protocolUrl;
        // Example: after only setRightModel the snapshot is 0x2. Since 0x2 & 0xa is non-zero, the
        // action item is pushed, while 0x2 & 0x9 and 0x2 & 0xc are zero, so the other two toolbar
        // values are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
                this.toolbar.setActionItem(rightModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.toolbar.setNavigationItem(leftModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.toolbar.setTitle(protocolUrl);
        }

        // Runs the toolbar's pending bindings right away, so the values set above reach its views
        // in this same pass.
        toolbar.executePendingBindings();

    }


    public static ActivityApplyBusinessProtocolBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, or none, throws with the tag
        // that was found.
        if (!"layout/activity_apply_business_protocol_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyBusinessProtocolBinding(bindingComponent, view);
    }
}
