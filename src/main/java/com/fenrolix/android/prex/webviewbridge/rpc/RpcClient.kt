package com.fenrolix.android.prex.webviewbridge.rpc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select

/**
 * Runs the RPC call made in [block] and returns a handle to await or abort it.
 */
internal suspend fun <C: ClientBase<*>, T> C.withHandle(block: suspend C.() -> T): ClientRequestHandle<T> {
    val clientContext = RpcClientContext(proxy::abort)
    return coroutineScope {
        /**
         * note: this scope should have life time longer than the scope being called
         */
        val deferred: Deferred<T> = CoroutineScope(Dispatchers.Default + clientContext).async {
            this@withHandle.block()
        }

        // Suspends until the block has started its RPC, so end has an id,
        // or until the block has finished; a failure of the block is rethrown.
        val started = async { clientContext.wait() }
        try {
            select<Unit> {
                started.onAwait { }
                deferred.onAwait { }
            }
        } finally {
            started.cancel()
        }
        clientContext.end(deferred)
    }
}

internal fun <T> ClientRequestHandle<T>.abort() {
    abortHandle.abort()
}

/**
 * Returns the RPC client context of this scope, if any.
 */
internal fun CoroutineScope.rpcClientContext(): RpcClientContext? = this.coroutineContext[RpcClientContext]
