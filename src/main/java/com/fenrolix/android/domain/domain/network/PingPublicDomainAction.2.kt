package com.fenrolix.android.domain.domain.network

/**
 * Singleton action with no data. NetworkReducer returns the current state for it.
 */
object PingPublicDomainAction : NetworkAction()
