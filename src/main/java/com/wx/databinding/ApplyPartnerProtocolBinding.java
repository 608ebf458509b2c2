/*
 * Binds a header ActionItem, a footer ActionItem and a title onto a protocol screen whose own
 * views are only a root LinearLayout and a WebView. All three values are forwarded to an included
 * right-text toolbar. Setters OR bits 0x1, 0x2 and 0x4 into dirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the bits, clears them, and then calls only the toolbar
 * setters whose bit or the full-invalidation bit 0x8 is set. No observable object is registered,
 * so values change only through the setters.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import com.wx.basic.ActionItem;
import com.pridera.R;

public class ApplyPartnerProtocolBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root at 0, the included toolbar at 1 and the WebView at 2, matching the
        // indices read in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{1}, new int[]{R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }
    // views
    private final LinearLayout layoutRoot;
    public final WebView webView;
    // variables
    private ActionItem headerPresenter;
    private ActionItem footerPresenter;
    // include
    private final ToolbarRightTextBinding toolbarBinding;
	private String title;
    // bits of the values that still have to be bound
    private long dirtyFlags = -1L;
    

    public ApplyPartnerProtocolBinding(DataBindingComponent bindingComponent, View root) {
		// Zero observable registrations, which is why onFieldChange always returns false.
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbarBinding = (ToolbarRightTextBinding) bindings[1];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.webView = (WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
	}
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-invalidation bit, and it is present in every mask in
            // executeBindings.
            dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
    	// Starts true and is cleared only by the default branch, so any id not listed returns
    	// false; a value of the wrong type throws ClassCastException.
    	boolean set = true ;
        switch(variableId) {
            case 444 :
                setHeaderPresenter((ActionItem) variable);
                break;
            case 290 :
            	setFooterPresenter((ActionItem) variable);
                break;
            case 527 :
            	setTitle((String) variable);
            	break;
            default:
            	set = false;
                break;
        }
        return set;
    }
    
    public void setHeaderPresenter(ActionItem presenter) {
        this.headerPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }
    
    public void setFooterPresenter(ActionItem presenter) {
    	 this.footerPresenter = presenter;
         synchronized (this) {
             dirtyFlags |= 0x2L;
         }
         notifyPropertyChanged(290);
         super.requestRebind();
    }

    public void setTitle(String title) {
    	this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
	}
    
	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

	@Override
	protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a concurrent setter survive for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        final ActionItem headerPresenter = this.headerPresenter;
        final ActionItem footerPresenter = this.footerPresenter;
        final String title = this.title;
        
        // The footer presenter becomes the toolbar's action item; 0xa is its bit 0x2 plus 0x8.
        if((dirtyFlags & 0xaL) != 0) {
        	toolbarBinding.setActionItem(footerPresenter);
        }
        // The header presenter becomes the navigation item; 0x9 is 0x1 plus 0x8. Example: after
        // setHeaderPresenter alone the flags are 0x1, so only this call runs.
        if((dirtyFlags & 0x9L) != 0) {
        	toolbarBinding.setNavigationItem(headerPresenter);
        }
        // 0xc combines the title bit 0x4 with 0x8.
        if((dirtyFlags & 0xcL) != 0) {
        	toolbarBinding.setTitle(title);
        }
        // Executes the include's pending bindings in this pass, after its variables were set
        // above.
        toolbarBinding.executePendingBindings() ;
	}
	
	public static ApplyPartnerProtocolBinding bind(View view, DataBindingComponent bindingComponent) {
		// Rejects, with a RuntimeException, any root not tagged with this layout before a binding
		// is built.
		if(!"layout/activity_apply_partner_protocol_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ApplyPartnerProtocolBinding(bindingComponent, view);
	}
	
}
