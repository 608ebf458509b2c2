/*
 * Binds a RealNameStatus, a click listener, an ActionItem and a title string onto a
 * partner-application screen made of a title TextView, an action TextView, a WebView and an
 * included toolbar. Each setter stores its value, ORs one bit into dirtyFlags and requests a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and pushes only the
 * changed values to the views and to the toolbar binding. Bit 0x10 is set by invalidateAll and is
 * part of every mask, so a full invalidation refreshes everything. Changes inside the registered
 * RealNameStatus arrive through onFieldChange and set the same bit as setInfo.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import com.wx.basic.ActionItem;
import com.wx.retrofit.bean.RealNameStatus;
import com.pridera.R;

public class ApplyPartnerBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: root at 0, the two TextViews at 1 and 2, the included toolbar at 3
        // and the WebView at 4. The constructor reads the array from mapBindings by exactly these
        // indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{3}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The WebView is the only view located by id, landing in slot 4.
        sViewsWithIds.put(R.id.webView, 4);
    }
    // views
    private final LinearLayout layoutRoot;
    private final TextView titleView;
    private final TextView actionView;
    public final WebView webView;
    // variables
    private ActionItem presenter;
    // include
    private final IncludeToolbarBinding toolbarBinding;
    private String title;
    private RealNameStatus info;
    // values
    private View.OnClickListener clickListener;
    // bits of the values that still have to be bound
    private long dirtyFlags = -1L;
    

    public ApplyPartnerBinding(DataBindingComponent bindingComponent, View root) {
		// The 1 reserves one observable registration slot, used by updateRegistration(0, info) in
		// setInfo.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.toolbarBinding = (IncludeToolbarBinding) bindings[3];
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionView = (TextView) bindings[2];
        this.actionView.setTag(null);
        this.webView = (WebView) bindings[4];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
	}
    
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is enough, because every mask in executeBindings
            // includes it.
            dirtyFlags = 0x10L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included toolbar also counts, since executeBindings drives it.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids not listed return false so the caller can tell the variable is not part of this
        // layout. A value of the wrong type throws ClassCastException at the cast.
        switch(variableId) {
            case 290 :
                setPresenter((ActionItem) variable); 
                return true;
            case 35 :
                setInfo((RealNameStatus) variable); 
                return true;
            case 32 :
            	setClickListener((View.OnClickListener) variable);
            	return true;
            case 527 :
            	setTitle((String) variable);
            	return true;
            default:
                return false;
        }
    }
    
    public void setInfo(RealNameStatus info) {
    	// Registers the object in slot 0 so its own property changes reach onFieldChange, not only
    	// replacements made through this setter.
    	updateRegistration(0, info);
        this.info = info;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    
    public RealNameStatus getInfo() {
        return info;
    }
    
    public void setClickListener(View.OnClickListener listener) {
    	this.clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    
    public void setPresenter(ActionItem presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(String title) {
    	this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
	}
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 (info) is registered, so any other slot reports no change.
                return onChangeInfo((RealNameStatus) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(RealNameStatus object, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks info dirty with setInfo's 0x1 bit; other field ids are ignored and
            // return false.
            case 0 :
            	synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

	@Override
	protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a setter running meanwhile sets
            // its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        String authTitle = null;
        boolean enabled = false;
        final RealNameStatus data = info;
        final View.OnClickListener clickListener = this.clickListener;
        final ActionItem presenter = this.presenter;
        final String title = this.title;
        // Example: after only setInfo the flags are 0x1. 0x1 & 0x11 is nonzero, so message,
        // authTitle and enabled are read. 0x1 & 0x14 and 0x1 & 0x18 are zero, so the toolbar is
        // left alone. A null info yields null texts and a disabled action view.
        final String message = (dirtyFlags & 0x11L) != 0 ? (data == null ? null : data.getText()) : null;
        if ((dirtyFlags & 0x11L) != 0) {
        	authTitle = data == null ? null : data.getAuthTitle();
        	enabled = data == null ? false : data.isAuthRequired();
		}
        if((dirtyFlags & 0x14L) != 0) {
        	toolbarBinding.setActionItem(presenter);
        }
        if((dirtyFlags & 0x18L) != 0) {
        	toolbarBinding.setTitle(title);
        }
        if((dirtyFlags & 0x11L) != 0) {
        	TextViewBindingAdapter.setText(titleView, message);
            actionView.setEnabled(enabled);
            TextViewBindingAdapter.setText(actionView, authTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.actionView.setOnClickListener(clickListener);
        }
        // Runs the include's pending bindings in this same pass, after its variables were set
        // above.
        toolbarBinding.executePendingBindings();
	}
	
	public static ApplyPartnerBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root must carry this layout tag; any other view is rejected with a RuntimeException
		// before construction.
		if(!"layout/activity_apply_partner_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ApplyPartnerBinding(bindingComponent, view);
	}
	
}
