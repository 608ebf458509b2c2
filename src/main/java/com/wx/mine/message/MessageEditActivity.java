/*
 * Lets the user select, mark as read and delete messages of the type named by the messageType
 * extra; without that extra the screen finishes immediately. A MessageListAdapter in selection
 * mode holds the current MessagePage, and the select-all toolbar item and row taps flip checked
 * flags on that page while keeping the item's label and the page's select mode in step. Bulk
 * actions first ask for confirmation in a ConfirmDialog and then call MessageApi. After a
 * successful read-all or delete the list's startLoadMore runs again, while marking selected
 * messages read updates the loaded page in memory.
 */
package com.wx.mine.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.EditMessageBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MessageApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.MessagePage;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SearchItemDecoration;
import com.pridera.R;

//编辑
public class MessageEditActivity extends BaseActivity {

    private EditMessageBinding binding;
    private MessageListAdapter adapter;
    /**
     * Sent unchanged as the type for messageList; read-all and delete-all translate it before
     * calling the server.
     */
    public String messageType;
    /**
     * Shared by the toolbar click and the row-click handler so either one can switch its label
     * between select all and deselect all.
     */
    private ActionItem selectAllButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_message);
        setupToolbar(binding, getString(R.string.message_center));
        messageType = getIntent().getStringExtra("messageType");
        // Without a type nothing is initialized and adapter and selectAllButton stay null, so the
        // screen must finish here.
        if (messageType == null) {
            finish();
        } else {
            initSelectAllButton();
            initToolbar();
            initRecyclerView();
            initReadAllButton();
            initReadSelectedButton();
            initDeleteAllButton();
            initDeleteSelectedButton();
        }
    }

    private void initToolbar() {
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.complete))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the editor with RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }

    //全选
    private void initSelectAllButton() {
        selectAllButton = new ActionItem()
                .setText(getString(R.string.all_selected))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Acts only when a page has loaded and holds at least one message;
                        // otherwise the click does nothing.
                        final MessagePage messagePage = adapter.getMessagePage();
                        if (messagePage != null && messagePage.getMessages().size() > 0) {
                            // The page's select mode means that everything is checked: in that
                            // mode a click unchecks all and relabels the item to select all,
                            // otherwise it checks all and relabels it to deselect all.
                            if (messagePage.isSelectMode()) {
                                selectAllButton.setText(getString(R.string.all_selected));
                                setToolbarAction(binding, selectAllButton);
                                messagePage.setSelectMode(false);
                                // setAllChecked returns the page, which is set back on the adapter
                                // before the single full redraw below.
                                adapter.setMessagePage(messagePage.setAllChecked(false));
                            } else {
                                selectAllButton.setText(getString(R.string.all_not_selected));
                                setToolbarAction(binding, selectAllButton);
                                messagePage.setSelectMode(true);
                                adapter.setMessagePage(messagePage.setAllChecked(true));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        setToolbarAction(binding, selectAllButton);
    }

    private void initReadAllButton() {
        binding.setFourthClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read-all needs no selection, and it runs only after the dialog's confirm click.
                new ConfirmDialog(MessageEditActivity.this,getResources().getString(R.string.confirm_read_all_message),
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        markAllRead();
                    }
                }).show();
            }
        });
    }

    private void initReadSelectedButton() {
        binding.setFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MessagePage messagePage = adapter.getMessagePage();
                if (messagePage != null && messagePage.getMessages().size() > 0) {
                    // An empty id string counts as nothing checked, and only a toast is shown.
                    if (messagePage.getCheckedIds().equals("")){
                        showToast("您未选中任何消息！");
                    }else {
                        new ConfirmDialog(MessageEditActivity.this, getResources().getString(R.string.confirm_read_selected_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The page itself is passed, so the checked ids are read
                                        // again from the page when the request is built.
                                        markSelectedRead(messagePage);
                                    }
                                }).show();
                    }

                }
            }
        });
    }

    private void initDeleteAllButton() {
        binding.setSecondClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(MessageEditActivity.this,getResources().getString(R.string.confirm_delete_all_message),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteAllMessages();
                            }
                        }).show();
            }
        });
    }

    private void initDeleteSelectedButton() {
        binding.setThirdClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MessagePage messagePage = adapter.getMessagePage();
                if (messagePage != null && messagePage.getMessages().size() > 0) {
                    // The ids are captured before the dialog opens, so the messages deleted are
                    // the ones checked at the moment of this click.
                    final String checkedIds = messagePage.getCheckedIds();
                    if (checkedIds.equals("")){
                        showToast("您未选中任何消息！");
                    }else {

                        new ConfirmDialog(MessageEditActivity.this, getResources().getString(R.string.confirm_delete_selected_message),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteMessage(checkedIds);
                                    }
                                }).show();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new SearchItemDecoration(this));
        adapter = new MessageListAdapter(this);
        adapter.setSelectionMode(true);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for adapter.getDefaultPage(), while loading more asks for
                // adapter.getPage(); MessageListAdapter.appendData decides whether a result
                // replaces the data or is added to it.
                loadMessages(adapter.getDefaultPage());
            }
        });
        binding.recyclerView.setOnLoadingListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override
            public void onLoading() {
                loadMessages(adapter.getPage());
            }
        });

        binding.recyclerView.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {

                final MessagePage messagePage = adapter.getMessagePage();

                // Flips the tapped row's checked flag and redraws only that row.
                if (messagePage.getMessages().get(position).isChecked()) {
                    adapter.setMessagePage(messagePage.setItemChecked(false, position));
                } else {
                    adapter.setMessagePage(messagePage.setItemChecked(true, position));
                }
                adapter.notifyItemChanged(position);
                // After each tap, the select-all label and the select mode follow whether every
                // message is now checked; for example, checking the last unchecked row turns the
                // item into deselect all, so its next click unchecks everything.
                if (adapter.getMessagePage().isAllChecked()) {
                    selectAllButton.setText(getString(R.string.all_not_selected));
                    setToolbarAction(binding, selectAllButton);
                    messagePage.setSelectMode(true);
                } else {
                    selectAllButton.setText(getString(R.string.all_selected));
                    setToolbarAction(binding, selectAllButton);
                    messagePage.setSelectMode(false);
                }
            }
        });
        // Starts the first load only after all listeners are in place.
        binding.recyclerView.startLoadMore();
    }


    /**
     * Requests 20 messages per page for this type; a successful page goes to the list widget's
     * appendData, and a failure only ends the refresh.
     */
    public void loadMessages(int page) {
        ApiClient.getRetrofit().create(MessageApi.class).messageList(page, 20,messageType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onLoadSuccess((MessagePage) response);
                    }

                    public void onLoadSuccess(MessagePage messagePage) {
                        binding.recyclerView.appendData(messagePage);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        // Business errors arrive cast to MessagePage and only stop the refresh
                        // indicator.
                        onLoadFailed((MessagePage) response);
                    }

                    public void onLoadFailed(MessagePage messagePage) {
                        binding.recyclerView.finishRefresh();
                    }

                    // These empty overrides replace ApiSubscriber's showLoading and hideLoading
                    // for list requests.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        binding.recyclerView.finishRefresh();
                    }
                });
    }


    private void markSelectedRead(final MessagePage messagePage) {
        ApiClient.getRetrofit().create(MessageApi.class).setMessageRead(messagePage.getCheckedIds())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // On success the checked messages are marked read locally, and the select
                        // mode and label are reset without reloading from the server.
                        messagePage.markCheckedAsRead();
                        adapter.notifyDataSetChanged();
                        selectAllButton.setText(getString(R.string.all_selected));
                        setToolbarAction(binding, selectAllButton);
                        messagePage.setSelectMode(false);
                    }
                });
    }

    //消息全部已读
    private void markAllRead() {
        // Translates the list type into the value sent here: "1" becomes "2" and any other value
        // becomes "0", so "0" stays "0".
        String messageTypes;
        if (messageType.equals("1")){
            messageTypes = "2";
        }else {
            messageTypes = "0";
        }
        ApiClient.getRetrofit().create(MessageApi.class).markReadAllMessage(messageTypes)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Runs the list load again once the server has marked everything read.
                        binding.recyclerView.startLoadMore();
                    }
                });
    }

    /**
     * messageIds is the string taken from getCheckedIds and is sent exactly as received.
     */
    private void deleteMessage(String messageIds) {
        ApiClient.getRetrofit().create(MessageApi.class).deleteMessage(messageIds)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        binding.recyclerView.startLoadMore();
                    }
                });

    }

    //全部删除
    private void deleteAllMessages() {

        // Uses the same type translation as markAllRead.
        String messageTypes;
        if (messageType.equals("1")){
            messageTypes = "2";
        }else {
            messageTypes = "0";
        }
        ApiClient.getRetrofit().create(MessageApi.class).deleteAllMessage(messageTypes)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Runs the list load again after a successful delete-all.
                        binding.recyclerView.startLoadMore();

                    }
                });
    }

}
