/*
 * Connects the activity_edit_old_mobile layout to eight bindable values. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind; executeBindings later reads and clears
 * those bits and pushes only the changed values into the views. The two click listeners, the
 * enabled state, the submit text and showImage go to views of this layout, while model,
 * toolbarModel and title are forwarded to the included toolbar binding. invalidateAll and
 * hasPendingBindings also cover that included binding, so the toolbar is refreshed and reported as
 * pending together with this layout.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wx.basic.ActionItem;
import com.pridera.R;

public class ActivityEditOldMobileBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the count passed to mapBindings: slots 0 to 3 are tagged views, 4 is
        // the included toolbar and 5 to 7 are the views looked up by id.
        sIncludes =  new ViewDataBinding.IncludedLayouts(8);
        // Registers the included toolbar layout under the root (index 0) and places its binding in
        // slot 4 of the bindings array.
        sIncludes.setIncludes(0, new String[] {"include_toolbar_right_text"},
                new int[] {4}, new int[] {R.layout.include_toolbar_right_text});
        // Views with an id but no bound expression are found by id; the number given to each is
        // its slot in the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editMobile, 5);
        sViewsWithIds.put(R.id.editGraphicsCode, 6);
        sViewsWithIds.put(R.id.editVerificationCode, 7);
    }
    // variables
    private ActionItem model;
    /**
     * Each variable owns one dirty bit in declaration order, from 0x1 for model to 0x80 for
     * showImage; 0x100 is the full-invalidation bit.
     */
    private String text;
    private View.OnClickListener graphicsClickListener;
    private View.OnClickListener submitClickListener;
    private boolean enabled;
    private ActionItem toolbarModel;
    private String title;
    private boolean showImage;

    public ActivityEditOldMobileBinding(DataBindingComponent bindingComponent, View root) {
        // No observable local fields are registered (count 0), which matches onFieldChange
        // ignoring every change.
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and fills an 8-slot array from the tags, the
        // include and the id table; the casts below depend on these slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.editGraphicsCode = ((com.wx.widget.CleanEditText) bindings[6]);
        this.editMobile = ((com.wx.widget.CleanEditText) bindings[5]);
        this.editVerificationCode = ((com.wx.widget.CleanEditText) bindings[7]);
        this.imageView = ((android.widget.ImageView) bindings[2]);
        // Clearing the tag removes the binding marker that mapBindings used to find this view;
        // views found by id carry no such marker and are left as they are.
        this.imageView.setTag(null);
        this.textView = ((android.widget.TextView) bindings[1]);
        this.textView.setTag(null);
        // The toolbar binding must be assigned before the invalidateAll call below, because that
        // method calls into it.
        this.toolbarBinding = (com.wx.databinding.ToolbarRightTextBinding) bindings[4];
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.submitTextView = ((android.widget.TextView) bindings[3]);
        this.submitTextView.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        super.setRootTag(root);
        // Marks everything dirty so the first pass applies every value, including null and false
        // for variables that were never set.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x100 alone matches every mask tested in
                // executeBindings, so every view property is rewritten on the next pass.
                mDirtyFlags = 0x100L;
        }
        // The included toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as well, even when this binding's own flags
        // are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a numeric variable id to its setter; an unknown id returns false and stores
        // nothing. A value of the wrong type fails the cast with ClassCastException, and null for
        // either boolean variable fails unboxing with NullPointerException.
        if (444 == variableId) {
            setModel((ActionItem) variable);
        }
        else if (553 == variableId) {
            setText((String) variable);
        }
        else if (234 == variableId) {
            setGraphicsClickListener((android.view.View.OnClickListener) variable);
        }
        else if (344 == variableId) {
            setSubmitClickListener((android.view.View.OnClickListener) variable);
        }
        else if (551 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (290 == variableId) {
            setToolbarModel((ActionItem) variable);
        }
        else if (527 == variableId) {
            setTitle((String) variable);
        }
        else if (277 == variableId) {
            setShowImage((boolean) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Every setter follows the same steps: store the value, set its bit under the lock that
     * executeBindings takes, notify the property id, then schedule a rebind. For example, setModel
     * sets 0x1, so the next pass runs only blocks whose masks include it, here the toolbar
     * navigation item (0x101).
     */
    public void setModel(@Nullable ActionItem Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(553);
        super.requestRebind();
    }

    public void setGraphicsClickListener(@Nullable android.view.View.OnClickListener GraphicsClickListener) {
        this.graphicsClickListener = GraphicsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    public void setSubmitClickListener(@Nullable android.view.View.OnClickListener SubmitClickListener) {
        this.submitClickListener = SubmitClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(551);
        super.requestRebind();
    }

    public void setToolbarModel(@Nullable ActionItem ToolbarModel) {
        this.toolbarModel = ToolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(527);
        super.requestRebind();
    }

    public void setShowImage(boolean ShowImage) {
        this.showImage = ShowImage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // sets a fresh bit and is applied by the next pass instead of being lost.
        long mDirtyFlags = 0;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActionItem Model = this.model;
        String Text = this.text;
        View.OnClickListener GraphicsClickListener = this.graphicsClickListener;
        View.OnClickListener SubmitClickListener = this.submitClickListener;
        boolean Enabled = this.enabled;
        ActionItem ToolbarModel = this.toolbarModel;
        String Title = this.title;
        boolean ShowImage = this.showImage;
    
        int showImageViewInt0 = 0;
        int showTextViewInt0100 = 0;
        // Both visibilities come from showImage alone: true shows imageView and hides textView
        // with GONE, and false does the reverse, so exactly one of the two is on screen.
        if ((mDirtyFlags & 0x180L) != 0) {
            if((mDirtyFlags & 0x180L) != 0) {
                if(ShowImage) {
                        mDirtyFlags |= 0x400L;
                        mDirtyFlags |= 0x1000L;
                }
                else {
                        mDirtyFlags |= 0x200L;
                        mDirtyFlags |= 0x800L;
                }
            }

                // read showImage ? View.VISIBLE : View.GONE
                showImageViewInt0 = ShowImage ? android.view.View.VISIBLE : android.view.View.GONE;
                // read showImage ? View.GONE : View.VISIBLE
                showTextViewInt0100 = ShowImage ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Both views get the same graphics listener, so a click on either one reaches the same
        // handler.
        if ((mDirtyFlags & 0x104L) != 0) {
            this.imageView.setOnClickListener(GraphicsClickListener);
            this.textView.setOnClickListener(GraphicsClickListener);
        }
        if ((mDirtyFlags & 0x180L) != 0) {
            this.imageView.setVisibility(showImageViewInt0);
            this.textView.setVisibility(showTextViewInt0100);
        }
        // model, toolbarModel and title are not shown by this layout itself; they go to the
        // included toolbar as its navigation item, action item and title.
        if ((mDirtyFlags & 0x120L) != 0) {
                this.toolbarBinding.setActionItem(ToolbarModel);
        }
        if ((mDirtyFlags & 0x101L) != 0) {
                this.toolbarBinding.setNavigationItem(Model);
        }
        if ((mDirtyFlags & 0x140L) != 0) {
                this.toolbarBinding.setTitle(Title);
        }
        // Example: after only setEnabled(true) the flags are 0x10. 0x10 & 0x110 is non-zero while
        // every other mask gives 0, so only the submit view's enabled state changes.
        if ((mDirtyFlags & 0x110L) != 0) {
            this.submitTextView.setEnabled(Enabled);
        }
        if ((mDirtyFlags & 0x108L) != 0) {
            this.submitTextView.setOnClickListener(SubmitClickListener);
        }
        if ((mDirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.submitTextView, Text);
        }
        // Runs the toolbar's own pending bindings now, so the values pushed into it above take
        // effect in this same pass.
        this.toolbarBinding.executePendingBindings();
    }
    public final com.wx.widget.CleanEditText editGraphicsCode;
    public final com.wx.widget.CleanEditText editMobile;
    public final com.wx.widget.CleanEditText editVerificationCode;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView textView;
    private final com.wx.databinding.ToolbarRightTextBinding toolbarBinding;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView submitTextView;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x100 before
     * the binding is used.
     */
    private long mDirtyFlags = -1;

    public static ActivityEditOldMobileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A different tag, or no tag, throws
        // RuntimeException with the tag in the message before any view is cast.
        if (!"layout/activity_edit_old_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditOldMobileBinding(bindingComponent, view);
    }
}
