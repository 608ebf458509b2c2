/*
 * Binds a refund-application screen. A label shows content text, a counter shows a length out of
 * 200, and there is a styled upload tip, a clickable action row, an EditText, an
 * UploadPictureLayout and an included right-text toolbar. Two ActionItems and a hint string go to
 * that toolbar as navigation item, action item and title. Each of the six setters ORs one bit (0x1
 * to 0x20) into dirtyFlags and requests a rebind. executeBindings updates only the views whose bit
 * or the full-invalidation bit 0x40 is set. Nothing here derives the length from the content, so
 * the counter shows whatever setContentLength last received.
 */
package com.wx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import com.wx.basic.ActionItem;
import com.wx.basic.TextFormat;
import com.wx.widget.UploadPictureLayout;
import com.pridera.R;

public class ApplyRefundBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: root 0, action row 1, label 2, counter 3, tip 4, included toolbar 5,
        // EditText 6, upload layout 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"include_toolbar_right_text"}, new int[]{5}, new int[]{R.layout.include_toolbar_right_text});
        sViewsWithIds = new SparseIntArray();
        // These two views are located by id rather than by tag.
        sViewsWithIds.put(R.id.editContent, 6);
        sViewsWithIds.put(R.id.uploadPictureLayout, 7);
    }
    // views
    public final EditText editContent;
    private final LinearLayout contentLayout;
    private final LinearLayout actionLayout;
    private final TextView label;
    private final TextView counter;
    private final TextView tipView;
    public final UploadPictureLayout uploadPictureLayout;
    // variables
    private ActionItem presenter;
    private String content;
    private int contentLength;
    private View.OnClickListener clickListener;
    // include
    private final ToolbarRightTextBinding toolbarBinding;
	private ActionItem secondPresenter;
	private String hint;
    // bits of the values that still have to be bound
    private long dirtyFlags = -1L;
    

    public ApplyRefundBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.editContent = (EditText) bindings[6];
        this.toolbarBinding = (ToolbarRightTextBinding) bindings[5];
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[1];
        this.actionLayout.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        this.counter = (TextView) bindings[3];
        this.counter.setTag(null);
        this.tipView = (TextView) bindings[4];
        this.tipView.setTag(null);
        this.uploadPictureLayout = (UploadPictureLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
	}
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone suffices because every mask in executeBindings includes it; it is also
            // the only bit that rebuilds the tip text.
            dirtyFlags = 0x40L;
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException at its
        // cast.
        switch(variableId) {
            case 444 :
                setPresenter((ActionItem) variable); 
                return true;
            case 31 :
            	setClickListener((View.OnClickListener) variable);
            	return true;
            case 30 :
				setContent((String) variable);
				return true;
			case 125 :
				// Unboxes the Integer, so a null value throws NullPointerException.
				setContentLength((Integer) variable);
				return true;
			case 290 :
				setSecondPresenter((ActionItem) variable);
				return true;
			case 527 :
            	// Id 527 routes here, and the value ends up as the toolbar title.
            	setHint((String) variable);
            	return true;
            default:
                return false;
        }
    }
    
    public void setPresenter(ActionItem presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setContent(String content) {
		this.content = content;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
	}
    
    public String getContent() {
		return this.content;
	}

    public void setContentLength(int length) {
		this.contentLength = length;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener listener) {
    	this.clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    
    public void setSecondPresenter(ActionItem presenter) {
		this.secondPresenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
	}
    
    public void setHint(String hint) {
    	this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x20;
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
            // Snapshot and clear under the lock so a setter running meanwhile keeps its bit for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        final ActionItem presenter = this.presenter;
        final String content = this.content;
        final int contentLength = this.contentLength;
        final View.OnClickListener clickListener = this.clickListener;
        final ActionItem secondPresenter = this.secondPresenter;
        final String hint = this.hint;
        String contentLengthText = null;
        CharSequence tipText = null;
        // Example: contentLength 37 with bit 0x4 set produces "37/200"; the /200 suffix is fixed
        // text.
        if ((dirtyFlags & 0x44L) != 0) {
        	StringBuilder sb = new StringBuilder();
        	sb.append(contentLength);
			sb.append("/200");
			contentLengthText = sb.toString();
        }
        // The second presenter becomes the toolbar's action item (bit 0x10); the first becomes its
        // navigation item (bit 0x1).
        if ((dirtyFlags & 0x50L) != 0) {
        	toolbarBinding.setActionItem(secondPresenter);
        }
        if((dirtyFlags & 0x41L) != 0) {
        	toolbarBinding.setNavigationItem(presenter);
        }
        // The hint is shown as the toolbar title, not as a hint on the EditText.
        if((dirtyFlags & 0x60L) != 0) {
        	toolbarBinding.setTitle(hint);
        }
        // The listener goes on the whole action row, not on a single TextView.
        if ((dirtyFlags & 0x48L) != 0) {
            actionLayout.setOnClickListener(clickListener);
        }
        // Example: after setContent alone the flags are 0x2. Only this block and no other view
        // update runs, since 0x2 matches no other mask.
        if((dirtyFlags & 0x42L) != 0) {
        	TextViewBindingAdapter.setText(label, content);
        }
        if((dirtyFlags & 0x44L) != 0) {
        	TextViewBindingAdapter.setText(counter, contentLengthText);
        }
        // The tip reads no variable, so it is built only on a full invalidation such as the
        // constructor's first pass; passes triggered by setters alone leave it as it is.
        // TextFormat recolors and then resizes the string resource before it is set.
        if((dirtyFlags & 0x40L) != 0) {
        	tipText = TextFormat.sizeText(TextFormat.colorText(tipView.getResources().getString(R.string.upload_five_picture_tip), 0xFFC7C7C7, 4), 14, 4);
        	TextViewBindingAdapter.setText(tipView, tipText);
        }
        // Executes the include's pending bindings in this pass, after its navigation item, action
        // item and title were set above.
        toolbarBinding.executePendingBindings() ;
	}
	
	public static ApplyRefundBinding bind(View view, DataBindingComponent bindingComponent) {
		// Only a root tagged with this layout is accepted; any other view throws a
		// RuntimeException.
		if(!"layout/activity_apply_refund_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ApplyRefundBinding(bindingComponent, view);
	}
	
}
