/*
 * Loads the cart from the server and shows it as a list of pay-type groups, each holding a nested
 * goods list. Selection, edit counts and the selected sum live in the goods beans and the screen
 * binding. Every load goes through loadCart, which stores the reply in cart; the group adapter and
 * all selection helpers read that field through groups(), so the view and the helpers share one
 * source. Selecting a goods item, a group or everything flips the beans' selected flags, then
 * showSelection refreshes the marks, the sum and both adapters. Checkout and deletion act on the
 * selected goods; deletions and count changes are sent one request at a time by sendAll, after
 * which the list loads again.
 */
package com.wx.mine.cart;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityCartBinding;
import com.wx.databinding.ItemCartChildListBinding;
import com.wx.databinding.ItemCartListBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.goods.order.FreeGoodsCheckOrderActivity;
import com.wx.goods.order.GoodsCheckOrderActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CartApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CartGoodsBean;
import com.wx.retrofit.bean.CartListBean;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.DividerDecoration;
import com.wx.widget.RefreshListAdapter;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * 购物车
 * <p>
 * The cart's goods are shown in groups by pay type (CartListBean.PayType). Goods are selected one
 * by one, by group or all at once; the selected goods of one group are checked out together, free
 * goods on the free-zone order screen, the others on the goods order screen. In edit mode the
 * counts change (sent when editing is done) and the selected goods can be deleted.
 */
public class CartActivity extends BaseActivity {
    /**
     * Request code for both check-order screens; any result for it, whatever its resultCode,
     * reloads the cart.
     */
    private static final int REQUEST_CHECK_ORDER = 1;

    private ActivityCartBinding binding;
    private CartGroupAdapter adapter;
    /**
     * Last reply of getCartList; null until the first load succeeds, and while null groups()
     * returns an empty list, so no rows are shown.
     */
    private CartListBean cart;
    /**
     * Read by CartGoodsAdapter.bindItem at bind time, so a change shows only once the rows are
     * bound again.
     */
    private boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        setupToolbar(binding, R.string.shopping_cart);
        // Sets the toolbar to its Edit state before any data is loaded; setEditMode does not use
        // the adapter itself, so it can run before the adapter is created.
        setEditMode(false);

        // Created before the first load starts, since showSelection calls notifyDataSetChanged on
        // it without a null check.
        adapter = new CartGroupAdapter();
        binding.rvCart.setAdapter(adapter);
        // Pull-to-refresh reloads the whole cart, and onSuccess replaces cart with the reply.
        binding.rvCart.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCart();
            }
        });
        binding.setOnClickChoose(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selects every goods item, or clears them all when all are selected already.
                boolean select = !binding.isSelect();
                // With an empty cart this loop does nothing, and showSelection keeps the
                // select-all mark off, because all starts false for an empty list.
                for (CartGoodsBean goods : allGoods()) {
                    goods.setSelected(select);
                }
                showSelection();
            }
        });
        // The manage click runs settle, the checkout of the selected goods.
        binding.setOnClickManage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
        // The settle click runs deleteSelected, which asks for confirmation first.
        binding.setOnClickSettle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        binding.rvCart.startLoadMore();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Opened again (CLEAR_TOP | SINGLE_TOP from the goods details): goods may have been added.
        binding.rvCart.startLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_ORDER) {
            // The ordered goods leave the cart on the server.
            binding.rvCart.startLoadMore();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fetches the cart on an io thread and handles the reply on the main thread. The loading
     * callbacks are empty, so no progress dialog is shown; on either kind of error finishRefresh
     * ends the list's refresh state.
     */
    private void loadCart() {
        ApiClient.getRetrofit().create(CartApi.class).getCartList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<CartListBean>(CartActivity.this) {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(CartListBean response) {
                        // Set before appendData, because the group adapter counts and binds rows
                        // from this field, not from the data it is handed; showSelection then
                        // recomputes the sum and the marks from the new beans.
                        cart = response;
                        binding.rvCart.appendData(response);
                        showSelection();
                    }

                    @Override
                    public void onBusinessError(CartListBean response) {
                        super.onBusinessError(response);
                        binding.rvCart.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        binding.rvCart.finishRefresh();
                    }
                });
    }

    /**
     * Edit mode shows the count buttons on each goods item and the delete button; leaving it sends
     * the changed counts.
     */
    private void setEditMode(boolean edit) {
        // Stored first, so the rebind that follows the toolbar click reads the new mode.
        editMode = edit;
        binding.setDone(edit);
        setToolbarAction(binding, new ActionItem().setText(getString(edit ? R.string.complete : R.string.edit))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving edit mode sends the pending count changes; entering it sends
                        // nothing. In both cases the group adapter is then notified, so every
                        // goods row binds again with the new mode.
                        if (editMode) {
                            setEditMode(false);
                            saveCounts();
                        } else {
                            setEditMode(true);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /** The goods of the non-empty pay-type groups, in group order. */
    private ArrayList<CartListBean.PayType> groups() {
        // Returns pay types, not goods: each PayType in enum order whose goods list is not empty,
        // so an empty group gets no row. The map must hold a list for every PayType, because
        // get(payType) is used without a null check.
        ArrayList<CartListBean.PayType> groups = new ArrayList<>();
        if (cart != null && cart.getGoodsByPayType() != null) {
            for (CartListBean.PayType payType : CartListBean.PayType.values()) {
                if (!cart.getGoodsByPayType().get(payType).isEmpty()) {
                    groups.add(payType);
                }
            }
        }
        return groups;
    }

    private ArrayList<CartGoodsBean> allGoods() {
        // Flattens the groups into one list in enum order; it holds the same bean objects as cart,
        // so setting selected on them changes the cart's own state.
        ArrayList<CartGoodsBean> goodsList = new ArrayList<>();
        for (CartListBean.PayType payType : groups()) {
            goodsList.addAll(cart.getGoodsByPayType().get(payType));
        }
        return goodsList;
    }

    private ArrayList<CartGoodsBean> selectedGoods() {
        ArrayList<CartGoodsBean> selected = new ArrayList<>();
        for (CartGoodsBean goods : allGoods()) {
            if (goods.isSelected()) {
                selected.add(goods);
            }
        }
        return selected;
    }

    /** Updates the select-all mark, the sum of the selected goods and the group marks. */
    private void showSelection() {
        ArrayList<CartGoodsBean> goodsList = allGoods();
        // Sums price × count over the selected goods. For example, selected goods at 12.5 × 3 and
        // 0.333 × 1 give 37.833, shown as 37.83 after HALF_UP rounding to two places.
        BigDecimal sum = BigDecimal.ZERO;
        boolean all = !goodsList.isEmpty();
        for (CartGoodsBean goods : goodsList) {
            if (goods.isSelected()) {
                sum = sum.add(new BigDecimal(goods.getPrice()).multiply(new BigDecimal(goods.getGoodsBuyCount())));
            } else {
                all = false;
            }
        }
        binding.setSelect(all);
        // The settle flag is false only when the cart has no goods at all, whatever is selected.
        binding.setSettle(!goodsList.isEmpty());
        binding.setCartSum(sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        // Rebinding the groups refreshes the group marks and, through setData on each nested
        // adapter, the goods rows.
        adapter.notifyDataSetChanged();
    }

    /** The selected goods of one group go to its check-order screen. */
    private void settle() {
        ArrayList<CartGoodsBean> selected = selectedGoods();
        if (selected.isEmpty()) {
            showToast(R.string.please_select_goods);
            return;
        }
        // Goods from only one group may be checked out together. The scan remembers the group of
        // the selected goods it has seen, and stops with a hint as soon as a selected item lies in
        // a different group. For example, one selected item in Free and one in another group ends
        // with settle_pay_types_separately, while a selection wholly in Free opens the free-goods
        // order screen.
        CartListBean.PayType payType = null;
        for (CartListBean.PayType group : groups()) {
            for (CartGoodsBean goods : cart.getGoodsByPayType().get(group)) {
                if (goods.isSelected() && payType != null && payType != group) {
                    showToast(R.string.settle_pay_types_separately);
                    return;
                }
                if (goods.isSelected()) {
                    payType = group;
                }
            }
        }
        // payType is not null here, since selected was not empty; any group other than Free goes
        // to the regular goods order screen.
        Intent intent = new Intent(this, payType == CartListBean.PayType.Free
                ? FreeGoodsCheckOrderActivity.class : GoodsCheckOrderActivity.class);
        // The ArrayList goes through the Serializable overload of putExtra, so each bean in it
        // must be serializable as well.
        intent.putExtra("goodsList", selected);
        startActivityForResult(intent, REQUEST_CHECK_ORDER);
    }

    private void deleteSelected() {
        // The selection is taken now, so the confirmed deletion removes the goods that were
        // selected when the dialog opened.
        final ArrayList<CartGoodsBean> selected = selectedGoods();
        if (selected.isEmpty()) {
            showToast(R.string.please_select_goods);
            return;
        }
        new ConfirmDialog(this, R.string.confirm_to_delete_product, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CartApi api = ApiClient.getRetrofit().create(CartApi.class);
                // concatMap sends one delete per product id, each only after the previous reply
                // arrives, in the order of selectedGoods.
                sendAll(Observable.from(selected).concatMap(new Func1<CartGoodsBean, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(CartGoodsBean goods) {
                        return api.deleteCartGoods(goods.getProductId());
                    }
                }));
            }
        }).show();
    }

    /** Sends the counts changed in edit mode. */
    private void saveCounts() {
        // A non-zero editBuyCount marks a changed count, and the value sent is buyCount +
        // editBuyCount; for example, 3 + 2 sends 5. When no count changed nothing is sent, which
        // also keeps sendAll from getting an empty sequence.
        ArrayList<CartGoodsBean> changed = new ArrayList<>();
        for (CartGoodsBean goods : allGoods()) {
            if (goods.getEditBuyCount() != 0) {
                changed.add(goods);
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        final CartApi api = ApiClient.getRetrofit().create(CartApi.class);
        sendAll(Observable.from(changed).concatMap(new Func1<CartGoodsBean, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(CartGoodsBean goods) {
                return api.updateCartBuyCount(goods.getProductId(), goods.getGoodsBuyCount() + goods.getEditBuyCount());
            }
        }));
    }

    /** Sends the requests one after another; the first failure (or the last answer) is shown, then the cart reloads. */
    private void sendAll(Observable<BaseResponse> requests) {
        // reduce keeps the first reply that is not successful, or the last one when all succeed;
        // for example, the replies ok, failed, ok reduce to the failed one. In RxJava reduce ends
        // with an error on an empty sequence, which is why both callers return early on an empty
        // list. An error from any request ends the chain and the later requests are not sent;
        // onNetworkError is not overridden here, so that case does not reload the list.
        requests.reduce(new Func2<BaseResponse, BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse call(BaseResponse first, BaseResponse next) {
                return first.isSuccessful() ? next : first;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(CartActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Both outcomes reload the list, so it shows the server's state after a
                        // full or a partial change.
                        binding.rvCart.startLoadMore();
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        super.onBusinessError(response);
                        binding.rvCart.startLoadMore();
                    }
                });
    }

    /** One row per pay-type group, each with its goods in a nested list. */
    class CartGroupAdapter extends RefreshListAdapter<CartListBean, GroupViewHolder> {

        CartGroupAdapter() {
            super(CartActivity.this);
        }

        @Override
        public void setData(CartListBean newData) {
            // Stores the value without notifying; the row count and contents come from the
            // activity's cart field through groups(), not from data.
            data = newData;
        }

        @Override
        public int getDataCount() {
            return groups().size();
        }

        @Override
        public GroupViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // The nested list, its divider and its CartGoodsAdapter are set up once per holder;
            // bindItem only swaps the goods list inside that adapter.
            GroupViewHolder holder = new GroupViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_cart_list, parent, false));
            holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.binding.recyclerView.addItemDecoration(new DividerDecoration(context).setDivider(0.5f, R.color.colorDivider));
            holder.binding.recyclerView.setAdapter(new CartGoodsAdapter());
            return holder;
        }

        @Override
        public void bindItem(final GroupViewHolder holder, int position) {
            final CartListBean.PayType payType = groups().get(position);
            final ArrayList<CartGoodsBean> goodsList = cart.getGoodsByPayType().get(payType);
            // The group mark is on only when every goods item in it is selected. An empty list
            // would count as selected, but groups() leaves empty groups out, so none is bound
            // here.
            boolean selected = true;
            for (CartGoodsBean goods : goodsList) {
                selected &= goods.isSelected();
            }
            holder.binding.setPayInfo(payType);
            holder.binding.setSelected(selected);
            holder.binding.setItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles from the mark as it was bound: a fully selected group is cleared,
                    // and any other group becomes fully selected.
                    boolean select = !holder.binding.isSelected();
                    for (CartGoodsBean goods : goodsList) {
                        goods.setSelected(select);
                    }
                    showSelection();
                }
            });
            CartGoodsAdapter goodsAdapter = (CartGoodsAdapter) holder.binding.recyclerView.getAdapter();
            // setData notifies the nested adapter, so its rows rebind with the current editMode
            // and selection each time the group is bound.
            goodsAdapter.setData(goodsList);
            holder.binding.executePendingBindings();
        }
    }

    static class GroupViewHolder extends RefreshListAdapter.BaseViewHolder {
        final ItemCartListBinding binding;

        GroupViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemCartListBinding) binding;
        }
    }

    /** The goods of one group. */
    class CartGoodsAdapter extends RefreshListAdapter<ArrayList<CartGoodsBean>, GoodsViewHolder> {

        CartGoodsAdapter() {
            super(CartActivity.this);
        }

        @Override
        public void setData(ArrayList<CartGoodsBean> newData) {
            data = newData;
            notifyDataSetChanged();
        }

        @Override
        public int getDataCount() {
            // data is null until the first setData.
            return data == null ? 0 : data.size();
        }

        @Override
        public GoodsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new GoodsViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_cart_child_list, parent, false));
        }

        @Override
        public void bindItem(GoodsViewHolder holder, int position) {
            final CartGoodsBean goods = data.get(position);
            holder.binding.setCartItem(goods);
            holder.binding.setEditMode(editMode);
            holder.binding.setSelectClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goods.setSelected(!goods.isSelected());
                    showSelection();
                }
            });
            // The count in edit mode is buyCount + editBuyCount, from 1 up to the stock.
            holder.binding.setCountClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count listener lowers the count and stops at 1. For example, with
                    // buyCount 3 and editBuyCount -2 the count is 1 and further taps are ignored.
                    // The change is held only in the bean until saveCounts sends it when edit mode
                    // ends.
                    if (goods.getGoodsBuyCount() + goods.getEditBuyCount() > 1) {
                        goods.setEditBuyCount(goods.getEditBuyCount() - 1);
                    }
                }
            });
            holder.binding.setCheckClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check listener raises the count up to the stock. For example, with
                    // buyCount 3 and stock 5, two taps bring editBuyCount to 2 (count 5) and a
                    // third tap is ignored.
                    if (goods.getGoodsBuyCount() + goods.getEditBuyCount() < goods.getGoodsStoreCount()) {
                        goods.setEditBuyCount(goods.getEditBuyCount() + 1);
                    }
                }
            });
            holder.binding.setDetailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CartActivity.this, GoodsDetailsActivity.class);
                    intent.putExtra("goodsId", goods.getGoodsId());
                    startActivity(intent);
                }
            });
            // Applies the bindings right away, so a recycled row does not briefly show the goods
            // it held before.
            holder.binding.executePendingBindings();
        }
    }

    static class GoodsViewHolder extends RefreshListAdapter.BaseViewHolder {
        final ItemCartChildListBinding binding;

        GoodsViewHolder(ViewDataBinding binding) {
            super(binding);
            this.binding = (ItemCartChildListBinding) binding;
        }
    }
}
