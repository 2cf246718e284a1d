/*
 * Lets a client for a given RpcSpec reach its ClientProxy for issuing requests.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

public interface ClientBase<S : RpcSpec> {
  public val proxy: ClientProxy
}
