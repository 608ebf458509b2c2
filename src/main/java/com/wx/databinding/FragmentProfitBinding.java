/*
 * Binds a profit summary layout. Three labels show income, expense and balance from a SummaryItem,
 * and two labels take click listeners for detail and withdraw. The summary is observed through one
 * registration slot, so a change notification from it sets the same dirty bit as calling setProfit
 * again. Each amount string is rounded to at most two decimals, half up, and placed into the
 * format_rmb resource; a null summary shows the bar resource in that format for all three amounts.
 * Listeners and amounts use separate bits, so swapping a listener does not reformat the amounts.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.SummaryItem;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

import java.math.RoundingMode;

public class FragmentProfitBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot 0 is the root and slots 1 to 5 are the labels, all found by tag. The app bar (slot
        // 6) and the list (slot 7) are found by id.
        VIEWS_WITH_IDS.put(R.id.appBarLayout, 6);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 7);
    }

    /**
     * dirtyFlags bits are 0x1 profit, 0x2 detail listener, 0x4 withdraw listener and 0x8 full
     * invalidation. During a pass, 0x10, 0x40 and 0x100 are added to mark which amounts to format.
     */
    private View.OnClickListener boundDetailClickListener;

    private SummaryItem boundProfit;

    private View.OnClickListener boundWithdrawClickListener;

    // views
    public final AppBarLayout appBarLayout;

    private final TextView balanceTextView;

    private final CoordinatorLayout coordinatorLayout;

    private final TextView detailTextView;

    private final TextView expenseTextView;

    private final TextView incomeTextView;

    public final RefreshRecyclerView recyclerView;

    private final TextView withdrawTextView;

    // runtime
    private long dirtyFlags = -1;

    public FragmentProfitBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, the slot 0 that setProfit registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.appBarLayout = (AppBarLayout) bindings[6];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.incomeTextView = (TextView) bindings[1];
        this.incomeTextView.setTag(null);
        this.detailTextView = (TextView) bindings[2];
        this.detailTextView.setTag(null);
        this.expenseTextView = (TextView) bindings[3];
        this.expenseTextView.setTag(null);
        this.balanceTextView = (TextView) bindings[4];
        this.balanceTextView.setTag(null);
        this.withdrawTextView = (TextView) bindings[5];
        this.withdrawTextView.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask used below (0x9, 0xa and 0xc), so it alone rebinds
            // everything.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _done = true;
        // Other ids return false. A mismatched type throws ClassCastException.
        if (36 == variableId) {
            setDetailClickListener((android.view.View.OnClickListener) variable);
        } else if (398 == variableId) {
            setProfit((com.wx.retrofit.bean.SummaryItem) variable);
        } else if (190 == variableId) {
            setWithdrawClickListener((android.view.View.OnClickListener) variable);
        } else {
            _done = false;
        }
        return _done;
    }

    public void setDetailClickListener(View.OnClickListener detailClickListener) {
        this.boundDetailClickListener = detailClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public void setProfit(SummaryItem profit) {
        // Moves the observer from any earlier summary to this one before storing it, so later
        // change notifications come back through onFieldChange with local id 0. Passing null just
        // drops the old registration.
        updateRegistration(0, profit);
        this.boundProfit = profit;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(398);
        super.requestRebind();
    }

    public void setWithdrawClickListener(View.OnClickListener withdrawClickListener) {
        this.boundWithdrawClickListener = withdrawClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // detailClickListener
        final android.view.View.OnClickListener detailClickListener = boundDetailClickListener;
        // profit
        final SummaryItem profit = boundProfit;
	      String profitBalance = null;
	      boolean profitNull = false;
	      String profitExpense = null;
	      String profitIncome = null;
	      String incomeTextViewAndroidStringsFormatRmbProfitIncomeR = null;
	      String expenseTextViewAndroidStringsFormatRmbProfitExpenseR = null;
	      String balanceTextViewAndroidStringsFormatRmbProfitBalanceR = null;
	      String incomeTextViewAndroidStringsBar = null;
	      String expenseTextViewAndroidStringsBar = null;
	      String balanceTextViewAndroidStringsBar = null;
        // withdrawClickListener
        final android.view.View.OnClickListener withdrawClickListener = boundWithdrawClickListener;


        // Evaluated unconditionally, but only consulted when 0x9 matched.
        profitNull = (profit) == (null);
        // Example: setProfit(p) with a non-null p leaves 0x1. Since 0x1 & 0x9 is non-zero, 0x10,
        // 0x40 and 0x100 are added and all three formatting blocks run. With null, 0x20, 0x80 and
        // 0x200 are added instead, and the three bar blocks below run.
        if ((dirtyFlags & 0x9L) != 0) {
            if (profitNull) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
        }



        // Balance: read the raw string, round it with the pattern "#0.##" half up, then wrap it in
        // format_rmb using the balance label's resources.
        if ((dirtyFlags & 0x10L) != 0) {
            if (profit != null) {
                // read profit.balance
                profitBalance = profit.getBalance();
            }
            // read TextFormat.formatNumber(profit.balance, "#0.##", RoundingMode.HALF_UP)
            profitBalance = TextFormat.formatNumber(profitBalance, "#0.##", RoundingMode.HALF_UP);
            // read @string/format_rmb
            balanceTextViewAndroidStringsFormatRmbProfitBalanceR = balanceTextView.getResources().getString(R.string.format_rmb, profitBalance);
        }
        // Expense follows the same steps as balance, using the expense label's resources.
        if ((dirtyFlags & 0x40L) != 0) {
            if (profit != null) {
                // read profit.expense
                profitExpense = profit.getExpense();
            }
            // read TextFormat.formatNumber(profit.expense, "#0.##", RoundingMode.HALF_UP)
            profitExpense = TextFormat.formatNumber(profitExpense, "#0.##", RoundingMode.HALF_UP);
            // read @string/format_rmb
            expenseTextViewAndroidStringsFormatRmbProfitExpenseR = expenseTextView.getResources().getString(R.string.format_rmb, profitExpense);
        }
        // Income follows the same steps, using the income label's resources.
        if ((dirtyFlags & 0x100L) != 0) {
            if (profit != null) {
                // read profit.income
                profitIncome = profit.getIncome();
            }
            // read TextFormat.formatNumber(profit.income, "#0.##", RoundingMode.HALF_UP)
            profitIncome = TextFormat.formatNumber(profitIncome, "#0.##", RoundingMode.HALF_UP);
            // read @string/format_rmb
            incomeTextViewAndroidStringsFormatRmbProfitIncomeR = incomeTextView.getResources().getString(R.string.format_rmb, profitIncome);
        }
        // A null summary gives each amount label format_rmb around the bar string. The formatting
        // blocks above were skipped, so these are the only values set.
        if ((dirtyFlags & 0x9L) != 0) {
            if (profitNull) {
                // read @string/bar
                incomeTextViewAndroidStringsBar = incomeTextView.getResources().getString(R.string.bar);
                // read @string/format_rmb
                incomeTextViewAndroidStringsFormatRmbProfitIncomeR = incomeTextView.getResources().getString(R.string.format_rmb, incomeTextViewAndroidStringsBar);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (profitNull) {
                // read @string/bar
                expenseTextViewAndroidStringsBar = expenseTextView.getResources().getString(R.string.bar);
                // read @string/format_rmb
                expenseTextViewAndroidStringsFormatRmbProfitExpenseR = expenseTextView.getResources().getString(R.string.format_rmb, expenseTextViewAndroidStringsBar);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            if (profitNull) {
                // read @string/bar
                balanceTextViewAndroidStringsBar = balanceTextView.getResources().getString(R.string.bar);
                // read @string/format_rmb
                balanceTextViewAndroidStringsFormatRmbProfitBalanceR = balanceTextView.getResources().getString(R.string.format_rmb, balanceTextViewAndroidStringsBar);
            }
        }



        // All three amount labels are written together whenever the summary changed or everything
        // was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.incomeTextView, incomeTextViewAndroidStringsFormatRmbProfitIncomeR);
            TextViewBindingAdapter.setText(this.expenseTextView, expenseTextViewAndroidStringsFormatRmbProfitExpenseR);
            TextViewBindingAdapter.setText(this.balanceTextView, balanceTextViewAndroidStringsFormatRmbProfitBalanceR);
        }
        // 0xa covers the detail listener or full invalidation, and 0xc covers the withdraw
        // listener or full invalidation. A null listener is passed through as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.detailTextView.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.withdrawTextView.setOnClickListener(withdrawClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the registered summary, is routed. Returning true is what makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeProfit((com.wx.retrofit.bean.SummaryItem) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeProfit(SummaryItem profit, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the summary dirty. A change reported for any other field id
            // returns false and leaves the labels unchanged.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static FragmentProfitBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException names the tag it
        // found.
        if (!"layout/fragment_profit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfitBinding(bindingComponent, view);
    }
}
