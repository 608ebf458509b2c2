/*
 * Connects a withdrawal form layout to nine values: a wallet bean, a bank card, amount and fee
 * strings, three toolbar values and two click listeners. Each setter stores its value, sets one
 * bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * builds display strings from string resources, and writes only the views whose inputs changed.
 * The wallet bean and bank card are also observed, so their own change notifications reach
 * onFieldChange and mark them dirty. The included toolbar binding is refreshed and flushed
 * together with this one.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.BankCard;
import com.wx.retrofit.bean.WalletBean;
import com.wx.widget.CleanEditText;
import com.pridera.R;

import java.math.RoundingMode;

public class ActivityWithdrawBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots, one per mapped object; the root layout in slot 0 includes the toolbar layout,
        // whose binding is placed in slot 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"include_toolbar"},
                new int[]{9}, new int[]{R.layout.include_toolbar});
        // No extra views are mapped by id, so every view here is reached through its tag or the
        // include.
        sViewsWithIds = null;
    }

    /**
     * The only public view; the binding writes its hint but never its text.
     */
    public final CleanEditText amountInput;

    private final IncludeToolbarBinding includedToolbar;

    private final LinearLayout rootLayout;

    private final TextView cattleText;

    private final TextView moneyText;

    private final TextView tipText;

    private final TextView poundageText;

    private final TextView amountText;
    private final TextView bankCardText;
    private final Button submitButton;
    /**
     * Pending work as bits: 0x1 wallet, 0x2 bank card, 0x4 toolbar model, 0x8 submit listener,
     * 0x10 amount, 0x20 fee amount, 0x40 toolbar handler, 0x80 bank card listener, 0x100 title,
     * 0x200 full refresh. Bits 0x400 to 0x2000 are set only on the local copy inside
     * executeBindings. The field starts at -1, all bits set, until the constructor's invalidateAll
     * replaces it with 0x200.
     */
    private long dirtyFlags = -1L;
    private ActionItem toolbarModel;
    private View.OnClickListener submitListener;
    private ActionItem toolbarHandler;
    private View.OnClickListener bankCardListener;
    private WalletBean withdrawInfo;
    private String toolbarTitle;
    private String poundageAmount;
    private String amount;
    private BankCard bankCard;
    public ActivityWithdrawBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: 0 for the wallet bean and 1 for the bank card,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Fills the 10-slot array from the inflated tree; each index used below must match the
        // layout's numbering or the casts fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.amountInput = (CleanEditText) bindings[3];
        // The tag only marks the view for mapBindings, so it is cleared once the view is found;
        // the same is done for each mapped view below.
        this.amountInput.setTag(null);
        this.includedToolbar = (IncludeToolbarBinding) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cattleText = (TextView) bindings[1];
        this.cattleText.setTag(null);
        this.moneyText = (TextView) bindings[2];
        this.moneyText.setTag(null);
        this.tipText = (TextView) bindings[4];
        this.tipText.setTag(null);
        this.poundageText = (TextView) bindings[5];
        this.poundageText.setTag(null);
        this.amountText = (TextView) bindings[6];
        this.amountText.setTag(null);
        this.bankCardText = (TextView) bindings[7];
        this.bankCardText.setTag(null);
        this.submitButton = (Button) bindings[8];
        this.submitButton.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full pass, so every view is filled even before any setter runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 0x200 alone matches every mask in executeBindings, so no
            // other bit is needed for a full refresh.
            dirtyFlags = 0x200L;
        }
        // The toolbar's views are written only by its own binding, so it is invalidated as well.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work may be pending here or only in the nested toolbar binding, so both are checked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing; a value of the wrong type throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 444:
                setToolbarModel((ActionItem) variable);
                break;
            case 576:
                setSubmitListener((View.OnClickListener) variable);
                break;
            case 290:
                setToolbarHandler((ActionItem) variable);
                break;
            case 460:
                setBankCardListener((View.OnClickListener) variable);
                break;
            case 217:
                setWithdrawInfo((WalletBean) variable);
                break;
            case 527:
                setToolbarTitle((String) variable);
                break;
            case 390:
                setPoundageAmount((String) variable);
                break;
            case 40:
                setAmount((String) variable);
                break;
            case 56:
                setBankCard((BankCard) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the value, set its bit under the lock, notify
     * listeners of that id, then request a rebind. Views change only in a later executeBindings.
     */
    public void setSubmitListener(View.OnClickListener SubmitListener) {
        this.submitListener = SubmitListener;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(576);
        super.requestRebind();
    }

    public void setToolbarModel(ActionItem ToolbarModel) {
        this.toolbarModel = ToolbarModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setWithdrawInfo(WalletBean WithdrawInfo) {
        // Moves observable slot 0 from the previous wallet bean to this one, so later change
        // notifications from the bean reach onFieldChange; passing null only drops the old
        // registration.
        updateRegistration(0, WithdrawInfo);
        this.withdrawInfo = WithdrawInfo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    public WalletBean getWithdrawInfo() {
        return withdrawInfo;
    }

    public void setAmount(String Amount) {
        this.amount = Amount;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setPoundageAmount(String PoundageAmount) {
        this.poundageAmount = PoundageAmount;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    public void setToolbarHandler(ActionItem ToolbarHandler) {
        this.toolbarHandler = ToolbarHandler;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setBankCardListener(View.OnClickListener BankCardListener) {
        this.bankCardListener = BankCardListener;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(460);
        super.requestRebind();
    }

    public void setToolbarTitle(String ToolbarTitle) {
        this.toolbarTitle = ToolbarTitle;
        synchronized (this) {
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setBankCard(BankCard BankCard) {
        // Same as the wallet bean, but in observable slot 1.
        updateRegistration(1, BankCard);
        this.bankCard = BankCard;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    public BankCard getBankCard() {
        return bankCard;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeWithdrawInfo((WalletBean) object, fieldId);
            case 1:
                return onChangeBankCard((BankCard) object, fieldId);
        }
        return false;
    }

    private boolean onChangeWithdrawInfo(WalletBean WithdrawInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the bean dirty and returns true; any other field id returns
            // false and triggers no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeBankCard(BankCard BankCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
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
            // Takes and clears the bits under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String withdrawInfoGetAliquotPrice = null;
        ActionItem toolbarModel = this.toolbarModel;
        View.OnClickListener submitListener = this.submitListener;
        String amountInputResourcesGetStringFormatwithdrawMoneyAliquotWithdrawInfoAliquotPrice = null;
        WalletBean withdrawInfo = this.withdrawInfo;
        String tipTextResourcesGetStringFormatwithdrawTipAliquotWithdrawInfoPoundagePercent = null;
        String formatWithdrawInfoExchangeMoney = null;
        String withdrawInfoGetRemainCattle = null;
        String withdrawInfoGetPoundagePercent = null;
        String moneyTextResourcesGetStringFormatmoneyFormattedMoneyAmount = null;
        String amount = this.amount;
        String cattleTextResourcesGetStringFormatcattleWithdrawInfoRemainCattle = null;
        String amountTextResourcesGetStringFormatmoneyAmount = null;
        boolean amountEmpty = false;
        String poundageAmount = this.poundageAmount;
        String bankCardText = null;
        String poundageTextResourcesGetStringFormatwithdrawPoundageMoneyPoundageAmount = null;
        boolean poundageAmountEmpty = false;
        ActionItem toolbarHandler = this.toolbarHandler;
        View.OnClickListener bankCardListener = this.bankCardListener;
        String toolbarTitle = this.toolbarTitle;
        BankCard bankCard = this.bankCard;
        String amountTextResourcesGetStringmoneyBar = null;
        // Each group tests its own bit together with 0x200, so a full refresh recomputes every
        // value.
        if ((dirtyFlags & 0x201L) != 0) {
            // A null bean leaves all four values null, and the resource lookups and formatAmount
            // calls below still run with those nulls.
            if (withdrawInfo != null) {
                withdrawInfoGetAliquotPrice = withdrawInfo.getAliquotPrice();
                withdrawInfoGetPoundagePercent = withdrawInfo.getPoundagePercent();
                formatWithdrawInfoExchangeMoney = withdrawInfo.getExchangeMoney();
                withdrawInfoGetRemainCattle = withdrawInfo.getRemainCattle();
            }
            amountInputResourcesGetStringFormatwithdrawMoneyAliquotWithdrawInfoAliquotPrice = amountInput.getResources().getString(R.string.format_withdraw_money_aliquot, withdrawInfoGetAliquotPrice);
            tipTextResourcesGetStringFormatwithdrawTipAliquotWithdrawInfoPoundagePercent = tipText.getResources().getString(R.string.format_withdraw_tip, withdrawInfoGetPoundagePercent);
            final String formatformatWithdrawInfoExchangeMoney = TextFormat.formatAmount(formatWithdrawInfoExchangeMoney);
            final String formatformatWithdrawInfoRemainCattle = TextFormat.formatAmount(withdrawInfoGetRemainCattle);
            moneyTextResourcesGetStringFormatmoneyFormattedMoneyAmount = moneyText.getResources().getString(R.string.format_money, formatformatWithdrawInfoExchangeMoney);
            cattleTextResourcesGetStringFormatcattleWithdrawInfoRemainCattle = cattleText.getResources().getString(R.string.format_cattle, formatformatWithdrawInfoRemainCattle);
        }

        // The null test picks one of two branch bits on the local copy, 0x2000 for null and 0x1000
        // otherwise, so only the branch shown is formatted or looked up. Example: setAmount(null)
        // sets 0x10; 0x10 & 0x210 is nonzero, amountEmpty is true, 0x2000 is set, and amountText
        // later shows format_money wrapped around the bar string.
        if ((dirtyFlags & 0x210L) != 0) {
            {
                // read amount == null
                amountEmpty = amount == null;
            }
            if ((dirtyFlags & 0x210L) != 0) {
                if (amountEmpty) {
                    {
                        dirtyFlags |= 0x2000L;
                    }
                } else {
                    {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // Same branch scheme for the fee: 0x800 when null, which uses the zero string, and 0x400
        // otherwise, which uses poundageAmount as given.
        if ((dirtyFlags & 0x220L) != 0) {
            {
                // read poundageAmount == null
                poundageAmountEmpty = poundageAmount == null;
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (poundageAmountEmpty) {
                    {
                        dirtyFlags |= 0x800L;
                    }
                } else {
                    {
                        dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // A null card leaves the text null, so the bank card view gets a null text.
        if ((dirtyFlags & 0x202L) != 0) {
            {
                if (bankCard != null) {
                    // read bankCard.bankCardDesc
                    bankCardText = bankCard.getBankCardDesc();
                }
            }
        }

        // read TextFormat.formatNumber(amount, "#0.##", RoundingMode.HALF_UP)
        final String formattedAmount = (dirtyFlags & 0x1000L) != 0 ? TextFormat.formatNumber(amount, "#0.##", RoundingMode.HALF_UP) : null;
        // read @string/zero
        final String poundageText_getResources_getStringzero = ((dirtyFlags & 0x800L) != 0) ? poundageText.getResources().getString(R.string.zero) : null;
        if ((dirtyFlags & 0x1000L) != 0) {
            {
                amountTextResourcesGetStringFormatmoneyAmount = amountText.getResources().getString(R.string.format_money, formattedAmount);
            }
        }

        // Despite its name, this holds the raw poundageAmount with no formatting.
        final String formatUtilformatamountamountText_getResources_getStringformat_money = ((dirtyFlags & 0x400L) != 0) ? poundageAmount : null;
        if ((dirtyFlags & 0x220L) != 0) {
            {
                // The fee line always goes through format_withdraw_poundage_money; only its
                // argument changes between the zero string and the given amount.
                poundageTextResourcesGetStringFormatwithdrawPoundageMoneyPoundageAmount = poundageText.getResources().getString(R.string.format_withdraw_poundage_money,
                        poundageAmountEmpty ? poundageText_getResources_getStringzero : formatUtilformatamountamountText_getResources_getStringformat_money);
            }
        }

        // read @string/bar
        final String amountText_getResources_getStringmoney_bar = ((dirtyFlags & 0x2000L) != 0) ? amountText.getResources().getString(R.string.bar) : null;
        if ((dirtyFlags & 0x210L) != 0) {
            {
                // A null amount shows format_money around the bar string; otherwise it shows the
                // amount rounded by formatNumber in the 0x1000 branch.
                amountTextResourcesGetStringmoneyBar = amountEmpty
                        ? amountText.getResources().getString(R.string.format_money, amountText_getResources_getStringmoney_bar)
                        : amountTextResourcesGetStringFormatmoneyAmount;
            }
        }
        // All strings are built before any view is written, and each write runs only when its
        // inputs' bits are set.
        if ((dirtyFlags & 0x201L) != 0) {
            {
                // The wallet figures set only the input's hint, so text the user has typed is not
                // replaced.
                this.amountInput.setHint(amountInputResourcesGetStringFormatwithdrawMoneyAliquotWithdrawInfoAliquotPrice);
                TextViewBindingAdapter.setText(this.cattleText, cattleTextResourcesGetStringFormatcattleWithdrawInfoRemainCattle);
                TextViewBindingAdapter.setText(this.moneyText, moneyTextResourcesGetStringFormatmoneyFormattedMoneyAmount);
                TextViewBindingAdapter.setText(this.tipText, tipTextResourcesGetStringFormatwithdrawTipAliquotWithdrawInfoPoundagePercent);
            }
        }
        // The handler goes to the toolbar's action item, the model below to its navigation item,
        // and the title to its title.
        if ((dirtyFlags & 0x240L) != 0) {
            {
                this.includedToolbar.setActionItem(toolbarHandler);
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            {
                this.includedToolbar.setNavigationItem(toolbarModel);
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {
            {
                this.includedToolbar.setTitle(toolbarTitle);
            }
        }
        if ((dirtyFlags & 0x220L) != 0) {
            {
                TextViewBindingAdapter.setText(this.poundageText, poundageTextResourcesGetStringFormatwithdrawPoundageMoneyPoundageAmount);
            }
        }
        if ((dirtyFlags & 0x210L) != 0) {
            {
                TextViewBindingAdapter.setText(this.amountText, amountTextResourcesGetStringmoneyBar);
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            {
                // The bank card text doubles as the button that runs bankCardListener.
                this.bankCardText.setOnClickListener(bankCardListener);
            }
        }

        if ((dirtyFlags & 0x202L) != 0) {
            {
                TextViewBindingAdapter.setText(this.bankCardText, bankCardText);
            }
        }

        if ((dirtyFlags & 0x208L) != 0) {
            this.submitButton.setOnClickListener(submitListener);
        }
        // Runs the nested toolbar binding now, so the values handed to it above appear in this
        // same pass.
        includedToolbar.executePendingBindings();
    }

    public static ActivityWithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including an untagged one whose
        // tag is null, throws RuntimeException.
        if (!"layout/activity_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawBinding(bindingComponent, view);
    }
}
