/*
 * Binds the fragment_user_list layout: a root LinearLayout, a TextView that shows a formatted
 * person label, and a RefreshRecyclerView that callers can reach. setUserName stores the name,
 * sets a dirty bit and asks for a rebind. executeBindings later takes and clears the bits under
 * the object lock, then writes the label, using a resource string when the name is null.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class FragmentUserListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps R.id.recyclerView to slot 2 of the array that mapBindings returns, so the list is found
     * by its id rather than by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 means userName changed and 0x2 means everything is stale. The initial -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows it to 0x2, so the
     * first pass writes the label.
     */
    private long mDirtyFlags = -1;

    private String userName;

    private final LinearLayout contentLayout;

    private final TextView nameText;

    public final RefreshRecyclerView recyclerView;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentUserListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the root, 1 is the name label and 2 is the list found
        // through sViewsWithIds. Only the tagged views get setTag(null), so the list keeps its
        // tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
             mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch(variableId) {
            // Only this one variable id is accepted. Any other id returns false, and a non-String
            // value fails the cast.
            case 380 :
                setUserName((String) variable);
            break;
            default:
            result = false;
        }
        return result;
    }


    public void setUserName(String userName) {
        this.userName = userName;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(380);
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
        boolean userNameNull = false;
        java.lang.String formattedUserName = null;
        java.lang.String userName = this.userName;
        java.lang.String formattedDefaultName = null;

        userNameNull = (userName) == (null);
        // The mask 0x3 matches when the name or the whole binding is stale. The added bit, 0x8 for
        // a null name or 0x4 for a present one, picks which label gets built, so only one of the
        // two resource lookups runs.
        if ((dirtyFlags & 0x3l) != 0) {
            if (userNameNull) {
                    dirtyFlags |= 0x8l;
            } else {
                    dirtyFlags |= 0x4l;
            }
        }

        if ((dirtyFlags & 0x4l) != 0) {
            formattedUserName = nameText.getResources().getString(R.string.format_person, userName);
        }

        if ((dirtyFlags & 0x8l) != 0) {
            // Example: setUserName(null) leaves the bits 0x1|0x8, so format_person is filled with
            // the bar string instead of a name.
            formattedDefaultName = nameText.getResources().getString(R.string.format_person, nameText.getResources().getString(R.string.bar));
        }

        if ((dirtyFlags & 0x3l) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userNameNull ? formattedDefaultName : formattedUserName);
        }
    }
    /**
     * Throws a RuntimeException when the view's tag is not this layout's root tag, for example a
     * view inflated from another layout.
     */
    public static FragmentUserListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_user_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserListBinding(bindingComponent, view);
    }
}
