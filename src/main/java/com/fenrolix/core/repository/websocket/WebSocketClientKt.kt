/*
 * Wraps the client's connect, stop and send calls in suspending functions that each return a
 * Boolean. Connect and disconnect start the operation and then launch a collector on
 * connectionStatus under their own Job. A status handler writes the outcome into a BooleanRef and
 * cancels that Job. The cancel ends job.join(), so withTimeoutOrNull returns the flag, and a null
 * from the timeout means no deciding status arrived in time. A file-level retry total outlives
 * each connect call and is reported to the TTI helper.
 */
package com.fenrolix.core.repository.websocket

import com.fenrolix.android.entities.common.http.HttpResponseStatus
import com.fenrolix.android.entities.websocket.ConnectOption
import com.fenrolix.android.entities.websocket.WebSocketConnectionStatus
import com.fenrolix.android.entities.websocket.isConnecting
import com.fenrolix.core.Logger
import com.fenrolix.core.logTag
import com.fenrolix.core.data.config.WebSocketCloseCode
import com.fenrolix.core.helpers.tti.AppStartTTIHelper
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Shared by every asyncConnect call on any client and reset to 0 only on Connected, so it keeps
 * growing across failed calls and timeouts.
 */
private var totalRetryCount: Int = 0

/*
* 3가지로 나눔
* 1) Disconnected
* 2) Connected
* 3) 1, 2 외
*
* Disconnected 상태 타고 + skip가 아닌 경우 - retry
*     Unauthorized, ReqTooMany reason 경우 retry x
* */
suspend fun WebSocketClient.asyncConnect(
    url: String,
    option: ConnectOption,
    timeout: Duration = 10.seconds,
    appStartTTIHelper: AppStartTTIHelper
): Boolean {
    // The Refs let the collector lambda write values that the outer block reads after join; result
    // stays false unless the Connected branch sets it.
    val result = Ref.BooleanRef()
    // Counts retries for this call only, unlike totalRetryCount.
    val retryCount = Ref.IntRef()
    // launch(job) makes the collector a child of this Job rather than of the timeout scope, so
    // cancelling job is what ends collection and releases job.join().
    val job = Job()

    // Used only for TTI reporting; connect itself receives url and option separately.
    val realUrl = url + option.endpoint
    // One timeout covers the first attempt and every retry together, including the 300 ms pauses.
    val connectResult = withTimeoutOrNull(timeout) {
        appStartTTIHelper.onWebsocketConnectionAttempt(realUrl, totalRetryCount)
        connect(url, option)
        launch(job) {
            connectionStatus.onCompletion {
                Logger.d(
                    "WebSocket",
                    "${this@asyncConnect.logTag} collect has finished",
                    category = "Connect"
                )
            }.collect {
                // Statuses other than Connected and Disconnected are only logged, and the
                // collector keeps waiting.
                when (it) {
                    is WebSocketConnectionStatus.Connected -> {
                        Logger.i(
                            "WebSocket",
                            "${this@asyncConnect.logTag} collect $it.  Total retry count : $totalRetryCount",
                            category = "Connect"
                        )
                        result.element = true
                        appStartTTIHelper.onWebsocketConnectionSuccess(realUrl, totalRetryCount)
                        totalRetryCount = 0
                        job.cancel()
                    }

                    is WebSocketConnectionStatus.Disconnected -> {
                        Logger.w(
                            "WebSocket",
                            "${this@asyncConnect.logTag} collect $it.  Total retry count : $totalRetryCount",
                            category = "Connect"
                        )
                        // Unauthorized and ReqTooMany end the call with false, without a retry.
                        if (it.code == HttpResponseStatus.Unauthorized.code) {
                            result.element = false
                            appStartTTIHelper.onWebsocketConnectionFailure(realUrl, totalRetryCount, it.code, it.message.orEmpty())
                            job.cancel()
                        } else if (it.code == HttpResponseStatus.ReqTooMany.code) {
                            result.element = false
                            appStartTTIHelper.onWebsocketConnectionFailure(realUrl, totalRetryCount, it.code, it.message.orEmpty())
                            job.cancel()
                        } else if (it.skipReconnect) {
                            result.element = false
                            job.cancel()
                        } else {
                            // The check runs before the increment, so counts 0 to 3 each allow a
                            // retry. The 1st to 4th Disconnected trigger retries 1 to 4, and the
                            // 5th Disconnected, seen with count 4, gives up.
                            if (retryCount.element > 3) {
                                Logger.w(
                                    "WebSocket",
                                    "${this@asyncConnect.logTag} connect failed after ${retryCount.element} retries.  Total retry count : $totalRetryCount",
                                    category = "Connect"
                                )
                                result.element = false
                                appStartTTIHelper.onWebsocketConnectionFailure(realUrl, totalRetryCount, it.code, it.message.orEmpty())
                                job.cancel()
                            } else {
                                retryCount.element += 1
                                totalRetryCount += 1
                                Logger.d(
                                    "WebSocket",
                                    "${this@asyncConnect.logTag} retry connect ${retryCount.element}.  Total retry count : $totalRetryCount",
                                    category = "Connect"
                                )
                                appStartTTIHelper.onWebsocketConnectionFailure(realUrl, totalRetryCount, it.code, it.message.orEmpty())
                                // The collector is suspended here, so it handles the next status
                                // only after the pause and retryConnect return.
                                delay(300.milliseconds)
                                appStartTTIHelper.onWebsocketConnectionAttempt(realUrl, totalRetryCount)
                                this@asyncConnect.retryConnect()
                            }
                        }
                    }

                    else -> {
                        Logger.i(
                            "WebSocket",
                            "${this@asyncConnect.logTag} collect $it",
                            category = "Connect"
                        )
                    }
                }
            }
        }

        // Returns once a branch cancels job; if none does, the timeout cancels this wait and
        // yields null.
        job.join()

        return@withTimeoutOrNull result.element
    }

    if (connectResult != null) {
        return connectResult
    } else {
        Logger.i(
            "WebSocket",
            "${this@asyncConnect.logTag} connect timeout",
            category = "Connect"
        )

        // On timeout the socket is stopped and the status forced to a timeout disconnect. The
        // collector is then cancelled explicitly, because it is not a child of the scope that
        // timed out.
        stop(WebSocketCloseCode.CLOSE_NORMAL)
        setConnectionStatusAsDisconnectedByTimeout()
        job.cancel()

        return false
    }
}

/*
* Result
* true => Disconnect 성공
*   항상 cancel 되어야 함
*
* false => Disconnect 실패
*   1) WebSocket
*   2) ConnectStatus - 에러
* */
suspend fun WebSocketClient.asyncDisconnect(
    code: WebSocketCloseCode,
    timeout: Duration = 5.seconds
): Boolean {
    val result = Ref.BooleanRef()
    val job = Job()

    // The timeout covers stop and waiting for a deciding status.
    val disconnectResult = withTimeoutOrNull(timeout) {
        stop(code)
        launch(job) {
            connectionStatus.onCompletion {
                Logger.d(
                    "WebSocket",
                    "${this@asyncDisconnect.logTag} collect has finished",
                    category = "Disconnect"
                )
            }.collect {
                // Connected gives false and Disconnected gives true. Disconnecting decides only if
                // the client was already Disconnected, and other statuses keep the wait going.
                when (it) {
                    is WebSocketConnectionStatus.Connected -> handle(
                        it,
                        this@asyncDisconnect,
                        result,
                        job
                    )
                    is WebSocketConnectionStatus.Disconnected -> handle(it, this@asyncDisconnect, result, job)
                    is WebSocketConnectionStatus.Disconnecting -> handle(it, this@asyncDisconnect, result, job)
                    else -> Logger.i(
                        "WebSocket",
                        "${this@asyncDisconnect.logTag} collect $it",
                        category = "Disconnect"
                    )
                }
            }
        }

        job.join()
        return@withTimeoutOrNull result.element
    }

    // Unlike asyncConnect, a timeout here forces no status and calls no stop again; it only ends
    // the collector and returns false.
    if (disconnectResult == null) {
        job.cancel()
        return false
    } else {
        return disconnectResult
    }
}

/**
 * Any Disconnected seen during a disconnect counts as success, whatever its code.
 */
private fun handle(
    it: WebSocketConnectionStatus.Disconnected,
    webSocketClient: WebSocketClient,
    result: Ref.BooleanRef,
    job: CompletableJob
) {
    Logger.i(
        "WebSocket",
        "${webSocketClient.logTag} collect $it",
        category = "Disconnect"
    )
    result.element = true
    job.cancel()
}

// Disconnecting은 이미 Disconnected 상태인 경우에만 성공 처리
private fun handle(
    it: WebSocketConnectionStatus.Disconnecting,
    webSocketClient: WebSocketClient,
    result: Ref.BooleanRef,
    job: CompletableJob
) {
    Logger.i(
        "WebSocket",
        "${webSocketClient.logTag} collect $it",
        category = "Disconnect"
    )
    // Otherwise nothing is set and job stays active, so the wait continues until Disconnected,
    // Connected or the timeout.
    if (webSocketClient.lastConnectionStatus is WebSocketConnectionStatus.Disconnected) {
        Logger.w(
            "WebSocket",
            "${webSocketClient.logTag} collect $it after Disconnected",
            category = "Disconnect"
        )
        result.element = true
        job.cancel()
    }
}

/**
 * Seeing Connected while waiting for the disconnect is treated as a failure and ends the wait.
 */
private fun handle(
    it: WebSocketConnectionStatus.Connected,
    webSocketClient: WebSocketClient,
    result: Ref.BooleanRef,
    job: CompletableJob
) {
    Logger.w(
        "WebSocket",
        "${webSocketClient.logTag} collect $it",
        category = "Disconnect"
    )
    result.element = false
    job.cancel()
}

/**
 * Has no collector and no Ref. It polls the last status, then sends once, and the timeout bounds
 * both the polling and the send.
 */
suspend fun WebSocketClient.asyncSend(message: String, timeout: Duration = 10.seconds): Boolean {
    Logger.i(
        "WebSocket",
        "${this@asyncSend.logTag} send $message",
        category = "Send"
    )

    val sendResult = withTimeoutOrNull(timeout) {
        // Only connecting states wait, in one-second steps, so a send can start up to a second
        // after connecting ends. A disconnected client goes straight to send, and send's own
        // result is returned.
        while (this@asyncSend.lastConnectionStatus.isConnecting()) {
            delay(1.seconds)
        }
        val result = this@asyncSend.send(message)
        Logger.i(
            "WebSocket",
            "${this@asyncSend.logTag} send $message return $result",
            category = "Send"
        )

        return@withTimeoutOrNull result
    }

    // Null comes only from the timeout; a false from send passes through unchanged.
    if (sendResult != null) {
        return sendResult
    } else {
        Logger.w(
            "WebSocket",
            "${this@asyncSend.logTag} send $message throws timeout",
            category = "Send"
        )
        return false
    }
}

/**
 * Reads both holders' current values and the last status at call time, formatted as
 * url/option(status).
 */
fun WebSocketClient.statusLog(): String {
    return "${lastConnectedUrl.value}/${lastConnectedOption.value}($lastConnectionStatus)"
}
