/*
 * Binds a layout with three CleanEditText fields, a toggle icon and text, a submit button and an
 * included ToolbarRightTextBinding to eight values: button text, submit listener and enabled
 * state, the toggle listener, a visibility flag, and the toolbar's navigation item, title and
 * right-hand item. Setters store a value, mark one dirty bit and request a rebind. executeBindings
 * reads and clears the mask, applies the changed values and flushes the toolbar. Unlike a disabled
 * flag, the enabled state is applied to the submit button as given.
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

public class EditNewMobileBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three edit field ids to slots 5, 6 and 7, so they are reachable through the public
     * fields even though no expression drives them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CleanEditText editGraphicsCode;
    public final CleanEditText editMobile;
    public final CleanEditText editVerificationCode;
    public final ImageView toggleIcon;
    public final TextView toggleText;
    private ActionItem toolbarViewModel;
    private String buttonText;
    private View.OnClickListener toggleClickListener;
    private View.OnClickListener submitClickListener;
    private boolean submitEnabled;
    private ActionItem rightTextViewModel;
    private String toolbarTitle;
    private boolean passwordVisible;
    /**
     * Included toolbar binding, taken from slot 4; every pass ends with its
     * executePendingBindings.
     */
    private final ToolbarRightTextBinding toolbar;
    private final LinearLayout rootLayout;
    private final TextView submitButton;
    // Bit mask of variables whose bindings still have to be applied
    private long dirtyFlags;

    public EditNewMobileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Replaced by 0x100 once invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        // Slots: 0 root, 1 toggle text, 2 toggle icon, 3 submit button, 4 toolbar, 5 mobile field,
        // 6 graphics-code field, 7 verification-code field. The casts rely on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.editGraphicsCode = (CleanEditText) bindings[6];
        this.editMobile = (CleanEditText) bindings[5];
        this.editVerificationCode = (CleanEditText) bindings[7];
        this.toggleIcon = (ImageView) bindings[2];
        // The tag is cleared on each view that binding expressions update; the id-mapped edit
        // fields keep theirs.
        this.toggleIcon.setTag(null);
        this.toggleText = (TextView) bindings[1];
        this.toggleText.setTag(null);
        this.toolbar = (ToolbarRightTextBinding) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (TextView) bindings[3];
        this.submitButton.setTag(null);
        setRootTag(root);
        // Placed last because invalidateAll needs toolbar assigned and triggers the first full
        // bind.
        this.invalidateAll();
    }

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{4}, new int[]{R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editMobile, 5);
        sViewsWithIds.put(R.id.editGraphicsCode, 6);
        sViewsWithIds.put(R.id.editVerificationCode, 7);
    }

    /**
     * Bit 256 appears in every mask in executeBindings(), so setting it re-applies all values. The toolbar is
     * invalidated as well.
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
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar's own queued work counts too, because this binding flushes it.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Known ids route to their setters and return true; unknown ids return false. The two
        // boolean ids unbox the value, so null throws NullPointerException, and a value of the
        // wrong type throws ClassCastException.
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
            case 551:
                this.setSubmitEnabled((boolean) variable);
                return true;
            case 290:
                this.setRightTextViewModel((ActionItem) variable);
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
        // Same order in every setter: field, then bit under the lock, then notify with the
        // setVariable id, then rebind. Bits: 0x1 navigation item, 0x2 button text, 0x4 toggle
        // listener, 0x8 submit listener, 0x10 submitEnabled, 0x20 right item, 0x40 title, 0x80
        // passwordVisible.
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

    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(551);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int toggleToggleTextAndroidVisibility = 0;
        int toggleToggleTextAndroidVisible = 0;
        // Taking and zeroing the mask in one locked block keeps a setter that races with this pass
        // from losing its bit.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActionItem toolbarViewModel = this.toolbarViewModel;
        String buttonText = this.buttonText;
        View.OnClickListener toggleToggleIconClickAndroid = this.toggleClickListener;
        View.OnClickListener submitClickAndroid = this.submitClickListener;
        boolean submitEnabled = this.submitEnabled;
        ActionItem rightTextViewModel = this.rightTextViewModel;
        String toolbarTitle = this.toolbarTitle;
        boolean passwordVisible = this.passwordVisible;
        // Computed only when passwordVisible (0x80) or invalidate-all (0x100) is set, because
        // otherwise the zero defaults below are never used.
        if ((dirtyFlags & 0x180L) != 0) {

            if ((dirtyFlags & 0x180L) != 0) {
                if (passwordVisible) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            toggleToggleTextAndroidVisibility = passwordVisible ? View.GONE : View.VISIBLE;


            toggleToggleTextAndroidVisible = passwordVisible ? View.VISIBLE : View.GONE;
        }
        // One listener serves both the icon and the text.
        if ((dirtyFlags & 0x104L) != 0) {
            this.toggleIcon.setOnClickListener(toggleToggleIconClickAndroid);
            this.toggleText.setOnClickListener(toggleToggleIconClickAndroid);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.toggleIcon.setVisibility(toggleToggleTextAndroidVisible);
            this.toggleText.setVisibility(toggleToggleTextAndroidVisibility);
        }
        // 0x120 is the right-item bit, unlike the login variant where 0x20 is the disabled bit;
        // the bit layout is specific to this class.
        if ((dirtyFlags & 0x120L) != 0) {
            this.toolbar.setActionItem(rightTextViewModel);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.toolbar.setNavigationItem(toolbarViewModel);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        // For example, setSubmitEnabled(false) sets 0x10, and 0x10 & 0x110 is non-zero, so the
        // button is disabled directly with no inversion.
        if ((dirtyFlags & 0x110L) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.submitButton.setOnClickListener(submitClickAndroid);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, buttonText);
        }
        // Runs even when no toolbar bit was set, which also applies anything queued by the
        // toolbar's own invalidateAll.
        this.toolbar.executePendingBindings();
    }

    public static EditNewMobileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the literal comparison and ends in a RuntimeException.
        if (!"layout/activity_edit_new_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditNewMobileBinding(bindingComponent, view);
    }
}
