/*
 * Shows a paged list of messages of one type, fetched through MessageApi in pages of 20 and handed
 * to the RefreshRecyclerView. The type comes from setMessageType and is written to and read back
 * from the saved-instance bundle. onResume and setUserVisibleHint call startLoadMore only once the
 * view has been built and the fragment is visible. Pull-to-refresh requests the adapter's default
 * page and load-more requests its current page. Tapping a row marks it read if its read code is 0,
 * then opens the details screen. Long-pressing asks for confirmation before deleting the message
 * on the server.
 */
package com.wx.mine.message;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentMessageListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MessageApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.MessageBean;
import com.wx.retrofit.bean.MessagePage;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.DividerDecoration;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class MessageListFragment extends BaseFragment {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private FragmentMessageListBinding binding;
    private MessageListAdapter adapter;

    /**
     * Sent to the server as a string query value; kept across recreation under the bundle key
     * "messageType".
     */
    private int messageType;
    /**
     * Becomes true only after initRecyclerView has attached the adapter and listeners, so no load
     * is triggered against an unconfigured list.
     */
    private boolean viewCreated;
    /**
     * Mirrors the last value passed to setUserVisibleHint; together with viewCreated it gates
     * every automatic load.
     */
    private boolean visibleToUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_message_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are required because the visibility hint can arrive before onCreateView, when
        // binding is still null.
        if (viewCreated && visibleToUser) {
            binding.recyclerView.startLoadMore();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.visibleToUser = isVisibleToUser;
        // Same gate as in onResume; whichever of the two callbacks finds both flags true starts
        // the load.
        if (viewCreated && visibleToUser) {
            binding.recyclerView.startLoadMore();
        }
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, in which case messageType keeps whatever setMessageType stored
        // before the fragment was attached.
        if (savedInstanceState != null) {
            messageType = savedInstanceState.getInt("messageType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("messageType", messageType);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);

        DividerDecoration dividerItemDecoration = new DividerDecoration(getContext())
                .setDivider(0.5f, R.color.colorDivider, false);
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new MessageListAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from the adapter's default page, while the loading
                // listener below continues from adapter.getPage().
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
                // A read code of 0 counts as unread; markAsRead runs in the background while the
                // details activity opens straight away.
                if (adapter.getMessage(position).getReadCode() == 0) {
                    markAsRead(position);
                }

                Intent intent = new Intent(getContext(), MessageDetailsActivity.class);
                intent.putExtra("messageId", adapter.getMessage(position).getMessageId());
                startActivity(intent);
            }
        });
        binding.recyclerView.setOnItemLongClickListener(new RefreshRecyclerView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(RecyclerView.ViewHolder viewHolder, final int position) {
                ConfirmDialog confirmDialog = new ConfirmDialog(getContext(),
                        getResources().getString(R.string.confirm_delete_message), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is captured when the row is long-pressed, and the message
                        // is looked up again only when the dialog is confirmed.
                        deleteMessage(adapter.getMessage(position).getMessageId());
                    }
                });
                confirmDialog.show();
                return false;
            }
        });
    }

    /**
     * Subscribes on the IO scheduler and observes on the main thread, so each callback below may
     * touch views; the page size is fixed at 20.
     */
    public void loadMessages(int page) {
        MessageApi service = ApiClient.getRetrofit().create(MessageApi.class);
        service.messageList(page, 20, String.valueOf(messageType))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    @Override
                    public void onBusinessError(BaseResponse baseResponse) {
                        // A business error still carries a MessagePage, but nothing from it is
                        // shown; only the refresh state is ended.
                        MessagePage messagePage = (MessagePage) baseResponse;
                        finishLoading(messagePage);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        MessagePage messagePage = (MessagePage) baseResponse;
                        appendMessages(messagePage);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // A network failure appends nothing and only stops the refresh indicator.
                        binding.recyclerView.finishRefresh();
                    }
                });
    }

    public void appendMessages(MessagePage messagePage) {
        // The whole page object is passed on, so the recycler view decides how the results are
        // merged.
        binding.recyclerView.appendData(messagePage);
    }

    public void finishLoading(MessagePage messagePage) {
        binding.recyclerView.finishRefresh();
    }

    private void markAsRead(final int position) {
        final MessageBean message = adapter.getMessage(position);
        MessageApi service = ApiClient.getRetrofit().create(MessageApi.class);
        service.setMessageRead(message.getMessageId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Updates the bean object held by the adapter that was taken at click
                        // time, so a later rebind of that row sees it as read.
                        message.setReadCode(1);
                    }
                });
    }

    private void deleteMessage(String messageId) {
        MessageApi service = ApiClient.getRetrofit().create(MessageApi.class);
        service.deleteMessage(messageId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // After a successful delete, startLoadMore is called again so the list is
                        // fetched anew.
                        binding.recyclerView.startLoadMore();
                    }
                });
    }
}
