/*
 * Returns the position-history flag read from the remote config repository.
 */
package com.fenrolix.android.domain.domain.asset

suspend fun AssetActionProcessor.positionHistoryEnabled(): Boolean {
    return remoteConfigRepository.positionHistoryEnable()
}
