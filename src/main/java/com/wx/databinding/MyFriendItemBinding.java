/*
 * Binds a friend list row to a FriendInfo. The avatar view loads the bean's picture name through
 * PictureDraweeView.loadResizedPictureUrl, nameView shows province, city and district joined
 * without separators, and subtitleView shows the nickname. The bean is observed in slot 0, but
 * only a whole-bean notification (field id 0) marks it dirty; setFriendBean sets the same bit
 * directly. executeBindings takes and clears the flags under the lock and rewrites all three views
 * when bit 0x1 or the full-refresh bit 0x2 is set.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.mine.friend.FriendInfo;
import com.wx.widget.PictureDraweeView;

public class MyFriendItemBinding extends ViewDataBinding {
  
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final  PictureDraweeView avatarView;
  private final LinearLayout rootLayout;
  /**
   * Public, so callers holding the binding can reach it; it is bound to the joined location text,
   * not to the nickname.
   */
  public final  TextView nameView;
  /**
   * Public; bound to the nickname.
   */
  public final  TextView subtitleView;
  // variables
  private FriendInfo friendBean;
  
  public MyFriendItemBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one observed-object slot, used by friendBean.
    super(bindingComponent, root, 1);
    // Maps 4 view slots; the subtitle at index 2 comes before the name at index 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.avatarView = (PictureDraweeView) bindings[1];
    this.avatarView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameView = (TextView) bindings[3];
    this.nameView.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Bit 0x2 alone triggers a full refresh, because executeBindings tests only mask 0x3.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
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
  
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      // friendBean
      case 330 :
        setFriendBean((FriendInfo) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }
  
  public void setFriendBean(FriendInfo friendBean) {
    // Switches observation to the new bean before storing it, so only the current bean can mark
    // this row dirty.
    updateRegistration(0, friendBean);
    this.friendBean = friendBean;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(330);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onFriendChanged((FriendInfo) object, fieldId);
    }
    return false;
  }
  
  private boolean onFriendChanged(FriendInfo ViewModel, int fieldId) {
    // Only fieldId 0 is handled. Notifications for single properties return false and trigger no
    // rebind, so a per-field update reaches the views only when announced as a whole-bean change.
    switch (fieldId) {
      // whole bean
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // holder
    java.lang.String friendBeanGetCityName = null;
    java.lang.String friendBeanGetProvinceName = null;
    java.lang.String fooCityFriendBeanGetDistrictName = null;
    java.lang.String friendBeanGetDistrictName = null;
    com.wx.mine.friend.FriendInfo friendBean = this.friendBean;
    java.lang.String friendBeanGetPicFaceName = null;
    java.lang.String friendBeanGetNickName = null;
    java.lang.String fooCityFriendBeanGetProvinceName = null;
    
    if ((dirtyFlags & 0x3L) != 0) {
      if (friendBean != null) {
        friendBeanGetDistrictName = friendBean.getDistrictName();
        friendBeanGetCityName = friendBean.getCityName();
        friendBeanGetPicFaceName = friendBean.getPicFaceName();
        friendBeanGetNickName = friendBean.getNickName();
        friendBeanGetProvinceName = friendBean.getProvinceName();
      }
        // Plain string concatenation with no separator: province A, city B and district C give
        // ABC. A null part is appended as the text null, and with a null bean that holds for all
        // three parts.
        fooCityFriendBeanGetProvinceName = friendBeanGetProvinceName + friendBeanGetCityName;
        fooCityFriendBeanGetDistrictName = fooCityFriendBeanGetProvinceName + friendBeanGetDistrictName;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Passes the picture name even when it is null, leaving that case to loadResizedPictureUrl.
      PictureDraweeView.loadResizedPictureUrl(this.avatarView, friendBeanGetPicFaceName);
      TextViewBindingAdapter.setText(this.nameView, fooCityFriendBeanGetDistrictName);
      TextViewBindingAdapter.setText(this.subtitleView, friendBeanGetNickName);
    }
  }
  
  /**
   * Rejects any root whose tag is not this layout's marker by throwing a RuntimeException that
   * names the tag found.
   */
  public static MyFriendItemBinding bind(View view, DataBindingComponent component) {
    if (!"layout/item_my_friend_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MyFriendItemBinding(component, view);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): friendBean
      flag 1 (0x2L): null
  flag mapping end*/
}
