/*
 * Binds a coupon row from a CouponItem: its amount, source, condition and obtain time fill four
 * text views. The condition and obtain-time views are hidden when their values are missing.
 * setUsablePacket marks bit 0x1 and invalidateAll marks 0x20. executeBindings tests its snapshot
 * against 0x21, derives the texts and visibilities, and writes all four views in one pass. The
 * item is not observed, so changes inside it appear only after it is set again or the binding is
 * invalidated.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.util.Validator;
import com.wx.retrofit.bean.CouponItem;
import com.wx.basic.TextFormat;
import com.pridera.R;

public class UsablePacketListItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView tvAmount;
    private final TextView tvSource;
    private final TextView tvCondition;
    private final TextView tvObtainTime;
    // variables
    private CouponItem usablePacket;
    private long dirtyFlags = -1L;

    public UsablePacketListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots: root 0, amount 1, source 2, condition 3, obtain time 4. No view needs an id
        // lookup, so sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAmount = (TextView) bindings[1];
        this.tvAmount.setTag(null);
        this.tvSource = (TextView) bindings[2];
        this.tvSource.setTag(null);
        this.tvCondition = (TextView) bindings[3];
        this.tvCondition.setTag(null);
        this.tvObtainTime = (TextView) bindings[4];
        this.tvObtainTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit; together with the item bit 0x1 it forms the 0x21 mask
            // used in executeBindings.
            dirtyFlags = 0x20L;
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
        // Id 370 is the only one that changes state; an id not listed returns false.
        switch (variableId) {
            // accepted, but not used by this layout
            case 89:
            case 371:
            case 419:
            case 544:
                // These ids return true but store nothing and request no rebind.
                break;
            case 370 :
            {
                setUsablePacket((CouponItem) variable);
            }
            break;
                default:
                    set = false;
                    break;
        }
        return set;
    }

    public void setUsablePacket(CouponItem usablePacket) {
        this.usablePacket = usablePacket;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for id 370, then schedules executeBindings.
        notifyPropertyChanged(370);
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
            // Locked snapshot and clear, so a concurrent setter's bit is kept for the next pass.
            this.dirtyFlags = 0;
        }
        // fields
        CouponItem usablePacket = this.usablePacket;
        java.lang.String usablePacketCondition = null;
        java.lang.String usablePacketObtainTime = null;
        java.lang.String usablePacketSource = null;
        java.lang.String usablePacketAmount = null;
        String formatObtainTimeText = null;
        int usablePacketConditionVisibility = 0;
        java.lang.String usablePacketAmountText = null;
        int usablePacketObtainTimeVisibility = 0;



        if ((dirtyFlags & 0x21L) != 0) {

                // A null item leaves all four values null, and they are still used below.
                if (usablePacket != null) {
                    // read usablePacket.condition
                    usablePacketCondition = usablePacket.getCondition();
                    // read usablePacket.obtainTime
                    usablePacketObtainTime = usablePacket.getObtainTime();
                    // read usablePacket.source
                    usablePacketSource = usablePacket.getSource();
                    // read usablePacket.amount
                    usablePacketAmount = usablePacket.getAmount();
                }

                // read StringUtil.isNotEmpty(usablePacket.condition)
                boolean usablePacketConditionNotEmpty = Validator.isNotBlank(usablePacketCondition);
                // Condition visibility depends on Validator.isNotBlank, while obtain-time
                // visibility depends only on a null check.
                android.content.res.Resources tvObtainTimeR = tvObtainTime.getResources();


                // The obtain-time text is formatted even when obtainTime is null; in that case the
                // view is hidden, so the result is not seen.
                formatObtainTimeText = tvObtainTimeR.getString(R.string.format_obtain_time, usablePacketObtainTime);
            // read usablePacket.obtainTime == null
            boolean usablePacketObtainTimeNull = (usablePacketObtainTime) == (null);
            // read TextFormat.formatNumber(usablePacket.amount, "#0.00")
            usablePacketAmountText = TextFormat.formatNumber(usablePacketAmount, "#0.00");
            if((dirtyFlags & 0x21L) != 0) {
                if(usablePacketConditionNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(usablePacketObtainTimeNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read usablePacket.obtainTime == null ? View.GONE : View.VISIBLE
                usablePacketObtainTimeVisibility = ((usablePacketObtainTimeNull) ? (View.GONE) : (View.VISIBLE));
                // read StringUtil.isNotEmpty(usablePacket.condition) ? View.VISIBLE : View.GONE
                usablePacketConditionVisibility = ((usablePacketConditionNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }

        // Example: after setUsablePacket with an item whose obtainTime is null and whose condition
        // passes isNotBlank, the snapshot is 0x1. Since 0x1 & 0x21 is non-zero, tvCondition
        // becomes VISIBLE and tvObtainTime becomes GONE. An empty-string obtainTime is not null,
        // so its view stays VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {
            // Each view's text is written before its visibility, and hidden views still receive
            // their text.
            TextViewBindingAdapter.setText(this.tvAmount, usablePacketAmountText);
            TextViewBindingAdapter.setText(this.tvSource, usablePacketSource);
            TextViewBindingAdapter.setText(this.tvCondition, usablePacketCondition);
            this.tvCondition.setVisibility(usablePacketConditionVisibility);
            TextViewBindingAdapter.setText(this.tvObtainTime, formatObtainTimeText);
            this.tvObtainTime.setVisibility(usablePacketObtainTimeVisibility);
        }
    }


    public static UsablePacketListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag throws with the tag that was
        // found.
        if (!"layout/item_usable_packet_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UsablePacketListItemBinding(bindingComponent, view);
    }
}
