/*
 * Binds a cattle-payment screen: it holds page variables such as balances, totals, an exchange
 * rate, visibility switches and click listeners, and pushes them into the views of the layout and
 * its included toolbar. Each setter stores its value, sets its own bit in mDirtyFlags and asks for
 * a rebind. executeBindings later reads and clears those bits, derives display strings, enabled
 * states and visibilities, and writes only to the views whose inputs changed. The CattleSettings
 * value is observed, so a change reported by that object also marks its bit. The static bind
 * method is the entry point for a view that is already inflated.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CattleSettings;
import com.wx.util.DecimalUtil;
import com.pridera.R;

/**
 * Data binding for the cattle pay layout. Views with bound values are private, and views that are
 * only looked up by id or drive user input are public.
 */
public class ActivityLifeCattlePayBinding extends ViewDataBinding {
    
    /**
     * Holds the included toolbar layout: it is placed under the root at slot 0, and its binding is
     * kept in slot 14 of the 18-slot array.
     */
    private static final IncludedLayouts bindingIncludes;
    /**
     * Maps layout ids with no binding expressions to array slots 15–17 so mapBindings can still
     * find them.
     */
    private static final SparseIntArray bindingViewIds;
    public final CheckBox cashCheckBox;
    public final EditText editPayPrice;
    private String mAvailableCattle;
    private String mCanUseCattle;
    private boolean mCanExchange;
    private boolean mCattleVisible;
    private String mTotalCattle;
    private String mExchangeRate;
    private boolean mCashPaySelected;
    private OnClickListener mPayByCashListener;
    private OnClickListener mConfirmListener;
    /**
     * Observed through local field 0, which is registered in setCattlePayInfo; onFieldChange uses
     * that index to route changes back here.
     */
    private CattleSettings mCattlePayInfo;
    private ActionItem mPayPresenter;
    private String mToolbarTitle;
    private OnClickListener mExchangeClickListener;
    
    static {
        bindingIncludes = new IncludedLayouts(18);
        bindingIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{14}, new int[]{R.layout.include_toolbar});
        bindingViewIds = new SparseIntArray();
        bindingViewIds.put(R.id.editPayPrice, 15);
        bindingViewIds.put(R.id.tvSilverCattle, 16);
        bindingViewIds.put(R.id.tvPacketCattle, 17);
    }
    
    /**
     * Binding of the included toolbar. Title and action item are forwarded to it, and its own
     * pending bindings run at the end of executeBindings.
     */
    private final IncludeToolbarBinding toolbar;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView totalPayText;
    private final TextView exchangeButton;
    private final TextView payByCashText;
    private final TextView realPayText;
    private final TextView priceText;
    private final LinearLayout cashLayout;
    private final TextView canUseText;
    private final TextView cattleNameText;
    private final LinearLayout usableCattleLayout;
    private final TextView usableCattleText;
    public final CheckBox cattleCheckBox;
    public final TextView packetCattleText;
    public final TextView silverCattleText;
    /**
     * One bit per variable (1 cattlePayInfo, 2 payByCash, 4 confirm, 8 availableCattle, 16 canUse,
     * 32 canExchange, 128 cattleVisible, 256 totalCattle, 512 presenter, 1024 title, 2048
     * exchangeRate, 8192 exchangeClick, 16384 cashPaySelected), plus 0x10000 for a full refresh;
     * guarded by synchronized(this).
     */
    private long mDirtyFlags;
    
    public ActivityLifeCattlePayBinding(DataBindingComponent boundComponent, View root) {
        // The final argument is the number of observed local fields; only CattleSettings, at index
        // 0, is registered.
        super(boundComponent, root, 1);
        // Every bit is set until invalidateAll below narrows the flags to the full-refresh bit.
        mDirtyFlags = -1L;
        // Finds the 18 views in one walk of the hierarchy; the slot numbers used in the casts
        // below must match the static tables and the layout.
        final Object[] bindings = mapBindings(boundComponent, root, 18, bindingIncludes, bindingViewIds);
        this.cattleCheckBox = (CheckBox) bindings[10];
        // The tag is cleared after mapBindings has used it to find the view.
        this.cattleCheckBox.setTag((Object) null);
        this.cashCheckBox = (CheckBox) bindings[6];
        this.cashCheckBox.setTag((Object) null);
        this.editPayPrice = (EditText) bindings[15];
        this.toolbar = (IncludeToolbarBinding) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag((Object) null);
        this.totalPayText = (TextView) bindings[11];
        this.totalPayText.setTag((Object) null);
        this.exchangeButton = (TextView) bindings[12];
        this.exchangeButton.setTag((Object) null);
        this.payByCashText = (TextView) bindings[13];
        this.payByCashText.setTag((Object) null);
        this.realPayText = (TextView) bindings[2];
        this.realPayText.setTag((Object) null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag((Object) null);
        this.cashLayout = (LinearLayout) bindings[4];
        this.cashLayout.setTag((Object) null);
        this.canUseText = (TextView) bindings[5];
        this.canUseText.setTag((Object) null);
        this.cattleNameText = (TextView) bindings[7];
        this.cattleNameText.setTag((Object) null);
        this.usableCattleLayout = (LinearLayout) bindings[8];
        this.usableCattleLayout.setTag((Object) null);
        this.usableCattleText = (TextView) bindings[9];
        this.usableCattleText.setTag((Object) null);
        this.packetCattleText = (TextView) bindings[17];
        this.silverCattleText = (TextView) bindings[16];
        // Links the root view to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // Schedules a first full pass, so every view gets its initial value before it is shown.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, the flags with the full-refresh bit. Every mask checked
            // in executeBindings includes 0x10000, so all views are recomputed.
            mDirtyFlags = 65536L;
        }
        // The included toolbar has its own flags, so it is invalidated separately to refresh its
        // views as well.
        toolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because it is flushed only when this
        // binding executes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    public void setNoopListener(OnClickListener NoopListener) {
    }
    
    public void setNoopText(String NoopText) {
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to the typed setter. An id not listed returns false, so the
        // caller knows this layout has no such variable. A value of the wrong type fails at the
        // cast, and null for a boolean variable fails when it is unboxed.
        switch (variableId) {
            case 83:
                setPayByCashListener((OnClickListener) variable);
                return true;
            case 114:
            case 218:
            case 318:
                // Accepted without being bound to any view.
                return true;
            case 377:
                setConfirmListener((OnClickListener) variable);
                return true;
            case 319:
                setCattlePayInfo((CattleSettings) variable);
                return true;
            case 543:
                setAvailableCattle((String) variable);
                return true;
            case 542:
                setCanUseCattle((String) variable);
                return true;
            case 265:
                setCanExchange((Boolean) variable);
                return true;
            case 169:
                setCattleVisible((Boolean) variable);
                return true;
            case 216:
                setTotalCattle((String) variable);
                return true;
            case 290:
                setPayPresenter((ActionItem) variable);
                return true;
            case 527:
                setToolbarTitle((String) variable);
                return true;
            case 157:
                setExchangeRate((String) variable);
                return true;
            case 178:
                setExchangeClickListener((OnClickListener) variable);
                return true;
            case 170:
                setCashPaySelected((Boolean) variable);
                return true;
        }
        return false;
    }
    
    /**
     * Each setter below follows the same order: store the value, set its bit under the lock,
     * notify observers using the id from setVariable, then request a rebind. Views change only
     * when executeBindings runs, not inside the setter.
     */
    public void setPayByCashListener(OnClickListener PayByCashListener) {
        this.mPayByCashListener = PayByCashListener;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    
    public void setConfirmListener(OnClickListener ConfirmListener) {
        this.mConfirmListener = ConfirmListener;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    
    public void setCattlePayInfo(CattleSettings CattlePayInfo) {
        // Moves the change listener from the previous CattleSettings to the new one before storing
        // it, so changes from the old object no longer reach this binding.
        updateRegistration(0, CattlePayInfo);
        this.mCattlePayInfo = CattlePayInfo;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }
    
    public CattleSettings getCattlePayInfo() {
        return mCattlePayInfo;
    }
    
    public void setAvailableCattle(String AvailableCattle) {
        this.mAvailableCattle = AvailableCattle;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(543);
        super.requestRebind();
    }
    
    public String getAvailableCattle() {
        return mAvailableCattle;
    }
    
    public void setCanUseCattle(String CanUseCattle) {
        this.mCanUseCattle = CanUseCattle;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(542);
        super.requestRebind();
    }
    
    public String getCanUseCattle() {
        return mCanUseCattle;
    }
    
    public void setCanExchange(boolean CanExchange) {
        this.mCanExchange = CanExchange;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    
    public void setCattleVisible(boolean CattleVisible) {
        this.mCattleVisible = CattleVisible;
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    
    public void setTotalCattle(String TotalCattle) {
        this.mTotalCattle = TotalCattle;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    
    public String getTotalCattle() {
        return mTotalCattle;
    }
    
    public void setPayPresenter(ActionItem PayPresenter) {
        this.mPayPresenter = PayPresenter;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    
    public void setToolbarTitle(String ToolbarTitle) {
        this.mToolbarTitle = ToolbarTitle;
        synchronized (this) {
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    
    public String getToolbarTitle() {
        return mToolbarTitle;
    }
    
    public void setExchangeRate(String ExchangeRate) {
        this.mExchangeRate = ExchangeRate;
        synchronized (this) {
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    
    public String getExchangeRate() {
        return mExchangeRate;
    }
    
    public void setExchangeClickListener(OnClickListener ExchangeClickListener) {
        this.mExchangeClickListener = ExchangeClickListener;
        synchronized (this) {
            mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }
    
    public void setCashPaySelected(boolean CashPaySelected) {
        this.mCashPaySelected = CashPaySelected;
        synchronized (this) {
            mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (CattleSettings) is observed. Any other index reports that nothing
        // changed.
        switch (localFieldId) {
            case 0:
                return onChangeCattlePayInfo((CattleSettings) object, fieldId);
        }
        return false;
    }
    
    private boolean onChangeCattlePayInfo(CattleSettings CattlePayInfo, int fieldId) {
        // Only a notification with field id 0 marks the whole CattleSettings bit dirty. A change
        // reported for any other property id returns false and leaves the views as they are.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so a setter called during
        // this pass sets fresh bits and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied into locals once, so every view in this pass is computed from the
        // same values even if a setter runs meanwhile.
        OnClickListener payByCashListener = mPayByCashListener;
        boolean totalCattleNotNull = false;
        OnClickListener confirmListener = mConfirmListener;
        String cattleNameValue = null;
        CattleSettings cattlePayInfo = mCattlePayInfo;
        boolean canUseCattleIsNull = false;
        String availableCattle = mAvailableCattle;
        String balanceText = null;
        boolean realPayIsBar = false;
        String canUseCattle = mCanUseCattle;
        boolean canExchange = mCanExchange;
        boolean cattlePayInfoIsNull = false;
        String formattedAvailableCattle = null;
        boolean cattleVisible = mCattleVisible;
        String totalCattle = mTotalCattle;
        String formattedCanUseCattle = null;
        boolean cattlePayInfoNotNull = false;
        ActionItem payPresenter = mPayPresenter;
        String toolbarTitle = mToolbarTitle;
        String exchangeRate = mExchangeRate;
        String availableCattleText = null;
        boolean availableCattleIsNull = false;
        OnClickListener exchangeClickListener = mExchangeClickListener;
        CharSequence totalPayValue = null;
        boolean cashPaySelected = mCashPaySelected;
        String titleValue = null;
        String priceValue = null;
        // Bits above 0x10000 record which derived values have to be computed in this pass.
        if ((dirtyFlags & 0x10101L) != 0) {
            if ((dirtyFlags & 0x10001L) != 0) {
                // The null-state of cattlePayInfo chooses which derived bits are set. When it is
                // null, the bar-string branch is taken; otherwise the gold, red and red-key
                // balances are formatted later.
                if (cattlePayInfo == null) {
                    cattlePayInfoIsNull = true;
                } else {
                    cattlePayInfoIsNull = false;
                }
                if ((dirtyFlags & 0x10001L) != 0) {
                    if (cattlePayInfoIsNull) {
                        dirtyFlags |= 0x40000L | 0x1000000000000L | 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x800000000000L | 0x2000000000000L;
                    }
                }
            }
            // This is recomputed whenever totalCattle changes too (mask 0x10101), because the
            // checkbox enabled states depend on both values.
            if (cattlePayInfo != null) {
                cattlePayInfoNotNull = true;
            } else {
                cattlePayInfoNotNull = false;
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (cattlePayInfoNotNull) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            // When the value is not null, bit 0x80000000 is set and the value is formatted at the
            // formatAmount call below. When it is null, the bar string is shown instead.
            if (availableCattle == null) {
                availableCattleIsNull = true;
            } else {
                availableCattleIsNull = false;
            }
            if ((dirtyFlags & 0x10008L) != 0) {
                if (availableCattleIsNull) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            if (canUseCattle == null) {
                canUseCattleIsNull = true;
            } else {
                canUseCattleIsNull = false;
            }
            if ((dirtyFlags & 0x10010L) != 0) {
                if (canUseCattleIsNull) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        }
        String exchangeButtonText;
        // Mask 0x12024 covers full refresh, exchangeClickListener (0x2000), canExchange (0x20) and
        // confirmListener (0x4), because all of them affect which listener the exchange button
        // gets.
        if ((dirtyFlags & 0x12024L) != 0) {
            if ((dirtyFlags & 0x10020L) != 0) {
                if (canExchange) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x12024L) != 0) {
                if (canExchange) {
                    dirtyFlags |= 0x100000000000L;
                } else {
                    dirtyFlags |= 0x80000000000L;
                }
            }
            if ((dirtyFlags & 0x10020L) != 0) {
                // The button text is picked from one of two string resources by canExchange alone,
                // and is rebuilt only when canExchange changes or on a full refresh.
                exchangeButtonText = canExchange ? exchangeButton.getResources().getString(R.string.not_enough_exchange)
                        : exchangeButton.getResources().getString(R.string.confirm);
            } else {
                exchangeButtonText = null;
            }
        } else {
            exchangeButtonText = null;
        }
        int usableCattleLayoutVisibility;
        int usableCattleTextVisibility;
        if ((dirtyFlags & 0x10080L) != 0) {
            if ((dirtyFlags & 0x10080L) != 0) {
                if (cattleVisible) {
                    dirtyFlags |= 0x400000000L | 0x4000000L;
                } else {
                    dirtyFlags |= 0x200000000L | 0x2000000L;
                }
            }
            // The two views are mutually exclusive: cattleVisible true shows usableCattleLayout
            // and hides usableCattleText, and false does the reverse.
            usableCattleLayoutVisibility = cattleVisible ? View.VISIBLE : View.GONE;
            usableCattleTextVisibility = cattleVisible ? View.GONE : View.VISIBLE;
        } else {
            // These zeros are placeholders. They are applied only under the same mask that
            // computes the real values.
            usableCattleLayoutVisibility = 0;
            usableCattleTextVisibility = 0;
        }
        boolean totalCattleIsNull;
        // Mask 0x10900 joins totalCattle (0x100) and exchangeRate (0x800), since the real-pay text
        // needs both.
        if ((dirtyFlags & 0x10900L) != 0) {
            if (totalCattle == null) {
                totalCattleIsNull = true;
            } else {
                totalCattleIsNull = false;
            }
            if ((dirtyFlags & 0x10900L) != 0) {
                if (totalCattleIsNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x10100L) != 0) {
                if (totalCattleIsNull) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            totalCattleIsNull = false;
        }
        int canUseTextVisibility;
        int cashLayoutVisibility;
        if ((dirtyFlags & 0x14000L) != 0) {
            if ((dirtyFlags & 0x14000L) != 0) {
                if (cashPaySelected) {
                    dirtyFlags |= 0x40000000000L | 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000000L | 0x20000000L;
                }
            }
            // cashPaySelected true shows cashLayout and hides canUseText, and false does the
            // reverse.
            canUseTextVisibility = cashPaySelected ? View.GONE : View.VISIBLE;
            cashLayoutVisibility = cashPaySelected ? View.VISIBLE : View.GONE;
        } else {
            cashLayoutVisibility = 0;
            canUseTextVisibility = 0;
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
            formattedAvailableCattle = TextFormat.formatAmount(availableCattle);
        }
        // totalCattle is tested only when cattlePayInfo is non-null (bit 0x4000000000), so the
        // result means both values are present.
        if ((dirtyFlags & 0x4008000000L) != 0 && (dirtyFlags & 0x4000000000L) != 0) {
            totalCattleNotNull = totalCattle != null;
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
            formattedCanUseCattle = TextFormat.formatAmount(canUseCattle);
        }
        if ((dirtyFlags & 0x800000000000L) != 0) {
            // getGoldCattle feeds titleText. The value is formatted only when cattlePayInfo is
            // non-null (bit 0x800000000000).
            balanceText = TextFormat.formatAmount(cattlePayInfo != null ? cattlePayInfo.getGoldCattle() : null);
        }
        String cashBalanceText = (dirtyFlags & 0x2000000000000L) != 0
                ? TextFormat.formatAmount(cattlePayInfo != null ? cattlePayInfo.getFormattedRedCattleKey() : null) : null;
        String cattleBalanceText = (dirtyFlags & 0x20000L) != 0
                ? TextFormat.formatAmount(cattlePayInfo != null ? cattlePayInfo.getFormattedRedCattle() : null) : null;
        boolean realPayMissing;
        // exchangeRate is checked only when totalCattle is non-null (bit 0x200000). If totalCattle
        // is null, the missing state is set further down anyway.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (exchangeRate == null) {
                realPayMissing = true;
            } else {
                realPayMissing = false;
            }
        } else {
            realPayMissing = false;
        }
        if ((dirtyFlags & 0x10001L) != 0) {
            // When cattlePayInfo is null, all three text views show the bar string. Otherwise
            // titleText shows the gold balance, priceText the red-key value and cattleNameText the
            // red value, each through formatAmount.
            cattleNameValue = cattlePayInfoIsNull ? cattleNameText.getResources().getString(R.string.bar) : cattleBalanceText;
            titleValue = cattlePayInfoIsNull ? titleText.getResources().getString(R.string.bar) : balanceText;
            priceValue = cattlePayInfoIsNull ? priceText.getResources().getString(R.string.bar) : cashBalanceText;
        }
        if ((dirtyFlags & 0x10900L) != 0) {
            // Real pay is missing if either input is null. For example, totalCattle "100" with
            // exchangeRate null gives realPayMissing true, and the bar string is shown in place of
            // an amount.
            if (totalCattleIsNull) {
                realPayMissing = true;
            }
            if ((dirtyFlags & 0x10900L) != 0) {
                if (realPayMissing) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
            realPayIsBar = realPayMissing;
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            String totalCattleValue = totalCattleIsNull ? totalPayText.getResources().getString(R.string.bar) : totalCattle;
            // The total text is built from the format_total_pay_cattle resource, then passed
            // through TextFormat.colorText with fixed arguments before it is set.
            totalPayValue = TextFormat.colorText(totalPayText.getResources().getString(R.string.format_total_pay_cattle, totalCattleValue), -5328976, 4);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            // availableCattle, or the bar string when it is null, is placed into
            // format_can_use_cattle for canUseText.
            String availableValue = availableCattleIsNull ? canUseText.getResources().getString(R.string.bar) : formattedAvailableCattle;
            availableCattleText = canUseText.getResources().getString(R.string.format_can_use_cattle, availableValue);
        }
        String canUseCattleText;
        if ((dirtyFlags & 0x10010L) != 0) {
            // Uses the same format resource as canUseText, but fed from canUseCattle, and writes
            // to usableCattleText.
            String canUseValue = canUseCattleIsNull ? usableCattleText.getResources().getString(R.string.bar) : formattedCanUseCattle;
            canUseCattleText = usableCattleText.getResources().getString(R.string.format_can_use_cattle, canUseValue);
        } else {
            canUseCattleText = null;
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            // Combines both checks, so totalCattleNotNull is true only when cattlePayInfo and
            // totalCattle are both non-null. That sets the bits that parse the red and red-key
            // values.
            if (!cattlePayInfoNotNull) {
                totalCattleNotNull = false;
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (totalCattleNotNull) {
                    dirtyFlags |= 0x1000000L | 0x10000000000L;
                } else {
                    dirtyFlags |= 0x800000L | 0x8000000000L;
                }
            }
        } else {
            totalCattleNotNull = false;
        }
        // canExchange true routes a tap on the exchange button to exchangeClickListener, and false
        // routes it to confirmListener.
        OnClickListener exchangeButtonListener = (dirtyFlags & 0x12024L) != 0 ? canExchange ? exchangeClickListener : confirmListener : null;
        // The cattle checkbox can be enabled only when the parsed red value is greater than zero.
        // The value is parsed only under bit 0x10000000000, which needs both cattlePayInfo and
        // totalCattle.
        boolean cattleUsable = (dirtyFlags & 0x10000000000L) != 0
                ? Double.parseDouble(cattlePayInfo != null ? cattlePayInfo.getFormattedRedCattle() : null) > 0.0 : false;
        // Same rule for the cash checkbox, using the parsed red-key value.
        boolean cashUsable = (dirtyFlags & 0x1000000L) != 0
                ? Double.parseDouble(cattlePayInfo != null ? cattlePayInfo.getFormattedRedCattleKey() : null) > 0.0 : false;
        // The amount is computed only when both totalCattle and exchangeRate are non-null (bit
        // 0x200000000000). It is DecimalUtil.subtract2 of the two strings, formatted with
        // formatAmount.
        CharSequence realPayAmount = (dirtyFlags & 0x200000000000L) != 0
                ? TextFormat.formatAmount(DecimalUtil.subtract2(totalCattle, exchangeRate)) : null;
        boolean cattleCheckEnabled;
        if ((dirtyFlags & 0x10101L) != 0) {
            // Without both inputs, both checkboxes end up disabled. For example, a null
            // totalCattle leaves cattleCheckEnabled and cashUsable false.
            if (!totalCattleNotNull) {
                cashUsable = false;
            }
            cattleCheckEnabled = totalCattleNotNull ? cattleUsable : false;
        } else {
            cattleCheckEnabled = false;
            cashUsable = false;
        }
        String realPayValue;
        if ((dirtyFlags & 0x10900L) != 0) {
            // The amount, or the bar string when either input is missing, is wrapped in
            // format_real_pay_cattle.
            CharSequence realPay = realPayIsBar ? realPayText.getResources().getString(R.string.bar) : realPayAmount;
            realPayValue = realPayText.getResources().getString(R.string.format_real_pay_cattle, realPay);
        } else {
            realPayValue = null;
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            // From here on, each view is written only when a bit in its mask is set, so unchanged
            // views are not touched.
            cattleCheckBox.setEnabled(cattleCheckEnabled);
            cashCheckBox.setEnabled(cashUsable);
        }
        if ((dirtyFlags & 0x10200L) != 0) {
            toolbar.setActionItem(payPresenter);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            toolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x10001L) != 0) {
            TextViewBindingAdapter.setText(titleText, titleValue);
            // The exchange button is enabled only while a CattleSettings value is bound.
            exchangeButton.setEnabled(cattlePayInfoNotNull);
            TextViewBindingAdapter.setText(priceText, priceValue);
            TextViewBindingAdapter.setText(cattleNameText, cattleNameValue);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            TextViewBindingAdapter.setText(totalPayText, totalPayValue);
        }
        if ((dirtyFlags & 0x12024L) != 0) {
            exchangeButton.setOnClickListener(exchangeButtonListener);
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            TextViewBindingAdapter.setText(exchangeButton, exchangeButtonText);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            payByCashText.setOnClickListener(payByCashListener);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // This text depends on no variable, so it is written only on a full refresh: the first
            // bind or a call to invalidateAll.
            TextViewBindingAdapter.setText(payByCashText, TextFormat.colorText(payByCashText.getResources().getString(R.string.pay_by_cash), -240068, 11, 13));
        }
        if ((dirtyFlags & 0x10900L) != 0) {
            TextViewBindingAdapter.setText(realPayText, realPayValue);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            cashLayout.setVisibility(cashLayoutVisibility);
            canUseText.setVisibility(canUseTextVisibility);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            TextViewBindingAdapter.setText(canUseText, availableCattleText);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            usableCattleLayout.setVisibility(usableCattleLayoutVisibility);
            usableCattleText.setVisibility(usableCattleTextVisibility);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            TextViewBindingAdapter.setText(usableCattleText, canUseCattleText);
        }
        // Runs the toolbar's pending title and action-item updates in this same pass, so both
        // layouts show a consistent state.
        this.toolbar.executePendingBindings();
    }
    
    public static ActivityLifeCattlePayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose root tag marks it as inflated from the matching layout. Any
        // other view throws before a binding is created.
        if (!"layout/activity_life_cattle_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLifeCattlePayBinding(bindingComponent, view);
    }
}
