/*
 * Binds a layout with an icon, an action text, a toolbar, tabs and a pager to three variables: two
 * ActionItem values and a CattleActivity.CattleType. Each setter stores its value, ORs one bit
 * into mDirtyFlags under the object lock and requests a rebind. executeBindings() later takes and
 * clears those bits in one locked step and rewrites only the views whose masks hit. The owner item
 * drives ivIcon's listener, drawable and visibility; the item drives tvAction's listener and text;
 * and the cattle type decides whether tvAction is shown.
 */
package com.wx.databinding;

import android.view.View;

public class ActivityCattleBinding extends android.databinding.ViewDataBinding {
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots, so mapBindings() places
     * toolbar, tvTitle, tabLayout and viewpager at slots 3 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pridera.R.id.toolbar, 3);
        sViewsWithIds.put(com.pridera.R.id.tvTitle, 4);
        sViewsWithIds.put(com.pridera.R.id.tabLayout, 5);
        sViewsWithIds.put(com.pridera.R.id.viewpager, 6);
    }
    // views
    public final android.widget.ImageView ivIcon;
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView tvAction;
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvTitle;
    public final android.support.v4.view.ViewPager viewpager;
    // variables
    private com.wx.basic.ActionItem mItem;
    private com.wx.basic.ActionItem mOwner;
    private com.wx.mine.cattle.CattleActivity.CattleType mCattleType;
    // dirty flag
    private long mDirtyFlags = -1;

    public ActivityCattleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6: slots 0 to 2 hold the views with expressions, whose tags are
        // cleared below, and slots 3 to 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvAction = (android.widget.TextView) bindings[2];
        this.tvAction.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[6];
        // After the root is tagged, invalidateAll() marks everything dirty so that the first pass
        // fills every bound view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * This replaces the pending bits rather than ORing into them. 0x8 is in every mask executeBindings() tests,
     * so the next pass rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }
    // Whether any variable changed since the last binding pass.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the setters and executeBindings() use to change them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Sets a layout variable by its id; returns whether the id belongs to this layout.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id that matches none of the three leaves the state untouched and returns false. A
        // matching id with a value of the wrong type throws a ClassCastException at the cast.
        boolean variableSet = true;
        if (444 == variableId) {
            setItem((com.wx.basic.ActionItem) variable);
        }
        else if (290 == variableId) {
            setOwner((com.wx.basic.ActionItem) variable);
        }
        else if (91 == variableId) {
            setCattleType((com.wx.mine.cattle.CattleActivity.CattleType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 marks item. executeBindings() tests it with mask 0x9, which is 0x1 plus the full-rebind bit 0x8.
     */
    public void setItem(com.wx.basic.ActionItem item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    /**
     * Bit 0x2, tested with mask 0xa, so a new owner refreshes all three ivIcon bindings together.
     */
    public void setOwner(com.wx.basic.ActionItem owner) {
        this.mOwner = owner;
        synchronized(this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    /**
     * Bit 0x4, tested with mask 0xc; only tvAction's visibility depends on it.
     */
    public void setCattleType(com.wx.mine.cattle.CattleActivity.CattleType cattleType) {
        this.mCattleType = cattleType;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Returns the last value passed to setCattleType(), which the views show only after the next
     * binding pass.
     */
    public com.wx.mine.cattle.CattleActivity.CattleType getCattleType() {
        return mCattleType;
    }

    // This layout has no observable fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the changed variables to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked block. A setter that runs after this block
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable: item
        com.wx.basic.ActionItem item = mItem;
        // variable: owner
        com.wx.basic.ActionItem owner = mOwner;
        // variable: cattleType
        com.wx.mine.cattle.CattleActivity.CattleType cattleType = mCattleType;
        // variable: item.clickListener
        View.OnClickListener itemClickListener = null;
        // variable: owner == null
        boolean ownerNull = false;
        // variable: item.text
        java.lang.String itemText = null;
        // variable: owner.icon
        android.graphics.drawable.Drawable ownerIcon = null;
        // variable: owner.clickListener
        View.OnClickListener ownerClickListener = null;
        // variable: owner == null ? View.INVISIBLE : View.VISIBLE
        int ownerNullViewInvisibleViewVisible = 0;
        // variable: cattleType==CattleType.Gold?View.VISIBLE:View.GONE
        int cattleTypeCattleTypeGoldViewVisibleViewGONE = 0;

        // When item is null, itemClickListener and itemText stay null, so tvAction loses its
        // listener and gets null text.
        if ((dirtyFlags & 0x9) != 0) {
            if (item != null) {
                // read item.clickListener
                itemClickListener = item.clickListener;
                // read item.text
                itemText = item.text;
            }
        }
        // A null owner leaves ownerIcon and ownerClickListener null and makes ivIcon INVISIBLE, so
        // it keeps its space in the layout; any non-null owner makes it VISIBLE.
        if ((dirtyFlags & 0xa) != 0) {

                if (owner != null) {
                    // read owner.icon
                    ownerIcon = owner.icon;
                    // read owner.clickListener
                    ownerClickListener = owner.clickListener;
                }


                // read owner == null
                ownerNull = (owner) == (null);
            if ((dirtyFlags & 0xa) != 0) {
                if(ownerNull) {
                        dirtyFlags |= 0x80;
                }
                else {
                        dirtyFlags |= 0x40;
                }
            }


                // read owner == null ? View.INVISIBLE : View.VISIBLE
                ownerNullViewInvisibleViewVisible = ((ownerNull) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Example: CattleType.Gold gives VISIBLE; any other value, null included, gives GONE.
        if ((dirtyFlags & 0xc) != 0) {

                // read cattleType==CattleType.Gold
                boolean cattleTypeCattleTypeGold = (cattleType) == (com.wx.mine.cattle.CattleActivity.CattleType.Gold);
            if ((dirtyFlags & 0xc) != 0) {
                if(cattleTypeCattleTypeGold) {
                        dirtyFlags |= 0x20;
                }
                else {
                        dirtyFlags |= 0x10;
                }
            }


                // read cattleType==CattleType.Gold?View.VISIBLE:View.GONE
                cattleTypeCattleTypeGoldViewVisibleViewGONE = ((cattleTypeCattleTypeGold) ? (View.VISIBLE) : (View.GONE));
        }
        // Each block writes only when its mask hits. With dirtyFlags 0x4 only tvAction's
        // visibility is rewritten, and ivIcon keeps its values.
        if ((dirtyFlags & 0xa) != 0) {

            this.ivIcon.setOnClickListener(ownerClickListener);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIcon, ownerIcon);
            this.ivIcon.setVisibility(ownerNullViewInvisibleViewVisible);
        }
        if ((dirtyFlags & 0x9) != 0) {

            this.tvAction.setOnClickListener(itemClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, itemText);
        }
        // tvAction is written by two blocks: item sets its listener and text, and cattleType sets
        // its visibility on its own.
        if ((dirtyFlags & 0xc) != 0) {

            this.tvAction.setVisibility(cattleTypeCattleTypeGoldViewVisibleViewGONE);
        }
    }
    /**
     * Accepts only a root tagged layout/activity_cattle_0 and otherwise throws a RuntimeException
     * that names the tag it found, so a view from another layout cannot be bound.
     */
    public static ActivityCattleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_cattle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCattleBinding(bindingComponent, view);
    }
}
