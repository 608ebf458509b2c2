/*
 * Feeds a paged list of free-zone orders, each row holding its own nested list of goods. Pages
 * arrive through setData and either become the data or are appended to it. Each row is built once
 * with a nested RecyclerView and rebound per position. Row and goods clicks are not handled here
 * but forwarded by data position to the OnOrderActionListener, which must be set before any row is
 * clicked.
 */
package com.wx.mine.order.free;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.FreeZoneOrderItemBinding;
import com.wx.mine.order.normal.OrderGoodsAdapter;
import com.wx.retrofit.bean.Order;
import com.wx.retrofit.bean.OrderListResponse;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

public class FreeZoneOrderAdapter extends RefreshAdapter<OrderListResponse, FreeZoneOrderAdapter.OrderViewHolder>
{
    private OnOrderActionListener listener;

    public FreeZoneOrderAdapter(Context context)
    {
        super(context);
    }

    public void setOrderActionListener(OnOrderActionListener listener)
    {
        this.listener = listener;
    }

    /**
     * Indexes straight into the loaded order list, so position must be a data position below
     * getContentCount.
     */
    public Order getItem(int position)
    {
        return data.getOrderList().get(position);
    }

    @Override public void setData(OrderListResponse dataPart)
    {
        // The first page, or any page when nothing is loaded yet, replaces the data, and later
        // pages append their orders. For example, page 2 after page 1 with 20 orders each leaves
        // 40 orders inside the first response object.
        if (currentPage == firstPage || data == null)
        {
            data = dataPart;
        }
        else
        {
            data.getOrderList().addAll(dataPart.getOrderList());
        }
    }

    @Override public boolean hasMoreData()
    {
        // More pages remain while currentPage has not passed the total page count of the response
        // held in data. With nothing loaded it reports no more data.
        return data != null && currentPage <= data.getTotalPageCount();
    }

    @Override public int getContentCount()
    {
        return (data != null) ? data.getOrderList().size() : 0;
    }

    @Override public FreeZoneOrderAdapter.OrderViewHolder createContentHolder(ViewGroup parent, int viewType)
    {
        FreeZoneOrderItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_free_zone_order_list, parent, false);

        FreeZoneOrderAdapter.OrderViewHolder viewHolder = new FreeZoneOrderAdapter.OrderViewHolder(itemBinding);

        // The divider, layout manager and goods adapter are set once per holder here, so binding
        // only swaps the goods data instead of stacking decorations on each rebind.
        DividerDecoration decoration = new DividerDecoration(context).setDivider(0.5f, R.color.colorDivider, true);
        viewHolder.binding.recyclerView.addItemDecoration(decoration);

        viewHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        OrderGoodsAdapter adapter = new OrderGoodsAdapter(context);
        viewHolder.binding.recyclerView.setAdapter(adapter);

        return viewHolder;
    }

    @Override
    public void bindContentHolder(final FreeZoneOrderAdapter.OrderViewHolder viewHolder, final int position)
    {
        Order order = data.getOrderList().get(position);
        viewHolder.binding.setOrderInfo(order);

        // Relies on createContentHolder having installed an OrderGoodsAdapter on this holder.
        OrderGoodsAdapter adapter = (OrderGoodsAdapter) viewHolder.binding.recyclerView.getAdapter();
        adapter.setData(order.getList());

        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener()
        {
            @Override public void onItemClick(BaseViewHolder childHolder, int childPosition)
            {
                // The position is read from the holder at click time rather than taken from the
                // bind-time parameter, so a click after the list shifts still targets the right
                // order. A goods tap opens the whole order's details.
                listener.openOrderDetail(viewHolder.getDataPosition());
            }
        });

        viewHolder.binding.setCancelClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                listener.confirmCancelOrder(viewHolder.getDataPosition());
            }
        });

        viewHolder.binding.setPayClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                listener.goToPay(viewHolder.getDataPosition());
            }
        });

        viewHolder.binding.setConfirmClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                listener.confirmReceipt(viewHolder.getDataPosition());
            }
        });

        // Applies the binding immediately so a recycled row does not briefly show the previous
        // order.
        viewHolder.binding.executePendingBindings();
    }

    public class OrderViewHolder extends BaseViewHolder
    {
        private FreeZoneOrderItemBinding binding;

        public OrderViewHolder(ViewDataBinding itemBinding)
        {
            super(itemBinding.getRoot());
            binding = (FreeZoneOrderItemBinding) itemBinding;
        }

        @Override public void bindListeners()
        {
        }
    }

    /**
     * Callbacks receive data positions that can be passed back to getItem.
     */
    public interface OnOrderActionListener
    {
        void openOrderDetail(int position);

        void confirmCancelOrder(int position);

        void goToPay(int position);

        void confirmReceipt(int position);
    }
}
