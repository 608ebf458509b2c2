/*
 * Binds a screen that holds a picture, a usage-note text and the included toolbar to four
 * variables: an image URL, a click listener, an ActionItem and a title. Each setter sets its own
 * bit in dirtyFlags and requests a rebind. executeBindings snapshots and clears the bits, hands
 * the URL to PictureDraweeView.loadPictureUrl and wires the listener to tvUsageNote. It then
 * forwards the action item and title to the toolbar binding and flushes it, while the usage-note
 * text is a fixed literal written only on a full rebind.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class ActivityWechatPublicBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout llContainer;
    private final PictureDraweeView pictureView;
    private final TextView tvUsageNote;
    private final IncludeToolbarBinding includeToolbar;
    private long dirtyFlags = -1;
    private String imageUrl;
    private View.OnClickListener clickListener;
    private ActionItem userInfo;
    private String title;

    static {
       // Four slots: the root is 0, pictureView is 1, tvUsageNote is 2 and the toolbar include is
       // 3; a null sViewsWithIds means no view is looked up by id alone.
       sIncludes = new IncludedLayouts(4);
       sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {R.layout.include_toolbar});
       sViewsWithIds = null;
    }

    public ActivityWechatPublicBinding(DataBindingComponent bindingComponent, View rootView) {
       // The 0 means none of the variables is observed for field changes, so onFieldChange always
       // returns false.
       super(bindingComponent, rootView, 0);
       final Object[] bindings = mapBindings(bindingComponent, rootView, 4, sIncludes, sViewsWithIds);
       this.llContainer = (LinearLayout) bindings[0];
       this.llContainer.setTag(null);
       this.pictureView = (PictureDraweeView) bindings[1];
       this.pictureView.setTag(null);
       this.tvUsageNote = (TextView) bindings[2];
       this.tvUsageNote.setTag(null);
       this.includeToolbar = (IncludeToolbarBinding) bindings[3];
       setRootTag(rootView);
       invalidateAll();
    }

    @Override
    public void invalidateAll() {
       synchronized(this) {
               // 16 is 0x10, the full-rebind bit; the setters use 0x1 for imageUrl, 0x2 for
               // clickListener, 0x4 for userInfo and 0x8 for title.
               dirtyFlags = 16;
       }
       includeToolbar.invalidateAll();
       requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
       synchronized(this) {
           if (dirtyFlags != 0) {
               return true;
           }
       }
       if (includeToolbar.hasPendingBindings()) {
           return true;
       }
       return false;
    }

    // variable ids of the generated BR class
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller knows this layout did not accept the variable.
        boolean variableSet = true;
        switch(variableId) {
            case 387 :
                setImageUrl((String) variable);
                break;
            case 237 :
                setClickListener((View.OnClickListener) variable);
                break;
            case 290 :
                setUserInfo((ActionItem) variable);
                break;
            case 527 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(387);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    public void setUserInfo(ActionItem UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x8;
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
        // Snapshot and clear under the lock, so a setter that runs during this pass sets bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.wx.basic.ActionItem userInfo = this.userInfo;
        java.lang.String title = this.title;

        // userInfo becomes the toolbar's action item; the toolbar applies it when it is flushed at
        // the end.
        if ((dirtyFlags & 0x14) != 0) {
                this.includeToolbar.setActionItem(userInfo);
        }
        if ((dirtyFlags & 0x18) != 0) {
                this.includeToolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x11) != 0) {
                // Runs when imageUrl changes or on a full rebind, and passes the current value
                // through as is, including null.
                com.wx.widget.PictureDraweeView.loadPictureUrl(this.pictureView, imageUrl);
        }
        if ((dirtyFlags & 0x12) != 0) {
                this.tvUsageNote.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x10) != 0) {
                // Only the 0x10 bit applies here, since no setter touches this text, so it is
                // written after invalidateAll and left alone on later partial rebinds.
                TextViewBindingAdapter.setText(this.tvUsageNote, TextFormat.format((CharSequence) "使用说明"));
        }
        // The toolbar is flushed last, after its action item and title have been set.
        this.includeToolbar.executePendingBindings();
    }
    public static ActivityWechatPublicBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; otherwise a RuntimeException is thrown
        // instead of creating the binding.
        if (!"layout/activity_wechat_public_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWechatPublicBinding(bindingComponent, view);
    }
}
