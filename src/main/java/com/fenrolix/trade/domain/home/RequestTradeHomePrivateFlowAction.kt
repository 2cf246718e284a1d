/*
 * Fieldless internal TradeHomeAction singleton, referenced by name and never constructed.
 */
package com.fenrolix.trade.domain.home

internal data object RequestTradeHomePrivateFlowAction : TradeHomeAction()
