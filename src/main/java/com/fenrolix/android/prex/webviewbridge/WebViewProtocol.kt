/*
 * Joins Gson access, message handling and lifecycle control into one protocol.
 */
package com.fenrolix.android.prex.webviewbridge

public interface WebViewProtocol<AM : Any, WM, LM, RM>
  : HasGson,
    WebViewProtocolMessageHandler<AM, WM>,
    WebViewProtocolController<LM, RM> {
}
