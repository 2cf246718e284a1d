/*
 * Client side of RPC calls: requestUnary suspends for one decoded reply, requestStreaming delivers
 * replies through a channel, and abort targets a request id.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

import kotlinx.coroutines.channels.ReceiveChannel

public interface ClientProxy {
  public suspend fun <T> requestUnary(
    clazz: Class<T>,
    method: String,
    params: Map<String, Any>,
  ): T

  public suspend fun <T> requestStreaming(
    clazz: Class<T>,
    method: String,
    params: Map<String, Any>,
  ): ReceiveChannel<T>

  public fun abort(reqId: String)
}
