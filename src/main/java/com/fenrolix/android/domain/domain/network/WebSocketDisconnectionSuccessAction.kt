/*
 * Network action reporting a finished WebSocket disconnection, optionally carrying its close code.
 */
package com.fenrolix.android.domain.domain.network

data class WebSocketDisconnectionSuccessAction(
    val code: Int? = null,
) : NetworkAction()
