/*
 * Wraps a Deferred as a client request handle: awaiting, status checks and dispose all delegate to
 * it, while aborting goes through the given AbortHandle.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

import kotlinx.coroutines.Deferred

internal class ClientRequestUnaryHandle<T>(
    override val abortHandle: AbortHandle,
    private val deferred: Deferred<T>,
): ClientRequestHandle<T>, ClientRequestDisposable {

    override suspend fun await(): T {
        return deferred.await()
    }

    override fun isActive(): Boolean = deferred.isActive

    override fun isComplete(): Boolean = deferred.isCompleted

    override fun isCancelled(): Boolean = deferred.isCancelled

    /**
     * Only cancels the local waiter; no Abort message is sent from here.
     */
    override fun dispose() {
        deferred.cancel()
    }
}
