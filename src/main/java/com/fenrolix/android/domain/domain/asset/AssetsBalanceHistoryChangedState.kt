/*
 * An AssetState wrapping one AssetsBalanceHistoryVO, compared by value as a data class.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetsBalanceHistoryVO

data class AssetsBalanceHistoryChangedState(val assetsBalanceHistoryVO: AssetsBalanceHistoryVO): AssetState()
