package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pridera.refresh.RefreshRecyclerView;

public class SilverCattleListBinding extends android.a.l {

    private static final android.a.l.b_2 includes = null;
    private static final SparseIntArray viewsWithIds = null;

    public final RefreshRecyclerView recyclerView;

    /**
     * Starts with every bit set, so c() reports pending work before h() first runs.
     */
    private long dirtyFlags = -1;
    public SilverCattleListBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, includes, viewsWithIds);
        this.recyclerView = ((RefreshRecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        a(root);
        h();
    }

    // Marks every binding dirty and schedules a rebind.
    public void h() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses. Assignment replaces the initial -1.
            dirtyFlags = 0x1L;
        }
        f();
    }

    // Whether any binding is still waiting to be applied.
    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        // No variables are declared, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the pending bindings to the views.
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock. The copy goes unused because nothing is
            // bound.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static SilverCattleListBinding bind(View view, android.a.d_2 bindingComponent) {
        // Only a root tagged with this layout's tag is accepted. Any other tag, including null,
        // throws.
        if (!"layout/fragment_silver_cattle_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SilverCattleListBinding(bindingComponent, view);
    }
}
