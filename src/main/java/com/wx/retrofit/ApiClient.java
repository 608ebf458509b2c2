/*
 * Builds and caches the single Retrofit instance that the app's API interfaces are created from,
 * and holds the base URLs and the web page addresses derived from them. The first getRetrofit call
 * assembles an OkHttp client whose interceptor adds the logged-in user's token and a fixed set of
 * app headers to every request. It then wires in ApiConverterFactory for response and request
 * bodies, plus the RxJava call adapter so API methods return Observables. Later calls return the
 * cached instance.
 */
package com.wx.retrofit;

import android.os.Build;

import com.wx.basic.BasicApp;
import com.wx.retrofit.bean.LoginUser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApiClient {

    /**
     * Both base URLs can be overridden by system properties. Every derived constant below is
     * computed once when the class loads, so a property must be set before ApiClient is first
     * touched. The base URL also needs a trailing slash, because Retrofit.Builder.baseUrl rejects
     * one without it.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "https://www.store.example/mobile/");
    public static final String MERCHANT_URL = System.getProperty("merchant.base.url", "http://www.merchant.example/");
    public static final String PROTOCOL_URL = BASE_URL + "/app/login/getprotocol.app";
    public static final String NIU_PROTOCOL_URL = BASE_URL + "/app/login/getNiuProtocol.app";
    public static final String PARTNER_PROTOCOL_URL = BASE_URL + "/app/partner/applyprotocol.app";
    public static final String ASSOCIATOR_PROTOCOL_URL = BASE_URL + "/app/associator/applyprotocol.app";
    public static final String RECOMMEND_PROTOCOL_URL = BASE_URL + "/app/associator/recomApplyprotocol.app";
    public static final String NEW_GUIDE_URL = BASE_URL + "/app/associator/newguide.app";
    public static final String ABOUT_US_URL = BASE_URL + "/app/associator/aboutus.app";
    public static final String ABOUT_NIU_CONSUME_URL = BASE_URL + "app/associator/aboutNiuConsume.app";
    public static final String CLIENT_CARE_URL = BASE_URL + "/app/associator/clientcare.app";
    /**
     * Carries a %s placeholder in the tcode parameter that callers fill with String.format.
     */
    public static final String REGISTER_URL = BASE_URL + "/phone/Start.html?tcode=%s#/registrationpages";
    public static final String WECHAT_HELP_URL = BASE_URL + "/phone/Start.html#/weChatPublicHelp";
    public static final String INVOICE_NOTICE_URL = BASE_URL + "/app/my/career/makeInvoiceNeedKnow.app";
    public static final String RECOMMEND_REWARD_URL = BASE_URL + "/app/memberBalance/recomRewardProtocol.app";
    public static final String START_URL = BASE_URL + "/phone/Start.html";

    private static Retrofit retrofit;

    /**
     * Timeouts, interceptor and converters are fixed when the instance is first built and shared
     * by every later call.
     */
    public static Retrofit getRetrofit() {
        if (retrofit != null) {
            return retrofit;
        }

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // add the user token and the app info headers
                        Request original = chain.request();
                        // Read on each request rather than at build time, so a login or logout
                        // takes effect on the next call. With no stored user the token is an empty
                        // string.
                        LoginUser user = LoginUser.read();
                        String token = user != null ? user.getToken() : "";
                        StringBuilder sb = new StringBuilder(original.url().toString())
                                .append("?");
                        RequestBody body = original.body(); //request body
                        Request newRequest;
                        // Form posts are rebuilt field by field because FormBody cannot be edited
                        // in place, and the token becomes one more form field. For example, fields
                        // a=1 and b=2 are sent as a=1, b=2 and token set to the current token.
                        if (body instanceof FormBody) {
                            FormBody.Builder formBuilder = new FormBody.Builder();
                            FormBody formBody = (FormBody) body;
                            int size = formBody.size();
                            for (int i = 0; i < size; i++) {
                                String name = formBody.name(i);
                                String value = formBody.value(i);
                                formBuilder.add(name, value);
                                sb.append(name).append("=").append(value).append("&");
                            }
                            formBuilder.add("token", token);
                            sb.append("token").append("=").append(token);
                            // The original HTTP method is kept while the body is swapped for the
                            // rebuilt form.
                            newRequest = original.newBuilder()
                                    .method(original.method(), formBuilder.build())
                                    .addHeader("APP_TYPE", "Android")
                                    .addHeader("APP_DEVICE_MODEL", Build.DEVICE)
                                    .addHeader("APP_VERSION", BasicApp.versionName)
                                    .addHeader("APP_BUILD_VERSION", String.valueOf(BasicApp.versionCode))
                                    .addHeader("APP_OS", String.valueOf(Build.VERSION.SDK_INT))
                                    .build();
                        } else {
                            // Requests without a form body, such as GET calls or other body types,
                            // carry the token as a query parameter instead. Both branches add the
                            // same five app headers.
                            newRequest = original.newBuilder().url(original.url().newBuilder().addQueryParameter("token", token).build())
                                    .addHeader("APP_TYPE", "Android")
                                    .addHeader("APP_DEVICE_MODEL", Build.DEVICE)
                                    .addHeader("APP_VERSION", BasicApp.versionName)
                                    .addHeader("APP_BUILD_VERSION", String.valueOf(BasicApp.versionCode))
                                    .addHeader("APP_OS", String.valueOf(Build.VERSION.SDK_INT))
                                    .build();
                            sb = new StringBuilder(newRequest.url().toString());
                        }
                        return chain.proceed(newRequest);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(ApiConverterFactory.getInstance())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Stored only after the full build, so a failure leaves the cache empty and the next call
        // builds again.
        ApiClient.retrofit = retrofit;
        return retrofit;
    }

}
