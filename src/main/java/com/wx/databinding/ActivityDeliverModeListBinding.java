/*
 * Binds a screen holding an included toolbar, a list and a delivery row to six variables. Each
 * setter stores its value, sets its own bit in mDirtyFlags and requests a rebind. Later,
 * executeBindings takes and clears those bits under the lock and pushes only the affected values
 * into the views. The navigation item, action item and title are forwarded to the included
 * ToolbarRightTextBinding, which is flushed at the end of each pass. The delivery row gets the
 * click listener, is shown or hidden from the deliver mode, and shows the pick place name.
 */
package com.wx.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.DeliverTypeBean;
import com.wx.retrofit.bean.PickPlace;
import com.pridera.R;

public class ActivityDeliverModeListBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The included toolbar layout sits under the root (index 0) and takes binding slot 4 of
        // the five slots; no views are looked up by id.
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{4}, new int[]{R.layout.include_toolbar_right_text});
        VIEWS_WITH_IDS = null;
    }

    // views
    private final ToolbarRightTextBinding includeToolbar;
    private final LinearLayout layoutTop;
    private final LinearLayout layoutDelivery;
    private final TextView textPlaceName;
    public final RecyclerView recyclerView;
    // variables
    private ActionItem item;
    private View.OnClickListener clickListener;
    private PickPlace place;
    private ActionItem subItem;
    private String title;
    private DeliverTypeBean deliverMode;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x40.
     * Bits: 0x1 item, 0x2 clickListener, 0x4 place, 0x8 subItem, 0x10 title, 0x20 deliverMode,
     * 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityDeliverModeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots follow the layout: 0 root, 1 list, 2 delivery row, 3 place name text, 4 toolbar
        // binding. Each view's binding tag is cleared after it is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.includeToolbar = (ToolbarRightTextBinding) bindings[4];
        this.layoutTop = (LinearLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutDelivery = (LinearLayout) bindings[2];
        this.layoutDelivery.setTag(null);
        this.textPlaceName = (TextView) bindings[3];
        this.textPlaceName.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit, which every mask in executeBindings includes, so the next
     * pass rewrites every view. The toolbar binding is invalidated as well so it redraws too.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        includeToolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 150:
                setDeliverMode((DeliverTypeBean) variable);
                return true;
            case 290:
                setSubItem((ActionItem) variable);
                return true;
            case 444:
                setItem((ActionItem) variable);
                return true;
            case 467:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 468:
                setPlace((PickPlace) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Every setter keeps the same order: store the field, set its dirty bit under the lock, notify
     * observers of the property id, then schedule a rebind. The views only change later in
     * executeBindings.
     */
    public void setItem(ActionItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(467);
        super.requestRebind();
    }
    public void setPlace(PickPlace place) {
        this.place = place;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(468);
        super.requestRebind();
    }
    public PickPlace getPlace() {
        return this.place;
    }
    public void setSubItem(ActionItem subItem) {
        this.subItem = subItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setDeliverMode(DeliverTypeBean deliverMode) {
        this.deliverMode = deliverMode;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    public DeliverTypeBean getDeliverMode() {
        return this.deliverMode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock means a setter racing this pass sets its
        // bit anew and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ActionItem item = this.item;
        final View.OnClickListener clickListener = this.clickListener;
        final PickPlace place = this.place;
        int layoutDeliveryVisibility = 0;
        String placeName = null;
        final ActionItem subItem = this.subItem;
        final String title = this.title;
        final DeliverTypeBean deliverMode = this.deliverMode;
        // Mask 0x44 is place or full rebind. Example: calling only setPlace gives 0x4, so the name
        // is read here while the deliver-mode block below is skipped. A null place leaves the name
        // null, which clears the text.
        if ((dirtyFlags & 0x44L) != 0 && place != null) {
            placeName = place.getPlaceName();
        }
        // A null deliver mode counts as not self pick-up, so the row is hidden.
        if ((dirtyFlags & 0x60L) != 0) {
            boolean selfPick;
            if (deliverMode != null) {
                selfPick = deliverMode.isSelfPick();
            } else {
                selfPick = false;
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (selfPick) {
                    // 0x100 and 0x80 record which branch was taken, in the local copy only.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // the delivery row is only shown for self pick-up
            layoutDeliveryVisibility = selfPick ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.includeToolbar.setActionItem(subItem);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.includeToolbar.setNavigationItem(item);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.layoutDelivery.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.layoutDelivery.setVisibility(layoutDeliveryVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.textPlaceName, placeName);
        }
        // Only a full rebind sets bit 0x40, so the list is disabled only on such a pass and no
        // variable affects it.
        if ((dirtyFlags & 0x40L) != 0) {
            this.recyclerView.setEnabled(false);
        }
        // Flushes the toolbar now, so the values forwarded above reach its views in the same pass.
        this.includeToolbar.executePendingBindings();
    }
    public static ActivityDeliverModeListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, including null, throws
        // RuntimeException.
        Object tag = view.getTag();
        if (!"layout/activity_deliver_mode_list_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityDeliverModeListBinding(bindingComponent, view);
    }
}
