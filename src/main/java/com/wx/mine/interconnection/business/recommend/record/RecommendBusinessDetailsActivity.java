/*
 * Shows one apply record, fetched by its applyId, and offers an edit action when the caller passes
 * editable. onCreate reads the extras, optionally installs the action, then starts the request,
 * and the response is kept in the binding. The edit action forwards that bound object to the info
 * screen. A successful edit (request code 1) is passed back to the caller as RESULT_OK and this
 * screen closes, and a failed load closes it too.
 */
package com.wx.mine.interconnection.business.recommend.record;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.RecommendBusinessDetailsBinding;
import com.wx.mine.interconnection.business.recommend.RecommendBusinessInfoActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AssociatorApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.RecommendRecordDetailsBean;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推广商户详情.
 *
 */

public class RecommendBusinessDetailsActivity extends BaseActivity {
  private RecommendBusinessDetailsBinding binding;
  private String applyId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_recommend_business_details);
    setupToolbar(binding, R.string.recommend_details);
    setupToolbar(binding);
    // Without extras there is no applyId to load, so the screen closes before any request is made.
    Bundle data = getIntent().getExtras();
    if (data == null) {
      finish();
      return;
    }

    applyId = data.getString("applyId");
    // getBoolean gives false when the key is absent, so the edit action only appears when the
    // caller asks for it.
    boolean editable = data.getBoolean("editable");
    if (editable) {
      addEditButton();
    }

    loadDetails();
  }

  private void addEditButton() {
    ActionItem actionItem =
        new ActionItem().setText(getString(R.string.edit)).setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            Intent intent = new Intent(RecommendBusinessDetailsActivity.this, RecommendBusinessInfoActivity.class);
            // Passes whatever details are currently bound, which is null until the load has
            // succeeded.
            intent.putExtra("recommendRecordDetailsBean", binding.getDetails());
            startActivityForResult(intent,1);
          }
        });
    binding.setActionItem(actionItem);
  }

  private void loadDetails() {
    ApiClient.getRetrofit()
        .create(AssociatorApi.class)
        .getApplyInfo(applyId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriber(this) {
          // Runs ApiSubscriber's default business-error handling, then closes the screen because
          // there is nothing to show.
          @Override public void onBusinessError(BaseResponse result) {
            handleBusinessError((RecommendRecordDetailsBean) result);
          }

          @Override public void onSuccess(BaseResponse result) {
            bindDetails((RecommendRecordDetailsBean) result);
          }

          public void bindDetails(RecommendRecordDetailsBean data) {
            binding.setDetails(data);
          }

          public void handleBusinessError(RecommendRecordDetailsBean errorData) {
            super.onBusinessError(errorData);
            finish();
          }

          // Network failures are handled the same way: default handling, then finish.
          @Override public void onNetworkError(Throwable exception) {
            super.onNetworkError(exception);
            finish();
          }
        });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 is the edit screen. Only RESULT_OK is relayed upward, so a cancelled edit
    // leaves this screen open.
    if (requestCode ==1){
      if (resultCode == Activity.RESULT_OK){
        setResult(Activity.RESULT_OK);
        finish();
      }
    }else{
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
