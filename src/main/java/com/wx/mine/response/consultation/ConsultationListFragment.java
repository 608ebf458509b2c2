/*
 * Shows one page of consultations filtered by a type code, loading lazily. The list is built only
 * when the view exists (loaded) and the page is visible (visible), and the two flags are set from
 * onViewCreated and setUserVisibleHint in either order. Pages of 10 are requested from
 * pageQueryConsults: pull-to-refresh asks for the adapter's default page, and loading more asks
 * for its current page. Results go to the list through appendData, and errors only end the
 * refresh. The type code comes from the pager adapter and is kept across recreation through the
 * saved state.
 */
package com.wx.mine.response.consultation;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.BaseFragment;
import com.wx.databinding.ConsultationListFragmentBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.ConsultApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.ConsultPageBean;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

public class ConsultationListFragment extends BaseFragment {

    /**
     * 咨询List的View绑定
     */
    private ConsultationListFragmentBinding binding;

    /**
     * 是否显示
     */
    private boolean visible;

    /**
     * 是否加载
     */
    private boolean loaded;

    /**
     * 项目Adapter
     */
    private ConsultationAdapter adapter;

    /**
     * 详情类型
     */
    private String type;

    /*
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ConsultationListFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_consultation_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marked before the visibility check so a later setUserVisibleHint call knows the binding
        // now exists.
        loaded = true;
        // Covers a visibility hint that arrived before the view was created.
        if (visible) {
            initList();
        }
    }

    /**
     * 监听Fragment显示和隐藏
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This hint can arrive before onCreateView, so the loaded flag keeps initList from
        // touching a null binding.
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        // Runs every time the page becomes visible again. Each run builds a new adapter and starts
        // loading from the beginning.
        if (loaded && visible) {
            initList();
        }
    }

    /**
     * 初始化项目List，中间显示
     */
    private void initList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        /**
         * 初始化适配器
         */
        adapter = new ConsultationAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        /**
         * 添加下拉刷新监听
         */
        binding.recyclerView.setOnRefreshListener(new RefreshRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always reloads the default page, which ConsultationAdapter.setData
                // treats as a replacement.
                loadPage(adapter.getDefaultPage());
            }
        });

        /**
         * 添加上拉加载监听
         */
        binding.recyclerView.setOnLoadingListener(new RefreshRecyclerView.OnLoadingListener() {
            @Override
            public void onLoading() {
                // Asks for whatever page number the adapter currently holds, and setData appends
                // that page.
                loadPage(adapter.getPage());
            }
        });

        binding.recyclerView.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                // The tapped row's position indexes the adapter's list directly to get the goods
                // id for the details screen.
                intent.putExtra("goodsId", adapter.getItem(position).getGoodsId());
                startActivity(intent);
            }
        });

        /**
         * 马上开启一次刷新，加载数据
         */
        binding.recyclerView.startLoadMore();
    }

    /**
     * 咨询类型
     * @param type
     */
    public void setType(String type) {
        // Called by the pager adapter right after construction. The value is kept only in this
        // field until onSaveInstanceState stores it.
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the type only when setType was not called, as happens when the system recreates
        // this fragment from saved state instead of through the pager adapter.
        if (type == null && savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    /**
     * 加载指定页的咨询列表
     * @param page
     */
    private void loadPage(int page) {
        // Page size is fixed at 10, and type is passed through unchanged, including null if it was
        // never set.
        ApiClient.getRetrofit()
                .create(ConsultApi.class)
                .pageQueryConsults(page, 10, type)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(getContext()) {
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void onBusinessError(BaseResponse response) {
                        // A business error only ends the refresh, so rows already loaded stay
                        // visible.
                        onFailure((ConsultPageBean) response);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        onSuccess((ConsultPageBean) response);
                    }

                    public void onSuccess(ConsultPageBean consultPage) {
                        binding.recyclerView.appendData(consultPage);
                    }

                    public void onFailure(ConsultPageBean consultPage) {
                        binding.recyclerView.finishRefresh();
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        binding.recyclerView.finishRefresh();
                    }
                });
    }
}
