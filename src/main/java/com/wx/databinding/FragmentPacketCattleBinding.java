/*
 * Binds a layout with a tab strip, a pager and one label to a single string variable. The label
 * shows that string, formatted as a number, inside the format_cattle resource; when the string is
 * null it shows the bar resource in the same format. setText marks bit 0x1 and requests a rebind,
 * and executeBindings picks the null or non-null branch from its snapshot of the bits.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.pridera.R;

public class FragmentPacketCattleBinding extends ViewDataBinding {

    private static final IncludedLayouts INCLUDES =
            null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The tab strip and pager are found by id into slots 2 and 3. Slots 0 and 1, the root and
        // the label, come from tags.
        VIEWS_WITH_IDS.put(R.id.tabLayout, 2);
        VIEWS_WITH_IDS.put(R.id.viewPager, 3);
    }

    /**
     * dirtyFlags bits are 0x1 text and 0x4 full invalidation. Bits 0x8 and 0x10 are only added
     * inside executeBindings to choose the non-null or null branch.
     */
    private String boundText;

    // views
    private final FrameLayout container;

    private final TextView label;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    // runtime
    private long dirtyFlags = -1;

    public FragmentPacketCattleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots are filled, and only the tag-found views have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because the label's mask 0x5 includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _done = true;
        if (50 == variableId) {
            // the click handler is accepted but not bound to any view
        } else if (88 == variableId) {
            // A value that is not a String throws ClassCastException. A null value is stored and
            // leads to the bar text.
            setText((String) variable);
        } else {
            _done = false;
        }
        return _done;
    }

    public void setClickHandler(android.view.View.OnClickListener clickHandler) {
    }

    public void setText(String text) {
        this.boundText = text;
        synchronized (this) {
            // Only this bit is needed to bring the label into the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // text
        final String text = boundText;
	      String labelAndroidStringsFormatCattleTextTextR = null;
	      boolean textNull = false;
	      String labelAndroidStringsBar = null;


        // Computed on every pass, but only read when 0x5 matched.
        textNull = (text) == (null);
        // Example: setText("7") leaves 0x1, and 0x1 & 0x5 is non-zero with text not null, so 0x8
        // is added and the formatted branch runs. setText(null) adds 0x10 instead, and the bar
        // branch runs.
        if ((dirtyFlags & 0x5L) != 0) {
            if (textNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }



        // Formats the number string with the pattern "#0.####", then substitutes the result into
        // format_cattle using the label's resources.
        if ((dirtyFlags & 0x8L) != 0) {
            // read TextFormat.formatNumber(text, "#0.####")
            labelAndroidStringsFormatCattleTextTextR = TextFormat.formatNumber(text, "#0.####");
            // read @string/format_cattle
            labelAndroidStringsFormatCattleTextTextR = label.getResources().getString(R.string.format_cattle, labelAndroidStringsFormatCattleTextTextR);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null text falls back to the bar string as the argument of the same format.
            if (textNull) {
                // read @string/bar
                labelAndroidStringsBar = label.getResources().getString(R.string.bar);
                // read @string/format_cattle
                labelAndroidStringsFormatCattleTextTextR = label.getResources().getString(R.string.format_cattle, labelAndroidStringsBar);
            }
        }



        // The label is written whenever the text changed or everything was invalidated, using
        // whichever branch filled the string.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.label, labelAndroidStringsFormatCattleTextTextR);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The view must be the root tagged for this layout; otherwise a RuntimeException carrying the
     * actual tag is thrown.
     */
    public static FragmentPacketCattleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_packet_cattle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPacketCattleBinding(bindingComponent, view);
    }
}
