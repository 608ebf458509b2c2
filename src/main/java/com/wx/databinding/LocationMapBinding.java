/*
 * Binds the location-map screen: a root layout with three TextViews that each take a text and a
 * click listener, a clickable ImageView, a RefreshRecyclerView, a map view and an included
 * right-text toolbar binding. Callers pass values through the typed setters or through setVariable
 * with a numeric id. Each setter stores its value, ORs its own bit into dirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * flagged values into the views and into the toolbar binding, then flushes that binding. The
 * constructor runs invalidateAll so the first pass applies every value.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.wx.basic.ActionItem;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

public class LocationMapBinding extends ViewDataBinding {
    /**
     * Eight binding slots: slot 0 is the root, slots 1 to 5 are the tagged child views, slot 6 is
     * the included toolbar and slot 7 is the map view found by id.
     */
    private static final IncludedLayouts INCLUDES =
            new IncludedLayouts(8);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Registers the right-text toolbar layout as included in the root at slot 6, so
        // mapBindings creates a binding object in that slot rather than a plain view.
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_right_text"},
                new int[]{6}, new int[]{R.layout.include_toolbar_right_text});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The map view is located by its resource id and stored in slot 7, so its tag is left as
        // it is below.
        VIEWS_WITH_IDS.put(R.id.mapView, 7);
    }
    public final MapView mapView;
    private final com.wx.databinding.ToolbarRightTextBinding rightToolbar;
    private final android.widget.LinearLayout rootLayout;
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageView imageView;
    public final RefreshRecyclerView recyclerView;
    // values
    private ActionItem toolbarModel;
    private String leftText;
    private String rightText;
    private View.OnClickListener rightClick;
    private String centerText;
    private View.OnClickListener leftClick;
    private ActionItem toolbarHandler;
    private String toolbarTitle;
    private View.OnClickListener imageClick;
    private View.OnClickListener centerClick;

    // dirty flag
    private  long dirtyFlags = -1L;

    public LocationMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns the views and included binding indexed by slot; each cast below must match the
        // slot layout set in INCLUDES and VIEWS_WITH_IDS, or a ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS);
        this.mapView = (MapView) bindings[7];
        this.rightToolbar = (com.wx.databinding.ToolbarRightTextBinding) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on this view for the lookup, now that the view is held
        // in a field.
        this.rootLayout.setTag(null);
        this.leftTextView = (TextView) bindings[1];
        this.leftTextView.setTag(null);
        this.centerTextView = (TextView) bindings[2];
        this.centerTextView.setTag(null);
        this.rightTextView = (TextView) bindings[3];
        this.rightTextView.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.recyclerView = (RefreshRecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, including the
        // disabled state of the recycler view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards only dirtyFlags; the value fields are written outside it by the setters.
        synchronized(this) {
                // Assignment, not OR: any single-value bits already set are dropped, because the
                // 0x400 bit alone passes every mask in executeBindings.
                dirtyFlags = 0x400L;
        }
        // Passes the full invalidation to the included toolbar so its own views are rewritten as
        // well.
        rightToolbar.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // flushes that binding as its last step.
        if (rightToolbar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown id so the caller can tell the value was not taken; a known
        // id given a value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
            if (162 == variableId) {
                setRightText((String) variable);
            }
            else if (404 == variableId) {
                setLeftClick((View.OnClickListener) variable);
            }
            else if (527 == variableId) {
                setToolbarTitle((String) variable);
            }
            else if (97 == variableId) {
                setCenterClick((View.OnClickListener) variable);
            }
            else if (160 == variableId) {
                setRightClick((View.OnClickListener) variable);
            }
            else if (444 == variableId) {
                setToolbarModel((ActionItem) variable);
            }
            else if (99 == variableId) {
                setCenterText((String) variable);
            }
            else if (290 == variableId) {
                setToolbarHandler((ActionItem) variable);
            }
            else if (406 == variableId) {
                setLeftText((String) variable);
            }
            else if (297 == variableId) {
                setImageClick((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setToolbarModel(ActionItem ToolbarModel) {
        this.toolbarModel = ToolbarModel;
        synchronized(this) {
            // Each setter owns one bit; setToolbarModel owns 0x1, which executeBindings tests with
            // mask 0x401.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        // Only schedules a pass; the views change later in executeBindings, not during this call.
        super.requestRebind();
    }
    public void setLeftText(String LeftText) {
        this.leftText = LeftText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(406);
        super.requestRebind();
    }
    public String getLeftText() {
        return leftText;
    }
    public void setRightText(String rightText) {
        this.rightText = rightText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public String getRightText() {
        return rightText;
    }
    public void setRightClick(View.OnClickListener rightClick) {
        this.rightClick = rightClick;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setCenterText(String centerText) {
        this.centerText = centerText;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public String getCenterText() {
        return centerText;
    }
    public void setLeftClick(View.OnClickListener leftClick) {
        this.leftClick = leftClick;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(404);
        super.requestRebind();
    }
    public void setToolbarHandler(ActionItem ToolbarHandler) {
        this.toolbarHandler = ToolbarHandler;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setImageClick(View.OnClickListener imageClick) {
        this.imageClick = imageClick;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }
    public void setCenterClick(View.OnClickListener centerClick) {
        this.centerClick = centerClick;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActionItem toolbarModel = this.toolbarModel;
        java.lang.String leftText = this.leftText;
        java.lang.String rightText = this.rightText;
        android.view.View.OnClickListener rightClick = this.rightClick;
        java.lang.String centerText = this.centerText;
        android.view.View.OnClickListener leftClick = this.leftClick;
        ActionItem toolbarHandler = this.toolbarHandler;
        java.lang.String toolbarTitle = this.toolbarTitle;
        android.view.View.OnClickListener imageClick = this.imageClick;
        android.view.View.OnClickListener centerClick = this.centerClick;
        // Each mask is one value's bit plus 0x400; for example setLeftText sets 0x2, so among
        // these tests only 0x402 passes and only the left text changes, while 0x2 & 0x440 is zero
        // and the toolbar is left alone.
        if ((dirtyFlags & 0x440L) != 0) {
            // The handler goes to the toolbar's action item and the model, further down, to its
            // navigation item.
            this.rightToolbar.setActionItem(toolbarHandler);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.rightToolbar.setNavigationItem(toolbarModel);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.rightToolbar.setTitle(toolbarTitle);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.leftTextView.setOnClickListener(leftClick);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.leftTextView, leftText);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.centerTextView.setOnClickListener(centerClick);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.centerTextView, centerText);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.rightTextView.setOnClickListener(rightClick);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.rightTextView, rightText);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            this.imageView.setOnClickListener(imageClick);
        }
        // Only a full invalidation disables the recycler view; no setter sets 0x400, so this runs
        // on the first pass and after each invalidateAll call.
        if ((dirtyFlags & 0x400L) != 0) {
            this.recyclerView.setEnabled(false);
        }
        // Runs the toolbar's pending bindings after its values were set above, so its views update
        // in this same pass.
        rightToolbar.executePendingBindings();
    }
    public static LocationMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other tag, or none, raises a
        // RuntimeException that names the tag found.
        if (!"layout/activity_location_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationMapBinding(bindingComponent, view);
    }
}
