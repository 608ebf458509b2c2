/*
 * Binds an account-recovery screen with three tab views, an action text, three input fields, a
 * clear button, a send-code button and an included right-text toolbar. Eleven setters each store a
 * value, set one bit in dirtyFlags and request a rebind. executeBindings snapshots the mask and
 * updates only the views whose own bit, or the full-refresh bit, is set. showClear drives two
 * views at once, so the clear and send-code buttons swap visibility, and one click handler serves
 * both of them. The toolbar binding receives the item, detail and hint and is flushed at the end
 * of each pass.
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

import com.wx.basic.ActionItem;
import com.wx.widget.CleanEditText;
import com.pridera.R;

/**
 * 忘记账户界面数据绑定类
 *
 */
public class ForgetAccountBinding extends ViewDataBinding {
    /**
     * Eleven slots; slot 0 includes the right-text toolbar layout, whose binding sits in slot 7.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(11);
    static {
        includes.setIncludes(0
            , new String[] {"include_toolbar_right_text"}
            , new int[] {7}
            , new int[] {R.layout.include_toolbar_right_text});
    }
    /**
     * The three inputs are found by id into slots 8, 9 and 10, and no variable writes to them.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.editMobile, 8);
        viewIds.put(R.id.editGraphicsCode, 9);
        viewIds.put(R.id.editVerificationCode, 10);
    }
    /**图形验证码输入框*/
    public final CleanEditText editGraphicsCode;
    /**手机或者邮箱号输入框*/
    public final CleanEditText editMobile;
    /**手机或者邮箱验证码输入框*/
    public final CleanEditText editVerificationCode;
    /**清空按钮*/
    public final ImageView clearView;
    /**发送验证码按钮*/
    public final TextView sendCodeView;
    /**工具栏*/
    private final ToolbarRightTextBinding includedToolbar;
    /**根布局*/
    private final LinearLayout rootLayout;
    private boolean leftSelected;
    private boolean rightSelected;
    private ActionItem item;
    /**左侧按钮*/
    private final View leftTab;
    /**中间按钮*/
    private final View middleTab;
    /**操作文案*/
    private final TextView actionText;
    /**右侧按钮*/
    private final View rightTab;
    private String hint;
    private View.OnClickListener actionClickHandler;
    private boolean middleSelected;
    private boolean showClear;
    private String text;
    private boolean actionEnabled;
    private ActionItem detail;
    private View.OnClickListener clickHandler;
    /**
     * Bits: 0x1 item, 0x2 text, 0x4 clickHandler, 0x8 rightSelected, 0x10 actionClickHandler, 0x20
     * leftSelected, 0x40 actionEnabled, 0x80 middleSelected, 0x100 detail, 0x200 hint, 0x400
     * showClear, 0x800 full refresh.
     */
    private long dirtyFlags = -1L;

    public ForgetAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewIds);
        this.editGraphicsCode = (CleanEditText) bindings[9];
        this.editMobile = (CleanEditText) bindings[8];
        this.editVerificationCode = (CleanEditText) bindings[10];
        // Tagged slots 1 to 6 hold, in order, the left tab, clear button, send-code button, middle
        // tab, action text and right tab; each cast assumes the layout has that type there.
        this.clearView = (ImageView) bindings[2];
        this.clearView.setTag(null);
        this.sendCodeView = (TextView) bindings[3];
        this.sendCodeView.setTag(null);
        // Slot 7 is the included toolbar's binding, not a view.
        this.includedToolbar = (ToolbarRightTextBinding) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftTab = (View) bindings[1];
        this.leftTab.setTag(null);
        this.middleTab = (View) bindings[4];
        this.middleTab.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        this.rightTab = (View) bindings[6];
        this.rightTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x800L;
        }
        // The toolbar keeps separate dirty bits, so it must be invalidated on its own.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The setters behind the Boolean ids unbox their value, so a null value throws
        // NullPointerException. A value of the wrong type throws ClassCastException, and an
        // unknown id returns false.
        switch (variableId) {
            case 234 :
                setClickHandler((View.OnClickListener) variable);
                break;
            case 235 :
                setMiddleSelected((Boolean) variable);
                break;
            case 277 :
                setShowClear((Boolean) variable);
                break;
            case 290 :
                setDetail((ActionItem) variable);
                break;
            case 326 :
                setLeftSelected((Boolean) variable);
                break;
            case 344 :
                setActionClickHandler((View.OnClickListener) variable);
                break;
            case 444 :
                setItem((ActionItem) variable);
                break;
            case 527 :
                setHint((String) variable);
                break;
            case 551 :
                setActionEnabled((Boolean) variable);
                break;
            case 552 :
                setRightSelected((Boolean) variable);
                break;
            case 553 :
                setText((String) variable);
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
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock, so changes made while this pass runs are kept for the next
            // one.
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem item = this.item;
        java.lang.String text = this.text;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        boolean rightSelected = this.rightSelected;
        android.view.View.OnClickListener actionClickHandler = this.actionClickHandler;
        boolean leftSelected = this.leftSelected;
        boolean actionEnabled = this.actionEnabled;
        boolean middleSelected = this.middleSelected;
        com.wx.basic.ActionItem detail = this.detail;
        java.lang.String hint = this.hint;
        boolean showClear = this.showClear;
        // Both default to 0 (View.VISIBLE) and are recomputed only when the showClear bit or the
        // full-refresh bit is set.
        int VGONE = 0;
        int clearViewVisible = 0;

        if ((dirtyFlags & 0xc00L) != 0) {
            if((dirtyFlags & 0xc00L) != 0) {
                if(showClear) {
                        dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000L;
                }
            }


            // Example: showClear true gives VGONE = GONE for the send-code button and VISIBLE for
            // the clear button, and false reverses both, so exactly one of the two is shown.
            VGONE = showClear ? android.view.View.GONE : android.view.View.VISIBLE;
            clearViewVisible = showClear ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each tab's selected state is written only when its own bit or 0x800 is set.
        if ((dirtyFlags & 0x880L) != 0) {
            this.middleTab.setSelected(middleSelected);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            this.actionText.setOnClickListener(actionClickHandler);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.leftTab.setSelected(leftSelected);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.rightTab.setSelected(rightSelected);
        }
        // The detail becomes the toolbar's action item, and the hint becomes its title.
        if ((dirtyFlags & 0x900L) != 0) {
            this.includedToolbar.setActionItem(detail);
		}
		if ((dirtyFlags & 0xa00L) != 0) {
			this.includedToolbar.setTitle(hint);
		}
		if ((dirtyFlags & 0xc00L) != 0) {
			this.clearView.setVisibility(clearViewVisible);
			this.sendCodeView.setVisibility(VGONE);
		}
		// The action text's label and its enabled state have separate bits, so changing one does
		// not rewrite the other.
		if ((dirtyFlags & 0x802L) != 0) {
			TextViewBindingAdapter.setText(this.actionText, text);
		}
		if ((dirtyFlags & 0x840L) != 0) {
			this.actionText.setEnabled(actionEnabled);
		}
		if ((dirtyFlags & 0x801L) != 0) {
			this.includedToolbar.setNavigationItem(item);
		}
		// Both buttons share one handler, and both change together whenever setClickHandler is
		// called.
		if ((dirtyFlags & 0x804L) != 0) {
			this.clearView.setOnClickListener(clickHandler);
			this.sendCodeView.setOnClickListener(clickHandler);
		}
		// Flushes the toolbar so the item, detail and hint just set appear in this pass.
		includedToolbar.executePendingBindings();
	}

	public static ForgetAccountBinding bind(View view, DataBindingComponent bindingComponent) {
		// Throws unless the root carries this layout's tag.
		if (!"layout/activity_forget_account_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ForgetAccountBinding(bindingComponent, view);
	}

	/**
	 * 设置参数
	 * 
	 * @param item
	 *            参数
	 */
	public void setItem(ActionItem item) {
		this.item = item;
		// 同步
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(444);
		// 延迟刷新ui
		super.requestRebind();
	}

	/**
	 * 设置文本
	 * 
	 * @param text
	 *            文本
	 */
	public void setText(String text) {
		this.text = text;
		// 同步
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(553);
		// 延迟刷新ui
		super.requestRebind();
	}

	/**
	 * 点击事件
	 * 
	 * @param clickHandler
	 *            点击
	 */
	public void setClickHandler(View.OnClickListener clickHandler) {
		this.clickHandler = clickHandler;
		// 同步
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(234);
		// 延迟刷新ui
		super.requestRebind();
	}

	/**
	 * 设置右侧按钮是否选中
	 * 
	 * @param rightSelected
	 *            右侧按钮是否选中
	 */
	public void setRightSelected(boolean rightSelected) {
		this.rightSelected = rightSelected;
		// 同步
		synchronized (this) {
			dirtyFlags |= 0x8L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(552);
		// 延迟刷新ui
		super.requestRebind();
	}

	/**
	 * 操作按钮点击事件
	 * 
	 * @param actionClickHandler
	 *            操作按钮点击事件
	 */
	public void setActionClickHandler(View.OnClickListener actionClickHandler) {
		this.actionClickHandler = actionClickHandler;
		// 同步
		synchronized (this) {
			dirtyFlags |= 0x10L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(344);
		// 延迟刷新ui
		super.requestRebind();
	}

	/**
	 * 左侧按钮是否选择
	 * 
	 * @param leftSelected
	 *            左侧按钮是否选择
	 */
	public void setLeftSelected(boolean leftSelected) {
		this.leftSelected = leftSelected;
		// 同步
		synchronized (this) {
			dirtyFlags |= 0x20L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(326);
		// 延迟刷新ui
		super.requestRebind();
	}

	/**
	 * 操作按钮是否可用
	 * 
	 * @param actionEnabled
	 *            操作按钮是否可用
	 */
	public void setActionEnabled(boolean actionEnabled) {
		this.actionEnabled = actionEnabled;
		// 同步
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(551);
		// 延迟刷新ui
		super.requestRebind();
	}

	/**
	 * 中间按钮是否选择
	 * 
	 * @param middleSelected
	 *            中间按钮是否选择
	 */
	public void setMiddleSelected(boolean middleSelected) {
		this.middleSelected = middleSelected;
		// 同步
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(235);
		// 延迟刷新ui
		super.requestRebind();
	}

	/**
	 * 设置详情
	 * 
	 * @param detail
	 *            详情
	 */
	public void setDetail(ActionItem detail) {
		this.detail = detail;
		// 同步
		synchronized (this) {
			dirtyFlags |= 0x100L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(290);
		// 延迟刷新ui
		super.requestRebind();
	}

	/**
	 * 设置提示文案
	 * 
	 * @param hint
	 *            提示文案
	 */
	public void setHint(String hint) {
		this.hint = hint;
		// 同步
		synchronized (this) {
			dirtyFlags |= 0x200L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(527);
		// 延迟刷新ui
		super.requestRebind();
	}

	/**
	 * 是否显示清除按钮
	 * 
	 * @param showClear
	 *            是否显示清除按钮
	 */
	public void setShowClear(boolean showClear) {
		this.showClear = showClear;
		// 同步
		synchronized (this) {
			// This one bit refreshes the visibility of both the clear button and the send-code
			// button.
			dirtyFlags |= 0x400L;
		}
		// 发通知，已准备好参数
		notifyPropertyChanged(277);
		// 延迟刷新ui
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
		// No observable fields are watched.
		return false;
	}
}
