/*
 * Shows the user's saved delivery addresses in a refreshable list, either for managing them or,
 * when started with "isManagement" false, for picking one. A picked address is returned as the
 * "addressItemBean" result extra. The RefreshRecyclerView obtains its load through the task
 * listener, which calls loadAddresses. Row actions arrive through the adapter listener: setting a
 * default and deleting call the address API, while editing opens EditAddressActivity. ensureViews
 * is called again after a default is set and after the add or edit screen returns RESULT_OK. A
 * delete only removes the row locally.
 */
package com.wx.mine.account.address;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityAddressListBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AddressApi;
import com.wx.retrofit.bean.AddressItemBean;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.OrderStatusList;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListActivity extends BaseActivity {
    private ActivityAddressListBinding  binding;
    private AddressListAdapter adapter;
    /**
     * Management mode is the default. It is switched off only when the starting intent carries
     * "isManagement" set to false; an intent without extras keeps it on.
     */
    private boolean manageMode  = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_list);

        setupToolbar(binding);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            manageMode = bundle.getBoolean("isManagement", true);
        }

        if(manageMode) {
            setupToolbar(binding, R.string.receipt_address_management);
        } else {
            setupToolbar(binding, R.string.select_receipt_address);
        }

        initList();

        initAddButton();
    }

    private void initAddButton() {
        binding.setAddress(
                new ActionItem()
                            .setIcon(getResources().getDrawable(R.mipmap.btn_add_blue))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AddressListActivity.this, EditAddressActivity.class);
                                    AddressListActivity.this.startActivityForResult(intent, 1);
                                }
                            })
        );
    }

    private void initList() {
        adapter = new AddressListAdapter(this);

        adapter.setListener(new AddressListAdapter.OnAddressItemListener() {
            @Override
            public void onItemSelected(int position) {
                // In management mode a row tap does nothing. In selection mode the tapped item
                // becomes the result and the screen closes.
                if(!manageMode) {
                    AddressItemBean item = adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("addressItemBean", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onDefaultClick(int position) {
                setDefaultAddress(position);
            }

            @Override
            public void onEditClick(int position) {
                editAddress(position);
            }

            @Override
            public void onDeleteClick(int position) {
                showDeleteDialog(position);
            }
        });

        binding.recyclerView.addItemDecoration(new AddressDividerDecoration(this));
        binding.recyclerView.setAdapter(adapter);
        // The list asks this listener for a load Subscription through createTaskData. Any
        // Subscription handed back through setTaskData is unsubscribed.
        binding.recyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener<Subscription>() {
            @Override
            public void setTaskData(Subscription data) {
                cancel(data);
            }

            @Override
            public Subscription createTaskData(int offset) {
                // The offset is never passed on, so every load fetches the whole address list with
                // no paging.
                return createSubscription(offset);
            }

            public Subscription createSubscription(int offset) {
                return loadAddresses();
            }

            public void cancel(Subscription subscription) {
                subscription.unsubscribe();
            }
        });
        // Called only after the decoration, adapter and task listener are in place.
        binding.recyclerView.ensureViews();
    }

    // 加载收货地址列表
    private Subscription loadAddresses() {
        AddressApi api = ApiClient.getRetrofit().create(AddressApi.class);
        // The request runs on the io scheduler and its callbacks run on the Android main thread,
        // so they can touch the RecyclerView directly.
        return api.getAddressList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber<BaseResponse>(this) {
                @Override
                public void showLoading() { }

                @Override
                public void hideLoading() { }

                @Override
                public void onBusinessError(BaseResponse data) {
                    // The error response is cast to OrderStatusList and handed to the list's error
                    // state along with the base class handling.
                    onBusinessErrorData((OrderStatusList) data);
                }

                @Override
                public void onNetworkError(Throwable e) {
                    super.onNetworkError(e);
                    // A network failure has no response body, so the list's error state receives
                    // null.
                    binding.recyclerView.onRefreshError(null);
                }

                @Override
                public void onSuccess(BaseResponse data) {
                    // On success the whole response object, not just its address list, is handed
                    // to the RecyclerView.
                    refreshData((OrderStatusList) data);
                }

                public void refreshData(OrderStatusList data) {
                    binding.recyclerView.onRefreshData(data);
                }

                public void onBusinessErrorData(OrderStatusList data) {
                    super.onBusinessError(data);
                    binding.recyclerView.onRefreshError(data);
                }
            });
    }

    // 申请成为默认地址
    private void setDefaultAddress(int position) {
        // The position comes from the adapter's row handler, which reads the holder's data
        // position at click time.
        AddressItemBean item = adapter.getItem(position);
        AddressApi api = ApiClient.getRetrofit().create(AddressApi.class);
        api.setDefaultAddress(item.getAddressId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber<BaseResponse>(this) {
                @Override
                public void onSuccess(BaseResponse data) {
                    // On success the local item is left unchanged and only ensureViews is called
                    // on the list.
                    binding.recyclerView.ensureViews();
                }
            });
    }

    // 编辑地址
    private void editAddress(int position) {
        AddressItemBean item = adapter.getItem(position);

        Intent intent = new Intent(this, EditAddressActivity.class);
        intent.putExtra("addressItemBean", item);
        startActivityForResult(intent, 2);
    }

    // 显示删除确认框
    private void showDeleteDialog(final int position) {
        new ConfirmDialog(this, R.string.confirm_delete_address, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up when the user confirms, using the position captured when
                // the dialog was opened.
                AddressItemBean item = adapter.getItem(position);
                AddressApi api = ApiClient.getRetrofit().create(AddressApi.class);
                api.deleteAddress(item.getAddressId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<BaseResponse>(AddressListActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse data) {
                            // After the server confirms the delete, the row is dropped from the
                            // local list by that same position and no reload is made.
                            adapter.removeItem(position);
                        }
                    });
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the add flow and 2 is the edit flow. On RESULT_OK both call
        // ensureViews, and other result codes leave the list alone.
        switch(requestCode) {
            case 1:
            case 2:
                if(resultCode == RESULT_OK) {
                    binding.recyclerView.ensureViews();
                }
                break;

            default:
                // Request codes this screen did not start are passed on to the base activity.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
