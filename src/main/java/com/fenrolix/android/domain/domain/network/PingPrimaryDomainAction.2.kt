package com.fenrolix.android.domain.domain.network

/**
 * Singleton. PingPrimaryCollector forwards only this action and matches it by type.
 */
object PingPrimaryDomainAction : NetworkAction()
