/*
 * Binds a layout of a root linear layout, a cover picture and an included toolbar to four
 * variables: two action items, a toolbar text and an image URL. Each setter stores its value,
 * marks one bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and pushes only the changed values into the toolbar binding and the picture view. The
 * toolbar binding is invalidated, checked for pending work and executed together with this one, so
 * both stay in step.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wx.widget.PictureDraweeView;

public class RecommendPartnerBinding extends ViewDataBinding {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Declares that the view at binding index 0, the root, contains one included toolbar
        // layout, which gets index 2 in the bindings array; IncludedLayouts(3) is sized for
        // indexes 0 through 2.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.pridera.R.layout.include_toolbar});
        // No view here is looked up only by its resource id, so no id map is built.
        VIEWS_WITH_IDS = null;
    }
    
    // views
    private final LinearLayout rootLayout;
    private final IncludeToolbarBinding includeToolbar;
    private final PictureDraweeView coverImage;
    
    // variables
    private com.wx.basic.ActionItem item;
    private com.wx.basic.ActionItem subItem;
    private String toolbarText;
    private String imageUrl;
    
    /**
     * Bits are 0x1 item, 0x2 imageUrl, 0x4 subItem, 0x8 toolbarText and 0x10 full rebind. The
     * all-ones start value is replaced by just 0x10 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    
    public RecommendPartnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS);
        this.includeToolbar = (IncludeToolbarBinding) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Views that carry bound values have their tag cleared once mapBindings has found them, so
        // the marker does not stay on the view.
        this.rootLayout.setTag(null);
        this.coverImage = (PictureDraweeView) bindings[1];
        this.coverImage.setTag(null);
        
        setRootTag(root);
        // Schedules the first full bind, so every view receives its initial values.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask tested in executeBindings, so the next pass rewrites all
            // four bound values. The toolbar is invalidated as well because its flags are kept
            // separately.
            dirtyFlags = 0x10L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 444:
            setItem((com.wx.basic.ActionItem) variable);
            return true;
        case 387:
            setImageUrl((java.lang.String) variable);
            return true;
        case 290:
            setSubItem((com.wx.basic.ActionItem) variable);
            return true;
        case 527:
            setToolbarText((java.lang.String) variable);
            return true;
        }
        return false;
    }
    
    public void setItem(com.wx.basic.ActionItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setSubItem(com.wx.basic.ActionItem subItem) {
        this.subItem = subItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setToolbarText(String toolbarText) {
        this.toolbarText = toolbarText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(387);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.wx.basic.ActionItem item = this.item;
        String imageUrl = this.imageUrl;
        com.wx.basic.ActionItem subItem = this.subItem;
        String toolbarText = this.toolbarText;
    
        // 0x14 is the subItem bit 0x4 plus the full-rebind bit 0x10. For example, after only
        // setImageUrl the flags are 0x2, and 0x2 & 0x14 = 0, so the toolbar's action item is left
        // alone.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeToolbar.setActionItem(subItem);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.includeToolbar.setNavigationItem(item);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeToolbar.setTitle(toolbarText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs when imageUrl changed (0x2) or on a full rebind; the picture widget's static
            // helper does the loading into coverImage.
            PictureDraweeView.loadResizedPictureUrl(this.coverImage, imageUrl);
        }
        // Flushes the nested toolbar binding now, so the toolbar values set above reach its views
        // in this same pass.
        includeToolbar.executePendingBindings();
    }
    
    public static RecommendPartnerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag string; any other tag, including null,
        // throws before a binding is built.
        if (!"layout/activity_recommend_partner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecommendPartnerBinding(bindingComponent, view);
    }
}
