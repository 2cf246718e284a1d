/*
 * Routes failed HTTP requests and network errors in a Flow of Actions to the implementer's
 * handling. catchHttpError turns selected IOExceptions into HttpResponseException, then passes
 * that exception to handle, the caller's errorHandler and, if asked, showDetailErrorPopup. The
 * findMatches overloads and parseIntoJsonObject help implementers turn the error text carried in
 * the exception's cause message into an enum constant or a JSON tree.
 */
package com.fenrolix.core.error

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.fenrolix.android.entities.common.error.HttpResponseException
import com.fenrolix.android.entities.common.error.PrexAPIErrorBodyV2VO
import com.fenrolix.android.entities.common.error.PrexErrorType
import com.fenrolix.android.entities.common.error.PrexErrorTypeV2
import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.android.kotlinRedux.Action
import com.fenrolix.android.kotlinRedux.catchError
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface HttpErrorHandler {

    /**
     * Returns whether the implementer dealt with the error; catchHttpError uses false to run the
     * caller's errorHandler and the detail popup.
     */
    suspend fun handle(collector: FlowCollector<Action>, e: HttpResponseException): Boolean

    suspend fun handle(collector: FlowCollector<Action>, status: WebSocketConnectionStatus.Disconnected): Boolean

    /**
     * Returns the first constant of a PrexErrorType enum whose error string equals the given one;
     * constants of any other enum type never match, so the result is null.
     */
    fun <T: Enum<T>> findMatches(types: List<T>, error: String) = run {

        types.firstOrNull { it is PrexErrorType && it.error == error }
    }

    /**
     * V2 counterpart that matches PrexErrorTypeV2 constants by type against the body's error type.
     */
    fun <T: Enum<T>> findMatches(types: List<T>, errorBody: PrexAPIErrorBodyV2VO) = run {
        types.firstOrNull { it is PrexErrorTypeV2 && it.type == errorBody.error?.type }
    }


    /**
     * Yields null when there is no cause or message, when the text is malformed JSON, or when it
     * parses to something other than a JSON object.
     */
    fun HttpResponseException.parseIntoJsonObject(): JsonObject? = try {
        cause?.message?.run {
            JsonParser.parseString(this).takeIf { it.isJsonObject }?.asJsonObject
        }
    } catch (e: JsonSyntaxException) {
        null
    }

    fun Flow<Action>.catchHttpError(
        catchForce: Boolean = false,   // Catch HetHttpError even if isHandled is true
        isShowDetailErrorPopup: Boolean = false,
        detailErrorPopupMsg: String = DEFAULT_ERROR_MSG,
        errorHandler: suspend FlowCollector<Action>.(HttpResponseException) -> Unit = {}
    ) : Flow<Action> {
        // The IOException stage sits upstream of the HttpResponseException stage, so the exception
        // it throws is caught by the next stage.
        return this
            .catchError { throwable: IOException ->
                // Network failures are turned into HttpResponseException with a matching status code
                val statusCode = when(throwable) {
                    is SocketTimeoutException -> HttpResponseStatus.ClientTimeout
                    is UnknownHostException -> HttpResponseStatus.BadGateway
                    is SSLHandshakeException -> HttpResponseStatus.BadGateway
                    else -> null
                }?.code ?: -1
                // Only the three mapped network failures get a non-negative code; for example, an
                // UnknownHostException becomes BadGateway's code, while any other IOException
                // keeps -1 and is rethrown unchanged.
                if(statusCode >= 0) {
                    throw HttpResponseException(
                        HttpResponseStatus.create(statusCode),
                        statusCode,
                        "",
                        "Http Request Failed ($statusCode) $throwable",
                        throwable
                    )
                } else {
                    throw throwable
                }
            }
            .catchError { e: HttpResponseException ->
                val collector = this
                // handle runs first for every HTTP error, so the implementer sees it before the
                // caller's errorHandler.
                val handled = handle(collector, e)
                // The caller's errorHandler runs only when handle() declined the error, unless
                // catchForce makes it run every time.
                if (!handled || catchForce) {
                    errorHandler(collector, e)
                }
                // The popup is shown only for unhandled errors, and only after the errorHandler has run.
                if (isShowDetailErrorPopup && !handled) {
                    showDetailErrorPopup(collector, e, detailErrorPopupMsg)
                }
                true
            }
    }

    /**
     * Implementers supply the popup; msg defaults to the shared generic message.
     */
    suspend fun showDetailErrorPopup(collector: FlowCollector<Action>, error: HttpResponseException, msg: String = DEFAULT_ERROR_MSG)

    private companion object {
        const val DEFAULT_ERROR_MSG = "An unexpected error has occurred.\nPlease try again."
    }

}
