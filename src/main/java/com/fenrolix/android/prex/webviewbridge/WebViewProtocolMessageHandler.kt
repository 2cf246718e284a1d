package com.fenrolix.android.prex.webviewbridge

public interface WebViewProtocolMessageHandler<AM : Any, WM> {
  public fun onBindAppMessageHandler(
    sessionId: String,
    channel: String,
    handler: AppMessageHandler<AM>,
  )

  public fun onUnbindAppMessageHandler(sessionId: String, channel: String)

  /**
   * Receives a message typed as WM for the given session and channel.
   */
  public fun onWebMessage(sessionId: String, channel: String, message: WM)
}
