/*
 * Runs the shake-to-win screen. When ShakeDetector reports a strong shake, the activity plays a
 * sound, stops listening and asks the server for a result one second later. A success plays a
 * result sound and opens RedPacketDialog. A refusal shows a toast, and both cases then refresh the
 * remaining count. Network and business errors turn detection straight back on without a count
 * refresh. The fields shakePending and shakeTimes are shared by these callbacks and the lifecycle
 * methods, so the detector is registered again only when no request is outstanding and the last
 * count is not "0".
 */
package com.wx.index.shake;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.wx.basic.BaseActivity;
import com.wx.databinding.ActivityShakeBinding;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.api.ShakeApi;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.ShakeResponse;
import com.wx.retrofit.bean.TimesBean;
import com.pridera.R;

import retrofit2.Retrofit;

public class ShakeActivity extends BaseActivity {

    private ActivityShakeBinding binding;
    private ShakeDetector shakeDetector;
    private SoundPool soundPool;
    private AudioManager audioManager;
    private int shakeSoundId;
    private int resultSoundId;
    /**
     * Main-thread handler that delays the request. onDestroy empties its queue.
     */
    private final Handler handler = new Handler();
    /**
     * True from a detected shake until its request fails, is refused or its dialog closes.
     * onResume checks this flag so that coming back to the screen does not restart detection
     * mid-request.
     */
    private boolean shakePending;
    /**
     * Last remaining-shake count from the server, kept as text. It is null until the first answer
     * arrives, and only the exact string "0" blocks registering again.
     */
    private String shakeTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sounds are loaded before the detector exists, so both sound ids are set before any shake
        // can play one.
        initSoundPool();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shake);
        setupToolbar(binding, getString(R.string.shake));
        setupToolbar(binding);
        initViews();
        setupShakeDetector();
        // Placeholder shown until the answer from loadShakeCount arrives.
        binding.setTimes("--");
        loadShakeCount();
    }

    private void setupShakeDetector() {
        // The ShakeDetector constructor already registers with the sensor, so detection is live
        // from this line on.
        shakeDetector = new ShakeDetector(this);
        shakeDetector.setOnShakeListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake() {
                playSound(shakeSoundId);
                // Unregistering at once stops further shake events from starting duplicate
                // requests while this one waits.
                shakeDetector.unregisterListener();
                shakePending = true;
                // The request goes out one second after the shake, not straight away.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestRedPacket();
                    }
                }, 1000);
            }
        });
    }

    private void requestRedPacket() {
        Retrofit retrofit = ApiClient.getRetrofit();
        ShakeApi shakeApi = retrofit.create(ShakeApi.class);
        shakeApi.shake()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onBusinessError(BaseResponse baseResponse) {
                        handleBusinessError((ShakeResponse) baseResponse);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        handleResult((ShakeResponse) baseResponse);
                    }

                    // Example: when isSuccess is false, the failure message is shown and detection
                    // restarts at once. When it is true, detection restarts only after the dialog
                    // is dismissed.
                    public void handleResult(ShakeResponse result) {
                        if (result.isSuccess()) {
                            playSound(resultSoundId);
                            RedPacketDialog dialog = new RedPacketDialog(ShakeActivity.this, result);
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    shakePending = false;
                                    // After a win, detection comes back only if the count known at
                                    // dismiss time is not "0". The refresh started below may have
                                    // updated shakeTimes by then.
                                    if (!"0".equals(shakeTimes)) {
                                        shakeDetector.registerListener();
                                    }
                                }
                            });
                            dialog.show();
                        } else {
                            ShakeActivity.this.showToast(result.getFailureMessage());
                            shakePending = false;
                            shakeDetector.registerListener();
                        }
                        // Refreshes the count after both a win and a refusal. If the count comes
                        // back as "0", handleTimes unregisters the detector again.
                        loadShakeCount();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        // Default error handling runs first, then the pending flag is cleared and
                        // detection is turned back on without a count refresh.
                        super.onNetworkError(e);
                        shakePending = false;
                        shakeDetector.registerListener();
                    }

                    public void handleBusinessError(ShakeResponse response) {
                        // Calls the base onBusinessError for its default handling, then turns
                        // detection back on.
                        super.onBusinessError(response);
                        shakePending = false;
                        shakeDetector.registerListener();
                    }
                });
    }

    private void initSoundPool() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // API 21 and later use SoundPool.Builder, while older versions use the constructor on the
        // music stream. Both allow two streams, so the shake sound and the result sound can
        // overlap.
        if (Build.VERSION.SDK_INT > 20) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(2);
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        }
        // load returns the ids that playSound later uses. Both sounds get the same priority
        // argument of 2.
        shakeSoundId = soundPool.load(this, R.raw.shake, 2);
        resultSoundId = soundPool.load(this, R.raw.results, 2);
    }

    private void loadShakeCount() {
        Retrofit retrofit = ApiClient.getRetrofit();
        ShakeApi shakeApi = retrofit.create(ShakeApi.class);
        shakeApi.getShakeTimes().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber(this) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        handleTimes((TimesBean) baseResponse);
                    }

                    @Override
                    public void showLoading() {
                    }

                    @Override
                    public void hideLoading() {
                    }

                    public void handleTimes(TimesBean responseBean) {
                        String times = responseBean.getTimes();
                        binding.setTimes(times);
                        shakeTimes = times;
                        // Only the exact text "0" turns detection off. Any other value, including
                        // null, leaves the listener as it is.
                        if ("0".equals(times)) {
                            shakeDetector.unregisterListener();
                        }
                    }
                });
    }

    private void initViews() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a delayed request that has not run yet, so it cannot fire after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        // 停止摇一摇监听
        if (shakeDetector != null) {
            shakeDetector.unregisterListener();
        }
        // 销毁音频池
        if (soundPool != null) {
            // Frees the loaded sounds.
            soundPool.release();
        }
    }

    /**
     * The accelerometer listener is off while the screen is not in front and comes back in
     * onResume unless a request is pending or no shakes are left.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 停止摇一摇监听
        if (shakeDetector != null) {
            shakeDetector.unregisterListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: with shakePending false and shakeTimes "3", the detector is registered. It is
        // also registered while shakeTimes is still null before the first count arrives, but not
        // when it is "0".
        if (shakeDetector != null && !shakePending && !"0".equals(shakeTimes)) {
            shakeDetector.registerListener();
        }
    }

    /**
     * 播放特效音频
     */
    private void playSound(int ressourceId) {
        // The ring stream's current level, as a fraction of its maximum, is used as both channel
        // volumes, so a ring level of 0 mutes the effect. The trailing 0, 0, 1 mean lowest
        // priority, no loop and normal speed.
        float audioMaxVolumn = (float) audioManager.getStreamVolume(AudioManager.STREAM_RING)
                / audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);     // 当前铃声音量
        soundPool.play(ressourceId, audioMaxVolumn, audioMaxVolumn, 0, 0, 1);
    }

    /**
     * 返回刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 1000, a result other than OK closes this screen, while OK recreates it
        // so the count and all state reload.
        switch (requestCode) {
            case 1000:
                if (Activity.RESULT_OK != resultCode) {
                    finish();
                } else {
                    recreate();  //刷新
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
