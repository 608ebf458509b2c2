/*
 * Connects the free-pay layout's views to sixteen bindable values: click listeners, display
 * strings, a CattleSettings object, an expanded flag, and an ActionItem and a title that are
 * handed on to an included toolbar binding. Each setter stores its value and asks for a rebind.
 * executeBindings() later takes and clears the dirty flags under the object lock, derives
 * formatted text, visibility and the check box's enabled state, and writes only the affected
 * views. cattleInfo is also registered as an observed object, so change events from it reach
 * onFieldChange and mark it dirty again. bind() checks the root view's tag before the binding is
 * built.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CattleSettings;
import com.pridera.R;

/**
 * Binding for the life free-pay layout. Each setter sets its own bit in dirtyFlags, from 0x1 for
 * cattleInfo up to 0x8000 for emptyHint. executeBindings() updates only the views whose mask shares a bit with
 * the flags. Bit 0x10000 is in every mask, so a full invalidation rewrites every view.
 */
public class ActivityLifeFreePayBinding extends android.databinding.ViewDataBinding {

    /**
     * Binding of the included toolbar layout. The toolbar values are forwarded to it, and its own
     * pending bindings run at the end of each pass here.
     */
    private final IncludeToolbarBinding toolbar;

    private final LinearLayout freeRow;

    private final LinearLayout ruleRow;

    private final LinearLayout useRow;

    private final LinearLayout detailRow;

    private final TextView freeUseText;

    private final TextView payButton;

    private final LinearLayout cattleRow;

    private final TextView canUseText;

    private final LinearLayout canUseRow;

    private final TextView freeCattleView;

    private final TextView moneyText;

    public final TextView titleText;

    public final TextView confirmButton;

    public final TextView rewardText;

    public final TextView emptyText;

    public final TextView leftCattleText;

    public final TextView headerText;

    public final CheckBox checkBox;

    public final ImageView headerImage;

    /**
     * Starts with every bit set. The constructor's invalidateAll() replaces this with the single
     * full-invalidation bit before any pass runs.
     */
    private long dirtyFlags = -1L;

    /**
     * Values held between passes. Each one pairs with the dirty bit its setter sets, and
     * executeBindings() copies them into locals after taking the flags.
     */
    private android.view.View.OnClickListener payListener;
    private CattleSettings cattleInfo;
    private String freeCattleLabel;
    private android.view.View.OnClickListener cattleClickListener;
    private android.view.View.OnClickListener confirmClickListener;
    private android.view.View.OnClickListener ruleClickListener;
    private String price;
    private android.view.View.OnClickListener detailClickListener;
    private android.view.View.OnClickListener useClickListener;
    private ActionItem toolbarViewModel;
    private String toolbarTitle;
    private String usedCount;
    private String rewardAmount;
    private String canUseCount;
    private boolean expanded;
    private String emptyHint;


    /**
     * Twenty binding slots in all. The include_toolbar layout sits inside the root view at slot 0,
     * and its binding lands in slot 16.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
    static {
        sIncludes.setIncludes(0,
            new String[]{"include_toolbar"},
            new int[]{16},
            new int[]{com.pridera.R.layout.include_toolbar});
    }


    /**
     * Views found by resource id rather than by binding tag, in slots 17 to 19. They receive no
     * values and their tags are not cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.pridera.R.id.textView, 17);
        sViewsWithIds.put(com.pridera.R.id.textView6, 18);
        sViewsWithIds.put(com.pridera.R.id.imageView, 19);
    }




    /**
     * The third super argument is the count of observed local fields: here one, for cattleInfo at
     * local id 0.
     */
    public ActivityLifeFreePayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 1);

        // mapBindings fills the 20-slot array by walking the view tree from root. The casts below
        // expect each slot to hold the listed view type, and any other type throws
        // ClassCastException.
        Object[] bindings =
                mapBindings(
                        bindingComponent, root, 20, sIncludes, sViewsWithIds);

        // Clearing the tag removes the binding marker mapBindings used to find this view. The
        // include in slot 16 and the id-only views in slots 17 to 19 are left untouched.
        checkBox = ((CheckBox) bindings[8]);
        this.checkBox.setTag(null);

        headerImage = ((ImageView) bindings[19]);

        toolbar = ((IncludeToolbarBinding) bindings[16]);

        freeRow = ((LinearLayout) bindings[0]);
        this.freeRow.setTag(null);

        detailRow = ((LinearLayout) bindings[12]);
        this.detailRow.setTag(null);

        useRow = ((LinearLayout) bindings[11]);
        this.useRow.setTag(null);

        ruleRow = ((LinearLayout) bindings[10]);
        this.ruleRow.setTag(null);

        freeUseText = ((TextView) bindings[13]);
        this.freeUseText.setTag(null);

        payButton = ((TextView) bindings[14]);
        this.payButton.setTag(null);

        cattleRow = ((LinearLayout) bindings[2]);
        this.cattleRow.setTag(null);

        canUseText = ((TextView) bindings[5]);
        this.canUseText.setTag(null);

        canUseRow = ((LinearLayout) bindings[6]);
        this.canUseRow.setTag(null);

        freeCattleView = ((TextView) bindings[7]);
        this.freeCattleView.setTag(null);

        moneyText = ((TextView) bindings[9]);
        this.moneyText.setTag(null);

        titleText = ((TextView) bindings[17]);

        confirmButton = ((TextView) bindings[15]);
        this.confirmButton.setTag(null);

        rewardText = ((TextView) bindings[3]);
        this.rewardText.setTag(null);

        emptyText = ((TextView) bindings[1]);
        this.emptyText.setTag(null);

        leftCattleText = ((TextView) bindings[4]);
        this.leftCattleText.setTag(null);

        headerText = ((TextView) bindings[18]);


        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings() pass fills every view from the field
        // defaults (null or false) or from any values set since.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending single bits are replaced by 0x10000, which every
     * mask in executeBindings() contains. The toolbar binding is invalidated too, so its views are
     * rewritten in the same pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10000L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit, or when the included toolbar still
     * has pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by variable id to the matching setter and returns true. Unknown ids return
     * false and leave the binding unchanged. A value of the wrong type throws ClassCastException,
     * and a null value for case 168 throws NullPointerException when unboxed to boolean.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 377 :
                setPayListener((android.view.View.OnClickListener) variable);
                return true;
            case 319 :
                setCattleInfo((com.wx.retrofit.bean.CattleSettings) variable);
                return true;
            case 158 :
                setFreeCattleLabel((String) variable);
                return true;
            case 376 :
                setCattleClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 114 :
                setConfirmClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 24 :
                setRuleClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 82 :
                setPrice((String) variable);
                return true;
            case 538 :
                setDetailClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 571 :
                setUseClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 290 :
                setToolbarViewModel((com.wx.basic.ActionItem) variable);
                return true;
            case 527 :
                setToolbarTitle((String) variable);
                return true;
            case 157 :
                setUsedCount((String) variable);
                return true;
            case 375 :
                setRewardAmount((String) variable);
                return true;
            case 540 :
                setCanUseCount((String) variable);
                return true;
            case 168 :
                setExpanded((boolean) variable);
                return true;
            case 318 :
                setEmptyHint((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Every setter follows this order: store the field, set its bit while holding the lock that
     * executeBindings() also takes, notify listeners of the property id, then request a rebind.
     * The field write itself happens outside the lock.
     */
    public void setPayListener(android.view.View.OnClickListener payListener) {
        this.payListener = payListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    public void setCattleInfo(com.wx.retrofit.bean.CattleSettings cattleInfo) {
        // Local field id 0 must match case 0 in onFieldChange(int, Object, int), which routes change events to
        // onCattleInfoChanged.
        updateRegistration(0, cattleInfo);
        this.cattleInfo = cattleInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(319);
        super.requestRebind();
    }
    public com.wx.retrofit.bean.CattleSettings getCattleInfo() {
        return cattleInfo;
    }
    public void setFreeCattleLabel(String freeCattleLabel) {
        this.freeCattleLabel = freeCattleLabel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    public String getFreeCattleLabel() {
        return freeCattleLabel;
    }
    public void setCattleClickListener(android.view.View.OnClickListener cattleClickListener) {
        this.cattleClickListener = cattleClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(376);
        super.requestRebind();
    }
    public void setConfirmClickListener(android.view.View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    public void setRuleClickListener(android.view.View.OnClickListener ruleClickListener) {
        this.ruleClickListener = ruleClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setPrice(String price) {
        this.price = price;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public String getPrice() {
        return price;
    }
    public void setDetailClickListener(android.view.View.OnClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(538);
        super.requestRebind();
    }
    public void setUseClickListener(android.view.View.OnClickListener useClickListener) {
        this.useClickListener = useClickListener;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(571);
        super.requestRebind();
    }
    public void setToolbarViewModel(com.wx.basic.ActionItem toolbarViewModel) {
        this.toolbarViewModel = toolbarViewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setUsedCount(String usedCount) {
        this.usedCount = usedCount;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(375);
        super.requestRebind();
    }
    public String getRewardAmount() {
        return rewardAmount;
    }
    public void setCanUseCount(String canUseCount) {
        this.canUseCount = canUseCount;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(540);
        super.requestRebind();
    }
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public void setEmptyHint(String emptyHint) {
        this.emptyHint = emptyHint;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }
    /**
     * Only local field 0, cattleInfo, is observed. Any other id returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCattleInfoChanged((com.wx.retrofit.bean.CattleSettings) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and returns true. Changes reported with any other field id
     * return false, so the views stay as they are.
     */
    private boolean onCattleInfoChanged(com.wx.retrofit.bean.CattleSettings cattleInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one binding pass. Each mask combines the full-invalidation bit 0x10000 with the bits of
     * the setters a view depends on; for example, 0x18001 covers cattleInfo (0x1), emptyHint
     * (0x8000) and a full pass. Values are derived in the first half and written to views in the
     * second.
     */
    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags together under the lock means a setter that runs during
        // this pass marks its bit for the next pass instead of losing it.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Fields are copied into locals so the whole pass works from one set of values.
        android.view.View.OnClickListener payListener = this.payListener;
        java.lang.String priceText = null;
        CattleSettings cattleInfo = this.cattleInfo;
        java.lang.String formattedCanUseCount = null;
        java.lang.String freeCattleLabel = this.freeCattleLabel;
        java.lang.String formattedFreeCattleLabel = null;
        boolean freeCattleLabelNull = false;
        boolean usedCountNull = false;
        java.lang.String usedCountText = null;
        android.view.View.OnClickListener cattleClickListener = this.cattleClickListener;
        boolean cattleInfoNull = false;
        android.view.View.OnClickListener confirmClickListener = this.confirmClickListener;
        android.view.View.OnClickListener ruleClickListener = this.ruleClickListener;
        java.lang.String price = this.price;
        android.view.View.OnClickListener detailClickListener = this.detailClickListener;
        android.view.View.OnClickListener useClickListener = this.useClickListener;
        boolean cattleInfoNotNull = false;
        ActionItem toolbarViewModel = this.toolbarViewModel;
        java.lang.String toolbarTitle = this.toolbarTitle;
        java.lang.String usedCount = this.usedCount;
        java.lang.String rewardAmount = this.rewardAmount;
        java.lang.String canUseCount = this.canUseCount;
        java.lang.String formattedLeftCattle = null;
        boolean expanded = this.expanded;
        java.lang.String emptyHint = this.emptyHint;
        // bits above 0x10000 record which side of each conditional expression applies
        if ((dirtyFlags & 0x19001L) != 0) {
            // Checked when cattleInfo or emptyHint changed. A null cattleInfo picks emptyHint for
            // emptyText and the R.string.bar text for leftCattleText. Otherwise the pass uses the
            // associator name and the formatted fee value.
            if ((dirtyFlags & 0x18001L) != 0) {
                cattleInfoNull = cattleInfo == null;
                if ((dirtyFlags & 0x18001L) != 0) {
                    if (cattleInfoNull) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x10001L) != 0) {
                    if (cattleInfoNull) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            }
            // Checked when cattleInfo or rewardAmount changed, because the check box's enabled
            // state depends on both.
            if ((dirtyFlags & 0x11001L) != 0) {
                cattleInfoNotNull = cattleInfo != null;
                if ((dirtyFlags & 0x11001L) != 0) {
                    if (cattleInfoNotNull) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }
        // A null label later shows the R.string.bar text. Otherwise the label is formatted.
        if ((dirtyFlags & 0x10004L) != 0) {
            freeCattleLabelNull = freeCattleLabel == null;
            if ((dirtyFlags & 0x10004L) != 0) {
                if (freeCattleLabelNull) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        // price goes through TextFormat.formatAmount and then into the R.string.format_money
        // pattern, taken from the moneyText view's resources.
        if ((dirtyFlags & 0x10040L) != 0) {
            java.lang.String formattedPrice = TextFormat.formatAmount(price);
            priceText = moneyText.getResources().getString(R.string.format_money, formattedPrice);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            usedCountNull = usedCount == null;
            if ((dirtyFlags & 0x10800L) != 0) {
                if (usedCountNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        java.lang.String formattedRewardAmount = (dirtyFlags & 0x11000L) != 0 ? TextFormat.formatAmount(rewardAmount) : null;
        boolean canUseCountNull;
        // The null test picks what goes into the R.string.format_can_use_cattle text. Formatting
        // runs only on the non-null branch, marked by bit 0x200000000.
        if ((dirtyFlags & 0x12000L) != 0) {
            canUseCountNull = canUseCount == null;
            if ((dirtyFlags & 0x12000L) != 0) {
                if (canUseCountNull) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        } else {
            canUseCountNull = false;
        }
        int canUseRowVisibility;
        int canUseTextVisibility;
        // The two visibilities are always opposite: expanded true gives canUseRow VISIBLE and
        // canUseText GONE, and false gives the reverse. The zeros in the else branch are never
        // written, because these views are updated only under this same mask.
        if ((dirtyFlags & 0x14000L) != 0) {
            if ((dirtyFlags & 0x14000L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x40000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x200000L;
                }
            }
            canUseRowVisibility = expanded ? View.VISIBLE : View.GONE;
            canUseTextVisibility = expanded ? View.GONE : View.VISIBLE;
        } else {
            canUseRowVisibility = 0;
            canUseTextVisibility = 0;
        }
        // Formatted only on the non-null branch, so TextFormat.formatAmount never receives a null
        // count here.
        if ((dirtyFlags & 0x200000000L) != 0) {
            formattedCanUseCount = TextFormat.formatAmount(canUseCount);
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            // Formatted only on the non-null branch, so TextFormat.formatAmount never receives a
            // null label here.
            formattedFreeCattleLabel = TextFormat.formatAmount(freeCattleLabel);
        }
        java.lang.String leftCattle;
        // Bit 0x80000000 is set only for a non-null cattleInfo, so the inner null test is a second
        // guard. leftCattle keeps the raw getEnableFeeCattle() value as the fallback operand in
        // the check-box expression.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (cattleInfo != null) {
                leftCattle = cattleInfo.getEnableFeeCattle();
            } else {
                leftCattle = null;
            }
            formattedLeftCattle = TextFormat.formatAmount(leftCattle);
        } else {
            leftCattle = null;
        }
        java.lang.String cattleInfoName = (dirtyFlags & 0x20000000L) != 0 && cattleInfo != null ? cattleInfo.getAssociatorName() : null;
        java.lang.String formattedUsedCount = (dirtyFlags & 0x80000L) != 0 ? TextFormat.formatAmount(usedCount) : null;
        // Starts as rewardAmount != null. The block below forces it false when cattleInfo is null,
        // so it ends true only when both are present.
        boolean cattleAndRewardPresent = (dirtyFlags & 0x10000000L) != 0 && rewardAmount != null;
        if ((dirtyFlags & 0x10800L) != 0) {
            // A null usedCount puts the R.string.bar text into the R.string.format_use_free_cattle
            // pattern in place of the formatted count.
            java.lang.String usedCountValue = usedCountNull ? freeUseText.getResources().getString(R.string.bar) : formattedUsedCount;
            usedCountText = freeUseText.getResources().getString(R.string.format_use_free_cattle, usedCountValue);
        }
        java.lang.String freeCattleText = (dirtyFlags & 0x10004L) != 0 ? (freeCattleLabelNull ? freeCattleView.getResources().getString(R.string.bar) : formattedFreeCattleLabel) : null;
        // The chosen branch sets bit 0x4000000 or 0x2000000. Only 0x4000000 lets the enabled state
        // below be computed.
        if ((dirtyFlags & 0x11001L) != 0) {
            if (!cattleInfoNotNull) {
                cattleAndRewardPresent = false;
            }
            if ((dirtyFlags & 0x11001L) != 0) {
                if (cattleAndRewardPresent) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            cattleAndRewardPresent = false;
        }
        // Example: with cattleInfo null and emptyHint set, emptyText shows the hint. With a
        // non-null cattleInfo, it shows getAssociatorName().
        java.lang.String nameText = (dirtyFlags & 0x18001L) != 0 ? (cattleInfoNull ? emptyHint : cattleInfoName) : null;
        java.lang.String leftCattleString;
        if ((dirtyFlags & 0x10001L) != 0) {
            // As with freeUseText, both the fallback text and the pattern come from the
            // leftCattleText view's resources.
            java.lang.String leftCattleValue = cattleInfoNull ? this.leftCattleText.getResources().getString(R.string.bar) : formattedLeftCattle;
            leftCattleString = this.leftCattleText.getResources().getString(R.string.format_left_cattle, leftCattleValue);
        } else {
            leftCattleString = null;
        }
        java.lang.String canUseString;
        if ((dirtyFlags & 0x12000L) != 0) {
            java.lang.String canUseValue = canUseCountNull ? canUseText.getResources().getString(R.string.bar) : formattedCanUseCount;
            canUseString = canUseText.getResources().getString(R.string.format_can_use_cattle, canUseValue);
        } else {
            canUseString = null;
        }
        // Reached only when cattleInfo and rewardAmount are both non-null. getEnableFeeCattle() must
        // then return numeric text, because Double.parseDouble throws on null or unparsable input.
        // The box is enabled only for values above zero: "0.5" enables it, "0" does not.
        boolean checkBoxEnabled = (dirtyFlags & 0x4000000L) != 0 ? Double.parseDouble(cattleInfo != null ? cattleInfo.getEnableFeeCattle() : leftCattle) > 0.0 : false;
        // Falls back to disabled when cattleInfo or rewardAmount is missing, or when none of the
        // check box's bits is set.
        if ((dirtyFlags & 0x11001L) != 0) {
            if (!cattleAndRewardPresent) {
                checkBoxEnabled = false;
            }
        } else {
            checkBoxEnabled = false;
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            this.checkBox.setEnabled(checkBoxEnabled);
        }
        // Toolbar values are forwarded unchanged. The included binding applies them when its
        // pending bindings run at the end of this pass.
        if ((dirtyFlags & 0x10200L) != 0) {
            this.toolbar.setActionItem(toolbarViewModel);
        }
        if ((dirtyFlags & 0x10400L) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        // Null listeners are passed through as well, so each row's listener always matches the
        // current field.
        if ((dirtyFlags & 0x10020L) != 0) {
            this.ruleRow.setOnClickListener(ruleClickListener);
        }
        if ((dirtyFlags & 0x10100L) != 0) {
            this.useRow.setOnClickListener(useClickListener);
        }
        if ((dirtyFlags & 0x10080L) != 0) {
            this.detailRow.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.freeUseText, usedCountText);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            this.payButton.setOnClickListener(payListener);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            this.cattleRow.setOnClickListener(cattleClickListener);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.canUseText, canUseString);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            this.canUseText.setVisibility(canUseTextVisibility);
            this.canUseRow.setVisibility(canUseRowVisibility);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.freeCattleView, freeCattleText);
        }
        if ((dirtyFlags & 0x10040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, priceText);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, formattedRewardAmount);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, nameText);
        }
        if ((dirtyFlags & 0x10001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftCattleText, leftCattleString);
        }
        // Runs the toolbar's own pass last, so the values forwarded above appear in this same
        // pass.
        this.toolbar.executePendingBindings();
    }

    /**
     * Accepts only a root whose tag equals this layout's marker string. Any other tag, including
     * null, throws RuntimeException before a binding is built.
     */
    public static ActivityLifeFreePayBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_life_free_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLifeFreePayBinding(bindingComponent, view);
    }
}
