package com.fenrolix.android.prex.webviewbridge

public interface WebViewProtocolMessageHandler<AM : Any, WM> {
  public fun onBindAppMessageHandler(
    channel: String,
    sessionId: String,
    handler: AppMessageHandler<AM>,
  )

  public fun onUnbindAppMessageHandler(channel: String, sessionId: String)

  /**
   * Receives a message typed as WM for the given channel and session.
   */
  public fun onWebMessage(channel: String, sessionId: String, message: WM)
}
