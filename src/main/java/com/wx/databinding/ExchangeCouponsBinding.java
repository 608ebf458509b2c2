/*
 * Binds a coupon-exchange screen by storing six values and later pushing only the changed ones
 * into its views. Each setter stores its value, sets one bit in the shared dirtyFlags mask and
 * asks for a rebind. executeBindings then reads and clears that mask under the object lock and
 * updates the image, text and click views whose bits are set. The item supplies the name text and
 * its listener, and the coupon supplies the image, its listener and the image visibility. Count
 * and price are formatted into resource strings, title goes straight to the status text, and
 * clickHandler goes to the action button.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.pridera.R;

/**
 * 兑换券界面数据绑定类
 *
 */
public class ExchangeCouponsBinding extends ViewDataBinding {
	
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts includes = null;
    /**
     * These views are found by id rather than by binding tag, each keyed to its slot in the
     * bindings array: toolbar 7, title 8, progress bar 9. Slots 0 to 6 hold the tagged views.
     */
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 7);
        viewIds.put(R.id.tvTitle, 8);
        viewIds.put(R.id.progressBar, 9);
    }
    /**图片控件*/
    public final ImageView imageView;
    private String count;
    private ActionItem coupon;
    /**根布局*/
    private final LinearLayout containerLayout;
    private ActionItem item;
    /**券名称控件*/
    private final TextView nameView;
    private View.OnClickListener clickHandler;
    private String price;
    /**进度条控件*/
    public final ProgressBar progressBar;
    /**券数值控件*/
    private final TextView valueView;
    private String title;
    /**状态控件*/
    private final TextView statusView;
    /**券价格控件*/
    private final TextView moneyView;
    /**操作按钮*/
    private final TextView actionView;
    /**工具栏*/
    public final Toolbar toolbar;
    /**工具栏标题控件*/
    public final TextView titleText;
    /**
     * Bit mask of pending changes: 0x1 item, 0x2 title, 0x4 count, 0x8 coupon, 0x10 price, 0x20
     * clickHandler, 0x40 full refresh. The -1 start value is replaced by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1L;

    public ExchangeCouponsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // An array size of 10 covers slots 0 to 9, and each cast below depends on the layout
        // putting that view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
        this.imageView = (ImageView) bindings[1];
        // Clears the tag on each tagged view once it has been mapped.
        this.imageView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.valueView = (TextView) bindings[3];
        this.valueView.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);
        this.moneyView = (TextView) bindings[5];
        this.moneyView.setTag(null);
        this.actionView = (TextView) bindings[6];
        this.actionView.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.toolbar = (Toolbar) bindings[7];
        this.titleText = (TextView) bindings[8];
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the views show the
        // current field values even if no setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x40 alone is enough because every mask tested in
                // executeBindings includes it.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, between a setter or invalidateAll and the next
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id routes to its setter. An unknown id returns false, and a value of the wrong type
        // throws ClassCastException from the cast.
        switch (variableId) {
            case 81 :
                setPrice((String) variable);
                break;
            case 88 :
                setCount((String) variable);
                break;
            case 290 :
                setCoupon((ActionItem) variable);
                break;
            case 332 :
                setClickHandler((View.OnClickListener) variable);
                break;
            case 444 :
                setItem((ActionItem) variable);
                break;
            case 499 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the field under the lock, so a setter running during
            // this pass sets bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataBindingString6 = null;
        java.lang.String dataBindingString3 = null;
        com.wx.basic.ActionItem coupon = this.coupon;
        java.lang.String price = this.price;
        java.lang.String title = this.title;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        java.lang.String count = this.count;
        android.graphics.drawable.Drawable iconDrawable = null;
        com.wx.basic.ActionItem item = this.item;
        android.view.View.OnClickListener couponHandler = null;
        int visibilityViewGone = 0;
        android.view.View.OnClickListener itemHandler = null;
        java.lang.String nameText = null;
        java.lang.String valueText = null;
        java.lang.String priceText = null;

        // 0x41 means the item changed or a full refresh is due. A null item leaves the name text
        // and its listener null, which clears both on the view.
        if ((dirtyFlags & 0x41L) != 0) {
        if (item != null) {
            itemHandler = item.clickListener;
        }
            if (item != null) {
                nameText = item.text;
            }
        }
        // Example: after setCount alone the mask is 0x4, so only this block and the valueView
        // update run, and the formatted count is inserted into the format_red_cattle string.
        if ((dirtyFlags & 0x44L) != 0) {
            dataBindingString6 = TextFormat.formatAmount(count);
            valueText = valueView.getResources().getString(R.string.format_red_cattle, dataBindingString6);
        }
        // The value -1 marks the no-coupon case and is mapped below to 4 (View.INVISIBLE) or 0
        // (View.VISIBLE). A null coupon hides the image but keeps its space, and the drawable and
        // listener stay null.
        if ((dirtyFlags & 0x48L) != 0) {
            if (coupon == null) {
                visibilityViewGone = -1;
            }
            if((dirtyFlags & 0x48L) != 0) {
                if(visibilityViewGone == -1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (coupon != null) {
                iconDrawable = coupon.icon;
            }
            if (coupon != null) {
                couponHandler = coupon.clickListener;
            }
            // hidden (INVISIBLE) when there is no coupon
            visibilityViewGone = visibilityViewGone == -1 ? 4 : 0;
        }
        // Price is formatted the same way as count, but with the format_money string, for
        // moneyView.
        if ((dirtyFlags & 0x50L) != 0) {
            dataBindingString3 = TextFormat.formatAmount(price);
            priceText = moneyView.getResources().getString(R.string.format_money, dataBindingString3);
        }
        // Views are written only after all values are computed, and each view is updated only when
        // its own bit or 0x40 is set.
        if ((dirtyFlags & 0x48L) != 0) {
            this.imageView.setOnClickListener(couponHandler);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, iconDrawable);
            this.imageView.setVisibility(visibilityViewGone);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.nameView.setOnClickListener(itemHandler);
            TextViewBindingAdapter.setText(this.nameView, nameText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, valueText);
        }
        // The title is passed as-is to the status text, with no formatting.
        if ((dirtyFlags & 0x42L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, title);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.moneyView, priceText);
        }
        // The action button only gets a listener; no variable sets its text.
        if ((dirtyFlags & 0x60L) != 0) {
            this.actionView.setOnClickListener(clickHandler);
        }
    }

    public static ExchangeCouponsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's tag string; any other root throws an
        // exception that reports the tag it found.
        if (!"layout/activity_exchange_coupons_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExchangeCouponsBinding(bindingComponent, view);
    }
    //variable methods
    
    /**
     * 设置数量
     * @param count 数量
     */
    public void setCount(String count) {
    	this.count = count;
        // 同步
    	synchronized(this) {
            // Each setter stores the value first, then sets its own bit under the lock. It then
            // notifies with the same id that setVariable uses and asks for a rebind, which runs
            // executeBindings later rather than at once.
            dirtyFlags |= 0x4L;
    	}
    	// 发通知，已准备好参数
    	notifyPropertyChanged(88);
    	// 延迟刷新ui
        super.requestRebind();
    }
    
    /**
     * 设置券
     * @param coupon 券
     */
    public void setCoupon(ActionItem coupon) {
    	this.coupon = coupon;
    	// 同步
        synchronized(this) {
            dirtyFlags |= 0x8L;
    	}
        // 发通知，已准备好参数
        notifyPropertyChanged(290);
        // 延迟刷新ui
        super.requestRebind();
    }
    
    /**
     * 点击事件
     * @param clickHandler 点击
     */
    public void setClickHandler(View.OnClickListener clickHandler) {
    	this.clickHandler = clickHandler;
    	// 同步
        synchronized(this) {
                dirtyFlags |= 0x20L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(332);
        // 延迟刷新ui
        super.requestRebind();
    }
    
    /**
     * 设置参数
     * @param item 参数
     */
    public void setItem(ActionItem item) {
    	this.item = item;
    	// 同步
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(444);
        // 延迟刷新ui
        super.requestRebind();
    }
    
    /**
     * 设置标题
     * @param title 标题
     */
    public void setTitle(String title) {
    	this.title = title;
    	// 同步
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(499);
        // 延迟刷新ui
        super.requestRebind();
    }
    
    /**
     * 设置价格
     * @param price 价格
     */
    public void setPrice(String price) {
    	this.price = price;
    	// 同步
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        // 发通知，已准备好参数
        notifyPropertyChanged(81);
        // 延迟刷新ui
        super.requestRebind();
    }
	@Override
	protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
		// No observable fields are bound, so field-change callbacks never cause a rebind.
		return false;
	}
}
