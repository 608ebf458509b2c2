package com.pridera;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 微博分享使用的Activity。
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
