/*
 * Declares Retrofit calls for bank cards: listing all cards or only active ones, listing banks,
 * uploading identity images, and adding or unbinding a card. uploadIdentity sends the two images
 * as multipart parts. addBankcard sends ids and paths for the front and reverse identity images
 * alongside the card details.
 */
package com.wx.retrofit.api;

import com.wx.retrofit.bean.BankCardList;
import com.wx.retrofit.bean.BankCard;
import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.BankInfoListBean;
import com.wx.retrofit.bean.ResponseBean;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface BankcardApi {
    @POST("app/my/info/myBankcardList.app")
    rx.Observable<BankCardList> getBankcardList();

    @POST("app/my/info/getBankList.app")
    rx.Observable<BankInfoListBean> getBankList();

    @POST("app/my/info/myActiveBankcardList.app")
    rx.Observable<BankCardList> getActiveBankcardList();

    /**
     * Several Java names differ from the wire keys: bankAddress is sent as bankAccount, idCard as
     * identity and mobile as reserveMobile. bankCardType goes out in decimal as objType.
     */
    @FormUrlEncoded
    @POST("app/my/info/newMyBankcard.app")
    rx.Observable<BankCard> addBankcard(
            @Field("objType") int bankCardType,
            @Field("holder") String accountName,
            @Field("identity") String idCard,
            @Field("bankId") String bankId,
            @Field("bankName") String bankName,
            @Field("bankAccount") String bankAddress,
            @Field("cardNo") String cardNumber,
            @Field("reserveMobile") String mobile,
            @Field("identityFrontId") String frontUid,
            @Field("identityFrontPath") String frontKey,
            @Field("identityReverseId") String reverseUid,
            @Field("identityReversePath") String reverseKey
    );

    /**
     * The escaped quotes in each part name extend Retrofit's header to form-data; name="frontPic";
     * filename="". That marks the body as a file part with an empty filename.
     */
    @Multipart
    @POST("app/my/info/uploadIdentity.app")
    rx.Observable<ResponseBean> uploadIdentity(
            @Part("frontPic\"; filename=\"\"") RequestBody frontPicBody,
            @Part("reversePic\"; filename=\"\"") RequestBody reversePicBody
    );

    @FormUrlEncoded
    @POST("app/my/info/unbindMyBankcard.app")
    rx.Observable<BaseResponse> unbindBankcard(@Field("bankcardId") String bankcardId);
}
