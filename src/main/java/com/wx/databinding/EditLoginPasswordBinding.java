/*
 * Binds a layout's views to eight values: a navigation item, title and right-hand action item,
 * which are passed to an included ToolbarRightTextBinding, plus the submit button's text, click
 * listener and enabled state, and a toggle icon and text whose visibility and shared listener come
 * from two more values. Each setter stores its value, ORs one bit into dirtyFlags and requests a
 * rebind. executeBindings then takes and clears that mask under the lock, pushes only the flagged
 * values onto the views and flushes the toolbar binding. Instances are built through bind(), which
 * checks the root view's tag first.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.widget.CleanEditText;
import com.pridera.R;

public class EditLoginPasswordBinding extends android.databinding.ViewDataBinding {
    /**
     * Describes the single included toolbar layout, which mapBindings places at slot 4 of the
     * bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 5 to 7 so mapBindings can also capture views that carry an id
     * but no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CleanEditText editGraphicsCode;
    public final CleanEditText editVerificationCode;
    public final ImageView toggleIcon;
    public final TextView toggleText;
    private ActionItem toolbarViewModel;
    private String buttonText;
    private View.OnClickListener toggleClickListener;
    private View.OnClickListener submitClickListener;
    private ActionItem rightTextViewModel;
    private boolean buttonDisabled;
    private String toolbarTitle;
    private boolean passwordVisible;
    /**
     * Nested binding that receives the three toolbar values; its own pending work is flushed at
     * the end of every executeBindings pass.
     */
    private final ToolbarRightTextBinding toolbar;
    private final LinearLayout rootLayout;
    private final TextView submitButton;
    public final TextView mobileText;
    // Bit mask of variables whose bindings still have to be applied
    private long dirtyFlags;

    public EditLoginPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits start set; invalidateAll at the end of the constructor replaces this with the
        // single invalidate-all bit 0x100.
        this.dirtyFlags = -1L;
        // Fills an 8-slot array: 0 root layout, 1 toggle text, 2 toggle icon, 3 submit button, 4
        // toolbar binding, 5 to 7 the id-mapped views. Every cast below depends on these positions
        // matching sIncludes and sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.editGraphicsCode = (CleanEditText) bindings[6];
        this.editVerificationCode = (CleanEditText) bindings[7];
        this.toggleIcon = (ImageView) bindings[2];
        // The tag is cleared once the view has been captured, for each view that is driven by a
        // binding expression.
        this.toggleIcon.setTag(null);
        this.toggleText = (TextView) bindings[1];
        this.toggleText.setTag(null);
        this.toolbar = (ToolbarRightTextBinding) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (TextView) bindings[3];
        this.submitButton.setTag(null);
        this.mobileText = (TextView) bindings[5];
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll calls into toolbar and
        // the first rebind reads all the views.
        this.invalidateAll();
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 0 (the root) holds the include, and its binding object goes into slot 4.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{4}, new int[]{R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMobile, 5);
        sViewsWithIds.put(R.id.editGraphicsCode, 6);
        sViewsWithIds.put(R.id.editVerificationCode, 7);
    }

    /**
     * Only bit 256 is set, which is enough because every mask tested in executeBindings() includes 0x100. The
     * included toolbar is invalidated as well, so its values are re-applied too.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the setters and executeBindings, which change dirtyFlags from other
        // call paths.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Work still queued in the included toolbar also counts as pending, since executeBindings
        // is what flushes it.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A recognised id dispatches to its setter and returns true. Any other id returns false,
        // so callers can tell that the variable is not part of this layout. A value of the wrong
        // type throws ClassCastException, and null for either boolean id throws
        // NullPointerException on unboxing.
        switch (variableId) {
            case 444:
                this.setToolbarViewModel((ActionItem) variable);
                return true;
            case 553:
                this.setButtonText((String) variable);
                return true;
            case 234:
                this.setToggleClickListener((View.OnClickListener) variable);
                return true;
            case 344:
                this.setSubmitClickListener((View.OnClickListener) variable);
                return true;
            case 290:
                this.setRightTextViewModel((ActionItem) variable);
                return true;
            case 549:
                this.setButtonDisabled((boolean) variable);
                return true;
            case 527:
                this.setToolbarTitle((String) variable);
                return true;
            case 277:
                this.setPasswordVisible((boolean) variable);
                return true;
            default:
                return false;
        }
    }

    public void setToolbarViewModel(ActionItem toolbarViewModel) {
        // Every setter follows the same order: write the field, OR its bit under the lock, notify
        // with the same id that setVariable uses, then request a rebind. Bits: 0x1 navigation
        // item, 0x2 button text, 0x4 toggle listener, 0x8 submit listener, 0x10 right item, 0x20
        // disabled, 0x40 title, 0x80 passwordVisible.
        this.toolbarViewModel = toolbarViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(553);
        super.requestRebind();
    }

    public void setToggleClickListener(View.OnClickListener toggleClickListener) {
        this.toggleClickListener = toggleClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(234);
        super.requestRebind();
    }

    public void setSubmitClickListener(View.OnClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(344);
        super.requestRebind();
    }

    public void setRightTextViewModel(ActionItem rightTextViewModel) {
        this.rightTextViewModel = rightTextViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setButtonDisabled(boolean buttonDisabled) {
        this.buttonDisabled = buttonDisabled;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(549);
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

    public void setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (constructor passes 0 local fields), so there is
        // never a change to report here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int toggleToggleTextAndroidVisibility = 0;
        int toggleToggleTextAndroidVisible = 0;
        boolean toggleButtonMediumEnabledRoot = false;

        // The mask is taken and cleared in one locked step. A setter that runs after this point
        // sets a fresh bit and is handled on the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The fields are read after the mask is cleared, so a value written by a setter whose bit
        // was just consumed is still the value applied.
        ActionItem toolbarViewModel = this.toolbarViewModel;
        String localButtonText = this.buttonText;
        View.OnClickListener toggleToggleIconClickAndroid = toggleClickListener;
        View.OnClickListener passwordLoginButtonClickAndroid = this.submitClickListener;
        ActionItem rightTextViewModel = this.rightTextViewModel;
        boolean buttonDisabled = this.buttonDisabled;
        String localToolbarTitle = this.toolbarTitle;
        boolean localPasswordVisible = this.passwordVisible;

        // 0x120 is the buttonDisabled bit plus the invalidate-all bit. For example,
        // setButtonDisabled(true) leaves dirtyFlags at 0x20, so the enabled value becomes false
        // and the submit button is disabled.
        if ((dirtyFlags & 0x120L) != 0) {
            toggleButtonMediumEnabledRoot = !buttonDisabled;
        }
        if ((dirtyFlags & 0x180L) != 0) {

            if ((dirtyFlags & 0x180L) != 0) {
                if (localPasswordVisible) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            toggleToggleTextAndroidVisibility = localPasswordVisible ? View.GONE : View.VISIBLE;


            toggleToggleTextAndroidVisible = localPasswordVisible ? View.VISIBLE : View.GONE;
        }
        // The icon and the text share one listener, so a tap on either runs the same handler.
        if ((dirtyFlags & 0x104L) != 0) {
            this.toggleIcon.setOnClickListener(toggleToggleIconClickAndroid);
            this.toggleText.setOnClickListener(toggleToggleIconClickAndroid);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.toggleIcon.setVisibility(toggleToggleTextAndroidVisible);
            this.toggleText.setVisibility(toggleToggleTextAndroidVisibility);
        }
        // Each toolbar value is forwarded only when its own bit or 0x100 is set: 0x10 sends the
        // right item, 0x1 the navigation item, and 0x40 the title.
        if ((dirtyFlags & 0x110L) != 0) {
            this.toolbar.setActionItem(rightTextViewModel);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.toolbar.setNavigationItem(toolbarViewModel);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.toolbar.setTitle(localToolbarTitle);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.submitButton.setEnabled(toggleButtonMediumEnabledRoot);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.submitButton.setOnClickListener(passwordLoginButtonClickAndroid);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, localButtonText);
        }
        // Called on every pass so that the toolbar values set above, and anything queued by the
        // toolbar's own invalidateAll, reach its views now.
        this.toolbar.executePendingBindings();
    }

    public static EditLoginPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Comparing against the literal means a null tag fails the check and throws the
        // RuntimeException rather than a NullPointerException.
        if (!"layout/activity_edit_login_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditLoginPasswordBinding(bindingComponent, view);
    }
}
