/*
 * Binds a record-details screen. The refreshable list view is only exposed as a public field,
 * while model, handler and keyword go to the included toolbar as navigation item, action item and
 * title. Setters mark bits 0x2, 0x8 and 0x10 and request a rebind. invalidateAll sets 0x40, which
 * every mask in executeBindings includes. The binding also declares one observed-field slot, and a
 * change reported for it with field id 0 sets bit 0x1.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.MerchantOrderBean;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class ActivityConsumptionRecordDetailsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included toolbar at 1 and the id-mapped list at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar_right_text"},
            new int[] {1},
            new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    private final ToolbarRightTextBinding includeToolbar;
    private final LinearLayout rootLayout;
    public final RefreshRecyclerView recyclerView;
    // variables
    private ActionItem mModel;
    private ActionItem mHandler;
    private String mKeyword;
    private long mDirtyFlags = -1L;

    public ActivityConsumptionRecordDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument registers one observed local field, and onFieldChange handles it as
        // local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includeToolbar = (ToolbarRightTextBinding) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is contained in each mask in executeBindings, so one pass rebinds all three
            // toolbar values.
            mDirtyFlags = 0x40L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the included toolbar has changes of its own.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 444, 290 and 527 reach their setters, while unlisted ids fall to default and return
        // false.
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setModel((ActionItem) variable);
                break;
            case 290:
                setHandler((ActionItem) variable);
                break;
            case 527:
                setKeyword((String) variable);
                break;
            case 70:
            case 110:
            case 120:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setModel(ActionItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is matched by mask 0x42.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setHandler(ActionItem Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 is matched by mask 0x48.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setKeyword(String Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            // Bit 0x10 is matched by mask 0x50, which sets the toolbar title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and its object is cast to MerchantOrderBean; any other
        // local id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeList((MerchantOrderBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which tells the base class a rebind is needed. Any
     * other field id returns false and changes nothing.
     */
    private boolean onChangeList(MerchantOrderBean List, int fieldId) {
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
        // Takes and clears the flags in one locked step, so a change arriving mid-pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ActionItem model = mModel;
        final ActionItem handler = mHandler;
        final String keyword = mKeyword;

        if ((dirtyFlags & 0x48L) != 0) {
            this.includeToolbar.setActionItem(handler);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.includeToolbar.setNavigationItem(model);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.includeToolbar.setTitle(keyword);
        }
        // Flushes the toolbar so its new title and items reach its views in this pass.
        includeToolbar.executePendingBindings();
    }

    public static ActivityConsumptionRecordDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; a null tag also throws.
        if (!"layout/activity_consumption_record_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConsumptionRecordDetailsBinding(bindingComponent, view);
    }
}
