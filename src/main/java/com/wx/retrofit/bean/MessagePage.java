/*
 * Gson-mapped page of messages that also tracks a checked state on each item for multi-select. The
 * selection methods change the MessageBean objects in place, and getCheckedIds joins the current
 * selection into an id string. markCheckedAsRead marks the same messages read and unchecks them,
 * so the ids must be read before marking. handleField replaces a null list with an empty one and
 * lets each message process its own fields.
 */
package com.wx.retrofit.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */

public class MessagePage extends BaseResponse {

    @SerializedName("totalPageCount")
    private int totalPageCount;

    @SerializedName("result")
    private List<MessageBean> messages;

    private boolean selectMode = false;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<MessageBean> getMessages() {
        return messages;
    }


    /**
     * Positions outside the list, negative ones included, change nothing and throw nothing,
     * because only an index inside the list can match.
     */
    public MessagePage setItemChecked(boolean isChecked, int position) {
        int size = 0;
        if (messages != null && (size = messages.size()) > 0) {
            int i = 0;
            for (i = 0; i < size; i++) {
                if (i == position) {
                    messages.get(i).setChecked(isChecked);
                }
            }
        }
        return this;
    }

    /**
     * A null or empty list counts as all checked and returns true; otherwise the first unchecked
     * message makes it return false.
     */
    public boolean isAllChecked() {
        boolean isAllChecked = false;
        int size = 0;
        if (messages != null && (size = messages.size()) > 0) {
            int i = 0;
            for (i = 0; i < size; i++) {
                MessageBean bean = messages.get(i);
                if (!bean.isChecked()) {
                    return isAllChecked;
                }
            }
        }
        return true;
    }

    public MessagePage setAllChecked(boolean isChecked) {
        int size = 0;
        if (messages != null && (size = messages.size()) > 0) {
            int i = 0;
            for (i = 0; i < size; i++) {
                messages.get(i).setChecked(isChecked);
            }
        }
        return this;
    }

    /**
     * Example: messages with ids 3 and 7 checked give "3,7"; no checked message, or a null or
     * empty list, gives "".
     */
    public String getCheckedIds() {
        String ids = "";
        int size = 0;
        if (messages != null && (size = messages.size()) > 0) {
            StringBuilder sBuilder = new StringBuilder();
            int i = 0;
            for (i = 0; i < size; i++) {
                MessageBean bean = messages.get(i);
                if (bean.isChecked()) {
                    sBuilder.append(bean.getMessageId() + ",");
                }
            }
            if (sBuilder.length() <= 0)
                return ids;
            ids = sBuilder.toString();
            // 去掉最后一个逗号
            ids = ids.substring(0, ids.length() - 1);
            if (ids.equals(""))
                return ids;
        }
        return ids;
    }

    /**
     * 标记选中的 已读
     */
    public void markCheckedAsRead() {
        int size = 0;
        if (messages != null && (size = messages.size()) > 0) {
            int i = 0;
            for (i = 0; i < size; i++) {
                MessageBean bean = messages.get(i);
                if (bean.isChecked()) {
                    bean.setReadCode(1);
                    bean.setChecked(false);
                }
            }
        }
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public void handleField() {
        if (messages == null)
            messages = new ArrayList<>();
        for (MessageBean messageBean : messages) {
            messageBean.handleField();
        }
    }
}
