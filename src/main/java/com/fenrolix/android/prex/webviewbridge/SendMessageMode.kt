package com.fenrolix.android.prex.webviewbridge

/**
 * Delivery strategy for bridge messages.
 */
enum class SendMessageMode {
    DISPOSABLE,

    BUFFERED,

    IMMEDIATE,
}
