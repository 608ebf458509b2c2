/*
 * Form for adding or editing a delivery address. An "addressItemBean" extra puts it in edit mode,
 * and binding.getAddress() being non-null is the mode test everywhere after that. In edit mode the
 * item's region ids and names fill the region field and a toolbar delete action is added. In add
 * mode the region and detail address are prefilled from LocationManager's location when all three
 * region ids are known. Save validates the fields and then adds or updates; a successful save or
 * delete finishes with RESULT_OK, which AddressListActivity answers by calling ensureViews.
 */
package com.wx.mine.account.address;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityEditAddressBinding;
import com.wx.location.LocationActivity;
import com.wx.location.LocationManager;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.AddressApi;
import com.wx.retrofit.bean.AddressItemBean;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.LocationInfo;
import com.wx.util.Validator;
import com.wx.widget.ConfirmDialog;
import com.pridera.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditAddressActivity extends BaseActivity {
    private ActivityEditAddressBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);

        setupToolbar(binding);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            // Extras without this key give null, which leaves the binding empty and the screen in
            // add mode.
            AddressItemBean item = (AddressItemBean)bundle.getSerializable("addressItemBean");
            binding.setAddress(item);
            if(item != null) {
                // Copying the item's ids into a LocationInfo lets a save resend the existing
                // region unchanged when the user does not pick a new one.
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setProvinceId(item.getProvinceId());
                locationInfo.setProvinceName(item.getProvinceName());
                locationInfo.setCityId(item.getCityId());
                locationInfo.setCityName(item.getCityName());
                locationInfo.setDistrictId(item.getDistrictId());
                locationInfo.setDistrictName(item.getDistrictName());
                binding.setRegion(locationInfo);
            }
        }

        if(binding.getAddress() == null) {
            setupToolbar(binding, R.string.add_receipt_address);

            // 尝试获取定位
            LocationInfo locationInfo = LocationManager.getInstance(EditAddressActivity.this).getLocationInfo();
            // All three ids are required because addAddress sends each of them.
            if(locationInfo != null &&
                locationInfo.getProvinceId() != null &&
                locationInfo.getCityId() != null &&
                locationInfo.getDistrictId() != null) {

                // 准备自动输入收货地区
                binding.setRegion(locationInfo);
                // Applies the region binding immediately, before the detail address is written
                // straight into its text field.
                binding.executePendingBindings();

                // 准备输入详细收货地址
                binding.editAddress.setText(locationInfo.getAddress());
            }

        } else {
            // 编辑模式下显示删除按钮
            setupToolbar(binding, R.string.edit_receipt_address);
            // Delete needs an existing addressId, so it is offered only in edit mode.
            initDeleteButton();
        }

        initLocationButton();

        initSaveButton();
    }

    private void initDeleteButton() {
        setToolbarAction(
                binding,
                new ActionItem()
                        .setText(getString(R.string.delete))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                new ConfirmDialog(EditAddressActivity.this, R.string.confirm_delete_address, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The address is read from the binding when the user
                                        // confirms the dialog.
                                        AddressItemBean item = binding.getAddress();
                                        AddressApi api = ApiClient.getRetrofit().create(AddressApi.class);
                                        api.deleteAddress(item.getAddressId())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new ApiSubscriber<BaseResponse>(EditAddressActivity.this) {
                                                @Override
                                                public void onSuccess(BaseResponse data) {
                                                    // RESULT_OK is set with no data; the list screen
                                                    // only needs the result code.
                                                    setResult(RESULT_OK);
                                                    finish();
                                                }
                                            });
                                    }
                                }).show();
                            }
                        })
        );
    }

    /**
     * 获取定位
     */
    private void initLocationButton() {
        binding.setSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditAddressActivity.this, LocationActivity.class);
                // LocationActivity is opened with "justLocation" true, and its pick comes back
                // under request code 1.
                intent.putExtra("justLocation", true);
                startActivityForResult(intent, 1);
            }
        });
    }

    // 初始化保存按钮被点击时的事件
    private void initSaveButton() {
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 检查收货人信息
                String name = binding.editName.getText().toString().trim();
                // Checks run in order: name, mobile, region, then detail address. The first
                // failure shows a toast, focuses the field where there is one, and stops the save.
                if(!Validator.isNotBlank(name)) {
                    EditAddressActivity.this.showToast(R.string.input_consignee);
                    binding.editName.requestFocus();
                    return;
                }

                // 检查手机号
                String mobile = binding.editMobile.getText().toString().trim();
                if(!Validator.isMobileNumber(mobile)) {
                    EditAddressActivity.this.showToast(R.string.input_correct_mobile_number);
                    binding.editMobile.requestFocus();
                    return;
                }

                // 检查收货地区
                LocationInfo locationInfo = binding.getRegion();
                // Only a missing region is rejected here; its individual ids are not checked. In
                // add mode a region exists only after location prefill or a pick.
                if(locationInfo == null) {
                    EditAddressActivity.this.showToast(R.string.select_region);
                    return;
                }

                // 检查收货地址
                String address = binding.editAddress.getText().toString().trim();
                if(!Validator.isNotBlank(address)) {
                    EditAddressActivity.this.showToast(R.string.input_full_address);
                    binding.editAddress.requestFocus();
                    return;
                }

                // The checkbox is sent to the API as 1 when checked and 0 otherwise.
                boolean defaultChecked = binding.checkBox.isChecked();
                if(binding.getAddress() == null) {
                    addAddress(name, mobile, address, defaultChecked);
                } else {
                    updateAddress(name, mobile, address, defaultChecked);
                }
            }
        });
    }

    // 添加新地址
    private void addAddress(String consignee, String mobileNumber, String addressInfo, boolean isDefault) {
        LocationInfo locationInfo = binding.getRegion();
        AddressApi api = ApiClient.getRetrofit().create(AddressApi.class);
        // Province, city and district ids are taken from the region field, not from any earlier
        // address.
        api.addAddress(consignee, mobileNumber,
            locationInfo.getProvinceId(), locationInfo.getCityId(), locationInfo.getDistrictId(),
            addressInfo, isDefault ? 1 : 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber(this) {
                @Override
                public void onSuccess(BaseResponse data) {
                    // The response is cast to AddressItemBean before saved is called.
                    saved((AddressItemBean) data);
                }

                public void saved(AddressItemBean item) {
                    // Finishes with RESULT_OK and no data, so the list screen's request code 1
                    // path applies.
                    setResult(RESULT_OK);
                    finish();
                }
            });
    }

    // 更新地址信息
    private void updateAddress(String consignee, String mobileNumber, String addressInfo, boolean isDefault) {
        LocationInfo locationInfo = binding.getRegion();

        AddressApi api = ApiClient.getRetrofit().create(AddressApi.class);
        // Update sends the existing addressId first, followed by the same fields as an add.
        api.updateAddress(binding.getAddress().getAddressId(), consignee, mobileNumber,
            locationInfo.getProvinceId(), locationInfo.getCityId(), locationInfo.getDistrictId(),
            addressInfo, isDefault ? 1 : 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ApiSubscriber(this) {
                @Override
                public void onSuccess(BaseResponse data) {
                    saved((AddressItemBean) data);
                }

                public void saved(AddressItemBean item) {
                    // Finishes with RESULT_OK and no data, so the list screen's request code 2
                    // path applies.
                    setResult(RESULT_OK);
                    finish();
                }
            });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode) {
            case 1:
                if(resultCode == RESULT_OK) {
                    // The picked region replaces the current one. If the result lacks
                    // "locationInfoBean", the region becomes null and save will ask for a region
                    // again.
                    LocationInfo locationInfo = (LocationInfo) data.getSerializableExtra("locationInfoBean");
                    binding.setRegion(locationInfo);
                }
                break;

            default:
                // Request codes this screen did not start go to the base activity.
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
