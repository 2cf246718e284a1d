/*
 * Filters bridge lifecycle callbacks by channel and forwards only those whose channel equals
 * channelName to the per-id abstract hooks. Binding stores the handle in bridgeHandles before
 * onBind(id), and unbinding removes it before onUnbind(id). Manager handles are added to or
 * removed from bridgeManagerHandles. For other channels, onCheckRemoteMetadata returns default
 * WebViewBridgeInitializationOptions.
 */
package com.fenrolix.android.prex.webviewbridge

interface ManagedWebViewProtocolController<LM : Any, RM : Any> : WebViewBridgeHandleStorage,
    WebViewProtocolController<LM, RM>,
    WebViewProtocolIdentifier {

    abstract fun onBind(id: String)

    override fun onBind(channel: String, id: String, handle: WebViewBridgeHandle) {
        if (channel == channelName) {
            bridgeHandles[id] = handle

            onBind(id)
        }
    }

    override fun onBindManager(handle: WebViewBridgeManagerHandle) {
        bridgeManagerHandles.add(handle)
    }

    abstract fun onCheckRemoteMetadata(id: String, metadata: RM): WebViewBridgeInitializationOptions

    override fun onCheckRemoteMetadata(
        channel: String,
        id: String,
        metadata: RM
    ): WebViewBridgeInitializationOptions {
        return if (channel == channelName) {
            onCheckRemoteMetadata(id, metadata)
        } else {
            WebViewBridgeInitializationOptions()
        }
    }

    abstract fun onPaused(id: String)

    override fun onPaused(channel: String, id: String) {
        if (channel == channelName) {
            onPaused(id)
        }
    }

    fun onProtocolDestroy() {
        // Iterates a copy, so a manager that unbinds itself during onDestroyed cannot change the
        // collection being walked; channelName is passed as the session id.
        bridgeManagerHandles.toSet()
            .forEach {
                it.onDestroyed(sessionId = channelName)
            }
    }

    abstract fun onResumed(id: String)

    override fun onResumed(channel: String, id: String) {
        if (channel == channelName) {
            onResumed(id)
        }
    }

    abstract fun onUnbind(id: String)

    override fun onUnbind(channel: String, id: String) {
        if (channel == channelName) {
            bridgeHandles.remove(id)

            onUnbind(id)
        }
    }

    override fun onUnbindManager(handle: WebViewBridgeManagerHandle) {
        bridgeManagerHandles.remove(handle)
    }

}
