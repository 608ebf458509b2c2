/*
 * Shows a confirmation screen for one custom order named by the "productId" extra, submits it,
 * then hands off to payment. onCreate loads the order summary from CustomApi and wires the click
 * handlers. The data binding is the shared state: it holds the summary, the chosen address, the
 * delivery mode and the invoice, and every handler reads from it. Address, delivery and invoice
 * are picked in child activities and written back to the binding in onActivityResult. Submit reads
 * all of them to create the order and opens a cash or cattle pay screen, and a successful payment
 * closes this activity.
 */
package com.wx.index.custom.order;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.wx.basic.BaseActivity;
import com.wx.databinding.CustomCheckOrderBinding;
import com.wx.mine.account.address.AddressListActivity;
import com.wx.mine.order.normal.confirm.deliver.DeliverModeListActivity;
import com.wx.mine.order.normal.confirm.invoice.ElectronicInvoiceActivity;
import com.wx.mine.order.normal.pay.GoodsCashPayActivity;
import com.wx.mine.order.normal.pay.GoodsCattlePayActivity;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.CustomApi;
import com.wx.retrofit.bean.AddressItemBean;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.DeliverTypeBean;
import com.wx.retrofit.bean.InvoiceInfoBean;
import com.wx.retrofit.bean.OrderConfirmBean;
import com.wx.retrofit.bean.OrderPayInfoBean;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomCheckOrderActivity extends BaseActivity {

    private CustomCheckOrderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_check_order);
        setupToolbar(binding, R.string.confirm_order);
        setupToolbar(binding);

        // Without extras or a productId there is nothing to load, so the screen closes at once and
        // no listeners are set up.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        String productId = extras.getString("productId");
        if (productId == null) {
            finish();
            return;
        }
        // The response is delivered on the main thread, so it cannot arrive before onCreate
        // returns and the listeners below exist. Until it arrives, the handlers that need the
        // summary do nothing.
        loadCheckOrder(productId);
        setupAddressClick();
        setupDeliverModeClick();
        setupInvoiceClick();
        setupPriceListeners();
        setupSubmitClick();
    }

    private void loadCheckOrder(String customId) {
        CustomApi api = ApiClient.getRetrofit().create(CustomApi.class);
        // Network work runs on the io scheduler and the callback on the main thread, because the
        // callback writes to the binding.
        api.checkoutCustomOrder(customId, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(CustomCheckOrderActivity.this) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        onOrderLoaded((OrderConfirmBean) response);
                    }

                    public void onOrderLoaded(OrderConfirmBean data) {
                        // The summary must be stored before rbCattle is checked below, because the
                        // price listener reads it and does nothing while it is null.
                        binding.setSummary(data);
                        // Preselect the first address, if any
                        if (data.getMemberAddressList() == null || data.getMemberAddressList().size() == 0) {
                            binding.setAddress(null);
                        } else {
                            binding.setAddress(data.getMemberAddressList().get(0));
                        }
                        // Checking the button fires its listener, which fills the remark with the
                        // total in the cattle format. CompoundButton notifies only on a real
                        // change, so if the button was already checked the remark is not rewritten
                        // here.
                        binding.rbCattle.setChecked(true);
                    }
                });
    }

    private void setupAddressClick() {
        binding.setAddressClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until the summary has loaded. The chosen address comes back
                // as the addressItemBean extra under request code 1.
                if (binding.getSummary() != null) {
                    Intent intent = new Intent(CustomCheckOrderActivity.this, AddressListActivity.class);
                    intent.putExtra("isManagement", false);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void setupDeliverModeClick() {
        binding.setCouponClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the server's delivery types, the self-pick places and the current choice,
                // which is null on the first open. The new choice returns under code 2.
                if (binding.getSummary() != null) {
                    Intent intent = new Intent(CustomCheckOrderActivity.this, DeliverModeListActivity.class);
                    intent.putExtra("deliverModeList", binding.getSummary().getDeliverTypeList());
                    intent.putExtra("selfPickPlaceList", binding.getSummary().getSelfPickPlaceList());
                    intent.putExtra("deliverModeItemBean", binding.getDelivery());
                    startActivityForResult(intent, 2);
                }
            }
        });
    }

    private void setupInvoiceClick() {
        binding.setContactClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other pickers, this one works before the summary loads. The current
                // invoice, null if none is set, goes in, and the result returns under code 3.
                Intent intent = new Intent(CustomCheckOrderActivity.this, ElectronicInvoiceActivity.class);
                intent.putExtra("invoiceInfoBean", binding.getInvoice());
                startActivityForResult(intent, 3);
            }
        });
    }

    private void setupPriceListeners() {
        binding.rbCattle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isChecked test ignores the unchecking event, so the remark follows whichever
                // button was turned on. Both listeners show the same total in different string
                // formats.
                if (isChecked && binding.getSummary() != null) {
                    binding.setRemark(getString(R.string.format_total_cattle, binding.getSummary().getCustomOrder().getTotal()));
                }
            }
        });
        binding.rbCash.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && binding.getSummary() != null) {
                    binding.setRemark(getString(R.string.format_total_price, binding.getSummary().getCustomOrder().getTotal()));
                }
            }
        });
    }

    private void setupSubmitClick() {
        binding.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: summary, then address, then delivery. The first one missing
                // stops the submit, and the last two show a toast.
                if (binding.getSummary() == null) {
                    return;
                }
                final AddressItemBean addressBean = binding.getAddress();
                if (addressBean == null) {
                    showToast(R.string.select_receipt_address);
                    return;
                }
                final DeliverTypeBean deliverBean = binding.getDelivery();
                if (deliverBean == null) {
                    showToast(R.string.please_select_deliver_mode);
                    return;
                }
                // The invoice is optional. Without one, the four invoice fields are sent as null
                // and the invoice flag below is 0; with one it is 1.
                final InvoiceInfoBean invoiceBean = binding.getInvoice();
                String invoiceHead = null;
                String invoicePersonTel = null;
                String invoicePersonEmail = null;
                String invoiceContent = null;
                if (invoiceBean != null) {
                    invoiceHead = invoiceBean.getInvoiceHead();
                    invoicePersonTel = invoiceBean.getInvoiceMobile();
                    invoicePersonEmail = invoiceBean.getInvoiceEmail();
                    invoiceContent = invoiceBean.getInvoiceContent();
                }
                // Captured once as a final, so the callback opens the pay screen that matches the
                // method sent, even if the buttons change while the request runs.
                final boolean useAlipay = binding.rbCattle.isChecked();
                CustomApi api = ApiClient.getRetrofit().create(CustomApi.class);
                // The self-pick place name is sent only when the delivery choice carries one. The
                // method string is "alipay" when rbCattle is checked and "niuPay" otherwise.
                api.createCustomOrder(addressBean.getAddressId(), addressBean.getName(), addressBean.getMobile(),
                        addressBean.getAddress(), null, deliverBean.getDeliverId(), deliverBean.getDeliverName(),
                        (deliverBean.getSelfPickPlaceItemBean() == null ? null : deliverBean.getSelfPickPlaceItemBean().getPlaceName()),
                        (invoiceBean == null ? 0 : 1), invoiceHead, invoicePersonTel, invoicePersonEmail, invoiceContent,
                        (useAlipay ? "alipay" : "niuPay"), null, binding.getSummary().getCustomOrder().getId(),
                        "1", "3").
                        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscriber(CustomCheckOrderActivity.this) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        onPayInfoLoaded((OrderPayInfoBean) response);
                    }

                    public void onPayInfoLoaded(OrderPayInfoBean payInfo) {
                        payInfo.setOrderType("customOrder");
                        Intent intent;
                        // Both branches use request code 4, so RESULT_OK from either pay screen
                        // finishes this activity.
                        if (useAlipay) {
                            intent = new Intent(CustomCheckOrderActivity.this, GoodsCattlePayActivity.class);
                            intent.putExtra("orderPayInfoBean", payInfo);
                            startActivityForResult(intent, 4);
                        } else {
                            intent = new Intent(CustomCheckOrderActivity.this, GoodsCashPayActivity.class);
                            intent.putExtra("orderPayInfoBean", payInfo);
                            startActivityForResult(intent, 4);
                        }
                    }
                });
            }
        });
    }

    // Request codes: 1 address, 2 deliver mode, 3 invoice, 4 payment
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picker's result is applied only on RESULT_OK, and a cancel keeps the earlier
        // selection. If the extra is absent, the cast yields null and that field is cleared.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                AddressItemBean addressItemBean = (AddressItemBean) data.getSerializableExtra("addressItemBean");
                binding.setAddress(addressItemBean);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                DeliverTypeBean deliverItemBean = (DeliverTypeBean) data.getSerializableExtra("deliverModeItemBean");
                binding.setDelivery(deliverItemBean);
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                InvoiceInfoBean invoiceInfoBean = (InvoiceInfoBean) data.getSerializableExtra("invoiceInfoBean");
                binding.setInvoice(invoiceInfoBean);
            }
        } else if (requestCode == 4) {
            // Any result other than RESULT_OK keeps the confirmation screen open.
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else {
            // Unknown request codes go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
