/*
 * Binds the account screen's layout to a UserBean, a toolbar ActionItem, a title string and
 * thirteen click listeners. The constructor takes the tagged views out of the inflated tree and
 * stores them in final fields. Each setter stores its value, ORs one bit into mDirtyFlags and asks
 * for a rebind; executeBindings later reads and clears those bits and writes only the affected
 * views. The UserBean is also registered as an observed object, so its change notifications set
 * the same bit as setAccountInfo. The included toolbar binding receives the title and action item
 * and is flushed at the end of every binding pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.UserBean;
import com.wx.widget.PictureDraweeView;
import com.pridera.refresh.RefreshLayout;

public class AccountActivityBinding extends ViewDataBinding {
    /**
     * Layout slot 0, the root, includes include_toolbar, whose binding lands in slot 26 of the
     * 27-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sparseIncludes;
    public final RefreshLayout refreshLayout;

    private UserBean accountInfo;
    /**
     * Bits: 1 accountInfo, 2 back, 4 phone, 8 email, 16 nickname, 32 avatar, 64 password, 128
     * wechat, 256 qq, 512 sina, 1024 viewModel, 2048 country, 4096 title, 8192 logout, 16384
     * settings, 32768 help, 65536 full invalidate. Higher bits are only set on the local copy
     * inside executeBindings. All reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags;
    private View.OnClickListener onAvatarClick;
    private View.OnClickListener onBackClick;
    private View.OnClickListener onCountryClick;
    private View.OnClickListener onEmailClick;
    private View.OnClickListener onHelpClick;
    private View.OnClickListener onLogoutClick;
    private View.OnClickListener onNicknameClick;
    private View.OnClickListener onPasswordClick;
    private View.OnClickListener onPhoneClick;
    private View.OnClickListener onQqClick;
    private View.OnClickListener onSettingsClick;
    private View.OnClickListener onSinaClick;
    private View.OnClickListener onWechatClick;
    private ActionItem viewModel;
    private String title;

    static {
        includes = new ViewDataBinding.IncludedLayouts(27);
        includes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{26}, new int[]{com.pridera.R.layout.include_toolbar});
        // No views are looked up by id alone, so every bound view comes from a tagged slot in the
        // bindings array.
        sparseIncludes = null;
    }

    private final IncludeToolbarBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final LinearLayout genderRow;
    private final TextView nicknameText;
    private final LinearLayout countryRow;
    private final TextView phoneStatusText;
    private final LinearLayout helpRow;
    private final TextView emailStatusText;
    private final LinearLayout sinaRow;
    private final TextView qqStatusText;
    private final LinearLayout emailRow;
    private final TextView accountStatusText;
    private final LinearLayout passwordRow;
    private final LinearLayout logoutRow;
    private final LinearLayout wechatRow;
    private final TextView titleText;
    private final LinearLayout phoneRow;
    private final TextView amountText;
    private final LinearLayout nicknameRow;
    private final PictureDraweeView avatarImage;
    private final LinearLayout avatarRow;
    private final TextView wechatStatusText;
    private final LinearLayout settingsRow;
    private final TextView accountNameText;
    private final LinearLayout backRow;
    private final TextView genderDescText;

    public AccountActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable fields this binding tracks; the only one
        // is local field id 0, the UserBean.
        super(bindingComponent, root, 1);
        // All bits are set at first, and invalidateAll at the end of the constructor then narrows
        // them to the full-invalidate bit.
        mDirtyFlags = -1L;
        // mapBindings walks the view tree and places each tagged view in its numbered slot, with
        // the toolbar include binding in slot 26.
        Object[] bindings = mapBindings(bindingComponent, root, 27, includes, sparseIncludes);
        toolbarBinding = ((IncludeToolbarBinding) bindings[26]);
        rootLayout = ((LinearLayout) bindings[0]);
        // Clearing the tags that mapBindings used frees each view's tag once its reference is held
        // in a field; the same step repeats for every view below.
        rootLayout.setTag(null);
        genderRow = ((LinearLayout) bindings[10]);
        genderRow.setTag(null);
        nicknameText = ((TextView) bindings[11]);
        nicknameText.setTag(null);
        countryRow = ((LinearLayout) bindings[12]);
        countryRow.setTag(null);
        phoneStatusText = ((TextView) bindings[13]);
        phoneStatusText.setTag(null);
        helpRow = ((LinearLayout) bindings[14]);
        helpRow.setTag(null);
        emailStatusText = ((TextView) bindings[15]);
        emailStatusText.setTag(null);
        sinaRow = ((LinearLayout) bindings[16]);
        sinaRow.setTag(null);
        qqStatusText = ((TextView) bindings[17]);
        qqStatusText.setTag(null);
        emailRow = ((LinearLayout) bindings[18]);
        emailRow.setTag(null);
        accountStatusText = ((TextView) bindings[19]);
        accountStatusText.setTag(null);
        passwordRow = ((LinearLayout) bindings[2]);
        passwordRow.setTag(null);
        logoutRow = ((LinearLayout) bindings[20]);
        logoutRow.setTag(null);
        wechatRow = ((LinearLayout) bindings[21]);
        wechatRow.setTag(null);
        titleText = ((TextView) bindings[22]);
        titleText.setTag(null);
        phoneRow = ((LinearLayout) bindings[23]);
        phoneRow.setTag(null);
        amountText = ((TextView) bindings[24]);
        amountText.setTag(null);
        nicknameRow = ((LinearLayout) bindings[25]);
        nicknameRow.setTag(null);
        avatarImage = ((PictureDraweeView) bindings[3]);
        avatarImage.setTag(null);
        avatarRow = ((LinearLayout) bindings[4]);
        avatarRow.setTag(null);
        wechatStatusText = ((TextView) bindings[5]);
        wechatStatusText.setTag(null);
        settingsRow = ((LinearLayout) bindings[6]);
        settingsRow.setTag(null);
        accountNameText = ((TextView) bindings[7]);
        accountNameText.setTag(null);
        backRow = ((LinearLayout) bindings[8]);
        backRow.setTag(null);
        genderDescText = ((TextView) bindings[9]);
        genderDescText.setTag(null);
        refreshLayout = ((RefreshLayout) bindings[1]);
        refreshLayout.setTag(null);
        // Attaches this binding to the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Schedules the first full binding pass, which also disables the refresh layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, replaces any pending bits with 65536 alone. Every mask tested in
            // executeBindings except 131072 contains 65536, so all views are rebound; 131072 is
            // set during the same pass when there are bank cards.
            mDirtyFlags = 65536L;
        }
        // The toolbar include keeps its own dirty state, so it has to be invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setOnNicknameClick((View.OnClickListener) variable);
                return true;
            case 45:
                setOnEmailClick((View.OnClickListener) variable);
                return true;
            case 47:
                setOnPasswordClick((View.OnClickListener) variable);
                return true;
            case 55:
                setOnPhoneClick((View.OnClickListener) variable);
                return true;
            case 62:
                setOnQqClick((View.OnClickListener) variable);
                return true;
            case 212:
                setOnBackClick((View.OnClickListener) variable);
                return true;
            case 290:
                setViewModel((ActionItem) variable);
                return true;
            case 303:
                setOnLogoutClick((View.OnClickListener) variable);
                return true;
            case 327:
                setOnSettingsClick((View.OnClickListener) variable);
                return true;
            case 340:
                setOnAvatarClick((View.OnClickListener) variable);
                return true;
            case 378:
                setOnWechatClick((View.OnClickListener) variable);
                return true;
            case 410:
                setOnCountryClick((View.OnClickListener) variable);
                return true;
            case 527:
                setTitle((String) variable);
                return true;
            case 546:
                setAccountInfo((UserBean) variable);
                return true;
            case 570:
                setOnHelpClick((View.OnClickListener) variable);
                return true;
            case 572:
                setOnSinaClick((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers of the property id, then request a rebind. The rebind runs later, so several
     * setter calls made in a row are applied in one pass.
     */
    public void setOnBackClick(View.OnClickListener onBackClick) {
        this.onBackClick = onBackClick;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    public void setOnPhoneClick(View.OnClickListener onPhoneClick) {
        this.onPhoneClick = onPhoneClick;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setOnEmailClick(View.OnClickListener onEmailClick) {
        this.onEmailClick = onEmailClick;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void setOnNicknameClick(View.OnClickListener onNicknameClick) {
        this.onNicknameClick = onNicknameClick;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setAccountInfo(UserBean accountInfo) {
        // Moves the observer registration in local slot 0 to the new bean before it is stored.
        // Change notifications from that bean then arrive in onFieldChange with localFieldId 0,
        // and a null bean leaves nothing registered.
        updateRegistration(0, accountInfo);
        this.accountInfo = accountInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(546);
        super.requestRebind();
    }

    public UserBean getAccountInfo() {
        return accountInfo;
    }

    public void setOnAvatarClick(View.OnClickListener onAvatarClick) {
        this.onAvatarClick = onAvatarClick;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }

    public void setOnPasswordClick(View.OnClickListener onPasswordClick) {
        this.onPasswordClick = onPasswordClick;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public void setOnWechatClick(View.OnClickListener onWechatClick) {
        this.onWechatClick = onWechatClick;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(378);
        super.requestRebind();
    }

    public void setOnQqClick(View.OnClickListener onQqClick) {
        this.onQqClick = onQqClick;
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setOnSinaClick(View.OnClickListener onSinaClick) {
        this.onSinaClick = onSinaClick;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(572);
        super.requestRebind();
    }

    public void setViewModel(ActionItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setOnCountryClick(View.OnClickListener onCountryClick) {
        this.onCountryClick = onCountryClick;
        synchronized (this) {
            mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(410);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setOnLogoutClick(View.OnClickListener onLogoutClick) {
        this.onLogoutClick = onLogoutClick;
        synchronized (this) {
            mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }

    public void setOnSettingsClick(View.OnClickListener onSettingsClick) {
        this.onSettingsClick = onSettingsClick;
        synchronized (this) {
            mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(327);
        super.requestRebind();
    }

    public void setOnHelpClick(View.OnClickListener onHelpClick) {
        this.onHelpClick = onHelpClick;
        synchronized (this) {
            mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(570);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccountInfo((UserBean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a notification with fieldId 0 marks the account bit; any other field id returns false
     * and changes nothing.
     */
    private boolean onChangeAccountInfo(UserBean object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read into locals once, so each view gets one consistent value even if a
        // setter changes a field mid-pass.
        View.OnClickListener onBackClick = this.onBackClick;
        View.OnClickListener onPhoneClick = this.onPhoneClick;
        View.OnClickListener onEmailClick = this.onEmailClick;
        View.OnClickListener onNicknameClick = this.onNicknameClick;
        UserBean accountInfo = this.accountInfo;
        View.OnClickListener onAvatarClick = this.onAvatarClick;
        View.OnClickListener onPasswordClick = this.onPasswordClick;
        View.OnClickListener onWechatClick = this.onWechatClick;
        View.OnClickListener onQqClick = this.onQqClick;
        View.OnClickListener onSinaClick = this.onSinaClick;
        ActionItem viewModel = this.viewModel;
        View.OnClickListener onCountryClick = this.onCountryClick;
        String title = this.title;
        View.OnClickListener onLogoutClick = this.onLogoutClick;
        View.OnClickListener onSettingsClick = this.onSettingsClick;
        View.OnClickListener onHelpClick = this.onHelpClick;
        String payActionText = null;
        String mobile = null;
        String headPhotoPath = null;
        int count = 0;
        UserBean.Gender gender = null;
        String birthday = null;
        String qq = null;
        UserBean.AuthStatus status = null;
        String nickName = null;
        String openId = null;
        boolean isBankcardEmpty = false;
        String phoneStatusDesc;
        String emailStatusDesc;
        String qqStatusDesc;
        String genderDesc;
        String authStatusDesc;
        CharSequence formattedMobile;
        // 65537 is 65536 | 1, so this branch runs on a full invalidate or an account change. With
        // a null accountInfo the defaults stay in place: count 0 and every string null.
        if ((dirtyFlags & 65537L) != 0) {
            if (accountInfo != null) {
                payActionText = accountInfo.getPayActionText();
                mobile = accountInfo.getMobile();
                headPhotoPath = accountInfo.getHeadPhotoPath();
                count = accountInfo.getBankcardCount();
                gender = accountInfo.getGender();
                birthday = accountInfo.getBirthday();
                qq = accountInfo.getQq();
                status = accountInfo.getAuthStatus();
                nickName = accountInfo.getNickName();
                openId = accountInfo.getOpenId();
            }
            // Runs even when mobile is null, and the result is shown in accountNameText.
            formattedMobile = TextFormat.format((CharSequence) mobile);
            // Example: a count of 0 makes isBankcardEmpty true; a count of 3 makes it false.
            isBankcardEmpty = count == 0;
            boolean isQqEmpty = TextUtils.isEmpty(qq);
            boolean isOpenIdEmpty = TextUtils.isEmpty(openId);
            // Bank cards present sets bit 131072 on the local copy, and that bit later selects the
            // count wording for amountText.
            if ((dirtyFlags & 65537L) != 0) {
                if (isBankcardEmpty) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
            }
            if ((dirtyFlags & 65537L) != 0) {
                if (isQqEmpty) {
                    dirtyFlags |= 16777216L;
                } else {
                    dirtyFlags |= 8388608L;
                }
            }
            if ((dirtyFlags & 65537L) != 0) {
                if (isOpenIdEmpty) {
                    dirtyFlags = dirtyFlags | 1048576L | 4194304L;
                } else {
                    dirtyFlags = dirtyFlags | 524288L | 2097152L;
                }
            }
            // A missing gender or auth status gives null text, which clears the matching TextView.
            genderDesc = gender != null ? gender.getGenderDesc() : null;
            authStatusDesc = status != null ? status.getStatusDesc() : null;
            // Each status text uses the unbind string when its tested value is empty (null or
            // length 0 for TextUtils.isEmpty) and already_bind otherwise. The same rule applies to
            // the two choices that follow.
            if (isQqEmpty) {
                phoneStatusDesc = phoneStatusText.getResources().getString(com.pridera.R.string.unbind);
            } else {
                phoneStatusDesc = phoneStatusText.getResources().getString(com.pridera.R.string.already_bind);
            }
            if (isOpenIdEmpty) {
                emailStatusDesc = emailStatusText.getResources().getString(com.pridera.R.string.unbind);
            } else {
                emailStatusDesc = emailStatusText.getResources().getString(com.pridera.R.string.already_bind);
            }
            if (isOpenIdEmpty) {
                qqStatusDesc = qqStatusText.getResources().getString(com.pridera.R.string.unbind);
            } else {
                qqStatusDesc = qqStatusText.getResources().getString(com.pridera.R.string.already_bind);
            }
        } else {
            // These nulls are never written to views, because the views that use them are only
            // updated under the same 65537 mask.
            genderDesc = null;
            phoneStatusDesc = null;
            formattedMobile = null;
            authStatusDesc = null;
            emailStatusDesc = null;
            qqStatusDesc = null;
        }
        // Example: a count of 3 has set bit 131072, so amount_of_sheet is formatted with 3. A
        // count of 0 falls through to the unbind string below.
        String amountDesc = null;
        if ((dirtyFlags & 131072L) != 0) {
            amountDesc = amountText.getResources().getString(com.pridera.R.string.amount_of_sheet, Integer.valueOf(count));
        }
        // On an account or full update, an empty card list overrides amountDesc with the unbind
        // string. Otherwise amountDesc is reset to null, but amountText is not touched in that
        // case.
        if ((dirtyFlags & 65537L) != 0) {
            if (isBankcardEmpty) {
                amountDesc = amountText.getResources().getString(com.pridera.R.string.unbind);
            }
        } else {
            amountDesc = null;
        }
        // 66560 is 65536 | 1024: the toolbar's action item is pushed when viewModel changes or on
        // a full invalidate.
        if ((dirtyFlags & 66560L) != 0) {
            toolbarBinding.setActionItem(viewModel);
        }
        // 69632 is 65536 | 4096, the title bit.
        if ((dirtyFlags & 69632L) != 0) {
            toolbarBinding.setTitle(title);
        }
        if ((dirtyFlags & 65792L) != 0) {
            genderRow.setOnClickListener(onQqClick);
        }
        // All account-derived texts and the avatar are written together, because they share the
        // 65537 condition.
        if ((dirtyFlags & 65537L) != 0) {
            TextViewBindingAdapter.setText(nicknameText, birthday);
            TextViewBindingAdapter.setText(phoneStatusText, phoneStatusDesc);
            TextViewBindingAdapter.setText(emailStatusText, emailStatusDesc);
            TextViewBindingAdapter.setText(qqStatusText, qqStatusDesc);
            TextViewBindingAdapter.setText(accountStatusText, authStatusDesc);
            TextViewBindingAdapter.setText(titleText, payActionText);
            TextViewBindingAdapter.setText(amountText, amountDesc);
            // The avatar URL goes through PictureDraweeView's resized-loading helper and may be
            // null when there is no account.
            PictureDraweeView.loadResizedPictureUrl(avatarImage, headPhotoPath);
            TextViewBindingAdapter.setText(wechatStatusText, nickName);
            TextViewBindingAdapter.setText(accountNameText, formattedMobile);
            TextViewBindingAdapter.setText(genderDescText, genderDesc);
        }
        // Each listener block tests 65536 plus that listener's own bit, for example 67584 = 65536
        // | 2048 for the country row.
        if ((dirtyFlags & 67584L) != 0) {
            countryRow.setOnClickListener(onCountryClick);
        }
        if ((dirtyFlags & 98304L) != 0) {
            helpRow.setOnClickListener(onHelpClick);
        }
        if ((dirtyFlags & 66048L) != 0) {
            sinaRow.setOnClickListener(onSinaClick);
        }
        if ((dirtyFlags & 65544L) != 0) {
            emailRow.setOnClickListener(onEmailClick);
        }
        if ((dirtyFlags & 65600L) != 0) {
            passwordRow.setOnClickListener(onPasswordClick);
        }
        if ((dirtyFlags & 73728L) != 0) {
            logoutRow.setOnClickListener(onLogoutClick);
        }
        if ((dirtyFlags & 65664L) != 0) {
            wechatRow.setOnClickListener(onWechatClick);
        }
        if ((dirtyFlags & 65540L) != 0) {
            phoneRow.setOnClickListener(onPhoneClick);
        }
        if ((dirtyFlags & 65552L) != 0) {
            nicknameRow.setOnClickListener(onNicknameClick);
        }
        if ((dirtyFlags & 65568L) != 0) {
            avatarRow.setOnClickListener(onAvatarClick);
        }
        if ((dirtyFlags & 81920L) != 0) {
            settingsRow.setOnClickListener(onSettingsClick);
        }
        if ((dirtyFlags & 65538L) != 0) {
            backRow.setOnClickListener(onBackClick);
        }
        // Pull-to-refresh is switched off only on a full invalidate, which the constructor
        // triggers.
        if ((dirtyFlags & 65536L) != 0) {
            refreshLayout.setEnabled(false);
        }
        // The toolbar's variables were set above, so flushing it here makes the toolbar update in
        // the same pass as this layout.
        toolbarBinding.executePendingBindings();
    }

    /**
     * Accepts only a root view tagged "layout/activity_account_0"; any other tag, null included,
     * throws a RuntimeException that names the tag it found.
     */
    public static AccountActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_account_0".equals(view.getTag())) {
            return new AccountActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
