/*
 * Carries no data. NetworkReducer maps it to a default WebSocketDisconnectedState.
 */
package com.fenrolix.android.domain.domain.network

object WebSocketConnectionFailedAction : NetworkAction()
