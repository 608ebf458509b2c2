/*
 * Binds a layout whose root FrameLayout holds a TextView showing the remaining-cattle amount,
 * along with a TabLayout and a ViewPager that are exposed without binding. setCattle() registers
 * the bean in observable slot 0, marks bit 0x1 and requests a rebind. A later field change on the
 * bean comes back through onFieldChange() and onChangeCattle() and sets the same bit.
 * executeBindings() then snapshots the bits and writes the text. If the bean is null it writes the
 * bar string; otherwise it formats the bean's getFormattedRemainNiu() into the amount_of_cattle
 * string.
 */
package com.wx.databinding;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.SilverRemainNiuBean;
import com.pridera.R;

public class SilverCattleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 2 and 3 are found by view id rather than by binding tag. Slots 0 and 1 come from
        // the layout's tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tabLayout, 2);
        viewsWithIds.put(R.id.viewPager, 3);
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    // variables
    private SilverRemainNiuBean mCattle;

    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    /**
     * All bits are set at start, so a rebind is pending until the first executeBindings() clears them.
     */
    private long dirtyFlags = -1;
    public SilverCattleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observable slot, the slot 0 that setCattle() registers.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.tabLayout = ((TabLayout) bindings[2]);
        // The two id-mapped views are not re-tagged, unlike the tagged views above whose binding
        // tags are cleared.
        this.viewPager = ((ViewPager) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. executeBindings() tests 0x5, which is cattle's 0x1 plus 0x4, so one
            // bit refreshes everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 489 sets the cattle, and 50 is accepted but stored nowhere. A value that is not a
            // SilverRemainNiuBean throws ClassCastException.
            case 489 :
                setCattle((SilverRemainNiuBean) variable);
                break;
            case 50:
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCattle(SilverRemainNiuBean Cattle) {
        // Slot 0 is the localFieldId that onFieldChange(int, Object, int) routes to onChangeCattle.
        updateRegistration(0, Cattle);
        this.mCattle = Cattle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(489);
        super.requestRebind();
    }
    public SilverRemainNiuBean getCattle() {
        return mCattle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCattle((SilverRemainNiuBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the cattle bit and returns true, which lets the base class schedule a
     * rebind. Any other field id returns false and changes nothing.
     */
    private boolean onChangeCattle(SilverRemainNiuBean Cattle, int fieldId) {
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

    // Applies the pending bindings to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // For example, after invalidateAll() the flags are 0x4, and 0x4 & 0x5 is non-zero. With a
        // null bean, cattleEmpty becomes true and bit 0x10 is set, so the 0x8 block is skipped and
        // the text becomes the bar string. With a bean, bit 0x8 is set and its formatted amount is
        // used.
        SilverRemainNiuBean cattle = mCattle;
        boolean cattleEmpty = false;
        String formattedCattleAmountCattleRemainNiu = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if (cattle == null) {
                // read cattle empty
                cattleEmpty = true;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (cattleEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Bit 0x8 is set only on the non-null path above, so the amount_of_cattle format runs only
        // for a present bean. The null check inside repeats that guard.
        if ((dirtyFlags & 0x8L) != 0) {

                if (cattle != null) {
                    // read Cattle.getFormattedRemainNiu
                    formattedCattleAmountCattleRemainNiu = cattle.getFormattedRemainNiu();
                }


                // read @string/amount_of_cattle
                formattedCattleAmountCattleRemainNiu = mboundView1.getResources().getString(R.string.amount_of_cattle, formattedCattleAmountCattleRemainNiu);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This runs whenever the cattle bit or the full-rebind bit is set, so the text is
            // rewritten even if the formatted value has not changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cattleEmpty ? mboundView1.getResources().getString(R.string.bar) : formattedCattleAmountCattleRemainNiu);
        }
    }

    public static SilverCattleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_silver_cattle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SilverCattleBinding(bindingComponent, view);
    }
}
