/*
 * Fills a two-line row from a CommentItem: a main line and a formatted time. setItem stores the
 * item, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags, then
 * chooses the main text in two stages. It sets the extra bit 0x8 when the user name passes
 * isNotBlank and 0x4 when it does not. The comment content is read and formatted only in the 0x4
 * case.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CommentItem;
import com.wx.util.Validator;
import com.pridera.R;

public class ProfitUserListBinding extends android.databinding.ViewDataBinding {
    private final TextView userNameText;
    private final TextView timeText;

    private CommentItem item;
    private final LinearLayout rootLayout;

    public ProfitUserListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The mapped views are the root at 0, the user name view at 1 and the time view at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameText = (TextView) bindings[1];
        this.userNameText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 403 is the only id accepted; any other id returns false.
            case 403:
                setItem((CommentItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItem(CommentItem item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(403);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timeDesc = null;
        java.lang.CharSequence returnContentText = null;
        java.lang.String itemContent = null;
        java.lang.String itemTime = null;
        java.lang.String itemUserName = null;
        boolean itemUserNameOK = false;
        CommentItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTime = item.getTime();
                itemUserName = item.getUserName();
            }
            // The time is always formatted through developer_time, even when it is null.
            timeDesc = timeText.getResources().getString(R.string.developer_time, itemTime);
            itemUserNameOK = Validator.isNotBlank(itemUserName);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemUserNameOK) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: a user name "u1" sets 0x8, so this block is skipped and the main line shows
        // "u1". A blank user name sets 0x4, so the content is fetched, passed through formatText
        // and shown instead.
        if ((dirtyFlags & 0x4L) != 0) {
            if (item != null) {
                itemContent = item.getContent();
            }
            returnContentText = TextFormat.formatText(itemContent);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the user name is shown when present, the content otherwise
            if (itemUserNameOK) {
                returnContentText = itemUserName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written on every item change or full refresh, and the main line gets
            // whichever text the steps above chose.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, returnContentText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeDesc);
        }
    }

    private static final SparseIntArray sViewsWithIds = null;

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public static ProfitUserListBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged item_receive... rather, only a root tagged item_profit_user_list_0 is
        // accepted; any other tag throws.
        if (!"layout/item_profit_user_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ProfitUserListBinding(bindingComponent, root);
    }
}
