package com.fenrolix.android.prex.webviewbridge.rpc

import com.fenrolix.android.prex.webviewbridge.types.RpcError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Throws IllegalStateException when no RpcServiceContext is in the scope.
 */
private fun RpcServiceScope.requireContext(): RpcServiceContext {
    return checkNotNull(this.coroutineContext[RpcServiceContext]) { "RPC streaming context is not active" }
}

/** Current RPC request id. */
fun RpcServiceScope.reqId(): String = requireContext().reqId

/** Current session id. */
fun RpcServiceScope.sessionId(): String = requireContext().sessionId

/** Abort current request with an optional error. */
fun RpcServiceScope.abort(error: RpcError? = null) {
    requireContext().abort(error)
    // Reports the abort first, then cancels this scope so the running block stops too.
    cancel()
}

/** Starts a unary RPC execution. */
fun <T> CoroutineScope.unary(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend RpcServiceScope.() -> T
): Deferred<T> {
    // Extra context is added on top of the receiver's context; the service scope uses the request's own context.
    return async(context) {
        val rpcServiceScope = RpcServiceScopeImpl(this.coroutineContext)
        rpcServiceScope.block()
    }
}


/**
 * Runs a server streaming job.
 */
fun <T> CoroutineScope.streaming(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend RpcServiceStreamingScope<T>.() -> Unit
): ReceiveChannel<T> {
    // Rendezvous: each send suspends until a receiver takes the value, so the producer never runs
    // ahead.
    val channel = Channel<T>(capacity = Channel.RENDEZVOUS, onBufferOverflow = BufferOverflow.SUSPEND)
    val newContext = newCoroutineContext(context)
    val coroutine = StreamingProducerCoroutine(newContext, channel)
    // Starts at once. The coroutine itself is returned as the channel.
    coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
    return coroutine
}
