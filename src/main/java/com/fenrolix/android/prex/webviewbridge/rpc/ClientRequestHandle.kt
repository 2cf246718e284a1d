/*
 * Handle to an in-flight request: await its result, abort it, query its status.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

public interface ClientRequestHandle<T> {
  public suspend fun await(): T

  public val abortHandle: AbortHandle

  public fun isActive(): Boolean

  public fun isComplete(): Boolean

  public fun isCancelled(): Boolean
}
