package com.wx.databinding;

import android.view.View;

/**
 * This layout has no variables. The only dirty bit is 0x1 from markDirty(), and there is nothing
 * to push to the views.
 */
public class ItemOrderOperateGoodsListBinding extends android.a.l {

    private static final android.a.l.b_2 sBindingComponent = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    public ItemOrderOperateGoodsListBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, sBindingComponent, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        a(root);
        markDirty();
    }
    private long mDirtyFlags = -1L;

    public void markDirty() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable ids are accepted, so every id returns false.
     */
    @Override
    public boolean a(int variableId, Object variable)  {
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemOrderOperateGoodsListBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_order_operate_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderOperateGoodsListBinding(bindingComponent, view);
    }
}
