/*
 * Shows the result of receiving a coupon: a congratulation line, a price, a type name, a validity
 * period and an action button. It has two variables, the button's click listener on bit 0x1 and
 * the coupon result on bit 0x2, and invalidateAll sets 0x4. executeBindings derives every
 * coupon-dependent value in one block guarded by 0x6 and then writes them to the views together,
 * while the listener is applied under 0x5. The higher bits from 0x8 to 0x4000 exist only in the
 * local copy of the flags; they record which branches were taken in the current pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CouponDefine;
import com.pridera.R;

public class DialogReceiveCattleResultBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // With no id map, every view is found by tag, in slots 0 to 5.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1;
    private OnClickListener listener;
    private CouponDefine result;
    private final LinearLayout rootLayout;
    private final TextView congratsText;
    private final TextView priceText;
    private final TextView typeText;
    private final TextView validityText;
    private final TextView actionButton;
    public DialogReceiveCattleResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 6 slots are: root 0, congratulations 1, price 2, type 3, validity 4, action button
        // 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.congratsText = (TextView) bindings[1];
        this.congratsText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag(null);
        this.validityText = (TextView) bindings[4];
        this.validityText.setTag(null);
        this.actionButton = (TextView) bindings[5];
        this.actionButton.setTag(null);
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
            // Id 545 sets the listener and id 417 sets the result; any other id returns false.
            case 545 :
                setListener((OnClickListener) variable);
                break;
            case 417 :
                setResult((CouponDefine) variable);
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
        notifyPropertyChanged(545);
        super.requestRebind();
    }
    public void setResult(CouponDefine result) {
        this.result = result;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(417);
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
        String endTime = null;
        String typeName = null;
        String startTime = null;
        final OnClickListener listener = this.listener;
        final CouponDefine result = this.result;
        // These locals get their values either in the 0x6 branch or in its else branch, before any
        // of them is read.
        int priceColor;
        String validityString;
        String congratsString;
        Drawable actionBackground;
        CharSequence priceSequence;
        int priceVisibility;
        boolean statusIsZero;

        if ((dirtyFlags & 0x6L) != 0) {
            String amount;
            int status;
            String name;
            // A null result leaves name, amount, type name and both dates null and uses status 0.
            // It is therefore styled like a status-0 coupon whose price is hidden.
            if (result != null) {
                endTime = result.getUseEndDate();
                status = result.getType();
                typeName = result.getTypeName();
                startTime = result.getUseBeginDate();
                amount = result.getAmount();
                name = result.getName();
            } else {
                name = null;
                amount = null;
                status = 0;
            }
            // This one flag chooses the price colour and the button background, and it is the
            // first condition for showing the validity line.
            statusIsZero = status == 0;
            // The validity string is formatted from both dates even when one of them is null.
            validityString = this.validityText.getResources().getString(R.string.format_term_of_validity, startTime, endTime);
            boolean amountIsNull = amount == null;
            String priceString = this.priceText.getResources().getString(R.string.format_cattle, amount);
            congratsString = this.congratsText.getResources().getString(R.string.format_congratulations_to_you_to_obtain, name);
            if ((dirtyFlags & 0x6L) != 0) {
                if (statusIsZero) {
                    // Marks the status-0 branch. Bit 0x10 is the only one of these read later: it
                    // allows the start time to be checked.
                    dirtyFlags |= 0x10L | 0x400L | 0x4000L;
                } else {
                    dirtyFlags |= 0x8L | 0x200L | 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (amountIsNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // The colour is one of two fixed colour ints, chosen only by statusIsZero.
            priceColor = statusIsZero ? -12411399 : -501949;
            actionBackground = statusIsZero
                    ? DynamicUtil.getDrawableFromResource(this.actionButton, R.drawable.btn_blue_small_corner)
                    : DynamicUtil.getDrawableFromResource(this.actionButton, R.drawable.btn_red_small_corner);
            // A null amount hides the price with GONE; any non-null amount, including an empty
            // one, shows it.
            priceVisibility = amountIsNull ? View.GONE : View.VISIBLE;
            priceSequence = TextFormat.sizeText(priceString, 20, 1);
        } else {
            startTime = null;
            priceVisibility = 0;
            typeName = null;
            endTime = null;
            validityString = null;
            priceColor = 0;
            priceSequence = null;
            actionBackground = null;
            statusIsZero = false;
            congratsString = null;
        }

        // The validity line is shown only for status 0 with both start and end time set.
        boolean hasStartTime;
        // Bit 0x10 is set in this pass only when statusIsZero holds, so a start time is checked
        // only for status 0.
        if ((dirtyFlags & 0x10L) != 0) {
            hasStartTime = startTime != null;
        } else {
            hasStartTime = false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The status check is repeated here because hasStartTime also feeds the end-time check
            // below.
            if (!statusIsZero) {
                hasStartTime = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasStartTime) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            hasStartTime = false;
        }
        boolean hasEndTime;
        // Bit 0x100 was set just above only when hasStartTime is true, so the end time is looked
        // at only after the start-time check passes.
        if ((dirtyFlags & 0x100L) != 0) {
            hasEndTime = endTime != null;
        } else {
            hasEndTime = false;
        }
        int validityVisibility;
        if ((dirtyFlags & 0x6L) != 0) {
            if (!hasStartTime) {
                hasEndTime = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasEndTime) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Example: status 0 with start time set and end time null gives hasStartTime true and
            // hasEndTime false, so the line is GONE; status 1 with both dates set gives GONE at
            // the first check.
            validityVisibility = hasEndTime ? View.VISIBLE : View.GONE;
        } else {
            validityVisibility = 0;
        }

        // All coupon views are updated together whenever the result changes or on a full refresh,
        // even when only one derived value differs.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.congratsText, congratsString);
            TextViewBindingAdapter.setText(this.priceText, priceSequence);
            this.priceText.setTextColor(priceColor);
            this.priceText.setVisibility(priceVisibility);
            TextViewBindingAdapter.setText(this.typeText, typeName);
            TextViewBindingAdapter.setText(this.validityText, validityString);
            this.validityText.setVisibility(validityVisibility);
            // The background is one of two drawable resources, chosen by statusIsZero; it is null
            // only outside this block.
            ViewBindingAdapter.setBackground(this.actionButton, actionBackground);
        }
        // 0x5 = listener bit 0x1 | full refresh 0x4; a null listener is passed to the button
        // unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
            this.actionButton.setOnClickListener(listener);
        }
    }
    public static DialogReceiveCattleResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs from this layout's tag throws a RuntimeException that names
        // the tag it found.
        if (!"layout/dialog_receive_cattle_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogReceiveCattleResultBinding(bindingComponent, view);
    }
}
