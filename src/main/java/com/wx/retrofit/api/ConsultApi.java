/*
 * Declares one Retrofit call that pages through the user's consult list, filtered by a type
 * string, and returns it as an RxJava Observable.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.ConsultPageBean;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ConsultApi {
    @FormUrlEncoded
    @POST("app/consult/myConsultList.app")
    Observable<ConsultPageBean> pageQueryConsults(@Field("pageNo") int page, @Field("pageSize") int pageSize, @Field("type") String type);
}
