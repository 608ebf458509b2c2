/*
 * Binds a merchant header row: name, star score, circle name, a VR entry shown only when the VR
 * URL is non-blank, and a hidden flag that collapses the whole row. The handler, hidden flag and
 * LifeMerchantInfoBean setters each set one dirty bit and request a rebind. executeBindings takes
 * and clears the bits under the lock and updates only the views whose masks match. The bean is
 * observed at slot 0, so its change notifications mark it dirty through onFieldChange. The VR view
 * and the more text pass clicks to the handler through two reusable listener objects.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.life.details.info.MerchantDetailsAdapter.OnDetailsActionListener;
import com.wx.retrofit.bean.LifeMerchantInfoBean;
import com.wx.util.Validator;

/**
 * Bits of mDirtyFlags: 0x1 merchantInfo, 0x2 handler, 0x4 hidden, 0x8 full rebind. Each mask in
 * executeBindings pairs one of the first three with 0x8.
 */
public class LifeMerchantInfoPayListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView merchantNameText;
    private final com.wx.widget.StarView starRatingView;
    private final android.widget.TextView circleNameText;
    private final android.widget.TextView vrLayout;
    private final android.widget.TextView moreText;
    // variables
    private OnDetailsActionListener handler;
    private boolean hidden;
    private LifeMerchantInfoBean merchantInfo;
    // listeners
    private PayClickListenerA payClickListenerA;
    private PayClickListenerD payClickListenerD;
    // Dirty flag
    private long mDirtyFlags = -1;

    public LifeMerchantInfoPayListBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Collects the six views by binding index; each cast below must match the view type at
        // that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.merchantNameText = (android.widget.TextView) bindings[1];
        this.merchantNameText.setTag(null);
        this.starRatingView = (com.wx.widget.StarView) bindings[2];
        this.starRatingView.setTag(null);
        this.circleNameText = (android.widget.TextView) bindings[3];
        this.circleNameText.setTag(null);
        this.vrLayout = (android.widget.TextView) bindings[4];
        this.vrLayout.setTag(null);
        this.moreText = (android.widget.TextView) bindings[5];
        this.moreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 matches all three masks (0x9, 0xa, 0xc), so every view is
                // rebound.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller knows the variable is not part of this layout.
        if (350 == variableId) {
            setHandler((OnDetailsActionListener) variable);
        }
        else if (239 == variableId) {
            // The cast unboxes, so the variable must be a non-null Boolean; a null value throws
            // NullPointerException here.
            setHidden((boolean) variable);
        }
        else if (295 == variableId) {
            setMerchantInfo((LifeMerchantInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(OnDetailsActionListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(350);
        super.requestRebind();
    }
    /**
     * hidden defaults to false, so the row stays VISIBLE until this is called with true.
     */
    public void setHidden(boolean Hidden) {
        this.hidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    public void setMerchantInfo(LifeMerchantInfoBean MerchantInfo) {
        // Switches the slot-0 observation to the new bean, so the old bean's change events no
        // longer mark this binding dirty.
        updateRegistration(0, MerchantInfo);
        this.merchantInfo = MerchantInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(295);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMerchantInfo((LifeMerchantInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMerchantInfo(LifeMerchantInfoBean MerchantInfo, int fieldId) {
        // Only property id 0 marks the bean dirty; any other property id returns false and
        // schedules no rebind.
        switch (fieldId) {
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
        // Copies and clears the flags in one locked step, so bits set by a setter during the pass
        // start a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnDetailsActionListener handler = this.handler;
        boolean hidden = this.hidden;
        // Stays 0.0 when the bean is null, so the star view is reset to zero rather than keeping
        // an old score.
        double merchantInfoStarScore = 0.0;
        LifeMerchantInfoBean merchantInfo = this.merchantInfo;
        PayClickListenerD albumClickListener;
        PayClickListenerA infoClickListener;
        // Without a handler both listeners are null, and the click bindings below then remove any
        // earlier listeners.
        if ((dirtyFlags & 0xaL) != 0 && handler != null) {
            if (payClickListenerA == null) {
                payClickListenerA = new PayClickListenerA();
            }
            infoClickListener = payClickListenerA.setValue(handler);
            if (payClickListenerD == null) {
                payClickListenerD = new PayClickListenerD();
            }
            albumClickListener = payClickListenerD.setValue(handler);
        } else {
            albumClickListener = null;
            infoClickListener = null;
        }
        int containerVisibility;
        // Example: hidden true gives View.GONE for the whole container, and false gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // These extra bits only record the branch taken, in the local copy that is
                // discarded after this pass.
                dirtyFlags |= (hidden) ? 0x80L : 0x40L;
            }
            containerVisibility = (hidden) ? View.GONE : View.VISIBLE;
        } else {
            containerVisibility = 0;
        }
        String merchantInfoMerchantName;
        String merchantInfoCircleName;
        int vrVisibility;
        if ((dirtyFlags & 0x9L) != 0) {
            String merchantInfoVrH5Url;
            if (merchantInfo != null) {
                merchantInfoMerchantName = merchantInfo.getMerchantName();
                merchantInfoCircleName = merchantInfo.getCircleName();
                merchantInfoStarScore = merchantInfo.getStarScore();
                merchantInfoVrH5Url = merchantInfo.getVrH5Url();
            } else {
                merchantInfoVrH5Url = null;
                merchantInfoCircleName = null;
                merchantInfoMerchantName = null;
            }
            // The VR view is VISIBLE only when the VR URL passes Validator.isNotBlank, and GONE
            // otherwise.
            boolean hasVrH5Url = Validator.isNotBlank(merchantInfoVrH5Url);
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= (hasVrH5Url) ? 0x20L : 0x10L;
            }
            vrVisibility = (hasVrH5Url) ? View.VISIBLE : View.GONE;
        } else {
            // These placeholders are never applied, because the views that use them update only
            // under the same 0x9 mask.
            vrVisibility = 0;
            merchantInfoCircleName = null;
            merchantInfoMerchantName = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            containerLayout.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(merchantNameText, merchantInfoMerchantName);
            starRatingView.setStarScore(merchantInfoStarScore);
            TextViewBindingAdapter.setText(circleNameText, merchantInfoCircleName);
            vrLayout.setVisibility(vrVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // vrLayout calls the handler's onAlbumViewClick, and moreText calls its
            // onInfoViewClick.
            vrLayout.setOnClickListener(albumClickListener);
            moreText.setOnClickListener(infoClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PayClickListenerA implements View.OnClickListener {
        private OnDetailsActionListener value;
        /**
         * Returns null for a null handler so no listener gets attached; onClick relies on a stored
         * non-null handler.
         */
        public PayClickListenerA setValue(OnDetailsActionListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInfoViewClick(arg0);
        }
    }
    public static class PayClickListenerD implements View.OnClickListener {
        private OnDetailsActionListener value;
        public PayClickListenerD setValue(OnDetailsActionListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAlbumViewClick(arg0);
        }
    }
    public static LifeMerchantInfoPayListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
      // Throws unless the root view carries this layout's marker tag, preventing a binding over
      // the wrong view tree.
      if (!"layout/item_life_merchant_info_pay_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new LifeMerchantInfoPayListBinding(bindingComponent, view);
    }
}
