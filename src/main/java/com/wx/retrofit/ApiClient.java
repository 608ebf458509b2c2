package com.wx.retrofit;

import android.os.Build;

import com.wx.basic.BasicApp;
import com.wx.retrofit.bean.LoginUser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.aa;
import okhttp3.ab;
import okhttp3.ac;
import okhttp3.q;
import okhttp3.u;
import okhttp3.x;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {

    public static final String BASE_URL = "https://www.store.example/mobile/";
    public static final String PROTOCOL_URL = BASE_URL + "/app/login/getprotocol.app";
    public static final String NIU_PROTOCOL_URL = BASE_URL + "/app/login/getNiuProtocol.app";
    public static final String PARTNER_PROTOCOL_URL = BASE_URL + "/app/partner/applyprotocol.app";
    public static final String ASSOCIATOR_PROTOCOL_URL = BASE_URL + "/app/associator/applyprotocol.app";
    public static final String RECOMMEND_PROTOCOL_URL = BASE_URL + "/app/associator/recomApplyprotocol.app";
    public static final String NEW_GUIDE_URL = BASE_URL + "/app/associator/newguide.app";
    public static final String ABOUT_US_URL = BASE_URL + "/app/associator/aboutus.app";
    public static final String ABOUT_NIU_CONSUME_URL = BASE_URL + "app/associator/aboutNiuConsume.app";
    public static final String CLIENT_CARE_URL = BASE_URL + "/app/associator/clientcare.app";
    public static final String REGISTER_URL = BASE_URL + "/phone/Start.html?tcode=%s#/registrationpages";
    public static final String WECHAT_HELP_URL = BASE_URL + "/phone/Start.html#/weChatPublicHelp";
    public static final String INVOICE_NOTICE_URL = BASE_URL + "/app/my/career/makeInvoiceNeedKnow.app";
    public static final String RECOMMEND_REWARD_URL = BASE_URL + "/app/memberBalance/recomRewardProtocol.app";
    public static final String START_URL = BASE_URL + "/phone/Start.html";

    private static Retrofit retrofit;

    /**
     * Built once and cached for every later call.
     */
    public static Retrofit getRetrofit() {
        if (retrofit != null) {
            return retrofit;
        }

        x okHttpClient = new x.a_2()
                .b(30, TimeUnit.SECONDS)
                .a(30, TimeUnit.SECONDS)
                .a(new u() {
                    @Override
                    public ac intercept(u.a_2 chain) throws IOException {
                        // add the user token and the app info headers
                        aa original = chain.request();
                        LoginUser user = LoginUser.read();
                        // With no logged-in user, an empty token is still sent.
                        String token = user != null ? user.getToken() : "";
                        StringBuilder sb = new StringBuilder(original.a().toString())
                                .append("?");
                        ab body = original.d(); //request body
                        aa newRequest;
                        // Only form bodies are rebuilt field by field, with the token added after
                        // the original fields. Any other request, including one with a non-form
                        // body, takes the token in the else branch.
                        if (body instanceof q) {
                            q.a_2 formBuilder = new q.a_2();
                            q formBody = (q) body;
                            int size = formBody.a();
                            for (int i = 0; i < size; i++) {
                                String name = formBody.b(i);
                                String value = formBody.d(i);
                                formBuilder.a(name, value);
                                sb.append(name).append("=").append(value).append("&");
                            }
                            formBuilder.a("token", token);
                            sb.append("token").append("=").append(token);
                            // Both branches add the same five APP_ headers, so keep them in sync.
                            newRequest = original.e()
                                    .a(original.b(), formBuilder.a())
                                    .b("APP_TYPE", "Android")
                                    .b("APP_DEVICE_MODEL", Build.DEVICE)
                                    .b("APP_VERSION", BasicApp.versionName)
                                    .b("APP_BUILD_VERSION", String.valueOf(BasicApp.versionCode))
                                    .b("APP_OS", String.valueOf(Build.VERSION.SDK_INT))
                                    .a();
                        } else {
                            newRequest = original.e().a(original.a().n().a("token", token).c())
                                    .b("APP_TYPE", "Android")
                                    .b("APP_DEVICE_MODEL", Build.DEVICE)
                                    .b("APP_VERSION", BasicApp.versionName)
                                    .b("APP_BUILD_VERSION", String.valueOf(BasicApp.versionCode))
                                    .b("APP_OS", String.valueOf(Build.VERSION.SDK_INT))
                                    .a();
                            sb = new StringBuilder(newRequest.a().toString());
                        }
                        return chain.proceed(newRequest);
                    }
                })
                .a();

        // Keep this equal to BASE_URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.store.example/mobile/")
                .client(okHttpClient)
                .addConverterFactory(ApiConverterFactory.getInstance())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        ApiClient.retrofit = retrofit;
        return retrofit;
    }

}
