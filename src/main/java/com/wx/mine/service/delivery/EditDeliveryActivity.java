/*
 * Lets the user enter or change the return shipment for one refund. onCreate needs a RefundAppeal
 * under the extra "afterServiceItemBean" and closes without one. It then fetches the refund's
 * existing logistics to prefill the form, and wires the toolbar submit action, the company picker
 * and the remark counter. The chosen company lives in the binding: the prefill or the picker
 * dialog writes it, and submit reads it. The company list is fetched on the first picker tap and
 * cached in companyAdapter, after which the picker opens directly.
 */
package com.wx.mine.service.delivery;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.EditDeliveryBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.RefundApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.DeliveryCompany;
import com.wx.retrofit.bean.DeliveryCompanyListBean;
import com.wx.retrofit.bean.RefundAppeal;
import com.wx.retrofit.bean.RefundDetail;
import com.wx.util.Validator;
import com.wx.widget.AssociatorDialog;
import com.wx.widget.RefreshRecyclerView;
import com.pridera.R;

/**
 * 修改物流信息
 *
 */
public class EditDeliveryActivity extends BaseActivity {
    private EditDeliveryBinding binding;
    /**
     * Refund being edited; its refund id keys every request made here.
     */
    private RefundAppeal afterServiceItem;
    /**
     * Stays null until the company list arrives, and its null state tells the picker to load the
     * list instead of opening.
     */
    private DeliveryCompanyAdapter companyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_delivery);
        setupToolbar(binding, R.string.input_deliver_tracking);
        setupToolbar(binding);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no refund to edit, so the screen closes before any request is
        // made.
        if (extras == null) {
            finish();
            return;
        }
        afterServiceItem = (RefundAppeal) extras.get("afterServiceItemBean");
        if (afterServiceItem == null) {
            finish();
            return;
        }

        // Runs only once afterServiceItem is known to be non-null, since each request reads its
        // refund id.
        loadRefundDetail();
        initSubmitButton();
        initCompanyPicker();
        initNumberWatcher();
    }

    private void initSubmitButton() {
        setToolbarAction(binding, new ActionItem()
                .setText(getString(R.string.submit))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The company comes from the binding, set by prefill or by the picker;
                        // both checks here stop before any request is sent.
                        DeliveryCompany company = binding.getCompany();
                        if (company == null) {
                            showToast(R.string.select_deliver_company);
                            return;
                        }
                        String number = binding.numberEdit.getText().toString();
                        if (!Validator.isNotBlank(number)) {
                            showToast(R.string.input_deliver_number);
                            return;
                        }
                        // The remark is optional and is sent as typed, possibly empty.
                        String remark = binding.remarkEdit.getText().toString();
                        ApiClient.getRetrofit().create(RefundApi.class)
                                .saveLogistic(afterServiceItem.getRefundId(), company.getCode(),
                                        company.getName(), number, remark)
                                .subscribeOn(rx.schedulers.Schedulers.io())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new ApiSubscriber<BaseResponse>(EditDeliveryActivity.this) {
                                    @Override
                                    public void onSuccess(BaseResponse response) {
                                        showToast("提交成功");
                                        // RESULT_OK tells the calling screen that the logistics
                                        // were saved before this screen closes.
                                        setResult(Activity.RESULT_OK);
                                        finish();
                                    }
                                });
                    }
                }));
    }

    private void loadRefundDetail() {
        ApiClient.getRetrofit().create(RefundApi.class)
                .getLogistic(afterServiceItem.getRefundId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(EditDeliveryActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleRefundDetail((RefundDetail) response);
                    }
                });
    }

    private void handleRefundDetail(RefundDetail detail) {
        binding.setDetail(detail);
        // Prefills only when both code and name are present. For example, a detail with a code but
        // a blank name leaves the company unset, so submit will ask for one.
        if (Validator.isNotBlank(detail.getCompanyCode()) && Validator.isNotBlank(detail.getCompanyName())) {
            binding.setCompany(new DeliveryCompany(detail.getCompanyCode(), detail.getCompanyName()));
        }
    }

    private void initCompanyPicker() {
        binding.setCompanyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyAdapter == null) {
                    loadCompanies();
                    return;
                }
                // A new dialog is built on each tap, reusing the cached adapter so the list is not
                // fetched again.
                new AssociatorDialog(EditDeliveryActivity.this,
                        companyAdapter, new RefreshRecyclerView.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        binding.setCompany(companyAdapter.getCompany(position));
                    }
                }).setTitle(getString(R.string.deliver_company)).show();
            }
        });
    }

    private void loadCompanies() {
        ApiClient.getRetrofit().create(RefundApi.class)
                .getBaseLogisticList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(EditDeliveryActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // If this request fails, companyAdapter stays null and the next tap tries
                        // loading again.
                        handleCompanies((DeliveryCompanyListBean) response);
                    }
                });
    }

    private void handleCompanies(DeliveryCompanyListBean companies) {
        // The adapter is assigned before the listener is invoked below, so that call finds it
        // non-null and shows the dialog instead of loading again. That listener ignores the null
        // view passed to it.
        companyAdapter = new DeliveryCompanyAdapter(EditDeliveryActivity.this);
        companyAdapter.setCompanies(companies);
        // Reopen the picker now that the companies are loaded
        binding.getCompanyClickListener().onClick(null);
    }

    private void initNumberWatcher() {
        binding.remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the remark's current length in the binding for display, updated after
                // every edit.
                binding.setRemarkLength(s.length());
            }
        });
    }
}
