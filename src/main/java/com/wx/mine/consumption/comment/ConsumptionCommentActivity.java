/*
 * Lets the user rate a consumption order item and comment on it, with pictures. It loads the order
 * item named by the "orderItemId" extra and tracks the comment's length. Pictures are added one at
 * a time through a picker with cropping, and the chosen list is kept across recreation through the
 * saved state. Submitting sends both star scores, the text and at most three pictures, then opens
 * the comment result screen and closes this one.
 */
package com.wx.mine.consumption.comment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belvebex.library.picture.picker.PicturePickerActivity;
import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityConsumptionCommentBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.LinePayApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.OrderItemsBean;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.UploadPictureLayout;
import com.pridera.R;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;

public class ConsumptionCommentActivity extends BaseActivity {

    private ActivityConsumptionCommentBinding binding;
    private String orderItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consumption_comment);
        setupToolbar(binding, R.string.complete_comment);
        setupToolbar(binding);

        Bundle extras = getIntent().getExtras();
        // With no extras there is no order item to comment on, so the screen closes.
        if (extras == null) {
            finish();
            return;
        }
        // Can be null if the key is absent; it is passed as it is to the load call and to the
        // result screen.
        orderItemId = extras.getString("orderItemId");

        initSubmitButton();
        initCommentWatcher();
        initPictureUpload();

        // Restores the picked pictures after recreation, such as a rotation, from the list saved
        // by onSaveInstanceState under the same key.
        if (savedInstanceState != null) {
            ArrayList<Uri> uriList = savedInstanceState.getParcelableArrayList("pictureUriList");
            binding.uploadPictureLayout.setPictureList(uriList);
        }

        // Runs after the listeners are set up; the loaded order is what lets submit go ahead.
        loadOrderItem();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current picture Uris so that onCreate can restore them.
        outState.putParcelableArrayList("pictureUriList", binding.uploadPictureLayout.getPictureList());
    }

    private void initSubmitButton() {
        setToolbarAction(binding, new ActionItem().setText(getString(R.string.submit)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Submit does nothing until the order has loaded, because the request needs the
                // order's items.
                if (binding.getOrder() != null) {
                    double goodsScore = binding.starViewGoods.getStarScore(); // 商品评分
                    double serviceScore = binding.starViewService.getStarScore();  // 服务评分
                    String content = binding.editContent.getText().toString().trim();
                    ArrayList<Uri> uriList = binding.uploadPictureLayout.getPictureList();

                    // 提交信息
                    RequestBody file0 = null, file1 = null, file2 = null;
                    if (uriList != null) {
                        int count = uriList.size();
                        if (count > 0) {
                            // Each picture is read from the file path of its Uri, so the picker
                            // must return Uris that point to files.
                            file0 = RequestBody.create(MediaType.parse("form-data"), new File(uriList.get(0).getPath()));
                        }
                        if (count > 1) {
                            file1 = RequestBody.create(MediaType.parse("form-data"), new File(uriList.get(1).getPath()));
                        }
                        if (count > 2) {
                            file2 = RequestBody.create(MediaType.parse("form-data"), new File(uriList.get(2).getPath()));
                        }
                    }
                    // Both scores are truncated to int, so 4.5 stars is sent as 4. The last
                    // argument is an empty string.
                    ApiClient.getRetrofit().create(LinePayApi.class)
                            .submitMerchantDiscuss(binding.getOrder().getOreItems(), (int)goodsScore,
                                    (int)serviceScore, content, file0, file1, file2, "")
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<BaseResponse>(ConsumptionCommentActivity.this) {

                                @Override
                                public void onSuccess(BaseResponse response) {
                                    // The result is set before finish, so the opening screen sees
                                    // RESULT_OK. The result screen gets the order item id under
                                    // "orderId".
                                    ConsumptionCommentActivity.this.setResult(RESULT_OK);
                                    finish();
                                    Intent intent = new Intent(ConsumptionCommentActivity.this, ConsumptionCommentResultActivity.class);
                                    intent.putExtra("orderId", orderItemId);
                                    startActivity(intent);
                                }

                            });
                }
            }
        }));

    }

    /**
     * 加载订单条目
     */
    private void loadOrderItem() {
        // Fetches the order item to comment on. Setting it on the binding is what lets submit
        // proceed.
        ApiClient.getRetrofit().create(LinePayApi.class).goMerchantDiscuss(orderItemId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(ConsumptionCommentActivity.this) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        showOrder((OrderItemsBean) response);
                    }

                    public void showOrder(OrderItemsBean bean) {
                        binding.setOrder(bean.getOreItems());
                    }

                });
    }

    /**
     * 评论变化监听
     */
    private void initCommentWatcher() {
        binding.editContent.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the bound text length on every edit, including deletions.
                binding.setTextLength(s.length());  // 文本长度
            }

            public void afterTextChanged(Editable s) {}

        });
    }

    /**
     * 图片加载布局监听
     */
    private void initPictureUpload() {
        binding.uploadPictureLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {

            public void onAddClick() {
                Intent intent = new Intent(ConsumptionCommentActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);      // 可选择图片个数
                intent.putExtra("pickerCrop", true);    // 需要裁剪
                // Request code 1 is the case that onActivityResult handles.
                startActivityForResult(intent, 1);
            }

            public void onRemoveClick(final int position) {
                // Asks for confirmation before removing the picture at this position.
                new ConfirmDialog(ConsumptionCommentActivity.this,
                        getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    public void onClick(View v) {
                        binding.uploadPictureLayout.removePicture(position);
                    }
                }).show();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Only successful picks are handled; a cancelled picker leaves the picture list
                // unchanged.
                if (resultCode == RESULT_OK) {
                    ArrayList<Uri> uriList = data.getParcelableArrayListExtra("pickerList");
                    // Only the first returned picture is added, in line with the picker count of
                    // 1.
                    if (!uriList.isEmpty()) {
                        Uri uri = uriList.get(0);  // 图片结果地址
                        binding.uploadPictureLayout.addPicture(uri);
                    }
                }
                break;
            default:
                // Other request codes go to the base activity.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

}
