/*
 * Feeds the red packet grid from either no data or one OpenCardInfo draw result. With no data it
 * reports nine cells and binds each as a face-down picture card. With a result it binds one cell
 * per entry of getOtherCar, taking each picture from the PicList set through setRedPacketInfo and
 * choosing which parts to show from the entry's type. setRedPacketData replaces the data and
 * redraws every cell, and setData sends the base class's generic setter through the same path.
 */
package com.wx.mine.redpacket;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.ViewGroup;

import com.wx.databinding.ItemRedPacketGridBinding;
import com.wx.retrofit.bean.OpenCardInfo;
import com.wx.retrofit.bean.OpenCardOption;
import com.wx.retrofit.bean.PicList;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;

public class RedPacketGridAdapter extends RefreshAdapter {
    /**
     * Must be set before a result is bound, because each bound entry looks its picture up here.
     */
    public PicList redPacketInfo;

    @Override
    public int getContentCount() {
        // Nine placeholders before any draw; after a draw the count follows the reply's list,
        // including the card that GetRedPacketActivity inserts.
        return data == null ? 9 : ((OpenCardInfo) data).getOtherCar().size();
    }

    @Override
    public BaseViewHolder createContentHolder(ViewGroup parent, int viewType) {
        return createGridHolder(parent, viewType);
    }

    @Override
    public void bindContentHolder(BaseViewHolder holder, int position) {
        bindGridItem((GridViewHolder) holder, position);
    }

    public RedPacketGridAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(Object redPacketData) {
        setRedPacketData((OpenCardInfo) redPacketData);
    }

    public void setRedPacketInfo(PicList redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
    }

    public void setRedPacketData(OpenCardInfo redPacketData) {
        data = redPacketData;
        // Rebinds all cells, since the item count can change between nine placeholders and the
        // length of the result list.
        notifyDataSetChanged();
    }

    public class GridViewHolder extends BaseViewHolder {
        private final ItemRedPacketGridBinding binding;

        public GridViewHolder(ViewDataBinding viewBinding) {
            super(viewBinding.getRoot());
            binding = (ItemRedPacketGridBinding) viewBinding;
        }
    }

    public GridViewHolder createGridHolder(ViewGroup parent, int viewType) {
        return new GridViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_red_packet_grid, parent, false));
    }

    public void bindGridItem(GridViewHolder holder, int position) {
        // A placeholder cell has no item, shows only the picture and is never selected.
        if (data == null) {
            holder.binding.setItem(null);
            holder.binding.setShowOpenCard(false);
            holder.binding.setShowMoney(false);
            holder.binding.setShowTag(false);
            holder.binding.setShowBadge(false);
            holder.binding.setShowPicture(true);
            holder.binding.container.setSelected(false);
        } else {
            OpenCardOption openCar = ((OpenCardInfo) data).getOtherCar().get(position);
            // Overwrites the entry's picPath on each bind, keyed by its type.
            openCar.setPicPath(redPacketInfo.findPicPath(openCar.getType()));
            holder.binding.setItem(openCar);
            // Type "4" shows the open-card layer, "5" a badge and "6" a tag without the picture.
            // Any other type shows the picture, plus the amount only when it parses above zero:
            // "0.5" shows it and "0" hides it.
            if ("4".equals(openCar.getType())) {
                holder.binding.setShowOpenCard(true);
                holder.binding.setShowMoney(false);
                holder.binding.setShowTag(false);
                holder.binding.setShowBadge(false);
                holder.binding.setShowPicture(true);
            } else if ("5".equals(openCar.getType())) {
                holder.binding.setShowOpenCard(false);
                holder.binding.setShowMoney(false);
                holder.binding.setShowTag(false);
                holder.binding.setShowBadge(true);
                holder.binding.setShowPicture(true);
            } else if ("6".equals(openCar.getType())) {
                holder.binding.setShowOpenCard(false);
                holder.binding.setShowMoney(false);
                holder.binding.setShowTag(true);
                holder.binding.setShowBadge(false);
                holder.binding.setShowPicture(false);
            } else {
                holder.binding.setShowOpenCard(false);
                holder.binding.setShowTag(false);
                holder.binding.setShowBadge(false);
                holder.binding.setShowPicture(true);
                if (Double.parseDouble(openCar.getOpenCardMny()) > 0) {
                    holder.binding.setShowMoney(true);
                } else {
                    holder.binding.setShowMoney(false);
                }
            }
            // Only the entry marked checked, which is the card just won, is drawn selected.
            if (((OpenCardInfo) data).getOtherCar().get(position).isChecked()) {
                holder.binding.container.setSelected(true);
            } else
                holder.binding.container.setSelected(false);
        }
    }
}
