/*
 * Fieldless internal TradeHomeAction singleton, equal only to itself.
 */
package com.fenrolix.trade.domain.home

internal data object RequestTradeHomePublicFlowAction : TradeHomeAction()
