/*
 * Describes bridge failures, each tagged with the channel and session where it occurred.
 */
package com.fenrolix.android.prex.webviewbridge.types

sealed class WebViewBridgeError {
    /**
     * The received sequence is nullable, matching Message.seq; the expected value is always an
     * Int.
     */
    data class RemoteSeqDoesNotMatch(
        val channelName: String,
        val sessionId: String,
        val remoteSeq: Int?,
        val expectedRemoteSeq: Int,
    ) : WebViewBridgeError()

    data class PauseSeqDoesNotMatch(
        val channelName: String,
        val sessionId: String,
        val pauseSeq: Int?,
        val expectedPauseSeq: Int,
    ) : WebViewBridgeError()

    data class Timeout(
        val channelName: String,
        val sessionId: String,
        val timeoutMillis: Long,
    ) : WebViewBridgeError()
}
