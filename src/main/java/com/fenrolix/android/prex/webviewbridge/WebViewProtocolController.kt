package com.fenrolix.android.prex.webviewbridge

public interface WebViewProtocolController<LM, RM> : WebViewProtocolIdentifier {
  public val localMetadata: LM

  public fun onBind(sessionId: String, channel: String, handle: WebViewBridgeHandle)

  public fun onUnbind(sessionId: String, channel: String)

  public fun onPaused(sessionId: String, channel: String)

  public fun onResumed(sessionId: String, channel: String)

  public fun onBindManager(handle: WebViewBridgeManagerHandle)

  public fun onUnbindManager(handle: WebViewBridgeManagerHandle)

  /**
   * Returns the initialization options chosen after seeing the remote metadata for this session
   * and channel.
   */
  public fun onCheckRemoteMetadata(
    sessionId: String,
    channel: String,
    remoteMetadata: RM,
  ): WebViewBridgeInitializationOptions
}
