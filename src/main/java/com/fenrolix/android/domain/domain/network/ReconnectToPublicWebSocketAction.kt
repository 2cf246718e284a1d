/*
 * Data-free network action. NetworkReducer returns the current state unchanged for it.
 */
package com.fenrolix.android.domain.domain.network

object ReconnectToPublicWebSocketAction : NetworkAction()
