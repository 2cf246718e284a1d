/*
 * Fetches balance history from the asset repository and emits it as a
 * RequestAssetsBalanceHistorySuccess action; if the repository throws, nothing is emitted and the
 * exception propagates.
 */
package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the balance history and emits RequestAssetsBalanceHistorySuccess
 */
internal suspend fun AssetActionProcessor.requestAssetsBalanceHistory(
    collector: FlowCollector<Action>
) {
    val vo = assetRepository.getBalanceHistory(7)
    collector.emit(
        RequestAssetsBalanceHistorySuccess(
            assetsBalanceHistoryVO = vo
        )
    )
}
