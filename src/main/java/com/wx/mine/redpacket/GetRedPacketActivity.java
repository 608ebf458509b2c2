/*
 * Runs a full-screen draw in which the user taps one of the face-down cards in a three-column grid
 * to open a red packet. The extras choose the mode: with "isConsume" true, the default, the
 * remaining draw count is shown and each win opens GetRedPacketResultActivity; with it false a tip
 * line is shown and wins appear as a toast. Card pictures come from one list request kept in the
 * adapter. A tap calls openCard, and the reply reveals the grid with the tapped slot marked,
 * blocks further taps and stores redId and memberTerminalCode for sharing. Drawing is allowed
 * again through the refresh button or a confirmed return from ShareActivity.
 */
package com.wx.mine.redpacket;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.wx.basic.BaseActivity;
import com.wx.basic.BasicApp;
import com.wx.databinding.ActivityGetRedpacketBinding;
import com.wx.goods.details.ShareActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MemberBalanceApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.OpenCardInfo;
import com.wx.retrofit.bean.OpenCardOption;
import com.wx.retrofit.bean.PicList;
import com.wx.retrofit.bean.SettingResponse;
import com.wx.retrofit.bean.ShareBean;
import com.pridera.R;
import com.pridera.refresh.RefreshAdapter;
import com.pridera.refresh.RefreshRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetRedPacketActivity extends BaseActivity {
    private ActivityGetRedpacketBinding binding;
    private String lotteryNum;
    /**
     * Cleared after each draw and set again by the refresh button or a confirmed share; taps are
     * ignored while it is false.
     */
    private boolean canDraw = true;
    private RedPacketGridAdapter redPacketAdapter;
    private String redId;//红包编号
    /**
     * The card picture list from fetchPrizePicList, which the adapter uses to look up each card's
     * picture.
     */
    private PicList redPacketInfo;
    /**
     * True when the screen counts remaining draws and shows a result screen; false when it shows
     * tip texts and toasts instead.
     */
    private boolean isConsume;
    private String merchantId;
    private String merchantType;
    /**
     * Starts empty and is replaced by each draw reply; together with redId it goes into the share
     * link.
     */
    private String memberTerminalCode = "";//获取红包的终端号码编号
    /**
     * True from a tap until that tap's openCard request ends in success or error, so quick
     * repeated taps send only one request.
     */
    private boolean drawing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityGetRedpacketBinding) DataBindingUtil.setContentView(this, R.layout.activity_get_redpacket);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            // A missing flag counts as consume mode.
            isConsume = bundle.getBoolean("isConsume", true);
            if (!isConsume) {
                binding.chanceView.setVisibility(View.INVISIBLE);
                binding.tipView.setVisibility(View.VISIBLE);
                // The tip congratulates the user on getting one draw chance.
                binding.tipView.setText("恭喜您获得一次抽奖机会");
            } else {
                binding.chanceView.setVisibility(View.VISIBLE);
                binding.tipView.setVisibility(View.INVISIBLE);
            }
            lotteryNum = bundle.getString("lotteryNum");
            merchantId = bundle.getString("merchant_id", "");
            merchantType = bundle.getString("merchant_type", "");
            // A count of "0" is shown as blank, and any other value, null included, is shown as
            // given.
            if (!TextUtils.isEmpty(lotteryNum) && "0".equals(lotteryNum)) {
                binding.setRedpacketCount("");
            } else {
                binding.setRedpacketCount(lotteryNum);
            }
            // The grid is set up before the picture list is requested, so the reply finds the
            // adapter already created and hands the list to it.
            initGrid();
            requestRedPacketInfo();
            bindCloseClick();
            bindRefreshClick();
            bindShareClick();
        }
    }

    private void requestRedPacketInfo() {
        ApiClient.getRetrofit()
                .create(MemberBalanceApi.class)
                .fetchPrizePicList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onPicListLoaded((PicList) response);
                    }

                    public void onPicListLoaded(PicList response) {
                        redPacketInfo = response;
                        if (redPacketAdapter != null) {
                            redPacketAdapter.setRedPacketInfo(redPacketInfo);
                        }
                    }
                });
    }

    private void bindCloseClick() {
        binding.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing reports RESULT_OK even when nothing was drawn.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    private void initGrid() {
        redPacketAdapter = new RedPacketGridAdapter(this);
        // Three columns, which matches the column arithmetic in GridSpacingItemDecoration.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(GetRedPacketActivity.this, 3));
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(this));
        binding.recyclerView.setAdapter(redPacketAdapter);

        redPacketAdapter.setOnItemClickListener(new RefreshRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(RefreshAdapter.BaseViewHolder baseViewHolder, int position) {
                if (canDraw && !drawing) {
                    drawing = true;
                    drawRedPacket(position);
                }
            }
        });
        // Null data makes the adapter show nine face-down cards.
        redPacketAdapter.setRedPacketData((OpenCardInfo) null);
    }

    private void bindRefreshClick() {
        binding.setDrawClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-enables drawing and turns the grid back to face-down cards; redId and
                // memberTerminalCode from the last draw are kept.
                canDraw = true;
                redPacketAdapter.setRedPacketData((OpenCardInfo) null);
            }
        });
    }

    private void bindShareClick() {
        binding.setShareClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share texts are fetched fresh on each tap, and nothing opens until the reply
                // arrives.
                ApiClient.getRetrofit()
                        .create(MemberBalanceApi.class)
                        .fetchShareCommentSetting()
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(GetRedPacketActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                onSettingLoaded((SettingResponse) response);
                            }

                            public void onSettingLoaded(SettingResponse response) {
                                ShareBean shareBean = new ShareBean();
                                shareBean.setTitle(response.getSetting().getConsumptionTitle());
                                shareBean.setContent(response.getSetting().getConsumptionContent());
                                String content = response.getSetting().getSharePageRegistrationContent();
                                //编码两次
                                String contentStr = null;
                                try {
                                    // Encoded twice: for example a space becomes "+" and then
                                    // "%2B", and "%" becomes "%25", so the value is still encoded
                                    // once after a single decoding step.
                                    contentStr = URLEncoder.encode(URLEncoder.encode(content, "UTF-8"), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    // If UTF-8 is reported unsupported, the raw text is used
                                    // without encoding.
                                    contentStr = response.getSetting().getSharePageRegistrationContent();
                                }
                                // Only the registration content is encoded. The other query values
                                // are appended as they stand, with redId and memberTerminalCode
                                // taken from the most recent draw, and the link ends in a fragment
                                // path after the query.
                                shareBean.setLinkUrl(ApiClient.START_URL + "?" + "merchantId=" + merchantId + "&redId=" + redId + "&merchantType=" + merchantType + "&memberTerminalCode=" + memberTerminalCode +
                                        "&sharePageRegistrationContent=" + contentStr +
                                        "&sharePageRegistrationLink=" + response.getSetting().getSharePageRegistrationLink() +
                                        "&type=android#/index/lifeShare");
                                shareBean.setPictureUrl(response.getSetting().getConsumptionImgUrl());
                                Intent intent = new Intent(GetRedPacketActivity.this, ShareActivity.class);
                                intent.putExtra("type", "type_red_packet");
                                intent.putExtra("shareBean", shareBean);
                                intent.putExtra("redId", redId);
                                // Request code 1 ties this call to onActivityResult, where a
                                // RESULT_OK return grants one more draw.
                                startActivityForResult(intent, 1);
                            }
                        });
            }
        });
    }

    private void drawRedPacket(int position) {
        ApiClient.getRetrofit()
                .create(MemberBalanceApi.class)
                .openCard()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        drawing = false;
                    }
                })
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onOpenCardInfoLoaded((OpenCardInfo) response);
                    }

                    // Both hooks are overridden as no-ops, replacing whatever ApiSubscriber does
                    // in them for this request.
                    @Override
                    public void showLoading() {

                    }

                    @Override
                    public void hideLoading() {

                    }

                    public void onOpenCardInfoLoaded(OpenCardInfo response) {
                        // Reported as soon as a draw succeeds, so the caller sees RESULT_OK after
                        // any successful draw.
                        setResult(Activity.RESULT_OK);
                        // Blocks further taps until the refresh button or a confirmed share sets
                        // it back.
                        canDraw = false;
                        redId = response.getRedId();
                        memberTerminalCode = response.getMemberTerminalCode();
                        // Outside consume mode the close button disappears. The draw button
                        // appears only when ifShare is "1", with a tip saying a share earns one
                        // more draw; otherwise the tip shows the prize prompt.
                        if (!isConsume) {
                            binding.closeButton.setVisibility(View.GONE);
                            if ("1".equals(response.getIfShare())) {
                                binding.drawButton.setVisibility(View.VISIBLE);
                                binding.tipView.setText("分享后可再抽奖一次");
                            } else {
                                binding.drawButton.setVisibility(View.GONE);
                                binding.tipView.setText(response.getOpenCar().getPrompt());
                            }
                        } else {
                            // The remaining count is parsed as a number. "0" or "-1" hides the
                            // close button and blanks the count, while "2" or an empty value keeps
                            // the close button visible and shows the text as given.
                            if (!TextUtils.isEmpty(response.getNowOpenCardNum()) && Double.parseDouble(response.getNowOpenCardNum()) <= 0) {
                                binding.closeButton.setVisibility(View.GONE);
                                binding.setRedpacketCount("");
                            } else {
                                binding.closeButton.setVisibility(View.VISIBLE);
                                //剩余抽奖次数全返回前台显示
                                binding.setRedpacketCount(response.getNowOpenCardNum());
                            }
                        }
                        // The won card is marked checked and inserted at the tapped index, so it
                        // appears where the user tapped. For example, with eight other options and
                        // a tap on position 4, the old items 4 to 7 move to 5 to 8 and the grid
                        // holds nine cards.
                        OpenCardOption optedCard = new OpenCardOption(response.getOpenCar().getOpenCardMny(), response.getOpenCar().getType(), true);
                        response.getOtherCar().add(position, optedCard);
                        // Setting the data replaces the face-down placeholders with the revealed
                        // list.
                        redPacketAdapter.setRedPacketData(response);
                        if (isConsume) {
                            Intent intent = new Intent(GetRedPacketActivity.this, GetRedPacketResultActivity.class);
                            intent.putExtra("redPacketCount", response.getOpenCar().getOpenCardMny());
                            intent.putExtra("redPacketPrompt", response.getOpenCar().getPrompt());
                            // Passes a flag rather than the type: it is true only for type "4",
                            // which the adapter also shows in the open-card style.
                            intent.putExtra("redPacketType", "4".equals(response.getOpenCar().getType()));
                            startActivity(intent);
                        } else {
                            GetRedPacketActivity.this.showToast(response.getOpenCar().getPrompt());
                        }
                    }
                });
    }

    /**
     * The back key is ignored, so the screen closes only through the close button.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Unlike the exchange popups, an outside touch does not close this window.
        setFinishOnTouchOutside(false);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = BasicApp.screenWidth;
        params.height = BasicApp.screenHeight;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a share confirmed with RESULT_OK on request 1 restores a draw; cancelling the share
        // leaves drawing disabled.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            canDraw = true;
            binding.drawButton.setVisibility(View.INVISIBLE);
            // The tip returns to the one-more-chance text that onCreate sets outside consume mode.
            binding.tipView.setText("恭喜您获得一次抽奖机会");
            redPacketAdapter.setRedPacketData((OpenCardInfo) null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
