/*
 * Binds a delivery-information screen: three header TextViews show fields of an observable
 * LogisticsBean, and a presenter, a handler and a title are passed to the included toolbar
 * binding. Setters and bean change callbacks only set bits in dirtyFlags and request a rebind, and
 * executeBindings later writes the views whose bits are set. The RecyclerView is exposed but not
 * bound here, so its contents are left to the caller.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.LogisticsBean;
import com.pridera.R;

public class DeliverInfoBinding extends ViewDataBinding {
    
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(6);
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    static {
        INCLUDES.setIncludes(0, new String[] {"include_toolbar"},new int[] {4},
            new int[] {R.layout.include_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.recyclerView, 5);
    }

    
    private final LinearLayout headerLayout;
    
    private final TextView nameText;
    
    private final TextView phoneText;
    
    private final TextView addressText;

    public final RecyclerView recyclerView;
    private final IncludeToolbarBinding toolbar;
    private ActionItem presenter;
    private LogisticsBean deliverInfo;
    private ActionItem handler;
    private String title;
    /**
     * Bits: 0x1 deliverInfo, 0x2 presenter, 0x4 handler, 0x8 title, 0x10 full rebind; the
     * constructor's invalidateAll replaces the -1 start value with 0x10.
     */
    private long dirtyFlags = -1;

    public DeliverInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, used by setDeliverInfo for the LogisticsBean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.toolbar = (IncludeToolbarBinding) bindings[4];
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is part of every mask tested in executeBindings, so this bit alone rebinds
                // all views.
                dirtyFlags = 0x10l;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; here id 290 selects the handler, which ends up as the
        // toolbar's action item.
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setPresenter((ActionItem) variable);
                break;
            case 148:
                setDeliverInfo((LogisticsBean) variable);
                break;
            case 290:
                setHandler((ActionItem) variable);
                break;
            case 527:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPresenter(ActionItem Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setDeliverInfo(LogisticsBean DeliverInfo) {
        // Registering in slot 0 lets bean property changes reach onChangeDeliverInfo, which sets
        // the same 0x1 bit as this setter.
        updateRegistration(0, DeliverInfo);
        this.deliverInfo = DeliverInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    public void setHandler(ActionItem Handler) {
        this.handler = Handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeliverInfo((LogisticsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeliverInfo(LogisticsBean DeliverInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters called during binding schedule another
        // pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem presenter = this.presenter;
        java.lang.String deliverInfoExpressCompany = null;
        com.wx.retrofit.bean.LogisticsBean deliverInfo = this.deliverInfo;
        java.lang.String deliverInfoExpressNo = null;
        com.wx.basic.ActionItem handler = this.handler;
        java.lang.String deliverInfoLinkName = null;
        java.lang.String title = this.title;


        if((dirtyFlags & 0x11l) != 0) {



                // With a null bean the three strings stay null, which clears the header texts.
                if (deliverInfo != null) {
                    deliverInfoExpressNo = deliverInfo.getExpressNumber();
                    deliverInfoLinkName = deliverInfo.getProductTitle();
                    deliverInfoExpressCompany = deliverInfo.getExpressName();
                }
        }
        // handler goes to the toolbar's action item and presenter to its navigation item. Example:
        // after only setTitle the flags are 0x8, so only the 0x18 block runs and the other toolbar
        // values are left as they were.
        if ((dirtyFlags & 0x14l) != 0) {
            this.toolbar.setActionItem(handler);
        }
        if ((dirtyFlags & 0x12l) != 0) {
            this.toolbar.setNavigationItem(presenter);
        }
        if ((dirtyFlags & 0x18l) != 0) {
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x11l) != 0) {
            TextViewBindingAdapter.setText(this.nameText, deliverInfoLinkName);
            TextViewBindingAdapter.setText(this.phoneText, deliverInfoExpressCompany);
            TextViewBindingAdapter.setText(this.addressText, deliverInfoExpressNo);
        }
        // Flushes the toolbar's pending changes after this layout's own views are written.
        this.toolbar.executePendingBindings();
    }
    public static DeliverInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so the binding is only built over its
        // own view tree.
        if (!"layout/activity_deliver_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DeliverInfoBinding(bindingComponent, view);
    }
}
