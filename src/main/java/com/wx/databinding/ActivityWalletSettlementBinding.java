/*
 * Binds a wallet settlement screen's views to eleven variables: three strings, a selected flag,
 * two observable beans (TipsBean and WalletInfo), an ActionItem and four click listeners. Each
 * setter stores its value, sets one bit in dirtyFlags and requests a rebind. Changes inside the
 * two beans arrive through onFieldChange, which sets the same bits. executeBindings later
 * snapshots and clears the bits, and computes texts, colours and visibilities only for the dirty
 * inputs. It then writes them to the views and forwards the title and action item to the included
 * toolbar binding, with every dirty-flag access guarded by synchronized(this).
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.TipsBean;
import com.wx.retrofit.bean.WalletInfo;
import com.pridera.R;

public class ActivityWalletSettlementBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnBack;
    public final TextView btnConfirm;
    public final TextView btnNext;
    public final TextView tvDescription;
    public final TextView tvFee;
    public final TableRow rowFirst;
    public final TableRow rowFourth;
    public final TableRow rowSecond;
    public final TableRow rowThird;
    public final LinearLayout llBankCard;
    private final LinearLayout containerLayout;
    public final TableLayout tableLayout;
    private final TextView tvAmount;
    public final TextView tvPercent;
    public final TextView tvProgress;
    public final TextView tvRate;
    public final TextView tvTip;
    public final TextView tvTitle;
    public final TextView tvTotal;
    private final IncludeToolbarBinding includeToolbar;
    /**
     * One bit per variable: 0x1 settlementInfo, 0x2 statistics, 0x4 tipText, 0x8
     * nextClickListener, 0x10 amount, 0x20 confirmClickListener, 0x40 selected, 0x80
     * detailClickListener, 0x100 userInfo, 0x200 backClickListener, 0x400 title, and 0x800 for a
     * full rebind; higher bits are set only inside executeBindings to record which side of a
     * condition was taken, and the -1 start value is replaced when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    private String tipText;
    private String amount;
    private TipsBean settlementInfo;
    private boolean selected;
    private WalletInfo statistics;
    private ActionItem userInfo;
    private View.OnClickListener detailClickListener;
    private View.OnClickListener backClickListener;
    private View.OnClickListener nextClickListener;
    private View.OnClickListener confirmClickListener;
    private String title;

    static {
       // Layout index 0 contains include_toolbar, whose binding is placed in slot 17 of the
       // 20-slot array that mapBindings fills.
       sIncludes = new IncludedLayouts(20);
       sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {17},
            new int[] {R.layout.include_toolbar});
       // Views that have an id but no binding expression: selectBankLl goes to slot 18 and
       // textView17 to slot 19, which become llBankCard and tvDescription.
       sViewsWithIds = new SparseIntArray();
       sViewsWithIds.put(R.id.selectBankLl, 18);
       sViewsWithIds.put(R.id.textView17, 19);
    }

    public ActivityWalletSettlementBinding(DataBindingComponent bindingComponent, View rootView) {
       // The 2 is the number of observable slots, used by updateRegistration for settlementInfo
       // (slot 0) and statistics (slot 1).
       super(bindingComponent, rootView, 2);
       // Walks the view tree once and returns the 20-slot array indexed by the binding indices
       // carried in the layout's tags, including the include and the id-only views.
       final Object[] bindings = mapBindings(bindingComponent, rootView, 20, sIncludes, sViewsWithIds);
       this.btnBack = (TextView) bindings[2];
       // Clearing the tag removes the binding marker that mapBindings matched on; tvDescription
       // and llBankCard keep theirs because they were found by id instead.
       this.btnBack.setTag(null);
       this.btnConfirm = (TextView) bindings[16];
       this.btnConfirm.setTag(null);
       this.btnNext = (TextView) bindings[1];
       this.btnNext.setTag(null);
       this.tvDescription = (TextView) bindings[19];
       this.tvFee = (TextView) bindings[8];
       this.tvFee.setTag(null);
       this.rowFirst = (TableRow) bindings[7];
       this.rowFirst.setTag(null);
       this.rowFourth = (TableRow) bindings[13];
       this.rowFourth.setTag(null);
       this.rowSecond = (TableRow) bindings[9];
       this.rowSecond.setTag(null);
       this.rowThird = (TableRow) bindings[11];
       this.rowThird.setTag(null);
       this.llBankCard = (LinearLayout) bindings[18];
       this.containerLayout = (LinearLayout) bindings[0];
       this.containerLayout.setTag(null);
       this.tableLayout = (TableLayout) bindings[6];
       this.tableLayout.setTag(null);
       this.tvAmount = (TextView) bindings[4];
       this.tvAmount.setTag(null);
       this.tvPercent = (TextView) bindings[12];
       this.tvPercent.setTag(null);
       this.tvProgress = (TextView) bindings[14];
       this.tvProgress.setTag(null);
       this.tvRate = (TextView) bindings[10];
       this.tvRate.setTag(null);
       this.tvTip = (TextView) bindings[5];
       this.tvTip.setTag(null);
       this.tvTitle = (TextView) bindings[3];
       this.tvTitle.setTag(null);
       this.tvTotal = (TextView) bindings[15];
       this.tvTotal.setTag(null);
       // The include arrives already bound as its own binding object, which keeps separate dirty
       // state.
       this.includeToolbar = (IncludeToolbarBinding) bindings[17];
       setRootTag(rootView);
       // Marks everything dirty so that the first executeBindings pass fills every view.
       invalidateAll();
    }

    @Override
    public void invalidateAll() {
       synchronized(this) {
               // 2048 is 0x800, the bit that every mask in executeBindings includes, so the next
               // pass rewrites each view regardless of which setters ran.
               dirtyFlags = 2048;
       }
       // The included toolbar has its own flags and must be invalidated separately.
       includeToolbar.invalidateAll();
       requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
       synchronized(this) {
           if (dirtyFlags != 0) {
               return true;
           }
       }
       // Pending toolbar work also counts, because executeBindings is what drives the toolbar's
       // pass.
       if (includeToolbar.hasPendingBindings()) {
           return true;
       }
       return false;
    }

    // variable ids of the generated BR class
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not accepted here.
        boolean variableSet = true;
        switch(variableId) {
            case 54 :
                setTipText((String) variable);
                break;
            case 248 :
                setBackClickListener((View.OnClickListener) variable);
                break;
            case 408 :
                setAmount((String) variable);
                break;
            case 568 :
                setSettlementInfo((TipsBean) variable);
                break;
            case 575 :
                setConfirmClickListener((View.OnClickListener) variable);
                break;
            case 254 :
                setSelected((Boolean) variable);
                break;
            case 566 :
                setStatistics((WalletInfo) variable);
                break;
            case 464 :
                setDetailClickListener((View.OnClickListener) variable);
                break;
            case 290 :
                setUserInfo((ActionItem) variable);
                break;
            case 25 :
                setNextClickListener((View.OnClickListener) variable);
                break;
            case 527 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setTipText(String TipText) {
        this.tipText = TipText;
        synchronized(this) {
            // Read through mask 0x804, which rewrites only tvTip's text.
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setBackClickListener(View.OnClickListener BackClickListener) {
        this.backClickListener = BackClickListener;
        synchronized(this) {
            // Read through mask 0xa00, which rewires only btnBack's click listener.
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    public void setAmount(String Amount) {
        this.amount = Amount;
        synchronized(this) {
            // Read through mask 0x810, which recomputes the formatted amount shown in tvTitle.
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(408);
        super.requestRebind();
    }

    public void setSettlementInfo(TipsBean SettlementInfo) {
        // Registers this binding as a listener on the new bean in slot 0 and drops any earlier
        // bean in that slot, so the bean's change notifications come back through onFieldChange.
        updateRegistration(0, SettlementInfo);
        this.settlementInfo = SettlementInfo;
        synchronized(this) {
            // Read through mask 0x801, which refreshes tvAmount from settlementInfo.getTips().
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(568);
        super.requestRebind();
    }

    public void setConfirmClickListener(View.OnClickListener ConfirmClickListener) {
        this.confirmClickListener = ConfirmClickListener;
        synchronized(this) {
            // Read through mask 0x820, which rewires btnConfirm's click listener.
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(575);
        super.requestRebind();
    }

    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Read through mask 0x840, which recomputes tvTip's text colour.
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    public void setStatistics(WalletInfo Statistics) {
        updateRegistration(1, Statistics);
        this.statistics = Statistics;
        synchronized(this) {
            // Read through mask 0x802, which recomputes the whole fee table: row visibilities,
            // amounts and rates.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(566);
        super.requestRebind();
    }

    public void setDetailClickListener(View.OnClickListener DetailClickListener) {
        this.detailClickListener = DetailClickListener;
        synchronized(this) {
            // Read through mask 0x880, which sets tvTip's click listener.
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(464);
        super.requestRebind();
    }

    public void setUserInfo(ActionItem UserInfo) {
        this.userInfo = UserInfo;
        synchronized(this) {
            // Read through mask 0x900, which passes userInfo to the toolbar as its action item.
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setNextClickListener(View.OnClickListener NextClickListener) {
        this.nextClickListener = NextClickListener;
        synchronized(this) {
            // Read through mask 0x808, which rewires btnNext's click listener.
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // Read through mask 0xc00, which passes the title to the toolbar.
            dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those passed to updateRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSettlementInfo((TipsBean) object, fieldId);
            case 1 :
                return onChangeStatistics((WalletInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettlementInfo(TipsBean SettlementInfo, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        // Any other field id leaves the flags untouched and returns false, so a change to a single
        // bean property schedules no rebind.
        return false;
    }
    private boolean onChangeStatistics(WalletInfo Statistics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter that runs during this pass sets bits for
        // the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works on one consistent set of values.
        java.lang.String tipText = this.tipText;
        android.view.View.OnClickListener nextClickListener = this.nextClickListener;
        java.lang.String statisticsPoundageFee = null;
        java.lang.String amount = this.amount;
        com.wx.retrofit.bean.TipsBean settlementInfo = this.settlementInfo;
        java.lang.String statisticsFinalMoney = null;
        android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
        boolean selected = this.selected;
        java.lang.String statisticsCommissionFee = null;
        com.wx.retrofit.bean.WalletInfo statistics = this.statistics;
        java.lang.String amountText = null;
        android.view.View.OnClickListener detailClickListener = this.detailClickListener;
        com.wx.basic.ActionItem userInfo = this.userInfo;
        java.lang.String settlementInfoTips = null;
        android.view.View.OnClickListener backClickListener = this.backClickListener;
        java.lang.String title = this.title;
        boolean amountIsNull = false;

        // amount is tested for null only when it or the full-rebind bit is dirty; 0x200000 or
        // 0x100000 records which case was taken.
        if ((dirtyFlags & 0x810L) != 0) {

                // read amount == null
                amountIsNull = amount == null;
            if((dirtyFlags & 0x810L) != 0) {
                if(amountIsNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        // The tips are read only when settlementInfo is dirty and non-null; otherwise
        // settlementInfoTips stays null and tvAmount is given null.
        if ((dirtyFlags & 0x801L) != 0 && settlementInfo != null) {
                // read settlementInfo.getTips()
                settlementInfoTips = settlementInfo.getTips();
        }
        int tipTextColor;
        // Example: selected true gives colorA for tvTip and false gives colorC; when neither 0x40
        // nor 0x800 is dirty, tipTextColor stays 0 and is never applied.
        if ((dirtyFlags & 0x840L) != 0) {
            if((dirtyFlags & 0x840L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read selected ? @color/colorA : @color/colorC
                tipTextColor = selected ? DynamicUtil.getColorFromResource(this.tvTip, R.color.colorA) : DynamicUtil.getColorFromResource(this.tvTip, R.color.colorC);
        } else {
                tipTextColor = 0;
        }
        boolean statisticsIsNull;
        int commissionRowVisibility;
        int poundageRowVisibility;
        int tableVisibility;
        if ((dirtyFlags & 0x802L) != 0) {
                boolean statisticsHasPoundageRate;
                boolean statisticsHasCommissionRate;
                // A null statistics makes both has-rate checks false, so all four rows end up
                // GONE, together with the table itself.
                if (statistics != null) {
                    // read statistics.hasCommissionRate()
                    statisticsHasCommissionRate = statistics.hasCommissionRate();
                    // read statistics.hasPoundageRate()
                    statisticsHasPoundageRate = statistics.hasPoundageRate();
                } else {
                    statisticsHasPoundageRate = false;
                    statisticsHasCommissionRate = false;
                }
            if((dirtyFlags & 0x802L) != 0) {
                if(statisticsHasCommissionRate) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x802L) != 0) {
                if(statisticsHasPoundageRate) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read statistics == null
                statisticsIsNull = statistics == null;
            if((dirtyFlags & 0x802L) != 0) {
                // The null case sets the bits for the zero-string branches; the non-null case sets
                // the bits that gate each statistics getter below, so no getter is called on a
                // null statistics.
                if(statisticsIsNull) {
                        dirtyFlags |= 0x20000L | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x10000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L;
                }
            }
                // read statistics.hasCommissionRate() ? View.VISIBLE : View.GONE
                commissionRowVisibility = statisticsHasCommissionRate ? android.view.View.VISIBLE : android.view.View.GONE;
                // read statistics.hasPoundageRate() ? View.VISIBLE : View.GONE
                poundageRowVisibility = statisticsHasPoundageRate ? android.view.View.VISIBLE : android.view.View.GONE;
                // read statistics == null ? View.GONE : View.VISIBLE
                tableVisibility = statisticsIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
                tableVisibility = 0;
                statisticsIsNull = false;
                commissionRowVisibility = 0;
                poundageRowVisibility = 0;
        }
        // Each getter runs only when its gating bit was set above, which happens only for a
        // non-null statistics during a 0x802 pass.
        if ((dirtyFlags & 0x40000000L) != 0 && statistics != null) {
                // read statistics.getPoundageFee()
                statisticsPoundageFee = statistics.getPoundageFee();
        }
        if ((dirtyFlags & 0x10000L) != 0 && statistics != null) {
                // read statistics.getFinalMoney()
                statisticsFinalMoney = statistics.getFinalMoney();
        }
        if ((dirtyFlags & 0x810L) != 0) {
                // Example: a null amount shows formatAmount of the zero string resource in
                // tvTitle, and a non-null amount is formatted as is; tvTitle is used only to reach
                // the resources.
                amountText = com.wx.basic.TextFormat.formatAmount(amountIsNull ? tvTitle.getResources().getString(R.string.zero) : amount);
        }
        if ((dirtyFlags & 0x1000000L) != 0 && statistics != null) {
                // read statistics.getCommissionFee()
                statisticsCommissionFee = statistics.getCommissionFee();
        }
        // read statistics.getCommissionRate()
        java.lang.String statisticsCommissionRate = (dirtyFlags & 0x4000000L) != 0 && statistics != null ? statistics.getCommissionRate() : null;
        // read statistics.getPoundageRate()
        java.lang.String statisticsPoundageRate = (dirtyFlags & 0x10000000L) != 0 && statistics != null ? statistics.getPoundageRate() : null;
        java.lang.String totalText;
        java.lang.String commissionFeeText;
        java.lang.String poundageFeeText;
        java.lang.String commissionRateText;
        java.lang.String poundageRateText;
        // With statistics null every text falls back to the zero string resource before
        // formatting; otherwise each getter's result is formatted, and the two rates get a %
        // appended, so a formatted rate R shows as R%.
        if ((dirtyFlags & 0x802L) != 0) {
                java.lang.String finalMoney = statisticsIsNull ? tvTotal.getResources().getString(R.string.zero) : statisticsFinalMoney;
                java.lang.String commissionFee = statisticsIsNull ? tvFee.getResources().getString(R.string.zero) : statisticsCommissionFee;
                java.lang.String commissionRate = statisticsIsNull ? tvRate.getResources().getString(R.string.zero) : statisticsCommissionRate;
                java.lang.String poundageRate = statisticsIsNull ? tvProgress.getResources().getString(R.string.zero) : statisticsPoundageRate;
                java.lang.String poundageFee = statisticsIsNull ? tvPercent.getResources().getString(R.string.zero) : statisticsPoundageFee;
                totalText = com.wx.basic.TextFormat.formatAmount(finalMoney);
                commissionFeeText = com.wx.basic.TextFormat.formatAmount(commissionFee);
                java.lang.String commissionRateNumber = com.wx.basic.TextFormat.formatAmount(commissionRate);
                java.lang.String poundageRateNumber = com.wx.basic.TextFormat.formatAmount(poundageRate);
                poundageFeeText = com.wx.basic.TextFormat.formatAmount(poundageFee);
                commissionRateText = commissionRateNumber + "%";
                poundageRateText = poundageRateNumber + "%";
        } else {
                poundageRateText = null;
                totalText = null;
                poundageFeeText = null;
                commissionRateText = null;
                commissionFeeText = null;
        }

        if ((dirtyFlags & 0x810L) != 0) {
                // The formatted amount goes into tvTitle, while tvAmount further down shows the
                // settlement tips.
                TextViewBindingAdapter.setText(this.tvTitle, amountText);
        }
        if ((dirtyFlags & 0x802L) != 0) {
                // rowFirst and rowSecond follow hasCommissionRate and rowThird and rowFourth
                // follow hasPoundageRate; tvRate and tvProgress receive the rate texts, and tvFee
                // and tvPercent receive the fee texts.
                this.rowFirst.setVisibility(commissionRowVisibility);
                this.rowSecond.setVisibility(commissionRowVisibility);
                this.rowThird.setVisibility(poundageRowVisibility);
                this.rowFourth.setVisibility(poundageRowVisibility);
                this.tableLayout.setVisibility(tableVisibility);
                TextViewBindingAdapter.setText(this.tvTotal, totalText);
                TextViewBindingAdapter.setText(this.tvFee, commissionFeeText);
                TextViewBindingAdapter.setText(this.tvRate, commissionRateText);
                TextViewBindingAdapter.setText(this.tvPercent, poundageFeeText);
                TextViewBindingAdapter.setText(this.tvProgress, poundageRateText);
        }
        if ((dirtyFlags & 0x900L) != 0) {
                // The toolbar stores the action item and applies it in its own pass, which is
                // triggered at the end of this method.
                this.includeToolbar.setActionItem(userInfo);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
                this.includeToolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x801L) != 0) {
                TextViewBindingAdapter.setText(this.tvAmount, settlementInfoTips);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
                this.btnBack.setOnClickListener(backClickListener);
        }
        // tvTip's click listener, text and colour each have their own mask, so changing one of
        // them leaves the other two untouched.
        if ((dirtyFlags & 0x880L) != 0) {
                this.tvTip.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x804L) != 0) {
                TextViewBindingAdapter.setText(this.tvTip, tipText);
        }
        if ((dirtyFlags & 0x840L) != 0) {
                this.tvTip.setTextColor(tipTextColor);
        }
        if ((dirtyFlags & 0x808L) != 0) {
                this.btnNext.setOnClickListener(nextClickListener);
        }
        if ((dirtyFlags & 0x820L) != 0) {
                this.btnConfirm.setOnClickListener(confirmClickListener);
        }
        // The toolbar's pending bindings run last, after all of its variables have been set above.
        this.includeToolbar.executePendingBindings();
    }
    public static ActivityWalletSettlementBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view fails with a RuntimeException
        // instead of being bound.
        if (!"layout/activity_wallet_settlement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWalletSettlementBinding(bindingComponent, view);
    }
}
