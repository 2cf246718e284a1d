/*
 * Routes by channel: only calls whose channel equals channelName are handled. Those register or
 * remove the app message handler by id, or forward the web message to onWebMessage(id, message).
 * Other channels are ignored.
 */
package com.fenrolix.android.prex.webviewbridge

interface ManagedWebViewProtocolMessageHandler<AM : Any, WM : Any> : WebViewProtocolMessageHandler<AM, WM>, WebViewProtocolIdentifier,
    MessageHandlerStorage<AM> {
    override fun onBindAppMessageHandler(
        channel: String,
        id: String,
        handler: AppMessageHandler<AM>
    ) {
        if (channel == channelName) {
            appMessageHandlers[id] = handler
        }
    }

    abstract fun onWebMessage(id: String, message: WM)

    override fun onUnbindAppMessageHandler(channel: String, id: String) {
        if (channel == channelName) {
            appMessageHandlers.remove(id)
        }
    }

    override fun onWebMessage(channel: String, id: String, message: WM) {
        if (channel == channelName) {
            onWebMessage(id, message)
        }
    }
}
