/*
 * Lets the user appeal a refund record. The record arrives in the intent, its goods are listed
 * read-only, and the user types a reason and may attach pictures. Submitting joins the ids and
 * counts of the record's goods into comma-separated strings and packs each picked picture as a
 * multipart file. It then calls submitRefund, and on success finishes with RESULT_OK, which makes
 * the calling list refresh. Pictures are picked one at a time through a picker activity, and the
 * result returns through onActivityResult.
 */
package com.wx.mine.service;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belvebex.library.picture.picker.PicturePickerActivity;
import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityAppealBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.RefundApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.AfterServiceGoodsBean;
import com.wx.retrofit.bean.RefundAppeal;
import com.wx.util.Validator;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.DividerDecoration;
import com.wx.widget.UploadPictureLayout;
import com.pridera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申诉
 */
public class AppealActivity extends BaseActivity {

    private ActivityAppealBinding binding;
    private RefundAppeal afterServiceItem;
    private AfterServiceGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_appeal);

        setupToolbar(binding, R.string.appeal);
        setupToolbar(binding);

        Bundle bundle = getIntent().getExtras();
        // Without the record nothing can be shown or submitted, so the screen closes.
        if(bundle == null){
            finish();
            return;
        }

        // This reads the same "afterServiceItemBean" key that the list fragment writes.
        afterServiceItem = (RefundAppeal) bundle.get("afterServiceItemBean");
        if(afterServiceItem == null){
            finish();
            return;
        }

        // setupRecyclerView has to run before the adapter.setData call below, because that is
        // where adapter is created.
        setupSubmitButton();
        setupRecyclerView();
        setupReasonWatcher();
        setupPictureLayout();

        adapter.setData(afterServiceItem.getList());
    }

    private void setupSubmitButton() {
        ActionItem item = new ActionItem()
                .setText(getString(R.string.submit))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = binding.editContent.getText().toString().trim();
                        // A reason that is empty or only whitespace is rejected before any request
                        // is built.
                        if(!Validator.isNotBlank(content)){
                            showToast(R.string.please_input_apply_reason);
                        }else{
                            StringBuilder orderItemId = new StringBuilder();
                            StringBuilder goodsCount = new StringBuilder();
                            // Builds parallel lists: goods with ids 11 and 12 and counts 1 and 3
                            // become "11,12" and "1,3".
                            for(AfterServiceGoodsBean goodsItemBean : afterServiceItem.getList()){
                                orderItemId.append(goodsItemBean.getOrderItemId())
                                        .append(",");
                                goodsCount.append(goodsItemBean.getGoodsCount())
                                        .append(",");
                            }

                            // Drops the trailing comma, which assumes the record has at least one
                            // goods entry.
                            orderItemId.setLength(orderItemId.length()-1);
                            goodsCount.setLength(goodsCount.length()-1);

                            Map<String,RequestBody> files = new HashMap<>();
                            int size = binding.uploadPictureLayout.getPictureList().size();
                            for (int i = 0; i < size; i++) {
                                File file = new File(binding.uploadPictureLayout.getPictureList().get(i).getPath());
                                // Each map key puts a filename clause after the field name, so
                                // picture 0 named a.jpg gets the key pic"; filename="0a.jpg". The
                                // index prefix stops two files with the same name from overwriting
                                // each other in the HashMap.
                                files.put(String.format(Locale.CHINA, "pic\"; filename=\"%d%s\"",i,file.getName()),
                                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
                            }

                            ApiClient.getRetrofit().create(RefundApi.class)
                                    .submitRefund(afterServiceItem.getRefundId(),3,0,
                                            afterServiceItem.getOrderId(),orderItemId.toString(),
                                            goodsCount.toString(),"申诉原因",content,files,"")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ApiSubscriber<BaseResponse>(AppealActivity.this) {
                                        @Override
                                        public void onSuccess(BaseResponse response) {
                                            showToast("提交成功");
                                            // RESULT_OK is what the list fragment checks before it
                                            // refreshes.
                                            setResult(RESULT_OK);
                                            finish();
                                        }
                                    });
                        }
                    }
                });
        setToolbarAction(binding, item);
    }

    private void setupRecyclerView() {
        adapter = new AfterServiceGoodsAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerDecoration(this)
                .setDivider(0.5f, R.color.colorDivider));
    }

    private void setupReasonWatcher() {
        binding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the reason's current length to the layout, so typing "abc" sets the count
                // to 3.
                binding.setCount(s.length());
            }
        });
    }

    private void setupPictureLayout() {
        binding.uploadPictureLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
            @Override
            public void onAddClick() {
                Intent intent = new Intent(AppealActivity.this, PicturePickerActivity.class);
                // The picker is limited to one picture per trip, and onActivityResult adds only
                // the first returned Uri.
                intent.putExtra("pickerCount", 1);
                startActivityForResult(intent, 1);
            }

            @Override
            public void onRemoveClick(final int position) {
                new ConfirmDialog(AppealActivity.this, getString(R.string.confirm_to_reupload_the_picture), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picture is removed only after the user confirms, and at the position
                        // the layout reported when remove was clicked.
                        binding.uploadPictureLayout.removePicture(position);
                    }
                }).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 1){
            if(resultCode == RESULT_OK){
                ArrayList<Uri> list = data.getParcelableArrayListExtra("pickerList");
                // An empty pick list adds nothing.
                if(!list.isEmpty()){
                    Uri uri = list.get(0);
                    binding.uploadPictureLayout.addPicture(uri);
                }
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
