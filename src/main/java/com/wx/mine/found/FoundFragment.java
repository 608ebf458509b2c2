/*
 * Shows one tag's article feed inside the found pager and loads it lazily. The first request
 * starts only once the view exists and the page is visible, which viewCreated and userVisible
 * track. Pages come from the RefreshRecyclerView task listener, which calls loadPage, and each
 * response goes back to the recycler view holding FoundArticleAdapter. A row tap opens
 * FoundDetailsActivity for that article, and a tap on the row's own click target sends a praise
 * toggle. A RESULT_OK from the details screen reloads the feed.
 */
package com.wx.mine.found;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.FragmentFoundBinding;
import com.wx.basic.BaseFragment;
import com.wx.mine.found.details.FoundDetailsActivity;
import com.wx.retrofit.api.FindApi;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.bean.ArticleBean;
import com.wx.retrofit.bean.ArticlePage;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.FoundTagItemBean;
import com.wx.util.DecimalUtil;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoundFragment extends BaseFragment {

    private FragmentFoundBinding binding;
    private FoundArticleAdapter adapter;
    /**
     * Set by FoundPagerAdapter right after construction and restored from saved state on
     * recreation. loadPage reads it on every request, so it must be present before the first load.
     */
    private FoundTagItemBean tagItem;
    private boolean viewCreated;
    private boolean userVisible;

    public void setTagItem(FoundTagItemBean tagItem) {
        this.tagItem = tagItem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_found, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();

        // A fragment that the system rebuilds is created without setTagItem being called, so the
        // tag comes back from the bundle written in onSaveInstanceState, before any load can
        // start.
        if (savedInstanceState != null) {
            tagItem = (FoundTagItemBean) savedInstanceState.get("foundTagItemBean");
        }

        viewCreated = true;

        // load only once the page is both created and shown in the pager
        if (userVisible) {
            binding.recyclerView.ensureViews();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("foundTagItemBean", tagItem);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The pager can set visibility before the view exists, while binding is still null;
        // viewCreated guards that case, and onViewCreated repeats the check for the opposite
        // order.
        if (viewCreated && userVisible) {
            binding.recyclerView.ensureViews();
        }
    }

    private void setupRecyclerView() {
        adapter = new FoundArticleAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        // This listener gets taps from the click target bound inside each row; the separate
        // RefreshRecyclerView listener set below opens the details screen.
        adapter.setItemClickListener(new FoundArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                togglePraise(position);
            }
        });
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(getContext())
                .addTopSpaceIf(10, true)
                .addBottomSpace(10));

        adapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder viewHolder, int position) {
                ArticleBean article = adapter.getArticle(position);
                Intent intent = new Intent(getContext(), FoundDetailsActivity.class);
                intent.putExtra("articleId", article.getArticleId());
                // Request code 1 is matched in onActivityResult to reload the list when the
                // details screen reports a change.
                startActivityForResult(intent, 1);
            }
        });

        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Subscription createTaskData(int page) {
                return loadPage(page);
            }

            // The object passed here is cast to a Subscription and unsubscribed, which stops that
            // request's callbacks from being delivered.
            @Override
            public void setTaskData(Object data) {
                ((Subscription) data).unsubscribe();
            }
        });
    }

    private Subscription loadPage(int page) {
        // Each call asks for one page of 20 articles filtered by the tag's id, comment flag and
        // relation type. Callbacks run on the main thread, where binding can be touched.
        return ApiClient.getRetrofit().create(FindApi.class).pageQueryFinds(tagItem.getTagId(), tagItem.getIsComment(), tagItem.getRelationType(), page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ArticlePage>(getContext()) {
                    @Override
                    public void onBusinessError(ArticlePage articlePage) {
                        onRefreshError(articlePage);
                    }

                    @Override
                    public void onSuccess(ArticlePage articlePage) {
                        onRefreshData(articlePage);
                    }

                    // A network failure passes null to onRefreshError, while a business error
                    // passes the server's page, so only business errors carry the response.
                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.onRefreshError(null);
                    }

                    // These two are left empty and replace whatever ApiSubscriber does for
                    // loading, so the subscriber itself shows nothing while a page loads.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    protected void onRefreshData(ArticlePage baseResponse) {
                        binding.recyclerView.onRefreshData(baseResponse);
                    }

                    protected void onRefreshError(ArticlePage response) {
                        binding.recyclerView.onRefreshError(response);
                    }
                });
    }

    private void togglePraise(int position) {
        final ArticleBean article = adapter.getArticle(position);
        ApiClient.getRetrofit().create(FindApi.class).addFindPraise(article.getArticleId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // The flag flips only after the server accepts the call, and the count
                        // moves with it. A newly praised article has "1" added through
                        // DecimalUtil.add2, and an unpraised one has "1" subtracted through
                        // subtract2. The article is the same object held in the adapter's list, so
                        // the change happens in place.
                        article.setPraise(!article.isPraise());
                        if (article.isPraise()) {
                            article.setPraiseCount(DecimalUtil.add2(article.getPraiseCount(), "1"));
                        } else {
                            article.setPraiseCount(DecimalUtil.subtract2(article.getPraiseCount(), "1"));
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 from the details screen is handled here and other codes go to the
        // superclass. A details screen that returns without RESULT_OK leaves the list as it is.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                binding.recyclerView.ensureViews();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
