/*
 * Binds a LifeMerchantInfoBean and an OnDetailsActionListener to a merchant-details list row that
 * shows main business, address, phone, per-person spend and business hours. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes a copy of
 * those bits and clears them under the lock, then updates only the views whose inputs changed. The
 * bean is registered as an observable at local slot 0, so its own change notifications also mark
 * it dirty through onFieldChange. Optional rows are hidden with View.GONE when their text fails
 * Validator.isNotBlank, and the address and phone rows pass clicks on to the handler.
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
import com.pridera.R;

/**
 * Holds the thirteen views found by mapBindings plus the two bound variables. In mDirtyFlags, bit
 * 0x1 tracks merchantInfo, 0x2 the handler and 0x4 a full rebind.
 */
public class LifeMerchantInfoOtherListBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView titleText;
    private final android.view.View dividerView;
    private final android.widget.LinearLayout dividerLayout;
    private final android.widget.TextView mainBusinessText;
    private final android.widget.LinearLayout addressLayout;
    private final android.widget.TextView addressText;
    private final android.view.View phoneDivider;
    private final android.widget.LinearLayout phoneLayout;
    private final android.widget.TextView phoneText;
    private final android.widget.TextView consumptionText;
    private final android.view.View consumptionDivider;
    private final android.widget.TextView hoursText;
    // variables
    private OnDetailsActionListener handler;
    private LifeMerchantInfoBean merchantInfo;
    // listeners
    private OtherClickListenerB otherClickListenerB;
    private OtherClickListenerC otherClickListenerC;
    // Dirty flag
    private long mDirtyFlags = -1;

    public LifeMerchantInfoOtherListBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observable field slots; slot 0 is used by updateRegistration for
        // merchantInfo.
        super(bindingComponent, root, 1);
        // Collects the layout's 13 views into an array indexed by binding position. That index
        // order differs from the field order below, so each cast must use the matching index.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been located, so the binding marker does
        // not stay on the view.
        this.containerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.dividerView = (android.view.View) bindings[10];
        this.dividerView.setTag(null);
        this.dividerLayout = (android.widget.LinearLayout) bindings[11];
        this.dividerLayout.setTag(null);
        this.mainBusinessText = (android.widget.TextView) bindings[12];
        this.mainBusinessText.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[2];
        this.addressLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        this.phoneDivider = (android.view.View) bindings[4];
        this.phoneDivider.setTag(null);
        this.phoneLayout = (android.widget.LinearLayout) bindings[5];
        this.phoneLayout.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[6];
        this.phoneText.setTag(null);
        this.consumptionText = (android.widget.TextView) bindings[7];
        this.consumptionText.setTag(null);
        this.consumptionDivider = (android.view.View) bindings[8];
        this.consumptionDivider.setTag(null);
        this.hoursText = (android.widget.TextView) bindings[9];
        this.hoursText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so every view is filled from the current variables,
        // which are null at this point.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them. Bit 0x4 alone matches every
                // mask checked in executeBindings (0x4, 0x5 and 0x6), so all views are rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids fall through to false, so the caller can tell this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast.
        if (349 == variableId) {
            setHandler((OnDetailsActionListener) variable);
        }
        else if (295 == variableId) {
            setMerchantInfo((LifeMerchantInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the click listeners depend on the handler, so bit 0x2 makes executeBindings touch just
     * the address and phone listeners (mask 0x6).
     */
    public void setHandler(OnDetailsActionListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }
    public void setMerchantInfo(LifeMerchantInfoBean MerchantInfo) {
        // Moves the slot-0 registration from the previous bean to this one, so change events from
        // the old bean stop reaching onFieldChange.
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
        // Only property id 0 marks the bean dirty and returns true. A change reported for any
        // other property id is ignored and schedules nothing.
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
        // Reads and clears the flags in one locked step. A setter that runs while this method is
        // working sets fresh bits, which trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String merchantInfoAddress = null;
        int consumptionVisibility = 0;
        String merchantInfoMerchantTel = null;
        int phoneVisibility = 0;
        // Variables are copied to locals once, so the whole pass uses one consistent pair even if
        // a setter replaces them meanwhile.
        OnDetailsActionListener handler = this.handler;
        LifeMerchantInfoBean merchantInfo = this.merchantInfo;
        OtherClickListenerB addressClickListener;
        OtherClickListenerC phoneClickListener;
        // If the handler or full-rebind bit is set but there is no handler, both listeners stay
        // null. The rows then receive null click listeners below, which removes any earlier ones.
        if ((dirtyFlags & 0x6L) != 0 && handler != null) {
            if (otherClickListenerB == null) {
                otherClickListenerB = new OtherClickListenerB();
            }
            // setValue returns the listener itself for a non-null handler, so the same instance is
            // reused on every bind.
            addressClickListener = otherClickListenerB.setValue(handler);
            if (otherClickListenerC == null) {
                otherClickListenerC = new OtherClickListenerC();
            }
            phoneClickListener = otherClickListenerC.setValue(handler);
        } else {
            addressClickListener = null;
            phoneClickListener = null;
        }
        String merchantInfoMainBusiness;
        String businessHoursText;
        String merchantInfoBusinessEndTime;
        String consumptionPerPersonText;
        int mainBusinessVisibility;
        boolean hasBusinessStartTime;
        // Everything derived from the bean is recomputed only when bit 0x1 or 0x4 is set. With a
        // null bean all strings are null and the per-person flag is false.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean merchantInfoShowPerExpense;
            String merchantInfoPerExpense;
            String merchantInfoBusinessStartTime;
            if (merchantInfo != null) {
                merchantInfoPerExpense = merchantInfo.getPerExpense();
                merchantInfoShowPerExpense = merchantInfo.showPerExpense();
                merchantInfoAddress = merchantInfo.getAddress();
                merchantInfoBusinessStartTime = merchantInfo.getBusinessStartTime();
                merchantInfoMerchantTel = merchantInfo.getMerchantTel();
                merchantInfoBusinessEndTime = merchantInfo.getBusinessEndTime();
                merchantInfoMainBusiness = merchantInfo.getMainBusiness();
            } else {
                merchantInfoBusinessEndTime = null;
                merchantInfoMerchantTel = null;
                merchantInfoPerExpense = null;
                merchantInfoShowPerExpense = false;
                merchantInfoMainBusiness = null;
                merchantInfoBusinessStartTime = null;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // The high bits set here and below record which side of each condition was taken.
                // They live only in the local copy and are dropped when the method returns.
                dirtyFlags |= (merchantInfoShowPerExpense) ? 0x100L : 0x80L;
            }
            // The per-person amount is formatted first, then nested into the colon-labelled string
            // built further down for consumptionText.
            String moneyPerPersonText = consumptionText.getResources().getString(R.string.format_money_per_person, merchantInfoPerExpense);
            // Whether per-person spend is shown comes from the bean's showPerExpense, not from
            // whether the amount string is blank.
            consumptionVisibility = (merchantInfoShowPerExpense) ? View.VISIBLE : View.GONE;
            hasBusinessStartTime = Validator.isNotBlank(merchantInfoBusinessStartTime);
            boolean hasMerchantTel = Validator.isNotBlank(merchantInfoMerchantTel);
            // The hours string is built even when it ends up hidden, because its visibility is
            // decided separately from the start and end times.
            businessHoursText = hoursText.getResources().getString(R.string.format_business_hours, merchantInfoBusinessStartTime, merchantInfoBusinessEndTime);
            boolean hasMainBusiness = Validator.isNotBlank(merchantInfoMainBusiness);
            if ((dirtyFlags & 0x5L) != 0) {
                // Bit 0x400 marks a non-blank start time and gates the end-time check that follows
                // this block.
                dirtyFlags |= (hasBusinessStartTime) ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (hasMerchantTel) ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (hasMainBusiness) ? 0x10L : 0x8L;
            }
            consumptionPerPersonText = consumptionText.getResources().getString(R.string.format_consumption_per_person_colon, moneyPerPersonText);
            phoneVisibility = (hasMerchantTel) ? View.VISIBLE : View.GONE;
            mainBusinessVisibility = (hasMainBusiness) ? View.VISIBLE : View.GONE;
        } else {
            // These else values are only placeholders: every view that would use them is updated
            // only under the same 0x5 mask.
            merchantInfoBusinessEndTime = null;
            hasBusinessStartTime = false;
            merchantInfoMainBusiness = null;
            consumptionPerPersonText = null;
            mainBusinessVisibility = 0;
            businessHoursText = null;
        }
        // the end time is only checked when a start time is present
        boolean hasBusinessHours = ((dirtyFlags & 0x400L) != 0) ? Validator.isNotBlank(merchantInfoBusinessEndTime) : false;
        int businessHoursVisibility;
        // Example: start "09:00" with a blank end sets 0x400, but hasBusinessHours comes out
        // false, so both hoursText and consumptionDivider become GONE. A blank start gives false
        // without looking at the end.
        if ((dirtyFlags & 0x5L) != 0) {
            if (!hasBusinessStartTime) {
                hasBusinessHours = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= (hasBusinessHours) ? 0x40L : 0x20L;
            }
            businessHoursVisibility = (hasBusinessHours) ? View.VISIBLE : View.GONE;
        } else {
            businessHoursVisibility = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only when invalidateAll has set bit 0x4, since no setter sets that bit. That
            // means the first bind and any explicit full invalidation.
            titleText.setSelected(true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The divider and its row share the main-business visibility, so a missing main
            // business hides both.
            dividerView.setVisibility(mainBusinessVisibility);
            dividerLayout.setVisibility(mainBusinessVisibility);
            TextViewBindingAdapter.setText(mainBusinessText, merchantInfoMainBusiness);
            TextViewBindingAdapter.setText(addressText, merchantInfoAddress);
            // The phone divider and phone row hide together whenever the telephone number fails
            // the blank check.
            phoneDivider.setVisibility(phoneVisibility);
            phoneLayout.setVisibility(phoneVisibility);
            TextViewBindingAdapter.setText(phoneText, merchantInfoMerchantTel);
            TextViewBindingAdapter.setText(consumptionText, consumptionPerPersonText);
            consumptionText.setVisibility(consumptionVisibility);
            // consumptionDivider follows the business-hours visibility, not the consumption flag,
            // so it disappears whenever the hours row does.
            consumptionDivider.setVisibility(businessHoursVisibility);
            TextViewBindingAdapter.setText(hoursText, businessHoursText);
            hoursText.setVisibility(businessHoursVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The address row calls the handler's onOtherViewClick, and the phone row calls its
            // onPayViewClick.
            addressLayout.setOnClickListener(addressClickListener);
            phoneLayout.setOnClickListener(phoneClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OtherClickListenerB implements View.OnClickListener {
        private OnDetailsActionListener value;
        /**
         * Returns null for a null handler so that no listener is attached. onClick is therefore
         * reached only after a non-null handler has been stored.
         */
        public OtherClickListenerB setValue(OnDetailsActionListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOtherViewClick(arg0);
        }
    }
    public static class OtherClickListenerC implements View.OnClickListener {
        private OnDetailsActionListener value;
        /**
         * Same null rule as the address listener. The clicked view is passed on to onPayViewClick.
         */
        public OtherClickListenerC setValue(OnDetailsActionListener value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPayViewClick(arg0);
        }
    }
    public static LifeMerchantInfoOtherListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
      // Rejects any view whose tag is not this layout's marker string, so a binding is never built
      // over another layout's views.
      if (!"layout/item_life_merchant_info_other_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new LifeMerchantInfoOtherListBinding(bindingComponent, view);
    }
}
