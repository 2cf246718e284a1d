/*
 * Retrofit call adapter that returns each call wrapped in a ResponseCall, which receives the
 * error-body converter and error mapper given at construction. responseType tells Retrofit which
 * body type to convert successful responses into.
 */
package com.ixrevan.sns.internal.core.data.network;

import com.ixrevan.sns.internal.core.common.ErrorMapper;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class ResponseCallAdapter<S, E> implements CallAdapter {

    public final Type responseType;
    public final Converter<ResponseBody, E> errorConverter;
    public final ErrorMapper errorHandler;

    public ResponseCallAdapter(Type type, Converter<ResponseBody, E> converter, ErrorMapper errorMapper) {
        this.responseType = type;
        this.errorConverter = converter;
        this.errorHandler = errorMapper;
    }

    public final Call<S> wrapCall(Call<S> call) {
        return new ResponseCall<>(call, this.errorConverter, this.errorHandler);
    }

    @Override
    public final Object adapt(Call call) {
        return wrapCall(call);
    }

    @Override
    public final Type responseType() {
        return this.responseType;
    }
}
