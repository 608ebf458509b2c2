/*
 * Binds wallet data to a header avatar, an action text, a balance, a withdrawal tips line, a money
 * text and several tappable views. Nine setters each store a value, set their own bit in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits and updates only the
 * views whose inputs changed, with 0x200 standing for a full refresh. The withdrawal info and the
 * balance are registered as observables in slots 0 and 1, so their own change events mark them
 * dirty. A missing balance shows the bar string, missing tips show the empty string, and a missing
 * header action hides the avatar while keeping its space.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.PurseBalanceBean;
import com.wx.retrofit.bean.TipsBean;
import com.pridera.R;

public class WalletBinding extends ViewDataBinding {
    
    /**
     * Null: this layout includes no child binding.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views without a binding tag are found by id: the toolbar goes to slot 10 and the label with
     * id textView14 to slot 11.
     */
    private static final SparseIntArray sViewsWithIds;
    
    // views
    public final ImageView avatarImage;
    private final LinearLayout headerLayout;
    private final TextView actionText;
    private final TextView amountText;
    private final TextView ruleLayout;
    private final LinearLayout withdrawLayout;
    private final LinearLayout cardLayout;
    private final TextView titleText;
    public final TextView cardTitle;
    /**
     * Reached by id and exposed to callers; executeBindings writes nothing to this field or to
     * toolbar.
     */
    public final TextView balanceLabel;
    public final Toolbar toolbar;
    public final TextView moneyValue;
    // variables
    private View.OnClickListener recordClickListener;
    private ActionItem handler;
    private TipsBean withdrawInfo;
    private View.OnClickListener cardClickListener;
    private View.OnClickListener withdrawClickListener;
    private PurseBalanceBean balanceInfo;
    private ActionItem headerHandler;
    private String moneyText;
    private View.OnClickListener ruleClickListener;
    
    /**
     * Input bits are 0x1 withdrawInfo, 0x2 balanceInfo, 0x4 record, 0x8 handler, 0x10 card, 0x20
     * withdraw, 0x40 headerHandler, 0x80 moneyText, 0x100 rule and 0x200 all; executeBindings
     * derives higher bits from null checks. Replaced by 0x200 through invalidateAll at the end of
     * the constructor.
     */
    private long dirtyFlags = -1L;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.textView14, 11);
    }
    
    public WalletBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for withdrawInfo and 1 for balanceInfo.
        super(bindingComponent, root, 2);
        // Twelve slots: the tagged views at 0 to 9 and the id-mapped views at 10 and 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.actionText = (TextView) bindings[3];
        this.actionText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.ruleLayout = (TextView) bindings[5];
        this.ruleLayout.setTag(null);
        this.withdrawLayout = (LinearLayout) bindings[7];
        this.withdrawLayout.setTag(null);
        this.cardLayout = (LinearLayout) bindings[8];
        this.cardLayout.setTag(null);
        this.titleText = (TextView) bindings[9];
        this.titleText.setTag(null);
        this.cardTitle = (TextView) bindings[6];
        this.cardTitle.setTag(null);
        // Views found by id have no binding tag to clear, so only the tagged views get
        // setTag(null).
        this.balanceLabel = (TextView) bindings[11];
        this.toolbar = (Toolbar) bindings[10];
        this.moneyValue = (TextView) bindings[2];
        this.moneyValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 marks every binding as dirty
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type fails in the cast.
        switch (variableId) {
            case 181:
                setRecordClickListener((View.OnClickListener) variable);
                return true;
            case 444:
                setHandler((ActionItem) variable);
                return true;
            case 568:
                setWithdrawInfo((TipsBean) variable);
                return true;
            case 575:
                setCardClickListener((View.OnClickListener) variable);
                return true;
            case 534:
                setWithdrawClickListener((View.OnClickListener) variable);
                return true;
            case 563:
                setBalanceInfo((PurseBalanceBean) variable);
                return true;
            case 290:
                setHeaderHandler((ActionItem) variable);
                return true;
            case 527:
                setMoneyText((String) variable);
                return true;
            case 442:
                setRuleClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }
    
    public void setRecordClickListener(View.OnClickListener recordClickListener) {
        this.recordClickListener = recordClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    
    public void setHandler(ActionItem handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    
    public void setWithdrawInfo(TipsBean withdrawInfo) {
        // Switches the change listener to the new tips object in slot 0 before the field is
        // replaced.
        updateRegistration(0, withdrawInfo);
        this.withdrawInfo = withdrawInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(568);
        super.requestRebind();
    }
    
    public void setCardClickListener(View.OnClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(575);
        super.requestRebind();
    }
    
    public void setWithdrawClickListener(View.OnClickListener withdrawClickListener) {
        this.withdrawClickListener = withdrawClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(534);
        super.requestRebind();
    }
    
    public void setBalanceInfo(PurseBalanceBean balanceInfo) {
        // Same switch for the balance bean in slot 1, so its change events are routed to
        // onBalanceInfoChanged.
        updateRegistration(1, balanceInfo);
        this.balanceInfo = balanceInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(563);
        super.requestRebind();
    }
    
    public void setHeaderHandler(ActionItem headerHandler) {
        // Not observed: only another call of this setter refreshes the avatar.
        this.headerHandler = headerHandler;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    
    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    
    public void setRuleClickListener(View.OnClickListener ruleClickListener) {
        this.ruleClickListener = ruleClickListener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(442);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from either observable marks it dirty; any other id or slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onWithdrawInfoChanged((TipsBean) object, fieldId);
            case 1:
                return onBalanceInfoChanged((PurseBalanceBean) object, fieldId);
        }
        return false;
    }
    
    private boolean onWithdrawInfoChanged(TipsBean WithdrawInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    
    private boolean onBalanceInfoChanged(PurseBalanceBean BalanceInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock keep bits that setters set during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener recordClickListener = this.recordClickListener;
        ActionItem handler = this.handler;
        TipsBean withdrawInfo = this.withdrawInfo;
        View.OnClickListener cardClickListener = this.cardClickListener;
        Drawable headerHandlerDrawable = null;
        View.OnClickListener withdrawClickListener = this.withdrawClickListener;
        PurseBalanceBean balanceInfo = this.balanceInfo;
        boolean balanceInfoIsNull = false;
        ActionItem headerHandler = this.headerHandler;
        String moneyText = this.moneyText;
        boolean withdrawInfoIsNull = false;
        View.OnClickListener ruleClickListener = this.ruleClickListener;
        String handlerText;
        View.OnClickListener handlerClickListener;
        // Text and listener are read only from a non-null handler; a null one clears both on
        // actionText.
        if ((dirtyFlags & 0x208L) != 0 && handler != null) {
            handlerClickListener = handler.clickListener;
            handlerText = handler.text;
        } else {
            handlerText = null;
            handlerClickListener = null;
        }
        // A present withdrawInfo sets 0x1000, which builds the formatted tips; a null one sets
        // 0x2000 instead.
        if ((dirtyFlags & 0x201L) != 0) {
            // read withdrawInfo == null
            withdrawInfoIsNull = (withdrawInfo) == (null);
            if ((dirtyFlags & 0x201L) != 0) {
                if (withdrawInfoIsNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // A present balanceInfo sets 0x4000, which builds the formatted balance; a null one sets
        // 0x8000 instead.
        if ((dirtyFlags & 0x202L) != 0) {
            // read balanceInfo == null
            balanceInfoIsNull = (balanceInfo) == (null);
            if ((dirtyFlags & 0x202L) != 0) {
                if (balanceInfoIsNull) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        View.OnClickListener headerHandlerClickListener;
        int headerVisibility;
        // A null headerHandler makes the avatar INVISIBLE, so it keeps its space, and removes its
        // icon and listener. headerHandlerDrawable keeps its null starting value when this block
        // is skipped.
        if ((dirtyFlags & 0x240L) != 0) {
            // read headerHandler == null
            boolean headerHandlerIsNull = (headerHandler) == (null);
            if ((dirtyFlags & 0x240L) != 0) {
                if (headerHandlerIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (headerHandler != null) {
                headerHandlerClickListener = headerHandler.clickListener;
                headerHandlerDrawable = headerHandler.icon;
            } else {
                headerHandlerDrawable = null;
                headerHandlerClickListener = null;
            }
            headerVisibility = headerHandlerIsNull ? View.INVISIBLE : View.VISIBLE;
        } else {
            headerVisibility = 0;
            headerHandlerClickListener = null;
        }
        // Example: after setBalanceInfo with a non-null bean, 0x202 matches, 0x4000 is set and the
        // purse balance goes through TextFormat.formatAmount; with null, 0x8000 is set and
        // amountText shows the bar string instead.
        String purseBalanceText = (dirtyFlags & 0x4000L) != 0
                ? TextFormat.formatAmount(balanceInfo != null ? balanceInfo.getPurseBalance() : null) : null;
        String withdrawTipsText;
        // The tips are inserted into the with_draw_tips string resource; a null tips value is
        // passed as that argument as it is.
        if ((dirtyFlags & 0x1000L) != 0) {
            String withdrawInfoTips = withdrawInfo != null ? withdrawInfo.getTips() : null;
            withdrawTipsText = titleText.getResources().getString(R.string.with_draw_tips, withdrawInfoTips);
        } else {
            withdrawTipsText = null;
        }
        String titleValue = (dirtyFlags & 0x201L) != 0
                ? withdrawInfoIsNull ? titleText.getResources().getString(R.string.empty) : withdrawTipsText : null;
        String amountValue = (dirtyFlags & 0x202L) != 0
                ? balanceInfoIsNull ? amountText.getResources().getString(R.string.bar) : purseBalanceText : null;
        // Each view is written only when its own input or a full refresh is dirty, so an unchanged
        // listener or text is not set again.
        if ((dirtyFlags & 0x240L) != 0) {
            this.avatarImage.setOnClickListener(headerHandlerClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, headerHandlerDrawable);
            this.avatarImage.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            actionText.setOnClickListener(handlerClickListener);
            TextViewBindingAdapter.setText(actionText, handlerText);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            TextViewBindingAdapter.setText(amountText, amountValue);
        }
        // Each click listener goes to one view: withdrawClickListener to ruleLayout,
        // recordClickListener to withdrawLayout, ruleClickListener to cardLayout and, further
        // down, cardClickListener to cardTitle.
        if ((dirtyFlags & 0x220L) != 0) {
            ruleLayout.setOnClickListener(withdrawClickListener);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            withdrawLayout.setOnClickListener(recordClickListener);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            cardLayout.setOnClickListener(ruleClickListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(titleText, titleValue);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            cardTitle.setOnClickListener(cardClickListener);
        }
        // moneyText is shown as given, with no formatting.
        if ((dirtyFlags & 0x280L) != 0) {
            TextViewBindingAdapter.setText(moneyValue, moneyText);
        }
    }
    
    public static WalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the wallet layout tag; any other view is rejected with a
        // RuntimeException before a binding is built.
        if (!"layout/activity_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletBinding(bindingComponent, view);
    }
}
