/*
 * Binds a message list row to a MessageBean and a selectionMode flag. The bean is registered as an
 * observable in slot 0, so its whole-bean and readCode notifications set dirty bits through
 * onFieldChange; the setters set their bits directly. executeBindings then takes the bits,
 * recomputes only the affected values and writes them to the views. Selection mode shows the check
 * box in place of the icon, a readCode of 1 marks the title and content as selected, and
 * consume-type messages get empty, hidden content.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.retrofit.bean.MessageBean;

public class MessageItemBinding extends ViewDataBinding {
  
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final  CheckBox checkBox;
  private final LinearLayout rootLayout;
  private final TextView titleView;
  private final TextView timeView;
  private final TextView contentView;
  private final ImageView iconView;
  // variables
  private boolean selectionMode;
  /**
   * Observed through updateRegistration, unlike selectionMode, so the bean can report its own
   * changes.
   */
  private MessageBean messageBean;
  
  public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
    // The 1 reserves one observed-object slot, which messageBean uses as local field id 0.
    super(bindingComponent, root, 1);
    // Maps 6 view slots, with the root at index 0 and the check box at index 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.checkBox = (CheckBox) bindings[1];
    this.checkBox.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    this.timeView = (TextView) bindings[3];
    this.timeView.setTag(null);
    this.contentView = (TextView) bindings[4];
    this.contentView.setTag(null);
    this.iconView = (ImageView) bindings[5];
    this.iconView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  /**
   * Sets only bit 0x8, which is part of each mask tested in executeBindings (0xa, 0xd and 0x9), so
   * every view is refreshed.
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
   * Returns false for any id other than the two handled; selectionMode is unboxed, so passing null
   * throws.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
      // selectionMode
      case 259 :
        setSelectionMode((boolean) variable);
        break;
      // messageBean
      case 322 :
        setMessageBean((MessageBean) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }
  
  /**
   * Bit 0x2 reruns only the check box and icon visibility (mask 0xa).
   */
  public void setSelectionMode(boolean selectionMode) {
    this.selectionMode = selectionMode;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(259);
    super.requestRebind();
  }
  
  public void setMessageBean(MessageBean messageBean) {
    // Moves observation to the new bean before storing it, so change notifications come only from
    // the current bean.
    updateRegistration(0, messageBean);
    this.messageBean = messageBean;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(322);
    super.requestRebind();
  }
  
  /**
   * Only slot 0 exists; any other id returns false and causes no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onBeanChanged((MessageBean) object, fieldId);
    }
    return false;
  }
  
  private boolean onBeanChanged(MessageBean ViewModel, int fieldId) {
    // fieldId 0 means the whole bean changed and reruns every bean-dependent view (bit 0x1). 415
    // marks only readCode (bit 0x4), which reruns just the selected state. Any other field returns
    // false and leaves the row unchanged.
    switch (fieldId) {
      // whole bean
      case 0: {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
      }
      // readCode
      case 415: {
        synchronized(this) {
                dirtyFlags |= 0x4L;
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
      // Flags are copied and cleared under the lock, so changes that arrive during the pass set
      // bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // holder
    boolean messageBeanChecked = false;
    int fooConsumeTypeViewVISIBLEViewGONE = 0;
    boolean selectionMode = this.selectionMode;
    com.wx.retrofit.bean.MessageBean messageBean = this.messageBean;
    boolean selectionModeBoolean = false;
    java.lang.String messageBeanTitle = null;
    boolean fooConsumeTypeIsConsumeType = false;
    java.lang.String messageBeanTime = null;
    int selectionModeAndroidVisibilityGONEAndroidVisibilityVISIBLE = 0;
    int selectionModeAndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
    java.lang.String javaLangStringNullableAbsent = null;
    java.lang.String fooConsumeTypeJavaLangStringAbsentContentView = null;
    int integerNullableReadCode = 0;
    
    // Runs for a selectionMode change or a full invalidation (0x2 | 0x8).
    if ((dirtyFlags & 0xaL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        if(selectionMode) {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x800L;
        }
        else {
                dirtyFlags |= 0x10L;
                dirtyFlags |= 0x400L;
        }
      }
        // The two visibilities are opposites: selection mode true shows the check box and hides
        // the icon, and false does the reverse.
        selectionModeAndroidVisibilityGONEAndroidVisibilityVISIBLE = selectionMode ? View.GONE : View.VISIBLE;
        selectionModeAndroidVisibilityVISIBLEAndroidVisibilityGONE = selectionMode ? View.VISIBLE : View.GONE;
    }
    // Mask 0xd covers the bean, readCode and full invalidation, because the selected state depends
    // only on readCode.
    if ((dirtyFlags & 0xdL) != 0) {
      integerNullableReadCode = messageBean!= null? messageBean.getReadCode() : 0;
        // Example: readCode 1 gives true and selects the title and content; any other value, or a
        // null bean read as 0, gives false.
        selectionModeBoolean = integerNullableReadCode == 1;
      // Uses the narrower mask 0x9, so a readCode-only notification (0x4) skips reading the other
      // bean fields and leaves those views untouched.
      if ((dirtyFlags & 0x9L) != 0) {
        if (messageBean != null) {
          messageBeanChecked = messageBean.isChecked();
          messageBeanTitle = messageBean.getTitle();
          fooConsumeTypeIsConsumeType = messageBean.isConsumeType();
          messageBeanTime = messageBean.getTime();
        }
        if((dirtyFlags & 0x9L) != 0) {
          if(messageBeanChecked) {
                  dirtyFlags |= 0x80L;
          }
          else {
                  dirtyFlags |= 0x40L;
          }
        }
        // When the message is not a consume type this sets 0x1000, and that bit is what allows the
        // content string to be read below.
        if((dirtyFlags & 0x9L) != 0) {
          if(fooConsumeTypeIsConsumeType) {
                  dirtyFlags |= 0x200L;
                  dirtyFlags |= 0x2000L;
          }
          else {
                  dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x1000L;
          }
        }
          // Consume-type messages hide the content view; all others show it.
          fooConsumeTypeViewVISIBLEViewGONE = fooConsumeTypeIsConsumeType ? View.GONE : View.VISIBLE;
      }
    }
    // the content is only read when the message is not a consume type
    javaLangStringNullableAbsent = ((dirtyFlags & 0x1000L) != 0 && messageBean != null) ? messageBean.getContent() : null;
    // Example: for a non-consume message with bit 0x1 set, 0x1000 is set, so getContent is read
    // and becomes the content text. For a consume message the text is the empty string, whatever
    // getContent holds.
    if ((dirtyFlags & 0x9L) != 0) {
        fooConsumeTypeJavaLangStringAbsentContentView = fooConsumeTypeIsConsumeType ? "" : javaLangStringNullableAbsent;
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // With a null bean the check box is unchecked and the title and time are cleared.
      CompoundButtonBindingAdapter.setChecked(this.checkBox, messageBeanChecked);
      TextViewBindingAdapter.setText(this.titleView, messageBeanTitle);
      TextViewBindingAdapter.setText(this.timeView, messageBeanTime);
      TextViewBindingAdapter.setText(this.contentView, fooConsumeTypeJavaLangStringAbsentContentView);
      this.contentView.setVisibility(fooConsumeTypeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // Check box and icon visibility update only on a selectionMode change or a full
      // invalidation, not on bean changes.
      this.checkBox.setVisibility(selectionModeAndroidVisibilityVISIBLEAndroidVisibilityGONE);
      this.iconView.setVisibility(selectionModeAndroidVisibilityGONEAndroidVisibilityVISIBLE);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Updated for a bean change, a readCode change or a full invalidation, so a readCode
      // notification alone changes only the selected state.
      this.titleView.setSelected(selectionModeBoolean);
      this.contentView.setSelected(selectionModeBoolean);
    }
  }
  
  public static MessageItemBinding bind(View view, DataBindingComponent component) {
    // Accepts only a root tagged with this layout's marker; any other tag makes it throw a
    // RuntimeException naming the tag found.
    if (!"layout/item_message_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new MessageItemBinding(component, view);
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): messageBean
      flag 1 (0x2L): selectionMode
      flag 2 (0x4L): messageBean.readCode
      flag 3 (0x8L): null
      flag 4 (0x10L): selectionMode false
      flag 5 (0x20L): selectionMode true
      flag 6 (0x40L): messageBean.checked false
      flag 7 (0x80L): messageBean.checked true
      flag 8 (0x100L): messageBean.consumeType false
      flag 9 (0x200L): messageBean.consumeType true
      flag 10 (0x400L): selectionMode false
      flag 11 (0x800L): selectionMode true
      flag 12 (0x1000L): messageBean.consumeType false, content needed
      flag 13 (0x2000L): messageBean.consumeType true
  flag mapping end*/
}
