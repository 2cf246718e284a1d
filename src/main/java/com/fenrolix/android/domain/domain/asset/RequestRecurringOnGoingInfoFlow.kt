package com.fenrolix.android.domain.domain.asset

import com.fenrolix.android.entities.asset.AssetPageResourceVO
import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the asset page and emits its ongoing recurring symbols,
 * falling back to the empty page when the request fails.
 */
internal suspend fun AssetActionProcessor.requestRecurringOnGoingInfo(
    collector: FlowCollector<Action>
) {
    // Any thrown error, including cancellation, or a null page becomes the empty page, so the
    // symbol update is still emitted.
    val assetPageVO = runCatching {
        assetRepository.getAssetPage()
    }.getOrNull() ?: AssetPageResourceVO.empty

    val ongoingRecurringSymbols = assetPageVO.ongoingRecurringSymbols
    collector.emit(UpdateOngoingRecurringSymbolAction(ongoingRecurringSymbols))
}
