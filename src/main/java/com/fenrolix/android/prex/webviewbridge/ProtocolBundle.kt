package com.fenrolix.android.prex.webviewbridge

/**
 * Holds references to a matched [WebViewProtocolController],
 * [WebViewProtocolMessageHandler] and [HasGson], along with the
 * message type classes — all type-erased to the maximum extent possible.
 */
data class ProtocolBundle(
    val controller: WebViewProtocolController<*, Any?>,
    val messageHandler: WebViewProtocolMessageHandler<*, *>,
    val gsonHolder: HasGson,
    val wmClass: Class<*>,
    val rmClass: Class<*>,
)
