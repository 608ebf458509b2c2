/*
 * Binds a settings screen. Ten variables feed an included toolbar, seven clickable rows and a
 * version label, and a second version label is built from BasicApp.versionName and a string
 * resource. Each setter stores its value, sets a single bit from 0x1 to 0x200 and requests a
 * rebind; invalidateAll sets 0x400, which every mask in executeBindings includes. executeBindings
 * snapshots and clears the bits, writes each changed value to its view or to the toolbar binding,
 * and finally flushes the toolbar so both layers update in one pass. The listener-to-row pairing
 * does not follow the ordinal names and is spelled out where the rows are written.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.BasicApp;
import com.pridera.R;

public class SettingBinding extends ViewDataBinding {
    /**
     * There are 11 slots: 0 to 9 are the views of this layout and 10 is the included toolbar
     * binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{10}, new int[]{R.layout.include_toolbar});
        // No views are found by id alone, so every slot comes from a binding tag or the include.
        sViewsWithIds = null;
    }

    private final IncludeToolbarBinding toolbar;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final LinearLayout thirdLayout;
    private final LinearLayout fourthLayout;
    private final LinearLayout fifthLayout;
    private final LinearLayout sixthLayout;
    private final TextView versionText;
    private final LinearLayout seventhLayout;
    private final TextView versionValueText;
    private final TextView footerLayout;
    /**
     * Bits: 0x1 first, 0x2 version, 0x4 second, 0x8 third, 0x10 fourth, 0x20 fifth, 0x40 detail,
     * 0x80 sixth, 0x100 logout, 0x200 seventh, 0x400 full rebind.
     */
    private long mDirtyFlags = -1L;
    private View.OnClickListener mFirstClickListener;
    private String mVersion;
    private View.OnClickListener mSecondClickListener;
    private View.OnClickListener mThirdClickListener;
    private View.OnClickListener mFourthClickListener;
    private View.OnClickListener mFifthClickListener;
    private ActionItem mDetail;
    private View.OnClickListener mSixthClickListener;
    private String mLogout;
    private View.OnClickListener mSeventhClickListener;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 observable fields, and onFieldChange below reports no changes, so edits inside
        // the toolbar binding set no bit here.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.toolbar = (IncludeToolbarBinding) bindings[10];
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[2];
        this.thirdLayout.setTag(null);
        this.fourthLayout = (LinearLayout) bindings[3];
        this.fourthLayout.setTag(null);
        this.fifthLayout = (LinearLayout) bindings[4];
        this.fifthLayout.setTag(null);
        this.sixthLayout = (LinearLayout) bindings[5];
        this.sixthLayout.setTag(null);
        this.versionText = (TextView) bindings[6];
        this.versionText.setTag(null);
        this.seventhLayout = (LinearLayout) bindings[7];
        this.seventhLayout.setTag(null);
        this.versionValueText = (TextView) bindings[8];
        this.versionValueText.setTag(null);
        this.footerLayout = (TextView) bindings[9];
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        // The toolbar is invalidated as well, so a full rebind rewrites its views even though this
        // class forwards only two values into it.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work makes this binding report pending too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ten ids are handled. Any other id returns false, and a value of the wrong type fails its
        // cast.
        boolean variableSet = true;
        switch (variableId) {
            case 3:
                setFirstClickListener((View.OnClickListener) variable);
                break;
            case 101:
                setSecondClickListener((View.OnClickListener) variable);
                break;
            case 237:
                setFifthClickListener((View.OnClickListener) variable);
                break;
            case 72:
                setVersion((String) variable);
                break;
            case 305:
                setFourthClickListener((View.OnClickListener) variable);
                break;
            case 21:
                setSixthClickListener((View.OnClickListener) variable);
                break;
            case 527:
                setLogout((String) variable);
                break;
            case 189:
                setSeventhClickListener((View.OnClickListener) variable);
                break;
            case 290:
                setDetail((ActionItem) variable);
                break;
            case 539:
                setThirdClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFirstClickListener(View.OnClickListener FirstClickListener) {
        this.mFirstClickListener = FirstClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setVersion(String Version) {
        this.mVersion = Version;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    public void setSecondClickListener(View.OnClickListener SecondClickListener) {
        this.mSecondClickListener = SecondClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    public void setThirdClickListener(View.OnClickListener ThirdClickListener) {
        this.mThirdClickListener = ThirdClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(539);
        super.requestRebind();
    }

    public void setFourthClickListener(View.OnClickListener FourthClickListener) {
        this.mFourthClickListener = FourthClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }

    public void setFifthClickListener(View.OnClickListener FifthClickListener) {
        this.mFifthClickListener = FifthClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    public void setDetail(ActionItem Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setSixthClickListener(View.OnClickListener SixthClickListener) {
        this.mSixthClickListener = SixthClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * executeBindings uses this string as the toolbar title, not as the text of any row.
     */
    public void setLogout(String Logout) {
        this.mLogout = Logout;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setSeventhClickListener(View.OnClickListener SeventhClickListener) {
        this.mSeventhClickListener = SeventhClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final View.OnClickListener firstClickListener = this.mFirstClickListener;
        final String version = this.mVersion;
        final View.OnClickListener secondClickListener = this.mSecondClickListener;
        final View.OnClickListener thirdClickListener = this.mThirdClickListener;
        final View.OnClickListener fourthClickListener = this.mFourthClickListener;
        final View.OnClickListener fifthClickListener = this.mFifthClickListener;
        final ActionItem detail = this.mDetail;
        final View.OnClickListener sixthClickListener = this.mSixthClickListener;
        final String logout = this.mLogout;
        final View.OnClickListener seventhClickListener = this.mSeventhClickListener;
        java.lang.String versionValueTextResourcesGetStringTextVersionWRVersionName = null;
        // The current_version string is formatted with BasicApp.versionName only on a full rebind,
        // so a change to versionName appears only after the next invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {
            // read BasicApp.versionName
            final java.lang.String versionName = BasicApp.versionName;
            // read @string/current_version
            versionValueTextResourcesGetStringTextVersionWRVersionName = this.versionValueText.getResources().getString(R.string.current_version, versionName);
        }
        // 0x440 is the detail bit 0x40 plus the full bit 0x400. The ActionItem is forwarded to the
        // toolbar as it is, null included.
        if ((dirtyFlags & 0x440L) != 0) {
            this.toolbar.setActionItem(detail);
        }
        // For example, setLogout("Log out") gives the word 0x100. 0x100&0x500 is nonzero, so the
        // toolbar title changes, and no other mask in this method includes 0x100.
        if ((dirtyFlags & 0x500L) != 0) {
            this.toolbar.setTitle(logout);
        }
        // Row pairings: secondLayout takes the sixth listener, thirdLayout the fifth, fourthLayout
        // the first, fifthLayout the seventh, sixthLayout the second, seventhLayout the third and
        // footerLayout the fourth. firstLayout, the root, gets none.
        if ((dirtyFlags & 0x480L) != 0) {
            this.secondLayout.setOnClickListener(sixthClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.thirdLayout.setOnClickListener(fifthClickListener);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.fourthLayout.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.fifthLayout.setOnClickListener(seventhClickListener);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.sixthLayout.setOnClickListener(secondClickListener);
        }
        // versionText shows the version string passed to setVersion, separate from the
        // resource-built label written to versionValueText below.
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, version);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.seventhLayout.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setText(this.versionValueText, versionValueTextResourcesGetStringTextVersionWRVersionName);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.footerLayout.setOnClickListener(fourthClickListener);
        }
        // Flushes the toolbar after setActionItem and setTitle, so its views update within this
        // same pass.
        toolbar.executePendingBindings();
    }

    public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for the activity_setting layout is accepted.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
    }
}
