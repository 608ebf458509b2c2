/*
 * Binds a business recommendation card: an icon, a title, a link, a description, an action button
 * and a web view. Setters store the title, the two action items, the action listener and a status
 * message, each marking a bit in mDirtyFlags and requesting a rebind; the status message is also
 * observed so its changes mark it dirty. executeBindings copies and clears the flags under a lock,
 * then updates only the views whose masks match, with bit 0x20 from invalidateAll matching all of
 * them. A null action item hides its view with INVISIBLE, and the status message decides both the
 * description text and whether the action button is enabled.
 */
package com.wx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridera.R;

public class RecommendBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view has no binding expression, so it is found by id into slot 6 and keeps its
        // tag.
        sViewsWithIds.put(R.id.webView, 6);
    }

    public final android.widget.ImageView iconView;
    public final android.widget.TextView linkView;
    public final android.webkit.WebView webView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    private final android.widget.TextView descriptionView;
    private final android.widget.TextView actionButton;
    private android.view.View.OnClickListener mActionListener;
    private com.wx.basic.ActionItem mLinkItem;
    private com.wx.basic.ActionItem mIconItem;
    private com.wx.retrofit.bean.StatusMessage mBusiness;
    private String mTitle;
    /**
     * Dirty bits: 0x1 business, 0x2 link item, 0x4 action listener, 0x8 icon item, 0x10 title,
     * 0x20 everything; -1 marks all bits until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RecommendBusinessBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 to 5 come from layout tags, 6 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[4];
        this.descriptionView.setTag(null);
        this.actionButton = (android.widget.TextView) bindings[5];
        this.actionButton.setTag(null);
        this.linkView = (android.widget.TextView) bindings[3];
        this.linkView.setTag(null);
        this.webView = (android.webkit.WebView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone is enough, since every mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings, so only the local flags decide.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (421 == variableId) {
            setBusiness((com.wx.retrofit.bean.StatusMessage) variable);
        } else if (32 == variableId) {
            setActionListener((android.view.View.OnClickListener) variable);
        } else if (527 == variableId) {
            setTitle((String) variable);
        } else if (290 == variableId) {
            setLinkItem((com.wx.basic.ActionItem) variable);
        } else if (444 == variableId) {
            setIconItem((com.wx.basic.ActionItem) variable);
        } else {
            // Unknown ids return false so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    public void setBusiness(@Nullable com.wx.retrofit.bean.StatusMessage Business) {
        // Observed slot 0 routes the message's own notifications to onChangeBusiness; passing null
        // drops the previous registration.
        updateRegistration(0, Business);
        this.mBusiness = Business;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(421);
        super.requestRebind();
    }

    public void setActionListener(@Nullable android.view.View.OnClickListener ActionListener) {
        this.mActionListener = ActionListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setLinkItem(@Nullable com.wx.basic.ActionItem LinkItem) {
        this.mLinkItem = LinkItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setIconItem(@Nullable com.wx.basic.ActionItem IconItem) {
        this.mIconItem = IconItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBusiness((com.wx.retrofit.bean.StatusMessage) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBusiness(com.wx.retrofit.bean.StatusMessage Business, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole message changed, which marks bit 0x1 so the description
            // and button state are read again.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            // Reading and clearing together under the lock keeps a setter that runs during this
            // pass from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.basic.ActionItem linkItem = null;
        android.view.View.OnClickListener linkItemListener = null;
        java.lang.String businessText = null;
        java.lang.String linkItemText = null;
        boolean businessIsSuccess = false;
        android.view.View.OnClickListener actionListener = null;
        com.wx.basic.ActionItem iconItem = null;
        android.graphics.drawable.Drawable iconItemIcon = null;
        int linkItemViewVISIBLEVISIBLEINVISIBLE = 0;
        int iconItemViewVISIBLEVISIBLEINVISIBLE = 0;
        android.view.View.OnClickListener iconItemListener = null;
        java.lang.String title = null;
        com.wx.retrofit.bean.StatusMessage business = null;
        boolean linkItemIsNull = false;
        boolean iconItemIsNull = false;

        linkItem = mLinkItem;
        actionListener = mActionListener;
        iconItem = mIconItem;
        title = mTitle;
        business = mBusiness;

        if ((dirtyFlags & 0x22L) != 0) {
            // With a null link item the listener and text stay null, so the link view loses its
            // click handler and its text is cleared.
            if (linkItem != null) {
                // read linkItem.listener
                linkItemListener = linkItem.clickListener;
                // read linkItem.text
                linkItemText = linkItem.text;
            }


            // read linkItem == null
            linkItemIsNull = (linkItem) == (null);

            if ((dirtyFlags & 0x22L) != 0) {
                if (linkItemIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // read linkItem == null ? View.INVISIBLE : View.VISIBLE
            linkItemViewVISIBLEVISIBLEINVISIBLE = ((linkItemIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // read iconItem == null
            iconItemIsNull = (iconItem) == (null);
            if ((dirtyFlags & 0x28L) != 0) {
                if (iconItemIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read iconItem == null ? View.INVISIBLE : View.VISIBLE
            iconItemViewVISIBLEVISIBLEINVISIBLE = ((iconItemIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // With a null icon item the drawable and listener stay null, so the icon is cleared as
            // well as hidden.
            if (iconItem != null) {
                // read iconItem.listener
                iconItemListener = iconItem.clickListener;
                // read iconItem.icon
                iconItemIcon = iconItem.icon;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {


            // A null message leaves businessIsSuccess false and businessText null, so the button
            // is disabled and the description emptied.
            if (business != null) {
                // read business.text
                businessText = business.getText();
                // read business.isSuccess
                businessIsSuccess = business.isSuccess();
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.actionButton.setOnClickListener(actionListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Example: a message whose isSuccess() is false, set via setBusiness, gives 0x1, which
            // passes the 0x21 test, so the button is disabled and its text is shown.
            this.actionButton.setEnabled(businessIsSuccess);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, businessText);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.linkView.setOnClickListener(linkItemListener);
            this.linkView.setVisibility(linkItemViewVISIBLEVISIBLEINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkView, linkItemText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.iconView.setOnClickListener(iconItemListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconItemIcon);
            this.iconView.setVisibility(iconItemViewVISIBLEVISIBLEINVISIBLE);
        }
        // Only the title bit or a full refresh rewrites the title; item and message changes leave
        // it as it is.
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @NonNull
    public static RecommendBusinessBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else raises a
        // RuntimeException.
        if (!"layout/activity_recommend_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendBusinessBinding(bindingComponent, view);
    }
}
