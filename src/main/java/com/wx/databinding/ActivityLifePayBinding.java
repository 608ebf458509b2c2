/*
 * Keeps a payment screen's views in step with twelve bound variables, among them a CattleSettings
 * payInfo, several strings, selected and loading flags, a click listener and a toolbar ActionItem.
 * Each setter stores its value, sets its bit in dirtyFlagsLow, notifies the property and requests
 * a rebind. executeBindings later takes and clears the bits under the object lock, derives texts
 * and visibilities, and writes only the views whose inputs changed. payInfo is the only observed
 * object, and its change events set the same bit as its setter. The included toolbar binding
 * receives the title and action item and is flushed last.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.CattleSettings;

/**
 * Holds one reference per view of the layout, located by slot number, along with the bound
 * variable values and two words of dirty bits that executeBindings reads and clears.
 */
public class ActivityLifePayBinding extends ViewDataBinding {
    /**
     * Sized for the 44 binding slots. The include table records that slot 0, the root, contains an
     * include_toolbar layout whose binding lands in slot 39.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(44);
    /**
     * Maps view ids to slots 40 to 43 for views that have an id but no bound expression, so
     * mapBindings can still place them in the array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The name, slot and layout arrays run in parallel, with one entry per include inside the
        // root view.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {39},
                new int[] {com.pridera.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.editPayPrice, 40);
        sViewsWithIds.put(com.pridera.R.id.checkMerchantPacketCattle, 41);
        sViewsWithIds.put(com.pridera.R.id.tvSilverCattle, 42);
        sViewsWithIds.put(com.pridera.R.id.tvPacketCattle, 43);
    }

    /**
     * Public views the activity can reach directly. checkMerchantPacketCattle, editPayPrice,
     * tvSilverCattle and tvPacketCattle come from the id-only slots, and executeBindings never
     * writes to them.
     */
    public final android.widget.CheckBox checkMerchantPacketCattle;
    public final android.widget.CheckBox checkSilverCattle;
    public final android.widget.CheckBox checkCattle;
    public final android.widget.EditText editPayPrice;
    /**
     * Binding of the included toolbar layout. Its own dirty state is driven by the invalidateAll,
     * hasPendingBindings and executePendingBindings calls made from this class.
     */
    private final IncludeToolbarBinding toolbar;
    private final android.widget.LinearLayout layoutAmount;
    /**
     * The mboundView fields are named after their slot in the bindings array, so mboundView24 is
     * bindings[24]. Only executeBindings writes to them.
     */
    private final android.view.View mboundView1;
    private final android.widget.TextView mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.view.View mboundView14;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.LinearLayout mboundView18;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView2;
    private final android.view.View mboundView20;
    private final android.view.View mboundView21;
    private final android.widget.LinearLayout mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.view.View mboundView25;
    private final android.widget.TextView mboundView26;
    private final android.view.View mboundView27;
    private final android.widget.TextView mboundView28;
    private final android.view.View mboundView29;
    private final android.widget.TextView mboundView3;
    private final android.widget.RadioGroup mboundView30;
    private final android.view.View mboundView32;
    private final android.view.View mboundView34;
    private final android.view.View mboundView36;
    private final android.widget.TextView mboundView37;
    private final android.widget.TextView mboundView38;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.view.View mboundView8;
    private final com.zhy.android.percent.support.PercentLinearLayout mboundView9;
    public final android.widget.RadioButton radioPayA;
    public final android.widget.RadioButton radioPayB;
    public final android.widget.RadioButton radioPayC;
    public final android.widget.TextView tvCattleHint;
    public final android.widget.TextView tvSilverCattle;
    public final android.widget.TextView tvPacketCattle;
    // variables
    private com.wx.retrofit.bean.CattleSettings payInfo;
    /**
     * These values are not observed. Only the setters below mark them dirty, so a new value
     * reaches the views only through those setters.
     */
    private java.lang.String amount;
    private java.lang.String cattleCount;
    private boolean selected;
    private java.lang.String title;
    private android.view.View.OnClickListener clickListener;
    private java.lang.String cattleText;
    private java.lang.String subtitle;
    private java.lang.String hint;
    private com.wx.basic.ActionItem viewModel;
    private java.lang.String note;
    private boolean loading;
    /**
     * Bits 0 to 11 mark one variable each and bit 12 (0x1000) marks a full refresh.
     * executeBindings also ORs higher bits into its local copy to record which branch each derived
     * value took. The -1 start value lasts only until the constructor's invalidateAll.
     */
    private long dirtyFlagsLow = -1L;
    /**
     * Second word of dirty bits. Setters never touch it, invalidateAll zeroes it, and
     * executeBindings uses its local copy for further branch bits.
     */
    private long dirtyFlagsHigh = -1L;

    /**
     * Must receive the root view of this layout; bind checks that view's tag before calling here.
     */
    public ActivityLifePayBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observed-field slot, which setPayInfo uses with local field id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns an array of 44 entries indexed by slot. The toolbar
        // binding sits in slot 39 and the id-only views in slots 40 to 43.
        final Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        this.checkMerchantPacketCattle = (android.widget.CheckBox) bindings[41];
        this.checkSilverCattle = (android.widget.CheckBox) bindings[19];
        // Views with bound expressions have their tag reset to null once located. Id-only views
        // such as editPayPrice skip this step.
        this.checkSilverCattle.setTag(null);
        this.checkCattle = (android.widget.CheckBox) bindings[13];
        this.checkCattle.setTag(null);
        this.editPayPrice = (android.widget.EditText) bindings[40];
        // Not a view: slot 39 holds the binding object created for the include_toolbar include.
        this.toolbar = (IncludeToolbarBinding) bindings[39];
        this.layoutAmount = (android.widget.LinearLayout) bindings[0];
        this.layoutAmount.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.view.View) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.view.View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.view.View) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.widget.RadioGroup) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (android.view.View) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.view.View) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (android.view.View) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.TextView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.zhy.android.percent.support.PercentLinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.radioPayA = (android.widget.RadioButton) bindings[33];
        this.radioPayA.setTag(null);
        this.radioPayB = (android.widget.RadioButton) bindings[35];
        this.radioPayB.setTag(null);
        this.radioPayC = (android.widget.RadioButton) bindings[31];
        this.radioPayC.setTag(null);
        this.tvCattleHint = (android.widget.TextView) bindings[7];
        this.tvCattleHint.setTag(null);
        this.tvPacketCattle = (android.widget.TextView) bindings[43];
        this.tvSilverCattle = (android.widget.TextView) bindings[42];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, so every bound view gets its initial value even if no
        // setter ever runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4096 is bit 12 (0x1000). Every gate in executeBindings includes that bit, so this
            // forces every derived value and every view write to run.
            dirtyFlagsLow = 4096;
            dirtyFlagsHigh = 0;
        }
        // The included binding is refreshed as well, because its title and action item come from
        // this binding.
        toolbar.invalidateAll();
        // The pass runs later, not here, so setters called before it runs add their bits to the
        // same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is the same one that setters and executeBindings take on the dirty bits.
        synchronized(this) {
            if (dirtyFlagsLow != 0) {
                return true;
            }
            if (dirtyFlagsHigh != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        if (157 == variableId) {
            setNote((java.lang.String) variable);
            variableSet = true;
        }
        else if (169 == variableId) {
            // The Object is unboxed to a primitive boolean here, and likewise for loading in the
            // next branch.
            setSelected((boolean) variable);
            variableSet = true;
        }
        else if (170 == variableId) {
            setLoading((boolean) variable);
            variableSet = true;
        }
        else if (290 == variableId) {
            setViewModel((com.wx.basic.ActionItem) variable);
            variableSet = true;
        }
        else if (319 == variableId) {
            setPayInfo((com.wx.retrofit.bean.CattleSettings) variable);
            variableSet = true;
        }
        else if (337 == variableId) {
            setAmount((java.lang.String) variable);
            variableSet = true;
        }
        else if (543 == variableId) {
            setCattleCount((java.lang.String) variable);
            variableSet = true;
        }
        else if (527 == variableId) {
            setTitle((java.lang.String) variable);
            variableSet = true;
        }
        else if (377 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
            variableSet = true;
        }
        else if (379 == variableId) {
            setCattleText((java.lang.String) variable);
            variableSet = true;
        }
        else if (541 == variableId) {
            setSubtitle((java.lang.String) variable);
            variableSet = true;
        }
        else if (542 == variableId) {
            setHint((java.lang.String) variable);
            variableSet = true;
        }
        // True only when one of the twelve ids matched.
        return variableSet;
    }

    public void setPayInfo(com.wx.retrofit.bean.CattleSettings payInfo) {
        // Registration comes before the field is stored, so change events from the new object
        // arrive in onFieldChange with local field id 0.
        updateRegistration(0, payInfo);
        this.payInfo = payInfo;
        synchronized(this) {
            // Bit 0x1 is the payInfo flag. Everything derived from payInfo in executeBindings is
            // gated on 0x1001 or on a wider mask that contains it.
            dirtyFlagsLow |= 0x1L;
        }
        // Listeners of this binding learn that id 319 changed before the rebind runs.
        notifyPropertyChanged(319);
        // Dirty bits accumulate until the next pass, so several setter calls made before it runs
        // are applied together.
        super.requestRebind();
    }
    public com.wx.retrofit.bean.CattleSettings getPayInfo() {
        return payInfo;
    }
    /**
     * Bit 0x2 drives the money text in mboundView23, the visibility of mboundView28, 29 and 30,
     * and the separator mboundView27.
     */
    public void setAmount(java.lang.String amount) {
        this.amount = amount;
        synchronized(this) {
            dirtyFlagsLow |= 0x2L;
        }
        notifyPropertyChanged(337);
        super.requestRebind();
    }
    public java.lang.String getAmount() {
        return amount;
    }
    /**
     * Bit 0x4 drives the count text in mboundView11 and whether checkCattle is enabled. When the
     * value is non-null, it is parsed as a double there.
     */
    public void setCattleCount(java.lang.String cattleCount) {
        this.cattleCount = cattleCount;
        synchronized(this) {
            dirtyFlagsLow |= 0x4L;
        }
        notifyPropertyChanged(543);
        super.requestRebind();
    }
    /**
     * Bit 0x8 swaps the visibility of mboundView17 and mboundView18, and feeds the tip logic that
     * also reads loading.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlagsLow |= 0x8L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    public boolean isSelected() {
        return selected;
    }
    /**
     * Bit 0x10 only forwards the title to the toolbar binding.
     */
    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlagsLow |= 0x10L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    /**
     * Bit 0x20 only reattaches the listener to mboundView38; whether that view is enabled depends
     * on payInfo instead.
     */
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlagsLow |= 0x20L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }
    /**
     * Bit 0x40 matters only together with a non-null payInfo. It decides, with the red cattle
     * value, whether checkSilverCattle is enabled.
     */
    public void setCattleText(java.lang.String cattleText) {
        this.cattleText = cattleText;
        synchronized(this) {
            dirtyFlagsLow |= 0x40L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }
    public java.lang.String getCattleText() {
        return cattleText;
    }
    /**
     * Bit 0x80 drives both the formatted text in mboundView5 and the raw text in tvCattleHint.
     */
    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlagsLow |= 0x80L;
        }
        notifyPropertyChanged(541);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives the formatted text in mboundView17.
     */
    public void setHint(java.lang.String hint) {
        this.hint = hint;
        synchronized(this) {
            dirtyFlagsLow |= 0x100L;
        }
        notifyPropertyChanged(542);
        super.requestRebind();
    }
    /**
     * Bit 0x200 only forwards the action item to the toolbar binding.
     */
    public void setViewModel(com.wx.basic.ActionItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlagsLow |= 0x200L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives the money text in mboundView24.
     */
    public void setNote(java.lang.String note) {
        this.note = note;
        synchronized(this) {
            dirtyFlagsLow |= 0x400L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    public java.lang.String getNote() {
        return note;
    }
    /**
     * Bit 0x800 swaps the visibility of mboundView11 and mboundView12 and, together with selected,
     * chooses the tip text.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            dirtyFlagsLow |= 0x800L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePayInfo((com.wx.retrofit.bean.CattleSettings) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change marks payInfo dirty. Any other field id returns false and leaves
     * the views as they are.
     */
    private boolean onChangePayInfo(com.wx.retrofit.bean.CattleSettings payInfo, int fieldId) {
        switch (fieldId) {
            // 0 means every property of payInfo changed
            case 0: {
                synchronized(this) {
                        dirtyFlagsLow |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLow;
        long dirtyFlagsHigh;
        // take the pending dirty flags and clear them
        synchronized(this) {
            // Because the bits are cleared under the lock, a setter running during the pass sets
            // its bit afresh and triggers its own later pass instead of being lost.
            dirtyFlagsLow = this.dirtyFlagsLow;
            this.dirtyFlagsLow = 0;
            dirtyFlagsHigh = this.dirtyFlagsHigh;
            this.dirtyFlagsHigh = 0;
        }
        // Working from local copies keeps the whole pass consistent even if a setter replaces a
        // field while the pass is running.
        CattleSettings payInfo = this.payInfo;
        String amount = this.amount;
        int tipVisibility = 0;
        String cattleCount = this.cattleCount;
        String cattleCountFormatted = null;
        int hintVisibility = 0;
        boolean selected = this.selected;
        int selectedLayoutVisibility = 0;
        boolean cattleCheckEnabled = false;
        boolean tipShown = false;
        String title = this.title;
        int sectionsHidden = 0;
        View.OnClickListener clickListener = this.clickListener;
        String cattleText = this.cattleText;
        String subtitle = this.subtitle;
        String amountText = null;
        int amountBlank = 0;
        String hint = this.hint;
        int cattleCountVisibility = 0;
        String noteText = null;
        String cattleCountText = null;
        int loadingLayoutVisibility = 0;
        ActionItem viewModel = this.viewModel;
        String memoText = null;
        String note = this.note;
        boolean loading = this.loading;
        String payMemo;
        int payCVisibility;
        int cattleHintLayoutVisibility;
        int payAVisibility;
        boolean rebateVisible;
        int memoVisibility;
        boolean payInfoNotNull;
        int cattleValueVisibility;
        int payMemoNull;
        int payBVisibility;
        int cashVisibility;
        int cashHidden;
        int rebateVisibility;
        int payInfoNull;
        // The outer mask is the union of the inner masks 0x1001 and 0x1041 with the bits for
        // amount, selected and loading. Values left uncomputed take the zero defaults in the else
        // branch.
        if ((dirtyFlagsLow & 0x184bL) != 0) {
            // payInfo is read only when payInfo itself changed or on a full refresh.
            if ((dirtyFlagsLow & 0x1001L) != 0) {
                boolean payAEnabled;
                boolean cattleHintVisible;
                boolean cashVisible;
                boolean payBEnabled;
                boolean payCEnabled;
                // A null payInfo counts as every payment option disabled, with no memo, rebate or
                // hint, so the matching views end up hidden.
                if (payInfo != null) {
                    cashVisible = payInfo.isSilverCattlePayable();
                    payBEnabled = payInfo.isUnionpayEnabled();
                    payCEnabled = payInfo.isWeixinpayEnabled();
                    payMemo = payInfo.getPayMemo();
                    payAEnabled = payInfo.isAlipayEnabled();
                    rebateVisible = payInfo.hasRedCattleKey();
                    cattleHintVisible = payInfo.hasFormatDeduceRedPacket();
                } else {
                    cattleHintVisible = false;
                    rebateVisible = false;
                    payAEnabled = false;
                    payMemo = null;
                    payBEnabled = false;
                    cashVisible = false;
                    payCEnabled = false;
                }
                // These bits are set only on the local copy and record which side of each
                // condition was taken. Later steps test them to decide whether to compute a text;
                // for example, 0x20000000 (non-null payInfo) unlocks the rebate text.
                if ((dirtyFlagsLow & 0x1001L) != 0) {
                    if (payBEnabled) {
                        dirtyFlagsLow |= 0x40000000000L;
                    } else {
                        dirtyFlagsLow |= 0x20000000000L;
                    }
                }
                if ((dirtyFlagsLow & 0x1001L) != 0) {
                    if (payCEnabled) {
                        dirtyFlagsLow |= 0x10000000L;
                    } else {
                        dirtyFlagsLow |= 0x8000000L;
                    }
                }
                if ((dirtyFlagsLow & 0x1001L) != 0) {
                    if (payAEnabled) {
                        dirtyFlagsLow |= 0x100000L;
                    } else {
                        dirtyFlagsLow |= 0x80000L;
                    }
                }
                if ((dirtyFlagsLow & 0x1001L) != 0) {
                    if (rebateVisible) {
                        dirtyFlagsLow |= 0x10000000000000L;
                    } else {
                        dirtyFlagsLow |= 0x8000000000000L;
                    }
                }
                if ((dirtyFlagsLow & 0x1001L) != 0) {
                    if (cattleHintVisible) {
                        dirtyFlagsLow |= 0x4000000L;
                        dirtyFlagsLow |= 0x400000000000000L;
                    } else {
                        dirtyFlagsLow |= 0x2000000L;
                        dirtyFlagsLow |= 0x200000000000000L;
                    }
                }
                // A null payInfo later replaces the cash and rebate texts with the zero string and
                // the pay amount label with the bar string.
                payInfoNull = payInfo == null ? 1 : 0;
                if ((dirtyFlagsLow & 0x1001L) != 0) {
                    if (payInfoNull != 0) {
                        dirtyFlagsLow |= 0x40000000L;
                        dirtyFlagsLow |= 0x4000000000L;
                        dirtyFlagsHigh |= 0x40L;
                    } else {
                        dirtyFlagsLow |= 0x20000000L;
                        dirtyFlagsLow |= 0x2000000000L;
                        dirtyFlagsHigh |= 0x20L;
                    }
                }
                // cashHidden is 1 when isSilverCattlePayable returned false or when payInfo is
                // null.
                cashHidden = !cashVisible ? 1 : 0;
                payBVisibility = payBEnabled ? View.VISIBLE : View.GONE;
                payCVisibility = payCEnabled ? View.VISIBLE : View.GONE;
                payMemoNull = payMemo == null ? 1 : 0;
                payAVisibility = payAEnabled ? View.VISIBLE : View.GONE;
                rebateVisibility = rebateVisible ? View.VISIBLE : View.GONE;
                // The hint layout mboundView6 and the value view mboundView5 are exclusive:
                // exactly one of them is VISIBLE.
                cattleHintLayoutVisibility = cattleHintVisible ? View.VISIBLE : View.GONE;
                cattleValueVisibility = cattleHintVisible ? View.GONE : View.VISIBLE;
                if ((dirtyFlagsLow & 0x1001L) != 0) {
                    // When cash is hidden, bit 0x1000000000000 lets the sections check below
                    // consult the rebate flag.
                    if (cashHidden != 0) {
                        dirtyFlagsLow |= 0x1000000000000L;
                        dirtyFlagsLow |= 0x4000000000000000L;
                    } else {
                        dirtyFlagsLow |= 0x800000000000L;
                        dirtyFlagsLow |= 0x2000000000000000L;
                    }
                }
                if ((dirtyFlagsLow & 0x1001L) != 0) {
                    if (payMemoNull != 0) {
                        dirtyFlagsLow |= 0x100000000000000L;
                        dirtyFlagsHigh |= 0x10L;
                    } else {
                        dirtyFlagsLow |= 0x80000000000000L;
                        dirtyFlagsHigh |= 0x8L;
                    }
                }
                // The memo view is GONE for a null memo, even though a fallback text is still
                // assigned to it later.
                cashVisibility = cashHidden != 0 ? View.GONE : View.VISIBLE;
                memoVisibility = payMemoNull != 0 ? View.GONE : View.VISIBLE;
            } else {
                payAVisibility = 0;
                cattleHintLayoutVisibility = 0;
                payCVisibility = 0;
                payBVisibility = 0;
                payMemoNull = 0;
                payMemo = null;
                rebateVisibility = 0;
                payInfoNull = 0;
                memoVisibility = 0;
                rebateVisible = false;
                cattleValueVisibility = 0;
                cashHidden = 0;
                cashVisibility = 0;
            }
            // payInfoNotNull is needed whenever payInfo or cattleText changed, because both feed
            // the checkSilverCattle rule.
            if ((dirtyFlagsLow & 0x1041L) != 0) {
                payInfoNotNull = payInfo != null;
                if ((dirtyFlagsLow & 0x1041L) != 0) {
                    if (payInfoNotNull) {
                        dirtyFlagsHigh |= 0x4L;
                    } else {
                        dirtyFlagsHigh |= 0x2L;
                    }
                }
            } else {
                payInfoNotNull = false;
            }
        } else {
            memoVisibility = 0;
            payCVisibility = 0;
            cattleHintLayoutVisibility = 0;
            payAVisibility = 0;
            rebateVisible = false;
            cashHidden = 0;
            cattleValueVisibility = 0;
            payInfoNull = 0;
            rebateVisibility = 0;
            payMemoNull = 0;
            payBVisibility = 0;
            cashVisibility = 0;
            payInfoNotNull = false;
            payMemo = null;
        }
        int amountVisibility;
        int amountNull;
        // Two checks are kept: amountNull picks the zero fallback for the money text, while
        // amountBlank decides visibility.
        if ((dirtyFlagsLow & 0x1002L) != 0) {
            // amountBlank becomes 1 when TextFormat.nullIfBlank returns null for the amount.
            CharSequence amountNonBlank = TextFormat.nullIfBlank((CharSequence) amount);
            amountNull = amount == null ? 1 : 0;
            if ((dirtyFlagsLow & 0x1002L) != 0) {
                if (amountNull != 0) {
                    dirtyFlagsLow |= 0x400000L;
                } else {
                    dirtyFlagsLow |= 0x200000L;
                }
            }
            amountBlank = amountNonBlank == null ? 1 : 0;
            if ((dirtyFlagsLow & 0x1002L) != 0) {
                if (amountBlank != 0) {
                    dirtyFlagsHigh |= 0x100L;
                } else {
                    dirtyFlagsHigh |= 0x80L;
                }
            }
            // A blank amount hides mboundView28, mboundView29 and the radio group mboundView30.
            amountVisibility = amountBlank != 0 ? View.GONE : View.VISIBLE;
        } else {
            amountVisibility = 0;
            amountNull = 0;
        }
        int cattleCountNull;
        int cattleCountNotNull;
        // A non-null count sets 0x1000000000, which allows parsing, and 0x8000, which allows
        // formatting. A null count sets 0x10000 and later uses the zero string.
        if ((dirtyFlagsLow & 0x1004L) != 0) {
            cattleCountNotNull = cattleCount != null ? 1 : 0;
            cattleCountNull = cattleCount == null ? 1 : 0;
            if ((dirtyFlagsLow & 0x1004L) != 0) {
                if (cattleCountNotNull != 0) {
                    dirtyFlagsLow |= 0x1000000000L;
                } else {
                    dirtyFlagsLow |= 0x800000000L;
                }
            }
            if ((dirtyFlagsLow & 0x1004L) != 0) {
                if (cattleCountNull != 0) {
                    dirtyFlagsLow |= 0x10000L;
                } else {
                    dirtyFlagsLow |= 0x8000L;
                }
            }
        } else {
            cattleCountNull = 0;
            cattleCountNotNull = 0;
        }
        String tipText;
        // This mask covers payInfo, amount, selected, loading and the refresh bit, which are the
        // inputs of the tip, the separator and the selected/loading visibility swaps.
        if ((dirtyFlagsLow & 0x180bL) != 0) {
            if ((dirtyFlagsLow & 0x1008L) != 0) {
                if (selected) {
                    dirtyFlagsLow |= 0x1000000L;
                    dirtyFlagsLow |= 0x400000000L;
                } else {
                    dirtyFlagsLow |= 0x800000L;
                    dirtyFlagsLow |= 0x200000000L;
                }
            }
            if ((dirtyFlagsLow & 0x1800L) != 0) {
                if (loading) {
                    dirtyFlagsLow |= 0x40000000000000L;
                    dirtyFlagsHigh |= 0x1L;
                } else {
                    dirtyFlagsLow |= 0x20000000000000L;
                    dirtyFlagsLow |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlagsLow & 0x1008L) != 0) {
                // When selected is true, the hint text mboundView17 is hidden and mboundView18 is
                // shown; when it is false, the reverse holds.
                hintVisibility = selected ? View.GONE : View.VISIBLE;
                selectedLayoutVisibility = selected ? View.VISIBLE : View.GONE;
            }
            // hasCattleAmount takes both loading and selected, so a change to either recomputes
            // the tip. Without payInfo, tipShown stays false and the tip is hidden.
            if (payInfo != null) {
                tipShown = payInfo.hasCattleAmount(loading, selected);
            }
            if ((dirtyFlagsLow & 0x1809L) != 0) {
                if (tipShown) {
                    dirtyFlagsLow |= 0x40000L;
                } else {
                    dirtyFlagsLow |= 0x20000L;
                }
            }
            if ((dirtyFlagsLow & 0x180bL) != 0) {
                if (tipShown) {
                    dirtyFlagsLow |= 0x1000000000000000L;
                } else {
                    dirtyFlagsLow |= 0x800000000000000L;
                }
            }
            if ((dirtyFlagsLow & 0x1809L) != 0) {
                tipVisibility = tipShown ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlagsLow & 0x1800L) != 0) {
                cattleCountVisibility = loading ? View.GONE : View.VISIBLE;
                loadingLayoutVisibility = loading ? View.VISIBLE : View.GONE;
            }
            // The tip text is fetched only when payInfo is non-null. Otherwise mboundView26 gets
            // null and is GONE, since tipShown is false.
            if ((dirtyFlagsLow & 0x1809L) != 0 && payInfo != null) {
                tipText = payInfo.getRewardText(loading, selected);
            } else {
                tipText = null;
            }
        } else {
            tipText = null;
        }
        int subtitleNull;
        // A non-null subtitle sets 0x80000000000, which lets formatAmount run below; a null
        // subtitle falls back to the zero string.
        if ((dirtyFlagsLow & 0x1080L) != 0) {
            subtitleNull = subtitle == null ? 1 : 0;
            if ((dirtyFlagsLow & 0x1080L) != 0) {
                if (subtitleNull != 0) {
                    dirtyFlagsLow |= 0x100000000000L;
                } else {
                    dirtyFlagsLow |= 0x80000000000L;
                }
            }
        } else {
            subtitleNull = 0;
        }
        int hintNull;
        // Hint follows the same pattern: bit 0x200000000000 allows formatting, and a null hint
        // uses the zero string.
        if ((dirtyFlagsLow & 0x1100L) != 0) {
            hintNull = hint == null ? 1 : 0;
            if ((dirtyFlagsLow & 0x1100L) != 0) {
                if (hintNull != 0) {
                    dirtyFlagsLow |= 0x400000000000L;
                } else {
                    dirtyFlagsLow |= 0x200000000000L;
                }
            }
        } else {
            hintNull = 0;
        }
        int noteNull;
        // The note is never formatted; only its null case is tracked, so the zero string can be
        // substituted.
        if ((dirtyFlagsLow & 0x1400L) != 0) {
            noteNull = note == null ? 1 : 0;
            if ((dirtyFlagsLow & 0x1400L) != 0) {
                if (noteNull != 0) {
                    dirtyFlagsLow |= 0x10000000000L;
                } else {
                    dirtyFlagsLow |= 0x8000000000L;
                }
            }
        } else {
            noteNull = 0;
        }
        // Bit 0x800000000000000 means the tip is hidden, so the separator depends on the amount.
        // amountBlank is recomputed here because, when only selected or loading changed, the
        // amount block above did not run and left amountBlank at 0.
        if ((dirtyFlagsLow & 0x800000000200000L) != 0 && (dirtyFlagsLow & 0x800000000000000L) != 0) {
            amountBlank = TextFormat.nullIfBlank((CharSequence) amount) == null ? 1 : 0;
            if ((dirtyFlagsLow & 0x1002L) != 0) {
                if (amountBlank != 0) {
                    dirtyFlagsHigh |= 0x100L;
                } else {
                    dirtyFlagsHigh |= 0x80L;
                }
            }
        }
        // Formatting runs only on the non-null branch, so TextFormat.formatAmount never receives a
        // null count here.
        if ((dirtyFlagsLow & 0x8000L) != 0) {
            cattleCountFormatted = TextFormat.formatAmount(cattleCount);
        }
        // The count must parse as a double. For example, "2.5" gives 2.5 > 0.0 and checkCattle is
        // enabled, while "0" leaves it disabled.
        boolean cattleCountPositive = (dirtyFlagsLow & 0x1000000000L) != 0 ? Double.parseDouble(cattleCount) > 0.0 : false;
        String hintFormatted = (dirtyFlagsLow & 0x200000000000L) != 0 ? TextFormat.formatAmount(hint) : null;
        if ((dirtyFlagsLow & 0x1400L) != 0) {
            // A null note puts the zero string into the format_money template instead of leaving
            // the text empty.
            String noteValue = noteNull != 0 ? mboundView24.getResources().getString(com.pridera.R.string.zero) : note;
            noteText = mboundView24.getResources().getString(com.pridera.R.string.format_money, noteValue);
        }
        // Bit 0x20000000 is set only for a non-null payInfo, so the red cattle value is read only
        // from an existing object.
        String rebateText = (dirtyFlagsLow & 0x20000000L) != 0
                ? TextFormat.formatAmount(payInfo != null ? payInfo.getFormattedRedCattle() : null) : null;
        // sectionsHidden takes the negated rebate flag only on the cash-hidden branch; the
        // sections step further down clears it when cash is shown.
        if ((dirtyFlagsLow & 0x1000000000000L) != 0) {
            sectionsHidden = !rebateVisible ? 1 : 0;
        }
        // High bit 0x4 means payInfo is non-null; in that case cattleTextSet is 1 when cattleText
        // is non-null.
        int cattleTextSet = (dirtyFlagsHigh & 0x4L) != 0 ? (cattleText != null ? 1 : 0) : 0;
        if ((dirtyFlagsLow & 0x1001L) != 0) {
            // A null memo is replaced by the string_length_zero resource.
            memoText = payMemoNull != 0
                    ? mboundView37.getResources().getString(com.pridera.R.string.string_length_zero) : payMemo;
        }
        String subtitleFormatted = (dirtyFlagsLow & 0x80000000000L) != 0 ? TextFormat.formatAmount(subtitle) : null;
        // Bit 0x2000000000 and high bit 0x20 are both set only with a non-null payInfo, so the
        // silver cattle and pay amount values are read only then.
        String cashText = (dirtyFlagsLow & 0x2000000000L) != 0
                ? TextFormat.formatAmount(payInfo != null ? payInfo.getFormattedSilverCattle() : null) : null;
        String payAmountText = (dirtyFlagsHigh & 0x20L) != 0
                ? TextFormat.formatAmount(payInfo != null ? payInfo.getAssRedPacket() : null) : null;
        if ((dirtyFlagsLow & 0x1004L) != 0) {
            // cattleCountValue is the zero string when the count is null and the formatted count
            // otherwise; it then goes into the format_cattle template.
            String cattleCountValue = cattleCountNull != 0
                    ? mboundView11.getResources().getString(com.pridera.R.string.zero) : cattleCountFormatted;
            // checkCattle is enabled only when the count is non-null and parsed above zero.
            cattleCheckEnabled = cattleCountNotNull != 0 ? cattleCountPositive : false;
            cattleCountText = mboundView11.getResources().getString(com.pridera.R.string.format_cattle, cattleCountValue);
        }
        if ((dirtyFlagsLow & 0x1002L) != 0) {
            // A null amount shows the zero string in format_money, while a blank but non-null
            // amount is passed through as is.
            String amountValue = amountNull != 0
                    ? mboundView23.getResources().getString(com.pridera.R.string.zero) : amount;
            amountText = mboundView23.getResources().getString(com.pridera.R.string.format_money, amountValue);
        }
        int sectionsVisibility;
        String payAmountLabel;
        if ((dirtyFlagsLow & 0x1001L) != 0) {
            // With no payInfo, the cash and rebate texts fall back to the zero string.
            if (payInfoNull != 0) {
                rebateText = mboundView16.getResources().getString(com.pridera.R.string.zero);
            }
            if (payInfoNull != 0) {
                cashText = mboundView10.getResources().getString(com.pridera.R.string.zero);
            }
            // Sections are hidden only when cash is hidden and the rebate is not visible. For
            // example, isSilverCattlePayable false and hasRedCattleKey false gives sectionsHidden
            // 1 and GONE; if either is true, the sections stay VISIBLE.
            if (cashHidden == 0) {
                sectionsHidden = 0;
            }
            // Without payInfo, the pay amount view shows the bar string instead of a formatted
            // amount.
            payAmountLabel = payInfoNull != 0
                    ? mboundView4.getResources().getString(com.pridera.R.string.bar) : payAmountText;
            // This visibility is applied to mboundView1, 2, 21, 22 and 25.
            sectionsVisibility = sectionsHidden != 0 ? View.GONE : View.VISIBLE;
            if ((dirtyFlagsLow & 0x1001L) != 0) {
                if (sectionsHidden != 0) {
                    dirtyFlagsLow |= 0x100000000L;
                } else {
                    dirtyFlagsLow |= 0x80000000L;
                }
            }
        } else {
            payAmountLabel = null;
            cashText = null;
            sectionsVisibility = 0;
            rebateText = null;
        }
        String subtitleText;
        if ((dirtyFlagsLow & 0x1080L) != 0) {
            // The subtitle falls back to the zero string and goes through format_cattle, unlike
            // tvCattleHint, which gets the raw subtitle.
            String subtitleValue = subtitleNull != 0
                    ? mboundView5.getResources().getString(com.pridera.R.string.zero) : subtitleFormatted;
            subtitleText = mboundView5.getResources().getString(com.pridera.R.string.format_cattle, subtitleValue);
        } else {
            subtitleText = null;
        }
        String hintText;
        if ((dirtyFlagsLow & 0x1100L) != 0) {
            // The hint uses the same fallback and template before it is written to mboundView17.
            String hintValue = hintNull != 0
                    ? mboundView17.getResources().getString(com.pridera.R.string.zero) : hintFormatted;
            hintText = mboundView17.getResources().getString(com.pridera.R.string.format_cattle, hintValue);
        } else {
            hintText = null;
        }
        int separatorVisibility;
        if ((dirtyFlagsLow & 0x180bL) != 0) {
            // A shown tip forces the separator off. Otherwise the separator follows the amount, so
            // mboundView27 is VISIBLE only when the tip is hidden and the amount is not blank.
            if (tipShown) {
                amountBlank = 1;
            }
            if ((dirtyFlagsLow & 0x180bL) != 0) {
                if (amountBlank != 0) {
                    dirtyFlagsLow |= 0x4000L;
                } else {
                    dirtyFlagsLow |= 0x2000L;
                }
            }
            separatorVisibility = amountBlank != 0 ? View.GONE : View.VISIBLE;
        } else {
            separatorVisibility = 0;
        }
        if ((dirtyFlagsLow & 0x1041L) != 0) {
            // Without payInfo the silver cattle box cannot be enabled, whatever cattleText holds.
            if (!payInfoNotNull) {
                cattleTextSet = 0;
            }
            if ((dirtyFlagsLow & 0x1041L) != 0) {
                if (cattleTextSet != 0) {
                    dirtyFlagsLow |= 0x4000000000000L;
                } else {
                    dirtyFlagsLow |= 0x2000000000000L;
                }
            }
        } else {
            cattleTextSet = 0;
        }
        // Bit 0x4000000000000 is set only when cattleTextSet is nonzero, which requires a non-null
        // payInfo, so payInfo is non-null when getFormattedRedCattle is read here. The silver cattle box
        // is enabled only for a value above 0.0.
        boolean silverCattleCheckEnabled = (dirtyFlagsLow & 0x4000000000000L) != 0
                ? Double.parseDouble(payInfo != null ? payInfo.getFormattedRedCattle() : null) > 0.0 : false;
        // After this reset the flag is true only when payInfo and cattleText are both non-null and
        // the parsed value is above zero.
        if ((dirtyFlagsLow & 0x1041L) != 0) {
            if (cattleTextSet == 0) {
                silverCattleCheckEnabled = false;
            }
        } else {
            silverCattleCheckEnabled = false;
        }
        if ((dirtyFlagsLow & 0x1041L) != 0) {
            // Written only when payInfo, cattleText or the refresh bit changed.
            checkSilverCattle.setEnabled(silverCattleCheckEnabled);
        }
        if ((dirtyFlagsLow & 0x1004L) != 0) {
            // The enabled state and the text of the count are both derived from cattleCount, so
            // they are written together.
            checkCattle.setEnabled(cattleCheckEnabled);
            TextViewBindingAdapter.setText(mboundView11, cattleCountText);
        }
        if ((dirtyFlagsLow & 0x1200L) != 0) {
            // Toolbar inputs are forwarded only when their own bits are set. The toolbar binding
            // applies them in executePendingBindings at the end.
            toolbar.setActionItem(viewModel);
        }
        if ((dirtyFlagsLow & 0x1010L) != 0) {
            toolbar.setTitle(title);
        }
        if ((dirtyFlagsLow & 0x1001L) != 0) {
            // All payInfo-derived views are written under one gate, so a payInfo change refreshes
            // every one of them.
            mboundView1.setVisibility(sectionsVisibility);
            TextViewBindingAdapter.setText(mboundView10, cashText);
            mboundView14.setVisibility(rebateVisibility);
            mboundView15.setVisibility(rebateVisibility);
            TextViewBindingAdapter.setText(mboundView16, rebateText);
            mboundView2.setVisibility(sectionsVisibility);
            mboundView20.setVisibility(rebateVisibility);
            mboundView21.setVisibility(sectionsVisibility);
            mboundView22.setVisibility(sectionsVisibility);
            mboundView25.setVisibility(sectionsVisibility);
            // Each payment radio button shares its visibility with the view in the next slot:
            // radioPayC with mboundView32, radioPayA with mboundView34 and radioPayB with
            // mboundView36.
            mboundView32.setVisibility(payCVisibility);
            mboundView34.setVisibility(payAVisibility);
            mboundView36.setVisibility(payBVisibility);
            TextViewBindingAdapter.setText(mboundView37, memoText);
            mboundView37.setVisibility(memoVisibility);
            // mboundView38 is disabled while payInfo is null; its listener is set separately under
            // the clickListener bit.
            mboundView38.setEnabled(payInfoNotNull);
            TextViewBindingAdapter.setText(mboundView4, payAmountLabel);
            mboundView5.setVisibility(cattleValueVisibility);
            mboundView6.setVisibility(cattleHintLayoutVisibility);
            mboundView8.setVisibility(cashVisibility);
            mboundView9.setVisibility(cashVisibility);
            radioPayA.setVisibility(payAVisibility);
            radioPayB.setVisibility(payBVisibility);
            radioPayC.setVisibility(payCVisibility);
        }
        if ((dirtyFlagsLow & 0x1800L) != 0) {
            // While loading, the count text mboundView11 is GONE and mboundView12 is VISIBLE.
            mboundView11.setVisibility(cattleCountVisibility);
            mboundView12.setVisibility(loadingLayoutVisibility);
        }
        if ((dirtyFlagsLow & 0x1100L) != 0) {
            TextViewBindingAdapter.setText(mboundView17, hintText);
        }
        if ((dirtyFlagsLow & 0x1008L) != 0) {
            mboundView17.setVisibility(hintVisibility);
            mboundView18.setVisibility(selectedLayoutVisibility);
        }
        if ((dirtyFlagsLow & 0x1002L) != 0) {
            TextViewBindingAdapter.setText(mboundView23, amountText);
            mboundView28.setVisibility(amountVisibility);
            mboundView29.setVisibility(amountVisibility);
            mboundView30.setVisibility(amountVisibility);
        }
        if ((dirtyFlagsLow & 0x1400L) != 0) {
            TextViewBindingAdapter.setText(mboundView24, noteText);
        }
        if ((dirtyFlagsLow & 0x1809L) != 0) {
            // The tip text and its visibility share the same gate, so both are written in the same
            // pass.
            TextViewBindingAdapter.setText(mboundView26, tipText);
            mboundView26.setVisibility(tipVisibility);
        }
        if ((dirtyFlagsLow & 0x180bL) != 0) {
            // The separator is rewritten whenever amount, selected, loading or payInfo changed.
            mboundView27.setVisibility(separatorVisibility);
        }
        // This label depends on no variable, so it is written only on a full refresh (bit 0x1000).
        if ((dirtyFlagsLow & 0x1000L) != 0) {
            TextViewBindingAdapter.setText(mboundView3,
                    TextFormat.sizeText(mboundView3.getResources().getString(com.pridera.R.string.merchant_red_packet_cattle), 12,
                    4));
        }
        if ((dirtyFlagsLow & 0x1020L) != 0) {
            // The listener is reattached only when clickListener changed or on a full refresh.
            mboundView38.setOnClickListener(clickListener);
        }
        if ((dirtyFlagsLow & 0x1080L) != 0) {
            TextViewBindingAdapter.setText(mboundView5, subtitleText);
            // tvCattleHint shows the subtitle unformatted, including a null subtitle.
            TextViewBindingAdapter.setText(tvCattleHint, subtitle);
        }
        // Runs after this layout's writes, so the title and action item forwarded above are
        // applied in this same pass.
        toolbar.executePendingBindings();
    }

    /**
     * Requires the root view of activity_life_pay. Any other tag throws a RuntimeException that
     * includes the tag in its message.
     */
    public static ActivityLifePayBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_life_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLifePayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): payInfo
        flag 1 (0x2L): amount
        flag 2 (0x4L): cattleCount
        flag 3 (0x8L): selected
        flag 4 (0x10L): title
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): cattleText
        flag 7 (0x80L): subtitle
        flag 8 (0x100L): hint
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): note
        flag 11 (0x800L): loading
        flag 12 (0x1000L): null
    flag mapping end*/
}
