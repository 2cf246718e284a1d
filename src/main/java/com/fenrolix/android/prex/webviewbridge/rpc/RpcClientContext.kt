/*
 * Coroutine context element that records the request id of the single RPC started inside a
 * withHandle block and turns it into a handle. begin stores the id and hands off through an
 * unbuffered channel, so it suspends until wait receives. end then reads and clears the id,
 * pairing it with the abort function in an AbortHandle.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class RpcClientContext(private val abortFn: (reqId: String) -> Unit): AbstractCoroutineContextElement(Key) {

    companion object Key : CoroutineContext.Key<RpcClientContext>

    private var reqId: String? = null

    /**
     * Created with Channel(), so it has no buffer: each send in begin waits for a receive in wait.
     */
    private var reqIdCheckpoint: Channel<Unit> = Channel()

    suspend fun begin(
        reqId: String
    ) {
        // A second begin before end throws, since only end clears the id.
        if (this.reqId != null) {
            throw IllegalStateException("Only one RPC call is allowed within `withHandle` block")
        }
        this.reqId = reqId
        reqIdCheckpoint.send(Unit)
    }

    suspend fun wait() {
        // The id is already recorded; still take the signal so begin can resume.
        if (reqId != null) {
            reqIdCheckpoint.receive()
            return
        }
        reqIdCheckpoint.receive()
    }

    fun <T> end(deferred: Deferred<T>): ClientRequestHandle<T> {
        // Throws when no begin ran before end; the cleared id lets the context record a new
        // request later.
        val reqId = this.reqId ?: throw IllegalStateException("No RPC call made in the `withHandle` block")
        this.reqId = null
        val handle = AbortHandle(reqId, abortFn)
        return ClientRequestUnaryHandle(handle, deferred)
    }

    fun end(job: Job): ClientRequestHandle<Unit> {
        val reqId = this.reqId ?: throw IllegalStateException("No RPC call made in the `withHandle` block")
        this.reqId = null
        val handle = AbortHandle(reqId, abortFn)
        return ClientRequestJobHandle(handle, job)
    }

}
