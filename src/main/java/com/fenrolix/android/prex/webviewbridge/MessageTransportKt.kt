/*
 * Builds the handshake string; session id abc gives prex/createMessagePort/abc.
 */
@file:JvmName("MessageTransportKt")

package com.fenrolix.android.prex.webviewbridge

internal fun handshakePayload(sessionId: String) = "prex/createMessagePort/${sessionId}"
