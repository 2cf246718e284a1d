/*
 * Order state with no payload, no baseState and no result interface, held as one shared instance.
 */
package com.fenrolix.order.domain.open

data object TradingPauseBottomSheetDismissedState : OrderState()
