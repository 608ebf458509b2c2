/*
 * Fills a merchant list item from one observed MerchantBean, writing a picture, a star score and
 * four text views. Setting the bean, or a whole-object change the bean reports, sets bit 0x1.
 * executeBindings clears the flags under the lock, reads six values from the bean, formats two of
 * them and writes all seven bound views in one block. As the code stands, price shows formatted
 * distance, name shows intro, date shows merchant name and countText shows personExpense inside
 * the free-cattle format.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.MerchantBean;
import com.wx.widget.PictureDraweeView;
import com.wx.widget.StarView;
import com.pridera.R;

/**
 * Binds a MerchantBean into the item layout. Dirty bits: 0x1 is life and 0x2 is the full-refresh
 * bit set by invalidateAll().
 */
public class FreeLifeListItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // buyButton (index 7) is found by id only. executeBindings() never writes to it, and it keeps its tag.
        sViewsWithIds.put(R.id.tvFreeBuy, 7);
    }
    // views
    private final RelativeLayout mboundView0;
    public final TextView buyButton;
    /**
     * Receives the sized free-cattle text built from personExpense.
     */
    public final TextView countText;
    /**
     * Receives the merchant name.
     */
    public final TextView date;
    /**
     * Receives the intro text.
     */
    public final TextView name;
    public final PictureDraweeView picture;
    /**
     * Private, so callers cannot reach it; its text is the formatted distance value.
     */
    private final TextView price;
    public final StarView star;
    // variables
    private MerchantBean mLife;
    // runtime
    private long mDirtyFlags = -1L;
    public FreeLifeListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, filled by setLife.
        super(bindingComponent, root, 1);
        // Eight slots: 0 to 6 come from binding tags and 7 is found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.picture = (PictureDraweeView) bindings[1];
        this.picture.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.price = (TextView) bindings[5];
        this.price.setTag(null);
        this.star = (StarView) bindings[4];
        this.star.setTag(null);
        this.name = (TextView) bindings[6];
        this.name.setTag(null);
        this.buyButton = (TextView) bindings[7];
        this.date = (TextView) bindings[2];
        this.date.setTag(null);
        this.countText = (TextView) bindings[3];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaces the -1 start value with the single full-refresh bit 0x2, so the first executeBindings() runs the
     * binding block.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
                case 206 :
                    setLife((MerchantBean) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
            return variableSet;
    }

    public void setLife(MerchantBean Life) {
        // Slot 0 now watches the new bean, so its change reports reach onChangeLife.
        updateRegistration(0, Life);
        this.mLife = Life;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLife((MerchantBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLife(MerchantBean Life, int fieldId) {
        switch (fieldId) {
        // A whole-object change (field id 0) sets the life bit and returns true; other field ids
        // return false.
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
            // Flags are taken and cleared under the lock, so a change reported during the pass
            // sets its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0, so a null bean gives a star score of 0.
        double life$stars = 0;
        java.lang.String lifeIntro = null;
        java.lang.String lifeMerchantName = null;
        java.lang.String lifeDistance = null;
        com.wx.retrofit.bean.MerchantBean life = mLife;
        java.lang.String lifePicture = null;
        java.lang.String lifePersonExpense = null;
        java.lang.String priceText = null;
        java.lang.CharSequence cowCountText = null;
        // Mask 0x3 means bean (0x1) or full refresh (0x2); both cases take the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null, yet both formatting calls below still
                // run, with null input.
                if (life != null) {
                    // read life.stars
                    life$stars = life.getStars();
                    // read life.intro
                    lifeIntro = life.getIntro();
                    // read life.merchantName
                    lifeMerchantName = life.getMerchantName();
                    // read life.distance
                    lifeDistance = life.getDistance();
                    // read life.original
                    lifePicture = life.getOriginal();
                    // read life.personExpense
                    lifePersonExpense = life.getPersonExpense();
                }


                // read TextFormat.formatText(lifeDistance)
                priceText = TextFormat.formatText(lifeDistance);
                // read TextFormat.sizeText(countText.getResources().getString(R.string.format_free_cattle, lifePersonExpense), 12, 3)
                cowCountText = TextFormat.sizeText(countText.getResources().getString(R.string.format_free_cattle, lifePersonExpense), 12, 3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven views are rewritten whenever the block runs, which also resets views of a
            // reused row.
            PictureDraweeView.loadResizedPictureUrl(this.picture, lifePicture);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceText);
            // The raw double from getStars is passed on without rounding.
            this.star.setStarScore(life$stars);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, lifeIntro);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, lifeMerchantName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, cowCountText);
        }
    }
    public static FreeLifeListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for item_free_life_list is accepted; any other view throws.
        if (!"layout/item_free_life_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FreeLifeListItemBinding(bindingComponent, view);
    }
}
