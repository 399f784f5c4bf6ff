package com.vallevo.common.utils.net;

import com.google.gson.JsonSyntaxException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converter factory, which is able to handle request errors returned by the server API. This
 * factory will find out if an error occurred in the API. If so it will throw the parsed
 * YLApiError instance instead of returning an instance of the return type. The API errors can
 * be received within onError subscribers
 */
public class YLApiErrorAwareConverterFactory extends Converter.Factory {

    private final Converter.Factory mDelegateFactory;

    public YLApiErrorAwareConverterFactory(Converter.Factory delegateFactory) {
        super();
        mDelegateFactory = delegateFactory;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                         Annotation[] parameterAnnotations,
                                         Annotation[] methodAnnotations,
                                         Retrofit retrofit) {
        return mDelegateFactory.requestBodyConverter(
                type,
                parameterAnnotations,
                methodAnnotations,
                retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The same body is parsed twice: first as YLApiError, then as the requested type.
        final Converter<ResponseBody, ?> errorConverter =
                mDelegateFactory.responseBodyConverter(YLApiError.class, annotations, retrofit);
        final Converter<ResponseBody, ?> bodyConverter =
                mDelegateFactory.responseBodyConverter(type, annotations, retrofit);
        return value -> {
            final MediaType contentType = value.contentType();
            // string() consumes the stream, so both parses below get fresh bodies built from this
            // cached text with the same content type.
            final String stringBody = value.string();
            try {
                final Object errorResult = errorConverter.convert(ResponseBody.create(contentType,
                        stringBody));
                if (errorResult instanceof YLApiError) {
                    // A body that matches the error shape but has errcode of zero or less falls
                    // through and is parsed as normal data.
                    if (((YLApiError) errorResult).isApiError()) {
                        throw (YLApiError) errorResult;
                    }
                }
            } catch (JsonSyntaxException e) {
                // not an error structure, parse as the expected type
            }
            // Also reached when the error parse hits malformed JSON; any other exception from the
            // error parse escapes instead.
            return bodyConverter.convert(ResponseBody.create(contentType, stringBody));
        };
    }
}
