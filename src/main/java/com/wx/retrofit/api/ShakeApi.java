/*
 * Declares two Retrofit POSTs without form fields, one parsed as TimesBean and one as
 * ShakeResponse.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.ShakeResponse;
import com.wx.retrofit.bean.TimesBean;

import retrofit2.http.POST;

public interface ShakeApi {
    @POST("app/yaoyiyao/getTimes.app")
        rx.Observable<TimesBean> getShakeTimes();

    @POST("app/yaoyiyao/yaoyiyao.app")
        rx.Observable<ShakeResponse> shake();
}
