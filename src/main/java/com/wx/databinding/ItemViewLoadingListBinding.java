/*
 * Binds a layout made of a root linear layout, an image view found by id, and a text view that
 * shows the loadingText variable. setLoadingText marks bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings reacts to either bit by writing the text and
 * choosing whether the text view is shown. The image view is exposed to callers, but nothing is
 * bound to it here.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.util.Validator;
import com.pridera.R;

public class ItemViewLoadingListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is looked up by id. Slot 2 follows the root (0) and the text view
        // (1).
        sViewsWithIds.put(R.id.ivLoading, 2);
    }
    // views
    private final LinearLayout rootLayout;
    public final ImageView ivLoading;
    private final TextView tvLoading;
    // variables
    private String loadingText;
    /**
     * Every bit is set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemViewLoadingListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivLoading = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.rootLayout.setTag(null);
        this.tvLoading = (TextView) bindings[1];
        this.tvLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-refresh bit and lies inside the 0x3 mask of executeBindings, so the
            // first pass writes the text even if setLoadingText was never called.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        switch (variableId) {
            case 501 :
            {
                setLoadingText((String) variable);
            }
            break;
                default:
                    set = false;
                    break;
        }
        return set;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(501);
        // The view is not touched here; the new text reaches tvLoading on the next executeBindings
        // pass.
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
            // Snapshot and clear share one lock, so a setter running at the same time keeps its
            // bit for the following pass.
            this.dirtyFlags = 0;
        }
        // fields
        String loadingText = this.loadingText;
        int loadingTextVisibility = 0;



        // Visibility is derived only when the text bit or the full-refresh bit is set; otherwise
        // loadingTextVisibility stays 0 and is not used.
        if ((dirtyFlags & 0x3L) != 0) {

                // read StringUtil.isNotEmpty(loadingText)
                boolean loadingTextNotEmpty = Validator.isNotBlank(loadingText);
                if((dirtyFlags & 0x3L) != 0) {
                    if(loadingTextNotEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read StringUtil.isNotEmpty(loadingText) ? View.VISIBLE : View.GONE
                loadingTextVisibility = ((loadingTextNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        // The text is always written, even when Validator.isNotBlank returns false; in that case
        // the view is also set to GONE. Example: after setLoadingText with a text for which
        // isNotBlank is true, the snapshot 0x1 passes the 0x3 mask and tvLoading becomes VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvLoading, loadingText);
            this.tvLoading.setVisibility(loadingTextVisibility);
        }
    }


    public static ItemViewLoadingListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; otherwise the bind fails with a
        // RuntimeException naming the tag found.
        if (!"layout/item_view_loading_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViewLoadingListBinding(bindingComponent, view);
    }
}
