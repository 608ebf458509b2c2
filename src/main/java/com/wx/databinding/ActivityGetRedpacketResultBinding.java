/*
 * Drives a red-packet result screen that shows either a win layout with a formatted amount or a
 * lose layout, plus a message and share and retry listeners. The setters for message (0x2), share
 * (0x4), retry (0x8) and amount (0x10) each OR their bit into mDirtyFlags and request a rebind;
 * 0x20 marks a full rebind. executeBindings() takes and clears the flags under the lock. It then
 * derives the money text and both layout visibilities from the amount and writes only the views
 * whose masks meet a set bit.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityGetRedpacketResultBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 13 are only exposed as public fields. Their tags are not cleared, and executeBindings()
        // never writes to them.
        sViewsWithIds.put(R.id.cashBackView, 9);
        sViewsWithIds.put(R.id.descriptionView, 10);
        sViewsWithIds.put(R.id.titleView1, 11);
        sViewsWithIds.put(R.id.info, 12);
        sViewsWithIds.put(R.id.img, 13);
    }
    // views
    public final TextView cashBackView;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView descriptionView;
    public final ImageView image;
    public final TextView infoView;
    private final PercentLinearLayout rootLayout;
    private final PercentRelativeLayout winLayout;
    private final PercentRelativeLayout loseLayout;
    public final TextView moneyView;
    public final TextView topButton;
    public final TextView bottomButton;
    public final TextView messageView;
    public final TextView titleView;
    // variables
    private String message;
    private android.view.View.OnClickListener shareClickListener;
    private android.view.View.OnClickListener retryClickListener;
    private String amount;
    /**
     * Starts with every bit set, and the constructor's invalidateAll() replaces it with 0x20
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityGetRedpacketResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots: indexes 0 to 8 come from layout-tagged views, whose tags are cleared
        // below, and 9 to 13 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cashBackView = (TextView) bindings[9];
        this.leftImage = (ImageView) bindings[2];
        this.leftImage.setTag(null);
        this.rightImage = (ImageView) bindings[7];
        this.rightImage.setTag(null);
        this.descriptionView = (TextView) bindings[10];
        this.image = (ImageView) bindings[13];
        this.infoView = (TextView) bindings[12];
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.winLayout = (PercentRelativeLayout) bindings[1];
        this.winLayout.setTag(null);
        this.loseLayout = (PercentRelativeLayout) bindings[6];
        this.loseLayout.setTag(null);
        this.moneyView = (TextView) bindings[4];
        this.moneyView.setTag(null);
        this.topButton = (TextView) bindings[5];
        this.topButton.setTag(null);
        this.bottomButton = (TextView) bindings[8];
        this.bottomButton.setTag(null);
        this.messageView = (TextView) bindings[3];
        this.messageView.setTag(null);
        this.titleView = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are folded into one full pass. 0x20
                // appears in every mask in executeBindings().
                mDirtyFlags = 0x20L;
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
        // Unknown ids return false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (429 == variableId) {
            setAmount((String) variable);
        }
        else if (346 == variableId) {
            setShareClickListener((android.view.View.OnClickListener) variable);
        }
        else if (430 == variableId) {
            setMessage((String) variable);
        }
        else if (354 == variableId) {
            setRetryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (253 == variableId) {
            // accepted, but nothing in this layout is bound to it
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(boolean visible) {}

    public void setMessage(String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(430);
        super.requestRebind();
    }

    public void setShareClickListener(android.view.View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(346);
        super.requestRebind();
    }

    public void setRetryClickListener(android.view.View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    public void setAmount(String amount) {
        this.amount = amount;
        synchronized(this) {
            // One bit covers the money text and both layout visibilities, because all three come
            // from the same amount.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(429);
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
            // Taking a snapshot and clearing under the lock keeps any bit a setter sets during
            // this pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String message = this.message;
        android.view.View.OnClickListener shareClickListener = this.shareClickListener;
        android.view.View.OnClickListener retryClickListener = this.retryClickListener;
        int winVisibility = 0;
        String amount = this.amount;
        CharSequence moneyText;
        int loseVisibility;

        // Runs when the amount changed (0x10) or on a full rebind (0x20). Double.parseDouble
        // throws on null or non-numeric text, so amount must hold a number before such a pass
        // runs.
        if ((dirtyFlags & 0x30L) != 0) {
            // read TextFormat.formatAmount(amount)
            String amountText = TextFormat.formatAmount(amount);
            // The raw string is parsed separately from the formatted text, so the win or lose
            // choice depends on the numeric value, not on how TextFormat prints it.
            double amountJavaLangDoubleParseDouble = Double.parseDouble(amount);
            // read @string/format_money(TextFormat.formatAmount(amount))
            String formattedMoney = moneyView.getResources().getString(R.string.format_money, amountText);
            // Example: "0.50" parses to 0.5, so amountGt0 is true and the win layout shows. "0" or
            // "-1" gives false and the lose layout shows.
            boolean amountGt0 = amountJavaLangDoubleParseDouble > 0.;
            if((dirtyFlags & 0x30L) != 0) {
                if(amountGt0) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

            // The localized money string is passed through TextFormat.sizeText with 18 and 4, and
            // the resulting CharSequence is what moneyView receives.
            moneyText = TextFormat.sizeText(formattedMoney, 18, 4);
            // a positive amount shows the win layout, otherwise the lose layout
            winVisibility = amountGt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            loseVisibility = amountGt0 ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            moneyText = null;
            loseVisibility = 0;
        }
        // Both side images share one listener, so a share change (0x4) rebinds both at once. Retry
        // (0x8) does the same for the top and bottom buttons below.
        if ((dirtyFlags & 0x24L) != 0) {

            this.leftImage.setOnClickListener(shareClickListener);
            this.rightImage.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.winLayout.setVisibility(winVisibility);
            this.loseLayout.setVisibility(loseVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, moneyText);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.bottomButton.setOnClickListener(retryClickListener);
            this.topButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The message is handed to the text adapter as is, with no formatting; a null message
            // is passed through unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
        }
    }

    public static ActivityGetRedpacketResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted; anything else throws before
        // any view is mapped.
        if (!"layout/activity_get_redpacket_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGetRedpacketResultBinding(bindingComponent, view);
    }
}
