/*
 * Implements ClientProxy for one session: each call hands the injected sendRequest a fresh object
 * serving as both its ClientMessageHandler and ClientRequestDisposable. That object decodes JSON
 * replies with gson and signals through a coroutine Channel; JsonNull ends the request, onError
 * closes the channel with an RpcException, and dispose closes it with a CancellationException. The
 * id returned by sendRequest goes to rpcClientContext, when present, via begin.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.fenrolix.android.prex.webviewbridge.types.RpcError
import com.fenrolix.android.prex.webviewbridge.types.RpcException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

internal class ClientProxyImpl(
  private val sessionId: String,
  internal val gson: Gson,
  private val sendRequest:
    (
      sessionId: String,
      method: String,
      params: Map<String, Any>,
      requestHandler: ClientMessageHandler,
      requestHandle: ClientRequestDisposable,
    ) -> String,
  private val abort: (SessionReqIdPair) -> Unit,
) : ClientProxy {
  /**
   * Pairs the id with this proxy's session before delegating.
   */
  override fun abort(reqId: String) {
    abort.invoke(SessionReqIdPair(sessionId, reqId))
  }

  override suspend fun <T> requestUnary(
    clazz: Class<T>,
    method: String,
    params: Map<String, Any>,
  ): T {
    // Set by the handler on the first message; non-null lets the call return without waiting on
    // finishSignal.
    var result: T? = null
    // A void channel to wait for response.
    val finishSignal = Channel<Unit>(Channel.CONFLATED)
    val handler =
      object : ClientMessageHandler, ClientRequestDisposable {
        var receivedResponse: Boolean = false

        override fun onMessage(element: JsonElement): Boolean {
          // Only the first message is decoded; later ones matter only for the JsonNull check
          // below.
          if (!receivedResponse) {
            result =
              when (clazz) {
                // Return unit instead of a gson no-value to preserve the Unit semantics.
                Unit::class.java ->
                  @Suppress("UNCHECKED_CAST")
                  Unit as T

                else -> {
                  // TODO Consider supporting TypeToken here. Since the client callers should
                  // provide
                  //  the class name WITHOUT type parameters, they can't use TypeToken::get(clazz).
                  gson.fromJson(element, clazz)
                }
              }
            receivedResponse = true
          }
          // JsonNull is the end marker: it wakes the waiter and returns true to onMessage's
          // caller.
          if (element == JsonNull.INSTANCE) {
            finishSignal.trySend(Unit)
            return true
          }
          return false
        }

        override fun onError(error: RpcError) {
          // Wake the calling coroutine with the error (throws out of this fn call).
          finishSignal.close(RpcException(error))
        }

        override fun dispose() {
          finishSignal.close(CancellationException())
        }
      }
    val reqId = sendRequest(sessionId, method, params, handler, handler)
    coroutineScope { rpcClientContext()?.begin(reqId) }
    // Skips the wait if a reply already arrived; receive rethrows the RpcException or
    // CancellationException passed to close.
    if (result == null) {
      finishSignal.receive()
    }
    // Example: a first message of JsonNull with clazz String makes Gson return null, so this
    // throws; with Unit::class.java it returns Unit.
    return result ?: throw Exception("Empty response from $reqId.")
  }

  override suspend fun <T> requestStreaming(
    clazz: Class<T>,
    method: String,
    params: Map<String, Any>,
  ): ReceiveChannel<T> {
    // Unlimited buffer, so trySend never fails and every message waits for the consumer.
    val channel = Channel<T>(Channel.UNLIMITED)
    val handler =
      object : ClientMessageHandler, ClientRequestDisposable {
        override fun onMessage(element: JsonElement): Boolean {
          if (element == JsonNull.INSTANCE) {
            channel.close()
            return true
          } else {
            // UNLIMITED means no failure for lack of space; after close the message is dropped.
            channel.trySend(gson.fromJson(element, clazz))
          }
          return false
        }

        override fun onError(error: RpcError) {
          channel.close(RpcException(error))
        }

        override fun dispose() {
          channel.close(CancellationException())
        }
      }
    val reqId = sendRequest(sessionId, method, params, handler, handler)
    coroutineScope { rpcClientContext()?.begin(reqId) }
    return channel
  }
}
