/*
 * Binds a layout with four tappable text buttons, a RefreshRecyclerView and an included
 * ToolbarRightTextBinding to seven values: one click listener per button, plus the navigation
 * item, title and right-hand action item for the toolbar. Each setter records its value, ORs a bit
 * into dirtyFlags and asks for a rebind. executeBindings takes and clears the mask, sets only the
 * flagged listeners or toolbar values, then flushes the toolbar. bind() builds an instance only
 * for a root view carrying this layout's tag.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class EditMessageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the recycler view is found by id, and it goes into slot 6.
     */
    private static final SparseIntArray sViewsWithIds;
    private ActionItem toolbarViewModel;
    private View.OnClickListener thirdClickListener;
    private View.OnClickListener fourthClickListener;
    private View.OnClickListener secondClickListener;
    private View.OnClickListener firstClickListener;
    private ActionItem rightTextViewModel;
    private String toolbarTitle;
    public final RefreshRecyclerView recyclerView;
    /**
     * Nested toolbar binding, assigned from slot 5 and flushed at the end of each executeBindings.
     */
    private final ToolbarRightTextBinding toolbar;
    private final LinearLayout rootLayout;
    private final TextView firstButton;
    private final TextView secondButton;
    private final TextView thirdButton;
    public final TextView fourthButton;
    // Bit mask of variables whose bindings still have to be applied
    private long dirtyFlags;

    public EditMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 0x80
        // set.
        this.dirtyFlags = -1L;
        // The seven slots are: 0 root, 1 fourth button, 2 first, 3 second, 4 third, 5 toolbar, 6
        // recycler view. The button order in the array differs from the field names, so keep the
        // casts in step with the layout positions.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.toolbar = (ToolbarRightTextBinding) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstButton = (TextView) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (TextView) bindings[3];
        this.secondButton.setTag(null);
        this.thirdButton = (TextView) bindings[4];
        this.thirdButton.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[6];
        this.fourthButton = (TextView) bindings[1];
        this.fourthButton.setTag(null);
        setRootTag(root);
        // Runs last because it touches toolbar and starts the first full rebind.
        this.invalidateAll();
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{5}, new int[]{R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    /**
     * Bit 128 alone is enough, because every mask tested in executeBindings() contains 0x80. The toolbar is
     * invalidated too.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set or the included toolbar still has work
        // queued.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and leave state untouched. Known ids cast the value, so passing
        // the wrong type throws ClassCastException.
        switch (variableId) {
            case 444:
                this.setToolbarViewModel((ActionItem) variable);
                return true;
            case 146:
                this.setThirdClickListener((View.OnClickListener) variable);
                return true;
            case 413:
                this.setFourthClickListener((View.OnClickListener) variable);
                return true;
            case 144:
                this.setSecondClickListener((View.OnClickListener) variable);
                return true;
            case 308:
                this.setFirstClickListener((View.OnClickListener) variable);
                return true;
            case 290:
                this.setRightTextViewModel((ActionItem) variable);
                return true;
            case 527:
                this.setToolbarTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setToolbarViewModel(ActionItem toolbarViewModel) {
        // All seven setters write the field, set one bit under the lock, notify with the
        // setVariable id and request a rebind. Bits: 0x1 navigation item, 0x2 third listener, 0x4
        // fourth, 0x8 second, 0x10 first, 0x20 right item, 0x40 title.
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setThirdClickListener(View.OnClickListener thirdClickListener) {
        this.thirdClickListener = thirdClickListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(146);
        super.requestRebind();
    }

    public void setFourthClickListener(View.OnClickListener fourthClickListener) {
        this.fourthClickListener = fourthClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(413);
        super.requestRebind();
    }

    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.secondClickListener = secondClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(144);
        super.requestRebind();
    }

    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.firstClickListener = firstClickListener;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(308);
        super.requestRebind();
    }

    public void setRightTextViewModel(ActionItem rightTextViewModel) {
        this.rightTextViewModel = rightTextViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a concurrent setter's bit survives
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActionItem toolbarViewModel = this.toolbarViewModel;
        View.OnClickListener messagePublishButtonClickAndroid = this.thirdClickListener;
        View.OnClickListener messageHistoryButtonClickAndroid = this.fourthClickListener;
        View.OnClickListener messageToggleModelButtonClickAndroid = this.secondClickListener;
        View.OnClickListener messageToggleLayoutButtonClickAndroid = this.firstClickListener;
        ActionItem rightTextViewModel = this.rightTextViewModel;
        String localToolbarTitle = this.toolbarTitle;
        // Each mask is one variable bit plus 0x80. For example, setRightTextViewModel sets 0x20,
        // and 0x20 & 0xa0 is non-zero, so only the action item is re-sent, while 0x81 and 0xc0
        // skip the other toolbar values.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.toolbar.setActionItem(rightTextViewModel);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.toolbar.setNavigationItem(toolbarViewModel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbar.setTitle(localToolbarTitle);
        }
        // Listener bits do not follow button order: 0x10 first, 0x8 second, 0x2 third, 0x4 fourth.
        // A null listener is passed through unchanged.
        if ((dirtyFlags & 0x90L) != 0) {
            this.firstButton.setOnClickListener(messageToggleLayoutButtonClickAndroid);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.secondButton.setOnClickListener(messageToggleModelButtonClickAndroid);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.thirdButton.setOnClickListener(messagePublishButtonClickAndroid);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.fourthButton.setOnClickListener(messageHistoryButtonClickAndroid);
        }
        // Flushed unconditionally so the toolbar values set above take effect in this same pass.
        this.toolbar.executePendingBindings();
    }

    public static EditMessageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_edit_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditMessageBinding(bindingComponent, view);
    }
}
