/*
 * Binds a request id to an abort function; abort passes that stored id.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

public class AbortHandle(private val reqId: String, private val abortFn: (reqId: String) -> Unit) {
  public fun abort() {
    abortFn(reqId)
  }
}
