/*
 * Shows a paged list of comments for one goods id inside a host that toggles the fragment's
 * user-visible hint, and loads the first page lazily. Loading starts only once both the view
 * exists (onViewCreated sets viewCreated) and the fragment is visible (setUserVisibleHint sets
 * userVisible), whichever happens last, and only while the adapter is still empty. The recycler
 * view asks loadPage for each page through the task listener, and the API callbacks feed results
 * or errors back into it. The host supplies the goods id through setGoodsId, and the saved
 * instance state carries it across recreation.
 */
package com.wx.goods.details.comment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentGoodsCommentListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CommentApi;
import com.wx.retrofit.bean.GoodsCommentListBean;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsCommentFragment extends BaseFragment {

    private FragmentGoodsCommentListBinding binding;
    private GoodsCommentListAdapter adapter;
    private String goodsId;
    /**
     * Both flags start false, and ensureViews is reached only when both are true.
     */
    private boolean viewCreated, userVisible;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_goods_comment_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated fragment gets its id back from the bundle written in onSaveInstanceState
        // rather than from setGoodsId.
        if (savedInstanceState != null) {
            goodsId = savedInstanceState.getString("goodsId");
        }
        initList();
        // The flag is set only after initList, so setUserVisibleHint never reads the adapter
        // before it exists.
        viewCreated = true;
        //在初始化后加载第一页数据
        if (userVisible && adapter.getContentCount() == 0) {
            // The empty-adapter check keeps a later visibility change from reloading a list that
            // already has comments.
            binding.recyclerView.ensureViews();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView; viewCreated is then still false and short-circuits the
        // check before the null adapter is read.
        userVisible = isVisibleToUser;
        //只有视图已经初始化，并且fragment可见的时候再加载第一页数据
        if (viewCreated && userVisible && adapter.getContentCount() == 0) {
            binding.recyclerView.ensureViews();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("goodsId", goodsId);
    }

    private void initList() {
        adapter = new GoodsCommentListAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new GoodsCommentDividerDecoration(getContext()));
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public Subscription createTaskData(int page) {
                return GoodsCommentFragment.this.loadPage(page);
            }

            @Override
            public void setTaskData(Subscription subscription) {
                // Whatever Subscription the recycler view hands back here is unsubscribed, which
                // drops a request that is still in flight.
                subscription.unsubscribe();
            }
        });
    }

    private Subscription loadPage(int page) {
        // Requests ten comments per page for the current goodsId, on the io scheduler, and
        // delivers the result on the main thread.
        return ApiClient.getRetrofit().create(CommentApi.class)
                .pageQueryGoodsDiscuss(goodsId, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GoodsCommentListBean>(getContext()) {
                    @Override
                    public void showLoading() { }

                    @Override
                    public void hideLoading() { }

                    @Override
                    public void onSuccess(GoodsCommentListBean commentListBean) {
                        binding.recyclerView.onRefreshData(commentListBean);
                        // Besides filling the list, the whole response is also bound to the
                        // layout.
                        binding.setCommentListBean(commentListBean);
                    }

                    @Override
                    public void onBusinessError(GoodsCommentListBean commentListBean) {
                        binding.recyclerView.onRefreshError(commentListBean);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // A network failure has no response body, so null is passed.
                        binding.recyclerView.onRefreshError(null);
                    }
                });
    }
}
