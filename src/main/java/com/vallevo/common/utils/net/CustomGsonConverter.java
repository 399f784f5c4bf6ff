/*
 * Retrofit converter that turns response bodies into objects with Gson and request objects into
 * JSON bodies. fromBody first reads each body as a NetError and throws it when it validates, so
 * server error payloads come out as exceptions rather than being mapped onto the expected type.
 * Otherwise the same text is parsed into the requested type. toBody serializes with the configured
 * encoding and wraps the bytes in JsonTypedOutput.
 */
package com.vallevo.common.utils.net;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.vallevo.common.utils.io.StringUtils;

import timber.log.Timber;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * 为了自定义添加的类来处理Gson的转换
 */
public class CustomGsonConverter implements Converter {
    /**
     * Used only when writing request bodies; reading takes its charset from the response instead.
     */
    private String encoding;
    private final Gson gson;

    public CustomGsonConverter(Gson gson) {
        this(gson, "UTF-8");
    }

    public CustomGsonConverter(Gson gson, String encoding) {
        this.gson = gson;
        this.encoding = encoding;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        // Falls back to UTF-8 when the body has no MIME type or its MIME type names no charset.
        String charset = "UTF-8";
        if(body.mimeType() != null) {
            charset = MimeUtil.parseCharset(body.mimeType(), "UTF-8");
        }

        try {
            String json = StringUtils.readStream(body.in(), charset);
            if(json != null) {
                try {
                    // A NetError parsed from an ordinary payload, such as one without errmsg,
                    // fails isValid and falls through to the normal parse below.
                    NetError error = (NetError)this.gson.fromJson(json, NetError.class);
                    if(error != null && error.isValid()) {
                        Timber.d("users: " + "IS an api error!");
                        // NetError is a ConversionException, so it leaves fromBody without being
                        // caught by the catch blocks below.
                        throw error;
                    }
                } catch (JsonSyntaxException syntaxException) {
                    Timber.d("is not an api " + "error!");
                }
            }

            return this.gson.fromJson(json, type);
        } catch (IOException ioException) {
            throw new ConversionException(ioException);
        } catch (JsonParseException parseException) {
            throw new ConversionException(parseException);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            // Encoding once here lets length() report an exact byte count rather than a character
            // count.
            return new CustomGsonConverter.JsonTypedOutput(this.gson.toJson(object).getBytes(this.encoding), this.encoding);
        } catch (UnsupportedEncodingException encodingException) {
            // An encoding name the platform does not support is only detected here, on the first
            // request body, not in the constructor.
            throw new AssertionError(encodingException);
        }
    }

    private static class JsonTypedOutput implements TypedOutput {
        private final byte[] bytes;
        private final String contentType;

        JsonTypedOutput(byte[] bytes, String encoding) {
            this.bytes = bytes;
            this.contentType = "application/json; charset=" + encoding;
        }

        @Override
        public String fileName() {
            return null;
        }

        @Override
        public String mimeType() {
            return this.contentType;
        }

        @Override
        public long length() {
            return (long)this.bytes.length;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            out.write(this.bytes);
        }
    }
}
