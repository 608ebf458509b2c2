/*
 * Fills the settlement screen from a WithdrawBean, a status code, a settled flag, two strings, two
 * ActionItems and two click listeners. A setter or setVariable() stores a value and marks its
 * dirty bit. executeBindings() then snapshots and clears the bits, derives values only for the
 * groups whose bits are set, and writes them to the views. The bean is also observed through slot
 * 0, so a change it reports marks its bit again without a setter call. The included toolbar
 * binding is invalidated and checked for pending work together with this one, and it is flushed at
 * the end of each pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.WithdrawBean;
import com.pridera.R;

import java.math.RoundingMode;

/**
 * Binds the settlement screen. Nine variables feed it, plus one included toolbar. Each setter
 * marks one bit, and executeBindings() refreshes only the views whose mask holds a marked bit.
 */
public class SettlementActivityBinding extends android.databinding.ViewDataBinding {
    /**
     * Sized for the 26 views the constructor maps. The single include entry places the toolbar
     * layout at view index 24 inside the root at index 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(26);

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes
                .setIncludes(
                        0,
                        new String[] {"include_toolbar_right_text"},
                        new int[] {24},
                        new int[] {R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        // The WebView is located by its id and stored at index 25, which is why the constructor
        // never clears a tag on it.
        sViewsWithIds.put(R.id.webView, 25);
    }
    public final CheckBox agreeCheckBox;
    /**
     * Child binding for the included toolbar. The hint and both ActionItems are passed to it, and
     * its own pending work counts toward hasPendingBindings().
     */
    private final ToolbarRightTextBinding mboundView24;
    public final CheckBox rememberCheckBox;
    private final LinearLayout physicalPoundageRate;
    private final TextView textApplyMoney;
    private final TextView textCommissionFee;
    private final TextView textCommissionRate;
    private final TextView textPoundageFee;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final LinearLayout mboundView12;
    private final LinearLayout mboundView14;
    private final LinearLayout mboundView16;
    private final LinearLayout mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView20;
    private final TextView mboundView21;
    private final TextView mboundView22;
    private final TextView mboundView23;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView7;
    private final LinearLayout mboundView9;
    public final TextView textTitle;
    public final TextView textAmount;
    public final WebView webView;

    /**
     * Bits 0x1 to 0x100 are settlement, title, handler, confirmListener, settled,
     * detailClickListener, secondaryHandler, hint and status, in that order. 0x200 forces a full
     * rebind. The -1 start is replaced by invalidateAll() before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public SettlementActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which setSettlement() fills at index 0.
        super(bindingComponent, root, 1);
        // Array indices, not field names, decide which view each field holds; for example
        // mboundView1 is taken from index 10 and mboundView23 from index 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.agreeCheckBox = (CheckBox) bindings[5];
        // Each setTag(null) clears the layout tag that mapBindings used to find the view. The
        // include at 24 and the WebView at 25 are left alone.
        this.agreeCheckBox.setTag(null);
        this.rememberCheckBox = (CheckBox) bindings[11];
        this.rememberCheckBox.setTag(null);
        this.mboundView24 = (ToolbarRightTextBinding) bindings[24];
        this.physicalPoundageRate = (LinearLayout) bindings[0];
        this.physicalPoundageRate.setTag(null);
        this.textApplyMoney = (TextView) bindings[1];
        this.textApplyMoney.setTag(null);
        this.textCommissionFee = (TextView) bindings[13];
        this.textCommissionFee.setTag(null);
        this.textCommissionRate = (TextView) bindings[15];
        this.textCommissionRate.setTag(null);
        this.textPoundageFee = (TextView) bindings[17];
        this.textPoundageFee.setTag(null);
        this.mboundView1 = (TextView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[19];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[20];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[21];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[22];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[23];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[4];
        this.mboundView23.setTag(null);
        this.mboundView4 = (TextView) bindings[6];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[8];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textTitle = (TextView) bindings[2];
        this.textTitle.setTag(null);
        this.textAmount = (TextView) bindings[3];
        this.textAmount.setTag(null);
        this.webView = (WebView) bindings[25];
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Queues the first full pass, so before any variable is set the amounts already read as
        // zero, the confirm view is disabled and the status rows are hidden.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit, because every mask in executeBindings() contains 0x200. It also resets the
     * included toolbar so that its views are redone too.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        mboundView24.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as well, because only this binding's pass flushes the
        // toolbar.
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each variable id to its setter and returns false for any other id without changing
        // state. A value of the wrong type throws ClassCastException, and null for the settled
        // (254) or status (92) id throws NullPointerException when unboxed.
        boolean variableSet = true;
        if (54 == variableId) {
            setTitle((String) variable);
        } else if (444 == variableId) {
            setHandler((ActionItem) variable);
        } else if (575 == variableId) {
            setConfirmListener((android.view.View.OnClickListener) variable);
        } else if (471 == variableId) {
            setSettlement((WithdrawBean) variable);
        } else if (254 == variableId) {
            setSettled((Boolean) variable);
        } else if (92 == variableId) {
            setStatus((Integer) variable);
        } else if (527 == variableId) {
            setHint((String) variable);
        } else if (290 == variableId) {
            setSecondaryHandler((ActionItem) variable);
        } else if (464 == variableId) {
            setDetailClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Latest values stored by the setters. executeBindings() reads each one into a local once per
     * pass.
     */
    private String title;
    private ActionItem handler;
    private android.view.View.OnClickListener confirmListener;
    /**
     * settled starts false and status starts 0, so until their setters run the title uses colorC
     * and both status groups stay hidden.
     */
    private boolean settled;
    private WithdrawBean settlement;
    private android.view.View.OnClickListener detailClickListener;
    private ActionItem secondaryHandler;
    private String hint;
    private int status;

    /**
     * Every setter follows the same order: store the value, mark its bit under the lock, then
     * notify. The final requestRebind() call runs last so that the next pass sees the bit.
     */
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setHandler(ActionItem Handler) {
        // Ends up as the toolbar's navigation item; this screen's own views do not use it.
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setConfirmListener(android.view.View.OnClickListener ConfirmListener) {
        // Installed on mboundView22, which is enabled only while a settlement is set.
        this.confirmListener = ConfirmListener;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(575);
        super.requestRebind();
    }

    public void setSettled(boolean Settled) {
        // Only the title color depends on this value, through the 0x210 mask.
        this.settled = Settled;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    public void setSettlement(WithdrawBean Settlement) {
        // Registers the bean in slot 0. That is the slot onFieldChange(int, Object, int) routes to
        // onChangeSettlement, so a replaced bean is tracked in place of the old one.
        updateRegistration(0, Settlement);
        this.settlement = Settlement;
        synchronized (this) {
            // Marking 0x1 makes the next pass recompute every amount and rate text and the enabled
            // state of mboundView22.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(471);
        super.requestRebind();
    }

    public void setDetailClickListener(android.view.View.OnClickListener DetailClickListener) {
        // Installed as the click listener of textTitle.
        this.detailClickListener = DetailClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(464);
        super.requestRebind();
    }

    public void setSecondaryHandler(ActionItem SecondaryHandler) {
        // Ends up as the toolbar's action item.
        this.secondaryHandler = SecondaryHandler;
        synchronized (this) {
            mDirtyFlags |= 0x40;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setHint(String Hint) {
        // Shown as the toolbar's title, not on any of this screen's own views.
        this.hint = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setStatus(int Status) {
        // Only 2 and 3 have an effect. Any other value hides both status groups and unchecks both
        // boxes.
        this.status = Status;
        synchronized (this) {
            mDirtyFlags |= 0x100;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot id returns false and causes
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSettlement((WithdrawBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSettlement(WithdrawBean settlement, int fieldId) {
        // Only field id 0 marks the settlement bit. A change reported under any other field id
        // returns false, so the amounts are not refreshed for it.
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                            mDirtyFlags |= 0x1;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. A setter that runs during this pass sets its
        // bit in the cleared field, so the change is picked up by the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local. Every derived value starts at a default, and views
        // whose masks miss the snapshot are not touched.
        java.lang.String title = this.title;
        ActionItem handler = this.handler;
        int statusTwoVisibility = 0;
        java.lang.String settlementCommissionFee = null;
        java.lang.String settlementApplyMoney = null;
        android.view.View.OnClickListener confirmListener = this.confirmListener;
        boolean settled = this.settled;
        boolean statusIsTwo = false;
        boolean statusIsThree = false;
        WithdrawBean settlement = this.settlement;
        android.view.View.OnClickListener detailClickListener = this.detailClickListener;
        ActionItem secondaryHandler = this.secondaryHandler;
        java.lang.String hint = this.hint;
        int status = this.status;
        int statusThreeVisibility = 0;
        int titleColor = 0;
        boolean hasSettlement = false;
        java.lang.String settlementPoundageRate = null;
        java.lang.String settlementArrivalMoney = null;
        java.lang.String settlementCommissionRate = null;
        java.lang.String settlementPoundageFee = null;
        java.lang.String mboundView4Text = null;
        java.lang.String textApplyMoneyText = null;
        java.lang.String textCommissionFeeText = null;
        java.lang.String poundageRatePercent = null;
        java.lang.String commissionRatePercent = null;
        java.lang.String mboundView21Text = null;
        java.lang.String textPoundageFeeText = null;
        java.lang.String mboundView20Text = null;
        java.lang.String textAmountText = null;
        java.lang.String mboundView5Text = null;

        // A settled or full-rebind bit recomputes the title color: settled picks colorA and
        // unsettled picks colorC.
        if ((dirtyFlags & 0x210L) != 0) {
            if ((dirtyFlags & 0x210L) != 0) {
                if (settled) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
                if (settled) {
                        titleColor = android.databinding.DynamicUtil.getColorFromResource(this.textTitle, R.color.colorA);
                } else {
                        titleColor = android.databinding.DynamicUtil.getColorFromResource(this.textTitle, R.color.colorC);
            }
        }
        // hasSettlement is true only for a non-null bean. In that case the bits set here are the
        // ones the getter blocks below test; for example 0x20000 lets getCommissionFee() run.
        if ((dirtyFlags & 0x201L) != 0) {
                if (settlement != null) {
                        hasSettlement = true;
                }
            if ((dirtyFlags & 0x201L) != 0) {
                    if (hasSettlement) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x100000000L;
                    }
            }
        }
        // The status bit or a full rebind recomputes both flags. Status 2 sets statusIsTwo, status
        // 3 sets statusIsThree, and any other value leaves both false.
        if ((dirtyFlags & 0x300L) != 0) {

                if (status == 2) {
                        statusIsTwo = true;
                }

                if (status == 3) {
                        statusIsThree = true;
                }
            if ((dirtyFlags & 0x300L) != 0) {
                    if (statusIsTwo) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                    }
            }
            if ((dirtyFlags & 0x300L) != 0) {
                    if (statusIsThree) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x80000000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x40000000L;
                    }
            }

                // 0 is View.VISIBLE and 8 is View.GONE. For example, status 2 shows mboundView7
                // and mboundView9 and hides rememberCheckBox and the four rows tied to status 3.
                statusTwoVisibility = statusIsTwo?0:8;
                statusThreeVisibility = statusIsThree?0:8;
        }
            // Each read runs only if its bit was set above. That happens only for a non-null
            // settlement in a pass that marked 0x1 or 0x200, and the null checks repeat that
            // guard.
            if ((dirtyFlags & 0x20000L) != 0) {
                        if (settlement != null) {
                                // read settlement.commissionFee
                                settlementCommissionFee = settlement.getCommissionFee();
                        }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                        if (settlement != null) {
                                // read settlement.applyMoney
                                settlementApplyMoney = settlement.getApplyMoney();
                        }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                        if (settlement != null) {
                                // read settlement.poundageRate
                                settlementPoundageRate = settlement.getPoundageRate();
                        }
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                        if (settlement != null) {
                                // read settlement.arrivalMoney
                                settlementArrivalMoney = settlement.getArrivalMoney();
                        }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                        if (settlement != null) {
                                // read settlement.commissionRate
                                settlementCommissionRate = settlement.getCommissionRate();
                        }
            }
            if ((dirtyFlags & 0x200000000L) != 0) {
                        if (settlement != null) {
                                // read settlement.poundageFee
                                settlementPoundageFee = settlement.getPoundageFee();
                        }
            }
        if ((dirtyFlags & 0x201L) != 0) {
                    // without a settlement every amount is shown as zero
                    if (!hasSettlement) {
                            settlementApplyMoney = "0";
                    }
                    if (!hasSettlement) {
                            settlementCommissionFee = "0";
                    }
                    if (!hasSettlement) {
                            settlementPoundageRate = "0";
                    }
                    if (!hasSettlement) {
                            settlementCommissionRate = "0";
                    }
                    if (!hasSettlement) {
                            settlementArrivalMoney = "0";
                    }
                    if (!hasSettlement) {
                            settlementPoundageFee = "0";
                    }
                    // applyMoneyShort and arrivalMoneyShort use the '#0.##' pattern and the other
                    // values use '#0.00', all with RoundingMode.DOWN. With no settlement, each
                    // input here is the string '0'.
                    java.lang.String applyMoneyFixed = TextFormat.formatNumber(settlementApplyMoney, "#0.00", RoundingMode.DOWN);
                    java.lang.String applyMoneyShort = TextFormat.formatNumber(settlementApplyMoney, "#0.##", RoundingMode.DOWN);
                    java.lang.String commissionFeeFixed = TextFormat.formatNumber(settlementCommissionFee, "#0.00", RoundingMode.DOWN);
                    java.lang.String poundageRateFixed = TextFormat.formatNumber(settlementPoundageRate, "#0.00", RoundingMode.DOWN);
                    java.lang.String commissionRateFixed = TextFormat.formatNumber(settlementCommissionRate, "#0.00", RoundingMode.DOWN);
                    java.lang.String arrivalMoneyShort = TextFormat.formatNumber(settlementArrivalMoney, "#0.##", RoundingMode.DOWN);
                    java.lang.String poundageFeeFixed = TextFormat.formatNumber(settlementPoundageFee, "#0.00", RoundingMode.DOWN);
                    // Each money text is wrapped in the format_money string resource, while the
                    // two rates get a literal '%' appended instead. poundageFeeFixed feeds four
                    // texts: textPoundageFee, mboundView20, textAmount and mboundView5.
                    mboundView4Text = mboundView4.getResources().getString(R.string.format_money, applyMoneyFixed);
                    textApplyMoneyText = textApplyMoney.getResources().getString(R.string.format_money, applyMoneyShort);
                    textCommissionFeeText = textCommissionFee.getResources().getString(R.string.format_money, commissionFeeFixed);
                    poundageRatePercent = poundageRateFixed + "%";
                    commissionRatePercent = commissionRateFixed + "%";
                    mboundView21Text = mboundView21.getResources().getString(R.string.format_money, arrivalMoneyShort);
                    textPoundageFeeText = textPoundageFee.getResources().getString(R.string.format_money, poundageFeeFixed);
                    mboundView20Text = mboundView20.getResources().getString(R.string.format_money, poundageFeeFixed);
                    textAmountText = textAmount.getResources().getString(R.string.format_money, poundageFeeFixed);
                    mboundView5Text = mboundView5.getResources().getString(R.string.format_money, poundageFeeFixed);
        }

        // Both boxes are reset from the status flags on every pass that marks status or a full
        // rebind, so a check the user made is overwritten by the next such pass.
        if ((dirtyFlags & 0x300L) != 0) {
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, statusIsTwo);
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, statusIsThree);
                this.rememberCheckBox.setVisibility(statusThreeVisibility);
                this.mboundView12.setVisibility(statusThreeVisibility);
                this.mboundView14.setVisibility(statusThreeVisibility);
                this.mboundView16.setVisibility(statusThreeVisibility);
                this.mboundView18.setVisibility(statusThreeVisibility);
                this.mboundView7.setVisibility(statusTwoVisibility);
                this.mboundView9.setVisibility(statusTwoVisibility);
        }
        // Each toolbar input is pushed only when its own bit or the full-rebind bit is marked, so
        // an unchanged item is not passed to the toolbar again.
        if ((dirtyFlags & 0x240L) != 0) {

                this.mboundView24.setActionItem(secondaryHandler);
        }
        if ((dirtyFlags & 0x204L) != 0) {

                this.mboundView24.setNavigationItem(handler);
        }
        if ((dirtyFlags & 0x280L) != 0) {

                this.mboundView24.setTitle(hint);
        }
        // The same poundageRatePercent text goes to mboundView1, mboundView10, mboundView19 and
        // mboundView23.
        if ((dirtyFlags & 0x201L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textApplyMoney, textApplyMoneyText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, poundageRatePercent);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textCommissionFee, textCommissionFeeText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textCommissionRate, commissionRatePercent);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textPoundageFee, textPoundageFeeText);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, poundageRatePercent);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, poundageRatePercent);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, mboundView20Text);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, mboundView21Text);
                // mboundView22 is disabled while no settlement is set, and its listener (bit 0x8)
                // stays installed.
                this.mboundView22.setEnabled(hasSettlement);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, poundageRatePercent);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Text);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textAmount, textAmountText);
        }
        if ((dirtyFlags & 0x208L) != 0) {
                this.mboundView22.setOnClickListener(confirmListener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
                this.textTitle.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x202L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, title);
        }
        if ((dirtyFlags & 0x210L) != 0) {
                // titleColor is computed only under this same 0x210 mask, so a pass without those
                // bits never writes its default of 0 to the title.
                this.textTitle.setTextColor(titleColor);
        }
        // Runs on every pass, so the items and title just passed to the toolbar, and any work it
        // had pending on its own, are applied now instead of in a later toolbar pass.
        this.mboundView24.executePendingBindings();
    }
    /**
     * @param root The root view to bind
     * @param bindingComponent The dynamic component
     * @return The binding for the root view
     */
    public static SettlementActivityBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's root view. Any other tag, including null,
        // throws before a binding is built.
        if (!"layout/activity_settlement_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SettlementActivityBinding(bindingComponent, root);
    }
}
