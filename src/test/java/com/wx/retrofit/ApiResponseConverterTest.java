/*
 * Unit tests of the response converter from ApiConverterFactory: a JSON envelope with code, msg
 * and result becomes an instance of the requested bean, with code and message set on it and the
 * result's fields filled in. convert() asks the factory for a converter of a given type and runs
 * it on a JSON body. Probe subclasses BaseResponse to show handleField is called once code and
 * message are already set.
 */
package com.wx.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.wx.retrofit.bean.BaseResponse;
import com.wx.retrofit.bean.TokenBean;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.Converter;

/**
 * The envelope {"code","msg","result"} as the app's converter factory reads it into a bean.
 */
public class ApiResponseConverterTest {

    /** Records what handleField saw, to show it runs after code and message are set. */
    public static class Probe extends BaseResponse {
        /**
         * Both fields stay at their defaults unless handleField runs.
         */
        int codeSeen;
        String messageSeen;

        @Override
        public void handleField() {
            codeSeen = getResultCode();
            messageSeen = getResultMessage();
        }
    }

    /**
     * The factory gets an empty annotation array and no Retrofit instance; these tests show it
     * needs neither to build a converter.
     */
    private static Object convert(Class<?> type, String json) throws Exception {
        Converter<ResponseBody, ?> converter = ApiConverterFactory.getInstance()
                .responseBodyConverter(type, new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void resultIsParsedIntoTheBeanWithCodeAndMessage() throws Exception {
        TokenBean bean = (TokenBean) convert(TokenBean.class,
                "{\"code\":200,\"msg\":\"成功\",\"result\":{\"token\":\"t-1\"}}");
        assertEquals(200, bean.getResultCode());
        assertEquals("成功", bean.getResultMessage());
        assertEquals(true, bean.isSuccessful());
        assertEquals("t-1", bean.getToken());
    }

    @Test
    public void nullResultGivesAnEmptyBean() throws Exception {
        // A null result still yields a non-null bean. Code 1001 is set and makes isSuccessful
        // false, and the token stays null.
        TokenBean bean = (TokenBean) convert(TokenBean.class,
                "{\"code\":1001,\"msg\":\"请先登录\",\"result\":null}");
        assertNotNull(bean);
        assertEquals(1001, bean.getResultCode());
        assertEquals(false, bean.isSuccessful());
        assertNull(bean.getToken());
    }

    @Test
    public void handleFieldRunsLast() throws Exception {
        // The body has no result key at all; handleField must still see code 500 and the message.
        Probe probe = (Probe) convert(Probe.class, "{\"code\":500,\"msg\":\"库存不足\"}");
        assertEquals(500, probe.codeSeen);
        assertEquals("库存不足", probe.messageSeen);
    }
}
