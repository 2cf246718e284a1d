/*
 * Requires implementers to expose a channel name as a read-only string.
 */
package com.fenrolix.android.prex.webviewbridge

public interface WebViewProtocolIdentifier {
  public val channelName: String
}
