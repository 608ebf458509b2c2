/*
 * Binds a profit filter panel: a header icon and title, start and end time fields, a tag area, and
 * reset, date, confirm and cancel buttons. Each setter stores a value, sets one bit in mDirtyFlags
 * and requests a rebind; executeBindings then copies the flags, clears them under a lock and
 * touches only the views whose mask matches. The filter object is observed, and its field
 * notifications set separate bits for the start and end time, so a change to one time rewrites
 * only that text view. The screening flag shows or hides the tag area and the title together, and
 * bit 0x8000, set by invalidateAll, is in every mask so a full invalidation refreshes everything.
 */
package com.wx.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridera.R;

public class ProfitFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two bars carry no binding expressions, so they are found by id into slots 10 and
        // 11 rather than by layout tag.
        sViewsWithIds.put(R.id.llScreeningBar, 10);
        sViewsWithIds.put(R.id.llButtonBar, 11);
    }

    public final android.widget.LinearLayout buttonBar;
    public final com.google.android.flexbox.FlexboxLayout flexboxTags;
    public final android.widget.TextView endTimeView;
    public final android.widget.LinearLayout screeningBar;
    public final android.widget.TextView startTimeView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView filterTitle;
    private final android.widget.ImageView filterIcon;
    private final android.widget.TextView cancelButton;
    private final android.widget.TextView confirmButton;
    private final android.widget.TextView resetButton;
    private final android.widget.TextView dateButton;
    private android.view.View.OnClickListener mConfirmListener;
    private boolean mScreening;
    /**
     * Observed through slot 0; its start and end time fields are read only when their bits or the
     * filter bit are dirty.
     */
    private com.wx.mine.career.profit.ProfitFilterInfo mFilter;
    private android.view.View.OnClickListener mStartTimeListener;
    private android.view.View.OnClickListener mCancelListener;
    private android.view.View.OnClickListener mEndTimeListener;
    private android.view.View.OnClickListener mIconListener;
    private android.view.View.OnClickListener mDateListener;
    private android.view.View.OnClickListener mResetListener;
    /**
     * Dirty bits: 0x1 filter, 0x2 reset, 0x4 cancel, 0x8 screening, 0x20 date, 0x100 confirm,
     * 0x200 start-time listener, 0x400 end-time listener, 0x1000 icon, 0x2000 filter start time,
     * 0x4000 filter end time, 0x8000 everything.
     */
    private long mDirtyFlags = -1;

    public ProfitFilterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Twelve slots: 0 to 9 come from layout tags, 10 and 11 from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds);
        this.endTimeView = (android.widget.TextView) bindings[6];
        this.endTimeView.setTag(null);
        this.flexboxTags = (com.google.android.flexbox.FlexboxLayout) bindings[3];
        this.flexboxTags.setTag(null);
        this.buttonBar = (android.widget.LinearLayout) bindings[11];
        // The two id-found bars keep their tags, as they were never tagged for binding.
        this.screeningBar = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterIcon = (android.widget.ImageView) bindings[1];
        this.filterIcon.setTag(null);
        this.filterTitle = (android.widget.TextView) bindings[2];
        this.filterTitle.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[5];
        this.cancelButton.setTag(null);
        this.confirmButton = (android.widget.TextView) bindings[7];
        this.confirmButton.setTag(null);
        this.resetButton = (android.widget.TextView) bindings[8];
        this.resetButton.setTag(null);
        this.dateButton = (android.widget.TextView) bindings[9];
        this.dateButton.setTag(null);
        this.startTimeView = (android.widget.TextView) bindings[4];
        this.startTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x8000 alone matches every mask in executeBindings.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings here, so the local flags are the whole answer.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (105 == variableId) {
            setConfirmListener((android.view.View.OnClickListener) variable);
        } else if (477 == variableId) {
            // Casting to boolean unboxes the value, so a null or non-Boolean variable throws here.
            setScreening((boolean) variable);
        } else if (396 == variableId) {
            setFilter((com.wx.mine.career.profit.ProfitFilterInfo) variable);
        } else if (498 == variableId) {
            setStartTimeListener((android.view.View.OnClickListener) variable);
        } else if (439 == variableId) {
            setResetListener((android.view.View.OnClickListener) variable);
        } else if (183 == variableId || 184 == variableId || 519 == variableId || 548 == variableId) {
            // not used, ignore
        } else if (106 == variableId) {
            setCancelListener((android.view.View.OnClickListener) variable);
        } else if (116 == variableId) {
            setDateListener((android.view.View.OnClickListener) variable);
        } else if (107 == variableId) {
            setIconListener((android.view.View.OnClickListener) variable);
        } else if (174 == variableId) {
            setEndTimeListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setConfirmListener(@Nullable android.view.View.OnClickListener ConfirmListener) {
        this.mConfirmListener = ConfirmListener;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    public void setScreening(boolean Screening) {
        this.mScreening = Screening;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(477);
        super.requestRebind();
    }

    public void setFilter(@Nullable com.wx.mine.career.profit.ProfitFilterInfo Filter) {
        // Slot 0 observation lets the filter's own notifications reach onChangeFilter; a null
        // filter clears the previous registration.
        updateRegistration(0, Filter);
        this.mFilter = Filter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(396);
        super.requestRebind();
    }

    public void setStartTimeListener(@Nullable android.view.View.OnClickListener StartTimeListener) {
        this.mStartTimeListener = StartTimeListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(498);
        super.requestRebind();
    }

    public void setCancelListener(@Nullable android.view.View.OnClickListener CancelListener) {
        this.mCancelListener = CancelListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    public void setEndTimeListener(@Nullable android.view.View.OnClickListener EndTimeListener) {
        this.mEndTimeListener = EndTimeListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    public void setDateListener(@Nullable android.view.View.OnClickListener DateListener) {
        this.mDateListener = DateListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    public void setResetListener(@Nullable android.view.View.OnClickListener ResetListener) {
        this.mResetListener = ResetListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(439);
        super.requestRebind();
    }

    public void setIconListener(@Nullable android.view.View.OnClickListener IconListener) {
        this.mIconListener = IconListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Nullable
    public com.wx.mine.career.profit.ProfitFilterInfo getFilter() {
        return mFilter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilter((com.wx.mine.career.profit.ProfitFilterInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFilter(com.wx.mine.career.profit.ProfitFilterInfo Filter, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole filter changed, so both time texts are read again through
            // bit 0x1.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // endTime
            case 173: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            // startTime
            case 497: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then clearing under the lock means a setter called during this pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int screeningViewVISIBLEVISIBLEGONE = 0;
        android.view.View.OnClickListener cancelListenerAndroidViewViewOnClickListener = null;
        java.lang.String filterEndTime = null;
        java.lang.String filterStartTime = null;
        android.view.View.OnClickListener iconListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener endTimeListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener confirmListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener startTimeListenerAndroidViewViewOnClickListener = null;
        boolean screening = false;
        android.view.View.OnClickListener dateListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener resetListenerAndroidViewViewOnClickListener = null;
        com.wx.mine.career.profit.ProfitFilterInfo filter = null;

        confirmListenerAndroidViewViewOnClickListener = mConfirmListener;
        screening = mScreening;
        filter = mFilter;
        startTimeListenerAndroidViewViewOnClickListener = mStartTimeListener;
        cancelListenerAndroidViewViewOnClickListener = mCancelListener;
        endTimeListenerAndroidViewViewOnClickListener = mEndTimeListener;
        dateListenerAndroidViewViewOnClickListener = mDateListener;
        resetListenerAndroidViewViewOnClickListener = mResetListener;
        iconListenerAndroidViewViewOnClickListener = mIconListener;

        if ((dirtyFlags & 0x8008L) != 0) {
            if (screening) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        }

        // 0xe001 is the union of both time masks, so the filter is consulted only when at least
        // one time text needs updating.
        if ((dirtyFlags & 0xe001L) != 0) {
            // Example: after an end-time notification dirtyFlags is 0x4000; 0x4000 & 0xc001 is
            // nonzero and 0x4000 & 0xa001 is zero, so only the end time is read.
            if ((dirtyFlags & 0xc001L) != 0) {
                // read filter != null ? filter.endTime : null
                filterEndTime = ((filter) != (null)) ? filter.getEndTime() : null;
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                // read filter != null ? filter.startTime : null
                filterStartTime = ((filter) != (null)) ? filter.getStartTime() : null;
            }
        }
        // read screening ? View.VISIBLE : View.GONE
        screeningViewVISIBLEVISIBLEGONE = ((screening) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        if ((dirtyFlags & 0x8100L) != 0) {
            this.confirmButton.setOnClickListener(confirmListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // A null filter clears the text, since filterEndTime stays null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeView, filterEndTime);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            this.endTimeView.setOnClickListener(endTimeListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8002L) != 0) {
            this.resetButton.setOnClickListener(resetListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            this.startTimeView.setOnClickListener(startTimeListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeView, filterStartTime);
        }
        if ((dirtyFlags & 0x8020L) != 0) {
            this.dateButton.setOnClickListener(dateListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            this.filterIcon.setOnClickListener(iconListenerAndroidViewViewOnClickListener);
        }
        // GONE removes both views from layout, so no space is kept for the tags or title while
        // screening is false.
        if ((dirtyFlags & 0x8008L) != 0) {
            this.flexboxTags.setVisibility(screeningViewVISIBLEVISIBLEGONE);
            this.filterTitle.setVisibility(screeningViewVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            this.cancelButton.setOnClickListener(cancelListenerAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ProfitFilterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other tag, or none, raises a
        // RuntimeException.
        if (!"layout/activity_profit_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProfitFilterBinding(bindingComponent, view);
    }
}
