/*
 * Order action whose only payload is the string tradingPauseSheetKey.
 */
package com.fenrolix.order.domain.open

data class SaveTradingPauseSeenAction(val tradingPauseSheetKey: String) : OrderAction()
