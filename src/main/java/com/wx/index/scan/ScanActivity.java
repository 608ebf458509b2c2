/*
 * Runs a camera QR scanner and routes each decoded text to another screen. Camera, vibrate and
 * flashlight permissions are requested at start. Each scan result goes first to handleQrParams,
 * which reads a query string and acts on its type40 value: a registration web page, a pay-code
 * lookup or goods details. If that throws, handleMemberUrl tries a fixed link pattern instead, and
 * if both throw a toast is shown and scanning restarts. Server lookups answer on the main thread
 * and either open LifePayActivity or restart scanning through resumeScanning, which checks the
 * resumed flag kept by onResume and onPause.
 */
package com.wx.index.scan;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.client.result.ParsedResult;
import com.belvebex.library.zxing.OnScanResultListener;
import com.wx.basic.BaseActivity;
import com.wx.databinding.ScanActivityBinding;
import com.wx.goods.details.GoodsDetailsActivity;
import com.wx.life.pay.LifePayActivity;
import com.wx.mine.login.LoginActivity;
import com.wx.retrofit.ApiSubscriber;
import com.wx.retrofit.ApiClient;
import com.wx.retrofit.api.LifeRangeApi;
import com.wx.retrofit.bean.LifeMerchantInfoBean;
import com.wx.retrofit.bean.LoginUser;
import com.wx.util.PermissionRequester;
import com.wx.util.Validator;
import com.wx.web.X5WebActivity;
import com.pridera.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ScanActivity extends BaseActivity{

    private ScanActivityBinding binding;
    private PermissionRequester permissionHelper;
    /**
     * Merchant found from a pay code while no user was logged in, with its pay code set on it, so
     * the handler for request 3 can still open payment after login.
     */
    private LifeMerchantInfoBean pendingMerchant;
    /**
     * True between onResume and onPause; a delayed restart in resumeScanning checks it so
     * scanView.a() is not called while the activity is paused.
     */
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan);
        setupToolbar(binding, R.string.scanning);
        setupToolbar(binding);
        // The binding must exist first, because the permission listener and the scan listener both
        // reach binding.scanView.
        initPermissions();
        initScanListener();
    }

    private void initPermissions() {
        // The request is sent as soon as the helper is built; onRequestPermissionsResult forwards
        // the system answer back to this same helper.
        permissionHelper = PermissionRequester.forActivity(this)
                .setListener(new PermissionRequester.PermissionListener() {
                    @Override
                    public void onGranted() {
                        binding.scanView.a();
                    }

                    @Override
                    public void onDenied() {
                        // Without the permissions the scanner screen closes.
                        finish();
                    }

                    @Override
                    public void onShowRationale(String... permissions) {
                        // The same permissions are asked for again at once, with no explanation
                        // shown in between.
                        permissionHelper.request(permissions);
                    }
                })
                .request("android.permission.CAMERA",
                        "android.permission.VIBRATE", "android.permission.FLASHLIGHT");

    }

    private void initScanListener() {
        binding.scanView.setOnScanResultListener(new OnScanResultListener() {
            @Override
            public void a(ParsedResult rawResult) {
                String signal = rawResult.getDisplayResult();
                try {
                    // Any exception here, including an index error from a malformed pair, passes
                    // the text to the link check; only when that also throws is the code reported
                    // as unreadable.
                    handleQrParams(signal);
                } catch (Exception e) {
                    try {
                        handleMemberUrl(signal);
                    } catch (Exception e2) {
                        //无法解析的二维码
                        showToast("无法识别该二维码");
                        resumeScanning();
                    }
                }
            }
        });
    }

    //解析扫描二维码得到的参数
    private void handleQrParams(String signal) throws Exception {
        // Only text with exactly one '?' and a non-empty query passes: 'a?type40=3&foodId=GD12'
        // splits into two parts, while 'a?b?c' gives three and 'a?' gives one.
        String[] spl = signal.split("\\?");
        if (spl.length != 2) {
            throw new Exception();
        }
        Map<String, String> params = new HashMap<>();
        String[] items = spl[1].split("&");
        for (String item : items) {
            // A pair without '=' gives a one-element array and kv[1] throws; 'k=a=b' keeps only
            // 'a', and a repeated key keeps its last value.
            String[] kv = item.split("=");
            params.put(kv[0], kv[1]);
        }
        // A missing or unknown type40 throws, so the link check still gets a try. Example:
        // type40=3 with foodId=GD12 calls openGoodsDetails("GD12"), which opens goods "12".
        String type = params.get("type40");
        if (type == null) {
            throw new Exception();
        }
        if (type.equals("1")) {
            // tcode may be absent; openWebPage accepts null and fills in an empty string.
            openWebPage(params.get("tcode"));
        } else if (type.equals("2")) {
            // A blank zfcode throws inside handlePayCode and falls through to the link check.
            handlePayCode(params.get("zfcode"));
        } else if (type.equals("3")) {
            openGoodsDetails(params.get("foodId"));
        } else {
            throw new Exception();
        }
    }

    private void handleMemberUrl(String signal) throws Exception {
        // Accepts only text with the expected member prefix and an '.html' ending; the code is the
        // part between the last '-' and the last '.', so text ending '-A7.html' yields 'A7'.
        if (!signal.startsWith("http://www.store.example/wap/member-pnrec-")
                || !signal.endsWith(".html")) {
            throw new Exception();
        }
        int start = signal.lastIndexOf("-");
        int end = signal.lastIndexOf(".");
        String code = signal.substring(start + 1, end);
        // The lookup runs on the io scheduler and this method returns at once; its outcome arrives
        // on the main thread in the subscriber below.
        ApiClient.getRetrofit()
                .create(LifeRangeApi.class)
                .getPayCodeInfo(ApiClient.MERCHANT_URL, code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LifeMerchantInfoBean>(this) {
                    @Override
                    public void onBusinessError(LifeMerchantInfoBean response) {
                        handleBusinessError(response);
                    }

                    @Override
                    public void onSuccess(LifeMerchantInfoBean response) {
                        handleResponse(response);
                    }

                    public void handleResponse(LifeMerchantInfoBean bean) {
                        // Both id and name must be non-blank; this path passes no staffId or
                        // zfCode to the payment screen, unlike handlePayCode.
                        if (Validator.isNotBlank(bean.getMerchantId())
                                && Validator.isNotBlank(bean.getMerchantName())) {
                            Intent intent = new Intent(ScanActivity.this, LifePayActivity.class);
                            intent.putExtra("merchantId", bean.getMerchantId());
                            intent.putExtra("merchantName", bean.getMerchantName());
                            startActivity(intent);
                        } else {
                            //无法解析的二维码
                            showToast("无法识别该二维码");
                            resumeScanning();
                        }
                    }

                    public void handleBusinessError(LifeMerchantInfoBean response) {
                        // The base error handling runs first, then scanning is restarted so the
                        // user can try another code.
                        super.onBusinessError(response);
                        resumeScanning();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        resumeScanning();
                    }
                });
    }

    /**
     * Restarts one second later on the UI thread and only if still resumed then; when paused,
     * onResume calls scanView.a() itself.
     */
    private void resumeScanning(){
        binding.scanView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resumed) {
                    binding.scanView.a();
                }
            }
        }, 1000);
    }

    //打开网页
    private void openWebPage(String tcode) throws IOException {
        String url;
        // Blank or null tcode becomes an empty string, so REGISTER_URL is always formatted with
        // one argument.
        if(Validator.isNotBlank(tcode)){
            url = String.format(ApiClient.REGISTER_URL,tcode);
        }else{
            url = String.format(ApiClient.REGISTER_URL,"");
        }
        Intent intent = new Intent(this, X5WebActivity.class);
        intent.putExtra("title", getString(R.string.register));
        intent.putExtra("url", url);
        // Request code 1 lets onActivityResult react when registration returns.
        startActivityForResult(intent, 1);
    }

    private void handlePayCode(final String payCode) throws IOException {
        // The IOException is caught by the scan listener, which then tries handleMemberUrl.
        if(!Validator.isNotBlank(payCode)){
            throw new IOException();
        }
        ApiClient.getRetrofit()
                .create(LifeRangeApi.class)
                .getAssQrInfo(payCode)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LifeMerchantInfoBean>(this) {
                    @Override
                    public void onBusinessError(LifeMerchantInfoBean response) {
                        handleBusinessError(response);
                    }

                    @Override
                    public void onSuccess(LifeMerchantInfoBean response) {
                        handleResponse(response);
                    }

                    public void handleResponse(LifeMerchantInfoBean bean) {
                        if (Validator.isNotBlank(bean.getMerchantId())
                                && Validator.isNotBlank(bean.getMerchantName())) {
                            // With no stored login, the merchant is parked and login opens with
                            // request 3 and the recommend code; onActivityResult completes the
                            // payment launch.
                            if(LoginUser.read() == null){
                                pendingMerchant = bean;
                                // Set after storing the reference; pendingMerchant is the same
                                // object, so it carries the pay code too.
                                bean.setPayCode(payCode);
                                Intent intent = new Intent(ScanActivity.this, LoginActivity.class);
                                intent.putExtra("recommend", bean.getRecommendCode());
                                startActivityForResult(intent,3);
                            }else {
                                // Logged in: payment opens directly with staff id and the scanned
                                // pay code as zfCode.
                                Intent intent = new Intent(ScanActivity.this, LifePayActivity.class);
                                intent.putExtra("merchantId", bean.getMerchantId());
                                intent.putExtra("staffId", bean.getStaffId());
                                intent.putExtra("merchantName", bean.getMerchantName());
                                intent.putExtra("zfCode", payCode);
                                startActivity(intent);
                            }
                        } else {
                            //无法解析的二维码
                            showToast("无法识别该二维码");
                            resumeScanning();
                        }
                    }

                    public void handleBusinessError(LifeMerchantInfoBean response) {
                        super.onBusinessError(response);
                        resumeScanning();
                    }

                    @Override
                    public void onNetworkError(Throwable e) {
                        super.onNetworkError(e);
                        resumeScanning();
                    }
                });
    }

    private void openGoodsDetails(String foodId) throws IOException {
        // A blank id throws, sending the text on to the link check.
        if(!Validator.isNotBlank(foodId)){
            throw new IOException();
        }
        // A leading 'GD' is stripped: 'GD12' becomes '12'; other ids pass unchanged.
        if(foodId.startsWith("GD")){
            foodId = foodId.substring(2);
        }
        Intent intent = new Intent(this, GoodsDetailsActivity.class);
        intent.putExtra("goodsId", foodId);
        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before scanning restarts, so delayed restarts posted from now on run.
        resumed = true;
        binding.scanView.a();
    }

    @Override
    protected void onPause() {
        // Cleared before scanView.b() so a restart already posted by resumeScanning does nothing.
        resumed = false;
        binding.scanView.b();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 1 is the registration page, 2 is login after registration, 3 is login
        // before a payment.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                //用户注册成功
                if (LoginUser.read() != null) {
                    finish();
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), 2);
                }
            }
        } else if (requestCode == 2) {
            finish();
        } else if (requestCode == 3) {
            // Only a successful login with a parked merchant opens payment; a cancelled login
            // leaves the scanner, and onResume restarts it.
            if (resultCode == RESULT_OK && pendingMerchant != null) {
                Intent intent = new Intent(ScanActivity.this, LifePayActivity.class);
                intent.putExtra("merchantId", pendingMerchant.getMerchantId());
                intent.putExtra("staffId", pendingMerchant.getStaffId());
                intent.putExtra("merchantName", pendingMerchant.getMerchantName());
                intent.putExtra("zfCode", pendingMerchant.getPayCode());
                startActivity(intent);
            }
        } else {
            // Other request codes go to the base activity.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionHelper != null) {
            // Lets the helper turn the system answer into onGranted, onDenied or onShowRationale.
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
