/*
 * Stores true under the action's trading pause sheet key through the processor's shared preference
 * helper.
 */
package com.fenrolix.order.domain.open

internal fun saveTradingPauseSeenState(
    processor: OrderActionProcessor,
    action: SaveTradingPauseSeenAction
) {
    processor.sharedPreferenceHelper.save(action.tradingPauseSheetKey, true)
}
