/*
 * Requests the unread-message state once, on an io thread, and handles the answer on the main
 * thread, where it becomes a yes/no broadcast. The subscription field ties a start command to
 * onDestroy, which cancels a request still running.
 */
package com.wx.basic;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.MemberInfoApi;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.UnreadMessageBean;
import com.wx.util.BroadcastUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs while the home screen lives: loads, for a logged-in user, whether there are unread
 * messages, and tells the screens through the unread-message broadcast.
 */
public class LoadDataService extends Service {
    private Subscription subscription;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no logged-in user nothing is requested. Once the subscription is set it is kept, so
        // later start commands during this service's life make no new request.
        if (LoginUser.read() != null && subscription == null) {
            subscription = ApiClient.getRetrofit().create(MemberInfoApi.class).unreadMessage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UnreadMessageBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(UnreadMessageBean bean) {
                            // Only result code 200 is broadcast. An error reaches the empty
                            // onError and sends nothing.
                            if (bean.getResultCode() == 200) {
                                // Example: "3" sends true; "0", an empty text and null send false.
                                String count = bean.getUnreadMessage();
                                BroadcastUtil.sendUnreadMessageCount(LoadDataService.this,
                                        count != null && !count.isEmpty() && !"0".equals(count));
                            }
                        }
                    });
        }
        // The system does not recreate this service by itself after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Stops a pending answer from reaching onNext after the service is gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
