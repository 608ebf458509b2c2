/*
 * Binds three settable values to the home screen: a title text, the voice area's visibility and a
 * tab icon drawable. The pager, ivVoice and the four text views found by id are only exposed as
 * fields. Each setter stores its value, sets one bit under the lock, notifies and requests a
 * rebind. executeBindings swaps the flags out and updates only the views whose mask matches, and
 * invalidateAll() sets 0x8, which every mask holds, so the first pass applies all three values.
 */
package com.wx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.widget.UnScrollViewPager;
import com.pridera.R;

/**
 * Binding for the layout activity_home.
 */
public class HomeBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views found by id fill slots 4 to 9; slots 0 to 3 hold the views updated by executeBindings.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewPager, 4);
        viewsWithIds.put(R.id.tvIndex, 5);
        viewsWithIds.put(R.id.tvLife, 6);
        viewsWithIds.put(R.id.ivVoice, 7);
        viewsWithIds.put(R.id.tvStore, 8);
        viewsWithIds.put(R.id.tvMine, 9);
    }

    public final ImageView ivVoice;
    public final TextView indexText;
    private final LinearLayout indexTab;
    private final LinearLayout voiceLayout;
    private final ImageView tabIcon;
    private final TextView titleText;
    public final TextView lifeText;
    public final TextView mineText;
    public final TextView storeText;
    public final UnScrollViewPager viewPager;
    // variables.
    private String title;
    private boolean voiceVisible;
    /**
     * Applied to tabIcon, not to ivVoice.
     */
    private Drawable voiceIcon;
    /**
     * Bit map: 0x1 is title, 0x2 is voiceVisible, 0x4 is voiceIcon, and 0x8 is the full rebind set
     * by invalidateAll().
     */
    private long dirtyFlags = -1L;

    public HomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.ivVoice = (ImageView) bindings[7];
        this.indexTab = (LinearLayout) bindings[0];
        // Only slots 0 to 3 have their tags cleared; the id-found views are left as they are.
        this.indexTab.setTag(null);
        this.voiceLayout = (LinearLayout) bindings[1];
        this.voiceLayout.setTag(null);
        this.tabIcon = (ImageView) bindings[2];
        this.tabIcon.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.indexText = (TextView) bindings[5];
        this.lifeText = (TextView) bindings[6];
        this.mineText = (TextView) bindings[9];
        this.storeText = (TextView) bindings[8];
        this.viewPager = (UnScrollViewPager) bindings[4];
        setRootTag(root);
        // Must follow the field assignments so the scheduled pass finds every view set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a null for 486 throws NullPointerException while unboxing, and
        // a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 75:
                setTitle((String) variable);
                break;
            case 486:
                setVoiceVisible((boolean) variable);
                break;
            case 562:
                setVoiceIcon((Drawable) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setVoiceVisible(boolean voiceVisible) {
        this.voiceVisible = voiceVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(486);
        super.requestRebind();
    }

    public void setVoiceIcon(Drawable voiceIcon) {
        this.voiceIcon = voiceIcon;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(562);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are swapped out under the lock, so a setter running during the pass marks the next
        // pass instead.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        int voiceVisibleViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable voiceIcon = this.voiceIcon;
        boolean voiceVisible = this.voiceVisible;
        // Recomputed when voiceVisible changed (0x2) or on a full rebind (0x8): true gives VISIBLE
        // and false gives GONE, never INVISIBLE. The 0x20 and 0x10 bits go only into the local
        // copy.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (voiceVisible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            voiceVisibleViewVISIBLEViewGONE = voiceVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.voiceLayout.setVisibility(voiceVisibleViewVISIBLEViewGONE);
        }
        // 0xc is voiceIcon's 0x4 plus the full-rebind bit; the drawable, which may be null, goes
        // straight to tabIcon.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.tabIcon, voiceIcon);
        }
        // Example: setTitle alone leaves 0x1, which matches 0x9 here but neither 0xa nor 0xc, so
        // only the title text is set.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public static HomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, including null, throws.
        if (!"layout/activity_home_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new HomeBinding(bindingComponent, view);
    }
}
