/*
 * Retrofit converter factory that picks how each response is parsed from the declared return type
 * and sends every request body as plain text. It is a lazily created singleton wrapping one Gson
 * instance.
 */
package com.wx.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.wx.retrofit.bean.BaseResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class ApiConverterFactory extends Converter.Factory {

    private static ApiConverterFactory instance;

    public static ApiConverterFactory getInstance() {
        return instance != null ? instance : getInstance(new Gson());
    }

    /**
     * The Gson argument is used only by the call that first creates the instance; later calls
     * return the existing factory and ignore it.
     */
    public static ApiConverterFactory getInstance(Gson gson) {
        return instance != null ? instance : (instance = new ApiConverterFactory(gson));
    }

    private final Gson gson;

    private ApiConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    public Gson getGson() {
        return this.gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[]
            annotations, Retrofit retrofit) {
        TypeAdapter<?> typeAdapter = gson.getAdapter(TypeToken.get(type));
        // Exactly BaseResponse parses only the envelope, while a subclass also parses the result
        // payload into itself. Anything else is parsed as bare JSON, including generic types that
        // are not a Class, so List<Foo> takes the last path.
        if (type instanceof Class) {
            if (type == BaseResponse.class) {
                return new ApiResponseConverter<>(typeAdapter, true, false);
            }
            if (BaseResponse.class.isAssignableFrom((Class) type)) {
                return new ApiResponseConverter<>(typeAdapter, false, true);
            }
        }
        return new ApiResponseConverter<>(typeAdapter, false, false);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                     Annotation[] methodAnnotations, Retrofit retrofit) {
        // Every parameter type goes through toString, so a value's string form is what the server
        // receives.
        return new TextRequestBodyConverter<>();
    }

}
