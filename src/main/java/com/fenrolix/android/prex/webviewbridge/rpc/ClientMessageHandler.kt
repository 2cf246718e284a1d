/*
 * Callback for a request's JSON replies and RpcError; ClientProxyImpl returns true at JsonNull.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

import com.google.gson.JsonElement
import com.fenrolix.android.prex.webviewbridge.types.RpcError

public interface ClientMessageHandler {
  public fun onMessage(element: JsonElement): Boolean

  public fun onError(error: RpcError)
}
