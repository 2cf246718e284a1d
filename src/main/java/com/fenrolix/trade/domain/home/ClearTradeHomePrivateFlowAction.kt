/*
 * Payload-free TradeHomeAction singleton, so every reference is the same instance.
 */
package com.fenrolix.trade.domain.home

internal data object ClearTradeHomePrivateFlowAction : TradeHomeAction()
