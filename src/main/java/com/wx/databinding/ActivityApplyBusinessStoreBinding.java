/*
 * Binds the store-application screen to seven variables: a business type that supplies photo tips,
 * two action items and a string for the included toolbar, bank info, a click listener and a remark
 * count. Each setter stores its value, ORs one bit from 0x1 to 0x40 into dirtyFlags and requests a
 * rebind. executeBindings() then snapshots and clears the flags under the lock and updates only
 * the views whose bits are set. Bit 0x80 marks a full refresh: invalidateAll() sets it from the
 * constructor, and every block in executeBindings() accepts it. The included toolbar binding is
 * invalidated, checked for pending work and executed together with this one.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.mine.interconnection.InterconnectionTypeAdapter;
import com.wx.retrofit.bean.BankInfo;
import com.wx.widget.UploadPictureLayout;
import com.pridera.R;

public class ActivityApplyBusinessStoreBinding extends android.databinding.ViewDataBinding {
    /**
     * The size 15 matches the 15 slots that mapBindings fills. Slot 8 receives the
     * include_toolbar_right_text binding that is nested under the root view.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares one included layout under the root (index 0) and stores its binding in slot 8
        // of the bindings array.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{8}, new int[]{R.layout.include_toolbar_right_text});
        // Views located by id rather than by binding tag go to slots 9 to 14, which are the edit
        // texts and the two picture uploaders.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editAccountHolder, 9);
        sViewsWithIds.put(R.id.editBankAccount, 10);
        sViewsWithIds.put(R.id.editCardNumber, 11);
        sViewsWithIds.put(R.id.uploadPictureLayoutCover, 12);
        sViewsWithIds.put(R.id.uploadPictureLayoutAlbum, 13);
        sViewsWithIds.put(R.id.editRemark, 14);
    }

    /**
     * Starting at -1 sets every bit before construction ends; the constructor's invalidateAll()
     * then replaces it with 0x80.
     */
    private long dirtyFlags = -1;
    public final EditText accountHolderEdit;
    public final EditText bankAccountEdit;
    public final EditText cardNumberEdit;
    public final EditText remarkEdit;
    /**
     * Kept so that this binding can push toolbar values into the include and drive the include's
     * own rebinding from invalidateAll(), hasPendingBindings() and executeBindings().
     */
    private final ToolbarRightTextBinding toolbarInclude;
    private final LinearLayout rootLayout;
    private final LinearLayout uploadLayout;
    private final TextView bankNameText;
    private final TextView coverTipText;
    private final TextView coverRatioText;
    private final TextView albumTipText;
    private final TextView albumRatioText;
    private final TextView countText;
    public final UploadPictureLayout albumPictureLayout;
    public final UploadPictureLayout coverPictureLayout;

    private InterconnectionTypeAdapter.BusinessType photoTips;
    private ActionItem selectedItem;
    private BankInfo applyInfo;
    private View.OnClickListener clickListener;
    private ActionItem otherItem;
    private int remarkCount;
    private String remark;

    public ActivityApplyBusinessStoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The final 0 is the count of observed local fields, which is why onFieldChange() has
        // nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.accountHolderEdit = (EditText) bindings[9];
        this.bankAccountEdit = (EditText) bindings[10];
        this.cardNumberEdit = (EditText) bindings[11];
        this.remarkEdit = (EditText) bindings[14];
        this.toolbarInclude = (ToolbarRightTextBinding) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view; each tagged view below
        // gets the same treatment, while the views found by id are left as they are.
        this.rootLayout.setTag(null);
        this.uploadLayout = (LinearLayout) bindings[1];
        this.uploadLayout.setTag(null);
        this.bankNameText = (TextView) bindings[2];
        this.bankNameText.setTag(null);
        this.coverTipText = (TextView) bindings[3];
        this.coverTipText.setTag(null);
        this.coverRatioText = (TextView) bindings[4];
        this.coverRatioText.setTag(null);
        this.albumTipText = (TextView) bindings[5];
        this.albumTipText.setTag(null);
        this.albumRatioText = (TextView) bindings[6];
        this.albumRatioText.setTag(null);
        this.countText = (TextView) bindings[7];
        this.countText.setTag(null);
        this.albumPictureLayout = (UploadPictureLayout) bindings[13];
        this.coverPictureLayout = (UploadPictureLayout) bindings[12];
        setRootTag(root);
        // Makes the first executeBindings() pass fill every bound view, including the fixed tip
        // texts that only a full refresh writes.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending variable bits are dropped, but no
            // update is lost because every block in executeBindings() also accepts 0x80.
            dirtyFlags = 0x80L;
        }
        // The include is invalidated as well so that its own views refresh in the same pass.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for this binding.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps each numeric variable id to its setter and returns false for any other id. A value
        // of the wrong type throws ClassCastException, and a null for id 520 throws
        // NullPointerException when the Integer is unboxed.
        switch (variableId) {
            case 41:
                setPhotoTips((InterconnectionTypeAdapter.BusinessType) variable);
                break;
            case 444:
                setSelectedItem((ActionItem) variable);
                break;
            case 58:
                setApplyInfo((BankInfo) variable);
                break;
            case 57:
                setClickListener((View.OnClickListener) variable);
                break;
            case 290:
                setOtherItem((ActionItem) variable);
                break;
            case 520:
                setRemarkCount((Integer) variable);
                break;
            case 527:
                setRemark((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSelectedItem(ActionItem SelectedItem) {
        // Every setter here follows the same pattern: store the value, mark its bit under the
        // lock, notify property observers, then schedule executeBindings().
        this.selectedItem = SelectedItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setPhotoTips(InterconnectionTypeAdapter.BusinessType PhotoTips) {
        this.photoTips = PhotoTips;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setApplyInfo(BankInfo ApplyInfo) {
        this.applyInfo = ApplyInfo;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public void setOtherItem(ActionItem OtherItem) {
        this.otherItem = OtherItem;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setRemarkCount(int RemarkCount) {
        this.remarkCount = RemarkCount;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(520);
        super.requestRebind();
    }

    public void setRemark(String Remark) {
        this.remark = Remark;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under one lock, so a setter that runs while binding is
        // in progress marks its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem selectedItem = this.selectedItem;
        com.wx.mine.interconnection.InterconnectionTypeAdapter.BusinessType photoTips = this.photoTips;
        java.lang.String photoTipsAlbumTip = null;
        java.lang.String photoTipsCoverTip = null;
        com.wx.retrofit.bean.BankInfo applyInfo = this.applyInfo;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String androidStringFormatPhotoRatioPhotoTipsCoverTip = null;
        com.wx.basic.ActionItem otherItem = this.otherItem;
        int remarkCount = this.remarkCount;
        java.lang.String androidStringCount500RemarkCount = null;
        java.lang.String androidStringFormatPhotoRatioPhotoTipsAlbumTip = null;
        java.lang.String applyInfoBankName = null;
        java.lang.String remark = this.remark;
        // 0x82 is the photoTips bit 0x2 or the full refresh bit 0x80. A null photoTips leaves both
        // tips null, and the null is still formatted into format_photo_ratio.
        if ((dirtyFlags & 0x82L) != 0) {

            if (photoTips != null) {
                photoTipsCoverTip = photoTips.getCoverTip();
                photoTipsAlbumTip = photoTips.getAlbumTip();
            }
            androidStringFormatPhotoRatioPhotoTipsCoverTip = coverRatioText.getResources().getString(R.string.format_photo_ratio, photoTipsCoverTip);
            androidStringFormatPhotoRatioPhotoTipsAlbumTip = albumRatioText.getResources().getString(R.string.format_photo_ratio, photoTipsAlbumTip);
        }
        // 0x84 is applyInfo or a full refresh. With a null applyInfo the bank name stays null and
        // the bank text is set to null.
        if ((dirtyFlags & 0x84L) != 0) {

            if (applyInfo != null) {
                applyInfoBankName = applyInfo.getBankName();
            }
        }
        // 0xa0 is remarkCount or a full refresh; for example, a remarkCount of 37 yields "37/500".
        if ((dirtyFlags & 0xa0L) != 0) {

            androidStringCount500RemarkCount = remarkCount + "/500";
        }
        // 0x90 is otherItem, which becomes the toolbar's action item.
        if ((dirtyFlags & 0x90L) != 0) {

            this.toolbarInclude.setActionItem(otherItem);
        }
        // 0x81 is selectedItem, which becomes the toolbar's navigation item.
        if ((dirtyFlags & 0x81L) != 0) {

            this.toolbarInclude.setNavigationItem(selectedItem);
        }
        // 0xc0 is the remark string, which the toolbar receives as its title.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.toolbarInclude.setTitle(remark);
        }
        // 0x88 is clickListener; the upload area gets it, and a null listener is passed through as
        // it is.
        if ((dirtyFlags & 0x88L) != 0) {

            this.uploadLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankNameText, applyInfoBankName);
        }
        // Written only on a full refresh because these two tip texts depend on no variable. Each
        // is a string resource passed to TextFormat.colorText with a fixed colour and two fixed
        // numbers.
        if ((dirtyFlags & 0x80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.coverTipText, TextFormat.colorText(coverTipText.getResources().getString(R.string.upload_store_picture_tip), 0xFFFC573D, 3, 5));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.albumTipText, TextFormat.colorText(albumTipText.getResources().getString(R.string.list_picture_of_store_tip), 0xFFFC573D, 5, 7));
        }

        if ((dirtyFlags & 0x82L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.coverRatioText, androidStringFormatPhotoRatioPhotoTipsCoverTip);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.albumRatioText, androidStringFormatPhotoRatioPhotoTipsAlbumTip);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, androidStringCount500RemarkCount);
        }
        // Runs the include's pending bindings right away, so that the toolbar values pushed above
        // appear in this same pass.
        this.toolbarInclude.executePendingBindings();
    }

    public static ActivityApplyBusinessStoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; any other tag, including null, throws
        // RuntimeException.
        if (!"layout/activity_apply_business_store_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityApplyBusinessStoreBinding(bindingComponent, view);
    }
}
