/*
 * Parses one response body into the declared type, either directly with Gson or by unwrapping a
 * server envelope of code, msg and result. In the envelope case the result payload is parsed into
 * the target type, which must extend BaseResponse. The envelope's code, message and raw result
 * text are then copied onto it before handleField runs. The body is closed on every path.
 */
package com.wx.retrofit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.wx.retrofit.bean.BaseResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ApiResponseConverter<T> implements Converter<ResponseBody, T> {

    private final TypeAdapter<T> adapter;
    private final boolean isBaseType;
    private final boolean wrapsEnvelope;

    ApiResponseConverter(TypeAdapter<T> adapter, boolean isBaseType, boolean wrapsEnvelope) {
        this.adapter = adapter;
        this.isBaseType = isBaseType;
        this.wrapsEnvelope = wrapsEnvelope;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    public T parseBody(ResponseBody value) throws IOException {
        try {
            if (wrapsEnvelope || isBaseType) {
                // The code field is required, while msg and result may be absent.
                JsonObject object = new JsonParser().parse(value.charStream()).getAsJsonObject();
                ApiResponse response = new ApiResponse();
                response.setCode(object.get("code").getAsInt());
                JsonElement msgE = object.get("msg");
                if (msgE != null) {
                    response.setMsg(msgE.getAsString());
                }
                JsonElement resultE = object.get("result");
                if (resultE != null) {
                    // Keeps the result as JSON text; a JSON null becomes the string "null", which
                    // the check below treats like a missing result.
                    response.setResult(resultE.toString());
                }
                T result;
                // Parsing "{}" yields an object with default field values, so callers still get a
                // response carrying the code and message. For example,
                // {"code":500,"msg":"x","result":null} gives an empty T with code 500, while a
                // result of {"id":3} is parsed into T itself.
                if (isBaseType || response.getResult() == null
                        || response.getResult().equalsIgnoreCase("null")
                        || response.getResult().length() == 0) {
                    result = adapter.fromJson("{}");
                } else {
                    result = adapter.fromJson(response.getResult());
                }
                BaseResponse baseResult = (BaseResponse) result;
                baseResult.setResultCode(response.getCode());
                baseResult.setResultMessage(response.getMsg());
                baseResult.setResultData(response.getResult());
                baseResult.handleField();
                return result;
            } else {
                return adapter.fromJson(value.charStream());
            }
        } finally {
            // Runs even when parsing throws, so the response body is always released.
            value.close();
        }
    }

    public static class ApiResponse {
        @SerializedName("code")
        public int code;
        @SerializedName("msg")
        public String msg;
        @SerializedName("result")
        public String result;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
