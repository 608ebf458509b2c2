/*
 * Connects a header layout to a RemainNiuBean and an add-button listener, and exposes the app bar,
 * TabLayout and ViewPager found by id. setCattle registers the bean at observable slot 0 and sets
 * bit 0x1, setAddClickListener sets 0x2, and invalidateAll sets 0x4. executeBindings takes and
 * clears the flags, then sets the title to a fixed string when the bean is null or to a formatted
 * string built from its remainNiu value, and attaches the listener to the floating button.
 */
package com.wx.databinding;

import android.view.View;

import com.pridera.R;

public class CopperCattleFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar, tab strip and pager carry ids rather than binding tags, so they are stored
        // by id at indices 3 to 5 and keep their tags.
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }
    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.TextView titleView;
    private final android.support.design.widget.FloatingActionButton addButton;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private com.wx.retrofit.bean.RemainNiuBean cattle;
    private android.view.View.OnClickListener addClickListener;

    public CopperCattleFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved for the bean passed to setCattle.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[3];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.addButton = (android.support.design.widget.FloatingActionButton) bindings[2];
        this.addButton.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x4 is part of both masks 0x5 and 0x6, so a full invalidation redoes the
                // title and the listener.
                mDirtyFlags = 0x4L;
        } 
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 50 :
                setAddClickListener((android.view.View.OnClickListener) variable);
                break;
            case 126 :
                setCattle((com.wx.retrofit.bean.RemainNiuBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAddClickListener(android.view.View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setCattle(com.wx.retrofit.bean.RemainNiuBean cattle) {
        // The observer moves to the new bean before it is stored, so changes inside it come back
        // through onFieldChange with slot 0.
        updateRegistration(0, cattle);
        this.cattle = cattle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCattle((com.wx.retrofit.bean.RemainNiuBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCattle(com.wx.retrofit.bean.RemainNiuBean cattle, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed; any other field id returns false and causes
            // no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.retrofit.bean.RemainNiuBean cattle = this.cattle;
        android.view.View.OnClickListener addClickListener = this.addClickListener;
        java.lang.String cattleRemainNiuAmountOfCattle = null;
        boolean cattleJavaLangObjectNull = false;
        java.lang.String cattleRemainNiu = null;
        java.lang.String cattleJavaLangObjectNullBarAmountOfCattle = null;

        // Bits 0x8 and 0x10 are set only in the local copy and mark which branch applies; 0x8
        // gates the formatting step below.
        if ((dirtyFlags & 0x5L) != 0) {

                // read cattle == null
                cattleJavaLangObjectNull = (cattle) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(cattleJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // Example: a bean whose remainNiu is "12" gives getString(amount_of_cattle, "12");
                // with a null bean this block is skipped because bit 0x8 is not set.
                if (cattle != null) {
                    // read cattle.remainNiu
                    cattleRemainNiu = cattle.getRemainNiu();
                }
                // read @string/amount_of_cattle(cattle.remainNiu)
                cattleRemainNiuAmountOfCattle = this.titleView.getResources().getString(R.string.amount_of_cattle, cattleRemainNiu);
        }
        // A null bean selects the plain bar string, otherwise the formatted count built above.
        if ((dirtyFlags & 0x5L) != 0) {

                // read cattle == null ? @string/bar : @string/amount_of_cattle(cattle.remainNiu)
                cattleJavaLangObjectNullBarAmountOfCattle = ((cattleJavaLangObjectNull) ? (this.titleView.getResources().getString(R.string.bar)) : (cattleRemainNiuAmountOfCattle));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cattleJavaLangObjectNullBarAmountOfCattle);
        }
        // Mask 0x6 fires on a listener change or a full invalidation; a null listener is passed
        // through as well.
        if ((dirtyFlags & 0x6L) != 0) {

            this.addButton.setOnClickListener(addClickListener);
        }
    }

    public static CopperCattleFragmentBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The tag is used to ensure that only a specific view is bound

        if (!"layout/fragment_copper_cattle_0".equals(root.getTag())) {
           // A root with any other tag, or none, fails here before a binding is built.
           throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new CopperCattleFragmentBinding(bindingComponent, root);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cattle
        flag 1 (0x2L): addClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): cattle != null
        flag 4 (0x10L): cattle == null
    flag mapping end*/
}
