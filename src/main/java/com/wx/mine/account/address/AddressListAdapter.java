/*
 * Binds address rows from an OrderStatusList held in the inherited data field, casting each
 * getStatusList element to AddressItemBean. Each bound row gets four click handlers. Each handler
 * reads the holder's data position at click time and reports it to the OnAddressItemListener, when
 * one is set. AddressListActivity reads items back by the same index through getItem and drops
 * rows through removeItem.
 */
package com.wx.mine.account.address;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemAddressListBinding;
import com.wx.retrofit.bean.AddressItemBean;
import com.wx.retrofit.bean.OrderStatusList;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class AddressListAdapter extends RefreshAdapter {
    public interface OnAddressItemListener {
        void onItemSelected(int position);
        void onDefaultClick(int position);
        void onEditClick(int position);
        void onDeleteClick(int position);
    }

    /**
     * May stay null; every row handler checks it before calling.
     */
    private OnAddressItemListener listener;

    public AddressListAdapter(Context context) {
        super(context);
    }

    public void setListener(OnAddressItemListener listener) {
        this.listener = listener;
    }

    public AddressItemBean getItem(int position) {
        // The position indexes the status list directly.
        return (AddressItemBean) ((OrderStatusList)data).getStatusList().get(position);
    }

    public void removeItem(int position) {
        ((OrderStatusList)data).getStatusList().remove(position);
        // The backing list and the change notification use the same index.
        notifyItemRemoved(position);
    }

    @Override
    public void setData(Object data) {
        // Casts and forwards to the typed overload. A non-null value that is not an
        // OrderStatusList throws ClassCastException here.
        this.setData((OrderStatusList)data);
    }

    public void setData(OrderStatusList data) {
        this.data = data;
    }

    @Override
    public int getContentCount() {
        // Until data is set, the adapter reports zero content rows.
        return data != null ? ((OrderStatusList)data).getStatusList().size() : 0;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return this.createAddressHolder(parent, viewType);
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        this.onBindWrappedHolder((AddressViewHolder) holder, position);
    }

    public AddressViewHolder createAddressHolder(ViewGroup parent, int position) {
        return new AddressViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.item_address_list, parent, false)
        );
    }

    public void onBindWrappedHolder(final AddressViewHolder holder, int position) {
        // The item is fetched by the bind-time position only to fill the row's fields.
        AddressItemBean item = (AddressItemBean)((OrderStatusList)data).getStatusList().get(position);
        holder.binding.setAddress(item);
        holder.binding.setClickSelect(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // The position is read when the row is clicked rather than captured at bind
                    // time.
                    int position = holder.getDataPosition();
                    listener.onItemSelected(position);
                }
            }
        });
        holder.binding.setClickEdit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getDataPosition();
                AddressItemBean item = (AddressItemBean) ((OrderStatusList)data).getStatusList().get(position);
                // The binding's edit click handler reports onDefaultClick, and only for an item
                // whose default status code is not 1.
                if(item.getDefaultStatusCode() != 1 && listener != null) {
                    listener.onDefaultClick(position);
                }
            }
        });
        holder.binding.setClickDelete(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    int position = holder.getDataPosition();
                    // The binding's delete click handler reports onEditClick.
                    listener.onEditClick(position);
                }
            }
        });
        holder.binding.setClickDefault(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    int position = holder.getDataPosition();
                    // The binding's default click handler reports onDeleteClick.
                    listener.onDeleteClick(position);
                }
            }
        });
        // Applies the item and the handlers to the views right away instead of on the next frame.
        holder.binding.executePendingBindings();
    }

    public class AddressViewHolder extends BaseViewHolder {
        private ItemAddressListBinding binding;

        public AddressViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding.getRoot());
            // The cast relies on the holder always being inflated from item_address_list, as
            // createAddressHolder does.
            this.binding = (ItemAddressListBinding)dataBinding;
        }
    }
}
