/*
 * Screen for message alert settings. It loads every option group in one request and shows it in
 * AlertTypeAdapter through a RefreshRecyclerView. Each group row expands into an AlertItemAdapter,
 * and option taps from those rows reach updateAlert through the listener. updateAlert sends the
 * group value, the option value and a flag to setMessageSetting, and changes the option's selected
 * state only when the call succeeds.
 */
package com.wx.mine.setting.alert;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityAlertSettingBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.MessageApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.SelectableGroupList;
import com.wx.retrofit.bean.SelectableOption;
import com.wx.widget.SpacingItemDecoration;
import com.pridera.R;
import com.pridera.refresh.RefreshRecyclerView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlertSettingActivity extends BaseActivity {
    private ActivityAlertSettingBinding binding;
    private AlertTypeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alert_setting);
        // Sets the title; the second call sets up the remaining toolbar items on the same binding.
        setupToolbar(binding, R.string.message_alert);
        setupToolbar(binding);
        setupList();
        // No visibility gating is needed here, so the first load starts as soon as the list is set
        // up.
        binding.refreshRecyclerView.ensureViews();
    }

    private void setupList() {
        adapter = new AlertTypeAdapter(this);
        // Leaves 10 units of space below each group.
        binding.refreshRecyclerView.addItemDecoration(new SpacingItemDecoration(this).addBottomSpace(10));
        binding.refreshRecyclerView.setAdapter(adapter);
        // The type adapter passes this listener to every nested option adapter when it binds a
        // group.
        adapter.setListener(new AlertItemAdapter.AlertChangeListener() {
            @Override
            public void onToggle(int typePosition, final SelectableOption option, final boolean selected) {
                updateAlert(typePosition, option, selected);
            }
        });
        binding.refreshRecyclerView.setOnTaskListener(new RefreshRecyclerView.DataTaskListener() {
            @Override
            public Object createTaskData(int currentPage) {
                // currentPage is not used; getMessageSettingList takes no page, so the whole list
                // arrives in one response.
                return fetchSettings(currentPage);
            }

            public Subscription fetchSettings(int currentPage) {
                return ApiClient.getRetrofit().create(MessageApi.class).getMessageSettingList()
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber(AlertSettingActivity.this) {
                            @Override
                            public void showLoading() {
                            }

                            @Override
                            public void hideLoading() {
                            }

                            @Override
                            public void onSuccess(BaseResponse response) {
                                handleData((SelectableGroupList) response);
                            }

                            @Override
                            public void onBusinessError(BaseResponse response) {
                                handleError((SelectableGroupList) response);
                            }

                            @Override
                            public void onNetworkError(Throwable t) {
                                // A network failure has no response body, so null is passed.
                                binding.refreshRecyclerView.onRefreshError(null);
                            }

                            public void handleData(SelectableGroupList messageSettingGroup) {
                                binding.refreshRecyclerView.onRefreshData(messageSettingGroup);
                            }

                            public void handleError(SelectableGroupList messageSettingGroup) {
                                binding.refreshRecyclerView.onRefreshError(messageSettingGroup);

                            }
                        });
            }

            public void cancelRequest(Subscription subscription) {
                subscription.unsubscribe();
            }

            @Override
            public void setTaskData(Object taskData) {
                // The cast assumes the task data is the Subscription returned by createTaskData.
                cancelRequest((Subscription) taskData);
            }
        });
    }

    private void updateAlert(int typePosition, final SelectableOption option, final boolean selected) {
        // Looks up the group by its stamped position and parses both values as long, which throws
        // NumberFormatException for non-numeric values. The flag sent is 0 when selected is true
        // and 1 when it is false.
        ApiClient.getRetrofit().create(MessageApi.class).setMessageSetting(Long.parseLong(adapter.getItem(typePosition).getValue()),
                Long.parseLong(option.getValue()), selected ? 0 : 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BaseResponse>(this) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // The local option changes only after the server accepts the change; on
                        // any error it keeps its previous state.
                        option.setSelected(selected);
                    }
                });
    }
}
