/*
 * Binds the settlement application screen's views to fifteen settable values, one of which, a
 * TaxBean summary, is also observed for changes to its own fields. Each setter stores its value,
 * sets its own bit in mDirtyFlags under this object's lock, notifies the property id and asks for
 * a rebind. Changes inside the registered summary arrive through onFieldChange and set bits that
 * target single summary texts. executeBindings takes and clears the flags, computes texts,
 * visibilities, colors and checked states only for dirty groups, writes them to the views, and
 * finally flushes the included toolbar binding.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.TaxBean;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.math.RoundingMode;

/**
 * Binding for the settlement application screen. Each settable variable owns one bit of
 * mDirtyFlags, and executeBindings() refreshes only the views whose bits are set.
 */
public class ActivityApplySettlementBinding extends android.databinding.ViewDataBinding {
    /**
     * Sized 27 to match the 27 binding slots passed to mapBindings(...) in the constructor. Both counts must
     * change together.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(27);
    /**
     * Maps three view ids to slots 24–26 so mapBindings can place those EditTexts into the
     * bindings array. They get no setTag(null) in the constructor and no bound values in
     * executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Layout slot 0 includes the toolbar layout into binding slot 23, which the constructor
        // casts to ToolbarRightTextBinding.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{23}, new int[]{R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etInvoiceNumber, 24);
        sViewsWithIds.put(R.id.etInvoiceKey, 25);
        sViewsWithIds.put(R.id.identityKey, 26);
    }

    public final CheckBox cbOther;
    public final CheckBox cbTaxFree;
    public final CheckBox cbTaxable;
    public final EditText etInvoiceKey;
    public final EditText etInvoiceNumber;
    private final FrameLayout flHelp;
    private final FrameLayout flSelectType;
    /**
     * Bits 0x1–0x4000 belong one each to the setters, 0x8000–0x20000 to single summary field
     * changes, and 0x40000 to a full refresh. Every read and write happens inside synchronized
     * (this).
     */
    private long mDirtyFlags;
    public final EditText identityKey;
    /**
     * Value 1 checks cbTaxable, 2 checks cbOther, and 3 checks cbTaxFree and shows the tax-free
     * rows. Any other value leaves all three unchecked and hides those rows.
     */
    private int selectedType;
    private final ToolbarRightTextBinding includeToolbar;
    public final TextView tvAmount;
    private final TextView tvExemptHint;
    private final TextView tvFee;
    private final TextView tvFeeAction;
    private final TextView tvHowToDo;
    public final TextView tvSubmit;
    private final TextView tvTaxRate;

    private String titleText;
    private ActionItem toolbarInfo;
    private boolean taxVisible;
    private String feeText;
    private OnClickListener taxTypeClickListener;
    private OnClickListener feeClickListener;

    private boolean highlighted;
    private String firstImageUrl;
    private OnClickListener submitClickListener;
    private String secondImageUrl;
    /**
     * The only observed field. Its listener sits in registration slot 0.
     */
    private TaxBean summary;
    private OnClickListener helpClickListener;
    private ActionItem identityInfo;
    private String toolbarSubtitle;

    private final LinearLayout layoutFirstImage;
    private final LinearLayout layoutSecondImage;
    private final LinearLayout layoutTaxAmount;
    private final LinearLayout layoutTaxRate;
    private final PercentLinearLayout layoutPercent;
    private final PictureDraweeView imgFirst;
    private final PictureDraweeView imgSecond;
    private final RelativeLayout layoutTaxBlock;
    private final View viewAmountDivider;
    private final View viewTaxBlock;
    private final View viewTaxDivider;

    public ActivityApplySettlementBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable local fields. summary is the only one, in slot 0.
        super(bindingComponent,root,1);
        // invalidateAll() below replaces this with the single full-refresh bit 0x40000.
        this.mDirtyFlags = -1;
        // The casts below depend on this slot layout: 0–22 are tagged views, 23 is the include,
        // and 24–26 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.cbTaxFree = (CheckBox) bindings[7];
        // Clears the binding tag that mapBindings used to find this view, so the tag no longer
        // holds binding data.
        this.cbTaxFree.setTag(null);
        this.cbTaxable = (CheckBox) bindings[3];
        this.cbTaxable.setTag(null);
        this.cbOther = (CheckBox) bindings[4];
        this.cbOther.setTag(null);
        this.etInvoiceKey = (EditText) bindings[25];
        this.etInvoiceNumber = (EditText) bindings[24];
        this.flHelp = (FrameLayout) bindings[15];
        this.flHelp.setTag(null);
        this.flSelectType = (FrameLayout) bindings[18];
        this.flSelectType.setTag(null);
        this.identityKey = (EditText) bindings[26];
        this.includeToolbar = (ToolbarRightTextBinding) bindings[23];
        this.layoutFirstImage = (LinearLayout) bindings[16];
        this.layoutFirstImage.setTag(null);
        this.layoutPercent = (PercentLinearLayout) bindings[14];
        this.layoutPercent.setTag(null);
        this.layoutSecondImage = (LinearLayout) bindings[19];
        this.layoutSecondImage.setTag(null);
        this.layoutTaxAmount = (LinearLayout) bindings[11];
        this.layoutTaxAmount.setTag(null);
        this.layoutTaxBlock = (RelativeLayout) bindings[6];
        this.layoutTaxBlock.setTag(null);
        this.layoutTaxRate = (LinearLayout) bindings[0];
        this.layoutTaxRate.setTag(null);
        this.imgFirst = (PictureDraweeView) bindings[17];
        this.imgFirst.setTag(null);
        this.tvTaxRate = (TextView) bindings[1];
        this.tvTaxRate.setTag(null);
        this.viewAmountDivider = (View) bindings[12];
        this.viewAmountDivider.setTag(null);
        this.imgSecond = (PictureDraweeView) bindings[20];
        this.imgSecond.setTag(null);
        this.tvExemptHint = (TextView) bindings[9];
        this.tvExemptHint.setTag(null);
        this.tvFee = (TextView) bindings[21];
        this.tvFee.setTag(null);
        this.tvFeeAction = (TextView) bindings[22];
        this.tvFeeAction.setTag(null);
        this.tvHowToDo = (TextView) bindings[13];
        this.tvHowToDo.setTag(null);
        this.viewTaxBlock = (View) bindings[5];
        this.viewTaxBlock.setTag(null);
        this.viewTaxDivider = (View) bindings[10];
        this.viewTaxDivider.setTag(null);
        this.tvAmount = (TextView) bindings[8];
        this.tvAmount.setTag(null);
        this.tvSubmit = (TextView) bindings[2];
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Requests a full refresh. Every mask tested in executeBindings() includes 0x40000 (262144), so the next
     * pass rebinds every view. The included toolbar is refreshed as well.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 262144;
        }
        // The toolbar binding keeps its own dirty flags, so setting bits here would not refresh
        // it.
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the setters use, so a bit set on another thread is seen.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included toolbar also counts as pending for this screen.
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for an unknown id, so the caller can tell that the variable does not
        // belong to this layout. Passing null for ids 92, 254 or 275 throws a NullPointerException
        // when the value is unboxed.
        boolean variableSet = true;
        switch (variableId) {
            case 54:
                setTitleText((String) value);
                break;
            case 92:
                setSelectedType(((Integer) value).intValue());
                break;
            case 195:
                setFirstImageUrl((String) value);
                break;
            case 241:
                setTaxTypeClickListener((OnClickListener) value);
                break;
            case 242:
                setHelpClickListener((OnClickListener) value);
                break;
            case 254:
                setHighlighted(((Boolean) value).booleanValue());
                break;
            case 275:
                setTaxVisible(((Boolean) value).booleanValue());
                break;
            case 290:
                setIdentityInfo((ActionItem) value);
                break;
            case 416:
                setFeeText((String) value);
                break;
            case 444:
                setToolbarInfo((ActionItem) value);
                break;
            case 456:
                setSecondImageUrl((String) value);
                break;
            case 464:
                setSubmitClickListener((OnClickListener) value);
                break;
            case 514:
                setSummary((TaxBean) value);
                break;
            case 527:
                setToolbarSubtitle((String) value);
                break;
            case 575:
                setFeeClickListener((OnClickListener) value);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The text becomes tvSubmit's label. Its bit 0x2 is tested with mask 0x40002 in
     * executeBindings.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Forwarded to includeToolbar.setNavigationItem when bit 0x4 is set.
     */
    public void setToolbarInfo(ActionItem toolbarInfo) {
        this.toolbarInfo = toolbarInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    /**
     * true makes viewTaxBlock and layoutTaxBlock VISIBLE (0), and false makes them GONE (8).
     */
    public void setTaxVisible(boolean taxVisible) {
        this.taxVisible = taxVisible;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(275);
        super.requestRebind();
    }

    /**
     * The string is passed to TextFormat.formatNumber and shown in tvFee through
     * R.string.format_money. A null value is formatted as "0".
     */
    public void setFeeText(String feeText) {
        this.feeText = feeText;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(416);
        super.requestRebind();
    }

    /**
     * Installed on flSelectType during the next pass.
     */
    public void setTaxTypeClickListener(OnClickListener taxTypeClickListener) {
        this.taxTypeClickListener = taxTypeClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Installed on tvFeeAction during the next pass.
     */
    public void setFeeClickListener(OnClickListener feeClickListener) {
        this.feeClickListener = feeClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(575);
        super.requestRebind();
    }

    /**
     * Selects tvSubmit's text color: R.color.colorA when true, R.color.colorC when false.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }

    /**
     * A null URL shows layoutFirstImage and hides imgFirst. A non-null URL does the reverse and
     * loads the URL into imgFirst.
     */
    public void setFirstImageUrl(String firstImageUrl) {
        this.firstImageUrl = firstImageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    /**
     * Installed on tvSubmit, which also shows titleText.
     */
    public void setSubmitClickListener(OnClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(464);
        super.requestRebind();
    }

    /**
     * Same rule as the first image, applied to layoutSecondImage and imgSecond.
     */
    public void setSecondImageUrl(String secondImageUrl) {
        this.secondImageUrl = secondImageUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(456);
        super.requestRebind();
    }

    /**
     * The 0 passed here must stay in step with case 0 in onFieldChange(int, Object, int), which routes summary
     * changes to onSummaryChanged.
     */
    public void setSummary(TaxBean summary) {
        // Registering before the field is assigned removes the listener from the previous TaxBean
        // and attaches one to the new one. Without it, later property changes inside the bean
        // would never reach onFieldChange.
        updateRegistration(0, summary);
        this.summary = summary;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(514);
        super.requestRebind();
    }

    /**
     * Installed on flHelp during the next pass.
     */
    public void setHelpClickListener(OnClickListener helpClickListener) {
        this.helpClickListener = helpClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }

    /**
     * Forwarded to includeToolbar.setActionItem when bit 0x1000 is set.
     */
    public void setIdentityInfo(ActionItem identityInfo) {
        this.identityInfo = identityInfo;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    /**
     * Forwarded to includeToolbar.setTitle when bit 0x2000 is set.
     */
    public void setToolbarSubtitle(String toolbarSubtitle) {
        this.toolbarSubtitle = toolbarSubtitle;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    /**
     * Drives the three checkboxes and the five tax-free rows; see the field's comment for the
     * value mapping.
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered in setSummary. No other slot is registered, so any other id
        // is ignored.
        switch (localFieldId) {
            case 0:
                return onSummaryChanged((TaxBean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 means every property changed, so it sets bit 0x1, which all three summary texts
     * test. Each other id refreshes one text, judged by the masks in executeBindings: 33 sets
     * 0x8000 for tvTaxRate (getTax), 513 sets 0x10000 for tvAmount (getTaxAmount), and 515 sets
     * 0x20000 for tvExemptHint (getTaxRate). Returning true tells the base class to schedule a
     * rebind, and false leaves the change ignored.
     */
    private boolean onSummaryChanged(TaxBean summary, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 33:
                synchronized (this) {
                    this.mDirtyFlags |= 32768;
                }
                return true;
            case 513:
                synchronized (this) {
                    this.mDirtyFlags |= 65536;
                }
                return true;
            case 515:
                synchronized (this) {
                    this.mDirtyFlags |= 131072;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Copying every field into a local lets the whole pass work on one consistent set of
        // values, even if a setter runs meanwhile.
        String titleText = this.titleText;
        ActionItem toolbarInfo = this.toolbarInfo;
        boolean taxVisible = this.taxVisible;
        String feeText = this.feeText;
        OnClickListener taxTypeClickListener = this.taxTypeClickListener;
        OnClickListener feeClickListener = this.feeClickListener;
        boolean highlighted = this.highlighted;
        String firstImageUrl = this.firstImageUrl;
        OnClickListener submitClickListener = this.submitClickListener;
        String secondImageUrl = this.secondImageUrl;
        TaxBean summary = this.summary;
        OnClickListener helpClickListener = this.helpClickListener;
        ActionItem identityInfo = this.identityInfo;
        String toolbarSubtitle = this.toolbarSubtitle;
        int selectedType = this.selectedType;
        // Only applied under mask 0x40400, where it is always reassigned first, so the 0 here is
        // never written to a view.
        int layoutSecondImageVisibility = 0;
        // Bits above 0x40000 only record which branch of a conditional expression was taken.
        int taxTypeTaxVisibility;
        if ((dirtyFlags & 0x40008L) != 0) {
            if ((dirtyFlags & 0x40008L) != 0) {
                if (taxVisible) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The same two values are used for every
            // visibility below.
            taxTypeTaxVisibility = taxVisible ? 0 : 8;
        } else {
            taxTypeTaxVisibility = 0;
        }
        boolean feeTextIsNotNull;
        if ((dirtyFlags & 0x40010L) != 0) {
            // Computed once here and reused when the fee text is built further down under the same
            // mask.
            feeTextIsNotNull = feeText != null;
            if ((dirtyFlags & 0x40010L) != 0) {
                if (feeTextIsNotNull) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        } else {
            feeTextIsNotNull = false;
        }
        int textColor;
        if ((dirtyFlags & 0x40080L) != 0) {
            if ((dirtyFlags & 0x40080L) != 0) {
                if (highlighted) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // The color is looked up through tvSubmit's resources, and only when highlighted or a
            // full refresh is dirty.
            textColor = highlighted ? android.databinding.DynamicUtil.getColorFromResource(this.tvSubmit, R.color.colorA) : android.databinding.DynamicUtil.getColorFromResource(this.tvSubmit, R.color.colorC);
        } else {
            textColor = 0;
        }
        int layoutFirstImageVisibility;
        int imgFirstVisibility;
        if ((dirtyFlags & 0x40100L) != 0) {
            boolean firstImageUrlIsNull = firstImageUrl == null;
            if ((dirtyFlags & 0x40100L) != 0) {
                if (firstImageUrlIsNull) {
                    dirtyFlags = 0x400000000L | (dirtyFlags | 0x400000L);
                } else {
                    dirtyFlags = 0x200000000L | (dirtyFlags | 0x200000L);
                }
            }
            // The two values are always opposite, so exactly one of layoutFirstImage and imgFirst
            // is visible.
            layoutFirstImageVisibility = firstImageUrlIsNull ? 0 : 8;
            imgFirstVisibility = firstImageUrlIsNull ? 8 : 0;
        } else {
            imgFirstVisibility = 0;
            layoutFirstImageVisibility = 0;
        }
        int imgSecondVisibility;
        if ((dirtyFlags & 0x40400L) != 0) {
            boolean secondImageUrlIsNull = secondImageUrl == null;
            if ((dirtyFlags & 0x40400L) != 0) {
                if (secondImageUrlIsNull) {
                    dirtyFlags = 0x1000000000L | (dirtyFlags | 0x40000000L);
                } else {
                    dirtyFlags = 0x800000000L | (dirtyFlags | 0x20000000L);
                }
            }
            // Mirrors the first image: a null URL shows the layout and hides the picture.
            layoutSecondImageVisibility = secondImageUrlIsNull ? 0 : 8;
            imgSecondVisibility = secondImageUrlIsNull ? 8 : 0;
        } else {
            imgSecondVisibility = 0;
        }
        String amount;
        String tax;
        CharSequence exemptHint;
        // 0x78001 is the union of the three summary masks below. Each text is rebuilt only when
        // its own bit, summary itself (0x1), or a full refresh is set.
        if ((dirtyFlags & 0x78001L) != 0) {
            if ((dirtyFlags & 0x60001L) != 0) {
                // A null summary is formatted as 0.0 rather than failing.
                String taxRate = TextFormat.formatNumber(summary != null ? summary.getTaxRate() : 0.0, "####0.##%", RoundingMode.HALF_UP);
                // The formatted rate is inserted into the string resource, and colorText then
                // styles the result with fixed arguments.
                exemptHint = TextFormat.colorText(this.tvExemptHint.getResources()
                        .getString(R.string.offer_invoice_exempt_how_to_do, taxRate), -371140, 29, 32);
            } else {
                exemptHint = null;
            }
            if ((dirtyFlags & 0x50001L) != 0) {
                // Tax amount for tvAmount. A null summary counts as 0.0.
                String taxAmount = TextFormat.formatNumber(summary != null ? summary.getTaxAmount() : 0.0, "#0.##", RoundingMode.HALF_UP);
                amount = this.tvAmount.getResources().getString(R.string.format_money, taxAmount);
            } else {
                amount = null;
            }
            if ((dirtyFlags & 0x48001L) != 0) {
                // Tax value for tvTaxRate. A null summary counts as 0.0.
                String taxValue = TextFormat.formatNumber(summary != null ? summary.getTax() : 0.0, "#0.##", RoundingMode.HALF_UP);
                tax = this.tvTaxRate.getResources().getString(R.string.format_money, taxValue);
            } else {
                tax = null;
            }
        } else {
            amount = null;
            tax = null;
            exemptHint = null;
        }
        boolean cbOtherChecked;
        boolean cbTaxableChecked;
        boolean cbTaxFreeChecked;
        int taxFreeVisibility;
        // The three comparisons are mutually exclusive, so at most one checkbox ends up checked.
        if ((dirtyFlags & 0x44000L) != 0) {
            boolean isOtherType = selectedType == 2;
            boolean isTaxableType = selectedType == 1;
            boolean isTaxFreeType = selectedType == 3;
            if ((dirtyFlags & 0x44000L) != 0) {
                if (isOtherType) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x44000L) != 0) {
                if (isTaxableType) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x44000L) != 0) {
                if (isTaxFreeType) {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x4000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x2000000000L;
                }
            }
            cbOtherChecked = isOtherType;
            cbTaxableChecked = isTaxableType;
            cbTaxFreeChecked = isTaxFreeType;
            // Only type 3 makes these rows visible. The value is written to five views in the
            // block below.
            taxFreeVisibility = isTaxFreeType ? 0 : 8;
        } else {
            taxFreeVisibility = 0;
            cbTaxFreeChecked = false;
            cbOtherChecked = false;
            cbTaxableChecked = false;
        }
        String fee;
        if ((dirtyFlags & 0x40010L) != 0) {
            // A null fee is formatted as "0" before it goes into the money format string.
            String feeValue = TextFormat.formatNumber(feeTextIsNotNull ? feeText : "0", "#0.##", RoundingMode.HALF_UP);
            fee = this.tvFee.getResources().getString(R.string.format_money, feeValue);
        } else {
            fee = null;
        }
        // Nothing before this point touches a view. From here, each view group is written only
        // when its mask matched.
        if ((dirtyFlags & 0x44000L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTaxFree, cbTaxFreeChecked);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbTaxable, cbTaxableChecked);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbOther, cbOtherChecked);
            this.viewTaxDivider.setVisibility(taxFreeVisibility);
            this.layoutTaxAmount.setVisibility(taxFreeVisibility);
            this.viewAmountDivider.setVisibility(taxFreeVisibility);
            this.tvHowToDo.setVisibility(taxFreeVisibility);
            this.layoutPercent.setVisibility(taxFreeVisibility);
        }
        if ((dirtyFlags & 0x41000L) != 0) {
            // The toolbar setters only mark the included binding dirty. The values reach its views
            // when it is flushed at the end of this method.
            this.includeToolbar.setActionItem(identityInfo);
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            this.includeToolbar.setNavigationItem(toolbarInfo);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            this.includeToolbar.setTitle(toolbarSubtitle);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaxRate, tax);
        }
        // This text depends on no variable, so it is set only on a full refresh: the first pass or
        // after invalidateAll.
        if ((dirtyFlags & 0x40000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHowToDo, TextFormat.colorText(this.tvHowToDo.getResources()
                    .getString(R.string.offer_invoice_exempt_how_to_do1), -371140, 29, 43));
        }
        if ((dirtyFlags & 0x40800L) != 0) {
            this.flHelp.setOnClickListener(helpClickListener);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            this.layoutFirstImage.setVisibility(layoutFirstImageVisibility);
            this.imgFirst.setVisibility(imgFirstVisibility);
            // Visibility is set before the picture is loaded, so the matching view is already
            // shown or hidden when the load starts.
            PictureDraweeView.loadPictureUrl(this.imgFirst, firstImageUrl);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
            this.flSelectType.setOnClickListener(taxTypeClickListener);
        }
        if ((dirtyFlags & 0x40400L) != 0) {
            this.layoutSecondImage.setVisibility(layoutSecondImageVisibility);
            this.imgSecond.setVisibility(imgSecondVisibility);
            PictureDraweeView.loadPictureUrl(this.imgSecond, secondImageUrl);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFee, fee);
        }
        if ((dirtyFlags & 0x40040L) != 0) {
            this.tvFeeAction.setOnClickListener(feeClickListener);
        }
        if ((dirtyFlags & 0x40008L) != 0) {
            this.viewTaxBlock.setVisibility(taxTypeTaxVisibility);
            this.layoutTaxBlock.setVisibility(taxTypeTaxVisibility);
        }
        // Rebuilt when the rate field, summary itself or a full refresh is dirty (0x60001).
        if ((dirtyFlags & 0x60001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExemptHint, exemptHint);
        }
        if ((dirtyFlags & 0x40200L) != 0) {
            this.tvSubmit.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x40002L) != 0) {
            // tvSubmit's label, color and listener come from three separate variables, so each one
            // updates without touching the others.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit, titleText);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
            this.tvSubmit.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            // Shows the formatted tax amount computed under the same 0x50001 mask.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, amount);
        }
        // Runs the toolbar's pending bindings right away, after the setters above have marked it
        // dirty, so the toolbar is updated in the same pass as this screen.
        this.includeToolbar.executePendingBindings();
    }

    public static ActivityApplySettlementBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted. Any other view causes a
        // RuntimeException that reports the tag it actually had.
        if ("layout/activity_apply_settlement_0".equals(view.getTag())) {
            return new ActivityApplySettlementBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
