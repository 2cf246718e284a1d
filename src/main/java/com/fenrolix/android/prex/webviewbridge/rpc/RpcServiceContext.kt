package com.fenrolix.android.prex.webviewbridge.rpc

import com.fenrolix.android.prex.webviewbridge.types.RpcError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Request scoped context for an RPC call.
 *
 * @property reqId Request id of the current call.
 * @property sessionId Session id of the current call.
 */
class RpcServiceContext(private val onAbort: (SessionReqIdPair, RpcError?) -> Unit, private val id: SessionReqIdPair): AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<RpcServiceContext>

    /** Request an abort for the current call. */
    fun abort(error: RpcError? = null) {
        /**
         * Passes the session and request pair to the handler. This does not cancel any coroutine
         * itself.
         */
        onAbort(id, error)
    }

    val sessionId: String
        get() = id.sessionId

    val reqId: String
        get() = id.reqId
}
