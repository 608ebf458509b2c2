/*
 * Binds the include_life_filter layout, a filter bar with three clickable sections (type, sort,
 * merchant circle), each with its own text label. Seven setters each store a value, set their own
 * dirty bit and request a rebind. executeBindings takes and clears the bits under the lock,
 * chooses fallback labels and visibility, and writes only the views whose inputs changed. A null
 * label text falls back to a string resource, and the visible flag shows the whole container or
 * collapses it.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridera.R;

public class IncludeLifeFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits 0x1 to 0x40 follow the setters in this order: typeText, typeClickListener,
     * merchantCircleClickListener, sortText, merchantCircleText, visible, sortClickListener. 0x80
     * means everything is stale. Higher bits are only ever added to executeBindings' local copy.
     */
    private long mDirtyFlags = -1;

    private String typeText;

    private android.view.View.OnClickListener typeClickListener;

    private android.view.View.OnClickListener merchantCircleClickListener;

    private String sortText;

    private String merchantCircleText;

    private boolean visible;

    private android.view.View.OnClickListener sortClickListener;

    public final LinearLayout typeFilter;

    public final LinearLayout sortFilter;

    public final View divider;

    public final LinearLayout merchantCircleFilter;

    private final LinearLayout filterContainer;

    private final TextView typeView;

    private final TextView merchantCircleView;

    private final TextView sortView;

    static {
        sViewsWithIds = new SparseIntArray();
        // The divider sits in slot 7 and is found by id. Nothing is bound to it, so it keeps its
        // tag.
        sViewsWithIds.put(R.id.viewDivider, 7);
    }

    public IncludeLifeFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are eight slots: 0 is the container, 1, 3 and 5 are the type, sort and
        // merchant-circle sections, 2, 4 and 6 are the type, merchant-circle and sort labels, and
        // 7 is the divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.typeFilter = (LinearLayout) bindings[1];
        this.typeFilter.setTag(null);
        this.sortFilter = (LinearLayout) bindings[3];
        this.sortFilter.setTag(null);
        this.merchantCircleFilter = (LinearLayout) bindings[5];
        this.merchantCircleFilter.setTag(null);
        this.filterContainer = (LinearLayout) bindings[0];
        this.filterContainer.setTag(null);
        this.typeView = (TextView) bindings[2];
        this.typeView.setTag(null);
        this.merchantCircleView = (TextView) bindings[4];
        this.merchantCircleView.setTag(null);
        this.sortView = (TextView) bindings[6];
        this.sortView.setTag(null);
        this.divider = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
             mDirtyFlags = 0x80l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Each known id is routed to its setter through a cast. A wrong type fails the cast, a null
     * for the visible id fails when unboxed to boolean, and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        switch(variableId) {
            case 86 :
                setTypeText((String) variable);
            break;
            case 84 :
                setTypeClickListener((android.view.View.OnClickListener) variable);
            break;
            case 490 :
                setMerchantCircleClickListener((android.view.View.OnClickListener) variable);
            break;
            case 492 :
                setSortText((String) variable);
            break;
            case 96 :
                setMerchantCircleText((String) variable);
            break;
            case 192 :
                setVisible((Boolean) variable);
            break;
            case 94 :
                setSortClickListener((android.view.View.OnClickListener) variable);
            break;
            default:
            result = false;
        }
        return result;
    }


    /**
     * Every setter here follows the same order: store the value, OR in its bit under the lock,
     * notify observers, then request a rebind. Several setter calls made before the rebind runs
     * are merged into one pass.
     */
    public void setTypeText(String typeText) {
        this.typeText = typeText;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setTypeClickListener(android.view.View.OnClickListener typeClickListener) {
        this.typeClickListener = typeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setMerchantCircleClickListener(android.view.View.OnClickListener merchantCircleClickListener) {
        this.merchantCircleClickListener = merchantCircleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }
    public void setSortText(String sortText) {
        this.sortText = sortText;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(492);
        super.requestRebind();
    }
    public void setMerchantCircleText(String merchantCircleText) {
        this.merchantCircleText = merchantCircleText;
        synchronized(this) {
            mDirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x20l;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    public void setSortClickListener(android.view.View.OnClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40l;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String typeText = this.typeText;
        android.view.View.OnClickListener typeClickListener = this.typeClickListener;
        android.view.View.OnClickListener merchantCircleClickListener = this.merchantCircleClickListener;
        java.lang.String sortText = this.sortText;
        java.lang.String merchantCircleText = this.merchantCircleText;
        boolean visible = this.visible;
        android.view.View.OnClickListener sortClickListener = this.sortClickListener;
        boolean typeTextNull = false;
        java.lang.String typeViewText = null;
        java.lang.String defaultTypeText = null;
        boolean sortTextNull = false;
        java.lang.String defaultSortText = null;
        boolean merchantCircleTextNull = false;
        java.lang.String merchantCircleViewText = null;

        typeTextNull = (typeText) == (null);
        // 0x81 means the type text or everything changed. 0x2000 then marks a null text that needs
        // the default label, and 0x1000 marks a present one.
        if ((dirtyFlags & 0x81l) != 0) {
            if (typeTextNull) {
                    dirtyFlags |= 0x2000l;
            } else {
                    dirtyFlags |= 0x1000l;
            }
        }
        // The sort text gets the same split (0x8000 for null, 0x4000 for present), and so does the
        // merchant circle text (0x200 and 0x100).
        sortTextNull = (sortText) == (null);
        if ((dirtyFlags & 0x88l) != 0) {
            if (sortTextNull) {
                    dirtyFlags |= 0x8000l;
            } else {
                    dirtyFlags |= 0x4000l;
            }
        }
        merchantCircleTextNull = (merchantCircleText) == (null);
        if ((dirtyFlags & 0x90l) != 0) {
            if (merchantCircleTextNull) {
                    dirtyFlags |= 0x200l;
            } else {
                    dirtyFlags |= 0x100l;
            }
        }
        // Visibility gets its own pair of bits, 0x800 for shown and 0x400 for hidden, when visible
        // or everything has changed.
        if ((dirtyFlags & 0xa0l) != 0) {
            if (visible) {
                    dirtyFlags |= 0x800l;
            } else {
                    dirtyFlags |= 0x400l;
            }
        }

        // fall back to the default labels when no text was set
        if ((dirtyFlags & 0x2000l) != 0) {
            defaultTypeText = typeView.getResources().getString(R.string.all_type);
        }
        // Example: setTypeText(null) leaves the bits 0x1|0x2000, so all_type is read and written
        // to typeView. A non-null text is written as given.
        if ((dirtyFlags & 0x81l) != 0) {
            typeViewText = typeTextNull ? defaultTypeText : typeText;
        }

        if ((dirtyFlags & 0x90l) != 0) {
            // The merchant circle default is read inline here rather than in a separate
            // bit-guarded step, and only when its text is null and 0x90 matches.
            merchantCircleViewText = merchantCircleTextNull ? merchantCircleView.getResources().getString(R.string.merchant_circle) : merchantCircleText;
        }

        if ((dirtyFlags & 0x8000l) != 0) {
            defaultSortText = sortView.getResources().getString(R.string.sort);
        }

        if ((dirtyFlags & 0x81l) != 0) {
            TextViewBindingAdapter.setText(this.typeView, typeViewText);
        }
        if ((dirtyFlags & 0x90l) != 0) {
            TextViewBindingAdapter.setText(this.merchantCircleView, merchantCircleViewText);
        }
        if ((dirtyFlags & 0x88l) != 0) {
            TextViewBindingAdapter.setText(this.sortView, sortTextNull ? defaultSortText : sortText);
        }
        // Each listener is reattached only when its own bit or 0x80 is set, for example 0x82 for
        // the type section. Passing a null listener removes the earlier one.
        if ((dirtyFlags & 0x82l) != 0) {
            this.typeFilter.setOnClickListener(typeClickListener);
        }
        if ((dirtyFlags & 0xc0l) != 0) {
            this.sortFilter.setOnClickListener(sortClickListener);
        }
        if ((dirtyFlags & 0x84l) != 0) {
            this.merchantCircleFilter.setOnClickListener(merchantCircleClickListener);
        }
        if ((dirtyFlags & 0xa0l) != 0) {
            // GONE means a hidden bar takes no space. Because visible starts as false, the first
            // pass after invalidateAll collapses the container until setVisible(true) is called.
            this.filterContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Throws a RuntimeException when the view's tag is not the one this layout's root carries.
     */
    public static IncludeLifeFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/include_life_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeLifeFilterBinding(bindingComponent, view);
    }
}
