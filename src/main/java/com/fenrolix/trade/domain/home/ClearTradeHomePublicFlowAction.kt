/*
 * A single shared TradeHomeAction instance with no fields, so all uses compare equal.
 */
package com.fenrolix.trade.domain.home

internal data object ClearTradeHomePublicFlowAction : TradeHomeAction()
