/*
 * Screen where the user rates and reviews one order item. It reads orderId and orderItemId from
 * the launching intent, fetches the item with goGoodsDiscuss and binds it as the layout's cattle
 * variable. The user then sets two star scores, types text and picks pictures. The toolbar submit
 * action reads those values back from the binding and posts them with submitGoodsDiscuss. On
 * success it returns RESULT_OK to its caller and opens OrderOperationResultActivity. Submit does
 * nothing until the item load has bound a goods object.
 */
package com.wx.mine.order.normal.comment;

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
import com.wx.databinding.ActivityAddCommentBinding;
import com.wx.mine.order.operation.OperationType;
import com.wx.mine.order.operation.OrderOperationResultActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.OrderApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.ObservableGoods;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.UploadPictureLayout;
import com.pridera.R;

import java.io.File;
import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class AddCommentActivity extends BaseActivity {

    private ActivityAddCommentBinding binding;
    /**
     * Used only to forward to the result screen after a successful submit. It is never checked, so
     * it may be null; only orderItemId is required.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_comment);
        setupToolbar(binding, R.string.complete_comment);
        setupToolbar(binding);
        // Without extras, or without orderItemId, the screen closes before any listener is set or
        // any request is made.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        } else {
            orderId = bundle.getString("orderId");
            String orderItemId = bundle.getString("orderItemId");
            if (orderItemId == null) {
                finish();
            } else {
                setupSubmitButton();
                setupCommentWatcher();
                setupPictureUpload();
                loadOrder(orderItemId);
            }
        }
    }

    private void setupSubmitButton() {
        setToolbarAction(binding, new ActionItem().setText(getString(R.string.submit))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Null until loadOrder's response has been bound, so taps before that
                        // return at once.
                        ObservableGoods observableGoods = binding.getCattle();
                        if (observableGoods == null) return;

                        // Scores are doubles here and are truncated by the int casts in the
                        // request, so a score of 4.5 is sent as 4.
                        double goodsQuery = binding.goodsStars.getStarScore();
                        double serviceQuery = binding.serviceStars.getStarScore();
                        String descript = binding.editContent.getText().toString().trim();
                        ArrayList<Uri> pictureList = binding.uploadPictureLayout.getPictureList();
                        // up to three pictures are sent as separate parts
                        RequestBody filePart1 = null;
                        RequestBody filePart2 = null;
                        RequestBody filePart3 = null;
                        // Each part is a File built from a picture Uri's path. Parts stay null
                        // when there are fewer pictures: with two pictures, filePart1 and
                        // filePart2 are set and filePart3 stays null. Pictures past the third are
                        // not sent.
                        if (pictureList != null) {
                            if (pictureList.size() > 0) {
                                filePart1 = MultipartBody.create(MediaType.parse("form-data"), new File(pictureList.get(0).getPath()));
                            }
                            if (pictureList.size() > 1) {
                                filePart2 = MultipartBody.create(MediaType.parse("form-data"), new File(pictureList.get(1).getPath()));
                            }
                            if (pictureList.size() > 2) {
                                filePart3 = MultipartBody.create(MediaType.parse("form-data"), new File(pictureList.get(2).getPath()));
                            }
                        }
                        // The request runs on the io scheduler and its callback on the Android
                        // main thread, where the activity and its views may be touched.
                        ApiClient.getRetrofit().create(OrderApi.class)
                                .submitGoodsDiscuss(observableGoods.getId(), (int) goodsQuery, (int) serviceQuery, descript, filePart1, filePart2, filePart3, "")
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<BaseResponse>(AddCommentActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse apiResponse) {

                                        // RESULT_OK tells CommentGoodsListActivity to reload its
                                        // list. finish() does not stop this method, so the result
                                        // screen is still started after it.
                                        setResult(RESULT_OK);
                                        finish();

                                        Intent intent = new Intent(AddCommentActivity.this, OrderOperationResultActivity.class);
                                        intent.putExtra("operationType", OperationType.Comment);
                                        intent.putExtra("orderId", orderId);
                                        startActivity(intent);

                                    }
                                });
                    }
                }));
    }

    /**
     * The response is cast to ObservableGoods, so this call must return that type for bindOrder to
     * work.
     */
    private void loadOrder(String orderItemId) {
        ApiClient.getRetrofit().create(OrderApi.class)
                .goGoodsDiscuss(orderItemId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse apiResponse) {
                        bindOrder((ObservableGoods) apiResponse);
                    }

                    public void bindOrder(ObservableGoods observableGoods) {
                        binding.setCattle(observableGoods);
                    }
                });
    }

    /**
     * Keeps the layout's commentCount equal to the text length after every edit; for example,
     * typing "good" sets it to 4.
     */
    private void setupCommentWatcher() {
        binding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                binding.setCommentCount(editable.length());
            }
        });
    }

    /**
     * Add opens the picker for one cropped picture under request code 1. Remove first asks for
     * confirmation, then drops the picture at that position.
     */
    private void setupPictureUpload() {
        binding.uploadPictureLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(AddCommentActivity.this, PicturePickerActivity.class);
                intent.putExtra("pickerCount", 1);
                intent.putExtra("pickerCrop", true);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(AddCommentActivity.this, getString(R.string.confirm_to_reupload_the_picture),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                binding.uploadPictureLayout.removePicture(position);
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the picker. Only the first Uri of pickerList is added, and an empty
        // list adds nothing. Other request codes go to the base class.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                ArrayList<Uri> pickerList = data.getParcelableArrayListExtra("pickerList");
                if (pickerList.isEmpty()) return;

                Uri picture = pickerList.get(0);
                binding.uploadPictureLayout.addPicture(picture);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
