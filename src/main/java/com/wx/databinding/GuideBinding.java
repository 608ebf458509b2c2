package com.wx.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pridera.R;

/**
 * Binding for the layout activity_guide.
 */
public class GuideBinding extends android.a.l {
    /**
     * There are no includes. Slot 0 is the root layout and slot 1 the ViewPager found by id, two
     * slots in all.
     */
    private static final android.a.l.b_2 includes = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewPager, 1);
    }

    private final LinearLayout rootLayout;
    public final ViewPager viewPager;
    private long dirtyFlags = -1L;

    public GuideBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        a(root);
        h();
    }

    public void h() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so every id returns false.
     */
    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only clears the flags, because nothing in this layout is bound to a variable.
     */
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static GuideBinding bind(View view, android.a.d_2 bindingComponent) {
        // A null tag fails the equals test and throws.
        if (!"layout/activity_guide_0".equals(view.getTag())) {throw new RuntimeException("view tag isn't correct on view:" + view.getTag());}
        return new GuideBinding(bindingComponent, view);
    }
}
