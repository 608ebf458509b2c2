/*
 * Binds the company bank card form: the constructor locates fourteen views once, and fields hold
 * up to seven values (a BankInfo, two photo urls and four click listeners) until executeBindings
 * writes them onto the views. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * its property id and requests a rebind. executeBindings then takes and clears those bits and
 * writes only to the views whose mask matches. setVariable sends values by numeric id to the same
 * setters, and invalidateAll forces every view to be written, which is how the constructor gets
 * the first full pass.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.BankInfo;
import com.wx.widget.CleanEditText;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class FragmentBindCompanyBankCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps the five edit-field ids to slots 9 to 13 of the bindings array. Slot 0 is the root and
     * slots 1 to 8 hold the tagged views that the constructor reads.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.editCompanyName, 9);
        sViewsWithIds.put(R.id.editBusinessLicense, 10);
        sViewsWithIds.put(R.id.editBankAccount, 11);
        sViewsWithIds.put(R.id.editCardNumber, 12);
        sViewsWithIds.put(R.id.editReserveMobile, 13);
    }

    // views
    private final LinearLayout rootLayout;

    public final CleanEditText bankAccountEdit;

    public final CleanEditText businessLicenseEdit;

    public final CleanEditText cardNumberEdit;

    public final CleanEditText companyNameEdit;

    private final LinearLayout licenseContainer;

    private final PictureDraweeView licensePhoto;

    private final FrameLayout frontPhotoContainer;

    private final LinearLayout cardPhotoContainer;

    private final PictureDraweeView cardPhoto;

    private final Button submitButton;

    private final FrameLayout bankNameContainer;

    private final TextView bankNameText;

    public final CleanEditText reserveMobileEdit;

    // variables
    private String licensePhotoUrl;
    private BankInfo bankCard;
    private String cardPhotoUrl;
    private View.OnClickListener frontPhotoClickListener;
    private View.OnClickListener bankNameClickListener;
    private View.OnClickListener bankNameContainerClickListener;
    private View.OnClickListener submitClickListener;

    /**
     * Uses one bit per value: 0x2 front-photo listener, 0x4 bank card, 0x8 bank-name listener,
     * 0x10 license url, 0x20 card url, 0x40 container listener, 0x80 submit listener, and 0x400
     * for a full rebind. It starts with all bits set, so hasPendingBindings is true before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock that the setters and executeBindings use, so a bit
        // set on another thread is seen here.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public FragmentBindCompanyBankCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 14 slots, one for each index from 0 to 13 that is read below. The edit fields
        // come from the id map and the other views from their layout tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this. bankAccountEdit = (CleanEditText) bindings[11];
        this. businessLicenseEdit = (CleanEditText) bindings[10];
        this. cardNumberEdit = (CleanEditText) bindings[12];
        this. companyNameEdit = (CleanEditText) bindings[9];
        this. reserveMobileEdit = (CleanEditText) bindings[13];
        this. rootLayout = (LinearLayout) bindings[0];
        // Each tag that located a view is cleared once the view is stored, and the same is done
        // for every tagged view below.
        this. rootLayout.setTag(null);
        this. bankNameText = (TextView) bindings[1];
        this. bankNameText.setTag(null);
        this. bankNameContainer = (FrameLayout) bindings[2];
        this. bankNameContainer.setTag(null);
        this. licenseContainer = (LinearLayout) bindings[3];
        this. licenseContainer.setTag(null);
        this. licensePhoto = (PictureDraweeView) bindings[4];
        this. licensePhoto.setTag(null);
        this. frontPhotoContainer = (FrameLayout) bindings[5];
        this. frontPhotoContainer.setTag(null);
        this. cardPhotoContainer = (LinearLayout) bindings[6];
        this. cardPhotoContainer.setTag(null);
        this. cardPhoto = (PictureDraweeView) bindings[7];
        this. cardPhoto.setTag(null);
        this. submitButton = (Button) bindings[8];
        this. submitButton.setTag(null);
        setRootTag(root);
        // Must come after every view field is assigned, because the rebind it requests writes to
        // those views.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them. 0x400 is part of every mask tested in
            // executeBindings, so the next pass rewrites every bound view whatever else was
            // pending.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casts each value to the type its setter takes, so a non-null value of the wrong type
        // throws ClassCastException. An id not listed here returns false.
        switch (variableId) {
        case 57 :
            setBankNameClickListener((View.OnClickListener) variable);
            return true;
        case 58 :
            setBankCard((BankInfo) variable);
            return true;
        case 61 :
            setSubmitClickListener((View.OnClickListener) variable);
            return true;
        case 195 :
            setLicensePhotoUrl((String) variable);
            return true;
        case 241 :
            setFrontPhotoClickListener((View.OnClickListener) variable);
            return true;
        case 242 :
            setBankNameContainerClickListener((View.OnClickListener) variable);
            return true;
        case 290 :
        // No setter runs and no dirty bit is set for these ids, so no rebind follows from them.
        case 444 :
        case 527 :
            // accepted but not used by this layout
            return true;
        case 456 :
            setCardPhotoUrl((String) variable);
            return true;
        }
        return false;
    }

    public void setFrontPhotoClickListener(View.OnClickListener frontPhotoClickListener) {
        this.frontPhotoClickListener = frontPhotoClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    /**
     * Every setter keeps this order: store the field, set its bit under the lock, notify its
     * property id, then request a rebind. The bit is set before requestRebind, so the pass that
     * gets scheduled sees it. For example, setBankCard sets only 0x4, which matches only the 0x404
     * mask, so only the bank name text is rewritten.
     */
    public void setBankCard(BankInfo bankCard) {
        this.bankCard = bankCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public BankInfo getBankCard() {
        return bankCard;
    }
    public void setBankNameClickListener(View.OnClickListener bankNameClickListener) {
        this.bankNameClickListener = bankNameClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setLicensePhotoUrl(String licensePhotoUrl) {
        this.licensePhotoUrl = licensePhotoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }
    public String getLicensePhotoUrl() {
        return licensePhotoUrl;
    }
    /**
     * Bit 0x20 drives the card photo, its container's visibility and the picture load, all
     * together in one block of executeBindings.
     */
    public void setCardPhotoUrl(String cardPhotoUrl) {
        this.cardPhotoUrl = cardPhotoUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(456);
        super.requestRebind();
    }
    public String getCardPhotoUrl() {
        return cardPhotoUrl;
    }
    public void setBankNameContainerClickListener(View.OnClickListener bankNameContainerClickListener) {
        this.bankNameContainerClickListener = bankNameContainerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }
    public void setSubmitClickListener(View.OnClickListener submitClickListener) {
        this.submitClickListener = submitClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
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
            // Takes the pending bits and clears them in one locked step. A setter that runs while
            // the views are being written sets fresh bits for another pass, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one set of values, even if a
        // setter changes a field midway.
        View.OnClickListener frontPhotoClickListener = this.frontPhotoClickListener;
        BankInfo bankCard = this.bankCard;
        View.OnClickListener bankNameClickListener = this.bankNameClickListener;
        String licensePhotoUrl = this.licensePhotoUrl;
        String cardPhotoUrl = this.cardPhotoUrl;
        View.OnClickListener bankNameContainerClickListener = this.bankNameContainerClickListener;
        View.OnClickListener submitClickListener = this.submitClickListener;
        // A default here is written only when its block runs, because each write below tests the
        // same mask as the block that computes its value.
        String bankCardBankName = null;
        int licensePhotoVisibility = 0;
        int licenseContainerVisibility = 0;
        int cardPhotoVisibility = 0;
        int cardPhotoContainerVisibility = 0;

        // With a null bankCard the name stays null, and that null is still written as the text
        // when 0x404 matches.
        if ((dirtyFlags & 0x404L) != 0 && bankCard != null) {
            bankCardBankName = bankCard.getBankName();
        }
        if ((dirtyFlags & 0x410L) != 0) {
            boolean licensePhotoUrlNull = licensePhotoUrl == null;
            if ((dirtyFlags & 0x410L) != 0) {
                if (licensePhotoUrlNull) {
                    // These branch bits change only the local copy and are never stored back into
                    // mDirtyFlags.
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
            // the container is shown until a photo url is set, then the photo replaces it
            licensePhotoVisibility = licensePhotoUrlNull ? View.GONE : View.VISIBLE;
            licenseContainerVisibility = licensePhotoUrlNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x420L) != 0) {
            boolean cardPhotoUrlNull = cardPhotoUrl == null;
            if ((dirtyFlags & 0x420L) != 0) {
                if (cardPhotoUrlNull) {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
                }
            }
            // For example, after setCardPhotoUrl with a non-null url, bit 0x20 matches 0x420 and
            // cardPhotoUrlNull is false. The photo becomes VISIBLE and its container GONE, and
            // setting the url back to null reverses both.
            cardPhotoVisibility = cardPhotoUrlNull ? View.GONE : View.VISIBLE;
            cardPhotoContainerVisibility = cardPhotoUrlNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // A null listener is passed on as it is, which replaces any listener set earlier.
            this.bankNameText.setOnClickListener(bankNameClickListener);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.bankNameText, bankCardBankName);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.bankNameContainer.setOnClickListener(bankNameContainerClickListener);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.licenseContainer.setVisibility(licenseContainerVisibility);
            this.licensePhoto.setVisibility(licensePhotoVisibility);
            // The url is passed even when it is null, so the loader is also called when the
            // license photo is reset.
            PictureDraweeView.loadPictureUrl(this.licensePhoto, licensePhotoUrl);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.frontPhotoContainer.setOnClickListener(frontPhotoClickListener);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.cardPhotoContainer.setVisibility(cardPhotoContainerVisibility);
            this.cardPhoto.setVisibility(cardPhotoVisibility);
            // Runs after the visibility calls, so the load always goes to a view whose visibility
            // already matches the url.
            PictureDraweeView.loadPictureUrl(this.cardPhoto, cardPhotoUrl);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.submitButton.setOnClickListener(submitClickListener);
        }
    }

    public static FragmentBindCompanyBankCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag names this layout. Any other tag, including null, throws
        // before a binding is built.
        if (!"layout/fragment_bind_company_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBindCompanyBankCardBinding(bindingComponent, view);
    }
}
