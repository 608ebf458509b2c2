/*
 * Binds a pay-type merchant-info row to a ShopStreetMerchantBean, an OnInfoClickListener and a
 * collapsed flag. The title, star score and price come from the bean; the detail view is shown
 * only when the subtitle passes Validator.isNotBlank; and the collapsible layout is hidden while
 * collapsed is true. Each setter stores a value, ORs in one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and refreshes only the views whose
 * masks match. Clicks on the detail and action views reach the handler's web and life-pay
 * callbacks through two reused listener objects.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.merchant.info.MerchantInfoAdapter.OnInfoClickListener;
import com.wx.retrofit.bean.ShopStreetMerchantBean;
import com.wx.util.Validator;
import com.wx.widget.StarView;

public class MerchantInfoPayItemBinding extends ViewDataBinding {
  
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout collapsibleLayout;
  private final TextView titleView;
  private final StarView ratingView;
  private final TextView valueView;
  private final TextView detailView;
  private final TextView actionView;
  // variables
  private OnInfoClickListener merchantInfo;
  private ShopStreetMerchantBean infoBean;
  /**
   * Defaults to false, so the collapsible layout stays visible until setCollapsed(true) is called.
   */
  private boolean collapsed;
  // listeners
  private PayItemFirstClickListener firstClickListener;
  /**
   * Both listener fields start null. Each is created once, on the first pass with a non-null
   * handler, and is then retargeted on later handler changes.
   */
  private PayItemSecondClickListener secondClickListener;
  
  public MerchantInfoPayItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Maps 6 view slots, indices 0 to 5; the casts below depend on that order.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.collapsibleLayout = (LinearLayout) bindings[0];
    this.collapsibleLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.ratingView = (StarView) bindings[2];
    this.ratingView.setTag(null);
    this.valueView = (TextView) bindings[3];
    this.valueView.setTag(null);
    this.detailView = (TextView) bindings[4];
    this.detailView.setTag(null);
    this.actionView = (TextView) bindings[5];
    this.actionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Sets only bit 0x8, which every mask in executeBindings (0x9, 0xa and 0xc) contains, so a
   * single pass refreshes all views.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Returns false for any unhandled id. The collapsed case unboxes its argument, so a null or
   * non-Boolean value throws instead of being ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      // collapsed
      case 239 :
        setCollapsed((boolean) variable);
        break;
      // infoBean
      case 316 :
        setInfoBean((ShopStreetMerchantBean) variable);
        break;
      // merchantInfo
      case 353 :
        setMerchantInfo((OnInfoClickListener) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }
  
  /**
   * Bit 0x1: only the click-listener wiring (mask 0x9) reruns.
   */
  public void setMerchantInfo(OnInfoClickListener merchantInfo) {
    this.merchantInfo = merchantInfo;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(353);
    super.requestRebind();
  }
  
  /**
   * Bit 0x2: the title, score, price and detail visibility (mask 0xa) rerun.
   */
  public void setInfoBean(ShopStreetMerchantBean infoBean) {
    this.infoBean = infoBean;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(316);
    super.requestRebind();
  }
  
  /**
   * Bit 0x4: only the collapsible layout's visibility (mask 0xc) reruns.
   */
  public void setCollapsed(boolean collapsed) {
    this.collapsed = collapsed;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(239);
    super.requestRebind();
  }
  
  /**
   * No observable variables are registered, so field changes never mark this binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    // Flags are copied and zeroed under the lock; a setter that runs during this pass marks the
    // next pass rather than this one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // holder
    int collapsibleLayoutAndroidVisibility = 0;
    java.lang.String infoBeanGetTitle = null;
    OnInfoClickListener merchantInfo = this.merchantInfo;
    java.lang.String infoBeanGetSubtitle = null;
    int detailViewAndroidVisibility = 0;
    boolean comWxUtilValidatorItemNotBlankInfoBeanGetSubtitle = false;
    boolean collapsed = this.collapsed;
    java.lang.String infoBeanGetPrice = null;
    // Stays 0 when the bean is null, so the star view then receives a score of 0.
    double infoBeanGetScore = 0;
    com.wx.retrofit.bean.ShopStreetMerchantBean infoBean = this.infoBean;
    com.wx.databinding.MerchantInfoPayItemBinding.PayItemSecondClickListener merchantInfoOnWebClickAndroidViewViewOnClick = null;
    com.wx.databinding.MerchantInfoPayItemBinding.PayItemFirstClickListener merchantInfoOnLifePayClickAndroidViewViewOnClick = null;
    
    // A null handler skips this block and leaves both locals null, so the detail and action views
    // get null listeners whenever the mask matches.
    if ((dirtyFlags & 0x9L) != 0 && merchantInfo != null) {
      merchantInfoOnLifePayClickAndroidViewViewOnClick = ((((firstClickListener) == null) ? (firstClickListener = new PayItemFirstClickListener()) : firstClickListener).setMerchantInfo(merchantInfo));
      merchantInfoOnWebClickAndroidViewViewOnClick = ((((secondClickListener) == null) ? (secondClickListener = new PayItemSecondClickListener()) : secondClickListener).setMerchantInfo(merchantInfo));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      if (infoBean != null) {
        infoBeanGetTitle = infoBean.getTitle();
        infoBeanGetScore = infoBean.getScore();
        infoBeanGetPrice = infoBean.getPrice();
        infoBeanGetSubtitle = infoBean.getSubtitle();
      }
      // The subtitle decides only the detail view's visibility; its text is not written to any
      // view here.
      comWxUtilValidatorItemNotBlankInfoBeanGetSubtitle = Validator.isNotBlank(infoBeanGetSubtitle);
      if((dirtyFlags & 0xaL) != 0) {
        if(comWxUtilValidatorItemNotBlankInfoBeanGetSubtitle) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
        // Example: a subtitle that Validator.isNotBlank accepts gives VISIBLE, and one it rejects
        // gives GONE.
        detailViewAndroidVisibility = comWxUtilValidatorItemNotBlankInfoBeanGetSubtitle ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      if ((dirtyFlags & 0xcL) != 0) {
        if (collapsed) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
        // The mapping is inverted: collapsed true gives GONE and false gives VISIBLE. Example:
        // setCollapsed(true) sets bit 0x4, 0x4 & 0xc is nonzero, and the layout is hidden on the
        // next pass.
        collapsibleLayoutAndroidVisibility = collapsed ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.collapsibleLayout.setVisibility(collapsibleLayoutAndroidVisibility);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // With a null bean the title and price are cleared and the score is 0.
      TextViewBindingAdapter.setText(this.titleView, infoBeanGetTitle);
      this.ratingView.setStarScore(infoBeanGetScore);
      TextViewBindingAdapter.setText(this.valueView, infoBeanGetPrice);
      this.detailView.setVisibility(detailViewAndroidVisibility);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The detail view routes to onWebClick and the action view to onLifePayClick.
      this.detailView.setOnClickListener(merchantInfoOnWebClickAndroidViewViewOnClick);
      this.actionView.setOnClickListener(merchantInfoOnLifePayClickAndroidViewViewOnClick);
    }
  }
  
  public static MerchantInfoPayItemBinding bind(View view, DataBindingComponent component) {
    // Only a root tagged with this layout's marker is accepted; any other tag, including null,
    // raises a RuntimeException that names the tag found.
    if (!"layout/item_merchant_info_pay_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MerchantInfoPayItemBinding(component, view);
  }
  
  public static class PayItemSecondClickListener implements View.OnClickListener {
    private OnInfoClickListener merchantInfo;
    
    public PayItemSecondClickListener setMerchantInfo(OnInfoClickListener value) {
      this.merchantInfo = value;
      // A null handler yields null, so passing the result to setOnClickListener clears the view's
      // listener.
      return (value == null) ? null : this;
    }
    
    @Override
    public void onClick(android.view.View arg0) {
      // Requires a non-null handler from setMerchantInfo; with a null one this call throws
      // NullPointerException.
      this.merchantInfo.onWebClick(arg0);
    }
  }
  
  public static class PayItemFirstClickListener implements View.OnClickListener {
    private OnInfoClickListener merchantInfo;
    
    public PayItemFirstClickListener setMerchantInfo(OnInfoClickListener value) {
      this.merchantInfo = value;
      return (value == null) ? null : this;
    }
    
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the action view's click to onLifePayClick.
      this.merchantInfo.onLifePayClick(arg0);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): merchantInfo
      flag 1 (0x2L): infoBean
      flag 2 (0x4L): collapsed
      flag 3 (0x8L): null
      flag 4 (0x10L): subtitle blank
      flag 5 (0x20L): subtitle not blank
      flag 6 (0x40L): not collapsed
      flag 7 (0x80L): collapsed
  flag mapping end*/
}
