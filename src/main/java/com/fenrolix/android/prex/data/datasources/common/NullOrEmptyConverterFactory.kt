/*
 * Wraps the next Retrofit converter for the same type so that a body of length zero is returned as
 * null instead of being parsed.
 */
package com.fenrolix.android.prex.data.datasources.common

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

object NullOrEmptyConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation?>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return Converter<ResponseBody, Any> {
            // Passing this factory as the one to skip makes Retrofit return the converter
            // registered after it, not this one again.
            val delegate = retrofit.nextResponseBodyConverter<Any>(
                this, type, annotations
            )
            // Only an exact length of 0 yields null; an unknown length of -1 still goes to the
            // delegate.
            when (it.contentLength()) {
                0L -> null
                else -> delegate.convert(it)
            }
        }
    }
}
