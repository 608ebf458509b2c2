/*
 * Binds one merchant-info row to a ShopStreetMerchantBean and an OnInfoClickListener. It shows up
 * to three text rows; the second and third rows, with their dividers, appear only when their text
 * passes Validator.isNotBlank. Each setter stores its variable, ORs one bit into dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * recomputes only the values whose bits are set and writes them into the views. Clicks on the
 * first and second rows reach the handler's map and call callbacks through two reused listener
 * objects.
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

public class MerchantInfoOtherItemBinding extends ViewDataBinding {
  
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout itemLayout;
  private final TextView titleView;
  private final LinearLayout firstRowLayout;
  private final TextView firstValue;
  private final View firstDivider;
  private final LinearLayout secondRowLayout;
  private final TextView secondValue;
  private final LinearLayout thirdRowLayout;
  private final TextView thirdValue;
  private final View thirdDivider;
  // variables
  private OnInfoClickListener merchantInfoItem;
  /**
   * Source of all three row texts; a null bean leaves every text null.
   */
  private ShopStreetMerchantBean infoBean;
  // listeners
  private OtherItemFirstClickListener firstClickListener;
  /**
   * Both listener fields start null. Each is created on the first pass that has a non-null handler
   * and is only retargeted after that, so changing the handler does not allocate a new listener.
   */
  private OtherItemSecondClickListener secondClickListener;
  
  public MerchantInfoOtherItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Maps exactly 10 view slots, indices 0 to 9; the casts below depend on that slot order, so
    // reordering the layout's views means changing these indices.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.itemLayout = (LinearLayout) bindings[0];
    this.itemLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.firstRowLayout = (LinearLayout) bindings[2];
    this.firstRowLayout.setTag(null);
    this.firstValue = (TextView) bindings[3];
    this.firstValue.setTag(null);
    this.firstDivider = (View) bindings[4];
    this.firstDivider.setTag(null);
    this.secondRowLayout = (LinearLayout) bindings[5];
    this.secondRowLayout.setTag(null);
    this.secondValue = (TextView) bindings[6];
    this.secondValue.setTag(null);
    this.thirdRowLayout = (LinearLayout) bindings[7];
    this.thirdRowLayout.setTag(null);
    this.thirdValue = (TextView) bindings[8];
    this.thirdValue.setTag(null);
    this.thirdDivider = (View) bindings[9];
    this.thirdDivider.setTag(null);
    setRootTag(root);
    // Forces the first full bind: invalidateAll replaces the all-ones initial flag value with just
    // 0x4, which executeBindings treats as refresh everything.
    invalidateAll();
  }
  
  /**
   * Assigns rather than ORs: bit 0x4 is part of every mask executeBindings tests (0x5, 0x6 and
   * 0x4), so it alone triggers every block and the variable bits would add nothing.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  
  /**
   * True from any setter or invalidateAll call until the next executeBindings pass zeroes the
   * field.
   */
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
   * Dispatches by numeric variable id and returns false for any id other than the two handled,
   * telling the caller this layout has no such variable; a value of the wrong type throws
   * ClassCastException at the cast.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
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
   * Bit 0x1 marks the handler as changed; only the click-listener block (mask 0x5) reacts to it.
   */
  public void setMerchantInfo(OnInfoClickListener merchantInfo) {
    this.merchantInfoItem = merchantInfo;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(353);
    super.requestRebind();
  }
  
  /**
   * Bit 0x2 marks the bean as changed; the text and visibility blocks (mask 0x6) react to it, the
   * click listeners do not.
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
   * Neither variable is observed for field changes, so nothing reaching this method ever marks the
   * binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so setter calls made while this pass runs set
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // holder
    java.lang.String javaLangStringComWxUtilValidatorItemGetSecondTextItem = null;
    java.lang.String javaLangStringComWxUtilValidatorItemGetThirdTextItem = null;
    java.lang.String javaLangStringComWxUtilValidatorItemGetFirstTextItem = null;
    int secondRowLayoutAndroidVisibility = 0;
    int thirdRowLayoutAndroidVisibility = 0;
    boolean comWxUtilValidatorItemNotBlankJavaLangStringComWxUtilValidatorItemGetSecondText = false;
    com.wx.retrofit.bean.ShopStreetMerchantBean infoBean = this.infoBean;
    OnInfoClickListener merchantInfo = this.merchantInfoItem;
    boolean comWxUtilValidatorItemNotBlankJavaLangStringComWxUtilValidatorItemGetThirdText = false;
    com.wx.databinding.MerchantInfoOtherItemBinding.OtherItemSecondClickListener merchantInfoItemOnInfoSecondClickAndroidViewViewOnClick = null;
    com.wx.databinding.MerchantInfoOtherItemBinding.OtherItemFirstClickListener merchantInfoItemOnInfoFirstClickAndroidViewViewOnClick = null;
    
    // With a null handler this block is skipped and both locals stay null, so the rows below get a
    // null click listener. Example: after setMerchantInfo(h) the flags are 0x1, 0x1 & 0x5 is
    // nonzero, and the shared listeners are retargeted to h.
    if ((dirtyFlags & 0x5L) != 0 && merchantInfo != null) {
      // setMerchantInfo returns the listener itself for a non-null handler, so the same instance
      // is handed to the view on every rebind.
      merchantInfoItemOnInfoFirstClickAndroidViewViewOnClick = ((((firstClickListener) == null) ? (firstClickListener = new OtherItemFirstClickListener()) : firstClickListener).setMerchantInfo(merchantInfo));
      merchantInfoItemOnInfoSecondClickAndroidViewViewOnClick = ((((secondClickListener) == null) ? (secondClickListener = new OtherItemSecondClickListener()) : secondClickListener).setMerchantInfo(merchantInfo));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null bean, all three texts stay null and clear the value views.
      if (infoBean != null) {
        javaLangStringComWxUtilValidatorItemGetFirstTextItem = infoBean.getFirstText();
        javaLangStringComWxUtilValidatorItemGetSecondTextItem = infoBean.getSecondText();
        javaLangStringComWxUtilValidatorItemGetThirdTextItem = infoBean.getThirdText();
      }
      // Only the second and third texts are checked; the first row has no visibility binding here.
      comWxUtilValidatorItemNotBlankJavaLangStringComWxUtilValidatorItemGetSecondText = Validator.isNotBlank(javaLangStringComWxUtilValidatorItemGetSecondTextItem);
      comWxUtilValidatorItemNotBlankJavaLangStringComWxUtilValidatorItemGetThirdText = Validator.isNotBlank(javaLangStringComWxUtilValidatorItemGetThirdTextItem);
      if((dirtyFlags & 0x6L) != 0) {
        if(comWxUtilValidatorItemNotBlankJavaLangStringComWxUtilValidatorItemGetSecondText) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
      if((dirtyFlags & 0x6L) != 0) {
        if(comWxUtilValidatorItemNotBlankJavaLangStringComWxUtilValidatorItemGetThirdText) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
        // Example: the second text passes Validator.isNotBlank and the third does not. The second
        // row and the first divider become VISIBLE, while the third row and its divider become
        // GONE.
        thirdRowLayoutAndroidVisibility = comWxUtilValidatorItemNotBlankJavaLangStringComWxUtilValidatorItemGetThirdText ? View.VISIBLE : View.GONE;
        secondRowLayoutAndroidVisibility = comWxUtilValidatorItemNotBlankJavaLangStringComWxUtilValidatorItemGetSecondText ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on a full invalidation (bit 0x4), meaning the first bind or a later
      // invalidateAll, not on ordinary variable changes.
      this.titleView.setSelected(true);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // The first row reports to onMapClick and the second to onCallClick; the third row gets no
      // listener.
      this.firstRowLayout.setOnClickListener(merchantInfoItemOnInfoFirstClickAndroidViewViewOnClick);
      this.secondRowLayout.setOnClickListener(merchantInfoItemOnInfoSecondClickAndroidViewViewOnClick);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.firstValue, javaLangStringComWxUtilValidatorItemGetFirstTextItem);
      // The first divider follows the second row's visibility, so it disappears together with the
      // second row.
      this.firstDivider.setVisibility(secondRowLayoutAndroidVisibility);
      this.secondRowLayout.setVisibility(secondRowLayoutAndroidVisibility);
      TextViewBindingAdapter.setText(this.secondValue, javaLangStringComWxUtilValidatorItemGetSecondTextItem);
      this.thirdRowLayout.setVisibility(thirdRowLayoutAndroidVisibility);
      TextViewBindingAdapter.setText(this.thirdValue, javaLangStringComWxUtilValidatorItemGetThirdTextItem);
      this.thirdDivider.setVisibility(thirdRowLayoutAndroidVisibility);
    }
  }
  
  public static MerchantInfoOtherItemBinding bind(View view, DataBindingComponent component) {
    // Rejects any root whose tag is not this layout's marker, including a null tag; the exception
    // text includes the tag that was found.
    if (!"layout/item_merchant_info_other_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MerchantInfoOtherItemBinding(component, view);
  }
  
  public static class OtherItemSecondClickListener implements View.OnClickListener {
    private OnInfoClickListener merchantInfo;
    
    /**
     * Returns null for a null handler, so the result can go straight to setOnClickListener to
     * clear the listener.
     */
    public OtherItemSecondClickListener setMerchantInfo(OnInfoClickListener value) {
      this.merchantInfo = value;
      return (value == null) ? null : this;
    }
    
    @Override
    public void onClick(android.view.View arg0) {
      // Requires that setMerchantInfo was given a non-null handler; with a null one this call
      // throws NullPointerException.
      this.merchantInfo.onCallClick(arg0);
    }
  }
  
  public static class OtherItemFirstClickListener implements View.OnClickListener {
    private OnInfoClickListener merchantInfo;
    
    public OtherItemFirstClickListener setMerchantInfo(OnInfoClickListener value) {
      this.merchantInfo = value;
      return (value == null) ? null : this;
    }
    
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the first row's click, with the clicked view, to onMapClick.
      this.merchantInfo.onMapClick(arg0);
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): merchantInfo
      flag 1 (0x2L): infoBean
      flag 2 (0x4L): null
      flag 3 (0x8L): third text blank
      flag 4 (0x10L): third text not blank
      flag 5 (0x20L): second text blank
      flag 6 (0x40L): second text not blank
  flag mapping end*/
}
