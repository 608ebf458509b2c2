/*
 * Binds a shopping-cart screen: a bottom bar with select, sum, manage and settle controls, plus an
 * included toolbar binding that receives a title string and two action items. Each setter stores
 * its value, ORs in one bit and requests a rebind. executeBindings snapshots the bits, derives
 * visibility, drawable and formatted text for the dirty ones, writes the affected views, then
 * flushes the included toolbar. invalidateAll and hasPendingBindings also reach into the included
 * binding, so the two are refreshed and queried as one unit.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class ActivityCartBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside the view at slot 0, the root, and its binding object is stored
        // at slot 6 of the 8 mapped slots.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"},
                new int[]{6}, new int[]{R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    private final LinearLayout llRoot;
    private final LinearLayout llBottom;
    private final TextView tvCartCount;
    private final TextView tvSum;
    private final TextView tvManage;
    private final ToolbarRightTextBinding includeToolbar;
    private final TextView tvChoose;
    public final RefreshRecyclerView rvCart;
    private View.OnClickListener onClickManage;
    private boolean done;
    private ActionItem rightText;
    private String cartSum;
    private View.OnClickListener onClickChoose;
    private ActionItem title;
    private String itemTitle;
    private View.OnClickListener onClickSettle;
    private boolean select;
    private boolean settle;
    /**
     * One bit per variable: 0x1 onClickManage, 0x2 done, 0x4 rightText, 0x8 cartSum, 0x10
     * onClickChoose, 0x20 title, 0x40 itemTitle, 0x80 onClickSettle, 0x100 settle, 0x200 select
     * and 0x400 full rebind. Larger bits appear only on the local copy inside executeBindings.
     * Every access is under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ActivityCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // The included toolbar comes back as its own binding object rather than a view, so it is
        // neither tagged nor cleared here.
        this.includeToolbar = (ToolbarRightTextBinding) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llBottom = (LinearLayout) bindings[1];
        this.llBottom.setTag(null);
        this.tvCartCount = (TextView) bindings[2];
        this.tvCartCount.setTag(null);
        this.tvSum = (TextView) bindings[3];
        this.tvSum.setTag(null);
        this.tvManage = (TextView) bindings[4];
        this.tvManage.setTag(null);
        this.tvChoose = (TextView) bindings[5];
        this.tvChoose.setTag(null);
        this.rvCart = (RefreshRecyclerView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Marks every variable as dirty, including the included toolbar
        synchronized (this) {
            dirtyFlags = 0x400L;
        }
        // The child binding keeps its own dirty flags, so a full refresh has to reset both.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, because the child guards its own flags.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 258:
                setDone((Boolean) variable);
                break;
            case 444:
                setRightText((ActionItem) variable);
                break;
            case 531:
                setCartSum((String) variable);
                break;
            case 377:
                setOnClickManage((View.OnClickListener) variable);
                break;
            case 290:
                setTitle((ActionItem) variable);
                break;
            case 527:
                setItemTitle((String) variable);
                break;
            case 463:
                setSelect((Boolean) variable);
                break;
            case 145:
                setOnClickSettle((View.OnClickListener) variable);
                break;
            case 264:
                setSettle((Boolean) variable);
                break;
            case 465:
                setOnClickChoose((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickManage(View.OnClickListener onClickManage) {
        this.onClickManage = onClickManage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(377);
        super.requestRebind();
    }

    public void setDone(boolean done) {
        this.done = done;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }

    public boolean isDone() {
        return done;
    }

    public void setRightText(ActionItem rightText) {
        this.rightText = rightText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setCartSum(String cartSum) {
        // Null is accepted and is shown later as the bar placeholder.
        this.cartSum = cartSum;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(531);
        super.requestRebind();
    }

    public void setOnClickChoose(View.OnClickListener onClickChoose) {
        this.onClickChoose = onClickChoose;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(465);
        super.requestRebind();
    }

    public void setTitle(ActionItem title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setOnClickSettle(View.OnClickListener onClickSettle) {
        this.onClickSettle = onClickSettle;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    public void setSettle(boolean settle) {
        this.settle = settle;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    public boolean isSettle() {
        return settle;
    }

    public void setSelect(boolean select) {
        this.select = select;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(463);
        super.requestRebind();
    }

    public boolean isSelect() {
        return select;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reserves no observer slots, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickManage = this.onClickManage;
        boolean done = this.done;
        ActionItem rightText = this.rightText;
        String cartSum = this.cartSum;
        int viewGONEVISIBLE = 0;
        int viewVISIBLEGONESettle = 0;
        View.OnClickListener onClickChoose = this.onClickChoose;
        ActionItem title = this.title;
        String itemTitle = this.itemTitle;
        View.OnClickListener onClickSettle = this.onClickSettle;
        int viewVISIBLEGONE = 0;
        boolean cartSumNull = false;
        boolean settle = this.settle;
        boolean select = this.select;
        // done true hides tvManage and shows tvChoose; false does the reverse. For example,
        // setDone(true) starts a pass with 0x2 that changes only these two visibilities before the
        // toolbar flush.
        if ((dirtyFlags & 0x402L) != 0) {
            if ((dirtyFlags & 0x402L) != 0) {
                if (done) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                }
            }
            viewGONEVISIBLE = done ? View.GONE : View.VISIBLE;
            viewVISIBLEGONE = done ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x408L) != 0) {
            cartSumNull = cartSum == null;
            if ((dirtyFlags & 0x408L) != 0) {
                if (cartSumNull) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        }
        // settle shows or hides the whole bottom bar (VISIBLE or GONE) and sets whether tvManage
        // and tvChoose are enabled.
        if ((dirtyFlags & 0x500L) != 0) {
            if ((dirtyFlags & 0x500L) != 0) {
                if (settle) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            viewVISIBLEGONESettle = settle ? View.VISIBLE : View.GONE;
        }
        Drawable selectDrawable;
        // select swaps tvCartCount's left drawable between the checked and unchecked resources,
        // which are loaded through tvCartCount.
        if ((dirtyFlags & 0x600L) != 0) {
            if ((dirtyFlags & 0x600L) != 0) {
                if (select) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            selectDrawable = select ? android.databinding.DynamicUtil.getDrawableFromResource(this.tvCartCount, R.drawable.ic_selected_checked)
                    : android.databinding.DynamicUtil.getDrawableFromResource(this.tvCartCount, R.drawable.ic_selected_unchecked);
        } else {
            selectDrawable = null;
        }
        CharSequence cartSumTextFormat;
        // A null cartSum is shown as the bar placeholder, while "58" fills format_total_cattle
        // with "58". The formatted string then goes through TextFormat.colorText with fixed
        // arguments before it is set on tvSum.
        if ((dirtyFlags & 0x408L) != 0) {
            String cartSumOrBar = cartSumNull ? tvSum.getResources().getString(R.string.bar) : cartSum;
            cartSumTextFormat = TextFormat.colorText(
                    tvSum.getResources().getString(R.string.format_total_cattle, cartSumOrBar), -371140, 3);
        } else {
            cartSumTextFormat = null;
        }
        // Toolbar values are only forwarded here; the included binding records its own dirty bits
        // and applies them when it is flushed at the end of this method.
        if ((dirtyFlags & 0x420L) != 0) {
            this.includeToolbar.setActionItem(title);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.includeToolbar.setNavigationItem(rightText);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.includeToolbar.setTitle(itemTitle);
        }
        // tvManage and tvChoose take their enabled state from settle, but their visibility follows
        // done.
        if ((dirtyFlags & 0x500L) != 0) {
            this.llBottom.setVisibility(viewVISIBLEGONESettle);
            this.tvManage.setEnabled(settle);
            this.tvChoose.setEnabled(settle);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            TextViewBindingAdapter.setDrawableLeft(this.tvCartCount, selectDrawable);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.tvCartCount.setOnClickListener(onClickChoose);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            TextViewBindingAdapter.setText(this.tvSum, cartSumTextFormat);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.tvManage.setOnClickListener(onClickManage);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.tvManage.setVisibility(viewGONEVISIBLE);
            this.tvChoose.setVisibility(viewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.tvChoose.setOnClickListener(onClickSettle);
        }
        // Runs on every pass, not only when toolbar values changed, so anything the child binding
        // has pending is applied in this same pass.
        this.includeToolbar.executePendingBindings();
    }

    public static ActivityCartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else, including a null tag,
        // throws RuntimeException.
        if (!"layout/activity_cart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCartBinding(bindingComponent, view);
    }
}
