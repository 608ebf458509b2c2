/*
 * Binds a goods-purchase layout to a goods bean, a selected spec product, a buy type and four
 * click listeners. Each setter stores its value, ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings later snapshots and clears those bits and touches only the views whose
 * masks overlap them. Only goodsInfo is observed, so its field-0 change notices also set its bit
 * through onFieldChange. When no spec product is chosen, the chosen and stock texts fall back to a
 * placeholder string, and tvCattle shows the goods value instead of the product price.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.goods.buy.BuyGoodsActivity;
import com.wx.retrofit.bean.GoodsInfoBean;
import com.wx.retrofit.bean.GoodsSpecProductItemBean;
import com.wx.widget.MaxHeightRecyclerView;
import com.wx.widget.PictureDraweeView;
import com.pridera.R;

public class ActivityBuyGoodsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 9 and 10 of the array that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivGoods, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }

    public final ImageView ivImage;
    public final View vGoods;

    private final LinearLayout llRoot;
    private final PictureDraweeView pdvPicture;
    public final MaxHeightRecyclerView rvSpecs;
    public final TextView tvChosen;
    public final TextView tvCattle;
    public final TextView tvRepertory;
    private final TextView tvSpec;
    private final TextView tvPrice;
    private final TextView tvStock;
    private GoodsSpecProductItemBean specProduct;
    private BuyGoodsActivity.BuyType buyType;
    private GoodsInfoBean goodsInfo;
    private View.OnClickListener onMinusClick;
    private View.OnClickListener onSpecClick;
    private View.OnClickListener onCountClick;
    private View.OnClickListener onImageClick;
    /**
     * One bit per variable: 0x1 goodsInfo, 0x2 specProduct, 0x4 buyType, 0x8 onMinusClick, 0x10
     * onSpecClick, 0x20 onCountClick, 0x40 onImageClick and 0x80 full rebind. Higher bits are only
     * set on the local copy inside executeBindings, to record which branch a null or enum check
     * chose. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityBuyGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, which setGoodsInfo fills through updateRegistration(0,
        // goodsInfo).
        super(bindingComponent, root, 1);
        // Resolves the 11 views of the layout into an array indexed by binding slot; the casts
        // below assume that layout, and a view of another type fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivImage = (ImageView) bindings[4];
        this.ivImage.setTag(null);
        // vGoods and rvSpecs come from the id map at slots 9 and 10 and get no setTag(null).
        this.vGoods = (View) bindings[9];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.pdvPicture = (PictureDraweeView) bindings[5];
        this.pdvPicture.setTag(null);
        this.tvSpec = (TextView) bindings[6];
        this.tvSpec.setTag(null);
        this.tvPrice = (TextView) bindings[7];
        this.tvPrice.setTag(null);
        this.tvStock = (TextView) bindings[8];
        this.tvStock.setTag(null);
        this.rvSpecs = (MaxHeightRecyclerView) bindings[10];
        this.tvChosen = (TextView) bindings[3];
        this.tvChosen.setTag(null);
        this.tvCattle = (TextView) bindings[1];
        this.tvCattle.setTag(null);
        this.tvRepertory = (TextView) bindings[2];
        this.tvRepertory.setTag(null);
        setRootTag(root);
        // Starts with every view pending, so the first executeBindings fills all of them.
        invalidateAll();
    }

    public void invalidateAll() {
        // Marks every variable as dirty
        synchronized (this) {
            // Assigns rather than ORs: 0x80 alone is enough, because every mask in executeBindings
            // includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 233:
                setSpecProduct((GoodsSpecProductItemBean) variable);
                break;
            case 71:
                setBuyType((BuyGoodsActivity.BuyType) variable);
                break;
            case 116:
                setOnSpecClick((View.OnClickListener) variable);
                break;
            case 70:
                setOnMinusClick((View.OnClickListener) variable);
                break;
            case 107:
                setOnImageClick((View.OnClickListener) variable);
                break;
            case 227:
                setGoodsInfo((GoodsInfoBean) variable);
                break;
            case 10:
                setOnCountClick((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSpecProduct(GoodsSpecProductItemBean specProduct) {
        this.specProduct = specProduct;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged alerts listeners on this binding object; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(233);
        super.requestRebind();
    }

    public void setBuyType(BuyGoodsActivity.BuyType buyType) {
        this.buyType = buyType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    public BuyGoodsActivity.BuyType getBuyType() {
        return buyType;
    }

    public void setOnSpecClick(View.OnClickListener onSpecClick) {
        this.onSpecClick = onSpecClick;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    public void setOnMinusClick(View.OnClickListener onMinusClick) {
        this.onMinusClick = onMinusClick;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setOnImageClick(View.OnClickListener onImageClick) {
        this.onImageClick = onImageClick;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    public void setGoodsInfo(GoodsInfoBean goodsInfo) {
        // Registers the new bean in observer slot 0, replacing any earlier registration, so its
        // later change notices reach onFieldChange with local id 0.
        updateRegistration(0, goodsInfo);
        this.goodsInfo = goodsInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(227);
        super.requestRebind();
    }

    public void setOnCountClick(View.OnClickListener onCountClick) {
        this.onCountClick = onCountClick;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered observable; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onGoodsInfoChange((GoodsInfoBean) object, fieldId);
        }
        return false;
    }

    private boolean onGoodsInfoChange(GoodsInfoBean goodsInfo, int fieldId) {
        // Only field id 0 marks goodsInfo dirty; notices for other field ids return false and
        // leave the views unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit in the fresh mDirtyFlags and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        GoodsSpecProductItemBean specProduct = this.specProduct;
        boolean specProductNotNull = false;
        boolean specProductNull = false;
        BuyGoodsActivity.BuyType buyType = this.buyType;
        View.OnClickListener onMinusClick = this.onMinusClick;
        View.OnClickListener onSpecClick = this.onSpecClick;
        View.OnClickListener onCountClick = this.onCountClick;
        GoodsInfoBean goodsInfo = this.goodsInfo;
        View.OnClickListener onImageClick = this.onImageClick;

        // Branch bits for specProduct: 0x2000/0x1000 mark non-null or null for the stock state,
        // 0x100 and 0x10000 select the specs and repertory texts, and 0x400/0x800 choose the
        // product price or the goods cattle text. For example, a pass started by
        // setSpecProduct(non-null) begins at 0x2 and leaves 0x2 | 0x2000 | 0x100 | 0x10000 |
        // 0x400.
        if ((dirtyFlags & 0x83L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                specProductNotNull = specProduct != null;
                if ((dirtyFlags & 0x82L) != 0) {
                    if (specProductNotNull) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Computed on any 0x83 pass, including a goodsInfo-only change, because the
            // cattle-or-price choice at the end depends on it.
            specProductNull = specProduct == null;
            if ((dirtyFlags & 0x82L) != 0) {
                if (specProductNull) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                }
            }
            // A goodsInfo-only pass (0x1) still reaches here, so with no product it sets 0x800 and
            // recomputes the cattle text from the new goods bean.
            if ((dirtyFlags & 0x83L) != 0) {
                if (specProductNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }

        int countVisibility;
        int specVisibility;
        // The Spec buy type shows tvPrice and tvStock and hides tvSpec; any other value, including
        // null, does the reverse. The zero defaults in the else branch are never written, because
        // the views are only updated under the same mask.
        if ((dirtyFlags & 0x84L) != 0) {
            boolean buyTypeSpec = buyType == BuyGoodsActivity.BuyType.Spec;
            if ((dirtyFlags & 0x84L) != 0) {
                if (buyTypeSpec) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            countVisibility = buyTypeSpec ? View.VISIBLE : View.GONE;
            specVisibility = buyTypeSpec ? View.GONE : View.VISIBLE;
        } else {
            countVisibility = 0;
            specVisibility = 0;
        }

        String goodsInfoPictureUrlArray0;
        if ((dirtyFlags & 0x81L) != 0) {
            // A null goods bean or a null array yields a null URL, which is still passed to
            // PictureDraweeView.loadPictureUrl.
            String[] goodsInfoPictureUrlArray = goodsInfo != null ? goodsInfo.getPictureUrlArray() : null;
            goodsInfoPictureUrlArray0 = goodsInfoPictureUrlArray != null ? getFromArray(goodsInfoPictureUrlArray, 0) : null;
        } else {
            goodsInfoPictureUrlArray0 = null;
        }

        String repertoryText;
        boolean stockEnabled;
        // Runs when the non-null bit 0x2000 or the repertory-text bit 0x10000 was set; both are
        // set only for a non-null specProduct.
        if ((dirtyFlags & 0x12000L) != 0) {
            String specProductRepertoryCount = specProduct != null ? specProduct.getRepertoryCount() : null;
            repertoryText = (dirtyFlags & 0x10000L) != 0
                    ? tvRepertory.getResources().getString(R.string.format_repertory, specProductRepertoryCount) : null;
            // The stock controls are enabled only when TextFormat.parseNumber returns a non-null
            // value for the repertory count; a null result disables tvSpec, tvPrice and tvStock.
            stockEnabled = (dirtyFlags & 0x2000L) != 0
                    && TextFormat.parseNumber((CharSequence) specProductRepertoryCount) != null;
        } else {
            repertoryText = null;
            stockEnabled = false;
        }

        String cattleText;
        // With no product, tvCattle shows the goods' cattle value through format_cattle.
        if ((dirtyFlags & 0x800L) != 0) {
            String goodsInfoGoodsCattle = goodsInfo != null ? goodsInfo.getGoodsCattle() : null;
            cattleText = tvCattle.getResources().getString(R.string.format_cattle, goodsInfoGoodsCattle);
        } else {
            cattleText = null;
        }

        String priceText;
        // With a product, tvCattle shows the product price through the same format_cattle string.
        if ((dirtyFlags & 0x400L) != 0) {
            String specProductPrice = specProduct != null ? specProduct.getPrice() : null;
            priceText = tvCattle.getResources().getString(R.string.format_cattle, specProductPrice);
        } else {
            priceText = null;
        }

        String specsText;
        if ((dirtyFlags & 0x100L) != 0) {
            // The single specs string is wrapped in an array and passed through TextFormat.join
            // before it is formatted into the already-chosen text.
            CharSequence specProductProductSpecsStr = TextFormat.join(
                    new String[]{specProduct != null ? specProduct.getProductSpecsStr() : null});
            specsText = tvChosen.getResources().getString(R.string.format_already_choose_colon, specProductProductSpecsStr);
        } else {
            specsText = null;
        }

        String chosenText;
        String stockText;
        if ((dirtyFlags & 0x82L) != 0) {
            // With no product, the chosen and repertory rows show their format strings filled with
            // the bar placeholder instead of product data.
            chosenText = specProductNull
                    ? tvChosen.getResources().getString(R.string.format_already_choose_colon,
                    tvChosen.getResources().getString(R.string.bar))
                    : specsText;
            if (!specProductNotNull) {
                stockEnabled = false;
            }
            stockText = specProductNull
                    ? tvRepertory.getResources().getString(R.string.format_repertory,
                    tvRepertory.getResources().getString(R.string.bar))
                    : repertoryText;
        } else {
            stockText = null;
            stockEnabled = false;
            chosenText = null;
        }

        // Picks the goods cattle text when no product is chosen and the product price text
        // otherwise; outside 0x83 passes, tvCattle is not touched.
        String cattleOrPriceText = (dirtyFlags & 0x83L) != 0 ? (specProductNull ? cattleText : priceText) : null;

        // Each view write is guarded by its variable's bit or 0x80. For example, a pass started
        // only by setOnImageClick (0x40) sets just ivImage's listener.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.ivImage.setOnClickListener(onImageClick);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            PictureDraweeView.loadPictureUrl(this.pdvPicture, goodsInfoPictureUrlArray0);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.tvSpec.setOnClickListener(onSpecClick);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.tvSpec.setVisibility(specVisibility);
            this.tvPrice.setVisibility(countVisibility);
            this.tvStock.setVisibility(countVisibility);
        }
        // tvSpec, tvPrice and tvStock share one enabled state, derived from the product's
        // repertory count.
        if ((dirtyFlags & 0x82L) != 0) {
            this.tvSpec.setEnabled(stockEnabled);
            this.tvPrice.setEnabled(stockEnabled);
            this.tvStock.setEnabled(stockEnabled);
            TextViewBindingAdapter.setText(this.tvChosen, chosenText);
            TextViewBindingAdapter.setText(this.tvRepertory, stockText);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.tvPrice.setOnClickListener(onCountClick);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.tvStock.setOnClickListener(onMinusClick);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            TextViewBindingAdapter.setText(this.tvCattle, cattleOrPriceText);
        }
    }

    public static ActivityBuyGoodsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other view, including one with a null
        // tag, throws RuntimeException before any view is mapped.
        if (!"layout/activity_buy_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBuyGoodsBinding(bindingComponent, view);
    }
}
