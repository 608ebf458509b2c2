/*
 * Encodes any request value as a UTF-8 text/plain body built from its toString().
 */
package com.wx.retrofit;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import retrofit2.Converter;

final class TextRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("text/plain; charset=UTF-8");
    private static final Charset CHARSET = Charset.forName("UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        okio.Buffer buffer = new okio.Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), CHARSET);
        writer.write(value.toString());
        // Closing the writer flushes its encoded characters into the buffer before the bytes are
        // read; without it the body could be empty or cut short.
        writer.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
