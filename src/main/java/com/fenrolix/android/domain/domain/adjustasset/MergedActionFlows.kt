/*
 * Fans one action stream out to thirteen handlers of the processor, each turning incoming actions
 * into result actions, and merges every handler's output into one flow.
 */
package com.fenrolix.android.domain.domain.adjustasset

import com.fenrolix.android.kotlinRedux.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn

internal fun AdjustAssetActionProcessor.mergeActionFlows(
    scope: CoroutineScope,
    actionFlow: Flow<Action>
): Flow<Action> {
    val shared = actionFlow.shareIn(scope, SharingStarted.Eagerly)
    // Each handler is invoked with actionFlow itself, so each one collects that upstream on its
    // own when the merged flow is collected.
    val resultFlows: List<Flow<Action>> = listOf(
        requestAdjustFunds,
        adjustFundsChartButtonClick,
        adjustFundsPercentClick,
        requestPutAdjustFunds,
        positionAdjustAddAssetsClick,
        requestFlipDataFlow,
        requestInstantFlipDirect,
        requestInstantFlipInPreview,
        flipInfoIconClicked,
        onUnknownError,
        positionPartialCloseAction,
        requestPositionAdjustLeverageAction,
        clearInstantFlip,
    ).map { it.invoke(actionFlow) }
    // merge collects all handler flows at once, so results interleave in emission order rather
    // than list order, and it completes only after every handler flow does.
    return resultFlows.merge()
}
