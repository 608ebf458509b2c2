package com.wx.retrofit;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.ab;
import okhttp3.v;

import retrofit2.Converter;

/**
 * Sends a value's toString() as UTF-8 plain text. A null value throws NullPointerException.
 */
final class TextRequestBodyConverter<T> implements Converter<T, ab> {

    private static final v MEDIA_TYPE = v.a("text/plain; charset=UTF-8");
    private static final Charset CHARSET = Charset.forName("UTF-8");

    @Override
    public ab convert(T value) throws IOException {
        c.c_2 buffer = new c.c_2();
        Writer writer = new OutputStreamWriter(buffer.c(), CHARSET);
        writer.write(value.toString());
        // Closing the writer flushes its encoded characters into the buffer before the bytes are
        // read.
        writer.close();
        return ab.create(MEDIA_TYPE, buffer.n());
    }
}
