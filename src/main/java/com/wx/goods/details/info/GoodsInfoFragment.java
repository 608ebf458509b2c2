/*
 * Shows one product's details: an image carousel with a page counter, actions for buying, calling,
 * the merchant and a map, a two-column property grid, comments and recommended goods shown three
 * to a page. The product comes from setGoodsDetails before the view is built, or after recreation
 * from the parcel written by onSaveInstanceState. onViewCreated then binds it and runs the init
 * methods, which read the shared goodsInfo and goodsDetails fields. The phone-call flow keeps its
 * PermissionRequester in a field so that onRequestPermissionsResult can hand the system's answer
 * back to it.
 */
package com.wx.goods.details.info;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wx.basic.TextFormat;
import com.wx.databinding.FragmentGoodsInfoBinding;
import com.wx.goods.buy.BuyGoodsActivity;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.goods.details.comment.GoodsCommentListActivity;
import com.wx.goods.details.comment.GoodsCommentDividerDecoration;
import com.wx.goods.details.comment.GoodsCommentListAdapter;
import com.wx.map.MapActivity;
import com.wx.merchant.info.MerchantInfoActivity;
import com.wx.retrofit.bean.GoodsDetailsBean;
import com.wx.retrofit.bean.GoodsInfoBean;
import com.wx.retrofit.bean.GoodsItemBean;
import com.wx.util.PermissionRequester;
import com.wx.util.Validator;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

/**
 * 商品信息。内附推荐商品
 */
public class GoodsInfoFragment extends Fragment {

    /**
     * Whole product response, saved and restored under the key goodsDetailsBean.
     */
    private GoodsDetailsBean goodsDetails;
    /**
     * Cached goodsDetails.getGoodsInfo(), read by the banner, call, merchant, map and property
     * code.
     */
    private GoodsInfoBean goodsInfo;

    private FragmentGoodsInfoBinding binding;

    /**
     * Null until the call button is first tapped while a phone number is present.
     */
    private PermissionRequester permissionHelper;

    /**
     * On a first launch this must run before the view is created, because onViewCreated then reads
     * both fields without checking for null.
     */
    public void setGoodsDetails(GoodsDetailsBean goodsDetails){
        this.goodsDetails = goodsDetails;
        goodsInfo = this.goodsDetails.getGoodsInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_info, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When a saved state exists, the product is read back from it and replaces whatever
        // setGoodsDetails stored; if nothing was saved under the key, the view is left unbound.
        if (savedInstanceState != null){
            goodsDetails = (GoodsDetailsBean) savedInstanceState.get("goodsDetailsBean");
            if (goodsDetails == null) return;
            goodsInfo = goodsDetails.getGoodsInfo();
        }
        // The comment list has to be on the binding before initComments runs, because initComments
        // reads it back from the binding.
        binding.setGoodsInfo(goodsInfo);
        binding.setCommentBean(goodsDetails.getGoodsCommentList());
        initBanner();
        initBuyButton();
        initCallButton();
        initMerchantButton();
        initMapButton();
        initProps();
        initComments();
        initRecommended();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as a parcelable so that onViewCreated can restore it after recreation.
        outState.putParcelable("goodsDetailsBean", goodsDetails);
    }

    private void initBanner(){
        binding.viewPager.setAdapter(new BannerPagerAdapter(getContext(), goodsInfo.getPictureUrlArray()));
        // The counter starts at page 1 of N; the last argument is 1 because that page number has
        // one digit.
        binding.setTitleText(TextFormat.resizePrefix(
                getString(R.string.format_fraction, 1, goodsInfo.getPictureUrlArray().length),
                22, 1));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based, and the page number's digit count is passed on: position
                // 9 becomes "10", with length 2.
                String pageText = String.valueOf(position + 1);
                binding.setTitleText(TextFormat.resizePrefix(
                        getString(R.string.format_fraction, position + 1, goodsInfo.getPictureUrlArray().length),
                        22, pageText.length()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initBuyButton(){
        // The buy action is attached through the comment-click binding variable and opens the buy
        // screen in Spec mode.
        binding.setCommentClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, hence the check; the
                // cast assumes the host is GoodsDetailsActivity.
                GoodsDetailsActivity mActivity = (GoodsDetailsActivity) getActivity();
                if (mActivity != null){
                    mActivity.startBuyActivity(BuyGoodsActivity.BuyType.Spec);
                }
            }
        });
    }

    private void initCallButton(){
        binding.setSellerClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no merchant phone number the tap does nothing; otherwise CALL_PHONE is
                // requested and, once granted, a dialog confirms the number before ACTION_CALL
                // dials it.
                if (!TextUtils.isEmpty(goodsInfo.getMerchantTel())) {
                    // Each tap builds and stores a new requester, so onRequestPermissionsResult
                    // forwards to the most recent request.
                    permissionHelper = PermissionRequester.forFragment(GoodsInfoFragment.this)
                            .setListener(new PermissionRequester.PermissionListener() {
                                @Override
                                public void onGranted() {
                                    new ConfirmDialog(getContext(),
                                            getString(R.string.confirm_to_dial_number, goodsInfo.getMerchantTel()),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent callIntent = new Intent(Intent.ACTION_CALL,
                                                            Uri.parse("tel:" + goodsInfo.getMerchantTel()));
                                                    startActivity(callIntent);
                                                }
                                            }).show();
                                }

                                // A denial or a rationale request leaves the screen unchanged.
                                @Override
                                public void onDenied() {
                                }

                                @Override
                                public void onShowRationale(String... permissions) {
                                }
                            }).request(new String[]{Manifest.permission.CALL_PHONE});
                }
            }
        });
    }

    private void initMerchantButton(){
        // Opens the merchant page, passing merchantId as the only extra.
        binding.setSpecClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MerchantInfoActivity.class);
                intent.putExtra("merchantId", goodsInfo.getMerchantId());
                startActivity(intent);
            }
        });
    }

    private void initMapButton(){
        binding.setCouponClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map opens only when both coordinates are non-blank; the merchant's name,
                // address and coordinates are passed as extras.
                if (Validator.isNotBlank(goodsInfo.getLatitude()) && Validator.isNotBlank(goodsInfo.getLongitude())){
                    Intent intent = new Intent(getContext(), MapActivity.class);
                    intent.putExtra("merchantName", goodsInfo.getMerchantName());
                    intent.putExtra("merchantAddress", goodsInfo.getMerchantAddress());
                    intent.putExtra("merchantLatitude", goodsInfo.getLatitude());
                    intent.putExtra("merchantLongitude", goodsInfo.getLongitude());
                    startActivity(intent);
                }
            }
        });
    }

    private void initProps(){
        final PropListAdapter propAdapter = new PropListAdapter(getContext(), goodsInfo.getPropMap());
        binding.propRecycler.setAdapter(propAdapter);
        // Two columns; GridSpacingDecoration relies on this to treat positions 0 and 1 as the top
        // row.
        binding.propRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // 添加格子间距
        binding.propRecycler.addItemDecoration(new GridSpacingDecoration(getContext()));
    }

    private void initComments(){
        GoodsCommentListAdapter commentAdapter = new GoodsCommentListAdapter(getContext());
        // Reads the comment list that onViewCreated put on the binding.
        commentAdapter.setData(binding.getCommentBean());
        binding.commentRecycler.setAdapter(commentAdapter);
        binding.commentRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commentRecycler.addItemDecoration(new GoodsCommentDividerDecoration(getContext()));
        // Tapping any comment, or the view bound to obtainClickListener, opens the full comment
        // list for this product's goodsId; both handlers first check the bound product for null.
        commentAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder holder, int position) {
                GoodsInfoBean info = binding.getGoodsInfo();
                if (info != null) {
                    Intent toComment = new Intent(getContext(), GoodsCommentListActivity.class);
                    toComment.putExtra("goodsId", info.getGoodsId());
                    startActivity(toComment);
                }
            }
        });
        binding.setObtainClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsInfoBean info = binding.getGoodsInfo();
                if (info != null) {
                    Intent toComment = new Intent(getContext(), GoodsCommentListActivity.class);
                    toComment.putExtra("goodsId", info.getGoodsId());
                    startActivity(toComment);
                }
            }
        });
    }

    private void initRecommended(){
        // Tapping a recommended item opens a new details screen for that item's goodsId.
        PopularPagerAdapter popularAdapter = new PopularPagerAdapter(getContext(),
                goodsDetails.getHotGoodsList(), new PopularPagerAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(GoodsItemBean goods) {
                Intent toDetails = new Intent(getContext(), GoodsDetailsActivity.class);
                toDetails.putExtra("goodsId", goods.getGoodsId());
                startActivity(toDetails);
            }
        });
        binding.popularPager.setAdapter(popularAdapter);
        binding.popularIndicator.setupWithViewPager(binding.popularPager);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to the call-permission requester so that its onGranted can show the
        // dial dialog; before any call tap the field is null and the result is ignored.
        if (permissionHelper != null){
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
