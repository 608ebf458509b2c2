/*
 * Lays out the merchant page as one flat list: album pager, pay row, info row, a goods header,
 * then one row per goods item. setData replaces everything on the first page and appends goods on
 * later ones. The view type chosen by position selects the holder, and binding fills it from the
 * merchant kept from the first page. Row taps go to the OnInfoClickListener set by the owner.
 */
package com.wx.merchant.info;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.TextFormat;
import com.wx.databinding.MerchantInfoAlbumItemBinding;
import com.wx.databinding.MerchantInfoGoodsHeaderItemBinding;
import com.wx.databinding.MerchantInfoGoodsItemBinding;
import com.wx.databinding.MerchantInfoOtherItemBinding;
import com.wx.databinding.MerchantInfoPayItemBinding;
import com.wx.life.details.info.BannerPagerAdapter;
import com.wx.retrofit.bean.Goods;
import com.wx.retrofit.bean.ShopStreetMerchantBean;
import com.wx.retrofit.bean.MerchantListResult;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

@SuppressWarnings("WeakerAccess")
public class MerchantInfoAdapter extends RefreshAdapter<MerchantListResult, RefreshAdapter.BaseViewHolder> {
    /**
     * Taken from the first page's result and reused by the album, pay and info rows; later pages
     * only contribute goods.
     */
    private ShopStreetMerchantBean merchantInfo;
    private OnInfoClickListener listener;

    public MerchantInfoAdapter(Context context) {
        super(context);
    }

    public void setListener(OnInfoClickListener listener) {
        this.listener = listener;
    }

    // The first four positions are album, pay, other info and goods header
    public Goods getItem(int position) {
        // Example: position 4 maps to goods index 0, and position 9 maps to index 5.
        return data.getResultList().get(position - 4);
    }

    @Override
    public void setData(MerchantListResult data) {
        // The null check also covers a first result that arrives while currentPage differs from
        // firstPage.
        if (currentPage == firstPage || this.data == null) {
            this.data = data;
            this.merchantInfo = data.getMerchant();
        } else {
            // Appending changes the first page's list in place, so getContentCount grows by the
            // new page's size.
            this.data.getResultList().addAll(data.getResultList());
        }
    }

    @Override
    public boolean hasMoreData() {
        // Example: with totalPageCount 3 this stays true while currentPage is 1, 2 or 3, and
        // becomes false at 4.
        return data != null && currentPage <= data.getTotalPageCount();
    }

    @Override
    public int getContentCount() {
        // Example: 6 goods give 6 + 1 header + 3 = 10 rows. With no goods only album, pay and info
        // remain and the header is left out. Before any data the count is 0.
        int count = 0;
        if (data != null) {
            count = data.getResultList().size();
            if (count > 0) count++;
            count += 3;
        }
        return count;
    }

    @Override
    public int getContentViewType(int position) {
        // Positions 0–3 get types 1–4 (album, pay, other, header). Every later position keeps type
        // 0, the goods type that the span lookup and the spacing both test for.
        int type = 0;
        switch (position) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
            case 3:
                type = 4;
                break;
        }
        return type;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        if (viewType == 0) {
            holder = new GoodsItemViewHolder(inflater, parent);
        } else if (viewType == 1) {
            final AlbumViewHolder albumHolder = new AlbumViewHolder(inflater, parent);
            // The banner adapter gets the image array once, when the holder is created.
            // merchantInfo is set by then, because getContentCount is 0 until setData stores it.
            albumHolder.binding.viewPager.setAdapter(new BannerPagerAdapter(context, merchantInfo.getImages()));
            albumHolder.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Labels are 1-based: selecting index 2 of 5 images formats 3 and 5 through
                    // format_fraction. The one-digit length of "3" is passed with 22 to
                    // resizePrefix for the leading number.
                    final String pos = String.valueOf(position + 1);
                    final String maxCount = context.getString(R.string.format_fraction,
                            position + 1, merchantInfo.getImages().length);
                    albumHolder.binding.setText(TextFormat.resizePrefix(maxCount, 22, pos.length()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            holder = albumHolder;
        } else if (viewType == 2) {
            holder = new PayViewHolder(inflater, parent);
        } else if (viewType == 3) {
            holder = new OtherViewHolder(inflater, parent);
        } else if (viewType == 4) {
            holder = new HeaderViewHolder(inflater, parent);
        }
        return holder;
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        // Branches on getContentPosition, whose values 0–3 are handled as goods, album, pay and
        // other, matching the view type numbers; the header has no binding step.
        int adapterPosition = holder.getContentPosition();
        if (adapterPosition == 0) {
            final Goods goods = getItem(position);
            final GoodsItemViewHolder goodsHolder = (GoodsItemViewHolder) holder;
            goodsHolder.binding.setGoods(goods);
            goodsHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods is looked up again at click time from the holder's current adapter
                    // position, not taken from the one bound earlier.
                    listener.onGoodsClick(getItem(goodsHolder.getAdapterPosition()));
                }
            });
        } else if (adapterPosition == 1) {
            AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
            // Binding always shows page 1 of the image count; later labels come from
            // onPageSelected.
            String pos = String.valueOf(1);
            String maxCount = context.getString(R.string.format_fraction, 1, merchantInfo.getImages().length);
            albumHolder.binding.setText(TextFormat.resizePrefix(maxCount, 22, pos.length()));
        } else if (adapterPosition == 2) {
            PayViewHolder payHolder = (PayViewHolder) holder;
            ((PayViewHolder) holder).binding.setInfoBean(merchantInfo);
            payHolder.binding.setMerchantInfo(listener);
        } else if (adapterPosition == 3) {
            OtherViewHolder otherHolder = (OtherViewHolder) holder;
            ((OtherViewHolder) holder).binding.setInfoBean(merchantInfo);
            otherHolder.binding.setMerchantInfo(listener);
        }
    }

    private class AlbumViewHolder extends RefreshAdapter.BaseViewHolder {
        private MerchantInfoAlbumItemBinding binding;

        AlbumViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_merchant_info_album_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {
        }
    }

    private class PayViewHolder extends RefreshAdapter.BaseViewHolder {
        private MerchantInfoPayItemBinding binding;

        PayViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_merchant_info_pay_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {
        }
    }

    private class OtherViewHolder extends RefreshAdapter.BaseViewHolder {
        private MerchantInfoOtherItemBinding binding;

        OtherViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_merchant_info_other_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {
        }
    }

    private class HeaderViewHolder extends RefreshAdapter.BaseViewHolder {
        private MerchantInfoGoodsHeaderItemBinding binding;

        HeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_merchant_info_goods_header_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {
            // The goods header opens the full goods list; the other private holders leave onClick
            // empty.
            listener.onGoodsListClick();
        }
    }

    /**
     * Public and static, unlike the other holders, so it can be created without an adapter
     * instance.
     */
    public static class GoodsItemViewHolder extends RefreshAdapter.BaseViewHolder {
        public MerchantInfoGoodsItemBinding binding;
        public GoodsItemViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = DataBindingUtil.inflate(inflater, R.layout.item_merchant_info_goods_list, parent, false);
            setItemView(binding.getRoot());
        }
    }

    /**
     * Implemented by the activity; the pay, info and header rows and the goods items report their
     * taps through it.
     */
    public interface OnInfoClickListener {
        void onLifePayClick(View view);

        void onMapClick(View view);

        void onCallClick(View view);

        void onGoodsListClick();

        void onGoodsClick(Goods goods);

        void onWebClick(View view);
    }
}
