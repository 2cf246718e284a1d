/*
 * Singleton OrderAction with no payload; as a data object it gets a readable toString and
 * equality.
 */
package com.fenrolix.order.domain.open

data object ClickTradingPauseIconAction : OrderAction()
