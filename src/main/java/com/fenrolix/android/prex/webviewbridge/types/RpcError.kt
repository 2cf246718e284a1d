/*
 * Defines the error shapes an RPC response can carry, each tagged with a type string that Gson
 * writes under the "__type__" key. Subclasses add their own serialized fields, and the Exception
 * variant is built from a Throwable.
 */
package com.fenrolix.android.prex.webviewbridge.types

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.concurrent.CancellationException

@Keep
open class RpcError(
        @SerializedName("__type__")
        val type: String) {

    @Keep
    object MethodNotFound: RpcError("MethodNotFound")

    @Keep
    class Exception(
            @SerializedName("class")
            val clazz: String,
            @SerializedName("message")
            val message: String?
    ): RpcError("Exception") {
        companion object {
            /**
             * Returns null for any CancellationException, so cancellations produce no error
             * object. Otherwise it records the throwable's runtime class name, such as
             * java.lang.IllegalStateException, and its message, which may be null.
             */
            fun fromThrowable(throwable: Throwable): Exception? {
                /**
                 * the cancellation exception will be ignored
                 */
                if (throwable is CancellationException) return null

                // dump full message to RpcError.Exception.message
                val jsException = Exception(
                        clazz = throwable::class.java.name,
                        message = throwable.message
                )

                return jsException
            }
        }
    }

    @Keep
    class UserError(
            @SerializedName("type")
            val userErrorType: String,
    ): RpcError("UserError")

    /**
     * Shares the "UserError" tag with UserError and adds a generic payload serialized under
     * "data".
     */
    @Keep
    class UserErrorWithData<T>(
        @SerializedName("type")
        val userErrorType: String,

        @SerializedName("data")
        val data: T
    ): RpcError("UserError")
}
