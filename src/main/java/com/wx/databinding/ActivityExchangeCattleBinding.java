/*
 * Binds the activity_exchange_cattle layout: an amount field, three radio buttons, a formatted
 * amount line, an agreement line and a link line under an included toolbar. Six setters store
 * checked, amount, model, title and the two click listeners; each sets its own dirty bit and
 * requests a rebind, and executeBindings turns the changed bits into view updates. checked
 * controls the visibility of a group of four views, and amount fills the formatted line. model and
 * title go to the toolbar, and the agreement text is built from resources only on a full
 * invalidation.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class ActivityExchangeCattleBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root at 0, tagged views at 1 to 7, the toolbar include at 8, and the
        // edit field and three radio buttons at 9 to 12, found by id.
        sIncludes =  new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
                new int[] {8}, new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editMoney, 9);
        sViewsWithIds.put(R.id.radioAlipay, 10);
        sViewsWithIds.put(R.id.radioWXPay, 11);
        sViewsWithIds.put(R.id.radioUnionPay, 12);
    }
    // variables
    private boolean checked;
    /**
     * Dirty bits: checked 0x1, amount 0x2, model 0x4, agreement listener 0x8, title 0x10, link
     * listener 0x20, and 0x40 for full invalidation.
     */
    private String amount;
    private ActionItem model;
    private View.OnClickListener agreementClickListener;
    private String title;
    private View.OnClickListener linkClickListener;

    public ActivityExchangeCattleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.editMoney = ((com.wx.widget.CleanEditText) bindings[9]);
        this.flexboxLayout = ((com.google.android.flexbox.FlexboxLayout) bindings[3]);
        this.flexboxLayout.setTag(null);
        // This toolbar is the include_toolbar binding; it receives an action item and a title but
        // no navigation item.
        this.toolbarBinding = (com.wx.databinding.IncludeToolbarBinding) bindings[8];
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.hintText = ((android.widget.TextView) bindings[1]);
        this.hintText.setTag(null);
        this.divider1 = ((android.view.View) bindings[2]);
        this.divider1.setTag(null);
        this.divider2 = ((android.view.View) bindings[4]);
        this.divider2.setTag(null);
        this.formatText = ((android.widget.TextView) bindings[5]);
        this.formatText.setTag(null);
        this.agreementText = ((android.widget.TextView) bindings[6]);
        this.agreementText.setTag(null);
        this.linkText = ((android.widget.TextView) bindings[7]);
        this.linkText.setTag(null);
        this.radioAlipay = ((android.widget.RadioButton) bindings[10]);
        this.radioUnionPay = ((android.widget.RadioButton) bindings[12]);
        this.radioWXPay = ((android.widget.RadioButton) bindings[11]);
        super.setRootTag(root);
        // Sets 0x40 so the first pass also builds the agreement text, which no variable bit
        // triggers.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included toolbar keeps separate flags and is invalidated on its own.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        // Unknown ids return false. checked is a primitive, so passing null for it throws
        // NullPointerException on unboxing.
        if (477 == variableId) {
            setChecked((boolean) variable);
        }
        else if (177 == variableId) {
            setAmount((String) variable);
        }
        else if (290 == variableId) {
            setModel((ActionItem) variable);
        }
        else if (414 == variableId) {
            setAgreementClickListener((android.view.View.OnClickListener) variable);
        }
        else if (527 == variableId) {
            setTitle((String) variable);
        }
        else if (178 == variableId) {
            setLinkClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Sets 0x1, so the next pass recomputes the shared visibility and applies it to all four views
     * in the 0x41 block.
     */
    public void setChecked(boolean Checked) {
        this.checked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(477);
        super.requestRebind();
    }

    public void setAmount(@Nullable String Amount) {
        this.amount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    public void setModel(@Nullable ActionItem Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setAgreementClickListener(@Nullable android.view.View.OnClickListener AgreementClickListener) {
        this.agreementClickListener = AgreementClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(414);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setLinkClickListener(@Nullable android.view.View.OnClickListener LinkClickListener) {
        this.linkClickListener = LinkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a setter that runs during this pass is
        // applied by the next one.
        long mDirtyFlags = 0;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean Checked = this.checked;
        String Amount = this.amount;
        ActionItem Model = this.model;
        View.OnClickListener AgreementClickListener = this.agreementClickListener;
        String Title = this.title;
        View.OnClickListener LinkClickListener = this.linkClickListener;
    
        int flexboxLayoutInt0100 = 0;
        boolean amountBoolean0 = false;
        java.lang.String amountFormatTextFormatCattleString0 = null;
        // One visibility value serves four views: checked true gives VISIBLE and false gives GONE,
        // so the flexbox layout, hint text and both dividers appear or disappear together.
        if ((mDirtyFlags & 0x41L) != 0) {
            if((mDirtyFlags & 0x41L) != 0) {
                if(Checked) {
                        mDirtyFlags |= 0x400L;
                }
                else {
                        mDirtyFlags |= 0x200L;
                }
            }

                // read checked ? View.VISIBLE : View.GONE
                flexboxLayoutInt0100 = Checked ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null amount is treated as empty: the formatted line is cleared rather than formatted.
        if ((mDirtyFlags & 0x42L) != 0) {
            // read amount == null
            amountBoolean0 = Amount == null;
            if((mDirtyFlags & 0x42L) != 0) {
                if(amountBoolean0) {
                        mDirtyFlags |= 0x100L;
                }
                else {
                        mDirtyFlags |= 0x80L;
                }
            }


            // Reached only for a non-null amount, because 0x80 is set just above in that case. For
            // example, amount "12" is passed as the argument to the format_cattle string resource.
            if((mDirtyFlags & 0x80L) != 0) {

                    amountFormatTextFormatCattleString0 = formatText.getResources().getString(R.string.format_cattle, Amount);
            }
        }

        if ((mDirtyFlags & 0x41L) != 0) {
            this.flexboxLayout.setVisibility(flexboxLayoutInt0100);
            this.hintText.setVisibility(flexboxLayoutInt0100);
            this.divider1.setVisibility(flexboxLayoutInt0100);
            this.divider2.setVisibility(flexboxLayoutInt0100);
        }
        if ((mDirtyFlags & 0x44L) != 0) {
                this.toolbarBinding.setActionItem(Model);
        }
        if ((mDirtyFlags & 0x50L) != 0) {
                this.toolbarBinding.setTitle(Title);
        }
        if ((mDirtyFlags & 0x42L) != 0) {
            // Writes an empty string for a null amount, otherwise the formatted string computed
            // above.
            TextViewBindingAdapter.setText(this.formatText, amountBoolean0 ? "" : amountFormatTextFormatCattleString0);
        }
        if ((mDirtyFlags & 0x48L) != 0) {
            this.agreementText.setOnClickListener(AgreementClickListener);
        }
        // This text depends on no variable, so it is rebuilt only when 0x40 is set, after
        // construction or invalidateAll. It colours the agreement string with textColorPrimary
        // through TextFormat.colorText.
        if ((mDirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setText(this.agreementText, com.wx.basic.TextFormat.colorText(agreementText.getResources().getString(R.string.read_and_agree_exchange_cattle_agreement),DynamicUtil.getColorFromResource(agreementText, R.color.textColorPrimary), 5));
        }
        // Example: after only setLinkClickListener the flags are 0x20. Only the 0x60 mask matches,
        // so just the link view's listener is replaced.
        if ((mDirtyFlags & 0x60L) != 0) {
            this.linkText.setOnClickListener(LinkClickListener);
        }
        // Applies the toolbar's pending action item and title within this pass.
        this.toolbarBinding.executePendingBindings();
    }
    public final com.wx.widget.CleanEditText editMoney;
    public final com.google.android.flexbox.FlexboxLayout flexboxLayout;
    private final com.wx.databinding.IncludeToolbarBinding toolbarBinding;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView hintText;
    public final android.widget.RadioButton radioAlipay;
    public final android.widget.RadioButton radioUnionPay;
    public final android.widget.RadioButton radioWXPay;
    private final android.view.View divider1;
    private final android.view.View divider2;
    private final android.widget.TextView formatText;
    private final android.widget.TextView agreementText;
    private final android.widget.TextView linkText;
    private long mDirtyFlags = -1;

    public static ActivityExchangeCattleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException naming the tag is
        // thrown.
        if (!"layout/activity_exchange_cattle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExchangeCattleBinding(bindingComponent, view);
    }
}
