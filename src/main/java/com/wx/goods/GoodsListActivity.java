/*
 * Shows goods search results that can be sorted, filtered by category and switched between a list
 * and a grid. Intent extras seed the search text and the grid flag. Each search, sort, category or
 * mode change updates a binding field or categoryId and then calls ensureViews on the list. The
 * list's task listener builds each page request through requestGoods, which reads the search text,
 * categoryId and sort type at call time, so that state must be set before ensureViews. Each
 * response feeds both the category drawer's filter items and the goods list.
 */
package com.wx.goods;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.GoodsListBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.goods.filter.FilterAdapter;
import com.wx.home.search.SearchActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.GoodsApi;
import com.wx.retrofit.bean.GoodsFilterBean;
import com.wx.retrofit.bean.GoodsItemBean;
import com.wx.retrofit.bean.SearchHistory;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListActivity extends BaseActivity {

    /**
     * Holds the search text, sort type and display mode, which are the shared state read by the
     * click listeners and by requestGoods.
     */
    private GoodsListBinding binding;

    /**
     * Created once and kept, so that setListMode can remove exactly this instance when switching
     * to the grid.
     */
    private SpacingItemDecoration listDecoration;

    private GoodsSpacingDecoration gridDecoration;

    private GoodsListAdapter adapter;

    /**
     * Drawer adapter; its selection becomes categoryId only when the confirm button is pressed.
     */
    private FilterAdapter categoryAdapter;

    /**
     * A null value sends no category filter; a new keyword search clears it and the drawer's
     * confirm button sets it.
     */
    private String categoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_list);
        setupToolbar(binding, "");
        setupToolbar(binding);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to false when the extra is absent.
            boolean showSearch = bundle.getBoolean("showSearch", false);
            binding.setGridMode(showSearch);
            // The value is null when the keyWord extra is missing.
            String keyWords = bundle.getString("keyWord");
            binding.setSearchText(keyWords);
        }
        setupSearchIcon();
        setupSearchBar();

        setupSortButtons();
        // List mode 0 is installed before setupViewToggle, so getDisplayMode already has a value
        // on the first toggle.
        setListMode(0);
        setupViewToggle();

        setupCategoryPanel();

        // The first load runs only after the search state, sort type, adapter and listeners are
        // all in place.
        binding.recyclerView.ensureViews();
    }

    private void setupSearchIcon() {
        ActionItem searchItem = new ActionItem()
                .setIcon(getResources().getDrawable(R.mipmap.ic_search))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GoodsListActivity.this, SearchActivity.class);
                        intent.putExtra("searchType", SearchActivity.SearchType.Goods);
                        startActivity(intent);
                    }
                });

        setToolbarAction(binding, searchItem);
    }

    private void setupSearchBar() {
        ActionItem searchItem = new ActionItem()
                .setText(getString(R.string.search))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String keywords = binding.includedToolbar.searchInput.getText().toString();
                        // Empty or null input shows a toast and sends no request.
                        if (TextUtils.isEmpty(keywords)) {
                            showToast(R.string.input_keyword);
                        } else {
                            // The keyword goes into history before the reload.
                            SearchHistory.read().addGoodsKeyWord(keywords);
                            binding.setSearchText(keywords);
                            // A new keyword clears the category filter, so an earlier drawer
                            // choice no longer narrows the results.
                            categoryId = null;
                            binding.recyclerView.ensureViews();
                        }
                    }
                });

        binding.setFilterItem(searchItem);
    }

    private void setupSortButtons() {
        // The default sort is set before any request, because requestGoods calls
        // getSortType().getTypeDesc() and would throw on null.
        binding.setSortType(SortMode.Multiple);

        binding.setDefaultClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.setSortType(SortMode.Multiple);
                binding.recyclerView.ensureViews();
            }
        });

        binding.setTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.setSortType(SortMode.Sale);
                binding.recyclerView.ensureViews();
            }
        });

        binding.setLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From PriceAsc a tap goes to PriceDesc; from any other mode, including Multiple
                // or Sale, it goes to PriceAsc, so the first tap sorts ascending.
                if (binding.getSortType() == SortMode.PriceAsc) {
                    binding.setSortType(SortMode.PriceDesc);
                } else {
                    binding.setSortType(SortMode.PriceAsc);
                }
                binding.recyclerView.ensureViews();
            }
        });
    }

    public enum SortMode {

        /**
         * typeDesc is the sort value sent with the request; both price modes share the prefix "3,"
         * and differ only in their suffix.
         */
        Multiple("1"),
        Sale("2"),
        PriceAsc("3,TOP"),
        PriceDesc("3,UP");

        private String typeDesc;

        SortMode(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public String getTypeDesc() {
            return typeDesc;
        }
    }

    private void setupViewToggle() {
        binding.viewToggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 is the list and 1 is the grid; any other value leaves the mode unchanged
                // but still reloads.
                switch (binding.getDisplayMode()) {
                case 0:
                    setListMode(1);
                    break;
                case 1:
                    setListMode(0);
                    break;
                default:
                    break;
                }
                binding.recyclerView.ensureViews();
            }
        });
    }

    private void setupCategoryPanel() {
        // Locking the drawer closed stops swipes from opening it, so only the sort button's
        // openDrawer call shows it.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        binding.setSortClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            }
        });

        binding.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
            }
        });

        binding.setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.closeDrawers();
                // The selection is read when the drawer closes and is sent with the reload that
                // follows.
                categoryId = categoryAdapter.getSelectedJson();
                binding.recyclerView.ensureViews();
            }
        });

        categoryAdapter = new FilterAdapter(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // items of view type 1 take the whole row
                return categoryAdapter.getItemViewType(position) == 1 ? 3 : 1;
            }
        });
        binding.goodsRecyclerView.setLayoutManager(manager);
        binding.goodsRecyclerView.setAdapter(categoryAdapter);
        // Fully qualified because the goods list uses com.wx.widget.SpacingItemDecoration, which
        // has the same simple name.
        binding.goodsRecyclerView.addItemDecoration(new com.wx.goods.filter.SpacingItemDecoration(this));
    }

    private void setListMode(int mode) {
        // A new adapter is built on every mode change, so items loaded earlier are not carried
        // over and the toggle listener reloads them with ensureViews.
        adapter = new GoodsListAdapter(this, mode);
        binding.setDisplayMode(mode);
        // Both decorations are created lazily once and reused on later mode switches.
        if (listDecoration == null) {
            listDecoration = new SpacingItemDecoration(this).addTopSpace(5);
        }

        if (gridDecoration == null) {
            gridDecoration = new GoodsSpacingDecoration(this);
        }

        if (binding.getDisplayMode() == 0) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // Only the decoration for the current mode stays attached, so list spacing never
            // applies in the grid and grid offsets never apply in the list.
            binding.recyclerView.addItemDecoration(listDecoration);
            binding.recyclerView.removeItemDecoration(gridDecoration);
        } else {
            binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            binding.recyclerView.addItemDecoration(gridDecoration);
            binding.recyclerView.removeItemDecoration(listDecoration);
        }

        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                // position indexes the adapter's goods list, which holds every page appended so
                // far.
                GoodsItemBean goodsBean = adapter.getGoods(position);
                Intent intent = new Intent(GoodsListActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", goodsBean.getGoodsId());
                startActivity(intent);
            }
        });

        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public void setTaskData(Object data) {
                // The list hands back the object that createTaskData returned; it is cast to
                // Subscription and unsubscribed.
                unsubscribe((Subscription) data);
            }

            @Override
            public Object createTaskData(int page) {
                // The Subscription is returned as Object so the list can later pass it to
                // setTaskData.
                return fetchGoods(page);
            }

            public void unsubscribe(Subscription subscription) {
                subscription.unsubscribe();
            }

            public Subscription fetchGoods(int page) {
                return requestGoods(page);
            }
        });

        binding.recyclerView.setAdapter(adapter);
    }

    private Subscription requestGoods(final int page) {
        // The request uses the current search text, categoryId and sort value, with a fixed page
        // size of 20; the call runs on the io scheduler and its callbacks run on the main thread,
        // so they can touch views.
        return ApiClient.getRetrofit()
                .create(GoodsApi.class)
                .searchGoods(binding.getSearchText(), null, categoryId,
                        binding.getSortType().getTypeDesc(), page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GoodsFilterBean>(this) {
                    @Override
                    public void onBusinessError(GoodsFilterBean result) {
                        handleError(result);
                    }

                    @Override
                    public void onSuccess(GoodsFilterBean result) {
                        handleSuccess(result);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    public void handleSuccess(GoodsFilterBean result) {
                        // A successful response refreshes both the drawer's filter items and the
                        // goods list.
                        binding.goodsRecyclerView.onRefreshData(result.getFilterItems());
                        binding.recyclerView.onRefreshData(result);
                    }

                    public void handleError(GoodsFilterBean result) {
                        // A business error passes the result to the list, while a network error
                        // below passes null.
                        binding.recyclerView.onRefreshError(result);
                    }

                    @Override
                    public void onNetworkError(Throwable networkError) {
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }
}
