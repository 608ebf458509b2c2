/*
 * Shows the first page of the merchant details screen: a three-column list driven by a
 * MerchantDetailsAdapter, plus actions for paying, the map, dialing, comments, related merchants
 * and the merchant's web page. The details bean arrives through setDetails from the pager adapter,
 * is saved as parcelables with the instance state, is restored in onViewCreated and is then handed
 * to the recycler view. Refresh reruns the parent activity's combined request and cancels it
 * through the returned subscription. A permission requester created by the dial action receives
 * the permission results forwarded from onRequestPermissionsResult.
 */
package com.wx.life.details.info;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.databinding.FragmentLifeMerchantInfoBinding;
import com.wx.life.details.LifeMerchantDetailsActivity;
import com.wx.life.details.comment.LifeMerchantCommentListActivity;
import com.wx.life.pay.LifePayActivity;
import com.wx.map.MapActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.bean.LifeContentItemBean;
import com.wx.retrofit.bean.LifeMerchantDetailsBean;
import com.wx.retrofit.bean.LifeMerchantInfoBean;
import com.wx.retrofit.bean.LoginUser;
import com.wx.util.PermissionRequester;
import com.wx.util.Validator;
import com.wx.web.X5WebActivity;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;

/**
 * 本地生活商家详细信息页面（第一个页面）
 */
public class LifeMerchantInfoFragment extends Fragment {
    private FragmentLifeMerchantInfoBinding binding;
    private GridLayoutManager layoutManager;
    /**
     * Merchant info taken from details. Every click handler below reads it, so it must be set
     * before any of them can run.
     */
    private LifeMerchantInfoBean info;
    private LifeMerchantDetailsBean details;
    private MerchantDetailsAdapter adapter;
    /**
     * Created on the first dial attempt; null before that.
     */
    private PermissionRequester permissionRequest;

    /**
     * One listener serves both the adapter rows and the data-binding layout, which receives it as
     * its view model.
     */
    private MerchantDetailsAdapter.OnDetailsActionListener clickListener = new MerchantDetailsAdapter.OnDetailsActionListener() {
        @Override
        public void onInfoViewClick(View view) {
            // Paying needs a logged-in user. Without one, login opens, and the pay screen is not
            // shown on return.
            if (LoginUser.read() == null) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            } else {
                LifeMerchantInfoBean merchantInfo = details.getMerchantInfo();
                Intent intent = new Intent(getContext(), LifePayActivity.class);
                intent.putExtra("merchantId",merchantInfo.getMerchantId());
                intent.putExtra("merchantName",merchantInfo.getMerchantName());
                startActivity(intent);
            }

        }

        @Override public void onOtherViewClick(View view) {
            //查看地图
            if (Validator.isNotBlank(info.getLatitude()) && Validator.isNotBlank(info.getLongitude())) {
                Intent intent = new Intent(getContext(), MapActivity.class);
                intent.putExtra("merchantName", info.getMerchantName());
                intent.putExtra("merchantAddress", info.getAddress());
                intent.putExtra("merchantLatitude", info.getLatitude());
                intent.putExtra("merchantLongitude", info.getLongitude());
                startActivity(intent);
            }
        }

        @Override public void onPayViewClick(View view) {
            // Dialing runs in stages: a non-empty number, then the CALL_PHONE grant, then a
            // confirm dialog, and only confirming the dialog places the call. A denial or a
            // rationale request does nothing.
            if(!TextUtils.isEmpty(info.getMerchantTel())){
                permissionRequest = PermissionRequester.forFragment(LifeMerchantInfoFragment.this)
                        .setListener(new PermissionRequester.PermissionListener() {
                            @Override public void onShowRationale(String... permissionQueries) {}
                            @Override public void onDenied() {}
                            @Override
                            public void onGranted() {
                                String merchantTel = info.getMerchantTel();
                                new ConfirmDialog(getContext(), getString(R.string.confirm_to_dial_number, merchantTel),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The number is read again when the dialog is
                                                // confirmed, so the call uses the info held at that
                                                // moment.
                                                String merchantTel = info.getMerchantTel();
                                                Intent intent = new Intent(Intent.ACTION_CALL,
                                                        Uri.parse("tel:" + merchantTel));
                                                startActivity(intent);
                                            }
                                        }).show();
                            }
                        }).request(new String[]{"android.permission.CALL_PHONE"});
            }
        }

        @Override public void onMoreCommentsClick() {
            Intent intent = new Intent(getContext(), LifeMerchantCommentListActivity.class);
            // The full comment list is opened by merchant id alone; the details bean carries only
            // the first three comments.
            intent.putExtra("merchantId", info.getMerchantId());
            startActivity(intent);
        }

        @Override public void onPopularItemClick(LifeContentItemBean item) {
            // Opens another details screen with the same three extras the activity reads, so a
            // related merchant loads fresh with its own coordinates.
            Intent intent = new Intent(getContext(), LifeMerchantDetailsActivity.class);
            intent.putExtra("merchantId", item.getMerchantId());
            intent.putExtra("merchantLongitude",item.getLongitude());
            intent.putExtra("merchantLatitude",item.getLatitude());
            startActivity(intent);
        }

        @Override public void onAlbumViewClick(View view) {
            Intent intent = new Intent(getContext(), X5WebActivity.class);
            intent.putExtra("title", info.getMerchantName());
            intent.putExtra("url", info.getVrH5Url());
            startActivity(intent);
        }
    };

    /**
     * Must be called before the fragment's view is created. details must be non-null, because its
     * info is read at once.
     */
    public void setDetails(LifeMerchantDetailsBean details) {
        this.details = details;
        info = details.getMerchantInfo();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_life_merchant_info, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Saved state overrides values set by setDetails, so a recreated fragment shows the bean
        // it saved.
        if (savedInstanceState != null) {
            details = (LifeMerchantDetailsBean) savedInstanceState.get("lifeMerchantDetailsBean");
            info = (LifeMerchantInfoBean) savedInstanceState.get("lifeMerchantInfoBean");
        }
        binding.setInfo(info);
        binding.setViewModel(clickListener);
        // The recycler view gets the whole details bean, while the layout binding gets only the
        // merchant info and the listener.
        binding.recyclerView.onRefreshData(this.details);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("lifeMerchantDetailsBean", details);
        outState.putParcelable("lifeMerchantInfoBean", info);
    }

    private void setupRecyclerView() {
        adapter = new MerchantDetailsAdapter(getContext());
        adapter.setListener(clickListener);
        // Three spans per row: view type 0 takes one span, so three such items share a row, and
        // every other type takes all three.
        layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 0 ? 1: 3;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new LifeMerchantDividerDecoration(getContext()));
        binding.recyclerView.addScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The expanded flag becomes true once the first visible item is at position 1 or
                // later, meaning item 0 is fully off screen. It turns false when item 0 comes
                // back.
                binding.setExpanded(layoutManager.findFirstVisibleItemPosition() >= 1);
            }
        });

        // The refresh task is the activity's loadDetails subscription. setTaskData treats whatever
        // task object it receives as that subscription and unsubscribes it.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int pageNum) {
                return loadDetailsTask(pageNum);
            }

            @Override
            public void setTaskData(Object taskData) {
                unsubscribeTask((Subscription) taskData);
            }

            public Subscription loadDetailsTask(int pageNum) {
                LifeMerchantDetailsActivity activity = (LifeMerchantDetailsActivity) getActivity();
                // Returns null when the fragment is no longer attached to an activity.
                return activity == null ? null : activity.loadDetails();
            }

            public void unsubscribeTask(Subscription task) {
                task.unsubscribe();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Null until a dial attempt has created the requester; results arriving before that are
        // dropped.
        if (permissionRequest != null) {
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
