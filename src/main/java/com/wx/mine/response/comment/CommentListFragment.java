/*
 * Shows the signed-in user's comments in a RefreshRecyclerView backed by CommentAdapter. After the
 * view is created, initList sets up the adapter, a 10-unit bottom spacing and a refresh listener.
 * That listener fetches the comments on an IO thread and delivers them on the main thread. A
 * successful result goes to the list through appendData, while business or network errors only end
 * the refresh. The first fetch starts right after setup.
 */
package com.wx.mine.response.comment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentCommentListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CommentApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.DiscussListBean;
import com.wx.widget.RefreshRecyclerView;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;

/**
 * 商品评论Fragment
 */

public class CommentListFragment extends BaseFragment {

    /**
     * 评论List的View绑定
     */
    private FragmentCommentListBinding binding;

    /**
     * 评论项Adapter
     */
    private CommentAdapter adapter;

    /**
     * The binding is replaced each time the view is created, and later callbacks reach the list
     * through this field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (FragmentCommentListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_comment_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
    }

    /**
     * 初始化项目List
     */
    private void initList() {

        // Setup runs only while adapter is null, so it happens at most once per fragment instance.
        if (adapter == null) {

            adapter = new CommentAdapter(getContext());

            // 添加Adapter
            binding.recyclerView.setAdapter(adapter);

            // 设置item之间的间隔
            binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext())
                    .addBottomSpace(10));

            // 添加下拉刷新监听
            binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The request takes no page argument; each refresh asks for the whole comment
                    // list.
                    ApiClient.getRetrofit()
                            .create(CommentApi.class)
                            .fetchMyDiscuss()
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber(getContext()) {
                                @Override
                                public void onBusinessError(BaseResponse response) {
                                    // An error reply is cast to DiscussListBean only to reach
                                    // onFailure. The list keeps its current data and just stops
                                    // refreshing.
                                    onFailure((DiscussListBean) response);
                                }

                                @Override
                                public void onSuccess(BaseResponse response) {
                                    onSuccess((DiscussListBean) response);
                                }

                                // showLoading and hideLoading are overridden with empty bodies, so
                                // nothing the base subscriber does for loading runs here.
                                @Override
                                public void showLoading() {
                                }

                                @Override
                                public void hideLoading() {

                                }

                                public void onSuccess(DiscussListBean result) {
                                    binding.recyclerView.appendData(result);
                                }

                                public void onFailure(DiscussListBean result) {
                                    binding.recyclerView.finishRefresh();
                                }

                                @Override
                                public void onNetworkError(Throwable throwable) {
                                    // A network failure is handled like a business error: the
                                    // refresh ends and the shown data stays.
                                    binding.recyclerView.finishRefresh();
                                }
                            });
                }
            });

            // 马上开启一次刷新
            binding.recyclerView.startLoadMore();
        }
    }

}
