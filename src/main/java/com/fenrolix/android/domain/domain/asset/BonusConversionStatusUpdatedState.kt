/*
 * An AssetState that carries a BonusConversionStatus and an optional AssetLoadedState.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.bonus.BonusConversionStatus

/**
 * assetLoadedState defaults to null, so callers may pass only the status.
 */
data class BonusConversionStatusUpdatedState(
    val assetLoadedState: AssetLoadedState? = null,
    val bonusConversionStatus: BonusConversionStatus): AssetState()
