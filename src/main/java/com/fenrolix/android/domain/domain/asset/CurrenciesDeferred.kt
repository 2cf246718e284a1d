/*
 * Returns currencies straight from the snapshot repository, with no error fallback.
 */
package com.fenrolix.android.domain.domain.asset

internal suspend fun AssetActionProcessor.currenciesDeferred() =
    snapshotRepository.getCurrencies()
