/*
 * Supplies a fixed three-row list for the crowd-buy screen: a banner row at content position 0,
 * followed by two crowd-buy rows. setData ignores its input, so the rows never change. Row text is
 * set in bindContentHolder from constant strings, and only the row at position 1 carries a running
 * countdown timer.
 */
package com.wx.index.crowd;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.CrowdBuyListItemBinding;
import com.wx.databinding.SingleBannerItemBinding;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class CrowdBuyAdapter extends RefreshAdapter<String, RefreshAdapter.BaseViewHolder> {

    private final static int TYPE_BANNER = 1;
    private final static int TYPE_CROWD = 0;

    public CrowdBuyAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(String data) {

    }

    /**
     * Passed unchanged to the countdown timer of the row at position 1.
     */
    private long bannerTimes[] = new long[]{1, 2, 18, 18};

    @Override
    public int getContentCount() {
        // Always three rows, whatever data is set.
        return 3;
    }

    @Override
    public int getContentViewType(int position) {

        // Position 0 is the banner; positions 1 and 2 are crowd rows.
        if (position == 0)
            return TYPE_BANNER;

        return TYPE_CROWD;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {

        // The value 1 equals TYPE_BANNER, so only the banner type inflates the banner layout;
        // every other type gets a crowd-buy row.
        if (viewType == 1) {
            return new BannerViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_single_banner, parent, false));
        }

        return new CrowdBuyViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_crowd_buy_list, parent, false));


    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {

        int viewPosition = holder.getContentPosition();

        if (viewPosition==0) {
            CrowdBuyViewHolder crowdBuyViewHolder = (CrowdBuyViewHolder) holder;
            crowdBuyViewHolder.binding.setName("示例上新2016夏季纯棉舒适五分藏青休闲裤");
            crowdBuyViewHolder.binding.setPrice("199牛");
            crowdBuyViewHolder.binding.setSubtitle("100人参与");

            // Only position 1 gets the clock icon and a countdown; the other crowd row shows a
            // fixed status text instead.
            if(position==1) {

                ((CrowdBuyViewHolder) holder).binding.timer.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.ic_crowd_buy_clock), null, null, null);
                ((CrowdBuyViewHolder) holder).binding.timer.setTimes(bannerTimes);
                // Starting the timer only when it is not already running keeps a rebind of the
                // same holder from calling run a second time.
                if (!((CrowdBuyViewHolder) holder).binding.timer.isRunning()) {
                    ((CrowdBuyViewHolder) holder).binding.timer.run();
                }


            }else {
                ((CrowdBuyViewHolder) holder).binding.timer.setText("正在火热进行中");
            }

            ((CrowdBuyViewHolder) holder).binding.setBuyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            return;
        }


        if(viewPosition==1) {

            // The banner holder gets no data bound here.
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

            return;
        }


    }

    public class CrowdBuyViewHolder extends BaseViewHolder {

        private final CrowdBuyListItemBinding binding;

        public CrowdBuyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (CrowdBuyListItemBinding) binding;
        }
    }



    public class BannerViewHolder extends BaseViewHolder {

        private final SingleBannerItemBinding binding;

        public BannerViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = (SingleBannerItemBinding) binding;
        }
    }



}
