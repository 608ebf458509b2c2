/*
 * Binds an option-list dialog with two variables: a string shown in a text view and a click
 * listener for the confirm button. Each setter stores its value, sets its own bit (0x1 listener,
 * 0x2 text), reports the change and requests a rebind. invalidateAll sets 0x4, which every mask in
 * executeBindings includes, so a full refresh rewrites both views. executeBindings clears the
 * flags and then updates only the views whose bit is set. The recycler view is exposed publicly
 * for callers to fill.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.widget.MaxHeightRecyclerView;
import com.pridera.R;

public class DialogListOptionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, in slot 3; the root and the two text views are
        // found by tag.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    private long mDirtyFlags = -1;
    private OnClickListener listener;
    private String text;
    private final LinearLayout rootLayout;
    private final TextView optionText;
    private final TextView confirmButton;
    public final MaxHeightRecyclerView recyclerView;
    public DialogListOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 slots are: root 0, option text 1, confirm button 2, recycler view 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionText = (TextView) bindings[1];
        this.optionText.setTag(null);
        this.confirmButton = (TextView) bindings[2];
        this.confirmButton.setTag(null);
        this.recyclerView = (MaxHeightRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with the full-refresh bit 0x4.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 74 sets the listener and id 527 sets the text; any other id returns false.
            case 74 :
                setListener((OnClickListener) variable);
                break;
            case 527 :
                setText((String) variable);
                break;
            default:
                variableSet = false;
            }
            return variableSet;
    }
    
    public void setListener(OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // The snapshot and clear happen under the setters' lock, so a change made during this pass
        // remains pending for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OnClickListener listener = this.listener;
        final String text = this.text;

        // 0x6 = text bit 0x2 | full refresh 0x4. Setting only the listener leaves the option text
        // as it is.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.optionText, text);
        }
        // 0x5 = listener bit 0x1 | full refresh 0x4; a null listener is passed to the button
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.confirmButton.setOnClickListener(listener);
        }
    }
    public static DialogListOptionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag throws a RuntimeException that names
        // the tag it found.
        if (!"layout/dialog_list_option_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogListOptionBinding(bindingComponent, view);
    }
}
