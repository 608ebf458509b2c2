/*
 * Declares the Retrofit calls that list, add, update and delete a member's delivery addresses and
 * set the default one, each returning an RxJava Observable. Add and update send the same seven
 * form fields, and update adds the addrId that delete and setDefaultAddress also take.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.AddressItemBean;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.OrderStatusList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddressApi {
    /**
     * Sends no form fields, and the list is parsed as OrderStatusList rather than an
     * address-specific type.
     */
    @POST("app/my/info/myAddressList.app")
    rx.Observable<OrderStatusList> getAddressList();

    @FormUrlEncoded
    @POST("app/my/info/setDefMyAddress.app")
    rx.Observable<BaseResponse> setDefaultAddress(@Field("addrId") String addressId);

    /**
     * defaultAddress goes out as decimal text, so 1 becomes defAddr=1, and receiverName is sent
     * under the key rname. Retrofit drops any null String argument from the form.
     */
    @FormUrlEncoded
    @POST("app/my/info/newMyAddress.app")
    rx.Observable<AddressItemBean> addAddress(
            @Field("rname") String receiverName,
            @Field("mobile") String mobile,
            @Field("provinceId") String provinceId,
            @Field("cityId") String cityId,
            @Field("districtId") String districtId,
            @Field("addressDetail") String addressDetail,
            @Field("defAddr") int defaultAddress
    );

    @FormUrlEncoded
    @POST("app/my/info/updateMyAddress.app")
    rx.Observable<AddressItemBean> updateAddress(
            @Field("addrId") String addressId,
            @Field("rname") String receiverName,
            @Field("mobile") String mobile,
            @Field("provinceId") String provinceId,
            @Field("cityId") String cityId,
            @Field("districtId") String districtId,
            @Field("addressDetail") String addressDetail,
            @Field("defAddr") int defaultAddress
    );

    @FormUrlEncoded
    @POST("app/my/info/delMyAddress.app")
    rx.Observable<BaseResponse> deleteAddress(@Field("addrId") String addressId);

}
