/*
 * Backs the message list with a single MessagePage held in the inherited data field, and binds
 * each MessageBean together with the selectionMode flag into its item view. An incoming page
 * replaces the data when the adapter is on its default page or nothing is loaded yet; otherwise
 * its messages are appended to the existing list. Item count and paging both read from that one
 * page.
 */
package com.wx.mine.message;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

import com.wx.databinding.MessageItemBinding;
import com.wx.retrofit.bean.MessageBean;
import com.wx.retrofit.bean.MessagePage;
import com.wx.widget.RefreshListAdapter;
import com.pridera.R;

//消息列表
public class MessageListAdapter extends RefreshListAdapter {


    private boolean selectionMode = false;

    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        bindMessageViewHolder((MessageViewHolder) holder, position);
    }

    @Override
    public void setData(Object data) {
        appendData((MessagePage) data);
    }

    public void appendData(MessagePage page) {
        // For example, on the default page a refresh result replaces everything, while a later
        // page of 20 grows a list of 20 to 40 and keeps the first page object's own counters.
        if (this.page == defaultPage || data == null) {
            this.data = page;
        } else {
            ((MessagePage) this.data).getMessages().addAll(page.getMessages());
        }
    }

    public MessagePage getMessagePage() {
        return (MessagePage) data;
    }

    public void setMessagePage(MessagePage messagePage) {
        // Replaces the data without calling notifyDataSetChanged(); callers call it themselves afterwards.
        this.data = messagePage;
    }
        //选择模式 刷新
    public void setSelectionMode(boolean selectionMode) {
        // Redraws every row because each row's binding reads this flag.
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        // No page loaded means zero rows.
        return data == null ? 0 : ((MessagePage) data).getMessages().size();
    }

    @Override
    public boolean canLoadMore() {
        // Loading is allowed while page is at most the total page count: page 3 of 3 can still
        // load, page 4 cannot, and nothing can load before data exists.
        return data != null && page <= ((MessagePage) data).getTotalPageCount();
    }

    public MessageBean getMessage(int position) {
        // The position must lie inside the loaded list; there is no bounds check.
        return ((MessagePage) data).getMessages().get(position);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    public MessageViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        final MessageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_message_list, parent, false);
        return new MessageViewHolder(binding);
    }

    public void bindMessageViewHolder(MessageViewHolder holder, int position) {
        final MessageBean messageBean = ((MessagePage) data).getMessages().get(position);
        holder.binding.setMessageBean(messageBean);
        // Each row receives the adapter-wide flag rather than a per-message value.
        holder.binding.setSelectionMode(selectionMode);
    }

    public class MessageViewHolder extends BaseViewHolder {


        private final MessageItemBinding binding;

        public MessageViewHolder(ViewDataBinding binding) {
            super(binding);
            // The cast needs a binding inflated from item_message_list, which is what
            // createMessageViewHolder supplies.
            this.binding = (MessageItemBinding) binding;
        }
    }
}
