/*
 * Binds a rebate record, a recommend-user flag, a toolbar action and a title string to the views
 * of a profit detail screen and to its included toolbar. Each setter stores its value, sets its
 * own bit in dirtyFlags under the object lock and asks for a rebind. executeBindings later takes
 * and clears those bits, derives further bits from whether inputs are null, empty or true, and
 * writes only the views whose inputs changed. The record is also registered as an observable, so
 * its own change events mark it dirty. While there is no record, the value fields show the bar
 * string.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.RebateRecord;
import com.pridera.R;

import java.math.RoundingMode;

public class UserConsumeProfitBinding extends ViewDataBinding {
    
    /**
     * Describes one included layout: inside the layout at index 0, the toolbar layout is mapped to
     * binding slot 15, which the constructor reads back as toolbarBinding.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings fills its slots only from binding tags and the include table.
     */
    private static final SparseIntArray sViewsWithIds;
    
    // views
    private final ToolbarRightTextBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final TextView dateText;
    private final TextView commissionText;
    private final TextView amountText;
    private final TextView recommendText;
    private final TextView totalText;
    private final TextView rateText;
    private final TextView nameText;
    private final TextView mobileText;
    private final TextView bankText;
    private final TextView accountText;
    private final TextView cardText;
    private final TableRow cardRow;
    private final TextView balanceText;
    private final TableRow balanceRow;
    // variables
    private RebateRecord detail;
    /**
     * Three-state: TRUE picks the member rate and amount, FALSE the company ones, and null clears
     * the total and rate texts.
     */
    private Boolean recommendUser;
    private ActionItem handler;
    private String searchText;
    
    /**
     * Input bits are 0x1 detail, 0x2 recommendUser, 0x4 handler, 0x8 searchText and 0x10 all; the
     * higher bits are derived inside executeBindings during a single pass. Starts with every bit
     * set and is replaced by 0x10 through invalidateAll at the end of the constructor.
     */
    private long dirtyFlags = -1L;
    
    static {
        // Sixteen slots: the root at 0, fourteen tagged views at 1 to 14 and the included toolbar
        // at 15.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{15},
                              new int[]{R.layout.include_toolbar_right_text});
        sViewsWithIds = null;
    }
    
    public UserConsumeProfitBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which detail takes through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Finds each tagged view and the included toolbar in the inflated tree and returns them
        // indexed by slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.toolbarBinding = (ToolbarRightTextBinding) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each mapped view has its binding tag cleared here and below, once it has been picked up.
        this.rootLayout.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.commissionText = (TextView) bindings[10];
        this.commissionText.setTag(null);
        this.amountText = (TextView) bindings[11];
        this.amountText.setTag(null);
        this.recommendText = (TextView) bindings[12];
        this.recommendText.setTag(null);
        this.totalText = (TextView) bindings[13];
        this.totalText.setTag(null);
        this.rateText = (TextView) bindings[14];
        this.rateText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.mobileText = (TextView) bindings[3];
        this.mobileText.setTag(null);
        this.bankText = (TextView) bindings[4];
        this.bankText.setTag(null);
        this.accountText = (TextView) bindings[5];
        this.accountText.setTag(null);
        this.cardText = (TextView) bindings[6];
        this.cardText.setTag(null);
        this.cardRow = (TableRow) bindings[7];
        this.cardRow.setTag(null);
        this.balanceText = (TextView) bindings[8];
        this.balanceText.setTag(null);
        this.balanceRow = (TableRow) bindings[9];
        this.balanceRow.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks every binding as dirty
            dirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, so a full refresh also rewrites its action and title.
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending when any bit is set here or when the included toolbar still has work of its own.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each known variable id is routed to its typed setter, and the cast fails with
        // ClassCastException if the value has the wrong type. Unknown ids return false, so the
        // caller can tell this layout has no such variable.
        switch (variableId) {
            case 400:
                setDetail((RebateRecord) variable);
                return true;
            case 257:
                setRecommendUser((Boolean) variable);
                return true;
            case 290:
                setHandler((ActionItem) variable);
                return true;
            case 527:
                setSearchText((String) variable);
                return true;
            default:
                return false;
        }
    }
    
    public void setDetail(RebateRecord detail) {
        // Moves the change listener from the previous record to this one before the field is
        // replaced, so later changes of the new record reach onFieldChange under slot 0.
        updateRegistration(0, detail);
        this.detail = detail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the variable changed, then schedules
        // executeBindings.
        notifyPropertyChanged(400);
        super.requestRebind();
    }
    
    public void setRecommendUser(Boolean recommendUser) {
        // Not registered as an observable: only another call of this setter marks it dirty.
        this.recommendUser = recommendUser;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    
    public void setHandler(ActionItem handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    
    public void setSearchText(String searchText) {
        this.searchText = searchText;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the detail record, is the only registered observable; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onDetailChanged((RebateRecord) object, fieldId);
        }
        return false;
    }
    
    private boolean onDetailChanged(RebateRecord Detail, int fieldId) {
        // Only field id 0 marks the record dirty; changes reported under other ids return false
        // and request no rebind.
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
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under the lock, so a setter called while this pass runs sets
        // its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        RebateRecord detail = this.detail;
        String balanceMnyText = null;
        Boolean recommendUser = this.recommendUser;
        ActionItem handler = this.handler;
        String searchText = this.searchText;
        String detailBankCardName;
        String detailOrderSn;
        int balanceRowVisibility;
        String detailUname;
        int cardRowVisibility;
        String detailPaymentTime;
        String detailProductSn;
        String detailRealPayMny;
        boolean detailIsNull;
        String detailAssociatorName;
        // Record fields are read only when the record or everything changed; otherwise they stay
        // null and every view write that uses them is skipped further down.
        if ((dirtyFlags & 0x11L) != 0) {
            if (detail != null) {
                detailUname = detail.getUname();
                detailOrderSn = detail.getOrderSn();
                detailBankCardName = detail.getGoodsName();
                detailProductSn = detail.getProductSn();
                detailRealPayMny = detail.getRealPayMny();
                detailPaymentTime = detail.paymentTime;
                detailAssociatorName = detail.getAssociatorName();
            } else {
                detailBankCardName = null;
                detailOrderSn = null;
                detailUname = null;
                detailProductSn = null;
                detailRealPayMny = null;
                detailPaymentTime = null;
                detailAssociatorName = null;
            }
            // read detail == null
            detailIsNull = (detail) == (null);
            // The derived bits tested here are set only by the recommendUser step below, so the
            // block after that step repeats these same tests.
            if ((dirtyFlags & 0x20000L) != 0) {
                if (detailIsNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (detailIsNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // A null record picks the bar strings (0x4000, 0x10000, 0x100000); a present record
            // picks the formatted commission, balance and amount (0x2000, 0x8000, 0x80000).
            if ((dirtyFlags & 0x11L) != 0) {
                if (detailIsNull) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (detailIsNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (detailIsNull) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            // An empty or null paid amount hides balanceRow and shows cardRow, so a missing record
            // also shows cardRow. Example: realPayMny "12.5" gives balanceRow VISIBLE and cardRow
            // GONE.
            boolean realPayMnyIsEmpty = TextUtils.isEmpty(detailRealPayMny);
            balanceRowVisibility = realPayMnyIsEmpty ? View.GONE : View.VISIBLE;
            cardRowVisibility = realPayMnyIsEmpty ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x11L) != 0) {
                if (realPayMnyIsEmpty) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            // These defaults never reach a view: every write that uses them is guarded by 0x11,
            // and detailIsNull is read again below whenever the rate or total needs it.
            detailBankCardName = null;
            detailOrderSn = null;
            balanceRowVisibility = 0;
            detailUname = null;
            cardRowVisibility = 0;
            detailPaymentTime = null;
            detailIsNull = false;
            detailAssociatorName = null;
            detailRealPayMny = null;
            detailProductSn = null;
        }
        String recommendTitle;
        // TRUE sets the member rate and member amount bits (0x40000, 0x1000000); anything else,
        // null included, sets the company ones (0x20000, 0x800000).
        if ((dirtyFlags & 0x13L) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (Boolean.TRUE.equals(recommendUser)) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000L;
                }
            }
            // The title depends only on recommendUser and a full refresh, not on the record.
            if ((dirtyFlags & 0x12L) != 0) {
                if (Boolean.TRUE.equals(recommendUser)) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            // A null flag leaves recommendTitle null, which clears recommendText.
            if ((dirtyFlags & 0x12L) != 0 && recommendUser != null) {
                recommendTitle = recommendUser.booleanValue()
                        ? this.recommendText.getResources().getString(R.string.profit_detail_recommend_user)
                        : this.recommendText.getResources().getString(R.string.profit_detail_recommend_merchant);
            } else {
                recommendTitle = null;
            }
        } else {
            recommendTitle = null;
        }
        // Runs when any rate or total bit was just set. detailIsNull is read again because the
        // record block may have been skipped and left it false; each chosen bit is then split into
        // a bar variant for a missing record or a formatted variant for a present one. Example:
        // with only recommendUser set to TRUE and a record present, 0x40000 leads to 0x200000 and
        // 0x1000000 leads to 0x800, so the member rate and member amount are formatted.
        if ((dirtyFlags & 0x1860000L) != 0) {
            // read detail == null
            detailIsNull = (detail) == (null);
            if ((dirtyFlags & 0x20000L) != 0) {
                if (detailIsNull) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (detailIsNull) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (detailIsNull) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (detailIsNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (detailIsNull) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        String recommendCompanyMnyText;
        // Each formatted value below is built only when its derived bit was set above. A Double is
        // turned into a string with toString, a missing value is passed on as null to
        // TextFormat.formatNumber, and the result is wrapped in the format_money string resource.
        if ((dirtyFlags & 0x2000000L) != 0) {
            Double recommendCompanyMny = detail != null ? detail.getRecommendCompanyMny() : null;
            String formatted = TextFormat.formatNumber(recommendCompanyMny != null ? recommendCompanyMny.toString() : null, "#0.####", RoundingMode.HALF_UP);
            recommendCompanyMnyText = totalText.getResources().getString(R.string.format_money, formatted);
        } else {
            recommendCompanyMnyText = null;
        }
        String myMnyText;
        if ((dirtyFlags & 0x80000L) != 0) {
            Double myMny = detail != null ? detail.getMyMny() : null;
            String formatted = TextFormat.formatNumber(myMny != null ? myMny.toString() : null, "#0.####", RoundingMode.HALF_UP);
            myMnyText = amountText.getResources().getString(R.string.format_money, formatted);
        } else {
            myMnyText = null;
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // getTradeMny is passed as it is, without the Double-to-string step used for the other
            // amounts.
            String formatted = TextFormat.formatNumber(detail != null ? detail.getTradeMny() : null, "#0.####", RoundingMode.HALF_UP);
            balanceMnyText = balanceText.getResources().getString(R.string.format_money, formatted);
        }
        String recommendMemberMnyText;
        if ((dirtyFlags & 0x800L) != 0) {
            Double recommendMemberMny = detail != null ? detail.getRecommendMemberMny() : null;
            String formatted = TextFormat.formatNumber(recommendMemberMny != null ? recommendMemberMny.toString() : null, "#0.####", RoundingMode.HALF_UP);
            recommendMemberMnyText = totalText.getResources().getString(R.string.format_money, formatted);
        } else {
            recommendMemberMnyText = null;
        }
        String realPayMnyText;
        if ((dirtyFlags & 0x2000L) != 0) {
            String formatted = TextFormat.formatNumber(detailRealPayMny, "#0.####", RoundingMode.HALF_UP);
            realPayMnyText = commissionText.getResources().getString(R.string.format_money, formatted);
        } else {
            realPayMnyText = null;
        }
        String recommendCompanyRateText;
        if ((dirtyFlags & 0x200L) != 0) {
            Double recommendCompanyRate = detail != null ? detail.getRecommendCompanyRate() : null;
            // Rates use the percent pattern and are not wrapped in the format_money resource.
            recommendCompanyRateText = TextFormat.formatNumber(recommendCompanyRate != null ? recommendCompanyRate.toString() : null, "####0.00%", RoundingMode.HALF_UP);
        } else {
            recommendCompanyRateText = null;
        }
        String recommendMemberRateText;
        if ((dirtyFlags & 0x200000L) != 0) {
            Double recommendMemberRate = detail != null ? detail.getRecommendMemberRate() : null;
            recommendMemberRateText = TextFormat.formatNumber(recommendMemberRate != null ? recommendMemberRate.toString() : null, "####0.00%", RoundingMode.HALF_UP);
        } else {
            recommendMemberRateText = null;
        }
        // "bar" is shown in place of every value while there is no detail
        String companyRateValue = (dirtyFlags & 0x20000L) != 0
                ? detailIsNull ? rateText.getResources().getString(R.string.bar) : recommendCompanyRateText : null;
        String memberMnyValue = (dirtyFlags & 0x1000000L) != 0
                ? detailIsNull ? totalText.getResources().getString(R.string.bar) : recommendMemberMnyText : null;
        String balanceValue;
        String commissionValue;
        String amountValue;
        if ((dirtyFlags & 0x11L) != 0) {
            commissionValue = detailIsNull ? commissionText.getResources().getString(R.string.bar) : realPayMnyText;
            balanceValue = detailIsNull ? balanceText.getResources().getString(R.string.bar) : balanceMnyText;
            amountValue = detailIsNull ? amountText.getResources().getString(R.string.bar) : myMnyText;
        } else {
            amountValue = null;
            balanceValue = null;
            commissionValue = null;
        }
        String memberRateValue = (dirtyFlags & 0x40000L) != 0
                ? detailIsNull ? rateText.getResources().getString(R.string.bar) : recommendMemberRateText : null;
        String companyMnyValue = (dirtyFlags & 0x800000L) != 0
                ? detailIsNull ? totalText.getResources().getString(R.string.bar) : recommendCompanyMnyText : null;
        String rateValue;
        String totalValue;
        // The flag chooses which side fills the total and rate views; only the side picked by the
        // recommendUser step was computed, so the other side is null here. Example: FALSE with a
        // record present shows the company rate and the company amount.
        if ((dirtyFlags & 0x13L) != 0 && recommendUser != null) {
            rateValue = recommendUser.booleanValue() ? memberRateValue : companyRateValue;
            totalValue = recommendUser.booleanValue() ? memberMnyValue : companyMnyValue;
        } else {
            totalValue = null;
            rateValue = null;
        }
        // Action and title are handed to the child binding, which applies them when its pending
        // bindings run at the end of this pass.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbarBinding.setActionItem((handler));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarBinding.setTitle((searchText));
        }
        // Record-based views are written together, also for a null record: the plain text fields
        // are cleared, the value fields show the bar string and cardRow is shown.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, detailOrderSn);
            TextViewBindingAdapter.setText(this.commissionText, commissionValue);
            TextViewBindingAdapter.setText(this.amountText, amountValue);
            TextViewBindingAdapter.setText(this.nameText, detailUname);
            TextViewBindingAdapter.setText(this.mobileText, detailAssociatorName);
            TextViewBindingAdapter.setText(this.bankText, detailBankCardName);
            TextViewBindingAdapter.setText(this.accountText, detailProductSn);
            TextViewBindingAdapter.setText(this.cardText, detailPaymentTime);
            this.cardRow.setVisibility(cardRowVisibility);
            TextViewBindingAdapter.setText(this.balanceText, balanceValue);
            this.balanceRow.setVisibility(balanceRowVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.recommendText, recommendTitle);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, totalValue);
            TextViewBindingAdapter.setText(this.rateText, rateValue);
        }
        // Runs the toolbar's pending work in this same pass, so the values handed over above
        // appear at once.
        toolbarBinding.executePendingBindings();
    }
    
    public static UserConsumeProfitBinding bind(View view,
                                                DataBindingComponent bindingComponent) {
        // The root must carry this screen's layout tag; any other view is rejected with a
        // RuntimeException before a binding is built.
        if (!"layout/activity_userconsumeprofit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserConsumeProfitBinding(bindingComponent, view);
    }
}
