/*
 * Collects and submits an after-sale application for one order item: service type, quantity,
 * cause, written reason and optional pictures. onCreate requires the "orderId" and
 * "afterServiceGoodsItemBean" extras and binds the item, and each setup method then wires one
 * input to a binding field. The toolbar submit action checks those fields in order, sends the
 * pictures as multipart parts along with the form, and on success returns RESULT_OK, which makes
 * the goods list set itself up again.
 */
package com.wx.mine.order.normal.service;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belvebex.library.picture.picker.PicturePickerActivity;
import com.wx.basic.ActionItem;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ApplyAfterServiceBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.RefundApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.CodeLabel;
import com.wx.retrofit.bean.AfterServiceGoodsBean;
import com.wx.util.Validator;
import com.wx.widget.AssociatorDialog;
import com.wx.widget.ConfirmDialog;
import com.wx.widget.RefreshRecyclerView;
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
 * 申请商品售后服务页
 */
public class ApplyAfterServiceActivity extends BaseActivity {

	private ApplyAfterServiceBinding binding;
	private String orderId;
	/**
	 * Both picker adapters are created the first time their dialog opens and are then reused on
	 * later opens.
	 */
	private RefundTypeAdapter serviceTypeAdapter;
	private ApplyCauseAdapter causeAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_after_service);
		setupToolbar(binding, R.string.apply_after_sale_service);
		setupToolbar(binding);

		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			finish();
			return;
		}

		orderId = bundle.getString("orderId");
		AfterServiceGoodsBean bean = (AfterServiceGoodsBean) bundle.get("afterServiceGoodsItemBean");
		if (orderId == null || bean == null) {
			finish();
			return;
		}

		binding.setGoodsListItem(bean);
		setupSubmit();
		setupServiceTypePicker();
		setupQuantityControls();
		setupCausePicker();
		setupReasonWatcher();
		setupPictureUpload();
	}

	private void setupSubmit() {
		setToolbarAction(binding, new ActionItem().setText(getString(R.string.submit)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in a fixed order (service type, then cause, then reason), and the
				// first missing value stops submission with its own toast.
				CodeLabel serviceType = binding.getShopInfo();
				if (serviceType == null) {
					showToast(R.string.please_select_service_type);
					return;
				}

				String cause = binding.getTitle();
				if (!Validator.isNotBlank(cause)) {
					showToast(R.string.please_select_apply_cause);
					return;
				}

				// The reason is trimmed before the check, so one made only of spaces counts as
				// blank.
				String reason = binding.contentEdit.getText().toString().trim();
				if (!Validator.isNotBlank(reason)) {
					showToast(R.string.please_input_apply_reason);
					return;
				}

				Map<String, RequestBody> map = new HashMap<>();
				// Pictures are optional; with none picked, the map is empty and the request
				// carries only the form fields.
				int size = binding.pictureLayout.getPictureList().size();
				for (int i = 0; i < size; i++) {
					File file = new File(((Uri) binding.pictureLayout.getPictureList().get(i)).getPath());
					// The key puts a filename into the part's Content-Disposition header: for i =
					// 0 and a file named a.jpg it becomes pic"; filename="0a.jpg". The index
					// prefix keeps the keys distinct when two files share a name.
					String name = String.format(Locale.CHINA, "pic\"; filename=\"%d%s\"", i, file.getName());
					RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
					map.put(name, requestBody);
				}

				AfterServiceGoodsBean goodsItem = binding.getGoodsListItem();
				// The service type's code (not its label), the item id, the quantity string from
				// getUploadTitle, the chosen cause, the trimmed reason and the picture map are
				// sent together in one request.
				ApiClient.getRetrofit().create(RefundApi.class).submitRefund(null, serviceType.getCode(), 0,
						orderId, goodsItem.getOrderItemId(), binding.getUploadTitle(),
						cause, reason, map, "")
						.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new ApiSubscriber<BaseResponse>(ApplyAfterServiceActivity.this) {
							@Override
							public void onSuccess(BaseResponse response) {
								ApplyAfterServiceActivity.this.showToast("提交成功");
								setResult(RESULT_OK);
								finish();
							}
						});
			}
		}));
	}

	private void setupServiceTypePicker() {
		binding.setLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (serviceTypeAdapter == null) {
					serviceTypeAdapter = new RefundTypeAdapter(ApplyAfterServiceActivity.this);
				}

				AssociatorDialog dialog = new AssociatorDialog(ApplyAfterServiceActivity.this,
						serviceTypeAdapter, new RefreshRecyclerView.OnItemClickListener() {
					@Override
					public void onItemClick(RecyclerView.ViewHolder holder, int position) {
						// The chosen CodeLabel is stored on the binding as shopInfo, which submit
						// later reads as the service type.
						binding.setShopInfo(serviceTypeAdapter.getType(position));
					}
				});
				dialog.setTitle(getString(R.string.service_type)).show();
			}
		});
	}

	private void setupQuantityControls() {
		// The quantity starts at 1 and is kept as a string in the uploadTitle binding field; both
		// buttons parse it and do nothing if it is not an integer.
		binding.setUploadTitle("1");
		try {
			int count = Integer.parseInt(binding.getGoodsListItem().getGoodsCount());
			// The flag is true only when the item's goods count is exactly 1, and a count that
			// fails to parse leaves it unset.
			binding.setVisible(count == 1);
		} catch (Exception ignored) {
		}

		binding.setRemoveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					final int count = Integer.parseInt(binding.getUploadTitle());
					// Decreases the quantity by one but not below 1: 2 becomes 1, and 1 stays 1.
					if (count > 1) {
						binding.setUploadTitle(String.valueOf(count - 1));
					}
				} catch (Exception ignored) {
				}
			}
		});

		binding.setDeleteListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					final int count = Integer.parseInt(binding.getUploadTitle());
					int maxCount = Integer.parseInt(binding.getGoodsListItem().getGoodsCount());
					// Increases the quantity up to the item's goods count: with a count of 3, a
					// quantity of 2 becomes 3, and 3 stays 3.
					if (count < maxCount) {
						binding.setUploadTitle(String.valueOf(count + 1));
					}
				} catch (Exception ignored) {
				}
			}
		});
	}

	private void setupCausePicker() {
		binding.setAddPictureListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (causeAdapter == null) {
					causeAdapter = new ApplyCauseAdapter(ApplyAfterServiceActivity.this);
				}

				AssociatorDialog dialog = new AssociatorDialog(ApplyAfterServiceActivity.this,
						causeAdapter, new RefreshRecyclerView.OnItemClickListener() {
					@Override
					public void onItemClick(RecyclerView.ViewHolder holder, int position) {
						// The cause text is stored as the binding's title, which submit checks for
						// blankness.
						binding.setTitle(causeAdapter.getCause(position));
					}
				});
				dialog.setTitle(getString(R.string.apply_cause)).show();
			}
		});
	}

	private void setupReasonWatcher() {
		binding.contentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only the reason's length is bound, and it is updated after every edit.
				binding.setPictureCount(s.length());
			}
		});
	}

	private void setupPictureUpload() {
		binding.pictureLayout.setOnUploadListener(new UploadPictureLayout.OnUploadListener() {
			@Override
			public void onAddClick() {
				Intent intent = new Intent(ApplyAfterServiceActivity.this, PicturePickerActivity.class);
				// One picture is picked per request, and onActivityResult takes only the first
				// returned Uri.
				intent.putExtra("pickerCount", 1);
				startActivityForResult(intent, 1);
			}

			@Override
			public void onRemoveClick(final int position) {
				ConfirmDialog dialog = new ConfirmDialog(ApplyAfterServiceActivity.this,
						getString(R.string.confirm_to_reupload_the_picture),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The picture is removed only after the user confirms, at the
								// position captured when remove was tapped.
								binding.pictureLayout.removePicture(position);
							}
						});
				dialog.show();
			}
		});
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			if (resultCode != RESULT_OK)
				return;

			// The picker returns its Uris under "pickerList", and an empty list adds nothing.
			ArrayList<Uri> list = data.getParcelableArrayListExtra("pickerList");
			if (list.isEmpty())
				return;

			Uri uri = list.get(0);
			binding.pictureLayout.addPicture(uri);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}
