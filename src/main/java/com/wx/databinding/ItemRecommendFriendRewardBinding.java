/*
 * Binds one FriendRewardInfo to a row showing a picture, a title, a name and a price. Unlike a
 * plain binding, setReward registers the record as the single observed object in slot 0. A change
 * that the record reports also sets dirty bit 0x1, by way of onFieldChange and onChangeReward.
 * executeBindings takes and clears the flags, reads four values from the record and pushes them to
 * the views, passing the price through a currency format string first.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class ItemRecommendFriendRewardBinding extends ViewDataBinding  {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout root;
    private final PictureDraweeView picture;
    private final TextView titleText;
    private final TextView nameText;
    private final TextView priceText;
    private com.wx.retrofit.bean.FriendRewardInfo reward;
    /**
     * Dirty bits: 0x1 means the reward was replaced or reported a change, and 0x2 means rebind
     * everything. Both bits are accessed only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    public ItemRecommendFriendRewardBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which updateRegistration(0, ...) in setReward
        // fills.
        super(bindingComponent, root, 1);
        // Five tagged views are mapped: the root at index 0, the picture at 1 and the three text
        // views at 2 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.picture = (PictureDraweeView)bindings[1];
        this.picture.setTag(null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
        this.nameText = (TextView)bindings[3];
        this.nameText.setTag(null);
        this.priceText = (TextView)bindings[4];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 folds any pending 0x1 into a full rebind, since the 0x3 masks
                // below cover both bits.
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
        switch(variableId) {
            case 443 :
                setReward((com.wx.retrofit.bean.FriendRewardInfo) variable);
                return true;
        }
        return false;
    }

    public void setReward(com.wx.retrofit.bean.FriendRewardInfo reward) {
        // The listener moves from the previous record to the new one before the record is stored,
        // so only the current record can mark this binding dirty. Passing null simply leaves no
        // record registered.
        updateRegistration(0, reward);
        this.reward = reward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(443);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, so any other local id falls through to false.
            case 0 :
                return onChangeReward((com.wx.retrofit.bean.FriendRewardInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReward(com.wx.retrofit.bean.FriendRewardInfo object, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the dirty bit, and any other property id reported by the record
            // is ignored. Returning true lets the base class schedule a rebind.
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
            // The flags are swapped to zero under the lock, so a change reported during the pass
            // sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wx.retrofit.bean.FriendRewardInfo reward = this.reward;
        java.lang.String rewardTitle = null;
        java.lang.String rewardName = null;
        java.lang.String rewardPicPath = null;
        String rewardPrice = null;
        java.lang.String priceTextXmlAttr1 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (reward != null) {
                        rewardName = reward.getName();
                        // getMoney feeds the price format below and is never shown raw.
                        rewardPrice = reward.getMoney();
                        rewardPicPath = reward.getPicPath();
                        rewardTitle = reward.getTitle();
                }

                // When reward is null, the format receives a null argument, and the picture loader
                // below receives a null path.
                priceTextXmlAttr1 = priceText.getResources().getString(R.string.format_rmb, rewardPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The picture is loaded through the widget's static helper with whatever path the
            // record gave, including null.
            PictureDraweeView.loadPictureUrl(this.picture, rewardPicPath);
            TextViewBindingAdapter.setText(this.titleText, rewardTitle);
            TextViewBindingAdapter.setText(this.nameText, rewardName);
            TextViewBindingAdapter.setText(this.priceText, priceTextXmlAttr1);
        }
    }
    public static ItemRecommendFriendRewardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact tag throws, so the binding is never attached to the wrong
        // layout.
        if (!"layout/item_recommend_friend_reward_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendFriendRewardBinding(bindingComponent, view);
    }
}
