// Stand-in for the SwiftPass (WFT) pay SDK's MainApplication (not served by any registry): the
// trade types the app asks for. The names are the stand-in's own, read from the callers: the
// Alipay branch asks for PAY_ALIPAY_WAP and the WeChat branch for PAY_WX_WAP.
package com.switfpass.pay;

public class MainApplication {
    public static final String PAY_ALIPAY_WAP = "pay.alipay.wap";
    public static final String PAY_WX_WAP = "pay.weixin.wap";
}
