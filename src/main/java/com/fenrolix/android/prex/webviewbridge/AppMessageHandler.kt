package com.fenrolix.android.prex.webviewbridge

/**
 * The default mode is BUFFERED. A false result means the message was not enqueued.
 */
interface AppMessageHandler<AM: Any> {
    /**
     * Sends message to WebView.
     * @return boolean indicating whether the message is successfully enqueued to be sent.
     */
    fun sendAppMessage(message: AM, mode: SendMessageMode = SendMessageMode.BUFFERED): Boolean
}
