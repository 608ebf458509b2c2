/*
 * Binds a crowd-buy row from five independent values: a click listener, a name, picture info, a
 * subtitle and a price. Each setter stores its value, sets one bit from 0x1 to 0x10 and schedules
 * a rebind, while invalidateAll sets 0x20. executeBindings writes a view only if that view's own
 * bit or 0x20 is set, so changing the name alone does not reload the picture. No value is observed
 * for change callbacks, and the public timer view is left for callers to drive because no binding
 * writes to it.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.wx.widget.PictureDraweeView;
import com.wx.widget.TimeTextView;
import com.pridera.R;
import com.zhy.android.percent.support.PercentLinearLayout;

public class CrowdBuyListItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * The timer view has an id instead of a binding tag, so this table tells mapBindings to store
     * it at index 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTimer, 6);
    }
    
    private View.OnClickListener buyClickListener;
    private String name;
    private PictureDraweeView.PictureInfo image;
    private String subtitle;
    /**
     * Holds the price text; it is named price1 because price is the TextView field.
     */
    private String price1;
    public final PictureDraweeView picture;
    private final PercentLinearLayout root;
    private final TextView subtitleText;
    private final TextView nameText;
    private final TextView price;
    private final TextView buyButton;
    public final TimeTextView timer;
    
    public CrowdBuyListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so nothing is registered and onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.picture = (PictureDraweeView) bindings[1];
        this.picture.setTag(null);
        this.root = (PercentLinearLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.price = (TextView) bindings[4];
        this.price.setTag(null);
        this.buyButton = (TextView) bindings[5];
        this.buyButton.setTag(null);
        // No setTag(null) call here, because this view was found through its id rather than
        // through a tag.
        this.timer = (TimeTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, so the
            // first pass writes all five views.
            mDirtyFlags = 1 << 5;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 89 goes to setPrice. Ids 89, 286 and 527 cast to String and id 381 casts to
        // PictureInfo, so a value of another type throws ClassCastException.
        switch(variableId) {
            case 89 :
                setPrice((String) variable);
                break;
            case 285 :
                setBuyClickListener((View.OnClickListener) variable);
                break;
            case 286 :
                setName((String) variable);
                break;
            case 381 :
                setImage((PictureDraweeView.PictureInfo) variable);
                break;
            case 527 :
                setSubtitle((String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setBuyClickListener(View.OnClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }
    public void setName(String name) {
        this.name = name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }
    public void setImage(PictureDraweeView.PictureInfo image) {
        this.image = image;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(381);
        super.requestRebind();
    }
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setPrice(String price) {
        this.price1 = price;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(89);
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
            // Takes a snapshot and clears the bits under the lock, so a setter running during this
            // pass schedules another pass.
            mDirtyFlags = 0;
        }

        View.OnClickListener buyClickListener = this.buyClickListener;
        String name = this.name;
        PictureDraweeView.PictureInfo image = this.image;
        String subtitle = this.subtitle;
        String price1 = this.price1;
        // Example: after only setName, dirtyFlags is 0x2. Only the 0x22 test passes, so just the
        // name view changes.
        if ((dirtyFlags & 0x24) != 0) {
            PictureDraweeView.loadPicture(this.picture, image);
        }
        if ((dirtyFlags & 0x28) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x22) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x30) != 0) {
            TextViewBindingAdapter.setText(this.price, price1);
        }
        if ((dirtyFlags & 0x21) != 0) {
            this.buyButton.setOnClickListener(buyClickListener);
        }
    }
    /**
     * Although it is declared after the methods, this initializer runs before the constructor
     * body, whose invalidateAll then replaces the value with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buyClickListener
        flag 1 (0x2L): name
        flag 2 (0x4L): image
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): price
        flag 5 (0x20L): null
    flag mapping end*/
    public static CrowdBuyListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout.
        if (!"layout/item_crowd_buy_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrowdBuyListItemBinding(bindingComponent, view);
    }
}
