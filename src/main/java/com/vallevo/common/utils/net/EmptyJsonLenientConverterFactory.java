/*
 * Wraps a Gson converter factory so that an empty response body does not fail the call. Request
 * bodies are converted exactly as Gson would convert them. Each response converter calls the Gson
 * converter for its type and catches EOFException, which the existing comment ties to an empty
 * body. In that case it returns null, while other exceptions still propagate.
 */
package com.vallevo.common.utils.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.EOFException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * <p>兼容服务器返回空body的情况</p>
 */
public class EmptyJsonLenientConverterFactory extends Converter.Factory {

    private final GsonConverterFactory mGsonConverterFactory;

    public EmptyJsonLenientConverterFactory(GsonConverterFactory gsonConverterFactory) {
        mGsonConverterFactory = gsonConverterFactory;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                         Annotation[] parameterAnnotations,
                                         Annotation[] methodAnnotations,
                                         Retrofit retrofit) {
        return mGsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The Gson converter is looked up once per type here and then reused for every response
        // body of that type.
        final Converter<ResponseBody, ?> delegate =
                mGsonConverterFactory.responseBodyConverter(type, annotations, retrofit);
        return value -> {
            Object ret = null;
            try {
                ret = delegate.convert(value);
            } catch (EOFException e) {
                // 空body时返回null
            }
            return ret;
        };
    }
}
