/*
 * Order action with no payload, declared as a data object so one instance is shared.
 */
package com.fenrolix.order.domain.open

data object TradingPauseBottomSheetDismissedAction : OrderAction()
