/*
 * Lists life articles in a RefreshRecyclerView and opens the detail screen when one is tapped. The
 * first load starts only once the view exists and the fragment is visible. Two flags track this
 * because setUserVisibleHint can arrive before or after onViewCreated. For each page the refresh
 * view asks the task listener for a request: requestPage fetches ten articles and reports success,
 * business error or network error back to the refresh view, which feeds the adapter. The
 * Subscription returned as task data is unsubscribed when the refresh view hands it back through
 * setTaskData.
 */
package com.wx.mine.setting.about.niubuylife;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.FragmentNbuyLifeBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AppApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LifeArticle;
import com.wx.retrofit.bean.LifeArticlePage;
import com.wx.widget.DividerDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NBuyLifeFragment extends BaseFragment {
    private FragmentNbuyLifeBinding binding;
    private NBuyLifeAdapter adapter;
    /**
     * Together with isVisibleToUser, gates ensureViews: whichever callback sees both flags true
     * triggers the load.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nbuy_life, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
        isViewCreated = true;
        // Handles the case where the visible hint arrived before the view was created.
        if (isVisibleToUser)
            binding.mRecyclerView.ensureViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Handles the case where the fragment becomes visible after its view exists, and again on
        // every later hint of true.
        if (isViewCreated && isVisibleToUser)
            binding.mRecyclerView.ensureViews();
    }

    private void setupList() {
        adapter = new NBuyLifeAdapter(getContext());
        binding.mRecyclerView.setAdapter(adapter);
        binding.mRecyclerView.addItemDecoration(new DividerDecoration(getContext())
                .setDivider(0.5f, R.color.colorDivider));
        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder itemHolder, int position) {
                LifeArticle bean = adapter.getItem(position);
                Intent intent = new Intent(getContext(), NBuyLifeDetailActivity.class);
                // The keys "lifeId" and "title" must match the keys NBuyLifeDetailActivity reads
                // from its extras.
                intent.putExtra("lifeId", bean.getLifeId());
                intent.putExtra("title", bean.getLifeTite());
                startActivity(intent);
            }
        });
        binding.mRecyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int currentPage) {
                // The Subscription returned here is what the refresh view later passes back to
                // setTaskData.
                return loadPage(currentPage);
            }

            public Subscription loadPage(int currentPage) {
                return requestPage(currentPage);
            }

            @Override
            public void setTaskData(Object taskData) {
                // The cast assumes the task data is the Subscription produced by createTaskData.
                cancelRequest((Subscription) taskData);
            }

            public void cancelRequest(Subscription subscription) {
                subscription.unsubscribe();
            }
        });
    }

    private Subscription requestPage(int currentPage) {
        AppApi api = ApiClient.getRetrofit().create(AppApi.class);
        // The page number is passed as given; the page size goes to the API as the string "10".
        return api.pageQueryArticles(currentPage, "10")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleData((LifeArticlePage) response);
                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        // A business error still carries a response body, and it is passed to the
                        // refresh view unchanged.
                        handleError((LifeArticlePage) response);
                    }

                    @Override
                    public void onNetworkError(Throwable t) {
                        // A network failure has no response body, so null is passed.
                        binding.mRecyclerView.onRefreshError(null);
                    }

                    public void handleData(LifeArticlePage articlePage) {
                        binding.mRecyclerView.onRefreshData(articlePage);
                    }

                    public void handleError(LifeArticlePage articlePage) {
                        binding.mRecyclerView.onRefreshError(articlePage);
                    }
                });

    }
}
