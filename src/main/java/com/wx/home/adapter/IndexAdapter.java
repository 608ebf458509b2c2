/*
 * Backs the home list: a RefreshAdapter over one HomeData that shows three header rows (banner,
 * module menu, filter tabs) and then one content row per object, either a merchant or a
 * life-content item. The row type is chosen from the position for headers and from the object's
 * class for content. The same numbers pick the holder in the create methods and the cast in the
 * bind methods, so the three places must stay in step. setData replaces the data for a first page
 * and appends later pages. setFilterIndex and setKeyword change what the filter and banner rows
 * show. The listener is handed to the bindings and child adapters when holders are created.
 */
package com.wx.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.IndexModuleListBinding;
import com.wx.databinding.ItemIndexBannerListBinding;
import com.wx.databinding.ItemIndexFilterListBinding;
import com.wx.life.LifeContentAdapter;
import com.wx.map.MapActivity;
import com.wx.merchant.list.MerchantListAdapter;
import com.wx.retrofit.bean.AdBean;
import com.wx.retrofit.bean.MerchantFilterItem;
import com.wx.retrofit.bean.HomeData;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.MerchantItemBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class IndexAdapter extends RefreshAdapter<HomeData, RefreshAdapter.BaseViewHolder> {

    /**
     * Shown as the banner row's title; null is passed straight to the binding.
     */
    private String keyword;
    private IndexItemListener listener;
    /**
     * Selected tab of the filter row, pushed to its binding on every bind of header position 2.
     */
    private int filterIndex = 1;

    public IndexAdapter(Context context) {
        super(context);
    }

    /**
     * Clearing data makes both getHeaderCount and getContentCount return 0, so the list shows no
     * rows. Because data is null, the next setData replaces it whatever the current page is.
     */
    public void setFilterIndex(int filterIndex) {
        this.filterIndex = filterIndex;
        this.data = null;
        notifyDataSetChanged();
    }

    public int getFilterIndex() {
        return filterIndex;
    }

    /**
     * Read only in createHeaderHolder and when a new BannerAdapter is built, so it must be set
     * before the header rows are first created; holders that already exist keep the old listener.
     */
    public void setListener(IndexItemListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // The keyword is shown as the banner title, so the banner row (position 0) is bound
        // again.
        notifyItemChanged(0);
    }

    @Override
    public void setData(HomeData data) {
        // A first-page load or an empty adapter replaces everything; any later page appends its
        // objects to the existing list. For example, page 1 with 20 objects and then page 2 with
        // 20 gives 40 rows. The later page's banner, menu and round lists are dropped.
        if (currentPage == firstPage || this.data == null) {
            this.data = data;
        } else {
            // Mutates the list held by the first page's HomeData; a later page with a null object
            // list would throw here.
            this.data.getObjectList().addAll(data.getObjectList());
        }
    }

    @Override
    public boolean hasMoreData() {
        if (data == null) {
            return false;
        }
        // Compares the adapter's current page with the page index reported by the server. For
        // example, currentPage 2 and pageIndex 3 gives true, while currentPage 4 gives false.
        return currentPage <= data.getPageIndex();
    }

    @Override
    public int getHeaderCount() {
        // The header rows exist only when the ad list is non-null. The menu and filter rows then
        // show even if their own lists are empty, and an empty ad list still counts.
        if (data != null && data.getAdvList() != null) {
            return 3;
        }
        return 0;
    }

    @Override
    public int getContentCount() {
        if (data != null && data.getObjectList() != null) {
            return data.getObjectList().size();
        }
        return 0;
    }

    @Override
    public int getHeaderViewType(int dataPosition) {
        // Header types 3, 5 and 7 do not overlap the content types 1 and 2. createHeaderHolder and
        // bindHeader rely on the same numbers.
        if (dataPosition == 0) {
            return 3;
        } else if (dataPosition == 1) {
            return 5;
        } else if (dataPosition == 2) {
            return 7;
        }
        // Not reached while getHeaderCount is 3 or 0.
        return 0;
    }

    @Override
    public int getContentViewType(int dataPosition) {
        // Only MerchantItemBean items get type 2. Every other item is treated as a
        // LifeContentItemBean and cast to it in getLifeContentItem.
        if (data.getObjectList().get(dataPosition) instanceof MerchantItemBean) {
            // This drives which holder createContentHolder builds and which accessor the bind code
            // uses.
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public BaseViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == 3) {//banner
            BannerHolder bannerHolder = new BannerHolder(DataBindingUtil.inflate(inflater, R.layout.item_index_banner_list, parent, false));
            bannerHolder.binding.setFilterHandler(listener);
            holder = bannerHolder;
        } else if (viewType == 5) {//menu
            ModuleHolder moduleHolder = new ModuleHolder(DataBindingUtil.inflate(inflater, R.layout.item_index_module_list, parent, false));
            moduleHolder.binding.setViewModel(listener);
            // The module row holds two horizontal lists. Their adapters are created once per
            // holder here and only refilled in bindHeader.
            moduleHolder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            moduleHolder.binding.recyclerView.setAdapter(new ModuleMenuAdapter(context));
            moduleHolder.binding.menuRecyclerView.setLayoutManager(
                new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            moduleHolder.binding.menuRecyclerView.setAdapter(new CircleAdapter(context, listener));
            holder = moduleHolder;
        } else if (viewType == 7) {//filter
            FilterHolder filterHolder = new FilterHolder(DataBindingUtil.inflate(inflater, R.layout.item_index_filter_list, parent, false));
            filterHolder.binding.setFilterHandler(listener);
            holder = filterHolder;
        }
        return holder;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new LifeContentAdapter.ContentViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_life_content_list, parent, false));
        } else if (viewType == 2) {
            return new MerchantListAdapter.StoreItemViewHolder(inflater, parent);
        }
        return null;
    }

    @Override
    public void bindHeader(BaseViewHolder rawHolder, int dataPosition) {
        // The value is compared with the header type numbers 3, 5 and 7 from getHeaderViewType.
        int type = rawHolder.getContentPosition();
        if (type == 3) {
            BannerHolder holder = (BannerHolder) rawHolder;
            //banner
            holder.binding.setBannerTitle(keyword);
            if (data != null) {
                //banner数据变化时才重新设置适配器
                BannerAdapter bannerAdapter = (BannerAdapter) holder.binding.viewPager.getAdapter();
                // A new adapter is installed, and the indicator attached again, only when the ad
                // list differs from what the pager already shows. Otherwise the pager keeps its
                // current page.
                if (bannerAdapter == null || !bannerAdapter.hasSameBanners(data.getAdvList())) {
                    bannerAdapter = new BannerAdapter(context);
                    bannerAdapter.setListener(listener);
                    holder.binding.viewPager.setAdapter(bannerAdapter);

                    bannerAdapter.setBanners(data.getAdvList());
                    holder.binding.viewPagerIndicator.setupWithViewPager(holder.binding.viewPager);
                }
            }
        } else if (type == 5) {
            ModuleHolder holder = (ModuleHolder) rawHolder;
            //menu
            ((ModuleMenuAdapter) holder.binding.recyclerView.getAdapter()).setMenus(data != null ? data.getMenuList() : null);
            //circle
            ((CircleAdapter) holder.binding.menuRecyclerView.getAdapter()).setCircles(data != null ? data.getRoundList() : null);
            // The circle strip shows only when the round list is non-null and non-empty.
            if (data != null && data.getRoundList() != null && data.getRoundList().size() != 0) {
                holder.binding.setMenuVisible(true);
            } else {
                holder.binding.setMenuVisible(false);
            }
            // Applies the new visibility and lists at once, so the row is measured with them in
            // this layout pass.
            holder.binding.executePendingBindings();
        } else if (type == 7) {
            FilterHolder holder = (FilterHolder) rawHolder;
            holder.binding.setSelectedTab(filterIndex);
            // Always set to true, whatever filterIndex is.
            holder.binding.setChecked(true);
        }
    }

    @Override
    public void bindContentHolder(BaseViewHolder rawHolder, int dataPosition) {
        int type = rawHolder.getContentPosition();
        if (type == 1) {
            final LifeContentAdapter.ContentViewHolder holder = (LifeContentAdapter.ContentViewHolder) rawHolder;
            // The item is cast to LifeContentItemBean, which getContentViewType allows only for
            // non-merchant objects.
            holder.binding.setItem(getLifeContentItem(dataPosition));
            holder.binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because rows shift as pages are appended.
                    // A negative value means the holder is no longer bound, so the click is
                    // ignored.
                    int position = holder.getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    LifeContentItemBean item = getLifeContentItem(position);
                    Intent intent = new Intent(context, MapActivity.class);
                    intent.putExtra("merchantName", item.getMerchantName());
                    intent.putExtra("merchantAddress", item.getAddress());
                    intent.putExtra("merchantLatitude", item.getLatitude());
                    intent.putExtra("merchantLongitude", item.getLongitude());
                    context.startActivity(intent);
                }
            });
            holder.binding.executePendingBindings();
        } else if (type == 2) {
            final MerchantListAdapter.StoreItemViewHolder holder = (MerchantListAdapter.StoreItemViewHolder) rawHolder;
            // getMerchantItem is used only for rows whose view type is 2, so the cast holds.
            holder.binding.setMerchant(getMerchantItem(dataPosition));
            holder.binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                    MerchantItemBean item = getMerchantItem(position);
                    Intent intent = new Intent(context, MapActivity.class);
                    intent.putExtra("merchantName", item.getMerchantName());
                    intent.putExtra("merchantAddress", item.getAddress());
                    intent.putExtra("merchantLatitude", item.getLatitude());
                    intent.putExtra("merchantLongitude", item.getLongitude());
                    context.startActivity(intent);
                }
            });
            holder.binding.executePendingBindings();
        }
    }

    @Override
    public void bindRefreshView(RefreshViewHolder holder) {
        // With header rows present, the refresh row only wraps its content below them. With no
        // headers, it is stretched to the full list height.
        if (getHeaderCount() != 0) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(params);
        }
        super.bindRefreshView(holder);
    }

    /**
     * Throws ClassCastException if the object at that index is a MerchantItemBean;
     * getContentViewType decides which accessor fits a position.
     */
    public LifeContentItemBean getLifeContentItem(int dataPosition) {
        return (LifeContentItemBean) ((HomeData) data).getObjectList().get(dataPosition);
    }

    public MerchantItemBean getMerchantItem(int dataPosition) {
        return (MerchantItemBean) ((HomeData) data).getObjectList().get(dataPosition);
    }

    /**
     * Each holder keeps its binding cast to the layout's generated type, so the bind code can
     * reach its variables and views.
     */
    private class FilterHolder extends BaseViewHolder {
        private ItemIndexFilterListBinding binding;

        public FilterHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ItemIndexFilterListBinding) binding;
        }
    }

    private class ModuleHolder extends BaseViewHolder {
        private IndexModuleListBinding binding;

        public ModuleHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (IndexModuleListBinding) binding;
        }
    }

    private class BannerHolder extends BaseViewHolder {
        private ItemIndexBannerListBinding binding;

        public BannerHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ItemIndexBannerListBinding) binding;
        }
    }


    /**
     * Click and selection callbacks for the header rows. It is set as the filter handler or view
     * model on the header bindings and passed to CircleAdapter and BannerAdapter, which call the
     * methods bound in their layouts.
     */
    public interface IndexItemListener {

        void onLocationClick(View view);

        void onSearchClick(View view);

        void onScanClick(View view);

        void onMessageClick(View view);

        void onFoodClick(View view);

        void onHotelClick(View view);

        void onTravelClick(View view);

        void onCouponClick(View view);

        void onMoreClick(View view);

        void onModuleSelected(AdBean adBean);

        void onRankingSelected(MerchantFilterItem item);

        void onBannerClick(View view);
    }
}
