/*
 * Shows one article with its praise state and a paged comment list, and lets the user praise the
 * article or post a comment. The article id comes from the launching intent; without it the screen
 * finishes at once. The first page zips the article info with the first comment page, and the
 * merged page is both bound to the layout and handed to the recycler view. Later pages fetch
 * comments only. A successful praise or comment sets RESULT_OK, which FoundFragment takes as the
 * signal to reload its feed.
 */
package com.wx.mine.found.details;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.BaseActivity;
import com.wx.databinding.FoundDetailsBinding;
import com.wx.retrofit.api.FindApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.ShowPage;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.util.DecimalUtil;
import com.wx.util.Validator;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func2;

import static rx.android.schedulers.AndroidSchedulers.mainThread;
import static rx.schedulers.Schedulers.io;

public class FoundDetailsActivity extends BaseActivity {

    private FoundDetailsBinding binding;
    private DetailsAdapter adapter;
    private String articleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_found_details);
        setupToolbar(binding, R.string.found);

        setupToolbar(binding);

        // FoundFragment puts the id in the "articleId" extra. A missing bundle or missing value
        // ends the screen before any listener or request is set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        articleId = bundle.getString("articleId");
        if (articleId == null) {
            finish();
            return;
        }

        // The listeners must be in place before ensureViews starts the first load, and loadPage
        // compares the page number against the adapter created in initComments.
        initComments();
        initPraise();
        initCommentSubmit();

        binding.recyclerView.ensureViews();
    }

    private void initComments() {
        adapter = new DetailsAdapter(this);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Subscription createTaskData(int page) {
                return loadPage(page);
            }

            private Subscription loadPage(int page) {
                // Only the first page goes through loadDetailsPage, so any request for the first
                // page, including a reload, fetches the article info as well; later pages fetch
                // comments alone.
                return page == adapter.getFirstPage() ? loadDetailsPage(page) : loadCommentPage(page);
            }

            @Override
            public void setTaskData(Object data) {
                ((Subscription) data).unsubscribe();
            }
        });
    }

    // The first page loads the article itself and merges the first page of comments into it
    private Subscription loadDetailsPage(int page) {
        // zip waits for both requests and emits once. If either one fails, the combined stream
        // fails and only the error callbacks run.
        return Observable.zip(
                ApiClient.getRetrofit().create(FindApi.class).fetchFindInfo(articleId),
                ApiClient.getRetrofit().create(FindApi.class).pageQueryFindComments(articleId, page, 20),
                new Func2<ShowPage, ShowPage, ShowPage>() {
                    @Override
                    public ShowPage call(ShowPage baseResponse1, ShowPage baseResponse2) {
                        // The info response keeps its own fields, such as the remark and praise
                        // data, and takes its comment list and total page count from the comment
                        // response, so hasMoreData pages through comments.
                        baseResponse1.setResult(baseResponse2.getResult());
                        baseResponse1.setTotalPageCount(baseResponse2.getTotalPageCount());
                        return baseResponse1;
                    }
                })
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new ApiSubscriber<ShowPage>(this) {
                    @Override
                    public void onBusinessError(ShowPage showPage) {
                        onRefreshError(showPage);
                    }

                    @Override
                    public void onSuccess(ShowPage showPage) {
                        onRefreshData(showPage);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.onRefreshError(null);
                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    protected void onRefreshData(ShowPage baseResponse) {
                        // The layout's page set here is what later praise taps read and change;
                        // comment pages never replace it.
                        binding.setShowPage(baseResponse);
                        binding.recyclerView.onRefreshData(baseResponse);
                    }

                    protected void onRefreshError(ShowPage response) {
                        binding.recyclerView.onRefreshError(response);
                    }
                });
    }

    /**
     * Requests 20 comments per page, the same size as the comment request in the first-page zip,
     * so the page numbers line up.
     */
    private Subscription loadCommentPage(int page) {
        return ApiClient.getRetrofit().create(FindApi.class).pageQueryFindComments(articleId, page, 20)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(new ApiSubscriber<ShowPage>(this) {
                    @Override
                    public void onBusinessError(ShowPage showPage) {
                        onRefreshError(showPage);
                    }

                    @Override
                    public void onSuccess(ShowPage showPage) {
                        onRefreshData(showPage);
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        binding.recyclerView.onRefreshError(null);
                    }

                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    protected void onRefreshData(ShowPage baseResponse) {
                        // Later pages go only to the recycler view and do not rebind the layout's
                        // page.
                        binding.recyclerView.onRefreshData(baseResponse);
                    }

                    protected void onRefreshError(ShowPage response) {
                        binding.recyclerView.onRefreshError(response);
                    }
                });
    }

    /**
     * The praise toggles locally only after the server accepts the call. It reads the page bound
     * by the first load, so taps before that load succeeds send nothing.
     */
    private void initPraise() {
        binding.setPraiseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.getShowPage() == null) {
                    return;
                }
                ApiClient.getRetrofit().create(FindApi.class).addFindPraise(articleId)
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(FoundDetailsActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                ShowPage showPage = binding.getShowPage();
                                // The bound page is changed in place: the flag flips first, then
                                // the count is raised or lowered by "1" through DecimalUtil to
                                // match the new flag.
                                showPage.setPraised(!showPage.isPraised());
                                if (showPage.isPraised()) {
                                    showPage.setPraiseCount(DecimalUtil.add2(showPage.getPraiseCount(), "1"));
                                } else {
                                    showPage.setPraiseCount(DecimalUtil.subtract2(showPage.getPraiseCount(), "1"));
                                }
                                // RESULT_OK tells FoundFragment, which started this screen with
                                // request code 1, to reload its list so the new praise state shows
                                // there.
                                setResult(Activity.RESULT_OK);
                            }
                        });
            }
        });
    }

    private void initCommentSubmit() {
        binding.setCommentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = binding.commentInput.getText().toString();
                // Blank input, as judged by Validator.isNotBlank, sends nothing and leaves the
                // text in place.
                if (!Validator.isNotBlank(content)) {
                    return;
                }
                ApiClient.getRetrofit().create(FindApi.class).addFindComment(articleId, content)
                        .subscribeOn(io())
                        .observeOn(mainThread())
                        .subscribe(new ApiSubscriber<BaseResponse>(FoundDetailsActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse baseResponse) {
                                // After the server accepts the comment, the input is cleared, the
                                // list is asked to load again so the new comment can appear, and
                                // RESULT_OK is set for the caller.
                                binding.commentInput.setText("");
                                binding.recyclerView.ensureViews();
                                setResult(Activity.RESULT_OK);
                            }
                        });
            }
        });
    }
}
