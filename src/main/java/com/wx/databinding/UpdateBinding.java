/*
 * Shows an app-update prompt from a VersionInfo. The prompt has a version line built from a format
 * string, the release remark, a close image that is visible only when the update is not forced,
 * and an update button. Setters for the update listener, the VersionInfo and the close listener
 * each set one bit and request a rebind. executeBindings takes and clears the bits, reads the
 * VersionInfo once, and applies text, visibility and listeners only where their bits or the
 * full-refresh bit 0x8 are set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.VersionInfo;
import com.pridera.R;

public class UpdateBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits are 0x1 update listener, 0x2 VersionInfo, 0x4 close listener and 0x8 full refresh. Bits
     * 0x10 and 0x20 are only set on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1;
    private View.OnClickListener mUpdateClick;
    private VersionInfo mUpdate;
    private View.OnClickListener mCloseClick;

    private final LinearLayout root;
    private final ImageView closeImage;
    private final TextView versionText;
    private final TextView remarkText;
    /**
     * The button is public, so callers can reach it directly as well as setting its listener
     * through setUpdateClick.
     */
    public final Button updateButton;

    public UpdateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.closeImage = (ImageView) bindings[1];
        this.closeImage.setTag(null);
        this.versionText = (TextView) bindings[2];
        this.versionText.setTag(null);
        this.remarkText = (TextView) bindings[3];
        this.remarkText.setTag(null);
        this.updateButton = (Button) bindings[4];
        this.updateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 539 :
                setUpdateClick((View.OnClickListener) variable);
                return true;
            case 554 :
                setUpdate((VersionInfo) variable);
                return true;
            case 182 :
                setCloseClick((View.OnClickListener) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUpdateClick(View.OnClickListener updateClick) {
        this.mUpdateClick = updateClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(539);
        super.requestRebind();
    }
    public void setUpdate(VersionInfo update) {
        this.mUpdate = update;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(554);
        super.requestRebind();
    }
    /**
     * Returns the last value passed to setUpdate, which may be null, and leaves the dirty flags
     * untouched.
     */
    public VersionInfo getUpdate() {
        return mUpdate;
    }


    public void setCloseClick(View.OnClickListener closeClick) {
        this.mCloseClick = closeClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(182);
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
        final View.OnClickListener updateClick = mUpdateClick;
        final VersionInfo update = mUpdate;
        final View.OnClickListener closeClick = mCloseClick;

        boolean updateForceUpdate = false;
        java.lang.String updateRemark = null;
        int closeImageGONECloseImageVISIBLE = 0;
        java.lang.String versionTextGetResourcesGetStringR2StringFormatVersionUpdateGetVersionName = null;
        java.lang.String updateVersionName = null;

        // 0xa is the VersionInfo bit plus full refresh. With a null update, the remark and version
        // name stay null and forceUpdate stays false. In that case the close image is shown and
        // the version line is formatted with a null argument.
        if ((dirtyFlags & 0xaL) != 0) {
            if(update != null) {
                // read update.remark
                updateRemark = update.getRemark();
                // read update.forceUpdate
                updateForceUpdate = update.isForceUpdate();
                // read update.versionName
                updateVersionName = update.getVersionName();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(updateForceUpdate) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read !update.forceUpdate
            updateForceUpdate = !updateForceUpdate;
            // read !update.forceUpdate ? View.VISIBLE : View.GONE
            closeImageGONECloseImageVISIBLE = (updateForceUpdate) ? (View.VISIBLE) : (View.GONE);
            // read R.string.format_version
            versionTextGetResourcesGetStringR2StringFormatVersionUpdateGetVersionName = versionText.getResources().getString(R.string.format_version, updateVersionName);
        }
        // 0xc is the close-listener bit plus full refresh. The close image's listener and its
        // visibility use separate masks, so changing one leaves the other as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            this.closeImage.setOnClickListener(closeClick);
        }
        // Visibility comes from the negated forceUpdate. A forced update gives View.GONE, while a
        // normal or missing one gives View.VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            this.closeImage.setVisibility(closeImageGONECloseImageVISIBLE);
            TextViewBindingAdapter.setText(this.versionText, versionTextGetResourcesGetStringR2StringFormatVersionUpdateGetVersionName);
            TextViewBindingAdapter.setText(this.remarkText, updateRemark);
        }
        // 0x9 is the update-listener bit plus full refresh.
        if ((dirtyFlags & 0x9L) != 0) {
            this.updateButton.setOnClickListener(updateClick);
        }
    }

    public static UpdateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException with the actual tag in its
        // message.
        if (!"layout/activity_update_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateBinding(bindingComponent, view);
    }
}
