/*
 * Models bridge messages: payloads, session acknowledgements, and ping/pong signals.
 */
package com.fenrolix.android.prex.webviewbridge.types

sealed class WebMessage<out WM> {
    data class Message<out WM>(
        val message: WM,
        val seq: Int?,
        val pauseSeq: Int?,
    ) : WebMessage<WM>()

    data class Ack<out WM>(
        val sessionId: String,
    ) : WebMessage<WM>()

    /**
     * Typing these as Nothing, with out-variance, lets them fit any WebMessage type.
     */
    data object Ping : WebMessage<Nothing>()
    data object Pong : WebMessage<Nothing>()
}
