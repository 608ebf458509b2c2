/*
 * Lays out a merchant details screen as one RecyclerView list built from a single details bean.
 * The list holds an album row, a pay row and an other-info row, then an optional comment section
 * (header, comments, footer) and an optional popular section (header, items). setData caches the
 * comment and popular counts. getContentCount, getContentViewType, getCommentItem and
 * getPopularItem all derive section positions from those counts, so they must agree. Holders are
 * created per view type and bound from the bean, and clicks go to an OnDetailsActionListener.
 */
package com.wx.life.details.info;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.TextFormat;
import com.wx.databinding.ItemLifeMerchantPopularListBinding;
import com.wx.databinding.LifeMerchantInfoOtherListBinding;
import com.wx.databinding.LifeMerchantInfoPayListBinding;
import com.wx.databinding.LifeMerchantInfoPopularHeaderListBinding;
import com.wx.databinding.MerchantCommentFooterBinding;
import com.wx.databinding.MerchantCommentHeaderBinding;
import com.wx.databinding.MerchantInfoAlbumBinding;
import com.wx.life.details.comment.CommentListAdapter;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeMerchantCommentItemBean;
import com.wx.retrofit.bean.LifeMerchantDetailsBean;
import com.wx.retrofit.bean.LifeMerchantInfoBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class MerchantDetailsAdapter extends RefreshAdapter<LifeMerchantDetailsBean, RefreshAdapter.BaseViewHolder> {

    /**
     * Receives user actions from the rows. The pay and other rows hand the listener to their
     * bindings as handler, while the comment header, footer and popular holders call it directly.
     */
    public interface OnDetailsActionListener {
        void onAlbumViewClick(View v);

        void onInfoViewClick(View v);

        void onPayViewClick(View v);

        void onOtherViewClick(View v);

        void onMoreCommentsClick();

        void onPopularItemClick(LifeContentItemBean item);
    }

    /**
     * Must be set before any comment header, footer or popular row is clicked, since those holders
     * call it without a null check.
     */
    private OnDetailsActionListener listener;
    /**
     * Cached by setData; these counts stay in step with data only if data is changed through
     * setData.
     */
    private int commentCount;
    private int popularCount;

    public void setListener(OnDetailsActionListener listener) {
        this.listener = listener;
    }

    /**
     * Requires data to be non-null; the album, pay and other rows all read it.
     */
    public LifeMerchantInfoBean getMerchantInfo2() {
        return data.getMerchantInfo();
    }

    public LifeMerchantCommentItemBean getCommentItem(int position) {
        // Comments start at content index 4, after the album, pay, other and comment header rows,
        // so index 4 maps to comment 0.
        return data.getMerchantCommentList().getList().get(position - 4);
    }

    public LifeContentItemBean getPopularItem(int position) {
        // album, pay, other, popular header
        int number = 4;

        if (commentCount > 0) {
            number += 2; // comment header, moreComments
            number += commentCount; // comments
        }

        // Popular items follow the album, pay, other and popular header rows, plus the comment
        // header, footer and comments when comments exist. E.g. 2 comments give an offset of 8, so
        // index 8 maps to popular item 0; with no comments, index 4 does.
        return data.getPopularList().get(position - number);
    }

    public MerchantDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(LifeMerchantDetailsBean data) {
        // A null bean zeroes both counts. The popular list must be non-null whenever the bean is,
        // while a missing comment list counts as zero.
        this.data = data;
        if (data == null) {
            commentCount = 0;
            popularCount = 0;
        } else {
            commentCount = data.getMerchantCommentList() != null ?
                    data.getMerchantCommentList().getList().size() : 0;
            popularCount = data.getPopularList().size();
        }
    }

    @Override
    public int getContentCount() {
        // album, pay, other
        int count = data == null ? 0 : 3;

        // Without data the list is empty. Otherwise, e.g. 2 comments and 3 popular items give 3 +
        // 4 + 4 = 11 rows.
        if (count != 0) {
            if (commentCount > 0) {
                count += commentCount + 2; // comment header, moreComments
            }

            if (popularCount > 0) {
                count += popularCount + 1; // popular header
            }
        }

        return count;
    }

    // view types
    private static final int TYPE_INFO_BASE = 1;
    private static final int TYPE_PAY = TYPE_INFO_BASE + 1;
    private static final int TYPE_OTHER = TYPE_PAY + 1;
    private static final int TYPE_COMMENT_HEADER = TYPE_OTHER + 1;
    private static final int TYPE_COMMENT_LIST = TYPE_COMMENT_HEADER + 1;
    private static final int TYPE_COMMENT_FOOTER = TYPE_COMMENT_LIST + 1;
    private static final int TYPE_POPULAR_HEADER = TYPE_COMMENT_FOOTER + 1;
    /**
     * Popular items use 0, which getContentViewType also returns for any index that no other rule
     * claims.
     */
    private static final int TYPE_POPULAR_LIST = 0;

    @Override
    public int getContentViewType(int index) {
        // Index 0 falls through to TYPE_INFO_BASE. With 2 comments the types run: comment header
        // at 3, comments at 4 and 5, footer at 6, popular header at 7, and popular items from 8.
        if (index != 0) {
            if (index == 1) {
                return TYPE_PAY;

            } else if (index == 2) {
                return TYPE_OTHER;

            } else {
                if (commentCount > 0) {
                    if (index == 3) {
                        return TYPE_COMMENT_HEADER;

                    } else if (index <= 3 + commentCount) {
                        return TYPE_COMMENT_LIST;

                    } else if (index == 4 + commentCount) {
                        return TYPE_COMMENT_FOOTER;
                    }
                }

                if (popularCount > 0) {
                    int popularHeaderIndex;
                    // The popular header directly follows the comment footer, or the other row
                    // when there are no comments.
                    if (commentCount > 0)
                        popularHeaderIndex = 5 + commentCount;
                    else
                        popularHeaderIndex = 3;

                    if (index == popularHeaderIndex) {
                        return TYPE_POPULAR_HEADER;
                    }
                }

                return TYPE_POPULAR_LIST;
            }
        }

        return TYPE_INFO_BASE;
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;

        // Each view type from getContentViewType maps to one holder class. Comment rows reuse
        // CommentListAdapter's holder and layout.
        if (viewType == TYPE_INFO_BASE) {
            // The banner pager's pictures are fixed here, when the holder is created; binding only
            // resets the title.
            final AlbumViewHolder albumHolder = new AlbumViewHolder(inflater, parent);
            holder = albumHolder;

            albumHolder.binding.viewPager.setAdapter(new BannerPagerAdapter(context,
                    getMerchantInfo2().getPictureUrlArray()));
            // Page positions are 0-based, so the title shows position + 1. The digit count of that
            // number (e.g. 2 for page 10) is passed to resizePrefix along with 22.
            albumHolder.binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    String text = String.valueOf(position + 1);
                    albumHolder.binding.setTitle(TextFormat.resizePrefix(
                            context.getString(R.string.format_fraction, position + 1,
                                    getMerchantInfo2().getPictureUrlArray().length), 22, text.length()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        } else if (viewType == TYPE_PAY) {
            holder = new PayInfoViewHolder(inflater, parent);

        } else if (viewType == TYPE_OTHER) {
            holder = new OtherInfoViewHolder(inflater, parent);

        } else if (viewType == TYPE_COMMENT_HEADER) {
            holder = new CommentHeaderViewHolder(inflater, parent);

        } else if (viewType == TYPE_COMMENT_LIST) {
            holder = new CommentListAdapter.CommentViewHolder(DataBindingUtil.inflate(inflater,
                    R.layout.item_life_merchant_comment_list, parent, false));

        } else if (viewType == TYPE_COMMENT_FOOTER) {
            holder = new CommentFooterViewHolder(inflater, parent);

        } else if (viewType == TYPE_POPULAR_HEADER) {
            holder = new PopularHeaderViewHolder(inflater, parent);

        } else if (viewType == TYPE_POPULAR_LIST) {
            holder = new PopularViewHolder(inflater, parent);

        } else {
            // Unknown view types get no holder.
            holder = null;
        }

        return holder;
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        int type = holder.getContentPosition();

        if (type == TYPE_INFO_BASE) {
            final AlbumViewHolder albumHolder = (AlbumViewHolder) holder;

            // On bind, the album title is reset to page 1 of the picture count, with a one-digit
            // prefix length.
            albumHolder.binding.setTitle(TextFormat.resizePrefix(
                    context.getString(R.string.format_fraction, 1, getMerchantInfo2().getPictureUrlArray().length),
                    22, 1));

        } else if (type == TYPE_PAY) {
            final PayInfoViewHolder infoHolder = (PayInfoViewHolder) holder;
            infoHolder.binding.setMerchantInfo(getMerchantInfo2());
            infoHolder.binding.setHandler(listener);

        } else if (type == TYPE_OTHER) {
            final OtherInfoViewHolder otherHolder = (OtherInfoViewHolder) holder;
            otherHolder.binding.setMerchantInfo(getMerchantInfo2());
            otherHolder.binding.setHandler(listener);

        } else if (type == TYPE_COMMENT_HEADER) {
            final CommentHeaderViewHolder commentHeaderHolder = (CommentHeaderViewHolder) holder;
            commentHeaderHolder.binding.setScore(data.getMerchantCommentList().getStarScore());

        } else if (type == TYPE_COMMENT_LIST) {
            final CommentListAdapter.CommentViewHolder commentHolder = (CommentListAdapter.CommentViewHolder) holder;
            commentHolder.binding.setComment(getCommentItem(position));
            // executePendingBindings applies the comment at once, so a recycled row does not show
            // its previous comment for a frame.
            commentHolder.binding.executePendingBindings();

        } else if (type == TYPE_COMMENT_FOOTER) {

        } else if (type == TYPE_POPULAR_HEADER) {

        } else if (type == TYPE_POPULAR_LIST) {
            // Maps the content position to a popular item through the section offsets in
            // getPopularItem.
            LifeContentItemBean item = getPopularItem(position);
            PopularViewHolder popularHolder = (PopularViewHolder) holder;
            popularHolder.binding.setItem(item);
        }
    }

    /**
     * Holds the album binding; clicks on the row itself do nothing.
     */
    class AlbumViewHolder extends BaseViewHolder {
        private MerchantInfoAlbumBinding binding;

        public AlbumViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = (MerchantInfoAlbumBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_life_merchant_info_album_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * The pay row binds the merchant info and hands the listener to its layout as handler; the
     * other row works the same way.
     */
    class PayInfoViewHolder extends BaseViewHolder {
        private LifeMerchantInfoPayListBinding binding;

        public PayInfoViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = (LifeMerchantInfoPayListBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_life_merchant_info_pay_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {

        }
    }

    class OtherInfoViewHolder extends BaseViewHolder {
        private LifeMerchantInfoOtherListBinding binding;

        public OtherInfoViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = (LifeMerchantInfoOtherListBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_life_merchant_info_other_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Comment
     */

    class CommentHeaderViewHolder extends BaseViewHolder {
        private MerchantCommentHeaderBinding binding;

        public CommentHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = (MerchantCommentHeaderBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_life_merchant_info_comment_header_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {
            // Both the comment header and the footer open the full comment list through
            // onMoreCommentsClick.
            listener.onMoreCommentsClick();
        }
    }

    /**
     * Closes the comment section; like the header, it opens more comments on click.
     */
    class CommentFooterViewHolder extends BaseViewHolder {
        private MerchantCommentFooterBinding binding;

        public CommentFooterViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = (MerchantCommentFooterBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_life_merchant_info_comment_footer_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {
            listener.onMoreCommentsClick();
        }
    }

    /**
     * Popular
     */

    class PopularHeaderViewHolder extends BaseViewHolder {
        /**
         * The popular header row only shows its layout; nothing is bound to it.
         */
        private LifeMerchantInfoPopularHeaderListBinding binding;

        public PopularHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = (LifeMerchantInfoPopularHeaderListBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_life_merchant_info_popular_header_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Holds one popular item row; its item is set in bindContentHolder.
     */
    class PopularViewHolder extends BaseViewHolder {
        private ItemLifeMerchantPopularListBinding binding;

        public PopularViewHolder(LayoutInflater inflater, ViewGroup parent) {
            binding = (ItemLifeMerchantPopularListBinding) DataBindingUtil.inflate(inflater,
                    R.layout.item_life_merchant_popular_list, parent, false);
            setItemView(binding.getRoot());
        }

        @Override
        public void onClick(View v) {
            // Reports the popular item for this holder's adapter position, using the same offsets
            // as getPopularItem.
            listener.onPopularItemClick(getPopularItem(getAdapterPosition()));
        }
    }
}
