/*
 * Drives the voice search screen from eight values. Three of them go to the included toolbar
 * binding. The other five go straight to views: the tip and result text, the volume picture and
 * its visibility, and the hold button's touch listener. Setters store a value and set a bit;
 * executeBindings takes and clears the bits once, updates only the views whose bits or the
 * full-rebind bit 0x100 are set, and then flushes the toolbar. The volume picture depends on two
 * separate values: voiceState decides whether it shows and volumeDrawable decides what it shows.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binds the voice search screen: the toolbar, the tip, the recognised text, the volume picture and the
 * button held while speaking. The volume picture shows only while speaking.
 */
public class VoiceSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root; 1 to 4 are the tip text, result text, volume picture and
        // button; 5 is the toolbar binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {5}, new int[] {com.pridera.R.layout.include_toolbar});
        // No view is looked up by id. The five views besides the toolbar are reached only through
        // their slots and kept private, so callers change them only through the setters.
        sViewsWithIds = null;
    }

    /** Bits: 0x1 navigationItem, 0x2 actionItem, 0x4 title, 0x8 voiceState, 0x10 tipText, 0x20 resultText, 0x40 volumeDrawable, 0x80 touchListener, 0x100 full rebind. */
    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mboundView0;

    private final android.widget.TextView tipTextView;

    private final android.widget.TextView resultTextView;

    private final android.widget.ImageView volumeImage;

    private final android.widget.ImageView voiceButton;

    private final IncludeToolbarBinding includeToolbar;

    private com.wx.basic.ActionItem navigationItem;

    private com.wx.basic.ActionItem actionItem;

    private java.lang.String title;

    private com.wx.home.search.VoiceSearchActivity.VoiceState voiceState;

    private java.lang.String tipText;

    private java.lang.String resultText;

    private android.graphics.drawable.Drawable volumeDrawable;

    private android.view.View.OnTouchListener touchListener;

    public VoiceSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipTextView = (android.widget.TextView) bindings[1];
        this.tipTextView.setTag(null);
        this.resultTextView = (android.widget.TextView) bindings[2];
        this.resultTextView.setTag(null);
        this.volumeImage = (android.widget.ImageView) bindings[3];
        this.volumeImage.setTag(null);
        this.voiceButton = (android.widget.ImageView) bindings[4];
        this.voiceButton.setTag(null);
        this.includeToolbar = (IncludeToolbarBinding) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 sits one past the eight value bits, and every mask in executeBindings includes
            // it, so this one bit refreshes every view.
            mDirtyFlags = 0x100L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each matched id calls its setter and reports true. An id that belongs to another
        // layout's variable returns false and changes nothing.
        switch(variableId) {
            case 444 :
                setNavigationItem((com.wx.basic.ActionItem) variable);
                return true;
            case 290 :
                setActionItem((com.wx.basic.ActionItem) variable);
                return true;
            case 527 :
                setTitle((java.lang.String) variable);
                return true;
            case 646 :
                setVoiceState((com.wx.home.search.VoiceSearchActivity.VoiceState) variable);
                return true;
            case 54 :
                setTipText((java.lang.String) variable);
                return true;
            case 647 :
                setResultText((java.lang.String) variable);
                return true;
            case 648 :
                setVolumeDrawable((android.graphics.drawable.Drawable) variable);
                return true;
            case 649 :
                setTouchListener((android.view.View.OnTouchListener) variable);
                return true;
        }
        return false;
    }

    public void setNavigationItem(com.wx.basic.ActionItem navigationItem) {
        this.navigationItem = navigationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setActionItem(com.wx.basic.ActionItem actionItem) {
        this.actionItem = actionItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    /**
     * Setting the state only schedules the visibility change; the picture keeps its old visibility
     * until the next executeBindings pass.
     */
    public void setVoiceState(com.wx.home.search.VoiceSearchActivity.VoiceState voiceState) {
        this.voiceState = voiceState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(646);
        super.requestRebind();
    }

    /**
     * voiceState is the only value that can be read back. It returns the last value set, even if
     * executeBindings has not shown it yet.
     */
    public com.wx.home.search.VoiceSearchActivity.VoiceState getVoiceState() {
        return voiceState;
    }

    public void setTipText(java.lang.String tipText) {
        this.tipText = tipText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setResultText(java.lang.String resultText) {
        this.resultText = resultText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(647);
        super.requestRebind();
    }

    public void setVolumeDrawable(android.graphics.drawable.Drawable volumeDrawable) {
        this.volumeDrawable = volumeDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(648);
        super.requestRebind();
    }

    /**
     * A null listener is passed on to setOnTouchListener at the next pass, which removes any
     * earlier listener from the button.
     */
    public void setTouchListener(android.view.View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(649);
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
        // Toolbar values are forwarded first; the tests that follow touch only this screen's own
        // views.
        if ((dirtyFlags & 0x101L) != 0) {
            this.includeToolbar.setNavigationItem(navigationItem);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            this.includeToolbar.setActionItem(actionItem);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.includeToolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // Any state other than Speaking, null included, gives INVISIBLE rather than GONE, so
            // the picture keeps its space and the layout does not shift. After setVoiceState alone
            // the flags are 0x8, and only this test passes (0x8 & 0x108).
            this.volumeImage.setVisibility(voiceState == com.wx.home.search.VoiceSearchActivity.VoiceState.Speaking ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // tipText and resultText have separate bits, 0x10 and 0x20, so a new recognised result
            // leaves the tip view alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipTextView, tipText);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.resultTextView, resultText);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // A new drawable does not touch visibility. After setVolumeDrawable alone the flags
            // are 0x40, which passes only this test, so a picture set while not speaking stays
            // hidden.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.volumeImage, volumeDrawable);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Attaches the caller's listener directly to the button; the binding itself does not
            // read touch events.
            this.voiceButton.setOnTouchListener(touchListener);
        }
        // Flushed last, after this screen's own views, on every pass whether or not a toolbar bit
        // was set.
        this.includeToolbar.executePendingBindings();
    }

    public static VoiceSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails here with a
        // RuntimeException naming the tag it found.
        if (!"layout/activity_voice_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VoiceSearchBinding(bindingComponent, view);
    }
}
