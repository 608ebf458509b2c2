/*
 * Runs a press-and-hold voice search and opens the goods or shop results for the recognized text.
 * onCreate closes the screen unless the intent carries a SearchType, then requests permissions.
 * The speech recognizer is created only once those permissions are granted, and touches are
 * ignored until then. Pressing configures and starts the recognizer, dragging upward past a
 * threshold arms a cancel, and releasing either cancels or stops listening. The listener drives
 * the binding's volume icon and VoiceState, and a parsed result with text opens the results screen
 * for the stored type.
 */
package com.wx.home.search;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.wx.basic.BaseActivity;
import com.wx.databinding.VoiceSearchBinding;
import com.wx.goods.GoodsListActivity;
import com.wx.home.search.list.SearchListActivity;
import com.wx.retrofit.bean.SpeechResultBean;
import com.wx.util.PermissionRequester;
import com.pridera.R;

import rx.functions.Func1;
import rx.Observable;

/**
 *
 * 语音搜索
 */

public class VoiceSearchActivity extends BaseActivity {
    private VoiceSearchBinding mBinding;
    private SpeechRecognizer mRecognizer;
    private PermissionRequester mPermissionHelper;
    private SearchActivity.SearchType searchType;

    /**
     * States the layout is bound to: Speaking while the finger is down, Loading after release or
     * end of speech, then Successful or Failure.
     */
    public enum VoiceState {
        Speaking,
        Loading,
        Successful,
        Failure
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // 音量映射为 0~6 级图标
            int a = i / 5;
            // Example: a volume of 17 gives 3 and selects img_search_voice_volume3, while 40 gives
            // 8, which is clamped to 6. Negative results are clamped to 0.
            if (a < 0) {
                a = 0;
            } else if (a > 6) {
                a = 6;
            }
            // The icon is looked up by name among the mipmap resources, so images numbered 0
            // through 6 must exist for every level reachable after clamping.
            int id = getResources().getIdentifier("img_search_voice_volume" + a, "mipmap", getPackageName());
            Drawable voiceVolDrawable = getResources().getDrawable(id);
            mBinding.setVolumeDrawable(voiceVolDrawable);

        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {
            // Shows Loading while the recognizer works on the captured speech after it detects the
            // end.
            mBinding.setVoiceState(VoiceState.Loading);
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean b) {
            Log.d("RecognizerListener", recognizerResult.getResultString());

            // Only callbacks whose boolean is false are parsed; the others are just logged above.
            if (!b) {
                showLoading();

                // Parsing runs on an io thread and the result arrives on the main thread, because
                // the handler updates the binding and starts an activity.
                Observable.just(recognizerResult)
                        .map(new Func1<RecognizerResult, SpeechResultBean>() {
                            @Override
                            public SpeechResultBean call(RecognizerResult rr) {
                                String result = rr.getResultString();
                                SpeechResultBean ret = new Gson().fromJson(result, SpeechResultBean.class);
                                ret.handleField();
                                return ret;
                            }
                        })
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new rx.functions.Action1<SpeechResultBean>() {
                            @Override
                            public void call(SpeechResultBean ret) {
                                hideLoading();
                                mBinding.setResultText(ret.getText());

                                // Empty recognized text counts as a failure and opens nothing; any
                                // other text goes straight to the results screen.
                                if (TextUtils.isEmpty(ret.getText())) {
                                    mBinding.setVoiceState(VoiceState.Failure);
                                } else {
                                    mBinding.setVoiceState(VoiceState.Successful);
                                    openResults(ret.getText());
                                }
                            }
                        });
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {
        }

        @Override
        public void onError(SpeechError speechError) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_voice_search);
        setupToolbar(mBinding, R.string.voice_search);
        setupToolbar(mBinding);

        Bundle extras = getIntent().getExtras();
        // Without extras or a SearchType there is nowhere to route results, so the screen closes
        // before touch handling and permissions are set up.
        if (null == extras) {
            finish();
            return;
        }

        searchType = (SearchActivity.SearchType) extras.get("searchType");
        if (null == searchType) {
            finish();
            return;
        }

        setupTouchListener();
        setupPermissions();

        // Starts the volume icon at level 0 before any sound is reported.
        mBinding.setVolumeDrawable(getResources().getDrawable(R.mipmap.img_search_voice_volume0));
    }

    private void setupTouchListener() {
        mBinding.setTouchListener(new View.OnTouchListener() {
            // downY and deltaY persist across all events of one gesture because they live in this
            // single listener instance.
            float downY;
            float deltaY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Before permissions are granted there is no recognizer, so the touch is left
                // unconsumed.
                if (null == mRecognizer) return false;

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mBinding.setVoiceState(VoiceState.Speaking);
                        mBinding.setResultText(null);
                        mBinding.setTipText(getString(R.string.upward_sliding_to_cancel));

                        // Recording the start position and zeroing deltaY keeps a previous
                        // gesture's drag from cancelling this one.
                        downY = event.getY();
                        deltaY = 0;

                        // Parameters are applied again on every press, before listening starts.
                        configureRecognizer();
                        mRecognizer.startListening(mRecognizerListener);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 上滑超过 200 像素时松开即取消
                        deltaY = event.getY() - downY;
                        // View y grows downward, so a negative delta means the finger moved up.
                        // For example, pressing at 600 and moving to 350 gives -250, which is past
                        // the -200 threshold.
                        if (deltaY < -200) {
                            mBinding.setTipText(getString(R.string.release_to_cancel));
                        } else {
                            mBinding.setTipText(getString(R.string.upward_sliding_to_cancel));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The same threshold decides on release: past it, recognition is cancelled
                        // and marked Failure. Otherwise listening stops so the recognizer can
                        // finish and deliver a result.
                        if (deltaY < -200) {
                            mBinding.setVoiceState(VoiceState.Failure);
                            if (mRecognizer.isListening()) {
                                mRecognizer.cancel();
                            }
                        } else {
                            mBinding.setVoiceState(VoiceState.Loading);
                            if (mRecognizer.isListening()) {
                                mRecognizer.stopListening();
                            }
                        }
                        break;
                }

                // Consuming every event keeps the MOVE and UP events of the gesture coming to this
                // listener.
                return true;
            }
        });
    }

    private void setupPermissions() {
        mPermissionHelper = PermissionRequester.forActivity(this)
                .setListener(new PermissionRequester.PermissionListener() {
                    @Override
                    public void onGranted() {
                        // The speech utility is initialised before the recognizer is created, and
                        // both happen only inside onGranted.
                        SpeechUtility.createUtility(VoiceSearchActivity.this, "appid=YOUR_IFLYTEK_APPID");
                        mRecognizer = SpeechRecognizer.createRecognizer(VoiceSearchActivity.this, null);
                    }

                    @Override
                    public void onDenied() {
                        // Without the permissions the screen closes.
                        finish();
                    }

                    @Override
                    public void onShowRationale(String... permissions) {

                    }
                })
                .request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
    }

    /**
     * Called on each press before startListening. The audio save path below is fixed, so every
     * session writes to the same file on external storage, which needs the storage write
     * permission requested in setupPermissions.
     */
    public void configureRecognizer() {
        // 清空参数
        mRecognizer.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mRecognizer.setParameter(SpeechConstant.DOMAIN, "iat");
        // 设置返回结果格式
        mRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // 设置语言
        mRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mRecognizer.setParameter(SpeechConstant.VAD_BOS, "10000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mRecognizer.setParameter(SpeechConstant.VAD_EOS, "10000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    private void openResults(String keyword) {
        Intent intent;
        // Routes by the type received in the intent, which this screen never changes. Both targets
        // receive the same extras.
        switch (searchType) {
            case Goods:
                intent = new Intent(this, GoodsListActivity.class);
                intent.putExtra("showSearch", true);
                intent.putExtra("keyWord", keyword);
                startActivity(intent);
                break;
            case Shop:
                intent = new Intent(this, SearchListActivity.class);
                intent.putExtra("showSearch", true);
                intent.putExtra("keyWord", keyword);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper is null when onCreate finished early, so results are forwarded only when it
        // exists.
        if (null != mPermissionHelper) {
            mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The recognizer exists only if permissions were granted. Any active session is cancelled
        // before the recognizer is destroyed.
        if (null != mRecognizer) {
            if (mRecognizer.isListening()) {
                mRecognizer.cancel();
            }
            mRecognizer.destroy();
        }
    }
}
