/*
 * Binds the goods order confirmation screen's layout to its data through the Android data binding
 * library. Each setter stores its value, marks a bit in `dirtyFlags` under the object's lock,
 * notifies listeners and asks for a rebind. `onFieldChange` does the same when the observed
 * address or order bean reports a change. `executeBindings` then takes and clears the flags and
 * derives texts, visibilities, image URLs and enabled states only for the groups whose bits are
 * set. It writes them to the views and finally flushes the two included bindings, a toolbar and a
 * goods list item.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.AddressItemBean;
import com.wx.retrofit.bean.DeliverTypeBean;
import com.wx.retrofit.bean.GoodsItem;
import com.wx.retrofit.bean.InvoiceInfoBean;
import com.wx.retrofit.bean.GoodsOrderConfirmBean;
import com.wx.util.DecimalUtil;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

import java.util.ArrayList;

/**
 * Holds the views found in the inflated layout, the bound variables and two words of dirty bits.
 * Public fields expose the views that other code may reach directly, most of them id-only views
 * that no expression here writes to.
 */
public class ActivityGoodsCheckOrderBinding extends ViewDataBinding {
    /**
     * Lists which layout slots host included layouts, and in which slots their child bindings
     * land, so that `mapBindings` can build those child bindings instead of plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that are found by id rather than by a binding tag;
     * these are the views in slots 40 to 44.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only looked up by id; no binding expression in `executeBindings` changes this view.
     */
    public final ImageView arrowIcon;
    // Each bit marks a variable or derived expression that has to be rebound.
    private long dirtyFlags;
    /**
     * Second word of dirty bits, needed because the branch bits in `executeBindings` do not all
     * fit in one long. Setters never touch it; in `executeBindings` only its low four bits are
     * set, from the goods-count branches.
     */
    private long dirtyFlagsExtra;
    private final TextView goodsCountSilverText;
    private final TextView goodsCountText;
    private final PictureDraweeView goodsImage;
    /**
     * Child binding for the included goods list item; it gets the first goods entry and is flushed
     * at the end of each pass.
     */
    private final ItemOrderGoodsListBinding goodsListItem;
    private final PictureDraweeView firstGoodsImage;
    private final LinearLayout goodsLayout;
    private final LinearLayout invoiceSelectLayout;
    private final PictureDraweeView secondGoodsImage;
    private final LinearLayout silverCattleLayout;
    private final PictureDraweeView thirdGoodsImage;
    /**
     * Child binding for the included toolbar; it receives the title and the invoice action item
     * and is flushed after this binding's own views.
     */
    private final IncludeToolbarBinding toolbar;
    public final TextView packetCattleText;
    private final TextView goodsCountPacketText;
    public final CheckBox packetCattleCheck;
    public final ImageView positionIcon;
    public final TextView silverCattleText;
    public final CheckBox silverCattleCheck;
    private final LinearLayout invoiceLayout;
    private final TextView usableCattleText;
    public final RecyclerView statisticsList;
    private final FrameLayout statisticsContainer;
    private final LinearLayout packetLayout;
    private final LinearLayout cattleUseLayout;
    private final TextView cattleUseText;
    public final RadioButton packetRadio;
    private final LinearLayout orderLayout;
    private final TextView totalCattleText;
    private final TextView invoiceHeadText;
    private final TextView totalPacketText;
    private final TextView nameText;
    public final TextView mobileText;
    private final TextView addressText;
    private final TextView addressHint;
    private final TextView confirmText;
    private final TextView deliverNameText;
    private final TextView silverLeftText;
    private final TextView silverCattleLabel;
    public final RadioButton silverRadio;
    private final View divider1;
    private final View divider2;
    private final View divider3;
    private final View divider4;
    private final RelativeLayout addressLayout;
    private final LinearLayout rootLayout;
    /**
     * Selects between the silver and packet payment radios; true checks the silver radio and hides
     * the silver rows, false checks the packet radio and shows them.
     */
    private boolean checked;
    /**
     * Observed bean registered at local field slot 0, so its change notifications reach
     * `onChangeAddress`.
     */
    private AddressItemBean address;
    /**
     * Observed bean registered at local field slot 1; its goods list, prices and cattle balances
     * feed most of the derived values.
     */
    private GoodsOrderConfirmBean order;
    private boolean invoiceNeeded;
    private View.OnClickListener goodsClickListener;
    private InvoiceInfoBean invoice;
    private String toolbarTitle;
    private View.OnClickListener orderClickListener;
    private View.OnClickListener confirmClickListener;
    private String usableCattleAmount;
    private View.OnClickListener invoiceClickListener;
    private View.OnClickListener addressClickListener;
    private ActionItem invoiceCallback;
    private DeliverTypeBean deliver;
    private String usedCattle;
    private String cattleAmount;
    private boolean invoiceEnabled;
    /**
     * True shows the cattle use layout and hides the cattle use text; false does the reverse.
     */
    private boolean selfPickup;
    
    static {
        // Forty-five slots, matching the count passed to `mapBindings`. Slot 7, the statistics
        // frame, hosts the goods list item built into slot 39. Slot 0, the root layout, hosts the
        // toolbar built into slot 38.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        ActivityGoodsCheckOrderBinding.sIncludes.setIncludes(7, new String[] { "item_order_goods_list" }, new int[] { 39 }, new int[] { R.layout.item_order_goods_list });
        ActivityGoodsCheckOrderBinding.sIncludes.setIncludes(0, new String[] { "include_toolbar" }, new int[] { 38 }, new int[] { R.layout.include_toolbar });
        (sViewsWithIds = new SparseIntArray()).put(R.id.ivPosition, 40);
        // Slots 40 to 44 hold id-only views; the constructor reads them from the array but does
        // not clear their tags.
        ActivityGoodsCheckOrderBinding.sViewsWithIds.put(R.id.ivArrow, 41);
        ActivityGoodsCheckOrderBinding.sViewsWithIds.put(R.id.tvSilverCattle, 42);
        ActivityGoodsCheckOrderBinding.sViewsWithIds.put(R.id.tvPacketCattle, 43);
        ActivityGoodsCheckOrderBinding.sViewsWithIds.put(R.id.recyclerViewStatistics, 44);
    }
    
    public ActivityGoodsCheckOrderBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 2 reserves two observable local field slots, matching `updateRegistration` ids 0 and
        // 1 used for the address and order.
        super(bindingComponent, root, 2);
        // Both words start with every bit set; `invalidateAll` below replaces them before any bind
        // runs.
        this.dirtyFlags = -1L;
        this.dirtyFlagsExtra = -1L;
        // Walks the view tree and fills a 45-element array indexed by each view's binding slot,
        // using the include table for child bindings and the id map for id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 45, ActivityGoodsCheckOrderBinding.sIncludes, ActivityGoodsCheckOrderBinding.sViewsWithIds);
        this.goodsCountSilverText = (TextView)bindings[35];
        // Views located through their binding tag have that tag cleared once stored; the same step
        // repeats for each tag-located view below, while id-only views and child bindings skip it.
        this.goodsCountSilverText.setTag(null);
        this.silverCattleCheck = (CheckBox)bindings[32];
        this.silverCattleCheck.setTag(null);
        this.goodsCountText = (TextView)bindings[13];
        this.goodsCountText.setTag(null);
        this.goodsImage = (PictureDraweeView)bindings[9];
        this.goodsImage.setTag(null);
        this.packetCattleCheck = (CheckBox)bindings[27];
        this.packetCattleCheck.setTag(null);
        this.arrowIcon = (ImageView)bindings[41];
        this.positionIcon = (ImageView)bindings[40];
        this.toolbar = (IncludeToolbarBinding)bindings[38];
        this.firstGoodsImage = (PictureDraweeView)bindings[10];
        this.firstGoodsImage.setTag(null);
        this.divider2 = (View)bindings[22];
        this.divider2.setTag(null);
        this.usableCattleText = (TextView)bindings[30];
        this.usableCattleText.setTag(null);
        this.mobileText = (TextView)bindings[4];
        this.mobileText.setTag(null);
        this.divider3 = (View)bindings[28];
        this.divider3.setTag(null);
        this.secondGoodsImage = (PictureDraweeView)bindings[11];
        this.secondGoodsImage.setTag(null);
        this.cattleUseText = (TextView)bindings[25];
        this.cattleUseText.setTag(null);
        this.packetCattleText = (TextView)bindings[43];
        this.nameText = (TextView)bindings[3];
        this.nameText.setTag(null);
        this.confirmText = (TextView)bindings[37];
        this.confirmText.setTag(null);
        this.goodsCountPacketText = (TextView)bindings[6];
        this.goodsCountPacketText.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.silverCattleText = (TextView)bindings[42];
        this.silverLeftText = (TextView)bindings[24];
        this.silverLeftText.setTag(null);
        this.silverCattleLabel = (TextView)bindings[21];
        this.silverCattleLabel.setTag(null);
        this.goodsLayout = (LinearLayout)bindings[14];
        this.goodsLayout.setTag(null);
        this.divider1 = (View)bindings[20];
        this.divider1.setTag(null);
        this.addressLayout = (RelativeLayout)bindings[1];
        this.addressLayout.setTag(null);
        this.goodsListItem = (ItemOrderGoodsListBinding)bindings[39];
        this.deliverNameText = (TextView)bindings[15];
        this.deliverNameText.setTag(null);
        this.orderLayout = (LinearLayout)bindings[16];
        this.orderLayout.setTag(null);
        this.packetLayout = (LinearLayout)bindings[29];
        this.packetLayout.setTag(null);
        this.addressText = (TextView)bindings[5];
        this.addressText.setTag(null);
        this.addressHint = (TextView)bindings[2];
        this.addressHint.setTag(null);
        this.statisticsList = (RecyclerView)bindings[44];
        this.totalCattleText = (TextView)bindings[33];
        this.totalCattleText.setTag(null);
        this.statisticsContainer = (FrameLayout)bindings[7];
        this.statisticsContainer.setTag(null);
        this.packetRadio = (RadioButton)bindings[18];
        this.packetRadio.setTag(null);
        this.thirdGoodsImage = (PictureDraweeView)bindings[12];
        this.thirdGoodsImage.setTag(null);
        this.invoiceHeadText = (TextView)bindings[17];
        this.invoiceHeadText.setTag(null);
        this.divider4 = (View)bindings[34];
        this.divider4.setTag(null);
        this.invoiceLayout = (LinearLayout)bindings[31];
        this.invoiceLayout.setTag(null);
        this.invoiceSelectLayout = (LinearLayout)bindings[8];
        this.invoiceSelectLayout.setTag(null);
        this.silverRadio = (RadioButton)bindings[19];
        this.silverRadio.setTag(null);
        this.silverCattleLayout = (LinearLayout)bindings[23];
        this.silverCattleLayout.setTag(null);
        this.cattleUseLayout = (LinearLayout)bindings[26];
        this.cattleUseLayout.setTag(null);
        this.totalPacketText = (TextView)bindings[36];
        this.totalPacketText.setTag(null);
        // Ties this binding to the root view so later lookups on that view can find it.
        this.setRootTag(root);
        // Schedules the first full bind, so every view gets its initial values even if no setter
        // is ever called.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 524288 is 0x80000, the bit that every mask in `executeBindings` includes, so this
            // one bit forces every group to be recomputed; all other pending bits are dropped.
            this.dirtyFlags = 524288L;
            this.dirtyFlagsExtra = 0L;
        }
        // The included bindings keep their own dirty bits, so they must be invalidated separately
        // to redraw fully.
        this.toolbar.invalidateAll();
        this.goodsListItem.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if either local word has any bit set; only then are the child
            // bindings asked, after the lock is released.
            if (this.dirtyFlags != 0L || this.dirtyFlagsExtra != 0L) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings() || this.goodsListItem.hasPendingBindings();
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        switch (variableId) {
            case 13: {
                this.setAddress((AddressItemBean)variable);
                return true;
            }
            case 231: {
                this.setOrder((GoodsOrderConfirmBean)variable);
                return true;
            }
            case 169: {
                this.setInvoiceNeeded(((Boolean)variable).booleanValue());
                return true;
            }
            case 149: {
                this.setGoodsClickListener((View.OnClickListener)variable);
                return true;
            }
            case 252: {
                this.setInvoice((InvoiceInfoBean)variable);
                return true;
            }
            case 527: {
                this.setToolbarTitle((String)variable);
                return true;
            }
            case 251: {
                this.setOrderClickListener((View.OnClickListener)variable);
                return true;
            }
            case 377: {
                this.setConfirmClickListener((View.OnClickListener)variable);
                return true;
            }
            case 542: {
                this.setUsableCattleAmount((String)variable);
                return true;
            }
            case 362: {
                this.setInvoiceClickListener((View.OnClickListener)variable);
                return true;
            }
            case 12: {
                this.setAddressClickListener((View.OnClickListener)variable);
                return true;
            }
            case 290: {
                this.setInvoiceCallback((ActionItem)variable);
                return true;
            }
            case 150: {
                this.setDeliver((DeliverTypeBean)variable);
                return true;
            }
            case 157: {
                this.setUsedCattle((String)variable);
                return true;
            }
            case 543: {
                this.setCattleAmount((String)variable);
                return true;
            }
            case 268: {
                this.setChecked(((Boolean)variable).booleanValue());
                return true;
            }
            case 500: {
                this.setInvoiceEnabled(((Boolean)variable).booleanValue());
                return true;
            }
            case 170: {
                this.setSelfPickup(((Boolean)variable).booleanValue());
                return true;
            }
            // Id 531 is reported as handled, but nothing is stored and no bit is set.
            case 531: {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock so
     * `executeBindings` sees it atomically, notify observers with the same id used in
     * `setVariable`, then request a rebind. Here the bit is 0x4, which drives the silver rows and
     * both radios.
     */
    public void setChecked(final boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(268);
        super.requestRebind();
    }
    
    public boolean getChecked() {
        return this.checked;
    }
    
    public void setAddress(final AddressItemBean address) {
        // Moves observation to the new address at local slot 0 before storing it, so later field
        // changes on that bean arrive at `onFieldChange` with slot 0; passing null drops
        // observation.
        this.updateRegistration(0, address);
        this.address = address;
        synchronized (this) {
            // Bit 0x1 drives the address hint, name, address and mobile texts and their
            // visibility.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }
    
    public AddressItemBean getAddress() {
        return this.address;
    }
    
    public void setCattleAmount(final String cattleAmount) {
        // Bit 0x8 rebuilds the cattle use text; a null amount shows the `bar` string instead of a
        // formatted value.
        this.cattleAmount = cattleAmount;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(543);
        super.requestRebind();
    }
    
    public String getCattleAmount() {
        return this.cattleAmount;
    }
    
    public void setOrder(final GoodsOrderConfirmBean order) {
        // Same as for the address but at slot 1; bit 0x2 then refreshes the goods thumbnails,
        // counts, totals and enabled states.
        this.updateRegistration(1, order);
        this.order = order;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(231);
        super.requestRebind();
    }
    
    public GoodsOrderConfirmBean getOrder() {
        return this.order;
    }
    
    public void setInvoiceNeeded(final boolean invoiceNeeded) {
        // Bit 0x20 toggles between the usable cattle text and the invoice layout.
        this.invoiceNeeded = invoiceNeeded;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(169);
        super.requestRebind();
    }
    
    public void setGoodsClickListener(final View.OnClickListener goodsClickListener) {
        // Bit 0x40 reattaches the listener to the goods layout; null removes click handling there.
        this.goodsClickListener = goodsClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(149);
        super.requestRebind();
    }
    
    public void setInvoice(final InvoiceInfoBean invoice) {
        // Bit 0x80 updates the invoice head text, which becomes null when the invoice is null.
        this.invoice = invoice;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(252);
        super.requestRebind();
    }
    
    public InvoiceInfoBean getInvoice() {
        return this.invoice;
    }
    
    public void setToolbarTitle(final String toolbarTitle) {
        // Bit 0x100 forwards the title to the included toolbar binding.
        this.toolbarTitle = toolbarTitle;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(527);
        super.requestRebind();
    }
    
    public void setOrderClickListener(final View.OnClickListener orderClickListener) {
        // Bit 0x200 reattaches the order layout's click listener.
        this.orderClickListener = orderClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        this.notifyPropertyChanged(251);
        super.requestRebind();
    }
    
    public void setConfirmClickListener(final View.OnClickListener confirmClickListener) {
        // Bit 0x400 reattaches the confirm text's click listener.
        this.confirmClickListener = confirmClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(377);
        super.requestRebind();
    }
    
    public void setInvoiceEnabled(final boolean invoiceEnabled) {
        // Bit 0x800 shows the fourth divider when true and hides it when false.
        this.invoiceEnabled = invoiceEnabled;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(500);
        super.requestRebind();
    }
    
    public void setUsableCattleAmount(final String usableCattleAmount) {
        // Bit 0x1000 rebuilds the usable cattle text, with the `bar` string used when the amount
        // is null.
        this.usableCattleAmount = usableCattleAmount;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        this.notifyPropertyChanged(542);
        super.requestRebind();
    }
    
    public String getUsableCattleAmount() {
        return this.usableCattleAmount;
    }
    
    public void setInvoiceClickListener(final View.OnClickListener invoiceClickListener) {
        // Bit 0x2000 reattaches the invoice select layout's click listener.
        this.invoiceClickListener = invoiceClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(362);
        super.requestRebind();
    }
    
    public void setAddressClickListener(final View.OnClickListener addressClickListener) {
        // Bit 0x4000 reattaches the address layout's click listener.
        this.addressClickListener = addressClickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x4000L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
    
    public void setInvoiceCallback(final ActionItem invoiceCallback) {
        // Bit 0x8000 hands the action item to the included toolbar binding.
        this.invoiceCallback = invoiceCallback;
        synchronized (this) {
            this.dirtyFlags |= 0x8000L;
        }
        this.notifyPropertyChanged(290);
        super.requestRebind();
    }
    
    public void setDeliver(final DeliverTypeBean deliver) {
        // Bit 0x10000 refreshes the delivery name text, null when no delivery type is set.
        this.deliver = deliver;
        synchronized (this) {
            this.dirtyFlags |= 0x10000L;
        }
        this.notifyPropertyChanged(150);
        super.requestRebind();
    }
    
    public DeliverTypeBean getDeliver() {
        return this.deliver;
    }
    
    public void setUsedCattle(final String usedCattle) {
        // Bit 0x20000 is part of mask 0xa0002, so a new used amount recomputes the remaining
        // cattle shown in the total packet text without redoing the goods-list work gated by
        // 0x80002.
        this.usedCattle = usedCattle;
        synchronized (this) {
            this.dirtyFlags |= 0x20000L;
        }
        this.notifyPropertyChanged(157);
        super.requestRebind();
    }
    
    public String getUsedCattle() {
        return this.usedCattle;
    }
    
    public void setSelfPickup(final boolean selfPickup) {
        // Bit 0x40000 toggles visibility between the cattle use text and the cattle use layout.
        this.selfPickup = selfPickup;
        synchronized (this) {
            this.dirtyFlags |= 0x40000L;
        }
        this.notifyPropertyChanged(170);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeAddress((AddressItemBean)object, fieldId);
            }
            case 1: {
                return this.onChangeOrder((GoodsOrderConfirmBean)object, fieldId);
            }
        }
    }
    
    /**
     * Only field id 0 marks the address dirty, so notifications carrying any other field id are
     * ignored and return false.
     */
    private boolean onChangeAddress(final AddressItemBean addressItemBean, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
    
    /**
     * Mirrors `onChangeAddress` for the order: field id 0 sets bit 0x2, and anything else returns
     * false without scheduling work.
     */
    private boolean onChangeOrder(final GoodsOrderConfirmBean orderConfirmBean2, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    return true;
                }
            }
        }
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlagsExtra;
        // Takes and clears both words under the lock, so a setter running during this pass sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlagsExtra = this.dirtyFlagsExtra;
            this.dirtyFlagsExtra = 0L;
        }
        // Copies each field into a local so the whole pass uses one consistent set of values even
        // if a setter runs meanwhile.
        final boolean checked = this.checked;
        String deliverName = null;
        final AddressItemBean address = this.address;
        final String cattleAmount = this.cattleAmount;
        final GoodsOrderConfirmBean order = this.order;
        String silverBalance = null;
        final boolean invoiceNeeded = this.invoiceNeeded;
        final View.OnClickListener goodsClickListener = this.goodsClickListener;
        String thirdPictureUrl = null;
        final InvoiceInfoBean invoice = this.invoice;
        String firstPictureUrl = null;
        boolean silverCattleUsable = false;
        final String toolbarTitle = this.toolbarTitle;
        final View.OnClickListener orderClickListener = this.orderClickListener;
        final View.OnClickListener confirmClickListener = this.confirmClickListener;
        ArrayList<GoodsItem> goodsList = null;
        String name = null;
        final boolean invoiceEnabled = this.invoiceEnabled;
        final String usableCattleAmount = this.usableCattleAmount;
        final View.OnClickListener invoiceClickListener = this.invoiceClickListener;
        GoodsItem firstGoods = null;
        final View.OnClickListener addressClickListener = this.addressClickListener;
        int cattleUseTextVisibility = 0;
        int cattleUseLayoutVisibility = 0;
        final ActionItem invoiceCallback = this.invoiceCallback;
        final DeliverTypeBean deliver = this.deliver;
        final String usedCattle = this.usedCattle;
        String cattleUseString = null;
        final boolean selfPickup = this.selfPickup;
        int silverVisibility;
        boolean notChecked;
        // Mask 0x80004 means `checked` changed or a full bind is pending. Each block like this
        // also sets branch bits on the local copy that record which side of a condition was taken;
        // later blocks test some of them to compute a value only when it will be used.
        if ((0x80004L & dirtyFlags) != 0L) {
            if ((0x80004L & dirtyFlags) != 0L) {
                if (checked) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // 8 and 0 are `View.GONE` and `View.VISIBLE`. A checked silver radio hides the silver
            // rows; unchecked shows them.
            silverVisibility = checked ? 8 : 0;
            notChecked = !checked;
        } else {
            // Placeholder values for a skipped group; they are never written because the apply
            // step uses the same mask.
            silverVisibility = 0;
            notChecked = false;
        }
        int addressHintVisibility;
        CharSequence formattedMobile;
        int addressVisibility;
        String addressString;
        // A null address gives null mobile and full address, and `name` stays null.
        if ((0x80001L & dirtyFlags) != 0L) {
            String mobile;
            String fullAddress;
            if (address != null) {
                mobile = address.getMobile();
                name = address.getName();
                fullAddress = address.getFullAddress();
            } else {
                fullAddress = null;
                mobile = null;
            }
            // The branch bits set from this flag are not tested by any later block; only the
            // visibilities below depend on it.
            final boolean addressMissing = address == null;
            if ((0x80001L & dirtyFlags) != 0L) {
                if (addressMissing) {
                    dirtyFlags = dirtyFlags | 0x200000000L | 0x2000000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100000000L | 0x1000000000000000L;
                }
            }
            // The mobile is formatted even when null, so `TextFormat.formatMobile` receives null
            // for a missing address.
            formattedMobile = TextFormat.formatMobile((CharSequence) mobile);
            addressString = this.addressText.getResources().getString(R.string.format_address, fullAddress);
            // Null address: the hint is `VISIBLE` and the name, address and mobile views are
            // `GONE`; a present address flips all four.
            addressHintVisibility = addressMissing ? 0 : 8;
            addressVisibility = addressMissing ? 8 : 0;
        } else {
            addressHintVisibility = 0;
            name = null;
            formattedMobile = null;
            addressVisibility = 0;
            addressString = null;
        }
        boolean cattleAmountMissing;
        // A null amount sets 0x200000, and the `bar` string is shown; otherwise 0x100000 lets the
        // amount be formatted further down.
        if ((0x80008L & dirtyFlags) != 0L) {
            cattleAmountMissing = cattleAmount == null;
            if ((0x80008L & dirtyFlags) != 0L) {
                if (cattleAmountMissing) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            cattleAmountMissing = false;
        }
        boolean moreThanThree;
        boolean moreThanTwo;
        boolean hasOrder;
        String goodsCountString;
        int secondImageVisibility;
        String goodsCountPacketString;
        int statisticsVisibility;
        int firstImageVisibility;
        boolean orderMissing;
        int thirdImageVisibility;
        int goodsImageVisibility;
        boolean moreThanOne;
        String goodsCountSilverString;
        // Mask 0xa0002 covers order, used cattle and the full-bind bit. The inner 0x80002 block
        // redoes goods-list work only when the order itself changed, so a used-cattle change alone
        // only re-derives `orderMissing` and the remaining-cattle text.
        if ((0xa0002L & dirtyFlags) != 0L) {
            if ((0x80002L & dirtyFlags) != 0L) {
                // Order present sets 0x2000000 and 0x20000000000000, which later allow parsing the
                // usable packet and silver cattle strings.
                hasOrder = order != null;
                if ((0x80002L & dirtyFlags) != 0L) {
                    if (hasOrder) {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x20000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x10000000000000L;
                    }
                }
                if (order != null) {
                    goodsList = order.getGoodsList();
                }
                int size;
                // A null or empty list gives size 0 and leaves `firstGoods` null.
                if (goodsList != null && !goodsList.isEmpty()) {
                    firstGoods = goodsList.get(0);
                    size = goodsList.size();
                } else {
                    size = 0;
                }
                // Example with 3 goods: moreThanOne and moreThanTwo are true and moreThanThree is
                // false. So the statistics frame is `GONE`, the first and second thumbnails are
                // `VISIBLE`, and the third is `GONE`.
                moreThanTwo = size > 2;
                moreThanThree = size > 3;
                final boolean hasGoods = size > 0;
                moreThanOne = size > 1;
                goodsCountString = this.goodsCountText.getResources().getString(R.string.format_goods_count, size);
                final String sizeText = String.valueOf(size);
                if ((0x80002L & dirtyFlags) != 0L) {
                    // A size above 2 sets 0x80000000000, which later allows reading index 2; the
                    // list is indexed only when its size proves the element exists.
                    if (moreThanTwo) {
                        dirtyFlags = dirtyFlags | 0x20000000L | 0x80000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000000L;
                    }
                }
                if ((0x80002L & dirtyFlags) != 0L) {
                    // A size above 3 sets 0x2000000000000, which allows the later read of index 3.
                    if (moreThanThree) {
                        dirtyFlags = dirtyFlags | 0x2000000000L | 0x2000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 0x1000000000000L;
                    }
                }
                if ((0x80002L & dirtyFlags) != 0L) {
                    // The hasGoods branch bits in the extra word are not read again in this
                    // method.
                    if (hasGoods) {
                        dirtyFlagsExtra |= 0x8L;
                    } else {
                        dirtyFlagsExtra |= 0x4L;
                    }
                }
                if ((0x80002L & dirtyFlags) != 0L) {
                    // A size above 1 sets 0x8000000000 for the picture of index 0 and extra bit
                    // 0x2 for index 1. With size 2, index 1 is read and indexes 2 and 3 are
                    // skipped.
                    if (moreThanOne) {
                        dirtyFlags = dirtyFlags | 0x8000000000L | 0x200000000000L | 0x800000000000L;
                        dirtyFlagsExtra |= 0x2L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000000L | 0x100000000000L | 0x400000000000L;
                        dirtyFlagsExtra |= 0x1L;
                    }
                }
                secondImageVisibility = moreThanTwo ? 0 : 8;
                thirdImageVisibility = moreThanThree ? 0 : 8;
                goodsImageVisibility = hasGoods ? 0 : 8;
                // With a single goods item the statistics frame, which hosts the goods list item,
                // is shown and the thumbnails are hidden; with several, the reverse.
                statisticsVisibility = moreThanOne ? 8 : 0;
                firstImageVisibility = moreThanOne ? 0 : 8;
                // The silver and packet count texts receive the count as a String, while the main
                // count text above receives it as an int.
                goodsCountSilverString = this.goodsCountSilverText.getResources().getString(R.string.format_goods_count, sizeText);
                goodsCountPacketString = this.goodsCountPacketText.getResources().getString(R.string.format_goods_count, sizeText);
            } else {
                firstImageVisibility = 0;
                goodsCountString = null;
                goodsCountSilverString = null;
                moreThanTwo = false;
                firstGoods = null;
                goodsImageVisibility = 0;
                goodsList = null;
                statisticsVisibility = 0;
                hasOrder = false;
                thirdImageVisibility = 0;
                goodsCountPacketString = null;
                secondImageVisibility = 0;
                moreThanOne = false;
                moreThanThree = false;
            }
            // Order present sets 0x400000000, allowing the pay price text, and 0x400000000000000,
            // allowing the silver balance. Order missing sets the opposite bits, and the `bar`
            // string is shown for those values.
            orderMissing = order == null;
            if ((0x80002L & dirtyFlags) != 0L) {
                if (orderMissing) {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x800000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400000000L | 0x400000000000000L;
                }
            }
            // Tested under the wider mask so that a used-cattle-only change still sets
            // 0x40000000000000 when an order exists, enabling the remaining-cattle computation.
            if ((0xa0002L & dirtyFlags) != 0L) {
                if (orderMissing) {
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x40000000000000L;
                }
            }
        } else {
            moreThanOne = false;
            secondImageVisibility = 0;
            moreThanThree = false;
            moreThanTwo = false;
            thirdImageVisibility = 0;
            goodsCountPacketString = null;
            goodsCountSilverString = null;
            goodsCountString = null;
            hasOrder = false;
            goodsList = null;
            goodsImageVisibility = 0;
            orderMissing = false;
            statisticsVisibility = 0;
            firstImageVisibility = 0;
            firstGoods = null;
        }
        int usableCattleVisibility;
        int invoiceLayoutVisibility;
        // True hides the usable cattle text and shows the invoice layout; false does the reverse.
        // The branch bits set here are not read later.
        if ((0x80020L & dirtyFlags) != 0L) {
            if ((0x80020L & dirtyFlags) != 0L) {
                if (invoiceNeeded) {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x80000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000000L | 0x40000000L;
                }
            }
            usableCattleVisibility = invoiceNeeded ? 8 : 0;
            invoiceLayoutVisibility = invoiceNeeded ? 0 : 8;
        } else {
            usableCattleVisibility = 0;
            invoiceLayoutVisibility = 0;
        }
        // Read only when the invoice or full-bind bit is set and the invoice is non-null;
        // otherwise the head text becomes null.
        final String invoiceHead = (0x80080L & dirtyFlags) != 0L && invoice != null ? invoice.getInvoiceHead() : null;
        int divider4Visibility;
        if ((0x80800L & dirtyFlags) != 0L) {
            if ((0x80800L & dirtyFlags) != 0L) {
                if (invoiceEnabled) {
                    dirtyFlags |= 0x200000000000000L;
                } else {
                    dirtyFlags |= 0x100000000000000L;
                }
            }
            divider4Visibility = invoiceEnabled ? 0 : 8;
        } else {
            divider4Visibility = 0;
        }
        boolean usableCattleMissing;
        // A null amount sets 0x20000000000 and the `bar` string is shown; a present one sets
        // 0x10000000000 so it is formatted just below.
        if ((0x81000L & dirtyFlags) != 0L) {
            usableCattleMissing = usableCattleAmount == null;
            if ((0x81000L & dirtyFlags) != 0L) {
                if (usableCattleMissing) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        } else {
            usableCattleMissing = false;
        }
        // Reached when the delivery or full-bind bit is set; a null delivery leaves the name null.
        if ((0x90000L & dirtyFlags) != 0L && deliver != null) {
            deliverName = deliver.getDeliverName();
        }
        // There is no else branch: when skipped, both visibilities stay 0 but are also not
        // applied, since the apply step uses the same mask.
        if ((0xc0000L & dirtyFlags) != 0L) {
            if ((0xc0000L & dirtyFlags) != 0L) {
                if (selfPickup) {
                    dirtyFlags = dirtyFlags | 0x8000000000000L | 0x8000000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000000000000L | 0x4000000000000000L;
                }
            }
            cattleUseLayoutVisibility = selfPickup ? 0 : 8;
            cattleUseTextVisibility = selfPickup ? 8 : 0;
        }
        // Formatting runs only on the non-null branch, so `formatAmount` never receives a null
        // cattle amount here.
        final String formattedCattleAmount = (0x100000L & dirtyFlags) != 0L ? TextFormat.formatAmount(cattleAmount) : null;
        final String formattedUsableCattle = (0x10000000000L & dirtyFlags) != 0L ? TextFormat.formatAmount(usableCattleAmount) : null;
        // Index 0's picture is needed only when there is more than one goods item, because that is
        // the only case that loads it into the main goods image.
        if ((0x8000000000L & dirtyFlags) != 0L && firstGoods != null) {
            firstPictureUrl = firstGoods.getGoodsPictureUrl();
        }
        CharSequence payPriceText;
        String payPrice;
        // The pay price is needed either for the total cattle text or for the remaining-cattle
        // calculation, so it is read when either branch bit is set.
        if ((0x40000400000000L & dirtyFlags) != 0L) {
            if (order != null) {
                payPrice = order.getPayPrice();
            } else {
                payPrice = null;
            }
            // Only when an order exists is the price formatted into `format_total_cattle` and
            // passed through `TextFormat.colorText` with its fixed colour and count arguments.
            if ((0x400000000L & dirtyFlags) != 0L) {
                payPriceText = TextFormat.colorText(this.totalCattleText.getResources()
                        .getString(R.string.format_total_cattle, payPrice), -436413, 3);
            } else {
                payPriceText = null;
            }
        } else {
            payPriceText = null;
            payPrice = null;
        }
        // The silver balance is formatted only when an order is present; a missing order shows the
        // `bar` string instead.
        if ((0x400000000000000L & dirtyFlags) != 0L) {
            silverBalance = TextFormat.formatAmount(order != null ? order.getSilverCattleBalance() : null);
        }
        if ((0x20000000000000L & dirtyFlags) != 0L) {
            // The usable silver cattle string is parsed as a double; for example "3.5" gives true
            // and "0" gives false.
            silverCattleUsable = Double.parseDouble(order != null ? order.getUsableSilverCattle() : null) > 0.0;
        }
        String fourthPictureUrl;
        // Guarded by the size-above-3 bit, so `get(3)` runs only when at least four entries exist.
        if ((0x2000000000000L & dirtyFlags) != 0L) {
            GoodsItem goods;
            if (goodsList != null) {
                goods = goodsList.get(3);
            } else {
                goods = null;
            }
            if (goods != null) {
                fourthPictureUrl = goods.getGoodsPictureUrl();
            } else {
                fourthPictureUrl = null;
            }
        } else {
            fourthPictureUrl = null;
        }
        // Guarded by the size-above-2 bit, so `get(2)` runs only when at least three entries
        // exist.
        if ((0x80000000000L & dirtyFlags) != 0L) {
            GoodsItem goods;
            if (goodsList != null) {
                goods = goodsList.get(2);
            } else {
                goods = null;
            }
            if (goods != null) {
                thirdPictureUrl = goods.getGoodsPictureUrl();
            }
        }
        String secondPictureUrl;
        // Extra bit 0x2 comes from the size-above-1 branch, so `get(1)` runs only when at least
        // two entries exist.
        if ((0x2L & dirtyFlagsExtra) != 0L) {
            GoodsItem goods;
            if (goodsList != null) {
                goods = goodsList.get(1);
            } else {
                goods = null;
            }
            if (goods != null) {
                secondPictureUrl = goods.getGoodsPictureUrl();
            } else {
                secondPictureUrl = null;
            }
        } else {
            secondPictureUrl = null;
        }
        // Computed only when an order exists: the pay price and used cattle go to
        // `DecimalUtil.subtract2` and the result is formatted with `TextFormat.formatAmount`.
        final String remainingCattle = (0x40000000000000L & dirtyFlags) != 0L ? TextFormat.formatAmount(DecimalUtil.subtract2(payPrice, usedCattle)) : null;
        // Parsed only when an order exists; the usable packet cattle counts as usable when it is
        // above zero, for example "12.5" gives true.
        final boolean packetCattleUsable = (0x2000000L & dirtyFlags) != 0L ? Double.parseDouble(order != null ? order.getUsablePacketCattle() : null) > 0.0
                : false;
        if ((0x80008L & dirtyFlags) != 0L) {
            // A missing amount puts the `bar` string into `format_can_use_cattle`; otherwise the
            // formatted amount is inserted.
            final String shownCattleAmount = cattleAmountMissing ? this.cattleUseText.getResources().getString(R.string.bar) : formattedCattleAmount;
            cattleUseString = this.cattleUseText.getResources().getString(R.string.format_can_use_cattle, shownCattleAmount);
        }
        boolean packetCattleEnabled;
        String goodsImageUrl;
        String silverLeftString;
        String firstGoodsImageUrl;
        CharSequence totalCattleString;
        String secondGoodsImageUrl;
        String thirdGoodsImageUrl;
        boolean silverCattleEnabled;
        // Combines the order branches: with no order, both enabled flags are false, and the total
        // cattle and silver left texts show the `bar` string.
        if ((0x80002L & dirtyFlags) != 0L) {
            packetCattleEnabled = hasOrder ? packetCattleUsable : false;
            totalCattleString = orderMissing ? this.totalCattleText.getResources().getString(R.string.bar) : payPriceText;
            // Thumbnails are shifted by one: the main image gets index 0 and the three small ones
            // get indexes 1 to 3, each only when the list is long enough.
            goodsImageUrl = moreThanOne ? firstPictureUrl : null;
            secondGoodsImageUrl = moreThanTwo ? thirdPictureUrl : null;
            thirdGoodsImageUrl = moreThanThree ? fourthPictureUrl : null;
            silverCattleEnabled = hasOrder ? silverCattleUsable : false;
            final String shownSilverBalance = orderMissing ? this.silverLeftText.getResources().getString(R.string.bar) : silverBalance;
            firstGoodsImageUrl = moreThanOne ? secondPictureUrl : null;
            silverLeftString = this.silverLeftText.getResources().getString(R.string.format_left_cattle, shownSilverBalance);
        } else {
            firstGoodsImageUrl = null;
            silverCattleEnabled = false;
            thirdGoodsImageUrl = null;
            totalCattleString = null;
            secondGoodsImageUrl = null;
            goodsImageUrl = null;
            silverLeftString = null;
            packetCattleEnabled = false;
        }
        String usableCattleString;
        // Same fallback as the cattle use text: a null usable amount shows the `bar` string inside
        // `format_can_use_cattle`.
        if ((0x81000L & dirtyFlags) != 0L) {
            final String shownUsableCattle = usableCattleMissing ? this.usableCattleText.getResources().getString(R.string.bar) : formattedUsableCattle;
            usableCattleString = this.usableCattleText.getResources().getString(R.string.format_can_use_cattle, shownUsableCattle);
        } else {
            usableCattleString = null;
        }
        CharSequence totalPacketString;
        // Follows the wider mask, so a change to used cattle alone refreshes this text; a missing
        // order shows the `bar` string, otherwise the remaining cattle, coloured by
        // `TextFormat.colorText`.
        if ((0xa0002L & dirtyFlags) != 0L) {
            final String shownRemainingCattle = orderMissing ? this.totalPacketText.getResources().getString(R.string.bar) : remainingCattle;
            totalPacketString = TextFormat.colorText(this.totalPacketText.getResources().getString(R.string.format_total_cattle, shownRemainingCattle),
                    -13421773, 3);
        } else {
            totalPacketString = null;
        }
        // Views are written only for groups whose bits are set, using the same masks as the
        // derivations above so no placeholder value reaches a view.
        if ((0x80002L & dirtyFlags) != 0L) {
            this.silverCattleCheck.setEnabled(packetCattleEnabled);
            this.packetCattleCheck.setEnabled(silverCattleEnabled);
            this.firstGoodsImage.setVisibility(firstImageVisibility);
            PictureDraweeView.loadResizedPictureUrl(this.firstGoodsImage, firstGoodsImageUrl);
            this.secondGoodsImage.setVisibility(secondImageVisibility);
            PictureDraweeView.loadResizedPictureUrl(this.secondGoodsImage, secondGoodsImageUrl);
            this.thirdGoodsImage.setVisibility(thirdImageVisibility);
            PictureDraweeView.loadResizedPictureUrl(this.thirdGoodsImage, thirdGoodsImageUrl);
            TextViewBindingAdapter.setText(this.goodsCountText, goodsCountString);
            TextViewBindingAdapter.setText(this.silverLeftText, silverLeftString);
            TextViewBindingAdapter.setText(this.totalCattleText, totalCattleString);
            TextViewBindingAdapter.setText(this.goodsCountSilverText, goodsCountSilverString);
            TextViewBindingAdapter.setText(this.goodsCountPacketText, goodsCountPacketString);
            this.statisticsContainer.setVisibility(statisticsVisibility);
            this.goodsListItem.setGoods(firstGoods);
            // The invoice select layout shares the first thumbnail's visibility, so it shows only
            // when there is more than one goods item.
            this.invoiceSelectLayout.setVisibility(firstImageVisibility);
            // The main goods image is visible whenever the list is non-empty, but it gets index
            // 0's URL only with two or more items; with exactly one, it loads null.
            this.goodsImage.setVisibility(goodsImageVisibility);
            PictureDraweeView.loadResizedPictureUrl(this.goodsImage, goodsImageUrl);
        }
        // Each listener or toolbar value is pushed only when its own bit or the full-bind bit is
        // set.
        if ((0x88000L & dirtyFlags) != 0L) {
            this.toolbar.setActionItem(invoiceCallback);
        }
        if ((0x80100L & dirtyFlags) != 0L) {
            this.toolbar.setTitle(toolbarTitle);
        }
        if ((0x84000L & dirtyFlags) != 0L) {
            this.addressLayout.setOnClickListener(addressClickListener);
        }
        if ((0x80040L & dirtyFlags) != 0L) {
            this.goodsLayout.setOnClickListener(goodsClickListener);
        }
        if ((0x90000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.deliverNameText, deliverName);
        }
        if ((0x80200L & dirtyFlags) != 0L) {
            this.orderLayout.setOnClickListener(orderClickListener);
        }
        if ((0x80080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.invoiceHeadText, invoiceHead);
        }
        if ((0x80001L & dirtyFlags) != 0L) {
            this.addressHint.setVisibility(addressHintVisibility);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.nameText.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.addressText, addressString);
            this.addressText.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.mobileText, formattedMobile);
            this.mobileText.setVisibility(addressVisibility);
        }
        // The silver radio follows `checked` and the packet radio the opposite, so exactly one of
        // them is checked after each pass.
        if ((0x80004L & dirtyFlags) != 0L) {
            this.divider1.setVisibility(silverVisibility);
            this.silverCattleLabel.setVisibility(silverVisibility);
            this.divider2.setVisibility(silverVisibility);
            this.silverCattleLayout.setVisibility(silverVisibility);
            this.divider3.setVisibility(silverVisibility);
            this.packetLayout.setVisibility(silverVisibility);
            CompoundButtonBindingAdapter.setChecked(this.silverRadio, checked);
            CompoundButtonBindingAdapter.setChecked(this.packetRadio, notChecked);
        }
        if ((0x80008L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.cattleUseText, cattleUseString);
        }
        if ((0xc0000L & dirtyFlags) != 0L) {
            this.cattleUseText.setVisibility(cattleUseTextVisibility);
            this.cattleUseLayout.setVisibility(cattleUseLayoutVisibility);
        }
        if ((0x81000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.usableCattleText, usableCattleString);
        }
        if ((0x80020L & dirtyFlags) != 0L) {
            this.usableCattleText.setVisibility(usableCattleVisibility);
            this.invoiceLayout.setVisibility(invoiceLayoutVisibility);
        }
        if ((0x80800L & dirtyFlags) != 0L) {
            this.divider4.setVisibility(divider4Visibility);
        }
        // Written under the wider mask so both order changes and used-cattle changes refresh the
        // remaining total.
        if ((0xa0002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.totalPacketText, totalPacketString);
        }
        if ((0x80400L & dirtyFlags) != 0L) {
            this.confirmText.setOnClickListener(confirmClickListener);
        }
        if ((0x82000L & dirtyFlags) != 0L) {
            this.invoiceSelectLayout.setOnClickListener(invoiceClickListener);
        }
        // Child bindings are flushed last so that the title, action item and goods handed to them
        // above appear in the same pass.
        this.toolbar.executePendingBindings();
        this.goodsListItem.executePendingBindings();
    }
    
    /**
     * The root must carry the tag "layout/activity_goods_check_order_0". Any other tag, including
     * null, throws `RuntimeException` with the found tag in the message; otherwise a new binding
     * is built on the view.
     */
    public static ActivityGoodsCheckOrderBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_goods_check_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsCheckOrderBinding(bindingComponent, view);
    }
}
