/*
 * Shows the associator types given at construction as option rows, each reading
 * "name:description". The list comes only from the constructor, so the Void data type makes the
 * inherited setData a no-op. The file also defines BusinessType, whose constants pair a type code
 * with description text and image size hints.
 */
package com.wx.mine.interconnection;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.wx.retrofit.bean.AssociatorType;
import com.wx.retrofit.bean.AssociatorTypeList;
import com.wx.widget.AssociatorDialog;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

public class InterconnectionTypeAdapter extends RefreshListAdapter<Void, AssociatorDialog.CompanyViewHolder> {

    private AssociatorTypeList types;

    public InterconnectionTypeAdapter(Context context, AssociatorTypeList data) {
        super(context);
        this.types = data;
    }

    public AssociatorType getItem(int position) {
        return types.getList().get(position);
    }

    /**
     * With Void as the data type, calls to setData leave the constructor's list untouched.
     */
    @Override public void setData(Void data) {
    }

    @Override public int getDataCount() {
        // A null types object counts as empty, but a non-null one must return a non-null list.
        return types != null ? types.getList().size() : 0;
    }

    @Override public AssociatorDialog.CompanyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new AssociatorDialog.CompanyViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_recycler_option_list, parent, false));
    }

    @Override public void bindItem(AssociatorDialog.CompanyViewHolder holder, final int position) {
        AssociatorType item = getItem(position);
        // For example, typeName "A" and typeDesc "B" give the row text "A:B".
        holder.binding.setText(item.getTypeName() + ":" + item.getTypeDesc());
        // OptionListAdapter inflates the same row layout without setting gravity; here the text is
        // forced to start alignment.
        holder.binding.textView.setGravity(Gravity.START);
    }


    /**
     * Each constant holds a type code, description text, and size hints for cover and album images
     * written as width*height in pixels.
     */
    public enum BusinessType {
        Merchant("2", "[服务商]:是指有实体店，经营'非实物产品'的商家", "500px*300px", "500px*300px"),
        Store("3", "[店商]:是指既有实体店，又经营线上'实物'销售的商家", "600px*371px", "500px*500px");

        private BusinessType(String typeCode, String typeDesc, String coverTip, String albumTip) {
            this.typeCode = typeCode;
            this.typeDesc = typeDesc;
            this.coverTip = coverTip;
            this.albumTip = albumTip;
        }

        private String typeCode;
        private String typeDesc;
        private String coverTip;
        private String albumTip;

        public String getTypeCode() {
            return typeCode;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public String getCoverTip() {
            return coverTip;
        }

        public String getAlbumTip() {
            return albumTip;
        }

        /**
         * Returns true for both constants declared here.
         */
        public boolean showServiceCharge() {
            return this == Merchant || this == Store;
        }
    }
}
