/*
 * Hosts the four-page main screen: a ViewPager fed by HomePagerAdapter and four bottom tabs whose
 * highlight follows the page through the shared selectedTab field. Tab clicks animate the tab and
 * move the pager, but the mine tab first sends a user with no stored login to LoginActivity and
 * resumes in onActivityResult. Holding the voice button records speech with a recognizer created
 * only once the requested permissions are granted; its listener parses the JSON result off the
 * main thread, saves the text to search history and opens the shop search list.
 */
package com.wx.home;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.wx.basic.BaseActivity;
import com.wx.basic.LoadDataService;
import com.wx.databinding.HomeBinding;
import com.wx.home.search.list.SearchListActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.bean.LoginUser;
import com.wx.retrofit.bean.SearchHistory;
import com.wx.retrofit.bean.SpeechResultBean;
import com.wx.util.BroadcastUtil;
import com.wx.util.PermissionRequester;
import com.pridera.R;

import rx.functions.Func1;
import rx.Observable;

public class HomeActivity extends BaseActivity {

    private HomeBinding binding;
    private HomePagerAdapter pagerAdapter;
    /**
     * The one bottom tab currently shown as selected; every page change clears it before pointing
     * it at the new tab.
     */
    private View selectedTab;
    /**
     * Kept so onRequestPermissionsResult can pass the system's answer back to the requester that
     * asked.
     */
    private PermissionRequester permissionRequest;
    /**
     * Time of the last back press on the first page, in milliseconds; 0 means none yet.
     */
    private long lastBackPressTime;
    /**
     * Null until the permission listener's onGranted runs, so every use checks it first or runs
     * only after a null check.
     */
    private SpeechRecognizer recognizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        initViewPager();
        initTabClicks();
        initVoiceButton();
        initPermissions();
        registerUnreadReceiver();
        // Started here and stopped in onDestroy, so its lifetime matches this activity.
        startService(new Intent(this, LoadDataService.class));

        //默认选中首页
        selectedTab = binding.indexText;
        // The pager already starts on page 0, so choosing that page again may not fire
        // onPageSelected; marking the tab here keeps it highlighted anyway.
        selectedTab.setSelected(true);
        binding.indexText.performClick();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 marks an intent without a "position" extra, which leaves the current page as it is.
        int position = intent.getIntExtra("position", -1);
        if (position != -1) binding.viewPager.setCurrentItem(position);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not rebuild them.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //界面切换后，重新设置底部tab按钮选中状态
                if (selectedTab != null) {
                    selectedTab.setSelected(false);
                }
                switch (position) {
                    case 0:
                        selectedTab = binding.indexText;
                        break;
                    case 1:
                        selectedTab = binding.lifeText;
                        break;
                    case 2:
                        selectedTab = binding.storeText;
                        break;
                    case 3:
                        selectedTab = binding.mineText;
                        break;
                }
                // Positions come only from this four-page adapter, so one of the cases above has
                // always set selectedTab.
                selectedTab.setSelected(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 注册获取未读消息的广播，如果有未读消息则改变首页我的tab图标
     */
    private void registerUnreadReceiver() {
        BroadcastUtil.registerUnreadMessageCount(this, unreadReceiver);
    }

    /**
     * 监听首页中的底部tab按钮点击切换页面
     */
    private void initTabClicks() {
        binding.indexText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab animates and then moves the pager; onPageSelected then updates the
                // highlight.
                startAnimator(v);
                binding.viewPager.setCurrentItem(0);
            }
        });

        binding.lifeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimator(v);
                binding.viewPager.setCurrentItem(1);
            }
        });

        binding.storeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimator(v);
                binding.viewPager.setCurrentItem(2);
            }
        });

        binding.mineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimator(v);
                // A null stored user means no login; the result comes back to onActivityResult
                // with request code 1.
                if (LoginUser.read() == null) {
                    // 如果没有登陆过，先去登陆
                    Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    binding.viewPager.setCurrentItem(3);
                }
            }
        });
    }

    /**
     * 首页tab按钮点击的动画
     */
    public void startAnimator(View view) {
        // Scales the tab to 0.8, then 1.3, then back to 1.0 on both axes within 150 ms.
        ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", 0.8f, 1.3f, 1.0F), PropertyValuesHolder.ofFloat("scaleY", 0.8F, 1.3F, 1.0F)).setDuration(150L).start();
    }

    /**
     * 初始化语音识别相关
     */
    private void initVoiceButton() {
        binding.ivVoice.setOnTouchListener(new View.OnTouchListener() {
            private float startY;
            // Vertical distance from the press point; negative means the finger moved up.
            private float offsetY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false before permissions are granted lets the touch pass through
                // without showing the voice overlay.
                if (recognizer == null)
                    return false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按钮按下，显示语音界面
                        binding.setVoiceVisible(true);
                        binding.setTitle(getString(R.string.upward_sliding_to_cancel));
                        startY = event.getY();
                        offsetY = 0;
                        //开始识别
                        configureRecognizer();
                        recognizer.startListening(recognizerListener);
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        binding.setVoiceVisible(false);
                        //如果y方向偏移超过了一定范围，取消识别
                        if (offsetY < -200) {
                            if (recognizer.isListening()) recognizer.cancel();
                        } else {
                            //结束识别
                            if (recognizer.isListening()) recognizer.stopListening();
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // The same -200 threshold drives the hint text here and the cancel
                        // decision on release, so the hint shows what letting go will do.
                        offsetY = event.getY() - startY;
                        if (offsetY < -200) {
                            binding.setTitle(getString(R.string.release_to_cancel));
                        } else {
                            binding.setTitle(getString(R.string.upward_sliding_to_cancel));
                        }
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 请求语音录制、网络状态及写入存储的权限
     */
    private void initPermissions() {
        // Asks for audio recording, network and Wi-Fi state, and external storage, the last used
        // by the recording path set in configureRecognizer.
        permissionRequest = PermissionRequester.forActivity(this)
                .setListener(new PermissionRequester.PermissionListener() {
                    @Override
                    public void onGranted() {
                        //初始化语音识别工具
                        SpeechUtility.createUtility(HomeActivity.this, "appid=YOUR_IFLYTEK_APP_ID");
                        // The speech utility is created before the recognizer that depends on it.
                        recognizer = SpeechRecognizer.createRecognizer(HomeActivity.this, null);
                    }

                    @Override
                    public void onDenied() {
                    }

                    @Override
                    public void onShowRationale(String... permissions) {
                    }
                }).request(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.ACCESS_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
    }

    private RecognizerListener recognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
            // Maps the volume to an icon index from 0 to 6: volume 17 gives 3, volume 40 gives 8
            // and is capped at 6, and a negative value gives 0.
            int num = volume / 5;
            int index;
            if (num < 0) {
                index = 0;
            } else {
                index = num > 6 ? 6 : num;
            }
            // The drawable is looked up by name, so mipmap resources named with each suffix from 0
            // to 6 must exist.
            int id = getResources().getIdentifier("img_search_voice_volume" + index, "mipmap", getPackageName());
            Drawable drawable = getResources().getDrawable(id);
            binding.setVoiceIcon(drawable);
            // Applies the new icon at once instead of waiting for the next frame, since volume
            // updates come often.
            binding.executePendingBindings();
        }

        @Override
        public void onBeginOfSpeech() {

        }

        @Override
        public void onEndOfSpeech() {
            binding.setVoiceVisible(false);
            // The loading state stays up until a result is shown or onError hides it.
            showLoading();
        }

        @Override
        public void onResult(RecognizerResult recognizerResult, boolean isLast) {
            if (isLast) {
                return;
            }
            showLoading();
            //得到语音识别结果
            Observable.just(recognizerResult)
                    .map(new Func1() {
                        @Override
                        public Object call(Object o) {
                            return parseResult((RecognizerResult) o);
                        }

                        // Gson maps the recognizer's JSON string onto SpeechResultBean, and
                        // handleField is called on it before it reaches the subscriber.
                        public SpeechResultBean parseResult(RecognizerResult result) {
                            Gson gson = new Gson();
                            SpeechResultBean speechResultBean = gson.fromJson(result.getResultString(), SpeechResultBean.class);
                            speechResultBean.handleField();
                            return speechResultBean;
                        }
                    })
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1() {
                        @Override
                        public void call(Object o) {
                            // Runs on the main thread because of observeOn, so it may start an
                            // Activity.
                            showResult((SpeechResultBean) o);
                        }

                        public void showResult(SpeechResultBean bean) {
                            hideLoading();
                            //将语音搜索的结果保存到搜索历史
                            SearchHistory.read().addShopKeyWord(bean.getText());
                            //搜索店铺
                            Intent intent = new Intent(HomeActivity.this, SearchListActivity.class);
                            // The recognized text becomes the keyword that SearchListActivity
                            // searches for.
                            intent.putExtra("keyWord", bean.getText());
                            startActivity(intent);
                        }
                    });
        }

        @Override
        public void onError(SpeechError speechError) {
            // Hides the loading shown by onEndOfSpeech, so a failed session does not leave the
            // screen blocked.
            hideLoading();
            showToast(speechError.getErrorDescription());
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * 设置语音识别
     */
    public void configureRecognizer() {
        //配置识别参数
        recognizer.setParameter("params", null);
        // Cloud dictation in Mandarin Chinese with JSON results, which the Gson parsing in
        // onResult expects.
        recognizer.setParameter("engine_type", "cloud");
        recognizer.setParameter("domain", "iat");
        recognizer.setParameter("result_type", "json");
        recognizer.setParameter("language", "zh_cn");
        recognizer.setParameter("accent", "mandarin");
        // 设置语音前端点
        recognizer.setParameter("vad_bos", "10000");
        // 设置语音后端点
        recognizer.setParameter("vad_eos", "10000");
        // 设置标点符号,设置为"0"返回结果无标点
        recognizer.setParameter("asr_ptt", "0");
        // The WAV recording is saved on external storage, which is why write access is requested.
        recognizer.setParameter("audio_format", "wav");
        //音频保存路径
        recognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * 切换到第二个tab
     */
    public void selectSecondTab() {
        // Passing false switches pages without the scroll animation.
        binding.viewPager.setCurrentItem(1, false);
    }

    @Override
    public void onBackPressed() {
        // 如果当前所在的页面不是第一个，且当前页面的fragment没有消费back键事件，则回到第一页
        if (binding.viewPager.getCurrentItem() != 0) {
            // On any page but the first, back first goes to the current fragment; only when it
            // does not use the press does the pager return to page 0.
            if (!pagerAdapter.handlesBackPress()) {
                binding.viewPager.setCurrentItem(0, false);
            }
        } else {
            // 判断如果是连按两次，则真正退出（防误操作）
            if (lastBackPressTime == 0 || System.currentTimeMillis() - lastBackPressTime > 3000) {
                // The first press, or one more than 3000 ms after the last, only shows a hint; a
                // second press within 3 seconds falls through to super and exits.
                lastBackPressTime = System.currentTimeMillis();
                showToast(R.string.press_again_to_exit);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Null only if initPermissions has not run, in which case there is no request to answer.
        if (permissionRequest != null)
            permissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A session still listening is cancelled before the recognizer is destroyed.
        if (recognizer != null) {
            if (recognizer.isListening()) {
                recognizer.cancel();
            }
            recognizer.destroy();
        }

        if (unreadReceiver != null)
            unregisterReceiver(unreadReceiver);

        // Stops the service started in onCreate.
        stopService(new Intent(this, LoadDataService.class));
    }


    /**
     * 只有在点击"我的"的时候，如果当前没有登陆会跳到登陆页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes from the login started by the mine tab. On success the tab is clicked again
        // and now finds a stored user; otherwise the previous tab is clicked so the pager and
        // highlight stay on it.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                binding.mineText.performClick();
            } else {
                if (selectedTab != null)
                    selectedTab.performClick();
            }
        } else if (requestCode == 2) {
            // Code 2 with result code 1 moves straight to the second page.
            if (resultCode == 1)
                selectSecondTab();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes the activities above an existing home screen and reuses
        // it, so onNewIntent runs instead of a second instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * 监听未读消息的广播
     */
    private BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "isUnRead" extra counts as false, which restores the normal mine icon.
            boolean isUnRead = intent.getBooleanExtra("isUnRead", false);
            if (isUnRead) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_mine_unread);
                binding.mineText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_mine);
                binding.mineText.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        }
    };
}
