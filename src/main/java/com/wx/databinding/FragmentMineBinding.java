/*
 * Binds the fragment_mine layout to a UserInfo object, a card picture URL, a subtitle, two flags
 * and many click listeners. Each setter stores its value, ORs its own bit into mDirtyFlags under
 * the lock and requests a rebind. executeBindings later takes and clears those bits, works out
 * only the dirty derived values, and writes only to the views whose masks match. The user object
 * is also observed as local field 0, so a whole-object change on it re-marks bit 0x1 through
 * onFieldChange. Bit 0x100000000 is set by invalidateAll and is part of every mask, so it forces a
 * full pass; the constructor requests one after mapping the 42 view slots.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.UserInfo;
import com.wx.util.Validator;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

/**
 * The ViewDataBinding base class provides mapBindings, requestRebind, updateRegistration and the
 * observer callbacks; this subclass keeps the view references, the variable values and the dirty
 * bits that tie them together.
 */
public class FragmentMineBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are reached only by id and carry no expressions. Their slots, 36 to 39, follow
     * the expression-bound slots 0 to 35 in the bindings array; the order and cart tiles take 40 and 41.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.scrollView, 36);
        sViewsWithIds.put(R.id.img_hongbao, 37);
        sViewsWithIds.put(R.id.textView7, 38);
        sViewsWithIds.put(R.id.toolbar, 39);

    }

    /**
     * Public views are reachable by the owning code. ivHongbao, nsvContent, tvGoldCount and
     * toolbar are located only by id and executeBindings never writes to them; ivNotification,
     * ivScan and tvHeaderTitle do receive bound values.
     */
    public final ImageView ivHongbao;

    public final ImageView ivNotification;

    public final ImageView ivScan;

    /**
     * Root view at slot 0; executeBindings never writes to it.
     */
    private final FrameLayout mboundView0;

    public final NestedScrollView nsvContent;
    /**
     * Listener fields are read only inside executeBindings, which copies them to locals after it
     * has cleared the dirty bits. A setter that runs between those two steps sets its bit again,
     * so its value is applied on the next pass at the latest.
     */
    private OnClickListener mOnTopClickListener;

    private OnClickListener mOnOrderClickListener;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView10;
    private final LinearLayout mboundView11;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    private final TextView mboundView17;
    private final LinearLayout mboundView18;
    private final LinearLayout mboundView19;
    private OnClickListener mOnWalletClickListener;
    private final PictureDraweeView mboundView2;
    private final TextView mboundView20;
    private final LinearLayout mboundView21;
    private final TextView mboundView22;
    private final LinearLayout mboundView23;
    private final TextView mboundView24;
    private final TextView mboundView25;
    private final View mboundView26;
    private final TextView mboundView27;
    private final TextView mboundView28;
    private final TextView mboundView29;
    private OnClickListener mOnCouponClickListener;
    private final TextView mboundView3;
    private final TextView mboundView30;
    private final TextView mboundView31;

    private OnClickListener mOnAddressClickListener;

    private OnClickListener mOnShareClickListener;
    private final TextView mboundView33;
    private final View mboundView35;
    private final TextView mboundView40;
    private final TextView mboundView41;
    private OnClickListener mOnCopyClickListener;
    private OnClickListener mOnMoneyClickListener;
    private final LinearLayout mboundView4;
    private final TextView mboundView5;
    private final LinearLayout mboundView6;
    private final LinearLayout mboundView7;
    private final TextView mboundView8;
    private final LinearLayout mboundView9;
    public final TextView tvGoldCount;
    public final TextView tvHeaderTitle;
    private OnClickListener mOnFollowClickListener;

    private OnClickListener mOnMemberClickListener;

    public final Toolbar toolbar;
    private OnClickListener mOnLoginClickListener;

    private OnClickListener mOnAvatarClickListener;

    private OnClickListener mOnInviteClickListener;

    private OnClickListener mOnSettingsClickListener;

    private OnClickListener mOnCardClickListener;

    private OnClickListener mOnHelpClickListener;

    private OnClickListener mOnMessageClickListener;

    private OnClickListener mOnRecordClickListener;

    private OnClickListener mOnRedPacketClickListener;

    private OnClickListener mOnBalanceClickListener;

    private OnClickListener mOnTaskClickListener;
    /**
     * Observed object at local field id 0. It is replaced only through setUserInfo, which moves
     * the observer to the new object before storing it.
     */
    private UserInfo mUserInfo;

    private OnClickListener mOnScanClickListener;

    private OnClickListener mOnWithdrawClickListener;

    private OnClickListener mOnBannerClickListener;
    /**
     * Passed as the picture URL to mboundView2 whenever bit 0x20 or the all bit is dirty.
     */
    private String mCardText;
    /**
     * Bit 0x20000000; chooses VISIBLE or INVISIBLE for mboundView33.
     */
    private boolean mShowBadge;
    /**
     * Bit 0x40000000; chooses VISIBLE or INVISIBLE for mboundView35.
     */
    private boolean mIsVip;
    private OnClickListener mOnProfileClickListener;
    /**
     * Bit 0x100. It reaches the screen only through mboundView3, and only when the nickname is
     * blank.
     */
    private String mSubtitle;
    /**
     * Bits 0x1 to 0x80000000 each mark one variable, and 0x100000000 marks everything. Every
     * access goes through synchronized(this). The starting value of -1 is replaced by
     * invalidateAll in the constructor, so hasPendingBindings reports true from construction until
     * the first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views are mapped and stored before setRootTag and invalidateAll, so the first scheduled pass
     * finds every view field assigned.
     */
    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed local field, which setUserInfo uses as id 0.
        super(bindingComponent, root, 1);
        // The 42 slots cover indices 0 to 41. Each cast must match the view type at that index in
        // the layout, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds);
        // Views located only by id keep their tags. Each expression-bound view has its tag set to
        // null right after it is stored, so the tag that mapBindings used to find it stays no
        // longer.
        this.ivHongbao = (ImageView) bindings[37];
        this.ivNotification = (ImageView) bindings[34];
        this.ivNotification.setTag(null);
        this.ivScan = (ImageView) bindings[32];
        this.ivScan.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (PictureDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView35 = (View) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView40 = (TextView) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // nsvContent takes slot 36, registered under R.id.scrollView, and tvGoldCount below takes
        // slot 38, registered under R.id.textView7. Both are fixed by sViewsWithIds.
        this.nsvContent = (NestedScrollView) bindings[36];
        // Expression-bound despite its public name; it receives the order listener when bit 0x4 is
        // dirty.
        this.tvHeaderTitle = (TextView) bindings[12];
        this.tvHeaderTitle.setTag(null);
        this.tvGoldCount = (TextView) bindings[38];
        this.toolbar = (Toolbar) bindings[39];
        // Attaches this binding to the root view so later lookups on that view find it.
        setRootTag(root);
        // Replaces the -1 starting value with only the all bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * This assigns instead of ORing, so any per-variable bits already pending are dropped. Nothing
     * is lost, because the all bit is part of every mask tested in executeBindings.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use, so a bit set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps variable ids to the matching setters. Each cast follows the setter's parameter
        // type, so a wrong type throws ClassCastException. Null passed for the two boolean ids,
        // 296 and 529, throws NullPointerException on unboxing. Any id not listed returns false,
        // telling the caller this binding has no such variable.
        boolean variableSet = true;
        switch (variableId) {
            case 2:
            case 53:
            case 342:
            case 476:
                {
                    break;
                }
            case 3:
                {

                    setOnTopClickListener((View.OnClickListener) variable);
                    break;
                }
            case 4:
                {

                    setOnLoginClickListener((View.OnClickListener) variable);
                    break;
                }
            case 186:
                {

                    setOnHelpClickListener((View.OnClickListener) variable);
                    break;
                }
            case 407:
                {

                    setOnWithdrawClickListener((View.OnClickListener) variable);
                    break;
                }
            case 48:
                {

                    setCardText((String) variable);
                    break;
                }
            case 87:
                {

                    setOnTaskClickListener((View.OnClickListener) variable);
                    break;
                }
            case 123:
                {

                    setOnWalletClickListener((View.OnClickListener) variable);
                    break;
                }
            case 163:
                {

                    setOnRedPacketClickListener((View.OnClickListener) variable);
                    break;
                }
            case 178:
                {

                    setOnProfileClickListener((View.OnClickListener) variable);
                    break;
                }
            case 200:
                {

                    setOnRecordClickListener((View.OnClickListener) variable);
                    break;
                }
            case 213:
                {

                    setOnCardClickListener((View.OnClickListener) variable);
                    break;
                }
            case 219:
                {

                    setOnBalanceClickListener((View.OnClickListener) variable);
                    break;
                }
            case 296:
                {

                    setIsVip((boolean) variable);
                    break;
                }
            case 321:
                {

                    setOnAvatarClickListener((View.OnClickListener) variable);
                    break;
                }
            case 323:
                {

                    setUserInfo((UserInfo) variable);
                    break;
                }
            case 325:
                {

                    setSubtitle((String) variable);
                    break;
                }
            case 331:
                {

                    setOnShareClickListener((View.OnClickListener) variable);
                    break;
                }
            case 372:
                {

                    setOnFollowClickListener((View.OnClickListener) variable);
                    break;
                }
            case 472:
                {

                    setOnMemberClickListener((View.OnClickListener) variable);
                    break;
                }
            case 470:
                {

                    setOnScanClickListener((View.OnClickListener) variable);
                    break;
                }
            case 440:
                {

                    setOnBannerClickListener((View.OnClickListener) variable);
                    break;
                }
            case 567:
                {

                    setOnOrderClickListener((View.OnClickListener) variable);
                    break;
                }
            case 529:
                {

                    setShowBadge((boolean) variable);
                    break;
                }
            case 495:
                {

                    setOnSettingsClickListener((View.OnClickListener) variable);
                    break;
                }
            case 502:
                {

                    setOnAddressClickListener((View.OnClickListener) variable);
                    break;
                }
            case 518:
                {

                    setOnInviteClickListener((View.OnClickListener) variable);
                    break;
                }
            case 547:
                {

                    setOnCouponClickListener((View.OnClickListener) variable);
                    break;
                }
            case 16:
                {

                    setOnMessageClickListener((View.OnClickListener) variable);
                    break;
                }
            default:
                {
                    variableSet = false;
                }
        }
            return variableSet;
    }

    /**
     * Unlike the other listener setters, this one posts no notifyPropertyChanged, and no
     * setVariable id reaches it, so it can only be called directly. Bit 0x4000 makes
     * executeBindings attach the listener to mboundView41.
     */
    public void setOnMoneyClickListener(View.OnClickListener OnMoneyClickListener) {
        this.mOnMoneyClickListener = OnMoneyClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        super.requestRebind();
    }

    /**
     * Like the money setter, it has no setVariable id and sends no notification. Bit 0x40000
     * attaches the listener to mboundView40.
     */
    public void setOnCopyClickListener(View.OnClickListener OnCopyClickListener) {
        this.mOnCopyClickListener = OnCopyClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        super.requestRebind();
    }

    /**
     * Pattern shared by the notifying setters: store the field, OR its bit under the lock, notify
     * with the same id setVariable uses (3 here), then request a rebind. With only 0x2 dirty, the
     * test against mask 0x100000002 is the only one that matches, so mboundView31 alone gets a new
     * listener.
     */
    public void setOnTopClickListener(View.OnClickListener OnTopClickListener) {
        this.mOnTopClickListener = OnTopClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x4; the listener goes to tvHeaderTitle.
     */
    public void setOnOrderClickListener(View.OnClickListener OnOrderClickListener) {
        this.mOnOrderClickListener = OnOrderClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(567);
        super.requestRebind();
    }
    /**
     * Bit 0x8; the listener goes to mboundView13.
     */
    public void setOnWalletClickListener(View.OnClickListener OnWalletClickListener) {
        this.mOnWalletClickListener = OnWalletClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    /**
     * Bit 0x10; the listener goes to mboundView21.
     */
    public void setOnCouponClickListener(View.OnClickListener OnCouponClickListener) {
        this.mOnCouponClickListener = OnCouponClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(547);
        super.requestRebind();
    }
    /**
     * Bit 0x20; executeBindings hands the string to PictureDraweeView.loadPictureUrl for
     * mboundView2.
     */
    public void setCardText(String CardText) {
        this.mCardText = CardText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Bit 0x40; the listener goes to mboundView23.
     */
    public void setOnAddressClickListener(View.OnClickListener OnAddressClickListener) {
        this.mOnAddressClickListener = OnAddressClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(502);
        super.requestRebind();
    }
    /**
     * Bit 0x80; the listener goes to mboundView16.
     */
    public void setOnShareClickListener(View.OnClickListener OnShareClickListener) {
        this.mOnShareClickListener = OnShareClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is part of the nickname mask 0x100000101. A new subtitle therefore re-runs the
     * blank-nickname check and rewrites mboundView3, but none of the user-derived rows.
     */
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(325);
        super.requestRebind();
    }
    /**
     * Bit 0x200; the listener goes to mboundView27.
     */
    public void setOnFollowClickListener(View.OnClickListener OnFollowClickListener) {
        this.mOnFollowClickListener = OnFollowClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(372);
        super.requestRebind();
    }
    /**
     * Bit 0x400; the listener goes to mboundView25.
     */
    public void setOnMemberClickListener(View.OnClickListener OnMemberClickListener) {
        this.mOnMemberClickListener = OnMemberClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(472);
        super.requestRebind();
    }
    /**
     * Bit 0x800; the listener goes to mboundView1.
     */
    public void setOnLoginClickListener(View.OnClickListener OnLoginClickListener) {
        this.mOnLoginClickListener = OnLoginClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x1000; the listener goes to ivNotification.
     */
    public void setOnAvatarClickListener(android.view.View.OnClickListener OnAvatarClickListener) {
        this.mOnAvatarClickListener = OnAvatarClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }
    /**
     * Bit 0x2000; the listener goes to mboundView30.
     */
    public void setOnInviteClickListener(android.view.View.OnClickListener OnInviteClickListener) {
        this.mOnInviteClickListener = OnInviteClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(518);
        super.requestRebind();
    }
    /**
     * Bit 0x8000; the listener goes to mboundView28.
     */
    public void setOnSettingsClickListener(android.view.View.OnClickListener OnSettingsClickListener) {
        this.mOnSettingsClickListener = OnSettingsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(495);
        super.requestRebind();
    }
    /**
     * Bit 0x10000; one listener is shared by mboundView11 and mboundView6.
     */
    public void setOnCardClickListener(android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    /**
     * Bit 0x20000; the listener goes to mboundView14.
     */
    public void setOnHelpClickListener(android.view.View.OnClickListener OnHelpClickListener) {
        this.mOnHelpClickListener = OnHelpClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    /**
     * Bit 0x80000; the listener goes to mboundView17.
     */
    public void setOnMessageClickListener(android.view.View.OnClickListener OnMessageClickListener) {
        this.mOnMessageClickListener = OnMessageClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x100000; the listener goes to mboundView29.
     */
    public void setOnRecordClickListener(android.view.View.OnClickListener OnRecordClickListener) {
        this.mOnRecordClickListener = OnRecordClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    /**
     * Bit 0x200000; the listener goes to mboundView19. The visibility of the red-packet row,
     * mboundView7, comes from the user object instead.
     */
    public void setOnRedPacketClickListener(android.view.View.OnClickListener OnRedPacketClickListener) {
        this.mOnRedPacketClickListener = OnRedPacketClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    /**
     * Bit 0x400000; the listener goes to mboundView4.
     */
    public void setOnBalanceClickListener(android.view.View.OnClickListener OnBalanceClickListener) {
        this.mOnBalanceClickListener = OnBalanceClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }
    /**
     * Bit 0x800000; the listener goes to mboundView9.
     */
    public void setOnTaskClickListener(android.view.View.OnClickListener OnTaskClickListener) {
        this.mOnTaskClickListener = OnTaskClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setUserInfo(UserInfo UserInfo) {
        // This must come before the field is stored. It unregisters the observer from the previous
        // object and registers it on the new one under local id 0; with null, the observer is only
        // removed.
        updateRegistration(0, UserInfo);
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(323);
        super.requestRebind();
    }
    /**
     * Returns the stored object as is; no pass is needed for this value to be current.
     */
    public UserInfo getUserInfo() {
        return mUserInfo;
    }
    /**
     * Bit 0x2000000; the listener goes to ivScan.
     */
    public void setOnScanClickListener(android.view.View.OnClickListener OnScanClickListener) {
        this.mOnScanClickListener = OnScanClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(470);
        super.requestRebind();
    }
    /**
     * Bit 0x4000000; the listener goes to mboundView7, the same view whose visibility follows the
     * red-packet flag.
     */
    public void setOnWithdrawClickListener(android.view.View.OnClickListener OnWithdrawClickListener) {
        this.mOnWithdrawClickListener = OnWithdrawClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(407);
        super.requestRebind();
    }
    /**
     * Bit 0x10000000; the listener goes to mboundView15.
     */
    public void setOnBannerClickListener(android.view.View.OnClickListener OnBannerClickListener) {
        this.mOnBannerClickListener = OnBannerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(440);
        super.requestRebind();
    }
    /**
     * Bit 0x20000000; the value selects the visibility of mboundView33.
     */
    public void setShowBadge(boolean ShowBadge) {
        this.mShowBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    /**
     * Bit 0x40000000; the value selects the visibility of mboundView35.
     */
    public void setIsVip(boolean IsVip) {
        this.mIsVip = IsVip;
        synchronized(this) {
            mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }
    /**
     * Bit 0x80000000; the listener goes to mboundView10.
     */
    public void setOnProfileClickListener(android.view.View.OnClickListener OnProfileClickListener) {
        this.mOnProfileClickListener = OnProfileClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user object, is observed. Returning true lets the base class
        // schedule a rebind; any other id returns false and nothing happens.
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserInfo(UserInfo userInfo, int fieldId) {
        // Only field id 0 marks bit 0x1. Notifications for a specific property id return false, so
        // the screen refreshes from UserInfo only on whole-object notifications or a new
        // setUserInfo call.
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
        // The bits are taken and cleared in one locked step, so setters called while this pass
        // runs leave fresh bits for the next pass. Derived values are computed first, grouped by
        // mask, and the view writes follow.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every write in this pass uses the same values
        // even if a setter replaces a field halfway through.
        View.OnClickListener onTopClickListener = mOnTopClickListener;
        String nowOpencardNum = null;
        View.OnClickListener onOrderClickListener = mOnOrderClickListener;
        View.OnClickListener onWalletClickListener = mOnWalletClickListener;
        View.OnClickListener onCouponClickListener = mOnCouponClickListener;
        String cardText = mCardText;
        View.OnClickListener onAddressClickListener = mOnAddressClickListener;
        View.OnClickListener onShareClickListener = mOnShareClickListener;
        String subtitle = mSubtitle;
        View.OnClickListener onFollowClickListener = mOnFollowClickListener;
        String profitText = null;
        View.OnClickListener onMemberClickListener = mOnMemberClickListener;
        boolean nickNameNotEmpty = false;
        View.OnClickListener onLoginClickListener = mOnLoginClickListener;
        View.OnClickListener onAvatarClickListener = mOnAvatarClickListener;
        boolean userInfoIsNull = false;
        View.OnClickListener onInviteClickListener = mOnInviteClickListener;
        int nowOpencardNumVisibility = 0;
        View.OnClickListener onSettingsClickListener = mOnSettingsClickListener;
        View.OnClickListener onCardClickListener = mOnCardClickListener;
        int partnerVisibility = 0;
        View.OnClickListener onHelpClickListener = mOnHelpClickListener;
        View.OnClickListener onMessageClickListener = mOnMessageClickListener;
        View.OnClickListener onRecordClickListener = mOnRecordClickListener;
        View.OnClickListener onRedPacketClickListener = mOnRedPacketClickListener;
        View.OnClickListener onBalanceClickListener = mOnBalanceClickListener;
        View.OnClickListener onTaskClickListener = mOnTaskClickListener;
        UserInfo userInfo = mUserInfo;
        View.OnClickListener onScanClickListener = mOnScanClickListener;
        String memberCountText = null;
        View.OnClickListener onWithdrawClickListener = mOnWithdrawClickListener;
        View.OnClickListener onBannerClickListener = mOnBannerClickListener;
        boolean showBadge = mShowBadge;
        boolean isVip = mIsVip;
        View.OnClickListener onProfileClickListener = mOnProfileClickListener;
        View.OnClickListener onCopyClickListener = mOnCopyClickListener;
        View.OnClickListener onMoneyClickListener = mOnMoneyClickListener;
        boolean unreadMessage;
        CharSequence nickNameText;
        int redPacketVisibility;

        // Mask 0x100000101 covers the user object, the subtitle and the all bit. Each of the three
        // can change what mboundView3 shows.
        if ((dirtyFlags & 0x100000101L) != 0) {
                // Only a user change or a full pass re-reads the user-derived values. A null
                // userInfo takes the else branch below, giving false flags, a null profit and
                // therefore GONE rows.
                if ((dirtyFlags & 0x100000001L) != 0) {
                        boolean hasNowOpencardNum;
                        boolean partner;
                        String profit;
                        boolean showGetRedPacket;
                        if (userInfo != null) {
                                nowOpencardNum = userInfo.getNowOpencardNum();
                                partner = userInfo.isPartner();
                                hasNowOpencardNum = userInfo.hasNowOpencardNum();
                                profit = userInfo.getProfit();
                                showGetRedPacket = userInfo.isShowGetRedPacket();
                                unreadMessage = userInfo.isUnreadMessage();
                        } else {
                                unreadMessage = false;
                                showGetRedPacket = false;
                                profit = null;
                                partner = false;
                                hasNowOpencardNum = false;
                        }
                        if((dirtyFlags & 0x100000001L) != 0) {
                                if(partner) {
                                        dirtyFlags |= 0x100000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x80000000000L;
                                }
                        }
                        if((dirtyFlags & 0x100000001L) != 0) {
                                if(hasNowOpencardNum) {
                                        dirtyFlags |= 0x10000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000000000L;
                                }
                        }
                        if((dirtyFlags & 0x100000001L) != 0) {
                                if(showGetRedPacket) {
                                        dirtyFlags |= 0x1000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000000000L;
                                }
                        }
                        // On the non-null side, bits 0x200000000, 0x800000000 and 0x2000000000000
                        // are the ones tested below to format the member, merchant and gold texts.
                        // A null user leaves them clear, and those three views get R.string.bar
                        // instead.
                        userInfoIsNull = userInfo == null;
                        if((dirtyFlags & 0x100000001L) != 0) {
                                if(userInfoIsNull) {
                                        dirtyFlags = dirtyFlags | 0x400000000L | 0x1000000000L | 0x4000000000000L;
                                }
                                else {
                                        dirtyFlags = dirtyFlags | 0x200000000L | 0x800000000L | 0x2000000000000L;
                                }
                        }
                        // GONE removes the partner rows, the red-packet row and the card-number
                        // view from layout entirely, unlike the INVISIBLE used for the badge and
                        // the VIP mark.
                        partnerVisibility = partner ? View.VISIBLE : View.GONE;
                        nowOpencardNumVisibility = hasNowOpencardNum ? View.VISIBLE : View.GONE;
                        // When userInfo is null this receives a null profit.
                        profitText = TextFormat.formatAmount(profit);
                        redPacketVisibility = showGetRedPacket ? View.VISIBLE : View.GONE;
                } else {
                        // A pass for the subtitle alone lands here. These defaults are never
                        // written, because the view writes that use them also require bit 0x1 or
                        // the all bit.
                        userInfoIsNull = false;
                        nowOpencardNumVisibility = 0;
                        partnerVisibility = 0;
                        redPacketVisibility = 0;
                        unreadMessage = false;
                }
                // The nickname is re-read even when only the subtitle changed, because the
                // fallback decision depends on it.
                String nickName;
                if (userInfo != null) {
                        nickName = userInfo.getNickName();
                        nickNameText = nickName;
                } else {
                        nickName = null;
                        nickNameText = null;
                }
                // A false result sets bit 0x200000000000, which is the only path that formats the
                // subtitle below.
                nickNameNotEmpty = Validator.isNotBlank(nickName);
                if((dirtyFlags & 0x100000101L) != 0) {
                        if(nickNameNotEmpty) {
                                dirtyFlags |= 0x400000000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000000L;
                        }
                }
        } else {
                // None of the three triggers is dirty, so mboundView3 is not written in this pass.
                nickNameText = null;
                redPacketVisibility = 0;
                unreadMessage = false;
        }
        int badgeVisibility;
        if ((dirtyFlags & 0x120000000L) != 0) {
                if((dirtyFlags & 0x120000000L) != 0) {
                        if(showBadge) {
                                dirtyFlags |= 0x40000000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000000L;
                        }
                }
                // INVISIBLE keeps the badge's space, so hiding it does not shift neighbouring
                // views.
                badgeVisibility = showBadge ? View.VISIBLE : View.INVISIBLE;
        } else {
                badgeVisibility = 0;
        }
        int vipVisibility;
        if ((dirtyFlags & 0x140000000L) != 0) {
                if((dirtyFlags & 0x140000000L) != 0) {
                        if(isVip) {
                                dirtyFlags |= 0x4000000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000000L;
                        }
                }
                vipVisibility = isVip ? View.VISIBLE : View.INVISIBLE;
        } else {
                vipVisibility = 0;
        }
        // Set only for a non-null user, so the null check inside is always true here. The member
        // count is passed as the single argument of R.string.format_person, and the result goes to
        // mboundView22.
        if ((dirtyFlags & 0x200000000L) != 0) {
                String memberCount = userInfo != null ? userInfo.getMemberCount() : null;
                memberCountText = mboundView22.getResources().getString(R.string.format_person, memberCount);
        }
        // Subtitle is shown in place of an empty nickname
        CharSequence subtitleText = (dirtyFlags & 0x200000000000L) != 0 ? TextFormat.format((CharSequence) subtitle) : null;
        String businessCountText;
        // Same scheme as the member count, with R.string.format_number_merchant_unit, for
        // mboundView24.
        if ((dirtyFlags & 0x800000000L) != 0) {
                String businessCount = userInfo != null ? userInfo.getBusinessCount() : null;
                businessCountText = mboundView24.getResources().getString(R.string.format_number_merchant_unit, businessCount);
        } else {
                businessCountText = null;
        }
        String goldCattleText;
        // Same scheme, with R.string.format_cattle, for mboundView5.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
                String remainGoldCattle = userInfo != null ? userInfo.getRemainGoldCattle() : null;
                goldCattleText = mboundView5.getResources().getString(R.string.format_cattle, remainGoldCattle);
        } else {
                goldCattleText = null;
        }
        String goldCattleValue;
        String businessCountValue;
        String memberCountValue;
        // Example: with setUserInfo(null), all three texts become R.string.bar; with a user
        // object, they become the formatted strings computed above.
        if ((dirtyFlags & 0x100000001L) != 0) {
                memberCountValue = userInfoIsNull ? mboundView22.getResources().getString(R.string.bar) : memberCountText;
                businessCountValue = userInfoIsNull ? mboundView24.getResources().getString(R.string.bar) : businessCountText;
                goldCattleValue = userInfoIsNull ? mboundView5.getResources().getString(R.string.bar) : goldCattleText;
        } else {
                goldCattleValue = null;
                businessCountValue = null;
                memberCountValue = null;
        }
        // Example: a nickname of "x" keeps nickNameText as "x". A blank nickname sets bit
        // 0x200000000000, so the formatted subtitle replaces it.
        if ((dirtyFlags & 0x100000101L) != 0) {
                if (!nickNameNotEmpty) {
                        nickNameText = subtitleText;
                }
        } else {
                nickNameText = null;
        }
        // Mask 0x100001000: the avatar bit or a full pass.
        if ((dirtyFlags & 0x100001000L) != 0) {
                ivNotification.setOnClickListener(onAvatarClickListener);
        }
        // Every user-derived write happens together here. ivNotification's selected state follows
        // the unread flag, and mboundView8 takes both its visibility and its text from the card
        // number.
        if ((dirtyFlags & 0x100000001L) != 0) {
                ivNotification.setSelected(unreadMessage);
                // mboundView18 and mboundView26 share one visibility, so the partner rows appear
                // and disappear together.
                mboundView18.setVisibility(partnerVisibility);
                TextViewBindingAdapter.setText(mboundView20, profitText);
                TextViewBindingAdapter.setText(mboundView22, memberCountValue);
                TextViewBindingAdapter.setText(mboundView24, businessCountValue);
                mboundView26.setVisibility(partnerVisibility);
                TextViewBindingAdapter.setText(mboundView5, goldCattleValue);
                // Only the visibility comes from the user here; the listener on this view is set
                // separately, through bit 0x4000000.
                mboundView7.setVisibility(redPacketVisibility);
                mboundView8.setVisibility(nowOpencardNumVisibility);
                TextViewBindingAdapter.setText(mboundView8, nowOpencardNum);
        }
        if ((dirtyFlags & 0x102000000L) != 0) {
                ivScan.setOnClickListener(onScanClickListener);
        }
        if ((dirtyFlags & 0x100000800L) != 0) {
                mboundView1.setOnClickListener(onLoginClickListener);
        }
        if ((dirtyFlags & 0x180000000L) != 0) {
                mboundView10.setOnClickListener(onProfileClickListener);
        }
        // One bit drives two views, so both always carry the same card listener.
        if ((dirtyFlags & 0x100010000L) != 0) {
                mboundView11.setOnClickListener(onCardClickListener);
                mboundView6.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x100000008L) != 0) {
                mboundView13.setOnClickListener(onWalletClickListener);
        }
        if ((dirtyFlags & 0x100020000L) != 0) {
                mboundView14.setOnClickListener(onHelpClickListener);
        }
        if ((dirtyFlags & 0x110000000L) != 0) {
                mboundView15.setOnClickListener(onBannerClickListener);
        }
        if ((dirtyFlags & 0x100000080L) != 0) {
                mboundView16.setOnClickListener(onShareClickListener);
        }
        if ((dirtyFlags & 0x100080000L) != 0) {
                mboundView17.setOnClickListener(onMessageClickListener);
        }
        if ((dirtyFlags & 0x100200000L) != 0) {
                mboundView19.setOnClickListener(onRedPacketClickListener);
        }
        if ((dirtyFlags & 0x100000020L) != 0) {
                // Runs on bit 0x20 or a full pass, including a full pass where cardText is still
                // null.
                PictureDraweeView.loadPictureUrl(mboundView2, cardText);
        }
        if ((dirtyFlags & 0x100000010L) != 0) {
                mboundView21.setOnClickListener(onCouponClickListener);
        }
        if ((dirtyFlags & 0x100000040L) != 0) {
                mboundView23.setOnClickListener(onAddressClickListener);
        }
        if ((dirtyFlags & 0x100000400L) != 0) {
                mboundView25.setOnClickListener(onMemberClickListener);
        }
        if ((dirtyFlags & 0x100000200L) != 0) {
                mboundView27.setOnClickListener(onFollowClickListener);
        }
        if ((dirtyFlags & 0x100008000L) != 0) {
                mboundView28.setOnClickListener(onSettingsClickListener);
        }
        if ((dirtyFlags & 0x100100000L) != 0) {
                mboundView29.setOnClickListener(onRecordClickListener);
        }
        // Covers both outcomes: the nickname itself or the subtitle used in its place.
        if ((dirtyFlags & 0x100000101L) != 0) {
                TextViewBindingAdapter.setText(mboundView3, nickNameText);
        }
        if ((dirtyFlags & 0x100002000L) != 0) {
                mboundView30.setOnClickListener(onInviteClickListener);
        }
        if ((dirtyFlags & 0x100000002L) != 0) {
                mboundView31.setOnClickListener(onTopClickListener);
        }
        if ((dirtyFlags & 0x120000000L) != 0) {
                // Written only on the badge bit or a full pass; before setShowBadge is called, the
                // field's default of false gives INVISIBLE.
                mboundView33.setVisibility(badgeVisibility);
        }
        if ((dirtyFlags & 0x140000000L) != 0) {
                // Same scheme as the badge, driven by isVip with bit 0x40000000.
                mboundView35.setVisibility(vipVisibility);
        }
        if ((dirtyFlags & 0x100400000L) != 0) {
                mboundView4.setOnClickListener(onBalanceClickListener);
        }
        if ((dirtyFlags & 0x104000000L) != 0) {
                mboundView7.setOnClickListener(onWithdrawClickListener);
        }
        if ((dirtyFlags & 0x100800000L) != 0) {
                mboundView9.setOnClickListener(onTaskClickListener);
        }
        if ((dirtyFlags & 0x100000004L) != 0) {
                // tvHeaderTitle receives the order listener, not a text.
                tvHeaderTitle.setOnClickListener(onOrderClickListener);
        }
        if ((dirtyFlags & 0x100040000L) != 0) {
                // These last two listeners have no setVariable id, so only direct setter calls or
                // a full pass reach these writes.
                mboundView40.setOnClickListener(onCopyClickListener);
        }
        if ((dirtyFlags & 0x100004000L) != 0) {
                mboundView41.setOnClickListener(onMoneyClickListener);
        }
    }

    /**
     * The root view must carry the layout/fragment_mine_0 tag. A missing or different tag throws
     * RuntimeException showing the tag actually found, which prints "null" when the tag is
     * missing.
     */
    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
