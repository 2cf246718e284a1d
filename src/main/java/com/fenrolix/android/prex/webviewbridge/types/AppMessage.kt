/*
 * Models the messages exchanged with the app: a payload Message tagged with a sequence number, and
 * payload-free control signals.
 */
package com.fenrolix.android.prex.webviewbridge.types

sealed class AppMessage {

    data class Message<out AM : Any?>(val message: AM, val seq: Int) : AppMessage()

    data object Pause : AppMessage()

    data object Ping : AppMessage()

    data object Pong : AppMessage()

    data object Resume : AppMessage()

    data object Stop : AppMessage()
}
