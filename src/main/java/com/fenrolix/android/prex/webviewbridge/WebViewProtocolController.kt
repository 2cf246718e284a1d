package com.fenrolix.android.prex.webviewbridge

public interface WebViewProtocolController<LM, RM> : WebViewProtocolIdentifier {
  public val localMetadata: LM

  public fun onBind(channel: String, sessionId: String, handle: WebViewBridgeHandle)

  public fun onUnbind(channel: String, sessionId: String)

  public fun onPaused(channel: String, sessionId: String)

  public fun onResumed(channel: String, sessionId: String)

  public fun onBindManager(handle: WebViewBridgeManagerHandle)

  public fun onUnbindManager(handle: WebViewBridgeManagerHandle)

  /**
   * Returns the initialization options chosen after seeing the remote metadata for this channel
   * and session.
   */
  public fun onCheckRemoteMetadata(
    channel: String,
    sessionId: String,
    remoteMetadata: RM,
  ): WebViewBridgeInitializationOptions
}
