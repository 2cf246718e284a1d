/*
 * Singleton OrderState with no fields: one shared data object instance.
 */
package com.fenrolix.order.domain.open

data object ClickTradingPauseIconState : OrderState()
