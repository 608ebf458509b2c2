/*
 * Binds one ConsultBean to a list row: a portrait picture, the goods name, the user's reply, a
 * colored service reply and a formatted time. setConsultation (or setVariable with id 119) stores
 * the bean, registers it for change callbacks, sets bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x4. executeBindings later takes and clears the pending bits under the
 * lock, reads the bean's getters once, works out text and visibility, and writes every row view
 * when either bit is set. An empty or null reply hides its TextView instead of showing blank text.
 */
package com.wx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.basic.TextFormat;
import com.wx.retrofit.bean.ConsultBean;
import com.wx.retrofit.bean.ConsultTimeBean;
import com.wx.widget.PictureDraweeView;

public class ConsultationListItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private ConsultBean consultation;
    /**
     * Pending-change bits: 0x1 means the bean was set or reported changed and 0x4 forces a full
     * refresh; any non-zero value means a rebind is due. The starting -1 is replaced by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout container;
    private final TextView amount;
    private final PictureDraweeView picture;
    private final TextView title;
    private final TextView subtitle;
    private final TextView label;
    
    public ConsultationListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observable slot, which setConsultation fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Collects the six bound views into an array by index; each cast below relies on that
        // index matching the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Clears the binding tags once the views have been mapped, so they no longer sit on the
        // views.
        this.container.setTag(null);
        this.amount = (TextView) bindings[1];
        this.amount.setTag(null);
        this.picture = (PictureDraweeView) bindings[2];
        this.picture.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[4];
        this.subtitle.setTag(null);
        this.label = (TextView) bindings[5];
        this.label.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views are written even before any bean is set.
        invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x4 on its own already passes the 0x5 test in
            // executeBindings, so every view is rewritten.
            mDirtyFlags = 1 << 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 119 stores the bean, and id 145 is reported as handled without storing anything. Any
        // other id returns false, telling the caller that this layout has no such variable.
        switch(variableId) {
            case 119 :
                setConsultation((ConsultBean) variable);
                break;
            case 145 :
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }
    
    public void setConsultation(ConsultBean consultation) {
        // Moves the change listener in slot 0 from the previous bean to this one, so notifications
        // from the new bean reach onFieldChange; a null bean leaves nothing observed.
        updateRegistration(0, consultation);
        this.consultation = consultation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        // The views are not touched here; requestRebind only schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other local id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeConsultation((ConsultBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConsultation(ConsultBean consultation, int fieldId) {
        // Only a change report with field id 0 sets bit 0x1 and returns true. Reports for any
        // other field id return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits inside the lock, so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        int serviceReplyVisibility = 0;
        int myReplyVisibility = 0;
        CharSequence label = null;
        String content = null;
        String imgPortrait = null;
        ConsultBean consultation = this.consultation;
        String title = null;
        ConsultTimeBean createTimeView = null;
        String serviceReply = null;
        String orderTitle = null;
        String time = null;

        // Runs only when the bean changed (0x1) or a full refresh is pending (0x4); with neither
        // bit, every view keeps its current content.
        if ((dirtyFlags & 0x5) != 0) {

                // With a null bean, every value read here stays null. The row then shows empty
                // text, hides both reply views and passes a null URL to the picture loader.
                if (consultation != null) {
                    // read consultation.serviceReply
                    serviceReply = consultation.getServiceReply();
                    // read consultation.imgPortrait
                    imgPortrait = consultation.getPictureUrl();
                    // read consultation.createTimeView
                    createTimeView = consultation.getConsultTime();
                    // read consultation.content
                    content = consultation.getMyReply();
                    // read consultation.title
                    title = consultation.getGoodsName();
                }
                // read TextFormat.colorText(consultation.serviceReply, -239811, 5)
                label = TextFormat.colorText(serviceReply, -239811, 5);
                // read TextUtils.isEmpty(consultation.serviceReply)
                boolean consultationServiceReplyJavaLangObjectNull = TextUtils.isEmpty(serviceReply);
                // read TextUtils.isEmpty(consultation.content)
                boolean consultationContentJavaLangObjectNull = TextUtils.isEmpty(content);
            if((dirtyFlags & 0x5) != 0) {
                if(consultationServiceReplyJavaLangObjectNull) {
                        dirtyFlags |= 0x10;
                }
                else {
                        dirtyFlags |= 0x8;
                }
            }
            if((dirtyFlags & 0x5) != 0) {
                if(consultationContentJavaLangObjectNull) {
                        dirtyFlags |= 0x40;
                }
                else {
                        dirtyFlags |= 0x20;
                }
            }


                // A null createTimeView leaves time null, and orderTitle then stays null below.
                if (createTimeView != null) {
                    // read consultation.createTimeView.time
                    time = createTimeView.getTime();
                }

                // read TextUtils.isEmpty(consultation.serviceReply) ? View.GONE : View.VISIBLE
                serviceReplyVisibility = consultationServiceReplyJavaLangObjectNull ? View.GONE : View.VISIBLE;
                // read TextUtils.isEmpty(consultation.content) ? View.GONE : View.VISIBLE
                myReplyVisibility = consultationContentJavaLangObjectNull ? View.GONE : View.VISIBLE;

                // read TextFormat.formatTime(Long.parseLong(consultation.createTimeView.time))
                if (time != null) {
                    // The time string is parsed as a long, so a non-numeric value makes parseLong
                    // throw NumberFormatException out of this pass; a null time leaves the amount
                    // view empty.
                    orderTitle = TextFormat.formatTime(Long.parseLong(time));
                }
            }
        // Uses the same 0x5 test as the computation above, so the values are written only in a
        // pass that computed them.
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.amount, orderTitle);
            PictureDraweeView.loadPictureUrl(this.picture, imgPortrait);
            TextViewBindingAdapter.setText(this.title, title);
            TextViewBindingAdapter.setText(this.subtitle, content);
            // Example: a reply of "" gives View.GONE here, while "ok" gives View.VISIBLE with the
            // text "ok".
            this.subtitle.setVisibility(myReplyVisibility);
            // The colored label is still built for an empty reply, but the next line hides the
            // view.
            TextViewBindingAdapter.setText(this.label, label);
            this.label.setVisibility(serviceReplyVisibility);
        }
    }
    
    public static ConsultationListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout before the constructor's casts run on it.
        if (!"layout/item_consultation_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConsultationListItemBinding(bindingComponent, view);
    }
}
