/*
 * Single release hook; the request handlers here close their channel on dispose.
 */
package com.fenrolix.android.prex.webviewbridge.rpc

public interface ClientRequestDisposable {
  public fun dispose()
}
