package com.fenrolix.android.prex.webviewbridge

interface MessageHandlerStorage<AM : Any> {
    val appMessageHandlers: MutableMap<String, AppMessageHandler<AM>>

    fun broadcastAppMessage(message: AM, mode: SendMessageMode): Boolean {
        // Every handler gets the message, even after one has failed
        var result = true
        appMessageHandlers.values.forEach {
            if (!it.sendAppMessage(message, mode)) {
                result = false
            }
        }
        // Returns true when there are no handlers.
        return result
    }

    /**
     * @return True if message is enqueued to be sent. False otherwise.
     */
    fun sendAppMessage(id: String, message: AM, mode: SendMessageMode = SendMessageMode.BUFFERED): Boolean {
        // An unknown id returns false, the same as a failed send.
        return appMessageHandlers[id]?.sendAppMessage(
            message = message,
            mode = mode,
        ) ?: false
    }
}
