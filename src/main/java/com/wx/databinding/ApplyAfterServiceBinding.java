/*
 * Binds an after-service application screen: a toolbar include, a goods-item include, title,
 * picture-count and tip texts, three views whose visibility is toggled together, and four click
 * targets. Each setter stores its value, ORs its own bit into dirtyFlags, notifies its property id
 * and requests a rebind. executeBindings later snapshots and clears the flags under the lock, then
 * pushes only the values whose bit is set, or everything when the full-invalidate bit 0x4000 is
 * set. The two included bindings receive their values first and then run their own pending
 * bindings in the same pass.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.widget.UploadPictureLayout;
import com.pridera.R;

public class ApplyAfterServiceBinding extends android.databinding.ViewDataBinding {
    private boolean visible;
    private com.wx.basic.ActionItem toolbarModel;
    private com.wx.retrofit.bean.AfterServiceGoodsBean goodsListItem;
    private String title;
    private android.view.View.OnClickListener layoutClickListener;
    private com.wx.retrofit.bean.CodeLabel shopInfo;
    private int pictureCount;
    private android.view.View.OnClickListener addPictureListener;
    private android.view.View.OnClickListener deleteListener;
    private android.view.View.OnClickListener removeListener;
    private com.wx.basic.ActionItem rightToolbarModel;
    private java.lang.String uploadTitle;
    private java.lang.String toolbarTitle;
    /**
     * Bits 0x1 to 0x2000 each mark one changed variable, and 0x4000 means rebind everything. The
     * starting value of -1 is replaced by invalidateAll in the constructor before any binding pass
     * runs.
     */
    private long dirtyFlags = -1;

    /**
     * This binding belongs to the included toolbar layout and is filled from binding slot 14. It
     * is updated only through its own setters and executePendingBindings.
     */
    private final com.wx.databinding.ToolbarRightTextBinding toolbarBinding;
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.LinearLayout pictureContainer;
    private final android.widget.LinearLayout addPictureLayout;
    private final com.wx.databinding.ItemAfterServiceGoodsListBinding goodsListItemBinding;
    private final android.widget.TextView titleView;
    private final android.widget.TextView subtitleView;
    private final android.widget.TextView tipView;
    private final android.widget.LinearLayout clickLayout;
    private final android.widget.TextView priceView;
    private final android.view.View divider;
    private final android.widget.LinearLayout lineLayout;
    private final android.widget.ImageView removeButton;
    private final android.widget.TextView uploadTipView;
    private final android.widget.ImageView deleteButton;
    private final android.view.View divider0;
    public final android.widget.EditText contentEdit;
    public final com.wx.widget.UploadPictureLayout pictureLayout;
    /**
     * Tells mapBindings that view slot 0 hosts the toolbar include and view slot 1 hosts the
     * goods-item include. Their bindings are placed in slots 14 and 15.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * The edit box and the upload layout are located by view id and placed in slots 16 and 17.
     * They are exposed as public fields for callers to use directly.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 slots are laid out as 0–13 for tagged views, 14–15 for the includes and 16–17 for
        // the views found by id.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{14}, new int[]{R.layout.include_toolbar_right_text});
        sIncludes.setIncludes(1, new String[]{"item_after_service_goods_list"}, new int[]{15}, new int[]{R.layout.item_after_service_goods_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editContent, 16);
        sViewsWithIds.put(R.id.uploadPictureLayout, 17);
    }

    public ApplyAfterServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable local fields. It matches the single case 0
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        // Every field assignment below indexes this array, so this call must come before any view
        // field is read.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.contentEdit = (EditText) bindings[16];
        this.toolbarBinding = (com.wx.databinding.ToolbarRightTextBinding) bindings[14];
        this.headerLayout = (LinearLayout) bindings[0];
        // The tag was only needed to locate the view during mapBindings. Clearing it leaves the
        // view's tag free.
        this.headerLayout.setTag(null);
        this.pictureContainer = (LinearLayout) bindings[1];
        this.pictureContainer.setTag(null);
        this.addPictureLayout = (LinearLayout) bindings[10];
        this.addPictureLayout.setTag(null);
        this.goodsListItemBinding = (com.wx.databinding.ItemAfterServiceGoodsListBinding) bindings[15];
        this.titleView = (TextView) bindings[11];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[12];
        this.subtitleView.setTag(null);
        this.tipView = (TextView) bindings[13];
        this.tipView.setTag(null);
        this.clickLayout = (LinearLayout) bindings[2];
        this.clickLayout.setTag(null);
        this.priceView = (TextView) bindings[3];
        this.priceView.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.lineLayout = (LinearLayout) bindings[5];
        this.lineLayout.setTag(null);
        this.removeButton = (ImageView) bindings[6];
        this.removeButton.setTag(null);
        this.uploadTipView = (TextView) bindings[7];
        this.uploadTipView.setTag(null);
        this.deleteButton = (ImageView) bindings[8];
        this.deleteButton.setTag(null);
        this.divider0 = (View) bindings[9];
        this.divider0.setTag(null);
        this.pictureLayout = (UploadPictureLayout) bindings[17];
        // Attaches this binding to the root view.
        setRootTag(root);
        // Ends construction with a full invalidate so that the first binding pass writes every
        // view.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4000 alone, which is enough because every check in
     * executeBindings also includes 0x4000. The invalidate then cascades to both includes before a
     * rebind is scheduled.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 16384;
        }
        toolbarBinding.invalidateAll();
        goodsListItemBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (goodsListItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 18 :
                setGoodsListItem((com.wx.retrofit.bean.AfterServiceGoodsBean) variable);
                return true;
            case 30 :
                setTitle((String) variable);
                return true;
            case 31 :
                setAddPictureListener((View.OnClickListener) variable);
                return true;
            case 37 :
                setLayoutClickListener((View.OnClickListener) variable);
                return true;
            case 38 :
                setShopInfo((com.wx.retrofit.bean.CodeLabel) variable);
                return true;
            case 125 :
                setPictureCount((Integer) variable);
                return true;
            case 224 :
                setUploadTitle((String) variable);
                return true;
            case 245 :
                setDeleteListener((View.OnClickListener) variable);
                return true;
            case 290 :
                setRightToolbarModel((com.wx.basic.ActionItem) variable);
                return true;
            case 360 :
                // accepted without binding anything
                return true;
            case 431 :
                setRemoveListener((View.OnClickListener) variable);
                return true;
            case 444 :
                setToolbarModel((com.wx.basic.ActionItem) variable);
                return true;
            case 480 :
                setVisible((Boolean) variable);
                return true;
            case 527 :
                setToolbarTitle((String) variable);
                return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoods((com.wx.retrofit.bean.ObservableGoods) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets bit 0x1 and reports the change as handled. Any other fieldId is ignored
     * and returns false.
     */
    private boolean onChangeGoods(com.wx.retrofit.bean.ObservableGoods Goods, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Every setter stores the field before setting its bit. A pass that sees the bit therefore
     * always reads the new value.
     */
    public void setVisible(boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }
    public void setToolbarModel(com.wx.basic.ActionItem ToolbarModel) {
        this.toolbarModel = ToolbarModel;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    public void setGoodsListItem(com.wx.retrofit.bean.AfterServiceGoodsBean GoodsListItem) {
        this.goodsListItem = GoodsListItem;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public com.wx.retrofit.bean.AfterServiceGoodsBean getGoodsListItem() {
        return goodsListItem;
    }
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public String getTitle() {
        return title;
    }
    public void setLayoutClickListener(android.view.View.OnClickListener LayoutClickListener) {
        this.layoutClickListener = LayoutClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setShopInfo(com.wx.retrofit.bean.CodeLabel ShopInfo) {
        this.shopInfo = ShopInfo;
        synchronized(this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public com.wx.retrofit.bean.CodeLabel getShopInfo() {
        return shopInfo;
    }
    /**
     * Bit 0x80 drives the subtitle text. A count of 3, for example, produces "3/200".
     */
    public void setPictureCount(int PictureCount) {
        this.pictureCount = PictureCount;
        synchronized(this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    public void setAddPictureListener(android.view.View.OnClickListener AddPictureListener) {
        this.addPictureListener = AddPictureListener;
        synchronized(this) {
            dirtyFlags |= 0x100;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setDeleteListener(android.view.View.OnClickListener DeleteListener) {
        this.deleteListener = DeleteListener;
        synchronized(this) {
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(245);
        super.requestRebind();
    }
    public void setRemoveListener(android.view.View.OnClickListener RemoveListener) {
        this.removeListener = RemoveListener;
        synchronized(this) {
            dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(431);
        super.requestRebind();
    }
    public void setRightToolbarModel(com.wx.basic.ActionItem RightToolbarModel) {
        this.rightToolbarModel = RightToolbarModel;
        synchronized(this) {
            dirtyFlags |= 0x800;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    public void setUploadTitle(java.lang.String UploadTitle) {
        this.uploadTitle = UploadTitle;
        synchronized(this) {
            dirtyFlags |= 0x1000;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    public java.lang.String getUploadTitle() {
        return uploadTitle;
    }
    /**
     * Bit 0x2000 is tested in executeBindings with the mask 0x6000, which is this bit OR the
     * full-invalidate bit.
     */
    public void setToolbarTitle(String ToolbarTitle) {
        this.toolbarTitle = ToolbarTitle;
        synchronized(this) {
            dirtyFlags |= 0x2000;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in a single locked step. A setter called during the
        // pass then marks the next pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean Visible = this.visible;
        int VisibleViewGone = 0;
        com.wx.basic.ActionItem ToolbarModel = this.toolbarModel;
        com.wx.retrofit.bean.AfterServiceGoodsBean GoodsListItem = this.goodsListItem;
        java.lang.String title = this.title;
        android.view.View.OnClickListener LayoutClickListener = this.layoutClickListener;
        java.lang.String pictureCount1 = null;
        com.wx.retrofit.bean.CodeLabel shopInfo = this.shopInfo;
        int pictureCount = this.pictureCount;
        android.view.View.OnClickListener AddPictureListener = this.addPictureListener;
        android.view.View.OnClickListener DeleteListener = this.deleteListener;
        android.view.View.OnClickListener RemoveListener = this.removeListener;
        com.wx.basic.ActionItem RightToolbarModel = this.rightToolbarModel;
        java.lang.String shopInfoName = null;
        java.lang.String uploadTitle = this.uploadTitle;
        String ToolbarTitle = this.toolbarTitle;

        // This runs when visible changed (0x2) or on a full rebind. It chooses VISIBLE or GONE for
        // the three views updated further down.
        if ((dirtyFlags & 0x4002) != 0) {
                if ((dirtyFlags & 0x4002) != 0) {
                        if (Visible) {
                                dirtyFlags |= 0x10000;
                        }
                        else {
                                dirtyFlags |= 0x8000;
                        }
                }
            VisibleViewGone = (Visible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // If shopInfo is null, shopInfoName stays null and priceView receives null text.
        if ((dirtyFlags & 0x4040) != 0 && shopInfo != null) {
            shopInfoName = shopInfo.getName();
        }
        if ((dirtyFlags & 0x4080) != 0) {
            pictureCount1 = pictureCount + "/200";
        }
        // Each include setter is called only when its own source bit, or 0x4000, is set. This
        // keeps unchanged toolbar parts from being rebound.
        if ((dirtyFlags & 0x4800) != 0) {
            toolbarBinding.setActionItem(RightToolbarModel);
        }
        if ((dirtyFlags & 0x4004) != 0) {
            toolbarBinding.setNavigationItem(ToolbarModel);
        }
        if ((dirtyFlags & 0x6000) != 0) {
            toolbarBinding.setTitle(ToolbarTitle);
        }
        if ((dirtyFlags & 0x4100) != 0) {
            addPictureLayout.setOnClickListener(AddPictureListener);
        }
        if ((dirtyFlags & 0x4008) != 0) {
            goodsListItemBinding.setGoods(GoodsListItem);
        }
        if ((dirtyFlags & 0x4010) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 0x4080) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, pictureCount1);
        }
        // The tip depends on no variable, so it is built only on a full invalidate. The string
        // resource is wrapped by colorText and then sizeText, both with fixed arguments.
        if ((dirtyFlags & 0x4000) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(tipView,
                    com.wx.basic.TextFormat.sizeText(com.wx.basic.TextFormat.colorText(tipView.getResources().getString(R.string.upload_picture_tip),
                    -3684409, 4), 14, 4));
        }
        if ((dirtyFlags & 0x4020) != 0) {
            clickLayout.setOnClickListener(LayoutClickListener);
        }
        if ((dirtyFlags & 0x4040) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(priceView, shopInfoName);
        }
        // All three views use the same computed visibility, so they always appear or disappear
        // together.
        if ((dirtyFlags & 0x4002) != 0) {
            divider.setVisibility(VisibleViewGone);
            lineLayout.setVisibility(VisibleViewGone);
            divider0.setVisibility(VisibleViewGone);
        }
        if ((dirtyFlags & 0x4400) != 0) {
            removeButton.setOnClickListener(RemoveListener);
        }
        // The mask 0x5000 is the uploadTitle bit 0x1000 plus the full-invalidate bit.
        if ((dirtyFlags & 0x5000) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(uploadTipView, uploadTitle);
        }
        if ((dirtyFlags & 0x4200) != 0) {
            deleteButton.setOnClickListener(DeleteListener);
        }
        // The includes execute only after they have received their values above. Their views
        // therefore reflect this pass rather than the next one.
        toolbarBinding.executePendingBindings();
        goodsListItemBinding.executePendingBindings();
    }
    /**
     * The root view's tag must equal this layout's tag string, otherwise a RuntimeException
     * reporting the actual tag is thrown. A null tag also fails this check.
     */
    public static ApplyAfterServiceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_apply_after_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ApplyAfterServiceBinding(bindingComponent, view);
    }
}
