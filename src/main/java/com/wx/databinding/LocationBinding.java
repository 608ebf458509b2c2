/*
 * Binds the location screen's views and its included right-text toolbar to a set of strings,
 * action items, click listeners and three booleans. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the lock, notifies its variable id and requests a rebind. executeBindings
 * takes and clears those bits and writes only what changed. visible and checked together decide
 * whether the header rows show, and selected decides whether the flex box shows. invalidateAll
 * sets bit 2048, which every test includes, so the constructor's call makes the first pass write
 * every view.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.basic.ActionItem;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class LocationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            14);
    /**
     * Null because every bound view is found through its layout tag, and that is why the
     * constructor clears the tag on each of them.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private ActionItem basicFilter;
    private boolean isChecked;
    private View.OnClickListener clickOne;
    private View.OnClickListener clickTwo;
    private String textValue;
    private boolean isVisible;
    private boolean isSelected;
    private String description;
    private ActionItem filterValue;
    private String stringValue;
    private View.OnClickListener clickListener;
    /**
     * Bits: 1 basicFilter, 2 checked, 4 clickOne, 8 clickTwo, 16 textValue, 32 visible, 64
     * selected, 128 description, 256 filterValue, 512 stringValue, 1024 clickListener, 2048 full
     * invalidation; the bits from 4096 up are only set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final FlexboxLayout flexboxLayout;
    private final ToolbarRightTextBinding toolbarRightText;
    private final LinearLayout layoutOne;
    private final TextView textOne;
    private final View divider;
    private final LinearLayout layoutTwo;
    private final TextView textTwo;
    private final TextView textThree;
    private final TextView textFour;
    public final RefreshRecyclerView recyclerViewOne;
    public final RefreshRecyclerView recyclerViewTwo;
    public final RefreshRecyclerView recyclerViewThree;
    public final TextView textFive;
    public final TextView textSix;

    public LocationBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.flexboxLayout = (FlexboxLayout) bindings[9];
        this.flexboxLayout.setTag(null);
        // Slot 13 is the include registered in the static block; as a binding rather than a view,
        // it gets no tag cleared.
        this.toolbarRightText = (ToolbarRightTextBinding) bindings[13];
        this.layoutOne = (LinearLayout) bindings[0];
        this.layoutOne.setTag(null);
        this.textOne = (TextView) bindings[1];
        this.textOne.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[3];
        this.layoutTwo.setTag(null);
        this.textTwo = (TextView) bindings[5];
        this.textTwo.setTag(null);
        this.textThree = (TextView) bindings[6];
        this.textThree.setTag(null);
        this.textFour = (TextView) bindings[8];
        this.textFour.setTag(null);
        this.recyclerViewOne = (RefreshRecyclerView) bindings[11];
        this.recyclerViewOne.setTag(null);
        this.recyclerViewTwo = (RefreshRecyclerView) bindings[12];
        this.recyclerViewTwo.setTag(null);
        this.recyclerViewThree = (RefreshRecyclerView) bindings[10];
        this.recyclerViewThree.setTag(null);
        this.textFive = (TextView) bindings[4];
        this.textFive.setTag(null);
        this.textSix = (TextView) bindings[7];
        this.textSix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; pending bits can be dropped because every test in
            // executeBindings includes 2048.
            this.mDirtyFlags = 2048L;
        }
        this.toolbarRightText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarRightText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a wrong object type throws ClassCastException, and null for
        // the boolean cases (287, 238, 261) throws NullPointerException when unboxed.
        boolean variableSet = true;
        switch (variableId) {
            case 509:
                setClickTwo((View.OnClickListener) variable);
                break;
            case 388:
                setDescription((String) variable);
                break;
            case 39:
                setTextValue((String) variable);
                break;
            case 287:
                setVisible((Boolean) variable);
                break;
            case 238:
                setChecked((Boolean) variable);
                break;
            case 444:
                setBasicFilter((ActionItem) variable);
                break;
            case 261:
                setSelected((Boolean) variable);
                break;
            case 437:
                setClickOne((View.OnClickListener) variable);
                break;
            case 527:
                setStringValue((String) variable);
                break;
            case 574:
                setClickListener((View.OnClickListener) variable);
                break;
            case 290:
                setFilterValue((ActionItem) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBasicFilter(ActionItem basicFilter) {
        this.basicFilter = basicFilter;

        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setChecked(boolean checked) {
        // Together with visible, this decides whether textOne, divider and layoutTwo show.
        this.isChecked = checked;

        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    public void setClickOne(View.OnClickListener clickOne) {
        this.clickOne = clickOne;

        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(437);
        super.requestRebind();
    }

    public void setClickTwo(View.OnClickListener clickTwo) {
        this.clickTwo = clickTwo;

        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(509);
        super.requestRebind();
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;

        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setVisible(boolean visible) {
        // True hides textThree and also hides the header views that checked controls.
        this.isVisible = visible;

        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    public boolean isVisible() {
        return this.isVisible;
    }

    public void setSelected(boolean selected) {
        // True shows flexboxLayout and marks textFour selected.
        this.isSelected = selected;

        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setDescription(String description) {
        this.description = description;

        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(388);
        super.requestRebind();
    }

    public void setFilterValue(ActionItem filterValue) {
        this.filterValue = filterValue;

        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;

        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;

        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(574);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags inside one lock lets a setter that runs during this pass
        // queue its bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActionItem basicFilter = this.basicFilter;
        boolean checked = this.isChecked;
        View.OnClickListener clickOne = this.clickOne;
        View.OnClickListener clickTwo = this.clickTwo;
        String textValue = this.textValue;
        boolean visible = this.isVisible;
        boolean selected = this.isSelected;
        String description = this.description;
        ActionItem filterValue = this.filterValue;
        String stringValue = this.stringValue;
        View.OnClickListener clickListener = this.clickListener;
        int textThreeVisibility = 0;
        int flexboxVisibility = 0;
        int dividerVisible = 0;

        // the extra high bits record which side of each check was taken
        if (((dirtyFlags & 2082L) > 0L)) {

            // 2082 is 2048 | 32 | 2, so this block runs when visible or checked changed;
            // textThreeVisibility is computed only under 2080 (2048 | 32), so a change to checked
            // alone leaves textThree untouched.
            if ((dirtyFlags & 2082L) != 0) {
                if (visible) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
            if (((dirtyFlags & 2080L) > 0L)) {
                if (visible) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }

            if (((dirtyFlags & 2080L) > 0L)) {
                // 8 is View.GONE and 0 is View.VISIBLE, so visible true hides textThree and false
                // shows it.
                textThreeVisibility = visible ? 8 : 0;
            }
        }

        if (((dirtyFlags & 2112L) > 0L)) {

            if ((dirtyFlags & 2112L) != 0) {
                if (selected) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }

            // 2112 is 2048 | 64; selected true gives flexboxLayout 0 (View.VISIBLE) and false
            // gives 8 (View.GONE).
            flexboxVisibility = selected ? 0 : 8;
        }

        if (((dirtyFlags & 2082L) > 0L)) {
            // the header rows hide when either flag is set
            if (visible) {
                // Only the local copy changes; the field isChecked keeps the caller's value.
                // Example: visible true and checked false still yield dividerVisible 8.
                checked = true;
            }
            if ((dirtyFlags & 2082L) != 0) {
                if (checked) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }

            dividerVisible = checked ? 8
                    : 0;
        }

        if (((dirtyFlags & 2112L) > 0L)) {

            this.flexboxLayout.setVisibility(flexboxVisibility);
            this.textFour.setSelected(selected);
        }
        // 2304 is 2048 | 256, so filterValue becomes the toolbar's action item.
        if (((dirtyFlags & 2304L) > 0L)) {

            this.toolbarRightText.setActionItem(filterValue);
        }
        // 2049 is 2048 | 1, so basicFilter becomes the toolbar's navigation item; 2560 below is
        // 2048 | 512 for the title.
        if (((dirtyFlags & 2049L) > 0L)) {

            this.toolbarRightText.setNavigationItem(basicFilter);
        }
        if (((dirtyFlags & 2560L) > 0L)) {

            this.toolbarRightText.setTitle(stringValue);
        }
        if (((dirtyFlags & 2082L) > 0L)) {

            // One value drives all three views, so they always show or hide together.
            this.textOne.setVisibility(dividerVisible);
            this.divider.setVisibility(dividerVisible);
            this.layoutTwo.setVisibility(dividerVisible);
        }
        if (((dirtyFlags & 2052L) > 0L)) {

            this.textTwo.setOnClickListener(clickOne);
        }
        if (((dirtyFlags & 3072L) > 0L)) {

            this.textThree.setOnClickListener(clickListener);
        }
        if (((dirtyFlags & 2080L) > 0L)) {

            this.textThree.setVisibility(textThreeVisibility);
        }
        if (((dirtyFlags & 2056L) > 0L)) {

            this.textFour.setOnClickListener(clickTwo);
        }
        // Only full invalidation reaches this block; no setter re-enables these lists.
        if (((dirtyFlags & 2048L) > 0L)) {

            this.recyclerViewOne.setEnabled(false);
            this.recyclerViewTwo.setEnabled(false);
            this.recyclerViewThree.setEnabled(false);
        }
        if (((dirtyFlags & 2176L) > 0L)) {

            TextViewBindingAdapter.setText(this.textFive, description);
        }
        if (((dirtyFlags & 2064L) > 0L)) {

            TextViewBindingAdapter.setText(this.textSix, textValue);
        }
        // Flushes the include in this same pass, so the toolbar values set above appear with this
        // layout's views.
        this.toolbarRightText.executePendingBindings();
    }

    public static LocationBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including none, throws
        // before a binding is built.
        if (!("layout/activity_location_0".equals(view.getTag()))) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new LocationBinding(bindingComponent, view);
    }

    static {
        // Declares that the root (index 0) holds include_toolbar_right_text at slot 13, matching
        // the cast in the constructor.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{13},
                new int[]{R.layout.include_toolbar_right_text});
    }
}
