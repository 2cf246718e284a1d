package com.fenrolix.android.domain.domain.adjustasset

/**
 * Forward the "unsubscribe PSwap detail" command to the WS layer, using
 * the requester and symbol carried by the action.
 */
internal suspend fun AdjustAssetActionProcessor.unsubscribeInstantFlip(
    action: ClearInstantFlipDataAction,
) {
    // Requester and symbol come straight from the action; no other state is cleared here.
    webSocketRepository.pSwapDetailSubscriber.unsubscribeMessage(
        action.pSwapDetailRequester,
        action.symbol,
    )
}
