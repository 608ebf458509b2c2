/*
 * Binds a WalletBean and three click listeners onto a coordinator screen with a bar title, two
 * text views, a floating action button, an app bar and a refreshable list. Each setter stores its
 * value, ORs its own bit into dirtyFlags under the instance lock, announces the change and
 * requests a rebind. executeBindings later swaps the flags to zero and touches only the views
 * whose bits are set. The bean is registered as observable slot 0, so a whole-bean change reported
 * by it sets bit 0x1 again through onFieldChange and leads to another pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.pridera.R;

public class FragmentGoldCattleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;

    private final TextView barText;
    private final TextView actionTextView;
    private final TextView actionButton;
    private final android.support.design.widget.FloatingActionButton fab;
    public final com.pridera.refresh.RefreshRecyclerView recyclerView;
    // variables
    private com.wx.retrofit.bean.WalletBean cattleBean;
    private android.view.View.OnClickListener textClickListener;
    private android.view.View.OnClickListener fabClickListener;
    private android.view.View.OnClickListener actionClickListener;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public FragmentGoldCattleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots are filled: slots 0 to 4 are the tagged views, while slots 5 and 6 come from
        // the ids placed in viewsWithIds by the static block, which is why appBarLayout and
        // recyclerView have their tags left alone.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[5];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.barText = (TextView) bindings[1];
        this.barText.setTag(null);
        this.actionTextView = (TextView) bindings[2];
        this.actionTextView.setTag(null);
        this.actionButton = (TextView) bindings[3];
        this.actionButton.setTag(null);
        this.fab = (android.support.design.widget.FloatingActionButton) bindings[4];
        this.fab.setTag(null);
        this.recyclerView = (com.pridera.refresh.RefreshRecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is included in every mask executeBindings tests (0x11, 0x12, 0x14, 0x18), so
            // the pass after this call refreshes the bar text and all three listeners at once.
            dirtyFlags = 0x10L;
        }
        requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 50:
                setFabClickListener((android.view.View.OnClickListener) variable);
                break;
            case 178:
                setActionClickListener((android.view.View.OnClickListener) variable);
                break;
            case 217:
                setCattleBean((com.wx.retrofit.bean.WalletBean) variable);
                break;
            case 575:
                setTextClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTextClickListener(android.view.View.OnClickListener TextClickListener) {
        this.textClickListener = TextClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(575);
        super.requestRebind();
    }
    public void setCattleBean(com.wx.retrofit.bean.WalletBean CattleBean) {
        // Slot 0 here is the localFieldId that onFieldChange switches on, so the bean must be
        // registered under that same slot for its change events to reach onChangeCattleBean.
        updateRegistration(0, CattleBean);
        this.cattleBean = CattleBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    public void setFabClickListener(android.view.View.OnClickListener FabClickListener) {
        this.fabClickListener = FabClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setActionClickListener(android.view.View.OnClickListener ActionClickListener) {
        this.actionClickListener = ActionClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCattleBean((com.wx.retrofit.bean.WalletBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-bean change, marks the bean bit; any other id returns false, so
     * nothing is rebound for it.
     */
    private boolean onChangeCattleBean(com.wx.retrofit.bean.WalletBean CattleBean, int fieldId) {
        switch (fieldId) {
            // any property of the bean changed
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
        // Copying and clearing inside one lock means a setter that runs during this pass sets its
        // bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener textClickListener = this.textClickListener;
        com.wx.retrofit.bean.WalletBean cattleBean = this.cattleBean;
        java.lang.String cattleStringJavaLangStrings2 = null;
        android.view.View.OnClickListener fabClickListener = this.fabClickListener;
        boolean cattleBeanNull = false;
        android.view.View.OnClickListener actionClickListener = this.actionClickListener;
        java.lang.String cattleBeanNullCattleStringJavaLangStringActionTextViewAndroidStringBar = null;

        // Example: with the bean null the local flags gain 0x40 and the bar shows @string/bar;
        // with a bean present they gain 0x20 and the amount text is built from its remaining
        // cattle.
        if ((dirtyFlags & 0x11L) != 0) {
            // read cattleBean == null
            cattleBeanNull = cattleBean == null;
            if ((dirtyFlags & 0x11L) != 0) {
                if (cattleBeanNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Entered only on the non-null branch, so the amount string is never formatted when there
        // is no bean.
        if ((dirtyFlags & 0x20L) != 0) {
            // read TextFormat.formatAmount(cattleBean.remainCattle)
            java.lang.String formatAmountCattle = TextFormat.formatAmount(cattleBean != null ? cattleBean.getRemainCattle() : null);
            // read @string/amount_of_cattle
            cattleStringJavaLangStrings2 = barText.getResources().getString(R.string.amount_of_cattle, formatAmountCattle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // read cattleBean == null? @string/bar : @string/amount_of_cattle
            cattleBeanNullCattleStringJavaLangStringActionTextViewAndroidStringBar = (cattleBeanNull) ? (barText.getResources().getString(R.string.bar)) : (cattleStringJavaLangStrings2);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.barText, cattleBeanNullCattleStringJavaLangStringActionTextViewAndroidStringBar);
        }
        // Each listener is set only when its own bit or the full-refresh bit is pending; for
        // example, calling setFabClickListener alone leaves flags at 0x4, so only the fab is
        // updated.
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionTextView.setOnClickListener(textClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.fab.setOnClickListener(fabClickListener);
        }
    }

    public static FragmentGoldCattleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout was inflated with; any other view is rejected
        // with a RuntimeException before a binding is built.
        if (!"layout/fragment_gold_cattle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoldCattleBinding(bindingComponent, view);
    }
    static {
        // The two views found by id instead of by binding tag, with slot numbers matching the
        // casts in the constructor.
        viewsWithIds = new android.util.SparseIntArray();

        viewsWithIds.put(R.id.appBarLayout, 5);
        viewsWithIds.put(R.id.recyclerView, 6);
    }
}
