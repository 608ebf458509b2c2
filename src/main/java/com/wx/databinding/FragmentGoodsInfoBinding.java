/*
 * Binds the goods detail fragment's layout to a GoodsInfoBean, a GoodsCommentListBean, a title and
 * five click listeners. Each setter stores its value, sets one bit in dirtyFlags and asks for a
 * rebind; onFieldChange sets bits in the same way when an observed bean reports a change.
 * executeBindings then takes a snapshot of the bits, works out texts and visibilities only for the
 * dirty groups, and writes them to the views found by tag. The five views in binding slots 24–28
 * are found by id and exposed as public fields, and this class never writes to them, so callers
 * must set them up. The constructor calls invalidateAll, so the first pass fills every bound view.
 */
package com.wx.databinding;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.GoodsCommentListBean;
import com.wx.retrofit.bean.GoodsInfoBean;
import com.wx.retrofit.bean.GoodsSpecProductItemBean;
import com.wx.util.Validator;
import com.wx.widget.ViewPagerIndicator;
import com.wx.widget.WrapViewPager;
import com.pridera.R;

public class FragmentGoodsInfoBinding extends android.databinding.ViewDataBinding {
    //@formatter:off
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of the views that have no binding expression to their slots (24–28) in
     * the array that mapBindings returns; slots 0–23 hold the views located by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 24);
        sViewsWithIds.put(R.id.recyclerViewProp, 25);
        sViewsWithIds.put(R.id.recyclerViewComment, 26);
        sViewsWithIds.put(R.id.viewPagerPopular, 27);
        sViewsWithIds.put(R.id.viewPagerIndicatorPopular, 28);
    }
    //@formatter:on
    // views
    private final NestedScrollView scrollView;
    private final TextView titleView;
    private final LinearLayout commentLayout;
    private final TextView productSpecsView;
    private final LinearLayout merchantLayout;
    private final TextView merchantTelView;
    private final LinearLayout freeLayout;
    private final LinearLayout specLayout;
    private final TextView merchantNameView;
    private final TextView addressView;
    private final TextView distanceView;
    private final TextView detailView;
    private final TextView goodsNameView;
    private final LinearLayout saleLayout;
    private final TextView praiseView;
    private final TextView commentCountView;
    private final TextView saleClickView;
    private final TextView moneyView;
    private final TextView freeCattleView;
    private final TextView originalPriceView;
    private final ImageView supportImage;
    private final TextView saleCountView;
    private final TextView buyTipView;
    private final TextView obtainTipView;
    public final RecyclerView commentRecycler;
    public final RecyclerView propRecycler;
    public final ViewPager viewPager;
    public final ViewPagerIndicator popularIndicator;
    public final WrapViewPager popularPager;
    // variables
    private GoodsCommentListBean commentBean;
    private View.OnClickListener commentClickListener;
    private View.OnClickListener specClickListener;
    private GoodsInfoBean goodsInfo;
    private View.OnClickListener sellerClickListener;
    private CharSequence titleText;
    private View.OnClickListener obtainClickListener;
    private View.OnClickListener couponClickListener;
    // values
    private long dirtyFlags = -1;

    /**
     * Passes 2 to super because two observable beans are tracked, under local field ids 0
     * (commentBean) and 1 (goodsInfo), which are the ids that updateRegistration and onFieldChange
     * use.
     */
    public FragmentGoodsInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Fills 29 slots: indices 0–23 come from the tagged views and 24–28 from sViewsWithIds;
        // the casts below assume the layout puts each view type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);

        scrollView = (NestedScrollView) bindings[0];
        // Clears the tag used to find the view, so the tag no longer holds the binding marker; the
        // same is done for every tagged view below.
        scrollView.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        commentLayout = (LinearLayout) bindings[10];
        commentLayout.setTag(null);
        productSpecsView = (TextView) bindings[11];
        productSpecsView.setTag(null);
        merchantLayout = (LinearLayout) bindings[12];
        merchantLayout.setTag(null);
        merchantTelView = (TextView) bindings[13];
        merchantTelView.setTag(null);
        freeLayout = (LinearLayout) bindings[14];
        freeLayout.setTag(null);
        specLayout = (LinearLayout) bindings[15];
        specLayout.setTag(null);
        merchantNameView = (TextView) bindings[16];
        merchantNameView.setTag(null);
        addressView = (TextView) bindings[17];
        addressView.setTag(null);
        distanceView = (TextView) bindings[18];
        distanceView.setTag(null);
        detailView = (TextView) bindings[19];
        detailView.setTag(null);
        goodsNameView = (TextView) bindings[2];
        goodsNameView.setTag(null);
        saleLayout = (LinearLayout) bindings[20];
        saleLayout.setTag(null);
        praiseView = (TextView) bindings[21];
        praiseView.setTag(null);
        commentCountView = (TextView) bindings[22];
        commentCountView.setTag(null);
        saleClickView = (TextView) bindings[23];
        saleClickView.setTag(null);
        moneyView = (TextView) bindings[3];
        moneyView.setTag(null);
        freeCattleView = (TextView) bindings[4];
        freeCattleView.setTag(null);
        originalPriceView = (TextView) bindings[5];
        originalPriceView.setTag(null);
        supportImage = (ImageView) bindings[6];
        supportImage.setTag(null);
        saleCountView = (TextView) bindings[7];
        saleCountView.setTag(null);
        buyTipView = (TextView) bindings[8];
        buyTipView.setTag(null);
        obtainTipView = (TextView) bindings[9];
        obtainTipView.setTag(null);
        // The id-found views keep their tags and are left public, because no binding expression
        // here sets their content.
        commentRecycler = (RecyclerView) bindings[26];
        propRecycler = (RecyclerView) bindings[25];
        viewPager = (ViewPager) bindings[24];
        popularIndicator = (ViewPagerIndicator) bindings[28];
        popularPager = (WrapViewPager) bindings[27];

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x200 is set, not every bit. Each block in executeBindings() tests its own bit ORed with
            // 0x200 (0x201, 0x202, 0x302, 0x204 and so on), so this one bit forces every view to
            // be rewritten.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until a pass runs, and again after any setter or field change
     * sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Routes a generic variable id to its typed setter and returns true, or returns false for an
     * id this layout does not declare. A value of the wrong type fails with a ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 223:
                setCommentBean((GoodsCommentListBean) variable);
                return true;
            case 494:
                setCommentClickListener((View.OnClickListener) variable);
                return true;
            case 312:
                setSpecClickListener((View.OnClickListener) variable);
                return true;
            case 227:
                setGoodsInfo((GoodsInfoBean) variable);
                return true;
            case 154:
                setSellerClickListener((View.OnClickListener) variable);
                return true;
            case 199:
                setTitleText((CharSequence) variable);
                return true;
            case 110:
                setObtainClickListener((View.OnClickListener) variable);
                return true;
            case 297:
                setCouponClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    /**
     * Registers the bean under local id 0 before storing it, so later change notices from it
     * arrive in onFieldChange and set bit 0x1. The getter returns the stored reference.
     */
    public void setCommentBean(GoodsCommentListBean commentBean) {
        updateRegistration(0, commentBean);
        this.commentBean = commentBean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    public GoodsCommentListBean getCommentBean() {
        return commentBean;
    }

    /**
     * The listener setters follow one pattern, each with its own bit: comment 0x4, spec 0x8,
     * seller 0x10, title 0x20, obtain 0x40, coupon 0x80.
     */
    public void setCommentClickListener(View.OnClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(494);
        super.requestRebind();
    }

    public void setSpecClickListener(View.OnClickListener specClickListener) {
        this.specClickListener = specClickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(312);
        super.requestRebind();
    }

    /**
     * Registers the bean under local id 1, so its change notices reach onChangeGoodsInfo.
     */
    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        updateRegistration(1, goodsInfo);
        this.goodsInfo = goodsInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setSellerClickListener(View.OnClickListener sellerClickListener) {
        this.sellerClickListener = sellerClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    public void setObtainClickListener(View.OnClickListener obtainClickListener) {
        this.obtainClickListener = obtainClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    public void setCouponClickListener(View.OnClickListener couponClickListener) {
        this.couponClickListener = couponClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }

    /**
     * Chooses the handler by the local id given at registration; any other id returns false and
     * causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCommentBean((GoodsCommentListBean) object, fieldId);
            case 1:
                return onChangeGoodsInfo((GoodsInfoBean) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole bean changed, which dirties every comment-derived text through
     * bit 0x1; any other field id is ignored.
     */
    private boolean onChangeCommentBean(GoodsCommentListBean commentBean, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Field id 0 sets 0x2 and refreshes every goods view, while field 462 sets only 0x100, and the
     * only view that reacts to 0x100 is productSpecsView (the 0x302 block), so that change redraws
     * just the selected spec text.
     */
    private boolean onChangeGoodsInfo(GoodsInfoBean goodsInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            case 462:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bits read in this pass: 0x1 commentBean, 0x2 goodsInfo, 0x4–0x80 the title and listeners,
     * 0x100 goodsInfo field 462, 0x200 full invalidation. The higher bits ORed into the local copy
     * record which way each condition went, and only 0x800 is read back later.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, and the copy alone drives this
            // pass. A setter running during the pass sets fresh bits that survive for the next
            // check in hasPendingBindings(), instead of being wiped at the end.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String memberDiscussCount = null;
        GoodsCommentListBean commentBean = this.commentBean;
        View.OnClickListener commentClickListener = this.commentClickListener;
        View.OnClickListener specClickListener = this.specClickListener;
        boolean advStarsIsNull = false;
        GoodsInfoBean goodsInfo = this.goodsInfo;
        View.OnClickListener sellerClickListener = this.sellerClickListener;
        CharSequence titleText = this.titleText;
        String advStars = null;
        boolean memberDiscussCountIsNull = false;
        View.OnClickListener obtainClickListener = this.obtainClickListener;
        View.OnClickListener couponClickListener = this.couponClickListener;
        // A null bean or null values leave memberDiscussCount and advStars null, so the IsNull
        // flags become true and R.string.zero is shown in place of the value further down.
        if ((dirtyFlags & 0x201L) != 0) {
            if (commentBean != null) {
                memberDiscussCount = commentBean.getMemberDiscussCount();
                advStars = commentBean.getAdvStars();
            }
            memberDiscussCountIsNull = memberDiscussCount == null;
            advStarsIsNull = advStars == null;
            if ((dirtyFlags & 0x201L) != 0) {
                if (memberDiscussCountIsNull) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x201L) != 0) {
                if (advStarsIsNull) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        }
        String saleCount;
        String addressText;
        boolean showSupportOnlineOrder;
        int freeCattleVisibility;
        String distanceText;
        int moneyVisibility;
        String merchantTel;
        String buyTipText;
        String obtainTip;
        String freeCattleText;
        boolean hasBelongType;
        boolean showObtainTip;
        String merchantName;
        int onlineOrderVisibility;
        String goodsName;
        String productSpecsStr;
        boolean saleCountIsNull;
        int freeLayoutVisibility;
        int originalPriceVisibility;
        CharSequence originalPriceText;
        String moneyText;
        // The outer guard also admits 0x100, so a change to the spec field alone recomputes
        // productSpecsStr. The inner 0x202 block recomputes everything else from goodsInfo;
        // otherwise its locals get placeholders that are never written to views, since that write
        // block also needs 0x202.
        if ((dirtyFlags & 0x302L) != 0) {
            if ((dirtyFlags & 0x202L) != 0) {
                String distance;
                int belongType;
                boolean freeType;
                String merchantAddress;
                String goodsCattle;
                String goodsOriginalCattle;
                // With no bean, every value falls back to null, false or a belongType of 0. For
                // example, freeType false then shows the money and original price and hides the
                // free-cattle texts.
                if (goodsInfo != null) {
                    freeType = goodsInfo.isFreeType();
                    merchantTel = goodsInfo.getMerchantTel();
                    goodsName = goodsInfo.getGoodsName();
                    distance = goodsInfo.getDistance();
                    merchantAddress = goodsInfo.getMerchantAddress();
                    saleCount = goodsInfo.getSaleCount();
                    goodsOriginalCattle = goodsInfo.getGoodsOriginalCattle();
                    obtainTip = goodsInfo.getObtainTip();
                    belongType = goodsInfo.getBelongType();
                    merchantName = goodsInfo.getMerchantName();
                    showObtainTip = goodsInfo.showObtainTip();
                    goodsCattle = goodsInfo.getGoodsCattle();
                    showSupportOnlineOrder = goodsInfo.showSupportOnlineOrder();
                } else {
                    goodsCattle = null;
                    merchantName = null;
                    belongType = 0;
                    obtainTip = null;
                    goodsOriginalCattle = null;
                    saleCount = null;
                    distance = null;
                    goodsName = null;
                    merchantTel = null;
                    freeType = false;
                    showSupportOnlineOrder = false;
                    showObtainTip = false;
                    merchantAddress = null;
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (freeType) {
                        dirtyFlags = 0x80000000L | (dirtyFlags | 0x2000L | 0x200000L);
                    } else {
                        dirtyFlags = 0x40000000L | (dirtyFlags | 0x1000L | 0x100000L);
                    }
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (showObtainTip) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (showSupportOnlineOrder) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Visibility codes follow View: 0 VISIBLE, 4 INVISIBLE, 8 GONE. When freeType is
                // true the original price becomes invisible but keeps its space, the money view is
                // gone, and the free-cattle price and buy tip are shown; when it is false the
                // opposite holds.
                originalPriceVisibility = freeType ? 4 : 0;
                moneyVisibility = freeType ? 8 : 0;
                freeCattleVisibility = freeType ? 0 : 8;
                distanceText = TextFormat.formatDistance(distance);
                CharSequence address = TextFormat.join(new String[]{merchantAddress});
                saleCountIsNull = saleCount == null;
                // The original price is formatted into its string resource here and then colored
                // below; the money, free-cattle and buy-tip strings all embed the same goodsCattle
                // value.
                String originalMoney = originalPriceView.getResources().getString(R.string.format_original_money, goodsOriginalCattle);
                // belongType 2 shows freeLayout. Any non-zero belongType sets bit 0x800, which
                // later allows the merchant phone check.
                boolean complimentary = belongType == 2;
                hasBelongType = belongType != 0;
                moneyText = moneyView.getResources().getString(R.string.format_money, goodsCattle);
                freeCattleText = freeCattleView.getResources().getString(R.string.format_free_cattle, goodsCattle);
                buyTipText = buyTipView.getResources().getString(R.string.buy_by_free_cattle_tip, goodsCattle);
                // Computed before showSupportOnlineOrder is narrowed below, so commentLayout and
                // supportImage depend only on showSupportOnlineOrder and not on showObtainTip.
                onlineOrderVisibility = showSupportOnlineOrder ? 0 : 8;
                if ((dirtyFlags & 0x202L) != 0) {
                    if (saleCountIsNull) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (complimentary) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x202L) != 0) {
                    if (hasBelongType) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // The address is passed through TextFormat.join and then placed into the
                // format_address resource.
                addressText = addressView.getResources().getString(R.string.format_address, address);
                // grey (#BBBBBB) original price
                originalPriceText = TextFormat.colorText(originalMoney, -4473925);
                freeLayoutVisibility = complimentary ? 0 : 8;
            } else {
                showObtainTip = false;
                buyTipText = null;
                saleCount = null;
                hasBelongType = false;
                freeCattleText = null;
                addressText = null;
                onlineOrderVisibility = 0;
                moneyVisibility = 0;
                goodsName = null;
                merchantTel = null;
                saleCountIsNull = false;
                freeLayoutVisibility = 0;
                originalPriceVisibility = 0;
                originalPriceText = null;
                moneyText = null;
                distanceText = null;
                showSupportOnlineOrder = false;
                merchantName = null;
                obtainTip = null;
                freeCattleVisibility = 0;
            }
            // Runs for both 0x2 and 0x100 dirt: a null bean or a null selected product leaves the
            // spec text null.
            GoodsSpecProductItemBean selectProductBean;
            if (goodsInfo != null) {
                selectProductBean = goodsInfo.getSelectProductBean();
            } else {
                selectProductBean = null;
            }
            if (selectProductBean != null) {
                productSpecsStr = selectProductBean.getProductSpecsStr();
            } else {
                productSpecsStr = null;
            }
        } else {
            showObtainTip = false;
            buyTipText = null;
            saleCount = null;
            hasBelongType = false;
            freeCattleText = null;
            addressText = null;
            productSpecsStr = null;
            saleCountIsNull = false;
            originalPriceVisibility = 0;
            moneyText = null;
            distanceText = null;
            showSupportOnlineOrder = false;
            merchantName = null;
            obtainTip = null;
            freeCattleVisibility = 0;
            onlineOrderVisibility = 0;
            moneyVisibility = 0;
            goodsName = null;
            merchantTel = null;
            freeLayoutVisibility = 0;
            originalPriceText = null;
        }
        String saleCountText;
        int obtainTipVisibility;
        if ((dirtyFlags & 0x202L) != 0) {
            // the obtain tip is shown only when both flags are set
            if (!showObtainTip) {
                showSupportOnlineOrder = false;
            }
            // A null sale count is replaced by R.string.zero before formatting, so
            // format_sale_count always receives a non-null argument.
            if (saleCountIsNull) {
                saleCount = saleCountView.getResources().getString(R.string.zero);
            }
            if ((dirtyFlags & 0x202L) != 0) {
                if (showSupportOnlineOrder) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            obtainTipVisibility = showSupportOnlineOrder ? 0 : 8;
            saleCountText = saleCountView.getResources().getString(R.string.format_sale_count, saleCount);
        } else {
            saleCountText = null;
            obtainTipVisibility = 0;
        }
        String praiseText;
        String commentCountText;
        // Each comment text uses the zero string when its value is null. For example, a null
        // advStars with memberDiscussCount "12" gives amount_of_comments with "12" and
        // praise_percentage with the zero string.
        if ((dirtyFlags & 0x201L) != 0) {
            String memberDiscussCountValue = memberDiscussCountIsNull ? commentCountView.getResources().getString(R.string.zero) : memberDiscussCount;
            String advStarsValue = advStarsIsNull ? praiseView.getResources().getString(R.string.zero) : advStars;
            commentCountText = commentCountView.getResources().getString(R.string.amount_of_comments, memberDiscussCountValue);
            praiseText = praiseView.getResources().getString(R.string.praise_percentage, advStarsValue);
        } else {
            commentCountText = null;
            praiseText = null;
        }
        boolean merchantTelValid;
        // Bit 0x800 is set in this same pass only when belongType is non-zero, so the phone is
        // checked only for such goods; otherwise merchantTelValid stays false.
        if ((dirtyFlags & 0x800L) != 0) {
            merchantTelValid = Validator.isNotBlank(merchantTel);
        } else {
            merchantTelValid = false;
        }
        int merchantVisibility;
        // merchantLayout is shown only when belongType is non-zero and Validator.isNotBlank
        // accepts merchantTel; otherwise it is GONE.
        if ((dirtyFlags & 0x202L) != 0) {
            if (!hasBelongType) {
                merchantTelValid = false;
            }
            if ((dirtyFlags & 0x202L) != 0) {
                if (merchantTelValid) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            merchantVisibility = merchantTelValid ? 0 : 8;
        } else {
            merchantVisibility = 0;
        }
        // Each of the following writes runs when its own bit or the full-invalidation bit 0x200 is
        // set, so changing one listener rebinds only that listener.
        if ((dirtyFlags & 0x220L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.commentLayout.setOnClickListener(commentClickListener);
        }
        // Every goods-derived text and visibility is written together. Several views share a
        // value: commentLayout and supportImage use onlineOrderVisibility, and buyTipView uses
        // freeCattleVisibility.
        if ((dirtyFlags & 0x202L) != 0) {
            this.commentLayout.setVisibility(onlineOrderVisibility);
            this.merchantLayout.setVisibility(merchantVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantTelView, merchantTel);
            this.freeLayout.setVisibility(freeLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.merchantNameView, merchantName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, addressText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceView, distanceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameView, goodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyView, moneyText);
            this.moneyView.setVisibility(moneyVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.freeCattleView, freeCattleText);
            this.freeCattleView.setVisibility(freeCattleVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceView, originalPriceText);
            this.originalPriceView.setVisibility(originalPriceVisibility);
            this.supportImage.setVisibility(onlineOrderVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.saleCountView, saleCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buyTipView, buyTipText);
            this.buyTipView.setVisibility(freeCattleVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.obtainTipView, obtainTip);
            this.obtainTipView.setVisibility(obtainTipVisibility);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.productSpecsView, productSpecsStr);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.merchantLayout.setOnClickListener(sellerClickListener);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.specLayout.setOnClickListener(specClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.detailView.setOnClickListener(couponClickListener);
        }
        // The same obtain listener is attached to both the sale row and its click text, so both
        // respond to one tap action.
        if ((dirtyFlags & 0x240L) != 0) {
            this.saleLayout.setOnClickListener(obtainClickListener);
            this.saleClickView.setOnClickListener(obtainClickListener);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.praiseView, praiseText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountView, commentCountText);
        }
    }

    /**
     * Accepts only a root whose tag matches this layout's marker string and throws otherwise, so
     * the view casts in the constructor run only on the expected layout.
     */
    public static FragmentGoodsInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_goods_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGoodsInfoBinding(bindingComponent, view);
    }
}
