/*
 * Singleton network action with no payload, dispatched as one shared instance.
 */
package com.fenrolix.android.domain.domain.network

object ConnectWebSocketAction: NetworkAction()
