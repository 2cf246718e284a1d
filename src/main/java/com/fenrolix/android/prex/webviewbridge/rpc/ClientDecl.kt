/*
 * Ties an RpcSpec to a client type C built on that spec.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

public interface ClientDecl<S : RpcSpec, C : ClientBase<S>> {
  public val spec: S
}
