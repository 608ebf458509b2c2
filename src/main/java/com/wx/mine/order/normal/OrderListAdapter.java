/*
 * Shows a paged server order list. setData replaces or extends an OrderListResponse, and each
 * order row owns a nested OrderGoodsAdapter for that order's goods. Every button in a row, and a
 * tap on any of its goods, is forwarded to the OrderActionListener given to onViewAttached. The
 * listener receives the row's data position, so onViewAttached must run before rows can be tapped.
 */
package com.wx.mine.order.normal;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.ItemOrderListBinding;
import com.wx.retrofit.bean.Order;
import com.wx.retrofit.bean.OrderListResponse;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

public class OrderListAdapter extends RefreshAdapter<OrderListResponse, OrderListAdapter.OrderViewHolder> {

    /**
     * Called directly by every click handler built in bindContentHolder.
     */
    private OrderActionListener listener;

    public OrderListAdapter(Context context) {
        super(context);
    }

    public void onViewAttached(OrderActionListener listener) {
        this.listener = listener;
    }

    public Order getOrder(int position) {
        // Positions index the accumulated list across all pages loaded so far, not just the latest
        // page.
        return ((OrderListResponse) data).getOrderList().get(position);
    }

    // The first page replaces the data, later pages are appended
    @Override
    public void setData(OrderListResponse page) {
        // currentPage and firstPage come from RefreshAdapter. Loading the first page replaces the
        // response; a later page adds its orders onto the first response's list. For example, two
        // full pages of 20 leave 40 orders in one list.
        if (currentPage == firstPage || data == null) {
            this.data = page;
        } else {
            ((OrderListResponse) data).getOrderList().addAll(page.getOrderList());
        }
    }

    @Override
    public boolean hasMoreData() {
        // The comparison is inclusive. With a total page count of 3, more data is reported while
        // currentPage is 1, 2 or 3.
        return data != null && currentPage <= ((OrderListResponse) data).getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        return data != null ? ((OrderListResponse) data).getOrderList().size() : 0;
    }

    @Override
    public OrderViewHolder createContentHolder(ViewGroup viewGroup, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_order_list, viewGroup, false);
        OrderViewHolder holder = new OrderViewHolder(binding);
        // Divider, layout manager and nested adapter are installed once per holder here rather
        // than on every bind, so recycled rows reuse them.
        holder.binding.recyclerView.addItemDecoration(new DividerDecoration(context).setDivider(0.5f, R.color.colorDivider, true));
        holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(context);
        holder.binding.recyclerView.setAdapter(orderGoodsAdapter);
        return holder;
    }

    @Override
    public void bindContentHolder(final OrderViewHolder holder, int position) {
        final Order order = ((OrderListResponse) data).getOrderList().get(position);
        holder.binding.setOrder(order);

        // The cast holds because createContentHolder gave every holder an OrderGoodsAdapter.
        OrderGoodsAdapter orderGoodsAdapter = (OrderGoodsAdapter) holder.binding.recyclerView.getAdapter();
        orderGoodsAdapter.setData(order.getList());

        // Handlers are rebuilt on each bind. They read holder.getDataPosition() at click time, so
        // a tap reports the row's current place rather than the position it was bound at.
        orderGoodsAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder goodsHolder, int goodsPosition) {
                // A tap on any goods item opens the whole order; the goods position is ignored.
                listener.openDetails(holder.getDataPosition());
            }
        });

        holder.binding.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancelOrder(holder.getDataPosition());
            }
        });

        holder.binding.setPayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.pay(holder.getDataPosition());
            }
        });

        holder.binding.setRefundListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.applyRefund(holder.getDataPosition());
            }
        });

        holder.binding.setSelfPickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.extractGoods(holder.getDataPosition());
            }
        });

        holder.binding.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.confirmReceipt(holder.getDataPosition());
            }
        });

        // The view-detail button is routed to afterService, which the fragment uses to open the
        // after-sale goods list.
        holder.binding.setViewDetailListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.afterService(holder.getDataPosition());
            }
        });

        holder.binding.setCommentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.comment(holder.getDataPosition());
            }
        });

        // Applying the bindings now rather than on the next frame keeps a recycled row from
        // briefly showing the previous order.
        holder.binding.executePendingBindings();
    }

    public class OrderViewHolder extends RefreshAdapter.BaseViewHolder {

        private ItemOrderListBinding binding;

        public OrderViewHolder(ViewDataBinding dataBinding) {
            super(dataBinding.getRoot());
            binding = (ItemOrderListBinding) dataBinding;
        }

        @Override
        public void bindListeners() {

        }
    }

    /**
     * Each method receives the data position of the tapped row; OrderListFragment turns it back
     * into an Order with getOrder.
     */
    public interface OrderActionListener {
        void openDetails(int position);

        void cancelOrder(int position);

        void pay(int position);

        void confirmReceipt(int position);

        void applyRefund(int position);

        void extractGoods(int position);

        void afterService(int position);

        void comment(int position);
    }
}
