/*
 * Builds the life home list: three fixed header rows (banner pager, menu grid, and a radio-tab
 * row) followed by one row per LifeContentItemBean from the current LifeListPage. Paged results
 * flow in through setData, which replaces the page on the first page and appends later pages, and
 * the inherited RefreshAdapter asks getHeaderCount, getContentCount and the view-type methods to
 * lay rows out. Header holders are wired once at creation, while content rows are bound per
 * position and resolve their item again at click time. Taps on tabs and content rows go out
 * through NearbyTabListener and OnContentClickListener, and the map button starts MapActivity
 * directly.
 */
package com.wx.home.life;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.wx.databinding.ItemLifeNearbyListBinding;
import com.wx.databinding.ItemLifeOptionsListBinding;
import com.wx.databinding.LifeBannerItemBinding;
import com.wx.home.adapter.ModulePagerAdapter;
import com.wx.life.LifeContentAdapter;
import com.wx.map.MapActivity;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeListPage;
import com.wx.retrofit.bean.AppMenuItem;
import com.wx.widget.GridViewPager;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class LifeHomeAdapter extends RefreshAdapter<LifeListPage,RefreshAdapter.BaseViewHolder> {

    /**
     * Header view types are 1, 2 and 4, and content rows use 0, so getHeaderViewType and
     * getContentViewType never return the same value for different row kinds.
     */
    private final static int VIEW_TYPE_BANNER = 1;
    private final static int VIEW_TYPE_OPTIONS = 2;
    private final static int VIEW_TYPE_NEARBY = 4;

    /**
     * Must be set before the user checks a tab, because the radio listener in createHeaderHolder
     * calls it with no null check.
     */
    private NearbyTabListener tabListener;

    /**
     * Must be set before a content row is tapped; the row click handler calls it with no null
     * check.
     */
    private LifeContentAdapter.OnContentClickListener contentClickListener;

    private FragmentManager fragmentManager;

    public LifeHomeAdapter(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
    }

    public void setNearbyTabListener(NearbyTabListener tabListener){
        this.tabListener = tabListener;
    }

    public void setContentClickListener(LifeContentAdapter.OnContentClickListener listener){
        contentClickListener = listener;
    }

    /**
     * Indexes the result list by content position, so data must already be set; with no data this
     * throws rather than returning null.
     */
    public LifeContentItemBean getItem(int position) {
        return data.getResultList().get(position);
    }

    @Override
    public void setData(LifeListPage data) {
        // Replaces the stored page when loading the first page or when nothing is stored yet, and
        // otherwise appends the new results to the existing list. For example, 10 items on page 1
        // plus 10 from page 2 gives 20 items. The other fields of the new page (ads, menus, total
        // pages) are only taken on a replace.
        if(super.currentPage == super.firstPage || super.data == null) {
            super.data = data;
        }else {
            super.data.getResultList().addAll(data.getResultList());
        }
    }

    @Override
    public boolean hasMoreData() {
        // Reports more pages while currentPage has not passed the total: with 5 total pages,
        // currentPage 5 gives true and currentPage 6 gives false. With no data stored it is false.
        return data != null && currentPage <= data.getTotalPageCount();
    }

    @Override
    public int getHeaderCount() {
        // Headers appear only once a page with a non-null ad list is stored, and then there are
        // always 3 whether or not the result list is empty. With no data or no ad list there are
        // 0, and bindRefreshView relies on that to choose the refresh view height.
        if (data != null && data.getAdvList() != null){
            return data.getResultList().size() == 0 ? 3 : 3;
        }else {
            return 0;
        }
    }

    @Override
    public int getContentCount() {
        // The count is 0 until data is set, so an empty adapter never reaches getItem.
        return data != null ? data.getResultList().size() : 0;
    }

    @Override
    public int getHeaderViewType(int position) {
        // Header position 0 is the banner, 1 the menu grid and 2 the tab row. Any other position
        // returns 0, which createHeaderHolder does not handle and answers with a null holder.
        if (position == 0){
            return VIEW_TYPE_BANNER;
        }else if (position == 1){
            return VIEW_TYPE_OPTIONS;
        }else if (position == 2){
            return VIEW_TYPE_NEARBY;
        }
        return 0;
    }

    @Override
    public int getContentViewType(int position) {
        // All content rows share one layout, so a single type is enough.
        return 0;
    }

    @Override
    public BaseViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == VIEW_TYPE_BANNER){
            // The banner pager gets an empty BannerPagerAdapter here, and bindHeader later fills
            // it with the ad list through setBanners. The indicator is attached only after the
            // adapter is set.
            BannerViewHolder bannerHolder = new BannerViewHolder(DataBindingUtil.inflate(inflater,R.layout.item_life_banner_list,parent,false));
            bannerHolder.binding.viewPager.setAdapter(new BannerPagerAdapter(context));
            bannerHolder.binding.viewPagerIndicator.setupWithViewPager(bannerHolder.binding.viewPager);
            holder = bannerHolder;
        } else if (viewType == VIEW_TYPE_OPTIONS){
            OptionsViewHolder optionsHolder = new OptionsViewHolder(DataBindingUtil.inflate(inflater,R.layout.item_life_options_list,parent,false));
            // The menu grid is built from data's menu list at holder creation, not in bindHeader.
            // A null or empty list only hides the row through the binding's visible flag.
            if(data.getMenuList() !=null && data.getMenuList().size()>0){
                optionsHolder.binding.setVisible(true);
                optionsHolder.binding.viewPager.setPagerAdapter(new ModulePagerAdapter(context, data.getMenuList()));
                optionsHolder.binding.indicator.setupWithViewPager(optionsHolder.binding.viewPager);
                optionsHolder.binding.viewPager.setOnItemClickListener(new GridViewPager.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The clicked grid index is used directly as an index into the menu list
                        // that was passed to ModulePagerAdapter. Each item then navigates using
                        // the inflater's context.
                        data.getMenuList().get(position).navigate(inflater.getContext());
                    }
                });
            }else{
                optionsHolder.binding.setVisible(false);
            }
            holder = optionsHolder;
        } else if (viewType == VIEW_TYPE_NEARBY){
            NearbyViewHolder nearbyHolder = new NearbyViewHolder(DataBindingUtil.inflate(inflater,R.layout.item_life_nearby_list,parent,false));
            nearbyHolder.binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Any checked id other than the two named radio buttons falls through to
                    // onRanking.
                    if (i == R.id.radioChoiceness){
                        tabListener.onChoiceness();
                    }else if (i == R.id.radioRecommend){
                        tabListener.onRecommend();
                    }else{
                        tabListener.onRanking();
                    }
                }
            });
            holder = nearbyHolder;
        }
        return holder;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        // Content rows reuse LifeContentAdapter's holder and the item_life_content_list layout, so
        // their binding exposes setItem and setClickListener.
        return new LifeContentAdapter.ContentViewHolder(DataBindingUtil.inflate(inflater,R.layout.item_life_content_list,parent,false));
    }

    @Override
    public void bindHeader(BaseViewHolder holder, int position) {
        // Only the holder that reports content position 1 gets its banners set. The cast assumes
        // that holder is a BannerViewHolder whose pager still holds the BannerPagerAdapter set in
        // createHeaderHolder.
        if (holder.getContentPosition() == 1){
            BannerPagerAdapter adapter = (BannerPagerAdapter) ((BannerViewHolder)holder).binding.viewPager.getAdapter();
            adapter.setBanners(data.getAdvList());
        }
    }

    @Override
    public void bindContentHolder(final BaseViewHolder holder, int position) {
        LifeContentAdapter.ContentViewHolder contentHolder = (LifeContentAdapter.ContentViewHolder) holder;
        // The bean bound to the view comes from the bind-time position. Both click handlers
        // instead look the item up again from the holder's position minus 3, the fixed header
        // count from getHeaderCount.
        final LifeContentItemBean bean = getItem(position);
        contentHolder.binding.setItem(bean);
        contentHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LifeContentItemBean bean = getItem(holder.getDataPosition()-3);
                contentClickListener.onContentClick(bean);
            }
        });
        contentHolder.binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LifeContentItemBean bean = getItem(holder.getDataPosition()-3);
                //启动本地地图
                Intent intent = new Intent(context, MapActivity.class);
                intent.putExtra("merchantName",bean.getMerchantName());
                intent.putExtra("merchantAddress",bean.getAddress());
                intent.putExtra("merchantLatitude",bean.getLatitude());
                intent.putExtra("merchantLongitude",bean.getLongitude());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void bindRefreshView(RefreshViewHolder holder) {
        // When headers exist the refresh footer wraps its content below the list. With no headers
        // (no data or no ad list yet) it is stretched to the parent's height so it fills the empty
        // list. The layout params are changed before the superclass binds the view.
        if(getHeaderCount() != 0){
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(params);
        }else{
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setLayoutParams(params);
        }
        super.bindRefreshView(holder);
    }

    /**
     * The constructor casts the binding to the banner layout's binding class, so it must be given
     * the binding inflated from item_life_banner_list or it throws ClassCastException. The same
     * holds for the other two header holders and their layouts.
     */
    public static class BannerViewHolder extends BaseViewHolder{
        private LifeBannerItemBinding binding;

        public BannerViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (LifeBannerItemBinding) binding;
        }
    }

    public static class OptionsViewHolder extends BaseViewHolder{
        private ItemLifeOptionsListBinding binding;

        public OptionsViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ItemLifeOptionsListBinding) binding;
        }
    }

    class NearbyViewHolder extends BaseViewHolder{
        private ItemLifeNearbyListBinding binding;

        public NearbyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (ItemLifeNearbyListBinding) binding;
        }

        /**
         * Left empty because the tab row's only listener, the radio group's checked-change
         * callback, is attached once in createHeaderHolder.
         */
        @Override
        public void bindListeners() {
        }
    }

    /**
     * One callback for each radio tab in the nearby header row. onRanking also receives any
     * checked id that is not one of the other two buttons.
     */
    interface NearbyTabListener {
        void onChoiceness();

        void onRecommend();

        void onRanking();

    }
}
