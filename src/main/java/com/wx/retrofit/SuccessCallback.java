/*
 * Receives a response that ApiSubscriber judged successful by its result code.
 */
package com.wx.retrofit;

import com.wx.retrofit.bean.BaseResponse;

public interface SuccessCallback<T extends BaseResponse> {

    void onSuccess(T response);

}
